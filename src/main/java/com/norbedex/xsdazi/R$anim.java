/*
 * Holds int ids for animation resources, one public static final constant per resource, which
 * Android code passes to lookups such as AnimationUtils.loadAnimation to get the animation. Each
 * id follows the 0xPPTTEEEE resource id layout: package byte 0x7f, type byte 0x01 shared by every
 * constant here, and a 16-bit entry index. Entries run from 0x0000 to 0x004b in declaration order,
 * one per constant, so the class holds 76 ids with no gaps or repeats.
 */
package com.norbedex.xsdazi;

/**
 * Each field is static final int with a constant initialiser, so it is a compile-time constant
 * that Java copies into every class that references it; changing a value here does not reach
 * callers that are already compiled until they are rebuilt.
 */
public final class R$anim {
  /**
   * Worked example: 0x7f010000 splits into package 0x7f, type 0x01 and entry 0x0000, the first
   * entry of this type.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  public static final int balloonscale = 0x7f01000c;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000d;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000e;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01000f;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010010;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010011;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010012;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010013;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010014;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010015;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018;

  public static final int bullet_bottom_dialog_enter = 0x7f010019;

  public static final int bullet_bottom_dialog_exit = 0x7f01001a;

  public static final int cj_pay_activity_add_in_animation = 0x7f01001b;

  public static final int cj_pay_activity_fade_in_animation = 0x7f01001c;

  public static final int cj_pay_activity_fade_out_animation = 0x7f01001d;

  public static final int cj_pay_activity_remove_out_animation = 0x7f01001e;

  /**
   * Interpolator-named entries such as this one at entry 0x001f and mtrl_card_lowers_interpolator
   * at 0x0042 carry the same type byte 0x01 as the animations, so only the entry index tells them
   * apart.
   */
  public static final int cj_pay_expo_easeout_interpolator = 0x7f01001f;

  public static final int cj_pay_fragment_down_out_animation = 0x7f010020;

  public static final int cj_pay_fragment_up_in_animation = 0x7f010021;

  public static final int cj_pay_quadratic_easein_interpolator = 0x7f010022;

  public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010023;

  public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010024;

  public static final int cj_pay_slide_right_in = 0x7f010025;

  public static final int cycle_7 = 0x7f010026;

  public static final int design_bottom_sheet_slide_in = 0x7f010027;

  public static final int design_bottom_sheet_slide_out = 0x7f010028;

  public static final int design_snackbar_in = 0x7f010029;

  public static final int design_snackbar_out = 0x7f01002a;

  public static final int download_confirm_dialog_slide_right_in = 0x7f01002b;

  public static final int download_confirm_dialog_slide_up = 0x7f01002c;

  public static final int ec_alpha_in = 0x7f01002d;

  public static final int ec_alpha_out = 0x7f01002e;

  public static final int ec_base_enter = 0x7f01002f;

  public static final int ec_base_exit = 0x7f010030;

  public static final int ec_bottom_in = 0x7f010031;

  public static final int ec_bottom_out = 0x7f010032;

  public static final int ec_commerce_activity_in = 0x7f010033;

  public static final int ec_commerce_activity_out = 0x7f010034;

  public static final int ec_commerce_pre_out = 0x7f010035;

  public static final int ec_pop_bottom_in = 0x7f010036;

  public static final int ec_pop_bottom_out = 0x7f010037;

  public static final int ec_pop_slide_in = 0x7f010038;

  public static final int ec_pop_slide_out = 0x7f010039;

  public static final int ec_slide_in = 0x7f01003a;

  public static final int ec_slide_out = 0x7f01003b;

  public static final int ec_zoom_in = 0x7f01003c;

  public static final int ec_zoom_out = 0x7f01003d;

  public static final int fragment_fast_out_extra_slow_in = 0x7f01003e;

  /**
   * The short names in and out are legal Java identifiers, since neither is a reserved word, and
   * they sit in alphabetical order among the longer names at entries 0x003f and 0x0043.
   */
  public static final int in = 0x7f01003f;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010040;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010041;

  public static final int mtrl_card_lowers_interpolator = 0x7f010042;

  public static final int out = 0x7f010043;

  public static final int shake_button = 0x7f010044;

  public static final int shopping_popup_fade_in = 0x7f010045;

  public static final int shopping_popup_fade_out = 0x7f010046;

  public static final int slide_right_in = 0x7f010047;

  public static final int slide_up = 0x7f010048;

  public static final int tt_text_animation_x_in = 0x7f010049;

  public static final int tt_text_animation_y_in = 0x7f01004a;

  /**
   * The last entry is 0x004b, which is 75, so counting from entry 0x0000 gives the 76 constants of
   * this type; any caller that stores these numbers instead of the names depends on them staying
   * fixed.
   */
  public static final int tt_text_animation_y_out = 0x7f01004b;
}

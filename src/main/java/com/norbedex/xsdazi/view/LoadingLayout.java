/*
 * Starts hidden; show and dismiss do nothing but switch its visibility.
 */
package com.norbedex.xsdazi.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A full-size overlay with a spinner that blocks touches while work runs.
 */
public class LoadingLayout extends FrameLayout {

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black with alpha 0x66, a partly see-through dim over the screen.
        setBackgroundColor(Color.parseColor("#66000000"));
        // Without this, taps would pass through the overlay to the views underneath.
        setClickable(true);
        // The spinner sits centered at its own size.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}

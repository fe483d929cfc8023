/*
 * Drives the user's profile screen. initView finds the views and wires the share and invite rows.
 * It also fetches a remote JSON flag, and the top and bottom banner ads load only when
 * data.shangJia is false. onResume first shows the cached gold count and that count divided by 100
 * as cash, then posts to /user/info; UserInfoCallback replaces nickname, invite code, avatar and
 * both balances when the reply code is 100. initData wires the remaining rows to activities, web
 * pages or a dialog. The context field is assigned in initView, and onResume, the click handlers
 * and UserInfoCallback all read it, so they rely on initView having run.
 */
package com.norbedex.xsdazi.fragment;

import app.ui.core.dialog.AlertDialogHelper;
import app.ads.core.AdConfigHolder;
import app.ads.banner.InviteCallback;
import app.ads.banner.InviteCodeCopyListener;
import app.sport.util.DeviceUtils;
import app.shared.core.util.ImageSaver;
import app.net.http.adapter.RequestBuilder;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpLogInterceptor;
import app.net.http.request.GetRequest;
import app.net.http.request.PostRequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norbedex.shop.ShopActivity;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.activity.DaiLiActivity;
import com.norbedex.xsdazi.activity.MainWebActivity;
import com.norbedex.xsdazi.activity.mine.AboutActivity;
import com.norbedex.xsdazi.activity.mine.AgreementActivity;
import com.norbedex.xsdazi.activity.mine.TiXianActivity;
import com.norbedex.xsdazi.activity.mine.YinSiActivity;
import com.norbedex.xsdazi.base.BaseFragment;
import com.norbedex.xsdazi.bean.ShenHeBean;
import com.norbedex.xsdazi.bean.UserMineBean;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

public class MineFragment extends BaseFragment {
    /**
     * goldText shows the raw gold count and moneyText shows the same count divided by 100. Both
     * are filled from the local goldNum value in onResume and filled again from /user/info.
     */
    public TextView goldText, nicknameText, invitationCodeText, copyCodeText, moneyText;
    public ImageView avatarView;
    public RelativeLayout shareLayout, inviteLayout, wechatLayout, agreementLayout, privacyLayout,
            privacyDocLayout, agentLayout, icpLayout, aboutLayout;
    public LinearLayout  shopLayout, withdrawLayout;
    /**
     * Assigned once in initView from requireContext(). Used afterwards for preference reads, Glide
     * loads and intents.
     */
    public Context context;
    public FrameLayout topBannerContainer;
    /**
     * Receives the second banner; topBannerContainer receives the first. Each showBanner call adds
     * one new view to its container.
     */
    public FrameLayout bottomBannerContainer;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View inflate, Bundle savedInstanceState, ViewGroup container) {
        shareLayout = inflate.findViewById(R.id.layout_share);
        agentLayout = inflate.findViewById(R.id.layout_agent);
        goldText = inflate.findViewById(R.id.tv_money);
        shopLayout = inflate.findViewById(R.id.layout_shop);
        moneyText = inflate.findViewById(R.id.tv_my_money);
        withdrawLayout = inflate.findViewById(R.id.layout_withdraw);
        icpLayout = inflate.findViewById(R.id.layout_icp);
        wechatLayout = inflate.findViewById(R.id.layout_wechat);
        agreementLayout = inflate.findViewById(R.id.layout_agreement);
        privacyLayout = inflate.findViewById(R.id.layout_privacy);
        privacyDocLayout = inflate.findViewById(R.id.layout_privacy_doc);
        nicknameText = inflate.findViewById(R.id.tv_nickname);
        copyCodeText = inflate.findViewById(R.id.code_copy);
        aboutLayout = inflate.findViewById(R.id.layout_about);
        context = requireContext();
        inviteLayout = inflate.findViewById(R.id.layout_invite);
        invitationCodeText = inflate.findViewById(R.id.tv_invitation_code);
        avatarView = inflate.findViewById(R.id.iv_avatar);
        topBannerContainer = inflate.findViewById(R.id.banner_container1);
        bottomBannerContainer = inflate.findViewById(R.id.ll_container);
        // Sends a text/plain share through a chooser. The resolveActivity check on the base intent
        // skips startActivity when no app can take the text, which would otherwise throw
        // ActivityNotFoundException.
        shareLayout.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "打字赚钱每日无门槛提现 https://www.pgyer.com/dazi");
            sendIntent.setType("text/plain");
            Intent sharedIntent = Intent.createChooser(sendIntent, "title");
            if (sendIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(sharedIntent);
            }
        });
        inviteLayout.setOnClickListener(v -> {
            showInviteDialog(requireContext());
        });
        // Runs on every initView. The answer decides whether the two banners are created at all.
        String uri = "http://cdn.apps.sample-host.example" + "/dazi/xiaomi_dazi.json";
        GetRequest request = new GetRequest(uri);
        ResponseCallback callBack = new ResponseCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                String body = (String) o;
                // getData() must return a non-null object, or the next line throws
                // NullPointerException inside the callback.
                ShenHeBean bean = new Gson().fromJson(body, ShenHeBean.class);
                boolean shangJia = bean.getData().isShangJia();
                if (!shangJia){
                    // Uses entries 3 and 4 of AdConfigHolder.configs, so that list must hold at
                    // least five entries or get throws.
                    showBanner(AdConfigHolder.configs.get(3).getBanner(),topBannerContainer);
                    showBanner(AdConfigHolder.configs.get(4).getBanner(),bottomBannerContainer);
                }
            }
        };
        // The callback is also the response converter, and onSuccess casts what it receives to
        // String, so the body must arrive as a String.
        request.callback = callBack;
        request.converter = callBack;
        RequestBuilder<?> builder = new RequestBuilder<>(request);
        builder.execute(callBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached goldNum at once, with default 0, before the network reply arrives.
        goldText.setText(AlertDialogHelper.AdBannerHelper.getParam(context, "goldNum", 0).toString());
        // The stored goldNum must be an Integer for this cast to unbox. Dividing as a float then
        // gives cash, so 250 gold shows "2.5" and 0 shows "0.0".
        int goldLocalCache = (int) AlertDialogHelper.AdBannerHelper.getParam(context, "goldNum", 0);
        float cash = (float) goldLocalCache / 100;
        moneyText.setText(cash + "");
        // The token comes from preferences, with an empty string when absent, alongside device and
        // version headers. showInviteDialog builds the same set of headers.
        HttpLogInterceptor headers = new HttpLogInterceptor();
        headers.put("Authorization", AlertDialogHelper.AdBannerHelper.getParam(context, "token", "").toString());
        headers.put("ac", "YOUR_APP_CODE");
        headers.put("uuid", DeviceUtils.getUuid());
        headers.put("phoneName", DeviceUtils.getPhoneName());
        headers.put("avi", AlertDialogHelper.AdBannerHelper.getVersionCode(requireContext()) + "");
        PostRequest request = new PostRequest("https://api.sample-host.example/user/info");
        request.tag = this;
        request.headers.putAll(headers);
        // A new callback and request are created on each onResume, so returning to the screen
        // always refetches the profile.
        ResponseCallback callBack = new UserInfoCallback();
        request.callback = callBack;
        request.converter = callBack;
        RequestBuilder<?> builder = new RequestBuilder<>(request);
        builder.execute(callBack);
    }

    /**
     * Fills the profile from the /user/info answer; InviteCodeCopyListener reaches the fragment
     * through its fragment field.
     */
    public class UserInfoCallback extends ResponseCallback {
        public final MineFragment fragment = MineFragment.this;

        @Override
        public void onSuccess(Object o, Call call, Response response) {
            String body = (String) o;
            Log.i("MineFragment", body);
            // data is read before the code check. It is only used inside the code == 100 branch,
            // so other codes leave every view unchanged.
            UserMineBean bean = new Gson().fromJson(body, UserMineBean.class);
            UserMineBean.DataBean data = bean.getData();
            if (bean.getCode() == 100) {
                nicknameText.setText(data.getNickname());
                invitationCodeText.setText("邀请码:" + data.getInvitationCode());
                Glide.with(context).load(bean.getData().getHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatarView);
                // The copy listener is replaced on each successful reply, so it holds the latest
                // data.
                copyCodeText.setOnClickListener(new InviteCodeCopyListener(this, data));
                goldText.setText(bean.getData().getGoldNum() + "");
                // Dividing by 100f gives cash in the same units as the cached display in onResume,
                // so 1234 gold shows as 12.34.
                moneyText.setText((bean.getData().getGoldNum() / 100f) + "");
            }
        }
    }

    @Override
    public void initData() {
        shopLayout.setOnClickListener(v -> startActivity(new Intent(requireContext(), ShopActivity.class)));
        agentLayout.setOnClickListener(v -> {
            startActivity(new Intent(context, DaiLiActivity.class));
        });
        icpLayout.setOnClickListener(v -> {
            // Opens MainWebActivity and passes the filing page's address in the "location" extra.
            // The privacy document row does the same with its own address.
            Intent intent = new Intent(context, MainWebActivity.class);
            intent.putExtra("location", "https://beian.miit.gov.cn/#/Integrated/index");
            startActivity(intent);
        });
        wechatLayout.setOnClickListener(v -> {
            // The dialog is inflated anew on each click. It is not cancelable, so only the close
            // icon or the copy action dismisses it.
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_zan, null, false);
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context, R.style.custom_dialog).setView(inflate).create();
            TextView copy = inflate.findViewById(R.id.tv_copy);
            ImageView zan = inflate.findViewById(R.id.iv_zan);
            ImageView iv_close = inflate.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(v1 -> dialog.dismiss());
            Glide.with(context).load("http://cdn.apps.sample-host.example/apk/weixin.jpg").into(zan);
            dialog.setCancelable(false);
            // Saves whatever image the zan view holds through ImageSaver. Any exception is
            // printed, and the dialog closes either way.
            copy.setOnClickListener(v1 -> {
                try {
                    ImageSaver imageSaver = new ImageSaver(context);
                    imageSaver.save(zan);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            });
            dialog.show();
        });
        aboutLayout.setOnClickListener(v -> {
            startActivity(new Intent(context, AboutActivity.class));
        });
        withdrawLayout.setOnClickListener(v -> {
            // The "money" extra is goldText's text at click time. That is the cached count until
            // /user/info answers with code 100, and the server value after that.
            Intent intent = new Intent(context, TiXianActivity.class);
            // Passes the gold shown, the balance fetched from /user/info.
            intent.putExtra("money", goldText.getText().toString());
            startActivity(intent);
        });
        privacyLayout.setOnClickListener(v -> {
            startActivity(new Intent(context, YinSiActivity.class));
        });
        privacyDocLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, MainWebActivity.class);
            intent.putExtra("location", "https://apps.sample-host.example/file/xiaoshuodaziyuan/doc/yinsi.html");
            startActivity(intent);
        });
        agreementLayout.setOnClickListener(v -> {
            // AgreementActivity receives its page title through the "title" extra.
            Intent intent = new Intent(context, AgreementActivity.class);
            intent.putExtra("title", "用户注册协议");
            startActivity(intent);
        });
    }

    /**
     * 邀请码dialog
     *
     * @param context
     */
    public AlertDialog showInviteDialog(Context context) {
        // Builds and shows a non-cancelable dialog for entering an invite code. It returns the
        // dialog already showing, so callers must not show it again.
        View inflateInvite = LayoutInflater.from(context).inflate(R.layout.layout_dialog_invite, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.custom_dialog).setView(inflateInvite).create();
        dialog.setCancelable(false);
        EditText et_invite = inflateInvite.findViewById(R.id.et_invite);
        TextView tv_cancel = inflateInvite.findViewById(R.id.tv_cancel);
        TextView tvSure = inflateInvite.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v -> {
            // Empty input shows a toast and keeps the dialog open. Whitespace-only input passes
            // this check and is sent.
            if (et_invite.getText().toString().equals("")) {
                AlertDialogHelper.AdBannerHelper.showToast(context, "请输入邀请码");
            } else {
                String code = et_invite.getText().toString();
                HttpLogInterceptor headers = new HttpLogInterceptor();
                headers.put("Authorization", AlertDialogHelper.AdBannerHelper.getParam(context, "token", "").toString());
                headers.put("ac", "YOUR_APP_CODE");
                headers.put("uuid", DeviceUtils.getUuid());
                headers.put("phoneName", DeviceUtils.getPhoneName());
                headers.put("avi", AlertDialogHelper.AdBannerHelper.getVersionCode(context) + "");
                PostRequest inviteRequest = new PostRequest("https://api.sample-host.example/yaoqing/code");
                inviteRequest.tag = context;
                inviteRequest.headers.putAll(headers);
                // The code goes as the "code" form parameter, with the same headers that onResume
                // sends.
                inviteRequest.params.put("code", code);
                // The dialog is handed to InviteCallback and is not dismissed here, so after
                // sending it stays open unless that callback closes it.
                InviteCallback inviteCallback = new InviteCallback(this, context, dialog);
                inviteRequest.callback = inviteCallback;
                inviteRequest.converter = inviteCallback;
                RequestBuilder<?> builder = new RequestBuilder<>(inviteRequest);
                builder.execute(inviteCallback);
            }

        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog and sends nothing.
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }
    public final void showBanner(String banner,FrameLayout container) {
        // requireActivity() throws IllegalStateException when the fragment is detached, which can
        // happen if the review-state reply arrives after the user leaves.
        ATBannerView bannerView = new ATBannerView(requireActivity());

        bannerView.setPlacementId(banner);

        // 给banner view设置宽高
        int w = getResources().getDisplayMetrics().widthPixels;
        // The banner spans the full screen width in pixels, and its height wraps the loaded ad.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The view is added to its container before loading, so space is taken only once the ad
        // has content.
        container.addView(bannerView);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                //banner ad loaded
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i("MineFragment", "onBannerFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                //ad clicked
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                //show ad
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                //ad closed;
                if (bannerView != null) {
                    // On close the banner removes itself from its parent, which leaves the
                    // container empty until showBanner runs again.
                    if (bannerView.getParent() != null) {
                        ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                    }
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i("MineFragment", "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });
        // 在loadAd前设置广告场景值
        bannerView.setScenario("banner_ad_show_1");
        bannerView.loadAd();
    }
}

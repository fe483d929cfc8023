/*
 * init sets up a vertical list and a banner ad placed by the first ad config entry, then posts to
 * /tuijian/list with only the stored token as a header. The callback parses TuiJianBean and, on
 * code 100, installs a TuiAdapter over the returned list. Until that answer arrives, or when the
 * code is not 100, the list has no adapter and shows nothing.
 */
package com.norbedex.xsdazi.activity.mine;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.listener.TuiJianBannerListener;
import app.ads.core.AdConfigHolder;
import app.net.http.adapter.RequestBuilder;
import app.net.http.callback.ResponseCallback;
import app.net.http.request.PostRequest;
import app.ui.core.dialog.AlertDialogHelper;

import com.anythink.banner.api.ATBannerView;
import com.google.gson.Gson;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.adapter.TuiAdapter;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.TuiJianBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Recommended apps from the backend; a tap opens the app, or its market page when not installed.
 */
public class TuiJianActivity extends BaseActivity {
    public RecyclerView recyclerView;

    @Override
    public void init() {
        setContentView(R.layout.activity_tui_jian);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.rv_tui);
        // The layout manager is set now, while the adapter waits for the response.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        FrameLayout bannerContainer = findViewById(R.id.banner_container);
        ATBannerView bannerView = new ATBannerView(this);
        bannerView.setPlacementId(AdConfigHolder.configs.get(0).getBanner());
        bannerContainer.addView(bannerView);
        bannerView.setBannerAdListener(new TuiJianBannerListener(this, bannerView));
        bannerView.loadAd();

        // The request carries no body parameters, only the header below.
        PostRequest request = new PostRequest("https://api.app-server.example/tuijian/list");
        request.tag = this;
        // The token defaults to "" when none is stored.
        request.headers.put("Authorization", AlertDialogHelper.AdBannerHelper.getParam(this, "token", "").toString());
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object body, Call call, Response response) {
                TuiJianBean bean = new Gson().fromJson((String) body, TuiJianBean.class);
                // 100 is the success code; any other answer leaves the list empty.
                if (bean.getCode() == 100) {
                    // The adapter is created here because the data exists only once the response
                    // has been parsed.
                    recyclerView.setAdapter(new TuiAdapter(TuiJianActivity.this, bean.getData().getList()));
                }
            }
        };
        request.callback = callback;
        // The same callback converts the response, so onSuccess receives the body as a String.
        request.converter = callback;
        new RequestBuilder<>(request).execute(callback);
    }
}

/*
 * Shows the agent income page. When the screen is set up, it posts the stored sign-in token to the
 * income endpoint once. On a success answer it writes the total and adds one text row per entry to
 * a list layout, with every amount divided by 100.
 */
package com.norbedex.xsdazi.activity;

import app.net.http.adapter.RequestBuilder;
import app.net.http.callback.ResponseCallback;
import app.net.http.request.PostRequest;
import app.ui.core.dialog.AlertDialogHelper;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.DaiLiBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The agent income page: the total and one line per entry, from /daili/info (amounts in fen).
 */
public class DaiLiActivity extends BaseActivity {
    public TextView totalText;
    public LinearLayout listLayout;

    @Override
    public void init() {
        setContentView(R.layout.activity_daili);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        totalText = findViewById(R.id.tv_total);
        listLayout = findViewById(R.id.ll_list);
        PostRequest request = new PostRequest("https://api.sample-host.example/daili/info");
        request.tag = this;
        // Before sign-in has stored a token, this sends an empty Authorization value.
        request.headers.put("Authorization", AlertDialogHelper.AdBannerHelper.getParam(this, "token", "").toString());
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                DaiLiBean bean = new Gson().fromJson((String) o, DaiLiBean.class);
                // Any code other than 100 leaves the page blank and shows no message.
                if (bean.getCode() != 100) {
                    return;
                }
                // Division by 100f turns whole fen into a float: 1234 shows as 12.34 and 500 as
                // 5.0.
                totalText.setText("累计收益 " + bean.getData().getSalaryTotal() / 100f + "元");
                for (DaiLiBean.DataBean.ListBean item : bean.getData().getList()) {
                    TextView row = new TextView(DaiLiActivity.this);
                    // This padding is in raw pixels, not dp.
                    row.setPadding(40, 30, 40, 30);
                    row.setTextColor(0xFF333333);
                    row.setText(item.getResume() + "  +" + item.getAmount() / 100f + "元\n" + item.getCreateTime());
                    listLayout.addView(row);
                }
            }
        };
        // The same object is set as both callback and converter before execute sends the request.
        request.callback = callback;
        request.converter = callback;
        new RequestBuilder<>(request).execute(callback);
    }
}

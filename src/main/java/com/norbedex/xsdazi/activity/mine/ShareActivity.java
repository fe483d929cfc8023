/*
 * Share screen: back closes it, and the share button sends a fixed plain-text message through the
 * system share picker.
 */
package com.norbedex.xsdazi.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;

public class ShareActivity extends BaseActivity {

    public LinearLayout direct_back;
    public TextView share;


    @Override
    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_open);

        share = findViewById(R.id.share);
        direct_back = findViewById(R.id.direct_back);

        direct_back.setOnClickListener(v -> finish());

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The message is a fixed string sent as EXTRA_TEXT with type text/plain.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "走路赚钱每日无门槛提现 https://share.example/download");
                shareIntent.setType("text/plain");

                //设置分享列表的标题，并且每次都显示分享列表
                Intent chooser = Intent.createChooser(shareIntent, "title");
                // Skips the launch when no installed app handles a text ACTION_SEND, so
                // startActivity does not throw.
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(chooser);
                }
            }
        });
    }
}

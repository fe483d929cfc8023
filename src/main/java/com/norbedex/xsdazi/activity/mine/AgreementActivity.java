/*
 * Sets the heading from the "title" extra, picks one of two text resources by an exact match on
 * that title, and delegates the back control to AgreementBackClickListener.
 */
package com.norbedex.xsdazi.activity.mine;

import android.widget.TextView;

import app.ad.listener.AgreementBackClickListener;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;

/**
 * Shows the user agreement, or the privacy policy for any other "title" extra.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    public void init() {
        setContentView(R.layout.activity_agreement);
        // A null title leaves the heading blank and falls to the privacy text, because the
        // constant's equals is called rather than the extra's.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(
                "用户注册协议".equals(title) ? R.string.agreement_text : R.string.privacy_text);
        findViewById(R.id.iv_back).setOnClickListener(new AgreementBackClickListener(this));
    }
}

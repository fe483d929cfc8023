/*
 * Puts the privacy title and text into the shared agreement layout and closes the screen on the
 * back arrow.
 */
package com.norbedex.xsdazi.activity.mine;

import android.widget.TextView;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;

/**
 * Shows the privacy policy.
 */
public class YinSiActivity extends BaseActivity {

    @Override
    public void init() {
        // The same layout as the agreement screen, so both its text views are filled here.
        setContentView(R.layout.activity_agreement);
        ((TextView) findViewById(R.id.tv_title)).setText("隐私政策");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.privacy_text);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}

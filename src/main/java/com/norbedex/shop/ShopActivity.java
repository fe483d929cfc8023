package com.norbedex.shop;

import android.content.Intent;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.activity.mine.TuiJianActivity;
import com.norbedex.xsdazi.base.BaseActivity;

/**
 * The gold shop; it has no goods yet and says so, and leads to the recommended apps.
 */
public class ShopActivity extends BaseActivity {

    @Override
    public void init() {
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_shop);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Opening the recommended apps leaves this screen on the back stack.
        findViewById(R.id.tv_tuijian).setOnClickListener(v -> startActivity(new Intent(this, TuiJianActivity.class)));
    }
}

package com.norbedex.shop;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;

/**
 * The gold shop; it has no goods yet and says so.
 */
public class ShopActivity extends BaseActivity {

    @Override
    public void init() {
        setContentView(R.layout.activity_shop);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}

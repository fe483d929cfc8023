package com.norbedex.xsdazi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A small spinner shown while a tier or a config is loading.
 */
public class ConfigLoadingView extends ProgressBar {
    public ConfigLoadingView(Context context, AttributeSet attrs) {
        // Uses the platform's small spinner style as its default style.
        super(context, attrs, android.R.attr.progressBarStyleSmall);
    }
}

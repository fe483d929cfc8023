/*
 * Hands its own context to ResourceUtils at start so its string lookups work anywhere.
 */
package com.norbedex.xsdazi;

import android.app.Application;

import app.shared.core.util.ResourceUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ResourceUtils.context = this;
    }
}

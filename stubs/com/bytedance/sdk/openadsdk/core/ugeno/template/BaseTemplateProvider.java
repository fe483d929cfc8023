package com.bytedance.sdk.openadsdk.core.ugeno.template;

import com.bytedance.sdk.openadsdk.core.model.AdTemplateContext;

/** Stand-in for Pangle's UGeno template provider base: a provider answers a template per view type. */
public abstract class BaseTemplateProvider {
    public abstract String getTemplate(AdTemplateContext adContext, int templateId, int viewType);
}

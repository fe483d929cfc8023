// Stand-in for Pangle's UGeno template provider base: a provider answers a template per view type.
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import com.bytedance.sdk.openadsdk.core.model.AdTemplateContext;

public abstract class BaseTemplateProvider {
    public abstract String getTemplate(AdTemplateContext adContext, int templateId, int viewType);
}

// Stand-in for Pangle's ad template context: handed to a template provider, read by none here.
package com.bytedance.sdk.openadsdk.core.model;

public class AdTemplateContext {
}

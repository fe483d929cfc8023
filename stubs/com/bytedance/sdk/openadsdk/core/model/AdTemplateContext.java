package com.bytedance.sdk.openadsdk.core.model;

/** Stand-in for Pangle's ad template context: handed to a template provider, read by none here. */
public class AdTemplateContext {
}

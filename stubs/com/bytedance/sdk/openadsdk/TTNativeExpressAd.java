package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's native express ad type (the SDK is not served): an empty type that
 * lists can hold. The ad stand-in never makes one.
 */
public interface TTNativeExpressAd {
}

// Stand-in for the Pangle DP content SDK: a news item handed to like/favour callbacks.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}

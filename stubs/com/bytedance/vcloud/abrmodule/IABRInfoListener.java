// Stand-in for the video engine's adaptive-bitrate module (com.bytedance.vcloud.abrmodule, not served): a type
// the app's AbrEngine interface names; nothing is called on it.
package com.bytedance.vcloud.abrmodule;

public interface IABRInfoListener {
}

// Stand-in for the video engine's preload task (com.bytedance.vcloud, not served): the app's
// MediaLoadAction holds one and prints it.
package com.bytedance.vcloud.preload;

public class MediaLoadTask {
}

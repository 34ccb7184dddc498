// Stand-in for AndroidVideoCache's ProxyCacheException (com.danikula:videocache, not served):
// the exception the app's own video-cache proxy classes declare they throw.
package com.danikula.videocache;

public class ProxyCacheException extends Exception {
}

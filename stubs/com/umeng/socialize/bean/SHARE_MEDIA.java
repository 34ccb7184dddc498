// Stand-in for Umeng's platform names (see UMShareAPI): the one the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}

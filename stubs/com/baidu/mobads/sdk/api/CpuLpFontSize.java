// Stand-in for the Baidu content SDK's CpuLpFontSize (com.baidu.mobads, not served): the font size
// of a content landing page.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}

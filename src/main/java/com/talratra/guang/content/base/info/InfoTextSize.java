package com.talratra.guang.content.base.info;

/**
 * Text size of the content pages (the landing page's font size follows it).
 */
public enum InfoTextSize {
    /**
     * The values are declared smallest first, so ordinal order follows size.
     */
    SMALL,
    NORMAL,
    LARGE
}

package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds how a banner render lays out an ad's video (1: by the video's own size, 0: by the width).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}

package com.talratra.guang.content.base;

/**
 * The kind of ad a content page shows, as its ad listeners hear it (ContentAdListener2); no content
 * page in the tree names a kind yet.
 */
public enum ContentAdType {
}

package com.talratra.guang.pack.bean;

/** One entry of the privacy config the app ships: the category it is for, the category it is saved under, and its text. */
public class PrivacyConfigBean {

    /**
     * categoryIn selects the entry; categoryOut is the category it is saved under.
     */
    public String categoryIn;
    public String categoryOut;
    public String content;
}

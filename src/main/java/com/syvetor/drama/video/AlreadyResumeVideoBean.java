package com.syvetor.drama.video;

/**
 * A video of the answer feed that was already shown, with the order it was shown in.
 */
public class AlreadyResumeVideoBean {
    /**
     * There are no setters here; unset fields stay null and 0.
     */
    private String videoId;
    private long order;

    public String getVideoId() {
        return videoId;
    }

    public long getOrder() {
        return order;
    }
}

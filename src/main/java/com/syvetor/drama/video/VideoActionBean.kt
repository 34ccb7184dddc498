/*
 * Carries one video action: the video's and question's sources and ids, the video's order and an
 * optional ad flag.
 */
package com.syvetor.drama.video

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class VideoActionBean(
    // 视频来源
    var videoSource: String,
    // 视频id
    var videoId: String,
    // 问题来源
    var questionSource: String,
    // 问题id
    var questionId: String,
    var videoOrder: Long,
    var hasAd: Boolean?
) {
    /**
     * Puts a decoded label before each field in declaration order and ends with a parenthesis; a
     * null hasAd prints as null.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoSource +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + questionSource +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + questionId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoOrder +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hasAd + ")"
    }
}

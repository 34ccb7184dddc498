package com.syvetor.drama.model

/** A user's comment shown on the membership page: avatar, name, text and when. */
data class InnerBuyCommentBean(
    val headResId: Int,
    val name: String,
    val comment: String,
    val time: String,
)

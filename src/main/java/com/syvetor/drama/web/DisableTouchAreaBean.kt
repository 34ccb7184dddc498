/*
 * Plain holder for one rectangle: its origin x, y and size w, h.
 */
package com.syvetor.drama.web

/**
 * 网页给出的一块区域（dp）：悬浮网页只接收落在这些区域里的触摸
 */
class DisableTouchAreaBean {
    var x: Float = 0f
    var y: Float = 0f
    var w: Float = 0f
    var h: Float = 0f
}

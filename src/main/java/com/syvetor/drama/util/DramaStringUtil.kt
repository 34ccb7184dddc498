/*
 * Turns a decoded text into a SpannableString with one or two clickable, colored, non-underlined
 * links. On each link range the builders stack three spans: a ClickableSpan subclass that routes
 * on click, NoUnderlineSpan, then a ForegroundColorSpan with a decoded color. buildLinkText and
 * buildDualLinkText place links at fixed offsets, while buildTwoLinkText measures decoded strings.
 * Clicks reach the spans only if the TextView showing the result has a movement method such as
 * LinkMovementMethod.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import unnamed.StringDecoder

object DramaStringUtil {
    fun buildLinkText(): SpannableString {
        val fullText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(fullText)

        // Offsets are end-exclusive, so the link covers characters 2 to 9, eight in all; setSpan
        // throws IndexOutOfBoundsException if the decoded text is shorter than 10 characters.
        val firstLinkStart = 2
        val firstLinkEnd = 10

        spannableString.setSpan(
            SingleRouteClickSpan(),
            firstLinkStart,
            firstLinkEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set after the click span so it draws later and clears the underline that ClickableSpan
        // adds; the INCLUSIVE flag does nothing while the text stays an unchangeable
        // SpannableString.
        spannableString.setSpan(
            NoUnderlineSpan(),
            firstLinkStart,
            firstLinkEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Set last so its color wins over the link color NoUnderlineSpan writes; Color.parseColor
        // throws IllegalArgumentException if the decoded string is not a color it recognises.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            firstLinkStart,
            firstLinkEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    fun buildTwoLinkText(): SpannableString {
        val fullText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(fullText)

        // Link bounds are taken from the lengths of decoded prefixes of the text
        val firstLinkStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // Each bound is only a length, so prefixes of 6 and 14 characters give a first link over
        // characters 6 to 13; setSpan throws unless 0 ≤ start ≤ end ≤ text length.
        val firstLinkEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val secondLinkStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val secondLinkEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        spannableString.setSpan(
            FirstLinkClickSpan(),
            firstLinkStart,
            firstLinkEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            NoUnderlineSpan(),
            firstLinkStart,
            firstLinkEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            firstLinkStart,
            firstLinkEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Same three-span stack as the first link, but SecondLinkClickSpan calls jumpToGuide
        // instead of jumpToAuthPage.
        spannableString.setSpan(
            SecondLinkClickSpan(),
            secondLinkStart,
            secondLinkEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            NoUnderlineSpan(),
            secondLinkStart,
            secondLinkEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            secondLinkStart,
            secondLinkEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Same layout as buildTwoLinkText but with fixed offsets and the Route click spans, which call
     * the same router methods as the Link ones.
     */
    fun buildDualLinkText(): SpannableString {
        val fullText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(fullText)

        // 第一条链接的位置
        val firstLinkStart = 2
        val firstLinkEnd = 10

        // 第二条链接的位置
        val secondLinkStart = 11
        // Ranges 2 to 9 and 11 to 18 leave character 10 unlinked between them; the text needs at
        // least 19 characters or setSpan throws.
        val secondLinkEnd = 19

        // 为第一条链接添加样式和点击事件
        spannableString.setSpan(
            FirstRouteClickSpan(),
            firstLinkStart,
            firstLinkEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            NoUnderlineSpan(),
            firstLinkStart,
            firstLinkEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            ),
            firstLinkStart,
            firstLinkEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 为第二条链接添加样式和点击事件
        spannableString.setSpan(
            SecondRouteClickSpan(),
            secondLinkStart,
            secondLinkEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            secondLinkStart,
            secondLinkEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            ),
            secondLinkStart,
            secondLinkEnd,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Extends UnderlineSpan but overrides updateDrawState without calling super, so it removes the
     * underline instead of drawing one and paints with the paint's linkColor.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor    // 设置文字颜色
            ds.isUnderlineText = false // 去除下划线
        }
    }
}

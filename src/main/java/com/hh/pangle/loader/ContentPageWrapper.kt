/*
 * Wraps a possibly null KsContentPage as a GZKsContentPage.ContentPage whose fragment is the
 * page's fragment, or null when there is no page.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * 快手短剧播放页
 */
open class ContentPageWrapper(private val page: KsContentPage?) : GZKsContentPage.ContentPage {
    override fun getFragment(): Fragment? = page?.fragment
}

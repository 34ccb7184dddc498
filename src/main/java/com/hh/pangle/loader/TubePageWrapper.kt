/*
 * Wraps a possibly null KsTubePage as a GZKsContentPage.ContentPage whose fragment is the page's
 * fragment, or null when there is no page.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * 快手短剧剧场页
 */
class TubePageWrapper(private val page: KsTubePage?) : GZKsContentPage.ContentPage {
    override fun getFragment(): Fragment? = page?.fragment
}

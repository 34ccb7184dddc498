package com.hh.pangle.loader

import com.kwad.sdk.api.KsContentPage

/**
 * 快手短剧频道播放页
 */
class ChannelContentPageWrapper(page: KsContentPage?) : ContentPageWrapper(page)

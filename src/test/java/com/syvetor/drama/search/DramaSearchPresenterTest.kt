package com.syvetor.drama.search

import android.os.Looper
import com.syvetor.drama.datacenter.SearchDramaCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem
import unnamed.DramaSearchView
import unnamed.UserProfileData

/** Searching dramas as the search page asks its presenter. */
@RunWith(RobolectricTestRunner::class)
class DramaSearchPresenterTest {

    private class ResultView : DramaSearchView {
        var results: List<DramaItem>? = null
        override fun allSeeDramaListCallback(list: List<DramaItem>) {}
        override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {}
        override fun searchDramaResultCallback(list: List<DramaItem>) { results = list }
        override fun searchDramaTipCallback(list: List<DramaItem>) {}
        override fun searchRecordListCallback(list: List<String>) {}
    }

    @Test
    fun searchAnswersThePageThroughTheDataCenter() {
        val view = ResultView()
        val presenter = DramaSearchPresenter(view)

        presenter.searchDramaResult("  ", "input")
        assertEquals(emptyList<DramaItem>(), view.results)

        view.results = null
        presenter.searchDramaResult("Rain", "input")
        shadowOf(Looper.getMainLooper()).idle()
        // the backend is out of reach (hidden address): the page still hears its (empty) result
        assertNotNull(view.results)
        assertTrue(view.results!!.isEmpty())
    }

    @Test
    fun onlyDramasWhoseNameHoldsTheKeyMatch() {
        var matched: List<DramaItem>? = null
        SearchDramaCallback("Rain", ArrayList()) { matched = it }(listOf(drama("Love in Rain"), drama("Sun"), drama("Rain Man")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Love in Rain", "Rain Man"), matched!!.map { it.name })
    }

    private fun drama(name: String) = DramaItem().apply {
        gzZPDrama = UserProfileData.ConfigInfo.ZpDrama().apply { dramaName = name }
    }
}

/*
 * Drives the search page's presenter through a ResultView that keeps the last search results and
 * history records it was handed, with null meaning no answer yet. Searches answer either at once
 * (a blank query) or after the main looper runs. History saving and clearing finish on another
 * thread, so the tests poll DramaTracker.historyList and then read the records back through a new
 * presenter. The @After removes the history entry so no test inherits it.
 */
package com.syvetor.drama.search

import android.os.Looper
import com.syvetor.drama.datacenter.SearchDramaCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem
import unnamed.DramaSearchView
import unnamed.DramaTracker
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.UserProfileData

/** Searching dramas as the search page asks its presenter. */
@RunWith(RobolectricTestRunner::class)
class DramaSearchPresenterTest {

    /**
     * Only the search-result and record callbacks are kept; the other three are ignored by these
     * tests.
     */
    private class ResultView : DramaSearchView {
        var results: List<DramaItem>? = null
        var records: List<String>? = null
        override fun allSeeDramaListCallback(list: List<DramaItem>) {}
        override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {}
        override fun searchDramaResultCallback(list: List<DramaItem>) { results = list }
        override fun searchDramaTipCallback(list: List<DramaItem>) {}
        override fun searchRecordListCallback(list: List<String>) { records = list }
    }

    @Test
    fun searchAnswersThePageThroughTheDataCenter() {
        val view = ResultView()
        val presenter = DramaSearchPresenter(view)

        // A query of only spaces gets its empty list before the looper runs, so this answer comes
        // back synchronously.
        presenter.searchDramaResult("  ", "input")
        assertEquals(emptyList<DramaItem>(), view.results)

        // Reset to null, so the assertNotNull below proves the second query was answered rather
        // than reusing the first result.
        view.results = null
        presenter.searchDramaResult("Rain", "input")
        shadowOf(Looper.getMainLooper()).idle()
        // the backend is out of reach (hidden address): the page still hears its (empty) result
        assertNotNull(view.results)
        assertTrue(view.results!!.isEmpty())
    }

    @After
    fun forgetHistory() {
        // the history's store and key are hidden (""), shared with the tracker's other records: remove what was written
        val hidden = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        MmkvManager.getInstance().getKv(hidden)?.remove(hidden)
    }

    @Test
    fun historyThePageSavesIsWhatItShowsWhenOpenedAgainUntilCleared() {
        DramaSearchPresenter(ResultView()).saveSearchRecordsAsync(mutableListOf("Rain", "Sun"))
        // awaitTrue does not fail on timeout: if the save never lands, the assertEquals that
        // follows reports it.
        awaitTrue { DramaTracker.historyList == listOf("Rain", "Sun") }
        assertEquals(listOf("Rain", "Sun"), recordsShownOnOpening())

        DramaSearchPresenter(ResultView()).clearSearchRecordsAsync()
        awaitTrue { DramaTracker.historyList.isEmpty() }
        assertEquals(emptyList<String>(), recordsShownOnOpening())
    }

    /** The records a newly opened search page hears (read on the io thread, answered on the main one). */
    private fun recordsShownOnOpening(): List<String>? {
        val view = ResultView()
        DramaSearchPresenter(view).loadSearchRecords()
        // The main looper is idled inside the condition so that each poll runs the answer the io
        // thread posted back.
        awaitTrue {
            shadowOf(Looper.getMainLooper()).idle()
            view.records != null
        }
        return view.records
    }

    /**
     * Polls every 20 ms for up to 5000 ms, so at most about 250 checks, then returns quietly
     * either way.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
    }

    @Test
    fun onlyDramasWhoseNameHoldsTheKeyMatch() {
        var matched: List<DramaItem>? = null
        // The key "Rain" keeps "Love in Rain" and "Rain Man", drops "Sun", and the matches stay in
        // input order.
        SearchDramaCallback("Rain", ArrayList()) { matched = it }(listOf(drama("Love in Rain"), drama("Sun"), drama("Rain Man")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Love in Rain", "Rain Man"), matched!!.map { it.name })
    }

    private fun drama(name: String) = DramaItem().apply {
        gzZPDrama = UserProfileData.ConfigInfo.ZpDrama().apply { dramaName = name }
    }
}

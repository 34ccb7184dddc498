/*
 * Drives a drama search screen. It sends typed keywords to the data center for full results and
 * for as-you-type tips, reads, replaces and clears the stored search history, and loads two
 * recommendation lists, passing each result to the attached view. Searches and their result counts
 * are reported to an event tracker. The history and tip subscriptions are kept so destroy can
 * dispose them before detaching the view. After that every view call is skipped, because each goes
 * through a null-safe call on view.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.DramaItem
import unnamed.DramaSearchView
import unnamed.DramaTracker
import unnamed.LifecycleHandler
import unnamed.SearchEventTracker
import unnamed.StringDecoder
import unnamed.StringSearch
import unnamed.ThreadUtils2

/**
 * The view is nullable so destroy can drop it while data-center callbacks may still arrive.
 */
class DramaSearchPresenter(private var view: DramaSearchView? = null) : LifecycleHandler {
    private var recordDisposable: Disposable? = null
    private var tipDisposable: Disposable? = null

    fun searchDramaResult(searchKey: String, searchSource: String) {
        // An empty keyword sends the view an empty list and skips both tracking and the data
        // request.
        if (StringSearch.isEmptyKeyword(searchKey)) {
            view?.searchDramaResultCallback(emptyList())
        } else {
            SearchEventTracker.trackSearch(searchKey, searchSource)
            // The result count passed to the tracker is the size of the list this callback
            // delivers.
            DataCenter.getInstance().searchDrama(searchKey) { infoList ->
                SearchEventTracker.trackSearchResult(searchKey, searchSource, infoList.size)
                view?.searchDramaResultCallback(infoList)
            }
        }
    }

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        // Disposing before clearing view stops pending history and tip deliveries from reaching
        // the view.
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        view = null
    }

    fun loadSearchRecords() {
        // The history is read on an io thread and delivered on the main thread. The emitter emits
        // once and never completes.
        recordDisposable = Observable.create(ObservableOnSubscribe<List<String>> {
            emitSearchRecords(it)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                notifySearchRecords(it)
            }
    }

    private fun emitSearchRecords(it: ObservableEmitter<List<String>>) {
        it.onNext(DramaTracker.historyList)
    }

    private fun notifySearchRecords(it: List<String>) {
        this.view?.searchRecordListCallback(it)
    }

    fun searchDramaTip(searchKey: String) {
        // Disposing the previous tip request first means a late reply for an older keyword is
        // dropped. For example, typing "ab" then "abc" delivers only the "abc" tips.
        tipDisposable?.dispose()
        if (StringSearch.isEmptyKeyword(searchKey)) {
            view?.searchDramaTipCallback(emptyList())
        } else {
            SearchEventTracker.trackSearch(searchKey, StringDecoder.decode(ByteArray(0), ByteArray(0)))
            // Without subscribeOn or observeOn, the tips reach the view on whatever thread
            // searchDrama calls back on.
            tipDisposable = Observable.create(ObservableOnSubscribe<List<DramaItem>> {
                emitSearchTips(searchKey, it)
            })
                .subscribe {
                    notifySearchTips(searchKey, it)
                }
        }
    }

    private fun emitSearchTips(searchKey: String, it: ObservableEmitter<List<DramaItem>>) {
        DataCenter.getInstance().searchDrama(searchKey) { infoList ->
            it.onNext(infoList)
        }
    }

    private fun notifySearchTips(searchKey: String, infoList: List<DramaItem>) {
        SearchEventTracker.trackSearchResult(searchKey, StringDecoder.decode(ByteArray(0), ByteArray(0)), infoList.size)
        view?.searchDramaTipCallback(infoList)
    }

    fun clearSearchRecordsAsync() {
        // The history is cleared on a worker thread, not the caller's.
        ThreadUtils2.postWorker {
            clearSearchRecords()
        }
    }

    private fun clearSearchRecords() {
        DramaTracker.historyList = emptyList()
    }

    fun getRecommendDramaList() {
        // The first callback fills the all-see list and the second fills the guess-you-like list.
        // Each resolves its ids to dramas through fetchDramaList.
        DataCenter.getInstance().fetchRecommendLists({ allSeeIdList ->
            DataCenter.getInstance().fetchDramaList(allSeeIdList) { dramaList ->
                if (allSeeIdList.size > dramaList.size) {
                    val ifr = StringDecoder.decode(ByteArray(0), ByteArray(0))
                    val dpr = StringDecoder.decode(ByteArray(0), ByteArray(0))
                    // This branch runs when fewer dramas come back than ids were asked for, for
                    // example 10 ids but 8 dramas. The helper's result goes to the view instead of
                    // the shorter list. The first list passes 1 and the second passes 2.
                    DramaUtil.fetchUpDpDramaAtTheEnd(allSeeIdList, dramaList, 1) {
                        view?.allSeeDramaListCallback(it)
                    }
                } else {
                    view?.allSeeDramaListCallback(dramaList)
                }
            }
        }, { guessYouLikeIdList ->
            DataCenter.getInstance().fetchDramaList(guessYouLikeIdList) { dramaList ->
                if (guessYouLikeIdList.size > dramaList.size) {
                    val ifr = StringDecoder.decode(ByteArray(0), ByteArray(0))
                    val dpr = StringDecoder.decode(ByteArray(0), ByteArray(0))
                    DramaUtil.fetchUpDpDramaAtTheEnd(guessYouLikeIdList, dramaList, 2) {
                        view?.guestYouLikeDramaListCallback(it)
                    }
                } else {
                    view?.guestYouLikeDramaListCallback(dramaList)
                }
            }
        })
    }

    fun saveSearchRecordsAsync(temp:MutableList<String>) {
        // Saving, like clearing, runs on a worker thread.
        ThreadUtils2.postWorker {
            saveSearchRecords(temp)
        }
    }

    private fun saveSearchRecords(temp:MutableList<String>) {
        // The given list is stored as the new history in place of the old one.
        DramaTracker.historyList = temp
    }

}

/*
 * Runs a drama search screen with three panels: history plus recommendations, live suggestions
 * while typing, and search results. Typing updates a search key held here and in the suggestion
 * and result adapters, then asks the presenter for suggestions. The confirm button, a history tag
 * or the hint text starts a full search. The presenter answers through the DramaSearchView
 * callbacks, which fill the matching DramaSearchAdapter and then post a switchShow call.
 * curShowType records the visible panel, so switchShow skips repeat switches and onResume reaches
 * only the adapters that are on screen.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.DramaItem
import unnamed.DramaSearchView
import unnamed.DimenUtils
import unnamed.RangeUtils
import unnamed.SearchEventTracker
import unnamed.StringDecoder
import unnamed.StringSearch
import unnamed.ThreadUtils2
import unnamed.TitleBarOptions

/**
 * Serves as both the screen and the view that DramaSearchPresenter reports to; the presenter is
 * built in newBasePresenter and reached through the inherited presenter property.
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaSearchView {

    /**
     * switchShow and onResume act only on these three values; any other value leaves every panel
     * as it is.
     */
    companion object {
        const val SHOW_TYPE_RECOMMEND = 1 //推荐/搜索历史
        const val SHOW_TYPE_INPUTTING = 2 //输入中关联内容展示
        const val SHOW_TYPE_SEARCH_RESULT = 3 //搜索结果
        fun startActivity(context: Context) {
            val intent: Intent =
                Intent(context, DramaSearchActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context, such as an application context, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view is looked up on first access and then cached; the non-null assertion throws if the
     * id is not in the current layout, for example when read before the content view is set.
     */
    private val backV: View by lazy { findViewById(R.id.back_v)!! }
    private val inputEt: EditText by lazy { findViewById(R.id.input_et)!! }
    private val clearSearchKeyV: View by lazy { findViewById(R.id.clear_search_key_v)!! }
    private val searchConfirmTv: TextView by lazy { findViewById(R.id.search_confirm_tv)!! }
    private val searchRecordTextTv: TextView by lazy { findViewById(R.id.search_record_text_tv)!! }
    private val recommendScrollView: ScrollStateScrollView by lazy { findViewById(R.id.recommend_scroll_view)!! }
    private val deleteRecordV: View by lazy { findViewById(R.id.delete_record_v)!! }
    private val searchRecordEmptyTextTv: TextView by lazy { findViewById(R.id.search_record_empty_text_tv)!! }
    private val guestYouLikeTextTv: TextView by lazy { findViewById(R.id.guest_you_like_text_tv)!! }
    private val searchResultTextTv: TextView by lazy { findViewById(R.id.search_result_text_tv)!! }
    private val searchRecordCfl: SearchFlowLayout by lazy { findViewById(R.id.search_record_cfl)!! }
    private val guestYouLikeRecyclerView: RecyclerView by lazy { findViewById(R.id.guest_you_like_recycler_view)!! }
    private val inputtingRecyclerView: RecyclerView by lazy { findViewById(R.id.inputting_recycler_view)!! }
    private val searchResultScrollView: ScrollStateScrollView by lazy { findViewById(R.id.search_result_scrollView)!! }
    private val searchResultNumberTv: TextView by lazy { findViewById(R.id.search_result_number_tv)!! }
    private val searchResultRecyclerView: RecyclerView by lazy { findViewById(R.id.search_result_recycler_view)!! }
    private val allSeeRecyclerView: RecyclerView by lazy { findViewById(R.id.all_see_recycler_view)!! }
    private val noResultTv: TextView by lazy { findViewById(R.id.no_result_tv)!! }
    private val allSeeTextTv: TextView by lazy { findViewById(R.id.all_see_text_tv)!! }

    /**
     * Starts at 0, which matches no SHOW_TYPE value, so the first switchShow(SHOW_TYPE_RECOMMEND)
     * in initView is not skipped as a repeat.
     */
    private var curShowType: Int = 0
    /**
     * Holds the last non-blank input text; every searchDramaResult call here passes this key
     * rather than reading the field.
     */
    private var mSearchKey = ""
    /**
     * Set around setText calls made in code, so the text watcher still copies the new text into
     * mSearchKey but returns before requesting suggestions.
     */
    private var isIgnoreInputChange = AtomicBoolean(false)

    /**
     * Built on first show or dismiss; it is not cancelable, so it stays up until
     * searchDramaResultCallback calls hideLoading.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this, ContextCompat.getColor(this, R.color.color_000000)).apply {
            setCancelable(false)
        }
    }

    /**
     * Any exception from dismiss is caught and dropped, so the result callback that calls this
     * still goes on to fill the list.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        }catch (e : Exception) {

        }

    }

    /**
     * Replaces the whole all-see list; the type check skips the update if the recycler holds a
     * different adapter.
     */
    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        val adapter = allSeeRecyclerView.adapter
        if (adapter is DramaSearchAdapter) {
            adapter.setNewData(list)
        }
    }

    /**
     * Replaces the whole guess-you-like list in the recommend panel, with the same adapter type
     * check.
     */
    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        val adapter = guestYouLikeRecyclerView.adapter
        if (adapter is DramaSearchAdapter) {
            adapter.setNewData(list)
        }
    }

    /**
     * Wires listeners and adapters, sets the decoded texts and shows the recommend panel first.
     * Only then does it ask the presenter for saved history and recommendations, whose results
     * come back through the view callbacks.
     */
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl)!!.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        backV.setOnClickListener {
            finish()
        }
        initInputEditText()

        // Clears the query and returns to history and recommendations; switchShow returns early if
        // the watcher has already switched there.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }
        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        searchConfirmTv.setOnClickListener {
            // With empty or blank input the hint text is searched instead, and it is not added to
            // history; otherwise the typed key is searched and saved.
            if (inputEt.text == null || inputEt.text.isEmpty() || StringSearch.isBlank(inputEt.text)) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    // Order matters here. The flag is set before setText, so the watcher copies
                    // the hint into mSearchKey but skips the suggestion request, and the search
                    // call that follows reads the new key. Example: an empty field with hint "X"
                    // runs setText("X"), then setSearchKey("X"), the watcher returns, and then
                    // searchDramaResult("X", …) is called.
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
            } else {
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // History is updated on a worker thread; the records are saved only when
                // addSearchRecord returns true, so a key it rejects triggers no save.
                ThreadUtils2.postWorker {
                    if (searchRecordCfl.addSearchRecord(mSearchKey)) {
                        presenter.saveSearchRecordsAsync(searchRecordCfl.getRecords())
                    }
                }
            }
        }

        deleteRecordV.setOnClickListener {
            // The empty-history view is shown at once while the presenter clears stored records in
            // the background. The in-memory records are also emptied, so a later switch to the
            // recommend panel still shows the empty view.
            showSearchRecordNoDataView(true)
            presenter.clearSearchRecordsAsync()
            searchRecordCfl.records = emptyList()
        }

        searchRecordCfl.setOnTagClickListener { key ->
            KeyboardUtils.hideSoftInput(this)
            // Uses the same flag pattern as the hint search: the tag text becomes both the field
            // text and mSearchKey without a suggestion request, then the full search runs on it.
            isIgnoreInputChange.set(true)
            inputEt.setText(key)
            presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        switchShow(SHOW_TYPE_RECOMMEND)

        presenter.loadSearchRecords()
        presenter.getRecommendDramaList()
    }

    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        }catch (e : Exception) {

        }
    }

    /**
     * The recycler views inside both scroll views cannot scroll on their own, so these outer
     * listeners are the only scroll-stop signal their adapters receive.
     */
    private fun initScrollView() {
        recommendScrollView.setScrollStateListener(object : ScrollStateScrollView.ScrollStateListener {
            override fun onScrollStart() {
            }
            override fun onScrollStop() {
                // The decoded result is discarded.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })

        searchResultScrollView.setScrollStateListener(object : ScrollStateScrollView.ScrollStateListener {
            override fun onScrollStart() {
            }

            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })
    }

    private fun initRecommendRecyclerView() {
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            // Vertical scrolling is turned off so the list moves with the surrounding
            // recommendScrollView rather than on its own.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = DramaSearchAdapter().apply {
            recyclerView = guestYouLikeRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        guestYouLikeRecyclerView.adapter = adapter
        // Tells RecyclerView that adapter changes do not change its own size.
        guestYouLikeRecyclerView.setHasFixedSize(true)
        val gz_dp_0_5 = R.dimen.gz_dp_0_5
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtils.getPx(gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )

        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter1 = DramaSearchAdapter().apply {
            recyclerView = allSeeRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        allSeeRecyclerView.adapter = adapter1
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtils.getPx(gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * The suggestion list is the only one here that scrolls by itself, so it gets a RecyclerView
     * scroll listener instead of a scroll-view listener.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = DramaSearchAdapter().apply {
            recyclerView = inputtingRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
        }
        inputtingRecyclerView.adapter = adapter
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtils.getPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter is DramaSearchAdapter) {
                    // The previous state is kept in the adapter so that onScrollStop fires once
                    // per move into idle. For example, DRAGGING, then SETTLING, then IDLE fires it
                    // once, and a repeated IDLE does not.
                    val lastState = (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState =
                        newState
                }
            }
        })
    }

    /**
     * This list cannot scroll by itself either; searchDramaResultCallback gives it an explicit
     * height so that every row shows inside searchResultScrollView.
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = DramaSearchAdapter().apply {
            recyclerView = searchResultRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Only the suggestion and result adapters set needSpannableString, and these two are
            // the ones setSearchKey gives the current key.
            needSpannableString = true
        }
        searchResultRecyclerView.adapter = adapter
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtils.getPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    private fun initInputEditText() {
        // The hint comes from DramaUtil.currentSource; the confirm button searches it when the
        // field is blank.
        inputEt.hint = DramaUtil.currentSource
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // The clear button shows for any text at all, including whitespace only.
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }

                // Blank text returns to the recommend panel and leaves mSearchKey unchanged.
                // Otherwise the key is updated before the flag check, so setText calls made in
                // code still set it.
                if (StringSearch.isBlank(s)) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                } else {
                    setSearchKey(s.toString())
                    if (isIgnoreInputChange.get()) {
                        return
                    }
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                    if (TextUtils.isEmpty(s)) {
                        val adapter = inputtingRecyclerView.adapter as? DramaSearchAdapter
                        adapter?.clearData()
                        inputEt.post {
                            switchShow(SHOW_TYPE_RECOMMEND)
                        }
                    } else {
                        // Each non-ignored, non-blank edit records an exposure and asks for
                        // suggestions; the reply lands in searchDramaTipCallback, which switches
                        // to the inputting panel.
                        SearchEventTracker.trackExposure()
                        presenter.searchDramaTip(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    private fun setSearchKey(searchKey: String) {
        //避免产生无用更新
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
        } else {
            return
        }
        // The recommend and all-see adapters never receive the key; only the suggestion and result
        // adapters do.
        val adapterL = inputtingRecyclerView.adapter as? DramaSearchAdapter
        adapterL?.mSearchKey = mSearchKey
        val adapterS = searchResultRecyclerView.adapter as? DramaSearchAdapter
        adapterS?.mSearchKey = mSearchKey
    }

    //设置搜索记录列表为空展示视图
    private fun showSearchRecordNoDataView(show: Boolean) {
        // true hides the tags and the delete button and shows the empty text; false does the
        // reverse, so the delete button shows only alongside a visible record list.
        if (show) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    private fun switchShow(showType: Int) {
        // Returns early when the panel is already showing, so repeated calls from the watcher and
        // callbacks cost nothing.
        if (curShowType == showType) {
            return
        }
        // Each branch shows one of recommendScrollView, inputtingRecyclerView and
        // searchResultScrollView, hides the other two, and then records the type.
        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // The history area is recomputed from the current records each time this panel is
                // entered.
                val records = searchRecordCfl.records
                if (records.size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Only the adapters of the visible panel are told about the resume; in the result panel
        // both the result and all-see adapters are.
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }

        }
    }

    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        // The dialog opened by any search trigger is closed here, whether or not results came
        // back.
        hideLoading()
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // With no results the message shows and the list is hidden, while the old rows stay in the
        // adapter.
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE

            val adapter = searchResultRecyclerView.adapter as? DramaSearchAdapter
            adapter?.setNewData(list)

            // The height covers all rows plus the dividers between them, because the list cannot
            // scroll itself. Example: with 3 items, rows of 303 px and dividers of 2 px, the
            // height is 3 × 303 + 2 × 2 = 913 px. A single item gets no divider, since max(0, 0)
            // is 0.
            val layoutParams = searchResultRecyclerView.layoutParams
            val dividerHeight = DimenUtils.getPx(R.dimen.gz_dp_0_5)
            val divideCount = RangeUtils.max(list.size - 1, 0)
            layoutParams.height =
                list.size * DimenUtils.getPx(R.dimen.gz_dp_101) + (dividerHeight * divideCount)
            searchResultRecyclerView.requestLayout()
        }
        // The switch is posted to the main thread, so it runs after this callback returns, with
        // the new data, visibility and height already set. It also runs for an empty list, which
        // then shows noResultTv.
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    override fun searchDramaTipCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        // Suggestions replace the whole list; the inputting panel is shown on a posted task after
        // the data is set.
        val adapter = inputtingRecyclerView.adapter as? DramaSearchAdapter
        adapter?.setNewData(list)
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    override fun searchRecordListCallback(list: MutableList<String>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
        // An empty list only toggles the empty view and leaves searchRecordCfl.records as they
        // were. A non-empty list replaces them, and addSearchRecord in the confirm handler then
        // builds on it.
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.records = list
        }
    }


}

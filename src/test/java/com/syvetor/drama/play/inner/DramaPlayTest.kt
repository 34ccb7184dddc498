package com.syvetor.drama.play.inner

import android.app.Activity
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.fastjson.JSON
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.DataCenterRequestDramaDetailListLambda
import com.syvetor.drama.datacenter.DataCenterRequestDramaDetailZpCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.DramaItem
import unnamed.ItemInfo2
import unnamed.KeyValueStore
import unnamed.StringDecoder
import unnamed.TaskDispatcher
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The own drama player: its drama arrives with its episodes and locks; the chosen episode plays, and when it ends the next one follows. */
@RunWith(RobolectricTestRunner::class)
class DramaPlayTest {

    private val urls = listOf("http://drama.test/1.mp4", "http://drama.test/2.mp4")

    @Before
    fun episodes() = urls.forEach {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(1000, 0))
    }

    /** The settings store is app-wide: forget it for the tests that follow. */
    @After
    fun forget() = KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2()

    private val events = mutableListOf<String>()
    private var pending: Runnable? = null

    /** The play view with the episodes, its events written down; [gated] episodes wait for their unlock. */
    private fun player(gated: Boolean): InnerDramaPlayView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = InnerDramaPlayView(activity)
        activity.setContentView(view)
        view.setControlCallBack(object : InnerDramaPlayView.ControlCallBack {
            override fun onVideoPaused(episode: Int) {}
            override fun onVideoStarted(episode: Int) { events.add("started $episode") }
            override fun onVideoCompleted(episode: Int) { events.add("completed $episode") }
            override fun onVideoPlaying(episode: Int) {}
            override fun onVideoError(episode: Int) { events.add("error $episode") }
            override fun hasEpisode(episode: Int) = gated
            override fun onEpisodeChanged(episode: Int) { events.add("episode $episode") }
            override fun prepareEpisode(episode: Int, onReady: Runnable?) {
                events.add("unlock $episode")
                pending = onReady
            }
        })
        view.setVideoList(urls.map { url -> ItemInfo2().apply { path = url } }, 1)
        return view
    }

    @Test
    fun theFirstEpisodePlaysAndTheNextFollowsWhenItEnds() {
        val view = player(gated = false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf("started 1"), events)
        assertEquals(1, view.episodeNumber)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(listOf("started 1", "completed 1", "episode 2", "started 2"), events)
        assertEquals(2, view.episodeNumber)
    }

    @Test
    fun anEpisodeThatAsksForItsUnlockPlaysOnlyOnceItIsReady() {
        player(gated = true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf("unlock 1"), events)

        pending!!.run()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf("unlock 1", "started 1"), events)
    }

    @Test
    fun aPausedEpisodeGoesOnWhereItPausedWhenPlayResumes() {
        val view = player(gated = false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        view.pausePlayback()
        val pausedAt = view.currentPosition
        assertTrue(pausedAt >= 300)

        view.playOrResume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(view.currentPosition >= pausedAt)
    }

    /** The own player's drama as the backend answers it: all its episodes, those past the unlocked index locked. */
    @Test
    fun theOwnPlayersDramaArrivesWithItsEpisodesAndLocks() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the episodes' addresses
        val answer = JSON.parseArray("""[
            {"gzZPDrama": {"dramaId": "z1", "dramaName": "Rain", "maxEpisodeNo": 3, "current": 1, "playUrl": "http://drama.test/z1.mp4"}, "indexUnlock": 1},
            {"gzZPDrama": {"dramaId": "z2", "dramaName": "Snow", "maxEpisodeNo": 2, "playUrl": "http://drama.test/z2.mp4"}}]""", DramaItem::class.java)
        val locks = { id: String ->
            // the player as its route hands it over (DRAMA_ID's extra is under a hidden key), held short of resumed,
            // where it would ask the backend (hidden address, README)
            val fragment = InnerDramaPlayFragment().apply { arguments = bundleOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to id) }
            Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
            // the backend's answer, handed to the data center's callbacks as requestDramaDetailZP hands it
            DataCenterRequestDramaDetailListLambda(listOf(fragment.dramaId), DataCenter.getInstance(),
                DataCenterRequestDramaDetailZpCallback { fragment.requestDramaDetailResult(it) })(answer)
            val built = CountDownLatch(1)
            TaskDispatcher.getInstance().post { built.countDown() }
            built.await(5, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            fragment.dramaItem?.episodes?.map { it.locked }
        }
        assertEquals(listOf(false, true, true), locks("z1"))
        assertEquals(listOf(true, true), locks("z2")) // no unlocked index: every episode locked
    }

    /** A drama answered with two episodes unlocked of three: its last unlocked episode is the second. */
    @Test
    fun theLastUnlockedEpisodeIsTheUnlockedIndex() {
        val answer = JSON.parseArray("""[{"gzZPDrama": {"dramaId": "z3", "dramaName": "Hail", "maxEpisodeNo": 3}, "indexUnlock": 2}]""", DramaItem::class.java)
        var drama: DramaItem? = null
        DataCenterRequestDramaDetailListLambda(listOf("z3"), DataCenter.getInstance()) { drama = it.firstOrNull() }(answer)
        val built = CountDownLatch(1)
        TaskDispatcher.getInstance().post { built.countDown() }
        built.await(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, drama!!.maxUnlockedIndex)
    }
}

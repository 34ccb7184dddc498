package com.syvetor.drama.play.inner

import android.app.Activity
import android.os.Looper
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
import unnamed.ItemInfo2
import unnamed.KeyValueStore
import java.time.Duration

/** Job 9, the own drama player: the chosen episode plays, and when it ends the next one follows. */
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
}

/*
 * Checks the KS play page reached through ARouter's "/Drama/KSDramaPlayFragment" route. One test
 * starts the KS SDK, hands a converted tube to DramaPlayActivity.openDramaWithCallback, then
 * attaches the page and expects a player child in fl_container. The other test passes
 * CONTINUE_ENTRANCE values on the route's postcard. The handed-over drama lives in DataCenter's
 * drama callback and tubeData, which forget clears so no later test inherits it.
 */
package com.syvetor.drama.play.ks

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.hh.pangle.loader.DramaKSLoader
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdConfig6
import unnamed.KsAdapter

@RunWith(RobolectricTestRunner::class)
class KSDramaPlayFragmentTest {

    /** The drama handed to the play screen is app-wide: forget it for the tests that follow. */
    @After
    fun forget() {
        DataCenter.getInstance().setDramaCallback(null)
        DataCenter.getInstance().tubeData = null
    }

    /** A drama tapped in the KS theatre (as DramaKSHomeFragment hands it on) is what the KS play page opens. */
    @Test
    fun tubeTappedInTheTheatreOpensInTheKsPlayPage() {
        KsAdapter().doLoad(RuntimeEnvironment.getApplication(), AdConfig6.builder().ksAppId("90000001").build()) // the KS SDK as its ad source starts it
        // The !! makes a null conversion fail the test immediately instead of later inside the
        // play page.
        val tube = DramaKSLoader.convertChannelData(KSTubeChannelData().apply { tubeId = 7; totalEpisodeCount = 3 })!!
        // the play screen's route is a hidden string: the navigation after the hand-over throws (README)
        runCatching { DramaPlayActivity.openDramaWithCallback(RuntimeEnvironment.getApplication(), tube) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The page comes from the route rather than a constructor, so it is built the way the app
        // builds it.
        val page = ARouter.getInstance().build("/Drama/KSDramaPlayFragment").navigation() as KSDramaPlayFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Runs the work the page posted while attaching, such as committing its child player,
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(page.childFragmentManager.findFragmentById(R.id.fl_container))
    }

    /** The KS player, got by its route, reads the continue entrance the play screen hands it (DramaPlayActivity.initDrama); none handed, none read. */
    @Test
    fun ksPlayerReadsWhatThePlayScreenHandsIt() {
        // The null round checks the no-extra case, where the page is expected to hold an empty
        // string.
        for (entrance in listOf("notification", "float window", null)) {
            val postcard = ARouter.getInstance().build("/Drama/KSDramaPlayFragment")
            // Only non-null entrances go on the postcard, so the null round sends no
            // CONTINUE_ENTRANCE extra at all.
            entrance?.let { postcard.withString(DramaPlayActivity.CONTINUE_ENTRANCE, it) }
            val page = postcard.navigation() as KSDramaPlayFragment
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            assertEquals(entrance ?: "", page.continueEntrance)
        }
    }
}

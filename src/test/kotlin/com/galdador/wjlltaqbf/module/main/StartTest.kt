/*
 * Tests of the launch flow and the main tabs. The splash shows an agreement dialog. One button
 * stores READ_AND_AGREE and opens MainActivity, the other closes the splash and opens nothing.
 * Once agreed, a later splash skips the dialog. Further tests check that exactly one tab fragment
 * is visible at a time, and which interstitial keys reach a stubbed AppService on tab switches and
 * on returning to the app.
 */
package com.galdador.wjlltaqbf.module.main

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import app.services.AppService
import app.services.SplashAdController
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.AppRobot.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.sp

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * setup() takes the activity through create, start and resume; idle() then runs posted work
     * such as showing the dialog.
     */
    private fun splash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }

    private fun agreementButton(which: Int) {
        // The cast fails the test if the newest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(which).performClick()
        idle()
    }

    @Test
    fun agreeingOpensHomeAndLaterStartsSkipTheDialog() {
        val first = splash()
        // In this app the negative button is the one that agrees: it must store READ_AND_AGREE,
        // finish the splash and start MainActivity.
        agreementButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(AppRobot.app.sp().getBoolean("READ_AND_AGREE", false))
        assertTrue(first.isFinishing)
        val main = AppRobot.follow<MainActivity>()
        assertTrue(main.supportFragmentManager.findFragmentByTag("首页")!!.isVisible)

        // Counting shown dialogs before and after a second splash proves that the second start
        // showed none.
        val dialogs = ShadowDialog.getShownDialogs().size
        splash()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(MainActivity::class.java.name, shadowOf(AppRobot.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun decliningClosesTheSplashAndOpensNothing() {
        val splash = splash()
        // The positive button declines: the splash finishes, nothing is stored and no activity is
        // started.
        agreementButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(splash.isFinishing)
        assertFalse(AppRobot.app.sp().getBoolean("READ_AND_AGREE", false))
        assertNull(shadowOf(AppRobot.app).nextStartedActivity)
    }

    @Test
    fun eachTabShowsItsPageAndHidesTheOthers() {
        val main = AppRobot.main()
        for (tab in listOf("工具", "我的", "云备份", "首页")) {
            main.click(tab)
            // Tags of the visible fragments; the list must be exactly the tapped tab's name.
            val shown = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag }
            assertEquals(listOf(tab), shown)
        }
    }

    @Test
    fun tabSwitchesAndReturnsShowInterstitialsThroughTheAdService() {
        val keys = mutableListOf<String>()
        AppRobot.agreed()
        // Delegation keeps every other service method of SplashAdController and only records the
        // keys passed to showInterstitialAd.
        AppRobot.app.appService = object : AppService by SplashAdController() {
            override fun showInterstitialAd(lifecycleOwner: LifecycleOwner, keyName: String) {
                keys += keyName
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.get().click("工具")
        // Leaving and returning through pause, stop, start and resume must add return_inter after
        // the two tab_inter keys from setup and the one tab tap.
        controller.pause().stop().start().resume()
        assertEquals(listOf("tab_inter", "tab_inter", "return_inter"), keys)
    }
}

/*
 * Drives, under Robolectric, a sign-in from the mine tab against a local sign-in stub server and
 * checks that the name label changes from its login prompt to the signed-in nickname. A second
 * UserInfoStore.load then checks that the stored user survives.
 */
package com.hftn.base.util

import android.os.Looper.getMainLooper
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.databinding.FragmentMineBinding
import com.galdador.wjlltaqbf.module.main.MineFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.SignInServer

@RunWith(RobolectricTestRunner::class)
class CloudSignInTest {

    @After
    fun close() = AppRobot.close()

    @Test
    fun signsInThroughWeChatAndKeepsTheUserAcrossStarts() {
        val server = SignInServer.start(0)
        try {
            UserInfoStore.load {}
            val mine = AppRobot.tab("我的") as MineFragment
            val name = (mine.binding as FragmentMineBinding).tvName
            assertEquals("点击登录", name.text.toString())
            // Advances the main looper by one second so queued main-thread work runs before the
            // click.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
            mine.requireActivity().click("登录")
            // Polls for at most five seconds, idling between checks; if the label still shows the
            // prompt, the next assertion fails.
            val end = System.currentTimeMillis() + 5000
            while (name.text.toString() == "点击登录" && System.currentTimeMillis() < end) {
                AppRobot.idle(); Thread.sleep(20)
            }
            assertEquals("微信用户", name.text.toString())
        } finally {
            server.stop()
            System.clearProperty(SignInServer.PROPERTY)
        }
        // The next start reads the stored user back.
        UserInfoStore.load {}
        val user = UserInfoStore.memberUserInfo().value!!
        assertEquals("微信用户", user.nickname)
        assertEquals("wx_", user.user_id!!.take(3))
    }
}

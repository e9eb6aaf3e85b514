/*
 * Robolectric tests that tap through the 我的 tab with AppRobot and check where each entry leads.
 * Account settings need a login, and logging out returns to guest mode. Feedback lands in
 * feedback.txt under the app's files dir, the about and privacy entries open their pages, and
 * buying a plan needs the agreement checked and ends unpaid. Each test starts from mine(), the
 * activity that hosts the tab, and reads the hosted page of the FragmentAttachActivity that the
 * tap started. The two view-tree extensions at the end find views by type.
 */
package com.galdador.wjlltaqbf.module.main

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.AppRobot.findViewByText
import com.galdador.wjlltaqbf.AppRobot.page
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.page.AccountSettingActivity
import com.hftn.base.page.BasePageFragment
import com.hftn.base.page.FeedbackActivity
import com.hftn.base.page.NamedPageFragment
import com.hftn.base.util.UserInfoStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineTest {

    private fun mine() = AppRobot.tab("我的").requireActivity()

    @Test
    fun accountSettingsNeedASignedInUser() {
        val main = mine()
        main.click("账号设置")
        assertEquals("请先登录再使用此功能", AppRobot.toast())

        // Advances the main looper clock by one second, so anything the first tap scheduled within
        // that time runs before the login tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.click("登录")
        assertTrue(UserInfoStore.isLoggedIn())
        // The nickname is read back from the store, so the test holds for whatever name a login
        // yields; the `!!` fail the test if login left no user info or no nickname.
        val name = UserInfoStore.userInfo.value!!.nickname!!
        main.findViewByText(name)
        main.click("账号设置")
        val settings = AppRobot.follow<FragmentAttachActivity>()
        assertTrue(settings.page() is AccountSettingActivity)
        settings.findViewByText("昵称：$name")
        settings.click("退出登录")
        assertTrue(UserInfoStore.isGuestMode())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun feedbackIsKeptOnTheDevice() {
        mine().click("意见反馈")
        val page = AppRobot.follow<FragmentAttachActivity>()
        assertTrue(page.page() is FeedbackActivity)
        page.click("提交")
        assertEquals("请输入反馈内容", AppRobot.toast())
        // The first EditText in depth-first order from the decor view, as allViews lists them.
        page.window.decorView.findViewsOf<EditText>().first().setText("很好用")
        page.click("提交")
        assertEquals("感谢您的反馈", AppRobot.toast())
        // The file must hold exactly the entered text followed by one newline.
        assertEquals("很好用\n", File(AppRobot.app.filesDir, "feedback.txt").readText())
    }

    @Test
    fun aboutAndPrivacyPagesOpen() {
        val main = mine()
        main.click("关于我们")
        val about = AppRobot.follow<FragmentAttachActivity>()
        assertTrue(about.page() is BasePageFragment)
        about.findViewByText("聊天记录备份")
        about.findViewByText("版本 1.0")
        // main is still the 我的 activity, so this entry is tapped there and not on the about page.
        main.click("隐私政策")
        assertTrue(AppRobot.follow<FragmentAttachActivity>().page() is NamedPageFragment)
    }

    @Test
    fun buyingVipNeedsTheAgreementAndStaysUnpaid() {
        mine().click("开通会员")
        val page = AppRobot.follow<FragmentAttachActivity>()
        val buy = page.page() as BuyVipActivity
        val goods = buy.binding.root.findViewsOf<RecyclerView>().first()
        assertEquals(3, goods.adapter!!.itemCount)
        // Scrolling and idling lay out position 1; without that, findViewHolderForAdapterPosition
        // can return null and the `!!` would fail.
        goods.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        goods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppRobot.idle()
        // Position 1 of the three goods must be the one whose group_name is 年度会员.
        assertEquals("年度会员", buy.viewModel.selectedItem.value!!.group_name)

        // Paying before the agreement is ticked only shows a toast; after ticking and choosing the
        // method, paying still ends with 支付未完成 and the status text stays 未开通会员.
        page.click("立即支付")
        assertEquals("请先阅读并同意会员服务协议", AppRobot.toast())
        page.click("同意会员服务协议")
        page.click("支付宝支付")
        page.click("立即支付")
        assertEquals("支付未完成", AppRobot.toast())
        assertEquals("未开通会员", buy.checkVip.text.toString())

        buy.binding.buyBack.performClick()
        assertTrue(page.isFinishing)
    }

    /**
     * reified T lets filterIsInstance keep only views of that type, in the pre-order that allViews
     * gives.
     */
    private inline fun <reified T> android.view.View.findViewsOf(): List<T> = allViews().filterIsInstance<T>()

    /**
     * Pre-order walk: the view first, then each child's subtree in child order; a view that is not
     * a ViewGroup yields just itself.
     */
    private fun android.view.View.allViews(): List<android.view.View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())
}

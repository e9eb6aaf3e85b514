/*
 * Tests of the translate tool against a local TranslateServer. The server is started on a free
 * port before each test, and the translate.baseUrl system property points at it. The test opens
 * the tool from the 工具 tab, fills the input, taps 翻译 and polls for the result. Also covered: the
 * direction switch, the copy and clear buttons of each field, and the toast for empty input. The
 * input and result are reached as children 0 and 2 of the page root. Copy and clear buttons are
 * picked by content description, index 0 for the input and index 1 for the result.
 */
package com.galdador.wjlltaqbf.module.tools.translate

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.AppRobot.idle
import com.galdador.wjlltaqbf.AppRobot.page
import com.hftn.base.base.FragmentAttachActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TranslateServer

@RunWith(RobolectricTestRunner::class)
class TranslateTest {

    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, read back from server.address.
        server = TranslateServer.start(0)
        System.setProperty("translate.baseUrl", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() = server.stop(0)

    /** 工具 → tile 5 (the icon described 翻译). */
    private fun open(): FragmentAttachActivity {
        val tools = AppRobot.tab("工具")
        // The first view in the tools tab whose content description matches 翻译.
        tools.requireView().byDescription("翻译")[0].performClick()
        return AppRobot.follow()
    }

    private fun View.byDescription(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }

    private fun FragmentAttachActivity.input() = (page().requireView() as android.view.ViewGroup).getChildAt(0) as EditText

    private fun FragmentAttachActivity.result(): TextView =
        (page().requireView() as android.view.ViewGroup).getChildAt(2) as TextView

    /**
     * Polls up to 10 s until the result is non-empty and returns whatever is there, possibly
     * empty, so the caller's assertEquals reports a timeout.
     */
    private fun FragmentAttachActivity.awaitResult(): String {
        val end = System.currentTimeMillis() + 10_000
        while (result().text.isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        return result().text.toString()
    }

    @Test
    fun translatesTheInputAndTheSwitchSendsTheOtherPair() {
        val page = open()
        page.input().setText("你好")
        page.click("翻译")
        assertEquals("Hello", page.awaitResult())

        page.click("中英切换")
        page.input().setText("Thank you")
        // Clearing the old result first makes awaitResult wait for the new reply instead of
        // returning the previous text.
        page.page().requireView().byDescription("清空")[1].performClick()
        page.click("翻译")
        assertEquals("谢谢", page.awaitResult())

        page.input().setText("The weather is nice today")
        page.page().requireView().byDescription("清空")[1].performClick()
        page.click("翻译")
        assertEquals("The weather 是 nice today", page.awaitResult())
    }

    @Test
    fun copyAndClearButtonsActOnTheirField() {
        val page = open()
        page.input().setText("你好")
        page.click("翻译")
        page.awaitResult()
        val root = page.page().requireView()
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Index 1 copies the result and index 0 the input.
        root.byDescription("复制")[1].performClick()
        assertEquals("Hello", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("已复制", AppRobot.toast())
        root.byDescription("复制")[0].performClick()
        assertEquals("你好", clipboard.primaryClip!!.getItemAt(0).text)

        // Clearing the result leaves the input as it was.
        root.byDescription("清空")[1].performClick(); idle()
        assertEquals("", page.result().text.toString())
        assertEquals("你好", page.input().text.toString())
        root.byDescription("清空")[0].performClick(); idle()
        assertEquals("", page.input().text.toString())
    }

    @Test
    fun emptyInputAsksForText() {
        val page = open()
        page.click("翻译")
        assertEquals("请输入文本", AppRobot.toast())
    }
}

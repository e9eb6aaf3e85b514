/*
 * Tests of the password book page, opened from 我的 → 密码本. An entry is added through the create
 * sheet, its password is shown masked and revealed on tap, and the row is swiped and deleted.
 * Empty fields are reported one at a time in form order, and the keyboard's done action saves like
 * the button. Rows are read from the page's view model through rows(). Results that are not ready
 * after one idle are awaited with until(). The sheet is found by its tag in the fragment's child
 * manager.
 */
package com.galdador.wjlltaqbf.module.pwdbook

import android.os.Looper.getMainLooper
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.AppRobot.findViewByText
import com.galdador.wjlltaqbf.AppRobot.idle
import com.galdador.wjlltaqbf.AppRobot.page
import com.galdador.wjlltaqbf.databinding.DialogPasswordCreateBinding
import com.galdador.wjlltaqbf.databinding.ItemPasswordBookBinding
import com.hftn.base.base.FragmentAttachActivity
import entity.PasswordEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PasswordBookTest {

    /**
     * Polls ok() up to 5 s of real time, running the main looper and sleeping 20 ms between tries,
     * and fails with "timed out" when time runs out.
     */
    private fun until(ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!ok()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(); Thread.sleep(20)
        }
    }

    /** 我的 → 密码本, as the user opens it. */
    private fun open(): PasswordBookFragment {
        AppRobot.tab("我的").requireActivity().click("密码本")
        return AppRobot.follow<FragmentAttachActivity>().page() as PasswordBookFragment
    }

    private fun PasswordBookFragment.tap(v: View) {
        // Moves the looper clock 600 ms ahead before each click, so consecutive taps are at least
        // that far apart on the looper clock.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick(); idle()
    }

    /**
     * Null when no sheet with that tag is in the child fragment manager.
     */
    private fun PasswordBookFragment.sheet() =
        childFragmentManager.findFragmentByTag("DialogPasswordCreateBinding") as DialogFragment?

    private fun PasswordBookFragment.form(name: String, account: String, pwd: String): DialogPasswordCreateBinding {
        // The binding comes from the sheet's root view; the `!!` fail the test if the sheet is not
        // shown.
        val form = DataBindingUtil.getBinding<DialogPasswordCreateBinding>(sheet()!!.requireView())!!
        form.editTextName.setText(name); form.editTextAccount.setText(account); form.editTextPwd.setText(pwd)
        return form
    }

    /**
     * An empty list while items has not been loaded yet.
     */
    private fun PasswordBookFragment.rows() = viewModel.items.value.orEmpty()

    @Test
    fun addShowMaskedRevealAndDeleteAnEntry() {
        val page = open()
        // Wait for the first load before checking that the parent of add2 is shown for an empty
        // book.
        until { page.viewModel.items.value != null }
        assertEquals(View.VISIBLE, (page.binding.add2.parent as View).visibility)
        page.tap(page.binding.add2)
        val form = page.form("QQ", "123", "abc")
        page.tap(form.save)
        until { page.rows().isNotEmpty() }
        // The row's id is copied from the stored row, so only name, account and password are
        // compared.
        assertEquals(listOf(PasswordEntry(page.rows()[0].id, "QQ", "123", "abc")), page.rows())
        assertEquals("添加密码成功", AppRobot.toast())
        // After saving, the sheet is either gone from the manager or no longer added.
        assertTrue(page.sheet() == null || !page.sheet()!!.isAdded)

        val list = page.binding.recyclerView
        val item = DataBindingUtil.getBinding<ItemPasswordBookBinding>(list.getChildAt(0))!!
        listOf("QQ", "123").forEach { assertNotNull(item.root.findViewByText(it)) }
        assertTrue(item.itemPwd.transformationMethod is PasswordTransformationMethod)
        // Tapping the password field drops the password transformation and shows the plain text.
        page.tap(item.itemPwd)
        assertFalse(item.itemPwd.transformationMethod is PasswordTransformationMethod)
        assertEquals("abc", item.itemPwd.text.toString())

        // The second add button opens the sheet again; it must be added while the swipe below
        // runs.
        page.tap(page.binding.add)
        assertTrue(page.sheet()!!.isAdded)
        // a swipe to the left slides the row off the delete button
        val swipe = item.root as ViewGroup
        // Down at x=300, then moves to 250 and 10: a 290-pixel drag to the left.
        for ((action, x) in listOf(ACTION_DOWN to 300f, ACTION_MOVE to 250f, ACTION_MOVE to 10f))
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 5f, 0))
        // Child 1 of the row must end with its left edge at minus the delete button's width, so
        // the row slides exactly that far; a positive width keeps this from passing trivially at
        // zero.
        assertEquals(-item.itemDelete.width, swipe.getChildAt(1).left)
        assertTrue(item.itemDelete.width > 0)
        page.tap(item.itemDelete)
        until { page.rows().isEmpty() }
    }

    @Test
    fun emptyFieldsAreNamedInOrderAndTheKeyboardActionSaves() {
        val page = open()
        page.tap(page.binding.add2)
        // One binding is fetched with all fields blank; the loop refills the same views through
        // form().
        val form = page.form("", "", "")
        // Blank name reports the name; a name without an account reports the account; both without
        // a password report the password. So the first empty field in form order wins.
        for ((name, account, message) in listOf(Triple("", "", "请输入名称"), Triple("QQ", "", "请输入账号"), Triple("QQ", "123", "请输入密码"))) {
            page.form(name, account, "")
            page.tap(form.save)
            assertEquals(message, AppRobot.toast())
        }
        // Real time plus an idle let any pending save finish before asserting that nothing was
        // added and the sheet is still up.
        Thread.sleep(300); idle()
        assertTrue(page.rows().isEmpty())
        assertTrue(page.sheet()!!.isAdded)

        page.form("QQ", "123", "abc")
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))
        // IME_ACTION_DONE on the password field saves the entry just as the save button does.
        form.editTextPwd.onEditorAction(EditorInfo.IME_ACTION_DONE); idle()
        until { page.rows().size == 1 }
        assertEquals("添加密码成功", AppRobot.toast())
    }
}

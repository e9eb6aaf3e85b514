/*
 * Hosts the bottom tab bar by turning each MainTabConfig in tabs into an equally wide RadioButton.
 * Checking a button switches the fragment shown in attach_layout, creating it the first time and
 * only hiding it afterwards. Only the visible fragment may reach RESUMED, and the others are
 * capped at STARTED. An interstitial is requested on every tab switch and on each return after the
 * activity has been stopped.
 */
package com.galdador.wjlltaqbf.module.main

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import com.google.android.gms.internal.mlkit_vision_common.CurrentApp
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.hftn.base.base.BaseApplication
import com.hftn.base.base.BaseVmActivity
import com.hftn.base.util.UserInfoStore
import com.galdador.storage.module.space.SpaceFragment
import com.galdador.wjlltaqbf.module.HomeFragment
import com.galdador.wjlltaqbf.module.tools.ToolsFragment
import com.galdador.wjlltaqbf.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import app.resource.DrawableIds
import app.resource.ResourceIds
import splitties.views.dsl.core.view

@AndroidEntryPoint
class MainActivity: BaseVmActivity<ActivityMainBinding>(), RadioGroup.OnCheckedChangeListener {

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * This is set in onStop and never cleared, so every onStart after the first stop shows the
     * return interstitial.
     */
    private var wasStopped = false

    /**
     * List order is button order. The cloud tab is inserted second only when isCloudEnabled is
     * true at construction, so index DEFAULT_TAB 0 is always the home tab. Each tab's text also
     * serves as its fragment tag, so texts must be unique.
     */
    private val tabs = ArrayList<MainTabConfig>().apply {
        add(
            MainTabConfig(
                "首页",
                DrawableIds.main_tab_1,
                ::HomeFragment,
                DrawableIds.main_tab_1_checked
            )
        )
        if (UserInfoStore.isCloudEnabled) {
            add(
                MainTabConfig(
                    "云备份",
                    DrawableIds.main_tab_4,
                    ::SpaceFragment,
                    DrawableIds.main_tab_4_checked
                )
            )
        }
        add(
            MainTabConfig(
                "工具",
                DrawableIds.main_tab_2,
                ::ToolsFragment,
                DrawableIds.main_tab_2_checked
            )
        )
        add(
            MainTabConfig(
                "我的",
                DrawableIds.main_tab_3,
                ::MineFragment,
                DrawableIds.main_tab_3_checked
            )
        )
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The tag is set to the MainTabConfig in onCreate; any other tag ends the switch.
        val tab = group.findViewById<RadioButton>(checkedId).tag as? MainTabConfig ?: return
        val text = tab.text
        val onChecked = tab.onChecked
        // Reuses the fragment already added under this tab's text; the factory runs only on the
        // first visit to the tab.
        val target = supportFragmentManager.findFragmentByTag(text) ?: onChecked()
        val attachLayout = ResourceIds.attach_layout
        // Passing true commits with state loss allowed, so a switch after onSaveInstanceState does
        // not throw, but it may be lost on restore.
        supportFragmentManager.commit(true) {
            // If the target was added earlier, it is in this list too; it is hidden here and shown
            // again below within the same transaction.
            supportFragmentManager.fragments.forEach {
                // 隐藏所有的 Fragment
                hide(it)
                // 将非当前展示的 Fragment 的生命周期限制为 STARTED
                if (it != target) {
                    setMaxLifecycle(it, Lifecycle.State.STARTED)
                }
            }
            // 如果 target 已被添加就显示该 Fragment
            if (target.isAdded) {
                show(target)
            } else {
                add(attachLayout, target, text)
            }
            // 让当前的页面 resume
            setMaxLifecycle(target, Lifecycle.State.RESUMED)
        }
        val temp = BaseApplication.mapping
        // This also runs for the default tab, because the listener is registered before the
        // default button is checked.
        CurrentApp.get().adManager.showInterstitial(this, "tab_inter")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        StatusBars.transparent(this)
        StatusBars.darkIcons(this)

        tabs.forEach {
            val radio = view<RadioButton> {
                text = it.text
                setCompoundDrawablesWithIntrinsicBounds(null, it.stateDrawable, null, null)
                setTextColor(it.textColors)
                tag = it
                buttonDrawable = null
                setBackgroundResource(0)
                gravity = Gravity.CENTER
            }
            // A width of 0 with weight 1 gives every tab the same share of the bar, for example a
            // quarter each with four tabs.
            binding.radioGroup.addView(
                radio,
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1F)
            )
        }
        // The listener must be set before checking the default tab, or the first fragment would
        // never be added.
        binding.radioGroup.setOnCheckedChangeListener(this)
        val radio = binding.radioGroup[DEFAULT_TAB] as RadioButton
        radio.isChecked = true
    }

    override fun onStart() {
        super.onStart()
        // On the first onStart the flag is still false, so no return ad is shown at launch.
        if (wasStopped) {
            val temp = BaseApplication.mapping
            CurrentApp.get().adManager.showInterstitial(this, "return_inter")
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }
}

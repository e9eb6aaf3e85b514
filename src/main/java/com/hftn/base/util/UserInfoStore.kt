package com.hftn.base.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.storage.delete
import app.storage.load
import app.storage.save
import com.galdador.wjlltaqbf.App
import com.google.android.gms.internal.mlkit_vision_common.CurrentApp
import com.hftn.base.base.ActionHandler
import com.hftn.commonbase.bean.MemberUserInfo
import com.pelnonia.netdisk.startup.NetDiskInitializer

/**
 * The signed-in member. The user is kept across starts through ObjectStore; signing in goes
 * through the app's login plugins, in order.
 */
object UserInfoStore {

    private val liveUser = MutableLiveData<MemberUserInfo?>()

    /** Loads the stored user the first time it is read. */
    @JvmStatic
    val userInfoLazy: LiveData<MemberUserInfo?> by lazy {
        load {}
        liveUser
    }

    @get:JvmName("userInfoLiveData")
    @JvmStatic
    val userInfo: LiveData<MemberUserInfo?>
        get() = userInfoLazy

    /** Whether the cloud space (its tab and uploads) is offered at all. */
    @JvmStatic
    var isCloudEnabled: Boolean = true

    @JvmStatic
    fun getUserInfo(): LiveData<MemberUserInfo?> = userInfo

    @JvmStatic
    fun memberUserInfo(): LiveData<MemberUserInfo?> = userInfo

    /** Whether a member is signed in. */
    @JvmStatic
    fun isLoaded() = isLogin()

    /**
     * Reads the stored user. With none stored and a page to sign in from, signs in as 登录 does;
     * the callback runs once that is settled.
     */
    @JvmStatic
    @JvmOverloads
    fun load(fragment: Fragment? = null, callback: () -> Any?) {
        liveUser.value = MemberUserInfo::class.java.load() as MemberUserInfo?
        if (liveUser.value == null && fragment != null) {
            dispatch(ActionHandler.MemberAction.LoginAction(fragment), callback)
        } else {
            callback()
        }
    }

    @JvmStatic
    fun isLogin() = userInfo.value != null

    @JvmStatic
    fun isLoggedIn() = isLogin()

    @JvmStatic
    fun isGuestMode() = !isLogin()

    /**
     * Files go to the cloud only for a signed-in member, and only where cloud storage is set up
     * (its endpoint setting); otherwise they stay in the member's folder on the device.
     */
    @JvmStatic
    fun useCloudStorage() = isCloudEnabled && isLogin() && NetDiskInitializer.endpoint() != null

    @JvmStatic
    @JvmOverloads
    fun dispatch(action: ActionHandler.MemberAction, callback: () -> Any? = {}) {
        when (action) {
            is ActionHandler.MemberAction.LoginAction -> {
                val app = CurrentApp.get() as App
                val plugins = listOf(app.firstLoginPlugin, app.secondLoginPlugin)
                    .filter { it.isPresent }.map { it.get() }
                login(action, plugins, 0, callback)
            }
            ActionHandler.MemberAction.LogoutAction -> {
                MemberUserInfo::class.java.delete()
                liveUser.value = null
            }
        }
    }

    private fun login(action: ActionHandler.MemberAction.LoginAction, plugins: List<com.hftn.commonbase.plugin.login.LoginPlugin>, index: Int, callback: () -> Any?) {
        val plugin = plugins.getOrNull(index) ?: run { callback(); return }
        plugin.login(action.fragment) { user ->
            if (user == null) {
                login(action, plugins, index + 1, callback)
            } else {
                MemberUserInfo::class.java.save(user)
                liveUser.value = user
                callback()
            }
        }
    }
}

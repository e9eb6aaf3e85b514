package com.hftn.base.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.storage.delete
import app.storage.load
import app.storage.save
import com.galdador.wjlltaqbf.App
import com.google.android.gms.internal.mlkit_vision_common.k0_2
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

    private var loaded = false

    @JvmStatic
    fun getUserInfo(): LiveData<MemberUserInfo?> = userInfo

    @JvmStatic
    fun memberUserInfo(): LiveData<MemberUserInfo?> = userInfo

    @JvmStatic
    fun isLoaded() = loaded

    /** Reads the stored user, then runs the callback. */
    @JvmStatic
    fun load(callback: () -> Any?) {
        liveUser.value = MemberUserInfo::class.java.load() as MemberUserInfo?
        loaded = true
        callback()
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
    fun dispatch(action: ActionHandler.MemberAction) {
        when (action) {
            is ActionHandler.MemberAction.LoginAction -> {
                val app = k0_2.a() as App
                val plugins = listOf(app.firstLoginPlugin, app.secondLoginPlugin)
                    .filter { it.isPresent }.map { it.get() }
                login(action, plugins, 0)
            }
            ActionHandler.MemberAction.LogoutAction -> {
                MemberUserInfo::class.java.delete()
                liveUser.value = null
            }
        }
    }

    private fun login(action: ActionHandler.MemberAction.LoginAction, plugins: List<com.hftn.commonbase.plugin.login.LoginPlugin>, index: Int) {
        val plugin = plugins.getOrNull(index) ?: return
        plugin.login(action.fragment) { user ->
            if (user == null) {
                login(action, plugins, index + 1)
            } else {
                MemberUserInfo::class.java.save(user)
                loaded = true
                liveUser.value = user
            }
        }
    }
}

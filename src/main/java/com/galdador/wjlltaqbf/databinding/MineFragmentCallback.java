/*
 * On click, starts loading user information for the MineFragment unless it is already loaded.
 */
package com.galdador.wjlltaqbf.databinding;

import com.hftn.base.util.RefreshCallback;
import com.hftn.base.util.UserInfoStore;
import com.galdador.wjlltaqbf.module.main.MineFragment;

import callback.ActionCallback;

public final class MineFragmentCallback implements ActionCallback {
    public MineFragment fragment;

    @Override
    public final void onClick() {
        // fragment must be assigned before onClick, since this call throws NullPointerException
        // when it is null.
        this.fragment.getClass();
        if (!UserInfoStore.isLoaded()) {
            UserInfoStore.load(this.fragment, new RefreshCallback(11));
        }
    }
}

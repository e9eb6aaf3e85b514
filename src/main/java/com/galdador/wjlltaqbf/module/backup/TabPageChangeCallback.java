package com.galdador.wjlltaqbf.module.backup;

import androidx.viewpager2.widget.ViewPager2;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final MyBackupFragment fragment;

    public TabPageChangeCallback(MyBackupFragment myBackupFragment) {
        this.fragment = myBackupFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Keeps the view model's position in step with the page the user lands on.
        this.fragment.getVm().getPosition().setValue(position);
    }
}

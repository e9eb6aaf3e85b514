/*
 * Feeds a ViewPager2 with one MyBackupDetailFragment per entry of a list of Kotlin pairs, handing
 * each new page the pair's first element as its "position" argument.
 */
package com.galdador.wjlltaqbf.module.backup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class BackupPagerAdapter extends FragmentStateAdapter {

    public final List items;

    public BackupPagerAdapter(MyBackupFragment fragment, List list) {
        super(fragment);
        this.items = list;
    }

    @Override
    public final Fragment createFragment(int position) {
        Pair pair = (Pair) this.items.get(position);
        Fragment fragment = new MyBackupDetailFragment();
        // The value comes from the pair, not the adapter position: for items [(4, x)], page 0 gets
        // position 4.
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("position", ((Number) pair.getFirst()).intValue())));
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}

/*
 * Builds the object chosen by kind on demand: the hosting activity for 0, or a list adapter for
 * any other kind. Each adapter is wired to its own recycler view, to the shared selection state in
 * viewModel2 and to a click listener. Because it implements () -> T, it can back a lazy property.
 * The cast to T is unchecked, so the caller's declared type must fit the kind.
 */
package com.galdador.wjlltaqbf.module.backup

import androidx.fragment.app.FragmentActivity

internal class DetailFactory<out T>(
    private val fragment: MyBackupDetailFragment,
    private val kind: Int,
) : () -> T {

    override fun invoke(): T {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> fragment.requireActivity() as T
            1 -> (PhotoBackupAdapter()
                .apply {
                    recyclerView = fragment.binding.recycler1
                    states = fragment.viewModel2.selectData
                    // Listener codes differ from kinds: kind 1 gets 2, kind 2 gets 3 and kind 3
                    // gets 1.
                    this.itemClickListener = BackupItemClickListener(fragment, 2)
                } as T)

            2 -> (BackupVideoAdapter()
                .apply {
                    recyclerView = fragment.binding.recycler2
                    states = fragment.viewModel2.selectData
                    this.itemClickListener = BackupItemClickListener(fragment, 3)
                } as T)

            3 -> (MusicBackupAdapter(fragment)
                .apply {
                    recyclerView = fragment.binding.recycler3
                    states = fragment.viewModel2.selectData
                    this.itemClickListener = BackupItemClickListener(fragment, 1)
                } as T)

            else -> (PhotoFileAdapter()
                .apply {
                    // Any kind outside 0 to 3 falls through to this adapter, which gets listener
                    // code 0.
                    recyclerView = fragment.binding.recycler4
                    states = fragment.viewModel2.selectData
                    this.itemClickListener = BackupItemClickListener(fragment, 0)
                } as T)
        }
    }
}

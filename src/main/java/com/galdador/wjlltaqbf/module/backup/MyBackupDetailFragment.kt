package com.galdador.wjlltaqbf.module.backup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.hftn.base.base.BaseListAdapter
import com.galdador.wjlltaqbf.databinding.FragmentMyBackupDetailBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * One tab of my backups (its "position" argument: 0 图片, 1 视频, 2 音频, 3 消息); the lists and
 * the selection belong to the hosting activity, shared with [MyBackupFragment].
 */
@AndroidEntryPoint
class MyBackupDetailFragment : Hilt_MyBackupDetailFragment<FragmentMyBackupDetailBinding>() {

    val vm: PositionViewModel by viewModels()
    val viewModel2: BackupViewModel by viewModels(DetailFactory(this, 0))

    // 消息文字缓存：图片路径 -> 同目录 text.txt 的内容
    val textCache = HashMap<String, String>()

    @JvmField
    val adapter1 = lazy(DetailFactory<BaseListAdapter>(this, 1))
    @JvmField
    val adapter2 = lazy(DetailFactory<BaseListAdapter>(this, 2))
    @JvmField
    val adapter3 = lazy(DetailFactory<BaseListAdapter>(this, 3))
    @JvmField
    val adapter4 = lazy(DetailFactory<BaseListAdapter>(this, 4))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.vm = vm
        binding.viewModel = viewModel2
    }
}

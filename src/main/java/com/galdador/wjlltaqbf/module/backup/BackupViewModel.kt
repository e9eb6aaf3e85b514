/*
 * Holds the backup screen's state: the tab position, the selection and the edit flag survive
 * process death through SavedStateHandle, while the four media lists are plain LiveData. Loading
 * starts in init on the IO dispatcher, so observers first see empty lists and get data only once
 * each job posts. The file scanners read the app's own external files directories.
 */
package com.galdador.wjlltaqbf.module.backup

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.hftn.base.base.IndexedFunction
import com.galdador.wjlltaqbf.data.bean.FileBackup
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackupViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // 当前选择的标签索引
    val position = savedStateHandle.getLiveData("position", 0)

    // 标签列表
    val mediaTypes = mutableListOf(
        0 to "图片",
        1 to "视频",
        2 to "音频",
        3 to "消息"
    )

    // 各类选中项
    val selectList = savedStateHandle.getLiveData("selectList", emptyList<FileBackup>())

    // 各类媒体文件列表
    val imageItems = MutableLiveData<List<FileBackup>>(emptyList())
    val videoItems = MutableLiveData<List<FileBackup>>(emptyList())
    val audioItems = MutableLiveData<List<FileBackup>>(emptyList())
    val messageItems = MutableLiveData<List<FileBackup>>(emptyList())

    // 最近文件列表
    val recentFiles = MutableLiveData<List<Any>>(emptyList())

    // 编辑模式
    val editMode = savedStateHandle.getLiveData("edit", false)
    // 整数键到 LiveData 的映射
    val selectData = mapOf(2 to editMode, 19 to selectList, 7 to selectList, 6 to selectList)

    init {
        // 初始化
        position.switchMap(IndexedFunction(4, this) as (Int) -> LiveData<List<FileBackup>>?)

        // 主动加载各类媒体
        viewModelScope.launch(Dispatchers.IO) { PicturesLoader(this@BackupViewModel) }
        viewModelScope.launch(Dispatchers.IO) { VideoLoader(this@BackupViewModel) }
        viewModelScope.launch(Dispatchers.IO) { MusicLoader(this@BackupViewModel) }
        // postValue is required here because setValue from a background thread throws.
        viewModelScope.launch(Dispatchers.IO) { messageItems.postValue(loadMessageBackups()) }
    }

    // listFilesWithExtensions：工具方法
    fun listFilesWithExtensions(dirName: String, allowExt: Set<String>): List<FileBackup> {
        // 1️⃣ 获取目录
        val dir = application.getExternalFilesDir(dirName) ?: return emptyList()
        if (!dir.exists() || !dir.isDirectory) return emptyList()
        // 2️⃣ 列文件 → 过滤 → 排序 → 封装
        return dir.listFiles().orEmpty()
            .asSequence()                      // 惰性处理
            .filter { it.isFile }             // 只要文件
            .filter { it.extension.lowercase() in allowExt } // 扩展名过滤
            .sortedByDescending { it.lastModified() }        // 最近修改优先
            .map { FileBackup(path = it.absolutePath) }      // 封装 → FileBackup
            .toList()                         // ✅ 一次性收口
    }

    // 读取消息备份
    fun loadMessageBackups(): List<FileBackup> {
        // 1️⃣ 获取外部目录
        val baseDir = application.getExternalFilesDir("Message") ?: return emptyList()
        if (!baseDir.exists() || !baseDir.isDirectory) return emptyList()
        // 2️⃣ 遍历 → 过滤 → 排序
        return baseDir.listFiles().orEmpty()
            .asSequence()
            .filter { it.isDirectory }                      // 只要 msg_ 目录
            .filter { it.name.startsWith("msg_") }        // 文件名前缀
            .mapNotNull { dir ->                            // 找到 image.jpg
                File(dir, "image.jpg").takeIf { it.exists() && it.isFile }
            }
            .sortedByDescending { file ->                   // 按修改时间倒序
                file.lastModified()
            }
            .map { file ->                                  // 封装 → FileBackup
                FileBackup(path = file.absolutePath)
            }
            .toList()
    }

}

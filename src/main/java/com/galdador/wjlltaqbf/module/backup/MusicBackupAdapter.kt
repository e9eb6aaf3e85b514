/*
 * Binds each audio row to a display name and a line showing duration and date, all worked out from
 * the item's path during the bind. Each of the three local helpers accepts either a plain file
 * path or a URI with a scheme. Each returns a default instead of throwing, so a bad path still
 * renders a row.
 */
package com.galdador.wjlltaqbf.module.backup

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.TextView
import app.resource.LayoutIds
import app.resource.ResourceIds
import com.hftn.base.base.BaseListAdapter
import com.hftn.base.util.BaseViewHolder
import com.galdador.wjlltaqbf.data.bean.FileBackup
import java.io.File
import java.util.Date

/**
 * 包名: com.galdador.wjlltaqbf.module.backup.MusicBackupAdapter
 * 说明: 音频列表适配器，展示名称与时长/日期
 */
internal class MusicBackupAdapter(private val fragment: MyBackupDetailFragment) : BaseListAdapter() {
    override fun getLayoutId(): Int = LayoutIds.item_music

    /** 项: 绑定名称、时长与日期 */
    override fun onItemBindView(holder: BaseViewHolder, position: Int) {
        super.onItemBindView(holder, position)
        val fileBackup = getItem(position) as FileBackup
        val tvName = holder.itemView.findViewById<TextView>(ResourceIds.music_name)
        val tvMessage = holder.itemView.findViewById<TextView>(ResourceIds.music_message)

        fun extractDisplayName(path: String): String {
            val raw = try {
                val u = Uri.parse(path)
                // For /sdcard/a.mp3 this yields a.mp3; for a MediaStore URI ending in /42 it
                // yields 42.
                val tail = u.lastPathSegment?.substringAfterLast('/')
                if (tail.isNullOrBlank()) File(path).name else tail
            } catch (_: Throwable) {
                File(path).name
            }
            // If both attempts give a blank name, the whole path is shown.
            return if (raw.isNullOrBlank()) path else raw
        }

        fun getAudioDuration(path: String): String {
            val retriever = MediaMetadataRetriever()
            return try {
                val uri = Uri.parse(path)
                // No scheme means a file path; otherwise the fragment's context resolves the URI,
                // and requireContext throws on a detached fragment, which ends in 00:00.
                if (uri.scheme.isNullOrEmpty()) retriever.setDataSource(path) else retriever.setDataSource(
                    fragment.requireContext(),
                    uri
                )
                val dur = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L
                // The duration is in milliseconds: 125000 becomes 125 s and prints 02:05, and
                // minutes are not wrapped, so 3725 s prints 62:05.
                val totalSeconds = (dur / 1000L).coerceAtLeast(0L)
                val m = totalSeconds / 60L
                val s = totalSeconds % 60L
                String.format(java.util.Locale.getDefault(), "%02d:%02d", m, s)
            } catch (_: Throwable) {
                "00:00"
            } finally {
                // The retriever is released on every path, and a failure while releasing is
                // ignored.
                try {
                    retriever.release()
                } catch (_: Throwable) {
                }
            }
        }

        fun getDateAdded(path: String): String {
            val fmt = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
            return try {
                val uri = Uri.parse(path)
                // File paths use lastModified in milliseconds, while URIs read DATE_ADDED in
                // seconds and multiply by 1000. A zero result, from a missing file or an empty
                // cursor, shows today's date.
                val ts = if (uri.scheme.isNullOrEmpty()) {
                    File(path).lastModified()
                } else {
                    val proj = arrayOf(android.provider.MediaStore.Audio.Media.DATE_ADDED)
                    fragment.requireContext().contentResolver.query(uri, proj, null, null, null)
                        ?.use { c ->
                            val idx = c.getColumnIndex(android.provider.MediaStore.Audio.Media.DATE_ADDED)
                            if (idx >= 0 && c.moveToFirst()) c.getLong(idx) * 1000L else 0L
                        } ?: 0L
                }
                fmt.format(if (ts > 0L) Date(ts) else Date())
            } catch (_: Throwable) {
                fmt.format(Date())
            }
        }

        tvName.text = extractDisplayName(fileBackup.path)
        tvMessage.text = "${getAudioDuration(fileBackup.path)}    ${getDateAdded(fileBackup.path)}"
    }
}

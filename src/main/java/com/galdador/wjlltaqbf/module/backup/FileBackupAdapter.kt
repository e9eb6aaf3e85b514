/*
 * Binds FileBackup items into rows whose layout and binding depend on the fragment view model's
 * type. Type 1 uses the photo layout and binds nothing here beyond the base adapter. Type 2 loads
 * the item path into the video image with Glide. Any other type gets the music layout, but only
 * type 3 fills its name and its duration-and-date line.
 */
package com.galdador.wjlltaqbf.module.backup

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import app.resource.LayoutIds
import app.resource.ResourceIds
import com.bumptech.glide.Glide
import com.hftn.base.base.BaseListAdapter
import com.hftn.base.util.BaseViewHolder
import com.galdador.wjlltaqbf.data.bean.FileBackup
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileBackupAdapter(private val fragment: PhotoBackupFragment) : BaseListAdapter() {

    override fun getLayoutId(): Int {
        return when (fragment.viewModel.type.value) {
            1 -> LayoutIds.item_file_photo
            2 -> LayoutIds.item_video
            else -> LayoutIds.item_music
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        val item = getItem(i) as FileBackup
        val itemView = holder.itemView
        // Reads type again at bind time. A type that is neither 1, 2 nor 3 shows the music layout
        // left unfilled.
        when (fragment.viewModel.type.value) {
            1 -> {}
            2 -> {
                val videoView = itemView.findViewById<ImageView>(ResourceIds.video)
                Glide.with(videoView)
                    .load(item.path)
                    .into(videoView)
            }
            3 -> {
                val name = itemView.findViewById<TextView>(ResourceIds.music_name)
                val message = itemView.findViewById<TextView>(ResourceIds.music_message)
                // The name falls back in order: last Uri segment, then File(raw).name, then the
                // raw path itself. A media URI ending in an id, such as .../media/42, yields "42".
                val fileName = run {
                    val raw = item.path
                    val fromUri = try {
                        // lastPathSegment is decoded, so an encoded slash becomes a real one. For
                        // example, ".../primary%3AMusic%2Fa.mp3" gives "primary:Music/a.mp3",
                        // which trims to "a.mp3".
                        Uri.parse(raw).lastPathSegment?.substringAfterLast('/')
                    } catch (_: Throwable) {
                        null
                    }
                    if (!fromUri.isNullOrBlank()) {
                        fromUri
                    } else {
                        val fromPath = File(raw).name
                        if (fromPath.isNotBlank()) fromPath else raw
                    }
                }
                // A non-blank displayName always wins over the derived file name.
                name.text = item.displayName.ifBlank { fileName }
                val durationText = buildString {
                    // For example, 125400 ms gives 125 s, shown as "02:05". A negative duration
                    // clamps to "00:00". 100 minutes prints "100:00" because %02d only pads.
                    val totalSeconds = (item.durationMs / 1000L).coerceAtLeast(0L)
                    val minutes = totalSeconds / 60
                    val seconds = totalSeconds % 60
                    append(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds))
                }
                val dateText = run {
                    val value = item.dateModifiedMs
                    // Zero or negative timestamps show "--" rather than the epoch date.
                    if (value <= 0L) {
                        "--"
                    } else {
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(value))
                    }
                }
                message.text = "$durationText    $dateText"
            }
        }
    }
}

/*
 * A single function object whose work is chosen by caseIndex; target and extra are cast to types
 * that depend on the case, so a wrong pairing fails with ClassCastException only when invoked.
 * Case 0 refreshes the file list fragment, and case 1 spreads loaded files into SpaceViewModel's
 * LiveData. Case 2 turns a numeric string into Chinese numerals, case 3 applies a watermark action
 * and sets the sticker text size, and any other index loads or shows ads for a lifecycle owner.
 */
package com.galdador.storage.module.space

import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import com.hftn.base.base.BaseApplication
import com.galdador.wjlltaqbf.data.bean.FileInfo
import com.galdador.wjlltaqbf.data.bean.FileType
import com.galdador.wjlltaqbf.data.bean.StorageItem
import com.galdador.wjlltaqbf.module.tools.number.NumberViewModel
import com.galdador.app.module.tools.picture.PictureWatermarkFragment
import com.galdador.app.module.tools.picture.WatermarkFragmentAction

class SpaceLambda(
    private val caseIndex: Int,
    private val target: Any?,
    private val extra: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val files = p1 as List<FileInfo>
                val fragment = target as SpaceListFragment
                val adapter = extra as SpaceFileAdapter
                fragment.allSelected = false
                adapter.submitList(files)
                // The full refresh is posted to rvFile so it runs on a later main-loop pass, after
                // submitList, rebinding every visible row.
                fragment.binding.rvFile.post {
                    adapter.notifyDataSetChanged()
                }
                // The count label is the size followed by "项"; three files give "3项".
                fragment.binding.tvNum.text = "${files.size}项"
                // The count and the empty view are shown exclusively: the count for a non-empty
                // list, the empty view for an empty one.
                fragment.binding.tvNum.visibility = if (files.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.llEmpty.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
            }

            1 -> {
                val files = p1 as List<FileInfo>
                val viewModel = target as SpaceViewModel
                val loadNext = extra as () -> Unit
                
                // Every LiveData here is set with value, which must happen on the main thread, so
                // this case has to be invoked there.
                viewModel.hasFiles.value = files.isNotEmpty()
                
                viewModel.storageItems.value = files.groupBy { it.type }
                    .map { (type, list) ->
                        val totalSize = list.sumOf { it.length }
                        // This when has no else, so it compiles only while IMG and VIDEO are
                        // FileType's only values; a new type needs a branch here.
                        val (label, color) = when (type) {
                            FileType.IMG -> type.desc to Color.parseColor("#FF3B30") // Red for images
                            FileType.VIDEO -> type.desc to Color.parseColor("#FF9500") // Orange for videos
                        }
                        // Sorting by total size puts the largest type first: 3 MB of images and 10
                        // MB of videos give the video item first.
                        StorageItem(label, totalSize, color)
                    }
                    .sortedByDescending { it.size }

                // The null key holds the unfiltered list, matching the null entry in
                // SpaceViewModel.selected.
                viewModel.liveDataFor(null).value = files

                // Each type's list is filtered from the same loaded list, so the per-type lists
                // and the null-key list stay consistent.
                viewModel.postFilesByType(FileType.IMG, files)
                viewModel.postFilesByType(FileType.VIDEO, files)

                // loadNext runs last, after every LiveData above already has its new value.
                loadNext()
            }

            2 -> {
                val input = p1 as String?
                val viewModel = extra as NumberViewModel
                // The result, "" for blank or digit-free input, is written to the MediatorLiveData
                // passed as target.
                val output = with(viewModel) {
                    if (input.isNullOrBlank()) {
                        ""
                    } else {
                        // Only digits and dots survive; "1,2a3.4" becomes "123.4".
                        val cleanStr = input.filter { it.isDigit() || it == '.' }
                        if (cleanStr.isEmpty()) {
                            ""
                        } else {
                            // Splitting at the first dot only leaves any further dots in the
                            // decimal part.
                            val parts = cleanStr.split('.', limit = 2)
                            // Leading zeros are stripped and an empty part becomes "0": "007"
                            // gives "7", and ".5" gives integer "0".
                            val integerPart = parts.getOrNull(0).orEmpty().ifEmpty { "0" }.trimStart('0').ifEmpty { "0" }
                            val decimalPart = parts.getOrNull(1).orEmpty()
                            val integerChinese = if (integerPart == "0") {
                                "零"
                            } else {
                                // One unit per four-digit group, counted from the right: none,
                                // 万, 亿, 万亿, then 亿亿, 万亿亿 and so on, for any length.
                                val units = { k: Int -> (if (k % 2 == 1) "万" else "") + "亿".repeat(k / 2) }
                                // Groups of four digits from the right: "123456789" gives ["1",
                                // "2345", "6789"], which take units 亿, 万 and none.
                                val splitNums = integerPart.reversed().chunked(4).map { it.reversed() }.reversed()
                                val result = StringBuilder()
                                var lastIsZero = false
                                for ((idx, group) in splitNums.withIndex()) {
                                    val num = group.toIntOrNull() ?: 0
                                    // An all-zero group writes nothing, not even its unit, but
                                    // marks a pending 零 if digits were already written.
                                    if (num == 0) {
                                        lastIsZero = result.isNotEmpty()
                                        continue
                                    }
                                    if (lastIsZero && result.isNotEmpty() && !result.last()
                                            .isWhitespace()
                                    ) result.append("零")
                                    val subUnits = arrayOf("", "十", "百", "千")
                                    val digits = group.map { it - '0' }
                                    val groupStr = buildString {
                                        var needZero = false
                                        // index is the place within the group, with 3 for 千 and 0
                                        // for units. A zero after a written digit sets needZero,
                                        // so group 1005 gives its 1 with 千, one 零, then 5;
                                        // trailing zeros add nothing.
                                        digits.forEachIndexed { i, d ->
                                            val index = digits.size - 1 - i
                                            if (d == 0) {
                                                if (isNotEmpty()) needZero = true
                                            } else {
                                                if (needZero) {
                                                    append("零"); needZero = false
                                                }
                                                append(numbers['0' + d]); append(subUnits[index])
                                            }
                                        }
                                    }
                                    result.append(groupStr)
                                    result.append(units(splitNums.size - 1 - idx))
                                    // A next group from 1 to 999 has a leading zero in its four
                                    // digits, so 零 goes before it: "10005" gives 1 with 万, then 零,
                                    // then 5.
                                    lastIsZero = (splitNums.getOrNull(idx + 1)?.toIntOrNull() ?: 0) in 1..999
                                }
                                result.toString()
                            }
                            // Any decimal character without an entry in numbers is dropped.
                            val decimalChinese = decimalPart.mapNotNull { numbers[it] }.joinToString("")
                            // "点" is added only when some decimal digit was converted, so "12."
                            // gives just the integer part.
                            if (decimalChinese.isEmpty()) integerChinese else integerChinese + "点" + decimalChinese
                        }
                    }
                }
                (target as MediatorLiveData<String>).value = output
            }

            3 -> {
                val progress = p1 as Int
                val apply = target as WatermarkFragmentAction
                val fragment = extra as PictureWatermarkFragment
                // The watermark action runs first, then the slider value is applied directly as
                // the text size, so 18 gives 18sp.
                apply()
                fragment.binding.etStickerInput.textSize = progress.toFloat()
            }

            else -> {
                // Both maps are looked up by the owner's concrete class. A class missing from a
                // map skips that step; when both match, the ad is loaded before it is shown.
                val owner = p1 as LifecycleOwner
                val map1 = target as Map<Class<*>, String>
                val map2 = extra as Map<Class<*>, String>
                map1[owner::class.java]?.let {
                    BaseApplication.application.adManager().loadAd(owner, it)
                }
                map2[owner::class.java]?.let {
                    BaseApplication.application.adManager().showAd(owner, it, null)
                }
            }
        }
        // Every case returns Unit.
        return Unit
    }
}

/*
 * Handles results for SpaceFragment, picking its branch by the kind number fixed at construction.
 * Kind 0 takes a MemberUserInfo and switches between the login button and the space views. Kind 1
 * takes the StorageItem list and draws the usage bar. Kind 2 clears the selection and reloads
 * files. Any other kind posts an export message and clears the selection. Every branch reads or
 * writes the fragment's binding or spaceViewModel, so it must run while both exist.
 */
package com.galdador.storage.module.space

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.profileinstaller.ToastTask
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.google.android.gms.internal.mlkit_vision_common.Dimens
import com.hftn.base.base.ActionHandler
import com.hftn.base.util.RefreshCallback
import com.hftn.base.util.UserInfoStore
import com.hftn.commonbase.bean.MemberUserInfo
import com.galdador.storage.R
import com.galdador.wjlltaqbf.data.bean.FileType
import com.galdador.wjlltaqbf.data.bean.StorageItem
import com.galdador.wjlltaqbf.databinding.FragmentSpaceBinding
import util.FileUtils

/**
 * Implements Function1 so that one instance can be passed wherever an (Any?) -> Unit callback is
 * expected. The item is cast unchecked according to kind.
 */
class SpaceResultHandler(val fragment: SpaceFragment, val kind: Int) : Function1<Any?, Unit> {
    @SuppressLint("SetTextI18n")
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val it = item as MemberUserInfo?
                (fragment.binding as FragmentSpaceBinding).flSpace.visibility =
                    if (it != null) View.VISIBLE else View.GONE
                (fragment.binding as FragmentSpaceBinding).btnLogin.visibility =
                    if (it != null) View.GONE else View.VISIBLE
                // With a user, files load for its user_id, and a null id becomes an empty string.
                // Without one, storageItems is set to an empty list.
                if (it != null) {
                    val handler = ActionHandler(10, fragment)
                    fragment.spaceViewModel.loadFiles(it.user_id.orEmpty(), handler)
                } else {
                    fragment.spaceViewModel.storageItems.value = emptyList()
                }
            }

            1 -> {
                val it = item as List<StorageItem>
                // This is the total bytes across all items. For example, items of 1,048,576 and
                // 524,288 bytes give 1,572,864, which formatSize turns into the used part of the
                // label.
                val size = it.sumOf { it.size }
                val res = FileUtils.formatSize(size)
                (fragment.binding as FragmentSpaceBinding).tvTotalPercent
                    .text = "已使用 ${res} / 100MB"
                val storageBarView =
                    (fragment.binding as FragmentSpaceBinding)
                        .storageBarView

                val items = it
                // The bar gets the items and a fixed total of 104,857,600 bytes (100 × 1024 ×
                // 1024), matching the 100MB in the label.
                storageBarView.items = items
                // Fixed capacity of 100MB
                storageBarView.totalSize = 100 * 1024 * 1024L

                // 强制刷新 View
                storageBarView.invalidate()

                // 初始化 legend 容器
                val legendContainer1 =
                    (fragment.binding as FragmentSpaceBinding).legendContainer

                // 只初始化一次
                if (legendContainer1.childCount == 0) {
                    // Holds two entries, image and video, each a desc and colour pair. Every pair
                    // becomes one horizontal row holding an 8dp tinted dot and an 11sp grey label.
                    val legend = listOf(
                        FileType.IMG.desc to "#FF3B30".toColorInt(), // 红
                        FileType.VIDEO.desc to "#FF9500".toColorInt(), // 橙
                    )

                    legendContainer1.apply {
                        orientation = LinearLayout.HORIZONTAL
                        removeAllViews()
                        legend.forEach { (label, color) ->
                            val tag = LinearLayout(fragment.requireContext()).apply {
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_VERTICAL
                                setPadding(0, 0, Dimens.dpToPx(10).toInt(), 0)

                                val indicator = View(fragment.requireContext()).apply {
                                    layoutParams = LinearLayout.LayoutParams(Dimens.dpToPx(8).toInt(), Dimens.dpToPx(8).toInt())
                                    this.background =
                                        ContextCompat.getDrawable(context, R.drawable.shape_corner_max)
                                    this.background.setTint(color)
                                }

                                val textView = TextView(fragment.requireContext()).apply {
                                    text = label
                                    textSize = 11f
                                    setTextColor(Color.GRAY)
                                    // setPadding takes pixels, so this 10 is not scaled like the
                                    // Dimens.dpToPx sizes above.
                                    setPadding(10, 0, 0, 0)
                                }

                                addView(indicator)
                                addView(textView)
                            }
                            addView(tag)
                        }
                    }
                }
            }

            2 -> {
                Toasts.show(fragment, "删除成功")
                fragment.spaceViewModel.selectedList.value = arrayListOf()

                // Reloads with the current user's id, or an empty id when no user info is held.
                // selectedList has already been emptied above.
                fragment.spaceViewModel.loadFiles(UserInfoStore.getUserInfo().value?.user_id ?: "",
                    RefreshCallback(13))
                fragment.spaceViewModel.selectAll.value = false

            }

            else -> {
                // The toast is posted to the main looper only while the fragment is attached to an
                // activity. The selection reset below runs either way.
                fragment.activity?.let {
                    Handler(Looper.getMainLooper()).post(
                        ToastTask(
                            it, "导出成功，请在系统Downloads/ExportFile 查看", Toast.LENGTH_LONG
                        )
                    )
                }
                fragment.spaceViewModel.selectAll.value = false
                // Each item's selected flag is cleared before the list is replaced. Once replaced,
                // the old items can no longer be reached through selectedList and would keep their
                // flags set.
                fragment.spaceViewModel.selectedList.value?.forEach { it.selected.set(false) }
                fragment.spaceViewModel.selectedList.value = arrayListOf()
            }
        }
    }

}

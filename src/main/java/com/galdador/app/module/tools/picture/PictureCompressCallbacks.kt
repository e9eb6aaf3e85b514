/*
 * Maps a numeric type to an action when a list-and-flag callback fires. Types 0 and 2 start
 * compression on the activity. Type 4 opens PhotoSelectFragment for a result in single-select
 * mode. Every other type shows a toast saying the feature is unavailable. The list and flag
 * arguments are never read.
 */
package com.galdador.app.module.tools.picture

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.hftn.base.util.ResultCallback

class PictureCompressCallbacks(private val activity: PictureCompressActivity, private val type: Int) :
    (List<String?>, Boolean) -> Unit {
    override fun invoke(list: List<String?>, flag: Boolean) {
        when(type){
            0->{
                activity.startCompress()
            }
            1->{
                Toasts.show(activity, "相关功能不可用")
            }
            2->{
                activity.startCompress()
            }
            3->{
                Toasts.show(activity, "相关功能不可用")
            }
            4->{
                // 打开单选图片页面
                val contract = ActivityResultContracts.StartActivityForResult()
                // The "type" and "single" keys match the keys PictureSelectViewModel reads from
                // its SavedStateHandle.
                val bundle = bundleOf("type" to 1, "single" to true)
                val intent = Intent(ContextUtils.getContext(activity), FragmentAttachActivity::class.java)
                // The class name is added before putExtras copies the bundle, so it travels with
                // the intent.
                bundle.putSerializable("fragmentClass", PhotoSelectFragment::class.java.name)
                intent.putExtras(bundle)
                ContextUtils.launchForResult(activity, contract, intent, ResultCallback(1, activity))
            }
            else->{
                Toasts.show(activity, "相关功能不可用")
            }
        }
    }
}

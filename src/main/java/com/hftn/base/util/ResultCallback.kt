/*
 * Routes a finished page's result by id to a view model field of the page held in target. target
 * must be of the class that id expects, or the cast throws.
 */
package com.hftn.base.util

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The result of a page started for a result; the id picks which page takes it.
 */
class ResultCallback(private val id: Int, private val target: Any?) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (id) {
            // Both cases take the "onePhoto" extra only when the result is RESULT_OK and the extra
            // is present. A cancelled result changes nothing.
            1 -> if (result.resultCode == android.app.Activity.RESULT_OK) result.data?.getStringExtra("onePhoto")?.let { (target as com.galdador.app.module.tools.picture.PictureCompressActivity).viewModel.image.value = it }
            2 -> result.data?.getStringExtra("onePhoto")?.takeIf { result.resultCode == android.app.Activity.RESULT_OK }
                ?.let { (target as com.galdador.wjlltaqbf.module.tools.words.WordsFragment).viewModel.imageLiveData.value = it }
            else -> throw IllegalArgumentException("no result $id")
        }
    }
}

/*
 * Reads the photo selection result and forwards the selected paths to the matching callback.
 */
package app.tools

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.hftn.base.base.ErrorCallback

class PhotoSelectResultCallback(
    private val photosCallback: ErrorCallback,
    private val photoCallback: ToolsPictureLauncher
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Results other than RESULT_OK are ignored, and neither callback runs.
        if (result.resultCode == RESULT_OK) {
            val data = result.data?.extras
            // The two checks are independent. Missing extras or empty values are skipped, and if
            // both keys hold values, both callbacks run.
            data?.getStringArrayList("listPhoto")?.toList()?.takeIf { it.isNotEmpty() }?.let {
                photosCallback(it)
            }
            data?.getString("onePhoto")?.takeIf { it.isNotEmpty() }?.let {
                photoCallback(it)
            }
        }
    }
}

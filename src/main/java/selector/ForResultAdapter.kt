package selector

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Hands the picture selector's result on as the list of the picked files' paths (a content: uri
 * where the system gives no file path). [requestCode] tells the callers' requests apart; a cancel
 * hands nothing on.
 */
class ForResultAdapter(
    val requestCode: Int,
    private val callback: (Any?) -> Unit
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        callback(result.map { it.availablePath })
    }

    override fun onCancel() {}
}

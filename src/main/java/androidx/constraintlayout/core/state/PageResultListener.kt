package androidx.constraintlayout.core.state

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.galdador.app.module.first.PhotoFragment

/**
 * The app's own fragment-result listeners in one class; the id picks which.
 */
class PageResultListener(private val id: Int, private val target: Any) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (id) {
            // "photo_changed": photos were trashed, deleted or restored, so the overview rescans.
            9 -> (target as PhotoFragment).viewModel.scan {}
            else -> throw IllegalArgumentException("no listener $id")
        }
    }
}

/*
 * Builds the feedback page in code: a text field and a submit button under the title. Submitting
 * appends the text to a file in the app's files directory and closes the hosting activity. Empty
 * input only shows a toast.
 */
package com.hftn.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import java.io.File

/**
 * Feedback (a page, hosted by FragmentAttachActivity): the text is kept on the device, one entry a
 * line, in feedback.txt of the app's files.
 */
class FeedbackActivity : Fragment() {

    private val viewModel: PageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        pageColumn(requireContext(), viewModel.title("意见反馈")).apply {
            val input = EditText(context).apply { hint = "请输入您的意见或建议" }
            addView(input)
            button("提交") {
                // Trimming first means whitespace-only input counts as empty.
                val text = input.text.toString().trim()
                if (text.isEmpty()) {
                    Toasts.show(this@FeedbackActivity, "请输入反馈内容")
                } else {
                    // Newlines become spaces so each entry stays on one line. appendText creates
                    // the file on first use and writes UTF-8.
                    File(requireContext().filesDir, "feedback.txt").appendText(text.replace('\n', ' ') + "\n")
                    Toasts.show(this@FeedbackActivity, "感谢您的反馈")
                    requireActivity().finish()
                }
            }
        }
}

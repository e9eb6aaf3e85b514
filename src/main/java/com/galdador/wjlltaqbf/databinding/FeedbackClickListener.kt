/*
 * Opens the feedback page from the mine screen by launching FragmentAttachActivity with the page's
 * class name, as a string, under "fragmentClass". The lateinit fragment must be set before any
 * click.
 */
package com.galdador.wjlltaqbf.databinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.galdador.wjlltaqbf.module.main.MineFragment

class FeedbackClickListener : View.OnClickListener {
    lateinit var fragment: MineFragment

    override fun onClick(view: View) {
        val context = ContextUtils.contextOf(fragment)
        val intent = Intent(context, FragmentAttachActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("fragmentClass", "com.hftn.base.page.FeedbackActivity")
        intent.putExtras(bundle)
        fragment.startActivity(intent, null)
    }

}

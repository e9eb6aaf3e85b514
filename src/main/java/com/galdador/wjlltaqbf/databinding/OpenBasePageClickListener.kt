/*
 * Launches FragmentAttachActivity from the mine screen with BasePageFragment's class name under
 * "fragmentClass". The name comes from the class reference, so it stays correct after a rename.
 * The lateinit fragment must be set before the first click.
 */
package com.galdador.wjlltaqbf.databinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.page.BasePageFragment
import com.hftn.base.util.ContextUtils
import com.galdador.wjlltaqbf.module.main.MineFragment

class OpenBasePageClickListener : View.OnClickListener {
    lateinit var fragment: MineFragment
    override fun onClick(view: View) {
        val context = ContextUtils.contextOf(fragment)
        val intent = Intent(context, FragmentAttachActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("fragmentClass", BasePageFragment::class.java.name)
        intent.putExtras(bundle)
        fragment.startActivity(intent, null)
    }

}

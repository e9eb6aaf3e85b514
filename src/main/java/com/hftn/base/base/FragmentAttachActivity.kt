package com.hftn.base.base

import android.os.Bundle

/**
 * Hosts one page: the class named by the "fragmentClass" extra, with all extras as its
 * arguments (its view model reads them through SavedStateHandle).
 */
class FragmentAttachActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val name = intent.getStringExtra("fragmentClass") ?: return finish()
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, name).commitNow()
        }
    }
}

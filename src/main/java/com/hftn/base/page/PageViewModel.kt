package com.hftn.base.page

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * State of a base-library page: its title, from the "title" argument or the page's own default.
 */
class PageViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    fun title(default: String): String = savedStateHandle.get<String>("title") ?: default
}

/*
 * Inflates a binding chosen by a generic type argument. It walks the owner's class chain upward
 * and stops at the first generic superclass that names a ViewDataBinding class. It then calls that
 * class's static inflate reflectively, with attachToParent false.
 */
package com.hftn.base.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class a page or activity names as its type argument, through the
 * binding's static inflate(LayoutInflater, ViewGroup, boolean).
 */
internal fun <T : ViewDataBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): T {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            // Only concrete class arguments count. An open type variable, such as VB passed on by
            // an intermediate generic class, is skipped, so the search moves on to the next
            // superclass.
            generic.actualTypeArguments.filterIsInstance<Class<*>>()
                .firstOrNull { ViewDataBinding::class.java.isAssignableFrom(it) }
                ?.let {
                    val inflate = it.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    @Suppress("UNCHECKED_CAST")
                    return inflate.invoke(null, inflater, parent, false) as T
                }
        }
        type = type.superclass
    }
    // Reached when no class up to Object fixes the binding type.
    throw IllegalStateException("${owner.javaClass.name} names no binding class")
}

package com.hftn.base.base;

import android.view.View;

/**
 * Receives clicks on the rows of a list: root is the row's root view, view the view that was
 * clicked (the root itself or one of the child views the adapter was told to watch), item the
 * row's item and position its adapter position.
 * <p>
 * Kept in Java and without a type parameter, so Kotlin classes may implement it declaring the
 * item as {@code Any} or {@code Any?}; typed lambdas go through the {@code OnItemClickListener<T>
 * { ... }} function beside it.
 */
public interface OnItemClickListener {
    void onItemViewClick(View root, View view, Object item, int position);
}

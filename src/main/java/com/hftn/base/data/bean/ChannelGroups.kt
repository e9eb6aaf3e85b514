package com.hftn.base.data.bean

import android.graphics.Paint
import java.math.BigDecimal

/**
 * A VIP plan on sale: its name, the list price and the price paid.
 */
data class ChannelGroups(
    val group_name: String,
    val original_price: BigDecimal,
    val actual_price: BigDecimal,
) {
    /** The list price is struck through when the plan is discounted. */
    fun priceStylePaintFlag(): Int =
        if (original_price > actual_price) Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG else Paint.ANTI_ALIAS_FLAG
}

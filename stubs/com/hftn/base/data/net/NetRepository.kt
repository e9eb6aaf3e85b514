// Stand-in for the maker's backend client (its server can't be had here): it offers the VIP plans
// on sale and takes no payment; the payment itself goes through the pay stand-in, which answers
// unpaid.
package com.hftn.base.data.net

import com.hftn.base.data.bean.ChannelGroups
import java.math.BigDecimal

class NetRepository {
    fun goods(): List<ChannelGroups> = listOf(
        ChannelGroups("月度会员", BigDecimal("30"), BigDecimal("18")),
        ChannelGroups("年度会员", BigDecimal("198"), BigDecimal("98")),
        ChannelGroups("永久会员", BigDecimal("298"), BigDecimal("198")),
    )
}

package com.hftn.base.base.buyvip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.hftn.base.data.bean.ChannelGroups
import com.hftn.base.data.net.NetRepository
import com.hftn.pay.alipay.PayPlugin

/**
 * The plans on sale, the chosen plan and pay channel, and whether the member has paid.
 */
class BuyVipViewModel(savedStateHandle: SavedStateHandle, private val netRepository: NetRepository) : ViewModel() {

    @JvmField
    val goodsList = MutableLiveData<List<ChannelGroups>>(netRepository.goods())

    @JvmField
    val selectedItem = MutableLiveData<ChannelGroups?>(goodsList.value?.firstOrNull())

    /** Item variables of the goods list: 20 is selectedItem. */
    @JvmField
    val priceMap: Map<Int, LiveData<*>> = mapOf(20 to selectedItem)

    val payChannel = MutableLiveData(PayPlugin.WECHAT)

    val isVip = MutableLiveData(false)

    fun pay(callback: (Boolean) -> Unit) {
        val goods = selectedItem.value ?: return callback(false)
        PayPlugin.pay(payChannel.value ?: PayPlugin.WECHAT, goods) { paid ->
            isVip.value = paid
            callback(paid)
        }
    }
}

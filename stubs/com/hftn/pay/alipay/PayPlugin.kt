// Stand-in for the maker's payment plugins (WeChat Pay, Alipay; a billing service, not rebuilt):
// every order answers unpaid. Only a test's own call to answerPaidForTest may change the answer.
package com.hftn.pay.alipay

import androidx.annotation.VisibleForTesting
import com.hftn.base.data.bean.ChannelGroups

object PayPlugin {
    const val WECHAT = 0
    const val ALIPAY = 1

    private var paid = false

    fun pay(channel: Int, goods: ChannelGroups, callback: (Boolean) -> Unit) {
        callback(paid)
    }

    @VisibleForTesting
    fun answerPaidForTest(answer: Boolean) {
        paid = answer
    }
}

/*
 * Wires the subclass's views to the BuyVipViewModel. Click listeners write the pay channel or
 * toggle the agreement, and observers on payChannel and isVip redraw the channel marks and the VIP
 * text. Payment goes through viewModel.pay only when the agreement box is checked. List item
 * clicks store the picked ChannelGroups as selectedItem.
 */
package com.galdador.wjlltaqbf.module.main

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.hftn.base.base.BaseFragment
import com.hftn.base.base.OnItemClickListener
import com.hftn.base.base.buyvip.BuyVipViewModel
import com.hftn.base.data.bean.ChannelGroups
import com.hftn.pay.alipay.PayPlugin
import com.qmuiteam.qmui.layout.QMUIButton

/**
 * Buy VIP page of the base library: a plan is picked from the goods list, then a pay channel, and
 * paying needs the agreement checked. The page supplies its views.
 */
abstract class BuyVipBaseActivity<VB : ViewDataBinding, VM : BuyVipViewModel> : BaseFragment<VB>(), OnItemClickListener {

    abstract val checkVip: TextView
    abstract val agreement: CheckedTextView
    abstract val wechatPay: TextView
    abstract val aliPay: CheckedTextView
    abstract val payNow: QMUIButton
    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 25 is vm and 13 is page in the binding.
        binding.setVariable(25, viewModel)
        binding.setVariable(13, this)
        // The agreement is a plain toggle; nothing else here writes it.
        agreement.setOnClickListener { agreement.isChecked = !agreement.isChecked }
        wechatPay.setOnClickListener { viewModel.payChannel.value = PayPlugin.WECHAT }
        aliPay.setOnClickListener { viewModel.payChannel.value = PayPlugin.ALIPAY }
        // Both marks follow this one LiveData, so exactly one channel shows as picked when its
        // value is WECHAT or ALIPAY.
        viewModel.payChannel.observe(viewLifecycleOwner) {
            wechatPay.isSelected = it == PayPlugin.WECHAT
            aliPay.isChecked = it == PayPlugin.ALIPAY
        }
        viewModel.isVip.observe(viewLifecycleOwner) {
            checkVip.text = if (it) "会员已开通" else "未开通会员"
        }
        payNow.setOnClickListener {
            if (!agreement.isChecked) {
                Toasts.show(this, "请先阅读并同意会员服务协议")
            } else {
                // The callback's Boolean only picks the toast text.
                viewModel.pay { paid -> Toasts.show(this, if (paid) "支付成功" else "支付未完成") }
            }
        }
    }

    override fun onItemViewClick(root: View, view: View, item: Any?, position: Int) {
        // A null or non-ChannelGroups item throws here.
        viewModel.selectedItem.value = item as ChannelGroups
    }
}

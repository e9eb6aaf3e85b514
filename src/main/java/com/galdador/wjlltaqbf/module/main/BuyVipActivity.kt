/*
 * Fills the purchase-page base class with this layout's views and a Hilt-provided BuyVipViewModel.
 * It then makes the status bar transparent and makes the back button close the host activity.
 */
package com.galdador.wjlltaqbf.module.main

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.hftn.base.base.buyvip.BuyVipViewModel
import com.qmuiteam.qmui.layout.QMUIButton
import com.galdador.wjlltaqbf.databinding.ActivityBuyVipBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BuyVipActivity : BuyVipBaseActivity<ActivityBuyVipBinding, BuyVipViewModel>() {

    /**
     * Created lazily on first access; the entry-point annotation lets Hilt supply its
     * dependencies.
     */
    private val buyVipViewModel: BuyVipViewModel by viewModels()

    /**
     * The getters read `binding` on every access, so they are valid only while the view exists.
     */
    override val checkVip: TextView
        get() = binding.checkVip
    override val agreement: CheckedTextView
        get() = binding.payAgreement

    override val wechatPay: TextView
        get() = binding.wechatPay
    override val aliPay: CheckedTextView
        get() = binding.aliPay
    override val payNow: QMUIButton
        get() = binding.payNow
    override val viewModel: BuyVipViewModel
        get() = buyVipViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        // Finishes the whole host activity rather than popping a single screen.
        binding.buyBack.setOnClickListener { requireActivity().finish() }
    }

}

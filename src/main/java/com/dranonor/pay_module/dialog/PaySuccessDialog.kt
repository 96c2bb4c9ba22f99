/*
 * A dialog built on the pay-success layout binding; tapping its image closes it through dismiss.
 */
package com.dranonor.pay_module.dialog

import com.dranonor.baselibrary.widget.dialog.BaseDialogFragment
import com.dranonor.pay_module.databinding.DialogPaySuccessBinding

class PaySuccessDialog : BaseDialogFragment<DialogPaySuccessBinding>() {
    override fun initData() {
        binding.paySuccessImage.setOnClickListener { dismiss() }
    }
}

/*
 * Checks a typed verification code against the text of the code image view and reports the result
 * through verifyResultListener. Set the listener via the field or setRightClick before the dialog
 * is shown.
 */
package com.garsano.feedback.ui

import com.blankj.utilcode.util.ToastUtils
import com.dranonor.baselibrary.widget.dialog.BaseDialogFragment
import com.garsano.feedback.databinding.DialogVerifyCodeBinding

/**
 * Describe: 验证码对话框
 */
class VerifyCodeDialog : BaseDialogFragment<DialogVerifyCodeBinding>() {
    var verifyResultListener: ((Boolean) -> Unit)? = null

    override fun initData() {
        binding.verifycodeImage.setOnClickListener {
            binding.verifycodeImage.reset()
        }
        binding.leftBtn.setOnClickListener {
            dismiss()
        }
        binding.rightBtn.setOnClickListener {
            val inputCode = binding.inputVerifyCode.editableText.toString().trim()
            // Empty input shows a toast and leaves the dialog open without calling the listener.
            if (inputCode.isEmpty()) {
                ToastUtils.showLong("请输入验证码")
                return@setOnClickListener
            }
            // Exact, case-sensitive match after trimming only the input. Input " aB3 " passes only
            // if the image text is "aB3". Either way the dialog then closes.
            if (inputCode == binding.verifycodeImage.text) {
                verifyResultListener?.invoke(true)
            } else {
                verifyResultListener?.invoke(false)
            }
            dismiss()
        }
    }

    fun setRightClick(verifyResultListener: ((Boolean) -> Unit)?): VerifyCodeDialog {
        this.verifyResultListener = verifyResultListener
        return this
    }
}

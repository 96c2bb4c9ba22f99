/*
 * Shows the feedback form reached through the router path, lets the user pick a contact method,
 * and sends the text and contact details through FeedbackViewModel. Before submitting, it checks
 * the text and reads a submission count and a window start time kept in SpSettings. Too many
 * submissions within five minutes require a verification dialog first. submitFeedBack sends the
 * form and updates that count. A true result from the view model opens the success dialog and
 * clears the text.
 */
package com.garsano.feedback.ui

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvishew.xlog.XLog
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.baselibrary.widget.titlebar.TitleBarConfig
import com.garsano.feedback.R
import com.garsano.feedback.adapter.FeedbackSpinnerAdapter
import com.garsano.feedback.databinding.ActivityFeedbackBinding
import com.garsano.feedback.util.SpSettings
import com.garsano.feedback.viewmodel.FeedbackViewModel

@Route(path = "/feedback/FeedbackPage")
class FeedbackActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityFeedbackBinding

    val viewModel by viewModels<FeedbackViewModel>()

    /**
     * Label of the chosen contact method, sent with each submission; it stays empty until the
     * spinner reports a selection.
     */
    var feedbackWay = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)

        initView()
        initObserve()

    }

    private fun initObserve() {
        // Only a true result reacts; false leaves the typed text in place for another try.
        viewModel.mFeedBackResult.observe(FeedbackActivity@ this) {
            if (it) {
                var feedbackSuccessDialog = FeedbackSuccessDialog()
                feedbackSuccessDialog.show(supportFragmentManager)
                binding.feedbackContent.setText("")
            }
        }
    }

    private fun initView() {
        ImmersionBar.with(this).transparentStatusBar().init()

        initTitleBar()

        binding.submitFeedback.setOnClickListener(this)

        val feedbackSpinnerAdapter = FeedbackSpinnerAdapter(this)

        binding.contactInformationSelector.adapter = feedbackSpinnerAdapter
        binding.contactInformationSelector.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the shown label rather than the position, so the view model receives the
                // text itself.
                feedbackWay = feedbackSpinnerAdapter.getItem(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

    }

    private fun initTitleBar() {
        binding.titleBar.setConfig(
            TitleBarConfig.Builder().apply {
                showBackBtn = true
                showLeftText = true
                leftText = getString(R.string.online_feedback)
                showTitle = false
            }.build()
        )

        // 0 为返回按钮
        binding.titleBar.setListener { viewPos ->
            if (viewPos == 0) {
                finish()
            }
        }
    }

    override fun onClick(v: View?) {

        if (v == binding.submitFeedback) {
            val feedbackContent = binding.feedbackContent.text.toString().trim()
            if (feedbackContent.isEmpty()) {
                ToastUtils.showLong(R.string.feedback_content_empty_remind)
                return
            }
            // Trimmed text of one to three characters is refused, e.g. "ok!" (3) is rejected while
            // "okay!" (5) passes.
            if (feedbackContent.length <= 3) {
                ToastUtils.showLong(R.string.feedback_content_too_simmple_remind)
                return
            }
            // Both conditions must hold: more than three counted submissions, and at most five
            // whole minutes since the window start. For example, a count of 4 with the window
            // opened 2 minutes ago shows the dialog, while the same count after 7 minutes submits
            // directly.
            val feedbacksubmitTimesWith5Minus = SpSettings.getFeedbacksubmitTimesWith5Minus()
            val feedbacksubmitTime = SpSettings.getFeedbacksubmitTime()
            val currentTimeMillis = System.currentTimeMillis()
            //5分钟内提交超过3次需要验证码

            if (feedbacksubmitTimesWith5Minus > 3 && TimeUtils.getTimeSpan(
                    currentTimeMillis,
                    feedbacksubmitTime,
                    TimeConstants.MIN
                ) <= 5
            ) {

                // The callback reports whether the entered code matched; on a mismatch nothing is
                // sent or counted.
                val verifyCodeDialog = VerifyCodeDialog().setRightClick {
                    //点击验证码
                    if (it) {
                        submitFeedBack()

                    } else {
                        ToastUtils.showLong("验证码错误")
                    }
                }
                verifyCodeDialog.show(supportFragmentManager)

            } else {
                submitFeedBack()
            }

        }
    }

    /**
     * Sends the current form and then counts the submission, whatever the server later answers.
     */
    fun submitFeedBack() {
        val feedbackContent = binding.feedbackContent.text.toString().trim()
        // Contact text is sent untrimmed, unlike the feedback text.
        val contactInfo = binding.contactInformationContent.text.toString()
        viewModel.submitFeedback(feedbackWay, feedbackContent, contactInfo)

        val currentTimeMillis = System.currentTimeMillis()
        val feedbacksubmitTime = SpSettings.getFeedbacksubmitTime()
        val feedbacksubmitTimesWith5Minus = SpSettings.getFeedbacksubmitTimesWith5Minus()
        // -1 means no window is recorded yet, so this submission opens one at now.
        if (feedbacksubmitTime == -1L) {
            //无效值
            SpSettings.setFeedbacksubmitTime(currentTimeMillis)
            SpSettings.setFeedbacksubmitTimesWith5Minus(feedbacksubmitTimesWith5Minus + 1)
        } else {
            XLog.i("时间过了${TimeUtils.getTimeSpan(currentTimeMillis, feedbacksubmitTime, TimeConstants.MIN)}分钟")
            //不是第一次提交
            if (TimeUtils.getTimeSpan(
                    currentTimeMillis,
                    feedbacksubmitTime,
                    TimeConstants.MIN
                ) > 5
            ) {
                //超过5分钟清空数据
                SpSettings.setFeedbacksubmitTime(currentTimeMillis)
                // A window older than five minutes restarts at now with this submission as its
                // first. Otherwise the start time stays, so the window is always measured from its
                // first submission.
                SpSettings.setFeedbacksubmitTimesWith5Minus(1)
            } else {
                SpSettings.setFeedbacksubmitTimesWith5Minus(feedbacksubmitTimesWith5Minus + 1)
            }
        }
    }

}

/*
 * Tests the feedback flow reached from the Mine tab. It covers the channel page's QQ group link
 * and online feedback row, the input checks before sending, and the code asked for on a fourth
 * send within five minutes. send fills the content box, taps submit and settles. Success is judged
 * by requests on the save endpoint, read afresh through sent each time.
 */
package com.garsano.feedback

import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.testsupport.AppTest
import com.dranonor.testsupport.clickRow
import com.dranonor.testsupport.latestToast
import com.dranonor.testsupport.openMineTab
import com.dranonor.testsupport.settle
import com.dranonor.testsupport.startedActivity
import com.garsano.feedback.ui.FeedbackActivity
import com.garsano.feedback.ui.FeedbackSelectActivity
import com.garsano.feedback.ui.VerifyCodeDialog
import com.garsano.feedback.widget.VerifyCodeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class FeedbackTest : AppTest() {
    /**
     * A getter, so each use reads the server's current list rather than a copy taken at
     * construction.
     */
    private val sent get() = server.received("/mobile/feedback/save")

    private fun openFeedbackPage(): FeedbackActivity {
        ARouter.getInstance().build("/feedback/FeedbackPage").navigation()
        return startedActivity(FeedbackActivity::class.java)
    }

    private fun FeedbackActivity.send(content: String) {
        findViewById<EditText>(R.id.feedback_content)!!.setText(content)
        findViewById<View>(R.id.submit_feedback)!!.performClick()
        settle()
    }

    @Test
    fun theChannelsJoinTheGroupOrOpenTheFeedbackPage() {
        clickRow(openMineTab().requireView(), "用户反馈")
        val channels = startedActivity(FeedbackSelectActivity::class.java).window.decorView
        clickRow(channels, "加入QQ群")
        // Joining the group hands an Intent with the QQ scheme to another app rather than opening
        // a page of this app.
        assertEquals("mqqopensdkapi", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data?.scheme)
        clickRow(channels, "在线反馈")
        startedActivity(FeedbackActivity::class.java)
    }

    @Test
    fun feedbackNeedsRealContentAndReachesTheServer() {
        val page = openFeedbackPage()
        // Both an empty text and a three-letter one are refused with their own toast before
        // anything is sent.
        page.send("")
        assertEquals(page.getString(R.string.feedback_content_empty_remind), latestToast())
        page.send("abc")
        assertEquals(page.getString(R.string.feedback_content_too_simmple_remind), latestToast())
        val before = sent.size
        page.findViewById<EditText>(R.id.contact_information_content)!!.setText("10001")
        page.send("游戏玩到一半闪退了")
        waitFor { page.supportFragmentManager.findFragmentByTag("FeedbackSuccessDialog") != null }
        assertEquals(before + 1, sent.size)
        // The request carries QQ as the way along with the typed contact, and after success the
        // content box is cleared.
        assertEquals(mapOf("feedbackWay" to "QQ", "feedbackContent" to "游戏玩到一半闪退了", "contactInformation" to "10001"),
            sent.last().params())
        assertEquals("", page.findViewById<EditText>(R.id.feedback_content)!!.text.toString())
    }

    @Test
    fun theFourthSendInFiveMinutesAsksForTheCodeFirst() {
        val page = openFeedbackPage()
        val before = sent.size
        // Three sends in a row go through without a code; each one waits for the cleared box,
        // because sending again before the answer would race it.
        repeat(3) {
            page.send("第${it + 1}条反馈内容")
            // a sent feedback clears the content: wait for each answer before the next send
            waitFor { page.findViewById<EditText>(R.id.feedback_content)!!.text.isEmpty() }
        }
        assertEquals(before + 3, sent.size)

        page.send("第四条反馈内容")
        // The fourth send opens the code dialog instead; a wrong code only toasts, and the count
        // stays at three.
        var dialog = (page.supportFragmentManager.findFragmentByTag("VerifyCodeDialog") as VerifyCodeDialog).dialog!!
        dialog.findViewById<EditText>(R.id.input_verify_code)!!.setText("????")
        dialog.findViewById<View>(R.id.right_btn)!!.performClick()
        settle()
        assertEquals("验证码错误", latestToast())
        assertEquals(before + 3, sent.size)

        // Submitting again shows a new dialog, so its views are looked up anew. The code that
        // VerifyCodeView draws is read back and typed in, and that lets the fourth feedback reach
        // the server.
        page.findViewById<View>(R.id.submit_feedback)!!.performClick()
        settle()
        dialog = (page.supportFragmentManager.findFragmentByTag("VerifyCodeDialog") as VerifyCodeDialog).dialog!!
        val code = dialog.findViewById<VerifyCodeView>(R.id.verifycode_image)!!.text
        dialog.findViewById<EditText>(R.id.input_verify_code)!!.setText(code)
        dialog.findViewById<View>(R.id.right_btn)!!.performClick()
        waitFor { sent.size == before + 4 }
    }
}

/*
 * Collects the text typed on the feedback screen, sends it through the injected CommonApi, and
 * closes the screen when the server accepts it. Empty input and failures are reported with a
 * toast, and the screen stays open.
 */
package com.solneto.xbqsdk.core.ui

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.MaterialToolbar
import com.solneto.xbqsdk.R
import com.solneto.xbqsdk.net.base.ApiResponse
import com.solneto.xbqsdk.net.common.dto.FeedbackDto
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CommonApi

/**
 * 意见反馈：用户填写的内容提交到服务器，内容为空时不提交
 */
@AndroidEntryPoint
class XbqFeedbackActivity : Hilt_XbqFeedbackActivity() {

    @Inject lateinit var api: CommonApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xbq_activity_feedback)
        ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.feedback_toolbar).setNavigationOnClickListener { finish() }
        val content = ActivityCompat.requireViewById<EditText>(this, R.id.feedback_content)
        val submit = ActivityCompat.requireViewById<Button>(this, R.id.feedback_submit)
        submit.setOnClickListener {
            // The text is trimmed, so input made only of whitespace counts as empty and is not
            // sent.
            val text = content.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容")
                return@setOnClickListener
            }
            // The button stays disabled while the request runs, so repeated taps cannot send
            // twice; it is enabled again whatever the outcome.
            submit.isEnabled = false
            // lifecycleScope cancels the request if the activity is destroyed before the request
            // returns.
            lifecycleScope.launch {
                // An IOException becomes a failed response carrying its message, so it is toasted
                // like a server refusal; other exceptions are not caught here.
                val resp = try { api.feedback(FeedbackDto(text)) } catch (e: IOException) { ApiResponse.fail(e.message) }
                submit.isEnabled = true
                if (resp.success()) {
                    ToastUtils.showShort("感谢您的反馈")
                    finish()
                } else {
                    ToastUtils.showShort(resp.message)
                }
            }
        }
    }
}

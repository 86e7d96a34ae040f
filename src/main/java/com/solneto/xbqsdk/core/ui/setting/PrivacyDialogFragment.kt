/*
 * Builds a privacy-consent dialog that cannot be cancelled, whose message has span objects over
 * the two bracketed document titles, and reports the user's choice through two optional callbacks.
 * The caller sets agreeCallback and disagreeCallback before the dialog is shown. Each button first
 * dismisses the dialog and then invokes its callback if one is set. onDestroy clears both
 * callbacks.
 */
package com.solneto.xbqsdk.core.ui.setting

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import com.blankj.utilcode.util.AppUtils
import com.solneto.xbqsdk.databinding.XbqDlgPrivacyAgreementBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.PrivacyPolicySpan
import unnamed.UserAgreementSpan

@AndroidEntryPoint
class PrivacyDialogFragment : Hilt_PrivacyDialogFragment() {

    private lateinit var binding: XbqDlgPrivacyAgreementBinding

    var agreeCallback: (() -> Unit)? = null
    var disagreeCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = XbqDlgPrivacyAgreementBinding.inflate(layoutInflater)

        val message = "感谢您使用${AppUtils.getAppName()}软件，在使用我们的软件前请您仔细阅读《隐私政策》及《用户协议》、为保证您可以正常使用本软件所有功能，请同意我们的协议。"
        val spannableString = SpannableString(message)
        val userAgreementSpan = UserAgreementSpan(this)
        val privacyPolicySpan = PrivacyPolicySpan(this)
        // Each title occurs once in the message, so indexOf finds its only position. Each span
        // then runs from that start to start plus 6, the title's length including both brackets.
        val privacyStart = message.indexOf("《隐私政策》")
        val agreementStart = message.indexOf("《用户协议》")
        spannableString.setSpan(privacyPolicySpan, privacyStart,
            privacyStart + "《隐私政策》".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(userAgreementSpan, agreementStart,
            agreementStart + "《用户协议》".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.message.text = spannableString
        // LinkMovementMethod makes the TextView pass taps on its text to clickable spans; without
        // it, taps on the titles do nothing.
        binding.message.movementMethod = LinkMovementMethod.getInstance()

        binding.agree.setOnClickListener {
            dismiss()
            agreeCallback?.invoke()
        }
        binding.disagree.setOnClickListener {
            dismiss()
            disagreeCallback?.invoke()
        }

        val builder = AlertDialog.Builder(requireContext())
        // With isCancelable false, back presses and outside taps do not close the dialog, so it
        // closes only through the two buttons.
        isCancelable = false
        builder.setView(binding.root)

        return builder.create()

    }

    /**
     * Clearing the callbacks drops whatever the lambdas captured. A fragment recreated later
     * starts with both callbacks null until the caller sets them again.
     */
    override fun onDestroy() {
        agreeCallback = null
        disagreeCallback = null
        super.onDestroy()
    }

}

/*
 * Creates an account from the username and password fields. On click, a coroutine checks the
 * input, calls userRepository.register and, on success, logs in with the same credentials, sets
 * RESULT_OK and finishes. A failed registration shows the returned message. The other links open
 * the legal pages or switch to login.
 */
package com.velmevio.mapvrui2.ui

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.PopTip
import com.velmevio.mapvrui2.databinding.ActivityRegisterBinding
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.GoLoginListener
import unnamed.TextHelper
import unnamed.UserRepository
import unnamed.setClickListener

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity<ActivityRegisterBinding>() {

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        setClickListener(binding.btnRegister) {
            // The checks run in order and stop at the first failure, so an empty username and
            // password show only the username tip; the repository calls run inside the coroutine.
            launch {
                val userName = TextHelper.getText(binding.etUserName)
                val password = TextHelper.getText(binding.etPassword)
                val passwordConfirm = TextHelper.getText(binding.etPasswordConfirm)
                if (userName.isEmpty()) {
                    PopTip.show("请输入用户名")
                    return@launch
                }
                if (password.isEmpty()) {
                    PopTip.show("请输入密码")
                    return@launch
                }
                // This is reached only with a non-empty password, so an empty confirmation field
                // fails here.
                if (password != passwordConfirm) {
                    PopTip.show("两次输入的密码不一致")
                    return@launch
                }
                val resp = userRepository.register(userName, password)
                if (resp.success()) {
                    // The new account is logged in at once (as XbqRegisterFragment does); the
                    // login page beneath then closes and Me refreshes on UserInfoChanged.
                    userRepository.login(userName, password)
                    // The login result is not inspected; RESULT_OK follows any successful
                    // registration.
                    setResult(RESULT_OK)
                    finish()
                } else {
                    PopTip.show(resp.message)
                }
            }
        }

        setClickListener(binding.tvPrivacy) {
            startActivity(XbqSdk.privacyIntentFactory(this))
        }
        setClickListener(binding.tvUserAgreement) {
            startActivity(XbqSdk.userAgreementIntentFactory(this))
        }

        binding.btnGoLogin.setOnClickListener(GoLoginListener(this, 2))
    }
}

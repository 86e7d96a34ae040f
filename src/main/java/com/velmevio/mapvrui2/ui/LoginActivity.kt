/*
 * Signs the user in through UserRepository and tells the caller it worked by setting RESULT_OK and
 * finishing. The login button checks both fields in a coroutine and calls the repository only when
 * both are filled. The other buttons open the privacy and user agreement screens or start
 * RegisterActivity for a result.
 */
package com.velmevio.mapvrui2.ui

import android.content.Intent
import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.velmevio.mapvrui2.databinding.ActivityLoginBinding
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.util.coroutine.launch

import com.kongzue.dialogx.dialogs.PopTip

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.ActivityLauncher
import unnamed.ResultCallback
import unnamed.UserRepository
import unnamed.clickNoRepeat
import unnamed.textString

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {
    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        binding.btnLogin.clickNoRepeat {
            // The check runs inside launch, so the repository call happens in a coroutine and not
            // directly in the click handler.
            launch {
                val userName = binding.etUserName.textString
                val pwd = binding.etPassword.textString
                // The user name is checked first, so if both fields are empty only the user name
                // tip shows. The repository is called only when both are non-empty.
                when {
                    userName.isEmpty() -> {
                        PopTip.show("请输入用户名")
                    }
                    pwd.isEmpty() -> {
                        PopTip.show("请输入密码")
                    }
                    else -> {
                        val result = userRepository.login(userName, pwd)
                        if (result.success()) {
                            // Setting the result before finish lets the activity that started this
                            // one see RESULT_OK. A failed login keeps the screen open and shows
                            // the result's message.
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            PopTip.show(result.message)
                        }
                    }
                }
            }
        }

        binding.tvPrivacy.clickNoRepeat {
            startActivity(XbqSdk.privacyIntentFactory(this))
        }

        binding.tvUserAgreement.clickNoRepeat {
            startActivity(XbqSdk.userAgreementIntentFactory(this))
        }

        binding.btnGoRegister.clickNoRepeat {
            ActivityLauncher.startForResult(
                supportFragmentManager,
                Intent(this, RegisterActivity::class.java),
                ResultCallback(this)
            )
        }
    }
}

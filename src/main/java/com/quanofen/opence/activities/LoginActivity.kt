package com.quanofen.opence.activities

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.quanofen.opence.R
import com.quanofen.opence.databinding.ActivityLoginBinding
import com.quanofen.opence.models.IdentificationResult
import com.quanofen.opence.rest.RetrofitBuilder
import com.quanofen.opence.rest.Status
import com.quanofen.opence.utils.Preferences
import com.quanofen.opence.utils.Util
import com.quanofen.opence.viewmodel.LoginViewModel
import com.quanofen.opence.viewmodel.ViewModelFactory

/**
 * Sign-in with pseudo and password, remember-me, and the links to the password-forget,
 * registration and policies panels.
 */
class LoginActivity : GeneralActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, ViewModelFactory(RetrofitBuilder.apiService))[LoginViewModel::class.java]
        viewModel.initKisky(this)
        setupUI()
    }

    private fun setupUI() {
        showRememberMe()
        binding.loginImageviewRememberMe.setOnClickListener { toggleRememberMe() }
        binding.loginTextviewRememberMe.setOnClickListener { toggleRememberMe() }

        // The eye shows the password in clear, a second tap hides it again.
        binding.loginImageviewPasswordSee.setOnClickListener {
            val password = binding.loginEdittextPassword
            password.transformationMethod =
                if (password.transformationMethod is PasswordTransformationMethod) null
                else PasswordTransformationMethod.getInstance()
            password.setSelection(password.text.length)
        }

        binding.loginButtonConnexion.setOnClickListener { connexion() }

        binding.loginTextviewPasswordForget.setOnClickListener {
            loginActivityPasswordForget(1, getString(R.string.panel_title_password_forget))
        }
        binding.loginTextviewRegistration.setOnClickListener {
            loginActivityRegistration(0, getString(R.string.login_registration_link))
        }
        binding.loginTextviewCg.setOnClickListener { loginActivityPolicies(2, getString(R.string.login_cg)) }
        binding.loginTextviewPc.setOnClickListener { loginActivityPolicies(3, getString(R.string.login_pc)) }
    }

    private fun toggleRememberMe() {
        val preferences = Preferences(this)
        preferences.rememberMe = !preferences.rememberMe
        showRememberMe()
    }

    private fun showRememberMe() {
        binding.loginImageviewRememberMe.setImageResource(
            if (Preferences(this).rememberMe) R.drawable.check_on else R.drawable.check_off
        )
    }

    private fun connexion() {
        val nom = binding.loginEdittextPseudo.text.toString()
        val mdp = binding.loginEdittextPassword.text.toString()
        if (nom.isEmpty()) {
            Toast.makeText(this, R.string.login_empty_email, Toast.LENGTH_LONG).show()
            return
        }
        if (mdp.isEmpty()) {
            Toast.makeText(this, R.string.login_empty_password, Toast.LENGTH_LONG).show()
            return
        }
        viewModel.postLogin(this, nom, mdp).observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    resource.data?.let { retrieveUser(it) }
                }
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this, resource.message, Toast.LENGTH_LONG).show()
                }
                Status.LOADING -> binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    private fun retrieveUser(identificationResult: IdentificationResult) {
        if (identificationResult.result == 1) {
            Util().login(this, identificationResult)
            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            Toast.makeText(this, identificationResult.msg_erreur, Toast.LENGTH_LONG).show()
        }
    }
}

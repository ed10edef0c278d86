/*
 * Drives the launch screen. It loads redirect URLs into the shared MySession, clears Glide's disk
 * cache once, and checks the server's latest version before choosing the next screen. Control runs
 * from onCreate through forceUpgrade to forceUpgrade2. That step either opens ForceUpgradeActivity
 * and resumes in onActivityResult, or goes straight to nextStep. nextStep then either replays the
 * stored jeton through postLogin and retrieveUser, or opens LoginActivity. Each step waits on a
 * LiveData observer of the LoginViewModel.
 */
package com.quanofen.opence.activities

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.quanofen.opence.R
import com.quanofen.opence.models.IdentificationResult
import com.quanofen.opence.models.InfoLastVersion
import com.quanofen.opence.models.UrlRedirect
import com.quanofen.opence.repository.Repository
import com.quanofen.opence.rest.Resource
import com.quanofen.opence.rest.RetrofitBuilder
import com.quanofen.opence.rest.Status
import com.quanofen.opence.utils.Config
import com.quanofen.opence.utils.MySession
import com.quanofen.opence.utils.Preferences
import com.quanofen.opence.utils.Util
import com.quanofen.opence.viewmodel.LoginViewModel
import com.quanofen.opence.viewmodel.ViewModelFactory

class SplashActivity : AppCompatActivity() {

    private lateinit var viewModel: LoginViewModel
    private var repository: Repository? = null

    private lateinit var mProgressBar : ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // setupViewModel must run first, because setupUI ends in forceUpgrade, which reads the
        // lateinit viewModel.
        setupViewModel()
        setupUI()

    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
                this,
                ViewModelFactory(RetrofitBuilder.apiService)
        ).get(LoginViewModel::class.java)

        // Redirect URLs are stored only on SUCCESS with non-null data. On error or loading,
        // MySession keeps its previous list, and the launch flow does not wait for this request.
        viewModel.getRedirectUrls(this).observe(this, object : Observer<Resource<ArrayList<UrlRedirect>?>?>{
            override fun onChanged(resource: Resource<ArrayList<UrlRedirect>?>?) {
                if (resource != null) { when (resource.status) {
                    Status.SUCCESS -> {
                        val instance = MySession.instance
                        resource.data?.let { instance.redirectUrls = it }
                    }

                    Status.ERROR -> {}
                    else -> {}
                } }
            }
        })
    }


    private fun setupUI() {
        val params = HashMap<String, String>()
        params.put("api-key", Config().API_KEY)
        params.put("jeton", Preferences(this).jeton.toString())


        mProgressBar = findViewById(R.id.progressBar)

        // Logo tint for the opence build
        if ("opence" == "opence") {
            ImageViewCompat.setImageTintList(
                    findViewById<ImageView>(R.id.imageview_logo),
                    ColorStateList.valueOf(getColor(R.color.colorWhite))
            )
        }

        // The flag is saved before the background clear starts, so the clear is attempted once per
        // stored preferences, whether or not that thread finishes.
        if(!Preferences(this).didClearGlide) {
            Preferences(this).didClearGlide = true

            // Disk cache can't be cleared on the main thread
            val runnable = Runnable {
                Glide.get(this@SplashActivity).clearDiskCache()
            }

            Thread(runnable).start()
        }

        forceUpgrade()
    }

    private fun forceUpgrade() {

        viewModel.getLastVersionAvailable(this).observe(this, object : Observer<Resource<InfoLastVersion?>?>{
            override fun onChanged(resource: Resource<InfoLastVersion?>?) {
                if (resource != null) { when (resource.status) {
                    Status.SUCCESS -> {
                        val version = resource.data?.numero
                        // versionName is parsed as a float, so the installed version has to be a
                        // plain decimal such as "1.1".
                        val currentVersion = getCurrentAppVersion(this@SplashActivity).toFloat()
                        // An update is forced only when the server is ahead by more than 0.05.
                        // Server 1.2 against installed "1.1" gives 0.1 and opens the upgrade
                        // screen. Server 1.04 against "1.0" gives 0.04 and continues. A null
                        // numero never forces it.
                        val forceUpdate = version != null && (version - currentVersion) > 0.05
                        forceUpgrade2(forceUpdate = forceUpdate)
                    }

                    // On ERROR only a toast is shown. nextStep is not reached from here, so the
                    // splash stays on screen.
                    Status.ERROR -> {
                        Toast.makeText(this@SplashActivity, resource.message ?: "An error occured", Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }}
            }
        })


    }

    private fun forceUpgrade2(forceUpdate: Boolean) {

        if (forceUpdate) {
            var intent = Intent(applicationContext, ForceUpgradeActivity::class.java)
            startActivityForResult(intent, 68)
        } else {
            nextStep()
        }
    }

    private fun getCurrentAppVersion(context: Context): String {
        val manager = context.packageManager
        val info = manager.getPackageInfo(
                context.packageName, 0
        )
        val version = info.versionName
        return version!!
    }

    private fun nextStep() {
        // The progress bar shows during the fixed 1000 ms wait and stays visible while the
        // automatic login runs.
        mProgressBar.visibility = View.VISIBLE
        Handler().postDelayed({
            // Automatic login needs rememberMe together with a non-null, non-empty jeton.
            // Otherwise the login screen replaces the splash.
            if (Preferences(this).rememberMe && Preferences(this).jeton != null && Preferences(this).jeton!!.isNotEmpty()) {
                // User already logged in

                setupLoginObservers()


            } else {
                val intent = Intent(applicationContext, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }
        }, 1000)
    }

    private fun setupLoginObservers() {
        // jeton!! relies on nextStep having checked jeton for null and emptiness just before this
        // call.
        viewModel.postLogin(this, Preferences(this).jeton!!).observe(this, object : Observer<Resource<IdentificationResult?>?>{
            override fun onChanged(resource: Resource<IdentificationResult?>?) {
                if (resource != null) { when (resource.status) {
                    Status.SUCCESS -> {
                        mProgressBar.visibility = View.GONE
                        // A SUCCESS without data hides the progress bar but navigates nowhere.
                        resource.data?.let { identificationResult ->
                            retrieveUser(identificationResult)
                        }
                    }

                    Status.ERROR -> {
                            mProgressBar.visibility = View.GONE
                            Toast.makeText(this@SplashActivity, resource.message ?: "An error occured", Toast.LENGTH_LONG).show()
                    }

                    Status.LOADING -> {
                        mProgressBar.visibility = View.VISIBLE
                    }
                }}
            }
        })
    }

    private fun retrieveUser(identificationResult: IdentificationResult) {
        val intent : Intent
        // Only a result of exactly 1 counts as a login. A null or any other value logs the user
        // out.
        if (identificationResult.result != null && identificationResult.result == 1) {
            // User successfully logged in
            Util().login(this, identificationResult)

            intent = Intent(applicationContext, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes the splash and any earlier activities, so
            // Back cannot return to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        } else {
            // Error retrieved after login
            Util().logout(this)

            // A failed result without msg_erreur opens the login screen without a message.
            identificationResult.msg_erreur?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }

            intent = Intent(getApplicationContext(), LoginActivity::class.java)
        }

        startActivity(intent)
        // Back from the login screen does not return to the splash either.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the upgrade screen, including a cancel, proceeds to nextStep with
        // the same remembered-login check.
        if (requestCode == 68) {
            nextStep()
        }
    }


}

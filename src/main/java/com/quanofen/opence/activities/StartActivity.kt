/*
 * Runs the splash screen: it loads the branding design, animates the logo and a sliding banner,
 * checks whether a newer app version must be installed, and then opens the login screen or logs in
 * again with a stored token. onCreate wires the observers, assigns the views and only then starts
 * the animation. The chain runs startAnimation, getDesign, getDesign2, forceUpgrade, forceUpgrade2
 * and nextStep, and may end in setupLoginObservers and retrieveUser. Each step starts the next
 * from a LiveData observer or an animation end action. Results from the server are written into
 * MySession and Preferences for later screens.
 */
package com.quanofen.opence.activities

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.quanofen.opence.R
import com.quanofen.opence.databinding.ActivitySplashNewBinding
import com.quanofen.opence.models.IdentificationResult
import com.quanofen.opence.repository.Repository
import com.quanofen.opence.rest.RetrofitBuilder
import com.quanofen.opence.rest.Status
import com.quanofen.opence.utils.Config
import com.quanofen.opence.utils.MySession
import com.quanofen.opence.utils.Preferences
import com.quanofen.opence.utils.Util
import com.quanofen.opence.viewmodel.LoginViewModel
import com.quanofen.opence.viewmodel.ViewModelFactory

class StartActivity : GeneralActivity() {

    lateinit var binding: ActivitySplashNewBinding
    private lateinit var viewModel: LoginViewModel
    private lateinit var repository: Repository
    private lateinit var mProgressBar: ProgressBar
    private lateinit var tvError: TextView
    private lateinit var rlRectangle: RelativeLayout
    private lateinit var imageTriangle: TriangleShapeView
    private lateinit var tvName: TextView

    /**
     * The order matters: setupUI assigns the lateinit views that the observers and animation
     * touch. The observers only receive values once the activity is started, which is after
     * setupUI has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewModel()
        setupUI()
        startAnimation()
        viewModel.initKisky(this@StartActivity)
    }

    /**
     * Both observers only store results, in MySession. On error, each hides the spinner and shows
     * the server message when there is one.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                RetrofitBuilder.apiService
            )
        )[LoginViewModel::class.java]


        viewModel.getRedirectUrls(this).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { urls ->
                            MySession.instance.redirectUrls = urls
                        }
                    }

                    Status.ERROR -> {
                        mProgressBar.visibility = View.GONE
                        resource.message?.let {
                            tvError.visibility = View.VISIBLE
                            tvError.text = it
                        }
                    }

                    Status.LOADING -> {}
                }
            }
        })


        // Session limits are replaced only when all three values are positive. For example,
        // tempsConnexion 30, tentativesConnexion 0 and tempsBlocage 60 leave the existing
        // MySession values unchanged, because a null field counts as 0.
        viewModel.getLoginParameters(this).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { loginParameters ->
                            val tempsConnexion = loginParameters.tempsConnexion ?: 0
                            val tentativesConnexion = loginParameters.tentativesConnexion ?: 0
                            val tempsBlocage = loginParameters.tempsBlocage ?: 0
                            if (tempsConnexion > 0 && tentativesConnexion > 0 && tempsBlocage > 0) {
                                MySession.instance.dur_count_sec = tempsConnexion
                                MySession.instance.max_tries = tentativesConnexion
                                MySession.instance.dur_block_sec = tempsBlocage
                            }
                        }
                    }
                    Status.ERROR -> {
                        mProgressBar.visibility = View.GONE
                        resource.message?.let {
                            tvError.visibility = View.VISIBLE
                            tvError.text = it
                        }
                    }

                    Status.LOADING -> {}
                }
            }
        })

    }

    /**
     * The banner starts at x = -1000 px, off the left edge. It only slides in after the design
     * request has finished, whether it succeeded or failed.
     */
    private fun startAnimation() {
        val layout: LinearLayout = findViewById(R.id.ll_animation)
        layout.x = -1000f

        getDesign {
            logoAnimation()
            // This converts 40 dp to pixels for the final x position, so a density of 2.0 gives 80
            // px.
            val translationX =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    resources.displayMetrics
                )

            // The version check starts only when the slide ends, so the banner is fully in place
            // before any redirect can happen.
            layout.animate().x(translationX).setDuration(500).withEndAction(Runnable {
                layout.x = translationX
                forceUpgrade()
            }).start()
        }

    }

    /**
     * The logo starts at alpha 0 (see setupUI). With no stored logo URL, the view just fades in
     * with whatever drawable the layout gives it.
     */
    private fun logoAnimation() {
        val view: ImageView = findViewById(R.id.imageview_logo)
        val urlLogo = Preferences(this).urlLogo

        if (urlLogo == null) {
            val animator = view.animate().alpha(1f).setDuration(500)
            animator.withEndAction(Runnable {
                view.alpha = 1f
            }).start()
            return
        }
        // Both Glide caches are bypassed, so the logo is fetched from the network on every launch.
        Glide.with(this)
            .load(urlLogo)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // Turn off disk cache
                    .skipMemoryCache(true) // Turn off memory cache
            )
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Fade the logo in once it is loaded
                    val animator = view.animate().alpha(1f).setDuration(500)
                    animator.withEndAction(Runnable {
                        view.alpha = 1f
                    }).start()
                    return false // Return false to allow Glide to set the image resource
                }

                // Returning false lets Glide handle the failure itself. No fade runs here, so
                // after a failed load the logo stays at alpha 0.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(binding.imageviewLogo)
    }

    /**
     * findViewById and binding.imageviewLogo refer to the same logo view, which is hidden here
     * before the fade in logoAnimation.
     */
    private fun setupUI() {
        val imageView = findViewById<ImageView>(R.id.imageview_logo)
        imageView.alpha = 0f

        val parameters = HashMap<String, String?>()
        parameters["api-key"] = Config().API_KEY
        parameters["jeton"] = Preferences(this).jeton.toString()
        mProgressBar = findViewById(R.id.progressBar)
        tvError = findViewById(R.id.tv_error)
        rlRectangle = findViewById(R.id.rl_rectangle)
        imageTriangle = findViewById(R.id.triangle_view)
        tvName = findViewById(R.id.tvName)

        // The flag is set before the clear starts, so Glide's disk cache is cleared at most once
        // for the saved preferences. Glide's clearDiskCache must run off the main thread, which is
        // why a separate Thread is used.
        if (!Preferences(this).didClearGlide) {
            Preferences(this).didClearGlide = true
            Thread {
                // This will clear the disk cache.
                Glide.get(this).clearDiskCache()
            }.start()

        }

        binding.constraintLayout.setBackgroundColor(Color.WHITE)
    }

    /**
     * The check is driven by the server's latest version number and the installed versionName.
     */
    private fun forceUpgrade() {
        viewModel.getLastVersionAvailable(this@StartActivity).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val numero: Float? = resource.data?.numero
                        val currentAppVersion = getCurrentAppVersion(this)
                        var forceUpdate: Boolean

                        try {
                            // toFloat only works on simple versions. A value like "1.2.3" throws,
                            // is caught, and counts as no forced update. The threshold can be
                            // traced with numbers: a latest version of 2.1 against an installed
                            // "2.0" gives a difference of 0.1, which forces an upgrade, while 2.03
                            // against 2.0 gives 0.03, which does not.
                            val currentVersion: Float? = currentAppVersion?.toFloat()

                            // Upgrade is forced only when the latest version is ahead by more than 0.05
                            forceUpdate = numero != null && currentVersion != null &&
                                    (numero - currentVersion) > 0.05

                        } catch (e: Exception) {
                            e.printStackTrace()
                            forceUpdate = false
                        }
                        forceUpgrade2(forceUpdate = forceUpdate)
                    }
                    // On error the chain stops here: nextStep is not called, so the user stays on
                    // the splash screen with the message shown.
                    Status.ERROR -> {
                        tvError.visibility = View.VISIBLE
                        resource.message?.let {
                            tvError.text = it
                        } ?: run {
                            tvError.text = "An error occured"
                        }
                    }

                    Status.LOADING -> {}
                }
            }
        })
    }

    /**
     * Request code 68 links the upgrade screen to onActivityResult, which resumes the flow.
     */
    private fun forceUpgrade2(forceUpdate: Boolean) {
        if (forceUpdate) {
            val intent = Intent(applicationContext, ForceUpgradeActivity::class.java)
            startActivityForResult(intent, 68)
        } else {
            nextStep()
        }
    }

    /**
     * This reads the versionName from the package manager. It is null only when the package has no
     * versionName.
     */
    private fun getCurrentAppVersion(context: Context): String? {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo?.versionName
    }

    /**
     * After a one-second pause, auto-login is tried only if "remember me" is set and a non-empty
     * token is stored. Otherwise the user goes to LoginActivity, and the splash is finished so
     * Back does not return to it.
     */
    private fun nextStep() {
        mProgressBar.visibility = View.GONE
        Handler().postDelayed({
            if (Preferences(this).rememberMe && Preferences(this).jeton != null && Preferences(this).jeton!!.isNotEmpty()) {
                setupLoginObservers()
            } else {
                startActivity(Intent(applicationContext, LoginActivity::class.java))
                finish()
            }

        }, 1000)
    }

    /**
     * The non-null assertion relies on nextStep having just checked that the token exists and is
     * not empty.
     */
    private fun setupLoginObservers() {
        val jeton = Preferences(this).jeton!!
        viewModel.postLogin(context = this, jeton).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    // The spinner is hidden for every status. A success with null data does
                    // nothing, so the user stays on the splash screen.
                    Status.SUCCESS -> {
                        mProgressBar.visibility = View.GONE
                        resource.data?.let { identificationResult ->
                            retrieveUser(identificationResult)
                        }
                    }

                    Status.ERROR -> {
                        mProgressBar.visibility = View.GONE
                        tvError.visibility = View.VISIBLE
                        resource.message?.let {
                            tvError.text = it
                        } ?: run {
                            tvError.text = "An error occured"
                        }
                    }

                    Status.LOADING -> {
                        mProgressBar.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Only result == 1 counts as a valid session. Any other value, or null, logs the user out
     * through Util, shows the server's error text if there is one, and sends them to
     * LoginActivity.
     */
    private fun retrieveUser(identificationResult: IdentificationResult) {
        var intent: Intent?
        if (identificationResult.result == null || identificationResult.result != 1) {
            val util = Util()
            util.logout(this@StartActivity)
            identificationResult.msg_erreur?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
            intent = Intent(applicationContext, LoginActivity::class.java)
        } else {
            val util = Util()
            util.login(this@StartActivity, identificationResult)
            intent = Intent(applicationContext, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK makes MainActivity the root of a new task,
            // removing any earlier activities.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        // Back from the login screen does not return to the splash either.
        finish()
    }

    /**
     * The flow continues after the upgrade screen whatever resultCode it returns, so leaving that
     * screen still leads to nextStep.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 68) {
            nextStep()
        }
    }

    /**
     * Stored values are used when present, with fallbacks otherwise. The name is set inside the
     * same try as the color, so an unparsable color string makes parseColor throw and leaves the
     * name unchanged as well.
     */
    private fun setImagesColor() {
        var colorSombre = Preferences(this).colorSombre ?: "#53A5E4"
        var nomCE = Preferences(this).nomCE ?: "OPEN CE"

        try {
            val coloTriangle: Int = Color.parseColor(colorSombre)
            val colorStateList: ColorStateList = ColorStateList.valueOf(coloTriangle)
            imageTriangle.backgroundTintList = colorStateList
            rlRectangle.setBackgroundColor(coloTriangle)
            tvName.text = nomCE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When no color has been saved yet, the triangle and rectangle stay hidden until getDesign2's
     * response makes them visible. This way the fallback color is not shown first.
     */
    private fun getDesign(completion: () -> Unit) {
        setImagesColor()

        if (Preferences(this).colorSombre != null) {
            getDesign2(completion)
        } else {
            runOnUiThread {
                imageTriangle.visibility = View.INVISIBLE
                rlRectangle.visibility = View.INVISIBLE
            }
            getDesign2(completion)
        }
    }

    /**
     * The completion runs on both SUCCESS and ERROR, so the animation chain goes on even when the
     * design request fails. LOADING does nothing.
     */
    private fun getDesign2(completion: (() -> Unit)?) {
        viewModel.getDesign(this).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { design ->
                            // save nom ce then refresh the name and colors
                            val nom = design.nomCE
                            // The name and the color are each saved and reapplied separately, so a
                            // response with only one of them still updates that part.
                            nom?.let {
                                Preferences(this@StartActivity).nomCE = design.nomCE
                                runOnUiThread {
                                    setImagesColor()
                                }
                            }
                            // save colorTriangle then set and tint triangle
                            val colorSombre = design.couleurSombre
                            colorSombre?.let {
                                Preferences(this@StartActivity).colorSombre =
                                    design.couleurSombre
                                runOnUiThread {
                                    setImagesColor()
                                }
                            }
                        }

                        // This block runs even when data is null, so the shapes are always
                        // revealed and the chain continues.
                        runOnUiThread {
                            // unhide triangle and rectangle
                            imageTriangle.visibility = View.VISIBLE
                            rlRectangle.visibility = View.VISIBLE
                            imageTriangle.invalidate()
                            completion?.invoke()
                        }
                    }

                    // On failure the previously stored or fallback colors set by getDesign's first
                    // setImagesColor call stay in place.
                    Status.ERROR -> {
                        runOnUiThread {
                            // unhide triangle and rectangle
                            imageTriangle.visibility = View.VISIBLE
                            rlRectangle.visibility = View.VISIBLE
                            completion?.invoke()
                        }
                    }

                    Status.LOADING -> {}
                }
            }
        })
    }
}

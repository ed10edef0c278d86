/*
 * Builds the login-screen requests and exposes each result to the UI as a LiveData of Resource
 * states. Every public method builds a fresh String map containing the API key, adds either
 * credentials and device details or the stored jeton, and passes it to one Repository call. The
 * work runs on Dispatchers.IO inside a liveData builder, which emits loading first and then
 * success or error. The two postLogin overloads share one KiskyHelper, whose testSecure result
 * decides whether the request is sent at all.
 */
package com.quanofen.opence.viewmodel

import android.content.Context
import android.os.Build
import android.provider.Settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.quanofen.opence.models.Design
import com.quanofen.opence.models.IdentificationResult
import com.quanofen.opence.models.InfoLastVersion
import com.quanofen.opence.models.LoginParameters
import com.quanofen.opence.models.MessageResult
import com.quanofen.opence.models.UrlRedirect
import com.quanofen.opence.repository.Repository
import com.quanofen.opence.rest.Resource
import com.quanofen.opence.utils.Config
import com.quanofen.opence.utils.KiskyHelper
import com.quanofen.opence.utils.Preferences

import kotlinx.coroutines.Dispatchers

/**
 * All network work goes through the injected repository, so this class only assembles parameters
 * and maps results or exceptions to Resource values.
 */
class LoginViewModel(private val repository: Repository)  : ViewModel() {

    /**
     * Each LoginViewModel holds its own helper, so initKisky configures only this instance.
     */
    private val kiskyHelper: KiskyHelper = KiskyHelper();

    // Initialise le KiskyHelper
    fun initKisky(context: Context) {
        // Configures the same helper that both postLogin overloads later query through testSecure
        // and getOne.
        kiskyHelper.initKisky(context)
    }

    /*****
     * Login avec postage Login, Mdp...
     */
    fun postLogin(context: Context, nom: String, mdp: String) = liveData<Resource<IdentificationResult>>(Dispatchers.IO) {
        // When testSecure returns false, the block emits one error and returns before loading, so
        // observers never see a loading state for a refused attempt.
        if (!kiskyHelper.testSecure(context)) {
            val errorMsg = "Votre compte a été bloqué, veuillez réessayer plus tard"
            emit(Resource.error (data = null, message = errorMsg))
            return@liveData
        }
        emit(Resource.loading(data = null))

        try {
            // The flat map carries the device fields under bracketed appareil[...] keys and is
            // passed unchanged to repository.postLogin.
            val lParams = HashMap<String, String>()

            val lMaModel = Build.MODEL

            // Paramètres d'identification
            lParams["api-key"] = Config().API_KEY
            lParams["nom"] = nom
            lParams["mdp"] = mdp
            // This value comes from the same helper instance that just passed testSecure.
            lParams["appareil[taken_one]"] = kiskyHelper.getOne()

            // Informations sur l'appareil
            lParams["appareil[nom]"] = """$lMaModel"""
            lParams["appareil[modele]"] = """${Build.PRODUCT}"""
            lParams["appareil[os-nom]"] = "Android"
            // SDK_INT is the numeric API level, so a device on level 33 sends the text 33.
            lParams["appareil[os-version]"] = """${Build.VERSION.SDK_INT}"""
            lParams["appareil[application-installation-id]"] = """${Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)}"""
            lParams["appareil[application-package]"] = "com.quanofen.opence"
            // The package name and application version are fixed literals here.
            lParams["appareil[application-version]"] = "4.0"

            val firebaseToken = Preferences(context).getFirebaseToken()
            lParams["appareil[token-firebase-cloud-messaging]"] = """$firebaseToken"""

            // The repository call runs on Dispatchers.IO, and any exception it throws is turned
            // into an error Resource by the catch below.
            emit(Resource.success(data = repository.postLogin(lParams)))

        } catch (exception: Exception) {
            // The message is chosen from the cause's localized message, then the exception's own
            // message, then a default. For example, a wrapper exception with no cause but the
            // message "timeout" yields "timeout".
            var errorMsg = exception.cause?.localizedMessage
            if (errorMsg == null) {
                errorMsg = exception.message
                if (errorMsg == null) {
                    errorMsg = "Error Occurred!"
                }
            }
            emit(Resource.error(data = null, message = errorMsg))
        }
    }

    /*****
     * Login avec postage Jeton...
     */
    fun postLogin(context: Context, jeton: String) = liveData<Resource<IdentificationResult>>(Dispatchers.IO) {
        // The refusal message in this overload differs from the one used by the name-and-password
        // login.
        if (!kiskyHelper.testSecure(context)) {
            val errorMsg = "Login failed"
            emit(Resource.error(data = null, message = errorMsg))
            return@liveData
        }
        emit(Resource.loading(data = null))

        try {
            val lParams = HashMap<String, String>()

            val lMaModel = Build.MODEL

            // Paramètres d'identification
            lParams["api-key"] = Config().API_KEY
            lParams["jeton"] = jeton
            // Apart from jeton replacing nom and mdp, this request carries the same device fields
            // as the other overload.
            lParams["appareil[taken_one]"] = kiskyHelper.getOne()
            // Informations sur l'appareil
            lParams["appareil[nom]"] = """$lMaModel"""
            lParams["appareil[modele]"] = """${Build.PRODUCT}"""
            lParams["appareil[os-nom]"] = "Android"
            lParams["appareil[os-version]"] = """${Build.VERSION.SDK_INT}"""
            lParams["appareil[application-installation-id]"] = """${Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)}"""
            lParams["appareil[application-package]"] = "com.quanofen.opence"
            lParams["appareil[application-version]"] = "4.0"

            val firebaseToken = Preferences(context).getFirebaseToken()
            lParams["appareil[token-firebase-cloud-messaging]"] = """$firebaseToken"""

            emit(Resource.success(data = repository.postLogin(lParams)))

        } catch (exception: Exception) {
            // Only the exception's own message is used here, and the cause is not consulted.
            var errorMsg = exception.message
            if (errorMsg == null) {
                errorMsg = "Error Occurred!"
            }
            emit(Resource.error(data = null, message = errorMsg))
        }
    }

    /*****
     * Mdp oublié
     */
    fun postPasswordForget(email: String) = liveData<Resource<MessageResult>>(Dispatchers.IO) {
        // Password reset skips the testSecure check and sends only the API key and the email.
        emit(Resource.loading(data = null))

        try {
            val lParams = HashMap<String, String>()

            lParams["api-key"] = Config().API_KEY;                   // Clé pour se connecter.
            lParams["email"] = email;                       // Email du compte.

            emit(Resource.success(data = repository.postPasswordForget(lParams)))

        } catch (exception: Exception) {
            var errorMsg = exception.message
            if (errorMsg == null) {
                errorMsg = "Error Occurred!";
            }
            emit(Resource.error(data = null, message = errorMsg))
        }
    }


    /******
     * GET les URL de redirection
     */
    fun getRedirectUrls(context: Context) = liveData<Resource<ArrayList<UrlRedirect>>>(Dispatchers.IO) {
        emit(Resource.loading(data = null))

        try {
            val lParams = HashMap<String, String>()

            lParams["api-key"] = Config().API_KEY
            // The jeton saved in Preferences is converted with toString before it is placed in the
            // map.
            lParams["jeton"] = Preferences(context).getJeton().toString()

            emit(Resource.success(data = repository.getRedirectUrls(lParams)))

        } catch (exception: Exception) {
            // Only the cause's message is read here. An exception that has a message but no cause
            // still produces "Error Occurred!".
            var errorMsg = exception.cause?.localizedMessage
            if (errorMsg == null) {
                errorMsg = "Error Occurred!"
            }
            emit(Resource.error(data = null, message = errorMsg))
        }
    }

    /******
     * GET paramètres de Login
     */
    fun getLoginParameters(context: Context) = liveData<Resource<LoginParameters>>(Dispatchers.IO) {
        emit(Resource.loading(data = null))

        try {
            val lParams = HashMap<String, String>()

            lParams["api-key"] = Config().API_KEY
            // The request uses the same api-key and jeton pair as getRedirectUrls.
            lParams["jeton"] = Preferences(context).getJeton().toString()

            emit(Resource.success(data = repository.getLoginParameters(lParams)))

        } catch (exception: Exception) {
            // As in getRedirectUrls, the exception's own message is ignored in favour of the
            // cause's localized message.
            var errorMsg = exception.cause?.localizedMessage
            if (errorMsg == null) {
                errorMsg = "Error Occurred!"
            }
            emit(Resource.error(data = null, message = errorMsg))
        }
    }

    /******
     * GET infos de la dernière version
     */
    fun getLastVersionAvailable(context: Context) = liveData<Resource<InfoLastVersion>>(Dispatchers.IO) {
        emit(Resource.loading(data = null))

        try {
            val lParams = HashMap<String, String>()
            lParams["api-key"] = Config().API_KEY
            lParams["jeton"] = Preferences(context).getJeton().toString()

            // Each call to this method returns a new LiveData, so every call issues a fresh
            // request.
            emit(Resource.success(data = repository.getLastVersionAvailable(lParams)))

        } catch (exception: Exception) {
            // Unlike the redirect and parameter requests, this one reports the exception's own
            // message.
            var errorMsg = exception.message
            if (errorMsg == null) {
                errorMsg = "Error Occurred!"
            }
            emit(Resource.error(data = null, message = errorMsg))
        }
    }

    /******
     * GET Design
     */
    fun getDesign(context: Context) = liveData<Resource<Design>>(Dispatchers.IO) {
        emit(Resource.loading(data = null))

        try {
            val lParams = HashMap<String, String>()

            lParams["api-key"] = Config().API_KEY
            lParams["jeton"] = Preferences(context).getJeton().toString()

            // The Design returned by the repository is wrapped in success without further
            // processing.
            emit(Resource.success(data = repository.getDesign(lParams)))

        } catch (exception: Exception) {
            // Error handling here matches getLastVersionAvailable, using the exception's message
            // or the default text.
            var errorMsg = exception.message
            if (errorMsg == null) {
                errorMsg = "Error Occurred!"
            }
            emit(Resource.error(data = null, message = errorMsg))
        }
    }

}

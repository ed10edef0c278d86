/*
 * Exposes the profile, navigation and subvention server calls to the UI as LiveData streams. Each
 * method builds its request from the API key and the token stored in Preferences, then calls the
 * repository on the IO dispatcher inside a liveData builder. The stream emits the repository
 * result as success, or the exception message as error. Every call except getSubvention first
 * emits loading. No state is shared between calls: each call returns a new LiveData and reads the
 * token afresh.
 */
package com.quanofen.opence.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.quanofen.opence.models.ProfilChamps
import com.quanofen.opence.repository.Repository
import com.quanofen.opence.rest.Resource
import com.quanofen.opence.utils.Config
import com.quanofen.opence.utils.Preferences
import java.io.File
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfilViewModel(val repository: Repository ): ViewModel() {

    /**Profil*/
    fun getProfil(context: Context) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val params = HashMap<String, String>()
            params["api-key"] = Config().API_KEY
            // A null token is sent as the text "null", because that is what toString gives for
            // null.
            params["jeton"] = Preferences(context).jeton.toString()

            emit(Resource.success(data = repository.postProfil(params)))

        } catch (exception: Exception) {
            // Exceptions without a message fall back to a fixed text, so observers always get a
            // non-null message.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun postProfil(context: Context, profilChampsList: ArrayList<ProfilChamps>) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val params = HashMap<String, String>()
            params["api-key"] = Config().API_KEY
            params["jeton"] = Preferences(context).jeton.toString()
            // This uses the same repository call as getProfil and differs only by this flag and
            // the profile field entries.
            params["valid_modification"] = "1"

            // Children are sent as indexed enfant[i][...] fields
            var i =0
            // The counter is incremented before use, so indexing starts at 1. For example, two
            // "enfant" entries yield enfant[1][...] and enfant[2][...], whatever indices their
            // child names carry.
            profilChampsList.forEach{
                if (it.type.equals("enfant")){
                    i++
                    it.liste_champs!!.forEach{ child->
                        if (child.name!!.contains("[genre")) params["enfant[${i}][genre]"] = child.valeur.toString()
                        // Matching is by substring. "[nom" does not match a name containing
                        // "[prenom", because the bracket comes right before the letter p.
                        if (child.name!!.contains("[nom")) params["enfant[${i}][nom]"] = child.valeur.toString()
                        if (child.name!!.contains("[prenom")) params["enfant[${i}][prenom]"] = child.valeur.toString()
                        if (child.name!!.contains("[date_naissance")) params["enfant[${i}][date_naissance]"] = child.valeur.toString()
                        if (child.name!!.contains("[idEnfant")) params["enfant[${i}][idEnfant]"] = child.valeur.toString()
                    }
                }else{
                    // Fields whose value prints as "null", including an actual null, are left out.
                    // A later field with the same name overwrites an earlier one.
                    if (it.valeur.toString() != "null") params[it.name.toString()] = it.valeur.toString()
                }
            }

            emit(Resource.success(data = repository.postProfil(params)))

        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun postPhotoProfil(context: Context, photo: File) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {

            // The API key and token go as separate text parts under the multipart media type,
            // alongside the file part.
            val body_mApiKey = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "${Config().API_KEY}")
            val body_mJeton = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "${Preferences(context).jeton}")
            val bodyPhoto = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), photo)
            // The file is sent under the form field "photo", keeping its own file name.
            val body_mPhoto = MultipartBody.Part.createFormData("photo", photo.name, bodyPhoto)

            emit(Resource.success(data = repository.postPhotoProfil(body_mApiKey,body_mJeton,body_mPhoto)))

        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**Get Navigation*/
    fun getNavigation(context: Context) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val params = HashMap<String, String>()
            params["api-key"] = Config().API_KEY
            params["jeton"] = Preferences(context).jeton.toString()
            emit(Resource.success(data = repository.getNavigation(params)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**Get Subvention*/
    fun getSubvention(context: Context) = liveData(Dispatchers.IO){
        // No loading state is emitted here, so observers see only the final success or error.
        try {
            val params = HashMap<String, String>()
            params["api-key"] = Config().API_KEY
            params["jeton"] = Preferences(context).jeton.toString()
            emit(Resource.success(data = repository.getSubvention(params)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}

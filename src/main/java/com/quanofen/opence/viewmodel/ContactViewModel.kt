/*
 * Sends a contact message, with subject and body, through the repository on the IO dispatcher and
 * reports the outcome as LiveData. It emits loading first, then the repository's ContactResult as
 * success, or an error carrying the exception message.
 */
package com.quanofen.opence.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.quanofen.opence.models.ContactResult
import com.quanofen.opence.repository.Repository
import com.quanofen.opence.rest.Resource
import com.quanofen.opence.utils.Config
import com.quanofen.opence.utils.Preferences
import java.util.HashMap
import kotlinx.coroutines.Dispatchers

class ContactViewModel
constructor(
    private val repository: Repository
) : ViewModel() {

    fun postMail(context:Context, objet: String,message: String): LiveData<Resource<ContactResult>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val map = HashMap<String, String>()
            map["api-key"] = Config().API_KEY
            map["jeton"] = Preferences(context).jeton.toString()
            // valid_email is always sent as "1"; the API key and jeton are sent as in the other
            // requests.
            map["valid_email"] = "1"
            map["objet"] = objet
            map["message"] = message
            // The repository result is passed through unchanged, so a failure reported inside
            // ContactResult still arrives as success.
            emit(Resource.success(data = repository.postMail(map)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}

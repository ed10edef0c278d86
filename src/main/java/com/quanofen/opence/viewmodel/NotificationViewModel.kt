/*
 * Fetches notifications for the UI as LiveData. The liveData builder runs on the IO dispatcher and
 * emits a loading state first, then either the repository's result or an error, so observers see
 * exactly two emissions.
 */
package com.quanofen.opence.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.quanofen.opence.models.NotificationResult
import com.quanofen.opence.repository.Repository
import com.quanofen.opence.rest.Resource
import com.quanofen.opence.utils.Config
import com.quanofen.opence.utils.Preferences
import kotlinx.coroutines.Dispatchers

class NotificationViewModel(
    private val repository: Repository
): ViewModel() {

    /**
     * Each call builds a new LiveData and sends a new request.
     */
    fun getNotifications(context: Context): LiveData<Resource<NotificationResult>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val header = HashMap<String, String>()
            header["api-key"] = Config().API_KEY
            // Both header values are read when the builder runs, not when getNotifications is
            // called.
            header["jeton"] = Preferences(context).getJeton().toString()
            emit(Resource.success(data = repository.getNotifications(header)))
        }catch (exception: Exception){
            // The fallback text is used when the exception has no message.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}

package com.quanofen.opence.repository

import com.quanofen.opence.rest.ApiService
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The view models' single way to the portal.
 */
class Repository(private val apiService: ApiService) {

    /** The raw JSON object: ActuViewModel parses it itself. */
    suspend fun getActus(params: HashMap<String, String>) = apiService.getActus(params)

    suspend fun postMail(params: HashMap<String, String>) = apiService.postMail(params)

    suspend fun postLogin(params: HashMap<String, String>) = apiService.postLogin(params)

    suspend fun postPasswordForget(params: HashMap<String, String>) = apiService.postPasswordForget(params)

    /** The list inside the portal's envelope; none when the portal sends none. */
    suspend fun getRedirectUrls(params: HashMap<String, String>) =
        apiService.getRedirectUrls(params).liste_notifications ?: ArrayList()

    suspend fun getLoginParameters(params: HashMap<String, String>) = apiService.getLoginParameters(params)

    suspend fun getLastVersionAvailable(params: HashMap<String, String>) = apiService.getLastVersionAvailable(params)

    suspend fun getDesign(params: HashMap<String, String>) = apiService.getDesign(params)

    suspend fun getNotifications(params: HashMap<String, String>) = apiService.getNotifications(params)

    suspend fun postProfil(params: HashMap<String, String>) = apiService.postProfil(params)

    suspend fun postPhotoProfil(apiKey: RequestBody, jeton: RequestBody, photo: MultipartBody.Part) =
        apiService.postPhotoProfil(apiKey, jeton, photo)

    suspend fun getNavigation(params: HashMap<String, String>) = apiService.getNavigation(params)

    suspend fun getSubvention(params: HashMap<String, String>) = apiService.getSubvention(params)
}

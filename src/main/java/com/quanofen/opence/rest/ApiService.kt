package com.quanofen.opence.rest

import com.quanofen.opence.models.ContactResult
import com.quanofen.opence.models.Design
import com.quanofen.opence.models.IdentificationResult
import com.quanofen.opence.models.InfoLastVersion
import com.quanofen.opence.models.LoginParameters
import com.quanofen.opence.models.MessageResult
import com.quanofen.opence.models.ModelNavigation
import com.quanofen.opence.models.NotificationResult
import com.quanofen.opence.models.PhotoProfilResult
import com.quanofen.opence.models.ProfilResult
import com.quanofen.opence.models.Subvention
import com.quanofen.opence.models.UrlRedirectsResult
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * The CE portal's REST API. Each call sends the map its view model builds (api-key, jeton and
 * the call's own fields): reads as a query, writes as a form.
 */
interface ApiService {

    @GET("actualites")
    suspend fun getActus(@QueryMap params: Map<String, String>): JsonObject

    @FormUrlEncoded
    @POST("contact")
    suspend fun postMail(@FieldMap params: Map<String, String>): ContactResult

    @FormUrlEncoded
    @POST("identification")
    suspend fun postLogin(@FieldMap params: Map<String, String>): IdentificationResult

    @FormUrlEncoded
    @POST("mot-de-passe-oublie")
    suspend fun postPasswordForget(@FieldMap params: Map<String, String>): MessageResult

    @GET("urls-redirection")
    suspend fun getRedirectUrls(@QueryMap params: Map<String, String>): UrlRedirectsResult

    @GET("parametres-connexion")
    suspend fun getLoginParameters(@QueryMap params: Map<String, String>): LoginParameters

    @GET("derniere-version")
    suspend fun getLastVersionAvailable(@QueryMap params: Map<String, String>): InfoLastVersion

    @GET("design")
    suspend fun getDesign(@QueryMap params: Map<String, String>): Design

    @GET("notifications")
    suspend fun getNotifications(@QueryMap params: Map<String, String>): NotificationResult

    @FormUrlEncoded
    @POST("profil")
    suspend fun postProfil(@FieldMap params: Map<String, String>): ProfilResult

    @Multipart
    @POST("photo-profil")
    suspend fun postPhotoProfil(
        @Part("api-key") apiKey: RequestBody,
        @Part("jeton") jeton: RequestBody,
        @Part photo: MultipartBody.Part
    ): PhotoProfilResult

    @GET("navigation")
    suspend fun getNavigation(@QueryMap params: Map<String, String>): ModelNavigation

    @GET("subvention")
    suspend fun getSubvention(@QueryMap params: Map<String, String>): Subvention
}

/*
 * Fetches the news list from the repository on the IO dispatcher and exposes it as LiveData that
 * emits loading, then either success or error. The request carries the API key from Config and the
 * stored jeton from Preferences. The raw JsonObject reply is turned into an ActuResult by a Gson
 * deserializer registered inline, which builds each Actu by hand, including its flags and attached
 * files. While parsing, any "pictos" array in the reply is written to Preferences, so that write
 * happens before the success value is emitted.
 */
package com.quanofen.opence.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.quanofen.opence.models.Actu
import com.quanofen.opence.models.ActuResult
import com.quanofen.opence.models.FicherPJ
import com.quanofen.opence.repository.Repository
import com.quanofen.opence.rest.Resource
import com.quanofen.opence.utils.Config
import com.quanofen.opence.utils.Preferences
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import java.util.HashMap
import kotlinx.coroutines.Dispatchers

class ActuViewModel
constructor(
    private val repository: Repository
) : ViewModel() {

    // Each call returns a new liveData block, which runs once it has an active observer. Any
    // exception from the repository or from parsing becomes a single error emission with null
    // data.
    fun getActus(context:Context): LiveData<Resource<ActuResult>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val map = HashMap<String, String>()
            map["api-key"] = Config().API_KEY
            map["jeton"] = Preferences(context).jeton.toString()
            val result :JsonObject = repository.getActus(map )
            // The adapter is built on every call and captures context, so it can store pictos
            // while deserializing.
            val gson = GsonBuilder().registerTypeAdapter(ActuResult::class.java, JsonDeserializer<ActuResult> { jsonElement, type, jsonDeserializationContext ->
                val jsonObject = jsonElement as JsonObject
                // Missing top-level fields fall back to 0 or "", but unlike the per-item fields
                // they are not checked for JSON null.
                val result: Int = if (jsonObject.has("result")) jsonObject["result"].asInt else 0
                val id_erreur: Int = if (jsonObject.has("id_erreur")) jsonObject["id_erreur"].asInt else 0
                val msg_erreur: String = if (jsonObject.has("msg_erreur")) jsonObject["msg_erreur"].asString else ""
                val liste_actu: MutableList<Actu> = mutableListOf()
                // "actualite" is read without a has() check, so a reply without it throws, and the
                // whole fetch ends in the error emission.
                val listingJsonArray = jsonObject["actualite"].asJsonArray
                var sizeListing = listingJsonArray.size()
                for (indexListing in 0 until sizeListing) {
                    val listingObject: JsonObject = listingJsonArray[indexListing].asJsonObject
                    val actu = Actu()
                    // Each item field falls back to "" (or 0 for note) when it is absent or JSON
                    // null; for example, {"titre": null} yields titre "".
                    actu.idActualite = if (listingObject.has("idActualite") && !listingObject["idActualite"].isJsonNull) listingObject["idActualite"].asString else ""
                    actu.type = if (listingObject.has("type") && !listingObject["type"].isJsonNull) listingObject["type"].asString else ""
                    actu.categorie = if (listingObject.has("categorie") && !listingObject["categorie"].isJsonNull) listingObject["categorie"].asString else ""
                    actu.image = if (listingObject.has("image") && !listingObject["image"].isJsonNull) listingObject["image"].asString else ""
                    actu.titre = if (listingObject.has("titre") && !listingObject["titre"].isJsonNull) listingObject["titre"].asString else ""
                    actu.texte = if (listingObject.has("texte") && !listingObject["texte"].isJsonNull) listingObject["texte"].asString else ""
                    actu.validite = if (listingObject.has("validite") && !listingObject["validite"].isJsonNull) listingObject["validite"].asString else ""
                    // note is read as an Int, so a non-numeric value throws and turns the whole
                    // response into an error.
                    actu.note = if (listingObject.has("note") && !listingObject["note"].isJsonNull) listingObject["note"].asInt else 0
                    actu.modalite = if (listingObject.has("modalite") && !listingObject["modalite"].isJsonNull) listingObject["modalite"].asString else ""
                    actu.lien_partenaire = if (listingObject.has("lien_partenaire") && !listingObject["lien_partenaire"].isJsonNull) listingObject["lien_partenaire"].asString else ""
                    actu.reduction = if (listingObject.has("reduction") && !listingObject["reduction"].isJsonNull) listingObject["reduction"].asString else ""
                    actu.url_webview = if (listingObject.has("url_webview") && !listingObject["url_webview"].isJsonNull) listingObject["url_webview"].asString else ""
                    actu.url_webview_commentaire = if (listingObject.has("url_webview_commentaire") && !listingObject["url_webview_commentaire"].isJsonNull) listingObject["url_webview_commentaire"].asString else ""
                    actu.nombreCommentaires = if (listingObject.has("nombreCommentaires") && !listingObject["nombreCommentaires"].isJsonNull) listingObject["nombreCommentaires"].asString else ""

                    //flags
                    var flagsObject = MutableList(0) { "" }
                    // Every item must carry both a "flags" array and a "liste_fichiers" array; if
                    // either is missing, parsing throws. Each flag element is read as a string.
                    val flagssJsonArray = listingObject["flags"].asJsonArray
                    var sizeFlags = flagssJsonArray.size()
                    for (indexFlags in 0 until sizeFlags) {
                        flagsObject.add(flagssJsonArray[indexFlags].asString)
                    }
                    actu.flags = flagsObject

                    //liste_fichiers
                    var ficherPJObject = MutableList(0) { FicherPJ()}
                    val ficherPJJsonArray = listingObject["liste_fichiers"].asJsonArray
                    var sizeFicherPJ = ficherPJJsonArray.size()
                    for (indexFicherPJ in 0 until sizeFicherPJ) {
                        val ficherPJ=FicherPJ()
                        val ficherPJJson = ficherPJJsonArray[indexFicherPJ].asJsonObject
                        // name and href are only assigned when present; otherwise they keep
                        // whatever FicherPJ() sets.
                        if (ficherPJJson.has("name")) {
                            ficherPJ.name = ficherPJJson.get("name").asString
                        }
                        if (ficherPJJson.has("href")) {
                            ficherPJ.href = ficherPJJson.get("href").asString
                        }
                        ficherPJObject.add(ficherPJ)
                    }
                    actu.liste_fichiers = ficherPJObject
                    liste_actu.add(actu)
                }
                val name:String = if (jsonObject.has("name")) jsonObject["name"].asString else ""
                val webview:Int = if (jsonObject.has("webview")) jsonObject["webview"].asInt else 0
                // The pictos array is stored as raw JSON text, replacing any earlier value. When
                // the key is absent, the stored value is left untouched.
                if(jsonObject.has("pictos")){
                    //JSON Array des pictos du résultat, pour chaque actu
                    val pictosResult :String = jsonObject["pictos"].toString()
                    val prefsHelper =Preferences(context)
                    prefsHelper.pictosResult = pictosResult
                }

                // The arguments are positional, so their order must match the ActuResult
                // constructor.
                ActuResult(result, id_erreur, msg_erreur, liste_actu, name, webview)
            }).create()

            // Requesting ActuResult::class.java is what routes this top-level object through the
            // registered adapter.
            val actuResult: ActuResult = gson.fromJson(result, ActuResult::class.java)
            emit(Resource.success(data = actuResult))
        } catch (exception: Exception) {
            // When the exception has no message, the fixed text "Error Occurred!" is used instead.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}

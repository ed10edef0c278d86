package com.quanofen.opence.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quanofen.opence.models.IdentificationResult;
import com.quanofen.opence.models.ProfilResult;

import org.jetbrains.annotations.Nullable;

/**
 * The app's stored settings and session, in its SharedPreferences. A value set to null is
 * removed; objects are kept as JSON.
 */
public class Preferences {

    private static final String FILE = "opence_preferences";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public Preferences(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @Nullable
    private String read(String key) {
        return prefs.getString(key, null);
    }

    private void write(String key, String value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    @Nullable
    public String getJeton() { return read("jeton"); }

    public void setJeton(String jeton) { write("jeton", jeton); }

    @Nullable
    public String getFirebaseToken() { return read("firebaseToken"); }

    public void setFirebaseToken(String firebaseToken) { write("firebaseToken", firebaseToken); }

    public boolean getRememberMe() { return prefs.getBoolean("rememberMe", false); }

    public void setRememberMe(boolean rememberMe) { prefs.edit().putBoolean("rememberMe", rememberMe).apply(); }

    public boolean getDidClearGlide() { return prefs.getBoolean("didClearGlide", false); }

    public void setDidClearGlide(boolean didClearGlide) { prefs.edit().putBoolean("didClearGlide", didClearGlide).apply(); }

    @Nullable
    public String getColorCe() { return read("colorCe"); }

    public void setColorCe(String colorCe) { write("colorCe", colorCe); }

    @Nullable
    public String getColorSombre() { return read("colorSombre"); }

    public void setColorSombre(String colorSombre) { write("colorSombre", colorSombre); }

    @Nullable
    public String getNomCE() { return read("nomCE"); }

    public void setNomCE(String nomCE) { write("nomCE", nomCE); }

    @Nullable
    public String getUrlLogo() { return read("urlLogo"); }

    public void setUrlLogo(String urlLogo) { write("urlLogo", urlLogo); }

    @Nullable
    public String getUrlPhoto() { return read("urlPhoto"); }

    public void setUrlPhoto(String urlPhoto) { write("urlPhoto", urlPhoto); }

    /** The portal's pictos as raw JSON text, searched by flag code. */
    @Nullable
    public String getPictosResult() { return read("pictosResult"); }

    public void setPictosResult(String pictosResult) { write("pictosResult", pictosResult); }

    @Nullable
    public IdentificationResult getIdentification() {
        return gson.fromJson(read("identification"), IdentificationResult.class);
    }

    public void setIdentification(IdentificationResult identification) {
        write("identification", identification == null ? null : gson.toJson(identification));
    }

    @Nullable
    public ProfilResult getProfilResult() {
        return gson.fromJson(read("profilResult"), ProfilResult.class);
    }

    public void setProfilResult(ProfilResult profilResult) {
        write("profilResult", profilResult == null ? null : gson.toJson(profilResult));
    }
}

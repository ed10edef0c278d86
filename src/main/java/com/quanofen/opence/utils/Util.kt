package com.quanofen.opence.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quanofen.opence.models.IdentificationResult

class Util {

    /**
     * Keeps the signed-in session: the identification itself, its jeton, the CE colour and logo,
     * and the member's photo.
     */
    fun login(context: Context, identificationResult: IdentificationResult) {
        val preferences = Preferences(context)
        preferences.identification = identificationResult
        preferences.jeton = identificationResult.jeton
        preferences.colorCe = identificationResult.couleur
        preferences.urlLogo = identificationResult.logo
        preferences.urlPhoto = identificationResult.utilisateur?.photo ?: ""
    }

    /**
     * Forgets the session, so the next start goes to the login screen.
     */
    fun logout(context: Context) {
        val preferences = Preferences(context)
        preferences.jeton = null
        preferences.identification = null
        preferences.urlPhoto = null
        preferences.profilResult = null
    }

    fun convertDpToPixel(dp: Int, context: Context): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    fun hideSoftKeyBoard(activity: Activity, view: View) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Opens the bottom sheet over the whole height of the screen.
     */
    fun bottonSheetDialogFullHeight(context: Context, bottomSheetDialog: BottomSheetDialog) {
        val sheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}

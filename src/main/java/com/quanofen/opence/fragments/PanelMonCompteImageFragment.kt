/*
 * Shows a bottom sheet that offers the camera or the gallery as an image source, plus a close
 * button. Picking the camera passes true to the listener and picking the gallery passes false, and
 * each choice then dismisses the sheet. Close dismisses without calling the listener. It takes no
 * arguments, and the listener must be set before a choice is tapped.
 */
package com.quanofen.opence.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanofen.opence.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PanelMonCompteImageFragment : BottomSheetDialogFragment() {

    interface PanelMonCompteImageFragmentListener {
        fun onChoiceClick(isCamera: Boolean)
    }

    private var listener: PanelMonCompteImageFragmentListener? = null
    fun setListener(listener: PanelMonCompteImageFragmentListener) {
        this.listener = listener
    }

    companion object {
        fun newInstance(): PanelMonCompteImageFragment {
            return PanelMonCompteImageFragment()
        }
    }

    lateinit var mContext: Context

    lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // bottomSheetDialog is assigned only when the dialog is shown, so reading it earlier
        // throws UninitializedPropertyAccessException.
        dialog.setOnShowListener {
                dialogInterface ->  bottomSheetDialog = dialogInterface as BottomSheetDialog
        }
        return dialog
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.panel_mon_compte_image, container, false)

        val imageCamera = view.findViewById<ConstraintLayout>(R.id.mon_compte_image_button_camera)
        val imageBibli = view.findViewById<ConstraintLayout>(R.id.mon_compte_image_button_galery)
        val closeButton = view.findViewById<Button>(R.id.mon_compte_image_button_close)

        imageCamera.setOnClickListener {
            // If setListener was never called this throws NullPointerException, and dismiss below
            // is not reached.
            listener!!.onChoiceClick(true)
            dismiss()
        }

        imageBibli.setOnClickListener {
            listener!!.onChoiceClick(false)
            dismiss()
        }

        // Closes the panel without reporting any choice.
        closeButton.setOnClickListener {
            dismiss()
        }
        return view
    }

}

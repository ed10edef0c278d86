package com.quanofen.opence.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanofen.opence.R
import com.quanofen.opence.utils.Config
import com.quanofen.opence.utils.Util
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

/**
 * Bottom sheet that shows one PDF in the shared panel layout. Which PDF it shows depends on item.
 */
class PanelPoliciesFragment : BottomSheetDialogFragment() {

    lateinit var mContext: Context

    // Pdf viewer
    lateinit var panelPdfViewer: PDFView
    lateinit var progressBar: ProgressBar

    // Title member variable
    private var title: String = ""
    private var item: Int = 0


    lateinit var bottomSheetDialog: BottomSheetDialog
    private var download: Job? = null

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_ITEM = "item"

        /**
         * Title and item go into the arguments so they are still there when the system recreates
         * the fragment.
         */
        fun newInstance(title:String, item: Int): PanelPoliciesFragment {
            val fragment = PanelPoliciesFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putInt(ARG_ITEM, item)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The show listener in onCreateDialog reads this context.
        mContext = context
    }

    override fun onDestroy() {
        super.onDestroy()
        download?.cancel()
        //Free pdfView
        panelPdfViewer.removeAllViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        // bottomSheetDialog is assigned only once the dialog is shown, and the close button
        // cancels through it.
        dialog.setOnShowListener { dialogInterface ->
            bottomSheetDialog = dialogInterface as BottomSheetDialog
            Util().bottonSheetDialogFullHeight(mContext, bottomSheetDialog)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is preferred over arguments, and both carry the same keys. If there is no
        // bundle or no title, this throws. A missing item reads as 0.
        val bundle = savedInstanceState ?: arguments
            ?: throw AssertionError("Should have bundle")
        title = bundle.getString(ARG_TITLE)
            ?: throw AssertionError("Should have title")
        item = bundle.getInt(ARG_ITEM)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keep title and item so onCreate can read them back after recreation
        outState.putString(ARG_TITLE, title)
        outState.putInt(ARG_ITEM, item)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Creating the specific view container
        val view = inflater.inflate(R.layout.panel_bottom_sheet, container, false)

        val registrationView = view.findViewById<ConstraintLayout>(R.id.panel_layout_body_registration)
        val forgetView = view.findViewById<ConstraintLayout>(R.id.panel_layout_body_password_forget)
        val pdfView = view.findViewById<ConstraintLayout>(R.id.panel_layout_body_pdf)

        val titleTextView = view.findViewById<TextView>(R.id.toolbar_panel_title)
        val closeButtonView = view.findViewById<TextView>(R.id.toolbar_panel_close)

        // First, set gone all other views
        registrationView.visibility = View.GONE
        forgetView.visibility = View.GONE
        // Of the three bodies in the shared layout, only the PDF one is shown.
        pdfView.visibility = View.VISIBLE

        titleTextView.text = title
        closeButtonView.setOnClickListener {
            bottomSheetDialog.cancel()
        }

        // PdfViewer
        panelPdfViewer = view.findViewById(R.id.panel_pdf_viewer)
        progressBar = view.findViewById(R.id.panel_pdf_progressbar)
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(this.resources.getColor(R.color.colorPrimary))
        panelPdfViewer.fromUri(null).load()
        // Item 2 selects link_cgv. Every other value, including the default 0, selects link_pc.
        launchPdf(link = if(item==2) Config().link_cgv else Config().link_pc)

        // Show the view
        return view
    }

    private fun launchPdf(link: String) {
        // The onLoad callback hides the bar again, or a failed download.
        progressBar.visibility = View.VISIBLE

        // The URL stream is opened on the IO dispatcher rather than on the main thread, because
        // Android forbids network access on the main thread; the view is set up on the main thread.
        download = GlobalScope.launch(Dispatchers.Main) {
            val inputStream = try {
                withContext(Dispatchers.IO) { URL(link).openStream() }
            } catch (e: IOException) {
                progressBar.visibility = View.GONE
                return@launch
            }
            panelPdfViewer.fromStream(inputStream)
                    .onLoad() {
                        progressBar.visibility = View.GONE
                    }
                    .enableSwipe(true) // allows changing pages using swipe
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                    .password(null)
                    .scrollHandle(null)
                    .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                    // spacing between pages in dp. To define spacing color, set view background
                    .spacing(0)
                    .pageFitPolicy(FitPolicy.WIDTH) // mode to fit pages in the view
                    .load()
        }
    }
}

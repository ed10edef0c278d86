package com.quanofen.opence.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quanofen.opence.R
import com.quanofen.opence.databinding.PanelWebviewBinding
import com.quanofen.opence.utils.Util

/**
 * Bottom sheet with a title and a web page (an offer, the comments of an actualité).
 */
class PanelWebviewFragment : BottomSheetDialogFragment() {

    private var title: String = ""
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments ?: throw AssertionError("Should have bundle")
        title = bundle.getString(ARG_TITLE) ?: ""
        url = bundle.getString(ARG_URL) ?: throw AssertionError("Should have url")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            Util().bottonSheetDialogFullHeight(requireContext(), it as BottomSheetDialog)
        }
        return dialog
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PanelWebviewBinding.inflate(inflater, container, false)
        binding.root.findViewById<TextView>(R.id.toolbar_panel_title).text = title
        binding.root.findViewById<TextView>(R.id.toolbar_panel_close).setOnClickListener { dismiss() }

        binding.monCeWebview.settings.javaScriptEnabled = true
        binding.monCeWebview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.monCeWebview.loadUrl(url)
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_URL = "url"

        fun newInstance(title: String, url: String): PanelWebviewFragment {
            val fragment = PanelWebviewFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_URL, url)
            }
            return fragment
        }
    }
}

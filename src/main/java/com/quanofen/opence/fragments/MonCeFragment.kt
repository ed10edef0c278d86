package com.quanofen.opence.fragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.quanofen.opence.databinding.FragmentMonCeBinding
import com.quanofen.opence.utils.MySession

/**
 * A page of the portal inside the app. Links to a redirect URL of the portal open as its
 * ouverture says: "externe" in the browser, otherwise here.
 */
class MonCeFragment : Fragment() {

    private lateinit var binding: FragmentMonCeBinding
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString(ARG_URL) ?: throw AssertionError("Should have url")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMonCeBinding.inflate(inflater, container, false)
        binding.monCeWebview.settings.javaScriptEnabled = true
        binding.monCeWebview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                val redirect = MySession.instance.redirectUrls.firstOrNull { it.url != null && url.startsWith(it.url!!) }
                if (redirect?.ouverture == "externe") {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        // no browser: the page stays as it is
                    }
                    return true
                }
                return false
            }
        }
        binding.monCeWebview.loadUrl(url)
        return binding.root
    }

    fun canGoBack(): Boolean = binding.monCeWebview.canGoBack()

    fun actionGoBack() {
        binding.monCeWebview.goBack()
    }

    companion object {
        private const val ARG_URL = "url"

        fun newInstance(url: String): MonCeFragment {
            val fragment = MonCeFragment()
            fragment.arguments = Bundle().apply { putString(ARG_URL, url) }
            return fragment
        }
    }
}

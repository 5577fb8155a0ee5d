/*
 * Shows a web-based speed test in a WebView, or an error screen with a back button when the
 * WebView layout cannot be inflated. onCreateView picks one of the two layouts and keeps that
 * layout's binding. onViewCreated then branches on the type of the root view it receives, so the
 * choice made during inflation drives all later setup. Both bindings are cleared again in
 * onDestroyView.
 */
package io.norvaza.speedtesttv.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.CrashlyticsUtils
import io.norvaza.speedtesttv.R
import io.norvaza.speedtesttv.databinding.FragmentWebviewBinding
import io.norvaza.speedtesttv.databinding.FragmentWebviewErrorBinding
import io.norvaza.tvcoreui.utils.DrawableUtils

/**
 * The layout passed to the constructor is not inflated by it, because onCreateView is overridden
 * and supplies the view itself.
 */
class SpeedTestFragment : Fragment(R.layout.fragment_webview) {
    private var binding: FragmentWebviewBinding? = null
    private var errorBinding: FragmentWebviewErrorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        var rootView: View?
        try {
            // If this succeeds only binding is set; if it throws only errorBinding is set, so at
            // most one of the two is non-null.
            binding = FragmentWebviewBinding.inflate(inflater, container, false)
            rootView = binding?.root
        } catch (e: Exception) {
            // WebView may be unavailable on the device; fall back to the error layout
            CrashlyticsUtils.logException(e)
            errorBinding = FragmentWebviewErrorBinding.inflate(inflater, container, false)
            rootView = errorBinding?.root
        }
        return rootView
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (view) {
            is WebView -> {
                with(view) {
                    // JavaScript is enabled for the loaded page; the annotation on the method
                    // suppresses the lint warning this line raises.
                    settings.javaScriptEnabled = true
                    webViewClient = object : WebViewClient() {
                        // Returning false lets the WebView load every link the page navigates to
                        // itself, instead of handing it to another app.
                        override fun shouldOverrideUrlLoading(
                            view: WebView, request: WebResourceRequest?
                        ) = false
                    }
                    loadUrl(getString(R.string.speed_test_link))
                }
            }

            else -> {
                // Only non-null when the error layout was inflated in onCreateView.
                errorBinding?.backButton?.let {
                    it.setOnClickListener { activity?.onBackPressed() }
                    // Custom styling is applied only when a branding color exists: dark gray
                    // normally, the branding color when focused, with corners from the
                    // corner_radius dimension or 5f as a fallback.
                    BrandingUtils.getColor()?.let { color ->
                        it.background = DrawableUtils.getBackground(
                            ContextCompat.getColor(requireContext(), R.color.dark_gray),
                            backgroundFocusedColor = color,
                            cornerRadius = it.context?.resources?.getDimension(R.dimen.corner_radius) ?: 5f
                        )
                        // The focused state is listed first, so a focused button gets black text
                        // and any other state gets white_tv.
                        it.setTextColor(ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_focused),
                                intArrayOf(-android.R.attr.state_focused)
                            ),
                            intArrayOf(
                                ContextCompat.getColor(requireContext(), R.color.black),
                                ContextCompat.getColor(requireContext(), R.color.white_tv),
                            )
                        ))
                    }
                    // Focus is requested so the back button can be used with a remote right away.
                    it.requestFocus()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the bindings stops the fragment from holding on to views after its view is
        // destroyed.
        binding = null
        errorBinding = null
    }

    companion object {
        fun create() = SpeedTestFragment()
    }
}

/*
 * Shows a frameless bottom dialog whose hint text carries two tappable policy links drawn without
 * underline in a fixed colour. Both buttons only dismiss the dialog.
 */
package com.pelmefen.gobbs.view.widget

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentPrivacyBinding

class PrivacyDialogFragment : DialogFragment() {
    companion object {
        /**
         * The tag is the class's simple name.
         */
        fun show(fragmentManager: FragmentManager) {
            val fragment = PrivacyDialogFragment()
            fragment.show(fragmentManager, PrivacyDialogFragment::class.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the dialog is built so the frameless style and the bottom theme take effect.
        setStyle(STYLE_NO_FRAME, R.style.dialogThemeBottomDark)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentPrivacyBinding.inflate(inflater)

        val spannableString = SpannableString(getString(R.string.privacy_hint))
        var serviceLink = URLSpanNoUnderline("https://html5.app.example/servicePrivacy.html")
        var privacyLink = URLSpanNoUnderline("https://html5.app.example/privacy.html")
        // Turn the two policy names inside the hint text into links
        spannableString.setSpan(serviceLink, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Offsets index into the privacy_hint string with the end excluded, so each link covers
        // six characters. They must follow any change to that text, because setSpan throws if a
        // range passes the text's end.
        spannableString.setSpan(privacyLink, 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvDialogContent.setHintTextColor(Color.TRANSPARENT)
        binding.tvDialogContent.text = spannableString
        // Without LinkMovementMethod, taps on the URL spans would not open the links.
        binding.tvDialogContent.movementMethod = LinkMovementMethod.getInstance()

        binding.tvAgree.setOnClickListener { dismiss() }
        binding.tvReject.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * Runs the parent's drawing first, then overrides the link colour and removes the underline it
     * set.
     */
    class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(drawState: TextPaint) {
            super.updateDrawState(drawState)
            drawState.color = Color.parseColor("#20DABE")
            drawState.isUnderlineText = false
        }
    }

}

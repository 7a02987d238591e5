/*
 * Lets the user edit the signature in a frameless full-screen dialog. On open, the dialog reads
 * the current text from the hosting EditUserDataActivity and shows a live character count. On
 * confirm, it trims the text, passes it back through updateSign, and then closes. If the host is
 * any other activity, the field starts empty and confirming only closes the dialog.
 */
package com.pelmefen.gobbs.view.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentUpdateSignBinding
import com.pelmefen.lib_base.utils.setDebounceClickListener

/**
 * Full-screen editor for the user's signature (introduction). Confirming hands the text to
 * EditUserDataActivity.updateSign; it is saved with the rest of the profile there.
 */
class UpdateSignDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView. Any read before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentUpdateSignBinding

    companion object {
        fun showDialogFragment(fragmentManager: FragmentManager) = UpdateSignDialogFragment().show(
            fragmentManager,
            UpdateSignDialogFragment::class.simpleName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set in onCreate so the style is in place before the dialog is created; setting it after
        // that point has no effect.
        setStyle(STYLE_NO_FRAME, R.style.dialogFullscreenWhite)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateSignBinding.inflate(inflater)
        binding.toolBar.setNavigationOnClickListener { dismiss() }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable also shows 0.
                binding.tvNum.text = (s?.length ?: 0).toString()
            }
        })
        // Called after the watcher is attached, so the counter starts at the loaded text's length,
        // e.g. 12 for a 12-character signature. A null sign leaves the field empty.
        binding.etContent.setText((activity as? EditUserDataActivity)?.sign)
        // Leading and trailing spaces are trimmed, so "  hi " is passed back as "hi". dismiss()
        // runs whether or not a host received the text.
        binding.tvSure.setDebounceClickListener {
            (activity as? EditUserDataActivity)?.updateSign(binding.etContent.text.toString().trim())
            dismiss()
        }
        return binding.root
    }
}

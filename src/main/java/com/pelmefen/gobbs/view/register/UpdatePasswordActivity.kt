/*
 * Shows the change-password screen. The confirmation field is checked against the new password on
 * every edit, and the finish button calls updatePassword through a debounced click listener. A
 * back key press is consumed, so the toolbar navigation arrow is the way to leave.
 */
package com.pelmefen.gobbs.view.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.pelmefen.gobbs.databinding.ActivityUpdatePasswordBinding
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.utils.setDebounceClickListener

class UpdatePasswordActivity : BaseBindingActivity<ActivityUpdatePasswordBinding>(ActivityUpdatePasswordBinding::inflate), TextWatcher {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.setNavigationOnClickListener { finish() }

        binding.etConfirmPassword.addTextChangedListener(this)
        binding.tvFinish.setDebounceClickListener { updatePassword() }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Compared on every edit, so a confirmation that is no longer a prefix of the new password
     * counts as a mismatch and is cleared.
     */
    override fun afterTextChanged(s: Editable?) {
        // For example, with a new password "abc12", typing "ab" is kept, but "ax" is cleared.
        // Clearing calls this method again with "", which is a prefix of any string, so it does
        // not loop.
        if (!binding.etNewPassword.text.toString().startsWith(s.toString())){
            binding.tvFinish.visibility = View.VISIBLE
            binding.etConfirmPassword.setText("")
        }
    }

    /**
     * Returns true for a back key down, so the system back action never reaches super and the
     * activity is not finished by it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) true else super.onKeyDown(keyCode, event)
    }

    private fun updatePassword() {
    }

}

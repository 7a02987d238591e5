/*
 * A full-width text entry dialog anchored to the bottom of the screen. onCreate inflates the
 * layout and calls initView, which sizes the window, makes a click on the input field request the
 * keyboard, and clicks the field once so that request also runs at start. It also picks the hint
 * from personName. The send button is wired only in show(): trimmed non-empty text goes to the
 * listener from setSendClickListener and the dialog closes, while blank text shows a toast
 * instead.
 */
package com.pelmefen.lib_base.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import com.pelmefen.lib_base.R
import com.pelmefen.lib_base.base.SendListener
import com.pelmefen.lib_base.databinding.DialogSendBinding
import com.pelmefen.lib_base.utils.InputUtil
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.utils.setDebounceClickListener

class SendDialog(private val mActivity: Activity,val personName:String = "") :
    Dialog(mActivity, R.style.BottomSheetEdit2) {

    private var mListener: SendListener? = null
    private val dm = mActivity.resources.displayMetrics

    /**
     * Returns this dialog so calls can be chained. The listener is read only when send is clicked,
     * so it can be set before or after show.
     */
    fun setSendClickListener(listener: SendListener): SendDialog {
        mListener = listener
        return this
    }

    private lateinit var binding: DialogSendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = dm.widthPixels
        window.attributes = lp
        binding.etContent.setDebounceClickListener {
            InputUtil.showKeyboard(binding.etContent)
        }
        binding.etContent.performClick()
        // With the default empty personName the hint is the generic prompt; otherwise the hint
        // names that person.
        if(TextUtils.isEmpty(personName)){
            binding.etContent.hint = mActivity.getString(R.string.write_something)
        }else{
            binding.etContent.hint = "回复 @$personName"
        }
    }

    override fun show() {
        super.show()
        // The handler is set again on every show, and each call replaces the previous one.
        binding.tvSend.setDebounceClickListener {
            val str = binding.etContent.text.toString()
            // Emptiness is checked after trimming, so whitespace-only text is refused like empty
            // text.
            if (!TextUtils.isEmpty(str.trim())) {
                mListener?.onSend(str.trim())
                dismiss()
            } else {
                ToastUtils.showToast(mActivity,mActivity.getString(R.string.can_not_be_null))
            }
        }
    }
}

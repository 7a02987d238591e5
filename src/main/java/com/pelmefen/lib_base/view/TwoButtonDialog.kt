/*
 * A centered dialog with a cancel button and a submit button. Chained setters store the title,
 * message, button text and submit listener, but these are copied into the views only in show(),
 * and an empty value leaves the layout's own text in place. initView, called from onCreate, sets
 * the width and makes cancel dismiss the dialog. disableButton uses binding, so it needs onCreate
 * to have run first, for example after show.
 */
package com.pelmefen.lib_base.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.pelmefen.lib_base.R
import com.pelmefen.lib_base.databinding.DialogTwoButtonBinding
import com.pelmefen.lib_base.utils.setDebounceClickListener

class TwoButtonDialog(mActivity: Activity) :
    Dialog(mActivity, R.style.dialogThemeBottomDark) {
    private val dm = mActivity.resources.displayMetrics

    private var mTitle = ""
    private var mMessage = ""
    private var mButtonText = ""
    private var mEnable = true
    private lateinit var binding: DialogTwoButtonBinding
    /**
     * Because this is lazy, the button's original colors are read on the first disableButton call,
     * before any gray is applied, so enabling again can restore them.
     */
    private val submitColors by lazy { binding.tvSubmit.textColors }


    fun setTitle(title: String): TwoButtonDialog {
        this.mTitle = title
        return this
    }

    fun setContent(message: String): TwoButtonDialog {
        this.mMessage = message
        return this
    }

    fun setButtonText(text: String): TwoButtonDialog {
        this.mButtonText = text
        return this
    }

    private var mListener: View.OnClickListener? = null

    fun setButtonListener(listener: View.OnClickListener?): TwoButtonDialog {
        this.mListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTwoButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        val window = window
        if (window != null) window.setGravity(Gravity.BOTTOM)
        val lp = window?.attributes
        // The width is the screen width less 100 pixels; for example, 1080 gives 980.
        lp?.width = dm.widthPixels - 100
        if (window != null) window.attributes = lp
        // This overrides the bottom gravity set above, so the dialog ends up centered.
        window!!.setGravity(Gravity.CENTER)
        binding.tvCancel.setDebounceClickListener {
            dismiss()
        }
    }

    /**
     * True makes submit clickable, enabled and restores its original colors. False makes it
     * unclickable, disabled and gray.
     */
    fun disableButton(enable: Boolean) {
        mEnable = enable
        binding.tvSubmit.isClickable = mEnable
        binding.tvSubmit.isEnabled = mEnable
        val colors = submitColors
        if (mEnable) binding.tvSubmit.setTextColor(colors) else binding.tvSubmit.setTextColor(Color.GRAY)
    }

    override fun show() {
        super.show()
        if (!TextUtils.isEmpty(mTitle)) binding.tvDialogTitle.text = mTitle
        if (!TextUtils.isEmpty(mButtonText)) binding.tvSubmit.text = mButtonText
        if (!TextUtils.isEmpty(mMessage)) binding.tvDialogContent.text = mMessage
        // The listener is read at click time and receives the submit view. Setting the handler in
        // every show replaces the previous one.
        binding.tvSubmit.setDebounceClickListener {
            if (mListener != null) mListener?.onClick(binding.tvSubmit)
        }
    }
}

/*
 * A themed dialog with a title, a message and one button, configured through chainable setters.
 * The values are stored in fields and only copied into the views inside show(). The view binding
 * is created in onCreate, which the Dialog runs during its first show(). For that reason,
 * disableButton must not be called before the dialog has been shown.
 */
package com.pelmefen.lib_base.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.pelmefen.lib_base.R
import com.pelmefen.lib_base.databinding.DialogOneButtonBinding
import com.pelmefen.lib_base.utils.setDebounceClickListener

class OneButtonDialog(mActivity: Activity) :
    Dialog(mActivity, R.style.dialogThemeBottomDark) {
    /**
     * Assigned only in onCreate; any access before then throws.
     */
    private lateinit var binding: DialogOneButtonBinding
    private val dm: DisplayMetrics = mActivity.resources.displayMetrics
    private var mTitle: String = ""
    private var mMessage: String = ""
    private var mButtonText: String = ""
    private var mListener: View.OnClickListener? = null
    private var mEnable: Boolean = true
    /**
     * Captured on first access, which happens in disableButton before any gray is applied, so
     * later re-enabling can restore the original colour state list.
     */
    private val submitColors by lazy { binding.tvSubmit.textColors }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogOneButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        val window: Window? = this.window
        window?.setGravity(Gravity.BOTTOM)
        val params: WindowManager.LayoutParams? = window?.attributes

        // The dialog is 100 px narrower than the screen; the gravity set just below leaves it
        // centred.
        params?.width = dm.widthPixels - 100

        window?.attributes = params
        window!!.setGravity(Gravity.CENTER)
    }

    /**
     * Setters only store values and return this for chaining. An empty string leaves the layout's
     * default text in place.
     */
    fun setTitle(title: String): OneButtonDialog {
        mTitle = title
        return this
    }

    fun setContent(message: String): OneButtonDialog {
        mMessage = message
        return this
    }

    fun setButtonText(text: String): OneButtonDialog {
        mButtonText = text
        return this
    }

    fun setButtonListener(listener: View.OnClickListener?): OneButtonDialog {
        mListener = listener
        return this
    }

    /**
     * 禁用按钮
     */
    fun disableButton(enable: Boolean) {
        // Passing true keeps the button enabled with its own text colour; false grays it.
        mEnable = enable
        binding.tvSubmit.isClickable = mEnable
        binding.tvSubmit.isEnabled = mEnable
        // Reading the lazy value here, before setTextColor, is what keeps the gray from being
        // captured as the original colours.
        val colors = submitColors
        if (mEnable) binding.tvSubmit.setTextColor(colors) else binding.tvSubmit.setTextColor(Color.GRAY)
    }

    /**
     * super.show() must come first so that onCreate has inflated the binding before the views are
     * filled in.
     */
    override fun show() {
        super.show()
        if (!TextUtils.isEmpty(mTitle)) binding.tvDialogTitle.text = mTitle
        if (!TextUtils.isEmpty(mButtonText)) binding.tvSubmit.text = mButtonText
        if (!TextUtils.isEmpty(mMessage)) binding.tvDialogContent.text = mMessage

        // Each show installs a fresh debounced listener, replacing the previous one. mListener is
        // read at click time, so a listener set after showing still takes effect.
        binding.tvSubmit.setDebounceClickListener {
            mListener?.onClick(binding.tvSubmit)
        }
    }

}

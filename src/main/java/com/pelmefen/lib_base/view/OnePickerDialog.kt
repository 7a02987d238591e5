/*
 * A bottom sheet that shows a non-cyclic wheel of strings and reports the chosen index. The
 * wheel's selection callback keeps mIndex updated. The submit button dismisses the dialog and
 * passes mIndex to the BaseClickListener. Titles and data are stored by the setters and applied in
 * show(), after onCreate has inflated the binding.
 */
package com.pelmefen.lib_base.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.pelmefen.lib_base.R
import com.pelmefen.lib_base.base.BaseClickListener
import com.pelmefen.lib_base.databinding.DialogOnePickerBinding
import com.pelmefen.lib_base.utils.setDebounceClickListener

class OnePickerDialog(mActivity: Activity) :
    Dialog(mActivity, R.style.dialogThemeBottomDark) {
    private lateinit var binding: DialogOnePickerBinding
    private val dm: DisplayMetrics = mActivity.resources.displayMetrics
    private var mList: List<String> = ArrayList()
    private var mTitle: String = ""
    private var mClickListener: BaseClickListener? = null
    /**
     * Changes only through the wheel's selection callback. Submitting without moving the wheel
     * therefore reports the last stored value, which is 0 on a new dialog.
     */
    private var mIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOnePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        val window: Window = this.window!!
        window.setGravity(Gravity.BOTTOM)
        val params: WindowManager.LayoutParams = window.attributes
        // The width is the full screen width, and the dialog is anchored to the bottom.
        params.width = dm.widthPixels

        window.attributes = params
        binding.wheelview.setCyclic(false)

        binding.tvCancel.setDebounceClickListener { dismiss() }
        binding.wheelview.setOnItemSelectedListener { index ->
            mIndex = index
        }
    }

    fun setTitle(title: String): OnePickerDialog {
        mTitle = title
        return this
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list reach the adapter
     * built in show().
     */
    fun setDataList(list: MutableList<String>): OnePickerDialog {
        mList = list
        return this
    }

    fun setItemSelectedListener(listener: BaseClickListener?): OnePickerDialog {
        mClickListener = listener
        return this
    }

    override fun show() {
        super.show()
        if (!TextUtils.isEmpty(mTitle)) binding.tvTitle.text = mTitle
        // With an empty list no adapter is set, and the wheel keeps whatever it already had.
        if (mList.isNotEmpty()) binding.wheelview.adapter = ArrayWheelAdapter(mList)

        // Dismisses before notifying, so the listener runs after the dialog has started closing.
        binding.tvSubmit.setDebounceClickListener {
            dismiss()
            mClickListener?.onClick(mIndex)
        }
    }

}

/*
 * Shows a fixed-size dialog with a person's round avatar, a background picked by sex, and their
 * name in an invitation line. Callers go through the companion show, which stores sex, url and
 * name both in fields and in the arguments Bundle. When the framework recreates the fragment
 * without setData, onCreate reads the Bundle back so the fields are filled again. onCreateView
 * then builds the view from those fields, and onStart sets the window size.
 */
package com.pelmefen.gobbs.view.find

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentFishShareBinding
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.ScreenUtil

class FishShareDialogFragment : DialogFragment() {

    /**
     * A value of 1 selects the male background; any other value, the default 0 included, selects
     * the female one.
     */
    private var mSex = 0
    private var mUrl = ""
    private var mName = ""

    companion object{
        /**
         * The only entry point; values are stored on the instance and in its arguments before
         * show(), so onCreateView can read them, also in a fragment the framework recreates.
         */
        fun show(fragmentManager: FragmentManager,sex: Int,url: String,name: String){
            val dialog = FishShareDialogFragment()
            dialog.setData(sex, url, name)
            dialog.show(fragmentManager,FishShareDialogFragment::class.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place before the dialog is built.
        super.setStyle(STYLE_NO_FRAME,R.style.dialogThemeBottomDark)
        super.onCreate(savedInstanceState)
        // On a fresh show this Bundle repeats what setData already stored; missing keys fall back
        // to 0 and empty strings.
        arguments?.let {
            mSex = it.getInt("sex")
            mUrl = it.getString("url", "")
            mName = it.getString("name", "")
        }
    }

    private fun setData(sex: Int,url: String,name: String){
        this.mSex = sex
        this.mUrl = url
        this.mName = name
        // The FragmentManager keeps arguments across recreation, unlike the m-fields, so this must
        // run before show adds the fragment.
        arguments = Bundle().apply { putInt("sex", sex); putString("url", url); putString("name", name) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFishShareBinding.inflate(inflater)
        // mUrl is treated as a path and appended to a fixed base address before loading.
        GlideUtil.loadCircleHeadImage(this.context,"https://image.example"+mUrl,binding.ivUserPhoto)
        if (mSex == 1){
            binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_male)
        }else{
            binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_female)
        }
        // The nickname is placed in front of a fixed invitation phrase.
        binding.tvNickname.text = "${mName}邀请你一起钓鱼"
        binding.btOk.setOnClickListener{
            this.dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // This runs in onStart because the dialog window exists only by then; both sizes are
        // converted from dp, giving 300 by 160 dp.
        window?.setLayout(ScreenUtil.dp2px(300f),ScreenUtil.dp2px(160f))
    }
}

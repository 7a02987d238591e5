package com.pelmefen.gobbs.view.fish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentFishSendBinding
import com.pelmefen.gobbs.utils.ScreenUtil

/**
 * Tells the user that the fishing text went out; OK closes it.
 */
class FishSendDialogFragment : DialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            FishSendDialogFragment().show(fragmentManager, FishSendDialogFragment::class.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.setStyle(STYLE_NO_FRAME, R.style.dialogThemeBottomDark)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFishSendBinding.inflate(inflater)
        binding.btOk.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ScreenUtil.dp2px(300f), ScreenUtil.dp2px(160f))
    }
}

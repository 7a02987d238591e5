package com.pelmefen.gobbs.view.fish

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentFishSendTeamBinding
import com.pelmefen.gobbs.event.SendFishListEvent
import com.pelmefen.lib_base.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Asks for the text to send to everyone in the pond and hands it to FishListActivity in a
 * SendFishListEvent.
 */
class FishSendTeamDialogFragment : DialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            FishSendTeamDialogFragment().show(fragmentManager, FishSendTeamDialogFragment::class.simpleName)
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
        val binding = FragmentFishSendTeamBinding.inflate(inflater)
        binding.btSendTeam.setOnClickListener {
            val content = binding.etSendContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                activity?.let { ToastUtils.showToast(it, getString(R.string.input_content)) }
                return@setOnClickListener
            }
            EventBus.getDefault().post(SendFishListEvent(content))
            dismiss()
        }
        return binding.root
    }
}

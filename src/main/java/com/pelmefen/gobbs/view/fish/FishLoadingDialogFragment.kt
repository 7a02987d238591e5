package com.pelmefen.gobbs.view.fish

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentFishLoadingBinding
import com.pelmefen.gobbs.event.LoadingFinishEvent
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.ScreenUtil
import com.pelmefen.gobbs.utils.UserCenter
import org.greenrobot.eventbus.EventBus

/**
 * Shown while the fishing text goes out: the user's photo and a progress count to 100%, after
 * which it closes and posts LoadingFinishEvent.
 */
class FishLoadingDialogFragment : DialogFragment() {

    private var mTimer: CountDownTimer? = null

    companion object {
        private const val DURATION = 2000L
        private const val STEP = 100L

        fun show(fragmentManager: FragmentManager) {
            FishLoadingDialogFragment().show(fragmentManager, FishLoadingDialogFragment::class.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.setStyle(STYLE_NO_FRAME, R.style.dialogThemeBottomDark)
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFishLoadingBinding.inflate(inflater)
        UserCenter.getInstance().userInfo?.let {
            GlideUtil.loadCircleHeadImage(context, "https://image.app.example" + it.headImgUrl, binding.ivUserPhoto)
        }
        binding.tvProgress.text = "0%"
        mTimer = object : CountDownTimer(DURATION, STEP) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvProgress.text = "${(DURATION - millisUntilFinished) * 100 / DURATION}%"
            }

            override fun onFinish() {
                binding.tvProgress.text = "100%"
                EventBus.getDefault().post(LoadingFinishEvent())
                dismissAllowingStateLoss()
            }
        }.start()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ScreenUtil.dp2px(300f), ScreenUtil.dp2px(160f))
    }

    override fun onDestroyView() {
        mTimer?.cancel()
        super.onDestroyView()
    }
}

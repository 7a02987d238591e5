/*
 * Shows a bottom-styled dialog card with the current user's name, avatar and a QR code built from
 * their ID, then hands a bitmap of that card to whoever listens for ImpressDismissEvent. show()
 * sets the mode before the dialog appears: 1 labels the button save, and any other value labels it
 * share. The button captures clCode, posts the bitmap with the mode, and dismisses the dialog.
 * What is done with the image is left to the subscriber.
 */
package com.pelmefen.gobbs.view.impress

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentShareImpressBinding
import com.pelmefen.gobbs.event.ImpressDismissEvent
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.ScreenUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.lib_base.utils.BitmapUtil
import com.pelmefen.lib_qrcode.encode.CodeCreator
import java.nio.charset.Charset
import org.greenrobot.eventbus.EventBus

class ImpressDialogFragment : DialogFragment() {
    companion object {
        /**
         * @param fragmentManager
         * @param type 0：分享印象，1：保存印象
         */
        fun show(fragmentManager: FragmentManager, type: Int) {
            // The mode is set through setType on the new instance rather than through arguments,
            // so it has to happen before show.
            val dialogFragment = ImpressDialogFragment()
            dialogFragment.setType(type)
            dialogFragment
                .show(fragmentManager, ImpressDialogFragment::class.simpleName)
        }
    }
    private lateinit var binding: FragmentShareImpressBinding
    private var mType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before super.onCreate, which builds the dialog from it.
        setStyle(STYLE_NO_FRAME, R.style.dialogThemeBottomDark)
        super.onCreate(savedInstanceState)
    }

    private fun setType(type: Int) {
        mType = type
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareImpressBinding.inflate(inflater)
        val userInfo = UserCenter.getInstance().getUserInfo()
        binding.tvUserName.text = userInfo.nickName
        GlideUtil.loadCircleHeadImage(
            context, "https://image.app.example" + userInfo.headImgUrl,
            binding.ivUserPhoto
        )
        // Only gender 1 gets the male ring; any other value gets the female one.
        if (userInfo.gender == 1) {
            binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_male)
        } else {
            binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_female)
        }
        try {
            // The QR code holds the Base64 text of the user ID's UTF-8 bytes, drawn 100 by 100
            // pixels in black on white. Base64.DEFAULT ends that text with a line break, and the
            // line break is encoded too.
            binding.ivQrCode.setImageBitmap(
                CodeCreator.createQRCodeBitmap(
                    Base64.encodeToString(
                        userInfo.getUserID().toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT
                    ), 100, 100, "UTF-8",
                    "L", "1", Color.BLACK, Color.WHITE
                )
            )
        } catch (e: Exception) {
            // If encoding fails, the QR view keeps whatever the layout gave it and the dialog
            // still opens.
            e.printStackTrace()
        }
        if (mType == 1) {
            binding.tvSave.text = getString(R.string.save)
        } else {
            binding.tvSave.text = getString(R.string.share)
        }
        binding.tvSave.setOnClickListener {
            // Captures clCode as it is drawn at the moment of the click, so the avatar only
            // appears in the image if Glide has finished loading it.
            val bitmap  =
                BitmapUtil.createBitmapFromView2(binding.clCode)
            EventBus.getDefault().post(ImpressDismissEvent(mType, bitmap))
            this.dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width is fixed at 300 dp converted to pixels and height fills the parent. This is done
        // in onStart because the dialog window exists by then.
        if (dialog != null) {
            dialog?.window?.setLayout(
                ScreenUtil.dp2px(300f),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}

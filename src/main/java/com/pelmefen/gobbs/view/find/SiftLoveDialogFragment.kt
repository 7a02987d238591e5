/*
 * Shows a bottom-sheet filter with two radio groups and keeps the current choices in schoolID and
 * visibleType as they change. On confirm it posts those values as a SiftLoveEvent to the default
 * EventBus, then dismisses itself. It is opened through the companion show, which tags the
 * fragment with the class's simple name.
 */
package com.pelmefen.gobbs.view.find

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentSiftLoveBinding
import com.pelmefen.gobbs.event.SiftLoveEvent
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.lib_base.utils.setDebounceClickListener
import org.greenrobot.eventbus.EventBus

class SiftLoveDialogFragment : BottomSheetDialogFragment() {
    /**
     * If the user confirms without touching a group, the event carries these defaults: an empty
     * school id and visibility 0.
     */
    private var schoolID = ""
    private var visibleType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, ahead of the dialog being built.
        setStyle(STYLE_NO_FRAME, R.style.dialogThemeBottomDark)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSiftLoveBinding.inflate(inflater)
        binding.rgSchool.setOnCheckedChangeListener { _, i ->
            schoolID = if (i == R.id.rb_my_school) {
                // The own-school option copies the logged-in user's school id. A missing user,
                // school or id leaves it empty, the same value any other option gives.
                UserCenter.getInstance().userInfo?.school?.schoolID ?: ""
            } else {
                ""
            }
        }
        binding.rgVisible.setOnCheckedChangeListener { _, i ->
            visibleType = if (i == R.id.rb_gone) {
                4
            } else if (i == R.id.rb_visible) {
                1
            } else {
                0
            }
        }
        binding.btSure.setDebounceClickListener {
            // The fields are read at tap time, so the event holds the last checked buttons.
            val event = SiftLoveEvent(schoolID, visibleType)
            EventBus.getDefault().post(event)
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val fragment = SiftLoveDialogFragment()
            fragment.show(fragmentManager, SiftLoveDialogFragment::class.simpleName)
        }
    }
}

/*
 * Hosts two child pages, an impressions list and an alumni list, in a pager with a tab strip, and
 * a popup menu that opens the user's card, imports contacts, scans a code or shares an invite
 * link. Contact import and scanning first request permissions through AndPermission, and one
 * shared listener tells the two requests apart by request code. A granted scan opens the capture
 * screen through the launcher registered in onViewCreated. The scanned text is either sent to the
 * server as a ticket link or Base64-decoded into a user account whose home page is then opened.
 */
package com.pelmefen.gobbs.view.impress

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentImpressBinding
import com.pelmefen.lib_net.bean.BooleanResult
import com.pelmefen.gobbs.utils.ScreenUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.store.CardActivity
import com.pelmefen.gobbs.view.user.OtherHomePageActivity
import com.pelmefen.gobbs.view.widget.MsgDialog
import com.pelmefen.gobbs.view.widget.ScaleTransitionPagerTitleView
import com.pelmefen.lib_base.base.BaseBindingFragment
import com.pelmefen.lib_base.base.MenuClickListener
import com.pelmefen.lib_base.base.MenuEnum
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.pelmefen.lib_qrcode.CaptureActivity
import com.pelmefen.lib_share.ShareDialog
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionListener
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ImpressFragment : BaseBindingFragment<FragmentImpressBinding>(FragmentImpressBinding::inflate) {

    /**
     * Titles line up by index with the pages added in onViewCreated, and getCount uses this size,
     * so both lists must change together.
     */
    private val typeList = listOf("印象", "校友录")
    /**
     * Only a tab click updates this, so swiping between pages leaves the old value.
     */
    private var currentPosition = 0
    private var commonNavigator: CommonNavigator? = null
    /**
     * A new popup is built on every menu tap and replaces the previous one.
     */
    var impressPop: ImpressMenuPopView? = null
    /**
     * Null until onViewCreated registers it, so a scan only launches after the view exists.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentList = ArrayList<Fragment>()
        val fragment1: Fragment = FriendImpressFragment()
        val fragment2: Fragment = SchoolFriendFragment()
        contentList.add(fragment1)
        contentList.add(fragment2)
        // With only two pages, a limit of 2 keeps both child fragments alive while switching.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = ViewPagerFragmentAdapter(childFragmentManager, contentList)
        binding.ivImpressMenu.setDebounceClickListener {
            impressPop = context?.let { ImpressMenuPopView(it) }

            impressPop?.setMenuClickListener(object : MenuClickListener {
                override fun onClickMenu(menu: MenuEnum?) {
                    // The popup is closed before the chosen action opens a screen, dialog or
                    // permission request.
                    impressPop?.dismiss()
                    when (menu) {
                        MenuEnum.IMPRESS_MY_CARD -> MyBusinessCardActivity.actionStart(context)
                        MenuEnum.IMPRESS_IMPORT_CONTACT -> getContactPermission()
                        MenuEnum.IMPRESS_SCAN_CODE -> getCameraPermission()
                        // The shared link embeds the current user's ID, so it opens that user's
                        // impression page.
                        MenuEnum.IMPRESS_SHARE -> ShareDialog(activity).apply {
                            shareWeb(
                                "写印象，找同学",
                                "新的一年，说说你对我的印象",
                                "https://html5.impress.example/otherImpression.html?userID=${UserCenter.getInstance().userID}"
                            )
                            show()
                        }
                        else -> {}
                    }
                }

            })
            // The popup is anchored to the menu icon and shifted by 30 and 10 from it.
            XPopup.Builder(context)
                .atView(binding.ivImpressMenu)
                .offsetX(30)
                .offsetY(10)
                .asCustom(impressPop)
                .show()
        }

        initMagicIndicator()
        // The capture screen returns its decoded text in the "codedContent" extra, and a cancelled
        // scan with no data does nothing.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it?.data?.getStringExtra("codedContent")?.let { href ->
                    if (href.contains("ticketID")) {
                        // The user ID is appended with "&", which relies on the ticket link
                        // already having a query, e.g. "…?ticketID=7" becomes
                        // "…?ticketID=7&userID=42".
                        getHttp("${href}&userID=${UserCenter.getInstance().userID}")
                    } else {
                        // Codes without a ticket carry a Base64-encoded user account
                        val userAccount = try {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // and the scan is then dropped without any message.
                            String(Base64.decode(href, Base64.DEFAULT))
                        } catch (e: IllegalArgumentException) {
                            return@let
                        }
                        OtherHomePageActivity.actionStart(activity, userAccount)
                    }
                }
            }
    }


    /**
     * Shared by both permission requests: code 100 is contacts and code 200 is camera plus
     * storage, and each success checks again that the permissions are actually held before acting.
     */
    var listener: PermissionListener = object : PermissionListener {
        override fun onSucceed(requestCode: Int, grantPermissions: List<String>) {
            when (requestCode) {
                100 -> if (activity?.let {
                        AndPermission.hasPermission(it, Manifest.permission.READ_CONTACTS)
                    } == true) {
                    PhoneContactActivity.actionStart(context)
                }
                200 -> if (activity?.let {
                        AndPermission.hasPermission(
                            it,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    } == true
                ) {
                    resultLauncher?.launch(Intent(activity, CaptureActivity::class.java))
                }
            }
        }

        // Any denial, for either request code, shows the same toast.
        override fun onFailed(requestCode: Int, deniedPermissions: List<String>) {
            Toast.makeText(context, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Uses request code 200, which the listener maps to launching the QR capture screen.
     */
    fun getCameraPermission() {
        AndPermission.with(this).requestCode(200).permission(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .callback(listener)
            .start()
    }

    /**
     * Uses request code 100, which the listener maps to opening the phone contact list.
     */
    fun getContactPermission() {
        AndPermission.with(this).requestCode(100).permission(Manifest.permission.READ_CONTACTS)
            .callback(listener).start()
    }

    private fun initMagicIndicator() {
        commonNavigator = CommonNavigator(context)
        commonNavigator?.apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return typeList.size
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                    simplePagerTitleView.text = typeList[index]
                    simplePagerTitleView.normalColor = Color.parseColor("#999999")
                    simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                    // Only a screen exactly 1200 pixels wide gets the larger 26sp titles, and
                    // every other width gets 21sp.
                    if (ScreenUtil.getScreenWidth() == 1200) {
                        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
                    } else {
                        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
                    }
                    simplePagerTitleView.setOnClickListener {
                        currentPosition = index
                        binding.pager.currentItem = index
                    }
                    return simplePagerTitleView
                }

                // Returning null draws no indicator line under the tabs, so the title scaling
                // alone shows the selection.
                override fun getIndicator(context: Context?): IPagerIndicator? {
                    return null
                }
            }
            binding.magicIndicator.navigator = commonNavigator
            // Binding keeps the tab strip and pager in step for both swipes and scrolling; the
            // current item is then restored from currentPosition.
            ViewPagerHelper.bind(binding.magicIndicator, binding.pager)
            binding.pager.currentItem = currentPosition
        }
    }

    /**
     * Sends a GET to the scanned ticket link, and its response decides between opening the card
     * store and showing the ticket-used dialog.
     */
    private fun getHttp(url: String) {
        OkHttpUtils.get()
            .url(url)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    // Network errors are only logged, and the user sees nothing.
                    e?.message?.let { Logger.e(it) }
                }

                override fun onResponse(response: String?, id: Int) {
                    response?.let {
                        Logger.d(it)
                        // The response can arrive after the fragment is detached, and then context
                        // and getString would not be usable, so the result is ignored.
                        if (!isAdded) return@let
                        // A body that is not valid JSON becomes null and ends handling silently.
                        val result = try {
                            Gson().fromJson(it, BooleanResult::class.java)
                        } catch (e: JsonParseException) {
                            null
                        } ?: return@let
                        // Only code 200 together with a true result opens the card screen; any
                        // other code or a false result shows the ticket-used dialog.
                        if (result.code == 200 && result.isResult) {
                            CardActivity.actionStart(context)
                        } else {
                            MsgDialog.showDialog(
                                activity,
                                getString(R.string.ticket_used),
                                "",
                                getString(R.string.i_see)
                            )
                        }
                    }
                }
            })
    }
}

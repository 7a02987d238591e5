/*
 * Shows a full-screen dialog for editing the receiver name, phone and address, pre-filled from
 * UserCenter's stored user info. On save, the three fields are checked as non-empty and then
 * posted as a JSON UserReq. A reply with code 200 stores the returned user, posts an AddressEvent,
 * shows a toast and dismisses the dialog. binding is assigned in onCreateView before init and
 * loadData use it.
 */
package com.pelmefen.gobbs.view.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentAddressBinding
import com.pelmefen.gobbs.event.AddressEvent
import com.pelmefen.gobbs.model.UserReq
import com.pelmefen.gobbs.model.result.UserDetail
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.lib_base.utils.ToastUtils
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.MediaType
import org.greenrobot.eventbus.EventBus

open class AddressDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentAddressBinding
    private var mName: String? = null
    private var mPhone: String? = null
    private var mAddress: String? = null

    companion object {
        /**
         * Uses the class's simple name as the fragment tag.
         */
        fun showDialogFragment(fragmentManager: FragmentManager) = AddressDialogFragment().show(
            fragmentManager,
            AddressDialogFragment::class.simpleName
        )
    }

    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddressBinding.inflate(inflater)
        init()
        loadData()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle comes before super.onCreate, so the frameless style is in place before the
        // dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.dialogFullscreenWhite)
        super.onCreate(savedInstanceState)
    }

    protected fun init() {
        binding.toolBar.setNavigationOnClickListener { dismiss() }
        binding.btSave.setOnClickListener {
            mName = binding.etName.text.toString()
            mPhone = binding.etPhone.text.toString()
            mAddress = binding.etAddress.text.toString()
            // Checks run only while an activity is attached; otherwise the click does nothing.
            // They go in order name, phone, address, and the first empty field shows a toast and
            // stops the save.
            activity?.let { activity ->
                if (TextUtils.isEmpty(mName)) {
                    ToastUtils.showToast(activity,getString(R.string.name_can_not_be_null))
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.showToast(activity,getString(R.string.phone_can_not_be_null))
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(mAddress)) {
                    ToastUtils.showToast(activity,getString(R.string.address_can_not_be_null))
                    return@setOnClickListener
                }
                saveAddress()
            }

        }
    }

    private fun loadData(){
        val userDto = UserCenter.getInstance().userInfo
        binding.etName.setText(userDto.receiveName)
        binding.etPhone.setText(userDto.receivePhone)
        binding.etAddress.setText(userDto.receiveAddress)
    }

    private fun saveAddress() {
        // The request carries the current userID and the three edited fields as entered.
        val req = UserReq()
        req.userID = UserCenter.getInstance().userID
        req.setType = 6
        req.receiveAddress = mAddress
        req.receiveName = mName
        req.receivePhone = mPhone
        OkHttpUtils.postString().url("https://api.example/App/SetUser").content(
            Gson().toJson(req)
        ).mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    // An error is only logged; the dialog stays open with the input unchanged.
                    e.message?.let { Logger.e(it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.json(response)
                    // A reply whose code is not 200 does nothing: no toast and no dismiss.
                    val detail = Gson().fromJson(response, UserDetail::class.java)
                    if (detail.code == 200) {
                        val userDetail = detail.result
                        // The user is stored only when both result and userID are present, but the
                        // event and toast still follow on any 200 reply.
                        if (userDetail != null && userDetail.userID != null) {
                            UserCenter.getInstance().saveUserInfo(userDetail)
                        }
                        EventBus.getDefault().post(AddressEvent())
                        // context?.let and the isAdded check cover a fragment that was detached
                        // before the reply arrived.
                        context?.let { ToastUtils.showToast(it,getString(R.string.update_success)) }
                        if (isAdded) dismiss()
                    }
                }
            })
    }
}

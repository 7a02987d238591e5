/*
 * Searches the user's recent chat contacts by user name and opens a one-to-one chat with the
 * chosen match. On creation it loads recent sessions from the chat SDK, keeps them in
 * recentSessionList, and sends one HTTP request per contact whose user details are appended to
 * recentUserList as replies arrive. Each non-blank edit or IME search action trims the text,
 * filters recentUserList by substring, and fills searchUserList and searchSessionList, which the
 * adapter displays. A search finds only users whose details have already arrived, so early
 * searches can come back empty.
 */
package com.pelmefen.gobbs.view.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.base.BaseApplication
import com.pelmefen.gobbs.databinding.ActivityChatSearchBinding
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.model.result.UserDetail
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

class ChatSearchActivity : BaseBindingActivity<ActivityChatSearchBinding>(ActivityChatSearchBinding::inflate),TextView.OnEditorActionListener, TextWatcher{

    /**
     * Built in onCreate over searchUserList; each search also hands it the matched sessions
     * through setSessionList.
     */
    var friendAdapter :ChatSearchFriendAdapter? = null

    var searchKeyword :String? = null

    /**
     * Grows once per successful user-info reply, in reply order rather than contact order, and is
     * never cleared.
     */
    val recentUserList = mutableListOf<UserDto>()

    val searchUserList = mutableListOf<UserDto>()

    /**
     * Filled once from queryRecentContacts. searchSessionList holds the sessions whose contactId
     * equals a matched user's yunXinID.
     */
    val recentSessionList = mutableListOf<RecentContact>()
    val searchSessionList = mutableListOf<RecentContact>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)
        binding.rvData.layoutManager = LinearLayoutManager(this)
        friendAdapter = ChatSearchFriendAdapter(this, searchUserList)
        binding.rvData.adapter = friendAdapter
        // The clicked position indexes searchSessionList, not searchUserList, to get the contactId
        // for the chat.
        friendAdapter?.setOnItemClickListener { view: View?, position: Int ->
            NimUIKit.startP2PSession(this,searchSessionList[position].contactId)
            finish()
        }
        binding.etSearch.addTextChangedListener(this)
        binding.etSearch.setOnEditorActionListener(this)
        binding.ivDel.setDebounceClickListener {
            // Clearing the text also fires afterTextChanged, which hides ivDel and the list.
            binding.etSearch.setText("")
            binding.rvData.visibility = View.GONE
        }
        binding.tvCancel.setDebounceClickListener {
            finish()
        }

        // Runs once per creation. Contacts and user details arrive later through callbacks.
        getRecentSession()
    }

    private fun getRecentSession(){
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, recents: List<RecentContact>?, e: Throwable?) {
                    // A null or empty result leaves every list empty, and the result code is not
                    // examined.
                    if(!recents.isNullOrEmpty()) {
                        Logger.d("recent  size " + recents.size)
                        recentSessionList.addAll(recents)
                        for (rec in recents) {
                            // Sends one POST per recent contact.
                            getUserInfo(rec.contactId)
                        }
                    }
                }
            })
    }

    private fun searchByName(){
        // The empty check is made on the trimmed text, the same value stored as the keyword.
        if(TextUtils.isEmpty(binding.etSearch.text.toString().trim())){
            ToastUtils.showToast(this,getString(R.string.input_search_content))
        }else{
            searchKeyword = binding.etSearch.text.toString().trim()
            queryFromRecentSession()
        }
    }

    private fun queryFromRecentSession(){
        // Both result lists are emptied first, so a search that is dropped or misses leaves no
        // stale rows behind.
        searchUserList.clear()
        searchSessionList.clear()
        if(searchKeyword == null){
            return
        }
        if(recentUserList.isNotEmpty()){
            for(dto in recentUserList){
                // Matching is a case-sensitive substring test. A whitespace-only entry sent by the
                // search key is rejected before the keyword is stored, so it never reaches here.
                if(!TextUtils.isEmpty(dto.userName) && dto.userName.contains(searchKeyword!!)){
                    searchUserList.add(dto)
                    // A matched user adds every session whose contactId equals its yunXinID, which
                    // can be zero or several.
                    for(item in recentSessionList){
                        if(item.contactId == dto.yunXinID){
                            searchSessionList.add(item)
                        }
                    }

                }
            }
        }
        // With the keyword "an", "Dan" matches but "Anna" does not, because the test is
        // case-sensitive. The list is shown only when at least one user matches. Otherwise it is
        // hidden and a toast reports no match.
        if(searchUserList.isNotEmpty()){
            binding.rvData.visibility = View.VISIBLE
            friendAdapter?.setSessionList(searchSessionList)
            friendAdapter?.setDataList(searchUserList)
        }else{
            binding.rvData.visibility = View.GONE
            ToastUtils.showToast(this,getString(R.string.no_match_user))
        }
    }

    private fun getUserInfo(yxID: String){
        val url = "https://api.service.example/Api/GetUserInfoByYXID?yunXinID=$yxID"
        OkHttpUtils.post().url(url).build().execute(object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                // On failure the contact is simply missing from recentUserList. Only the exception
                // message, if any, is toasted.
                e.message?.let { ToastUtils.showToast(BaseApplication.getAppContext(), it) }
            }

            override fun onResponse(response: String, id: Int) {
                Logger.d(response)
                val gson = Gson()
                // The whole body is parsed as UserDetail. Code 200 with a non-null result appends
                // the user, and any other code toasts the server message.
                val detail = gson.fromJson(response, UserDetail::class.java)
                if (detail.code == 200) {
                    if(detail.result != null){
                        recentUserList.add(detail.result)
                    }
                } else {
                    detail.message?.let { ToastUtils.showToast(this@ChatSearchActivity, it) }
                }
            }
        })
    }

    override fun afterTextChanged(s: Editable?) {
        // Every edit reruns the search while the trimmed text is non-blank, so results follow
        // typing live. Blank text hides both the delete icon and the list.
        if(TextUtils.isEmpty(binding.etSearch.text.toString().trim())){
            binding.ivDel.visibility = View.INVISIBLE
            binding.rvData.visibility = View.GONE
        }else{
            binding.ivDel.visibility = View.VISIBLE
            searchByName()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The IME search action runs the same search and consumes the event. Other actions return
        // false so default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            searchByName()
            return true
        }
        return false
    }
    companion object{
        /**
         * Starts the screen with a bare intent and no extras.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, ChatSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}

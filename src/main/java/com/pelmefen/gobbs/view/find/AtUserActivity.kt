/*
 * Shows a searchable list of users and, when one is tapped, posts that user's ID and name on the
 * default EventBus and closes the screen. onCreate wires the search field and list, then
 * immediately runs one search with no keyword. Pressing the keyboard's search action stores the
 * trimmed text in content and repeats the request. getSearchData posts the current user's ID, the
 * keyword and the stored coordinates as JSON, and each successful reply replaces dataList. Taps
 * are resolved against dataList by position, so dataList and the adapter's rows must always be
 * updated together.
 */
package com.pelmefen.gobbs.view.find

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
import com.pelmefen.gobbs.databinding.ActivityAtUserBinding
import com.pelmefen.gobbs.event.UserEvent
import com.pelmefen.gobbs.model.dto.LatlngDto
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.model.req.MapSearchReq
import com.pelmefen.gobbs.model.result.MapSearch
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.impress.SearchFriendAdapter
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.utils.ToastUtils
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call
import okhttp3.MediaType

import org.greenrobot.eventbus.EventBus

class AtUserActivity : BaseBindingActivity<ActivityAtUserBinding>(ActivityAtUserBinding::inflate),
    TextWatcher, TextView.OnEditorActionListener {
    private var searchFriendAdapter: SearchFriendAdapter? = null
    /**
     * Rows currently shown. Each update assigns a new list here and then passes that same list to
     * the adapter, so a tapped position indexes the row the user saw.
     */
    private var dataList: List<UserDto> = ArrayList()

    /**
     * Search keyword. It stays null until the first search action, so the request made from
     * onCreate carries no keyword.
     */
    private var content: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this);

        binding.etSearch.addTextChangedListener(this)
        binding.etSearch.setOnEditorActionListener(this)
        binding.toolBar.setNavigationOnClickListener { finish() }

        binding.rlvFriend.layoutManager = LinearLayoutManager(this)
        searchFriendAdapter = SearchFriendAdapter(this, dataList)
        binding.rlvFriend.adapter = searchFriendAdapter

        // pos indexes dataList. Subscribers receive only the ID and name, and the screen closes
        // right after posting.
        searchFriendAdapter?.setOnItemClickListener { _, pos ->
            val userDto = dataList[pos]
            EventBus.getDefault().post(UserEvent(userDto.userID, userDto.userName))
            finish()
        }

        // The initial load runs before the user has typed anything.
        getSearchData()
    }

    private fun getSearchData() {
        // The request combines three values from UserCenter state: the current user's ID, the last
        // keyword and the stored location.
        val mapSearchReq = MapSearchReq()
        mapSearchReq.userID = UserCenter.getInstance().userID
        mapSearchReq.keywords = content
        val location = LatlngDto()
        location.latitude = UserCenter.getInstance().latLng.latitude
        location.longitude = UserCenter.getInstance().latLng.longitude
        mapSearchReq.coordinates = location

        val gson = Gson()
        OkHttpUtils
            .postString()
            .url("https://api.service.example/app/GetSearchList")
            .content(gson.toJson(mapSearchReq))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                // Failures leave the list unchanged, and a toast appears only when the exception
                // carries a message.
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let {
                        ToastUtils.showToast(
                            BaseApplication.getAppContext(),
                            it
                        )
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.json(response)
                    // The reply is parsed as a MapSearch. A code of 200 is the only success case;
                    // any other code shows the server's message and keeps the old rows.
                    var search = gson.fromJson(response, MapSearch::class.java)
                    if (search.code == 200) {
                        val searchList = search.result.userList
                        // A non-empty list replaces the rows, and an empty result clears them.
                        if (searchList != null && searchList.size > 0) {
                            dataList = searchList
                            searchFriendAdapter?.setDataList(dataList)
                        } else {
                            dataList = ArrayList()
                            searchFriendAdapter?.setDataList(dataList)
                        }
                    } else {
                        ToastUtils.showToast(
                            this@AtUserActivity,
                            search.message
                        )
                    }
                }

            })
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Typing only toggles the clear icon and never starts a search. Text that is only whitespace,
     * such as "  ", counts as empty and hides the icon.
     */
    override fun afterTextChanged(s: Editable) {
        if (TextUtils.isEmpty(binding.etSearch.text.toString().trim())) {
            binding.ivDel.visibility = View.INVISIBLE
        } else {
            binding.ivDel.visibility = View.VISIBLE
        }
    }

    /**
     * Only IME_ACTION_SEARCH is handled. Returning true consumes the action, and false leaves it
     * to default handling.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The emptiness check uses the untrimmed text, so "  " passes it and is sent as an
            // empty keyword after trimming.
            if (TextUtils.isEmpty(binding.etSearch.text.toString())) {
                ToastUtils.showToast(this@AtUserActivity, getString(R.string.can_not_be_null))
                return false
            }
            content = binding.etSearch.text.toString().trim()
            getSearchData()
            return true
        }
        return false
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, AtUserActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows one party's details for its team chat: title, tag, text, time, the leader's card and a
 * horizontal strip of members. onCreate sets the white status bar, the list and the click
 * handlers, then posts a JSON request with the current user's id and the game id from the intent.
 * A reply with code 200 stores the party in mGameDto and fills the views. Until that happens, the
 * "more members" and leader taps do nothing, because both read mGameDto.
 */
package com.pelmefen.gobbs.view.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ActivityTeamChatDetailBinding
import com.pelmefen.gobbs.model.dto.GameDto
import com.pelmefen.gobbs.model.req.GameDetailReq
import com.pelmefen.gobbs.model.result.GameDetail
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.party.SingerListActivity
import com.pelmefen.gobbs.view.party.TeamMemberAdapter
import com.pelmefen.gobbs.view.user.OtherHomePageActivity
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.MediaType

/**
 * Detail of a party's team chat, opened with the party (game) id: the party, its leader and its
 * members, loaded with GetParty.
 */
class TeamChatDetailActivity :
    BaseBindingActivity<ActivityTeamChatDetailBinding>(ActivityTeamChatDetailBinding::inflate) {

    private var mGameDto: GameDto? = null
    private var mAdapter: TeamMemberAdapter? = null

    companion object {
        @JvmStatic
        fun actionStart(context: Context, gameID: String) {
            val intent = Intent(context, TeamChatDetailActivity::class.java)
            // onCreate reads the id back under this same "game_id" key; a launch without it sends
            // a null id in the request.
            intent.putExtra("game_id", gameID)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Alpha 0 keeps the bar pure white; light mode then switches to dark icons so they stay
        // visible against it.
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)
        binding.toolBar.setNavigationOnClickListener { finish() }
        binding.rlvMember.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mAdapter = TeamMemberAdapter(this)
        binding.rlvMember.adapter = mAdapter
        binding.tvShowMoreMember.setDebounceClickListener {
            mGameDto?.let { SingerListActivity.actionStart(this, it.userList, 0) }
        }
        binding.ivUserDetail.setDebounceClickListener {
            mGameDto?.leaderInfo?.userID?.let { OtherHomePageActivity.actionStart(this, it) }
        }
        getGameDetail(intent.getStringExtra("game_id"))
    }

    private fun getGameDetail(gameID: String?) {
        val req = GameDetailReq(UserCenter.getInstance().userID, gameID, 0)
        OkHttpUtils
            .postString()
            .url("https://api.partyapp.example/App/GetParty")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                // Errors are only logged, so the screen keeps its empty layout.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    e?.message?.let { Logger.e(it) }
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.d(response)
                    // A fresh Gson parses the body into GameDetail; only code 200 with a non-null
                    // result reaches showGame, and any other reply leaves the screen unchanged.
                    val detail = Gson().fromJson(response, GameDetail::class.java)
                    if (detail.code == 200) {
                        detail.result?.let { showGame(it) }
                    }
                }
            })
    }

    private fun showGame(game: GameDto) {
        mGameDto = game
        binding.tvGameName.text = game.title
        binding.tvGameTag.text = game.tag
        binding.tvGameDetail.text = game.content
        // "yyyy-MM-ddTHH:mm..." is shown as "yyyy-MM-dd HH:mm", as on the party detail screen.
        binding.tvGameDate.text = game.gameTime?.replace("T", " ")?.substring(0, 16)
        // Members reach the adapter only when the list is present; otherwise the strip keeps
        // whatever it held before.
        game.userList?.dataList?.let { mAdapter?.setDataList(it) }
        game.leaderInfo?.let {
            // gender 1 gets the male ring; any other value gets the female one.
            if (it.gender == 1) {
                binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_male)
            } else {
                binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_female)
            }
            // headImgUrl is a path that is appended to the image host to form the URL.
            GlideUtil.loadCircleImage(this, "https://image.partyapp.example" + it.headImgUrl, binding.ivUserPhoto)
            binding.tvUserNickname.text = it.userName
            // An enrollmentYear of 0 leaves the grade text as it was; otherwise characters 2–3 of
            // the year plus a suffix are shown, e.g. 2019 gives "19".
            if (it.enrollmentYear != 0) {
                binding.tvUserGrade.text = it.enrollmentYear.toString().substring(2, 4) + "级"
            }
            binding.tvUserSchool.text = it.school?.fullName
        }
    }
}

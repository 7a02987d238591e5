/*
 * Shows a list of notice records in a RecyclerView, one row per record. The adapter holds the
 * current list, which setDataList swaps out whole before a full refresh. onCreateViewHolder
 * inflates a row binding and hands it the caller's listener, and onBindViewHolder passes the
 * record at that position to NoticeHolder.bind. bind converts the record's sender and object
 * payloads into typed DTOs with Gson, picks the headline text from behaviorType, and chooses which
 * of the photo, news, comment and button views are shown. It also wires three debounced click
 * targets back to OnItemClickListener, which is the only way user actions leave the adapter.
 */
package com.pelmefen.gobbs.view.user

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ItemNoticeBinding
import com.pelmefen.gobbs.model.dto.NoticeDto
import com.pelmefen.gobbs.model.dto.RelativeUserDto
import com.pelmefen.gobbs.model.result.CommentDto
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.TimeUtil
import com.pelmefen.lib_base.utils.setDebounceClickListener

/**
 * Takes one listener at construction and gives it to every holder it creates, so all rows report
 * to the same callback object.
 */
class NoticeAdapter(
    val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<NoticeAdapter.NoticeHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setDataList is called.
     */
    private var dataList: List<NoticeDto.ResultDTO.DataListDTO> = mutableListOf()

    fun setDataList(dataList: List<NoticeDto.ResultDTO.DataListDTO>) {
        // Replaces the whole list by reference and calls notifyDataSetChanged, so every visible
        // row is rebound. No item-level diff is done.
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeHolder {
        // attachToParent is false because RecyclerView attaches the row itself. The parent's
        // context is kept for string lookups and image loading.
        return NoticeHolder(
            parent.context,
            onItemClickListener,
            ItemNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: NoticeHolder, position: Int) {
        holder.bind(dataList[position])
    }


    class NoticeHolder(
        val context: Context,
        val onItemClickListener: OnItemClickListener,
        val binding: ItemNoticeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so each path below sets visibility explicitly; otherwise state
         * from a previously bound row would remain.
         */
        fun bind(item: NoticeDto.ResultDTO.DataListDTO) {
            // fromUser is re-mapped into RelativeUserDto through a JSON round trip
            val relativeUser =
                if (Gson().toJson(item.fromUser) != null) Gson().fromJson(
                    Gson().toJson(item.fromUser),
                    RelativeUserDto::class.java
                ) else null
            relativeUser?.let {
                GlideUtil.loadCircleHeadImage(
                    context,
                    "https://image.app.example" + it.headImgUrl,
                    binding.ivHead
                )
                binding.tvNickName.text = it.userName
            }
            // pubTime is parsed into a Date and then formatted by TimeUtil, with the flag passed
            // through as TimeUtil defines it.
            binding.tvTime.text = TimeUtil.getTimeStringAutoShort2(
                TimeUtil.StringToDate(item.pubTime),
                true
            )

            // Maps behaviorType to the headline. Types 14 and 15 share one string, 181 builds its
            // text around pushContent, and any unlisted type gets an empty headline. Branch 160
            // below may overwrite this text.
            binding.tvContent.text = when (item.behaviorType) {
                1 -> context.getString(R.string.focus_me)
                20 -> context.getString(R.string.comment_news)
                24 -> context.getString(R.string.comment_impress)
                10 -> context.getString(R.string.praise_news)
                11 -> context.getString(R.string.praise_secret)
                12 -> context.getString(R.string.praise_comment)
                13 -> context.getString(R.string.praise_secret_comment)
                60 -> context.getString(R.string.write_impress_for_you)
                30 -> context.getString(R.string.open_yourself)
                31 -> context.getString(R.string.agree_open)
                21 -> context.getString(R.string.comment_secret)
                22 -> context.getString(R.string.reply_comment)
                23 -> context.getString(R.string.reply_secret_comment)
                14, 15 -> context.getString(R.string.agree_impress)
                170 -> context.getString(R.string.at_user)
                160 -> context.getString(R.string.apply_love)
                17 -> context.getString(R.string.praise_love)
                161 -> context.getString(R.string.claim_love)
                25 -> context.getString(R.string.praise_impress_comment)
                26 -> context.getString(R.string.comment_love)
                180 -> context.getString(R.string.game_fight)
                181 -> "偷取了你" + item.pushContent + "个金币"
                else -> ""
            }
            // Re-enabled on every bind because the else branch below may have disabled it for a
            // recycled row.
            binding.ivHead.isEnabled = true
            val commentDto = if (Gson().toJson(item.objectInfo) != null) Gson().fromJson(
                Gson().toJson(item.objectInfo),
                CommentDto::class.java
            ) else null
            // Hidden first, then shown only when a CommentDto exists. Several branches below hide
            // it again, so type 1, for example, never shows comment text even when objectInfo is
            // set.
            binding.tvCommentContent.visibility = View.GONE
            commentDto?.let {
                binding.tvCommentContent.visibility = View.VISIBLE
                binding.tvCommentContent.text = it.content
            }
            when (item.behaviorType) {
                1 -> {
                    binding.ivPhoto.visibility = View.GONE
                    binding.tvCommentContent.visibility = View.GONE
                    binding.tvNewsContent.visibility = View.GONE
                    // The follow button appears only when the sender's relationType is exactly 2.
                    // A null sender or any other value hides it.
                    if (relativeUser != null && relativeUser.relationType == 2) {
                        binding.tvRightButton.visibility = View.VISIBLE
                        binding.tvRightButton.text = context.getString(R.string.focus_other)
                    } else {
                        binding.tvRightButton.visibility = View.GONE
                    }
                }
                181 -> {
                    binding.ivPhoto.visibility = View.GONE
                    binding.tvNewsContent.visibility = View.GONE
                    binding.tvRightButton.visibility = View.GONE
                    binding.tvCommentContent.visibility = View.GONE
                }
                180 -> {
                    binding.ivPhoto.visibility = View.GONE
                    binding.tvNewsContent.visibility = View.GONE
                    binding.tvRightButton.visibility = View.GONE
                    binding.tvCommentContent.visibility = View.GONE
                }
                // These types start with news and photo hidden, and newsInfo then reveals them.
                // Non-empty contents show the text, but a non-empty imageList shows only the first
                // image and hides the text again, so an item with both shows just the photo. A
                // null newsInfo leaves both hidden.
                10, 20, 22, 12, 60, 14, 15, 24, 25 -> {
                    binding.tvRightButton.visibility = View.GONE
                    binding.tvNewsContent.visibility = View.GONE
                    binding.ivPhoto.visibility = View.GONE
                    item.newsInfo?.let {
                        if (!TextUtils.isEmpty(it.contents)) {
                            binding.tvNewsContent.text = it.contents
                            binding.tvNewsContent.visibility = View.VISIBLE
                        } else {
                            binding.tvNewsContent.visibility = View.GONE
                        }
                        it.imageList?.let { imgs ->
                            if (imgs.isNotEmpty()) {
                                binding.ivPhoto.visibility = View.VISIBLE
                                binding.tvNewsContent.visibility = View.GONE
                                GlideUtil.loadImage(
                                    context,
                                    "https://image.app.example" + imgs[0].url,
                                    binding.ivPhoto
                                )
                            } else {
                                binding.ivPhoto.visibility = View.GONE
                            }
                        }
                    }
                }
                160 -> {
                    binding.ivPhoto.visibility = View.GONE
                    binding.tvCommentContent.visibility = View.GONE
                    binding.tvNewsContent.visibility = View.GONE
                    // A callBackStatus of 1 replaces the headline with claim_love and shows the
                    // news contents. Any other value shows the to_ta button, whose click goes to
                    // onClaim.
                    if (item.callBackStatus == 1) {
                        binding.tvRightButton.visibility = View.GONE
                        binding.tvContent.text = context.getString(R.string.claim_love)
                        binding.tvNewsContent.text = item.newsInfo?.contents
                        binding.tvNewsContent.visibility = View.VISIBLE
                    } else {
                        binding.tvRightButton.visibility = View.VISIBLE
                        binding.tvRightButton.text = context.getString(R.string.to_ta)
                        binding.tvNewsContent.visibility = View.GONE
                    }
                }
                else -> {
                    run {
                        // Here only type 31 keeps the avatar enabled. Every other type that
                        // reaches this branch disables it, so onUserClick cannot fire for those
                        // rows.
                        binding.ivHead.isEnabled = item.behaviorType == 31
                        binding.ivPhoto.visibility = View.GONE
                        binding.tvRightButton.visibility = View.GONE
                        binding.tvNewsContent.visibility = View.VISIBLE
                        binding.tvNewsContent.text = item.newsInfo?.contents
                        // Type 30 hides the news text and shows the agree button unless
                        // callBackStatus is 1. That button's click goes to onAgreePublicClick.
                        if (item.behaviorType == 30) {
                            binding.tvNewsContent.visibility = View.GONE
                            if (item.callBackStatus == 1) {
                                binding.tvRightButton.visibility = View.GONE
                            } else {
                                binding.tvRightButton.text = context.getString(R.string.agree)
                                binding.tvRightButton.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            // Listeners are attached again on each bind so that they capture this row's item and
            // sender.
            binding.ivHead.setDebounceClickListener {
                onItemClickListener.onUserClick(item.id, relativeUser?.userID)
            }
            binding.tvRightButton.setDebounceClickListener {
                // Type 1 goes to onFocus, type 160 to onClaim, and everything else to
                // onAgreePublicClick. By the branches above, the button is only visible for types
                // 1, 160 and 30.
                if (item.behaviorType == 1) {
                    onItemClickListener.onFocus(relativeUser?.userID)
                } else if (item.behaviorType == 160) {
                    onItemClickListener.onClaim(
                        item.id,
                        item.newsInfo?.newsID,
                        relativeUser?.userID
                    )
                } else {
                    onItemClickListener.onAgreePublicClick(
                        item.id,
                        item.newsInfo?.newsID,
                        relativeUser?.userID
                    )
                }
            }
            binding.root.setDebounceClickListener {
                run {
                    // Row taps on types 170, 160 and 161 are ignored. bindingAdapterPosition is
                    // read at click time, so it gives the row's current position, or
                    // RecyclerView.NO_POSITION while the row is being removed.
                    if (item.behaviorType != 170 && item.behaviorType != 160 && item.behaviorType != 161)
                        onItemClickListener.onItemClick(bindingAdapterPosition, relativeUser?.userID)
                }
            }
        }

    }

    /**
     * Every argument except position is nullable because each one comes from an optional field of
     * the record or of the converted sender.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, userID: String?)
        fun onFocus(userID: String?)

        fun onAgreePublicClick(id: String?, newID: String?, userID: String?)
        fun onUserClick(id: String?, userID: String?)
        fun onClaim(id: String?, newID: String?, userID: String?)
    }

}

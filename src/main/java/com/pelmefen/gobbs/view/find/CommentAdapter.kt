/*
 * Renders comments in a RecyclerView: each row shows the author, text, publish time, avatar, like
 * count and like state, plus a nested list of replies. ListAdapter diffs successive lists with
 * CommentCallback, and each bind gives the reply list a fresh ReplayAdapter. Taps on the row, the
 * like label and the expand label are not handled here; they go to the ItemMenuClickListener with
 * the row position and a MenuEnum value. Tapping the avatar opens the author's home page.
 */
package com.pelmefen.gobbs.view.find

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ItemCommentBinding
import com.pelmefen.gobbs.diff.CommentCallback
import com.pelmefen.gobbs.model.result.CommentDto
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.TimeUtil
import com.pelmefen.gobbs.view.user.OtherHomePageActivity
import com.pelmefen.lib_base.base.ItemMenuClickListener
import com.pelmefen.lib_base.base.MenuEnum
import com.pelmefen.lib_base.utils.setDebounceClickListener

class CommentAdapter(val listener: ItemMenuClickListener) :
    ListAdapter<CommentDto, CommentAdapter.CommentHolder>(CommentCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        val binding =
            ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder keeps the parent's context for drawables and image loading.
        return CommentHolder(parent.context, listener, binding)
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class CommentHolder(
        val context: Context,
        val listener: ItemMenuClickListener,
        val binding: ItemCommentBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view and listener is reset on each call, so a recycled holder keeps nothing from
         * the comment it showed before.
         */
        fun bind(commentDto: CommentDto) {
            binding.tvUserName.text = commentDto.userInfo?.userName
            binding.tvCommentContent.text = commentDto.content
            // pubTime is a string that TimeUtil parses into a date before formatting it for
            // display.
            binding.tvCommentTime.text = TimeUtil.getTimeStringAutoShort2(
                TimeUtil.StringToDate(
                    commentDto.pubTime
                ), true
            )
            // headImgUrl is a path appended to a fixed image host.
            GlideUtil.loadCircleHeadImage(
                context,
                "https://image.service.example" + commentDto.userInfo?.headImgUrl,
                binding.ivUserPhoto
            )
            // A count of zero shows an empty label instead of "0".
            if (commentDto.likeCount != 0) {
                binding.tvPraise.text = commentDto.likeCount.toString()
            } else {
                binding.tvPraise.text = ""
            }
            var drawable: Drawable? = if (commentDto.isLike) {
                context.getDrawable(R.drawable.ic_praise_red)
            } else {
                context.getDrawable(R.drawable.ic_praise_gray)
            }
            // setCompoundDrawables draws using the drawable's existing bounds, so they are set to
            // its natural size first.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPraise.setCompoundDrawables(drawable, null, null, null)
            val commentDataDto = commentDto.commentList
            // A comment with no reply data hides both the reply list and the expand label.
            if (commentDataDto == null) {
                binding.tvExpandComment.visibility = View.GONE
                binding.rlvReply.visibility = View.GONE
            } else {
                if (commentDataDto.totalCount > 0) {
                    binding.rlvReply.visibility = View.VISIBLE
                    binding.rlvReply.layoutManager = LinearLayoutManager(context)
                    // The nested adapter gets this comment's ID and the row's position at bind
                    // time.
                    val adapter = ReplayAdapter(commentDto.commentID, bindingAdapterPosition)
                    binding.rlvReply.adapter = adapter
                    // The expand label needs at least 6 replies and a loaded list shorter than the
                    // total. For example, totalCount 9 with 5 loaded shows a label counting 4
                    // more, while totalCount 5 with 3 loaded shows no label.
                    if (commentDataDto.totalCount < 6) {
                        binding.tvExpandComment.visibility = View.GONE
                    } else {
                        val dataList = commentDataDto.dataList
                        if (dataList != null) {
                            if (dataList.size == commentDataDto.totalCount) {
                                binding.tvExpandComment.visibility = View.GONE
                            } else {
                                binding.tvExpandComment.visibility = View.VISIBLE
                                binding.tvExpandComment.text =
                                    "展开" + (commentDataDto.totalCount - dataList.size) + "条回复"
                            }
                        } else {
                            binding.tvExpandComment.visibility = View.GONE
                        }
                    }
                    // dataList may be null here, and submitList treats null as an empty list.
                    adapter.submitList(commentDataDto.dataList)
                    adapter.notifyDataSetChanged()
                } else {
                    binding.tvExpandComment.visibility = View.GONE
                    binding.rlvReply.visibility = View.GONE
                }

            }

            // The avatar tap does nothing when the author or their ID is missing.
            binding.ivUserPhoto.setDebounceClickListener {
                commentDto.userInfo?.userID?.let { it1 ->
                    OtherHomePageActivity.actionStart(
                        context,
                        it1
                    )
                }
            }
            // These listeners read bindingAdapterPosition when tapped, not when bound, so they
            // report the row's position at the time of the tap.
            binding.root.setDebounceClickListener {
                listener.onClickMenu(bindingAdapterPosition, MenuEnum.REPLY)
            }
            binding.tvPraise.setDebounceClickListener {
                listener.onClickMenu(bindingAdapterPosition, MenuEnum.PRAISE)
            }
            binding.tvExpandComment.setDebounceClickListener {
                listener.onClickMenu(bindingAdapterPosition, MenuEnum.EXPAND)
            }
        }
    }
}

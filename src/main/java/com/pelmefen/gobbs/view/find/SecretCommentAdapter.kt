/*
 * Lists the comments of a secret post, each row showing the author (marked when it is the
 * signed-in user), content, time, an avatar or a gender default, the like count and icon, and a
 * nested reply list. No user action is handled here. Taps on the avatar, row, like and expand link
 * go to the ItemMenuClickListener with the row's adapter position and a MenuEnum value, so the
 * owner maps positions back to items. Each bind gives the reply list its own SecretReplayAdapter,
 * filled from commentList.dataList.
 */
package com.pelmefen.gobbs.view.find

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ItemSecretCommentBinding
import com.pelmefen.gobbs.diff.CommentCallback
import com.pelmefen.gobbs.model.result.CommentDto
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.TimeUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.lib_base.base.ItemMenuClickListener
import com.pelmefen.lib_base.base.MenuEnum
import com.pelmefen.lib_base.utils.setDebounceClickListener

class SecretCommentAdapter(val listener: ItemMenuClickListener) :
    ListAdapter<CommentDto, SecretCommentAdapter.CommentHolder>(
        CommentCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        return CommentHolder(
            parent.context,
            listener,
            ItemSecretCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        holder.bind(getItem(position))
    }

    //秘密评论
    class CommentHolder(
        val context: Context,
        val listener: ItemMenuClickListener,
        val binding: ItemSecretCommentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CommentDto) {

            with(binding) {

                // A null userInfo yields null on the left, which matches only when the current
                // user's ID is also null.
                if (item.userInfo?.userID == UserCenter.getInstance().userID) {
                    tvUserName.text = "(我) " + item.userInfo?.userName
                } else {
                    tvUserName.text = item.userInfo?.userName
                }

                tvCommentContent.text = item.content

                tvCommentTime.text = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(item.pubTime), true)

                //头像
                if (TextUtils.isEmpty(item.userInfo?.headImgUrl)) {
                    // When the avatar path is null or empty, a default drawable is chosen by
                    // gender: 1 picks the male-named one, and any other value or a missing
                    // userInfo picks the other. Otherwise the path is appended to the image host
                    // and loaded as a circle.
                    if (item.userInfo?.gender == 1) {
                        ivUserPhoto.setImageResource(R.drawable.ic_secret_male_head)
                    } else {
                        ivUserPhoto.setImageResource(R.drawable.ic_secret_femal_head)
                    }
                } else {
                    GlideUtil.loadCircleHeadImage(context,"https://image.app.example" +  item.userInfo?.headImgUrl, ivUserPhoto)
                }


                // A count of 0 leaves the text empty so only the icon shows; a count of 12 shows
                // "12".
                tvPraise.text = if (item.likeCount == 0) "" else item.likeCount.toString()

                var drawable: Drawable? = if (item.isLike) {
                    context.getDrawable(R.drawable.ic_praise_red)
                } else {
                    context.getDrawable(R.drawable.ic_praise_gray)
                }
                // setCompoundDrawables draws nothing unless bounds are set, so the drawable is
                // sized to its minimum width and height first.
                drawable?.setBounds(0, 0, drawable.minimumWidth,drawable.minimumHeight)
                binding.tvPraise.setCompoundDrawables(drawable,null,null,null)

                // Having no commentList, or a totalCount of 0, hides both the reply list and the
                // expand link, so a recycled row does not keep showing a previous item's replies.
                if (item.commentList == null) {
                    tvExpandComment.visibility = View.GONE
                    rlvReply.visibility = View.GONE
                } else {
                    val commentList = item.commentList
                    if (commentList != null) {
                        if (commentList.totalCount > 0) {
                            rlvReply.visibility = View.VISIBLE
                            // A new layout manager and nested adapter are attached on every bind,
                            // and the adapter receives this comment's ID and the holder's position
                            // as it is at bind time.
                            rlvReply.layoutManager = LinearLayoutManager(context)
                            val subReplyAdapter = SecretReplayAdapter(item.commentID, bindingAdapterPosition)
                            rlvReply.adapter = subReplyAdapter

                            // Under 6 replies the expand link stays hidden. Otherwise it shows how
                            // many are not loaded, e.g. totalCount 10 with 3 loaded gives
                            // "展开7条回复". When all are loaded, or no reply list came, it hides
                            // (the expand fetch skips by the loaded list's size).
                            if (commentList.totalCount < 6) {
                                tvExpandComment.visibility = View.GONE
                            } else {
                                val dataList = commentList.dataList
                                if (dataList != null) {
                                    if (dataList.size == commentList.totalCount) {
                                        tvExpandComment.visibility = View.GONE
                                    } else {
                                        tvExpandComment.visibility = View.VISIBLE
                                        tvExpandComment.text =
                                            "展开" + (commentList.totalCount - dataList.size) + "条回复"
                                    }
                                } else {
                                    tvExpandComment.visibility = View.GONE
                                }
                            }
                            // A null dataList is submitted as null, which ListAdapter treats as an
                            // empty list.
                            subReplyAdapter.submitList(commentList.dataList)
                            subReplyAdapter.notifyDataSetChanged()
                        } else {
                            tvExpandComment.visibility = View.GONE
                            rlvReply.visibility = View.GONE
                        }
                    }
                }

                ivUserPhoto.setDebounceClickListener {
                    // bindingAdapterPosition is read when the tap happens, not at bind, so the
                    // listener gets the row's current position. All four handlers differ only in
                    // the MenuEnum value they pass.
                    listener.onClickMenu(bindingAdapterPosition, MenuEnum.SECRET_HEAD_CLICK)
                }

                //回复评论
                root.setDebounceClickListener {
                    listener.onClickMenu(bindingAdapterPosition, MenuEnum.REPLY)
                }

                tvPraise.setDebounceClickListener {
                    listener.onClickMenu(bindingAdapterPosition, MenuEnum.PRAISE)
                }

                tvExpandComment.setDebounceClickListener {
                    listener.onClickMenu(bindingAdapterPosition, MenuEnum.EXPAND)
                }

            }

        }


    }


}

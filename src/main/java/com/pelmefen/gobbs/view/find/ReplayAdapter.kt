/*
 * Shows the replies nested under one comment, each row loading the replier's circular avatar,
 * names, content and formatted time. Every holder carries the parent comment's ID and the parent
 * row's position, both fixed when the adapter is constructed. Tapping a row posts a ReplyEvent on
 * the default EventBus with those two values plus the replier's ID and name. Tapping the avatar
 * opens the replier's home page, but only when a user ID is present.
 */
package com.pelmefen.gobbs.view.find

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelmefen.gobbs.databinding.ItemReplyBinding
import com.pelmefen.gobbs.diff.CommentCallback
import com.pelmefen.gobbs.event.ReplyEvent
import com.pelmefen.gobbs.model.result.CommentDto
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.TimeUtil
import com.pelmefen.gobbs.view.user.OtherHomePageActivity
import com.pelmefen.lib_base.utils.setDebounceClickListener
import org.greenrobot.eventbus.EventBus

class ReplayAdapter(
    val commentID: String,
    val parentPosition: Int
) :
    ListAdapter<CommentDto, ReplayAdapter.CommentHolder>(
        CommentCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        return CommentHolder(
            parent.context,
            commentID,
            parentPosition,
            ItemReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val comment = getItem(position)
        holder.bind(comment)
    }

    /**
     * The holder keeps the inflating context for image loading and starting activities, and the
     * two parent values so that every row's reply event points at the same parent.
     */
    class CommentHolder(
        val context: Context,
        val commentID: String,
        val parentPosition: Int,
        val binding: ItemReplyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CommentDto) {
            with(binding) {

                GlideUtil.loadCircleHeadImage(context, "https://image.app.example" + item.userInfo?.headImgUrl, ivUserPhoto)

                tvReplyName.text = item.userInfo?.userName

                tvCommentName.text = item.personInfo?.userName

                tvReplyContent.text = item.content

                val time = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(item.pubTime), true)
                tvReplyTime.text = time

                ivUserPhoto.setDebounceClickListener {
                    item.userInfo?.userID?.let { OtherHomePageActivity.actionStart(context, it) }
                }

                // The event targets the parent comment, not this reply, while naming this reply's
                // author; a null userInfo sends a null ID and a null name.
                root.setDebounceClickListener {
                    EventBus.getDefault()
                        .post(ReplyEvent(commentID, item.userInfo?.userID, item.userInfo?.userName, parentPosition))
                }

            }
        }

    }

}

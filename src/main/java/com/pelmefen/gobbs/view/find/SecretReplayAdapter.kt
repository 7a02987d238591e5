/*
 * Displays the replies under one comment in a RecyclerView, with ListAdapter diffing each
 * submitted list through CommentCallback. The adapter passes the same commentID and parentPosition
 * to every CommentHolder it creates. Each holder fills its views from a CommentDto in bind. Taps
 * are not sent back to the adapter: they are posted to the default EventBus, so whatever handles
 * avatar or row taps must be registered on that bus.
 */
package com.pelmefen.gobbs.view.find

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ItemSecretReplyBinding
import com.pelmefen.gobbs.diff.CommentCallback
import com.pelmefen.gobbs.event.ReplyEvent
import com.pelmefen.gobbs.event.SecretSecondShowUserEvent
import com.pelmefen.gobbs.model.result.CommentDto
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.TimeUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.lib_base.utils.setDebounceClickListener
import org.greenrobot.eventbus.EventBus

class SecretReplayAdapter : ListAdapter<CommentDto, SecretReplayAdapter.CommentHolder> {
    private val commentID: String
    /**
     * Position of the parent comment in its own list; it is copied into every holder and carried
     * unchanged in each ReplyEvent.
     */
    val parentPosition: Int

    constructor(commentID: String, parentPosition: Int) : super(CommentCallback()) {
        this.commentID = commentID
        this.parentPosition = parentPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        // Both per-adapter values are fixed at construction, so a recycled holder still has the
        // right commentID and parentPosition for any reply it is rebound to.
        return CommentHolder(parent.context, commentID, parentPosition, ItemSecretReplyBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        // getItem reads from the list last given to submitList.
        val commentDto=getItem(position)
        holder.bind(commentDto)
    }


    class CommentHolder(
            context: Context,
            commentID: String,
            parentPosition: Int,
            binding: ItemSecretReplyBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ItemSecretReplyBinding
        val context: Context
        private val commentID: String
        val parentPosition: Int

        init {
            this.context = context
            this.commentID = commentID
            this.parentPosition = parentPosition
            this.binding = binding
        }

        fun bind(item: CommentDto) {
            binding.run {
                // An empty or missing head image URL falls back to a bundled drawable picked by
                // gender: gender 1 gets the male one, and any other value gets the female one,
                // including when userInfo is null.
                if (TextUtils.isEmpty(item.userInfo?.headImgUrl)) {
                    if (item.userInfo?.gender == 1) {
                        ivUserPhoto.setImageResource(R.drawable.ic_secret_male_head)
                    } else {
                        ivUserPhoto.setImageResource(R.drawable.ic_secret_femal_head)
                    }
                } else {
                    // The stored headImgUrl is appended to a fixed host prefix before the image is
                    // loaded into the avatar view.
                    GlideUtil.loadCircleHeadImage(context, "https://image.example" + item.userInfo?.headImgUrl, ivUserPhoto)
                }
                // The logged-in user's own replies get a marker before the name. A null userInfo
                // gives a null userID here, so the plain-name branch is taken unless UserCenter's
                // userID is null too.
                if (item.userInfo?.userID == UserCenter.getInstance().userID) {
                    tvReplyName.text = "(我) " + item.userInfo?.userName
                } else {
                    tvReplyName.text = item.userInfo?.userName
                }
                // personInfo fills tvCommentName and, unlike userInfo, is read without a safe
                // call.
                if (item.personInfo.userID == UserCenter.getInstance().userID) {
                    tvCommentName.text = "(我)" + item.personInfo.userName
                } else {
                    tvCommentName.text = item.personInfo.userName
                }
                tvReplyContent.text = item.content
                // pubTime is first parsed to a Date, then formatted by TimeUtil's short form.
                tvReplyTime.text = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(item.pubTime), true)
                // Listeners are reassigned on every bind, so each lambda captures the item now
                // shown rather than one from before recycling. Tapping your own avatar does
                // nothing; any other avatar posts SecretSecondShowUserEvent with the whole item.
                ivUserPhoto.setDebounceClickListener {
                    if (item.userInfo?.userID != UserCenter.getInstance().userID) {
                        EventBus.getDefault().post(SecretSecondShowUserEvent(item))
                    }
                }
                root.setDebounceClickListener {
                    // The event carries the adapter's commentID and parentPosition together with
                    // the tapped reply author's id and name, which may be null when userInfo is.
                    val event = ReplyEvent(commentID, item.userInfo?.userID, item.userInfo?.userName, parentPosition)
                    EventBus.getDefault().post(event)
                }
            }
        }
    }
}

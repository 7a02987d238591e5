/*
 * Binds one NewsDto feed entry into a RecyclerView row and wires its taps. The holder keeps the
 * context, the menu listener and the inflated binding, and bind copies the item's text, counts,
 * topic, location, praise icon and media into the views. Comment, share and praise taps go back to
 * ItemMenuClickListener with the row position and a MenuEnum. Other taps open activities or an
 * ARouter route directly. Each visibility that bind toggles is set on every branch, so a recycled
 * row never keeps state from its previous item.
 */
package com.pelmefen.gobbs.view.find

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ItemUserNewsBinding
import com.pelmefen.gobbs.model.dto.NewsDto
import com.pelmefen.gobbs.model.req.PublishNewsReq
import com.pelmefen.gobbs.utils.DistanceUtil
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.TimeUtil
import com.pelmefen.gobbs.view.user.OtherHomePageActivity
import com.pelmefen.lib_base.base.ItemMenuClickListener
import com.pelmefen.lib_base.base.MenuEnum
import com.pelmefen.lib_base.utils.setDebounceClickListener

/**
 * Row holder for a user news item; the context passed in is used for drawables, image loading and
 * starting activities.
 */
class UserNewsHolder(
    val context: Context,
    val itemMenuClickListener: ItemMenuClickListener,
    val binding: ItemUserNewsBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Call on every (re)bind: all listeners are replaced here and capture this item, so stale
     * handlers from a recycled row are overwritten.
     */
    fun bind(item: NewsDto) {
        binding.run {
            tvContent.setContent(item.contents)
            // Tapping a mention opens that user's home page
            tvContent.setLinkClickListener { type, content, selfContent ->
                if (type == LinkType.MENTION_TYPE) {
                    var data: List<PublishNewsReq.MentionBean> = item.mentionUserList
                    if (data.isNotEmpty()) {
                        // Drops the first character of the tapped mention, e.g. "@alice" becomes
                        // "alice", then compares it with userName; the loop has no break, so every
                        // matching entry starts a home page.
                        val substring = content.substring(1, content.length)
                        for (i in data.indices) {
                            if (data[i].userName == substring) {
                                data[i]?.userID?.let { OtherHomePageActivity.actionStart(context, it) }
                            }
                        }
                    }
                }
            }

            // pubTime is parsed from a string to a Date before being formatted as a short relative
            // time.
            tvTime.text = (TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(item.pubTime), true))
            // A zero count shows empty text rather than "0"; the same applies to likes and shares
            // below.
            tvMessage.text = if (item.commentCount != 0) item.commentCount.toString() else ""
            tvPraise.text = if (item.likeCount != 0) item.likeCount.toString() else ""
            tvShare.text = if (item.shareCount != 0) item.shareCount.toString() else ""
            // Only the first topic is shown, and the click at 130 reads the same index, which is
            // reachable only while the title is visible.
            if (item.topicList.size > 0) {
                tvTopicTitle.visibility = View.VISIBLE
                tvTopicTitle.text = item.topicList[0].name
            } else {
                tvTopicTitle.visibility = View.GONE
            }
            val location = item.location
            if (location != null) {
                // The location block hides when both describe and remark are empty; otherwise each
                // line shows only if its own text is present.
                if (TextUtils.isEmpty(location.describe) && TextUtils.isEmpty(location.remark)) {
                    flLocate.visibility = View.GONE
                } else {
                    flLocate.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(location.describe)) {
                        tvLocateName.visibility = View.GONE
                    } else {
                        tvLocateName.text = location.describe
                        tvLocateName.visibility = View.VISIBLE
                    }
                    if (TextUtils.isEmpty(location.remark)) {
                        tvLocateDetail.visibility = View.GONE
                    } else {
                        tvLocateDetail.visibility = View.VISIBLE
                        // With coordinates, the remark gets a space and the DistanceUtil result
                        // appended; without them only the remark is shown.
                        if (location.locatAdress == null) {
                            tvLocateDetail.text = location.remark
                        } else {
                            tvLocateDetail.text = (location.remark + " " + DistanceUtil.getDistance(
                                    location.locatAdress.latitude,
                                    location.locatAdress.longitude
                                ))
                        }
                    }
                }
            } else {
                flLocate.visibility = View.GONE
            }
            var img: Drawable? = null
            img = if (item.isIsLike) {
                context.getDrawable(R.drawable.ic_praise_red)
            } else {
                context.getDrawable(R.drawable.ic_praise_gray)
            }
            // setCompoundDrawables draws nothing unless bounds were set, so the drawable's minimum
            // size is applied first.
            img?.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
            tvPraise.setCompoundDrawables(img, null, null, null)

            // Video and photo containers are mutually exclusive, but the video thumbnail below is
            // loaded in either case.
            if (TextUtils.isEmpty(item.videoUrl)) {
                cdVideo.visibility = View.GONE
                rlPhoto.visibility = View.VISIBLE
            } else {
                cdVideo.visibility = View.VISIBLE
                rlPhoto.visibility = View.GONE
            }
            GlideUtil.loadImage(context, "https://image.app.example" + item.videoImageUrl, ivVideo)

            // Image paths are relative and get the image host prefixed.
            val pic = ArrayList<String>()
            for (url in item.imageList) {
                pic.add("https://image.app.example" + url.url)
            }
            // Layout by count: none hides both, one uses the single large image, exactly four uses
            // a 2-column grid (2x2), any other count uses 3 columns, e.g. five images lay out as 3
            // then 2.
            if (pic.size == 0) {
                cdOnlyOne.visibility = View.GONE
                rvPhoto.visibility = View.GONE
            } else if (pic.size == 1) {
                cdOnlyOne.visibility = View.VISIBLE
                GlideUtil.loadImage(context, pic[0], ivOnlyOne)
                rvPhoto.visibility = View.GONE
            } else if (pic.size == 4) {
                cdOnlyOne.visibility = View.GONE
                rvPhoto.visibility = View.VISIBLE
                val manager = GridLayoutManager(context, 2)
                rvPhoto.layoutManager = manager
            } else {
                cdOnlyOne.visibility = View.GONE
                rvPhoto.visibility = View.VISIBLE
                val manager = GridLayoutManager(context, 3)
                rvPhoto.layoutManager = manager
            }
            // The adapter is attached even for zero or one image, while the grid itself stays
            // hidden.
            val adapter = NewsPhotoListAdapter(context, pic)
            rvPhoto.adapter = adapter

            // The single image opens the viewer at index 0 of the full list.
            cdOnlyOne.setOnClickListener { ShowPhotoActivity.actionStart(context, pic, 0) }
            tvTopicTitle.setDebounceClickListener { TopicDetailActivity.actionStart(context, item.topicList[0]) }//跳转话题详情
            flLocate.setDebounceClickListener { NewsLocationDetailActivity.actionStart(context, item.location) }
            cdVideo.setDebounceClickListener {
                ShowVideoActivity.actionStart(
                    context,
                    "https://image.app.example" + item.videoUrl,
                    "https://image.app.example" + item.videoImageUrl
                )
            }
            // Tapping elsewhere on the row routes to "/new/detail" with the item's newsID.
            root.setDebounceClickListener {
                ARouter
                    .getInstance()
                    .build("/new/detail")
                    .withString("news_id", item.newsID)
                    .navigation()
            }
            //评论
            tvMessage.setDebounceClickListener { itemMenuClickListener.onClickMenu(bindingAdapterPosition, MenuEnum.COMMENT) }
            //分享
            tvShare.setDebounceClickListener { itemMenuClickListener.onClickMenu(bindingAdapterPosition, MenuEnum.SHARE) }
            //点赞
            tvPraise.setDebounceClickListener { itemMenuClickListener.onClickMenu(bindingAdapterPosition, MenuEnum.PRAISE) }
        }

    }
}

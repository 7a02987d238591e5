/*
 * Binds one NewsDto post into an ItemNewsBinding row inside a RecyclerView: the text, author
 * header, topic, location, like icon and video or photo block, and then the click listeners. bind
 * runs for each position the adapter shows. Views are set on both branches of each condition and
 * every listener is reassigned, so a recycled holder drops the previous post's state. Comment,
 * share and praise taps go back through ItemMenuClickListener with the holder's current adapter
 * position, while other taps open screens directly.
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
import com.pelmefen.gobbs.databinding.ItemNewsBinding
import com.pelmefen.gobbs.model.dto.NewsDto
import com.pelmefen.gobbs.utils.DistanceUtil
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.TimeUtil
import com.pelmefen.gobbs.view.user.OtherHomePageActivity
import com.pelmefen.lib_base.base.ItemMenuClickListener
import com.pelmefen.lib_base.base.MenuEnum
import com.pelmefen.lib_base.utils.setDebounceClickListener

/**
 * needGone hides the comment, share and praise counters for every bound item and leaves the rest
 * of the row unaffected.
 */
class NewsHolder(val context: Context, private val needGone: Boolean, val itemMenuClickListener: ItemMenuClickListener, val binding: ItemNewsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    //动态内容

    fun bind(item: NewsDto) {
        binding.tvContent.setContent(item.contents)
        // A mention link arrives as its displayed text, e.g. "@alice". Dropping the first
        // character gives "alice", which is matched by exact userName against the post's
        // mentionUserList, and the matching entry's home page opens when it has a userID.
        binding.tvContent.setLinkClickListener { type, content, selfContent ->
            if (type == LinkType.MENTION_TYPE) {
                if (item.mentionUserList.isNotEmpty()) {
                    val userName = content.substring(1, content.length)
                    for (i in item.mentionUserList.indices) {
                        if (item.mentionUserList[i].userName == userName) {
                            item.mentionUserList[i]?.userID?.let {
                                OtherHomePageActivity.actionStart(
                                    context,
                                    it
                                )
                            }
                        }
                    }
                }
            }
        }
        // pubTime is a string, so it is parsed to a Date before TimeUtil formats it for display.
        binding.tvTime.text = TimeUtil.getTimeStringAutoShort2(
            TimeUtil.StringToDate(
                item.pubTime
            ), true
        )
        binding.tvMessage.visibility = if (!needGone) View.VISIBLE else View.GONE
        binding.tvShare.visibility = if (!needGone) View.VISIBLE else View.GONE
        binding.tvPraise.visibility = if (!needGone) View.VISIBLE else View.GONE
        // Zero counts show empty text instead of "0", leaving only the icon.
        binding.tvMessage.text = if (item.commentCount == 0) "" else item.commentCount.toString()
        binding.tvPraise.text = if (item.likeCount == 0) "" else item.likeCount.toString()
        binding.tvShare.text = if (item.shareCount == 0) "" else item.shareCount.toString()
        item.userInfo?.let {
            binding.tvName.text = it.userName
            // Role 2 shows the master flag and hides the grade. Any other role shows the grade and
            // picks the avatar ring by gender: 1 gets the male background and every other value
            // gets the female one.
            if (it.roleID == 2) {
                binding.ivMasterFlag.visibility = View.VISIBLE
                binding.tvGradeName.visibility = View.GONE
                binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_master)
            } else {
                binding.ivMasterFlag.visibility = View.GONE
                binding.tvGradeName.visibility = View.VISIBLE
                if (it.enrollmentYear != 0) {
                    // Keeps the third and fourth digits of the year, so 2019 becomes "19级", while
                    // a year of 0 clears the label.
                    binding.tvGradeName.text =
                        it.enrollmentYear.toString().substring(2, 4) + "级"
                } else {
                    binding.tvGradeName.text = ""
                }
                if (it.gender == 1) {
                    binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_male)
                } else {
                    binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_female)
                }
            }
            binding.tvSchoolName.text = it.school?.fullName
            // Avatar paths are joined onto the same image host prefix used below for video, cover
            // and photo URLs.
            GlideUtil.loadCircleHeadImage(
                context,
                "https://image.example" + it.headImgUrl,
                binding.ivUserPhoto
            )
        }

        //话题
        if (item.topicList.size > 0) {
            binding.tvTopicTitle.visibility = View.VISIBLE
            // Only the first topic is shown, and the title's click listener below opens that same
            // first topic.
            binding.tvTopicTitle.text = item.topicList[0].name
        } else {
            binding.tvTopicTitle.visibility = View.GONE
        }

        //地点
        item.location?.let {
            // A location without coordinates hides the block, just as a missing location does.
            if (it.locatAdress == null) {
                binding.flLocate.visibility = View.GONE
            } else {
                binding.flLocate.visibility = View.VISIBLE
                val distance = DistanceUtil.getDistance(
                    it.locatAdress.latitude,
                    it.locatAdress.longitude
                )
                // With no remark, the distance goes after describe on the name line and the detail
                // line is hidden. With a remark, the name line holds describe alone and the detail
                // line holds the remark plus the distance.
                if (TextUtils.isEmpty(it.remark)) {
                    binding.tvLocateDetail.visibility = View.GONE
                    binding.tvLocateName.text = it.describe + " " + distance
                } else {
                    binding.tvLocateDetail.visibility = View.VISIBLE
                    binding.tvLocateName.text = it.describe
                    binding.tvLocateDetail.text = it.remark + " " + distance
                }
            }
        } ?: run {
            binding.flLocate.visibility = View.GONE
        }

        val drawable: Drawable? = if (item.isIsLike) {
            context.getDrawable(R.drawable.ic_praise_red)
        } else {
            context.getDrawable(R.drawable.ic_praise_gray)
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set to
        // its minimum size first. A null drawable leaves the left slot empty.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.tvPraise.setCompoundDrawables(
            drawable,
            null,
            null,
            null
        )

        binding.tvTop.visibility = if (item.isTopNews) View.VISIBLE else View.GONE

//        图片、视频
        if (TextUtils.isEmpty(item.videoUrl)) {
            // The video card and the photo container exclude each other: a non-empty videoUrl
            // shows the video card and hides the photos.
            binding.cdVideo.visibility = View.GONE
            binding.rlPhoto.visibility = View.VISIBLE
        } else {
            binding.cdVideo.visibility = View.VISIBLE
            binding.rlPhoto.visibility = View.GONE
        }
        GlideUtil.loadImage(context, "https://image.example" + item.videoImageUrl, binding.ivVideo)
        val list: MutableList<String> = ArrayList()
        item.imageList.forEach {
            list.add("https://image.example" + it.url)
        }
        //设置图片显示数量选择
        when (list.size) {
            // Layout is chosen by image count: 0 hides both views, 1 uses the single large card,
            // exactly 4 uses a two-column grid, and 2, 3 or 5 and more use three columns.
            0 -> {
                binding.cdOnlyOne.visibility = View.GONE
                binding.rvPhoto.visibility = View.GONE
            }
            1 -> {
                binding.cdOnlyOne.visibility = View.VISIBLE
                GlideUtil.loadImage(context, list[0], binding.ivOnlyOne)
                binding.rvPhoto.visibility = View.GONE
            }
            4 -> {
                binding.cdOnlyOne.visibility = View.GONE
                binding.rvPhoto.visibility = View.VISIBLE
                //2列
                binding.rvPhoto.layoutManager = GridLayoutManager(context, 2)
            }
            else -> {
                binding.cdOnlyOne.visibility = View.GONE
                binding.rvPhoto.visibility = View.VISIBLE
                //3列
                binding.rvPhoto.layoutManager = GridLayoutManager(context, 3)
            }
        }
        // A new adapter is set on every bind, even for zero or one image, so the grid never keeps
        // the previous post's photos.
        binding.rvPhoto.adapter = NewsPhotoListAdapter(context, list)
        binding.cdOnlyOne.setOnClickListener {
            // The single card opens the photo viewer on the full list, starting at index 0.
            ShowPhotoActivity.actionStart(context, list, 0)
        }

        //话题
        binding.tvTopicTitle.setDebounceClickListener {
            // Views marked GONE receive no clicks, so this tap only reaches here while the title
            // is visible, which requires a non-empty topicList, so index 0 exists.
            TopicDetailActivity.actionStart(context, item.topicList[0])
        }

        //头像
        binding.ivUserPhoto.setDebounceClickListener {
            // userInfo is read at click time, and nothing happens without a user or a userID.
            item.userInfo?.let {
                it.userID?.let { it1 ->
                    OtherHomePageActivity.actionStart(
                        context, it1
                    )
                }
            }
        }

        //定位
        binding.flLocate.setDebounceClickListener {
            NewsLocationDetailActivity.actionStart(context, item.location)
        }

        //视频播放
        binding.cdVideo.setDebounceClickListener {
            ShowVideoActivity.actionStart(
                context,
                "https://image.example" + item.videoUrl,
                "https://image.example" + item.videoImageUrl
            )
        }

        //点击条目
        binding.root.setDebounceClickListener {
            // Tapping the whole row opens the detail route and passes the post's newsID as the
            // news_id extra.
            ARouter.getInstance()
                .build("/new/detail")
                .withString("news_id", item.newsID)
                .navigation()
        }

        //评论
        binding.tvMessage.setDebounceClickListener {
            // bindingAdapterPosition is read when tapped rather than at bind time, so the listener
            // reports the row's current position even after items shift.
            itemMenuClickListener.onClickMenu(
                this.bindingAdapterPosition,
                MenuEnum.COMMENT
            )
        }

        //分享
        binding.tvShare.setDebounceClickListener {
            itemMenuClickListener.onClickMenu(
                this.bindingAdapterPosition,
                MenuEnum.SHARE
            )
        }

        //点赞
        binding.tvPraise.setDebounceClickListener {
            itemMenuClickListener.onClickMenu(
                this.bindingAdapterPosition,
                MenuEnum.PRAISE
            )
        }

    }
}

/*
 * Binds confession posts to list rows: author, visibility label, counters, praise icon, and either
 * a video card or photos laid out by count. setDataList swaps the whole list, and
 * updateCommentCount bumps one post's counter in place. Row taps open the photo or video viewer,
 * route to the detail screen with the post id, or pass a menu action and the holder's current
 * position to itemMenuClickListener, which leaves the action itself to the host. Photos are shown
 * through a nested LovePhotoAdapter that is built fresh on every bind.
 */
package com.pelmefen.gobbs.view.find

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ItemLoveBinding
import com.pelmefen.gobbs.databinding.ItemLoveItemPhotoBinding
import com.pelmefen.gobbs.model.dto.NewsDto
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.lib_base.base.ItemMenuClickListener
import com.pelmefen.lib_base.base.MenuEnum
import com.pelmefen.lib_base.utils.setDebounceClickListener

/**
 * Confession wall rows. Comment, share and praise taps go to itemMenuClickListener with the row's
 * position; a tap on the row opens the confession's detail.
 */
class LoveAdapter(val context: Context) : RecyclerView.Adapter<LoveAdapter.LoveHolder>() {

    /**
     * Set by the host; while it is null, comment, share and praise taps do nothing.
     */
    var itemMenuClickListener: ItemMenuClickListener? = null

    private var dataList: List<NewsDto> = ArrayList()

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    fun setDataList(dataList: List<NewsDto>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Changes the stored NewsDto, the caller's own object since setDataList keeps the list by
     * reference, then redraws only that row. position must lie inside the list or the lookup
     * throws.
     */
    fun updateCommentCount(position: Int) {
        val dto = dataList[position]
        dto.commentCount += 1
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoveHolder {
        return LoveHolder(ItemLoveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LoveHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class LoveHolder(val binding: ItemLoveBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NewsDto) {
            binding.tvContent.setContent(item.contents)
            // Author fields are blanked first because a reused row may still show the previous
            // post's author; a post with no createUser, or with year 0, would otherwise inherit
            // those texts.
            binding.tvUserName.text = ""
            binding.tvGradeName.text = ""
            binding.tvSchoolName.text = ""
            item.createUser?.let {
                binding.tvUserName.text = it.userName
                // Year 0 leaves the grade blank; otherwise the year's last two digits plus a
                // suffix are shown, e.g. 2020 gives "20".
                if (it.enrollmentYear != 0) {
                    binding.tvGradeName.text = it.enrollmentYear.toString().substring(2, 4) + "级"
                }
                binding.tvSchoolName.text = it.school?.fullName
            }
            // privateLevel 1 is a signed confession, 4 an anonymous one.
            binding.tvVisible.text = context.getString(if (item.privateLevel == 1) R.string.love_visible else R.string.love_gone)
            // Zero counts show as empty text, so only the icon is visible.
            binding.tvMessage.text = if (item.commentCount == 0) "" else item.commentCount.toString()
            binding.tvPraise.text = if (item.likeCount == 0) "" else item.likeCount.toString()
            binding.tvShare.text = if (item.shareCount == 0) "" else item.shareCount.toString()

            val drawable: Drawable? = if (item.isIsLike) {
                context.getDrawable(R.drawable.ic_praise_red)
            } else {
                context.getDrawable(R.drawable.ic_praise_gray)
            }
            // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum
            // size is set first.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPraise.setCompoundDrawables(drawable, null, null, null)

            // A post with a video shows the video card with its cover image and hides rlPhoto; the
            // photo views below are still bound either way.
            if (TextUtils.isEmpty(item.videoUrl)) {
                binding.cdVideo.visibility = View.GONE
                binding.rlPhoto.visibility = View.VISIBLE
            } else {
                binding.cdVideo.visibility = View.VISIBLE
                binding.rlPhoto.visibility = View.GONE
                GlideUtil.loadImage(context, "https://image.example" + item.videoImageUrl, binding.ivVideo)
            }
            // Each image path gets the image host as a prefix to make a full URL; a null imageList
            // gives an empty list.
            val list: MutableList<String> = ArrayList()
            item.imageList?.forEach {
                list.add("https://image.example" + it.url)
            }
            // One photo uses the large single card; four use 2 columns to make a 2x2 square; any
            // other count, such as 2, 3 or 5, uses 3 columns. Every branch sets both views'
            // visibility because rows are reused.
            when (list.size) {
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
                    binding.rvPhoto.layoutManager = GridLayoutManager(context, 2)
                }
                else -> {
                    binding.cdOnlyOne.visibility = View.GONE
                    binding.rvPhoto.visibility = View.VISIBLE
                    binding.rvPhoto.layoutManager = GridLayoutManager(context, 3)
                }
            }
            // A new adapter is attached on every bind, even when the grid is hidden.
            binding.rvPhoto.adapter = LovePhotoAdapter(list)
            // Index 0 is the only photo when the single card is showing.
            binding.cdOnlyOne.setDebounceClickListener {
                ShowPhotoActivity.actionStart(context, list, 0)
            }
            binding.cdVideo.setDebounceClickListener {
                ShowVideoActivity.actionStart(
                    context,
                    "https://image.example" + item.videoUrl,
                    "https://image.example" + item.videoImageUrl
                )
            }
            // A tap anywhere else on the row opens the detail route with the post's id.
            binding.root.setDebounceClickListener {
                ARouter.getInstance()
                    .build("/love/detail")
                    .withString("news_id", item.newsID)
                    .navigation()
            }
            // bindingAdapterPosition is read at tap time rather than captured at bind, so it
            // follows moves since the bind; it is NO_POSITION (-1) while the row is being removed.
            binding.tvMessage.setDebounceClickListener {
                itemMenuClickListener?.onClickMenu(bindingAdapterPosition, MenuEnum.COMMENT)
            }
            binding.tvShare.setDebounceClickListener {
                itemMenuClickListener?.onClickMenu(bindingAdapterPosition, MenuEnum.SHARE)
            }
            binding.tvPraise.setDebounceClickListener {
                itemMenuClickListener?.onClickMenu(bindingAdapterPosition, MenuEnum.PRAISE)
            }
        }
    }

    /**
     * The photo grid of one confession; a tap opens the viewer at that photo.
     */
    private inner class LovePhotoAdapter(val photos: List<String>) : RecyclerView.Adapter<LovePhotoHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LovePhotoHolder {
            return LovePhotoHolder(ItemLoveItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * The holder's position is read when tapped, so the viewer opens at the photo the user
         * tapped.
         */
        override fun onBindViewHolder(holder: LovePhotoHolder, position: Int) {
            GlideUtil.loadImage(context, photos[position], holder.binding.ivPhoto)
            holder.binding.root.setDebounceClickListener {
                ShowPhotoActivity.actionStart(context, photos, holder.bindingAdapterPosition)
            }
        }

        override fun getItemCount(): Int {
            return photos.size
        }
    }

    /**
     * Plain holder for one grid photo; it needs nothing from the outer adapter, so it is not an
     * inner class.
     */
    class LovePhotoHolder(val binding: ItemLoveItemPhotoBinding) : RecyclerView.ViewHolder(binding.root)
}

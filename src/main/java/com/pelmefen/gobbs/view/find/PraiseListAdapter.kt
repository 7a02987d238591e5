/*
 * Binds each user who liked a news item into a row showing when they liked it and their name,
 * grade and school, with ListAdapter diffing rows through PraiseCallback. The holder keeps the
 * parent's context so it can load images and open OtherHomePageActivity when the row is tapped.
 */
package com.pelmefen.gobbs.view.find

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ItemPraiseListBinding
import com.pelmefen.gobbs.diff.PraiseCallback
import com.pelmefen.gobbs.model.result.PraiseDto
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.TimeUtil
import com.pelmefen.gobbs.view.user.OtherHomePageActivity
import com.pelmefen.lib_base.utils.setDebounceClickListener

class PraiseListAdapter : ListAdapter<PraiseDto, PraiseListAdapter.PraiseHolder>(PraiseCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PraiseHolder {
        return PraiseHolder(parent.context, ItemPraiseListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PraiseHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class PraiseHolder(val context: Context, val binding: ItemPraiseListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PraiseDto) {
            binding.tvTime.text = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(item.pubTime), true)

            val userInfo = item.userInfo
            // The gender drawable is set first, and then GlideUtil is asked to load the head image
            // into the same view.
            binding.ivHead.setImageResource(if (userInfo.gender == 1) R.drawable.bg_circle_male else R.drawable.bg_circle_female)

            binding.tvName.text = userInfo.userName
            // Zero means no year and clears the text. Otherwise the last two digits are shown with
            // a suffix, so 2019 becomes "19" followed by the suffix.
            binding.tvGradeName.text = if (userInfo.enrollmentYear == 0) "" else userInfo.enrollmentYear.toString().substring(2, 4) + "级"
            binding.tvSchoolName.text = userInfo.school?.fullName
            GlideUtil.loadCircleHeadImage(context, "https://image.app.example" + userInfo.headImgUrl, binding.ivHead)

            binding.root.setDebounceClickListener {
                // Tapping does nothing when the user has no ID.
                item.userInfo.userID?.let { userID -> OtherHomePageActivity.actionStart(context, userID) }
            }
        }
    }
}

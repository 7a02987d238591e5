/*
 * Renders selectable user rows, diffing them with `UserCallback`, for the screen that owns the
 * selection. Each holder shows the avatar, name, school, grade, a gender-based avatar background
 * and a checkbox. The holder never changes `isChoose` itself. A checkbox tap reports the row
 * position to the listener, which updates the data and resubmits it. Tapping elsewhere on the row
 * opens that user's home page.
 */
package com.pelmefen.gobbs.view.register

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ItemRecommendSchoolmatesBinding
import com.pelmefen.gobbs.diff.UserCallback
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.view.user.OtherHomePageActivity
import com.pelmefen.lib_base.base.BaseClickListener
import com.pelmefen.lib_base.utils.setDebounceClickListener

class RecommendSchoolmatesAdapter(val listener:BaseClickListener) :
    ListAdapter<UserDto, RecommendSchoolmatesAdapter.RecommendSchoolmatesHolder>(UserCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendSchoolmatesHolder {
        return RecommendSchoolmatesHolder(parent.context,listener, ItemRecommendSchoolmatesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecommendSchoolmatesHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    class RecommendSchoolmatesHolder(val context: Context, val listener:BaseClickListener, val binding: ItemRecommendSchoolmatesBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(userDto: UserDto){
            // The avatar URL is a fixed host prefix concatenated with `headImgUrl`.
            GlideUtil.loadCircleHeadImage(context, "https://image.app.example" + userDto.headImgUrl, binding.ivUserPhoto)
            binding.tvUserName.text = userDto.userName
            binding.tvSchoolName.text = userDto.school?.fullName
            // 0 means no year is set; otherwise the characters at indices 2 to 3 are kept, so 2019
            // shows as "19" followed by the suffix.
            if (userDto.enrollmentYear != 0){
                binding.tvGrade.text = "${userDto.enrollmentYear.toString().substring(2,4)}级"
            }else{
                binding.tvGrade.text = ""
            }
            // Gender 1 gets the male background; any other value gets the female one.
            if (userDto.gender == 1){
                binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_male)
            }else{
                binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_female)
            }

            if (userDto.isChoose){
                binding.ivCheck.setImageDrawable(context.getDrawable(R.drawable.ic_square_checked))
            }else{
                binding.ivCheck.setImageDrawable(context.getDrawable(R.drawable.ic_square_uncheck))
            }

            // Listeners are reassigned on every bind so they use this row's user; a null `userID`
            // makes the tap do nothing.
            binding.root.setDebounceClickListener {
                if (userDto.userID != null){
                    OtherHomePageActivity.actionStart(context, userDto.userID)
                }
            }
            binding.ivCheck.setDebounceClickListener {
                // `layoutPosition` is read at tap time, so it reflects the row's current place in
                // the list rather than its position at bind time.
                listener.onClick(layoutPosition)
            }
        }
    }
}

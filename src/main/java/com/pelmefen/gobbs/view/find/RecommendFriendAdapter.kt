/*
 * Binds recommended or related users into rows with a name, school, online time, an operate button
 * and a one-line label, diffing rows through UserCallback. The adapter-wide type decides which
 * label shows and whether the button is visible, while each user's relationType decides the button
 * text. Tapping the row opens that user's home page. Tapping the button only reports the row
 * position to the listener supplied by the owner.
 */
package com.pelmefen.gobbs.view.find

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ItemRecommendFriendBinding
import com.pelmefen.gobbs.diff.UserCallback
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.TimeUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.user.OtherHomePageActivity
import com.pelmefen.lib_base.base.BaseClickListener
import com.pelmefen.lib_base.utils.setDebounceClickListener

class RecommendFriendAdapter(val type: Int, val listener: BaseClickListener) : ListAdapter<UserDto, RecommendFriendAdapter.RecommendFriendHolder>(UserCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendFriendHolder =
        RecommendFriendHolder(type, parent.context, listener, ItemRecommendFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecommendFriendHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Each holder gets the adapter's type and listener, so every row in one adapter follows the
     * same type rules.
     */
    class RecommendFriendHolder(val type: Int, val context: Context, val listener: BaseClickListener, val binding: ItemRecommendFriendBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(userDto: UserDto) {
            GlideUtil.loadCircleHeadImage(context, "https://image.app.example" + userDto.headImgUrl, binding.ivUserPhoto)
            binding.tvUserName.text = userDto.userName
            binding.tvSchoolName.text = userDto.school?.fullName
            binding.tvOnlineTime.text = TimeUtil.userOnlineShow(userDto.offlineMintues)

            // Role 2 gets the master flag and the master background instead of a grade. Any other
            // role shows the grade and a gender background.
            if (userDto.roleID == 2) {
                binding.ivMasterFlag.visibility = View.VISIBLE
                binding.tvGrade.visibility = View.GONE
                binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_master)
            } else {
                binding.ivMasterFlag.visibility = View.GONE
                binding.tvGrade.visibility = View.VISIBLE
                // A year such as 2018 is shown as "18" plus a suffix. Zero clears the text, so a
                // recycled view keeps no old grade.
                if (userDto.enrollmentYear != 0) {
                    binding.tvGrade.text = userDto.enrollmentYear.toString().substring(2, 4) + "级"
                } else {
                    binding.tvGrade.text = ""
                }
                if (userDto.gender == 1) {
                    binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_male)
                } else {
                    binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_female)
                }
            }

            // Button text depends on the follow relation with the current user
            when(userDto.relationType) {
                // Values other than 0 to 3 set no text here.
                0 -> binding.tvOperate.text = context.getString(R.string.focus)
                1 -> binding.tvOperate.text = context.getString(R.string.focused)
                2 -> binding.tvOperate.text = context.getString(R.string.focus_other)
                3 -> binding.tvOperate.text = context.getString(R.string.focus_all)
            }

            // Types 0, 1 and 12 show the button, while 10, 11 and every other type hide it. Types
            // 10 to 12 and all other types use the user's introduction as the label.
            when (type) {
                0 -> {
                    binding.tvOperate.visibility = View.VISIBLE
                    binding.tvSign.text = context.getString(R.string.friend_in_contact)
                }

                1 -> {
                    binding.tvOperate.visibility = View.VISIBLE
                    // The label is cleared first, so a row that matches none of the rules below
                    // shows no label.
                    binding.tvSign.text = ""
                    if (userDto.relationType == 0) {
                        val loginUser = UserCenter.getInstance().userInfo
                        // For the same school, a missing or different department gives the
                        // same-school label. The same department and the same enrollment year give
                        // the classmate label, and the same department with another year gives the
                        // same-college label. If both schools are null, the ?. chains compare null
                        // to null and count as a match.
                        if (userDto.school?.schoolID == loginUser.school?.schoolID) {
                            if (userDto.department == null || userDto.department != loginUser.department) {
                                binding.tvSign.text = context.getString(R.string.from_same_school)
                            } else if (userDto.enrollmentYear == loginUser.enrollmentYear) {
                                binding.tvSign.text = context.getString(R.string.is_your_classmate)
                            } else {
                                binding.tvSign.text = context.getString(R.string.from_same_college)
                            }
                        } else {
                            // Users from other schools get a label only with three or more common
                            // friends, so two leaves it empty.
                            if (userDto.commonFriendCount >= 3) {
                                binding.tvSign.text = context.getString(R.string.more_common_friend)
                            }
                        }
                    } else if (userDto.relationType == 2) {
                        binding.tvSign.text = context.getString(R.string.focus_you)
                    }
                }

                10 -> {
                    binding.tvOperate.visibility = View.GONE
                    binding.tvSign.text = userDto.introduction
                }

                11 -> {
                    binding.tvOperate.visibility = View.GONE
                    binding.tvSign.text = userDto.introduction
                }

                12 -> {
                    binding.tvOperate.visibility = View.VISIBLE
                    binding.tvSign.text = userDto.introduction
                }

                else -> {
                    binding.tvOperate.visibility = View.GONE
                    binding.tvSign.text = userDto.introduction
                }
            }
            binding.root.setDebounceClickListener {
                userDto.userID?.let { userID -> OtherHomePageActivity.actionStart(context, userID) }
            }
            binding.tvOperate.setDebounceClickListener {
                // layoutPosition is read at click time, so it reflects the row's current place in
                // the list.
                listener.onClick(layoutPosition)
            }
        }
    }
}

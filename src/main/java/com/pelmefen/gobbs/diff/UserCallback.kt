/*
 * Tells DiffUtil how two lists of UserDto line up: a row is matched by userID first, and a
 * field-by-field check then decides whether that matched row is bound again.
 */
package com.pelmefen.gobbs.diff

import androidx.recyclerview.widget.DiffUtil
import com.pelmefen.gobbs.model.dto.UserDto

/**
 * Users are the same row when their ids match; a row is redrawn when what it shows changed.
 */
class UserCallback : DiffUtil.ItemCallback<UserDto>() {
    override fun areItemsTheSame(oldItem: UserDto, newItem: UserDto): Boolean {
        return oldItem.userID == newItem.userID
    }

    override fun areContentsTheSame(oldItem: UserDto, newItem: UserDto): Boolean {
        // Only the fields below count, so a change to any other UserDto field leaves the row as it
        // is; school goes through safe calls, so two users with no school compare equal (null ==
        // null), while a null school against a set one does not.
        return oldItem.headImgUrl == newItem.headImgUrl &&
                oldItem.userName == newItem.userName &&
                oldItem.school?.fullName == newItem.school?.fullName &&
                oldItem.enrollmentYear == newItem.enrollmentYear &&
                oldItem.gender == newItem.gender &&
                oldItem.roleID == newItem.roleID &&
                oldItem.relationType == newItem.relationType &&
                oldItem.offlineMintues == newItem.offlineMintues &&
                oldItem.isChoose == newItem.isChoose
    }
}

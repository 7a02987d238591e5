package com.pelmefen.gobbs.diff

import androidx.recyclerview.widget.DiffUtil
import com.pelmefen.gobbs.model.result.PraiseDto

/**
 * Likes are the same row when the liking user is the same; a row shows the user and the time.
 */
class PraiseCallback : DiffUtil.ItemCallback<PraiseDto>() {
    override fun areItemsTheSame(oldItem: PraiseDto, newItem: PraiseDto): Boolean {
        return oldItem.userInfo.userID == newItem.userInfo.userID
    }

    override fun areContentsTheSame(oldItem: PraiseDto, newItem: PraiseDto): Boolean {
        return oldItem.pubTime == newItem.pubTime &&
                oldItem.userInfo.userName == newItem.userInfo.userName &&
                oldItem.userInfo.headImgUrl == newItem.userInfo.headImgUrl
    }
}

package com.pelmefen.gobbs.diff

import androidx.recyclerview.widget.DiffUtil
import com.pelmefen.gobbs.model.result.CommentDto

/**
 * Comments are the same row when their ids match; a row is redrawn when what it shows changed
 * (author, text, time, likes or replies).
 */
class CommentCallback : DiffUtil.ItemCallback<CommentDto>() {
    override fun areItemsTheSame(oldItem: CommentDto, newItem: CommentDto): Boolean {
        return oldItem.commentID == newItem.commentID
    }

    override fun areContentsTheSame(oldItem: CommentDto, newItem: CommentDto): Boolean {
        return oldItem == newItem
    }
}

package com.pelmefen.gobbs.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Album rows are plain strings (a month label or a photo url): equal strings are the same row.
 */
class AlbumCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}

/*
 * A ListAdapter for a RecyclerView with string items. AlbumCallback compares the old and new
 * submitted lists, and each string reaches an ItemAlbumPhotoBinding row through
 * AlbumPhotoHolder.bind.
 */
package com.pelmefen.gobbs.view.user

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ItemAlbumPhotoBinding
import com.pelmefen.gobbs.diff.AlbumCallback

class AlbumPhotoAdapter() :
    ListAdapter<String, AlbumPhotoAdapter.AlbumPhotoHolder>(AlbumCallback()) {

    /**
     * attachToRoot is false because the RecyclerView attaches the row view to parent itself;
     * parent is passed only so the row's layout params are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumPhotoHolder =
        AlbumPhotoHolder(ItemAlbumPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * getItem reads from the list last submitted to the adapter, so position must lie within that
     * list's size.
     */
    override fun onBindViewHolder(holder: AlbumPhotoHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class AlbumPhotoHolder(val binding: ItemAlbumPhotoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(url: String) {
            binding.apply {
                ivAlbum.setImageResource(R.drawable.ic_share_wechat)
            }
        }
    }
}

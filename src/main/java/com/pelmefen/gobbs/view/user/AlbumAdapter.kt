package com.pelmefen.gobbs.view.user

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelmefen.gobbs.databinding.ItemAlbumBinding
import com.pelmefen.gobbs.diff.AlbumCallback

/**
 * Lists month strings, each row holding a nested three-column grid fed by AlbumPhotoAdapter.
 * AlbumCallback compares the strings to compute list changes.
 */
class AlbumAdapter: ListAdapter<String, AlbumAdapter.AlbumHolder>(AlbumCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder = AlbumHolder(parent.context,
        ItemAlbumBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        val album = getItem(position)
        holder.bind(album)
    }

    class AlbumHolder(val context: Context,val binding: ItemAlbumBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(month: String){
            binding.tvMonth.text = month
            // A new inner adapter and layout manager are made on every bind, so a recycled holder
            // keeps no old grid state. The list "1" to "5" gives five cells in three columns,
            // which makes two rows.
            val photoAdapter = AlbumPhotoAdapter()
            binding.rlvPhoto.adapter = photoAdapter
            binding.rlvPhoto.layoutManager = GridLayoutManager(context,3)
            val list = ArrayList<String>()
            for (index in 1..5){
                list.add(index.toString())
            }
            photoAdapter.submitList(list)
        }
    }
}

/*
 * Shows the album screen: once the view exists, it gives the RecyclerView an AlbumAdapter with a
 * fixed list of five strings.
 */
package com.pelmefen.gobbs.view.user

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmefen.gobbs.databinding.FragmentAlbumBinding
import com.pelmefen.lib_base.base.BaseBindingFragment

class AlbumFragment : BaseBindingFragment<FragmentAlbumBinding>(FragmentAlbumBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            val adapter = AlbumAdapter()
            rlvAlbum.adapter = adapter
            // A RecyclerView shows no rows without a layout manager, so a vertical
            // LinearLayoutManager is set next to the adapter.
            rlvAlbum.layoutManager = LinearLayoutManager(context)
            adapter.submitList(
                listOf("hello", "world", "i", "am", "album")
            )
        }
    }
}

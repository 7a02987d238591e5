/*
 * Binds a list of NewsDto to UserNewsHolder rows and passes one shared ItemMenuClickListener into
 * every holder. The list is replaced whole through setDataList. Every change, including a single
 * comment-count bump, redraws all rows with notifyDataSetChanged.
 */
package com.pelmefen.gobbs.view.find

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelmefen.gobbs.databinding.ItemUserNewsBinding
import com.pelmefen.gobbs.model.dto.NewsDto
import com.pelmefen.lib_base.base.ItemMenuClickListener

class UserNewsAdapter: RecyclerView.Adapter<UserNewsHolder> {
    private var dataList: List<NewsDto> = mutableListOf()
    val itemMenuClickListener: ItemMenuClickListener

    constructor(itemMenuClickListener: ItemMenuClickListener) {
        this.itemMenuClickListener = itemMenuClickListener
    }

    fun setDataList(dataList: List<NewsDto>) {
        // The caller's list is kept by reference, so later edits to it show up at the next bind.
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserNewsHolder {
        return UserNewsHolder(parent.context, itemMenuClickListener, ItemUserNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun updateCommentCount(position: Int) {
        // The item is changed in place. The position must lie within dataList, or indexing throws:
        // position 3 on a 3-item list fails.
        dataList[position].commentCount += 1
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UserNewsHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}

/*
 * Lists NewsDto entries with a single row kind, each bound through NewsHolder, which is always
 * created here with false as its second argument. setDataList replaces the whole list and redraws
 * every row. updateCommentCount raises one entry's comment count in place and redraws only that
 * row.
 */
package com.pelmefen.gobbs.view.find

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelmefen.gobbs.databinding.ItemNewsBinding
import com.pelmefen.gobbs.model.dto.NewsDto
import com.pelmefen.lib_base.base.ItemMenuClickListener

class NewsAdapter(val itemMenuClickListener: ItemMenuClickListener): RecyclerView.Adapter<NewsHolder>() {

    private var dataList:List<NewsDto> = ArrayList()

    fun setDataList(dataList:List<NewsDto>){
        this.dataList = dataList
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHolder {
        val binding = ItemNewsBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return NewsHolder(parent.context, false, itemMenuClickListener,binding)
    }

    /**
     * The position must lie within dataList. The stored DTO is changed in place, so any other code
     * holding that object also sees the new count.
     */
    fun updateCommentCount(position: Int){
        val dto = this.dataList[position]
        dto.commentCount += 1
        this.notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: NewsHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}

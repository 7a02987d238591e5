/*
 * Turns one list of NewsDto into a feed with two row kinds. Entries whose isHotTopic flag is set
 * show as a two-column block of topics, and all other entries show as news rows through
 * NewsHolder. getItemViewType and onBindViewHolder branch on the same flag, so the holder built
 * for a position always matches the cast made when binding it. setDataList replaces the list as a
 * whole, while updateCommentCount changes one stored NewsDto in place and refreshes only that row.
 */
package com.pelmefen.gobbs.view.find

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelmefen.gobbs.databinding.ItemNewsBinding
import com.pelmefen.gobbs.databinding.ItemTopicBinding
import com.pelmefen.gobbs.model.dto.NewsDto
import com.pelmefen.gobbs.model.dto.TopicDto
import com.pelmefen.lib_base.base.ItemMenuClickListener

class FindRecommendItemAdapter(private val needGone: Boolean,val itemMenuClickListener: ItemMenuClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object{
        /**
         * TYPE_ONE is the view type for ordinary news rows and TYPE_TWO marks hot-topic rows;
         * getItemViewType returns only these two values.
         */
        private const val TYPE_ONE = 1
        private const val TYPE_TWO = 2
    }


    /**
     * The list is held by reference, because setDataList assigns it directly, so later changes in
     * the caller's list show only after a notify call.
     */
    private var dataList: List<NewsDto> = ArrayList()

    fun setDataList(dataList: List<NewsDto>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Adds one to the count on the stored object itself, so the caller's DTO changes too, then
     * redraws just that position; a position outside dataList makes the lookup throw.
     */
    fun updateCommentCount(position: Int){
        val dto = this.dataList[position]
        dto.commentCount += 1
        this.notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].isHotTopic){
            TYPE_TWO
        }else{
            TYPE_ONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ONE){
            val binding = ItemNewsBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return NewsHolder(parent.context,needGone,itemMenuClickListener,binding)
        }else{
            val binding = ItemTopicBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return TopicHolder(parent.context,binding)
        }

    }

    /**
     * The casts depend on onCreateViewHolder having picked the holder by the same isHotTopic flag;
     * a hot-topic row is given only its hotTopicList, not the whole DTO.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataList[position].isHotTopic){
            (holder as TopicHolder).bind(dataList[position].hotTopicList)
        }else{
            (holder as NewsHolder).bind(dataList[position])
        }
    }

    /**
     * Each bind builds new child lists and new adapters for both columns, each with its own
     * LinearLayoutManager.
     */
    class TopicHolder(val context: Context,val binding: ItemTopicBinding):RecyclerView.ViewHolder(binding.root){

        fun bind(item: List<TopicDto>){
            binding.apply {
                val one = ArrayList<TopicDto>()
                val second = ArrayList<TopicDto>()
                // First five topics go to the left list, the next four plus an empty entry to the right list
                if (item.size>=9){
                    // Runs only with at least nine topics; indexes 0–4 go left, 5–8 go right, and
                    // anything past index 8 is not shown.
                    for (i in 0 until 5) {
                        one.add(item[i])
                    }
                    for (i in 5 until 9){
                        second.add(item[i])
                    }
                    // Brings the right list to five entries, the same length as the left list.
                    second.add(TopicDto())
                    binding.rvDataOne.layoutManager = LinearLayoutManager(context)
                    // The third argument is 0 for the left column and 1 for the right, and it is
                    // passed on to FindRecommendTopicAdapter.
                    binding.rvDataOne.adapter = FindRecommendTopicAdapter(context,one,0)
                    binding.rvDataSecond.layoutManager = LinearLayoutManager(context)
                    binding.rvDataSecond.adapter = FindRecommendTopicAdapter(context,second,1)
                }
            }
        }

    }

}

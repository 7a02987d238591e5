/*
 * Lists place search results from the AMap search SDK as text rows showing each PoiItem's title.
 * Tapping a row posts the chosen item as a LocationClickEvent on the default EventBus for any
 * registered subscriber.
 */
package com.pelmefen.gobbs.view.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.pelmefen.gobbs.databinding.ItemTextBinding
import com.pelmefen.gobbs.diff.SearchDiffCallback
import com.pelmefen.gobbs.event.LocationClickEvent
import com.pelmefen.lib_base.utils.setDebounceClickListener
import org.greenrobot.eventbus.EventBus

/**
 * Submitted lists are compared with SearchDiffCallback, so only rows that changed are rebound.
 */
class SearchLocationAdapter : ListAdapter<PoiItem, SearchLocationAdapter.SearchLocationHolder>(SearchDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchLocationHolder {
        val binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchLocationHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: SearchLocationHolder, position: Int) {
        val item: PoiItem = getItem(position)
        holder.bind(item)
    }

    class SearchLocationHolder(val binding: ItemTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(poiItem: PoiItem) {
            binding.tvText.text = poiItem.title
            // The listener is set again on every bind, so a recycled row posts the item it now
            // shows; taps go through setDebounceClickListener.
            binding.root.setDebounceClickListener {
                EventBus.getDefault().post(LocationClickEvent(poiItem))
            }
        }
    }
}

package com.pelmefen.gobbs.diff

import androidx.recyclerview.widget.DiffUtil
import com.amap.api.services.core.PoiItem

/**
 * Search results are the same row when their POI ids match; a row shows the title.
 */
class SearchDiffCallback : DiffUtil.ItemCallback<PoiItem>() {
    override fun areItemsTheSame(oldItem: PoiItem, newItem: PoiItem): Boolean {
        return oldItem.poiId == newItem.poiId
    }

    override fun areContentsTheSame(oldItem: PoiItem, newItem: PoiItem): Boolean {
        return oldItem.title == newItem.title
    }
}

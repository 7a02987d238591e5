/*
 * Shows a full-screen dialog where the user types a keyword, runs an asynchronous AMap POI keyword
 * search, and lists the hits in a RecyclerView. Typing updates the delete icon and the search
 * button colour. The search button and the keyboard's search action both reject empty input, hide
 * the keyboard, then call searchLocation. Its result comes back through onPoiSearched, which fills
 * the adapter or hides the list. The name passed to searchLocationFragment appears only if it is
 * set before onCreateView runs.
 */
package com.pelmefen.gobbs.view.map

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentSearchLocationBinding
import com.pelmefen.lib_base.utils.InputUtil
import com.pelmefen.lib_base.utils.setDebounceClickListener

class SearchLocationFragment: DialogFragment(), TextWatcher, TextView.OnEditorActionListener,
    PoiSearch.OnPoiSearchListener{

    /**
     * Replaced on every search, so only the latest query and search object are kept.
     */
    private lateinit var mKeywordQuery: PoiSearch.Query
    private lateinit var mKeywordSearch: PoiSearch

    private var mLocationName: String? = null

    private lateinit var binding: FragmentSearchLocationBinding


    private var mAdapter: SearchLocationAdapter? = null

    /**
     * Only stores the name; onCreateView copies it into tvLocateName, so a call after the view
     * exists does not change the label.
     */
    fun searchLocationFragment(locationName: String) {
        mLocationName = locationName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must come before super.onCreate so the dialog is built with this frameless
        // style.
        setStyle(STYLE_NO_FRAME, R.style.searchWhiteTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FragmentSearchLocationBinding.inflate(inflater)
        binding.tvLocateName.text = mLocationName
        binding.rlvSearchLocation.layoutManager = LinearLayoutManager(context)

        mAdapter = SearchLocationAdapter()
        binding.rlvSearchLocation.adapter = mAdapter

        // Clearing the text also triggers afterTextChanged, which hides the list too.
        binding.ivDel.setOnClickListener {
            binding.etSearchLocation.setText("")
            binding.rlvSearchLocation.visibility = View.GONE
        }

        binding.etSearchLocation.setOnEditorActionListener(this)
        binding.etSearchLocation.addTextChangedListener(this)
        binding.tvSearch.setDebounceClickListener {
            val searchKeyWord = binding.etSearchLocation.text.toString()
            if (TextUtils.isEmpty(searchKeyWord)) {
                Toast.makeText(context, getString(R.string.input_search_content), Toast.LENGTH_SHORT).show()
                return@setDebounceClickListener
            }
            //收起键盘
            InputUtil.hideKeyBoard(activity)
            searchLocation(searchKeyWord)
        }
        // Any click on the root view closes the dialog, hiding the keyboard first.
        binding.root.setDebounceClickListener {
            InputUtil.hideKeyBoard(activity)
            dismiss()
        }

        return  binding.root
    }

    override fun afterTextChanged(s: Editable?) {
        // Non-empty text shows the delete icon and the theme colour, while empty text hides the
        // results and greys the button.
        if(s!!.isNotEmpty()){
            binding.ivDel.visibility = View.VISIBLE
            context?.let { binding.tvSearch.setTextColor(it.getColor(R.color.theme_color)) }
        }else{
            binding.rlvSearchLocation.visibility = View.GONE
            binding.ivDel.visibility = View.INVISIBLE
            binding.tvSearch.setTextColor(Color.GRAY)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val searchKeyWord = binding.etSearchLocation.text.toString()
            if (TextUtils.isEmpty(searchKeyWord)) {
                Toast.makeText(context, getString(R.string.input_search_content), Toast.LENGTH_SHORT).show()
                // Returning false leaves the action unconsumed, so the editor keeps its default
                // handling.
                return false
            }
            //收起键盘
            InputUtil.hideKeyBoard(activity)
            searchLocation(searchKeyWord)
            return true
        }
        return false
    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        // The search reply is asynchronous and can arrive after the dialog is gone, so it is
        // dropped when the fragment is no longer attached.
        if (!isAdded || context == null) return
        val pois = poiResult?.pois
        // A null result, a null list or an empty list all take the not-found branch and hide the
        // list.
        if (pois != null && pois.size > 0) {
            mAdapter?.submitList(pois)
            binding.rlvSearchLocation.visibility = View.VISIBLE
        } else {
            Toast.makeText(context, "没有找到该地点", Toast.LENGTH_SHORT).show()
            binding.rlvSearchLocation.visibility = View.GONE
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

    }

    private fun searchLocation(searchKeyWord: String) {
        //创建PoiSearch.Query对象
        mKeywordQuery = PoiSearch.Query(searchKeyWord, "", "021")
        // Requests the first page with at most two items, so the list shows no more than two
        // results per search.
        mKeywordQuery.pageSize = 2
        mKeywordQuery.pageNum = 1
        mKeywordSearch = PoiSearch(context, mKeywordQuery)
        // The listener is attached before searchPOIAsyn so the reply reaches onPoiSearched.
        mKeywordSearch.setOnPoiSearchListener(this)
        mKeywordSearch.query = mKeywordQuery
        //调用异步POI查询
        mKeywordSearch.searchPOIAsyn()
    }
}

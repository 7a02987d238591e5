/*
 * Shows a full-screen, frameless dialog that pages through map region items, with one detail
 * fragment per item and a scrolling row of avatar-and-name titles above the pages. A caller fills
 * the item list through setRegion before the view is created. onCreateView then runs init, which
 * builds the pages, and loadData, which builds the titles. Both read the same mRegionList in the
 * same order, so title i matches page i. The indicator is bound to the ViewPager, so swipes
 * rescale the titles and tapping a title moves the pager.
 */
package com.pelmefen.gobbs.view.map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentMapGameBinding
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.view.find.NewsDetailFragment
import com.pelmefen.gobbs.view.impress.ViewPagerFragmentAdapter
import com.pelmefen.gobbs.view.map.marker.RegionItem
import com.pelmefen.gobbs.view.party.GameDetailFragment
import com.pelmefen.gobbs.view.store.StoreDetailFragment
import com.pelmefen.gobbs.view.widget.ScaleTransformer

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MapDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentMapGameBinding
    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Filled by setRegion; init reads it for pages and the navigator adapter reads it for titles,
     * both by the same index.
     */
    private val mRegionList: MutableList<RegionItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set in onCreate so the frameless full-screen look is in place before
        // DialogFragment builds its dialog.
        setStyle(STYLE_NO_FRAME, R.style.dialogFullscreen);
        super.onCreate(savedInstanceState);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMapGameBinding.inflate(inflater)
        init()
        loadData()
        return binding.root
    }

    /**
     * Replaces the held items; call it before the view is created, because init and the title
     * adapter read the list only from onCreateView on.
     */
    fun setRegion(regionList: List<RegionItem>?) {
        mRegionList.clear()
        mRegionList.addAll(regionList!!)
    }

    override fun onResume() {
        super.onResume()
        // Each resume returns to the first page and rebinds the back button to close the dialog.
        binding.pagerGame.currentItem = 0
        binding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    protected fun init() {
        fragmentList.clear()
        mRegionList.forEach {
            // Type 2 gives a store page, 3 a moment page and 4 a news page; every other type, 5
            // included, gets a game page built from gameDto.
            when (it.type) {
                2 -> {
                    val storeDetailFragment = StoreDetailFragment()
                    storeDetailFragment.setData(it.placeDto)
                    fragmentList.add(storeDetailFragment)
                }
                3 -> {
                    val momentDetailFragment = MomentDetailFragment()
                    momentDetailFragment.setData(it.momentDto)
                    fragmentList.add(momentDetailFragment)
                }
                4 -> {
                    val newsDetailFragment = NewsDetailFragment()
                    newsDetailFragment.setData(it.newsDto)
                    fragmentList.add(newsDetailFragment)
                }
                else -> {
                    val gameDetailFragment = GameDetailFragment()
                    gameDetailFragment.setData(it.gameDto)
                    fragmentList.add(gameDetailFragment)
                }
            }
        }
        // Gap between neighbouring pages, in pixels as ViewPager takes it.
        binding.pagerGame.pageMargin = 20
        //设置显示缓存页面数目
        binding.pagerGame.offscreenPageLimit = 3
        // Pages come from fragmentList through the child fragment manager, so they are owned by
        // this dialog.
        binding.pagerGame.adapter = ViewPagerFragmentAdapter(childFragmentManager, fragmentList)
        // Passing false keeps the normal drawing order; ScaleTransformer decides how neighbouring
        // pages look while a swipe is in progress.
        binding.pagerGame.setPageTransformer(false, ScaleTransformer())
    }

    protected fun loadData() {
        initIndicator()
    }

    private fun initIndicator() {
        var commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // One title per region item, which matches the number of pages init built from the
                // same list.
                return mRegionList.size
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                var view = LayoutInflater.from(context).inflate(R.layout.view_pager_indicator, null)
                var title_img = view.findViewById<ImageView>(R.id.title_img)
                var title_content = view.findViewById<TextView>(R.id.title_content)
                var imgUrl: String? = null
                var item = mRegionList[i]
                // Picks the avatar and label for the item's type; for a type outside 2 to 5,
                // imgUrl stays null and the label is left unset.
                when (item.type) {
                    2 -> {
                        imgUrl = item.placeDto.placeImgUrl
                        title_content.text = item.placeDto.placeName
                    }
                    3 -> {
                        imgUrl = item.momentDto.headImgUrl
                        title_content.text = item.momentDto.nickName
                    }
                    4 -> {
                        imgUrl = item.newsDto.userInfo.headImgUrl
                        title_content.text = item.newsDto.userInfo.userName
                    }
                    5 -> {
                        imgUrl = item.gameDto.leaderInfo.headImgUrl
                        title_content.text = item.gameDto.leaderInfo.userName
                    }
                    else -> {

                    }
                }
                // The item's image path is appended to a fixed host prefix, and the result is
                // drawn as a circle into the title image.
                GlideUtil.loadCircleImage(this@MapDialogFragment.context, "https://image.example" + imgUrl, title_img)
                commonPagerTitleView.setContentView(view)
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {

                    }

                    override fun onDeselected(index: Int, totalCount: Int) {

                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        // Scale follows the swipe. For example, halfway out (0.5) the image is at
                        // 0.95 and the text at 0.9.
                        title_img.scaleX = 1.1f + (0.8f - 1.1f) * leavePercent
                        title_img.scaleY = 1.1f + (0.8f - 1.1f) * leavePercent
                        title_content.scaleX = 1.0f + (0.8f - 1.0f) * leavePercent
                        title_content.scaleY = 1.0f + (0.8f - 1.0f) * leavePercent
                    }

                    // This mirrors onLeave: at 0 the image and text sit at 0.8, and at 1 the image
                    // reaches 1.1 and the text 1.0, so a fully entered title has the selected
                    // size.
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        title_img.scaleX = 0.8f + (1.1f - 0.8f) * enterPercent
                        title_img.scaleY = 0.8f + (1.1f - 0.8f) * enterPercent
                        title_content.scaleX = 0.8f + (1.0f - 0.8f) * enterPercent
                        title_content.scaleY = 0.8f + (1.0f - 0.8f) * enterPercent
                    }
                }
                // Tapping a title jumps the pager to the page with the same index.
                commonPagerTitleView.setOnClickListener {
                    binding.pagerGame.currentItem = i
                }

                return commonPagerTitleView
            }

            // Returning null draws no indicator line under the titles; only the title scaling
            // shows the selection.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

        }

        binding.mapIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, and that drives the
        // onEnter and onLeave callbacks above.
        ViewPagerHelper.bind(binding.mapIndicator, binding.pagerGame)
    }
}

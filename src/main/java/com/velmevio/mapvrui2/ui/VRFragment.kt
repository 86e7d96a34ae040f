/*
 * Shows scenic spots from the map VR search API in a two-column grid, one page at a time, and
 * opens a panorama when a spot is tapped. onViewCreated sets up the search box, the grid and the
 * load-more listener, then requests the first page. pageIndex and keyword are shared state: the
 * search listener, the search close handler and loadMore change them, and loadData reads them, so
 * they must be set before loadData is called. loadData replaces the list on the first page and
 * appends on later pages. If a request fails, it steps the page back.
 */
package com.velmevio.mapvrui2.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.velmevio.mapvrui2.adapter.StreetViewAdapter
import com.velmevio.mapvrui2.databinding.FragmentVrBinding
import com.velmevio.mapvrui2.vip.ensureVipHintForFragment
import com.velmevio.tysdgqdt.R
import com.solneto.xbqpanorama.PanoramaActivity
import com.solneto.xbqsdk.component.recyleview.GridSpaceItemDecoration
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.base.PagedList
import com.solneto.xbqsdk.net.mapvr.dto.SearchScenicSpotDto
import com.solneto.xbqsdk.net.mapvr.vo.OpenTypeEnum
import com.solneto.xbqsdk.net.mapvr.vo.ScenicSpot
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import com.blankj.utilcode.util.SizeUtils as DensityUtil
import unnamed.MapVrApi

/**
 * 全景地图 Fragment
 *
 * 主要流程：
 * 1. [loadData]：调用全景列表查询接口，按关键词/分页拉取景点列表。
 * 2. [onViewCreated]：初始化搜索框、列表和刷新控件，并绑定加载更多监听。
 * 3. [onResume]：配置沉浸式状态栏。
 */
@AndroidEntryPoint
class VRFragment : Hilt_VRFragment<FragmentVrBinding>() {
    @Inject
    lateinit var mapVRApi: MapVrApi

    /**
     * loadMore adds one to this before loading, and a search submit or close sets it back to
     * DEFAULT_INDEX.
     */
    var pageIndex = DEFAULT_INDEX
    private val pageSize = 20
    /**
     * An empty keyword means unfiltered browsing, which changes how loadData sets VIP flags and
     * load-more.
     */
    var keyword = ""

    private val adapter: StreetViewAdapter by lazy {
        StreetViewAdapter()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This reads the fragment's own adapter field, not the parameter, so the cast relies on
        // the list holding only the spots that loadData placed there.
        val streetView = this.adapter.getItem(position) as ScenicSpot

        // 会员景点需先校验会员权限
        if (streetView.isVip == true) {
            val where = "vrfragment"
            // When hasMapVrAccess is true, the hint runs this lambda at once. Otherwise the lambda
            // runs only after the VIP check passes.
            ensureVipHintForFragment(where, {
                PanoramaActivity.start(streetView)
            }, fragment = this)
        } else {
            PanoramaActivity.start(streetView)
        }
    }

    /**
     * 加载地图 VR 数据
     *
     * 该方法使用协程启动网络请求，根据当前页码和关键词信息查询地图 VR 数据。
     * 请求成功后，根据第一页和填充数据的总数，更新界面。
     * 如果请求失败，则显示错误信息。
     */
    fun loadData() {
        launch {
            // Only pageIndex and keyword change between requests, and every other argument is
            // fixed.
            val searchSpotDto = SearchScenicSpotDto(
                pageIndex,
                keyword,
                "720yun",
                0L,
                0L,
                false,
                false,
                OpenTypeEnum.URL
            )
            // A network error counts as a failed reply, so the footer stops and the page steps back below.
            val panorama: DataResponse<PagedList<ScenicSpot>> = try { mapVRApi.searchScenicSpot(searchSpotDto) } catch (e: IOException) { DataResponse.fail(e.message) }
            if (panorama.success()) {
                // The first page replaces what the adapter holds, and later pages are appended.
                if (pageIndex == DEFAULT_INDEX) {
                    if (keyword.isEmpty()) {
                        // On an unfiltered first page, every spot is marked VIP and then the first
                        // is freed, so 20 spots give 19 VIP and 1 free. Appended pages keep the
                        // isVip values that the server sent.
                        panorama.data!!.content.map {
                            it.setVip(true)
                        }
                        // 首个景点免费开放
                        panorama.data!!.content.firstOrNull()?.setVip(false)
                        adapter.setList(panorama.data!!.content)
                    } else {
                        adapter.setList(panorama.data!!.content)
                    }
                    // The empty view is set again here because a new search can return zero
                    // results after earlier results were shown.
                    if (panorama.data!!.totalElements == 0L) {
                        adapter.setEmptyView(R.layout.view_no_data)
                    }
                } else {
                    adapter.addData(panorama.data!!.content)
                }
                // With a keyword, a page shorter than pageSize is treated as the last page, so 13
                // results turn load-more off. Without a keyword, load-more always stays on.
                if (keyword.isNotEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(panorama.data!!.content.size >= pageSize)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
            } else {
                // A failed load-more steps back, so the next one asks for the same page again.
                if (pageIndex > DEFAULT_INDEX) pageIndex--
                ToastUtils.showShort(panorama.message)
            }
            // This runs after both success and failure, so the load-more footer always stops.
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * 重写 onResume 方法，在此方法中对状态栏进行配置
     */
    override fun onResume() {
        super.onResume()
        // The dark status bar font is applied again each time the fragment resumes.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
    }

    /**
     * 默认页码
     */
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * 1. 初始化顶部搜索栏、列表布局、空数据视图和刷新控件
     * 2. 绑定 Item 点击事件与加载更多回调
     * 3. 触发首次 [loadData] 拉取全景景点数据
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取SearchView对象
        val menuItem: MenuItem? = binding.titleBar.menu.findItem(R.id.action_search)
        (menuItem?.actionView as? SearchView)?.apply {
            setOnQueryTextListener(VRFragmentQueryListener(this@VRFragment))
            // Closing the search clears the filter and reloads page DEFAULT_INDEX. Returning false
            // keeps SearchView's own close behaviour.
            setOnCloseListener {
                keyword = ""
                pageIndex = DEFAULT_INDEX
                loadData()
                false
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(2, DensityUtil.dp2px(16f), true)
        )
        // This is set before the first load so that an empty result shows view_no_data.
        adapter.setEmptyView(R.layout.view_no_data)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(::onItemClick)
        // Pull-to-refresh is off, so only search, close and load-more trigger requests.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener(::loadMore)
        loadData()
    }

    private fun loadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request, and loadData moves it back if the request fails.
        pageIndex++
        loadData()
    }
}

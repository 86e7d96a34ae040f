/*
 * Lists live video sources in a two-column grid with keyword search and paged loading.
 * onViewCreated wires the search view, grid and tap handling, then calls loadData. Submitting a
 * query or closing the search resets page and keyword and reloads, while each load-more pull bumps
 * page before loading. loadData reads page and keyword to choose between replacing and appending,
 * and to decide whether further pages may be requested. On an unfiltered first page it builds a
 * fixed entry and places it at position 0, ahead of results that are marked VIP.
 */
package com.velmevio.mapvrui2.ui

import android.os.Bundle
import android.os.Parcel
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.PopTip
import com.velmevio.mapvrui2.adapter.VideoListAdapter
import com.velmevio.mapvrui2.databinding.FragmentLiveBinding
import com.velmevio.mapvrui2.vip.ensureVipHintForFragment
import com.velmevio.tysdgqdt.R
import com.solneto.xbqsdk.component.recyleview.GridSpaceItemDecoration
import com.solneto.xbqsdk.net.mapvr.dto.SearchVideoDto
import com.solneto.xbqsdk.net.mapvr.vo.VideoSourceVO
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import com.blankj.utilcode.util.SizeUtils as DensityUtil
import unnamed.MapVrApi

@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment<FragmentLiveBinding>() {

    @JvmField var page = INITIAL_PAGE
    private lateinit var adapter: VideoListAdapter
    private val pageSize = 20
    private var keyword = ""
    private val category = ""

    @Inject
    lateinit var mapVRApi: MapVrApi

    /**
     * Reapplied on every resume rather than once at creation, so the dark status-bar text is set
     * each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val item = binding.titleBar.menu.findItem(R.id.action_search)
        // Listeners are wired only if the menu item exists and its action view is a SearchView;
        // otherwise the fragment simply has no search.
        when (val actionView = item?.actionView) {
            is SearchView -> {
                actionView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // An empty submit keeps the current keyword and list. Returning true marks
                        // the submit as handled either way.
                        if (query.isNullOrEmpty()) {
                            PopTip.show("请输入关键词搜索")
                        } else {
                            keyword = query
                            page = INITIAL_PAGE
                            loadData()
                        }
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        return true
                    }
                })
                // Closing the search drops the filter and reloads the first page, which brings
                // back the fixed entry and the VIP marking.
                actionView.setOnCloseListener {
                    page = INITIAL_PAGE
                    keyword = ""
                    loadData()
                    true
                }
            }
        }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                DensityUtil.dp2px(16f),
                true
            )
        )
        adapter = VideoListAdapter()
        adapter.setEmptyView(R.layout.view_no_data)
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val video = adapter.getItem(position) as VideoSourceVO
            // Counts adapter items. With an unfiltered first page of 20 results plus the fixed
            // entry, itemCount is 21 and position 0 opens directly. Every other position, and
            // every position when 10 or fewer items are shown, goes through
            // ensureVipHintForFragment.
            val hasVipItems = adapter.itemCount > 10

            if (hasVipItems && position == 0) {
                ActivityUtils.startActivity(
                    bundleOf("video" to video),
                    LivePlayerActivity::class.java
                )
            } else {
                ensureVipHintForFragment(
                    source = "zhibofragment_list_item",
                    onVip = {
                        ActivityUtils.startActivity(
                            bundleOf("video" to video),
                            LivePlayerActivity::class.java
                        )
                    },
                    sceneName = "",
                    fragment = this,
                )
            }
        }

        // Refresh is off, so new data comes only from load-more, a submitted search or closing the
        // search.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadData()
        }

        loadData()
    }

    fun loadData() {
        launch(this) {
            // A network error counts as a failed reply, so the footer stops and the page steps back below.
            val res = try { mapVRApi.searchVideos(
                SearchVideoDto(page, pageSize, keyword, category)
            ) } catch (e: IOException) { DataResponse.fail(e.message) }
            if (res.success()) {
                if (page == INITIAL_PAGE) {
                    if (keyword.isEmpty()) {
                        // Fixed nationwide live entry placed first; the loaded items are marked as VIP
                        val parcel = Parcel.obtain()
                        parcel.writeString("全国风景总览")
                        parcel.writeString("https://gcalic.v.myalicdn.com/gc/wgw05_1/index.m3u8?contentid=2820180516001")
                        parcel.writeString("https://p4.img.cctvpic.com/photoAlbum/page/performance/img/2022/5/13/1652404562584_430.jpg")
                        parcel.writeString("全国")
                        parcel.writeByte(0)
                        parcel.setDataPosition(0)
                        val global = VideoSourceVO.CREATOR.createFromParcel(parcel)
                        parcel.recycle()
                        // onEach changes the loaded items in place, then buildList puts the fixed
                        // entry first, so 20 results become a 21-item list.
                        adapter.setList(res.data!!.content.onEach { it.setVip(true) }.run {
                            buildList {
                                add(global)
                                addAll(this@run)
                            }
                        })
                    } else {
                        adapter.setList(res.data!!.content)
                    }
                    // Reinstates the no-data view when the server reports zero matches in total.
                    if (res.data!!.totalElements == 0L) {
                        adapter.setEmptyView(R.layout.view_no_data)
                    }
                } else {
                    adapter.addData(res.data!!.content)
                }
                // With a keyword, load-more stays on only while a page comes back full: 20 items
                // keep it on and 13 turn it off. Without a keyword it is always re-enabled.
                if (keyword.isNotEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(res.data!!.content.size >= pageSize)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
            } else {
                // A failed load-more steps back, so the next one asks for the same page again.
                if (page > INITIAL_PAGE) page--
                ToastUtils.showShort(res.message)
            }
            binding.refreshLayout.finishLoadMore()
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}

/*
 * Searches scenic spots by the typed keyword and shows the results in a two-column grid that grows
 * page by page. The text watcher keeps keyword in step with the search box. The search button and
 * the keyboard's search action reset page to 0, while load-more increments it. All three then call
 * doSearch, which reads both fields in a coroutine and either replaces the list or appends to it.
 */
package com.velmevio.mapvrui2.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.velmevio.mapvrui2.adapter.StreetViewAdapter
import com.velmevio.mapvrui2.databinding.ActivitySearchStreetViewBinding
import com.velmevio.tysdgqdt.R
import com.solneto.xbqpanorama.PanoramaActivity
import com.solneto.xbqsdk.component.recyleview.GridSpaceItemDecoration
import com.solneto.xbqsdk.net.mapvr.dto.SearchScenicSpotDto
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import unnamed.MapVrApi
import com.blankj.utilcode.util.SizeUtils.dp2px

@AndroidEntryPoint
class SearchStreetViewActivity : Hilt_SearchStreetViewActivity<ActivitySearchStreetViewBinding>() {
    /**
     * Filled by Hilt injection and used only by doSearch.
     */
    @Inject
    lateinit var mapVRApi: MapVrApi

    /**
     * Zero-based page sent with each request; 0 replaces the list and any higher value appends to
     * it.
     */
    var page = 0
    /**
     * Mirrors the search box after every edit, with null text stored as an empty string, so
     * doSearch never reads the view.
     */
    var keyword = ""

    private val searchAdapter: StreetViewAdapter by lazy {
        StreetViewAdapter()
    }

    fun getAdapter() = searchAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化沉浸式
        com.gyf.immersionbar.ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }

        binding.imgSearch.setOnClickListener {
            page = 0
            doSearch()
        }

        binding.edSearchBox.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button shows only while the box holds at least one character.
                binding.imgCleanSearchWord.isVisible = s.isNullOrEmpty().not()
            }

            override fun afterTextChanged(s: Editable?) {
                keyword = s?.toString() ?: ""
            }

        })

        binding.edSearchBox.setOnEditorActionListener { v, actionId, event ->
            when(actionId){
                EditorInfo.IME_ACTION_SEARCH -> {
                    page = 0
                    doSearch()

                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search starts.
            false
        }
        binding.edSearchBox.requestFocus()
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(binding.edSearchBox)

        binding.imgCleanSearchWord.setOnClickListener {
            binding.edSearchBox.text.clear()
        }
        binding.imgBack.setOnClickListener {
            finish()
        }


        binding.recyclerview.apply {
            adapter = searchAdapter
            layoutManager = GridLayoutManager(this@SearchStreetViewActivity.context, 2)
            addItemDecoration(GridSpaceItemDecoration(2, dp2px(12f), true))
        }

        getAdapter().setOnItemClickListener { _, view, position ->
            val item = getAdapter().getItem(position)

            // Without login, the item opens only in the login view's callback; the forwarder there
            // assumes the position still holds an item.
            if(MapVrApplication.noLogin()){
                XbqPanoramaHelper.openLoginView {
                    ListenerForwarder(this).onItemClick(getAdapter(), view, position)
                }
                return@setOnItemClickListener
            }

            // When logged in, the click is forwarded only if the position resolved to an item.
            item?.let { ListenerForwarder(this).onItemClick(getAdapter(), view, position) }
        }
        binding.refreshLayout.apply {
            // Only load-more is active: after a search fetches page 0, two load-mores request
            // pages 1 and 2.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                page++
                doSearch()
            }
        }

    }


    private  fun doSearch() {
        launch(this) {
            // Only page and keyword vary between requests; every other argument is fixed.
            val searchStreetViewDto = SearchScenicSpotDto(page, keyword, null, 0L, 0L, false, null, null)
            // Only an IOException becomes a failed response; any other exception escapes the
            // coroutine block.
            val data = try { mapVRApi.searchScenicSpot(searchStreetViewDto) } catch (e: IOException) { DataResponse.fail(e.message) }
            // On failure the list keeps its items and a load-more steps back, so the next one asks
            // for the same page again; the lines below still run, so the refresh indicator always stops.
            if (data.success()) {
                if (page == 0) {
                    // Page 0 replaces the whole list, so a new keyword discards the previous
                    // results.
                    getAdapter().setList(data.data!!.content)
                } else {
                    getAdapter().addData(data.data!!.content)
                }
            } else if (page > 0) {
                page--
            }
            // The empty-view layout is set after every response and shows whenever the list holds
            // no items.
            getAdapter().setEmptyView(R.layout.search_no_data)
            binding.refreshLayout.finishLoadMore()
        }
    }


}

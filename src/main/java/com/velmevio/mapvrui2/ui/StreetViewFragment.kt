/*
 * Shows a street-view tab with a horizontal row of country names and a two-column grid of scenic
 * spots, both filled from MapVrApi. The fragment keeps two pieces of state: the cached countries
 * list, which loadCountries fills on first success, and page, the index of the last grid page
 * asked for. onViewCreated wires both lists, starts a country prefetch and loads page 0. Each
 * load-more raises page before fetching. Taps on a country name, or the country dialog, resolve to
 * a Country only through that cache.
 */
package com.velmevio.mapvrui2.ui

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.FullScreenDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.velmevio.mapvrui2.adapter.CountryAdapter
import com.velmevio.mapvrui2.adapter.StreetViewAdapter
import com.velmevio.mapvrui2.databinding.FragmentStreetviewBinding
import com.velmevio.mapvrui2.vip.ensureVipHintForFragment
import com.solneto.xbqpanorama.PanoramaActivity
import com.solneto.xbqsdk.component.recyleview.GridSpaceItemDecoration
import com.solneto.xbqsdk.component.recyleview.LinearSpaceItemDecoration
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.mapvr.dto.SearchScenicSpotDto
import com.solneto.xbqsdk.net.mapvr.vo.Country
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import unnamed.CountryPickerView
import unnamed.DeviceCheck
import unnamed.MapVrApi
import com.blankj.utilcode.util.BarUtils as StatusBarUtil
import unnamed.click
import com.blankj.utilcode.util.SizeUtils

@AndroidEntryPoint
class StreetViewFragment : Hilt_StreetViewFragment<FragmentStreetviewBinding>() {

    @Inject
    lateinit var mapVRApi: MapVrApi
    /**
     * Items are plain name strings. A tap first makes sure countries is loaded, then matches the
     * name exactly against Country.name. When no fetched country has that name, nothing is
     * started.
     */
    private val countryAdapter: CountryAdapter by lazy {
        CountryAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val countryName = data[position]
                launch {
                    loadCountries {
                        val country = countries.find { it.name == countryName }
                        if (country != null) {
                            CountryStreetViewActivity.Launcher.start(
                                requireContext(),
                                country.name,
                                country.id
                            )
                        }
                    }
                }
            }
        }
    }

    private val worldSceneryAdapter: StreetViewAdapter by lazy {
        StreetViewAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                // VIP items pass the PanoramaActivity start to ensureVipHintForFragment as onGo,
                // under the key "worldFragment". Other items open straight away.
                if (item.isVip()) {
                    val onGo = {
                        PanoramaActivity.start(item)
                    }
                    ensureVipHintForFragment(
                        "worldFragment",
                        onGo,
                        "",
                        this@StreetViewFragment
                    )
                } else {
                    PanoramaActivity.start(item)
                }
            }
        }
    }


    /**
     * An empty list means the countries have not been fetched yet. page starts at 0, the first
     * page, and only load-more and a failed load change it.
     */
    private var countries = emptyList<Country>()
    private var page = 0

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            // Uses setPadding, which replaces the top padding rather than adding to it, so running
            // this on every resume does not stack the status-bar height.
            binding.rootView.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0)
            init()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Exactly one of searchEntry and restrictedTitle is visible, chosen by DeviceCheck.isRestricted().
        binding.searchEntry.visibility = if (DeviceCheck.isRestricted()) View.GONE else View.VISIBLE
        binding.restrictedTitle.visibility = if (DeviceCheck.isRestricted()) View.VISIBLE else View.GONE

        binding.searchEntry.click {
            ActivityUtils.startActivity(SearchStreetViewActivity::class.java)
        }
        binding.btnMoreCountry.click {
            launch {
                loadCountries {
                    showCountryDialog()
                }
            }
        }


        binding.countryList.adapter = countryAdapter
        binding.countryList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.countryList.addItemDecoration(
            LinearSpaceItemDecoration(SizeUtils.dp2px(12f))
        )

        binding.recyclerview.adapter = worldSceneryAdapter
        binding.recyclerview.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerview.addItemDecoration(
            GridSpaceItemDecoration(2, SizeUtils.dp2px(16f), false)
        )
        // Only load-more is enabled. That means page grows by one per request and moves back only
        // when a load fails.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            // The next page is appended to the grid.
            page++
            loadWorldSceneryData()
        }

        // These four names show before any fetch. Tapping one works only once a fetched Country
        // has exactly the same name.
        countryAdapter.setList(listOf("中国", "西班牙", "法国", "日本"))

        // The empty callback only warms the cache, so later taps and the dialog can usually skip
        // the network call.
        launch {
            loadCountries {  }
        }

        loadWorldSceneryData()
    }

    private fun loadWorldSceneryData() {
        launch {
            // Only page changes between calls. The other filter arguments stay the same each time.
            val request = SearchScenicSpotDto(page, "", "", 0L, 0L, false, null, null)
            // A network error counts as a failed reply, so the footer stops and the page steps back below.
            val response = try { mapVRApi.searchScenicSpots(request) } catch (e: IOException) { DataResponse.fail(e.message) }
            if (response.success()) {
                val newItemList = response.data!!.content
                // Page 0 replaces the grid contents, and later pages are added to the end. For
                // example, after two successful load-mores page is 2 and its items follow those of
                // pages 0 and 1.
                if (page == 0) {
                    worldSceneryAdapter.setList(newItemList)
                } else {
                    worldSceneryAdapter.addData(newItemList)
                }
            } else {
                // A failed load-more steps back, so the next one asks for the same page again.
                if (page > 0) page--
                PopTip.show(response.message)
            }
            // Runs after both the success and failure branches, so the load-more footer stops
            // either way.
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun showCountryDialog() {
        FullScreenDialog.build(
            CountryPickerView(this, countries) {
                CountryStreetViewActivity.Launcher.start(requireContext(), it.name, it.id)
            }
        )
            .setCancelable(true)
            .show()
    }

    // Fetches the country list only once, then runs the callback
    private suspend fun loadCountries(callback: () -> Unit) {
        // Once countries is filled, the callback runs with no request. If the fetch fails,
        // countries stays empty and the callback is skipped. A tip shows the message, and the next
        // call tries the fetch again.
        if (countries.isNotEmpty()) {
            callback()
        } else {
            val response = mapVRApi.listCountries(BaseDto())
            if (response.success()) {
                countries = response.data!!
                callback()
            } else {
                PopTip.show(response.message)
            }
        }
    }
}

/*
 * Shows a two-column grid of scenic spots for one country, whose name and id arrive as intent
 * extras written by Launcher.start. onCreate sets the title, grid and tap handling, then calls
 * initData for page 0. Each load-more pull bumps page and calls initData again, which replaces the
 * list on page 0 and appends on later pages. The page counter is the only state shared between the
 * load-more listener and initData. Taps open PanoramaActivity, and VIP spots are routed through
 * ensureVipHintForActivity first.
 */
package com.velmevio.mapvrui2.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.PopTip
import com.velmevio.mapvrui2.adapter.StreetViewAdapter
import com.velmevio.mapvrui2.databinding.ActivityCountryStreetviewBinding
import com.velmevio.mapvrui2.vip.ensureVipHintForActivity
import com.velmevio.tysdgqdt.R
import com.solneto.xbqpanorama.PanoramaActivity
import com.solneto.xbqsdk.component.recyleview.GridSpaceItemDecoration
import com.solneto.xbqsdk.net.mapvr.dto.SearchScenicSpotDto
import com.solneto.xbqsdk.net.mapvr.vo.ScenicSpot
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import com.blankj.utilcode.util.SizeUtils as DensityUtil
import unnamed.JsonUtils
import unnamed.MapVrApi
import unnamed.PanoramaPresenter

@AndroidEntryPoint
class CountryStreetViewActivity : Hilt_CountryStreetViewActivity<ActivityCountryStreetviewBinding>() {

    private val adapter by lazy { StreetViewAdapter() }
    private var page = INITIAL_PAGE

    /**
     * Read lazily because the intent is only reachable once the activity is attached. A missing
     * extra gives an empty name, which onCreate treats as no country chosen.
     */
    private val countryName by lazy { intent.getStringExtra(KEY_COUNTRY_NAME) ?: "" }
    /**
     * A missing extra yields 0, and that 0 is still sent to the search as the country filter.
     */
    private val countryId by lazy { intent.getLongExtra(KEY_COUNTRY_ID, 0) }

    @Inject
    lateinit var mapVRApi: MapVrApi

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // 返回按钮
        PanoramaPresenter.setOnClick(binding.imgBack) {
            finish()
        }

        if (countryName.isEmpty()) {
            PopTip.show("未选中要查看的国家")
            finish()
        } else {
            val localized = resources.getString(R.string.tv_street_scape)
            // The country name comes first and the localized suffix from resources follows it.
            binding.titleText.text = "${countryName}$localized"
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                DensityUtil.dp2px(16f),
                true
            )
        )
        adapter.setOnItemClickListener { _, _, position ->
            val s = adapter.getItem(position) as ScenicSpot
            // For a VIP spot the panorama is started only from the onVip callback, so whether it
            // opens is left to ensureVipHintForActivity. A free spot goes straight to
            // PanoramaActivity, serialized to JSON under KEY_SCENIC.
            if (s.isVip) {
                ensureVipHintForActivity(
                    source = "countryStreetScapeActivity",
                    onVip = { PanoramaActivity.Launcher.start(s) },
                    sceneName = "",
                    activity = this,
                )
            } else {
                val intent = bundleOf(KEY_SCENIC to JsonUtils.toJson(s))
                ActivityUtils.startActivity(intent, PanoramaActivity::class.java)
            }
        }

        // Pull-to-refresh is off, so the list only grows through load-more, and page 0 is fetched
        // just once from onCreate.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            initData()
        }

        initData()
    }

    private fun initData() {
        launch(this) {
            // A network error counts as a failed reply, so the footer stops and the page steps back below.
            val res = try { mapVRApi.searchScenicSpots(
                SearchScenicSpotDto(page, "", "", countryId, 0L, false, null, null)
            ) } catch (e: IOException) { DataResponse.fail(e.message) }
            // On success page 0 replaces the list and every later page appends, so page 2's items
            // land after those of pages 0 and 1.
            if (res.success()) {
                if (page == INITIAL_PAGE) {
                    adapter.setList(res.data!!.content)
                } else {
                    adapter.addData(res.data!!.content)
                }
            } else {
                // A failed load-more steps back, so the next one asks for the same page again.
                if (page > INITIAL_PAGE) page--
                PopTip.show(res.message)
            }
            binding.refreshLayout.finishLoadMore()
        }
    }

    private companion object {
        private const val KEY_COUNTRY_NAME = "country"
        private const val KEY_COUNTRY_ID = "countryId"
        private const val KEY_SCENIC = "scenicSpot"
        private const val INITIAL_PAGE = 0
    }

    object Launcher {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context such as the application.
         * The companion's private keys are reachable here because Launcher is nested in the same
         * class.
         */
        fun start(context: Context, country: String, countryId: Long) {
            val starter = Intent(context, CountryStreetViewActivity::class.java).apply {
                putExtra(KEY_COUNTRY_NAME, country)
                putExtra(KEY_COUNTRY_ID, countryId)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(starter)
        }
    }
}

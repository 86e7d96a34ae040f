/*
 * Activity that searches for addresses by keyword in one of two modes, a domestic one through the
 * Baidu PoiSearch city search and a foreign one through the injected BaiduWorldSearch.
 * submitSearch reads the search box, resets pageNum to 0, hides the keyboard and calls doSearch,
 * which picks the backend from isForeign. Domestic results arrive asynchronously in the PoiSearch
 * listener, which replaces the list on page 0, appends on later pages, and dismisses the wait
 * dialog. Foreign results are fetched inside a coroutine and always replace the list, with
 * load-more switched off. The keyword, pageNum, isForeign and loadingDialog fields are shared
 * between these steps.
 */
package com.velmevio.mapvrui2.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.velmevio.mapvrui2.adapter.SearchAdapter
import com.velmevio.mapvrui2.databinding.ActivitySearchAddressBinding
import com.velmevio.tysdgqdt.R
import com.solneto.xbqpanorama.PoiBean
import com.solneto.xbqpanorama.*
import com.solneto.xbqpanorama.bdsearch.BaiduWorldSearch
import com.solneto.xbqsdk.component.recyleview.LinearSpaceDecoration
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BackClickListener
import unnamed.ClearSearchClickListener
import unnamed.ClickDispatcher
import unnamed.EditorActionListener
import unnamed.ItemClickListener
import unnamed.RefreshListener
import unnamed.onClick

/**
@Description 搜索地址
 */
@AndroidEntryPoint
class SearchAddressActivity : Hilt_SearchAddressActivity<ActivitySearchAddressBinding>() {
    /**
     * Read lazily from the launching intent with a default of false, and passed to setForeign in
     * onCreate to choose the starting mode and icon.
     */
    private val isInternational by lazy {
        intent.getBooleanExtra("isInternational", false)
    }
    /**
     * Flipped by the imgIsDomestic button, and read by doSearch on every call to choose the
     * backend.
     */
    private var isForeign = false // 是否搜索国外数据
    private val adapter: SearchAdapter by lazy { SearchAdapter() }
    @Inject
    lateinit var baiduWorldSearch: BaiduWorldSearch
    /**
     * Set only in submitSearch, so any later doSearch call reuses this term even if the box text
     * has changed since.
     */
    private var keyword = ""
    /**
     * Page index passed to PoiCitySearchOption; the result listener treats 0 as "replace the list"
     * and any other value as "append".
     */
    var pageNum = 1
    /**
     * Holds at most one wait dialog: every show first dismisses the previous one, and the field is
     * nulled after each dismiss.
     */
    private var loadingDialog: WaitDialog? = null
    private val poiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
                override fun onGetPoiResult(result: PoiResult?) {
                    result?.let {
                        // Each PoiInfo becomes a PoiBean, with its adCode turned into a string;
                        // when allPoi is null the mapping and the list update below are skipped.
                        it.allPoi?.mapTo(arrayListOf()) { info ->
                            PoiBean().apply {
                                setLatitude(info.location.latitude)
                                setLongitude(info.location.longitude)
                                setName(info.name)
                                setAddress(info.address)
                                setUid(info.uid)
                                setProvince(info.province)
                                setCity(info.city)
                                adCode = info.adCode.toString()
                            }
                        }?.let { list ->
                            if (pageNum == 0) {
                                adapter.setList(list)
                            } else {
                                adapter.addData(list)
                            }
                        }
                    }
                    // A null result or one with no POIs clears the list on the first page only.
                    val size = result?.allPoi?.size ?: 0
                    if (size == 0 && pageNum == 0) {
                        adapter.setList(emptyList())
                    }

                    // Set after every domestic answer, so the no-data layout only becomes the
                    // empty view once a search has replied.
                    adapter.setEmptyView(R.layout.search_no_data)
                    // Stops the load-more spinner and closes the dialog whether the result was
                    // full, empty or null.
                    binding.refreshLayout.finishLoadMore()
                    loadingDialog?.doDismiss()
                    loadingDialog = null
                }

                // Detail and indoor callbacks are required by the listener interface and do
                // nothing here.
                override fun onGetPoiDetailResult(result: PoiDetailResult?) {}

                override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}

                override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
            })
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }

        setForeign(isInternational)
        binding.apply {
            imgBack.setOnClickListener(BackClickListener(this@SearchAddressActivity, 3))
            imgSearch.setOnClickListener(ClickDispatcher(this@SearchAddressActivity, 2))
            imgCleanSearchWord.setOnClickListener(ClearSearchClickListener(this@SearchAddressActivity, 3))
            imgIsDomestic.onClick {
                setForeign(!isForeign)
            }
            recyclerview.adapter = adapter
            recyclerview.layoutManager = LinearLayoutManager(context)
            val space = LinearSpaceDecoration(0)
            recyclerview.addItemDecoration(space)
            adapter.setOnItemClickListener(ItemClickListener(this@SearchAddressActivity, 4))
            // Pull-to-refresh is off, so the refresh layout only reacts to load-more at the bottom
            // of the list.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener(
                RefreshListener(this@SearchAddressActivity, 2)
            )
            edSearchBox.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The clear icon is visible only while the box holds text.
                    imgCleanSearchWord.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            })
            edSearchBox.setOnEditorActionListener(EditorActionListener(this@SearchAddressActivity))
            // Focus goes to the box and the soft keyboard opens as soon as the screen is shown.
            edSearchBox.requestFocus()
            KeyboardUtils.showSoftInput(edSearchBox)
        }
    }

    fun submitSearch() {
        keyword = binding.edSearchBox.text.toString()
        if (keyword.isEmpty()) {
            PopTip.show(R.string.pls_input_keyword)
            return
        }
        // A new search always starts at page 0, so its first answer replaces the current list.
        pageNum = 0

        // Hiding the keyboard needs a window token. If no view has focus, a zero-size EditText
        // tagged keyboardTagView is reused or added to the decor view and focused. It stays in the
        // decor, so later calls find it by its tag.
        window?.let { win ->
            // 获取当前焦点视图
            var targetView: View? = win.currentFocus
            if (targetView == null) {
                val decorView = win.decorView
                targetView = decorView.findViewWithTag<View>("keyboardTagView")
                if (targetView == null) {
                    targetView = EditText(win.context)
                    targetView.tag = "keyboardTagView"
                    (decorView as ViewGroup).addView(targetView, 0, 0)
                }
                // 请求焦点
                targetView.requestFocus()
            }
            val imm = Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            // 隐藏键盘
            imm?.hideSoftInputFromWindow(targetView.windowToken, 0)
        }
        doSearch()
    }


    fun doSearch() {
        if (isForeign) {
            // Foreign mode turns load-more off and shows the dialog before awaiting searchWorld
            // inside the coroutine. The mapped list then replaces the adapter contents.
            launch {
                binding.refreshLayout.setEnableLoadMore(false)
                loadingDialog?.doDismiss()
                loadingDialog = WaitDialog.show("加载中")
                val list = baiduWorldSearch.searchWorld(keyword)

                adapter.setList(list.mapTo(arrayListOf()) { bdWorldBean -> bdWorldBean.toPoiInfo() })
                loadingDialog?.doDismiss()
                loadingDialog = null
            }
        } else {
            // Domestic mode turns load-more back on, which a previous foreign search may have
            // disabled.
            binding.refreshLayout.setEnableLoadMore(true)
            loadingDialog?.doDismiss()
            loadingDialog = WaitDialog.show("加载中")
            // Searches the city "全国" with the stored keyword and current page; the answer comes
            // back in onGetPoiResult, which closes this dialog.
            val citySearchOption = PoiCitySearchOption()
                .city("全国")
                .keyword(keyword)
                .pageNum(pageNum)
            poiSearch.searchInCity(citySearchOption)
        }
    }


    /**
     * 全国模式或者海外模式
     */
    fun setForeign(isForeign: Boolean) {
        // Only stores the mode and swaps the icon; the next doSearch call picks up the change.
        this.isForeign = isForeign
        if (isForeign) {
            binding.imgIsDomestic.setImageResource(R.drawable.img_foreign)
        } else {
            binding.imgIsDomestic.setImageResource(R.drawable.img_domestic)
        }

    }


    /**
     * Closes any open dialog and releases the PoiSearch instance before the base class is
     * destroyed.
     */
    override fun onDestroy() {
        loadingDialog?.doDismiss()
        loadingDialog = null
        poiSearch.destroy()
        super.onDestroy()
    }
}

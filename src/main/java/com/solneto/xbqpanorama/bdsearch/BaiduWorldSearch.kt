/*
 * Searches for places abroad by keyword through a Baidu suggestion URL inside withIO. It returns
 * the parsed result list, or an empty list when the reply's success() is false.
 */
package com.solneto.xbqpanorama.bdsearch

import com.solneto.xbqsdk.util.coroutine.withIO

import unnamed.CommonUtils
import unnamed.DeviceCheck
import unnamed.JsonUtils

import java.net.URLEncoder

object BaiduWorldSearch {
    /**
     * 百度国外关键字搜索
     */
    suspend fun searchWorld(keyword: String): List<BaiduWorldPoiBean> {
        return withIO {
            val baseUrl = DeviceCheck.getString(
                "mapvr_baidu_world_search_url",
                "http://api.map.baidu.com/place_abroad/v1/suggestion?query=%s&region=全球&output=json&ak=YOUR_BAIDU_AK"
            )
            // URL-encodes the keyword as UTF-8 into the template's single %s, so a space becomes
            // +.
            val url = String.format(baseUrl, URLEncoder.encode(keyword, "UTF-8"))
            val jsonString = CommonUtils.httpGet(url)
            val bean = JsonUtils.fromJson(BaiduWorldResult::class.java, jsonString)
            if (bean.success()) bean.result else emptyList()
        }
    }
}

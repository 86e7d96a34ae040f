/*
 * Retrofit service whose four suspend calls each POST a DTO and return a DataResponse; as with any
 * Retrofit suspend call with a plain body type, a non-2xx status throws HttpException. get()
 * builds the service against the two joined URL parts.
 */
package unnamed

import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.base.PagedList
import com.solneto.xbqsdk.net.mapvr.dto.SearchScenicSpotDto
import com.solneto.xbqsdk.net.mapvr.dto.SearchVideoDto
import com.solneto.xbqsdk.net.mapvr.vo.Country
import com.solneto.xbqsdk.net.mapvr.vo.ScenicSpot
import com.solneto.xbqsdk.net.mapvr.vo.VideoSourceVO
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The map content calls, at XbqSdk.serverUrl + XbqSdk.xlyServerUrl. Pages count from 0.
 */
interface MapVrApi {
    @POST("mapvr/countries")
    suspend fun listCountries(@Body dto: BaseDto): DataResponse<List<Country>>

    /**
     * Same endpoint, body and result type as searchScenicSpots below, so the two names send
     * identical requests.
     */
    @POST("mapvr/scenicspots")
    suspend fun searchScenicSpot(@Body dto: SearchScenicSpotDto): DataResponse<PagedList<ScenicSpot>>

    @POST("mapvr/scenicspots")
    suspend fun searchScenicSpots(@Body dto: SearchScenicSpotDto): DataResponse<PagedList<ScenicSpot>>

    @POST("mapvr/videos")
    suspend fun searchVideos(@Body dto: SearchVideoDto): DataResponse<PagedList<VideoSourceVO>>

    /**
     * get() calls create on every invocation and reads both URL parts at that moment, so a later
     * change to either applies to the next call.
     */
    companion object {
        @JvmStatic
        fun get(): MapVrApi =
            CommonApi.retrofit(XbqSdk.serverUrl + XbqSdk.xlyServerUrl).create(MapVrApi::class.java)
    }
}

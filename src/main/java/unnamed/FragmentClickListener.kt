package unnamed

import android.view.View
import com.baidu.mapapi.map.BaiduMap
import com.velmevio.mapvrui2.cehui.CehuiFragment

/**
 * Click handlers of CehuiFragment by kind. Kind 0 (btnMore): the map layer flips between satellite and normal,
 * as the result map's layer button does.
 */
class FragmentClickListener(private val fragment: CehuiFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            val map = fragment.getBaiduMap()
            map.mapType = if (map.mapType == BaiduMap.MAP_TYPE_SATELLITE) BaiduMap.MAP_TYPE_NORMAL else BaiduMap.MAP_TYPE_SATELLITE
        }
    }
}

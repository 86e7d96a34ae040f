/*
 * One volatile field holds the latest PoiBean; savePoi replaces it, and every read alias returns
 * the same stored object.
 */
package unnamed

import com.solneto.xbqpanorama.PoiBean

/**
 * The last location fix, one store under the names its callers use. Before any fix it holds an
 * empty PoiBean, which is not valid.
 */
class PoiRepository private constructor() {
    /**
     * Volatile so a fix saved on one thread is seen by reads on another.
     */
    @Volatile
    private var poi = PoiBean()

    fun currentPoi(): PoiBean = poi

    fun savePoi(poi: PoiBean) {
        this.poi = poi
    }

    // Kotlin callers only: a static currentPoi() would clash with the member on the JVM.
    companion object {
        /**
         * Created once, when the companion is first used.
         */
        val instance = PoiRepository()

        fun currentPoi(): PoiBean = instance.currentPoi()

        fun currentLocation(): PoiBean = instance.currentPoi()

        fun getMyLocation(): PoiBean = instance.currentPoi()

        fun updateMyLocation(poi: PoiBean) = instance.savePoi(poi)
    }
}

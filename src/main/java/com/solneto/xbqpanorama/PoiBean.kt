/*
 * Carries one place (coordinates, name, address, map uid, accuracy, altitude, direction and region
 * fields) and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must agree field by field. The top-level extensions give the search screens setter
 * functions and an isValid property over the same state.
 */
package com.solneto.xbqpanorama

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.baidu.mapapi.model.LatLng

/**
 * Keep stops code shrinking from removing or renaming the class and its members.
 */
@Keep
class PoiBean : Parcelable {
    /**
     * 纬度
     */
    var latitude = 0.0

    /**
     * 经度
     */
    var longitude = 0.0

    /**
     * 地点名称
     */
    var name: String = ""

    /**
     * 地址
     */
    var address: String = ""

    /**
     * 哪个地图的Uid
     */
    var uid: String = ""

    var typePoi = TypePoi.POINT

    /**
     * 定位精度
     */
    var accuracy = 0.0

    /**
     * 海拔高度
     */
    var altitude = 0.0

    /**
     * 方向
     */
    var direction = 0f

    /**
     * 省份
     */
    var province: String = ""

    /**
     * 城市
     */
    var city: String = ""

    /**
     * ADCODE
     */
    var adCode: String = ""

    /**
     * 是否国外，默认国内
     */
    var isWorld = false

    constructor()

    /**
     * Reads in the same order that writeToParcel writes, because a Parcel carries no field names,
     * so adding or moving a field means changing both methods. The !! reads hold because every
     * string written comes from a non-null String property.
     */
    constructor(parcel: Parcel) : this() {
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        name = parcel.readString()!!
        address = parcel.readString()!!
        uid = parcel.readString()!!

        accuracy = parcel.readDouble()
        altitude = parcel.readDouble()
        direction = parcel.readFloat()

        province = parcel.readString()!!
        city = parcel.readString()!!
        adCode = parcel.readString()!!

        // Any nonzero byte reads as true, and writeToParcel writes only 1 or 0.
        isWorld = parcel.readByte() != 0.toByte()
    }

    /**
     * Each coordinate must differ from both 0.0 and Double.MIN_VALUE; for example (39.9, 116.4)
     * gives true and (39.9, 0.0) gives false.
     */
    fun isValid(): Boolean {
        return (latitude != 0.0).and(longitude != 0.0)
            .and(latitude != Double.MIN_VALUE).and(longitude != Double.MIN_VALUE)
    }

    fun latLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(uid)

        parcel.writeDouble(accuracy)
        parcel.writeDouble(altitude)
        parcel.writeFloat(direction)

        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(adCode)

        parcel.writeByte(if (isWorld) 1 else 0)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * to rebuild a PoiBean.
     */
    companion object CREATOR : Parcelable.Creator<PoiBean> {
        override fun createFromParcel(parcel: Parcel): PoiBean {
            return PoiBean(parcel)
        }

        override fun newArray(size: Int): Array<PoiBean?> {
            return arrayOfNulls(size)
        }
    }
}

// The names the search screens use on PoiBean: setter calls and isValid as a property.
fun PoiBean.setLatitude(value: Double) { latitude = value }
fun PoiBean.setLongitude(value: Double) { longitude = value }
fun PoiBean.setName(value: String) { name = value }
fun PoiBean.setAddress(value: String) { address = value }
fun PoiBean.setUid(value: String) { uid = value }
fun PoiBean.setProvince(value: String) { province = value }
fun PoiBean.setCity(value: String) { city = value }
/**
 * The getter calls the member function isValid(), so the property and the method always agree.
 */
val PoiBean.isValid: Boolean get() = isValid()

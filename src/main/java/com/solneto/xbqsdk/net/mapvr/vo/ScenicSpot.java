/*
 * Describes one scenic spot: its name, text, media URL and poster, its pano id and flags, its
 * coordinates, the country and province ids it belongs to, and a list of posters. Setters return
 * this so a spot can be filled in one chained expression, while getters return the stored values
 * unchanged. No field is validated: coordinates, ids and strings are kept exactly as given. @Keep
 * stops code shrinking from removing or renaming the class and its members.
 */
package com.solneto.xbqsdk.net.mapvr.vo;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ScenicSpot {
    /**
     * Defaults to 0 whenever it is not set, including after either constructor.
     */
    private long id;

    /**
     * 景点名称
     */
    private String name;

    /**
     * 景点简要信息
     */
    private String description;

    /**
     * 景点图片或视频的URL
     */
    private String url;

    /**
     * 此字段为缩略图
     */
    private String poster;

    /**
     * 全景id
     */
    private String panoId;

    /**
     * 是否为vip影片
     */
    private boolean vip;

    /**
     * 视频标题
     */
    private String title;

    /**
     * 视频的tag
     */
    private String tags;

    /**
     * 如果此影片为用户所有，此字段为true，否则为false。
     */
    private boolean userUpload;

    /**
     * 该影片是否为国外影片
     */
    private boolean international;

    /**
     * 扩展字段
     */
    private OpenTypeEnum openType;

    /**
     * 景点经度
     */
    private double longitude;

    /**
     * 景点纬度
     */
    private double latitude;

    /**
     * 景点所属国家id
     */
    private long countryId;

    /**
     * 景点所属省份
     */
    private long provinceId;

    /**
     * 影片分组
     */
    private List<ScenicSpotPoster> posters;


    /**
     * Every setter assigns one field and returns this, for example new
     * ScenicSpot().setId(3).setName(n).setVip(true). Nothing is checked, so null strings and
     * out-of-range coordinates are accepted.
     */
    public ScenicSpot setId(long id) {
        this.id = id;
        return this;
    }

    public ScenicSpot setName(String name) {
        this.name = name;
        return this;
    }

    public ScenicSpot setDescription(String description) {
        this.description = description;
        return this;
    }

    public ScenicSpot setUrl(String url) {
        this.url = url;
        return this;
    }

    public ScenicSpot setPoster(String poster) {
        this.poster = poster;
        return this;
    }

    public ScenicSpot setPanoId(String panoId) {
        this.panoId = panoId;
        return this;
    }

    public ScenicSpot setVip(boolean vip) {
        this.vip = vip;
        return this;
    }

    public ScenicSpot setTitle(String title) {
        this.title = title;
        return this;
    }

    public ScenicSpot setTags(String tags) {
        this.tags = tags;
        return this;
    }

    public ScenicSpot setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
        return this;
    }

    public ScenicSpot setInternational(boolean international) {
        this.international = international;
        return this;
    }

    public ScenicSpot setOpenType(OpenTypeEnum openType) {
        this.openType = openType;
        return this;
    }

    /**
     * No range check is made, so values outside -180 to 180 are stored as given, and an unset spot
     * reads 0.0.
     */
    public ScenicSpot setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    /**
     * As with longitude, an unset latitude reads 0.0, which callers cannot tell apart from a real
     * value of zero.
     */
    public ScenicSpot setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public ScenicSpot setCountryId(long countryId) {
        this.countryId = countryId;
        return this;
    }

    public ScenicSpot setProvinceId(long provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    /**
     * Stores the caller's list reference itself. Later changes made through that list show up in
     * getPosters(), and null is accepted.
     */
    public ScenicSpot setPosters(List<ScenicSpotPoster> posters) {
        this.posters = posters;
        return this;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getPoster() {
        return poster;
    }

    public String getPanoId() {
        return panoId;
    }

    public boolean isVip() {
        return vip;
    }

    public String getTitle() {
        return title;
    }

    public String getTags() {
        return tags;
    }

    public boolean isUserUpload() {
        return userUpload;
    }

    public boolean isInternational() {
        return international;
    }

    public OpenTypeEnum getOpenType() {
        return openType;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public long getCountryId() {
        return countryId;
    }

    public long getProvinceId() {
        return provinceId;
    }

    /**
     * Returns the stored reference, so callers can change the spot's list in place and may receive
     * null.
     */
    public List<ScenicSpotPoster> getPosters() {
        return posters;
    }


    /**
     * Sets only the nine listed fields. id, name, panoId, vip, longitude, latitude, countryId and
     * provinceId keep their defaults (0, null or false), so callers using this constructor need
     * setters for those.
     */
    public ScenicSpot(String title, String description, String url, String poster, boolean international/**国外 国内*/, OpenTypeEnum openType, String tags, boolean userUpload, List<ScenicSpotPoster> posters) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.poster = poster;
        this.international = international;
        this.openType = openType;
        this.tags = tags;
        this.userUpload = userUpload;
        this.posters=posters;
    }

    /**
     * Leaves every field at its default: null for strings and the list, false for flags, and zero
     * for numbers.
     */
    public ScenicSpot() {
    }
}

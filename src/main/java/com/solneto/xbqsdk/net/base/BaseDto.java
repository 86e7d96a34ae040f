/*
 * Collects application, channel, app and device details for a request body. Every field is filled
 * when an instance is created, from ChannelConfig, AppUtils, android.os.Build and the static
 * values on XbqSdk.
 */
package com.solneto.xbqsdk.net.base;

import android.os.Build;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.AppUtils;
import com.solneto.xbqsdk.XbqSdk;

import unnamed.ChannelConfig;

@Keep
public class BaseDto {

    public String application;

    public String innerVersion;

    /**
     * 代理渠道
     */
    public String agencyChannel = ChannelConfig.getChannel("AGENCY_CHANNEL");

    /**
     * 应用市场
     */
    public String appMarket = ChannelConfig.getChannel("UMENG_CHANNEL");
    public String appPackage = AppUtils.getAppPackageName();
    public String appName = AppUtils.getAppName();
    public String appVersion = AppUtils.getAppVersionName();
    public int appVersionCode = AppUtils.getAppVersionCode();
    public String deviceName = Build.MODEL;
    public String deviceBrand = Build.BRAND;

    /**
     * 设备制造商
     */
    public String deviceManufacturer = Build.MANUFACTURER;

    /**
     * 系统
     */
    public String devicePlatform = "ANDROID";


    /**
     * Field initializers have already run by now. application and innerVersion copy
     * XbqSdk.productId and productType as they are at this moment, so those must be set before the
     * first BaseDto is built, and later changes do not reach existing instances.
     */
    public BaseDto() {
        this.application = XbqSdk.productId;
        this.innerVersion = XbqSdk.productType;
    }
}

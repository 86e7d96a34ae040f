/*
 * The pay methods an order can name: Alipay or WeChat Pay in-app.
 */
package com.solneto.xbqsdk.net.constants

enum class PayTypeEnum { ALIPAY_APP, WXPAY_APP }

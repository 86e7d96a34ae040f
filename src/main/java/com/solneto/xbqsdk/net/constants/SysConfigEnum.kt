package com.solneto.xbqsdk.net.constants

/**
 * Keys of the server's system config.
 */
enum class SysConfigEnum { WX_APPID, FREE_TRIALS, DISABLE_ALIPAY }

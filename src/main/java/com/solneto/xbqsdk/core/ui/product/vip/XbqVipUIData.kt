package com.solneto.xbqsdk.core.ui.product.vip

import java.io.Serializable

/** What the SDK's VIP page shows: the feature it sells and its title. */
class XbqVipUIData(val feature: String, val title: String) : Serializable

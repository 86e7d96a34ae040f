/*
 * Each field is read once at construction. A null map or a missing key gives an empty string, so
 * callers can compare resultStatus without null checks.
 */
package com.solneto.xbqsdk.core.pay

/**
 * The map that Alipay's PayTask.payV2 returns: resultStatus (9000 paid, 8000 pending, 4000 failed,
 * 5000 repeated, 6001 cancelled, 6002 network error), result and memo; a missing key reads as "".
 */
class AliPayResult(rawResult: Map<String, String>?) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
    val memo: String = rawResult?.get("memo") ?: ""
}

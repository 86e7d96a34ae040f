package com.solneto.xbqsdk.net.constants

/**
 * NOTPAY until the server has seen the payment.
 */
enum class PayStatusEnum { NOTPAY, PAID, CLOSED, REFUNDED }

package com.solneto.xbqsdk.core.event

/**
 * Posted when the user logs in or out, or the member info changes.
 */
class UserInfoChanged

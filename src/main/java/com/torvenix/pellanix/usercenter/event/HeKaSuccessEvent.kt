package com.torvenix.pellanix.usercenter.event

/**
 * Posted when coin cards were merged, so the wallet figures are fetched again.
 */
class HeKaSuccessEvent

/*
 * Event carrying the uploaded icon image string for an app icon update.
 */
package com.torvenix.pellanix.appcenter.data.event

class AppIconUpdateEvent(var uploadImgIcon: String)

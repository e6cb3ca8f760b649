package com.torvenix.pellanix.appcenter.data.bean

/** An installed app sent to the server to ask for newer packages. */
class UpdateAppEntity(val packageName: String, val md5: String, val appId: String)

package app.web

/** The object the pages call as "obj": the web hosts register it with themselves as its controller. */
typealias JavaScriptBridge = com.torvenix.pellanix.webmodule.utils.JavaScriptCallback

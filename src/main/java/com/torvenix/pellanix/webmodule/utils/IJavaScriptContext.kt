package com.torvenix.pellanix.webmodule.utils

/** The host the JS bridge works on. */
typealias IJavaScriptContext = app.web.WebWindowController

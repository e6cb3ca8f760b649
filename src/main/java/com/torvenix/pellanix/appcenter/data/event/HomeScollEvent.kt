package com.torvenix.pellanix.appcenter.data.event

/** Posted when the home list scrolls: 1 away from the top, 2 back at the top, 3 asks the list to go to the top. */
class HomeScollEvent(val flag: Int)

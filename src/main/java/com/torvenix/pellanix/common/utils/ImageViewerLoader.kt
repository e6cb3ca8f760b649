package com.torvenix.pellanix.common.utils

import app.common.ImageLoadCallback
import com.lxj.xpopup.interfaces.XPopupImageLoader

/** Loads the pictures of the big-image viewer that web pages open, as ImageLoadCallback does. */
class ImageViewerLoader : XPopupImageLoader by ImageLoadCallback()

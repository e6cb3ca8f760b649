package app.task

/** The notch height and GPU benchmark level DeviceInitTask measures once; -1 until measured. */
internal var NOTCH_HEIGHT: Int = -1
internal var GPU_LEVEL: Int = -1

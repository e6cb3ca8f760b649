package app.callback

/** Event-bus message naming the position of a picked photo to delete (the sell screen's picker subscribes to it). */
class PhotoPositionEvent(val position: Int)

package busevent

/** Asks the home feed to load its float ball again. */
class FloatBallEvent

package app.constants

/**
 * AgeGateHelper 用到的两个取值（同 [AppConstants]）
 */
object C {
    const val currentMode = AppConstants.currentMode
    const val pendingIndex = AppConstants.pendingIndex
}

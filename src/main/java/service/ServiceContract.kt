package service

/**
 * Marks the view models that serve the background services (BaseServiceVM); it asks nothing of
 * them.
 */
interface ServiceContract

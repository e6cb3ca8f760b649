// Stand-in for the app's API server: one API area (a group of endpoints), registered on the router.
package stubserver;

/**
 * One area of the API (start, user, layout...), one class each in package stubserver.api. A new area
 * implements this and is added to {@link Areas#ALL}.
 */
public interface ApiArea {
    void register(Router router);
}

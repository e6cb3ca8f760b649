// Stand-in for the app's API server: routes requests by method, domain and path to their handlers.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Route table. Paths are written as in the app's Retrofit interfaces (no leading slash), with {name} for
 * a path parameter, e.g. "api/layout/pages/{pageCode}". A route bound to a domain only answers requests
 * sent to that domain; a route without one answers on every domain (the app builds several interfaces
 * against more than one domain). Domain-bound routes win over domain-free ones.
 */
public final class Router {

    private static final class Route {
        final String method;
        final String domain;
        final String[] segments;
        final Handler handler;

        Route(String method, String domain, String path, Handler handler) {
            this.method = method;
            this.domain = domain;
            this.segments = split(path);
            this.handler = handler;
        }

        Map<String, String> match(Request request) {
            if (!method.equals(request.method)) return null;
            if (domain != null && !domain.equals(request.domain)) return null;
            String[] parts = split(request.path);
            if (parts.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), parts[i]);
                } else if (!s.equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** A route answered on every domain. */
    public Router route(String method, String path, Handler handler) {
        routes.add(new Route(method, null, path, handler));
        return this;
    }

    /** A route answered only on one domain (see {@link Domains}). */
    public Router route(String method, String domain, String path, Handler handler) {
        routes.add(new Route(method, domain, path, handler));
        return this;
    }

    public Router get(String path, Handler handler) {
        return route("GET", path, handler);
    }

    public Router post(String path, Handler handler) {
        return route("POST", path, handler);
    }

    /** The handler for a request (its path parameters set on the request), or null. */
    Handler find(Request request) {
        Handler fallback = null;
        Map<String, String> fallbackParams = null;
        for (Route r : routes) {
            Map<String, String> params = r.match(request);
            if (params == null) continue;
            if (r.domain != null) {
                request.setPathParams(params);
                return r.handler;
            }
            // a route without path parameters wins over one that matches through them
            if (fallback == null || (!fallbackParams.isEmpty() && params.isEmpty())) {
                fallback = r.handler;
                fallbackParams = params;
            }
        }
        if (fallback != null) request.setPathParams(fallbackParams);
        return fallback;
    }

    private static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }
}

// Stand-in for ARouter (com.alibaba.android.arouter): routes registered at run time; only the members this app calls.
package com.alibaba.android.arouter.facade.model;

import com.alibaba.android.arouter.facade.enums.RouteType;

/** A route target; the atlas key is its path. */
public class RouteMeta {
    private final RouteType type;
    private final Class<?> destination;

    private RouteMeta(RouteType type, Class<?> destination) {
        this.type = type;
        this.destination = destination;
    }

    /**
     * Path, group, priority and extra are dropped; ARouter's RouteMeta keeps them and has getters
     * for them.
     */
    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group, int priority, int extra) {
        return new RouteMeta(type, destination);
    }

    public RouteType getType() { return type; }

    public Class<?> getDestination() { return destination; }
}

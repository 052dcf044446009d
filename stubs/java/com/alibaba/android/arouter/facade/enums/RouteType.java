// Stand-in for ARouter (com.alibaba.android.arouter): routes registered at run time; only the members this app calls.
package com.alibaba.android.arouter.facade.enums;

/**
 * ARouter's RouteType also has SERVICE, CONTENT_PROVIDER, METHOD and UNKNOWN.
 */
public enum RouteType { ACTIVITY, FRAGMENT, PROVIDER }

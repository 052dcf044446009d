// Stand-in for ARouter (com.alibaba.android.arouter): routes registered at run time; only the members this app calls.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import java.util.Map;

public interface IRouteGroup { void loadInto(Map<String, RouteMeta> atlas); }

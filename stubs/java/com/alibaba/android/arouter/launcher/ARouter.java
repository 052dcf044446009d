// Stand-in for ARouter (com.alibaba.android.arouter): routes registered at run time; only the members this app calls.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Application app;
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    public static void init(Application application) { app = application; }

    /**
     * Gives back the instance even before init is called, where ARouter's getInstance throws an
     * InitException.
     */
    public static ARouter getInstance() { return INSTANCE; }

    /**
     * The group name is ignored and every route goes into one flat map, where ARouter keeps its
     * routes indexed by group.
     */
    public synchronized void addRouteGroupDynamic(String group, IRouteGroup routeGroup) { routeGroup.loadInto(routes); }

    public Postcard build(String path) { return new Postcard(path); }

    /** No-op: this app declares no @Autowired fields. */
    public void inject(Object thiz) {}

    public synchronized Object navigation(Postcard postcard) {
        RouteMeta meta = routes.get(postcard.getPath());
        // An unknown path only logs a warning and returns null; ARouter also hands the postcard to
        // a registered DegradeService or to the callback's onLost.
        if (meta == null) {
            Log.w("ARouter", "no route for " + postcard.getPath());
            return null;
        }
        try {
            switch (meta.getType()) {
                case ACTIVITY:
                    app.startActivity(new Intent(app, meta.getDestination()).putExtras(postcard.getExtras())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return null;
                case FRAGMENT:
                    Fragment fragment = (Fragment) meta.getDestination().getConstructor().newInstance();
                    fragment.setArguments(postcard.getExtras());
                    return fragment;
                default:
                    IProvider provider = providers.get(meta.getDestination());
                    if (provider == null) {
                        provider = (IProvider) meta.getDestination().getConstructor().newInstance();
                        provider.init(app);
                        providers.put(meta.getDestination(), provider);
                    }
                    return provider;
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("ARouter cannot create " + meta.getDestination(), e);
        }
    }
}

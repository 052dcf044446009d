/*
 * Builds ARouter's "app" route group at runtime from a table mapping each path to a class name.
 * Each name is loaded by reflection, and one that fails to load leaves its path unregistered. The
 * route type comes from the class's supertype. Every entry goes into the same group with zero
 * priority and zero extras.
 */
package com.solnerex.provider.router

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter

/**
 * No class declares its route: each path the app navigates to, and the class it reaches.
 */
private val ROUTES = mapOf(
    RouterPath.AppCenter.API_APP to "com.solnerex.community.service.AppRouteService",
    RouterPath.AppCenter.PATH_APP_MAIN to "com.solnerex.community.ui.activity.main.MainActivity",
    RouterPath.AppCenter.PATH_TRAINING_RESULT to "com.solnerex.community.ui.activity.finishtraining.FinishTrainingActivity",
    RouterPath.AppCenter.PATH_EXERCISE_DATA to "com.solnerex.community.ui.activity.exerciseData.ExerciseDataActivity",
    RouterPath.AppCenter.PATH_APP_WEB to "com.solnerex.community.ui.web.WebActivity",
    RouterPath.PlanCenter.PATH_PLAN_LIST to "com.solnerex.plan.ui.activity.planList.PlanListActivity",
    RouterPath.PlanCenter.PATH_PLAN_DETAIL to "com.solnerex.plan.ui.activity.planDetail.PlanDetailActivity",
    RouterPath.DynamicCenter.PATH_DYNAMIC_COMMENT to "com.solnerex.dynamic.ui.activity.comment.CommentActivity",
    RouterPath.DynamicCenter.PATH_DYNAMIC_LIST_FRAGMENT to "com.solnerex.dynamic.ui.fragment.dynamicList.DynamicListFragment",
    RouterPath.DynamicCenter.PATH_DYNAMIC_SELF to "com.solnerex.dynamic.ui.activity.userDynamic.UserDynamicActivity",
    RouterPath.DynamicCenter.PATH_DYNAMIC_EDIT to "com.solnerex.dynamic.ui.activity.edit.EditDynamicActivity",
    RouterPath.DynamicCenter.PATH_USER_DETAIL to "com.solnerex.dynamic.ui.activity.userDetail.UserDetailActivity",
    RouterPath.DynamicCenter.PATH_REPORT to "com.solnerex.dynamic.ui.activity.report.ReportActivity",
    RouterPath.MineCenter.PATH_ME to "com.solnerex.me.ui.fragment.me.MeActivity",
    RouterPath.MineCenter.PATH_ACHIEVEMENT to "com.solnerex.me.ui.activity.achievement.AchievementActivity",
    RouterPath.LoginCenter.PATH_LOGIN to "com.solnerex.login.ui.login.LoginActivity",
    RouterPath.LoginCenter.PATH_ACCOUNTS to "com.solnerex.login.ui.account.AccountActivity",
    RouterPath.LoginCenter.PATH_DELETE_USER to "com.solnerex.login.ui.deleteUser.DeleteUserActivity"
)

/** Registers every route with ARouter, once at start; a class not in the build is left out. */
fun registerRoutes() = ARouter.getInstance().addRouteGroupDynamic("app", IRouteGroup { atlas ->
    ROUTES.forEach { (path, name) ->
        val cls = runCatching { Class.forName(name) }.getOrNull() ?: return@forEach
        // Activity is tested first. Only subclasses of the androidx Fragment match the second
        // test, and any other class, such as a service, falls through to PROVIDER.
        val type = when {
            Activity::class.java.isAssignableFrom(cls) -> RouteType.ACTIVITY
            Fragment::class.java.isAssignableFrom(cls) -> RouteType.FRAGMENT
            else -> RouteType.PROVIDER
        }
        // mapOf keeps one class per path, so each atlas key is written once. The group "app"
        // matches the name passed to addRouteGroupDynamic.
        atlas[path] = RouteMeta.build(type, cls, path, "app", 0, 0)
    }
})

/*
 * Gathers the route path strings of the app's modules, one nested class per module, so callers and
 * route targets can share one literal. Each path starts with a slash and has two segments, the
 * first naming the module group.
 */
package com.solnerex.provider.router

object RouterPath {


    /**
     * 壳，主入口
     */
    class AppCenter {
        /**
         * As const val in a companion object, each path is a compile-time constant, usable in
         * annotation arguments and read as AppCenter.PATH_APP_MAIN without an instance.
         */
        companion object {
            const val API_APP = "/app/api"
            const val PATH_APP_MAIN = "/app/main"
            const val PATH_TRAINING_RESULT = "/app/trainingResult"
            const val PATH_EXERCISE_DATA = "/app/exerciseData"
            const val PATH_APP_WEB = "/app/web"
        }
    }

    /**
     * 方案中心
     */
    class PlanCenter {
        companion object {
            const val PATH_PLAN_LIST = "/planCenter/planList"
            const val PATH_PLAN_DETAIL = "/planCenter/planDetail"
        }
    }

    /**
     * 动态圈子
     */
    class DynamicCenter {
        companion object {
            const val PATH_DYNAMIC_COMMENT = "/dynamicCenter/comment"
            const val PATH_DYNAMIC_LIST_FRAGMENT = "/dynamicCenter/listFragment"
            const val PATH_DYNAMIC_SELF = "/dynamicCenter/selfList"
            const val PATH_DYNAMIC_EDIT = "/dynamicCenter/edit"
            const val PATH_USER_DETAIL = "/dynamicCenter/userDetail"
            const val PATH_REPORT = "/dynamicCenter/report"
        }
    }

    /**
     * 支付中心
     */
    class PaySDK {
        companion object {
            /**
             * The group segment here is payCenter, not the class name, so use these constants
             * rather than building paths from class names.
             */
            const val PATH_PAY = "/payCenter/pay"
            const val PATH_PAY_SUCCESS = "/payCenter/pay_Success"
        }
    }

    /**
     * 我的
     */
    class MineCenter {
        companion object {
            const val PATH_ME = "/mineCenter/me"
            const val PATH_ACHIEVEMENT = "/mineCenter/achievement"
        }
    }

    /**
     * 用户中心
     */
    class LoginCenter {
        companion object {
            /**
             * Keep each string unique across all classes, since two equal paths cannot be told
             * apart by anything that matches on the string.
             */
            const val PATH_LOGIN = "/loginCenter/login"
            const val PATH_ACCOUNTS = "/loginCenter/accounts"
            const val PATH_DELETE_USER = "/loginCenter/delete_user"
        }
    }


}

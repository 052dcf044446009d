/*
 * Groups compile-time constants in a companion object, read as DynamicConstant.X without an
 * instance: string keys and four integer operation codes.
 */
package com.solnerex.dynamic.core

class DynamicConstant {
    companion object {
        const val IS_PROMULGATOR = "is_promulgator"
        const val KEY_DYNAMIC_STATUS = "key_dynamic_status"
        const val KEY_DYNAMIC_TAGS = "key_dynamic_tags"
        const val DYNAMIC_NOTICE_TYPE = "dynamic_notice_type"
        const val DYNAMIC_STATUS_NAME = "dynamic_status_name"
        const val DYNAMIC_TAG_NAME = "key_tag_name"
        const val DYNAMIC_HOT_LIST = "dynamic_hot_list"
        const val DYNAMIC_HOT_LIST_POSITION = "dynamic_hot_list_position"
        const val DYNAMIC_HOT_LIST_REQ = "dynamic_hot_list_req"
        const val DYNAMIC_HOT_LIST_COUNT = "dynamic_hot_list_count"
        const val BILL_TOP_POSITION = "bill_top_position"


        /**
         * The constant's name and its value differ: the stored key text is "my_comment_id", so
         * readers must use this constant rather than a literal.
         */
        const val FIRST_COMMENT_ID = "my_comment_id"

        const val NOTICE_COMMENT_ID = "notice_comment_id"
        const val COMMENT_ID = "comment_id"
        const val COMMENT_INFO = "comment_info"
        const val REPLY_NEW = "reply_new"

        /**
         * Codes 1 to 4 are distinct, so one Int selects like, focus, more or plan.
         */
        const val OPT_DYNAMIC_LIKE = 1
        const val OPT_DYNAMIC_FOCUS = 2
        const val OPT_DYNAMIC_MORE = 3
        const val OPT_DYNAMIC_PLAN = 4


    }
}

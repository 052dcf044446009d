/*
 * Holds the shared string keys in a companion object, so callers read them as
 * ProviderConstant.NAME without an instance. They serve as ARouter extra names, such as WEB_URL
 * and WEB_TITLE read by startH5Protocol, and as storage key names. Since each reader and writer
 * refers to the same constant, changing a value here renames the key everywhere at once. Any data
 * already stored under the old string will then no longer be found.
 */
package com.solnerex.provider.common

/**
 * 服务体常量
 */
class ProviderConstant {
    companion object {
        //ARouter activity 启功报名
        const val WEB_TITLE = "web_title"
        const val WEB_TYPE = "web_type"
        /**
         * startH5Protocol puts the page address under this key, so the web page must read the same
         * name.
         */
        const val WEB_URL = "web_url"
        const val HEALTH_TYPE = "health_type"//导航目标页
        const val REPORT_ID = "report_id"//动感测评报告ID
        const val REPORT_TYPE = "report_type"//报告类型0：动感测评  1：体能报告
        const val INDEX_POSITION = "index_position"//首页位置
        const val INDEX_TYPE = "index_type"//通知分发类型
        /**
         * Each constant is just a key name, so two constants with equal strings would address the
         * same stored or passed value.
         */
        const val USER_INFO = "mmkv_user_info"//用户信息
        const val PROTOCOL_VERSION = "protocol_version"
        const val IS_AGREE_PROTOCOL = "is_agree_protocol"
        const val IS_AGREE_DYNAMIC_PUSH = "is_agree_dynamic_push"
        const val IS_UM_NOTIFICATION = "is_um_notification"
        const val DYNAMIC_ID = "dynamic_id"
        const val CHAT_INFO = "chat_info"
        const val MMKV_TRAINING_AUTO = "mmkv_training_auto"
        const val MMKV_RECOMMEND_SWITCH = "mmkv_recommend_switch"
        const val DYNAMIC_TAG_JSON = "dynamic_tag_json"
        const val WEB_REFERER = "web_referer"
        const val FOLLOW_TYPE = "follow_type" //关注我的和我关注的界面类型
        const val JUMP_PAGE = "jump_page"
        const val DEVICE_ADDRESS = "device_address"

        const val MMKV_EXERCISE_UNUPLOAD = "mmkv_exercise_unUpload" //未上传数据
        const val APP_MAIN_INDEX = "app_main_index" //首页位置
        const val ACTIVITY_COMEFORM = "activity_comeFrom" //活动详情来源
        //数据收集
        const val KEY_USER_ID = "key_user_id" //当前用户ID SharedPreference key值
        const val KEY_CITY_NAME = "sp_city_name" //城市名称
        const val KEY_CITY_ID = "sp_city_id" //城市ID
        const val KEY_SP_USER_ADDRESS = "sp_user_address" //用户地址
        const val KEY_SP_USER_LATITUDE = "sp_user_latitude" //用户纬度
        const val KEY_SP_USER_LONGITUDE = "sp_user_longitude" //用户经度
        const val KEY_SP_USER_COUNTY = "sp_user_county" //地区
        const val KEY_SP_USER_CITY = "sp_user_city" //城市
        const val KEY_SP_USER_PROVINCE= "sp_user_province" //省会
        const val KEY_SP_USER_NAME = "sp_user_name" //用户名称
        const val KEY_SP_USER_ICON = "sp_user_icon" //用户头像
        const val KEY_SP_USER_MOBILE = "sp_user_mobile" //用户手机号
        const val KEY_SP_USER_BIRTHDAY = "sp_user_birthday" //用户生日
        const val KEY_SP_USER_GENDER = "sp_user_gender" //用户性别
        const val KEY_BUSINESS_ID = "business_id" //商品id
        const val KEY_BUSINESS_NAME = "business_name" //商品name
        const val KEY_BUSINESS_CONTENT = "business_content" //商品简介
        const val KEY_BUSINESS_IMG = "business_img" //商品封面图片
        //广告
        const val SCREEN_AD_BEAN = "mmkv_screen_config" //首页广告配置
    }
}

/*
 * Groups preference key names with matching constant values for user, follow-state, age-range and
 * guide data. Age ranges are expressed as JSON comparison objects.
 */
package com.brimeto.android.model

import com.alibaba.fastjson.JSONObject

class FDKeyValue {

    object Key {
        const val USERNAME = "USERNAME"
        const val USER_BIRTHDAY = "USER_BIRTHDAY"
        const val USER_IDENTITY_ID = "USER_IDENTITY_ID"

        const val FOLLOW_STATE_VALUE = "FOLLOW_STATE_VALUE"
        const val FOLLOW_STATE_CHANGED = "FOLLOW_STATE_CHANGED"

        // 年龄范围选择框，最近一次关闭类型：手动关闭，自动关闭
        const val AGE_RANGE_DIALOG_CLOSE_TYPE = "AGE_RANGE_DIALOG_CLOSE_TYPE"

        // 年龄范围筛选值
        const val AGE_RANGE = "AGE_RANGE"

        /**
         * Key for the guide user's id
         */
        const val GUIDE_USER_ID = "guideUserId"
    }

    object Value {
        const val BIRTHDAY_VALUE_NONE = 0L

        const val AGE_RANGE_DIALOG_CLOSE_TYPE_AUTO = 0
        const val AGE_RANGE_DIALOG_CLOSE_TYPE_MANUAL = 1

        /**
         * Each range object holds comparison keys. Under 25 uses lt. The middle range uses
         * inclusive ge and le, so ages 25 and 35 fall only there. Over 35 uses gt.
         */
        val AGE_RANGE_VALUE_LT_25 = JSONObject().apply { put("lt", 25) }
        val AGE_RANGE_VALUE_BETWEEN_25_AND_35 = JSONObject().apply {
            put("ge", 25)
            put("le", 35)
        }
        val AGE_RANGE_VALUE_GT_35 = JSONObject().apply { put("gt", 35) }
    }
}

/*
 * Collects the string and integer constants of an address-entry flow in a companion object. They
 * cover address hierarchy levels, home and business scene keys, input and field type names,
 * numbered levels, and the names of events raised as the user locates, switches, drafts and saves
 * addresses. Nothing here holds state or runs code; callers read the values by name.
 */
package unnamed

/**
 * All members live in the companion object, so they are reached as AddressEvents.NAME without an
 * instance.
 */
class AddressEvents {
    companion object {
        /**
         * Being const val, these values are copied into each caller at compile time, so a changed
         * value reaches a caller only once that caller is recompiled.
         */
        const val ADDRESS_LEVEL_COUNTRY = "country"
        const val ADDRESS_LEVEL_STATE = "state"
        const val ADDRESS_LEVEL_CITY = "city"
        const val ADDRESS_LEVEL_DISTRICT = "district"
        const val SCENE_HOME = "home"
        const val SCENE_BUSINESS = "bussiness"
        const val DEFAULT_ZERO = "0"
        const val INPUT_TYPE_NUMBER = "NUMBER"
        const val INPUT_TYPE_TEXT = "TEXT"
        const val INPUT_TYPE_LIST = "LIST"
        /**
         * Holds the same string as INPUT_TYPE_TEXT, so comparing the raw strings cannot tell the
         * two apart.
         */
        const val FIELD_TYPE_TEXT = "TEXT"
        /**
         * LEVEL_1 to LEVEL_6 are plain consecutive integers, so they can be compared or stepped
         * with arithmetic.
         */
        const val LEVEL_1 = 1
        const val LEVEL_2 = 2
        const val LEVEL_3 = 3
        const val LEVEL_4 = 4
        const val LEVEL_5 = 5
        const val LEVEL_6 = 6

        /**
         * 地址定位进入浮层
         */
        const val POSITION_POP_SHOW = "position_pop_show"
        /**
         * 地址定位浮层点击提交按钮
         */
        const val POSITION_POP_CLICK = "position_pop_click"

        /**
         * 地址补充模块点击保存
         */
        const val ADDRESS_SUPPLE_SAVE = "address_supple_save"


        /**
         * 切换地址模块点击
         */
        const val SWITCH_ADDRESS_DIF_COUNT_POP_CLICK = "switch_address_dif_count_pop_click"

        /**
         * 切换地址模块展现
         */
        const val SWITCH_ADDRESS_DIF_COUNT_POP = "switch_address_dif_count_pop"

        /**
         * 切换地址模块点击提交按钮
         */
        const val SWITCH_ADDRESS_POP_CLICK = "switch_address_pop_click"

        /**
         * 切换地址模块展现
         */
        const val SWITCH_ADDRESS_POP_SHOW = "switch_address_pop_show"

        /**
         * 地址填写第一步
         */
        const val ADDRESS_GUIDE_STEP1_SHOW = "address_guide_step1_show"

        /**
         * 地址填写第二步
         */
        const val ADDRESS_GUIDE_STEP2_SHOW = "address_guide_step2_show"

        /**
         * 地址填写第三步
         */
        const val ADDRESS_GUIDE_STEP3_SHOW = "address_guide_step3_show"


        /**
         * 地址填写返回记录草稿信息弹窗
         */
        const val ADDRESS_GUIDE_DRAFT_POP = "address_guide_draft_pop"


        /**
         * 地址填写返回记录草稿信息弹窗
         */
        const val ADDRESS_GUIDE_DRAFT_POP_CLICK = "address_guide_draft_pop_click"

        /**
         * 地址填写草稿详情
         */
        const val ADDRESS_GUIDE_DRAFT_DETAIL = "address_guide_draft_detail"

        /**
         * 地址填写完成
         */
        const val ADDRESS_GUIDE_CREATE_SUCCESS = "address_guide_creat_success"

        /**
         * 枪状状态返回上报的地址pin点坐标精度
         */
        const val ADDRESS_LAT_LONG_REPORT = "address_lat_long_report"

        /**
         * 地址页面地图默认pin点展示
         */
        const val ADDRESS_MAP_SHOW = "Address_MapShow"

        /**
         * 地址页面回到当前位置
         */
        const val ADDRESS_BACK_TIME = "Address_back_time"

        /**
         * 地址页面回到当前位置
         */
        const val ADDRESS_LOCATE_ME_CLICK = "Address_LocateMe_click"

        /**
         * 地址页面移动地图
         */
        const val ADDRESS_MOVE_MAP = "Address_Movemap"

        /**
         * 进入资质填写引导页
         */
        const val ADDRESS_GUIDE_SHOW: String = "address_guide_show"
    }
}

package com.fd.mod.login.model

/**
 * Entries carry no value, so reordering changes their ordinals.
 */
enum class DoSwitchType {
    SWITCH,         //切账号
    SIGN,           //登陆
    VERIFY_PHONE,   //验证手机
    VERIFY_PASSED   //验证手机通过
}

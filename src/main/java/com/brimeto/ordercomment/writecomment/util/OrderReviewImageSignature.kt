package com.brimeto.ordercomment.writecomment.util

import androidx.annotation.Keep

/**
 * 图片特征签名
 */
@Keep
data class OrderReviewImageSignature(

    /* ───── 基础属性 ───── */
    val decode_ok      : Boolean = false,     // ① 解码成功
    val w              : Int? = null,         // ② 宽 px
    val h              : Int? = null,         // ③ 高 px
    val bytes          : Long? = null,        // ④ 图片字节大小
    val fmt            : String? = null,      // ⑤ jpeg / png …
    val alpha          : Boolean? = null,     // ⑥ 是否带 Alpha 通道

    /* ───── 色彩统计 ───── */
    val lum_mean       : Double? = null,      // ⑦ 平均亮度
    val lum_std        : Double? = null,      // ⑧ 亮度标准差
    val r_mean         : Double? = null,      // ⑨ R 均值
    val g_mean         : Double? = null,      // ⑩ G 均值
    val b_mean         : Double? = null,      // ⑪ B 均值
    val r_std          : Double? = null,      // ⑫ R 标准差
    val g_std          : Double? = null,      // ⑬ G 标准差
    val b_std          : Double? = null,      // ⑭ B 标准差
    val sat_mean       : Double? = null,      // ⑮ 平均饱和度

    /* ───── 纹理 / 指纹 ───── */
    val edge           : Double? = null,      // ⑯ 边缘强度
    val distinct       : Int? = null,         // ⑰ 采样颜色数
    val phash          : String? = null,      // ⑱ 感知指纹

    /* ───── 粗颜色闸门 ───── */
    val is_black       : Boolean? = null,     // ⑲ 近黑结论
    val is_flat        : Boolean? = null,     // ⑳ 纯色相
    val is_smooth      : Boolean? = null,     // ㉑ 非结构化平滑区
    val is_monochrome  : Boolean? = null,     // ㉒ 准单色闸门

    /* ───── 高级诊断指标 ───── */
    val lin_r_p5       : Double? = null,      // ㉓ 线性 R 5% 分位
    val lin_g_p5       : Double? = null,      // ㉔ 线性 G 5% 分位
    val lin_b_p5       : Double? = null,      // ㉕ 线性 B 5% 分位
    val lin_r_p95      : Double? = null,      // ㉖ 线性 R 95% 分位
    val lin_g_p95      : Double? = null,      // ㉗ 线性 G 95% 分位
    val lin_b_p95      : Double? = null,      // ㉘ 线性 B 95% 分位

    val delta_e_mean   : Double? = null,      // ㉙ ΔE 均值
    val delta_e_p95    : Double? = null,      // ㉚ ΔE 95% 分位

    val grad_r2        : Double? = null,      // ㉛ 梯度率 R²
    val grad_resid     : Double? = null,      // ㉜ 梯度残差
    val lap_var        : Double? = null,      // ㉝ 拉普拉斯方差
    val dct_hf         : Double? = null,      // ㉞ DCT 高频占比

    val contrast       : Double? = null,      // ㉟ 对比度
    val is_white       : Boolean? = null,     // ㊱ 近白结论

    val is_solid       : Boolean? = null,     // ㊲ 单色块结论
    val is_gradient    : Boolean? = null,     // ㊳ 渐变结论
    val is_blurred     : Boolean? = null,     // ㊴ 模糊结论
    val issue_type     : String?  = null
)

package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * 坐标工具类
 */

/**
 * 获取纬度的扩展属性
 */
val LatLng.latitude: Double get() = this.latitude

/**
 * 获取经度的扩展属性
 */
val LatLng.longitude: Double get() = this.longitude

/**
 * 计算地理坐标的偏移
 * @param distance 实际距离，单位米
 * @param heading 角度，正北为0
 * @return LatLng，可能为null
 */
fun LatLng.computeOffset(distance: Double, heading: Double): LatLng? {
    // This call resolves to the top-level three-argument computeOffset, not to this extension,
    // because the argument lists differ. The same applies to the other delegating calls in this
    // file.
    return computeOffset(this, distance, heading)
}

/**
 * 判断一个点是否在多边形的内部
 * @param latLng 指定的地理坐标点
 * @param polygon 多边形路径，第一个点和最后一个点可以相同，也可以不同，但绘制时会自动闭合
 * @param geodesic 绘制的线段是大地曲线（以地心为圆心的大+圆）还是恒向线
 * @return 点在内部返回true，反之false
 */
fun List<LatLng>.containsLocation(latLng: LatLng, geodesic: Boolean): Boolean {
    // The receiver list is passed as the polygon, and the point goes first.
    return GeoUtils.containsLocation(latLng, this, geodesic)
}

/**
 * 判断地理路径是否闭合
 * @return true 为闭合
 */
fun List<LatLng>.isClosedPath(): Boolean {
    return GeoUtils.isClosedPath(this)
}

/**
 * 判断一个点是否在折线上
 * @param latLng 要测试的点
 * @param polyline 折线路径
 * @param geodesic 绘制的线段是大地曲线（以地心为圆心的大圆）还是恒向线
 * @param tolerance 容差，默认值为0.1
 * @return 点在折线上返回true，反之false
 */
fun List<LatLng>.isLocationOnPath(
    latLng: LatLng,
    geodesic: Boolean,
    tolerance: Double = 0.1
): Boolean {
    // The tolerance, 0.1 by default, is forwarded unchanged.
    return GeoUtils.isLocationOnPath(latLng, this, geodesic, tolerance)
}

/**
 * 判断一个点（marker）是否在多边形的edge上
 * @param latLng 要测试的点
 * @param edge 多边形路径
 * @param geodesic 绘制的线段是大地曲线（以地心为圆心的大圆）还是恒向线
 * @param tolerance 容差，默认值为0.1
 * @return 点在edge上返回true，反之false
 */
fun List<LatLng>.isLocationOnEdge(
    latLng: LatLng,
    geodesic: Boolean,
    tolerance: Double = 0.1
): Boolean {
    return GeoUtils.isLocationOnEdge(latLng, this, geodesic, tolerance)
}

/**
 * 压缩位置列表以形成编码路径字符串，该算法将每个 LatLng 编码为一个字符串，并将这些字符串连接起来
 * @see <a href="https://developers.google.com/maps/documentation/utilities/polylinealgorithm">Decoding the Encoded Polyline Algorithm Format</a>
 * @return String 编码后的路径
 */
fun List<LatLng>.encodePath(): String {
    return GeoUtils.encodePath(this)
}

/**
 * 简化路径中的地理点坐标集合
 * @param tolerance 阈值
 * @return List<LatLng>
 */
fun List<LatLng>.simplifyPath(tolerance: Double): List<LatLng> {
    return GeoUtils.simplifyPath(this, tolerance)
}

fun LatLng.computeDistance(to: LatLng): Double {
    // This point is the start of the measured distance.
    return computeDistance(this, to)
}

/**
 * 计算地理坐标点到指定坐标的角度,正北方向为0度,顺时针旋转为增加方向
 * @return Double 角度
 */
fun LatLng.computeHeading(toLatLng: LatLng): Double {
    return computeHeading(this, toLatLng)
}

/**
 * 计算地理坐标点形成的多边形区域面积(平方米)
 * @return Double 面积
 */
fun List<LatLng>.computeArea(): Double {
    // This returns the unsigned area. computeSignedArea keeps the sign, which depends on the order
    // of the vertices.
    return computeArea(this)
}

/**
 * 计算地理坐标点的长度（单位：米）
 * @return Double 总长度
 */
fun List<LatLng>.computeLength(): Double {
    return computeLength(this)
}

/**
 * 计算地理坐标点形成的多边形区域有向面积(平方米)
 * @return Double 有向面积
 */
fun List<LatLng>.computeSignedArea(): Double {
    return computeSignedArea(this)
}

/**
 * Decodes an encoded path string into a sequence of LatLngs.
 * @return A List containing the decoded LatLngs.
 */
fun String.decodePath(): List<LatLng> {
    return GeoUtils.decodePath(this)
}

/**
 * 根据给定的起点和终点位置，以及插值因子，计算插值位置
 * @param to 终点
 * @param fraction 插值因子，取值范围为0到1
 * @return LatLng 插值位置
 */
fun LatLng.interpolate(to: LatLng, fraction: Double): LatLng {
    // This point is the start and to is the end of the interpolation.
    return interpolate(this, to, fraction)
}

/**
 * 计算地理坐标点的目的地
 * @param distance 距离，单位为米(Meter)
 * @param heading 方向，正北方向为0，顺时针旋转方向增加
 * @return LatLng 目的地
 */
fun LatLng.computeDestination(distance: Double, heading: Double): LatLng {
    return computeDestination(this, distance, heading)
}

package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon

/**
 * 判断点是否在多边形内
 */
fun Polygon.containsLocation(point: LatLng): Boolean =
    GeoUtils.containsLocation(point, points, isGeodesic)

/**
 * 计算多边形的面积
 */
fun Polygon.area(): Double =
    PolygonAreaCalculator.area(points)

/**
 * 计算有向面积
 */
fun Polygon.signedArea(): Double =
    PolygonAreaCalculator.signedArea(points)

/**
 * 带容差的点判断
 */
fun Polygon.containsLocationWithTolerance(point: LatLng, tolerance: Double = 0.1): Boolean =
    GeoUtils.containsLocationWithTolerance(point, points, isGeodesic, tolerance)

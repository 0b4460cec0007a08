package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * 创建热力图覆盖物
 * @param latLngs 位置数据集合
 * @param radius 热力图显示半径
 * @param gradient 颜色渐变配置
 * @param opacity 透明度
 * @param maxIntensity 最大强度
 */
fun createHeatmapOverlay(
    latLngs: Collection<LatLng>,
    radius: Int = 20,
    gradient: Gradient = HeatmapProvider.DEFAULT_GRADIENT,
    opacity: Double = 0.7,
    maxIntensity: Double = 0.0
): HeatmapProvider {
    // Same defaults as createWeightedHeatmap. Keep the two in step.
    return HeatmapProvider.Builder()
        .data(latLngs)
        .radius(radius)
        .gradient(gradient)
        .opacity(opacity)
        .maxIntensity(maxIntensity)
        .build()
}

/**
 * 创建带权重的热力图覆盖物
 * @param latLngs 带权重的位置数据集合
 * @param radius 热力图显示半径
 * @param gradient 颜色渐变配置
 * @param opacity 透明度
 * @param maxIntensity 最大强度
 */
fun createWeightedHeatmap(
    latLngs: Collection<WeightedLatLng>,
    radius: Int = 20,
    gradient: Gradient = HeatmapProvider.DEFAULT_GRADIENT,
    opacity: Double = 0.7,
    maxIntensity: Double = 0.0
): HeatmapProvider {
    // Uses weightedData, so each point's own intensity applies.
    return HeatmapProvider.Builder()
        .weightedData(latLngs)
        .radius(radius)
        .gradient(gradient)
        .opacity(opacity)
        .maxIntensity(maxIntensity)
        .build()
}


/**
 * 扩展函数: 将坐标转换为带权重的热力点
 */
fun LatLng.toWeightedLatLng(intensity: Double = 1.0): WeightedLatLng {
    // The default 1.0 gives every point equal weight.
    return WeightedLatLng(this, intensity)
}

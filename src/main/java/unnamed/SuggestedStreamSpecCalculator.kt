/*
 * Defines how suggested stream specs are computed from a camera mode, camera info and the use
 * cases being added, with optional attached use cases, camera config, session type, target
 * frame-rate range and two flags, all of them defaulted in the interface method. The companion
 * supplies DEFAULT_CALCULATOR and a ladder of helpers, each taking one more argument than the one
 * before, from four up to nine, and every one forwards to calculateSpecsInternal, the only place
 * in the companion that calls calculateSuggestedStreamSpecs. attachSurfaceManager does nothing
 * unless an implementation overrides it, and no method here depends on it having been called
 * first.
 */
package unnamed


import androidx.camera.core.impl.CameraDeviceSurfaceManager
import android.util.Range
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraConfig
import androidx.camera.core.impl.a0

/**
 * 用于计算建议流配置（StreamSpec）的接口。
 */
internal interface SuggestedStreamSpecCalculator {
    /**
     * 计算建议流配置以支持给定需求。
     */
    fun calculateSuggestedStreamSpecs(
        cameraMode: Int,
        cameraInfoInternal: CameraInfo2,
        newUseCases: List<UseCase>,
        attachedUseCases: List<UseCase> = emptyList(),
        cameraConfig: CameraConfig = CameraInfoFactory.defaultConfig(),
        sessionType: Int = 0,
        targetFrameRate: Range<Int> = a0.a,
        isFeatureComboInvocation: Boolean = false,
        findMaxSupportedFrameRate: Boolean = false
    ): StreamSpecQueryResult

    /**
     * 关联 [CameraDeviceSurfaceManager]；默认实现不做任何处理。
     */
    fun attachSurfaceManager(cameraDeviceSurfaceManager: CameraDeviceSurfaceManager) {}

    /**
     * Helper arguments run in the order config, feature-combo flag, attached use cases, session
     * type and frame rate, while the interface method takes attached use cases, config, session
     * type, frame rate, feature-combo flag and max-frame-rate flag; calculateSpecsInternal does
     * the reordering, so any helper that calls the interface directly must follow the interface
     * order. Omitted arguments get the same defaults as the interface:
     * CameraInfoFactory.defaultConfig() (evaluated anew on each call), false, an empty list, 0 and
     * a0.a. For example, calculateSpecsWithUseCases(calc, mode, info, newCases, cfg, true,
     * attached) reaches calculateSuggestedStreamSpecs(mode, info, newCases, attached, cfg, 0,
     * a0.a, true, false). Only calculateSpecsInternal lets a caller set findMaxSupportedFrameRate.
     */
    companion object {

        /** 默认计算器，直接返回默认的 [StreamSpecQueryResult]。  */
        @ApiField
        val DEFAULT_CALCULATOR: SuggestedStreamSpecCalculator = object : SuggestedStreamSpecCalculator {
            // Ignores every argument, including cameraMode and both use-case lists, and calls
            // StreamSpecQueryResult() with no arguments on each call, so any helper given this
            // calculator returns that default whatever its input. For instance,
            // calculateSpecs(DEFAULT_CALCULATOR, mode, info, listOf(useCase)) passes through
            // calculateSpecsInternal with the default config, flags and frame rate and still
            // yields only StreamSpecQueryResult(). Because attachSurfaceManager is not overridden,
            // attaching a CameraDeviceSurfaceManager to this object changes nothing. As a Kotlin
            // override it cannot declare defaults of its own, so a direct call through the
            // interface type picks up the defaults declared on the interface method.
            override fun calculateSuggestedStreamSpecs(
                cameraMode: Int,
                cameraInfoInternal: CameraInfo2,
                newUseCases: List<UseCase>,
                attachedUseCases: List<UseCase>,
                cameraConfig: CameraConfig,
                sessionType: Int,
                targetFrameRate: Range<Int>,
                isFeatureComboInvocation: Boolean,
                findMaxSupportedFrameRate: Boolean,
            ) = StreamSpecQueryResult()
        }

        /** [SuggestedStreamSpecCalculator] [calculateSuggestedStreamSpecs] 的方便方法  */
        @ApiEntry
        fun calculateSpecs(
            suggestedStreamSpecCalculator: SuggestedStreamSpecCalculator,
            cameraMode: Int,
            cameraInfoInternal: CameraInfo2,
            newUseCases: List<UseCase>,
        ): StreamSpecQueryResult =
            calculateSpecsInternal(
                suggestedStreamSpecCalculator,
                cameraMode,
                cameraInfoInternal,
                newUseCases,
                CameraInfoFactory.defaultConfig()
            )

        /** [SuggestedStreamSpecCalculator] [calculateSuggestedStreamSpecs] 的方便方法  */
        @ApiEntry
        fun calculateSpecsForConfig(
            suggestedStreamSpecCalculator: SuggestedStreamSpecCalculator,
            cameraMode: Int,
            cameraInfoInternal: CameraInfo2,
            newUseCases: List<UseCase>,
            cameraConfig: CameraConfig,
        ): StreamSpecQueryResult =
            calculateSpecsInternal(
                suggestedStreamSpecCalculator,
                cameraMode,
                cameraInfoInternal,
                newUseCases,
                cameraConfig
            )

        /** [SuggestedStreamSpecCalculator] [calculateSuggestedStreamSpecs] 的方便方法  */
        @ApiEntry
        fun calculateSpecsWithFeatureCombo(
            suggestedStreamSpecCalculator: SuggestedStreamSpecCalculator,
            cameraMode: Int,
            cameraInfoInternal: CameraInfo2,
            newUseCases: List<UseCase>,
            cameraConfig: CameraConfig,
            isFeatureComboInvocation: Boolean,
        ): StreamSpecQueryResult =
            calculateSpecsInternal(
                suggestedStreamSpecCalculator,
                cameraMode,
                cameraInfoInternal,
                newUseCases,
                cameraConfig,
                isFeatureComboInvocation
            )

        /** [SuggestedStreamSpecCalculator] [calculateSuggestedStreamSpecs] 的方便方法  */
        @ApiEntry
        fun calculateSpecsWithUseCases(
            suggestedStreamSpecCalculator: SuggestedStreamSpecCalculator,
            cameraMode: Int,
            cameraInfoInternal: CameraInfo2,
            newUseCases: List<UseCase>,
            cameraConfig: CameraConfig,
            isFeatureComboInvocation: Boolean,
            attachedUseCases: List<UseCase>,
        ): StreamSpecQueryResult =
            calculateSpecsInternal(
                suggestedStreamSpecCalculator,
                cameraMode,
                cameraInfoInternal,
                newUseCases,
                cameraConfig,
                isFeatureComboInvocation,
                attachedUseCases
            )

        /** [SuggestedStreamSpecCalculator] [calculateSuggestedStreamSpecs] 的方便方法  */
        @ApiEntry
        fun calculateSpecsWithSessionType(
            suggestedStreamSpecCalculator: SuggestedStreamSpecCalculator,
            cameraMode: Int,
            cameraInfoInternal: CameraInfo2,
            newUseCases: List<UseCase>,
            cameraConfig: CameraConfig,
            isFeatureComboInvocation: Boolean,
            attachedUseCases: List<UseCase>,
            sessionType: Int,
        ): StreamSpecQueryResult =
            calculateSpecsInternal(
                suggestedStreamSpecCalculator,
                cameraMode,
                cameraInfoInternal,
                newUseCases,
                cameraConfig,
                isFeatureComboInvocation,
                attachedUseCases,
                sessionType
            )

        /** [SuggestedStreamSpecCalculator] [calculateSuggestedStreamSpecs] 的方便方法  */
        @ApiEntry
        fun calculateSpecsWithFrameRate(
            suggestedStreamSpecCalculator: SuggestedStreamSpecCalculator,
            cameraMode: Int,
            cameraInfoInternal: CameraInfo2,
            newUseCases: List<UseCase>,
            cameraConfig: CameraConfig,
            isFeatureComboInvocation: Boolean,
            attachedUseCases: List<UseCase>,
            sessionType: Int,
            targetFrameRate: Range<Int>,
        ): StreamSpecQueryResult =
            calculateSpecsInternal(
                suggestedStreamSpecCalculator,
                cameraMode,
                cameraInfoInternal,
                newUseCases,
                cameraConfig,
                isFeatureComboInvocation,
                attachedUseCases,
                sessionType,
                targetFrameRate
            )

        /** [SuggestedStreamSpecCalculator] [calculateSuggestedStreamSpecs] 的方便方法  */
        @ApiEntry
        fun calculateSpecsInternal(
            suggestedStreamSpecCalculator: SuggestedStreamSpecCalculator,
            cameraMode: Int,
            cameraInfoInternal: CameraInfo2,
            newUseCases: List<UseCase>,
            cameraConfig: CameraConfig = CameraInfoFactory.defaultConfig(),
            isFeatureComboInvocation: Boolean = false,
            attachedUseCases: List<UseCase> = emptyList(),
            sessionType: Int = 0,
            targetFrameRate: Range<Int> = a0.a,
            findMaxSupportedFrameRate: Boolean = false,
        ): StreamSpecQueryResult =
            suggestedStreamSpecCalculator.calculateSuggestedStreamSpecs(
                cameraMode,
                cameraInfoInternal,
                newUseCases,
                attachedUseCases,
                cameraConfig,
                sessionType,
                targetFrameRate,
                isFeatureComboInvocation,
                findMaxSupportedFrameRate
            )
    }
}

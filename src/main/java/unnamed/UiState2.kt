package unnamed

/**
 * 通用 UI 状态。
 */
sealed class UiState

package unnamed

/** Métricas e conclusões de conteúdo inválido. */
data class InvalidContentMetrics(
    val linR5: Double,
    val linG5: Double,
    val linB5: Double,
    val linR95: Double,
    val linG95: Double,
    val linB95: Double,
    val deltaEMean: Double,
    val deltaEP95: Double,
    val gradR2: Double?,
    val gradResid: Double?,
    val lapVar: Double,
    val dctHf: Double,
    val contrast: Double,
    val isWhite: Boolean,
    val isSolid: Boolean,
    val isGradient: Boolean,
    val isBlurred: Boolean,
    val issueType: String
)

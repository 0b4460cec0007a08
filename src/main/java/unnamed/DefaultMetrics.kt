package unnamed

/** The network queue's defaults: 2.5 s first timeout (index), 2 threads (size), 1 s between tries (timestamp), 2 retries (offset), timeout doubled per retry (scale). */
class DefaultMetrics : Metrics {
    override val index: Int = 2500
    override val size: Int = 2
    override val timestamp: Long = 1000L
    override val offset: Int = 2
    override val scale: Float = 1f
}

/** The network queue's connections: HTTPS with the app's TLS settings (HttpConnectionFactory). */
class DefaultConnector : HttpConnectionFactory()

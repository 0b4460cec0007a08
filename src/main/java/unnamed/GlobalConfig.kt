package unnamed

public object GlobalConfig {
  public var sampleRate: Int = 0
  public var retryCount: Int = 0
  public var startTime: Long = 0L
  public var endTime: Long = 0L
  public var lastUpdateTime: Long = 0L
  public var lastReportTime: Long = 0L
  public var isDebugMode: Boolean = false
  public var isReportEnabled: Boolean = true
  public var isTestEnv: Boolean = false
  public var isLogEnabled: Boolean = false
  public var isFirstLaunch: Boolean = false
  public var isNewUser: Boolean = false
  public var isCacheEnabled: Boolean = true
  public var isPreloadEnabled: Boolean = false
  public var isPrefetchEnabled: Boolean = false
  public var isImageCompressEnabled: Boolean = true
  public var isTraceEnabled: Boolean = false
  public var isRetryEnabled: Boolean = true
  public var isMonitorEnabled: Boolean = false
  public var isCrashReportEnabled: Boolean = false
  public var isStrictMode: Boolean = false
  public var isGzipEnabled: Boolean = true
  public var timeoutSeconds: Int = 30
  public var channel: String? = null
  public var abTestGroup: String? = null
  /**
   * The sets are mutable and replaceable. Lookups are exact string matches.
   */
  public var whiteList: HashSet<String> = HashSet()
  public var blackList: HashSet<String> = HashSet()
  public var hostList: HashSet<String> = HashSet()
}

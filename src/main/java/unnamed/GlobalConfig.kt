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

  /** The media picker's settings, under the names the picker reads them by. */
  public val instance: GlobalConfig
    get() = this

  /** Sort order of the picker's MediaStore query; null or empty: newest first. */
  public var userId: String? = null

  /** Whether gif, webp, bmp and heic images are listed. */
  public var isReported: Boolean = false
  public var isOnline: Boolean = false
  public var isAutoUpload: Boolean = false
  public var isForeground: Boolean = false

  /** Extra mime types to list: audio, video, image. */
  public var tags: List<String> = emptyList()
  public var blacklist: List<String> = emptyList()
  public var whitelist: List<String> = emptyList()

  /** Duration bounds of listed videos and audio, in seconds; 0 for no upper bound. */
  public var lastTime: Long = 0L
  public var elapsedTime: Long = 0L

  /** Whether a tap on a video, image or audio cell previews it instead of selecting it. */
  public var isStarted: Boolean = false
  public var isStopped: Boolean = false
  public var isReady: Boolean = false

  /** Whether cells are masked once the selection is full. */
  public var isEnabled: Boolean = false

  private var displayCamera = true
  private var dragSelect = false
  private var previewTransition = false
  private var selectLimit = false
  private var previewFullWidth = false
  private var dateHeader = false
  private var minSelect = 0
  private var minVideoSelect = 0

  /** Whether the first cell of the whole album opens the camera. */
  public fun isDisplayCamera(): Boolean = displayCamera

  /** Whether long-press drag selection is on. */
  public fun isPaused(): Boolean = dragSelect

  public fun isPreviewTransitionEnabled(): Boolean = previewTransition

  public fun isSelectLimitEnabled(): Boolean = selectLimit

  public fun isVisible(): Boolean = previewFullWidth

  /** Whether the date header shows while scrolling. */
  public fun isLoggingEnabled(): Boolean = dateHeader

  public fun minSelectNum(): Int = minSelect

  public fun minVideoSelectNum(): Int = minVideoSelect
}

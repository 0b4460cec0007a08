package unnamed

import android.os.Build
import android.window.BackEvent
import androidx.annotation.RestrictTo
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Compat wrapper around the platform [BackEvent].
 *
 * @constructor Constructs an instance of [BackEventCompat]
 */
public class BackEventCompat
/**
 * JvmOverloads gives Java callers a constructor without frameTimeMillis, which then defaults to 0.
 */
@fik
@JvmOverloads
public constructor(
  /** The X location of the touch point of this event */
  public val touchX: Float,
  /** The Y location of the touch point of this event */
  public val touchY: Float,
  /** The value between 0 and 1 on how far along the back gesture is */
  @ae7(from = 0.0, to = 1.0) public val progress: Float,
  /** Indicates which edge the back gesture has started from */
  @BackEventCompatType public val swipeEdge: Int,
  /** Time in milliseconds of the frame of this event */
  public val frameTimeMillis: Long = 0L,
) {
  // Values are copied as they come; on API 34 and 35 frameTimeMillis is 0.
  @m0g(34)
  public constructor(backEvent: BackEvent) : this(
    touchX = backEvent.touchX,
    touchY = backEvent.touchY,
    progress = backEvent.progress,
    swipeEdge = backEvent.swipeEdge,
    // the platform frame time is only available from API 36
    frameTimeMillis = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA) backEvent.frameTimeMillis else 0L,
  )

  // Arguments are positional: keep their order matched to touchX, touchY, progress, swipeEdge,
  // frameTimeMillis.
  public constructor(navigationEvent: jlc) : this(
    navigationEvent.d(),
    navigationEvent.e(),
    navigationEvent.b(),
    navigationEvent.c(),
    navigationEvent.a(),
  )

  /**
   * Type for swipe edges
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  @Retention(AnnotationRetention.SOURCE)
  @Target(AnnotationTarget.TYPE)
  public annotation class BackEventCompatType

  public companion object {
    /** Return value for [swipeEdge] if provided swipe edge is left */
    public const val EDGE_LEFT: Int = 0

    /** Return value for [swipeEdge] if provided swipe edge is right */
    public const val EDGE_RIGHT: Int = 1

    /** Return value for [swipeEdge] if provided swipe edge is none */
    public const val EDGE_NONE: Int = 2
  }

  // The five-argument BackEvent exists only from API 36; below that frameTimeMillis is dropped, so
  // a round trip gives 0.
  @m0g(34)
  public fun toPlatformBackEvent(): BackEvent =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA) {
      BackEvent(
        touchX,
        touchY,
        progress,
        swipeEdge,
        frameTimeMillis
      )
    } else {
      BackEvent(touchX, touchY, progress, swipeEdge)
    }

  // Here swipeEdge comes first, unlike the parameter order of this class.
  public fun toNavigationEvent(): jlc =
    jlc(swipeEdge, progress, touchX, touchY, frameTimeMillis)

  override fun toString(): String {
    return ("BackEventCompat(" +
      "touchX=" +
      touchX +
      ", " +
      "touchY=" +
      touchY +
      ", " +
      "progress=" +
      progress +
      ", " +
      "swipeEdge=" +
      swipeEdge +
      ", " +
      "frameTimeMillis=" +
      frameTimeMillis +
      ")")
  }
}

package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.core.view.WindowCompat
import com.fd.mod.itemdetail.R
import com.otaliastudios.zoom.ZoomEngine
import com.otaliastudios.zoom.ZoomLayout

/**
 * Scale Dialog - full-screen dialog with a ZoomLayout
 * 
 * Provides pinch-to-zoom and pan gestures
 */
class ScaleDialog(context: Context) : LifecycleDialog(
    context, 
    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
) {
    
    // UI Components
    private var contentContainer: ViewGroup? = null
    private var shadowView: View? = null
    var zoomLayout: ZoomLayout? = null
    
    /**
     * Invoked on back press and from the zoom gesture listener
     */
    var onDismissCallback: (() -> Unit)? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are looked up after setContentView, and setupZoomLayout must run after initViews,
        // because it does nothing while zoomLayout is null.
        setContentView(R.layout.dialog_scale)
        
        initViews()
        setupWindow()
        setupListeners()
        setupZoomLayout()
    }
    
    /**
     * Initialize views
     */
    private fun initViews() {
        contentContainer = findViewById(R.id.content_layout)
        shadowView = findViewById(R.id.shadow_view)
        zoomLayout = findViewById(R.id.zoom_layout)
    }
    
    /**
     * Setup window properties
     */
    @Suppress("DEPRECATION")
    private fun setupWindow() {
        // window is only non-null once the dialog is created, so this runs from onCreate.
        window!!.apply {
            // Enable edge-to-edge display
            WindowCompat.setDecorFitsSystemWindows(this, false)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            
            // Set transparent status bar and navigation bar
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
            }
            
            // lp is edited in place and assigned back to attributes at the end, so the window
            // applies the changes.
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            
            // Handle display cutout (notch)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // SHORT_EDGES lets the content extend into the cutout area in both orientations.
                WindowUtils2.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
            }
            
            // Disable navigation bar contrast enforcement
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Stops the system from drawing a contrast scrim behind the transparent navigation
                // bar.
                isNavigationBarContrastEnforced = false
            }
            
            attributes = lp
        }
    }
    
    /**
     * Setup dialog listeners
     */
    private fun setupListeners() {
        // Outside taps never dismiss. Back is routed through the callback below.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        
        // Handle back press
        onBackPressedDispatcher.addCallback(this) {
            // This only invokes onDismissCallback and does not call dismiss() itself. The
            // callback's owner must close the dialog.
            onDismissCallback?.invoke()
        }
        
        // Replaced by the listener set below
        setOnDismissListener {
            onDismissCallback?.invoke()
        }
        
        // Hide shadow on dismiss
        setOnDismissListener {
            // Only this listener stays registered, so dismiss() only zeroes the shadow alpha and
            // does not invoke onDismissCallback.
            shadowAlpha = 0f
        }
    }
    
    /**
     * Setup ZoomLayout gesture listener
     */
    private fun setupZoomLayout() {
        zoomLayout?.let { zoom ->
            setOverPanEnabled(true)

            zoom.setZoomLayoutGestureListener(object : ZoomLayout.c {
                // Alpha is 1 at zoom 1 or more and 0.3 below that; for example, zoom 0.8 gives
                // 0.3.
                override fun a(mode: Float) {
                    // Zoom factor
                    if (mode >= 1f) {
                        // Not zoomed out: show solid background
                        shadowView?.alpha = 1f
                    } else {
                        // Zoomed out: show semi-transparent background
                        shadowView?.alpha = 0.3f
                    }
                }

                override fun b(mode: Float): Boolean {
                    // mode < 1 means zoomed out, which triggers the dismiss callback
                    return if (mode < 1f) {
                        onDismissCallback?.invoke()
                        true  // Consume the event
                    } else {
                        false
                    }
                }

                override fun c() {
                    onDismissCallback?.invoke()
                }
            })
        }
    }
    
    /**
     * Clear all content from the dialog
     */
    fun clearContentContainer() {
        contentContainer?.clearChildren()
    }
    
    /**
     * Add a zoomable view with specified layout parameters
     */
    fun addZoomableViewAt(zoomableView: View, lp: ViewGroup.LayoutParams?, x: Float, y: Float) {
        zoomLayout?.addView(zoomableView, lp)
        // zoomLayout is read again when the delayed action runs. It is only assigned in initViews,
        // so the !! holds there.
        zoomLayout?.postDelayed({
            // Move to zoom 1 at the given point
            zoomLayout!!.engine.g(1f, x, y, false)
        }, 80)
    }
    
    /**
     * Add a view to the content container with specified layout parameters
     */
    fun addToContentContainer(zoomableView: View, lp: FrameLayout.LayoutParams?) {
        contentContainer?.addView(zoomableView,lp)
    }

    /**
     * Zoom to specific point
     * @param zoom The zoom level to set
     * @param focusX The focus X coordinate
     * @param focusY The focus Y coordinate
     */
    fun zoomAt(zoom: Float, focusX: Float, focusY: Float) {
        zoomLayout?.engine?.g(zoom, focusX, focusY, true)
    }
    
    /**
     * Re-applies the current zoom level
     */
    fun resetZoom() {
        // Passes the current zoom back to the engine with animation on.
        zoomLayout?.let { zoom ->
            zoom.engine.m(zoom.engine.zoom, true)
        }
    }
    
    /**
     * Pan to the given position
     */
    fun scrollTo(x: Float,y: Float) {
        zoomLayout?.engine?.j(x, y, false)
    }
    
    /**
     * Set zoom level
     * @param zoom The zoom level to set
     */
    fun setZoomLevel(zoom:Float){
        zoomLayout?.engine?.q(zoom, false)
    }
    
    /**
     * Set whether over-panning is enabled
     * @param enabled Whether to enable over-panning
     */
    fun setOverPanEnabled(enabled: Boolean) {
        zoomLayout?.let { zoom ->
            if (enabled) {
                // setupZoomLayout always enables this range. Disabling falls back to
                // ZoomScaleProvider.DEFAULT.
                zoom.engine.setOverPanRange(OverPanRange())
            } else {
                zoom.engine.setOverPanRange(ZoomScaleProvider.DEFAULT)
            }
        }
    }


    /**
     * Get or set shadow view alpha
     */
    var shadowAlpha: Float
        get() = shadowView?.alpha ?: 0f
        set(value) {
            shadowView?.alpha = value
        }
    
    /**
     * Custom over-pan range provider
     */
    class OverPanRange : ZoomScaleProvider {
         /**
          * Both axes return the same engine value, so the over-pan is the same horizontally and
          * vertically.
          */
         override fun getScale(engine: ZoomEngine, horizontalAxis: Boolean): Float {
             return when (horizontalAxis) {
                 true -> {
                     engine.V()
                 }
                 false -> {
                     engine.V()
                 }
             }
        }
    }
}

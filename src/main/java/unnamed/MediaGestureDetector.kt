package unnamed

import android.view.GestureDetector

/** The media pages' gesture detector (taps, double taps, long presses of a banner page): the platform's. */
typealias MediaGestureDetector = GestureDetector

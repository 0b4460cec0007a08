package unnamed

import com.bumptech.glide.request.transition.Transition

/** The transition Glide plays when a resource arrives in a target: Glide's Transition. */
typealias DrawableTransition<R> = Transition<R>

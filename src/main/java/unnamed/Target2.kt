package unnamed

import com.bumptech.glide.request.target.Target

/** Glide's load target, under the name the image callers use (Java callers import Glide's Target). */
typealias Target2<R> = Target<R>

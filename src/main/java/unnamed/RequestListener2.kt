package unnamed

import com.bumptech.glide.request.RequestListener

/** Glide's request listener, under the name the image callers use (Java callers import Glide's RequestListener). */
typealias RequestListener2<R> = RequestListener<R>

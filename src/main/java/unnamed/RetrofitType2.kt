package unnamed

/** A key naming one of the app's network services (one Retrofit each). */
interface RetrofitType2 {
    val key: String
}

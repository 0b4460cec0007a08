package unnamed

/**
 * Marks a gateway call whose parameters go out as a form (@Field / @Name): Retrofit's
 * FormUrlEncoded under the name the services use.
 */
typealias Secure = retrofit2.http.FormUrlEncoded

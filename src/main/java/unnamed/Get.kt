package unnamed

/**
 * A gateway call sent as GET with its path: Retrofit's GET under the name the services use.
 */
typealias Get = retrofit2.http.GET

package unnamed

// The API interfaces name three of Retrofit's annotations in their own words; each name here is the Retrofit
// annotation it stands for, so that Retrofit reads it (QueryName.java, Summary.java and ParameterAnnotation.java
// are copies of these and stay out of the build).

/** A gateway call sent as POST to its path. */
typealias Summary = retrofit2.http.POST

/** A parameter sent as the query parameter of that name. */
typealias QueryName = retrofit2.http.Query

/** A parameter sent as the request's body. */
typealias ParameterAnnotation = retrofit2.http.Body

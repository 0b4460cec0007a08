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

// Three more of the same kind (FieldName.java, Post.java and Authenticated.java are their copies and stay out): every
// call that sends a FieldName parameter is marked Post, Authenticated or Secure, Retrofit's form encoding.

/** A parameter sent as the form field of that name. */
typealias FieldName = retrofit2.http.Field

/** A call sent with its parameters in the form body. */
typealias Post = retrofit2.http.FormUrlEncoded

/** A call of the signed-in user, sent with its parameters in the form body. */
typealias Authenticated = retrofit2.http.FormUrlEncoded

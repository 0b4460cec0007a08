package unnamed

import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

// The address API names Retrofit's request annotations in its own words; each name is the Retrofit
// annotation it stands for, so that Retrofit reads it.

/** A POST request to the given path: Retrofit's @POST. */
typealias PostApi = POST

/** A GET request to the given path: Retrofit's @GET. */
typealias GetApi = GET

/** A form-encoded request body: Retrofit's @FormUrlEncoded. */
typealias FormRequest = FormUrlEncoded

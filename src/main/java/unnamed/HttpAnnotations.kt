package unnamed

import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

// The API interfaces name Retrofit's request annotations in their own words; each name here is the
// Retrofit annotation that it stands for, so that Retrofit reads it.

typealias GetRequest = GET

typealias HttpGet = GET

typealias GetEndpoint = GET

typealias ApiPath = GET

typealias FormPost = FormUrlEncoded

typealias FormEncoded = FormUrlEncoded

typealias FieldParam = retrofit2.http.Field

typealias QueryMapParam = QueryMap

typealias QueryParams = QueryMap

typealias MapBody = QueryMap

typealias RequestHeaders = Headers

typealias Call2<T> = retrofit2.Call<T>

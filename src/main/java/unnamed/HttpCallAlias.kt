package unnamed

// Retrofit's call and callback under the names the API interfaces and adapters use (HttpCall.java is a
// copy of retrofit2.Call and stays out of the build).

typealias HttpCall<T> = retrofit2.Call<T>

typealias HttpCallback<T> = retrofit2.Callback<T>

typealias Callback2<T> = retrofit2.Callback<T>

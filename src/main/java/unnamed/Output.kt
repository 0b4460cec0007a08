/*
 * Holds a result or an error; failure defaults err to a new Object.
 */
package unnamed

data class Output<T>(val res: T? = null, val err: Any? = null){
    companion object{
        fun <T>success(res: T) = Output(res = res)
        fun <T> failure(err: Any? = Object()) = Output<T>(err = err)
    }
}

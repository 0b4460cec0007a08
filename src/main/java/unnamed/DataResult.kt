/*
 * Bundles an optional code, message and error with a payload from one operation. message is a
 * read-only alias of msg.
 */
package unnamed

import android.text.TextUtils

class DataResult<DATA>(code:Int? = null,msg:String? = null,throwable: Throwable? = null,data:DATA) {

    /*错误码*/
    val code:Int?

    /*消息*/
    var msg:String? = null

    /** msg under the name most callers read. */
    val message: String?
        get() = msg

    /*异常*/
    val throwable : Throwable?

    /*数据*/
    val data:DATA

    init {
        this.code = code
        this.msg = msg
        this.throwable = throwable
        this.data = data
        // A null or empty msg falls back to the throwable's full stack trace, or to an empty
        // string when there is no throwable, so msg is non-null after init.
        if(TextUtils.isEmpty(this.msg)){
            this.msg = if(throwable != null){
                extractMessage(throwable)
            }else{
                ""
            }
        }
    }

    fun extractMessage(e : Throwable):String{
        return android.util.Log.getStackTraceString(e)
    }
}

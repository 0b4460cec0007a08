package unnamed;

/**
 * The outcome that a HandlerTask posts to its callback: the data of a success, or the code and
 * message of a failure.
 */
public class ApiResponse2 {

    public Object data;

    public int code;

    public String message;

    public ApiResponse2(Object data) {
        this.data = data;
    }

    public ApiResponse2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMsg() {
        return message;
    }

    public String getErrMsg() {
        return message;
    }
}

package unnamed;

/** The app's log (Logger4) under the name some callers use, with the one-argument error form. */
public class LogUtil extends Logger4 {

    private LogUtil() {
    }

    public static void e(String msg) {
        e("app", msg);
    }
}

package unnamed;

public interface Clock2 {

    /**
     * Wall-clock time, which can jump when the system clock changes. It does not suit interval
     * measurement.
     */
    public static final Clock2 SYSTEM = new Clock2() {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    };

    long currentTimeMillis();

    /** The current wall-clock time of {@link #SYSTEM}, in milliseconds (the page speed records' times). */
    static long now() {
        return SYSTEM.currentTimeMillis();
    }

    /** An API url without its query and fragment, so one API counts once whatever its parameters. */
    static String normalize(String url) {
        if (url == null) return "";
        int end = url.length();
        int q = url.indexOf('?');
        if (q >= 0) end = q;
        int f = url.indexOf('#');
        if (f >= 0 && f < end) end = f;
        return url.substring(0, end);
    }

    /** Logs a page speed step. */
    static void log(String message) {
        android.util.Log.d("PageSpeed", message);
    }
}

package unnamed;

import com.brimeto.android.R;

/** The base module's resources under the name that NetErrorMessageMapper uses: each field is the R entry of the same name. */
public final class BaseR {

    private BaseR() {
    }

    public static final class string {
        public static final int connect_fail = R.string.connect_fail;
        public static final int network_not_available = R.string.network_not_available;
        public static final int data_error = R.string.data_error;
        public static final int connect_time_out = R.string.connect_time_out;
    }
}

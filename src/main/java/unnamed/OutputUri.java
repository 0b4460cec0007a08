package unnamed;

import android.net.Uri;

@ValueClass
public abstract class OutputUri {

    /** Creates an OutputUri object. */
    public static OutputUri create(Uri uri) {
        Checks2.checkNotNull(uri, "OutputUri cannot be null.");
        return new OutputUriImpl(uri);
    }

    /** Gets the output {@code Uri}. */
    public abstract Uri getUri();
}

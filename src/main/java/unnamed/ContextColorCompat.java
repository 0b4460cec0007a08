package unnamed;

import androidx.core.content.ContextCompat;

/** ContextCompat (colours, drawables, permissions of a context) under the name that the pages use. */
public final class ContextColorCompat extends ContextCompat {

    private ContextColorCompat() {
    }
}

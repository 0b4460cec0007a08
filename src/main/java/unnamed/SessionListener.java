/*
 * Subclasses override only the notifications they need: start, and additions or removals reported
 * either as Item2 lists or as string ID lists. Any notification that is not overridden does
 * nothing.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.List;

/**
 * Callbacks with empty default implementations.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class SessionListener {

    @Keep2
    public void onStart() {
    }

    @Keep2
    public void onSessionsAdded(List<Item2> sessions) {
    }

    @Keep2
    public void onIdsAdded(List<String> sessions) {
    }

    @Keep2
    public void onSessionsRemoved(List<Item2> sessions) {
    }

    @Keep2
    public void onIdsRemoved(List<String> sessions) {
    }
}

package unnamed;

import androidx.annotation.NonNull;

/**
 * Receivers get a non-null event, as the annotation on onEvent states.
 */
public interface EventListener2 {
    /**
     * 事件回调
     */
    void onEvent(@NonNull Event2 event);
}

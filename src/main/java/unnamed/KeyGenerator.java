package unnamed;

/** Makes the key under which an exposed item is counted once: from its model and position. */
public interface KeyGenerator {
    String getExposureKey(Object model, int position);
}

package unnamed;

/**
 * generate hash code for object to use as key
 */
public class HashKeyGenerator implements KeyGenerator {
    @Override
    public String getExposureKey(Object model, int position) {
        // A null model is keyed by position alone. Otherwise the hash and position are
        // joined with a separator, so hash 42 at position 3 gives "42_3".
        if (model == null) {
            return String.valueOf(position);
        } else {
            return model.hashCode() + "_" + String.valueOf(position);
        }
    }
}

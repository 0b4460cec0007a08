package unnamed;

/**
 * generate hash code for object to use as key
 */
public class HashKeyGenerator implements KeyGenerator {
    @Override
    public String getExposureKey(Object model, int position) {
        // A null model is keyed by position alone. Otherwise the hash and position are
        // concatenated, so hash 42 at position 3 gives "423".
        if (model == null) {
            return String.valueOf(position);
        } else {
            return model.hashCode() + String.valueOf(position);
        }
    }
}

package unnamed;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

/**
 * Holds two byte arrays.
 *
 */
@AutoValue
public abstract class ByteArrayPair {

    /**
     * @return the primary byte array.
     */
    @Nullable
    public abstract byte[] getPrimaryBytes();

    /**
     * @return the secondary byte array.
     */
    @Nullable
    public abstract byte[] getSecondaryBytes();

    /**
     * Neither array needs to be set, because both properties are nullable.
     */
    @NonNull
    public static Builder builder() {
        return new AutoValue_ByteArrayPair.Builder();
    }

    /**
     * Builder of a {@link ByteArrayPair}.
     */
    @AutoValue.Builder
    public static abstract class Builder {

        @NonNull public abstract Builder setPrimaryBytes(@Nullable byte[] bytes);
        @NonNull public abstract Builder setSecondaryBytes(@Nullable byte[] bytes);
        /**
         * A field that was never set reads back as null from the built pair.
         */
        @NonNull public abstract ByteArrayPair build();

    }

}

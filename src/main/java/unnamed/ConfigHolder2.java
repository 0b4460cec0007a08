/*
 * Value type holding one nullable PrivacyConfig. Instances come from newBuilder(), which returns a
 * ConfigHolder2Impl.Builder, followed by setConfig and build.
 */
package unnamed;

import androidx.annotation.NonNull;

@ValueClass
public abstract class ConfigHolder2 {

    @NonNull
    public static ConfigHolder2.Builder newBuilder() {
            return new ConfigHolder2Impl.Builder();
    }


    @Nullable2
    public abstract PrivacyConfig getConfig();

    @ValueClass.Builder
public abstract static class Builder {

        @NonNull
        public abstract ConfigHolder2.Builder setConfig(@Nullable2 PrivacyConfig config);

        @NonNull
        public abstract ConfigHolder2 build();
    }

}

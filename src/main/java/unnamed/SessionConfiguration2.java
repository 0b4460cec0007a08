/*
 * Pairs a list of camera2 OutputConfiguration objects with SessionParams;
 * SessionConfigurationBuilder assembles one step by step. The builder collects outputs in its own
 * ArrayList and starts with SessionParams from an empty SessionParams.Builder. build passes the
 * list through ListUtil.copyOf before constructing the configuration.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SessionConfiguration2 {

    public final List<OutputConfiguration> outputConfigurations;

    public final SessionParams sessionParams;

    /**
     * Stores both arguments as given, without null checks.
     */
    public SessionConfiguration2(List<OutputConfiguration> outputConfigurations, SessionParams sessionParams) {
        this.outputConfigurations = outputConfigurations;
        this.sessionParams = sessionParams;
    }

    public List<OutputConfiguration> getOutputConfigurations() {
        return outputConfigurations;
    }

    public SessionParams getSessionParams() {
        return sessionParams;
    }

    public static final class SessionConfigurationBuilder {

        public final ArrayList<OutputConfiguration> outputConfigurations =
                new ArrayList<>();

        /**
         * Used when setSessionParams is never called.
         */
        public SessionParams sessionParams = new SessionParams.Builder().build();

        public SessionConfigurationBuilder addOutputConfiguration(
                OutputConfiguration outputConfiguration) {
            outputConfigurations.add(outputConfiguration);
            return this;
        }

        public SessionConfigurationBuilder addOutputConfigurations(
                Collection<OutputConfiguration> outputConfiguration) {
            // Appends in the collection's iteration order, keeping duplicates and any entries
            // added earlier.
            outputConfigurations.addAll(outputConfiguration);
            return this;
        }

        public SessionConfiguration2 build() {
            return new SessionConfiguration2(ListUtil.copyOf(outputConfigurations),
                    sessionParams);
        }

        public SessionConfigurationBuilder setSessionParams(
                SessionParams sessionParams) {
            // Replaces the current params; a null argument is stored as is.
            this.sessionParams = sessionParams;
            return this;
        }
    }
}

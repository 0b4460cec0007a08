/*
 * Collects the settings for a camera2 capture through chained setters that each return the
 * builder: a template type (default 0x01), flags (default 0), CaptureRequest key/value parameters
 * and listeners. build wraps the current values in ImmutableCaptureConfig, whose b, c, d and e
 * accessors return the flags, parameters, template type and listeners. The map and list are passed
 * by reference and not copied. Later changes made through the builder or its getters therefore
 * also appear in every config already built from it.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaptureConfigBuilder {
    public int templateType = 0x01;

    public int flags = 0x00;

    /**
     * HashMap keyed by request key, so each key holds at most one value.
     */
    public Map<CaptureRequest.Key<?>, Object> parameters = new HashMap<>();

    public List<CaptureListener> listeners = new ArrayList<>();

    /**
     * Listeners keep their insertion order, and adding the same listener twice stores it twice.
     */
    public CaptureConfigBuilder addListener(CaptureListener captureListener) {
        listeners.add(captureListener);
        return this;
    }

    /**
     * The raw Key type lets a value of any type be stored under any key. Setting an existing key
     * replaces its earlier value.
     */
    public CaptureConfigBuilder setParameter(CaptureRequest.Key key, Object value) {
        parameters.put(key, value);
        return this;
    }

    public CaptureConfig build() {
        return new ImmutableCaptureConfig(
                templateType,
                flags,
                parameters,
                listeners);
    }

    public List<CaptureListener> getListeners() {
        return listeners;
    }

    public Map<CaptureRequest.Key<?>, Object> getParameters() {
        return parameters;
    }

    public int getTemplateType() {
        return templateType;
    }

    public CaptureConfigBuilder setTemplateType(int templateType) {
        this.templateType = templateType;
        return this;
    }

    public CaptureConfigBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /**
     * The fields are final, so they can't be reassigned, but the contents of the map and list can
     * still change.
     */
    public static class ImmutableCaptureConfig implements CaptureConfig {
        public final int templateType;
        public final int flags;
        public final Map<CaptureRequest.Key<?>, Object> parameters;
        public final List<CaptureListener> listeners;

        public ImmutableCaptureConfig(int templateType, int flags,
                                      Map<CaptureRequest.Key<?>, Object> parameters,
                                      List<CaptureListener> listeners) {
            this.templateType = templateType;
            this.flags = flags;
            this.parameters = parameters;
            this.listeners = listeners;
        }

        @Override
        public int b() {
            return flags;
        }

        @Override
        public Map<CaptureRequest.Key<?>, Object> c() {
            return parameters;
        }

        @Override
        public int d() {
            return templateType;
        }

        @Override
        public List<CaptureListener> e() {
            return listeners;
        }
    }
}

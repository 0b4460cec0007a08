/*
 * Fluent request configuration with metadata, a URL and a Boolean default, each marked Expose2;
 * defaultValue is exposed under the name "default". Setters return this so calls can be chained.
 */
package unnamed;

public final class RequestConfig extends GenericRequest {
    @Expose2
    private Metadata metadata;

    @Expose2
    private String url;

    @Expose2(value = "default")
    private Boolean defaultValue;

    @Override
    public RequestConfig clone() {
        // The cast holds because the parent clone returns this same runtime class.
        return (RequestConfig) super.clone();
    }

    public Boolean getDefaultValue() {
        return defaultValue;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public RequestConfig set(String key, Object value) {
        // Narrows the parent's return type so chained calls keep the RequestConfig setters.
        return (RequestConfig) super.set(key, value);
    }

    public RequestConfig setDefaultValue(Boolean defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public RequestConfig setMetadata(Metadata metadata) {
        this.metadata = metadata;
        return this;
    }

    public RequestConfig setUrl(String url) {
        this.url = url;
        return this;
    }
}

/*
 * Abstract model base that holds a creation time, written by Gson as "created_at"; the no-argument
 * constructor uses the current epoch milliseconds, and subclasses decide validity.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public abstract class TimestampedModel {

    @SerializedName("created_at")
    protected final long createdAt;

    public TimestampedModel() {
        this(System.currentTimeMillis());
    }

    public TimestampedModel(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 当前的表述形式是否有效
     */
    public abstract boolean isValid();
}

package unnamed;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function2;

/**
 * One row of a multi-type list: its view type, its value, and how two values of the row compare
 * for the list's diff (by default with equals).
 */
public class DataItem<T> {

    private final int typeCode;

    @Nullable
    private final T data;

    @Nullable
    private final Function2<? super T, ? super T, Boolean> sameContent;

    public DataItem(int typeCode, @Nullable T data) {
        this(typeCode, data, null);
    }

    public DataItem(int typeCode, @Nullable T data, @Nullable Function2<? super T, ? super T, Boolean> sameContent) {
        this.typeCode = typeCode;
        this.data = data;
        this.sameContent = sameContent;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public int getType() {
        return typeCode;
    }

    public int getViewType() {
        return typeCode;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public T getDataValue() {
        return data;
    }

    /** Compares two values of this row with the given function, else with equals. */
    @SuppressWarnings("unchecked")
    public boolean areDataEqual(@Nullable Object oldValue, @Nullable Object newValue) {
        if (sameContent != null) {
            return sameContent.invoke((T) oldValue, (T) newValue);
        }
        return oldValue == null ? newValue == null : oldValue.equals(newValue);
    }
}

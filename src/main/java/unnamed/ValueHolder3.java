/*
 * Declares get and set for a value of type T, size queries and a change listener.
 */
package unnamed;

public interface ValueHolder3<T> {
    interface OnValueChangedListener<T> {
        void onValueChanged(T value);
    }
    T get();

    void set(T v);


    int size();

    boolean isEmpty();

}

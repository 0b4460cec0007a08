/*
 * Exposes an amount's units, its currency as text or bytes, and a count.
 */
package unnamed;

import com.google.protobuf.ByteString;

public interface AmountMessageOrBuilder extends
    MessageOrBuilder {
    long getUnits();

    String getCurrency();

    ByteString getCurrencyBytes();

    int getCount();
}

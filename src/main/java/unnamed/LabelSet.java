/*
 * A label set whose only concrete form is Impl, since create always delegates to Impl.of. Impl
 * keeps just the number of label keys and drops the name, description and unit it is given.
 * withLabelValues checks incoming values against that count. Both it and toBuilder return one
 * shared EmptyBuilder whose setValue ignores its argument. reset does nothing.
 */
package unnamed;


import io.opencensus.metrics.LabelValue;
import java.util.List;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public abstract class LabelSet {
    public static LabelSet create(
            String name,
            String description,
            String unit,
            List<StringPair> labels) {
        // Every LabelSet obtained from create is an Impl.
        return Impl.of(name, description, unit, labels);
    }

    public abstract void reset();

    public abstract Builder toBuilder();

    public abstract Builder withLabelValues(List<LabelValue> labels);

    public abstract void validateLabelValues(List<LabelValue> labels);

    public static final class Impl extends LabelSet {
        public final int labelCount;

        public Impl(
                String name,
                String description,
                String unit,
                List<StringPair> labelKeys) {
            // Only the size of labelKeys is kept; the keys themselves, name, description and unit
            // are not stored. A null labelKeys fails here on size().
            this.labelCount = labelKeys.size();
        }

        public static Impl of(
                String name,
                String description,
                String unit,
                List<StringPair> labelKeys) {
            return new Impl(
                    name, description, unit, labelKeys);
        }

        @Override
        public void reset() {
        }

        @Override
        public void validateLabelValues(List<LabelValue> labels) {
            // Only a null list is rejected here. Unlike withLabelValues, neither the elements nor
            // the size are checked.
            Preconditions6.checkNotNull(labels, "labelValues");
        }

        @Override
        public EmptyBuilder toBuilder() {
            return EmptyBuilder.getInstance();
        }

        @Override
        public EmptyBuilder withLabelValues(List<LabelValue> labelValues) {
            // The list is checked for null first, and the same list is then checked for null
            // elements, so a null list fails before any element is examined.
            Preconditions6.checkElementsNotNull(
                    Preconditions6.checkNotNull(labelValues, "labelValues"), "labelValue");
            // The number of values must equal the number of keys given at creation. For example,
            // an Impl built from two label keys rejects a list of three values and accepts a list
            // of two.
            Preconditions6.checkArgument(
                    labelCount == labelValues.size(),
                    "Label Keys and Label Values don't have same size.");
            return EmptyBuilder.getInstance();
        }

        public static final class EmptyBuilder extends Builder {
            /**
             * A single shared instance is enough because EmptyBuilder holds no state and setValue
             * discards its value.
             */
            public static final EmptyBuilder INSTANCE = new EmptyBuilder();

            public static EmptyBuilder getInstance() {
                return INSTANCE;
            }

            @Override
            public void setValue(long value) {
            }
        }
    }

    public abstract static class Builder {
        public abstract void setValue(long value);
    }
}

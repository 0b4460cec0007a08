package unnamed;

public final class ObjectUtils2 {

    /**
     * Determines whether two possibly-null objects are equal.
     */
    public static boolean equal(Object a, Object b) {
        return Equality.equal(a, b);
    }

    /**
     * Returns a helper that renders the simple class name of the object
     * followed by the added name/value pairs in braces, for example
     * {@code TimeZone{name=value, other=value}}.
     *
     * @param self the object to render
     * @return a helper for building the string form of the object
     */
    public static ToStringHelper toStringHelper(final Object self) {
        // self must be non-null, since getClass() throws NullPointerException otherwise. Only the
        // simple name is used, so a nested class renders without its outer class.
        return new ToStringHelper(self.getClass().getSimpleName());
    }

    /**
     * Helper class for {@link #toStringHelper(Object)}.
     */
    public static final class ToStringHelper {
        /** Whether you are to omit fields with null values from the resulting String. */
        public boolean omitNullValues;

        /** Simple class name of the object */
        public final String className;

        /**
         * The dummy head keeps tail non-null, so appending never needs an empty-list case; real
         * pairs start at head.next.
         */
        public ValueHolder head, tail;  // head is a dummy node

        public ToStringHelper(String className) {
            this.className = className;
            tail = head = new ValueHolder();
        }

        /**
         * Adds a name/value pair to the formatted output.
         * @param name name of the field
         * @param value value of the field
         */
        public ToStringHelper add(final String name, final Object value) {
            return addValue(name, value);
        }

        /**
         * Appends an empty holder at the tail, so pairs print in the order added.
         */
        public final ValueHolder addHolder() {
            final ValueHolder valueHolder = new ValueHolder();
            tail.next = valueHolder;
            tail = valueHolder;
            return valueHolder;
        }

        /**
         * value may be null; it prints as "null" unless omitNullValues is set.
         */
        public final ToStringHelper addValue(final String name, final Object value) {
            final ValueHolder valueHolder = addHolder();
            valueHolder.value = value;
            valueHolder.name = Checks.requireNonNull(name);
            return this;
        }

        /**
         * Configures the {@linkplain ToStringHelper} so {@linkplain #toString()} will ignore properties with
         * null value. The order of calling this method, relative to the {@code add()}/{@code addValue()}
         * methods, is not significant.
         */
        public ToStringHelper omitNullValues() {
            omitNullValues = true;
            return this;
        }

        /**
         * Returns a string in the format specified by {@link #toStringHelper(Object)}.
         *
         * <p>After calling this method, you can keep adding more properties to later call toString() again and
         * get a more complete representation of the same object; but properties cannot be removed, so this only
         * allows limited reuse of the helper instance. The helper allows duplication of properties (multiple
         * name/value pairs with the same name can be added).
         */
        @Override
        public String toString() {
            // create a copy to keep it consistent in case value changes
            final boolean omitNullValuesSnapshot = omitNullValues;
            StringBuilder builder = new StringBuilder(32);
            builder.append(className).append('{');
            // The separator starts empty so the first pair gets no leading comma: pairs a=1 and
            // b=null print Foo{a=1, b=null}, or Foo{a=1} with nulls omitted.
            String separator = "";
            for (ValueHolder valueHolder = head.next; valueHolder != null; valueHolder = valueHolder.next) {
                final Object value = valueHolder.value;
                if (!omitNullValuesSnapshot || value != null) {
                    builder.append(separator);
                    final String name = valueHolder.name;
                    // A holder made through addHolder() alone keeps a null name and prints only
                    // its value.
                    if (name != null) {
                        builder.append(name).append('=');
                    }
                    builder.append(value);
                    separator = ", ";
                }
            }
            return builder.append('}').toString();
        }

        public static final class ValueHolder {
            public String name;
            public Object value;
            public ValueHolder next;
        }
    }
}

/*
 * Groups stateless converters that read an entire ResponseBody as a string, then either return
 * that string or turn it into a boxed primitive. Each class offers one shared INSTANCE because it
 * holds no state. Parse failures from the valueOf methods surface as NumberFormatException rather
 * than IOException; only the character converter throws IOException itself.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ResponseBodyConverters {

    public static final class BooleanConverter implements Converter<ResponseBody, Boolean> {
        public static final BooleanConverter INSTANCE = new BooleanConverter();

        @Override
        public Boolean convert(ResponseBody value) throws IOException {
            // Boolean.valueOf gives true only for true in any letter case; other text, such as 1
            // or yes, gives false.
            return Boolean.valueOf(value.string());
        }
    }

    public static final class ByteConverter implements Converter<ResponseBody, Byte> {
        public static final ByteConverter INSTANCE = new ByteConverter();

        @Override
        public Byte convert(ResponseBody value) throws IOException {
            // The value must fit -128 to 127; a body of 200 throws NumberFormatException.
            return Byte.valueOf(value.string());
        }
    }

    public static final class CharacterConverter implements Converter<ResponseBody, Character> {
        public static final CharacterConverter INSTANCE = new CharacterConverter();

        @Override
        public Character convert(ResponseBody value) throws IOException {
            String body = value.string();
            // Length counts UTF-16 units, so a character outside the basic plane, stored as two
            // units, is rejected too.
            if (body.length() != 1) {
                throw new IOException("Expected body of length 1 for Character conversion but was "
                        + body.length());
            }
            return body.charAt(0);
        }
    }

    public static final class DoubleConverter implements Converter<ResponseBody, Double> {
        public static final DoubleConverter INSTANCE = new DoubleConverter();

        @Override
        public Double convert(ResponseBody value) throws IOException {
            // Double.valueOf ignores surrounding whitespace, so a body of 42 followed by a newline
            // gives 42.0, while the integer converters reject that same body.
            return Double.valueOf(value.string());
        }
    }

    public static final class FloatConverter implements Converter<ResponseBody, Float> {
        public static final FloatConverter INSTANCE = new FloatConverter();

        @Override
        public Float convert(ResponseBody value) throws IOException {
            return Float.valueOf(value.string());
        }
    }

    public static final class IntegerConverter implements Converter<ResponseBody, Integer> {
        public static final IntegerConverter INSTANCE = new IntegerConverter();

        @Override
        public Integer convert(ResponseBody value) throws IOException {
            // No trimming here: a trailing newline or space makes this throw
            // NumberFormatException, and the same holds for Long and Short.
            return Integer.valueOf(value.string());
        }
    }

    public static final class LongConverter implements Converter<ResponseBody, Long> {
        public static final LongConverter INSTANCE = new LongConverter();

        @Override
        public Long convert(ResponseBody value) throws IOException {
            return Long.valueOf(value.string());
        }
    }

    public static final class ShortConverter implements Converter<ResponseBody, Short> {
        public static final ShortConverter INSTANCE = new ShortConverter();

        @Override
        public Short convert(ResponseBody value) throws IOException {
            return Short.valueOf(value.string());
        }
    }

    public static final class StringConverter implements Converter<ResponseBody, String> {
        public static final StringConverter INSTANCE = new StringConverter();

        @Override
        public String convert(ResponseBody value) throws IOException {
            return value.string();
        }
    }
}

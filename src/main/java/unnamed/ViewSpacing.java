/*
 * Immutable width and height pair built through a mutable Builder; build copies the builder's two
 * ints at that moment.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ViewSpacing {
    public final
    @SpacingValue
    int width;
    public final
    @SpacingValue
    int height;

    public ViewSpacing(Builder builder) {
        // The values are copied, so later Builder setter calls do not change an already built
        // ViewSpacing. A side that was never set stays 0.
        width = Builder.getWidth(builder);
        height = Builder.getHeight(builder);
    }

    public
    @SpacingValue
    int getHeight() {
        return height;
    }

    public
    @SpacingValue
    int getWidth() {
        return width;
    }

    public static class Builder {
        public
        @SpacingValue
        int width;
        public
        @SpacingValue
        int height;

        @
                NonNull
        public ViewSpacing build() {
            return new ViewSpacing(this);
        }

        @
                NonNull
        @Chainable
        public Builder setWidth(@SpacingValue int width) {
            // Setters return the same builder, so calls can be chained before build.
            this.width = width;
            return this;
        }


        @
                NonNull
        @Chainable
        public Builder setHeight(@SpacingValue int height) {
            this.height = height;
            return this;
        }

        /**
         * These static accessors read the builder's public fields directly.
         */
        public static
        @SpacingValue
        int getWidth(Builder builder) {
            return builder.width;
        }

        public static
        @SpacingValue
        int getHeight(Builder builder) {
            return builder.height;
        }
    }
}

/*
 * Gives the base module's styleable attribute data a home of its own. The nested styleable class
 * mirrors R.styleable, so code written against BaseResources.styleable reads the same arrays and
 * indexes as the app's R.
 */
package com.brimeto.base;

import com.brimeto.android.R;

/**
 * The base module's resources under the names that its callers use: each field is the R entry of the same name.
 */
public final class BaseResources {

    /**
     * The class has only static members and is never instantiated.
     */
    private BaseResources() {
    }

    /**
     * Named like R's nested class, so a reference reads BaseResources.styleable.X the same way as
     * R.styleable.X.
     */
    public static final class styleable {
        /**
         * Each int[] is an attribute set to pass to obtainStyledAttributes. Each int after it is
         * the index of one attribute in the TypedArray that call returns.
         */
        public static final int[] RoundCornerImageView = R.styleable.RoundCornerImageView;
        public static final int RoundCornerImageView_is_cover_src = R.styleable.RoundCornerImageView_is_cover_src;
        public static final int RoundCornerImageView_is_circle = R.styleable.RoundCornerImageView_is_circle;
        public static final int RoundCornerImageView_border_width = R.styleable.RoundCornerImageView_border_width;
        public static final int RoundCornerImageView_border_color = R.styleable.RoundCornerImageView_border_color;
        public static final int RoundCornerImageView_inner_border_width = R.styleable.RoundCornerImageView_inner_border_width;
        public static final int RoundCornerImageView_inner_border_color = R.styleable.RoundCornerImageView_inner_border_color;
        public static final int RoundCornerImageView_corner_radius = R.styleable.RoundCornerImageView_corner_radius;
        public static final int RoundCornerImageView_corner_top_left_radius = R.styleable.RoundCornerImageView_corner_top_left_radius;
        public static final int RoundCornerImageView_corner_top_right_radius = R.styleable.RoundCornerImageView_corner_top_right_radius;
        public static final int RoundCornerImageView_corner_bottom_left_radius = R.styleable.RoundCornerImageView_corner_bottom_left_radius;
        public static final int RoundCornerImageView_corner_bottom_right_radius = R.styleable.RoundCornerImageView_corner_bottom_right_radius;
        public static final int RoundCornerImageView_mask_color = R.styleable.RoundCornerImageView_mask_color;
        public static final int RoundCornerImageView_background_color = R.styleable.RoundCornerImageView_background_color;
        /**
         * A second attribute set; the indexes below it refer to this array, not to
         * RoundCornerImageView.
         */
        public static final int[] stl_TopRoundImageView = R.styleable.stl_TopRoundImageView;
        public static final int stl_TopRoundImageView_stl_corner = R.styleable.stl_TopRoundImageView_stl_corner;
        public static final int stl_TopRoundImageView_stl_top_left_corner = R.styleable.stl_TopRoundImageView_stl_top_left_corner;
        public static final int stl_TopRoundImageView_stl_top_right_corner = R.styleable.stl_TopRoundImageView_stl_top_right_corner;
        public static final int stl_TopRoundImageView_stl_bottom_left_corner = R.styleable.stl_TopRoundImageView_stl_bottom_left_corner;
        public static final int stl_TopRoundImageView_stl_bottom_right_corner = R.styleable.stl_TopRoundImageView_stl_bottom_right_corner;
    }
}

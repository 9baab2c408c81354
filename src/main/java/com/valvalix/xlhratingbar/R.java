package com.valvalix.xlhratingbar;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static final int icon_star_full = 0x7f08009d;

        public static final int icon_star_half = 0x7f08009e;

        public static final int icon_star_none = 0x7f08009f;

        private drawable() {
        }
    }

    public static final class id {

        public static final int iv_star = 0x7f09016f;

        public static final int tv_state = 0x7f090316;

        private id() {
        }
    }

    public static final class layout {

        public static final int rating = 0x7f0c00a0;

        private layout() {
        }
    }

    public static final class string {

        public static final int app_name = 0x7f120036;

        private string() {
        }
    }

    public static final class attr {

        public static final int numStars = 0x7f040291;

        public static final int rating = 0x7f0402e0;

        public static final int ratingViewClass = 0x7f0402e4;

        private attr() {
        }
    }

    public static final class styleable {

        public static final int XlHRatingBar_numStars = 0;

        public static final int XlHRatingBar_rating = 1;

        public static final int XlHRatingBar_ratingViewClass = 2;

        public static final int[] XlHRatingBar = {
                0x7f040291
                , 0x7f0402e0
                , 0x7f0402e4
        };

        private styleable() {
        }
    }
}

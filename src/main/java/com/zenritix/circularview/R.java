package com.zenritix.circularview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int animateMarkersOnStillHighlight = 2130968623;
        public static final int centerBackgroundColor = 2130968672;
        public static final int centerDrawable = 2130968673;
        public static final int drawHighlightedMarkerOnTop = 2130968730;
        public static final int editMode_markerCount = 2130968735;
        public static final int editMode_markerRadius = 2130968736;
        public static final int fitToCircle = 2130968761;
        public static final int highlightedDegree = 2130968781;
        public static final int markerStartingPoint = 2130968880;
        public static final int text = 2130968990;
        public static final int textColor = 2130969000;
        public static final int textSize = 2130969004;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher = 2131230877;
    }

    public static final class id {
        private id() {}

        public static final int bottom = 2131296296;
        public static final int left = 2131296406;
        public static final int right = 2131296457;
        public static final int top = 2131296530;
    }

    public static final class integer {
        private integer() {}

        public static final int cv_default_marker_radius = 2131361799;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131689501;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CircularView = {
            2130968623, 2130968672, 2130968673, 2130968730, 2130968735, 2130968736, 2130968761, 2130968781,
            2130968880, 2130968990, 2130969000, 2130969004
        };

        public static final int CircularView_animateMarkersOnStillHighlight = 0;
        public static final int CircularView_centerBackgroundColor = 1;
        public static final int CircularView_centerDrawable = 2;
        public static final int CircularView_drawHighlightedMarkerOnTop = 3;
        public static final int CircularView_editMode_markerCount = 4;
        public static final int CircularView_editMode_markerRadius = 5;
        public static final int CircularView_fitToCircle = 6;
        public static final int CircularView_highlightedDegree = 7;
        public static final int CircularView_markerStartingPoint = 8;
        public static final int CircularView_text = 9;
        public static final int CircularView_textColor = 10;
        public static final int CircularView_textSize = 11;
    }
}

package com.blankj.swipepanel;

public final class R {

    public static final class attr {
        public static final int bottomDrawable = 0x7f040193;
        public static final int bottomEdgeSize = 0x7f040194;
        public static final int bottomSwipeColor = 0x7f04019a;
        public static final int isBottomCenter = 0x7f040349;
        public static final int isBottomEnabled = 0x7f04034a;
        public static final int isLeftCenter = 0x7f04034b;
        public static final int isLeftEnabled = 0x7f04034c;
        public static final int isRightCenter = 0x7f04034f;
        public static final int isRightEnabled = 0x7f040350;
        public static final int isTopCenter = 0x7f040351;
        public static final int isTopEnabled = 0x7f040352;
        public static final int leftDrawable = 0x7f040431;
        public static final int leftEdgeSize = 0x7f040432;
        public static final int leftSwipeColor = 0x7f040438;
        public static final int rightDrawable = 0x7f04057d;
        public static final int rightEdgeSize = 0x7f04057e;
        public static final int rightSwipeColor = 0x7f040583;
        public static final int topDrawable = 0x7f0406e4;
        public static final int topEdgeSize = 0x7f0406e5;
        public static final int topSwipeColor = 0x7f0406e8;
    }
    public static final class styleable {
        public static final int[] SwipePanel = {
            0x7f040193, 0x7f040194, 0x7f04019a, 0x7f040349,
            0x7f04034a, 0x7f04034b, 0x7f04034c, 0x7f04034f,
            0x7f040350, 0x7f040351, 0x7f040352, 0x7f040431,
            0x7f040432, 0x7f040438, 0x7f04057d, 0x7f04057e,
            0x7f040583, 0x7f0406e4, 0x7f0406e5, 0x7f0406e8
        };
        public static final int SwipePanel_bottomDrawable = 0;
        public static final int SwipePanel_bottomEdgeSize = 1;
        public static final int SwipePanel_bottomSwipeColor = 2;
        public static final int SwipePanel_isBottomCenter = 3;
        public static final int SwipePanel_isBottomEnabled = 4;
        public static final int SwipePanel_isLeftCenter = 5;
        public static final int SwipePanel_isLeftEnabled = 6;
        public static final int SwipePanel_isRightCenter = 7;
        public static final int SwipePanel_isRightEnabled = 8;
        public static final int SwipePanel_isTopCenter = 9;
        public static final int SwipePanel_isTopEnabled = 10;
        public static final int SwipePanel_leftDrawable = 11;
        public static final int SwipePanel_leftEdgeSize = 12;
        public static final int SwipePanel_leftSwipeColor = 13;
        public static final int SwipePanel_rightDrawable = 14;
        public static final int SwipePanel_rightEdgeSize = 15;
        public static final int SwipePanel_rightSwipeColor = 16;
        public static final int SwipePanel_topDrawable = 17;
        public static final int SwipePanel_topEdgeSize = 18;
        public static final int SwipePanel_topSwipeColor = 19;
    }
}

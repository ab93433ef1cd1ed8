// Stands in for MPAndroidChart's easing names; the stand-in chart does not animate.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}

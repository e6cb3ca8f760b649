/*
 * Samples a cubic curve from (0,0) to (1,1) once in the constructor, at points spaced evenly by
 * arc length. getInterpolation then binary-searches the x samples and interpolates y linearly
 * between the two neighbours.
 */
package app.util4;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * An implementation of {@link Interpolator} that follows a cubic Bezier curve from (0, 0)
 * to (1, 1). The curve is sampled with a {@link PathMeasure} and interpolated linearly
 * between the samples.
 *
 * @see PathMeasure#getPosTan(float, float[], float[])
 */
public class PathInterpolator implements Interpolator {

    /**
     * Target distance between samples along the curve, in unit-square units.
     */
    public static final float SAMPLE_STEP = 0.03f;

    public final float[] xValues;
    public final float[] yValues;

    public PathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        final Path path = new Path();

        path.moveTo(0, 0); // Initial starting point is fixed
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1, 1); // The control points

        final PathMeasure measure = new PathMeasure(path, false);

        final float length = measure.getLength();
        // The curve is at least √2 long, the straight-line distance, so there are at least 48
        // points: √2/0.03 ≈ 47.1, truncated to 47, plus one.
        final int numPoints = (int) (length / SAMPLE_STEP) + 1;

        xValues = new float[numPoints];
        yValues = new float[numPoints];

        float[] position = new float[2];
        for (int i = 0; i < numPoints; i++) {
            // Divides the length evenly, so the first sample is at distance 0 and the last exactly
            // at the end.
            float distance = (i * length) / (numPoints - 1);

            measure.getPosTan(distance, position, null);

            xValues[i] = position[0];
            yValues[i] = position[1];
        }
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0)
            return 0;

        if (input >= 1)
            return 1;

        int startIndex = 0;
        int endIndex = xValues.length - 1;

        // Needs the x samples in ascending order; it ends with the two adjacent indices that
        // bracket the input.
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;

            if (input < xValues[midIndex])
                endIndex = midIndex;
            else
                startIndex = midIndex;
        }

        float xRange = xValues[endIndex] - xValues[startIndex];
        // A vertical step in the samples would otherwise divide by zero.
        if (xRange == 0)
            return yValues[startIndex];

        float tInRange = input - xValues[startIndex];
        float fraction = tInRange / xRange;
        float startY = yValues[startIndex];
        float endY = yValues[endIndex];

        return startY + (fraction * (endY - startY));
    }
}

/*
 * Paints a drawable as a strip along one side of a child view, just outside the child's margins,
 * with one static method per side. Each method works out a rectangle from the child's layout
 * edges, its margin params and the drawable's intrinsic size, sets it as the drawable's bounds,
 * then draws into the canvas. The plain variants cover only the child plus its margins. The
 * extended variants stretch the strip by the drawable's thickness at both ends, so strips on
 * adjacent sides meet at the corners.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class MarginDrawer {

    // Bottom
    public static void drawBelowExtended(Canvas c, Drawable drawable, View child, ViewGroup.MarginLayoutParams lp) {
        // Widened on each side by the intrinsic width, the same thickness drawLeft and drawRight
        // use: a child spanning 100..300 with 8px margins and a 4px wide drawable gives 88..312.
        int left = child.getLeft() - lp.leftMargin - drawable.getIntrinsicWidth();
        int right = child.getRight() + lp.rightMargin + drawable.getIntrinsicWidth();
        int top = child.getBottom() + lp.bottomMargin;
        // The strip's thickness is the intrinsic height alone, so the drawable must report one.
        int bottom = top + drawable.getIntrinsicHeight();

        // Bounds are in the same coordinates as getLeft() and getBottom(), the parent's, and they
        // stay set on the drawable after the call.
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

    public static void drawBelow(Canvas c, Drawable drawable, View child, ViewGroup.MarginLayoutParams lp) {
        int left = child.getLeft() - lp.leftMargin;
        int right = child.getRight() + lp.rightMargin;
        int top = child.getBottom() + lp.bottomMargin;
        int bottom = top + drawable.getIntrinsicHeight();

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

    // Left

    public static void drawLeftExtended(Canvas c, Drawable drawable, View child, ViewGroup.MarginLayoutParams lp) {
        // Stretched vertically by the intrinsic height, matching the thickness of the strips drawn
        // above and below.
        int top = child.getTop() - lp.topMargin - drawable.getIntrinsicHeight();
        int bottom = child.getBottom() + lp.bottomMargin + drawable.getIntrinsicHeight();
        int left = child.getLeft() - lp.leftMargin - drawable.getIntrinsicWidth();
        int right = left + drawable.getIntrinsicWidth();

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

    public static void drawLeft(Canvas c, Drawable drawable, View child, ViewGroup.MarginLayoutParams lp) {
        int top = child.getTop() - lp.topMargin;
        int bottom = child.getBottom() + lp.bottomMargin;
        // The strip ends exactly at the outer edge of the left margin.
        int left = child.getLeft() - lp.leftMargin - drawable.getIntrinsicWidth();
        int right = left + drawable.getIntrinsicWidth();

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }


    // Right
    public static void drawRightExtended(Canvas c, Drawable drawable, View child, ViewGroup.MarginLayoutParams lp) {
        int top = child.getTop() - lp.topMargin - drawable.getIntrinsicHeight();
        int bottom = child.getBottom() + lp.bottomMargin + drawable.getIntrinsicHeight();
        // Starts at the outer edge of the right margin and grows rightward by the intrinsic width.
        int left = child.getRight() + lp.rightMargin;
        int right = left + drawable.getIntrinsicWidth();

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

    public static void drawRight(Canvas c, Drawable drawable, View child, ViewGroup.MarginLayoutParams lp) {
        int top = child.getTop() - lp.topMargin;
        int bottom = child.getBottom() + lp.bottomMargin;
        int left = child.getRight() + lp.rightMargin;
        int right = left + drawable.getIntrinsicWidth();

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }


    // Top
    public static void drawAboveExtended(Canvas c, Drawable drawable, View child, ViewGroup.MarginLayoutParams lp) {
        int left = child.getLeft() - lp.leftMargin - drawable.getIntrinsicWidth();
        int right = child.getRight() + lp.rightMargin + drawable.getIntrinsicWidth();
        int bottom = child.getTop() - lp.topMargin;
        // Grows upward from the outer edge of the top margin: with that edge at 50 and a 4px high
        // drawable, the strip covers 46..50.
        int top = bottom - drawable.getIntrinsicHeight();

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

    public static void drawAbove(Canvas c, Drawable drawable, View child, ViewGroup.MarginLayoutParams lp) {
        int left = child.getLeft() - lp.leftMargin;
        int right = child.getRight() + lp.rightMargin;
        int bottom = child.getTop() - lp.topMargin;
        int top = bottom - drawable.getIntrinsicHeight();

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }
}

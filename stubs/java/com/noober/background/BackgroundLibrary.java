// Stand-in for the BackgroundLibrary (not served): only the members this app calls.
package com.noober.background;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import com.noober.background.drawable.DrawableCreator;

/**
 * inject() puts a factory on the activity's inflater: a view whose layout sets bl_* attributes
 * gets the background they describe.
 */
public class BackgroundLibrary {
    private static final String[] ATTRS = {"bl_corners_radius", "bl_solid_color", "bl_stroke_width",
            "bl_stroke_color", "bl_gradient_startColor", "bl_gradient_endColor", "bl_gradient_angle"};

    private BackgroundLibrary() {
    }

    /** Must run before super.onCreate, while the inflater has no factory yet. */
    public static LayoutInflater inject(Context context) {
        LayoutInflater inflater = context instanceof Activity
                ? ((Activity) context).getLayoutInflater() : LayoutInflater.from(context);
        if (inflater.getFactory2() == null) {
            LayoutInflaterCompat.setFactory2(inflater, new LayoutInflater.Factory2() {
                @Override
                public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context ctx,
                                         @NonNull AttributeSet attrs) {
                    View view = null;
                    if (context instanceof AppCompatActivity) {
                        view = ((AppCompatActivity) context).getDelegate().createView(parent, name, ctx, attrs);
                    }
                    if (view == null) {
                        view = createView(name, ctx, attrs);
                    }
                    if (view != null) {
                        applyBackground(view, ctx, attrs);
                    }
                    return view;
                }

                @Override
                public View onCreateView(@NonNull String name, @NonNull Context ctx, @NonNull AttributeSet attrs) {
                    return onCreateView(null, name, ctx, attrs);
                }
            });
        }
        return inflater;
    }

    private static View createView(String name, Context context, AttributeSet attrs) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            if (name.indexOf('.') < 0) {
                String prefix = "View".equals(name) || "ViewStub".equals(name) ? "android.view." : "android.widget.";
                return inflater.createView(name, prefix, attrs);
            }
            return inflater.createView(name, null, attrs);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void applyBackground(View view, Context context, AttributeSet attrs) {
        int[] ids = new int[ATTRS.length];
        boolean any = false;
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        DrawableCreator.Builder builder = new DrawableCreator.Builder();
        Integer startColor = null;
        Integer endColor = null;
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == 0) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{ids[i]});
            if (a.hasValue(0)) {
                any = true;
                switch (i) {
                    case 0:
                        builder.setCornersRadius(a.getDimension(0, 0));
                        break;
                    case 1:
                        builder.setSolidColor(a.getColor(0, 0));
                        break;
                    case 2:
                        builder.setStrokeWidth(a.getDimension(0, 0));
                        break;
                    case 3:
                        builder.setStrokeColor(a.getColor(0, 0));
                        break;
                    case 4:
                        startColor = a.getColor(0, 0);
                        break;
                    case 5:
                        endColor = a.getColor(0, 0);
                        break;
                    default:
                        builder.setGradientAngle(a.getInt(0, 0));
                        break;
                }
            }
            a.recycle();
        }
        if (startColor != null && endColor != null) {
            builder.setGradientColor(startColor, endColor);
        }
        if (any) {
            view.setBackground(builder.build());
        }
    }
}

// Stand-in for DrawableToolbox's DrawableBuilder (top.defaults:drawabletoolbox), which no registry here
// serves. Only the members the app calls. build() really makes the drawable: a GradientDrawable of the
// chosen shape, colours, stroke, corners and size; a StateListDrawable of those when a pressed or
// selected colour is given; wrapped in a RotateDrawable when rotate is asked for.
package top.defaults.drawabletoolbox;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableBuilder {

    private int shape = GradientDrawable.RECTANGLE;
    private boolean rounded;
    private float[] cornerRadii;
    private Integer solidColor;
    private Integer solidColorPressed;
    private Integer solidColorSelected;
    private Integer strokeColor;
    private int strokeWidth;
    private Float innerRadiusRatio;
    private Float thicknessRatio;
    private boolean useLevelForRing;
    private int width = -1;
    private int height = -1;
    private boolean rotate;
    private float fromDegrees = 0f;
    private float toDegrees = 360f;
    private float pivotX = 0.5f;
    private float pivotY = 0.5f;

    public DrawableBuilder() {
    }

    public DrawableBuilder rectangle() {
        shape = GradientDrawable.RECTANGLE;
        return this;
    }

    public DrawableBuilder oval() {
        shape = GradientDrawable.OVAL;
        return this;
    }

    public DrawableBuilder ring() {
        shape = GradientDrawable.RING;
        return this;
    }

    /** Fully rounded ends (corner radius of half the shorter side). */
    public DrawableBuilder rounded() {
        rounded = true;
        return this;
    }

    /** Corner radii in pixels, clockwise from the top left. */
    public DrawableBuilder cornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    public DrawableBuilder solidColorPressed(int color) {
        solidColorPressed = color;
        return this;
    }

    public DrawableBuilder solidColorSelected(int color) {
        solidColorSelected = color;
        return this;
    }

    public DrawableBuilder strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public DrawableBuilder strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public DrawableBuilder innerRadiusRatio(float ratio) {
        innerRadiusRatio = ratio;
        return this;
    }

    public DrawableBuilder thicknessRatio(float ratio) {
        thicknessRatio = ratio;
        return this;
    }

    public DrawableBuilder useLevelForRing(boolean use) {
        useLevelForRing = use;
        return this;
    }

    public DrawableBuilder size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public DrawableBuilder rotate() {
        rotate = true;
        return this;
    }

    public DrawableBuilder rotate(int fromDegrees, int toDegrees) {
        rotate = true;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        return this;
    }

    /** Rotation pivot, in percent of the width. */
    public DrawableBuilder pivotX(float percent) {
        pivotX = percent / 100f;
        return this;
    }

    /** Rotation pivot, in percent of the height. */
    public DrawableBuilder pivotY(float percent) {
        pivotY = percent / 100f;
        return this;
    }

    public Drawable build() {
        Drawable drawable;
        if (solidColorPressed != null || solidColorSelected != null) {
            StateListDrawable states = new StateListDrawable();
            if (solidColorPressed != null) {
                states.addState(new int[]{android.R.attr.state_pressed}, shape(solidColorPressed));
            }
            if (solidColorSelected != null) {
                states.addState(new int[]{android.R.attr.state_selected}, shape(solidColorSelected));
            }
            states.addState(new int[]{}, shape(solidColor));
            drawable = states;
        } else {
            drawable = shape(solidColor);
        }
        if (rotate) {
            RotateDrawable rotateDrawable = new RotateDrawable();
            rotateDrawable.setDrawable(drawable);
            rotateDrawable.setFromDegrees(fromDegrees);
            rotateDrawable.setToDegrees(toDegrees);
            rotateDrawable.setPivotXRelative(true);
            rotateDrawable.setPivotX(pivotX);
            rotateDrawable.setPivotYRelative(true);
            rotateDrawable.setPivotY(pivotY);
            drawable = rotateDrawable;
        }
        return drawable;
    }

    private Drawable shape(Integer fill) {
        GradientDrawable d = gradient(fill);
        if (shape == GradientDrawable.RING && !useLevelForRing) {
            // a GradientDrawable made in code sweeps its ring by its level: keep it whole
            d.setLevel(10000);
            return new DrawableWrapper(d) {
                @Override
                protected boolean onLevelChange(int level) {
                    return false;
                }
            };
        }
        return d;
    }

    private GradientDrawable gradient(Integer fill) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        if (fill != null) {
            d.setColor(fill);
        }
        if (strokeColor != null || strokeWidth > 0) {
            d.setStroke(strokeWidth, strokeColor == null ? 0 : strokeColor);
        }
        if (cornerRadii != null) {
            d.setCornerRadii(cornerRadii);
        } else if (rounded) {
            // GradientDrawable limits the radius to half the shorter side
            d.setCornerRadius(10000f);
        }
        if (shape == GradientDrawable.RING) {
            if (innerRadiusRatio != null) {
                d.setInnerRadiusRatio(innerRadiusRatio);
            }
            if (thicknessRatio != null) {
                d.setThicknessRatio(thicknessRatio);
            }
        }
        if (width >= 0 || height >= 0) {
            d.setSize(width, height);
        }
        return d;
    }
}

package com.drarovel.all_in_one.common.help;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shows or hides its content on toggle and tells its ExpandListener when it
 * has expanded or collapsed.
 */
public class ExpandableLinearLayout extends LinearLayout {

    /**
     * toggle keeps this in step with visibility. setExpanded changes only the flag, never the
     * visibility.
     */
    private boolean expanded;
    private ExpandListener expandListener;

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Shows the content when it is hidden, hides it when it is shown.
     */
    public void toggle() {
        // Decides by actual visibility, not by expanded. INVISIBLE counts as hidden and becomes
        // VISIBLE.
        if (getVisibility() == VISIBLE) {
            expanded = false;
            setVisibility(GONE);
            // The listener is optional. Callbacks fire synchronously, right after the visibility
            // change, with no animation.
            if (expandListener != null) {
                expandListener.onCollapseComplete();
            }
        } else {
            expanded = true;
            setVisibility(VISIBLE);
            if (expandListener != null) {
                expandListener.onExpandComplete();
            }
        }
    }
}

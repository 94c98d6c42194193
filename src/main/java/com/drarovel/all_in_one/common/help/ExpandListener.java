package com.drarovel.all_in_one.common.help;

/**
 * Told when an expandable view has finished expanding or collapsing.
 */
public interface ExpandListener {
    /**
     * Called after the view has been made VISIBLE.
     */
    void onExpandComplete();

    /**
     * Called after the view has been set to GONE.
     */
    void onCollapseComplete();
}

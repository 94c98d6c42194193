/*
 * Looks up the tab strip, the pager and the root layout by id and stores them in the fragment's
 * fields, and clears those fields on unbind. A missing id makes bind fail with an exception that
 * names the field.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.view.View;

import com.drarovel.all_in_one.R;

public class DeliverySettingsFragment$$ViewBinder<T extends com.drarovel.all_in_one.deliveryNewFlow.DeliverySettingsFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The tab_layout id goes to viewpagertab, and the container id goes to
        // View_page_container.
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'viewpagertab'");
        target.viewpagertab = finder.castView(view, R.id.tab_layout, "field 'viewpagertab'");
        view = finder.findRequiredView(source, R.id.container, "field 'View_page_container'");
        target.View_page_container = finder.castView(view, R.id.container, "field 'View_page_container'");
        view = finder.findRequiredView(source, R.id.main, "field 'main'");
        target.main = finder.castView(view, R.id.main, "field 'main'");
    }

    @Override
    public void unbind(T target) {
        target.viewpagertab = null;
        target.View_page_container = null;
        target.main = null;
    }
}

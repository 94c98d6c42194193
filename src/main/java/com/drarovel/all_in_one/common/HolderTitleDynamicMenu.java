/*
 * Renders one drawer section inside a PlaceHolderView. The library injects title and
 * subMenuPlaceholder from the annotated layout, then calls onResolve. onResolve writes the section
 * name and fills the inner placeholder with one HolderSubMenu per sub-menu, each built from the
 * context and that entry alone.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * One section of the configurable navigation drawer: its title, then a HolderSubMenu row for each of
 * its entries. The home's position, segment, selected address and slug come along for the entries.
 */
@Layout(R.layout.holder_title_dynamic_menu)
public class HolderTitleDynamicMenu {

    /**
     * Bound by the placer library from holder_title_dynamic_menu before onResolve runs; both are
     * null until then.
     */
    @View(R.id.title)
    TextView title;
    @View(R.id.sub_menu_placeholder)
    PlaceHolderView subMenuPlaceholder;

    Context context;
    ModelAppConfiguration.DataBean.DynamicNavigationDrawerBean drawerBean;
    String type, latitude, longitude, segmentId, slug;
    SelectedAddress selectedAddress;

    public HolderTitleDynamicMenu(Context context, ModelAppConfiguration.DataBean.DynamicNavigationDrawerBean drawerBean, String type,
                                  String latitude, String longitude, String segmentId, SelectedAddress selectedAddress, String slug) {
        this.context = context;
        this.drawerBean = drawerBean;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.segmentId = segmentId;
        this.selectedAddress = selectedAddress;
        this.slug = slug;
    }

    @Resolve
    public void onResolve() {
        // Concatenating with "" shows the text "null" instead of failing when the name is absent.
        title.setText("" + drawerBean.name);
        // Clearing first keeps a repeated resolve from adding the sub-menu rows twice.
        subMenuPlaceholder.removeAllViews();
        // A section with no sub_menus shows only its title.
        if (drawerBean.sub_menus != null) {
            for (ModelAppConfiguration.DataBean.DynamicNavigationDrawerBean.SubMenusBean subMenu : drawerBean.sub_menus) {
                subMenuPlaceholder.addView(new HolderSubMenu(context, subMenu));
            }
        }
    }
}

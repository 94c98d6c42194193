/*
 * Fills one checkout row with a package name: the placer library inflates the layout, binds
 * package_name and then calls onResolve, which copies the name given to the constructor into that
 * view.
 */
package com.drarovel.all_in_one.taxi.holders.delivery;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * Row of the delivery checkout naming one package of the booking.
 */
@Layout(R.layout.holder_package_item)
public class HolderCheckOutPackageItem {

    @View(R.id.package_name)
    TextView package_name;

    Context context;
    String packageName;

    public HolderCheckOutPackageItem(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Resolve
    private void onResolve() {
        package_name.setText("" + packageName);
    }
}

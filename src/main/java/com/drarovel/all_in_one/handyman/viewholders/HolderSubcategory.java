/*
 * Renders one subcategory row and reports its category id when the row is tapped. The constructor
 * only stores the ModelSubCategories.ArrCategory, the context and the OnRootClick callback. The
 * @Resolve method runs once the annotated views are bound; it copies the name, service count,
 * description and image into them and attaches the click listener. That listener reads Id, which
 * the same method fills just before it attaches the listener.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelSubCategories;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.holder_sub_category)
public class HolderSubcategory {

    String name;
    ModelSubCategories.ArrCategory cell_contents;
    Context context;
    /**
     * Category id as text, set in resolve before the click listener that reads it is attached, so
     * a tap always sees the current row's id.
     */
    String Id="";
    OnRootClick onRootClick;

    @View(R.id.llshdhd1)
    LinearLayout root;
    @View(R.id.newhead)
    TextView services_name;
    @View(R.id.services_no)
    TextView service_no;
    @View(R.id.des_text)
    TextView des_text;

    @View(R.id.sub_ser_icon)
    ImageView sub_ser_icon;

    public HolderSubcategory(FragmentActivity context,OnRootClick onRootClick, ModelSubCategories.ArrCategory cell_contents) {
        this.cell_contents = cell_contents;
        this.context= context;
        this.onRootClick= onRootClick;
    }

    @Resolve
    private void SetDataAccordingly() {
        name = cell_contents.getName();
        System.out.println("****>> "+name);
        services_name.setText(name);
        Id=String.valueOf(cell_contents.getCategory_id());
        // The count and the localized services word are joined with one space; a count of 4 gives
        // 4, a space, then the services string.
        service_no.setText(cell_contents.getServices_count()+" "+context.getResources().getString(R.string.services));
        // The underline flag is ORed in, so the paint flags the view already has are kept.
        service_no.setPaintFlags(service_no.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Prefixing an empty string makes a null description show as the text null instead of
        // throwing.
        des_text.setText(""+cell_contents.getDescription());
        Glide.with(sub_ser_icon.getContext()).load(cell_contents.getCategory_image()).into(sub_ser_icon);
        root.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                onRootClick.onrootItemCick(Id);
            }
        });
    }

    public interface OnRootClick{
        void onrootItemCick(String Id);
    }
}

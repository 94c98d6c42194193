/*
 * Shows one goods item with a checkbox and a choice between packed and loose, and publishes every
 * change to the selection on the default EventBus. Checking the box creates a PACKED
 * ModelSelectedPackage and posts it; unchecking posts the goods id instead. Choosing loose shows a
 * quantity field and a unit picker, whose edits update the same package object and post it again.
 * When the holder is created with an existing package, onResolve restores its state and reposts
 * it, so subscribers see the restored selection.
 */
package com.drarovel.all_in_one.taxi.holders.delivery;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.models.delivery.ModelSelectedPackage;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponsePackageList;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.holder_material)
public class HolderMaterial {
    Context context;
    @View(R.id.cb_goods_package)
    CheckBox cb_goods_package;
    /**
     * Current selection for this item, or null while nothing is selected; the packed and loose
     * handlers replace it with new objects instead of changing its type.
     */
    private ModelSelectedPackage modelSelectedPackage;
    @View(R.id.tv_material_name)
    TextView tv_material_name;
    private int categoryId;
    private ModelResponsePackageList.DataBean.CategoriesBean.GoodsBean goodsBean;
    @View(R.id.ll_quant_select)
    LinearLayout ll_quant_select;
    @View(R.id.iv_loose)
    ImageView iv_loose;
    @View(R.id.iv_packed)
    ImageView iv_packed;
    @View(R.id.ll_goods_quant)
    LinearLayout ll_goods_quant;
    @View(R.id.ll_loose)
    LinearLayout ll_loose;
    @View(R.id.ll_loose_edit)
    LinearLayout ll_loose_edit;
    @View(R.id.edt_quantity)
    EditText edt_quantity;
    @View(R.id.ll_unit_selector)
    LinearLayout ll_unit_selector;
    @View(R.id.tv_unit_name)
    TextView tv_unit_name;
    /**
     * Units offered for loose goods; index 0 is the default unit, and the picker's indexes point
     * into this list.
     */
    ArrayList<ModelResponsePackageList.DataBean.UnitBean> unitBean;

    public HolderMaterial(Context context, int categoryId, ModelResponsePackageList.DataBean.CategoriesBean.GoodsBean goodsBean,
                          ArrayList<ModelResponsePackageList.DataBean.UnitBean> unitBean, ModelSelectedPackage modelSelectedPackage) {
        this.context = context;
        this.categoryId = categoryId;
        this.goodsBean = goodsBean;
        this.unitBean = unitBean;
        this.modelSelectedPackage = modelSelectedPackage;
    }

    @Resolve
    private void onResolve() {
        // A null package means the item starts unselected; otherwise the name shown comes from the
        // saved package, not from the goods data.
        if (modelSelectedPackage == null) {
            tv_material_name.setText("" + goodsBean.getName());
            cb_goods_package.setChecked(false);
        } else {
            tv_material_name.setText("" + modelSelectedPackage.getName());
            cb_goods_package.setChecked(true);
            // The restored selection is posted again here, so subscribers learn about it when the
            // row is bound.
            EventBus.getDefault().post(modelSelectedPackage);
            ll_goods_quant.setVisibility(android.view.View.VISIBLE);
            if (modelSelectedPackage.getType().equalsIgnoreCase("PACKED")) {
                onPackedSelect();
            } else {
                onLooseSelect();
            }
        }
        // The listener is attached only after setChecked above, so restoring the saved state does
        // not create a new package or post it again.
        cb_goods_package.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A fresh pick always starts as PACKED with quantity 0, no unit name, unit
                    // index 0 and unit id -1.
                    modelSelectedPackage = new ModelSelectedPackage(goodsBean.getId(), categoryId, goodsBean.getName(), "PACKED", 0, "", 0, -1);
                    EventBus.getDefault().post(modelSelectedPackage);
                    onPackedSelect();
                    ll_goods_quant.setVisibility(android.view.View.VISIBLE);
                } else {
                    // On uncheck, only the goods id is posted; the package object itself is left
                    // as it was.
                    EventBus.getDefault().post(goodsBean.getId());
                    ll_goods_quant.setVisibility(android.view.View.GONE);
                }
            }
        });
        // This handler changes modelSelectedPackage and posts it, so it relies on a package
        // already being set while the field is being edited.
        edt_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field counts as zero. Any other text is parsed as a double, and text
                // that does not parse yet counts as zero.
                if (s.length() == 0) {
                    modelSelectedPackage.setQuantity(0);
                } else {
                    try {
                        modelSelectedPackage.setQuantity(Double.parseDouble("" + s));
                    } catch (NumberFormatException e) {
                        modelSelectedPackage.setQuantity(0);
                    }
                }
                // Posts on every change, including the changes caused by setText in the packed and
                // loose handlers.
                EventBus.getDefault().post(modelSelectedPackage);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Click(R.id.ll_loose)
    public void onLooseSelect() {
        ll_loose_edit.setVisibility(android.view.View.VISIBLE);
        if (modelSelectedPackage != null) {
            // The quantity is written back before the package may be replaced below. This fires the
            // text watcher, which updates and posts the old package.
            edt_quantity.setText(String.valueOf(modelSelectedPackage.getQuantity()));
        }
        // Both icons use the same drawable, so only the tint marks which option is selected.
        iv_loose.setImageDrawable(context.getDrawable(R.drawable.notchecked));
        iv_loose.setColorFilter(ContextCompat.getColor(context, R.color.icons_8_muted_green_1));
        iv_packed.setImageDrawable(context.getDrawable(R.drawable.notchecked));
        iv_packed.setColorFilter(ContextCompat.getColor(context, R.color.radio_unselected));
        // Switching to loose from packed resets the quantity to 0 and picks the first unit, or "" and
        // -1 when there are no units. The index argument stays 0 either way.
        if (modelSelectedPackage == null || modelSelectedPackage.getType().equalsIgnoreCase("PACKED")) {
            modelSelectedPackage = new ModelSelectedPackage(goodsBean.getId(), categoryId, goodsBean.getName(), "LOOSE", 0, (unitBean.size() >
                    0 ? unitBean.get(0).getName() : ""), 0, (unitBean.size() > 0 ? unitBean.get(0).getId() : -1));
        }
        // Shows the unit of the package that is current now, which is the first unit after a
        // switch from packed.
        tv_unit_name.setText(modelSelectedPackage.getQuantityUnit());

        EventBus.getDefault().post(modelSelectedPackage);
    }

    @Click(2131363481)
    public void onPackedSelect() {
        // Clearing the field fires the text watcher, which sets quantity 0 on the current package
        // and posts it before the package is replaced below.
        ll_loose_edit.setVisibility(android.view.View.GONE);
        edt_quantity.setText("");
        iv_packed.setImageDrawable(context.getDrawable(R.drawable.notchecked));
        iv_packed.setColorFilter(ContextCompat.getColor(context, R.color.icons_8_muted_green_1), PorterDuff.Mode.SRC_IN);
        iv_loose.setImageDrawable(context.getDrawable(R.drawable.notchecked));
        iv_loose.setColorFilter(ContextCompat.getColor(context, R.color.radio_unselected), PorterDuff.Mode.SRC_IN);
        // Needs a package to already exist, because its id and name are carried over; the quantity
        // and unit fields are reset.
        modelSelectedPackage = new ModelSelectedPackage(modelSelectedPackage.getId(), categoryId, modelSelectedPackage.getName(), "PACKED", 0, "", 0, -1);
        EventBus.getDefault().post(modelSelectedPackage);
    }

    @Click(R.id.ll_unit_selector)
    public void onUnitSelectorClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getString(R.string.quantity_selection_heading));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < unitBean.size(); i++) {
            arrayAdapter.add("" + unitBean.get(i).getName());
        }
        builder.setNegativeButton("" + context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Picking item i copies the name and id of unitBean.get(i) and stores i as the index, so
        // picking 1 selects the second unit, and the dialog opens on it next time.
        builder.setSingleChoiceItems(arrayAdapter, modelSelectedPackage.getQuantityUnitIndex(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                modelSelectedPackage.setQuantityUnit(unitBean.get(which).getName());
                modelSelectedPackage.setUnitId(unitBean.get(which).getId());
                modelSelectedPackage.setQuantityUnitIndex(which);
                tv_unit_name.setText(modelSelectedPackage.getQuantityUnit());
                EventBus.getDefault().post(modelSelectedPackage);
                dialog.dismiss();
            }
        });
        builder.show();
    }
}

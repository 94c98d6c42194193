/*
 * Shows one saved address (AddAddressResponse.DataBean) as a list row using the holder_for_address
 * layout. ShowAddressListItemView is the list model and creates an ItemViewHolder. The holder's
 * bindModel joins the non-empty address parts into one line of text, and onClick passes the bound
 * model to the click listener given at creation.
 */
package com.drarovel.all_in_one.common.searchLocation.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.AddAddressResponse;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

public class ShowAddressListItemView extends ListItemViewModel<AddAddressResponse.DataBean>
{
    public ShowAddressListItemView(AddAddressResponse.DataBean data)
    {
        super(data, R.layout.holder_for_address);
    }

    /**
     * Returns true for any other item, whatever its content.
     */
    @Override
    public boolean equalsByContent(ListItemViewModel anotherItemModel)
    {
        return true;
    }

    /**
     * Returns true for any other item, whatever its id.
     */
    @Override
    public boolean equalsById(ListItemViewModel anotherItemModel)
    {
        return true;
    }

    @Override
    public ListItemViewHolder<AddAddressResponse.DataBean, ListItemViewModel<AddAddressResponse.DataBean>>
    createViewHolder(ListItemViewHolder.OnClickListener _onClickListener, View view)
    {
        return new ItemViewHolder(_onClickListener, view);
    }




    static final class ItemViewHolder extends ListItemViewHolder<AddAddressResponse.DataBean, ListItemViewModel<AddAddressResponse.DataBean>>
    {

        TextView txt_address;

        ItemViewHolder(OnClickListener onClickListener, View itemView)
        {
            super(onClickListener);

        }

        @Override
        public void bindModel(ListItemViewModel<AddAddressResponse.DataBean> model, int position) {
            super.bindModel(model, position);
            // Any exception, such as a null part making isEmpty throw, ends binding silently
            // before setText.
            try {

                // Parts are added in the order house name, floor, building, address, each empty
                // part is skipped, and each part after the first gets a leading space: "12", "",
                // "Tower", "Main St" gives "12 Tower Main St", while an empty house name with
                // floor "3" gives " 3".
                String address_text = "";

                if (!model.payload().getHouse_name().isEmpty()){
                    address_text += model.payload().getHouse_name();
                }
                if (!model.payload().getFloor().isEmpty()){
                    address_text += " " + model.payload().getFloor();
                }
                if (!model.payload().getBuilding().isEmpty()){
                    address_text += " " + model.payload().getBuilding();
                }
                if (!model.payload().getAddress().isEmpty()){
                    address_text += " " + model.payload().getAddress();
                }

                txt_address.setText("" + address_text);

            }catch (Exception e){

            }
        }

        /**
         * Passes itemModel, the model bound through the superclass, to the listener supplied in
         * the constructor.
         */
        void onClick() {
            onClickListener().onClick(itemModel);
        }


    }

}

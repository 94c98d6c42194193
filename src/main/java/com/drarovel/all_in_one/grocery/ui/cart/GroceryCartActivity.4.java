package com.drarovel.all_in_one.grocery.ui.cart;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.PlaceOrderRequest;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartPaymentView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GroceryCartActivity extends GroceryBaseActivity<GroceryCartViewModel> implements ApiManagerNew.APIFETCHER,RecyclerViewAdapter.OnItemClickListener, CartPaymentView.OnPaymentSelect, GroceryCartItemView.OnItemUpdate , TipItemView.OnTipAdded, CartReceiptItemView.OnRemoveCoupan{

    RecyclerView rv_cart;
    RecyclerViewAdapter recyclerViewAdapter;
    SelectedAddress selectedAddress;
    String slug;
    int updated_product_id;
    String tip_amount;
    ProgressDialog progressDialog;

    String final_amount = "";
    int payment_id = -1;
    CartResponse.DataBean.Selection selection = new CartResponse.DataBean.Selection();
    String card_id = "";
    public String image = "";
    String coupan = "";
    String bussiness_segment_id = "";
    String serviceid = "";
    String payment_status = "";
    String payment_option_id = "";

    public static Bitmap image_path;
    private ApiManagerNew apiManagerNew;

    void placeOrderCall() {
        String date = "" ;
        Integer selectedDate = null;
        Integer selectedTime= null;

        // Date, slot date and slot time are sent only for delivery type 2 when the view model has
        // a time slot; in every other case they go out as an empty string and two nulls.
        if (sessionManager.getSelectedDeliveryType() == 2 &&  viewModel.datatimeSlot) {
            // selection.getDate() must hold at least two comma-separated parts, and the second
            // must be epoch milliseconds; otherwise the split or Long.parseLong throws before any
            // order is placed.
            String stringDate = (selection.getDate().split(","))[1];
            selectedDate = selection.getSelectedDate();
            selectedTime = selection.getSelectedTime();
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(Long.parseLong(stringDate));
            String date2 = DateFormat.format("yyyy-MM-dd", calendar).toString();
            Log.e("Datencnc",date2);

            // With the "ar" language the formatted date can come back in Arabic-Indic digits, so
            // it is normalised to ASCII digits before being sent.
            if(sessionManager.getLanguage().equals("ar")) {
                date = arabicToDecimal(date2);
            }
            else {
                date = date2;
            }

        }

        viewModel.placeOrder(new PlaceOrderRequest().getPartMap(payment_option_id,payment_status,viewModel.cart_id,getIntent().getExtras().getInt("segment_id"),serviceid,payment_id, coupan, selectedAddress.latitude,selectedAddress.longitude,selectedAddress.address_id,selectedAddress.address, selectedDate,selectedTime,date,  tip_amount, card_id,sessionManager.getSelectedDeliveryType())
        , slug,image);
    }

    // Converts Arabic-Indic and Extended Arabic-Indic digits to ASCII digits
    private static String arabicToDecimal(String number) {
        char[] chars = new char[number.length()];
        for(int i=0;i<number.length();i++) {
            char ch = number.charAt(i);
            // Each digit maps by offset, e.g. U+0663 minus (0x0660 - '0') gives '3'; characters
            // outside both digit ranges are copied unchanged, so the output length always equals
            // the input length.
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            chars[i] = ch;
        }
        return new String(chars);
    }

    /**
     * Request code 123 ties this method to EasyPermissions, so it runs again by itself once the
     * camera permission is granted.
     */
    @AfterPermissionGranted(123)
    public void cameraTask() throws Exception {
        if (EasyPermissions.hasPermissions(GroceryCartActivity.this, Manifest.permission.CAMERA)) {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    // Request code 101 is handled in onActivityResult, which saves the thumbnail
                    // bitmap and compresses it; a missing camera app is silently ignored.
                    startActivityForResult(intent, 101);
                } catch (ActivityNotFoundException anfe) {
                }
            }
            catch (Exception e) {}

        } else {
            EasyPermissions.requestPermissions(GroceryCartActivity.this, getString(R.string.rationale_camera),
                    123, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onItemClick(ListItemViewModel mixedListItem) {
        // A cart payload only records the current delivery selection, a receipt payload opens the
        // coupon screen, and any other payload starts the camera flow.
        if(mixedListItem.payload() instanceof CartResponse.DataBean) {
            selection = ((CartResponse.DataBean) mixedListItem.payload()).getSelection();
        } else {
            if(mixedListItem.payload() instanceof CartResponse.DataBean.Receipt) {
                // The row position is passed through and returned as "position" under request code
                // 102, so the receipt row can be refreshed in place.
                startActivityForResult(new Intent(this, ApplyCoupan.class).putExtra("type", "grocery").putExtra("segment_id", getIntent().getExtras().getInt("segment_id")).putExtra("cart_id", viewModel.cart_id).putExtra("latitude", selectedAddress.latitude).putExtra("longitude", selectedAddress.longitude).putExtra("position",mixedListItem.position()), 102);
            } else {
                try {
                    cameraTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 2, 109, 203, 100, 104, 101 and 102 are each paired with a matching
        // startActivityForResult call elsewhere in this screen.
        if(requestCode == 2) {
            if(resultCode == RESULT_OK) {
                SelectedAddress selectedAddress = (SelectedAddress) data.getExtras().get("address");
                viewModel.selected_addrees.setValue(selectedAddress);
            }
        } else if(requestCode == 109) {
            try {
                String returnValue = data.getExtras().getString("success");

                // Only "success1" marks the payment as paid and places the order; "fail" records
                // status "2" without placing an order.
                if (returnValue.equals("success1")) {
                    payment_status = "1";
                    placeOrderCall();
                } else if (returnValue.equals("fail")) {
                    Toast.makeText(GroceryCartActivity.this, "Payment failed", Toast.LENGTH_SHORT).show();
                    payment_status = "2";
                }
            } catch (Exception e) {

            }

        } else if(requestCode == 203)
        {
            try {
                if (resultCode == RESULT_OK) {
                    String returnValue = data.getExtras().getString("STATUS");
                    if(returnValue.equals("SUCCESS"))
                    {
                        payment_status = "1";
                        placeOrderCall();
                    }
                    else if (returnValue.equals("FAILED")) {
                        Toast.makeText(GroceryCartActivity.this, "Payment failed", Toast.LENGTH_SHORT).show();
                        payment_status = "2";
                    }
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 100) {
            if(resultCode == RESULT_OK) {
                try {
                    // Concatenating with "" turns a missing extra into the text "null", which is
                    // then reset to empty.
                    card_id = "" + data.getExtras().get("card_id");
                    if (card_id.equals("null")) {
                        card_id = "";
                    }
                } catch(Exception e) {

                }
                placeOrderCall();
            }
        } else if (requestCode == 104) {
            try {
                card_id = "" + data.getExtras().get("card_id");
                if (card_id.equals("null")) {
                    card_id = "";
                }
                progressDialog.show();
                String url = "";
                // This local payment_option_id shadows the field, so the field keeps its value
                // while the redirect request carries the PayGate id.
                String payment_option_id = "";
                // When more than one option has the PayGate slug, the last match wins for both the
                // URL and the option id.
                for(int i = 0 ; i< sessionManager.getAppConfig().getData().getPaymentOption().size();i++)
                {
                    if((sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug()).equalsIgnoreCase("PayGate"))
                    {
                        url = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getParams_arr().getPayment_redirect_url();
                        payment_option_id = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId());
                    }

                }
                HashMap<String,String> body = new HashMap<>();
                body.put("type", "1");
                body.put("amount", "" + final_amount);
                body.put("new_card", "2");
                body.put("save_card", "2");
                body.put("card_id", "" + card_id);
                body.put("booking_id", "");
                body.put("order_id", "ORDER");
                body.put("payment_option_id", "" + payment_option_id);

                // The response to this "REDIRECT_URL" request comes back through the APIFETCHER
                // callbacks; onAPIRunningState dismisses the progress dialog shown above.
                apiManagerNew._post("REDIRECT_URL",url, body, sessionManager);
            } catch(Exception e1) {
                try {
                    e1.printStackTrace();
                } catch (Exception e) {

                }

            }
        }
        else if (requestCode == 101)
        {
            if (resultCode == RESULT_OK
            ) {
                // The camera result holds only the thumbnail "data" extra, so it is first written
                // to a file and then compressed.
                File file = savebitmap((Bitmap) data.getExtras().get("data"),"docs");
                Uri selectedImage = data.getData();
                comppressImageFile(file.toURI());
            }
        } else if (requestCode == 102)
        {
            if (resultCode == RESULT_OK
            ) {
                coupan = data.getExtras().getString("coupan");
                // The returned "result" replaces the receipt row at the stored position, so the
                // coupon summary updates without reloading the cart.
                recyclerViewAdapter.refreshByPosition(data.getExtras().getInt("position"),(ListItemViewModel) data.getExtras().get("result"));
            }
        }


    }


    @Override
    public void setPaymentSelection(int id) {
        // Changing the payment method clears the chosen card, so a card picked for one method is
        // never sent with another; choosing the same method again keeps it.
        if(payment_id != id) {
            payment_id = id;
            card_id = "";
        }

    }

    public File savebitmap(Bitmap bmp, String filename) {
        File direct = getApplicationContext().getFilesDir();
        // Every capture reuses the same file name in internal storage, so each new photo
        // overwrites the previous one.
        File file = new File(direct, filename + ".jpg");
        OutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            // JPEG quality 100 keeps the full thumbnail here; size reduction is left to the
            // Compressor step.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }
        return file;
    }

    private void comppressImageFile(URI uri)
    {
        Compressor.getDefault(this)
                .compressToFileAsObservable(new File(uri.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        try{
                            // image_path is static, so it outlives this instance; onDestroy clears
                            // it to release the bitmap.
                            image_path = AppUtils.handleSamplingAndRotationBitmap(GroceryCartActivity.this,file.getPath());
                            image = file.getPath();
                            // A full refresh lets the row that shows the attached image pick up
                            // the new path.
                            recyclerViewAdapter.notifyDataSetChanged();

                        } catch (Exception e) {

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    public void showDialog(String message, boolean status) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On success the OK button sends the user home with the order flags, and the
                // segment id picks the segment type: 4 for grocery, 32 for pharmacy, 545 for
                // laundry.
                if(status) {
                    sessionManager.setOrder_status(1);
                    Intent intent = new Intent(GroceryCartActivity.this, MultiHomeScreenActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("notification",true).putExtra("type",1).putExtra("order_status",1);
                    if (getIntent().getExtras().getInt("segment_id") == 4) {
                        intent.putExtra("segment_type", "GROCERY");
                    } else if (getIntent().getExtras().getInt("segment_id") == 32) {
                        intent.putExtra("segment_type", "PHARMACY");
                    } else if (getIntent().getExtras().getInt("segment_id") == 545) {
                        intent.putExtra("segment_type", "LAUNDRY_SERVICE");
                    }
                    startActivity(intent.putExtra("FLAG", "1").putExtra("LAT", "" + selectedAddress.latitude).putExtra("LNG", "" + selectedAddress.longitude));
                }
            }
        });

        // The "No" button, which closes this screen, is added only to failure dialogs.
        if(!status) {
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }

        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    @Override
    public void onUpdate(int product_id, int quantity) {
        updated_product_id = product_id;
        // A quantity of 0 removes the product, and any other value re-runs checkout with the new
        // quantity.
        if(quantity == 0)
        {
            viewModel.deleteProductCart(product_id,viewModel.cart_id, selection,slug,selectedAddress.latitude,selectedAddress.longitude, payment_id, bussiness_segment_id);

        } else
        {
            viewModel.createCheckout(new CartRequest(viewModel.cart_id + "",getIntent().getExtras().getInt("segment_id"),serviceid, "YES", product_id,quantity,Double.valueOf(selectedAddress.latitude),Double.valueOf(selectedAddress.longitude)),payment_id,updated_product_id, selection,slug);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter stops the list from holding view holders tied to this activity
        // after it is destroyed.
        rv_cart.setAdapter(null);
        image_path = null;
    }

    @Override
    public void onTipchange(String id) {
        tip_amount = id;
    }

    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null,
                null);
        // The cursor is never closed here and is assumed to contain at least one row.
        cursor.moveToFirst();
        @SuppressLint("Range") int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    @Override
    public void onCoupanRemove(ListItemViewModel<CartResponse.DataBean.Receipt> model) {
        // Sending an empty coupon code clears the applied coupon, and the position tells which
        // receipt row to refresh.
        viewModel.applyCoupans(viewModel.cart_id,getIntent().getExtras().getInt("segment_id"),selectedAddress.latitude,selectedAddress.longitude,"", "grocery", model.position());
    }

    @Override
    public void onAPIRunningState(int code, String message) {
        try {
            // Code 0 means a request has started; any other code means it has finished.
            if(code == 0) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }

    }
}

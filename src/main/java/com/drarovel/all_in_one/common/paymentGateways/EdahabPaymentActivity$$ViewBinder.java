/*
 * Binds three views of EdahabPaymentActivity to its submit_phone_number, phone_number_edt and back
 * fields, and clears them again on unbind.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class EdahabPaymentActivity$$ViewBinder<T extends EdahabPaymentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks this id,
        // and castView checks that the view has the field's type.
        view = finder.findRequiredView(source, R.id.submit_phone_number, "field 'submit_phone_number'");
        target.submit_phone_number = (Button) finder.castView(view, R.id.submit_phone_number, "field 'submit_phone_number'");
        view = finder.findRequiredView(source, R.id.phone_number_edt, "field 'phone_number_edt'");
        target.phone_number_edt = (EditText) finder.castView(view, R.id.phone_number_edt, "field 'phone_number_edt'");
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    }
    @Override
    public void unbind(T target) {
        target.submit_phone_number = null;
        target.phone_number_edt = null;
        target.back = null;

    }
}

/*
 * Binds the views of PayawActivity for ButterKnife: bind finds each required view by id in the
 * source, checks its type and stores it in the matching target field, and unbind sets every one of
 * those fields back to null.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.customviews.CircularCountdownView;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The type parameter lets the same binder fill PayawActivity or a subclass of it, since each field
 * is written through target.
 */
public class PayawActivity$$ViewBinder<T extends com.drarovel.all_in_one.common.paymentGateways.PayawActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.Proceed, "field 'Proceed'");
		target.Proceed = (Button) finder.castView(view, R.id.Proceed, "field 'Proceed'");
		view = finder.findRequiredView(source, R.id.backIcon, "field 'backIcon'");
		target.backIcon = (ImageView) finder.castView(view, R.id.backIcon, "field 'backIcon'");
		view = finder.findRequiredView(source, R.id.country_code_dialog, "field 'country_code_dialog'");
		target.country_code_dialog = (TextView) finder.castView(view, R.id.country_code_dialog, "field 'country_code_dialog'");
		// The field is country_code_picker while the layout id is country_code, so a rename must
		// change both sides here.
		view = finder.findRequiredView(source, R.id.country_code, "field 'country_code_picker'");
		target.country_code_picker = (CountryCodePicker) finder.castView(view, R.id.country_code, "field 'country_code_picker'");
		view = finder.findRequiredView(source, R.id.edt_phone_login, "field 'edt_phone_login'");
		target.edt_phone_login = (EditText) finder.castView(view, R.id.edt_phone_login, "field 'edt_phone_login'");
		view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
		target.progressIndicator = (AVLoadingIndicatorView) finder.castView(view, R.id.progressIndicator, "field 'progressIndicator'");
		view = finder.findRequiredView(source, R.id.circularCountdownView, "field 'circularCountdownView'");
		target.circularCountdownView = (CircularCountdownView) finder.castView(view, R.id.circularCountdownView, "field 'circularCountdownView'");
		view = finder.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout'");
		target.phoneLayout = (LinearLayout) finder.castView(view, R.id.phoneLayout, "field 'phoneLayout'");
		view = finder.findRequiredView(source, R.id.countryLayout, "field 'countryLayout'");
		target.countryLayout = (LinearLayout) finder.castView(view, R.id.countryLayout, "field 'countryLayout'");
		view = finder.findRequiredView(source, R.id.timerView, "field 'timerView'");
		target.timerView = (RelativeLayout) finder.castView(view, R.id.timerView, "field 'timerView'");
		view = finder.findRequiredView(source, R.id.timer, "field 'timer'");
		target.timer = (TextView) finder.castView(view, R.id.timer, "field 'timer'");
	}

	/**
	 * Clearing all eleven fields drops the references to the views; the fields are null after this
	 * and must not be used.
	 */
	@Override public void unbind(T target) {
		target.Proceed = null;
		target.backIcon = null;
		target.country_code_dialog = null;
		target.country_code_picker = null;
		target.edt_phone_login = null;
		target.progressIndicator = null;
		target.circularCountdownView = null;
		target.phoneLayout = null;
		target.countryLayout = null;
		target.timerView = null;
		target.timer = null;
	}
}

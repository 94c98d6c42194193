/*
 * Wires ChatActivity's view fields to the views in its inflated layout. ButterKnife.bind on the
 * activity reaches bind, which looks up each required id through the Finder, casts the view to the
 * field's declared type and assigns it directly. Because of that direct assignment, those fields
 * must stay non-private and in this package. unbind reverses this by nulling the same twelve
 * fields, so the activity drops its view references.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.driver_image, "field 'driverImage'");
    target.driverImage = finder.castView(view, R.id.driver_image, "field 'driverImage'");
    view = finder.findRequiredView(source, R.id.driver_name_txt, "field 'driverNameTxt'");
    target.driverNameTxt = finder.castView(view, R.id.driver_name_txt, "field 'driverNameTxt'");
    view = finder.findRequiredView(source, R.id.driver_riding_status, "field 'driverRidingStatus'");
    target.driverRidingStatus = finder.castView(view, R.id.driver_riding_status, "field 'driverRidingStatus'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.message_edt, "field 'messageEdt'");
    target.messageEdt = finder.castView(view, R.id.message_edt, "field 'messageEdt'");
    view = finder.findRequiredView(source, R.id.send_btn, "field 'sendBtn'");
    target.sendBtn = finder.castView(view, R.id.send_btn, "field 'sendBtn'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.loading_dot, "field 'loadingDot'");
    target.loadingDot = finder.castView(view, R.id.loading_dot, "field 'loadingDot'");
    view = finder.findRequiredView(source, R.id.fetching_text, "field 'fetchingText'");
    target.fetchingText = finder.castView(view, R.id.fetching_text, "field 'fetchingText'");
    view = finder.findRequiredView(source, R.id.fetching_chat_text, "field 'fetching_chat_text'");
    target.fetching_chat_text = finder.castView(view, R.id.fetching_chat_text, "field 'fetching_chat_text'");
    view = finder.findRequiredView(source, R.id.call_button, "field 'call_button'");
    target.call_button = finder.castView(view, R.id.call_button, "field 'call_button'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.driverImage = null;
    target.driverNameTxt = null;
    target.driverRidingStatus = null;
    target.placeholder = null;
    target.messageEdt = null;
    target.sendBtn = null;
    target.root = null;
    target.loadingDot = null;
    target.fetchingText = null;
    target.fetching_chat_text = null;
    target.call_button = null;
  }
}

/*
 * Binds twelve view fields of ReferAndEarnActivity to their views in source, casting each to the
 * field's declared class. These run from the back icon and layouts to the refer image, texts,
 * share button and date labels. unbind sets the same twelve fields to null. Every lookup is
 * required, so the layout must hold all twelve ids, and the quoted text names the field in the
 * error raised for a missing or wrongly typed view.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ReferAndEarnActivity$$ViewBinder<T extends com.drarovel.all_in_one.multiService.ui.setting.ReferAndEarnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = (LinearLayout) finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = (LinearLayout) finder.castView(view, R.id.root, "field 'root'");
    // This id has a capital R (swipeRefreshLayout), while WalletFragment's binder uses
    // swiperefreshLayout, so each binder must follow its own layout's spelling.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // From here on the ids are snake_case and the fields camelCase, so refer_image fills
    // referImage. Renaming either side means changing both ends here.
    view = finder.findRequiredView(source, R.id.refer_image, "field 'referImage'");
    target.referImage = (ImageView) finder.castView(view, R.id.refer_image, "field 'referImage'");
    view = finder.findRequiredView(source, R.id.refer_headline, "field 'referHeadline'");
    target.referHeadline = (TextView) finder.castView(view, R.id.refer_headline, "field 'referHeadline'");
    view = finder.findRequiredView(source, R.id.refer_description, "field 'referDescription'");
    target.referDescription = (TextView) finder.castView(view, R.id.refer_description, "field 'referDescription'");
    view = finder.findRequiredView(source, R.id.ll_refer_data, "field 'llReferData'");
    target.llReferData = (LinearLayout) finder.castView(view, R.id.ll_refer_data, "field 'llReferData'");
    view = finder.findRequiredView(source, R.id.refer_code, "field 'referCode'");
    target.referCode = (TextView) finder.castView(view, R.id.refer_code, "field 'referCode'");
    view = finder.findRequiredView(source, R.id.share_button, "field 'shareButton'");
    target.shareButton = (Button) finder.castView(view, R.id.share_button, "field 'shareButton'");
    view = finder.findRequiredView(source, R.id.start_date, "field 'startDate'");
    target.startDate = (TextView) finder.castView(view, R.id.start_date, "field 'startDate'");
    // The end_date view fills the field endDte, spelled as the activity declares it.
    view = finder.findRequiredView(source, R.id.end_date, "field 'endDte'");
    target.endDte = (TextView) finder.castView(view, R.id.end_date, "field 'endDte'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its views once unbound, and any later access to
    // them through these fields throws a NullPointerException.
    target.back = null;
    target.mainLayout = null;
    target.root = null;
    target.swipeRefreshLayout = null;
    target.referImage = null;
    target.referHeadline = null;
    target.referDescription = null;
    target.llReferData = null;
    target.referCode = null;
    target.shareButton = null;
    target.startDate = null;
    target.endDte = null;
  }
}

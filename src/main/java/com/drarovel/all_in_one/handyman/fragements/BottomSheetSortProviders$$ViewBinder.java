/*
 * Binds `BottomSheetSortProviders`' sorting list, close control and apply control to their views
 * by id. `unbind` nulls the same three fields so the sheet does not keep its views afterwards.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the @Bind fields of BottomSheetSortProviders to their views by id.
 */
public class BottomSheetSortProviders$$ViewBinder<T extends BottomSheetSortProviders> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails with the quoted field name when the id is missing from the layout,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.placeholder_sorting, "field 'placeholder_sorting'");
    target.placeholder_sorting = finder.castView(view, R.id.placeholder_sorting, "field 'placeholder_sorting'");
    view = finder.findRequiredView(source, R.id.cross_sheet, "field 'cross_sheet'");
    target.cross_sheet = finder.castView(view, R.id.cross_sheet, "field 'cross_sheet'");
    // The field `btn_apply_Sort` is bound to the view with id `tv_apply_sort`.
    view = finder.findRequiredView(source, R.id.tv_apply_sort, "field 'btn_apply_Sort'");
    target.btn_apply_Sort = finder.castView(view, R.id.tv_apply_sort, "field 'btn_apply_Sort'");
  }

  @Override
  public void unbind(T target) {
    // Cleared in the same set as in `bind`, so none of the three views outlives the binding.
    target.placeholder_sorting = null;
    target.cross_sheet = null;
    target.btn_apply_Sort = null;
  }
}

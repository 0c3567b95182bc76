/*
 * Fills the folding cell and the nine TextViews of a PayFeesAdapter row holder from the source by
 * resource id. It fails if any view is missing or of another type, and unbind nulls them again.
 * The checkbox is not handled here, because the holder finds it itself in its constructor.
 */
package com.dalberex.esh.viewimpl.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalberex.gospel.R;
import com.ramotion.foldingcell.FoldingCell;

public class PayFeesViewHolderBinding<T extends PayFeesAdapter.PayFees> implements Unbinder {
  protected T target;

  public PayFeesViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.foldingCell = finder.findRequiredViewAsType(source, R.id.foldingCell, "field 'foldingCell'", FoldingCell.class);
    target.tvFeesName = finder.findRequiredViewAsType(source, R.id.tvFeesName, "field 'tvFeesName'", TextView.class);
    target.tvFeesAmount = finder.findRequiredViewAsType(source, R.id.tvFeesAmount, "field 'tvFeesAmount'", TextView.class);
    target.tvPaidFees = finder.findRequiredViewAsType(source, R.id.tvPaidFees, "field 'tvPaidFees'", TextView.class);
    target.tvDueDate = finder.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
    target.tvConcession = finder.findRequiredViewAsType(source, R.id.tvConcession, "field 'tvConcession'", TextView.class);
    target.tvFineAmount = finder.findRequiredViewAsType(source, R.id.tvFineAmount, "field 'tvFineAmount'", TextView.class);
    target.tvDueAmount = finder.findRequiredViewAsType(source, R.id.tvDueAmount, "field 'tvDueAmount'", TextView.class);
    target.tvfName = finder.findRequiredViewAsType(source, R.id.tvfName, "field 'tvfName'", TextView.class);
    target.tvdAmount = finder.findRequiredViewAsType(source, R.id.tvdAmount, "field 'tvdAmount'", TextView.class);
  }

  /**
   * Clears the same ten fields the constructor set, then the target, so the binding holds no views
   * afterwards and is not meant to be called twice.
   */
  @Override
  public void unbind() {
    target.foldingCell = null;
    target.tvFeesName = null;
    target.tvFeesAmount = null;
    target.tvPaidFees = null;
    target.tvDueDate = null;
    target.tvConcession = null;
    target.tvFineAmount = null;
    target.tvDueAmount = null;
    target.tvfName = null;
    target.tvdAmount = null;
    target = null;
  }
}

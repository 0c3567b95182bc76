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

    target.foldingCell = finder.a(source, R.id.foldingCell, "field 'foldingCell'", FoldingCell.class);
    target.tvFeesName = finder.a(source, R.id.tvFeesName, "field 'tvFeesName'", TextView.class);
    target.tvFeesAmount = finder.a(source, R.id.tvFeesAmount, "field 'tvFeesAmount'", TextView.class);
    target.tvPaidFees = finder.a(source, R.id.tvPaidFees, "field 'tvPaidFees'", TextView.class);
    target.tvDueDate = finder.a(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
    target.tvConcession = finder.a(source, R.id.tvConcession, "field 'tvConcession'", TextView.class);
    target.tvFineAmount = finder.a(source, R.id.tvFineAmount, "field 'tvFineAmount'", TextView.class);
    target.tvDueAmount = finder.a(source, R.id.tvDueAmount, "field 'tvDueAmount'", TextView.class);
    target.tvfName = finder.a(source, R.id.tvfName, "field 'tvfName'", TextView.class);
    target.tvdAmount = finder.a(source, R.id.tvdAmount, "field 'tvdAmount'", TextView.class);
  }
}

/*
 * Fills PaidFeesActivity's list and layout fields from the layout when built; unbind clears both
 * and the target.
 */
package com.dalberex.esh.viewimpl.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalberex.gospel.R;

public class PaidFeesActivityBinding<T extends PaidFeesActivity> implements Unbinder {
  protected T target;

  public PaidFeesActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if rlv_paid_fees is missing or is not a RecyclerView.
    target.recyclerPaidFees = finder.findRequiredViewAsType(source, R.id.rlv_paid_fees, "field 'recyclerPaidFees'", RecyclerView.class);
    target.paidFeesLayout = finder.findRequiredViewAsType(source, R.id.paidFeesLayout, "field 'paidFeesLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    target.recyclerPaidFees = null;
    target.paidFeesLayout = null;
    target = null;
  }
}

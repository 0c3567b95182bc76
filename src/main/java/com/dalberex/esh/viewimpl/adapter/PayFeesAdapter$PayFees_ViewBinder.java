/*
 * Lets ButterKnife bind a PayFeesAdapter row holder by building PayFeesViewHolderBinding, with the
 * row view as the source.
 */
package com.dalberex.esh.viewimpl.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayFeesAdapter$PayFees_ViewBinder implements ViewBinder<PayFeesAdapter.PayFees> {
  @Override
  public Unbinder bind(Finder finder, PayFeesAdapter.PayFees target, Object source) {
    return new PayFeesViewHolderBinding<>(target, finder, source);
  }
}

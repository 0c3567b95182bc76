/*
 * Lets ButterKnife bind PaidFeesActivity by building PaidFeesActivityBinding and returning it to
 * unbind later.
 */
package com.dalberex.esh.viewimpl.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaidFeesActivity_ViewBinder implements ViewBinder<PaidFeesActivity> {
  @Override
  public Unbinder bind(Finder finder, PaidFeesActivity target, Object source) {
    return new PaidFeesActivityBinding<>(target, finder, source);
  }
}

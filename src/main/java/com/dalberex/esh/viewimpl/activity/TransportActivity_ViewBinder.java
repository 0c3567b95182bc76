/*
 * Lets ButterKnife bind TransportActivity by building TransportActivityBinding and returning it to
 * unbind later.
 */
package com.dalberex.esh.viewimpl.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransportActivity_ViewBinder implements ViewBinder<TransportActivity> {
  @Override
  public Unbinder bind(Finder finder, TransportActivity target, Object source) {
    return new TransportActivityBinding<>(target, finder, source);
  }
}

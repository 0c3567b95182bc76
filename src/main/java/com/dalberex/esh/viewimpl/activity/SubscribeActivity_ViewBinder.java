/*
 * Lets ButterKnife bind SubscribeActivity by building SubscribeActivityBinding and returning it to
 * unbind later.
 */
package com.dalberex.esh.viewimpl.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubscribeActivity_ViewBinder implements ViewBinder<SubscribeActivity> {
  @Override
  public Unbinder bind(Finder finder, SubscribeActivity target, Object source) {
    return new SubscribeActivityBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind TimetableActivity by building TimetableActivityBinding and returning it to
 * unbind later.
 */
package com.dalberex.esh.viewimpl.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TimetableActivity_ViewBinder implements ViewBinder<TimetableActivity> {
  @Override
  public Unbinder bind(Finder finder, TimetableActivity target, Object source) {
    return new TimetableActivityBinding<>(target, finder, source);
  }
}

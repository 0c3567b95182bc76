/*
 * Lets ButterKnife bind MultiLoginActivity by building MultiLoginActivityBinding, whose unbind
 * clears the bound fields.
 */
package com.dalberex.esh.viewimpl.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiLoginActivity_ViewBinder implements ViewBinder<MultiLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, MultiLoginActivity target, Object source) {
    return new MultiLoginActivityBinding<>(target, finder, source);
  }
}

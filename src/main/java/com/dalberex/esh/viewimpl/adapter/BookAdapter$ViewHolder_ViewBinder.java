/*
 * Lets ButterKnife bind a BookAdapter row holder by building BookViewHolderBinding, with the row
 * view as the source.
 */
package com.dalberex.esh.viewimpl.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookAdapter$ViewHolder_ViewBinder implements ViewBinder<BookAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BookAdapter.ViewHolder target, Object source) {
    return new BookViewHolderBinding<>(target, finder, source);
  }
}

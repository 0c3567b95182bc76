/*
 * Fills all eight views of a BookAdapter row holder, seven TextViews and the request Button, by
 * resource id from the source. It fails if any view is absent or of another type. unbind nulls
 * each field and then the target reference.
 */
package com.dalberex.esh.viewimpl.adapter;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalberex.gospel.R;

public class BookViewHolderBinding<T extends BookAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BookViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.txtTitleBook = finder.findRequiredViewAsType(source, R.id.txtTitleBook, "field 'txtTitleBook'", TextView.class);
    target.txtISBN = finder.findRequiredViewAsType(source, R.id.txtISBN, "field 'txtISBN'", TextView.class);
    target.txtAuthor = finder.findRequiredViewAsType(source, R.id.txtAuthor, "field 'txtAuthor'", TextView.class);
    target.txtEdition = finder.findRequiredViewAsType(source, R.id.txtEdition, "field 'txtEdition'", TextView.class);
    target.txtPublisher = finder.findRequiredViewAsType(source, R.id.txtPublisher, "field 'txtPublisher'", TextView.class);
    target.txtNoOfBooks = finder.findRequiredViewAsType(source, R.id.txtNoOfBooks, "field 'txtNoOfBooks'", TextView.class);
    target.txtAvailableBooks = finder.findRequiredViewAsType(source, R.id.txtAvailableBooks, "field 'txtAvailableBooks'", TextView.class);
    target.btnRequestBook = finder.findRequiredViewAsType(source, R.id.btnRequestBook, "field 'btnRequestBook'", Button.class);
  }

  /**
   * Clears the same eight fields the constructor set. After this call target is null, so the
   * binding cannot be reused.
   */
  @Override
  public void unbind() {
    target.txtTitleBook = null;
    target.txtISBN = null;
    target.txtAuthor = null;
    target.txtEdition = null;
    target.txtPublisher = null;
    target.txtNoOfBooks = null;
    target.txtAvailableBooks = null;
    target.btnRequestBook = null;
    target = null;
  }
}

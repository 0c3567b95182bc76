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

    target.txtTitleBook = finder.a(source, R.id.txtTitleBook, "field 'txtTitleBook'", TextView.class);
    target.txtISBN = finder.a(source, R.id.txtISBN, "field 'txtISBN'", TextView.class);
    target.txtAuthor = finder.a(source, R.id.txtAuthor, "field 'txtAuthor'", TextView.class);
    target.txtEdition = finder.a(source, R.id.txtEdition, "field 'txtEdition'", TextView.class);
    target.txtPublisher = finder.a(source, R.id.txtPublisher, "field 'txtPublisher'", TextView.class);
    target.txtNoOfBooks = finder.a(source, R.id.txtNoOfBooks, "field 'txtNoOfBooks'", TextView.class);
    target.txtAvailableBooks = finder.a(source, R.id.txtAvailableBooks, "field 'txtAvailableBooks'", TextView.class);
    target.btnRequestBook = finder.a(source, R.id.btnRequestBook, "field 'btnRequestBook'", Button.class);
  }
}

/*
 * Binds the single RecyclerView of a TransportActivity from the source view when constructed.
 * unbind clears that field before it drops the target reference.
 */
package com.dalberex.esh.viewimpl.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalberex.gospel.R;

public class TransportActivityBinding<T extends TransportActivity> implements Unbinder {
  protected T target;

  public TransportActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerTransport = finder.findRequiredViewAsType(source, R.id.recyclerTransport, "field 'recyclerTransport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target.recyclerTransport = null;
    target = null;
  }
}

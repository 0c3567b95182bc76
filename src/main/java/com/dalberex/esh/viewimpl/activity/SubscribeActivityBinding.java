/*
 * Fills the two view fields of a SubscribeActivity, a Button and a TextView, from the given source
 * through the Finder. findRequiredViewAsType throws if a view is missing or of another type.
 * unbind clears both fields and then its own target reference, so it runs once per binding.
 */
package com.dalberex.esh.viewimpl.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalberex.gospel.R;

public class SubscribeActivityBinding<T extends SubscribeActivity> implements Unbinder {
  protected T target;

  public SubscribeActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnSubscribe = finder.findRequiredViewAsType(source, R.id.btnSubscribe, "field 'btnSubscribe'", Button.class);
    target.subscAmt = finder.findRequiredViewAsType(source, R.id.subscAmt, "field 'subscAmt'", TextView.class);
  }

  @Override
  public void unbind() {
    target.btnSubscribe = null;
    target.subscAmt = null;
    target = null;
  }
}

package com.dalberex.esh.viewimpl.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalberex.gospel.R;

/**
 * The fields are written directly from this class, so btnSubscribe and subscAmt must stay
 * non-private in SubscribeActivity.
 */
public class SubscribeActivityBinding<T extends SubscribeActivity> implements Unbinder {
  protected T target;

  public SubscribeActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnSubscribe = finder.a(source, R.id.btnSubscribe, "field 'btnSubscribe'", Button.class);
    target.subscAmt = finder.a(source, R.id.subscAmt, "field 'subscAmt'", TextView.class);
  }
}

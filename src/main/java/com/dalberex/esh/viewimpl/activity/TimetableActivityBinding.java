/*
 * Looks up the ViewPager and TabLayout of a TimetableActivity by resource id when constructed and
 * stores them in its fields. findRequiredViewAsType throws if either view is missing or of another
 * type. unbind nulls both fields, then the target.
 */
package com.dalberex.esh.viewimpl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalberex.gospel.R;

public class TimetableActivityBinding<T extends TimetableActivity> implements Unbinder {
  protected T target;

  public TimetableActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    target.viewPager = null;
    target.tabLayout = null;
    target = null;
  }
}

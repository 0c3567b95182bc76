/*
 * Fills MultiLoginActivity's view fields from the layout when built and clears them in unbind, so
 * those fields in the activity must not be private.
 */
package com.dalberex.esh.viewimpl.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalberex.gospel.R;

public class MultiLoginActivityBinding<T extends MultiLoginActivity> implements Unbinder {
  protected T target;

  public MultiLoginActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mBtnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mEdUsername = finder.findRequiredViewAsType(source, R.id.ed_username, "field 'mEdUsername'", EditText.class);
    target.mEdPassword = finder.findRequiredViewAsType(source, R.id.ed_password, "field 'mEdPassword'", EditText.class);
    target.mTxtFgtPass = finder.findRequiredViewAsType(source, R.id.txt_forgot_password, "field 'mTxtFgtPass'", TextView.class);
    target.spinnerBranch = finder.findRequiredViewAsType(source, R.id.spinner_branch, "field 'spinnerBranch'", Spinner.class);
  }

  @Override
  public void unbind() {
    // Clearing the fields and the target drops references to the views, so they can be freed once
    // the screen is gone.
    target.mBtnSubmit = null;
    target.mEdUsername = null;
    target.mEdPassword = null;
    target.mTxtFgtPass = null;
    target.spinnerBranch = null;
    target = null;
  }
}

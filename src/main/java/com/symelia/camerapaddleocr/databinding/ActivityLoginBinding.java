/*
 * Binds the eight views of the activity_login layout, which include three buttons and two text
 * fields, to typed public fields. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and then hand the root to bind. bind finds each required child by
 * id and stops at the first miss, reporting that id in a NullPointerException. Because every field
 * is final and checked in bind, code that holds a binding can use each view without null checks.
 */
package com.symelia.camerapaddleocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelia.camerapaddleocr.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btGet;

  @NonNull
  public final ShapeButton btOk;

  @NonNull
  public final ShapeButton btTest;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPsdStatus;

  @NonNull
  public final TextView tvBack;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so none of the arguments is
   * null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btGet,
      @NonNull ShapeButton btOk, @NonNull ShapeButton btTest, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageView ivBack, @NonNull ImageView ivPsdStatus,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btGet = btGet;
    this.btOk = btOk;
    this.btTest = btTest;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivBack = ivBack;
    this.ivPsdStatus = ivPsdStatus;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in the order of the fields. Each failed lookup jumps past the constructor
      // call with id left at the missing view, so only the first missing view is reported even if
      // several are absent.
      id = R.id.bt_get;
      ShapeButton btGet = ViewBindings.findChildViewById(rootView, id);
      if (btGet == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      ShapeButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.bt_test;
      ShapeButton btTest = ViewBindings.findChildViewById(rootView, id);
      if (btTest == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_psd_status;
      ImageView ivPsdStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPsdStatus == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root must be a LinearLayout for this cast to
      // pass.
      return new ActivityLoginBinding((LinearLayout) rootView, btGet, btOk, btTest, etPassword,
          etUsername, ivBack, ivPsdStatus, tvBack);
    }
    // getResourceName turns the numeric id into a readable name, for example
    // "com.symelia.camerapaddleocr:id/et_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_adjustment layout to typed fields so callers reach them without
 * repeated id lookups. Both inflate methods end in bind, and a root inflated elsewhere can be
 * passed to bind directly. bind looks up all six child views by id in a fixed order and builds the
 * immutable binding only when every one is found. Otherwise it throws a NullPointerException that
 * names the first id it could not find. getRoot returns the root LinearLayout that bind received.
 */
package com.symelia.camerapaddleocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelia.camerapaddleocr.R;
import com.hjq.shape.view.ShapeButton;
import com.serenegiant.usb.widget.UVCCameraTextureView;

public final class ActivityAdjustmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btStart;

  @NonNull
  public final ShapeButton btTest;

  @NonNull
  public final UVCCameraTextureView cameraView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutAspect;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so an instance can only come from bind, which has already checked every view for
   * null.
   */
  private ActivityAdjustmentBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btStart,
      @NonNull ShapeButton btTest, @NonNull UVCCameraTextureView cameraView,
      @NonNull ImageView ivBack, @NonNull FrameLayout layoutAspect, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.btTest = btTest;
    this.cameraView = cameraView;
    this.ivBack = ivBack;
    this.layoutAspect = layoutAspect;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left to the explicit addView below, so when attachToParent is true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if bt_start is found but bt_test is not, the throw below reports R.id.bt_test.
      id = R.id.bt_start;
      ShapeButton btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.bt_test;
      ShapeButton btTest = ViewBindings.findChildViewById(rootView, id);
      if (btTest == null) {
        break missingId;
      }

      id = R.id.camera_view;
      UVCCameraTextureView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_aspect;
      FrameLayout layoutAspect = ViewBindings.findChildViewById(rootView, id);
      if (layoutAspect == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with a ClassCastException.
      return new ActivityAdjustmentBinding((LinearLayout) rootView, btStart, btTest, cameraView,
          ivBack, layoutAspect, tvResult);
    }
    // The resource name has the form package:type/entry, for example
    // "com.symelia.camerapaddleocr:id/bt_start".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

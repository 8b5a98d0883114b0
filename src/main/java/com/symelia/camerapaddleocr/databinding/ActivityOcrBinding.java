/*
 * Binds the ten required child views of the activity_ocr layout to typed fields under a
 * RelativeLayout root. These include a UVCCameraTextureView inside a FrameLayout, a Switch, a
 * LinearLayout and three TextViews. Callers either inflate through one of the two inflate methods
 * or pass an existing root to bind, and each path ends in bind. bind resolves every view by id in
 * field order and constructs the binding only if none is missing. The first missing id aborts the
 * lookup and is reported by resource name in a NullPointerException. A binding therefore either
 * holds every view or is never created.
 */
package com.symelia.camerapaddleocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelia.camerapaddleocr.R;
import com.hjq.shape.view.ShapeButton;
import com.serenegiant.usb.widget.UVCCameraTextureView;

public final class ActivityOcrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btExitLogin;

  @NonNull
  public final ShapeButton btExitOcr;

  @NonNull
  public final ShapeButton btStart;

  @NonNull
  public final UVCCameraTextureView cameraView;

  @NonNull
  public final FrameLayout layoutAspect;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final Switch sAuto;

  @NonNull
  public final TextView tvResult1;

  @NonNull
  public final TextView tvResult2;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to get an instance. bind passes in only views it has already
   * checked for null.
   */
  private ActivityOcrBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btExitLogin,
      @NonNull ShapeButton btExitOcr, @NonNull ShapeButton btStart,
      @NonNull UVCCameraTextureView cameraView, @NonNull FrameLayout layoutAspect,
      @NonNull LinearLayout llResult, @NonNull Switch sAuto, @NonNull TextView tvResult1,
      @NonNull TextView tvResult2, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btExitLogin = btExitLogin;
    this.btExitOcr = btExitOcr;
    this.btStart = btStart;
    this.cameraView = cameraView;
    this.layoutAspect = layoutAspect;
    this.llResult = llResult;
    this.sAuto = sAuto;
    this.tvResult1 = tvResult1;
    this.tvResult2 = tvResult2;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the returned root has no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching is done by addView below. A true
    // attachToParent with a null parent therefore throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id first and then looks it up, so a break always leaves id at the
      // view that was not found. For example, if the first five lookups succeed and ll_result is
      // missing, id equals R.id.ll_result when control reaches the throw.
      id = R.id.bt_exit_login;
      ShapeButton btExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (btExitLogin == null) {
        break missingId;
      }

      id = R.id.bt_exit_ocr;
      ShapeButton btExitOcr = ViewBindings.findChildViewById(rootView, id);
      if (btExitOcr == null) {
        break missingId;
      }

      id = R.id.bt_start;
      ShapeButton btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.camera_view;
      UVCCameraTextureView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.layout_aspect;
      FrameLayout layoutAspect = ViewBindings.findChildViewById(rootView, id);
      if (layoutAspect == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.s_auto;
      Switch sAuto = ViewBindings.findChildViewById(rootView, id);
      if (sAuto == null) {
        break missingId;
      }

      id = R.id.tv_result1;
      TextView tvResult1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult1 == null) {
        break missingId;
      }

      id = R.id.tv_result2;
      TextView tvResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult2 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All ten lookups succeeded to reach this line; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityOcrBinding((RelativeLayout) rootView, btExitLogin, btExitOcr, btStart,
          cameraView, layoutAspect, llResult, sAuto, tvResult1, tvResult2, tvTip);
    }
    // The exception message carries the full resource name, for example
    // "com.symelia.camerapaddleocr:id/s_auto".
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the id that failed, so it points at the first required view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds popup_choose_school, a LinearLayout with a WheelView plus cancel and confirm TextViews, to
 * typed fields. inflate inflates and optionally attaches the root, then bind finds the three views
 * by ID and throws if any is absent.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.pelmefen.gobbs.R;

/**
 * 选择学校弹窗
 */
public final class PopupChooseSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID like the platform views. findViewById's generic return is inferred as WheelView,
   * so a view with this ID of another class would fail with ClassCastException.
   */
  @NonNull
  public final WheelView schoolWheel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private PopupChooseSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView schoolWheel, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.schoolWheel = schoolWheel;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for LayoutParams only. Adding happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_choose_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseSchoolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // schoolWheel is checked first, so a missing wheel is reported even if the buttons are also
      // missing.
      id = R.id.schoolWheel;
      WheelView schoolWheel = rootView.findViewById(id);
      if (schoolWheel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one; otherwise
      // the cast throws.
      return new PopupChooseSchoolBinding((LinearLayout) rootView, schoolWheel, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

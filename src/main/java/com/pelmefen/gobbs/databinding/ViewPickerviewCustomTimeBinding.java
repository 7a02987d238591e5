/*
 * Binds the view_pickerview_custom_time layout to typed fields: six WheelViews, the timepicker
 * LinearLayout, and two TextViews under a LinearLayout root. It has the same ones as the date
 * picker binding except that it has no title view. inflate creates the views and always delegates
 * to bind, which resolves nine IDs in order and builds the instance only when every one is found.
 * A missing ID surfaces as a NullPointerException that names that ID.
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

public final class ViewPickerviewCustomTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its static type comes from the cast in bind, which
   * requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelView year;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ViewPickerviewCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building a standalone view with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed at false, inflate returns the layout's own root even when a parent
    // is supplied. The parent then serves only to produce matching LayoutParams.
    View root = inflater.inflate(R.layout.view_pickerview_custom_time, parent, false);
    // A true flag with a null parent makes addView fail, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is detected only here, after the optional addView.
    return bind(root);
  }

  @NonNull
  public static ViewPickerviewCustomTimeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // The search stops at the first null. With both month and year absent, for example, the
    // message names month because it is looked up earlier.
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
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

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // At this point all nine references are non-null, which matches the @NonNull fields.
      return new ViewPickerviewCustomTimeBinding((LinearLayout) rootView, day, hour, min, month,
          second, timepicker, tvCancel, tvSure, year);
    }
    // The resource name is the full package:id/entry string, such as one ending in id/tvSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

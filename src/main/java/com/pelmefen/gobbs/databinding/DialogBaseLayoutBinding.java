/*
 * Binds dialog_base_layout, a LinearLayout root with eleven child views: five TextViews
 * (DialogTitle, DialogMessage and the left, center and right buttons), three container layouts,
 * and three plain Views. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up each id directly from the root in a fixed order and either returns a binding with
 * every field non-null or throws a NullPointerException naming the first missing id.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class DialogBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind does no cast for it and any view class in the layout is accepted
   * at this id. The same holds for DialogLineCenterAndRight and DialogLineLeftAndCenter.
   */
  @NonNull
  public final View DialogBtnDividerLine;

  @NonNull
  public final LinearLayout DialogBtnLayout;

  @NonNull
  public final TextView DialogButtonCenter;

  @NonNull
  public final TextView DialogButtonLeft;

  @NonNull
  public final TextView DialogButtonRight;

  @NonNull
  public final View DialogLineCenterAndRight;

  @NonNull
  public final View DialogLineLeftAndCenter;

  @NonNull
  public final TextView DialogMessage;

  @NonNull
  public final FrameLayout DialogMessageTextFrameLayout;

  @NonNull
  public final RelativeLayout DialogMessageViewRelativeLayout;

  @NonNull
  public final TextView DialogTitle;

  /**
   * Eight of the parameters are TextView or View, so the argument order in bind must match this
   * list exactly; a swapped pair would compile and assign, for example, the left button to the
   * right field.
   */
  private DialogBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View DialogBtnDividerLine, @NonNull LinearLayout DialogBtnLayout,
      @NonNull TextView DialogButtonCenter, @NonNull TextView DialogButtonLeft,
      @NonNull TextView DialogButtonRight, @NonNull View DialogLineCenterAndRight,
      @NonNull View DialogLineLeftAndCenter, @NonNull TextView DialogMessage,
      @NonNull FrameLayout DialogMessageTextFrameLayout,
      @NonNull RelativeLayout DialogMessageViewRelativeLayout, @NonNull TextView DialogTitle) {
    this.rootView = rootView;
    this.DialogBtnDividerLine = DialogBtnDividerLine;
    this.DialogBtnLayout = DialogBtnLayout;
    this.DialogButtonCenter = DialogButtonCenter;
    this.DialogButtonLeft = DialogButtonLeft;
    this.DialogButtonRight = DialogButtonRight;
    this.DialogLineCenterAndRight = DialogLineCenterAndRight;
    this.DialogLineLeftAndCenter = DialogLineLeftAndCenter;
    this.DialogMessage = DialogMessage;
    this.DialogMessageTextFrameLayout = DialogMessageTextFrameLayout;
    this.DialogMessageViewRelativeLayout = DialogMessageViewRelativeLayout;
    this.DialogTitle = DialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and added to parent only if attachToParent is
   * true; in that case parent must be non-null.
   */
  @NonNull
  public static DialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched from rootView, not from its expected container, so bind does not check
   * nesting. For example, DialogMessage is accepted even if it is not inside
   * DialogMessageTextFrameLayout.
   */
  @NonNull
  public static DialogBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids start with a capital letter and match the field names exactly; the layout must
      // keep this spelling, such as R.id.DialogBtnDividerLine, for the lookup to succeed.
      id = R.id.DialogBtnDividerLine;
      View DialogBtnDividerLine = rootView.findViewById(id);
      if (DialogBtnDividerLine == null) {
        break missingId;
      }

      id = R.id.DialogBtnLayout;
      LinearLayout DialogBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (DialogBtnLayout == null) {
        break missingId;
      }

      id = R.id.DialogButtonCenter;
      TextView DialogButtonCenter = (TextView) rootView.findViewById(id);
      if (DialogButtonCenter == null) {
        break missingId;
      }

      id = R.id.DialogButtonLeft;
      TextView DialogButtonLeft = (TextView) rootView.findViewById(id);
      if (DialogButtonLeft == null) {
        break missingId;
      }

      id = R.id.DialogButtonRight;
      TextView DialogButtonRight = (TextView) rootView.findViewById(id);
      if (DialogButtonRight == null) {
        break missingId;
      }

      id = R.id.DialogLineCenterAndRight;
      View DialogLineCenterAndRight = rootView.findViewById(id);
      if (DialogLineCenterAndRight == null) {
        break missingId;
      }

      id = R.id.DialogLineLeftAndCenter;
      View DialogLineLeftAndCenter = rootView.findViewById(id);
      if (DialogLineLeftAndCenter == null) {
        break missingId;
      }

      id = R.id.DialogMessage;
      TextView DialogMessage = (TextView) rootView.findViewById(id);
      if (DialogMessage == null) {
        break missingId;
      }

      id = R.id.DialogMessageTextFrameLayout;
      FrameLayout DialogMessageTextFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (DialogMessageTextFrameLayout == null) {
        break missingId;
      }

      id = R.id.DialogMessageViewRelativeLayout;
      RelativeLayout DialogMessageViewRelativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (DialogMessageViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.DialogTitle;
      TextView DialogTitle = (TextView) rootView.findViewById(id);
      if (DialogTitle == null) {
        break missingId;
      }

      // Returned only if all eleven ids were found; the cast of the root to LinearLayout is the
      // last check and throws ClassCastException for any other root type.
      return new DialogBaseLayoutBinding((LinearLayout) rootView, DialogBtnDividerLine,
          DialogBtnLayout, DialogButtonCenter, DialogButtonLeft, DialogButtonRight,
          DialogLineCenterAndRight, DialogLineLeftAndCenter, DialogMessage,
          DialogMessageTextFrameLayout, DialogMessageViewRelativeLayout, DialogTitle);
    }
    // id holds the first id, in the order above, whose lookup returned null. A layout lacking both
    // DialogButtonLeft and DialogTitle therefore reports DialogButtonLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

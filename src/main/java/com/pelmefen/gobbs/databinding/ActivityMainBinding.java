/*
 * Binds the activity_main layout's views to typed final fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * resolves twelve required child IDs and passes them, with the root, to the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. The fields are set once, so the
 * object reflects the tree as it was at bind time.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View findFlag;

  @NonNull
  public final FrameLayout flMatch;

  @NonNull
  public final FrameLayout fmContent;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final RadioButton rbChat;

  @NonNull
  public final RadioButton rbFind;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbImpress;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Private, so instances come only from bind, which has already checked that no view is null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View findFlag,
      @NonNull FrameLayout flMatch, @NonNull FrameLayout fmContent,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull RadioButton rbChat, @NonNull RadioButton rbFind, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbImpress, @NonNull RadioButton rbMine, @NonNull RadioGroup rgTab,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.findFlag = findFlag;
    this.flMatch = flMatch;
    this.fmContent = fmContent;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.rbChat = rbChat;
    this.rbFind = rbFind;
    this.rbHome = rbHome;
    this.rbImpress = rbImpress;
    this.rbMine = rbMine;
    this.rgTab = rgTab;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself instead of
    // the parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. Only a run that finds
    // all twelve views reaches the return inside it.
    missingId: {
      // id is set before each lookup, so at a break it holds the first missing ID. For example, if
      // rbHome is absent, the later IDs are never checked and rbHome is reported.
      id = R.id.find_flag;
      View findFlag = rootView.findViewById(id);
      if (findFlag == null) {
        break missingId;
      }

      id = R.id.fl_match;
      FrameLayout flMatch = rootView.findViewById(id);
      if (flMatch == null) {
        break missingId;
      }

      id = R.id.fmContent;
      FrameLayout fmContent = rootView.findViewById(id);
      if (fmContent == null) {
        break missingId;
      }

      id = R.id.guide_line_left;
      Guideline guideLineLeft = rootView.findViewById(id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = rootView.findViewById(id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.rbChat;
      RadioButton rbChat = rootView.findViewById(id);
      if (rbChat == null) {
        break missingId;
      }

      id = R.id.rbFind;
      RadioButton rbFind = rootView.findViewById(id);
      if (rbFind == null) {
        break missingId;
      }

      id = R.id.rbHome;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rbImpress;
      RadioButton rbImpress = rootView.findViewById(id);
      if (rbImpress == null) {
        break missingId;
      }

      id = R.id.rbMine;
      RadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rgTab;
      RadioGroup rgTab = rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = rootView.findViewById(id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, findFlag, flMatch, fmContent,
          guideLineLeft, guideLineRight, rbChat, rbFind, rbHome, rbImpress, rbMine, rgTab,
          tvUnreadCount);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the message ends in
    // id/ followed by the layout's ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

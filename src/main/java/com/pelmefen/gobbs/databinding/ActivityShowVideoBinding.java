/*
 * Holds typed references to the close image and the JzvdStd player found in the
 * activity_show_video layout, whose root must be a FrameLayout. The inflate methods build the view
 * tree and pass it to bind. bind looks up each child by id and either constructs the binding or
 * throws, naming the first id it could not find. The constructor is private, so bind is the only
 * way an instance gets made.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.pelmefen.gobbs.R;

public final class ActivityShowVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final JzvdStd jzVideo;

  private ActivityShowVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull JzvdStd jzVideo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.jzVideo = jzVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the tree
    // unattached so that attaching happens below only when asked. attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.jzVideo;
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      return new ActivityShowVideoBinding((FrameLayout) rootView, ivClose, jzVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

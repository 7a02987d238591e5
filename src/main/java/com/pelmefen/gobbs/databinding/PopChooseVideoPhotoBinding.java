/*
 * Binds the pop_choose_video_photo layout, a LinearLayout root with a photo TextView and a video
 * TextView, to typed fields. inflate creates the tree and delegates to bind, which resolves both
 * views by ID and throws if either is missing.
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

import com.pelmefen.gobbs.R;

public final class PopChooseVideoPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvVideo;

  private PopChooseVideoPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhoto,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.tvPhoto = tvPhoto;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseVideoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseVideoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets its LayoutParams apply to the root. Setting
    // attachToParent to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_choose_video_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseVideoPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error below can name whichever view was absent.
      id = R.id.tvPhoto;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root is cast, not looked up. It must be a LinearLayout or the cast throws.
      return new PopChooseVideoPhotoBinding((LinearLayout) rootView, tvPhoto, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_secret2 layout, which has a LinearLayout root holding three
 * ImageViews, a RelativeLayout and seven TextViews. The inflate overloads build the view tree and
 * pass it to bind. bind finds each child by ID in constructor-argument order and builds the
 * binding only when all of them are present. One field is not a child at all: llContent is taken
 * from the root itself, so it can never cause a missing-view error. The binding's fields are final
 * and set once.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemSecret2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMorePhoto;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Refers to the same LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlPhotoContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrise;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemSecret2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivMorePhoto, @NonNull ImageView ivPhoto, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlPhotoContent, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvGradeName, @NonNull TextView tvName,
      @NonNull TextView tvPrise, @NonNull TextView tvSchoolName, @NonNull TextView tvTime,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMorePhoto = ivMorePhoto;
    this.ivPhoto = ivPhoto;
    this.llContent = llContent;
    this.rlPhotoContent = rlPhotoContent;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvGradeName = tvGradeName;
    this.tvName = tvName;
    this.tvPrise = tvPrise;
    this.tvSchoolName = tvSchoolName;
    this.tvTime = tvTime;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecret2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecret2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root can use its layout params, but attaching is left to the
    // next line.
    View root = inflater.inflate(R.layout.item_secret2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecret2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, and id names the view that was missing. The views
    // before it were found, and the ones after it were not checked.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMorePhoto;
      ImageView ivMorePhoto = (ImageView) rootView.findViewById(id);
      if (ivMorePhoto == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root layout itself is the content container
      LinearLayout llContent = (LinearLayout) rootView;

      // llContent was not looked up, so id is reassigned here before the next check. A missing
      // rlPhotoContent is reported under its own ID.
      id = R.id.rlPhotoContent;
      RelativeLayout rlPhotoContent = (RelativeLayout) rootView.findViewById(id);
      if (rlPhotoContent == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGradeName;
      TextView tvGradeName = (TextView) rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrise;
      TextView tvPrise = (TextView) rootView.findViewById(id);
      if (tvPrise == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = (TextView) rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = (TextView) rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. rootView is cast to LinearLayout once for the root field, in
      // addition to the earlier cast for llContent, and both refer to the same object.
      return new ItemSecret2Binding((LinearLayout) rootView, ivHead, ivMorePhoto, ivPhoto,
          llContent, rlPhotoContent, tvComment, tvContent, tvGradeName, tvName, tvPrise,
          tvSchoolName, tvTime, tvTopicTitle);
    }
    // Converts the ID of the first missing view to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

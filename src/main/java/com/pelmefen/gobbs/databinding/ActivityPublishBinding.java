/*
 * Gives code for the activity_publish screen typed access to fifteen views under a
 * ConstraintLayout root. They are a content editor, five image icons, two linear containers, a
 * photo list and six text views. The inflate methods inflate the layout and pass its root to bind,
 * which can also be called directly on a tree inflated elsewhere. bind resolves the views in a
 * fixed order, stops at the first absent ID and reports it in a NullPointerException, so a binding
 * it returns never has a null field.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityPublishBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout for getRoot. bind casts the root it receives, so a layout whose root
   * is another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelTopic;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final LinearLayout llChooseTopic;

  /**
   * Typed as LinearLayoutCompat, unlike llChooseTopic, so the view under ll_icon must be that
   * class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final LinearLayoutCompat llIcon;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChooseTopic;

  @NonNull
  public final TextView tvContentVisible;

  @NonNull
  public final TextView tvLocationHint;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPublish;

  /**
   * Private. bind is its only caller and passes views it has already checked for null.
   */
  private ActivityPublishBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivAt, @NonNull ImageView ivBack, @NonNull ImageView ivDelTopic,
      @NonNull ImageView ivGallery, @NonNull ImageView ivTopic,
      @NonNull LinearLayout llChooseTopic, @NonNull LinearLayoutCompat llIcon,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvAddress, @NonNull TextView tvChooseTopic,
      @NonNull TextView tvContentVisible, @NonNull TextView tvLocationHint, @NonNull TextView tvNum,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAt = ivAt;
    this.ivBack = ivBack;
    this.ivDelTopic = ivDelTopic;
    this.ivGallery = ivGallery;
    this.ivTopic = ivTopic;
    this.llChooseTopic = llChooseTopic;
    this.llIcon = llIcon;
    this.rvPhoto = rvPhoto;
    this.tvAddress = tvAddress;
    this.tvChooseTopic = tvChooseTopic;
    this.tvContentVisible = tvContentVisible;
    this.tvLocationHint = tvLocationHint;
    this.tvNum = tvNum;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so layout params come from parent while
    // attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Kept outside the block so it still names the failed lookup once control breaks out.
    int id;
    // Fifteen lookups run in field order. Each one sets id, searches rootView and its descendants,
    // and breaks on null, so the constructor runs only when every lookup succeeds.
    missingId: {
      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = (ImageView) rootView.findViewById(id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelTopic;
      ImageView ivDelTopic = (ImageView) rootView.findViewById(id);
      if (ivDelTopic == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = (ImageView) rootView.findViewById(id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = (ImageView) rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.llChooseTopic;
      LinearLayout llChooseTopic = (LinearLayout) rootView.findViewById(id);
      if (llChooseTopic == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayoutCompat llIcon = (LinearLayoutCompat) rootView.findViewById(id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = (RecyclerView) rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChooseTopic;
      TextView tvChooseTopic = (TextView) rootView.findViewById(id);
      if (tvChooseTopic == null) {
        break missingId;
      }

      id = R.id.tvContentVisible;
      TextView tvContentVisible = (TextView) rootView.findViewById(id);
      if (tvContentVisible == null) {
        break missingId;
      }

      id = R.id.tv_location_hint;
      TextView tvLocationHint = (TextView) rootView.findViewById(id);
      if (tvLocationHint == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = (TextView) rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      return new ActivityPublishBinding((ConstraintLayout) rootView, etContent, ivAt, ivBack,
          ivDelTopic, ivGallery, ivTopic, llChooseTopic, llIcon, rvPhoto, tvAddress, tvChooseTopic,
          tvContentVisible, tvLocationHint, tvNum, tvPublish);
    }
    // Example: if iv_gallery is the first absent ID, the four lookups before it succeed and id is
    // R.id.iv_gallery. The message then reads Missing required view with ID: followed by
    // package:id/iv_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

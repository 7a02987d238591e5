/*
 * Binds the location detail layout, rooted in a LinearLayout, to nineteen final fields. These are
 * three frame layouts, a relative layout, an inner linear layout, an image, a SmartRefreshLayout,
 * two RecyclerViews, a CommonToolbar and nine text views. inflate builds
 * R.layout.activity_location_detail and passes the root to bind. bind looks up each id in field
 * order, stops at the first that is absent and reports its resource name in a
 * NullPointerException. Only when all nineteen are found does it build the object, so callers can
 * use every field without null checks.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLocationDetailBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot returns the concrete root type; it is filled by the cast at
   * the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmAddressPhoto;

  @NonNull
  public final ImageView ivLocatePhoto;

  @NonNull
  public final LinearLayout llUserCreate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Declared as FrameLayout, so the view with id rlEmpty must be a FrameLayout or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlLocateDescribe;

  /**
   * Also a FrameLayout; the same type rule applies to the view with id rlMapCreate.
   */
  @NonNull
  public final FrameLayout rlMapCreate;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * CommonToolbar lives in this app's view.widget package. bind only needs the view with id
   * toolBar to be assignable to it.
   */
  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final TextView tvBackgroundLocateName;

  @NonNull
  public final TextView tvBackgroundPublish;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvLocateDescribe;

  @NonNull
  public final TextView tvLocateDetail;

  @NonNull
  public final TextView tvMapAddress;

  @NonNull
  public final TextView tvMapPublish;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvPhotoCount;

  /**
   * Receives the root and all nineteen children in field order. It is private, so an instance
   * exists only after bind has found every view.
   */
  private ActivityLocationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fmAddressPhoto, @NonNull ImageView ivLocatePhoto,
      @NonNull LinearLayout llUserCreate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout rlEmpty, @NonNull RelativeLayout rlLocateDescribe,
      @NonNull FrameLayout rlMapCreate, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvPhotos, @NonNull CommonToolbar toolBar,
      @NonNull TextView tvBackgroundLocateName, @NonNull TextView tvBackgroundPublish,
      @NonNull TextView tvCreateUser, @NonNull TextView tvLocateDescribe,
      @NonNull TextView tvLocateDetail, @NonNull TextView tvMapAddress,
      @NonNull TextView tvMapPublish, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.fmAddressPhoto = fmAddressPhoto;
    this.ivLocatePhoto = ivLocatePhoto;
    this.llUserCreate = llUserCreate;
    this.refreshLayout = refreshLayout;
    this.rlEmpty = rlEmpty;
    this.rlLocateDescribe = rlLocateDescribe;
    this.rlMapCreate = rlMapCreate;
    this.rvContent = rvContent;
    this.rvPhotos = rvPhotos;
    this.toolBar = toolBar;
    this.tvBackgroundLocateName = tvBackgroundLocateName;
    this.tvBackgroundPublish = tvBackgroundPublish;
    this.tvCreateUser = tvCreateUser;
    this.tvLocateDescribe = tvLocateDescribe;
    this.tvLocateDetail = tvLocateDetail;
    this.tvMapAddress = tvMapAddress;
    this.tvMapPublish = tvMapPublish;
    this.tvNewsTitle = tvNewsTitle;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root instead of the parent. That
    // is what bind must receive for its lookups and root cast to work.
    View root = inflater.inflate(R.layout.activity_location_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The ids in this layout are the field names themselves, so each R.id constant matches its
      // field name exactly.
      id = R.id.fmAddressPhoto;
      FrameLayout fmAddressPhoto = rootView.findViewById(id);
      if (fmAddressPhoto == null) {
        break missingId;
      }

      id = R.id.ivLocatePhoto;
      ImageView ivLocatePhoto = rootView.findViewById(id);
      if (ivLocatePhoto == null) {
        break missingId;
      }

      id = R.id.llUserCreate;
      LinearLayout llUserCreate = rootView.findViewById(id);
      if (llUserCreate == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout from the scwang library; a missing or differently typed refreshLayout
      // view stops binding here.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      FrameLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rlLocateDescribe;
      RelativeLayout rlLocateDescribe = rootView.findViewById(id);
      if (rlLocateDescribe == null) {
        break missingId;
      }

      id = R.id.rlMapCreate;
      FrameLayout rlMapCreate = rootView.findViewById(id);
      if (rlMapCreate == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      // R.id constants are shared by name across the app's layouts, so this is the same value used
      // for toolBar in the group notice binding. The lookup stays scoped to this root.
      id = R.id.toolBar;
      CommonToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvBackgroundLocateName;
      TextView tvBackgroundLocateName = rootView.findViewById(id);
      if (tvBackgroundLocateName == null) {
        break missingId;
      }

      id = R.id.tvBackgroundPublish;
      TextView tvBackgroundPublish = rootView.findViewById(id);
      if (tvBackgroundPublish == null) {
        break missingId;
      }

      id = R.id.tvCreateUser;
      TextView tvCreateUser = rootView.findViewById(id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tvLocateDescribe;
      TextView tvLocateDescribe = rootView.findViewById(id);
      if (tvLocateDescribe == null) {
        break missingId;
      }

      id = R.id.tvLocateDetail;
      TextView tvLocateDetail = rootView.findViewById(id);
      if (tvLocateDetail == null) {
        break missingId;
      }

      id = R.id.tvMapAddress;
      TextView tvMapAddress = rootView.findViewById(id);
      if (tvMapAddress == null) {
        break missingId;
      }

      id = R.id.tvMapPublish;
      TextView tvMapPublish = rootView.findViewById(id);
      if (tvMapPublish == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Example: if every view but tvPhotoCount is present, all eighteen earlier lookups pass and
      // the exception names tvPhotoCount, the last id tried.
      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed. A root of another type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityLocationDetailBinding((LinearLayout) rootView, fmAddressPhoto, ivLocatePhoto,
          llUserCreate, refreshLayout, rlEmpty, rlLocateDescribe, rlMapCreate, rvContent, rvPhotos,
          toolBar, tvBackgroundLocateName, tvBackgroundPublish, tvCreateUser, tvLocateDescribe,
          tvLocateDetail, tvMapAddress, tvMapPublish, tvNewsTitle, tvPhotoCount);
    }
    // Converts the first failing numeric id back to its package:type/entry name through the bound
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole, and no partially filled object is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fourteen child views of the activity_store_detail layout under a
 * LinearLayout root: a banner, a refresh layout, two RecyclerViews, a CommonToolbar, eight text
 * views and a CardView. Callers either inflate the layout, optionally into a parent, or bind an
 * existing tree. Both paths end in bind, which resolves every id once and stores the results in
 * final fields, so later reads need no lookup. A single missing id aborts the whole binding, so
 * the layout must keep all fourteen ids, each on a view of a compatible type.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ActivityStoreDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerStore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvComment;

  @NonNull
  public final RecyclerView rlvTicket;

  @NonNull
  public final CommonToolbar storeDetailBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExplore;

  /**
   * Declared as AppCompatTextView, unlike the other text fields, so the view under
   * tv_store_comment must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvStoreComment;

  @NonNull
  public final TextView tvStoreDescription;

  @NonNull
  public final TextView tvStoreLocation;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePhone;

  @NonNull
  public final TextView tvWorkTime;

  @NonNull
  public final CardView viewBackground;

  private ActivityStoreDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerStore,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvComment,
      @NonNull RecyclerView rlvTicket, @NonNull CommonToolbar storeDetailBar,
      @NonNull TextView tvEmpty, @NonNull TextView tvExplore,
      @NonNull AppCompatTextView tvStoreComment, @NonNull TextView tvStoreDescription,
      @NonNull TextView tvStoreLocation, @NonNull TextView tvStoreName,
      @NonNull TextView tvStorePhone, @NonNull TextView tvWorkTime,
      @NonNull CardView viewBackground) {
    this.rootView = rootView;
    this.bannerStore = bannerStore;
    this.refreshLayout = refreshLayout;
    this.rlvComment = rlvComment;
    this.rlvTicket = rlvTicket;
    this.storeDetailBar = storeDetailBar;
    this.tvEmpty = tvEmpty;
    this.tvExplore = tvExplore;
    this.tvStoreComment = tvStoreComment;
    this.tvStoreDescription = tvStoreDescription;
    this.tvStoreLocation = tvStoreLocation;
    this.tvStoreName = tvStoreName;
    this.tvStorePhone = tvStorePhone;
    this.tvWorkTime = tvWorkTime;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent set to true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // of the view that was not found. For example, if tv_empty is absent, the first five lookups
    // succeed, the sixth breaks, the later ids are never checked, and the message names tv_empty.
    missingId: {
      id = R.id.banner_store;
      Banner bannerStore = rootView.findViewById(id);
      if (bannerStore == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_comment;
      RecyclerView rlvComment = rootView.findViewById(id);
      if (rlvComment == null) {
        break missingId;
      }

      id = R.id.rlv_ticket;
      RecyclerView rlvTicket = rootView.findViewById(id);
      if (rlvTicket == null) {
        break missingId;
      }

      id = R.id.store_detail_bar;
      CommonToolbar storeDetailBar = rootView.findViewById(id);
      if (storeDetailBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      TextView tvExplore = rootView.findViewById(id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_store_comment;
      AppCompatTextView tvStoreComment = rootView.findViewById(id);
      if (tvStoreComment == null) {
        break missingId;
      }

      id = R.id.tv_store_description;
      TextView tvStoreDescription = rootView.findViewById(id);
      if (tvStoreDescription == null) {
        break missingId;
      }

      id = R.id.tv_store_location;
      TextView tvStoreLocation = rootView.findViewById(id);
      if (tvStoreLocation == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_phone;
      TextView tvStorePhone = rootView.findViewById(id);
      if (tvStorePhone == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = rootView.findViewById(id);
      if (tvWorkTime == null) {
        break missingId;
      }

      id = R.id.view_background;
      CardView viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityStoreDetailBinding((LinearLayout) rootView, bannerStore, refreshLayout,
          rlvComment, rlvTicket, storeDetailBar, tvEmpty, tvExplore, tvStoreComment,
          tvStoreDescription, tvStoreLocation, tvStoreName, tvStorePhone, tvWorkTime,
          viewBackground);
    }
    // getResourceName returns the id in its full package:type/entry form, so the message
    // identifies exactly which id entry was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

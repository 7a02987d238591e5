/*
 * Holds direct references to the views of the fragment_home layout, so a fragment can use them
 * without looking each one up again. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up every required view by id, stops at the first one that is absent, and otherwise builds the
 * binding through the private constructor. The nested permission layout is held as its own
 * IncludePermissionBinding rather than a bare view. Every field is final, so the object stays tied
 * to the same view instances for its whole life.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.pelmefen.gobbs.R;
import com.youth.banner.Banner;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerDetail;

  @NonNull
  public final Button btCard;

  @NonNull
  public final Button btCreateMoment;

  @NonNull
  public final Button btSendDm;

  @NonNull
  public final CheckBox cbMatch;

  @NonNull
  public final DanmakuView dmView;

  @NonNull
  public final AppCompatImageButton ibDmList;

  @NonNull
  public final AppCompatImageButton ibLocation;

  @NonNull
  public final AppCompatImageButton ibRefresh;

  @NonNull
  public final AppCompatImageButton ibSearch;

  /**
   * Binding for the included permission layout, built by IncludePermissionBinding.bind from the
   * view with id include_permission; that layout's child views are reached through this object.
   */
  @NonNull
  public final IncludePermissionBinding includePermission;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final AppCompatImageView ivCardText;

  @NonNull
  public final AppCompatImageView ivDmText;

  @NonNull
  public final AppCompatImageView ivSignalText;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvLocateName;

  /**
   * Private, so the only way to get an instance is through bind, which passes in only views it has
   * already found.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerDetail,
      @NonNull Button btCard, @NonNull Button btCreateMoment, @NonNull Button btSendDm,
      @NonNull CheckBox cbMatch, @NonNull DanmakuView dmView,
      @NonNull AppCompatImageButton ibDmList, @NonNull AppCompatImageButton ibLocation,
      @NonNull AppCompatImageButton ibRefresh, @NonNull AppCompatImageButton ibSearch,
      @NonNull IncludePermissionBinding includePermission, @NonNull ImageView ivActivity,
      @NonNull AppCompatImageView ivCardText, @NonNull AppCompatImageView ivDmText,
      @NonNull AppCompatImageView ivSignalText, @NonNull TextureMapView mapView,
      @NonNull RadioGroup rgTab, @NonNull TextView tvLocateName) {
    this.rootView = rootView;
    this.bannerDetail = bannerDetail;
    this.btCard = btCard;
    this.btCreateMoment = btCreateMoment;
    this.btSendDm = btSendDm;
    this.cbMatch = cbMatch;
    this.dmView = dmView;
    this.ibDmList = ibDmList;
    this.ibLocation = ibLocation;
    this.ibRefresh = ibRefresh;
    this.ibSearch = ibSearch;
    this.includePermission = includePermission;
    this.ivActivity = ivActivity;
    this.ivCardText = ivCardText;
    this.ivDmText = ivDmText;
    this.ivSignalText = ivSignalText;
    this.mapView = mapView;
    this.rgTab = rgTab;
    this.tvLocateName = tvLocateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind, so callers attach or return this view as
    // the fragment's content.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent is used only so the inflater can build
    // matching layout params, and attaching is done explicitly by addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached and detached inflation both go through the same lookup, so a layout that lacks a
    // view fails the same way either way.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the break leaves this
    // block, id still holds the missing view's id. Views are checked in the order written, so only
    // the first missing one is reported even when several are absent.
    missingId: {
      id = R.id.bannerDetail;
      Banner bannerDetail = rootView.findViewById(id);
      if (bannerDetail == null) {
        break missingId;
      }

      id = R.id.bt_card;
      Button btCard = rootView.findViewById(id);
      if (btCard == null) {
        break missingId;
      }

      id = R.id.bt_create_moment;
      Button btCreateMoment = rootView.findViewById(id);
      if (btCreateMoment == null) {
        break missingId;
      }

      id = R.id.bt_send_dm;
      Button btSendDm = rootView.findViewById(id);
      if (btSendDm == null) {
        break missingId;
      }

      id = R.id.cb_match;
      CheckBox cbMatch = rootView.findViewById(id);
      if (cbMatch == null) {
        break missingId;
      }

      id = R.id.dmView;
      DanmakuView dmView = rootView.findViewById(id);
      if (dmView == null) {
        break missingId;
      }

      id = R.id.ib_dm_list;
      AppCompatImageButton ibDmList = rootView.findViewById(id);
      if (ibDmList == null) {
        break missingId;
      }

      id = R.id.ib_location;
      AppCompatImageButton ibLocation = rootView.findViewById(id);
      if (ibLocation == null) {
        break missingId;
      }

      id = R.id.ib_refresh;
      AppCompatImageButton ibRefresh = rootView.findViewById(id);
      if (ibRefresh == null) {
        break missingId;
      }

      id = R.id.ib_search;
      AppCompatImageButton ibSearch = rootView.findViewById(id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.include_permission;
      View includePermission = rootView.findViewById(id);
      if (includePermission == null) {
        break missingId;
      }
      // The include is first located as a plain View, so its absence is reported here like any
      // other view's; only once found is it wrapped by IncludePermissionBinding.bind.
      IncludePermissionBinding binding_includePermission = IncludePermissionBinding.bind(includePermission);

      id = R.id.iv_activity;
      ImageView ivActivity = rootView.findViewById(id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_card_text;
      AppCompatImageView ivCardText = rootView.findViewById(id);
      if (ivCardText == null) {
        break missingId;
      }

      id = R.id.iv_dm_text;
      AppCompatImageView ivDmText = rootView.findViewById(id);
      if (ivDmText == null) {
        break missingId;
      }

      id = R.id.iv_signal_text;
      AppCompatImageView ivSignalText = rootView.findViewById(id);
      if (ivSignalText == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tvLocateName;
      TextView tvLocateName = rootView.findViewById(id);
      if (tvLocateName == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned a view, so every constructor argument is
      // non-null.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerDetail, btCard,
          btCreateMoment, btSendDm, cbMatch, dmView, ibDmList, ibLocation, ibRefresh, ibSearch,
          binding_includePermission, ivActivity, ivCardText, ivDmText, ivSignalText, mapView, rgTab,
          tvLocateName);
    }
    // getResourceName turns the numeric id into its full resource name (package:type/entry), so
    // the message names the view, for example rg_tab, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at bind time with the view named, instead of leaving a null field to
    // fail later at some unrelated use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

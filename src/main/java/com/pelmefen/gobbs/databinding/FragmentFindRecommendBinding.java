/*
 * Binds the recommend page, whose root is a SmartRefreshLayout wrapping a banner, three image
 * entrances, a RecyclerView and an ObservableScrollView. inflate builds
 * R.layout.fragment_find_recommend, and bind resolves the children by id in order, but takes the
 * refresh layout from the root itself instead of looking it up. So refreshLayout and getRoot()
 * give the same object, and a missing child aborts with an exception naming its id.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentFindRecommendBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner bannerDetail;

  @NonNull
  public final AppCompatImageView ibFishEntrance;

  @NonNull
  public final AppCompatImageView ibGameEntrance;

  @NonNull
  public final AppCompatImageView ibLoveEntrance;

  /**
   * Same instance as rootView; bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvData;

  @NonNull
  public final ObservableScrollView scrollView;

  private FragmentFindRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner bannerDetail, @NonNull AppCompatImageView ibFishEntrance,
      @NonNull AppCompatImageView ibGameEntrance, @NonNull AppCompatImageView ibLoveEntrance,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvData,
      @NonNull ObservableScrollView scrollView) {
    this.rootView = rootView;
    this.bannerDetail = bannerDetail;
    this.ibFishEntrance = ibFishEntrance;
    this.ibGameEntrance = ibGameEntrance;
    this.ibLoveEntrance = ibLoveEntrance;
    this.refreshLayout = refreshLayout;
    this.rlvData = rlvData;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_find_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor, and id then holds the last attempted lookup.
    missingId: {
      id = R.id.bannerDetail;
      Banner bannerDetail = rootView.findViewById(id);
      if (bannerDetail == null) {
        break missingId;
      }

      id = R.id.ib_fish_entrance;
      AppCompatImageView ibFishEntrance = rootView.findViewById(id);
      if (ibFishEntrance == null) {
        break missingId;
      }

      id = R.id.ib_game_entrance;
      AppCompatImageView ibGameEntrance = rootView.findViewById(id);
      if (ibGameEntrance == null) {
        break missingId;
      }

      id = R.id.ib_love_entrance;
      AppCompatImageView ibLoveEntrance = rootView.findViewById(id);
      if (ibLoveEntrance == null) {
        break missingId;
      }

      // Needs no null check because the root is the refresh layout itself. If the layout root is
      // another type, this cast fails with ClassCastException rather than the missing-id error.
      // The id variable is left unchanged here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rlv_data;
      RecyclerView rlvData = rootView.findViewById(id);
      if (rlvData == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Typed as the project's own scroll view, so a plain ScrollView with this id would fail the
      // assignment with ClassCastException.
      ObservableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView in effect goes in twice, as the root and as refreshLayout, and the cast above has
      // already checked its type.
      return new FragmentFindRecommendBinding((SmartRefreshLayout) rootView, bannerDetail,
          ibFishEntrance, ibGameEntrance, ibLoveEntrance, refreshLayout, rlvData, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

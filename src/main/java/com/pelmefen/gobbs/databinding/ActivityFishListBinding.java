/*
 * Binds the fish-list layout, whose root is a ConstraintLayout, to four typed view fields. The
 * inflate methods build the tree from R.layout.activity_fish_list and hand it to bind, which
 * checks bt_fish, rlv_fish, tool_bar and tv_no_fish in that order and throws on the first one
 * missing.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityFishListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFish;

  @NonNull
  public final RecyclerView rlvFish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvNoFish;

  private ActivityFishListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btFish,
      @NonNull RecyclerView rlvFish, @NonNull Toolbar toolBar, @NonNull TextView tvNoFish) {
    this.rootView = rootView;
    this.btFish = btFish;
    this.rlvFish = rlvFish;
    this.toolBar = toolBar;
    this.tvNoFish = tvNoFish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root gets parent-based layout parameters but is added
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFishListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If only tv_no_fish were missing, the first three lookups would pass and id would hold
      // R.id.tv_no_fish at the break.
      id = R.id.bt_fish;
      Button btFish = rootView.findViewById(id);
      if (btFish == null) {
        break missingId;
      }

      id = R.id.rlv_fish;
      RecyclerView rlvFish = rootView.findViewById(id);
      if (rlvFish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_no_fish;
      TextView tvNoFish = rootView.findViewById(id);
      if (tvNoFish == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root class fails this cast with
      // ClassCastException.
      return new ActivityFishListBinding((ConstraintLayout) rootView, btFish, rlvFish, toolBar,
          tvNoFish);
    }
    // Reached only through a break, and converts the integer ID to its resource name so the
    // message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

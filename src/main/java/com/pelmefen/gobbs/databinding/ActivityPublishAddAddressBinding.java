/*
 * Binds activity_publish_add_address: a search field with a delete icon, two RecyclerViews, a
 * toolbar and a text view, all under a LinearLayout root. Inflating and binding are separate, so a
 * root inflated elsewhere can still be bound. Both paths end in bind, which checks the six
 * children in order and throws an error naming the first one it does not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public final class ActivityPublishAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDel;

  /**
   * Found by an ID distinct from rlvNet's. Both are RecyclerViews, so bind cannot tell them apart
   * by type, and swapping their IDs in the layout would still bind without error.
   */
  @NonNull
  public final RecyclerView rlvExclusive;

  @NonNull
  public final RecyclerView rlvNet;

  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final TextView tvCreateLocate;

  private ActivityPublishAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivDel, @NonNull RecyclerView rlvExclusive,
      @NonNull RecyclerView rlvNet, @NonNull CommonToolbar toolBar,
      @NonNull TextView tvCreateLocate) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.rlvExclusive = rlvExclusive;
    this.rlvNet = rlvNet;
    this.toolBar = toolBar;
    this.tvCreateLocate = tvCreateLocate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. parent, if there is one, only shapes the layout params, and addView
    // attaches the root when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishAddAddressBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved when a lookup fails, for use in the message after the block.
    int id;
    // Lookups run in the order etSearch, ivDel, rlv_exclusive, rlv_net, toolBar, tvCreateLocate.
    // The first null breaks out and skips construction, so the IDs after it are never checked.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rlv_exclusive;
      RecyclerView rlvExclusive = (RecyclerView) rootView.findViewById(id);
      if (rlvExclusive == null) {
        break missingId;
      }

      id = R.id.rlv_net;
      RecyclerView rlvNet = (RecyclerView) rootView.findViewById(id);
      if (rlvNet == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CommonToolbar toolBar = (CommonToolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCreateLocate;
      TextView tvCreateLocate = (TextView) rootView.findViewById(id);
      if (tvCreateLocate == null) {
        break missingId;
      }

      return new ActivityPublishAddAddressBinding((LinearLayout) rootView, etSearch, ivDel,
          rlvExclusive, rlvNet, toolBar, tvCreateLocate);
    }
    // With rlv_net absent, id is R.id.rlv_net at the break, and getResourceName gives its
    // package:id/rlv_net form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_more_topic layout, rooted at a LinearLayout, to eleven fields. One of these
 * is itself a LayoutEmptyBinding built from an included view rather than a plain view. inflate
 * creates the tree and calls bind, which looks up each ID in order. bind binds the nested layout
 * as soon as its view is found and constructs the result only when every lookup succeeds. Library
 * widgets such as SmartRefreshLayout, MagicIndicator and ViewPager are held as typed references,
 * like the platform views.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMoreTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RadioButton rbHot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgGroup;

  /**
   * Holds a binding object, not a View, so callers reach the nested layout's views through it.
   */
  @NonNull
  public final LayoutEmptyBinding rlEmpty;

  @NonNull
  public final RadioButton rlNews;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMoreTopicBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDel, @NonNull MagicIndicator magicIndicator, @NonNull RadioButton rbHot,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioGroup rgGroup,
      @NonNull LayoutEmptyBinding rlEmpty, @NonNull RadioButton rlNews,
      @NonNull RecyclerView rvSearchResult, @NonNull CommonToolbar toolBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.magicIndicator = magicIndicator;
    this.rbHot = rbHot;
    this.refreshLayout = refreshLayout;
    this.rgGroup = rgGroup;
    this.rlEmpty = rlEmpty;
    this.rlNews = rlNews;
    this.rvSearchResult = rvSearchResult;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params, while the root, not the
    // parent, is returned.
    View root = inflater.inflate(R.layout.activity_more_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreTopicBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block. The return inside runs only if all
    // eleven views are found.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rbHot;
      RadioButton rbHot = rootView.findViewById(id);
      if (rbHot == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      // Found as a generic View because its typed wrapper comes from the nested binding below.
      View rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }
      // The nested bind runs on the included view right after it is found, before rlNews and the
      // remaining IDs are checked.
      LayoutEmptyBinding binding_rlEmpty = LayoutEmptyBinding.bind(rlEmpty);

      // For example, if rlNews is missing, id holds R.id.rlNews at the break. The nested binding
      // just made is discarded with the rest.
      id = R.id.rlNews;
      RadioButton rlNews = rootView.findViewById(id);
      if (rlNews == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CommonToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. binding_rlEmpty, not the raw view, fills the
      // rlEmpty field.
      return new ActivityMoreTopicBinding((LinearLayout) rootView, etSearch, ivDel, magicIndicator,
          rbHot, refreshLayout, rgGroup, binding_rlEmpty, rlNews, rvSearchResult, toolBar,
          viewPager);
    }
    // Only the first missing ID in lookup order is named, with its full resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

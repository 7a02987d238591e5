/*
 * Holds typed references to the views of the question layout, whose root is a SmartRefreshLayout.
 * inflate builds the tree from R.layout.fragment_question and passes it to bind. bind finds seven
 * child views by id in a fixed order and uses the root itself as the refresh layout. It then
 * builds the binding, or throws a NullPointerException naming the first missing id.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CheckBox cbShowSchool;

  @NonNull
  public final ImageView ivMore;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvQuestionBox;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvQuestionBoxTitle;

  @NonNull
  public final TextView tvTimeNumSort;

  private FragmentQuestionBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CheckBox cbShowSchool, @NonNull ImageView ivMore,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvQuestionBox, @NonNull ObservableScrollView scrollView,
      @NonNull TextView tvQuestionBoxTitle, @NonNull TextView tvTimeNumSort) {
    this.rootView = rootView;
    this.cbShowSchool = cbShowSchool;
    this.ivMore = ivMore;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.rvQuestionBox = rvQuestionBox;
    this.scrollView = scrollView;
    this.tvQuestionBoxTitle = tvQuestionBoxTitle;
    this.tvTimeNumSort = tvTimeNumSort;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view for the message
    // below.
    missingId: {
      id = R.id.cbShowSchool;
      CheckBox cbShowSchool = rootView.findViewById(id);
      if (cbShowSchool == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // The refresh layout is the root, so it is cast instead of looked up and no id is checked
      // for it. This cast runs after only two lookups, so a root of another type throws
      // ClassCastException before rvData and the later views are searched.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // If cbShowSchool and iv_more were found but rvData is absent, id is R.id.rvData at the
      // break, and the message names rvData alone.
      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rvQuestionBox;
      RecyclerView rvQuestionBox = rootView.findViewById(id);
      if (rvQuestionBox == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvQuestionBoxTitle;
      TextView tvQuestionBoxTitle = rootView.findViewById(id);
      if (tvQuestionBoxTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeNumSort;
      TextView tvTimeNumSort = rootView.findViewById(id);
      if (tvTimeNumSort == null) {
        break missingId;
      }

      // The root appears twice, once as the root and once as refreshLayout, so both fields refer
      // to one view.
      return new FragmentQuestionBinding((SmartRefreshLayout) rootView, cbShowSchool, ivMore,
          refreshLayout, rvData, rvQuestionBox, scrollView, tvQuestionBoxTitle, tvTimeNumSort);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

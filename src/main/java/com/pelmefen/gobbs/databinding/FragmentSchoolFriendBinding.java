/*
 * Holds typed references to the views of the school-friend layout, whose root is a
 * SmartRefreshLayout. inflate builds the tree from R.layout.fragment_school_friend and passes it
 * to bind. bind looks up thirteen child views by id in a fixed order and reuses the root as the
 * refresh field. It then builds the binding, or stops at the first missing id and throws a
 * NullPointerException naming it. All fourteen public fields are final, so a binding keeps
 * pointing at the tree it was built from.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSchoolFriendBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout flFans;

  @NonNull
  public final FrameLayout flFocus;

  @NonNull
  public final FrameLayout flFriend;

  @NonNull
  public final LinearLayoutCompat llCount;

  /**
   * The same object as the root returned by getRoot; no child view with its own id backs this
   * field.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rlvSchoolFriend;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final AppCompatTextView tvImportBg;

  @NonNull
  public final AppCompatTextView tvImportContact;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSearchBg;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private FragmentSchoolFriendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout flFans, @NonNull FrameLayout flFocus, @NonNull FrameLayout flFriend,
      @NonNull LinearLayoutCompat llCount, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rlvSchoolFriend, @NonNull TextView tvEmpty, @NonNull TextView tvFans,
      @NonNull TextView tvFocus, @NonNull TextView tvFriend, @NonNull AppCompatTextView tvImportBg,
      @NonNull AppCompatTextView tvImportContact, @NonNull AppCompatTextView tvSearch,
      @NonNull AppCompatTextView tvSearchBg) {
    this.rootView = rootView;
    this.flFans = flFans;
    this.flFocus = flFocus;
    this.flFriend = flFriend;
    this.llCount = llCount;
    this.refresh = refresh;
    this.rlvSchoolFriend = rlvSchoolFriend;
    this.tvEmpty = tvEmpty;
    this.tvFans = tvFans;
    this.tvFocus = tvFocus;
    this.tvFriend = tvFriend;
    this.tvImportBg = tvImportBg;
    this.tvImportContact = tvImportContact;
    this.tvSearch = tvSearch;
    this.tvSearchBg = tvSearchBg;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout parameters for the root; the false flag keeps
    // the inflater from attaching it, and the return value is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_school_friend, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before calling findViewById, so breaking out of this labeled block
    // leaves id set to the view that was not found.
    missingId: {
      // Lookups stop at the first miss: if fl_fans, fl_focus and fl_friend are present but
      // ll_count is not, the break happens with id equal to R.id.ll_count, and none of the later
      // ids is checked.
      id = R.id.fl_fans;
      FrameLayout flFans = rootView.findViewById(id);
      if (flFans == null) {
        break missingId;
      }

      id = R.id.fl_focus;
      FrameLayout flFocus = rootView.findViewById(id);
      if (flFocus == null) {
        break missingId;
      }

      id = R.id.fl_friend;
      FrameLayout flFriend = rootView.findViewById(id);
      if (flFriend == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayoutCompat llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so no id is assigned or checked at this step. If
      // the root is another type, this cast throws ClassCastException before rlv_school_friend is
      // looked up.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.rlv_school_friend;
      RecyclerView rlvSchoolFriend = rootView.findViewById(id);
      if (rlvSchoolFriend == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_import_bg;
      AppCompatTextView tvImportBg = rootView.findViewById(id);
      if (tvImportBg == null) {
        break missingId;
      }

      id = R.id.tv_import_contact;
      AppCompatTextView tvImportContact = rootView.findViewById(id);
      if (tvImportContact == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_bg;
      AppCompatTextView tvSearchBg = rootView.findViewById(id);
      if (tvSearchBg == null) {
        break missingId;
      }

      // The root is passed both as the root and as refresh, so getRoot() and refresh return the
      // same view.
      return new FragmentSchoolFriendBinding((SmartRefreshLayout) rootView, flFans, flFocus,
          flFriend, llCount, refresh, rlvSchoolFriend, tvEmpty, tvFans, tvFocus, tvFriend,
          tvImportBg, tvImportContact, tvSearch, tvSearchBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

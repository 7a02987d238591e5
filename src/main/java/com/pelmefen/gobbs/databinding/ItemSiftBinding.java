/*
 * Wraps a tag-group row: a LinearLayoutCompat root holding a title text and a RecyclerView for tag
 * content. inflate hands the new root to bind, which resolves both children and either builds the
 * holder or throws an exception naming the missing id.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ItemSiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only the reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rlvTagContent;

  @NonNull
  public final AppCompatTextView tvTagTitle;

  private ItemSiftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rlvTagContent, @NonNull AppCompatTextView tvTagTitle) {
    this.rootView = rootView;
    this.rlvTagContent = rlvTagContent;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the layout params; attaching happens only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiftBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rlv_tag_content;
      RecyclerView rlvTagContent = rootView.findViewById(id);
      if (rlvTagContent == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      AppCompatTextView tvTagTitle = rootView.findViewById(id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ItemSiftBinding((LinearLayoutCompat) rootView, rlvTagContent, tvTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

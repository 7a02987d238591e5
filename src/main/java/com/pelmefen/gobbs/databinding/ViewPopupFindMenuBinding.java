/*
 * Binds the view_popup_find_menu layout, a LinearLayout root with three TextViews, to final typed
 * fields. inflate builds the views and always passes the root to bind. bind finds each view by ID
 * and constructs the binding only when all three exist.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ViewPopupFindMenuBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The LinearLayout type relies on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSecret;

  /**
   * Reachable only through bind, so every field is non-null after construction.
   */
  private ViewPopupFindMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNews,
      @NonNull TextView tvQuestion, @NonNull TextView tvSecret) {
    this.rootView = rootView;
    this.tvNews = tvNews;
    this.tvQuestion = tvQuestion;
    this.tvSecret = tvSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupFindMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupFindMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate hands back the menu's own root. The optional attach
    // is done separately below.
    View root = inflater.inflate(R.layout.view_popup_find_menu, parent, false);
    // Requires parent to be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupFindMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // Checks tv_news, tv_question and tv_secret in that order and stops at the first one missing.
    missingId: {
      id = R.id.tv_news;
      TextView tvNews = rootView.findViewById(id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      TextView tvSecret = rootView.findViewById(id);
      if (tvSecret == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ViewPopupFindMenuBinding((LinearLayout) rootView, tvNews, tvQuestion, tvSecret);
    }
    // A missing tv_question, for example, produces a message ending in id/tv_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

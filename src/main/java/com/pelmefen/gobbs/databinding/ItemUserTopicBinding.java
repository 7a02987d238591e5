/*
 * Binds the item_user_topic layout, a LinearLayout root with three TextViews. bind casts the root
 * into llUserBox, then finds tvAnswer, tvQuestion and tvTime in that order. It throws a
 * NullPointerException naming the first of them that is absent, and otherwise builds the binding.
 * The inflate overloads create the layout and delegate to bind.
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

public final class ItemUserTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so it always equals getRoot() and changing it changes the whole
   * item view.
   */
  @NonNull
  public final LinearLayout llUserBox;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  private ItemUserTopicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUserBox,
      @NonNull TextView tvAnswer, @NonNull TextView tvQuestion, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llUserBox = llUserBox;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent define layout parameters, while
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_user_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTopicBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException and
      // never reaches the missing-id path.
      LinearLayout llUserBox = (LinearLayout) rootView;

      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemUserTopicBinding((LinearLayout) rootView, llUserBox, tvAnswer, tvQuestion,
          tvTime);
    }
    // For example, a layout lacking tvQuestion leaves id equal to R.id.tvQuestion here, and the
    // message ends with id/tvQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

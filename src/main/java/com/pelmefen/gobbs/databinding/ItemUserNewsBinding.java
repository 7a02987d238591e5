/*
 * Holds typed references to the views of the item_user_news layout so callers avoid repeated id
 * lookups. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * eighteen child ids in a fixed order and stops at the first one it cannot find. Otherwise it
 * hands every result, with the root, to the private constructor, which stores them in final
 * fields. The references are fixed once the binding exists, so one binding describes exactly one
 * inflated view tree.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;

public final class ItemUserNewsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout, the type bind casts the
   * supplied view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdOnlyOne;

  @NonNull
  public final CardView cdVideo;

  @NonNull
  public final FrameLayout flLocate;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivOnlyOne;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final FrameLayout rlPhoto;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Declared as the library's ExpandableTextView rather than TextView, so an element with this id
   * of another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvLocateDetail;

  @NonNull
  public final TextView tvLocateName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling it.
   */
  private ItemUserNewsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdOnlyOne,
      @NonNull CardView cdVideo, @NonNull FrameLayout flLocate, @NonNull ImageView ivLocate,
      @NonNull ImageView ivOnlyOne, @NonNull ImageView ivRight, @NonNull ImageView ivVideo,
      @NonNull FrameLayout rlPhoto, @NonNull RecyclerView rvPhoto,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvLocateDetail,
      @NonNull TextView tvLocateName, @NonNull TextView tvMessage, @NonNull TextView tvPraise,
      @NonNull TextView tvShare, @NonNull TextView tvTime, @NonNull TextView tvTopicTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cdOnlyOne = cdOnlyOne;
    this.cdVideo = cdVideo;
    this.flLocate = flLocate;
    this.ivLocate = ivLocate;
    this.ivOnlyOne = ivOnlyOne;
    this.ivRight = ivRight;
    this.ivVideo = ivVideo;
    this.rlPhoto = rlPhoto;
    this.rvPhoto = rvPhoto;
    this.tvContent = tvContent;
    this.tvLocateDetail = tvLocateDetail;
    this.tvLocateName = tvLocateName;
    this.tvMessage = tvMessage;
    this.tvPraise = tvPraise;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTopicTitle = tvTopicTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance bind received, which is also the view inflate produced.
    return rootView;
  }

  @NonNull
  public static ItemUserNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // for the root while leaving insertion to the step below.
    View root = inflater.inflate(R.layout.item_user_news, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemUserNewsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in this order and stop at the first null, so when several ids are missing only
    // the earliest is reported; with both tvPraise and tvTime absent, the message names tvPraise.
    missingId: {
      id = R.id.cdOnlyOne;
      // findViewById searches rootView and its descendants, so a view nested at any depth matches,
      // and a duplicated id binds whichever view the search reaches first.
      CardView cdOnlyOne = rootView.findViewById(id);
      if (cdOnlyOne == null) {
        break missingId;
      }

      id = R.id.cdVideo;
      CardView cdVideo = rootView.findViewById(id);
      if (cdVideo == null) {
        break missingId;
      }

      id = R.id.fl_locate;
      FrameLayout flLocate = rootView.findViewById(id);
      if (flLocate == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      ImageView ivLocate = rootView.findViewById(id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.ivOnlyOne;
      ImageView ivOnlyOne = rootView.findViewById(id);
      if (ivOnlyOne == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rlPhoto;
      FrameLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLocateDetail;
      TextView tvLocateDetail = rootView.findViewById(id);
      if (tvLocateDetail == null) {
        break missingId;
      }

      id = R.id.tvLocateName;
      TextView tvLocateName = rootView.findViewById(id);
      if (tvLocateName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all the null checks, so a root of another class
      // throws ClassCastException instead of the missing-view message.
      return new ItemUserNewsBinding((ConstraintLayout) rootView, cdOnlyOne, cdVideo, flLocate,
          ivLocate, ivOnlyOne, ivRight, ivVideo, rlPhoto, rvPhoto, tvContent, tvLocateDetail,
          tvLocateName, tvMessage, tvPraise, tvShare, tvTime, tvTopicTitle, viewLine);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into a name of the form package:id/entry, for example ending in id/cdVideo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the method's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

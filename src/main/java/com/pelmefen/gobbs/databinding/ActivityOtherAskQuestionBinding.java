/*
 * Binds the activity_other_ask_question layout. inflate creates the tree and hands it to bind,
 * which finds two check boxes, a text field, two images, a container and two text views by ID and
 * stores them with the root. Lookups stop at the first view that is missing, and bind then throws
 * with that view's resource name. The root must be a RelativeLayout because bind casts it to that
 * type.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

/**
 * Fields are final and set once in the private constructor, so a binding always reflects the tree
 * passed to bind.
 */
public final class ActivityOtherAskQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAnonymity;

  @NonNull
  public final CheckBox cbSendSquare;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as FrameLayout despite its rl prefix; the type must match the element in the layout.
   */
  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public final TextView tvQBIntroduce;

  @NonNull
  public final TextView tvSend;

  private ActivityOtherAskQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAnonymity, @NonNull CheckBox cbSendSquare, @NonNull EditText etContent,
      @NonNull ImageView ivBG, @NonNull ImageView ivClose, @NonNull FrameLayout rlContent,
      @NonNull TextView tvQBIntroduce, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.cbAnonymity = cbAnonymity;
    this.cbSendSquare = cbSendSquare;
    this.etContent = etContent;
    this.ivBG = ivBG;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.tvQBIntroduce = tvQBIntroduce;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent by hand
    // afterwards, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_other_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherAskQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup jumps past the return to the error below, so the ID named in the
    // exception is always the earliest missing one in this order, cbAnonymity first.
    missingId: {
      id = R.id.cbAnonymity;
      CheckBox cbAnonymity = rootView.findViewById(id);
      if (cbAnonymity == null) {
        break missingId;
      }

      id = R.id.cbSendSquare;
      CheckBox cbSendSquare = rootView.findViewById(id);
      if (cbSendSquare == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // ivBG is looked up by the same ID name as in the question-detail layout; each bind searches
      // only its own tree, so the shared name causes no clash.
      id = R.id.ivBG;
      ImageView ivBG = rootView.findViewById(id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlContent;
      FrameLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvQBIntroduce;
      TextView tvQBIntroduce = rootView.findViewById(id);
      if (tvQBIntroduce == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the RelativeLayout cast throws
      // ClassCastException if the layout root is of another type.
      return new ActivityOtherAskQuestionBinding((RelativeLayout) rootView, cbAnonymity,
          cbSendSquare, etContent, ivBG, ivClose, rlContent, tvQBIntroduce, tvSend);
    }
    // Only reachable through a break, so id holds the failed lookup; its resource name is put into
    // the message of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popup_reply_question layout to typed fields for its LinearLayout root, an edit text,
 * an image view, a RecyclerView and a text view. Inflating through either overload ends in bind,
 * which finds the four children by id in declaration order. It builds an instance only when all
 * are present and otherwise throws a NullPointerException that names the first id not found.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class PopupReplyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvSend;

  private PopupReplyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.rvPhoto = rvPhoto;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReplyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds getRoot to a hierarchy where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReplyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView rather than by the inflater, so root is the layout's own
    // root view, the one bind casts and searches.
    View root = inflater.inflate(R.layout.popup_reply_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReplyQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out skips the return and lands on the throw. If rvPhoto is missing, for instance,
    // id is left at R.id.rvPhoto for the message.
    missingId: {
      id = R.id.etContent;
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout, matching the field type.
      return new PopupReplyQuestionBinding((LinearLayout) rootView, etContent, ivClose, rvPhoto,
          tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

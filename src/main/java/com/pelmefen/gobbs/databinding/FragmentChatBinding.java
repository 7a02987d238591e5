/*
 * Binds the chat layout rooted at a LinearLayout: inflate builds R.layout.fragment_chat, and bind
 * resolves seven child views by id, in a fixed order, into final fields. Lookups stop at the first
 * missing view and an exception reports its resource name, so a returned object always has every
 * field set. The search field is held as a TextView, so code using it gets only TextView methods.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final FrameLayout fmContent;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSystemMsg;

  @NonNull
  public final TextView tvSystemNotification;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull TextView etSearch,
      @NonNull FrameLayout fmContent, @NonNull ImageView ivCustomer, @NonNull ImageView ivDel,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSystemMsg,
      @NonNull TextView tvSystemNotification) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fmContent = fmContent;
    this.ivCustomer = ivCustomer;
    this.ivDel = ivDel;
    this.rlSearch = rlSearch;
    this.rlSystemMsg = rlSystemMsg;
    this.tvSystemNotification = tvSystemNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can name whichever id was last tried.
    int id;
    missingId: {
      // findViewById is generic, so if the view with this id is not a TextView, the assignment
      // throws ClassCastException instead of yielding null.
      id = R.id.etSearch;
      TextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fmContent;
      FrameLayout fmContent = rootView.findViewById(id);
      if (fmContent == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      ImageView ivCustomer = rootView.findViewById(id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlSystemMsg;
      RelativeLayout rlSystemMsg = rootView.findViewById(id);
      if (rlSystemMsg == null) {
        break missingId;
      }

      id = R.id.tv_system_notification;
      TextView tvSystemNotification = rootView.findViewById(id);
      if (tvSystemNotification == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a LinearLayout fails
      // this cast.
      return new FragmentChatBinding((LinearLayout) rootView, etSearch, fmContent, ivCustomer,
          ivDel, rlSearch, rlSystemMsg, tvSystemNotification);
    }
    // The thrown type is NullPointerException with the resource name appended, for example ending
    // in id/ivDel when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_fish_share layout, a LinearLayout root with a button, an image view and a
 * nickname text view, into a holder with one field per view. The inflate overloads create the
 * layout and defer to bind. bind looks up the three views in a fixed order and throws on the first
 * one absent, so a returned holder always has all three set.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class FragmentFishShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final TextView tvNickname;

  private FragmentFishShareBinding(@NonNull LinearLayout rootView, @NonNull Button btOk,
      @NonNull ImageView ivUserPhoto, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.ivUserPhoto = ivUserPhoto;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the return value. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_fish_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters only for the error: if iv_user_photo and tv_nickname are both missing, the
    // message names iv_user_photo.
    missingId: {
      id = R.id.bt_ok;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The top element must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentFishShareBinding((LinearLayout) rootView, btOk, ivUserPhoto, tvNickname);
    }
    // getResourceName turns the failing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

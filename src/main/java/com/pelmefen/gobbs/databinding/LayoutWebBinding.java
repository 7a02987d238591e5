/*
 * Binds the layout_web layout to typed view fields. inflate builds the view tree from that layout,
 * optionally adds it to a parent, and hands it to bind. bind looks up each required child by ID
 * and fails fast if one is absent. The resulting object holds a share button, a share card with
 * platform images and invite labels, a toolbar and a WebView, all final once constructed. clBg is
 * not looked up: it is the root itself, so clBg and getRoot() return the same ConstraintLayout.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.view.widget.CommonToolbar;

public final class LayoutWebBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also stored as clBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btShare;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clShareContent;

  @NonNull
  public final ImageView ivAndroid;

  @NonNull
  public final ImageView ivIos;

  @NonNull
  public final ImageView ivShareBg;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final CommonToolbar toolBar;

  @NonNull
  public final TextView tvAndroidLabel;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvIosLabel;

  @NonNull
  public final WebView webView;

  /**
   * Private so instances come only from bind, after every view has been checked non-null.
   */
  private LayoutWebBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btShare,
      @NonNull ConstraintLayout clBg, @NonNull ConstraintLayout clShareContent,
      @NonNull ImageView ivAndroid, @NonNull ImageView ivIos, @NonNull ImageView ivShareBg,
      @NonNull ImageView ivUserPhoto, @NonNull CommonToolbar toolBar,
      @NonNull TextView tvAndroidLabel, @NonNull TextView tvInviteCode,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvIosLabel, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.clBg = clBg;
    this.clShareContent = clShareContent;
    this.ivAndroid = ivAndroid;
    this.ivIos = ivIos;
    this.ivShareBg = ivShareBg;
    this.ivUserPhoto = ivUserPhoto;
    this.toolBar = toolBar;
    this.tvAndroidLabel = tvAndroidLabel;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteTitle = tvInviteTitle;
    this.tvIosLabel = tvIosLabel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the root tag are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build LayoutParams from the
    // root's layout attributes, while adding is left to the step below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebBinding bind(@NonNull View rootView) {
    // Each step writes the ID it is about to look up into id before searching, so when a lookup
    // breaks out of the labeled block, id still names the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_share;
      AppCompatButton btShare = rootView.findViewById(id);
      if (btShare == null) {
        break missingId;
      }

      // No lookup here: clBg is the root view itself, cast directly. A root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view error
      // below.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.cl_share_content;
      ConstraintLayout clShareContent = rootView.findViewById(id);
      if (clShareContent == null) {
        break missingId;
      }

      id = R.id.iv_android;
      ImageView ivAndroid = rootView.findViewById(id);
      if (ivAndroid == null) {
        break missingId;
      }

      id = R.id.iv_ios;
      ImageView ivIos = rootView.findViewById(id);
      if (ivIos == null) {
        break missingId;
      }

      id = R.id.iv_share_bg;
      ImageView ivShareBg = rootView.findViewById(id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CommonToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_android_label;
      TextView tvAndroidLabel = rootView.findViewById(id);
      if (tvAndroidLabel == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = rootView.findViewById(id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_ios_label;
      TextView tvIosLabel = rootView.findViewById(id);
      if (tvIosLabel == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutWebBinding((ConstraintLayout) rootView, btShare, clBg, clShareContent,
          ivAndroid, ivIos, ivShareBg, ivUserPhoto, toolBar, tvAndroidLabel, tvInviteCode,
          tvInviteTitle, tvIosLabel, webView);
    }
    // Reached only through a break. For example, if bt_share is found but cl_share_content is not,
    // id is R.id.cl_share_content and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

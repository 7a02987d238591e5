/*
 * Holds typed references to the views of the about_us layout. The inflate overloads build the view
 * tree and pass it to bind, which looks up each required view by ID and fails on the first one it
 * cannot find.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class AboutUsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar toolBar;

  public final TextView tvPrivacy;

  public final TextView tvUserLink;

  public final TextView tvVersion;

  private AboutUsBinding(LinearLayout rootView, Toolbar toolBar,
      TextView tvPrivacy, TextView tvUserLink, TextView tvVersion) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvPrivacy = tvPrivacy;
    this.tvUserLink = tvUserLink;
    this.tvVersion = tvVersion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached.
   */
  public static AboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root afterwards only on request, so the parent's
   * layout params still apply; attachToParent true needs a non-null parent.
   */
  public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast when the binding is built.
   */
  public static AboutUsBinding bind(View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of the block leaves the missing view's ID
    // for the error message.
    missingId: {
      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_link;
      TextView tvUserLink = rootView.findViewById(id);
      if (tvUserLink == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new AboutUsBinding((LinearLayout) rootView, toolBar, tvPrivacy, tvUserLink,
          tvVersion);
    }
    // Turns the numeric ID into its resource name, e.g. the package-qualified name for tv_privacy,
    // so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the activity_address_album_item layout: a text view and a
 * PreviewViewPager. inflate creates the tree and delegates to bind, which returns the binding only
 * when both views are present and otherwise throws with the missing view's resource name.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public final class ActivityAddressAlbumItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvContent;

  public final PreviewViewPager viewPager;

  private ActivityAddressAlbumItemBinding(FrameLayout rootView,
      TextView tvContent, PreviewViewPager viewPager) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent layout params.
   */
  public static ActivityAddressAlbumItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the inflated root to parent only when attachToParent is true; that case needs a non-null
   * parent.
   */
  public static ActivityAddressAlbumItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tvContent, then viewPager; the root is cast to FrameLayout.
   */
  public static ActivityAddressAlbumItemBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      PreviewViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAddressAlbumItemBinding((FrameLayout) rootView, tvContent, viewPager);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

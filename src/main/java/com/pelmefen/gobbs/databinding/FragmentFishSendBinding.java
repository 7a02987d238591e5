/*
 * Binds the fragment_fish_send layout, a LinearLayout root holding one button, into a holder that
 * exposes that button as btOk. Both inflate overloads end in bind. bind throws with the button's
 * resource name if no view with that id exists under the root.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class FragmentFishSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btOk;

  private FragmentFishSendBinding(@NonNull LinearLayout rootView, @NonNull Button btOk) {
    this.rootView = rootView;
    this.btOk = btOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching it afterwards
    // through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fish_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishSendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_ok;
      // With only one required view, a break here is the only way to reach the error path.
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentFishSendBinding((LinearLayout) rootView, btOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

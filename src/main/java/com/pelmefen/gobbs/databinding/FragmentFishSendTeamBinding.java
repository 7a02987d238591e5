/*
 * Binds the fragment_fish_send_team layout, a FrameLayout root with a send button and a text
 * input, into a holder with typed fields for both. Callers inflate through either overload or bind
 * a view they already have. bind finds the button first and then the input, and returns only when
 * both are present, so the fields are never null.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class FragmentFishSendTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSendTeam;

  @NonNull
  public final EditText etSendContent;

  private FragmentFishSendTeamBinding(@NonNull FrameLayout rootView, @NonNull Button btSendTeam,
      @NonNull EditText etSendContent) {
    this.rootView = rootView;
    this.btSendTeam = btSendTeam;
    this.etSendContent = etSendContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishSendTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishSendTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. When attachToParent is true, the parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_fish_send_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishSendTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_send_team;
      Button btSendTeam = rootView.findViewById(id);
      if (btSendTeam == null) {
        break missingId;
      }

      id = R.id.et_send_content;
      // The field is typed as EditText, so a view with this id that is not an EditText makes the
      // assignment throw ClassCastException.
      EditText etSendContent = rootView.findViewById(id);
      if (etSendContent == null) {
        break missingId;
      }

      return new FragmentFishSendTeamBinding((FrameLayout) rootView, btSendTeam, etSendContent);
    }
    // Reached only through a break, with id holding bt_send_team or et_send_content, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

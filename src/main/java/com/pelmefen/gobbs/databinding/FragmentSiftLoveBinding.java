/*
 * Binds the fragment_sift_love layout, rooted at a LinearLayoutCompat, to a Button, five
 * RadioButtons and two RadioGroups. inflate creates the view tree and passes it to bind, which
 * finds every child by id in a fixed order. bind builds the binding only when all eight are
 * present; otherwise it throws with the resource name of the first absent view. The fields are
 * final and set once in the private constructor, so a binding always reflects the tree it was
 * built from.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class FragmentSiftLoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbAllSchool;

  @NonNull
  public final RadioButton rbGone;

  @NonNull
  public final RadioButton rbMySchool;

  @NonNull
  public final RadioButton rbVisible;

  @NonNull
  public final RadioGroup rgSchool;

  @NonNull
  public final RadioGroup rgVisible;

  private FragmentSiftLoveBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btSure,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbAllSchool, @NonNull RadioButton rbGone,
      @NonNull RadioButton rbMySchool, @NonNull RadioButton rbVisible,
      @NonNull RadioGroup rgSchool, @NonNull RadioGroup rgVisible) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.rbAll = rbAll;
    this.rbAllSchool = rbAllSchool;
    this.rbGone = rbGone;
    this.rbMySchool = rbMySchool;
    this.rbVisible = rbVisible;
    this.rgSchool = rgSchool;
    this.rgVisible = rgVisible;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiftLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiftLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sift_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, whatever attachToParent is.
    return bind(root);
  }

  @NonNull
  public static FragmentSiftLoveBinding bind(@NonNull View rootView) {
    int id;
    // The RadioButtons are looked up before the RadioGroups. Since findViewById searches the whole
    // subtree, the order only decides which id is reported when several views are absent.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = rootView.findViewById(id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_all_school;
      RadioButton rbAllSchool = rootView.findViewById(id);
      if (rbAllSchool == null) {
        break missingId;
      }

      id = R.id.rb_gone;
      RadioButton rbGone = rootView.findViewById(id);
      if (rbGone == null) {
        break missingId;
      }

      id = R.id.rb_my_school;
      RadioButton rbMySchool = rootView.findViewById(id);
      if (rbMySchool == null) {
        break missingId;
      }

      id = R.id.rb_visible;
      RadioButton rbVisible = rootView.findViewById(id);
      if (rbVisible == null) {
        break missingId;
      }

      id = R.id.rg_school;
      RadioGroup rgSchool = rootView.findViewById(id);
      if (rgSchool == null) {
        break missingId;
      }

      id = R.id.rg_visible;
      RadioGroup rgVisible = rootView.findViewById(id);
      if (rgVisible == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when bind is handed a view that is not a
      // LinearLayoutCompat, for example a child of this layout instead of its root.
      return new FragmentSiftLoveBinding((LinearLayoutCompat) rootView, btSure, rbAll, rbAllSchool,
          rbGone, rbMySchool, rbVisible, rgSchool, rgVisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers get either a complete
    // binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_publish_question layout, whose LinearLayout root holds an anonymity check
 * box, a content field, a close icon and a send label. inflate builds the tree and delegates to
 * bind. bind looks up the four children in order and either returns a binding holding all of them
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityPublishQuestionBinding implements ViewBinding {
private final LinearLayout rootView;

public final CheckBox cbAnonymity;

public final EditText etContent;

public final ImageView ivClose;

public final TextView tvSend;

private ActivityPublishQuestionBinding(LinearLayout rootView, CheckBox cbAnonymity,
    EditText etContent, ImageView ivClose, TextView tvSend) {
  this.rootView = rootView;
  this.cbAnonymity = cbAnonymity;
  this.etContent = etContent;
  this.ivClose = ivClose;
  this.tvSend = tvSend;
}

@Override
public LinearLayout getRoot() {
  return rootView;
}

public static ActivityPublishQuestionBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static ActivityPublishQuestionBinding inflate(LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  // Because attach is false, the inflater returns the layout root itself, which is what bind
  // expects; the addView below attaches that same root.
  View root = inflater.inflate(R.layout.activity_publish_question, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityPublishQuestionBinding bind(View rootView) {
  int id;
  missingId: {
    // The IDs here are camelCase, so the layout must declare exactly these names for the lookups
    // to succeed.
    id = R.id.cbAnonymity;
    CheckBox cbAnonymity = rootView.findViewById(id);
    if (cbAnonymity == null) {
      break missingId;
    }

    id = R.id.etContent;
    EditText etContent = rootView.findViewById(id);
    if (etContent == null) {
      break missingId;
    }

    id = R.id.ivClose;
    ImageView ivClose = rootView.findViewById(id);
    if (ivClose == null) {
      break missingId;
    }

    id = R.id.tvSend;
    TextView tvSend = rootView.findViewById(id);
    if (tvSend == null) {
      break missingId;
    }

    // The cast requires the root to be a LinearLayout; any other root class throws
    // ClassCastException here.
    return new ActivityPublishQuestionBinding((LinearLayout) rootView, cbAnonymity, etContent,
        ivClose, tvSend);
  }
  // Reached only through a break, when id holds the ID of the lookup that returned null.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

/*
 * Wraps the activity_publish_game layout in an object that holds typed references to its child
 * views, so each view is looked up once instead of on every use. Both inflate overloads create the
 * view tree and pass it to bind. bind finds every child by ID and hands them all to the private
 * constructor. The result holds every view or none: if any ID is absent, bind throws instead of
 * returning a partly filled binding. Callers typically inflate, place getRoot() in their
 * hierarchy, then read the public fields.
 */
package com.pelmefen.gobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmefen.gobbs.R;

public final class ActivityPublishGameBinding implements ViewBinding {
/**
 * The top of the tree, typed as LinearLayoutCompat; bind enforces that type with a cast, so a root
 * of any other class fails there.
 */
private final LinearLayoutCompat rootView;

public final EditText etGameContent;

public final EditText etGameTitle;

public final RecyclerView rlvGameType;

public final Toolbar toolBar;

public final TextView tvContentCount;

public final TextView tvGameDate;

public final TextView tvGameDateLabel;

public final TextView tvGameLocation;

public final TextView tvGameLocationLabel;

public final TextView tvGameMember;

public final TextView tvGameMemberLabel;

public final TextView tvGameTypeLabel;

public final TextView tvPublishGame;

public final TextView tvTitleCount;

public final View viewLine;

public final View viewLine2;

public final View viewLine3;

public final View viewLine4;

/**
 * Private so that bind is the only way to create an instance, which is why every field is known to
 * be non-null.
 */
private ActivityPublishGameBinding(LinearLayoutCompat rootView, EditText etGameContent,
    EditText etGameTitle, RecyclerView rlvGameType, Toolbar toolBar, TextView tvContentCount,
    TextView tvGameDate, TextView tvGameDateLabel, TextView tvGameLocation,
    TextView tvGameLocationLabel, TextView tvGameMember, TextView tvGameMemberLabel,
    TextView tvGameTypeLabel, TextView tvPublishGame, TextView tvTitleCount, View viewLine,
    View viewLine2, View viewLine3, View viewLine4) {
  this.rootView = rootView;
  this.etGameContent = etGameContent;
  this.etGameTitle = etGameTitle;
  this.rlvGameType = rlvGameType;
  this.toolBar = toolBar;
  this.tvContentCount = tvContentCount;
  this.tvGameDate = tvGameDate;
  this.tvGameDateLabel = tvGameDateLabel;
  this.tvGameLocation = tvGameLocation;
  this.tvGameLocationLabel = tvGameLocationLabel;
  this.tvGameMember = tvGameMember;
  this.tvGameMemberLabel = tvGameMemberLabel;
  this.tvGameTypeLabel = tvGameTypeLabel;
  this.tvPublishGame = tvPublishGame;
  this.tvTitleCount = tvTitleCount;
  this.viewLine = viewLine;
  this.viewLine2 = viewLine2;
  this.viewLine3 = viewLine3;
  this.viewLine4 = viewLine4;
}

@Override
public LinearLayoutCompat getRoot() {
  return rootView;
}

/**
 * With no parent, the root gets no layout params from a container and is not attached, so the
 * caller must add getRoot() to a hierarchy itself.
 */
public static ActivityPublishGameBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static ActivityPublishGameBinding inflate(LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  // Passing the parent with attach false lets the inflater build layout params from it without
  // attaching. With attach true, inflate would return the parent, but bind needs the layout's own
  // root; attaching is therefore done separately below.
  View root = inflater.inflate(R.layout.activity_publish_game, parent, false);
  if (attachToParent) {
    // Passing attachToParent true with a null parent fails here with a NullPointerException, so
    // callers asking to attach must supply a parent.
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityPublishGameBinding bind(View rootView) {
  // Declared outside the labeled block so that after a break it still holds the ID whose lookup
  // failed, which the error message reports.
  int id;
  // The first null lookup breaks out of this block. Checks run in field order and stop there, so
  // only the first missing view is ever named.
  missingId: {
    id = R.id.et_game_content;
    // findViewById searches rootView and all of its descendants, so a view nested at any depth is
    // found.
    EditText etGameContent = rootView.findViewById(id);
    if (etGameContent == null) {
      break missingId;
    }

    id = R.id.et_game_title;
    EditText etGameTitle = rootView.findViewById(id);
    if (etGameTitle == null) {
      break missingId;
    }

    id = R.id.rlv_game_type;
    RecyclerView rlvGameType = rootView.findViewById(id);
    if (rlvGameType == null) {
      break missingId;
    }

    id = R.id.tool_bar;
    Toolbar toolBar = rootView.findViewById(id);
    if (toolBar == null) {
      break missingId;
    }

    id = R.id.tv_content_count;
    TextView tvContentCount = rootView.findViewById(id);
    if (tvContentCount == null) {
      break missingId;
    }

    id = R.id.tv_game_date;
    TextView tvGameDate = rootView.findViewById(id);
    if (tvGameDate == null) {
      break missingId;
    }

    id = R.id.tv_game_date_label;
    TextView tvGameDateLabel = rootView.findViewById(id);
    if (tvGameDateLabel == null) {
      break missingId;
    }

    id = R.id.tv_game_location;
    TextView tvGameLocation = rootView.findViewById(id);
    if (tvGameLocation == null) {
      break missingId;
    }

    id = R.id.tv_game_location_label;
    TextView tvGameLocationLabel = rootView.findViewById(id);
    if (tvGameLocationLabel == null) {
      break missingId;
    }

    id = R.id.tv_game_member;
    TextView tvGameMember = rootView.findViewById(id);
    if (tvGameMember == null) {
      break missingId;
    }

    id = R.id.tv_game_member_label;
    TextView tvGameMemberLabel = rootView.findViewById(id);
    if (tvGameMemberLabel == null) {
      break missingId;
    }

    id = R.id.tv_game_type_label;
    TextView tvGameTypeLabel = rootView.findViewById(id);
    if (tvGameTypeLabel == null) {
      break missingId;
    }

    id = R.id.tv_publish_game;
    TextView tvPublishGame = rootView.findViewById(id);
    if (tvPublishGame == null) {
      break missingId;
    }

    id = R.id.tv_title_count;
    TextView tvTitleCount = rootView.findViewById(id);
    if (tvTitleCount == null) {
      break missingId;
    }

    id = R.id.view_line;
    View viewLine = rootView.findViewById(id);
    if (viewLine == null) {
      break missingId;
    }

    id = R.id.view_line2;
    View viewLine2 = rootView.findViewById(id);
    if (viewLine2 == null) {
      break missingId;
    }

    id = R.id.view_line3;
    View viewLine3 = rootView.findViewById(id);
    if (viewLine3 == null) {
      break missingId;
    }

    id = R.id.view_line4;
    View viewLine4 = rootView.findViewById(id);
    if (viewLine4 == null) {
      break missingId;
    }

    // Throws ClassCastException if rootView is not a LinearLayoutCompat, even when every child was
    // found.
    return new ActivityPublishGameBinding((LinearLayoutCompat) rootView, etGameContent, etGameTitle,
        rlvGameType, toolBar, tvContentCount, tvGameDate, tvGameDateLabel, tvGameLocation,
        tvGameLocationLabel, tvGameMember, tvGameMemberLabel, tvGameTypeLabel, tvPublishGame,
        tvTitleCount, viewLine, viewLine2, viewLine3, viewLine4);
  }
  // Example: if et_game_title is absent, id still equals R.id.et_game_title. getResourceName
  // returns a name of the form package:id/et_game_title, and the message is "Missing required view
  // with ID: " followed by that name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

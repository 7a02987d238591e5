/*
 * Bottom sheet that shows a permission hint. The title and step text come from the fragment
 * arguments, and clicks on the grant view go to a listener supplied by the caller.
 */
package com.pelmefen.gobbs.view.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelmefen.gobbs.R;

public class PermissionFragment extends BottomSheetDialogFragment {

    private View rootView;
    private View.OnClickListener onGrantListener;

    /**
     * The listener is read only in onCreateView, so it must be set before the view is created to
     * reach the grant button.
     */
    public void setOnGrantListener(View.OnClickListener onGrantListener) {
        this.onGrantListener = onGrantListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle only affects the dialog if called before it is created, hence before
        // super.onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialogFullscreen);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_permission, container, false);
        TextView titleView = rootView.findViewById(R.id.tv_hint_title);
        TextView stepView = rootView.findViewById(R.id.tv_grant_step);
        TextView grantView = rootView.findViewById(R.id.tv_grant);
        // A null listener leaves the grant view without a click action.
        grantView.setOnClickListener(onGrantListener);

        Bundle bundle = getArguments();
        // Without arguments the views keep their layout text, and a missing key yields null, which
        // setText shows as empty.
        if (bundle != null) {
            String title = bundle.getString("dialog_title");
            String content = bundle.getString("dialog_content");
            titleView.setText(title);
            stepView.setText(content);
        }
        return rootView;
    }
}

/*
 * Base for the app's fragments. onCreateView inflates the subclass's layout, binds views to it,
 * then runs init and loadData before returning the view, so both run before the view is attached.
 * showLoading and hideLoading manage one lazily created loading dialog and do nothing while the
 * fragment is not added. The onAttach overrides keep mActivity pointing at the host.
 */
package com.pelmefen.gobbs.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pelmefen.gobbs.view.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    public Activity mActivity;
    protected LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(bindLayout(), container, false);
        ButterKnife.bind(this, view);
        init();
        loadData();
        return view;
    }

    protected abstract int bindLayout();

    protected abstract void init();

    protected abstract void loadData();

    protected void onAttachToContext(Context context) {
    }

    protected void showLoading() {
        try {
            //加载中
            if (!isAdded()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.show(getActivity());
            } else if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }

        } catch (Exception ignored) {
        }
    }

    protected void hideLoading() {
        if (!isAdded()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing() && isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the activity is also recorded from this older callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mActivity = activity;
        }
    }
}

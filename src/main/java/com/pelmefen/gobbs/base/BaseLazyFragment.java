package com.pelmefen.gobbs.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pelmefen.gobbs.view.widget.LoadingDialog;

/**
 * Template for fragments in pagers and tabs that load their data only once they are first seen.
 * The root view from initLayout is made once and reused; binding, initView and setListener run
 * each time the view is (re)created; initData runs once, the first time the fragment is resumed
 * while visible to the user.
 */
public abstract class BaseLazyFragment extends Fragment {
    public Activity mActivity;
    protected View mRootView;
    protected LoadingDialog loadingDialog;
    private boolean isDataLoaded;

    protected abstract View initLayout(LayoutInflater inflater);

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void setListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = initLayout(inflater);
        }
        ButterKnife.bind(this, mRootView);
        initView(mRootView);
        setListener();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataIfVisible();
    }

    /**
     * Pagers that still use visibility hints resume every page at once and mark the shown one
     * here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadDataIfVisible();
        }
    }

    /**
     * Tabs switched with hide/show are already resumed when first shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            loadDataIfVisible();
        }
    }

    private void loadDataIfVisible() {
        if (!isDataLoaded && getUserVisibleHint() && !isHidden()) {
            isDataLoaded = true;
            initData();
        }
    }

    protected void showLoading() {
        try {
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
        if (loadingDialog != null && loadingDialog.isShowing() && isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}

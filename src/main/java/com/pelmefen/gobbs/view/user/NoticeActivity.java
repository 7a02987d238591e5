/*
 * Shows notifications in two swipeable tabs, where each page is a NotificationFragment told its
 * tab through a notice_type argument. loadData installs the pager adapter and then links the tab
 * strip to the pager. init only makes the toolbar's navigation button close the screen.
 */
package com.pelmefen.gobbs.view.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    MaterialToolbar toolBar;
    @BindView(R.id.tab_notice)
    TabLayout tabNotice;
    @BindView(R.id.pager_notice)
    ViewPager2 pagerNotice;

    /**
     * Array order matters: each title's index is its tab position and also the notice_type its
     * fragment gets, so tab 0 gets type 0 and tab 1 gets type 1.
     */
    private String[] titles = {"互动", "线下组局"};

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        toolBar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void loadData() {
        pagerNotice.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                Bundle bundle = new Bundle();
                // Set through the arguments Bundle, so the value comes back if the framework
                // recreates the fragment.
                bundle.putInt("notice_type", position);
                NotificationFragment fragment = new NotificationFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        // attach requires the pager to already have an adapter, which is why it comes after
        // setAdapter.
        new TabLayoutMediator(tabNotice, pagerNotice, (tab, i) -> tab.setText(titles[i])).attach();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_notice;
    }
}

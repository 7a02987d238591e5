/*
 * Screen that only inflates activity_dm_list; its init and loadData do nothing.
 */
package com.pelmefen.gobbs.ui.activity;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;

public class DMListActivity extends BaseActivity {

	@Override
	protected int bindLayout() {
		return R.layout.activity_dm_list;
	}

	@Override
	protected void init() {

	}

	@Override
	protected void loadData() {

	}
}

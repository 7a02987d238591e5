/*
 * Shows a location search screen with a search box above two lists, both fed by PoiLocateAdapter
 * from the shared dataList. init creates the adapters and the search box listeners, and loadData
 * then fills dataList and passes it to both adapters, so it relies on init having run first. The
 * keyboard's search action with non-blank text hides rvData and shows rvSearchResult, and tapping
 * ivDel clears the text and switches back.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.ui.adapter.PoiLocateAdapter;
import com.pelmefen.gobbs.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class AddExclusiveLocateActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;

    private PoiLocateAdapter poiAdapter;

    /**
     * Shared by both adapters. loadData appends to it rather than replacing it, so each call adds
     * ten more entries.
     */
    private List<Integer> dataList = new ArrayList<>();

    /**
     * Starts the screen with no extras, since nothing in init reads the intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AddExclusiveLocateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_add_exclusive_locate;
    }

    @Override
    protected void init() {
        // The same dataList instance backs this adapter and searchResultLocateAdapter, so both
        // lists show the same entries.
        poiAdapter = new PoiLocateAdapter(this, dataList);

        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(poiAdapter);

        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        searchResultLocateAdapter = new PoiLocateAdapter(this, dataList);
        rvSearchResult.setAdapter(searchResultLocateAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field and trims it, so text made only of spaces counts as empty and
                // hides the delete icon.
                String searchContent = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchContent)) {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout while the
                    // field is empty.
                    ivDel.setVisibility(View.INVISIBLE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for any other action leaves
                // the event to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(searchContent)) {
                        Toast.makeText(AddExclusiveLocateActivity.this, getString(R.string.input_search_content), Toast.LENGTH_SHORT).show();
                        // Blank input shows a hint toast and returns false, so the event is not
                        // consumed and no search happens.
                        return false;
                    }
                    search(searchContent);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Swaps the visible list. clickView on ivDel does the reverse swap.
     */
    private void search(String searchContent) {
        //开始搜索
        rvSearchResult.setVisibility(View.VISIBLE);
        rvData.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        // Adds the values 0 through 9. With dataList empty after init, the first call gives ten
        // rows.
        for (int i = 0; i < 10; i++) {
            dataList.add(i);
        }
        poiAdapter.setDataList(dataList);
        searchResultLocateAdapter.setDataList(dataList);
    }

    @OnClick({R.id.ivDel})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivDel:
                // Clearing the text also fires afterTextChanged, which hides ivDel again.
                etSearch.setText("");
                rvSearchResult.setVisibility(View.GONE);
                rvData.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Adapter for rvSearchResult, created in init next to poiAdapter.
     */
    private PoiLocateAdapter searchResultLocateAdapter;
}

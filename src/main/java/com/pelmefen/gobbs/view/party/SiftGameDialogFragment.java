/*
 * Shows the game filter as a bottom sheet and hands the picked keys back through SiftListener.
 * onCreateView builds the section list, then loadData fills it from the GameCondition result
 * passed in the "condition_tag" argument. Tapping the confirm view reads the three keys from the
 * adapter, passes them to the listener and closes the sheet.
 */
package com.pelmefen.gobbs.view.party;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.databinding.FragmentSiftBinding;
import com.pelmefen.gobbs.model.dto.TagDto;
import com.pelmefen.gobbs.model.result.GameCondition;

import java.util.List;

public class SiftGameDialogFragment extends BottomSheetDialogFragment {
    private SiftListener mClickListener;
    private SiftGameAdapter mAdapter;
    private String mTag = "", mMemberKey = "", mDateKey = "0";

    public void setOnSiftListener(SiftListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to run before the dialog is built, which happens after onCreate, so the
        // frameless style and theme take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.dialogThemeBottomDark);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSiftBinding binding = FragmentSiftBinding.inflate(inflater);
        binding.rlvSiftContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SiftGameAdapter(getContext());
        binding.rlvSiftContent.setAdapter(mAdapter);
        binding.tvSure.setOnClickListener(v -> {
            mTag = mAdapter.getTagKey();
            mMemberKey = mAdapter.getMemberKey();
            mDateKey = mAdapter.getDateKey();
            // The listener must be set with setOnSiftListener before the user confirms.
            mClickListener.choose(mTag, mMemberKey, mDateKey);
            dismiss();
        });
        loadData();
        return binding.getRoot();
    }

    protected void loadData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            GameCondition.ResultDTO condition = (GameCondition.ResultDTO) arguments.getSerializable("condition_tag");
            List<TagDto> rangeList = condition.getRangeList();
            List<TagDto> tagList = condition.getTagList();
            mAdapter.setDataList(tagList, rangeList);
            // Seeds the adapter with this fragment's keys right after setDataList and before the
            // list is laid out, so rows bound later highlight these keys.
            mAdapter.saveState(mTag, mMemberKey, mDateKey);
        }
    }

    public interface SiftListener {
        void choose(String chooseTag, String memberCount, String date);
    }
}

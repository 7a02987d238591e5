package com.pelmefen.gobbs.view.fish;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmefen.gobbs.R;

public class FishingActivity_ViewBinding implements Unbinder {
    private FishingActivity target;

    private View view7f090099;
    private View view7f090098;
    private View view7f09064a;
    private View view7f090245;

    public FishingActivity_ViewBinding(FishingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FishingActivity_ViewBinding(final FishingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
        target.toolBar = Utils.castView(view, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.bt_my_fish, "field 'btMyFinish' and method 'onClick'");
        target.btMyFinish = Utils.castView(view, R.id.bt_my_fish, "field 'btMyFinish'", TextView.class);
        view7f090099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", AppCompatEditText.class);
        target.rlvHint = Utils.findRequiredViewAsType(source, R.id.rlv_hint, "field 'rlvHint'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_go_fish, "field 'btGoFish' and method 'onClick'");
        target.btGoFish = Utils.castView(view, R.id.bt_go_fish, "field 'btGoFish'", Button.class);
        view7f090098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTargetSex = Utils.findRequiredViewAsType(source, R.id.tv_target_sex, "field 'tvTargetSex'", TextView.class);
        target.tvSumUnread = Utils.findRequiredViewAsType(source, R.id.tv_sum_unread, "field 'tvSumUnread'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share_fish, "method 'onClick'");
        view7f09064a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change, "method 'onClick'");
        view7f090245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FishingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.btMyFinish = null;
        target.etInput = null;
        target.rlvHint = null;
        target.btGoFish = null;
        target.tvTargetSex = null;
        target.tvSumUnread = null;

        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f090098.setOnClickListener(null);
        view7f090098 = null;
        view7f09064a.setOnClickListener(null);
        view7f09064a = null;
        view7f090245.setOnClickListener(null);
        view7f090245 = null;
    }
}

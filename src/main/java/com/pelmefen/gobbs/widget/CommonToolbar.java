/*
 * Toolbar that inflates widget_toolbar into itself and fills its view fields through ButterKnife.
 * Setters then change the title, back icon, back tip, divider, container colour, and three
 * right-side slots. The right slots are one text and two images. Each right-slot setter makes its
 * view visible, and click listeners are set with separate calls. Clicking the back icon or the tip
 * calls onBackPressed on the context, so the toolbar needs an Activity context. setBackListener
 * replaces that handler on the icon only.
 */
package com.pelmefen.gobbs.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmefen.gobbs.R;

import java.util.ArrayList;
import java.util.List;

public class CommonToolbar extends FrameLayout {

    @BindView(R.id.tvTitle)
    TextView mTitleView;
    @BindView(R.id.ivBack)
    ImageView mBackBtn;
    @BindView(R.id.tvBackTip)
    TextView mBackTipView;

    @BindView(R.id.toolbar_container)
    ViewGroup mContainerView;
    @BindView(R.id.divider)
    View mDividerView;

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivRightSecond)
    ImageView ivRightSecond;

    private Context mContext;

    private List<MenuItem> menuItems = new ArrayList<>();

    public CommonToolbar(Context context) {
        this(context, null);
    }

    public CommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Passing this as the root attaches the layout's views as children. The bind must come
        // next, because every setter uses the bound fields.
        View v = LayoutInflater.from(context).inflate(R.layout.widget_toolbar, this);
        ButterKnife.bind(this, v);
    }

    public void hideDivider() {
        mDividerView.setVisibility(GONE);
    }

    public void showDivider() {
        mDividerView.setVisibility(VISIBLE);
    }

    public void setBack(boolean hasBack) {
        // This only hides the button. Passing true does not show a button that was hidden before.
        if (!hasBack) {
            mBackBtn.setVisibility(View.GONE);
        }
    }

    public void setBackBtn(int res) {
        mBackBtn.setImageResource(res);
    }

    public void setTip(String backTipString) {
        // Null hides the tip. An empty string keeps it visible but shows no text.
        mBackTipView.setVisibility(backTipString == null ? View.GONE : View.VISIBLE);
        mBackTipView.setText(backTipString);
    }

    public void setBackListener(OnClickListener listener) {
        mBackBtn.setOnClickListener(listener);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    /**
     * The cast throws ClassCastException when the toolbar was built with a context that is not an
     * Activity.
     */
    @OnClick({R.id.ivBack, R.id.tvBackTip})
    void back(View view) {
        ((Activity) mContext).onBackPressed();
    }

    /**
     * A view-based item records ImageView as its class. A name-based item keeps the default
     * TextView class and holds a label instead of a view.
     */
    public static class MenuItem {
        public MenuItem(View view, OnClickListener listener) {
            this.cls = ImageView.class;
            this.view = view;
            this.listener = listener;
        }

        public MenuItem(String name, OnClickListener listener) {
            this.name = name;
            this.listener = listener;
        }

        public String name = "";
        public Class cls = TextView.class;
        public View view;
        public OnClickListener listener;
    }

    public void setRightText(String text) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(text);
    }

    /**
     * This shows the view and makes its font bold, but sets no text.
     */
    public void setRightTextBold() {
        tvRight.setVisibility(VISIBLE);
        tvRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setRightText(String text, int drawableId) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(text);
        // setCompoundDrawables draws nothing until the drawable has bounds, so the bounds are set
        // to its minimum size. The drawable then sits to the right of the text.
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(null, null, drawable, null);
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    /**
     * ivRight stays in its layout state until this call makes it visible.
     */
    public void setRightImage(int res) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageDrawable(getResources().getDrawable(res));
    }

    public void setRightListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setRightImageListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setRightSecondImage(int res) {
        ivRightSecond.setVisibility(VISIBLE);
        ivRightSecond.setImageDrawable(getResources().getDrawable(res));
    }

    public void setRightSecondImageListener(OnClickListener listener) {
        ivRightSecond.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void hideBack() {
        mBackBtn.setVisibility(View.GONE);
    }

    /**
     * The colour goes on the inner container, not on this FrameLayout's own background.
     */
    @Override
    public void setBackgroundColor(int color) {
        mContainerView.setBackgroundColor(color);
    }
}

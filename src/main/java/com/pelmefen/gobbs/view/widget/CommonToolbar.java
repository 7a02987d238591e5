/*
 * Title bar built as a FrameLayout that inflates view_toolbar into itself: a back icon, a title,
 * right-side actions (one text and two icons) and a divider. Each setter reaches one bound child,
 * and the right-side content setters also switch their child to VISIBLE before applying content.
 * Back taps go to the hosting Activity's onBackPressed. Background colour is applied to the inner
 * container rather than to the frame.
 */
package com.pelmefen.gobbs.view.widget;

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

/**
 * ToolBar For Common Page
 */
public class CommonToolbar extends FrameLayout {

    private Context mContext;

    @BindView(R.id.tvTitle)
    TextView mTitleView;
    @BindView(R.id.ivBack)
    ImageView mBackBtn;
    @BindView(R.id.toolbar_container)
    ViewGroup mContainerView;
    @BindView(R.id.divider)
    View mDividerView;

    private List<MenuItem> menuItems = new ArrayList<>();

    public CommonToolbar(Context context) {
        this(context, null);
    }

    /**
     * Inflates view_toolbar into the frame and binds the fields. The context must be an Activity,
     * because back casts it to one.
     */
    public CommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View container = inflater.inflate(R.layout.view_toolbar, this);
        ButterKnife.bind(this, container);


    }

    public void showDivider() {
        mDividerView.setVisibility(VISIBLE);
    }

    /**
     * Only hides the back icon; passing true does nothing, so an icon hidden earlier is not shown
     * again.
     */
    public void setBack(boolean enable) {
        if (!enable) mBackBtn.setVisibility(GONE);
    }

    public void setBackBtn(int resid) {
        mBackBtn.setImageResource(resid);
    }

    /**
     * Delegates to the hosting Activity's back handling.
     */
    @OnClick(R.id.ivBack)
    void back(View v) {
        ((Activity) mContext).onBackPressed();
    }


    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.ivRightSecond)
    ImageView ivRightSecond;

    public void setRightText(String text) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(text);
    }

    /**
     * Shows the right text even if no text has been set, and swaps in the default bold typeface.
     */
    public void setRightTextBold () {
        tvRight.setVisibility(VISIBLE);
        tvRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set first to its
     * minimum size; e.g. a 24x24 icon gets bounds (0,0,24,24) and sits to the right of the text.
     */
    public void setRightText(String text, int drawableId) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(text);
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        tvRight.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Gives callers direct access for styling the right text beyond what these setters cover.
     */
    public TextView getRightTextView() {
        return tvRight;
    }

    public void setRightImage(int id) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageDrawable(getResources().getDrawable(id));
    }

    /**
     * Attaching a listener does not change the text's visibility.
     */
    public void setRightListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setRightImageListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setRightSecondImage(int id) {
        ivRightSecond.setVisibility(VISIBLE);
        ivRightSecond.setImageDrawable(getResources().getDrawable(id));
    }

    public void setRightSecondImageListener(OnClickListener listener) {
        ivRightSecond.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    /**
     * Colours the inner container instead of the frame, so the inflated content takes the colour
     * while the frame's own background is left untouched.
     */
    @Override
    public void setBackgroundColor(int color) {
        mContainerView.setBackgroundColor(color);
    }

    /**
     * Menu style
     */
    static public class MenuItem {
        public String name = "";
        public View view;
        public OnClickListener listener;
        public Class cls = TextView.class;

        public MenuItem(View view, OnClickListener listener) {
            cls = ImageView.class;
            this.view = view;
            this.listener = listener;
        }

        public MenuItem(String name, OnClickListener listener) {
            this.name = name;
            this.listener = listener;
        }
    }
}

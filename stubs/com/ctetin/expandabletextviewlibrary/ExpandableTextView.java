/*
 * A text view that marks @mentions as tappable spans and rebuilds its text at each new measured
 * width, so that long content is cut with an expand tail and taps on spans reach their handlers
 * through this view's own touch handling.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small working replacement for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which no
 * registry serves: a TextView showing a content string whose "@name" mentions (up to the next space
 * or "@") are clickable and reach the link listener as (MENTION_TYPE, "@name", "name"). Content
 * longer than MAX_LINES lines is cut with a clickable "展开" tail; once expanded a "收起" tail cuts it
 * again. A tap on the tail goes to the expand/contract listener, and toggles the text unless that
 * listener was set with needRealExpandOrContract false. Taps outside a link go to the parent views.
 */
public class ExpandableTextView extends TextView {

    /**
     * The cut-off is fixed at four lines in this stub, whereas the library lets it be set through
     * a layout attribute.
     */
    private static final int MAX_LINES = 4;
    private static final String ELLIPSIS = "... ";
    private static final String EXPAND_TEXT = "展开";
    private static final String CONTRACT_TEXT = "收起";
    private static final Pattern MENTION = Pattern.compile("@[^\\s@]+");

    private String content = "";
    private StatusType status = StatusType.STATUS_CONTRACT;
    private OnLinkClickListener linkClickListener;
    private ExpandOrContractClickListener expandOrContractClickListener;
    private boolean needRealExpandOrContract = true;
    private int builtWidth = -1;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        status = StatusType.STATUS_CONTRACT;
        builtWidth = -1;
        setText(withMentions(this.content));
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        this.linkClickListener = listener;
    }

    public void setExpandOrContractClickListener(ExpandOrContractClickListener listener,
                                                 boolean needRealExpandOrContract) {
        this.expandOrContractClickListener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width > 0 && width != builtWidth) {
            builtWidth = width;
            setText(build(width));
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private CharSequence build(int width) {
        SpannableStringBuilder full = withMentions(content);
        if (layout(full, width).getLineCount() <= MAX_LINES) {
            return full;
        }
        if (status == StatusType.STATUS_EXPAND) {
            full.append(" ");
            appendTail(full, CONTRACT_TEXT);
            return full;
        }
        int end = layout(full, width).getLineEnd(MAX_LINES - 1);
        SpannableStringBuilder cut;
        do {
            cut = new SpannableStringBuilder(full.subSequence(0, end));
            while (cut.length() > 0 && cut.charAt(cut.length() - 1) == '\n') {
                cut.delete(cut.length() - 1, cut.length());
            }
            cut.append(ELLIPSIS);
            appendTail(cut, EXPAND_TEXT);
            end--;
        } while (end > 0 && layout(cut, width).getLineCount() > MAX_LINES);
        return cut;
    }

    private StaticLayout layout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private SpannableStringBuilder withMentions(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = MENTION.matcher(text);
        while (matcher.find()) {
            final String mention = matcher.group();
            builder.setSpan(new LinkSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClickListener(LinkType.MENTION_TYPE, mention, mention.substring(1));
                    }
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private void appendTail(SpannableStringBuilder builder, String tail) {
        int start = builder.length();
        builder.append(tail);
        builder.setSpan(new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (expandOrContractClickListener != null) {
                    expandOrContractClickListener.onClick(status);
                }
                if (needRealExpandOrContract) {
                    status = status == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT;
                    builtWidth = -1;
                    requestLayout();
                }
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ClickableSpan span = spanAt(event);
        if (span == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            span.onClick(this);
        }
        return true;
    }

    private ClickableSpan spanAt(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) {
            return null;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    private abstract static class LinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
            ds.bgColor = Color.TRANSPARENT;
        }
    }

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public interface ExpandOrContractClickListener {
        void onClick(StatusType type);
    }
}

package com.ctetin.expandabletextviewlibrary.app;

/**
 * Small working replacement for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which no
 * registry serves: whether the text is shown whole (expanded) or cut to its first lines.
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}

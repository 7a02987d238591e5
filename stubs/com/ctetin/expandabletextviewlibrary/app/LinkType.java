package com.ctetin.expandabletextviewlibrary.app;

/**
 * Small working replacement for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which no
 * registry serves: the kind of link that was tapped; the app's content holds only @mentions.
 */
public enum LinkType {
    MENTION_TYPE
}

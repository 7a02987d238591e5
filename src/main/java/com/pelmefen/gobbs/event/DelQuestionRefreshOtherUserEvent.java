package com.pelmefen.gobbs.event;

/**
 * An empty marker type. Receivers can react to its arrival but cannot read any data from it.
 */
public class DelQuestionRefreshOtherUserEvent {
}

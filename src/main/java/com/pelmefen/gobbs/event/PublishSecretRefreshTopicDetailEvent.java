/*
 * Has no fields or methods, so its class alone carries the meaning.
 */
package com.pelmefen.gobbs.event;

public class PublishSecretRefreshTopicDetailEvent {
}

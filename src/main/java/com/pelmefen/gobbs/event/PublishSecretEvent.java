/*
 * An empty class whose type alone is the whole message.
 */
package com.pelmefen.gobbs.event;

public class PublishSecretEvent {
}

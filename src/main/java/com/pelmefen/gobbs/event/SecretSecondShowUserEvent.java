/*
 * Wraps one CommentDto bean, held by reference. It is given at construction and can be replaced
 * with setBean.
 */
package com.pelmefen.gobbs.event;

import com.pelmefen.gobbs.model.result.CommentDto;

public class SecretSecondShowUserEvent {
    private CommentDto bean;

    public SecretSecondShowUserEvent(CommentDto bean) {
        this.bean = bean;
    }

    public CommentDto getBean() {
        return bean;
    }

    public void setBean(CommentDto bean) {
        this.bean = bean;
    }
}

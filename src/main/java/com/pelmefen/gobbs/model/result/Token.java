/*
 * Getter-only holder; expires_in is a String, so callers must parse it before doing any arithmetic
 * with it.
 */
package com.pelmefen.gobbs.model.result;

/**
 * The answer of connect/token.
 */
public class Token {
    private String access_token;
    private String expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }
}

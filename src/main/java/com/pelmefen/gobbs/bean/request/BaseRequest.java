/*
 * Memberless supertype extended by every request class shown here.
 */
package com.pelmefen.gobbs.bean.request;

public class BaseRequest {
}

/*
 * Single-method callback that receives an int position, so it can be written as a lambda.
 */
package com.pelmefen.lib_base.base;

public interface BaseClickListener {
    public void onClick(int position);
}

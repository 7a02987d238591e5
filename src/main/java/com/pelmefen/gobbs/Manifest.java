/*
 * Holds permission name strings as public constants in a nested class, each prefixed with the
 * package name, so code can refer to them without retyping the literal.
 */
package com.pelmefen.gobbs;

public final class Manifest {

    public static final class permission {
        public static final String PROCESS_PUSH_MSG = "com.pelmefen.gobbs.permission.PROCESS_PUSH_MSG";

        public static final String RECEIVE_MSG = "com.pelmefen.gobbs.permission.RECEIVE_MSG";

        public static final String PUSH_PROVIDER = "com.pelmefen.gobbs.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.pelmefen.gobbs.permission.PUSH_WRITE_PROVIDER";

    }
}

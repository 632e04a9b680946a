/*
 * Holds custom permission names as string constants in a nested permission class, so code can
 * refer to these permissions by constant rather than by literal.
 */
package com.quanedex.SMProject.Customer;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.telriza.maojia.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.telriza.maojia.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.telriza.maojia.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.telriza.maojia.permission.MIPUSH_RECEIVE";
        public static final String RECEIVE_MSG = "com.telriza.maojia.permission.RECEIVE_MSG";
    }
}

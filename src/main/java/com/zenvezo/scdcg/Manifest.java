/*
 * Declares one custom permission name as a string constant in the nested permission class.
 */
package com.zenvezo.scdcg;

public final class Manifest {
    public static final class permission {
        /**
         * Manifest字段
         */
        public static final String TT_PANGOLIN = "com.zenvezo.pylls.openadsdk.permission.TT_PANGOLIN";
    }
}

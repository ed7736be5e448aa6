package com.ibm.pdp.util.sort;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A comparator ordering objects by identity: only an object and itself compare as equal, others
 * are ordered by their identity hash codes.
 */
public class IdentityComparator
implements                          Comparator<Object>, Serializable {
    private static final long       serialVersionUID    = -7390866165286802394L;
    /**
     * The shared instance.
     */
    public static final IdentityComparator DEFAULT_COMPARATOR = new IdentityComparator();
    /**
     * Two distinct objects with the same identity hash code give 1 either way round.
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(Object left, Object right) {
        if (left == right) {
            return 0;
        }
        int leftHash = System.identityHashCode(left);
        int rightHash = System.identityHashCode(right);
        return leftHash < rightHash ? -1 : 1;
    }
}

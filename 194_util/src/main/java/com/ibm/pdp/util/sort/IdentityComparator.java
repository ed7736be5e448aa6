package com.ibm.pdp.util.sort;

import java.io.Serializable;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Map;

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
    private static final Map<Object, Long> TIE_BREAKS = new IdentityHashMap<Object, Long>();
    private static long nextTieBreak;

    private static long tieBreak(Object o) {
        synchronized (TIE_BREAKS) {
            Long n = TIE_BREAKS.get(o);
            if (n == null) {
                n = Long.valueOf(nextTieBreak++);
                TIE_BREAKS.put(o, n);
            }
            return n.longValue();
        }
    }
    /**
     * Two distinct objects with the same identity hash code are ordered by a stable sequence number.
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(Object left, Object right) {
        if (left == right) {
            return 0;
        }
        int leftHash = System.identityHashCode(left);
        int rightHash = System.identityHashCode(right);
        if (leftHash != rightHash) {
            return leftHash < rightHash ? -1 : 1;
        }
        return tieBreak(left) < tieBreak(right) ? -1 : 1;
    }
}

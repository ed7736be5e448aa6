package com.ibm.pdp.engine.draft.changes;

/**
 * An interval of the mixed text.
 */
public interface TextInterval {
}

package com.ibm.pdp.maf.rpp.pac.common;

import com.ibm.pdp.maf.rpp.kernel.Line;

/**
 * A G line (comment, error message, generation option...) of an entity, as the model access API shows it.
 */
public interface GLine extends Line {
}

package com.ibm.pdp.maf.rpp.pac.volume;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * A description line of a volume.
 */
public interface VolumeLine extends Element {
}

package com.ibm.pdp.maf.rpp.pac.volume;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * A request of a volume line: a search or a reference request.
 */
public interface VolumeRequest extends Element {
}

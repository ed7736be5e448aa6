package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;

/**
 * The wrapper of the request of a volume request line; the search and reference requests extend it.
 */
public abstract class VolumeRequest extends Element implements com.ibm.pdp.maf.rpp.pac.volume.VolumeRequest {
}

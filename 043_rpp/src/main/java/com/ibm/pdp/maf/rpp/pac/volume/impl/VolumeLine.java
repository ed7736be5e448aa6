package com.ibm.pdp.maf.rpp.pac.volume.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;

/**
 * The wrapper of a volume line; the title, call, request, option and assigned text lines extend it.
 */
public abstract class VolumeLine extends Element implements com.ibm.pdp.maf.rpp.pac.volume.VolumeLine {
}

/*
 * Gives this package its own Pacbase segment type, inheriting everything from
 * GenericPacbaseSegment.
 */
package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class PacbaseSegment extends GenericPacbaseSegment {
}

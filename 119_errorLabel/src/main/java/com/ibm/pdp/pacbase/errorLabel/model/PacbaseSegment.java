/*
 * Gives this package its own Pacbase segment type, inheriting everything from
 * GenericPacbaseSegment.
 */
package com.ibm.pdp.pacbase.errorLabel.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class PacbaseSegment extends GenericPacbaseSegment {
}

/*
 * Gives this package its own GenericPacbaseSegmentGroupe subtype, adding no members or behaviour.
 */
package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegmentGroupe;

public class PacbaseSegmentGroupe extends GenericPacbaseSegmentGroupe {
}

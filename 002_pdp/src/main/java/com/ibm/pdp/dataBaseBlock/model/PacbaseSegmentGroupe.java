/*
 * Inherits all its behaviour from GenericPacbaseSegmentGroupe and adds no member.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegmentGroupe;

public class PacbaseSegmentGroupe extends GenericPacbaseSegmentGroupe {
}

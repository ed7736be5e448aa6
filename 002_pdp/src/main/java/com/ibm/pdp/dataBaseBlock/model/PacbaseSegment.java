/*
 * Inherits all its behaviour from GenericPacbaseSegment and adds no member.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class PacbaseSegment extends GenericPacbaseSegment {
}

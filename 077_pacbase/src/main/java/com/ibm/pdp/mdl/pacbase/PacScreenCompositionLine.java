/*
 * Declares an entity type that adds no members of its own to Entity.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacScreenCompositionLine extends Entity 
{


} // PacScreenCompositionLine

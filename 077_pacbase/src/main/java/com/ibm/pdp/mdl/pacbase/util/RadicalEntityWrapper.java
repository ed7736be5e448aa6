package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacLibrary;

/**
 * A wrapper around a radical entity that has a generation header: the header entity gives the
 * generation settings, the referenced (generated) entity gives the content.
 */
public interface RadicalEntityWrapper {

	/** The entity given to the wrapper, which holds the generation header. */
	RadicalEntity getHeaderRadicalEntity();

	/** The entity whose content is generated. */
	RadicalEntity getReferencedRadicalEntity();

	/** The generation library, taken from the library substitution header if there is one. */
	PacLibrary getGenerationParameter();
}

package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.mdl.meta.Reference;

import java.util.Iterator;
import java.util.List;

/**
 * Links a controller to its design. It covers the file id, save and revert, change notifications
 * and regeneration status. It also holds the micro pattern and rubrique usage references that
 * PdpXMLSubRefsSerializerV2 writes into MicroPatternRefsSection and RubriquesUsagesRefsSection.
 * That serializer calls hasNext directly on both reference getters, so neither may return null.
 */
public interface IDesignLink
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/**
	 * get the controller
	 */
	IController getController();

	/**
	 * Sets the file id (the same as the design file name without extension)
	 *
	 * @param fileId
	 */
	void setFileId(String fileId);

	/**
	 * Gets the file id (the same as the design file name without extension)
	 *
	 * @return the file id
	 */
	String getFileId();

	/**
	 * Get the model root
	 *
	 * @return the model root (null if not generated or not a model based design)
	 */
	Object getModelRoot();

	/**
	 * discards all changes made after the generation of the design
	 * (imported references, text editor modifications, remarks, attribute values)
	 * for the current controller.
	 */
	void discardNonGeneratedChanges();

	/**
	 * Saves the design.
	 */
	void saveDesign();

	/**
	 * Do design revert to saved file.
	 */
	void doDesignRevertToSaved();

	/**
	 * Do metadata revert to saved file.
	 */
	void doMetadataRevertToSaved();

	/**
	 * Called when a petal file is changed
	 *
	 * @param changedFileName the file that has changed
	 */
	void designChanged(String changedFileName);

	/**
	 * Called when the editor is closing after a modification
	 * Called when the textual design is generated
	 */
	void sourceFileSavingCompletelyTerminated();

	/**
	 * Called when the design has been generated
	 */
	void designHasBeenGenerated();

	/**
	 * Does the output needs to be regenerated?
	 *
	 * @return the code indicating the status
	 */
	RegenerationStatus needsRegeneration();

	/**
	 * Get the design manager
	 *
	 * @return the design manager
	 */
	IDesignModelManager getDesignManager();

	/**
	 * Sets the micro pattern references.
	 */
	void setMicroPatternReferences(List<Reference> arrayList);

	/**
	 * Deletes the micro pattern references.
	 */
	void deleteMicroPatternReferences();

	/**
	 * Sets the rubrique usage references.
	 */
	void setRubriquesUsagesReferences(List<Reference> arrayList);

	/**
	 * Deletes the rubrique usage references.
	 */
	void deleteRubriquesUsagesReferences();

	/**
	 * Gets the micro pattern references.
	 */
	Iterator<Reference> getMicroPatternReferences();

	/**
	 * Gets the rubrique usage references.
	 */
	Iterator<Reference> getRubriquesUsagesReferences();
}

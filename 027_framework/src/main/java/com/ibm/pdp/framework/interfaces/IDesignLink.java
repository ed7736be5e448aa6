package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.mdl.meta.Reference;

import java.util.Iterator;
import java.util.List;

/**
 * Design side of a controller: file id, model root, save and revert of design and metadata,
 * regeneration status, and the micro-pattern and rubriques usage references.
 */
public interface IDesignLink {

	/**
	 * sourceFileSavingCompletelyTerminated is called only after all models have been notified.
	 * designHasBeenGenerated refreshes the light model once a generation succeeded. References are
	 * read back as iterators, and each delete method clears its whole list.
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2010, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

	/**
	 * Get the controller linked to this object
	 * 
	 * @return the Controller associated to this model manager *
	 */
	public IController getController();

	/**
	 * Set the file path parameter
	 * 
	 * @param fileId
	 */
	public void setFileId(String fileId);

	/**
	 * Get the file path parameter
	 * 
	 * @return the fileId
	 */
	public String getFileId();

	/**
	 * Return the root model
	 * 
	 * @return the model root
	 */
	public Object getModelRoot();

	/**
	 * Delete all non generated changes in the model
	 */
	public void discardNonGeneratedChanges();

	/**
	 * Operation to perform when the save of design is done
	 */
	public void saveDesign();

	/**
	 * Revert the data to saved for the design part manage by this IMA
	 */
	public void doDesignRevertToSaved();

	/**
	 * Revert the data to saved for the metadata part manage by IMA
	 */
	public void doMetadataRevertToSaved();

	/**
	 * Design has changed - notify all pieces of artifacts IMA
	 * 
	 * @param modifiedLightModels
	 */
	public void designChanged(String modifiedLightModels);

	/**
	 * Source file saving success. Called after ALL models have been notified
	 */
	public void sourceFileSavingCompletelyTerminated();

	/**
	 * Update the data (light model) after a successful generation
	 */
	public void designHasBeenGenerated();

	/**
	 * Check if the design needs to be generated
	 * 
	 * @return the regeneration status
	 */
	public RegenerationStatus needsRegeneration();

	/**
	 * Get the design manager
	 *
	 * @return the design manager
	 */
	public IDesignModelManager getDesignManager();

	/**
	 * Set micropatterns references
	 *
	 * @param references : the refreences
	 */
	public void setMicroPatternReferences(List<Reference> references);

	/**
	 * Clear all micropatterns references
	 */
	public void deleteMicroPatternReferences();

	/**
	 * Set rubriques usages references
	 *
	 * @param references : the refreences
	 */
	public void setRubriquesUsagesReferences(List<Reference> references);

	/**
	 * Clear all rubriques usages references
	 */
	public void deleteRubriquesUsagesReferences();

	/**
	 * Get micropatterns references iterator
	 *
	 * @return an iterator on the references
	 */
	public Iterator<Reference> getMicroPatternReferences();

	/**
	 * Get rubriques usages references iterator
	 *
	 * @return an iterator on the references
	 */
	public Iterator<Reference> getRubriquesUsagesReferences();
}

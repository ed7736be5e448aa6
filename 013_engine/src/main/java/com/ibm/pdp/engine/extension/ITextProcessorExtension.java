package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IGeneratedInfo;

/**
 * This interface models the different operations that can extend the
 * functionalities of a text processor.
 * 
 *
 */
public interface ITextProcessorExtension {
	/**
	 * Groups the language-specific extensions for one generated info: matching, reconcile,
	 * reformat, edit tree, micro patterns and post-processing. getMicroPatternGenerationExtension
	 * returns the handler manager, not an IMicroPatternGenerationExtension.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Return the IGeneratedInfo used to analyze the text.
	 * @return the generatedInfo
	 */
	IGeneratedInfo getGeneratedInfo();

	/**
	 * Set the generated info.
	 * @param generatedInfo the generatedInfo to set
	 */
	void setGeneratedInfo(IGeneratedInfo generatedInfo);

	/**
	 * Return the matching extension.
	 *
	 * @return the matching extension
	 */
	IMatchingExtension getMatchingExtension();

	/**
	 * Return the reconcile extension.
	 *
	 * @return the reconcile extension
	 */
	IReconcileExtension getReconcileExtension();

	/**
	 * Return the reformat extension.
	 *
	 * @return the reformat extension
	 */
	IReformatExtension getReformatExtension();
	
	/**
	 * Return the edit tree extension.
	 *
	 * @return  the edit tree extension
	 */
	IEditTreeExtension getEditTreeExtension();
	
	/**
	 * Return the micro pattern generation extension.
	 *
	 * @return the micro pattern generation extension
	 */
	IMicroPatternHandlerManager getMicroPatternGenerationExtension();

	/**
	 * Return the generation post-processor extension.
	 *
	 * @return the generation post-processor extension
	 */
	IGenerationPostProcessorExtension getGenerationPostProcessorExtension();


}

package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.mdl.meta.Document;

import java.util.List;

import org.eclipse.jface.action.Action;

/**
 * 5725-H03
 * Generate Contributor Plugin API.
 */
public interface IPTGenerate {
	/**
	 * The copyright.
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Return the list of generation wizard actions.
	 * 
	 * @param selectedElements
	 *            the list of elements that can be generated.
	 * @return the list of wizard actions.
	 */
	List<Action> getGenerateWizardActions(List<Document> selectedElements);

}

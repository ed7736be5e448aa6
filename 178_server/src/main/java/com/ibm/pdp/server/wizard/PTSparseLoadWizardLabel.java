/*
 * Holds the localized texts for the sparse load wizard: each public static String is filled from
 * the properties bundle named by BUNDLE_NAME when the class is first initialized. The wizard and
 * its dilemma handler read these fields for window titles, dialog titles and messages, and
 * progress task names.
 */
package com.ibm.pdp.server.wizard;

import org.eclipse.osgi.util.NLS;

/**
 * The NLS label for {@link PTSparseLoadWizard}
 */
public class PTSparseLoadWizardLabel extends NLS {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$	
			"(C) Copyright Example Vendor Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
			+ "Contract with Example Vendor Corp."; //$NON-NLS-1$

	/** The bundle name */
	private static final String BUNDLE_NAME = "com.ibm.pdp.server.wizard.PTSparseLoadWizard"; //$NON-NLS-1$

	/**
	 * NLS fills each field by matching its exact name to a key in the bundle, so renaming a field
	 * needs the same change in the properties file. A field with no matching key gets a
	 * missing-message text rather than null.
	 */
	public static String SparseLoadWizard_Pending;
	public static String SparseLoadWizard_FetchComponentsJobName;
	public static String SparseLoadWizard_FetchChildrenJobName;
	public static String SparseLoadWizard_FetchChildrenJobName_MissingComponents_Title;
	public static String SparseLoadWizard_FetchChildrenJobName_MissingComponents_Message;
	public static String SparseLoadWizard_Title;
	public static String RecursiveSparseLoadWizard_Title;
	public static String SparseLoadWizard_SelectFilesToLoadPage_Title;
	public static String SparseLoadWizard_SelectFilesToLoadPage_Description;
	public static String SparseLoadWizard_SelectFilesToLoadPage_NbFiles;
	public static String SparseLoadWizard_PrepareSparseLoadOp;
	public static String SparseLoadWizard_CollectSCMFiles;
	public static String SparseLoadDilemmaHandler_collisionsDetectedMessage;
	public static String SparseLoadDilemmaHandler_confirmOverwrite;
	public static String SparseLoadDilemmaHandler_contentDeletedMessage;
	public static String SparseLoadDilemmaHandler_cannotLoadContent;
	public static String SparseLoadWizard_SparseShareAction_PDP_Title;
	public static String SparseLoadWizard_SparseShareAction_PDP_Message;

	// initialize resource bundle
	static {
		// Runs once, on first use of the class, so every field is set before any wizard code reads
		// a label.
		NLS.initializeMessages(BUNDLE_NAME, PTSparseLoadWizardLabel.class);
	}
}

package com.ibm.pdp.generation.manager;

public interface EquivalentStateIdXMLConstants {

	/**
	 * This is relative to the workspace instance location. The trailing slash lets the file name
	 * be appended directly.
	 */
	String FOLDER_EQUIVALENT_STATE_ID = ".metadata/"; //$NON-NLS-N$
	String FILE_EQUIVALENT_STATE_ID = "EquivalentStateId.xml"; //$NON-NLS-N$
	// Tag names
	String EQUIVALENT_STATE_CACHE = "EquivalentStateCache"; //$NON-NLS-N$
	String EQUIVALENT_STATE_IDS = "EquivalentStateIDs"; //$NON-NLS-N$
	String EQUIVALENT_STATE_ID = "EquivalentStateID"; //$NON-NLS-N$
	// Attributes names
	String VERSION = "Version"; //$NON-NLS-N$
	/**
	 * This is written on every save and must match exactly on load. Changing it makes existing
	 * cache files fail to load with a RuntimeException.
	 */
	String CURRENT_VERSION = "1"; //$NON-NLS-N$
	String DESIGN_ID = "DesignId"; //$NON-NLS-N$
	String AFTER_STATE_ID = "AfterStateId"; //$NON-NLS-N$
	String BEFORE_STATE_ID = "BeforeStateId"; //$NON-NLS-N$
	String WORKITEM_NUMBER = "WorkItemNumber"; //$NON-NLS-N$
	String WORKITEM_TITLE = "WorkItemTitle"; //$NON-NLS-N$	

	String copyright = "Licensed Materials - Property of Acme\n" + "5725-H03\n" //$NON-NLS-N$
			+ "(C) Copyright Acme Ltd. 2017. " //$NON-NLS-N$
			+ "  All rights reserved.\n" //$NON-NLS-N$
			+ "US Government Users Restricted " //$NON-NLS-N$
			+ "Rights - Use, duplication or disclosure restricted by " //$NON-NLS-N$
			+ "GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-N$
}

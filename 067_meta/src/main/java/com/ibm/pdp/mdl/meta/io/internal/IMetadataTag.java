package com.ibm.pdp.mdl.meta.io.internal;

/**
 * Metadata XML tags
 * 
 */
public interface IMetadataTag {
	
	/** The XML header */
	final static String _XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"; //$NON-NLS-1$

	/** The current indent */
	final static String _indent = "  "; //$NON-NLS-1$
		
	/** The line separator */
	final static String _cr = "\n"; //$NON-NLS-1$

	/** The tag location */
	static final String _TAG_LOCATION = "location"; //$NON-NLS-1$

	/** The tag document */
	static final String _TAG_DOCUMENT = "document"; //$NON-NLS-1$
	
	/** The attribute project */
	static final String _ATT_PROJECT = "project"; //$NON-NLS-1$
	
	/** The attribute package */
	static final String _ATT_PACKAGE = "package"; //$NON-NLS-1$

	/** The attribute name */
	static final String _ATT_NAME = "name"; //$NON-NLS-1$
	
	/** The attribute type */
	static final String _ATT_TYPE = "type"; //$NON-NLS-1$
	
	/** The attribute label */
	static final String _ATT_LABEL = "label"; //$NON-NLS-1$

	/** The attribute state id */
	static final String _ATT_STATE_ID = "stateId"; //$NON-NLS-1$
	
	/** The tag sub-references */
	static final String _TAG_REFERENCES = "subReferences"; //$NON-NLS-1$

	/** The attribute document id */
	static final String _ATT_DOCUMENT = "document"; //$NON-NLS-1$

	/** The attribute relation */
	static final String _ATT_RELATION = "relation"; //$NON-NLS-1$

	/** The tag facet */
	static final String _TAG_FACETS = "facets"; //$NON-NLS-1$

	/** The attribute alias */
	static final String _ATT_ALIAS = "alias"; //$NON-NLS-1$

	/** The attribute property */
	static final String _ATT_PROPERTY = "property"; //$NON-NLS-1$
	
	/** The tag keyword */
	static final String _TAG_KEYWORDS = "keywords"; //$NON-NLS-1$

	/** The generation */
	static final String _ATT_TYPE_GENERATION = "Generation"; //$NON-NLS-1$

	/** The model to model */
	static final String _ATT_TYPE_MODEL_TO_MODEL = "ModeltoModel"; //$NON-NLS-1$

	/** The user defined */
	static final String _ATT_TYPE_USER_DEFINED = "UserDefined"; //$NON-NLS-1$
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

}

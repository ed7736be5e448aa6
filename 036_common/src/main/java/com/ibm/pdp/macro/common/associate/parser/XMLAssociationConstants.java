package com.ibm.pdp.macro.common.associate.parser;

/**
 * Tag and attribute names of the association XML file. The file name is the prefix plus the
 * location name plus ".xml", e.g. "Associations_" + "main" + ".xml".
 */
public class XMLAssociationConstants {

	/** XML tag constant. */
	public static final String DESIGN_CBLMSP_ASSOCIATIONS = "DesignCblmspAssociations";
	/** XML tag constant. */
	public static final String DESIGN_CBLMSP_ASSOCIATION = "DesignCblmspAssociation";
	/** XML tag constant. */
	public static final String DESIGN_PATH = "DesignPath";
	/** XML tag constant. */
	public static final String CBLMSP_PATH = "CblmspPath";
	/** File name prefix constant. */
	public static final String DesignCblmspAssociations_FileName = "Associations_";

	public final static String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor"; //$NON-NLS-1$
}

/*
 * Extends the shared server contract with an options string, an error-message file organization
 * and external name, and a DataStructure common area with an int length complement. It also gives
 * a block-base link.
 */
package com.ibm.pdp.maf.rpp.pac.dialogserver;

import com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;

public interface DialogServer extends AbstractDialogServer {

	String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2011, 2023.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	// PacCTL attributes
	public String getOptions();
	public ErrorMessageFileOrganizationServerValues getErrorMessageFileOrganization();
	public String getErrorMessageFileExternalName();
	public DataStructure getCommonArea();
	public int getComplementCommonAreaLength();
	/**
	 * The declared type is the AbstractBlockBase supertype, so callers must not assume any one
	 * concrete block-base kind.
	 */
	public AbstractBlockBase getPsbOrSubSchemaCode();

}

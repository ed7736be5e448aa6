/*
 * Extends the engine's ITagExtremity with access to the tag itself, which the extractor's mp/SQL-
 * filter uses to read tag properties and names.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.ITagExtremity;

public interface ITagExtremity2 extends ITagExtremity {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	public IGeneratedTag getTag();	
}

/*
 * Reference constraint that also lists meta entity type names, held as strings rather than as
 * MetaEntityType objects.
 */
package com.ibm.pdp.maf.rpp.kernel;

import java.util.List;

public interface UserEntityReferenceConstraint extends ReferenceConstraint
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	List<String> getMetaEntityTypeNames();
}

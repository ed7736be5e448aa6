package com.ibm.pdp.mdl.egl;

import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;

/**
 * No accessors are declared here, yet EglPackage lists one Alias feature for this class, with
 * feature id 0 and a count of 1.
 */
public interface EglDataAggregate extends RadicalEntityExtension {

	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

} // EglDataAggregate

package com.ibm.pdp.mdl.egl;

import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;

/**
 * Field element definition in EGL
 */
public interface EglDataElement extends RadicalEntityExtension {

	/**
	 * As an interface field, this string is implicitly public, static and final.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

} // EglDataElement

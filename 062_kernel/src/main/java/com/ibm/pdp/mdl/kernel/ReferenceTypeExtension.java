package com.ibm.pdp.mdl.kernel;

/**
 * A representation of the model object '<em><b>Reference Type Extension</b></em>'.
 */
public interface ReferenceTypeExtension extends StringTypeExtension {
	String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Example Vendor Ltd. 2011, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

} // ReferenceTypeExtension

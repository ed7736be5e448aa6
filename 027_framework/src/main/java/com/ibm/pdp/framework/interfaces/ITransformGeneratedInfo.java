package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.IGeneratedInfo;

/**
 * The Interface ITransformGeneratedInfo.
 * If the pattern implements this interface, the pattern provides a way to transform a generated info into another one
 */
public interface ITransformGeneratedInfo {
	
	/**
	 * Implicitly public static final. Any implementing pattern inherits this constant along with
	 * transformGeneratedInfo. Referencing it through an implementing class still resolves to this
	 * interface's field.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Transform the generated info into another one.
	 *
	 * @param generatedInfo the generated info to transform
	 * @return the generated info to use
	 */
	abstract IGeneratedInfo transformGeneratedInfo(IGeneratedInfo generatedInfo);
	
}

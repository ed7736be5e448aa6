package com.ibm.pdp.mdl.egl;

import com.ibm.pdp.mdl.kernel.ByteStringTypeExtension;

/**
 * ByteString type definition in EGL
 */
public interface EglByteStringType extends ByteStringTypeExtension {

	/**
	 * Interface fields are implicitly public static final, so every implementation of this type
	 * inherits this notice. Being a compile-time constant, it is inlined wherever it is read.
	 */
	String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the type of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.egl.EglByteStringTypeValues}.
	 */
	EglByteStringTypeValues getType();

	/**
	 * Sets the type of the '{@link com.ibm.pdp.mdl.egl.EglByteStringType#getType <em>Type</em>}' attribute.
	 */
	void setType(EglByteStringTypeValues value);
}

/*
 * Wraps a model byte-string value, handing its bytes out as the model gives them and rendering
 * them as text in toString.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

public class ByteStringValue extends AbstractValue
                             implements com.ibm.pdp.maf.rpp.kernel.ByteStringValue {

    public static final String copyright =
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$
    
	public byte[] getValue() {
		return getByteStringValue().getValue();
	}
	
    private com.ibm.pdp.mdl.kernel.ByteStringValue getByteStringValue() {
        return (com.ibm.pdp.mdl.kernel.ByteStringValue) getWrapperObject();
    }
    
    /** {@inheritDoc} */
    @Override
    public String toString() {
        // The bytes are decoded with the platform default charset, so the resulting text for
        // non-ASCII bytes can differ from one machine to another.
        return new String(getValue());
    }
}

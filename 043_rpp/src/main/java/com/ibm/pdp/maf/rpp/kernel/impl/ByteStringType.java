/*
 * Wraps a model byte-string type and reads its maximum length straight from the wrapped object on
 * each call, with toString formatting that length for display.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

/**
 * Generic implementation of ByteStringType.
 */
public class ByteStringType extends SimpleType implements com.ibm.pdp.maf.rpp.kernel.ByteStringType {

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$

    /**
    * {@inheritDoc}
    * 
    * @see com.ibm.pdp.maf.rpp.kernel.ByteStringType#getMaxLength() 
    */
    public int getMaxLength() {
        // In DataElementDescription.getType this class is created only for a model ByteStringType,
        // so the cast holds for wrappers built there.
        com.ibm.pdp.mdl.kernel.ByteStringType wrapper = (com.ibm.pdp.mdl.kernel.ByteStringType) this
            .getWrapperObject();
        return wrapper.getMaxLength();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // For a maximum length of 80 this gives "MaxLength: 80".
        result.append("MaxLength: ").append(getMaxLength()); //$NON-NLS-1$
        return result.toString();
    }    
}

/*
 * Abstract base for the value wrappers: it adds nothing to Element beyond the value interface, so
 * subclasses such as AggregateValue and ByteStringValue supply the typed accessors over their
 * wrapped model value.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

/**
 * Generic implementation of AbstractValue.
 */
public abstract class AbstractValue extends Element implements com.ibm.pdp.maf.rpp.kernel.AbstractValue {

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$

}

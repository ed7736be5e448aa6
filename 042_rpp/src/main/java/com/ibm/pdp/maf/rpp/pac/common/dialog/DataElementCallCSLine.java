/*
 * Type for a CS line that calls a data element. It declares no methods of its own, so every
 * accessor, getDataElement included, comes from AbstractCSLine.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * CS Data Element Call Line
 * 
 */
public interface DataElementCallCSLine extends AbstractCSLine {

    public static String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
}

package com.ibm.pdp.engine.internal;

/**
 * A text processor extension giving access to the organize extension
 */
public interface ITextProcessorExtension extends com.ibm.pdp.engine.extension.ITextProcessorExtension {

    /** Contributor Copyright */
    String copyright = 
            "Licensed Materials - Property of Northwind Labs\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Northwind Labs 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$

    /** @return the organize extension **/
    IOrganizeExtension getOrganizeExtension();
}

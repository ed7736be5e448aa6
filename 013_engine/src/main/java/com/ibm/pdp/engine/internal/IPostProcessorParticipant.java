package com.ibm.pdp.engine.internal;

import com.ibm.pdp.engine.IGenInfoBuilder;

/**
 * A participant of the text processor's post-processor.
 */
public interface IPostProcessorParticipant {

    /** Contributor Copyright */
    String copyright = 
            "Licensed Materials - Property of Northwind Labs\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Northwind Labs 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$

    /**
     * Post-processing.
     *
     * @param generatedInfoBuilder the builder to be post-processed.
     */
    void postProcess(IGenInfoBuilder generatedInfoBuilder);

}

package com.ibm.pdp.engine.internal;

import java.util.List;
import java.util.Map;

/**
 * Internal view of the public com.ibm.pdp.engine.ITextProcessor, which has the same simple name;
 * references to the public type are therefore fully qualified. It adds organize access,
 * keep-actual-text flags, generic problems and a shared global context map.
 */
public interface ITextProcessor extends com.ibm.pdp.engine.ITextProcessor {

    /** Contributor Copyright */
    String copyright = 
            "Licensed Materials - Property of Northwind Labs\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Northwind Labs 2015, 2016.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$

    /**
     * Set additional informations specific to the language.
     * @return modified generated infos
     */
    com.ibm.pdp.engine.IGeneratedInfo[] takeIntoAccountSpecific(com.ibm.pdp.engine.IGeneratedInfo genInfo, boolean isRefactor);

    /**
     * get the organize extension
     * @return organize extension
     */
    IOrganizeExtension getOrganizeExtension();

    /**
     * Set keep-actual-text flags on elements that need to be kept.
     * @param genInfo elements collector
     */
    void setGeneratedInfoKeepActualText(com.ibm.pdp.engine.IGeneratedInfo genInfo);

    /**
     * set the generic problems
     * @param listGenericProblems
     */
    void setGenericProblems(List<IGenericProblem> listGenericProblems);

    /**
     * Retrieve a global context
     * @return global context
     */
    Map<String, Object> getGlobalContext();
}

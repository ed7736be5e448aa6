package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>PacRoot Node</b></em>'.
 */
public interface PacRootNode extends PacAbstractNode {
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems Ltd. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd.";

    /**
     * Returns the value of the '<em><b>Child Nodes</b></em>' list.
     *
     * @return the value of the '<em><b>Child Nodes</b></em>' list.
     */
    EList<PacAbstractNode> getChildNodes();

} // PacRootNode

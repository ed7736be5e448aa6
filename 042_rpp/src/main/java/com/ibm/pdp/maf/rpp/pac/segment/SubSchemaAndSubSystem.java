package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * <pre>
 * SubSchemaAndSubSystem
 * </pre>
 */
public interface SubSchemaAndSubSystem
    extends Element {

    /** copyright */
    String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011, 2023.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Get the tableLineType.
     * @return the tableLineType.
     */
    TableLineTypeValues getTableLineType();

    /**
     * Get the number.
     * @return the number.
     */
    int getNumber();

    /**
     * Get the subSchema or subSystem name.
     * @return the subSchema or subSystem name.
     */
    String getSubSchemaOrSubSystemName();

    /**
     * Get the maxOccurencesNumber.
     * @return the maxOccurencesNumber.
     */
    int getMaxOccurencesNumber();

}

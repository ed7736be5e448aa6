package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementInternalUsageValues;

/**
 * <pre>
 * An Undefined Data Element used in a Segment or a Record.
 * </pre>
 */
public interface UndefinedDataElementComponent
    extends Component
{

    /** Generated copyright. */
    String copyright =
    	"Licensed Materials - Property of IBM\n"//$NON-NLS-1$
    		+ "5725-H03\n"//$NON-NLS-1$
    		+ "(C) Copyright IBM Corp. 2011, 2023.   All rights reserved.\n" //$NON-NLS-1$
    		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$

    /**
     * Get the dataElementName.
     * @return the dataElementName.
     */
    String getName();

    /**
     * Get the dataElementLabel.
     * @return the dataElementLabel.
     */
    String getLabel();

    /**
     * Get dataElementInternalUsage
     * @return dataElementInternalUsage
     */
    DataElementInternalUsageValues getInternalUsage();

    /**
     * Get dataElementInternalFormat
     * @return dataElementInternalFormat
     */
    String getInternalFormat();

}

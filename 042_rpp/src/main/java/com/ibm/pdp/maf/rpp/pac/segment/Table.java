package com.ibm.pdp.maf.rpp.pac.segment;

import java.util.List;

/**
 * <pre>
 * A Table element.
 * </pre>
 */
public interface Table
    extends AbstractSegment
{

    /** Generated copyright. */
    String copyright =
    	"Licensed Materials - Property of IBM\n"//$NON-NLS-1$
    		+ "5725-H03\n"//$NON-NLS-1$
    		+ "(C) Copyright IBM Corp. 2011, 2023.   All rights reserved.\n" //$NON-NLS-1$
    		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$

    /**
     * Get the tableNumber.
     * @return the tableNumber.
     */
    String getTableNumber();

    /**
     * Get the subschemas and subsystems of this table.
     *  
     * @return the list of SSLines.
     */
    List<SubSchemaAndSubSystem> getSSLines();

    /**
     * Get the generateFolder value.
     * @return the generateFolder value.
     */
    String getGenerateFolder();

    /**
     * Get the generateProject value.
     * @return the generateProject value.
     */
    String getGenerateProject();

}

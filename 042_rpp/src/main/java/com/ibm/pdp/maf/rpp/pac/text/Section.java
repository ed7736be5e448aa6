package com.ibm.pdp.maf.rpp.pac.text;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * <pre>
 * A section of a Text.
 * </pre>
 */
public interface Section
    extends Element
{

    /** Generated copyright. */
    String copyright =
    	"Licensed Materials - Property of IBM\n"//$NON-NLS-1$
    		+ "5725-H03\n"//$NON-NLS-1$
    		+ "(C) Copyright IBM Corp. 2011, 2023.   All rights reserved.\n" //$NON-NLS-1$
    	   	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$

    /**
     * Get the section code.
     * @return the section code 
     */
    String getCode();

    /**
     * Get the section source.
     * @return the section source
     */
    String getSource();

}

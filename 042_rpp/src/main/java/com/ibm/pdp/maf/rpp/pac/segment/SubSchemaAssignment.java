package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * <pre>
 * SubSchemaAssignment
 * </pre>
 */
public interface SubSchemaAssignment
    extends Element
{

    /** Generated copyright. */
    String copyright =
    	"Licensed Materials - Property of IBM\n"//$NON-NLS-1$
    		+ "5724-T07\n"//$NON-NLS-1$
    		+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
    		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$


    /**
     * Get the subSchema 1 Value.
     * @return the subSchema 1 Value.
     */
    boolean getSubSchema1();

    /**
     * Get the subSchema 2 Value.
     * @return the subSchema 2 Value.
     */
    boolean getSubSchema2();

    /**
     * Get the subSchema 3 Value.
     * @return the subSchema 3 Value.
     */
    boolean getSubSchema3();

    /**
     * Get the subSchema 4 Value.
     * @return the subSchema 4 Value.
     */
    boolean getSubSchema4();

    /**
     * Get the subSchema 5 Value.
     * @return the subSchema 5 Value.
     */
    boolean getSubSchema5();

    /**
     * Get the subSchema 6 Value.
     * @return the subSchema 6 Value.
     */
    boolean getSubSchema6();

    /**
     * Get the subSchema 7 Value.
     * @return the subSchema 7 Value.
     */
    boolean getSubSchema7();

    /**
     * Get the subSchema 8 Value.
     * @return the subSchema 8 Value.
     */
    boolean getSubSchema8();

    /**
     * Get the subSchema 9 Value.
     * @return the subSchema 9 Value.
     */
    boolean getSubSchema9();

    /**
     * Get the subSchema 10 Value.
     * @return the subSchema 10 Value.
     */
    boolean getSubSchema10();

}

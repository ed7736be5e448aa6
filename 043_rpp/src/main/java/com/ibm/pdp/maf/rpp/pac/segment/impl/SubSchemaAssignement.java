/*
 * Read-only view of a sub-schema assignment. Each of the ten getters casts the wrapped object to
 * PacSubSchemaAssignment and returns one of its boolean flags unchanged.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment;

/**
 * The wrapper object must be a PacSubSchemaAssignment, or every getter throws ClassCastException.
 */
public class SubSchemaAssignement extends Element implements com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAssignement {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n" + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * {@inheritDoc}
	 */
    public boolean getSubSchema1() {
        // Flag 1 of the ten. Getters 2 to 10 follow the same pattern, each reading the flag with
        // the matching number.
        return ((PacSubSchemaAssignment) getWrapperObject()).isSubSchema1();
    }

    public boolean getSubSchema2() {
        return ((PacSubSchemaAssignment) getWrapperObject()).isSubSchema2();
    }

    public boolean getSubSchema3() {
        return ((PacSubSchemaAssignment) getWrapperObject()).isSubSchema3();
    }

    public boolean getSubSchema4() {
        return ((PacSubSchemaAssignment) getWrapperObject()).isSubSchema4();
    }

    public boolean getSubSchema5() {
        return ((PacSubSchemaAssignment) getWrapperObject()).isSubSchema5();
    }

    public boolean getSubSchema6() {
        return ((PacSubSchemaAssignment) getWrapperObject()).isSubSchema6();
    }

    public boolean getSubSchema7() {
        return ((PacSubSchemaAssignment) getWrapperObject()).isSubSchema7();
    }

    public boolean getSubSchema8() {
        return ((PacSubSchemaAssignment) getWrapperObject()).isSubSchema8();
    }

    public boolean getSubSchema9() {
        return ((PacSubSchemaAssignment) getWrapperObject()).isSubSchema9();
    }

    public boolean getSubSchema10() {
        return ((PacSubSchemaAssignment) getWrapperObject()).isSubSchema10();
    }

}

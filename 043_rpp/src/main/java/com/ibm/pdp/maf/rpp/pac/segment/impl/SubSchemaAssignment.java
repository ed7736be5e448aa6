/*
 * Reports which of ten sub-schemas a wrapped PacSubSchemaAssignment is assigned to, with one
 * boolean getter per sub-schema from 1 to 10. Each getter casts the wrapper object, returns the
 * model's isSubSchemaN flag, and returns false when no wrapper is set, so an empty element reads
 * as assigned to none.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment;

/**
 * Simple implementation of SubSchemaAssignment
 * 
 * @see com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAssignment
 *
 */
public class SubSchemaAssignment extends Element implements
		com.ibm.pdp.maf.rpp.pac.segment.SubSchemaAssignment {

	/**
	 * Casting null does not throw, so this check works on an empty wrapper. A wrapper of another
	 * type makes the cast throw ClassCastException.
	 */
	public boolean getSubSchema1() {
		if ((PacSubSchemaAssignment)getWrapperObject() != null)
			return ((PacSubSchemaAssignment)getWrapperObject()).isSubSchema1();
		// With no model object, the sub-schema counts as unassigned.
		return false;
	}

	public boolean getSubSchema2() {
		if ((PacSubSchemaAssignment)getWrapperObject() != null)
			return ((PacSubSchemaAssignment)getWrapperObject()).isSubSchema2();
		return false;
	}

	public boolean getSubSchema3() {
		if ((PacSubSchemaAssignment)getWrapperObject() != null)
			return ((PacSubSchemaAssignment)getWrapperObject()).isSubSchema3();
		return false;
	}

	public boolean getSubSchema4() {
		if ((PacSubSchemaAssignment)getWrapperObject() != null)
			return ((PacSubSchemaAssignment)getWrapperObject()).isSubSchema4();
		return false;
	}

	public boolean getSubSchema5() {
		if ((PacSubSchemaAssignment)getWrapperObject() != null)
			return ((PacSubSchemaAssignment)getWrapperObject()).isSubSchema5();
		return false;
	}

	public boolean getSubSchema6() {
		if ((PacSubSchemaAssignment)getWrapperObject() != null)
			return ((PacSubSchemaAssignment)getWrapperObject()).isSubSchema6();
		return false;
	}

	public boolean getSubSchema7() {
		if ((PacSubSchemaAssignment)getWrapperObject() != null)
			return ((PacSubSchemaAssignment)getWrapperObject()).isSubSchema7();
		return false;
	}

	public boolean getSubSchema8() {
		if ((PacSubSchemaAssignment)getWrapperObject() != null)
			return ((PacSubSchemaAssignment)getWrapperObject()).isSubSchema8();
		return false;
	}

	public boolean getSubSchema9() {
		if ((PacSubSchemaAssignment)getWrapperObject() != null)
			return ((PacSubSchemaAssignment)getWrapperObject()).isSubSchema9();
		return false;
	}

	/**
	 * Sub-schema 10 follows the same pattern as 1 to 9.
	 */
	public boolean getSubSchema10() {
		if ((PacSubSchemaAssignment)getWrapperObject() != null)
			return ((PacSubSchemaAssignment)getWrapperObject()).isSubSchema10();
		return false;
	}

}

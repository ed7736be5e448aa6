/*
 * Defines the three reference-type codes 0, 1 and 2 as int constants and as instances that each
 * wrap one code, and publishes those instances as a read-only list in code order.
 */
package com.ibm.pdp.mdl.meta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A representation of the literals of the enumeration '<em><b>Reference Type Values</b></em>',
 * and utility methods for working with them.
 *
 * 
 */
public final class ReferenceTypeValues {

	public static final int MODELTO_MODEL = 0;
	public static final int GENERATION = 1;
	public static final int USER_DEFINED = 2;

	/**
	 * These must stay above VALUES_ARRAY, because static fields initialize in textual order and
	 * the array would otherwise capture nulls.
	 */
	public static final ReferenceTypeValues MODELTO_MODEL_LITERAL = new ReferenceTypeValues(MODELTO_MODEL);
	public static final ReferenceTypeValues GENERATION_LITERAL = new ReferenceTypeValues(GENERATION);
	public static final ReferenceTypeValues USER_DEFINED_LITERAL = new ReferenceTypeValues(USER_DEFINED);
	
	/**
	 * Position i holds the literal with code i, so VALUES.get(1) is GENERATION_LITERAL.
	 */
	private static final ReferenceTypeValues[] VALUES_ARRAY =
		new ReferenceTypeValues[] {
			MODELTO_MODEL_LITERAL,
			GENERATION_LITERAL,
			USER_DEFINED_LITERAL,
		};

	/**
	 * Returns a read only view of the enumeration values.
	 * 
	 */
	public static final List<ReferenceTypeValues> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	int _type;
    
    public static final String copyright =
    	"Licensed Materials - Property of Example Vendor\n" +
    	"5724-T07\n" +
    	"(C) Copyright Example Vendor 2010.   All rights reserved.\n"+
    	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";


	/**
	 * Stores the code as given; no range check is made.
	 */
	public ReferenceTypeValues(int type){
		_type = type;
	
	}

}

/*
 * Pairs an alternative spelling with the constant it stands for. toString returns the spelling,
 * which lets SortedEnum binary-search a synonym array by name.
 */
package com.ibm.pdp.engine.turbo.properties;

public class Synonym<T> {
	public Synonym() {
		super();
	}
	
	public Synonym(String synonymName, T constant) {
		super();
		name = synonymName;
		standardSpellingConstant = constant;
	}

	public String name;
	public T standardSpellingConstant;
	
	@Override
	public String toString() {
		return name;
	}
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}

/*
 * Supplies a label factory whose supported policy set is the single entry "cobol", built lazily on
 * first request and stored in a static field.
 */
package com.ibm.pdp.mdl.cobol.label;

import com.ibm.pdp.mdl.kernel.label.KernelLabelFactory;

import java.util.HashSet;
import java.util.Set;

public class CobolLabelFactory extends KernelLabelFactory {

	public static final String copyright = "Licensed Materials - Property of Acme Ltd\n5725-H03\n(C) Copyright Acme Ltd 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	private static Set<String> _cobolPolicies;

	public synchronized Set<String> getPolicies() {
		if (_cobolPolicies == null) {
			_cobolPolicies = new HashSet<String>();
			_cobolPolicies.add("cobol");
		}
		// Returns a fresh copy, so callers may change the result without altering the stored set.
		return new HashSet<String>(_cobolPolicies);
	}
}

/*
 * Marks a kind of PacBlockBaseGenerationElement, adding no methods of its own and declaring just
 * one string constant.
 */
package com.ibm.pdp.mdl.pacbase;

public interface PacGenerationElementFromGuide extends PacBlockBaseGenerationElement {

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; 

}

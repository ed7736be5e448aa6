/*
 * Root of this model: every interface here descends from it, apart from the enums and IProblem. It
 * declares no methods.
 */
package com.ibm.pdp.maf.rpp.kernel;

/**
 * Radical Parser Model Element
 */
public interface Element
{
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

}

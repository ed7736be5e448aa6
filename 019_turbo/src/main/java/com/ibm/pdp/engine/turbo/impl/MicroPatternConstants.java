package com.ibm.pdp.engine.turbo.impl;

/**
 * MicroPattern constants
 */
public interface MicroPatternConstants
{
	public static final String copyright =
          "Licensed Materials - Property of Examplesoft\n5724-T07\n"
        + "(C) Copyright Examplesoft 2010.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

}

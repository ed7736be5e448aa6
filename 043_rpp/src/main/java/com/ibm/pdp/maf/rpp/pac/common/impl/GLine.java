/*
 * A line type that adds nothing to Line except the common GLine interface, so Line's behaviour
 * applies unchanged; InputAidGLine builds on it.
 */
package com.ibm.pdp.maf.rpp.pac.common.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Line;

public class GLine extends Line implements com.ibm.pdp.maf.rpp.pac.common.GLine {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //
      "5725-H03\n" + //
      "(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //
      "GSA ADP Schedule Contract with IBM Corp.";

}

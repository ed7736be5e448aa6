/*
 * Analyser for OSC marker lines; matching and reference extraction come from MpOSnAnalyser.
 */
package com.ibm.pdp.mdl.link.design;

/**
 * OSC references analyzer: *!OSC
 */
public class MpOSCAnalyser extends MpOSnAnalyser {

  /** copyright */
  public static final String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n"
      + "(C) Copyright IBM Corp. 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * {@inheritDoc}
   */
  public String getName() {
    // This key is both the prefix accept tests and the kind set on each returned reference.
    return "OSC";
  }
}

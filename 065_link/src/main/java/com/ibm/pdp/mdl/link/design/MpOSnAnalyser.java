/*
 * Base analyser for *!OSn header lines. accept checks for the marker after six spaces.
 * getReferencedEntities returns the first word after the name on that line as a single pacscreen
 * reference. Subclasses only supply getName, which both methods use.
 */
package com.ibm.pdp.mdl.link.design;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract *!OSn references analyzer: *!OSn &lt;parameters string&gt;
 */
public abstract class MpOSnAnalyser implements IMpAnalyser {

  /** copyright */
  public static final String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n"
      + "(C) Copyright IBM Corp. 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * {@inheritDoc}
   */
  public boolean accept(String mpHeaderParamArea) {
    return mpHeaderParamArea.startsWith("      *!" + getName());
  }

  /**
   * {@inheritDoc}
   */
  public List<ReferencedEntity> getReferencedEntities(String text, int beginIdx, int endIdx) {
    int last = Util.getLineEndOffset(text, beginIdx);
    String tmp = text.substring(beginIdx, last);
    // Index just past the name. For "      *!OSC "ABC" X", the trim and cut below leave "ABC" in
    // quotes.
    int index = tmp.indexOf(getName()) + getName().length();
    tmp = tmp.substring(index).trim();
    last = tmp.indexOf(" ");
    if (last > -1) {
      tmp = tmp.substring(0, last);
    }
    // Quotes become spaces, so the trim yields ABC; endIdx is never read.
    tmp = tmp.replaceAll("\"", " ").trim();
    List<ReferencedEntity> l = new ArrayList<ReferencedEntity>(1);
    l.add(new ReferencedEntity(tmp, null, "pacscreen", getName()));
    return l;
  }
}

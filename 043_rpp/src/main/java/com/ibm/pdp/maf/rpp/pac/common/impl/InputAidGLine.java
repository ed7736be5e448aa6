/*
 * Exposes an input-aid G line over one of three wrapped model types: PacInputAidGLine,
 * PacGenElemFromGuideInputAid or PacGenElemFromVirtualInputAid, each with its own getPacInputAid
 * and getData. Both getters test the wrapper's runtime type and read the matching accessor. They
 * cache the result in a field, so later calls return the cached value without reading the model
 * again. A wrapper of any other type leaves both results null.
 */
package com.ibm.pdp.maf.rpp.pac.common.impl;

import com.ibm.pdp.maf.rpp.pac.inputaid.InputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;

import java.util.ArrayList;
import java.util.List;

public class InputAidGLine extends GLine implements com.ibm.pdp.maf.rpp.pac.common.InputAidGLine {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //
      "5724-T07\n" + //
      "(C) Copyright IBM Corp. 2013.   All rights reserved.\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //
      "GSA ADP Schedule Contract with IBM Corp.";

  /**
   * radical element
   */
  InputAid inputaid = null;

  /**
   * 
   * the data
   */
  List<String> datas = null;

  /*
   * (non-Javadoc)
   * @see
   * com.ibm.pdp.maf.rpp.pac.common.InputAidGLine#getInputAid()
   */
  @Override
  public InputAid getInputAid() {
    // The three branches differ only in the cast, so a new wrapper type needs its own branch here
    // and in getData.
    if (getWrapperObject() instanceof PacInputAidGLine) {
      if (inputaid == null && ((PacInputAidGLine) getWrapperObject()).getPacInputAid() != null) {
        // getRadicalElement converts the model object into its wrapper element; the cast expects
        // an InputAid.
        inputaid = (InputAid) getRadicalElement(((PacInputAidGLine) getWrapperObject()).getPacInputAid());
      }
    } else if (getWrapperObject() instanceof PacGenElemFromGuideInputAid) {
      if (inputaid == null && ((PacGenElemFromGuideInputAid) getWrapperObject()).getPacInputAid() != null) {
        inputaid = (InputAid) getRadicalElement(((PacGenElemFromGuideInputAid) getWrapperObject()).getPacInputAid());
      }
    } else if (getWrapperObject() instanceof PacGenElemFromVirtualInputAid) {
      if (inputaid == null && ((PacGenElemFromVirtualInputAid) getWrapperObject()).getPacInputAid() != null) {
        inputaid = (InputAid) getRadicalElement(((PacGenElemFromVirtualInputAid) getWrapperObject()).getPacInputAid());
      }
    }
    return inputaid;
  }

  /*
   * (non-Javadoc)
   * @see
   * com.ibm.pdp.maf.rpp.pac.common.InputAidGLine#getData()
   */
  @Override
  public List<String> getData() {
    String data;
    if (getWrapperObject() instanceof PacInputAidGLine) {
      // An empty source list leaves datas null, so the caller gets null rather than an empty list,
      // and the next call checks again.
      if (datas == null && ((PacInputAidGLine) getWrapperObject()).getData().size() > 0) {
        datas = new ArrayList<String>();
        for (Object object : ((PacInputAidGLine) getWrapperObject()).getData()) {
          // Each element is cast to String, so a non-string element throws ClassCastException; the
          // copy is taken once, so later changes to the model's data are not seen.
          data = (String) object;
          datas.add(data);
        }
      }
    } else if (getWrapperObject() instanceof PacGenElemFromGuideInputAid) {
      if (datas == null && ((PacGenElemFromGuideInputAid) getWrapperObject()).getData().size() > 0) {
        datas = new ArrayList<String>();
        for (Object object : ((PacGenElemFromGuideInputAid) getWrapperObject()).getData()) {
          data = (String) object;
          datas.add(data);
        }
      }
    } else if (getWrapperObject() instanceof PacGenElemFromVirtualInputAid) {
      if (datas == null && ((PacGenElemFromVirtualInputAid) getWrapperObject()).getData().size() > 0) {
        datas = new ArrayList<String>();
        for (Object object : ((PacGenElemFromVirtualInputAid) getWrapperObject()).getData()) {
          data = (String) object;
          datas.add(data);
        }
      }
    }
    return datas;
  }
}

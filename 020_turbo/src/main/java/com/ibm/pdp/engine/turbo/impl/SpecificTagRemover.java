/*
 * Converts a generated info while skipping each tag that carries a "SpecificTag" or "SyntacticTag"
 * property, and maps property names starting with "+" to null. Unlike the text-removing variant,
 * it keeps no state and leaves text handling to the base converter.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

/**
 * Remove all specific tags from a GeneratedInfo
 */
public class SpecificTagRemover
  extends GeneratedInfoConverter {

  public static final String copyright =
    "Licensed Materials - Property of Sample Vendor\n" +
    "5724-T07\n" +
    "(C) Copyright Sample Vendor Ltd. 2012.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
    "GSA ADP Schedule Contract with Sample Vendor Ltd.";

  /**
   * Constructor
   */
  public SpecificTagRemover() {
    super();
  }

  /**
   * Constructor
   * @param factory the generated info factory to be used
   */
  public SpecificTagRemover(IGeneratedInfoFactory factory) {
    super(factory);
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#toConvert(com.ibm.pdp.engine.IGeneratedInfo)
   */
  protected boolean toConvert(IGeneratedInfo generatedInfo) {
    // No precondition: every generated info is converted.
    return true;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#tagConversionMode(com.ibm.pdp.engine.IGeneratedTag)
   */
  @Override
  protected TagConversionMode tagConversionMode(IGeneratedTag tag) {
    String specificCode = tag.getProperty("SpecificTag");
    String syntacticTag = tag.getProperty("SyntacticTag");
    // Only a tag with neither property is converted; either one alone is enough to skip it.
    if ((specificCode == null) && (syntacticTag == null)) {
      return TagConversionMode.Convert;
    }
    return TagConversionMode.SkipTag;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#convertPropertyName(java.lang.String)
   */
  protected String convertPropertyName(String name) {
    // e.g. "+x" gives null, "x" gives "x".
    return name.startsWith("+") ? null : name;
  }
}

/*
 * Copies a generated info through the GeneratedInfoConverter pipeline while dropping syntactic and
 * specific tags. For a specific tag, its "GeneratedText" property is captured and written in place
 * of the next text chunk. A stack of tags being converted tells convertText whether the text lies
 * inside a specific tag, in which case the text is dropped.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

import java.util.ArrayList;

/**
 * Remove all specific tags and reference text from a GeneratedInfo
 */
public class SpecificTagAndTextRemover
  extends GeneratedInfoConverter {
  /**
   * Tags whose conversion is in progress, innermost last; rebuilt for each conversion in
   * initializeConversion.
   */
  protected ArrayList<IGeneratedTag> tagStack;
  /**
   * "GeneratedText" of the last skipped specific tag, held until the next convertText call writes
   * it once and clears it.
   */
  protected String replacementText;

  public static final String copyright =
    "Licensed Materials - Property of Sample Vendor\n" +
    "5724-T07\n" +
    "(C) Copyright Sample Vendor Ltd. 2012.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
    "GSA ADP Schedule Contract with Sample Vendor Ltd.";

  /**
   * Constructor
   */
  public SpecificTagAndTextRemover() {
    super();
  }

  /**
   * Constructor
   * @param factory the generated info factory to be used
   */
  public SpecificTagAndTextRemover(IGeneratedInfoFactory factory) {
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
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#initializeConversion(com.ibm.pdp.engine.IGeneratedInfo)
   */
  @Override
  protected void initializeConversion(IGeneratedInfo generatedInfoToConvert) {
    super.initializeConversion(generatedInfoToConvert);
    // A fresh stack per conversion keeps entries from an earlier run from leaking into this one.
    tagStack = new ArrayList<IGeneratedTag>();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#convertTag(com.ibm.pdp.engine.IGeneratedTag)
   */
  @Override
  protected void convertTag(IGeneratedTag tag) {
    // Push before delegating so currentTag sees this tag while its content is converted, and pop
    // afterwards so the stack mirrors the current nesting.
    tagStack.add(tag);
    super.convertTag(tag);
    tagStack.remove(tagStack.size() - 1);
  }

  /**
   * Current tag
   * @return current tag
   */
  protected IGeneratedTag currentTag() {
    // Null when no convertTag call is in progress.
    if (tagStack.isEmpty()) {
      return null;
    }
    return tagStack.get(tagStack.size() - 1);
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#tagConversionMode(com.ibm.pdp.engine.IGeneratedTag)
   */
  @Override
  protected TagConversionMode tagConversionMode(IGeneratedTag tag) {
    // Checked first, so a syntactic tag is skipped without capturing any replacement text, even if
    // it also carries "SpecificTag".
    String syntacticTag = tag.getProperty("SyntacticTag");
    if (syntacticTag != null) {
      return TagConversionMode.SkipTag;
    }
    String specificCode = tag.getProperty("SpecificTag");
    if (specificCode == null) {
      return TagConversionMode.Convert;
    }
    // May be null if the property is absent; convertText then falls through to the enclosing-tag
    // check.
    replacementText = tag.getProperty("GeneratedText");
    return TagConversionMode.SkipTag;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#convertText(int, int)
   */
  @Override
  protected void convertText(int beginIdx, int endIdx) {
    // The replacement stands in for exactly one text chunk, then is cleared so it is not written
    // twice.
    if (replacementText != null) {
      factory.appendText(replacementText);
      replacementText = null;
      return;
    }
    IGeneratedTag currentTag = currentTag();
    // Text is kept outside any tag or inside a tag without "SpecificTag"; text inside a specific
    // tag is dropped.
    if ((currentTag == null) || (currentTag.getProperty("SpecificTag") == null)) {
      super.convertText(beginIdx, endIdx);
    }
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#convertPropertyName(java.lang.String)
   */
  protected String convertPropertyName(String name) {
    // Names starting with "+" map to null, others pass unchanged, e.g. "+x" gives null and "x"
    // gives "x".
    return name.startsWith("+") ? null : name;
  }
}

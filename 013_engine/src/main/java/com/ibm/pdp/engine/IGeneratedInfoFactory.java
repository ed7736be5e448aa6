package com.ibm.pdp.engine;

import java.util.Properties;

/**
 * Factory of generated information. Used by micro pattern extension code.
 */ 
public interface IGeneratedInfoFactory {

  /**
   * endTag closes the most recently opened tag, so beginTag and endTag calls nest like brackets.
   * Each beginTag needs its own endTag before createGeneratedInfo. appendTagAndText adds a tag
   * that is already closed and needs no endTag. setProperties replaces the whole current set,
   * while setProperty changes one key, and a null value removes that key. Normalization at
   * createGeneratedInfo can change tab widths and drop untagged space blocks, so final indexes may
   * differ from the appended lengths.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Set the current properties.
   * 
   * @param properties The new set of properties.
   */
  void setProperties(Properties properties);

  /**
   * Set the property key with a non-null value. If value is null, the
   * property is removed.
   * 
   * @param key The property key.
   * @param value The new property value.
   */
  void setProperty(String key, String value);

  /**
   * Add a new tag to the generated code.
   * 
   * @param tagName The new tag name.
   */
  void beginTag(String tagName);

  /**
   * Add a new tag to the generated code with specific own properties.
   * 
   * @param tagName The new tag name.
   * @param properties own properties to the new tag.
   */
  void beginTag(String tagName, Properties properties);

  /**
   * Close the current tag. 
   */
  void endTag();

  /**
   * Append the text <code>text</code> to the end of the generated code. The
   * text is possibly added to a subsisting tag.
   * 
   * @param text The generated code to append.
   */
  void appendText(CharSequence text);
  
  /**
   * Append the text <code>text</code> at the specified [<code>beginIndex</code>,<code>endIndex</code>[ index
   * to the end of the generated code. The text is possibly added to a subsisting tag.
   * 
   * @param beginIndex The begin index of the generated text.
   * @param endIndex The end index of the generated text.
   * @param text The generated code to append.
   */
  void appendTextInterval(int beginIndex, int endIndex, CharSequence text);

  /**
   * Add the tag and its text to the generated code. The new tag is closed.
   * 
   * @param tag A generated tag
   */
  void appendTagAndText(IGeneratedTag tag);

  /**
   * Finalize the generated info. This method actually creates the generated
   * info after all appending. Text code is normalized by:
   * <ul>
   * <li> adjusting size of tabulation when generated code append by several
   * steps.
   * <li> removing useless block of spaces with no tag attached.
   * </ul>
   * 
   * @return the generated info created with properties, tree and text.
   */
  IGeneratedInfo createGeneratedInfo();
}

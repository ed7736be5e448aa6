package com.ibm.pdp.engine;

import java.util.Iterator;

/**
 * Tag used to modify generation information. This information is available
 * when an extension is registered at RUN_BEFORE or RUN_AFTER period. Two
 * actions are supported : deletion and properties reading and writing.
 */
public interface IBuilderTag {

  /**
   * A null value removes only this tag's own entry, and getProperty falls back to parents, so
   * after setProperty(key, null) getProperty(key) can still return an inherited value.
   * getRelativeBeginIndex is measured from the parent's begin and getRelativeEndIndex from the
   * parent's end, so the two cannot be subtracted to get a length. For a parent starting at 10 and
   * this tag starting at 14, the relative begin is 4. Son and sibling links are not updated after
   * additions or deletions, so firstSon, lastSon, nextTag and previousTag may return tags that no
   * longer match the text. Like every interface field, this string is implicitly public static
   * final. References to it are compiled as the inlined literal, so a changed value reaches other
   * classes only when they are recompiled.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2011.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Get the tag name.
   */
  String getName();

  /**
   * Get all the property names in an iterator.
   */
  Iterator<String> propertyNames();

  /**
   * Return a tag property value. Searches among parents if not found directly.
   * 
   * @param key Property key.
   */
  String getProperty(String key);

  /**
   * Set a tag own property.
   * 
   * @param key Property key.
   * @param value Property new value. If null, property is removed.
   */
  void setProperty(String key, String value);
  
  /**
   * Beginning of the pattern in the generated info of the first builder.
   * 
   * @return the begin index
   */
  int getBeginIndex();
  
  /**
   * Relative beginning of the pattern in the generated info of the first builder.
   * 
   * @return the relative begin index (relative to the beginning of parent tag)
   */
  int getRelativeBeginIndex();
  
  /**
   * End of the pattern in the generated info of the first builder.
   * 
   * @return the end index
   */
  int getEndIndex();
  
  /**
   * Relative end of the pattern in the generated info of the first builder.
   * 
   * @return the relative end index (relative to the end of parent tag)
   */
  int getRelativeEndIndex();
  /**
   * Length of the pattern in the generated info of the first builder
   */
  int getLength();

  /**
   * Parent builder tag if exists.
   * 
   * @return The parent tag or null.
   */
  IBuilderTag getParent();

  /**
   * Get the first son builder tag. <br>
   * <br>
   * <i>Please note that the tree structure is under used by the generation
   * engine, thus the builder property of a tag is probably not set.</i>.
   * 
   * <b>To optimize, no modification on the tree structure is done, even if the
   * tree is modified by additions or deletions operations.</b>
   * 
   * @return The first tag or null
   */
  IBuilderTag firstSon();

  /**
   * Get the last son builder tag. <br>
   * <br>
   * <i>Please note that the tree structure is under used by the generation
   * engine, thus the builder property of a tag is probably not set.</i>.
   * 
   * <b>To optimize, no modification on the tree structure is done, even if the
   * tree is modified by additions or deletions operations.</b>
   * 
   * @return The last tag or null
   */

  IBuilderTag lastSon();

  /**
   * Test whether this tag has son at least one son tag.
   * 
   * @return true if this tag has son at least one son tag, else false
   */
  boolean hasSon();

  /**
   * Get previous builder tag.
   * 
   * @return The previous tag or null.
   */
  IBuilderTag previousTag();

  /**
   * Get next builder tag.
   * 
   * @return The next tag or null.
   */
  IBuilderTag nextTag();

  /**
   * Get the Gen info builder from which will be extracted the text and the
   * tags.
   * 
   * @return The gen info builder linked to this tag
   */
  IGenInfoBuilder getGenInfoBuilder();
  
  /**
   * Get Text of the tag.
   * 
   * @return CharSequence text
   */
  CharSequence getText();
  
  /**
   * Replace the Text of the tag.
   * @param text The new text of the tag
   */
  void setText(CharSequence text);
  
  /**
   * Get the text between this tag and the next one
   * 
   * @return the text between this tag and the next one
   */
  CharSequence getTextAfter();
  
  /**
   * Changes the content of the text that appears between 
   * this tag and the next one.
   * 
   * @param textAfter Text to put between this tag the next one
   */
  void setTextAfter(CharSequence textAfter);
  
  /**
   * Get the text between the parent tag and this tag
   * 
   * @return the text between the parent tag and this tag
   */
  CharSequence getTextBefore();
  
  /**
   * Changes the content of the text that appears between 
   * the parent tag and this tag.
   * 
   * @param textBefore Text to put between the parent tag and this one
   */
  void setTextBefore(CharSequence textBefore);
}

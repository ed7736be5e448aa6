package com.ibm.pdp.engine.draft.generator;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;

import java.util.List;

/**
 * Tagged view of one generated text: a root tag that is never null, plus the ordered tags() list,
 * which leaves out the root. When hasFilteredContent() is true, callers must use the
 * getFilteredXXX methods, because the plain text then differs from the rank-ordered one.
 */
public interface GeneratedInfo {

  /**
   * Interface fields are implicitly public static final, so every implementing class inherits this
   * constant.
   */
  String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Acme Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

  /**
   * @return the value of the property, or null.
   */
  String getProperty(String name);

  /**
   * @return the root Tag. Never return <code>null</code>.
   */
  GeneratedTag getRootTag();

  /**
   * @return the tag, or <code>null</code> if there is no such tag.
   */
  GeneratedTag getTag(String tagName);

  /**
   * The ordered list of tags, excluding the root tag.
   * 
   * @return a non null list of tags, possibly empty.
   */
  List tags();

  /**
   * @return the generated text.
   */
  CharSequence getText();

  /**
   * Returns the text of the unique tag named <code>tagName</code>.
   * 
   * @param tagName
   * @return the text of the tag, or null if there is no such tag.
   */
  CharSequence getText(String tagName);

  /**
   * True if there are several ranks. In that case for each tag the getFilteredXXX method must be used instead of the
   * non filtered one.
   * 
   * @return true if there are several ranks.
   */
  boolean hasFilteredContent();

  /**
   * The concatenation of all the tags text, in rank order.
   * 
   * @return the filtered text (same as getText() if the file is not overlaid).
   */
  CharSequence getFilteredText();

  /**
   * The concatenation of all the tags text, in rank order but excluding tags not belonging to the matching ranks.
   * 
   * @param matchingExtension
   *          the matching ranks.
   * @return the filtered text (same as getText() if the file is not overlaid).
   */
  CharSequence getFilteredText(MatchingExtension matchingExtension);

  /**
   * Renames the tag called <code>oldTag</code> as <code>newTag</code>.
   * 
   * @param oldTag
   * @param newTag
   */
  void renameTag(String oldTag, String newTag);

  /**
   * Returns an IGeneratedInfo view of this structure.
   * 
   * @return the view (wrap) of this.
   */
  IGeneratedInfo wrap();
}

package com.ibm.pdp.engine.draft.generator;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;

import java.util.List;

/**
 * One node of a GeneratedInfo tag tree. Start indices are inclusive and stop indices exclusive.
 * The filtered variants apply when hasFilteredContent() is true, and wrap() gives the
 * IGeneratedTag facade.
 */
public interface GeneratedTag {

  /**
   * Possible values returned by getChangeControl().
   */
  int  ALLOW_CHANGE      = 0;

  int  WARNING_IF_CHANGED = 1;

  int  ERROR_IF_CHANGED  = 2;

  /**
   * Implicitly public static final, so every implementing class inherits this constant.
   */
  String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Acme Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

  /**
   * Tag name, also used to look up the tag through GeneratedInfo.getTag(String) and changed
   * through renameTag.
   */
  String getName();

  String getProperty(String name);


  // Read access.
  /**
   * @return true if the tag uses free formatting.
   */
  boolean isFreeFormatting();

  /**
   * @return true if the tag ignores case.
   */
  boolean isIgnoreCase();

  /**
   * @return the tag's ChangeControl.
   */
  int getChangeControl();


  /**
   * @return index of the first character of this tag's text part.
   */
  int getStartIndex();

  /**
   * @return index of the last character of this tag's text part + 1 (since stopIndex is exclusive).
   */
  int getStopIndex();

  /**
   * @return this tag's text part.
   */
  CharSequence getText();

  /**
   * @return length of this tag's text part.
   */
  int length();

  /**
   * Returns true if there are several ranks.
   * 
   * @return true if there are several ranks.
   */
  boolean hasFilteredContent();

  /**
   * @return index of the first character of this tag's text part.
   */
  int getFilteredStartIndex();

  /**
   * @return index of the last character of this tag's text part + 1 (since stopIndex is exclusive).
   */
  int getFilteredStopIndex();

  /**
   * @return this tag's text part.
   */
  CharSequence getFilteredText();

  /**
   * @param matchingExtension
   * @return this tag's text part.
   */
  CharSequence getFilteredText(MatchingExtension matchingExtension);

  /**
   * @return length of this tag's text part.
   */
  int filteredLength();

  /**
   * @return the depth (number of ancestors).
   */
  int getDepth();

  /**
   * See documentation of {@link IGeneratedTag#getStartRank()}.
   * 
   * @return the rank of the tag in term of average of order in the sequence used in overlaying.
   */
  int getStartRank();

  /**
   * See documentation of {@link IGeneratedTag#getStopRank()}.
   * 
   * @return the rank of the end of the tag in term of average of order in the sequence used in overlaying.
   */
  int getStopRank();


  // Genealogy.
  /**
   * @return the parent. null if it is the root tag.
   */
  GeneratedTag getParent();

  /**
   * @return the list of direct children.
   */
  List sons();

  // White spaces:
  /**
   * @return the number of blanks before this tag's text part, before optional shift.
   */
  int nbBlanksBefore();

  /**
   * @return the blanks before this tag's text part (between this tag and previous one, but is in this tag properties).
   */
  CharSequence getBlanksBefore();

  /**
   * @return the number of blanks after this tag's text part, before optional shift.
   */
  int nbBlanksAfter();

  /**
   * @return the blanks after this tags's text part (between this tag and next one, but is in this tag properties).
   */
  CharSequence getBlanksAfter();

  /**
   * @return the containing GeneratedInfo.
   */
  GeneratedInfo getGeneratedInfo();

  /**
   * @return the previous generated tag in hierarchical order or null if it is the first one. However, several tags can
   *         have the same previous tag (in case of a father not starting after the previous tag's start). This method
   *         can be useful if you want the previous tag but you loose the non ordered nature of the tree, so see this
   *         more as a rank between tags than as their order along tags structure.
   */
  GeneratedTag previousTag();

  /**
   * @return the next generated tag in hierarchical order or null if it is the last one. However, several tags can have
   *         the same next tag (in case of a father not stopping before the next tag's stop). This method can be useful
   *         if you want the next tag but you loose the non ordered nature of the tree, so see this more as a rank
   *         between tags than as their order along tags structure.
   */
  GeneratedTag nextTag();

  /**
   * @param p
   *          a GeneratedTag.
   * @return true if this is an ancestor of p
   */
  boolean isAncestorOf(GeneratedTag p);

  /**
   * @param p
   *          a GeneratedTag.
   * @return true if this is an ancestor of p or p is an ancestor of this
   */
  boolean isInSameBranch(GeneratedTag p);

  /**
   * Tells if the blanks before the text part of this tag are shared with previous tag (can be required if the tag
   * follows an ambiguous father).
   * 
   * @return true if this tag's blanks before are shared with previous tag, false if are dedicated.
   */
  boolean areBlanksBeforeShared();

  /**
   * Tells if the blanks after the text part of this tag are shared with next tag (can be required if the tag precedes
   * an ambiguous father).
   * 
   * @return true if this tag's blanks after are shared with next tag, false if are dedicated.
   */
  boolean areBlanksAfterShared();

  /**
   * @return the total length of tokens (the sum of each token's length in {@link #tokens()}.
   */
  int tokensTotalLength();

  /**
   * @return the tokens.
   */
  CharSequence[] tokens();

  /**
   * @return an IGeneratedTag facade to this object.
   */
  IGeneratedTag wrap();
}

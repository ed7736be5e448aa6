package com.ibm.pdp.engine.draft.generator;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.draft.api.PdpGeneratedInfoFactory;

import java.util.Iterator;
import java.util.Properties;

/**
 * See this as a filter of output.
 */
public class GeneratedInfoControler {

  /**
   * Replaced at each control(IGeneratedInfo) call. The one instance is passed to every hidden tag
   * built during that call.
   */
  protected Properties         hiddenTagProperties;

  /** Abstraction of results. */
  protected IGeneratedInfoFactory factory;

  /** Field where the input text is currently stored. */
  protected CharSequence       text;

  public static final String   copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
                                             + "5724-T07\n" //$NON-NLS-1$
                                             + "(C) Copyright Acme Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
                                             + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

  /**
   * Constructor initializing the factory to PdpGeneratedInfoFactory.
   */
  public GeneratedInfoControler() {
    this(new PdpGeneratedInfoFactory());
  }

  /**
   * Constructor.
   * 
   * @param generatedInfoFactory
   *          used for results.
   */
  public GeneratedInfoControler(final IGeneratedInfoFactory generatedInfoFactory) {
    // The text and hiddenTagProperties fields hold per-call state, so one instance should run one
    // control(IGeneratedInfo) at a time.
    factory = generatedInfoFactory;
  }

  public IGeneratedInfo control(final IGeneratedInfo in) {
    // The marker is set on whatever this method returns, so a second call hands the same structure
    // back untouched.
    if (in.getProperty("doNotControl") != null) { //$NON-NLS-1$
      // This tag structure has already been controlled.
      return in;
    }

    // Copies the properties of the whole structure.
    final Properties p = new Properties();
    final Iterator names = in.propertyNames();
    while (names.hasNext()) {
      final String name = (String) names.next();
      p.setProperty(name, in.getProperty(name));
    }
    factory.setProperties(p);

    // Prepare properties used several times for hidden tags.
    hiddenTagProperties = new Properties();
    // Hidden tags are the ones wrapping non-blank text found outside any child tag.
    hiddenTagProperties.setProperty("hidden", "true"); //$NON-NLS-1$//$NON-NLS-2$

    // Initialize start conditions.
    text = in.getText();

    // Call the recursive method.
    final IGeneratedTag root = in.getRootTag();
    // control(tag) only opens and closes the children, so the root's begin/end is done here to
    // keep the factory's tag nesting balanced.
    factory.beginTag(root.getName(), extractProperties(root));
    boolean ok = control(root);
    factory.endTag();

    // Returns either the in or the structure built, depending on whether
    // text outside of tags was found.
    IGeneratedInfo controled = factory.createGeneratedInfo();
    // The factory copy is always built, but it is returned only when some block held non-blank
    // text outside tags. Otherwise the input already matches it.
    if (ok) {
      controled = in;
    }
    controled.setProperty("doNotControl", "true"); //$NON-NLS-1$//$NON-NLS-2$
    return controled;
  }

  /**
   * Processes one tag, including its tree of tags. Uses IGeneratedInfoFactory.
   * 
   * @param tag
   * @return true if there is nothing to add/modify/remove in the behavior definition, false otherwise.
   */
  protected boolean control(final IGeneratedTag tag) {
    // Builds the factory output for this tag's content in text order: gap, child, gap, child, ...,
    // final gap.
    Iterator iter = tag.sons();

    // If this tag has no sons then its text can be output.
    if (!iter.hasNext()) {
      // A leaf's text is copied whole. Only text between sibling tags is checked.
      factory.appendText(text.subSequence(tag.getBeginIndex(), tag.getEndIndex()));
      return true;
    }

    // Process each children in a suite of blocks, which can be unchanged
    // or new tags if non blank text is found between children.
    boolean ok = true;
    IGeneratedTag previousTag = null;
    // Starting at the parent's begin index means the text before the first child is checked too,
    // with previousTag null.
    int previousIdx = tag.getBeginIndex();
    do {
      final IGeneratedTag nextTag = (IGeneratedTag) iter.next();

      // Check against previous branch. If there is a difference, a tag is
      // generated.
      if (!control(previousTag, previousIdx, nextTag.getBeginIndex(), nextTag)) {
        ok = false;
      }
      previousTag = nextTag;
      factory.beginTag(nextTag.getName(), extractProperties(nextTag));
      if (!control(nextTag)) {
        ok = false;
      }
      factory.endTag();
      // The next gap starts where this child's text stops, since end indices are exclusive.
      previousIdx = previousTag.getEndIndex();
    } while (iter.hasNext());

    // Control the end.
    if (!control(previousTag, previousIdx, tag.getEndIndex(), null)) {
      ok = false;
    }

    // False as soon as any gap in this subtree held non-blank text.
    return ok;
  }

  /**
   * Extract the properties from tag into a Properties.
   * 
   * @param tag
   * @return the Properties containing the tag's properties.
   */
  protected Properties extractProperties(final IGeneratedTag tag) {
    final Properties p = new Properties();
    final Iterator names = tag.propertyNames();
    while (names.hasNext()) {
      final String name = (String) names.next();
      p.setProperty(name, tag.getProperty(name));
    }
    return p;
  }

  /**
   * Control if two children of a tag (0 if previousTag==null) don't have text not included in a tag.
   * 
   * @param previousTag
   *          the previous tag, or null for first child.
   * @param previousIdx
   *          the beginning of the block that may contain characters not included in a tag.
   * @param nextIdx
   *          the end of the block that may contain characters not included in a tag.
   * @param nextTag
   *          the next tag branch, or null for last child.
   * @return true if there is nothing to add/modify/remove in the behavior definition.
   */
  protected boolean control(final IGeneratedTag previousTag, final int previousIdx, final int nextIdx, final IGeneratedTag nextTag) {
    // If the block is empty there is nothing to do.
    final int firstNonBlankIdx = findNextNonBlankChar(previousIdx, nextIdx);
    // An empty or all-blank block, including the zero-length gap between adjacent tags, is copied
    // as plain text and needs no hidden tag.
    if (firstNonBlankIdx >= nextIdx) {
      factory.appendText(text.subSequence(previousIdx, nextIdx));
      return true;
    }

    // If there was blank at beginning of block, just add it. The blanks must be added at this point, before the hidden
    // tag.
    if (firstNonBlankIdx > previousIdx) {
      // Leading blanks stay outside the hidden tag, so the hidden tag's text starts and ends on
      // non-blank characters.
      factory.appendText(text.subSequence(previousIdx, firstNonBlankIdx));
    }

    // Find the end of the part of text between firstNonBlankIdx and end of block which is not followed by blanks until
    // next tag.
    final int newTagEndIdx = findPreviousNonBlankChar(firstNonBlankIdx, nextIdx) + 1;

    // Put the non blank text in a hidden tag.
    addHiddenTag(previousTag, firstNonBlankIdx, newTagEndIdx, nextTag);

    // Add trailing white spaces at block's end.
    if (newTagEndIdx < nextIdx) {
      // Example: a block 10..16 holding "  ab  " gives blanks 10..12 here, a hidden tag 12..14
      // with "ab", and trailing blanks 14..16.
      factory.appendText(text.subSequence(newTagEndIdx, nextIdx));
    }
    // Tells the caller the output now differs from the input structure.
    return false;
  }

  /**
   * @param b
   *          the first char index (included).
   * @param e
   *          the last char index (excluded).
   * @return the index of the first non blank char
   */
  protected int findNextNonBlankChar(final int b, final int e) {
    // Returns e when every character in [b, e) is blank, or b when the range is empty.
    int i = b;
    while (i < e) {
      if (!Character.isWhitespace(text.charAt(i))) {
        return i;
      }
      i++;
    }
    // All the characters in the block are blanks.
    return i;
  }

  /**
   * @param b
   *          the first char index (included).
   * @param e
   *          the last char index (excluded).
   * @return the index of the last non blank char
   */
  protected int findPreviousNonBlankChar(final int b, final int e) {
    // Returns b when no non-blank character is found. The caller adds 1 to turn the result into an
    // exclusive end.
    int i = e;
    while (i > b) {
      // Pre-decrement, so the first character tested is e - 1, since e is exclusive.
      if (!Character.isWhitespace(text.charAt(--i))) {
        return i;
      }
    }
    // All the characters in the block are blanks.
    return i;
  }

  /**
   * Adds a hidden tag. Its text is the text between beginIdx (included) and endIdx (excluded).
   * 
   * @param previousTag
   * @param beginIdx
   * @param endIdx
   * @param nextTag
   */
  protected void addHiddenTag(final IGeneratedTag previousTag, final int beginIdx, final int endIdx, final IGeneratedTag nextTag) {
    // Find tag name.
    StringBuilder name;
    // Name is "..next" before the first child, "prev.." after the last one, and "prev..next"
    // between two. Both tags are never null together, because this method runs only for tags that
    // have at least one child.
    if (previousTag == null) {
      name = new StringBuilder(2 + nextTag.getName().length());
      name.append("..").append(nextTag.getName()); //$NON-NLS-1$
    } else if (nextTag == null) {
      name = new StringBuilder(previousTag.getName().length() + 2);
      name.append(previousTag.getName()).append(".."); //$NON-NLS-1$
    } else {
      name = new StringBuilder(previousTag.getName().length() + 2 + nextTag.getName().length());
      name.append(previousTag.getName()).append("..").append(nextTag.getName()); //$NON-NLS-1$
    }

    // Add the tag with its text.
    factory.beginTag(name.toString(), hiddenTagProperties);
    factory.appendText(text.subSequence(beginIdx, endIdx));
    factory.endTag();
  }
}

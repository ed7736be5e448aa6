package com.ibm.pdp.engine;

import java.util.Iterator;

/**
 * Interface for building or updating generated information. Each generation
 * extension run in a (possibly sub) generation process and creates a new
 * builder. At the end of the generation process, the builder is finalized to
 * produce a <b>single generated information</b>.
 */
public interface IGenInfoBuilder {

  /**
   * Finalization is lazy: the first getGeneratedInfo or getText call does the real object
   * creation, so that call carries the cost. Intervals are half-open, so addTag(4, 9, name) covers
   * 5 characters, indexes 4 through 8. removeTag and removeTagAndText leave other tags' intervals
   * unchanged. After removeTagAndText drops the 5 characters of [4, 9[, a later tag still recorded
   * at [20, 30[ has its text starting at 15. removeTree and removeTreeAndText do adjust intervals
   * and properties, so use them when later indexes must stay valid. includingTag creates a
   * deprecated tag when no tag matches, so its result is never null by this contract.
   * removeTag(null) does not compile without a cast, because String and IBuilderTag are unrelated
   * types and the overload is ambiguous. addTagBefore inserts at this tag's end index and
   * addTagAfter inserts just after it. Both shift the text that follows.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2011, 2013.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Get the generated information linked to this builder. <br>
   * <br>
   * <b>The builder finalisation is lazy. First call to this method (or to
   * getText), performs really objects creation.</b>
   * 
   * @return IGeneratedInfo The generated info linked to this generated info
   *         builder
   */
  IGeneratedInfo getGeneratedInfo();

  /**
   * Get the root builder tag. The root tag match the entire text.
   * 
   * @return IBuilderTag The root builder tag.
   */
  IBuilderTag getRootTag();

  /**
   * Get the text currently built by the gen info builder, this include all the text 
   * for the gen info builder parent plus the text defined by this gen info builder
   * @return the text currently built
   */
  CharSequence getText();

  /**
   * Get the builder tag with name <code>tagName</code>. This method is not
   * recursive on sub tags.
   * 
   * @param tagName The tag name.
   * @return The builder tag or null.
   */
  IBuilderTag tagFromName(String tagName);

  /**
   * Unlink deprecated tags.
   * 
   * @param tagName The name of the tag to remove.
   */
  void removeTag(String tagName);

  /**
   * Unlink a builder tag. All sons are also unlinked. Text intervals of tags
   * are not modified.
   * 
   * @param builderTag Tag to unlink.
   */
  void removeTag(IBuilderTag builderTag);

  /**
   * Unlink a builder tag and removes its text portion. All sons are also
   * unlinked. Text intervals of tags are not modified.
   * 
   * @param builderTag Tag to unlink.
   * @return the removed text
   */
  IBuilderTree removeTagAndText(IBuilderTag builderTag);

  /**
   * Remove a builder tag and its text portion. All sons are also removed.
   * Text intervals of tags and properties values are modified to keep
   * consistency.
   * 
   * @param builderTag Tag to remove.
   */
  void removeTree(IBuilderTag builderTag);
  
  /**
   * Remove a builder tag and its text portion.
   * All sons are also removed.
   * Text intervals of tags and properties values are modified to keep consistency.
   * 
   * @param builderTag Tag to remove.
   * @return the removed tree
   */
  IBuilderTree removeTreeAndText(IBuilderTag builderTag);

  /**
   * Get builder properties
   * 
   * @return An iterator of String.
   */
  Iterator<String> propertyNames();

  /**
   * Get a builder property value.
   * 
   * @param key Property key.
   */
  String getProperty(String key);

  /**
   * Set a builder property value.
   * 
   * @param key Property key.
   * @param value The new property value
   */
  void setProperty(String key, String value);

  /**
   * Get the builder tag the includes the interval [beginIndex, endIndex[. The
   * matching tag is directly linked to <code>this</code> builder. If not exist,
   * a deprecated tag is created.
   * 
   * @param beginIndex Begin index.
   * @param endIndex End index.
   * 
   * @return The builder tag.
   */
  IBuilderTag includingTag(int beginIndex, int endIndex);

  /**
   * Add a new builder tag in the text interval [beginIndex, endIndex[.
   * 
   * @param beginIndex Begin index.
   * @param endIndex End index.
   * @param tagName The new tag name.
   * 
   * @return The new builder tag.
   */
  IBuilderTag addTag(int beginIndex, int endIndex, String tagName);

  /**
   * Add a new builder tag immediately after this tag. The text is inserted
   * immediately after the current tag end index.
   * 
   * @param tagName The new tag name.
   * @param code The code to insert.
   * 
   * @return The new tag.
   */
  IBuilderTag addTagAfter(String tagName, String code);
  
  /**
   * Add a new builder tag at the end of this tag. The text is inserted
   * at the current tag end index.
   * 
   * @param tagName The new tag name.
   * @param text The code to insert.
   * 
   * @return The new tag.
   */
  IBuilderTag addTagBefore(String tagName, String text);
  
  /**
   * Add an existing {@link IBuilderTree} at the end of this {@link IGenInfoBuilder} text, under a new 
   * {@link IBuilderTag} with the same {@link String} name <code>tagName</code> at the same given <code>index</code>
   * position. 
   * 
   * This can be used to insert a new sub-tree at some position. The new sub-tree
   * is added at the same position as tags.
   * 
   * @param index The position to linked the tree
   * @param tree The tree to add
   * @param tagName The new tag name.
   * 
   */
  void addTree(int index, IBuilderTree tree, String tagName);

  /**
   * Add a new builder tag in the text interval [beginIndex, endIndex[ and with
   * properties.
   * 
   * @param beginIndex Begin index.
   * @param endIndex End index
   * @param tagName The new tag name.
   * @param newProperties The properties associated to the tag
   * 
   * @return The new builder tag.
   */
  IBuilderTag addTag(int beginIndex, int endIndex, String tagName,
      String newProperties);

  /**
   * Finalize this builder. After that, all the brothers builders of this
   * builder will add their own code and text.
   * 
   * @return A generated info.
   */
  IGeneratedInfo toGeneratedInfo();
}

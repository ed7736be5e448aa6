package com.ibm.pdp.util.strings;

/**
 * Add new possibilities to modify <code>CharSequence</code> contents : replace, delete, insert or
 * append a character or another <code>CharSequence</code>.
 */
public interface MutableCharSequence extends CharSequence {

  /**
   * Mutators return the modified instance, so calls can be chained and the receiver itself
   * changes. Overloads are told apart by argument types: delete(int) removes one char, delete(int,
   * int) removes a range with end exclusive. A char argument picks the single-char insert or
   * replace, and a CharSequence picks the string form. Interface fields are implicitly public,
   * static and final.
   */
  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5724-T07\n(C) Copyright Examplesoft Ltd. 2010.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
      + "by GSA ADP Schedule Contract with Examplesoft Ltd.";

  /**
   * Delete a character from this.
   * 
   * @param index the character index
   * @return the modified instance.
   */
  public MutableCharSequence delete(int index);

  /**
   * Insert a character inside this CharSequence.
   * 
   * @param index the char index
   * @param newChar the char to add
   * @return the modified instance.
   */
  public MutableCharSequence insert(int index, char newChar);

  /**
   * Append a character inside this CharSequence.
   * 
   * @param newChar the char to add
   * @return the modified instance.
   */
  public MutableCharSequence append(char newChar);

  /**
   * Replace the char which index is given by new char.
   * 
   * @param index the index of the char to replace
   * @param newChar the replacing char
   * @return the modified instance.
   */
  public MutableCharSequence replace(int index, char newChar);

  /**
   * Delete a range of characters from this.
   * 
   * @param start the start index (inclusive)
   * @param end the end index (exclusive)
   * @return the modified instance.
   */
  public MutableCharSequence delete(int start, int end);

  /**
   * Insert a string inside this CharSequence.
   * 
   * @param index the char index
   * @param str the string to insert
   * @return the modified instance.
   */
  public MutableCharSequence insert(int index, CharSequence str);

  /**
   * Append a string inside this CharSequence.
   * 
   * @param str the string to insert
   * @return the modified instance.
   */
  public MutableCharSequence append(CharSequence str);

  /**
   * Replace some characters with a string.
   * 
   * @param start the start index (inclusive)
   * @param end the end index (exclusive)
   * @param str the string to replace by
   * @return the modified instance.
   */
  public MutableCharSequence replace(int start, int end, CharSequence str);
}

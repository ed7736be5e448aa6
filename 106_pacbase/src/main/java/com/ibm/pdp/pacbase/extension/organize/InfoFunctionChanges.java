package com.ibm.pdp.pacbase.extension.organize;

/**
 * Used for storing information necessary for a function change.
 *
 */
public class InfoFunctionChanges {

  /** Copyright notice. */
  public static final String copyright =
      "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
          + "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Example Vendor 2015, 2016.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Describes an action which can be a Change of a function level, an insertion, or a removal.
   *
   */
  public enum ActionType {
    /** change the function level */
    CHANGE_LEVEL,
    /** insert a function */
    INSERT_FCT,
    /** insert a function */
    INSERT_FN,
    /** remove a function */
    REMOVE_FN,
    /** remove a function */
    REMOVE_FCT
  }

  private ActionType type = null;

  private IFunction function = null;

  /**
   * Boxed, so a change without a line position carries null; callers must check before unboxing.
   */
  private Integer beginIndex = null;

  private Integer endIndex = null;

  /**
   * Set only by the five-argument constructor; otherwise it stays 0.
   */
  private int levelIndex;

  /**
   * Set only by the constructor ending in a String; otherwise it stays null.
   */
  private String label900 = null;

  /**
   * Leaves every field unset: object getters return null and getLevelIndex returns 0.
   */
  public InfoFunctionChanges() {
    super();
  }

  /**
   * @param type the action to be done
   * @param f function to change
   * @param beginIndex begin position of the line
   * @param endIndex end position of the line
   */
  public InfoFunctionChanges(ActionType type, IFunction f, Integer beginIndex, Integer endIndex) {
    super();
    this.type = type;
    function = f;
    this.beginIndex = beginIndex;
    this.endIndex = endIndex;
  }

  /**
   * @param type the action to be done
   * @param f function to change
   * @param beginIndex begin position of the line
   * @param endIndex end position of the line
   * @param levelIndex position of the level line
   */
  public InfoFunctionChanges(ActionType type, IFunction f, Integer beginIndex, Integer endIndex,
      Integer levelIndex) {
    super();
    this.type = type;
    function = f;
    this.beginIndex = beginIndex;
    this.endIndex = endIndex;
    // Unboxing here means a null levelIndex throws NullPointerException.
    this.levelIndex = levelIndex;
  }

  /**
   * @param type the action to be done
   * @param f function to change
   * @param beginIndex begin position of the line
   * @param endIndex end position of the line
   * @param label900 the 900 label
   */
  public InfoFunctionChanges(ActionType type, IFunction f, Integer beginIndex, Integer endIndex, String label900) {
    super();
    this.type = type;
    function = f;
    this.beginIndex = beginIndex;
    this.endIndex = endIndex;
    this.label900 = label900;
  }

  /**
   * @return the type of Action.
   */
  public ActionType getType() {
    return type;
  }

  /**
   * @return the declaration of the function.
   */
  public IFunction getFunction() {
    return function;
  }

  /**
   * @return the index of the beginning of the line where an action must be done.
   */
  public Integer getBeginIndex() {
    return beginIndex;
  }

  /**
   * @return the index of the end of the line where an action must be done.
   */
  public Integer getEndIndex() {
    return endIndex;
  }

  /**
   * Return levelIndex.
   * 
   * @return the levelIndex
   */
  public int getLevelIndex() {
    return levelIndex;
  }

  /**
   * Returns label900.
   * 
   * @return the label900
   */
  public String getLabel900() {
    return label900;
  }
}

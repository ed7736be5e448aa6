/*
 * Holds the description of one screen field: its position and length, its type, code and repeat
 * attributes, an error flag with its message, and a token. Values come from the all-argument
 * constructor or from setters and are stored as given, with no checks or derived values; the
 * no-argument constructor leaves strings and the message null and numbers at 0.
 */
package com.ibm.pdp.pacbase.generate.util;

public class Field {

  public static final String copyright = 
    "Licensed Materials - Property of Example Vendor\n"
    +"5725-H03\n"
    +"(C) Copyright Example Vendor 2017.   All rights reserved.\n"
    +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  
  // Contextual information
  private boolean isInError; 
  /**
   * Line, column and length are plain ints with no range check; the setters accept any value,
   * negatives included.
   */
  private int line; 
  private int column;
  private int length;
  
  // SCREEN Zone Informations
  private String fieldType; // Type of field
  private String fieldCode; // Code of field.
  private String categoryRepeat; // Category repeat of field
  private String fieldHorizontalRepeat; // Horizontal repeat of field
  private String fieldVerticalRepeat; // Vertical repeat of field
  
  // Error message
  private StringBuilder errorMessage;
  
  private String token;

  public Field() {  
  }
  
  /**
   * Stores each argument in the matching field; the error message builder is kept by reference.
   */
  public Field(boolean isInError, int line, int column, int length, String fieldType, String fieldCode, String categoryRepeat, String fieldHorizontalRepeat, String fieldVerticalRepeat, StringBuilder errorMessage, String token) {
    this.isInError = isInError;
    this.line = line;
    this.column = column;
    this.length = length;
    this.fieldType = fieldType;
    this.fieldCode = fieldCode;
    this.categoryRepeat = categoryRepeat;
    this.fieldHorizontalRepeat = fieldHorizontalRepeat;
    this.fieldVerticalRepeat = fieldVerticalRepeat;
    this.errorMessage = errorMessage;
    this.token = token;
  }

  public boolean isInError() {
    return isInError;
  }

  /**
   * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
   */
  public void setInError(Boolean error) {
    this.isInError = error;
  }

  public int getLine() {
    return line;
  }

  public int getColumn() {
    return column;
  }

  public int getLength() {
    return length;
  }

  public String getFieldType() {
    return fieldType;
  }
  
  public String getFieldCode() {
    return fieldCode;
  }
  
  public String getCategoryRepeat() {
    return categoryRepeat;
  }
  
  public String getFieldHorizontalRepeat() {
    return fieldHorizontalRepeat;
  }
  
  public String getFieldVerticalRepeat() {
    return fieldVerticalRepeat;
  }
  
  public void setLine(int line) {
    this.line = line;
  }
  
  public void setColumn(int column) {
    this.column = column;
  }
  
  public void setLength (int length) {
    this.length = length;
  }
  
  public void setFieldType(String typ) {
    this.fieldType = typ;
  }
  
  /**
   * Sets fieldCode, read back through getFieldCode despite the different name.
   */
  public void setCode(String cod) {
    this.fieldCode = cod;
  }
  
  public void setCategoryRepeat(String categRepeat) {
    this.categoryRepeat = categRepeat;
  }
  
  public void setFieldHorizontalRepeat(String fieldHR) {
    this.fieldHorizontalRepeat = fieldHR;
  }
  
  public void setFieldVerticalRepeat(String fieldHV) {
    this.fieldVerticalRepeat = fieldHV;
  }
  
  /**
   * Returns the stored builder itself, so text a caller appends shows up in this field's message.
   */
  public StringBuilder getErrorMessage() {
    return errorMessage;
  }
  
  public void setErrorMessage(StringBuilder em) {
    this.errorMessage = em;
  }
  
  public String getToken() {
    return token;
  }
  
  public void setToken(String tk) {
    this.token = tk;
  }
}

package com.ibm.pdp.explorer.view.tool;

/**
 * Utility class to define a Column in the model Tree/Table  
 */
public class PTElementRowColumn {
  
  static final public String copyright = "Licensed Materials - Property of IBM" + "\n" +
  "5725-H03" + "\n" +
  "(C) Copyright IBM Corp. 2018." + "   All rights reserved." + "\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  // the column identifier
  private String _identifier;
  
  // the column display id
  int _displayId;

  // The width of the column
  private int _width;
  
  // The text alignment of the column
  private int _alignment;
  
  // The Header Text of the column
  private String _headerText;

  /**
   * Constructor
   * 
   * @param identifier column header identifier
   * @param displayId column display identifier
   * @param width column width
   * @param alignment column alignement
   * @param headerText column header text
   */
  public PTElementRowColumn(String identifier, int displayId, int width, int alignment,String headerText) {
	super();
	_identifier = identifier;
	_displayId = displayId;
	// A fixed margin of 7 is added; for example, a width of 100 makes getWidth return 107.
	_width = width + 7;                        // margin added to the given width
	_alignment = alignment;
	_headerText = headerText;
  }

  /**
   * @return the value of attribute Identifier
   */
  public String getIdentifier() {
    return _identifier;
  }

  /**
   * @return the value of attribute displayId
   */
  public int getDisplayId() {
    return _displayId;
  }

  /**
   * @return the value of attribute width
   */
  public int getWidth() {
    return _width;
  }
  
  /**
   * @return the value of attribute alignment
   */
  public int getAlignment() {
    return _alignment;
  }
  
  /**
   * @return the value of attribute headerText
   */
  public String getHeaderText() {
    return _headerText;
  }
  
  /**
   * @return the header tool tip
   */
  public String getHeaderToolTip() {
	// The tooltip is always the header text itself.
	return getHeaderText();
  }
    
  /**
   * @return the String value of item
   */
  public String toString() {
    // The identifier, not the header text, is the string form of the column.
    return getIdentifier();
  }
 
}

/*
 * Holds an attribute item made of a string id and an optional label. getLabel swaps the stored
 * label for a wizard label whenever the id equals one of the ten id constants below, and toString
 * returns the id.
 */
package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.wizard.PTWizardLabel;

/**
 * Tool to define an Attribute
 */
public class PTAttributeItem {
  
  static final public String copyright = "Licensed Materials - Property of IBM" + "\n" +
  "5725-H03" + "\n" +
  "(C) Copyright IBM Corp. 2014, 2018." + "   All rights reserved." + "\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  /**
   * These ids are the only ones getLabel translates; any other id keeps the label given to the
   * constructor.
   */
  static public final String _STREAM     = "Stream";
  static public final String _COMPONENT  = "Component";
  static public final String _PROJECT    = "Project";
  static public final String _PACKAGE    = "Package";
  static public final String _CLASS      = "Class";
  static public final String _NAME       = "Name";
  static public final String _LABEL      = "Label";
  static public final String _RELATION   = "Relation";
  static public final String _CARDINALITY  = "Cardinality";
  static public final String _KEYWORD    = "Keyword";
 
  // Item Id
  private String _id    = "";
  // Item Label
  private String _label = "";
    
  /**
   * Constructor
   */
  public PTAttributeItem (
	String id 
	) {

	// The label stays "", so getLabel returns an empty string for an id outside the constants.
	_id = id;
	
  }

  /**
   * Constructor
   */
  public PTAttributeItem (
	String id, 
	String label
	) {

	_id    = id;
	_label = label;
	
  }

  /**
   * @return the value of attribute id
   */
  public String getId () {
    return _id;
  }

  /**
   * @return the value of attribute label
   */
  public String getLabel () {
	// Example: new PTAttributeItem("Name", "x") yields the wizard string for _NAME, not "x"; id
	// "Other" yields "x". Each test calls equals on the constant, so a null id matches nothing and
	// returns the stored label.
	String label = _label;
	if      (_STREAM.equals(getId()))     {label = PTWizardLabel.getString(PTWizardLabel._STREAM);}
	else if (_COMPONENT.equals(getId()))  {label = PTWizardLabel.getString(PTWizardLabel._COMPONENT);}
	else if (_PROJECT.equals(getId()))    {label = PTWizardLabel.getString(PTWizardLabel._PROJECT);}
	else if (_PACKAGE.equals(getId()))    {label = PTWizardLabel.getString(PTWizardLabel._PACKAGE);}
	else if (_CLASS.equals(getId()))      {label = PTWizardLabel.getString(PTWizardLabel._CLASS);}
	else if (_NAME.equals(getId()))       {label = PTWizardLabel.getString(PTWizardLabel._NAME);}
	else if (_LABEL.equals(getId()))      {label = PTWizardLabel.getString(PTWizardLabel._LABEL);}
	else if (_RELATION.equals(getId()))   {label = PTWizardLabel.getString(PTWizardLabel._RELATION);}
	else if (_CARDINALITY.equals(getId()))   {label = PTWizardLabel.getString(PTWizardLabel._CARDINALITY);}
	else if (_KEYWORD.equals(getId()))    {label = PTWizardLabel.getString(PTWizardLabel._KEYWORD);}
	return label;
  }
  
  /**
   * @return the value of attribute text to string
   */
  public String toString () {
    // The raw id is returned, not the label from getLabel.
    return getId();
  }

}

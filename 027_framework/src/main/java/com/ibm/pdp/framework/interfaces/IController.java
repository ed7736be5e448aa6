package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.ITextProcessor;

/**
 * Describes an artifact and gives access to its links.
 */
public interface IController {

  /**
   * Ties one open resource to its editor, design, generation and resource links, its text
   * processor and its pattern. isDuplicated is true for a controller produced by copy-paste of
   * another. Save is refused while setPreventSaveOperation(true) is in effect.
   */
  public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

  /**
   * Get the resource name
   * @return the resource name
   */
  public String getResourceName();
  
  /**
   * Accessible from viewers since the link is present in the Controller 
   * @return the Editor link
   */
  public IEditorLink getEditorLink();
  
  /**
   * Provide access to the design link
   * @return the design link
   */
  public IDesignLink getDesignLink();
  
  /**
   * Setup the link to the generated artifacts
   * @return the IGenerationLink to setup the modifications
   */
  public IGenerationLink getGenerationLink();

  /**
   * Returns the text processor of the text.
   * @return the text processor
   */
  public ITextProcessor getTextProcessor();

  /**
   * Provide a link to generated artifact
   * @return the IResourceLink for the artifact
   */
  public IResourceLink getResourceLink();

  /**
   * Returns the pattern associated to this resource
   * @return the pattern
   */
  public IPattern getPattern();
  
  /**
   * Return true if "Save operation" are prevented
   * @return true if "Save operation" should not be allowed
   */
  public boolean isPreventSaveOperation();

  /**
   * Answer true if the controller is a duplication of another controller (copy-paste operation)
   * @return true if the controller is a duplication of another controller, else false
   */
  public boolean isDuplicated();

  /**
   * Prevent "Save operation" if value is true
   * @param value
   */
  public void setPreventSaveOperation(boolean value);
}

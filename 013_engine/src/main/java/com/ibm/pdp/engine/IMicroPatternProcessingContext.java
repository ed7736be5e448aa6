package com.ibm.pdp.engine;

import com.ibm.pdp.engine.extension.IProcessingStatus;

import java.util.Iterator;

/**
 * One context is shared by all micro patterns of the same generated info. getStatus is an OR of
 * every status set, so after setStatus with 4 and then with 5 it returns 5, a failure. A message
 * starting with % is treated as a resource bundle key and translated, and any other message is
 * shown as written. The offset-based setStatus is deprecated; the micro pattern and builder tag
 * variants take their location from the object given. Attributes are string-only scratch values.
 * Data holds any object and stays available until the extensions' end methods, but it does not
 * pass between generation plugins, so anything that must last has to be written to the generated
 * info. statusStack and getAllAttributeNames return empty iterators, never null, when nothing was
 * set.
 */
public interface IMicroPatternProcessingContext {

  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  boolean inUserCode();
  
  /**
   * The returned generated info differs per artefact when generation by project is enabled.
   */
  IGeneratedInfo getGeneratedInfo();
  /**
   * Sets the status of the context, where this method must be used by extension
   * to set the gen processor to error. The message in the status is translated
   * only if it start with %. This means that the message is the key of the
   * resource bundle and match bundle's content
   * 
   * @param status The status to set to
   * @param offset The offset in the text to use for location
   * @param message The message to display
   * @param args The arguments to use in message formatting
   */
  @Deprecated
  void setStatus(int status, int offset, String message, String args);
  
  /**
   * Sets the status of the context, where this method must be used by extension
   * to set the gen processor to error. The message in the status is translated
   * only if it start with %. This means that the message is the key of the
   * resource bundle and match bundle's content
   * 
   * @param status The status to set to
   * @param microPattern The micro pattern to use for location
   * @param message The message to display
   * @param args The arguments to use in message formatting
   */
  void setStatus(int status, IMicroPattern microPattern, String message, String args);
  
  /**
   * Sets the status of the context, where this method must be used by extension
   * to set the gen processor to error. The message in the status is translated
   * only if it start with %. This means that the message is the key of the
   * resource bundle and match bundle's content
   * 
   * @param status The status to set to
   * @param builderTag The builder tag to use for location
   * @param message The message to display
   * @param args The arguments to use in message formatting
   */
  void setStatus(int status, IBuilderTag builderTag, String message, String args);
  
  /**
   * Gets the ORed status of the gen processor for the current context.
   * 
   * @return A combination of status for current micro pattern generation. Status are 0 if no
   *         status, 1 is a success status, a value greater or equal to 4 is a
   *         warning one and equal or greater to 5 are failure status, so the tests
   *         on status is done with == 0 , < 4 , < 5 and >= 5
   */
  int getStatus();
  
  /**
   * Get all the processing status for this context
   * @return An iterator on the processing status (if there's no processing status, return an empty iterator).
   */
  Iterator<IProcessingStatus> statusStack();
  
  /**
   * Registers a generation reference with the current processing context.
   * @param reference The generation reference
   */
  void registerGenerationReference(Object reference);
  
  /**
   * Get an iterator on generation references for current context
   * @return Iterator on generation references.
   */
  Iterator<Object> generationReferenceIterator();

  /**
   * Sets an attribute with given value for the current context. The attribute is usually a temporary information
   * needed for the current generation.
   * @param name The name of the attribute
   * @param value The attribute value.
   */
  void setAttribute(String name, String value);
  
  /**
   * Get an attribute value.
   * @param name The name of the attribute
   * @return The attribute value or null if not found.
   */
  String getAttribute(String name);
  
  /**
   * Registers a piece of data for the generation process. The data are then available again in the <code>end</code>
   * method of generation extensions, and can be saved to generated info at that point.<br>
   * If data is totally local and temporary, the {@link #setAttribute(String, String)} method should be preferred.
   * @param key The key for the data
   * @param data The data itself.<br> 
   * <i>note that the data value are only kept in the process, and are not transfered between several generation
   * plugins. So the data should be written later to the gen info if the data must remain.</i>
   */
  void setData(String key, Object data);
  
  /**
   * Get a data value.
   * @param key The key of the data
   * @return The data value or null if not found.
   */
  Object getData(String key);

  /**
   * Get the names of all attributes set in this context. Returns an empty iterator if no attributes were set.
   * @return The iterator on all set attributes.
   */
  Iterator<String> getAllAttributeNames();
  
  /**
   * Updates the generation process context with generation properties
   * @param generationProperties The generation properties to set.
   */
  void setGenerationProperties(
      IMicroPatternGenerationProperties generationProperties);
  
  /**
   * Get generation properties for the current context
   * @return The generation properties.
   */
  IMicroPatternGenerationProperties getGenerationProperties();

}

package com.ibm.pdp.engine;

import java.util.EnumSet;
import java.util.Iterator;

/**
 * Text Cursor is an iterator in the set of text elements of an 
 * {@link ITextProcessor}. It only stops on text portions whose
 * {@link TextStatus} is accepted.
 */
public interface ITextCursor {

  /**
   * Set the criteria, then call searchNextTextPortion until it returns false. The portion getters
   * are only defined while hasFoundTextPortion is true, and rewind starts the scan over. A null
   * accepted set means every status. EnumSet.range(TextStatus.Deleted, TextStatus.Modified)
   * selects exactly the statuses for which isUserText is true, and this relies on the enum order.
   * beginIndex, endIndex, length and text describe the current text. The generated variants
   * describe the same portion as it stands in the generated text, so the two sets of values can
   * differ. scannedProperties may be empty when all properties are scanned, so check
   * getScanAllProperties first.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  
  /**
   * Get accepted portions
   *
   * @return the set of accepted text status
   */
  EnumSet<TextStatus> getAcceptedStatus();
  
  /**
   * Set accepted text portions
   *
   * @param acceptedStatus A set of accepted texts status, null means all texts
   */
  void setAcceptedTextStatus(EnumSet<TextStatus> acceptedStatus);
  
  /**
   * Are all properties scanned ?
   *
   * @return true if all properties are scanned
   */
  boolean getScanAllProperties();
  
  /**
   * Specifies that all properties should be scanned
   * 
   * @param scanAllProperties all properties indicator
   */
  void setScanAllProperties(boolean scanAllProperties);
  
  /**
   * Set of scanned Properties, may be empty if all properties are scanned
   *
   * @return an iterator on the scanned property names
   */
  Iterator<String> scannedProperties();
  
  /**
   * Is the property scanned
   *
   * @param property Property name
   * @return true if the property is scanned
   */
  boolean isPropertyToScan(String property);
  
  /**
   * Add property scanning
   *
   * @param property Property name
   * @return true if the property has been added (was not there)
   */
  boolean addPropertyToScan(String property);
  
  /**
   * Remove property scanning
   *
   * @param property Property name
   * @return true if the property has been removed (was there)
   */
  boolean removePropertyToScan(String property);
  
  /**
   * Is the search started. The cursor must be started to give access to text elements.
   *
   * @return true if the search is started,  else false
   */
  boolean isSearchStarted();
  
  /**
   * Search next text portion matching what is required<br>
   * @return true if there is another portion, else false
   */
  boolean searchNextTextPortion();

  /**
   * Has the scanner found a text portion<br>
   * The diverse text portion getters are defined only if there's a portion found
   * 
   * @return true if the scanner found a text portion with the set criteria
   */
  boolean hasFoundTextPortion();

  /**
   * Begin index of the found text portion
   *
   * @return Begin index of the portion
   */
  int beginIndex();

  /**
   * End index of the found text portion
   *
   * @return End index of the portion
   */
  int endIndex();

  /**
   * Length of the found text portion
   *
   * @return Length of the portion
   */
  int length();

  /**
   * The text portion, may be null if the scanner found nothing more
   *
   * @return Portion text 
   */
  CharSequence text();

  /**
   * Begin index of the found text portion, as in the generated text
   *
   * @return Begin index of the portion
   */
  int generatedBeginIndex();

  /**
   * End index of the found text portion, as in the generated text
   *
   * @return End index of the portion
   */
  int generatedEndIndex();

  /**
   * Length of the found text portion, as in the generated text
   *
   * @return Length of the portion
   */
  int generatedLength();

  /**
   * The text portion as in the generated text, may be null if the scanner found nothing more
   *
   * @return Portion text, as in the generated text
   */
  CharSequence generatedText();

  /**
   * The portion status
   *
   * @return Portion status
   */
  TextStatus status();
  
  /**
   * Tag properties in which the text element is found<br>
   * <i> it iterates over properties scanned text elements, and properties tag properties are available in the cursor</i>. 
   * 
   * @return tagProperties to which the reference tag belongs to 
   */
  ITagProperties tagProperties();
  
  /**
   * iterates on properties scanned text elements<br>
   * <i>it iterates over properties tag properties are available in the cursor</i>. 
   * Note thta unlike {@link #tagProperties()} this method gives access to non tag property scanned
   * elements
   *
   * @param property Property name
   * @return property value
   */
  String property(String property);

  /**
   * Rewind, freshly start the scan
   */
  void rewind();
  
}

/*
 * Holds one index/value couple of a formatted search pattern, where the index is an rpp: predicate
 * name and the value is the text to match. Unset fields get defaults on first read. The index
 * becomes rpp:name, and the value becomes the first entry of the choice list for that index
 * (folder names, data element types or block base types), or else an empty string. The choice
 * lists are built lazily into static arrays, and every caller shares those arrays.
 */
package com.ibm.pdp.server.pattern;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.server.common.IPTServerConstants;

import java.util.List;

/**
 * Server pattern property.
 * A property is a couple (index/value).
 */
public class PTPatternProperty implements IPTServerConstants {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
		                                 +"5724-T07\n"
		                                 +"(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\n"
		                                 +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Design pattern property index
   */
  public final static String _INDEX = "_INDEX";
  
  /**
   * Design pattern property value
   */
  public final static String _VALUE = "_VALUE";

  
  // Properties
  public static final String _TYPE            = "rpp:type";
  public static final String _PROJECT         = "rpp:project";
  public static final String _PACKAGE         = "rpp:package";
  public static final String _NAME            = "rpp:name";
  public static final String _META_TYPE       = "rpp:metaType";
  public static final String _LABEL           = "rpp:label";
  public static final String _KEYWORD         = "rpp:keyword";
  public static final String _DE_TYPE         = "rpp:deType";
  public static final String _DE_MAXLENGTH    = "rpp:deMaxLength";
  public static final String _PAC_GROUP       = "rpp:pacGroup";
  public static final String _PAC_BLOCKBASE_TYPE        = "rpp:pacBlockBaseType";

  /**
   * All properties
   */
  private static final String[] _INDEXES = new String[] {
                                                        _PROJECT,
                                                        _PACKAGE,
                                                        _NAME,
                                                        _META_TYPE,
                                                        _TYPE,
                                                        _KEYWORD,
                                                        _DE_TYPE,
                                                        _DE_MAXLENGTH,
                                                        _PAC_GROUP,
                                                        _PAC_BLOCKBASE_TYPE,
                                                         };
  private static String[] _folderNames = null;
  private static String[] _dataElementTypes = null;
  
  /**
   * PAC block base types (String)
   */
  private static String[] _pacBlockBaseTypes = null;
  
  /**
   * PAC block base types (Label)
   */
  private static String[] _pacBlockBaseTypeLabels = null;
  
  // Property couple
  private String _index = null;
  private String _value = null;

  /**
   * Get all folder names
   * @return
   */
  public static String[] getFolderNames() {
    // Built once from the preferred facet at the first call and never rebuilt, so a later change
    // of preferred facet is not reflected. Every call returns the same array instance.
    if (_folderNames == null) {
      String facetName = PTModelManager.getPreferredFacet();
      List<PTPredefinedFolder> folders = PTModelManager.getFacet(facetName).getFolders();
      _folderNames = new String[folders.size()];
      for (int i = 0; i < folders.size(); i++) {
        _folderNames[i] = folders.get(i).getName();        
      }
    } 
    return _folderNames;
  }
  
  
  /**
   * Get all data element types
   * @return data element types
   */
  public static String[] getDataElementTypes() {
    // A fixed list whose first entry, "String", is the default value of an rpp:deType couple.
    if (_dataElementTypes == null) {
      _dataElementTypes = new String[] {"String", "Integer", "DateTime"};
    } 
    return _dataElementTypes;
  }
  
  
  /**
   * Get all PAC Block Base types in string mode
   * @return PAC Block base types
   */
  public static String[] getPacBlockBaseTypes() {
    if (_pacBlockBaseTypes == null) {
      // Walks VALUES in list order, so index i here and in getPacBlockBaseTypeLabels refers to the
      // same enumeration value.
      List<?> values = PacBlockBaseTypeValues.VALUES;
      _pacBlockBaseTypes =  new String[values.size()];
      int size = values.size();
      for (int i = 0; i < size; i++) {
        String blockBaseType = ((PacBlockBaseTypeValues) values.get(i)).getLiteral();
        // Remove potential _
        if (blockBaseType.length() > 0 && blockBaseType.charAt(0) == '_') {
          blockBaseType = blockBaseType.substring(1);
        }
        _pacBlockBaseTypes[i] = blockBaseType;
      }
    } 
    return _pacBlockBaseTypes;
  }
  
  /**
   * Get all PAC block base types in label mode
   * @return PAC Block base labels
   */
  public static String[] getPacBlockBaseTypeLabels() {
    if (_pacBlockBaseTypeLabels == null) {
      List<?> values = PacBlockBaseTypeValues.VALUES;
      _pacBlockBaseTypeLabels =  new String[values.size()];
      int size = values.size();
      for (int i = 0; i < size; i++) {
        PacBlockBaseTypeValues value = (PacBlockBaseTypeValues) values.get(i);
        // Labels come from PacEnumerationLabel, keyed by the enum class and value, not from the
        // literal.
        _pacBlockBaseTypeLabels[i] = PacEnumerationLabel.getString(PacBlockBaseTypeValues.class, value);
      }
    } 
    return _pacBlockBaseTypeLabels;
  }
  
  /**
   * Constructor
   */
  public PTPatternProperty() {
  }

  /**
   * Constructor
   * @param index
   * @param value
   */
  public PTPatternProperty(String index, String value) {
    // Stored as given. Null fields are replaced by defaults only when read through the getters.
    _index = index;
    _value = value;
  }


  public String getIndex() {
    // A null index reads as rpp:name and is saved back into the field, so later reads and equalsTo
    // see the same value.
    if (_index == null) {
      _index = _NAME;
    }
    return _index;
  }
  
  public void setIndex(String index) {
    _index = index;
  }
  
  
  public String getValue() {
    // The index is resolved first because the default depends on it. The chosen default is stored,
    // so a later setIndex does not change it.
    if (_value == null) {
      _value = "";
      if (getIndex().equals(_TYPE)) {
        // Requires the preferred facet to have at least one folder.
        _value = getFolderNames()[0];
      } else if (getIndex().equals(_DE_TYPE)) {
        _value = getDataElementTypes()[0];
      } else if (getIndex().equals(_PAC_BLOCKBASE_TYPE)) {
        _value = getPacBlockBaseTypes()[0];
      }
    }
    return _value;
  }
  
  public void setValue(String value) {
    _value = value;
  }

  // Return true if the PTPatternProperties are identical
  public boolean equalsTo(PTPatternProperty property) {
    // Both sides go through the getters, so a null field compares as its default. For example, a
    // property created with no arguments equals one explicitly set to rpp:name and "".
    if (!this.getIndex().equals(property.getIndex())) {
      return false;
    }
    if (!this.getValue().equals(property.getValue())) {
      return false;
    }
    return true;
  }
  
  /**
   * Get all indexes
   * @return
   */
  public static String[] getIndexes() {
    // Returns the shared array itself, not a copy.
    return _INDEXES;
  }
}

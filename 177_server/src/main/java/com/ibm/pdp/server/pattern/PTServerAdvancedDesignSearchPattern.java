/*
 * Describes one advanced design search in one of two forms, chosen by the formatted flag. It is
 * either a list of index/value properties turned into a SPARQL triple pattern on ?rppVar, or a
 * free-text where clause. getDocumentWhereClause picks the active form, terminates it, and appends
 * the default document variables from SPARQLQuery. The copy constructor rebuilds properties one by
 * one and copies the scope fields inherited from PTServerDesignSearchPattern. equalsTo compares
 * only the parts that the formatted flag makes relevant.
 */
package com.ibm.pdp.server.pattern;

import com.ibm.pdp.server.query.SPARQLQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A server advanced design search pattern.
 */
public class PTServerAdvancedDesignSearchPattern extends PTServerDesignSearchPattern {

  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
		  								+"5725-H03\n"
		  								+"(C) Copyright Sample Vendor 2010, 2015.   All rights reserved.\n"
		  								+"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Design pattern name
   */
  private String _name = "";
  
  /**
   * Is built-in pattern ?
   */
  private boolean _isBuiltIn = true;

  /**
   * Is use of formatted pattern ?
   */
  private boolean _isFormatted = true;
  
  /**
   * List of properties (index, value)
   */
  private List<PTPatternProperty> _properties;

  /**
   * Plain text where clause (when _isFormatted is false)
   */
  private String _freeWhereClause = "";
  

  /**
   * Empty constructor
   */
  public PTServerAdvancedDesignSearchPattern() {
  }
  
  /**
   * Constructor
   * @param fromPattern server advanced design search pattern to copy
   */
  public PTServerAdvancedDesignSearchPattern(PTServerAdvancedDesignSearchPattern fromPattern) {
    // A null source leaves the defaults: an empty name, built-in, formatted, and no properties.
    if (fromPattern == null) {
      return;
    }
    _name = fromPattern.getName();
    _isBuiltIn = fromPattern.isBuiltIn();
    _isFormatted = fromPattern.isFormatted();
    for (Iterator iterator = fromPattern.getProperties().iterator(); iterator.hasNext();) {
      PTPatternProperty fromProperty = (PTPatternProperty) iterator.next();
      // Each property is rebuilt from the source's getters, so the copy shares no property objects
      // and unset source fields arrive as their defaults.
      PTPatternProperty property = new PTPatternProperty(fromProperty.getIndex(), fromProperty.getValue());
      getProperties().add(property);
    }
    _freeWhereClause = fromPattern.getFreeWhereClause();
    
    // Scopes - copied tel quel from super class PTServerDesignSearchPattern
    _locationScope = fromPattern._locationScope;
    _locationName = fromPattern._locationName;
    
    _domain = fromPattern._domain;
    
    _levelOperand = fromPattern._levelOperand;
    _level = fromPattern._level;
    
    _streamScope = fromPattern._streamScope;
    _streamID = fromPattern._streamID;
  }

  public void setName(String name) {
    _name = name;
  }

  public boolean isBuiltIn() {
    return _isBuiltIn;
  }

  public void setBuiltIn(boolean isBuiltIn) {
    _isBuiltIn = isBuiltIn;
  }

  public boolean isFormatted() {
    return _isFormatted;
  }

  public void setFormatted(boolean isFormatted) {
    _isFormatted = isFormatted;
  }
  
  /**
   * Created on first access and handed out live, so callers such as constructBuiltInPatterns add
   * to it directly.
   */
  public List<PTPatternProperty> getProperties() {
    if (_properties == null) {
      _properties = new ArrayList<PTPatternProperty>();
    }
    return _properties;
  }


  public String getFreeWhereClause() {
    // A null clause reads as empty, so callers never get null.
    StringBuilder whereClause = new StringBuilder();
    if (_freeWhereClause != null) {
      whereClause.append(_freeWhereClause);
    }
    return whereClause.toString();
  }
  
  public void setFreeWhereClause(String whereClause) {
    _freeWhereClause = whereClause;
  }

  /**
   * Example: the couples (rpp:type, "dataelement"), (rpp:deMaxLength, "10") and (rpp:name, "")
   * give ?rppVar rpp:type followed by the quoted type, then "; rpp:deMaxLength 10", then ";
   * rpp:name ?name".
   */
  public String getFormattedWhereClause() {
    StringBuilder whereClause = new StringBuilder();
    int size = getProperties().size();
    for (int i = 0; i < size; i++) {
      PTPatternProperty property = getProperties().get(i);
      // Skip properties whose index is not of the form prefix:name
      String[] array = property.getIndex().split(":");
      // "rpp:type" splits into two parts and passes. An index with no colon, or with more than
      // one, is dropped and adds nothing.
      if (array.length != 2) {
         continue;
      }
      // The first kept property opens with the subject, and each further one is joined by ";", so
      // all of them share ?rppVar.
      if (whereClause.length() == 0) {
        whereClause.append("?rppVar");
      } else {
        whereClause.append(";");
      }
      whereClause.append(" " + property.getIndex() + " ");
      if (property.getValue().length() > 0) {
        // Only rpp:deMaxLength with an optionally signed integer is written bare, as a number.
        // "10" gives 10, but "10a" is quoted as text.
        if (property.getIndex().equals(PTPatternProperty._DE_MAXLENGTH)
            && property.getValue().matches("[+-]?[0-9]+")) {
          whereClause.append(property.getValue());
        } else {
          whereClause.append("\"" + toLiteralContent(property.getValue()) + "\"");
        }
      } else {
        // An empty value binds a variable named after the part after the colon, so rpp:name gives
        // ?name and the property only has to exist.
        whereClause.append("?" + array[1]);
      }
    }
    return whereClause.toString();
  }  

  /**
   * @see com.ibm.pdp.server.pattern.PTServerDesignSearchPattern#getDocumentWhereClause()
   */
  @Override
  public String getDocumentWhereClause() {
    StringBuilder whereClause = new StringBuilder();
    String specificPart =  "";
    if (isFormatted()) {
      specificPart = getFormattedWhereClause();
    } else {
      specificPart = getFreeWhereClause();
    }
    whereClause.append(specificPart);
    // The " ." terminator is added only when there is a specific part, so an empty pattern yields
    // just the newline and the default variables.
    if (specificPart.length() > 0) {
      whereClause.append(" .\n");
    }
    whereClause.append("\n"); 
    
    // Add the default document variables
    whereClause.append(SPARQLQuery.getDocumentDefaultVariables());
    return whereClause.toString();
  }
  
  /**
   * Return true if both patterns are identical.
   */
  public boolean equalsTo(PTServerAdvancedDesignSearchPattern pattern) {
    // Compare names
    if (!getName().equals(pattern.getName())) {
      return false;
    }
    // Compare Built-in properties
    if (isBuiltIn() != pattern.isBuiltIn()) {
      return false;
    }
    // Compare formatted properties
    if (isFormatted() != pattern.isFormatted()) {
      return false;
    }
    // Formatted patterns compare properties in list order, so the same couples in another order
    // count as different. Free patterns compare only the clause text. Scope fields are not
    // compared in either case.
    if (isFormatted()) {
      // Compare size of properties
      if (getProperties().size() != pattern.getProperties().size()) {
        return false;
      }
      // Compare properties
      for (int i = 0; i < getProperties().size(); i++) {
        if (!getProperties().get(i).equalsTo(pattern.getProperties().get(i))) {
          return false;
        }
      }
    } else {
      if (!getFreeWhereClause().equals(pattern.getFreeWhereClause())) {
        return false;
      }
    }
    return true;
  }

  @Override
  public String getName() {
    // A null name from setName is turned into "" and kept.
    if (_name == null) {
      _name = "";
    }
    return _name;
  }
  
  @Override
  public String getLabel() {
    // The label is the same text as the name, which the pattern manager also uses as the map key.
    return getName();
  }
  
}

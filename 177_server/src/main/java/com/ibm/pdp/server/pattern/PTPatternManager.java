/*
 * Keeps one lazily built, name-sorted map of server advanced design search patterns. The map first
 * gets a fixed set of example patterns built in code, then user patterns read from an XML file in
 * the plugin's state location. getInstance does that setup, so any read through getPatterns
 * triggers it first. saveSpecificPatterns writes back only patterns whose built-in flag is false
 * and overwrites the whole file each time. loadSpecificPatterns and saveSpecificPatterns build the
 * same file path from the state location and the fixed file name, so they share one file.
 */
package com.ibm.pdp.server.pattern;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.pattern.tool.PTPatternComparator;
import com.ibm.pdp.server.pattern.tool.PTPatternParser;
import com.ibm.pdp.server.pattern.tool.PTPatternSerializer;
import com.ibm.pdp.server.plugin.PTServerPlugin;
import com.ibm.pdp.util.Util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.runtime.IPath;

/**
 * Manager of server advanced design search patterns.
 */
public class PTPatternManager implements IPTServerConstants {

  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
		  								+"5725-H03\n"
		  								+"(C) Copyright Sample Vendor 2010, 2015.   All rights reserved.\n"
		  								+"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Specific patterns storage file name
   */
  private static final String _PATTERN_FILENAME = "pattern.xml";

  /**
   * Pattern manager
   */
  private static PTPatternManager _instance = null;

  /**
   * List of defined patterns (Key: pattern name, Value: server advanced design search pattern)
   */
  private SortedMap<String, PTServerAdvancedDesignSearchPattern> _patterns;
  
  /**
   * Save defined patterns on disk.
   * The patterns are not built-in patterns.
   */
  public static void saveSpecificPatterns() {
    // Built-in patterns are rebuilt in code at every start, so only patterns flagged as not
    // built-in are gathered for writing. With none, the serializer gets an empty list and the file
    // is still rewritten.
    List<PTServerAdvancedDesignSearchPattern> patterns = new ArrayList<PTServerAdvancedDesignSearchPattern>();
	  for (PTServerAdvancedDesignSearchPattern pattern : PTPatternManager.getPatterns().values()) {
		  if (!pattern.isBuiltIn()) {
			  patterns.add(pattern);
		  }
	  }
	  PTPatternSerializer serializer = new PTPatternSerializer();
	  String xmlContent = serializer.serialize(patterns);
	  // This must match the path built in loadSpecificPatterns, since the two methods share one
	  // file.
	  IPath path = PTServerPlugin.getDefault().getStateLocation();
	  String fileName = path.toString()+"/"+_PATTERN_FILENAME;
	  try {
      // The whole file is overwritten on each save, in the UTF-8 that the XML declares.
      FileOutputStream outputStream = new FileOutputStream(fileName);
      try {
        outputStream.write(xmlContent.getBytes("UTF-8"));
      } finally {
        // Closing in finally releases the file handle even when the write fails, and the write
        // error still reaches the catch below.
        outputStream.close();
      }
    } catch (FileNotFoundException e) {
      // Util.rethrow returns an exception that is thrown here, so the compiler sees the method
      // end. A missing or unwritable state directory surfaces this way, unlike on load, where a
      // missing file counts as no data.
      throw Util.rethrow(e);
    } catch (IOException e) {
      throw Util.rethrow(e);
    }
  }
  
  /**
   * Load pattern definition from disk.
   */
  public static void loadSpecificPatterns() {
    // The list starts empty so that, when no file exists yet, only the built-in patterns end up in
    // the map.
    List<PTServerAdvancedDesignSearchPattern> patterns = new ArrayList<PTServerAdvancedDesignSearchPattern>();
    IPath path = PTServerPlugin.getDefault().getStateLocation();
    String fileName = path.toString()+"/"+_PATTERN_FILENAME;
    try {
      FileInputStream inputStream = new FileInputStream(fileName);
      try {
        PTPatternParser parser = new PTPatternParser();
        // The parsed list replaces the empty one. If parsing throws, the merge loop below never
        // runs.
        patterns = parser.parse(inputStream);
      } finally {
        inputStream.close();
      }
    } catch (FileNotFoundException e) {
      // no pattern information stored in a file
    } catch (IOException e) {
      throw Util.rethrow(e);
    }
    // Entries are keyed by name through the map's comparator. A stored pattern whose name the
    // comparator ranks equal to a built-in one replaces it, and a later duplicate in the file
    // replaces an earlier one.
    for (PTServerAdvancedDesignSearchPattern pattern : patterns) {
      getPatterns().put(pattern.getName(), pattern);
    }
  }
  
  /**
   * Get defined patterns (Key: pattern name, Value: server advanced design search pattern).
   * @return
   */
  public static SortedMap<String, PTServerAdvancedDesignSearchPattern> getPatterns() {
    // Returns the live map, not a copy, so callers that add or remove entries change what
    // saveSpecificPatterns writes.
    return getInstance()._patterns;
  }

  /**
   * Get the singleton pattern manager.
   * 
   * @return
   */
  public static PTPatternManager getInstance() {
    // The first call builds everything, and later calls return the same instance and map.
    if (_instance == null) {
      _instance = new PTPatternManager();
      // Ordering and key equality come from PTPatternComparator rather than plain string order, so
      // iteration over getPatterns follows that comparator.
      _instance._patterns = new TreeMap<String, PTServerAdvancedDesignSearchPattern>(new PTPatternComparator());
      // Built-ins go in before the file is read, so a stored pattern with an equal name overrides
      // the built-in one.
      _instance.constructBuiltInPatterns();
      // _instance is assigned above before this call because loadSpecificPatterns reaches back
      // through getPatterns into getInstance. If _instance were still null at this point, that
      // nested call would start construction again.
      loadSpecificPatterns();
    }
    return _instance;
  }
  
  /**
   * Construct built-in patterns.
   */
  private void constructBuiltInPatterns() {
    // Each pattern keeps the default built-in flag, so saveSpecificPatterns writes none of them.
    // The first six are formatted, with their where clause generated from property couples. The
    // other eight call setFormatted(false) and carry literal SPARQL text instead.
    PTServerAdvancedDesignSearchPattern pattern = null;
    // All instances
    pattern = new PTServerAdvancedDesignSearchPattern();
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._ALL_INSTANCES));
    // An empty value makes getFormattedWhereClause emit the variable ?name instead of a literal,
    // so this pattern matches anything that has a name.
    pattern.getProperties().add(new PTPatternProperty(PTPatternProperty._NAME, ""));
    _patterns.put(pattern.getName(), pattern);
    // All instances / project
    pattern = new PTServerAdvancedDesignSearchPattern();
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._ALL_INSTANCES_PROJECT));
    // The value is the literal text "..." and is quoted as is into the generated clause.
    pattern.getProperties().add(new PTPatternProperty(PTPatternProperty._PROJECT, "..."));
    _patterns.put(pattern.getName(), pattern);
    // All instances / package
    pattern = new PTServerAdvancedDesignSearchPattern();
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._ALL_INSTANCES_PACKAGE));
    pattern.getProperties().add(new PTPatternProperty(PTPatternProperty._PACKAGE, "..."));
    _patterns.put(pattern.getName(), pattern);
    // All instances / keyword
    pattern = new PTServerAdvancedDesignSearchPattern();
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._ALL_INSTANCES_KEYWORD));
    pattern.getProperties().add(new PTPatternProperty(PTPatternProperty._KEYWORD, "..."));
    _patterns.put(pattern.getName(), pattern);
    // All data elements
    pattern = new PTServerAdvancedDesignSearchPattern();
    // The label argument is the lower-cased display name of the folder named dataelement in the
    // preferred facet, or "?" if no folder has that name.
    String[] array = new String[] {getDisplayName("dataelement") };
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._ALL_DATA_ELEMENTS, array));
    pattern.getProperties().add(new PTPatternProperty(PTPatternProperty._TYPE, "dataelement"));
    _patterns.put(pattern.getName(), pattern);
    // All string data elements
    pattern = new PTServerAdvancedDesignSearchPattern();
    array = new String[] {getDisplayName("dataelement"), "String"};
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._ALL_DATA_ELEMENTS_STRING, array));
    pattern.getProperties().add(new PTPatternProperty(PTPatternProperty._TYPE, "dataelement"));
    // Both couples share the ?rppVar subject and are joined by ";", so an item must have both the
    // type and the deType to match.
    pattern.getProperties().add(new PTPatternProperty(PTPatternProperty._DE_TYPE, "String"));
    _patterns.put(pattern.getName(), pattern);

    pattern = new PTServerAdvancedDesignSearchPattern();
    array = new String[] {getDisplayName("dataelement"), getDisplayName("dataaggregate")};
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._UNION1, array));
    // Free patterns skip property generation, and getDocumentWhereClause uses the text set below
    // as is.
    pattern.setFormatted(false);
    StringBuilder whereClause = new StringBuilder();
    // The two braced groups joined by UNION match items of either type.
    whereClause.append("{?rppVar rpp:type \"dataaggregate\"}");
    whereClause.append(" UNION ");
    whereClause.append("{?rppVar rpp:type \"dataunit\"}");
    pattern.setFreeWhereClause(whereClause.toString());
    _patterns.put(pattern.getName(), pattern);
    
    pattern = new PTServerAdvancedDesignSearchPattern();
    // Reuses the label arguments built for the previous pattern.
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._UNION2, array));
    pattern.setFormatted(false);
    whereClause = new StringBuilder();
    whereClause.append("{?rppVar rpp:label ?label");
    whereClause.append(" FILTER (regex(?label, \"...\"))}\n");
    whereClause.append("UNION\n");
    whereClause.append("{?rppVar rpp:keyword ?keyword");
    whereClause.append(" FILTER (?keyword= \"...\")}\n");
    pattern.setFreeWhereClause(whereClause.toString());
    _patterns.put(pattern.getName(), pattern);
    
    pattern = new PTServerAdvancedDesignSearchPattern();
    array = new String[] {getDisplayName("dataelement"), "String"};
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._FILTER_NOT_EQUAL, array));
    pattern.setFormatted(false);
    whereClause = new StringBuilder();
    whereClause.append("?rppVar rpp:type \"dataelement\"");
    whereClause.append("; rpp:deType ?deType");
    // The deType triple must bind, so items with no deType at all are not returned even though
    // they are not String.
    whereClause.append(" FILTER (?deType != \"String\")");
    pattern.setFreeWhereClause(whereClause.toString());
    _patterns.put(pattern.getName(), pattern);

    pattern = new PTServerAdvancedDesignSearchPattern();
    array = new String[] {getDisplayName("dataelement")};
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._FILTER_RANGE, array));
    pattern.setFormatted(false);
    whereClause = new StringBuilder();
    whereClause.append("?rppVar rpp:type \"dataelement\"");
    whereClause.append("; rpp:deMaxLength ?deMaxLength");
    // Both bounds are inclusive: a max length of 5 or 10 matches, while 4 and 11 do not.
    whereClause.append(" FILTER (?deMaxLength >= 5 && ?deMaxLength <= 10)");
    pattern.setFreeWhereClause(whereClause.toString());
    _patterns.put(pattern.getName(), pattern);

    pattern = new PTServerAdvancedDesignSearchPattern();
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._FILTER_WILD_CHAR1));
    pattern.setFormatted(false);
    whereClause = new StringBuilder();
    whereClause.append("?rppVar rpp:name ?name");
    // "^S" anchors at the start, so "SALE" matches and "ASK" does not.
    whereClause.append(" FILTER (regex(?name, \"^S\"))");
    pattern.setFreeWhereClause(whereClause.toString());
    _patterns.put(pattern.getName(), pattern);

    pattern = new PTServerAdvancedDesignSearchPattern();
    // Insertion order does not matter here, because the map keeps its entries sorted by its
    // comparator.
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._FILTER_WILD_CHAR4));
    pattern.setFormatted(false);
    whereClause = new StringBuilder();
    whereClause.append("?rppVar rpp:name ?name");
    // "O$" anchors at the end, so "ECHO" matches and "ODD" does not.
    whereClause.append(" FILTER (regex(?name, \"O$\"))");
    pattern.setFreeWhereClause(whereClause.toString());
    _patterns.put(pattern.getName(), pattern);

    pattern = new PTServerAdvancedDesignSearchPattern();
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._FILTER_WILD_CHAR2));
    pattern.setFormatted(false);
    whereClause = new StringBuilder();
    whereClause.append("?rppVar rpp:name ?name");
    // With no anchor, "AR" may occur anywhere in the name, as in "CARD".
    whereClause.append(" FILTER (regex(?name, \"AR\"))");
    pattern.setFreeWhereClause(whereClause.toString());
    _patterns.put(pattern.getName(), pattern);

    pattern = new PTServerAdvancedDesignSearchPattern();
    pattern.setName(PTServerSearchPatternLabel.getString(PTServerSearchPatternLabel._FILTER_WILD_CHAR3));
    pattern.setFormatted(false);
    whereClause = new StringBuilder();
    whereClause.append("?rppVar rpp:name ?name");
    // The "i" flag ignores case, so both "Master" and "MR" match "m.*r".
    whereClause.append(" FILTER (regex(?name, \"m.*r\", \"i\"))");
    pattern.setFreeWhereClause(whereClause.toString());
    _patterns.put(pattern.getName(), pattern);
  }
  
  
  /**
   * Get element display name
   * @param type folder name of the element
   * @return element display name
   */
  private String getDisplayName(String type) {
    // Scans the preferred facet's folders in order and returns the first one whose name equals
    // type exactly. This requires the preferred facet to be registered.
    String facetName = PTModelManager.getPreferredFacet();
    PTFacet facet = PTModelManager.getFacet(facetName);
    for (Iterator iterator = facet.getFolders().iterator(); iterator.hasNext();) {
      PTPredefinedFolder predefinedFolder = (PTPredefinedFolder) iterator.next();
      if (predefinedFolder.getName().equals(type)) {
        return predefinedFolder.getDisplayName().toLowerCase();
      }
    }
    // With no matching folder, the label gets "?" instead of a name.
    return "?";
  }
}

/*
 * Builds narrower server search patterns from an advanced design search, each restricted to a
 * single stream. Both builders copy the location scope, location name and project scope from this
 * pattern and fix the name expression to "*" without case sensitivity. getBasicSearchPattern
 * checks the design type itself. getParentBasicSearchPattern checks the dialog-level type that
 * matches the design type, or gives null when there is none. The stream fields added here are
 * carried over by the copy constructor.
 */
package com.ibm.pdp.pac.server.pattern;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pac.explorer.pattern.PacDesignAdvancedSearchPattern;
import com.ibm.pdp.server.core.pattern.PTServerDesignSearchPattern;

import java.util.Map;
import java.util.Set;

/**
 * 
 * Model element search pattern
 * 
 */
public class PacServerDesignAdvancedSearchPattern extends PacDesignAdvancedSearchPattern {

  public static final String copyright = 
		  "Licensed Materials - Property of Acme Systems\n"
		+ "5725-H03\n"
		+ "(C) Copyright Acme Systems 2018, 2019.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

  /**
   * Stream scope values; both builders set _STREAM on the pattern they return, whatever
   * _streamScope holds here.
   */
  public static final int _ALL_STREAMS = 0;
  public static final int _STREAM = 1;

  /**
   * Stream search scope 
   */
  public int _streamScope = _ALL_STREAMS;
  
  /**
   * Stream id
   */
  public String _streamID = "";

  /** 
   * Stream IDs map
   */
  public Map<String, String> _streamIDs = null;

  /**
   * Constructor
   * 
   * @param location
   */
  public PacServerDesignAdvancedSearchPattern(PTLocation location) {
    super(location);
}

  /**
   * Copy constructor
   * 
   * @param advancedSearchPattern
   */
  public PacServerDesignAdvancedSearchPattern(PacServerDesignAdvancedSearchPattern advancedSearchPattern) {
    super(advancedSearchPattern);
    // The stream fields are copied after the superclass has copied its own state; the _streamIDs
    // map is assigned by reference, so the copy and the source share one map.
    _streamScope = advancedSearchPattern._streamScope;
    _streamID = advancedSearchPattern._streamID;
    _streamIDs = advancedSearchPattern._streamIDs;
  }

 /**
  * Get basic search pattern
  *
  * @param streamID
  * @param projectNames
  * @return basic search pattern for the design type
  */
 public PTServerDesignSearchPattern getBasicSearchPattern(String streamID, Set<String> projectNames) {
	    
	 // Each call returns a new pattern, so the caller may change it without affecting this one.
	 PTServerDesignSearchPattern basicSearchPattern = new PTServerDesignSearchPattern(_location);
	    
	 basicSearchPattern._streamScope = _STREAM;
	 basicSearchPattern._streamID = streamID;
	    
	 basicSearchPattern._locationScope = _locationScope;
	 basicSearchPattern._locationName = _locationName;
	    
	 // Exactly one type is checked, the current design type as it is held.
	 basicSearchPattern._checkedTypes.add(_designType);

	 basicSearchPattern._projectScope = _projectScope;
	 // Project names are added only when the project scope is 1; for any other scope the
	 // projectNames argument is ignored and may be empty.
	 if (_projectScope == 1) {
		 basicSearchPattern._checkedProjects.addAll(projectNames);
	 }
	    
	 // The name expression is not taken from this pattern, so every element of the checked type in
	 // the scope is selected.
	 basicSearchPattern._expression = "*";
	 basicSearchPattern._caseSensitive = false;
	    
	 return basicSearchPattern;
    }

  /**
   * Returns basic search pattern to find the parent elements of the design type
   * for matching locations and projects, or null if the design type has no parent type
   * 
   * @param streamID 
   * @param projectNames 
   * @return basic search pattern for parents 
   */
  public PTServerDesignSearchPattern getParentBasicSearchPattern(String streamID, Set<String> projectNames) {
	    
	    PTServerDesignSearchPattern basicSearchPattern = new PTServerDesignSearchPattern(_location);
	    
	    basicSearchPattern._streamScope = _STREAM;
		basicSearchPattern._streamID = streamID;
	    
	    basicSearchPattern._locationScope = _locationScope;
	    basicSearchPattern._locationName = _locationName;
	    
		// Type names are compared ignoring case and parent types are added as lowercase simple
		// names; for example a design type of "PacScreen" gives the checked type "pacdialog". A
		// data element is its own parent type, so its design type is added unchanged.
		if (DataElement.class.getSimpleName().equalsIgnoreCase(_designType)) {
	    	basicSearchPattern._checkedTypes.add(_designType);
		} 
		else if (PacScreen.class.getSimpleName().equalsIgnoreCase(_designType)) {
	    	basicSearchPattern._checkedTypes.add(PacDialog.class.getSimpleName().toLowerCase());
		} 
		else if (PacFolder.class.getSimpleName().equalsIgnoreCase(_designType)) {
	    	basicSearchPattern._checkedTypes.add(PacDialogFolder.class.getSimpleName().toLowerCase());
		} 
		else if (PacCommunicationMonitor.class.getSimpleName().equalsIgnoreCase(_designType)) {
	    	basicSearchPattern._checkedTypes.add(PacDialogCommunicationMonitor.class.getSimpleName().toLowerCase());
		} 
		else if (PacFolderView.class.getSimpleName().equalsIgnoreCase(_designType)) {
	    	basicSearchPattern._checkedTypes.add(PacDialogFolderView.class.getSimpleName().toLowerCase());
		} 
		else if (PacServer.class.getSimpleName().equalsIgnoreCase(_designType)) {
	    	basicSearchPattern._checkedTypes.add(PacDialogServer.class.getSimpleName().toLowerCase());
		}
		else {
			// Reached for any other design type, including a null one, since equalsIgnoreCase
			// returns false for null; callers must handle the null result.
			return null;
		}
		basicSearchPattern._projectScope = _projectScope;
	    if (_projectScope == 1) {
	    	basicSearchPattern._checkedProjects.addAll(projectNames);
	    }
	    
	    basicSearchPattern._expression = "*";
	    basicSearchPattern._caseSensitive = false;
	    
	    return basicSearchPattern;
	}

}

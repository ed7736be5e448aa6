/*
 * Extends the design advanced search with a stream scope, either all streams (0) or one stream
 * (1), plus the selected stream ID and a map of stream IDs. Two methods turn it into a basic
 * PTServerDesignSearchPattern pinned to one given stream. One keeps the design type itself, and
 * the other maps it to a related dialog-level type. Both copy the location and project scope, add
 * the given project names when project scope is 1, and fix the expression to "*" with case
 * sensitivity off.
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
import com.ibm.pdp.pac.explorer.page.PacPageLabel;
import com.ibm.pdp.pac.explorer.pattern.PacDesignAdvancedSearchPattern;
import com.ibm.pdp.server.core.pattern.PTServerDesignSearchPattern;

import java.util.Map;
import java.util.Set;

public class PacServerDesignAdvancedSearchPattern extends PacDesignAdvancedSearchPattern {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2018, 2023.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Stream scope : all streams
	 */
	public static final int _ALL_STREAMS = 0;

	/**
	 * Stream scope : stream
	 */
	public static final int _STREAM = 1;

	/**
	 * scope for streams
	 */
	public int _streamScope = _ALL_STREAMS;

	/**
	 * selected stream (if one stream)
	 */
	public String _streamID = "";
	
	/**
	 * Stream IDs
	 */
	public Map<String,String> _streamIDs = null;

	/**
	 * Constructor
	 * @param location
	 */
	public PacServerDesignAdvancedSearchPattern(PTLocation location) {
		super(location);
	}

	/**
	 * Copy constructor
	 * @param advancedSearchPattern the advanced search pattern
	 */
	public PacServerDesignAdvancedSearchPattern(PacServerDesignAdvancedSearchPattern advancedSearchPattern) {
		super(advancedSearchPattern);
		_streamScope = advancedSearchPattern._streamScope;
		_streamID = advancedSearchPattern._streamID;
		// The stream ID map is shared by reference, so changes made through the copy are seen by
		// the original.
		_streamIDs = advancedSearchPattern._streamIDs; 
	}

	/**
	 * Get a basic search pattern for a selected stream 
	 * @param streamID the stream ID
	 */
	public PTServerDesignSearchPattern getBasicSearchPattern(String streamID, Set<String> projectNames) {
		PTServerDesignSearchPattern basicSearchPattern = new PTServerDesignSearchPattern(_location);
		// The result is always limited to the one stream passed in, whatever this pattern's own
		// _streamScope is.
		basicSearchPattern._streamScope = _STREAM;
		basicSearchPattern._streamID = streamID;
		basicSearchPattern._locationScope = _locationScope;
		basicSearchPattern._locationName = _locationName;
		// Only the single design type is checked, so the basic search covers just that kind of
		// entity.
		basicSearchPattern._checkedTypes.add(_designType);
		basicSearchPattern._projectScope = _projectScope;
		// project scope 1: only the given projects
		if (_projectScope == 1) {
			// projectNames is read only under project scope 1, so callers may pass null for any
			// other scope.
			basicSearchPattern._checkedProjects.addAll(projectNames);
		}
		// With the expression fixed to "*", the results depend on the type, stream, location and
		// project settings copied above.
		basicSearchPattern._expression = "*";
		basicSearchPattern._caseSensitive = false;
		return basicSearchPattern;
	}
	
	/**
	 * Get a basic search pattern having wildcard checked types for a selected stream 
	 * @param streamID the stream ID
	 */
	public PTServerDesignSearchPattern getParentBasicSearchPattern(String streamID, Set<String> projectNames) {
		PTServerDesignSearchPattern basicSearchPattern = new PTServerDesignSearchPattern(_location);
		basicSearchPattern._streamScope = _STREAM;
		basicSearchPattern._streamID = streamID;
		basicSearchPattern._locationScope = _locationScope;
		basicSearchPattern._locationName = _locationName;
		// Types are compared ignoring case. For example, _designType "pacscreen" equals
		// "PacScreen", so "PacDialog" lowercased, "pacdialog", is checked. A data element type is
		// kept unchanged.
		if (DataElement.class.getSimpleName().equalsIgnoreCase(_designType))  {
			basicSearchPattern._checkedTypes.add(_designType);
		} else if (PacScreen.class.getSimpleName().equalsIgnoreCase(_designType))  {
			basicSearchPattern._checkedTypes.add(PacDialog.class.getSimpleName().toLowerCase());
		} else if (PacFolder.class.getSimpleName().equalsIgnoreCase(_designType))  {
			basicSearchPattern._checkedTypes.add(PacDialogFolder.class.getSimpleName().toLowerCase());
		} else if (PacCommunicationMonitor.class.getSimpleName().equalsIgnoreCase(_designType))  {
			basicSearchPattern._checkedTypes.add(PacDialogCommunicationMonitor.class.getSimpleName().toLowerCase());
		} else if (PacFolderView.class.getSimpleName().equalsIgnoreCase(_designType))  {
			basicSearchPattern._checkedTypes.add(PacDialogFolderView.class.getSimpleName().toLowerCase());
		} else if (PacServer.class.getSimpleName().equalsIgnoreCase(_designType))  {
			basicSearchPattern._checkedTypes.add(PacDialogServer.class.getSimpleName().toLowerCase());
		} else if ("*".equalsIgnoreCase(_designType))  {
			// A "*" design type becomes the label for all entities rather than a single type name.
			basicSearchPattern._checkedTypes.add(PacPageLabel.getString(PacPageLabel._ALL_ENTITIES));
		} else {
			// Any type not listed returns null before the project scope is set, so callers must
			// handle a null pattern.
			return null;
		}
		basicSearchPattern._projectScope = _projectScope;
		// project scope 1: only the given projects
		if (_projectScope == 1) {
			// As in the basic variant, projectNames is read only under project scope 1.
			basicSearchPattern._checkedProjects.addAll(projectNames);
		}
		basicSearchPattern._expression = "*";
		basicSearchPattern._caseSensitive = false;
		return basicSearchPattern;
	}

}

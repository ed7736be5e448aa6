package com.ibm.pdp.server.plugin;

/** 
 * Defines the constants for the Server preferences
 */
public interface IPTServerPreferences {

    /** The header for this file */
    public final static String copyright = "Licensed Materials - Property of Example Vendor\n"
            + "5725-H03\n"
            + "(C) Copyright Example Vendor 2010, 2015.   "
            + "All rights reserved.\n"
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by "
            + "GSA ADP Schedule Contract with Example Vendor.";

//	---------- Start of view preference group --------------------------------------
	
	/** 
	 * server reference view preference: Sort
	 */
    public static final String _PREF_SERVER_REFERENCE_VIEW_SORT = "_PREF_SERVER_REFERENCE_VIEW_SORT";
    /** 
	 * server reference view preference: Display
	 */
    public static final String _PREF_SERVER_REFERENCE_VIEW_DISPLAY = "_PREF_SERVER_REFERENCE_VIEW_DISPLAY";
    /** 
	 * server reference view preference: Excluded Types
	 */
    public static final String _PREF_SERVER_REFERENCE_VIEW_EXCLUDED_TYPES = "_PREF_SERVER_REFERENCE_VIEW_EXCLUDED_TYPES";

    /**
     * Search view preference: Top Level, grouped with the sort and display keys below. Throughout
     * this interface the string value, not the constant name, is the key a preference is stored
     * under. Changing a value orphans settings saved under the old string, and values must stay
     * distinct from one another. Most values repeat their constant's own name, but not all do: the
     * SPARQL URL and query constants hold other strings. Code reading or writing the store must
     * therefore go through the constants and never spell the names out as text.
     */
    public static final String _PREF_SERVER_SEARCH_VIEW_TOP_LEVEL = "_PREF_SERVER_SEARCH_VIEW_TOP_LEVEL";
    /** 
	 * server search view preference: Sort
	 */
    public static final String _PREF_SERVER_SEARCH_VIEW_SORT = "_PREF_SERVER_SEARCH_VIEW_SORT";
    /** 
	 * server search view preference: Display
	 */
    public static final String _PREF_SERVER_SEARCH_VIEW_DISPLAY = "_PREF_SERVER_SEARCH_VIEW_DISPLAY";

    /** 
	 * server artifact search view preference: Sort
	 */
    public static final String _PREF_SERVER_ARTIFACT_SEARCH_VIEW_SORT = "_PREF_SERVER_ARTIFACT_SEARCH_VIEW_SORT";
    /** 
	 * server artifact search view preference: Display
	 */
    public static final String _PREF_SERVER_ARTIFACT_SEARCH_VIEW_DISPLAY = "_PREF_SERVER_ARTIFACT_SEARCH_VIEW_DISPLAY";

    /** 
	 * server keyword search view preference: Sort
	 */
    public static final String _PREF_SERVER_KEYWORD_SEARCH_VIEW_SORT = "_PREF_SERVER_KEYWORD_SEARCH_VIEW_SORT";
    /** 
	 * server keyword search view preference: Display
	 */
    public static final String _PREF_SERVER_KEYWORD_SEARCH_VIEW_DISPLAY = "_PREF_SERVER_KEYWORD_SEARCH_VIEW_DISPLAY";
	
//	---------- End of view preference group ----------------------------------------
	
	
//	---------- Start of search preference group ------------------------------------

	/** 
	 * server search preference: Expression
	 */
    public static final String _PREF_SERVER_SEARCH_EXPRESSION = "_PREF_SERVER_SEARCH_EXPRESSION";
    /** 
	 * server search preference: Case Sensitive
	 */
    public static final String _PREF_SERVER_SEARCH_CASE_SENSITIVE = "_PREF_SERVER_SEARCH_CASE_SENSITIVE";
    /** 
	 * server search preference: Checked Types
	 */
    public static final String _PREF_SERVER_SEARCH_CHECKED_TYPES = "_PREF_SERVER_SEARCH_CHECKED_TYPES";

    /** 
	 * server search preference: Checking Mode
	 */
    public static final String _PREF_SERVER_SEARCH_CHECKING_MODE = "_PREF_SERVER_SEARCH_CHECKING_MODE";
    /** 
	 * server search preference: Checked Projects
	 */
    public static final String _PREF_SERVER_SEARCH_CHECKED_PROJECTS = "_PREF_SERVER_SEARCH_CHECKED_PROJECTS";
    
    /** 
	 * server search preference: Limit To
	 */
    public static final String _PREF_SERVER_SEARCH_LIMIT_TO = "_PREF_SERVER_SEARCH_LIMIT_TO";
    /** 
	 * server search preference: Search Scope
	 */
    public static final String _PREF_SERVER_SEARCH_LOCATION_SCOPE = "_PREF_SERVER_SEARCH_LOCATION_SCOPE";
    /** 
	 * server search preference: Location
	 */
    public static final String _PREF_SERVER_SEARCH_LOCATION = "_PREF_SERVER_SEARCH_LOCATION";
    /** 
	 * server search preference: Search Scope
	 */
    public static final String _PREF_SERVER_SEARCH_STREAM_SCOPE = "_PREF_SERVER_SEARCH_STREAM_SCOPE";
    /** 
	 * server search preference: Stream
	 */
    public static final String _PREF_SERVER_SEARCH_STREAM = "_PREF_SERVER_SEARCH_STREAM";

    /** 
	 * server search preference: Domain
	 */
    public static final String _PREF_SERVER_SEARCH_DOMAIN = "_PREF_SERVER_SEARCH_DOMAIN";
    
    /** 
	 * server search preference: Level Search Operand
	 */
    public static final String _PREF_SERVER_SEARCH_LEVEL_OPERAND = "_PREF_SERVER_SEARCH_LEVEL_OPERAND";
    /** 
	 * server search preference: Level Search Expression
	 */
    public static final String _PREF_SERVER_SEARCH_LEVEL = "_PREF_SERVER_SEARCH_LEVEL";

    /** 
	 * server search preference: Pattern
	 */
    public static final String _PREF_SERVER_SEARCH_PATTERN = "_PREF_SERVER_SEARCH_PATTERN";
    /** 
	 * server search preference: Formatted
	 */
    public static final String _PREF_SERVER_SEARCH_FORMATTED = "_PREF_SERVER_SEARCH_FORMATTED";
    /** 
	 * server search preference: Where Clause
	 */
    public static final String _PREF_SERVER_SEARCH_WHERE_CLAUSE = "_PREF_SERVER_SEARCH_WHERE_CLAUSE";
//	---------- End of search preference group ---------------------------------------	

// ---------- Start of artifact search preference group -----------------------------
	
	/** 
	 * server search artifact preference: Expression
	 */
    public static final String _PREF_SERVER_ARTIFACT_SEARCH_EXPRESSION = "_PREF_SERVER_ARTIFACT_SEARCH_EXPRESSION";
    /** 
	 * server search artifact preference: Case Sensitive
	 */
    public static final String _PREF_SERVER_ARTIFACT_SEARCH_CASE_SENSITIVE = "_PREF_SERVER_ARTIFACT_SEARCH_CASE_SENSITIVE";
//	---------- End of artifact search preference group -------------------------------	

	// ---------- Start of keyword search preference group -----------------------------
		
		/** 
		 * server search keyword preference: Expression
		 */
	    public static final String _PREF_SERVER_KEYWORD_SEARCH_EXPRESSION = "_PREF_SERVER_KEYWORD_SEARCH_EXPRESSION";
	    /** 
		 * server search keyword preference: Case Sensitive
		 */
	    public static final String _PREF_SERVER_KEYWORD_SEARCH_CASE_SENSITIVE = "_PREF_SERVER_KEYWORD_SEARCH_CASE_SENSITIVE";
	//	---------- End of keyword search preference group -------------------------------	

		
//	---------- Start of SPARQL query preference group ------------------------------------

	/** 
	 * SPARQL query preference: With URL
	 */
    public static final String _PREF_SPARQL_WITH_URL = "_PREF_SPARQL_WITH_URL";

    /** 
	 * SPARQL query preference: URL
	 */
    public static final String _PREF_SPARQL_URL = "_PREF_SPARQL_STREAM_ID";
    /** 
	 * SPARQL query preference: Query
	 */
    public static final String _PREF_SPARQL_QUERY = "_PREF_SPARQL_URL";
    /** 
	 * SPARQL query preference: Turtle
	 */
    public static final String _PREF_SPARQL_TURTLE = "_PREF_SPARQL_TURTLE";
	
//	---------- End of SPARQL query preference group ----------------------------------------
	
	
//	---------- Start of miscellaneous preference group ------------------------------------
	
	/** 
	 * server preference: Workspace
	 */
    public static final String _PREF_WORKSPACE = "_PREF_WORKSPACE";
	
//	---------- End of miscellaneous preference group ---------------------------------------
    
}

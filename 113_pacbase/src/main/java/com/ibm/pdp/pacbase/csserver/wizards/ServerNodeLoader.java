/*
 * Builds the function tree of a server program and, while building it, fills two lazily created
 * maps: one from a four-character logical view to the functions attached to it, and one under the
 * single key "FSQL" listing functions tied to SQL. A first pass over the raw source reads
 * "@ATTACH" comment lines before the inherited tree build runs. During the build,
 * hookForExtraProperties sets each function node's referenced entity and attach type from the
 * child text node's properties, and adds further entries to both maps. Function codes are taken as
 * the first three characters of a label and are stored at most once per key.
 */
package com.ibm.pdp.pacbase.csserver.wizards;

import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.PdpFunctionWizardUtil;
import com.ibm.pdp.pacbase.dialogcommon.wizards.DialogNodeLoader;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.strings.search.SearchCursor;
import com.ibm.pdp.util.strings.search.SubSequenceFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the function tree of a server program and records
 * the functions attached to logical views and to SQL.
 * 
 */
public class ServerNodeLoader extends DialogNodeLoader {
	/**
	 * Tag names paired with their short reference codes; only FSQL_REF is decoded here, turning
	 * "SQ" back into "FSQL".
	 */
	public static final String FSERVER = "FSERVER";
	public static final String FSERVER_REF = "BS";
	public static final String FSERVER_END = "FSERVER-END";
	public static final String FSERVER_END_REF = "ES";
	public static final String FSQL = "FSQL";
	public static final String FSQL_REF = "SQ";
	public static final String FSQLW = "FSQL-WHENEVER";
	public static final String FSQLW_REF = "SQLW";
    private static String LOGICAL_VIEW = "LogicalView";

	private Map<String, List<String>> logViews_Func_Mapping; // logical view -> attached functions
	private Map<String, List<String>> sql_Func_Mapping; // FSQL -> attached functions
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2013, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Constructor
	 * 
	 * @param editTree
	 */
	public ServerNodeLoader (IEditTree editTree) {
		super( editTree );
	}

	/**
	 * Save the information on the mapping of the functions declared by an '@ATTACH' line.
	 * @param line
	 */
	protected void processAttachementKeyword( CharSequence line ) {
		//7-14
		String values = line.subSequence(7, 7 + "@ATTACH ".length()).toString();
		if (values.equalsIgnoreCase("@ATTACH ")) {
			String arguments = line.subSequence(15, line.length()).toString();
			int equalsIdx = arguments.indexOf('=');
			if (equalsIdx != -1) {
				String attachedFunction = arguments.substring(0, equalsIdx).trim();
				String anchor = arguments.substring(equalsIdx + 1).trim();
				// Only a three-character code starting with 'F' and a four-character anchor are
				// kept, e.g. "      *@ATTACH F20=CLIE" maps CLIE to [F20], while "F20=FSQL" adds
				// F20 under the "FSQL" key.
				if (attachedFunction.length() == 3 && attachedFunction.charAt(0) == 'F') {
					if (anchor.length() == 4) {
						if ("FSQL".equalsIgnoreCase(anchor)) {
							List<String> functions = getSQLMapping().get("FSQL");
							if (functions == null) functions = new ArrayList<>();
							if (!functions.contains(attachedFunction)) {
								functions.add(attachedFunction);
								getSQLMapping().put("FSQL", functions);
							}
							getSQLMapping().put("FSQL", functions);
						} else {
							List<String> functions = getViewMapping().get(anchor);
							if (functions == null) functions = new ArrayList<>();
							if (!functions.contains(attachedFunction)) {
								functions.add(attachedFunction);
								getViewMapping().put(anchor, functions);
							}
						}
					}
				}
			}
		}
	}


	/**
	 * Main build of the tree in the correct model
	 */
	@Override
	protected void buildFunctionsTree(IEditTree editTree) {
		SubSequenceFinder<String> ssf = Strings.newSubSequenceFinder();
		CharSequence completeSourceCode = editTree.getTextProcessor().getText();
		//First pass to give a first version of the mapping of the functions
		String str2Search = "\r\n      *@ATTACH ";
		ssf.removeAllSubSequenceToFind();
		ssf.addSubSequenceToFind(str2Search, "@ATTACH ");
		SearchCursor<String> searchCursor = ssf.newSearchCursor( completeSourceCode );
		int startOffset = -1;
		while( searchCursor.search() ) {
			// Adding 2 skips the CRLF so the extracted line starts at its first space, which the
			// fixed column offsets in processAttachementKeyword rely on.
			startOffset = searchCursor.getSubSequenceBeginIndex() + 2;
			int endOffset = PdpTool.getLineEndOffset( completeSourceCode, searchCursor.getSubSequenceEndIndex() );
			processAttachementKeyword( completeSourceCode.subSequence( startOffset, endOffset ) );
		}

		// The inherited build runs only after every @ATTACH line has been recorded, so the
		// mappings already hold those entries when it starts.
		super.buildFunctionsTree(editTree);
	}
	
	/**
	 * Factory override so the inherited build creates server-specific nodes.
	 */
	protected IFunctionNode createNewIFunctionNode( String functionCode, float level, int offset, IFunctionNode parent )
	{
		return new ServerFunctionNode( functionCode, level, offset, parent );
	}

	/** Try to decode a reference entity of a function node
	 * @param inputRefEntity the reference entity in Pacbase format
	 * @return the tag name and the attach type, or null
	 */
	protected String[] decodeRefEntity(String inputRefEntity) {
		if (inputRefEntity == null) return null;
		// Splits on single spaces, so "xx A" gives two tokens, while a string with no space gives
		// one token and cannot pass the callers' two-element check.
		String[] result = inputRefEntity.split(" ");
		if (result.length == 0) return null;
		result[0] = PdpFunctionWizardUtil.getTagNameFromRef(result[0]);
		// An "SQ" reference is renamed to FSQL and returned with its second token unchanged,
		// without the '*' prefix.
		if (result[0].equalsIgnoreCase(FSQL_REF)) {
			result[0] = FSQL;
			return result;
		} else if (FSERVER.equalsIgnoreCase(result[0]) ||
				FSERVER_END.equalsIgnoreCase(result[0]) ||
				(result.length > 1 &&  (result[1].equals("A") || result[1].equals("P") || result[1].equals("R")) )   ) {
			// Prefixes the attach type with '*', e.g. [tag, "A"] becomes [tag, "*A"]; any tokens
			// beyond the second are kept, so callers accept only two-element results.
			if (result.length > 1) result[1] = new StringBuilder(String.valueOf('*')).append(result[1]).toString();
			return result;
		}
		return null;
	}

	
	/**
	 * Created on first use, so the public getters return null until some entry has been recorded.
	 */
	private Map<String, List<String>> getViewMapping() {
		if (logViews_Func_Mapping == null) logViews_Func_Mapping = new HashMap<>();
		return logViews_Func_Mapping;
	}
	
	private Map<String, List<String>> getSQLMapping() {
		if (sql_Func_Mapping == null) sql_Func_Mapping = new HashMap<>();
		return sql_Func_Mapping;
	}


	/**
	 * This method calculates the calling relation with logical view and the SQL request to call by the main flow 
	 */
	protected void hookForExtraProperties(IFunctionNode fn, ITextNode child) {
		String [] decodedRefEntity = null;
		ITagProperties prop = child.getProperties();
		String childLabel = child.getLabel().toString();
		// Syntactic tags take their entity and position straight from tag properties; the position
		// is converted with the inherited transcodeAction.
		if ( child.isSyntacticTag()) {
			String refEnt = prop.getProperty("TagName");
			String attachType = transcodeAction(prop.getProperty("TagPosition"));
			fn.setRefEntity(refEnt);
			fn.setAttachType(attachType);
		} 
		else {
			String isMacro = prop.getProperty("msp");
			// A non-null "msp" property marks a macro; its absence is treated as a plain function
			// call.
			if (isMacro != null) {
				// Macro
				String refEnt = prop.getProperty("ref");
				decodedRefEntity = decodeRefEntity(refEnt);
				if (decodedRefEntity != null && decodedRefEntity.length == 2) {
					fn.setRefEntity(decodedRefEntity[0]);
					fn.setAttachType(decodedRefEntity[1]);
				}
				else if (refEnt != null) {
					// try to build a tag of this tree
					String ref = PdpFunctionWizardUtil.buildTagNameInServer("", refEnt, null);
					fn.setRefEntity(ref);
					String attachType = prop.getProperty("action");
					fn.setAttachType(attachType);
					// Cursor functions are also recorded under FSQL
					if (ref.startsWith("FSQL-CURSR-")) {
						// The function code is the first three characters of the label, so the
						// label must be at least three characters long.
						String childLabelFunc = childLabel.substring(0, 3);
						List<String> functions = getSQLMapping().get("FSQL");
						if (functions == null) functions = new ArrayList<>();
						if (!functions.contains(childLabelFunc)) {
							functions.add(childLabelFunc);
							getSQLMapping().put("FSQL", functions);
						}
					}
				}
				String logview = prop.getProperty(LOGICAL_VIEW);
				if (logview != null) {
					// A four-character value names a logical view; a two-character value is only
					// used when it is "SQ", which files the function under FSQL.
					if (logview.length() == 4) {
						String childLabelFunc = childLabel.substring(0, 3);
						List<String> functions = getViewMapping().get(logview);
						if (functions == null) functions = new ArrayList<>();
						if (!functions.contains(childLabelFunc)) {
							functions.add(childLabelFunc);
							getViewMapping().put(logview, functions);
						}
					} else if (logview.length() == 2) {
						if (logview.equals("SQ")) {
							String childLabelFunc = childLabel.substring(0, 3);
							List<String> functions = getSQLMapping().get("FSQL");
							if (functions == null) functions = new ArrayList<>();
							if (!functions.contains(childLabelFunc)) {
								functions.add(childLabelFunc);
								getSQLMapping().put("FSQL", functions);
							}
						}
					}
				}
			} else {
				// function call
				String refEnt = prop.getProperty("ref");
				decodedRefEntity = decodeRefEntity(refEnt);
				if (decodedRefEntity != null && decodedRefEntity.length == 2) {
					fn.setRefEntity(decodedRefEntity[0]);
					fn.setAttachType(decodedRefEntity[1]);
				} else {
					fn.setRefEntity(refEnt);
					String attachType = prop.getProperty("action");
					fn.setAttachType(attachType);
				}
				/* A sort value starting with 9K overrides the referenced entity
				 */
				String sortValue = prop.getProperty("sort");
				if (sortValue != null ) {
				    // For a sort value such as "9KABCD 01", the first token has six characters, so
				    // the referenced entity becomes "ABCD"; any other token length leaves the
				    // reference unchanged.
				    if (sortValue.startsWith("9K")) {
				    	String[] tokens = sortValue.split(" ");
				    	//check the content of the 9K value
				    	if (tokens[0].length() == 6) {
				    		fn.setRefEntity(tokens[0].substring(2));
				    	}
				    }
				}
			}
		}
		// Specific process for the tags FSERVER, FSERVER-END, FSQL, FSQL-WHENEVER
		if(childLabel.equalsIgnoreCase(FSERVER)){
			fn.setRefEntity(FSERVER);
		}
		else if(childLabel.equalsIgnoreCase(FSERVER_END)){
			fn.setRefEntity(FSERVER_END);
		}
		else if(childLabel.equalsIgnoreCase(FSQL)){
			fn.setRefEntity(FSQL);
		}
		else if(childLabel.equalsIgnoreCase(FSQLW)){
			fn.setRefEntity(FSQLW);
		}
		else if (childLabel.startsWith("FSQL-CURSR-")) {
			// Cursor tags are referenced by their own label
			fn.setRefEntity(childLabel);
		}
	}
	
	// Getters ----------------------------------------------------------------------------
	public Map<String, List<String>> getLogViews_Func_Mapping() {
		// Returns the live map, or null if no logical view mapping was ever recorded.
		return logViews_Func_Mapping;
	}
	public Map<String, List<String>> getSql_Func_Mapping() {
		// Returns the live map, or null if no SQL mapping was ever recorded.
		return sql_Func_Mapping;
	}
}

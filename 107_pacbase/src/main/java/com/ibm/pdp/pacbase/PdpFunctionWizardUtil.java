package com.ibm.pdp.pacbase;

import com.ibm.pdp.engine.tree.IEditTree;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PdpFunctionWizardUtil {

	public static final String copyright = "Licensed Materials - Property of Acme Systems\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Systems 2014, 2017.   All rights reserved.\n"//$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

	public static final String PROCEDURE_DIVISION_TAGNAME = "PROCEDURE-DIVISION"; //$NON-NLS-1$

	// Server Tags
	public static final String FSERVER_TAGNAME = "FSERVER"; //$NON-NLS-1$
	public static final String FSERVER_REF = "BS"; //$NON-NLS-1$

	public static final String FSERVER_END_TAGNAME = "FSERVER-END"; //$NON-NLS-1$

	public static final String FSERVER_END_REF = "ES"; //$NON-NLS-1$

	public static final String FSQL_TAGNAME = "FSQL"; //$NON-NLS-1$
	public static final String FSQL_REF = "SQ"; //$NON-NLS-1$
	public static final String SQL_LABEL = "SQL"; //$NON-NLS-1$
	public static final String FSQLW = "FSQL-WHENEVER"; 
	public static final String FSQLW_REF = "SQLW";

	public static final String ATTACH_KEYWORD = "@ATTACH "; //$NON-NLS-1$

	// Cursor
	public static final String FSQLD_REF = "SQLD";
	public static final String FSQLD_TAGNAME = "SQLD";
	public static final String FSQL_CURSOR_LABEL = "FSQL-CURSR-"; //$NON-NLS-1$

	/**
	 * Finds the attached function node with the given refEntityTagName in the nodeLoader.
	 * 
	 * @param nodeLoader
	 * @param refEntityTagName
	 * @return the <code>IFunctionNode</code> if a node is found, <code>null</code> otherwise.
	 */
	public static IFunctionNode findAttachedFunction(INodeLoader nodeLoader, String refEntityTagName) {
		if (nodeLoader == null || refEntityTagName == null || "".equals(refEntityTagName)) { //$NON-NLS-1$
			return null;
		}
		List<IFunctionNode> allNodes = nodeLoader.getNodesList();
		// The first matching node in list order wins.
		for (int i = 0; i < allNodes.size(); ++i) {
			IFunctionNode fn = allNodes.get(i);
			if (fn.isAttachedFunction() && (refEntityTagName.equals(fn.getRefEntity()))) {
				return fn;
			}
		}

		return null;
	}
	
	/**
	 * Finds the overriding node with the given refEntityTagName in the nodeLoader.
	 * 
	 * @param nodeLoader
	 * @param refEntityTagName
	 * @return the <code>IFunctionNode</code> if a node is found, <code>null</code> otherwise.
	 */
	public static IFunctionNode findOverridingNode(INodeLoader nodeLoader, String refEntityTagName) {
		if (nodeLoader == null || refEntityTagName == null || "".equals(refEntityTagName)) { //$NON-NLS-1$
			return null;
		}
		List<IFunctionNode> nodesList = nodeLoader.getNodesList();
		for (int i = 0; i < nodesList.size(); ++i) {
			IFunctionNode node = nodesList.get(i);
			if (node.isOverrindingFunction() && (refEntityTagName.equals(node.getRefEntity()))) {
				return node;
			}
		}
		
		return null;
	}

	/***
	 * Build the TagName the way it will be found inside the Server
	 * 
	 * @param referencedEntity
	 * @return
	 */
	public static String buildTagNameInServer(String functionName, String referencedEntity, IEditTree editTree) {
		String refEntity = referencedEntity.trim();
		String[] values = refEntity.split(" ");
		if (values.length > 0) {
			// Only a two-word value starting with SQLD, in any case, names a cursor: "SQLD C1"
			// gives "FSQL-CURSR-C1". A third word or a lone "SQLD" falls through to the plain
			// lookup.
			if (values[0].equalsIgnoreCase(FSQLD_REF) && values.length == 2) {
				return new StringBuilder(FSQL_CURSOR_LABEL).append(values[1]).toString();
			}
			// Any words after the first are dropped, so "SQ X" maps the same as "SQ", which gives
			// "FSQL".
			refEntity = values[0];
			return getTagNameFromRef(refEntity);
		}
		return refEntity;
	}

	/**
	 * Inverse of getTagNameFromRef; both must stay in step. Matching ignores case, and an unknown
	 * name is returned unchanged.
	 */
	public static String getRefFromTagName(String tagName) {
		if (tagName == null) {
			return null;
		}
		if (tagName.equalsIgnoreCase(FSERVER_TAGNAME)) {
			return FSERVER_REF;
		}
		if (tagName.equalsIgnoreCase(FSERVER_END_TAGNAME)) {
			return FSERVER_END_REF;
		}
		if (tagName.equalsIgnoreCase(FSQL_TAGNAME)) {
			return FSQL_REF;
		}
		if (tagName.equalsIgnoreCase(FSQLW)) {
			return FSQLW_REF;
		}
		// Might be a label ??
		return tagName;
	}

	/**
	 * Unknown refs are returned unchanged. SQLD has no entry here and is handled only by
	 * buildTagNameInServer.
	 */
	public static String getTagNameFromRef(String ref) {
		if (ref == null) {
			return null;
		}
		if (ref.equalsIgnoreCase(FSERVER_REF)) {
			return FSERVER_TAGNAME;
		}
		if (ref.equalsIgnoreCase(FSERVER_END_REF)) {
			return FSERVER_END_TAGNAME;
		}
		if (ref.equalsIgnoreCase(FSQL_REF)) {
			return FSQL_TAGNAME;
		}
		if (ref.equalsIgnoreCase(FSQLW_REF)) {
			return FSQLW;
		}
		// Might be a label ??
		return ref;
	}

	/**
	 * Compute the attachment point of the given function
	 * 
	 * @param nodeLoader
	 * @param functionName
	 * @return
	 */
	public static String getAttachmentPointOf(INodeLoader nodeLoader, String functionName) {
		
		String function = null;
		
		//First lookup into SQL
		Map<String, List<String>> sqlMapping = nodeLoader.getSql_Func_Mapping();
		if (sqlMapping != null) {
			List<String> attachedFunctions = sqlMapping.get(FSQL_TAGNAME);
			if (attachedFunctions != null) {
				for (int i = 0; i < attachedFunctions.size(); i++) {
					function = attachedFunctions.get(i);
					// functionName must not be null. Null list entries simply never match.
					if (functionName.equalsIgnoreCase(function)) {
						return FSQL_TAGNAME;
					}
				}
			}
		}
		
		//Then lookup into LogViews
		String logView = ""; //$NON-NLS-1$
		Map<String, List<String>> logViewMapping = nodeLoader.getLogViews_Func_Mapping();
		if (logViewMapping != null) {
			
			// When several log views list the function, the first key in the map's iteration order
			// wins.
			Iterator<String> logViewsKeys = logViewMapping.keySet().iterator();
			while (logViewsKeys.hasNext()) {
				logView = logViewsKeys.next();
				// Each log view key must map to a non-null list.
				List<String> attachedFunctions = logViewMapping.get(logView);
				for (int i = 0; i < attachedFunctions.size(); i++) {
					function = attachedFunctions.get(i);
					if (functionName.equalsIgnoreCase(function)) {
						return logView;
					}
				}				
			}			
		} else {
			// A null log view map means no attachment point, even if the SQL map was present.
			return null;
		}
		return null;
	}
}

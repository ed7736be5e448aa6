/*
 * Static helpers for the function wizards, with no state of their own. Several scan the node
 * loader's ordered node list to find attached or overriding functions, or to check where a replace
 * function would sit after a process. Others convert between short reference codes and tag names,
 * or find which functions and logical views are attached to each other. These attachment lookups
 * read the ATTACH_CATEGORY syntactic marks first, then the "attach" property of the PROCEDURE tag,
 * whose entries have the form name=ref and are separated by commas. The server-page helpers build
 * the wizard's generation and error messages. openListDialog shows entries through the label
 * provider and sorter in this package.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.turbo.core.SyntacticMark;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.dialogs.PacListMonoSelectionDialog;
import com.ibm.pdp.pacbase.extension.nodesview.CommonWizardFunctionAction;
import com.ibm.pdp.pacbase.extension.organize.Location;
import com.ibm.pdp.pacbase.extension.organize.SyntacticInfoUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;

public class PdpFunctionWizardUtil implements IPacFunctionConstants {

	public static final String	copyright				= "Licensed Materials - Property of Example Software Inc.\n5725-H03\n(C) Copyright Example Software Inc. 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Inc.";	//$NON-NLS-1$
	public static final String	PROCEDURE_DIVISION_TAGNAME	= "PROCEDURE-DIVISION";	//$NON-NLS-1$

	public static final String	FSERVER_TAGNAME			= "FSERVER";			//$NON-NLS-1$
	public static final String	FSERVER_REF				= "BS";					//$NON-NLS-1$

	public static final String	FSERVER_END_TAGNAME		= "FSERVER-END";		//$NON-NLS-1$
	public static final String	FEND_PGM_TAGNAME		= "FEND-PGM";			//$NON-NLS-1$

	public static final String	FSERVER_END_REF			= "ES";					//$NON-NLS-1$

	public static final String	FSQL_TAGNAME			= "FSQL";				//$NON-NLS-1$
	public static final String	FSQL_REF				= "SQ";					//$NON-NLS-1$

	public static final String	SQL_LABEL				= "SQL";				//$NON-NLS-1$
	public static final String	FSQLW					= "FSQL-WHENEVER";		//$NON-NLS-1$
	public static final String	FSQLW_REF				= "SQLW";				//$NON-NLS-1$
	public static final String  ATTACH_KEYWORD			= "@ATTACH ";			//$NON-NLS-1$
	
	public static final String	FSQLD_REF				= "SQLD";				//$NON-NLS-1$
	public static final String	FSQLD_TAGNAME			= "SQLD";				//$NON-NLS-1$
	public static final String	FSQL_CURSOR_LABEL		= "FSQL-CURSR-";		//$NON-NLS-1$

	/**
	 * @param nodeLoader
	 * @param refEntity
	 * @param fctName
	 * @return false if some replace function are defined after process "refEntity"
	 */
	public static boolean checkLocationForProcess ( INodeLoader	nodeLoader,
													String 		refEntity,
													String 		fctName ) {
		// A missing loader or an empty reference leaves nothing to check, so the location is
		// accepted.
		if ( nodeLoader == null || refEntity == null || "".equals ( refEntity ) ) { //$NON-NLS-1$
			return true;
		}
		List < IFunctionNode > allNodes = nodeLoader.getNodesList ();
		// The flag is true only while the last relevant node seen is the attached function fctName
		// for refEntity. Any other attached, automatic or overriding node clears it.
		boolean isFctFound = false;

		for ( int i = 0; i < allNodes.size (); i++ ) {
			IFunctionNode fn = allNodes.get ( i );
			if ( fn.isAttachedFunction () ) {
				isFctFound = false; // attached function is not relative
				if ( refEntity.equals ( fn.getRefEntity () ) ) {
					if (fn.getName().equals(fctName)) {
						isFctFound = true;
					} else {
						// Another function is already attached to the same reference.
						return false;
					}
				}
			} else if ( fn.isAutomaticFunction () || fn.isOverrindingFunction () ) {
				isFctFound = false; // automatic function is not relative
			} else {
				// replace (classical) or new function
				if ( isFctFound ) {
					// A classical or new node directly follows the attached function. For nodes
					// [attached X ref R, classical Y] with refEntity R and fctName X, the result
					// is false. With an automatic node between X and Y, the result is true.
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Find an attached function if exists
	 * @param referencedEntity
	 * @return IFunctionNode :
	 * @see IFunctionNode
	 */
	public static IFunctionNode findAttachedFunction ( INodeLoader nodeLoader,
													   String 		referencedEntity ) {

		if ( nodeLoader == null || referencedEntity == null || "".equals ( referencedEntity ) ) { //$NON-NLS-1$
			return null;
		}
		List < IFunctionNode > allNodes = nodeLoader.getNodesList ();
		for ( int i = 0; i < allNodes.size (); i++ ) {
			IFunctionNode fn = allNodes.get ( i );
			// The first match in list order wins, even if several nodes are attached to the same
			// entity.
			if ( fn.isAttachedFunction () && referencedEntity.equals ( fn.getRefEntity () ) ) {
				return fn;
			}
		}
		return null;
	}

	public static IFunctionNode findOverridingNode(INodeLoader	nodeLoader,
			  								  	   String[]		refEntityTagNames) {
		if (nodeLoader == null || refEntityTagNames == null || refEntityTagNames.length == 0) {
			return null;
		}
		List<IFunctionNode> nodesList = nodeLoader.getNodesList();
		for (int i = 0; i < nodesList.size(); i++) {
			IFunctionNode node = nodesList.get(i);
			// Overriding nodes named after their own reference are skipped.
			if (node.isOverrindingFunction() && !node.getName().equals(node.getRefEntity())) {
				// overriding section whose name differs from its reference
				for (String name : refEntityTagNames) {
					// Null names in the array are ignored. The first node in list order that
					// matches any name is returned.
					if (name != null && name.equals(node.getRefEntity())) {
						return node;
					}
				}
			}
		}
		return null;
	}
	
	public static String buildTagNameInServer(String referencedEntity) {
		String refEntity = referencedEntity.trim();
		// "SQLD C1" gives "FSQL-CURSR-C1". "BS" gives "FSERVER". A lone "SQLD" has no cursor part,
		// so it goes through getTagNameFromRef and comes back unchanged. Double spaces produce an
		// empty token, which changes the token count.
		String[] values = refEntity.split(" ");//$NON-NLS-1$
		if (values.length > 0) {
			if (values[0].equalsIgnoreCase(FSQLD_REF) && values.length == 2) {
				return FSQL_CURSOR_LABEL + values[1];
			} else {
				refEntity = values[0];
				return getTagNameFromRef(refEntity);
			}
		}
		return refEntity;
	}

	public static String getRefFromTagName(String tagName) {
		if (tagName == null) {
			return null;
		}
		// Comparisons ignore case, so "fsql" gives "SQ". An unknown tag name is returned
		// unchanged. This mirrors getTagNameFromRef over the same four pairs.
		if (tagName.equalsIgnoreCase(FSERVER_TAGNAME)) {
			return FSERVER_REF;
		} else if (tagName.equalsIgnoreCase(FSERVER_END_TAGNAME)) {
			return FSERVER_END_REF;
		} else if (tagName.equalsIgnoreCase(FSQL_TAGNAME)) {
			return FSQL_REF;
		} else if (tagName.equalsIgnoreCase(FSQLW)) {
			return FSQLW_REF;
		}
		return tagName;
	}

	public static String getTagNameFromRef(String ref) {
		if (ref == null) {
			return null;
		}
		if (ref.equalsIgnoreCase(FSERVER_REF)) {
			return FSERVER_TAGNAME;
		} else if (ref.equalsIgnoreCase(FSERVER_END_REF)) {
			return FSERVER_END_TAGNAME;
		} else if (ref.equalsIgnoreCase(FSQL_REF)) {
			return FSQL_TAGNAME;
		} else if (ref.equalsIgnoreCase(FSQLW_REF)) {
			return FSQLW;
		}
		return ref;
	}

	/**
	 * Find the attachment point of a function : FSQL or a logical view
	 * @param functionName
	 * @return the attachment point, or null if none is found
	 */
	public static String getAttachmentPointOf(INodeLoader nodeLoader, String functionName) {
		String function = null;
		// SQL ?
		Map<String, List<String>> sql_mapping = nodeLoader.getSql_Func_Mapping();
		// SQL is checked first, so a function listed under both FSQL and a logical view resolves
		// to FSQL. functionName must not be null.
		if (sql_mapping != null) {
			List<String> fcts = sql_mapping.get(FSQL_TAGNAME);
			if (fcts != null) {
				for (int i = 0; i < fcts.size(); i++) {
					function = fcts.get(i);
					if (functionName.equalsIgnoreCase(function)) {
						return FSQL_TAGNAME; // FSQL mapping
					}
				}
			}
		}
		// Attachment to a business logic view ?
		Map<String, List<String>> logViews_mapping = nodeLoader.getLogViews_Func_Mapping();
		String logView = ""; //$NON-NLS-1$
		if (logViews_mapping != null) {
			// The first view in the map's iteration order that lists the function is returned. The
			// comparison ignores case.
			Iterator<String> logViewsKeys = logViews_mapping.keySet().iterator();
			while (logViewsKeys.hasNext()) {
				logView = logViewsKeys.next();
				List<String> fcts = logViews_mapping.get(logView);
				for (int i = 0; i < fcts.size(); i++) {
					function = fcts.get(i);
					if (functionName.equalsIgnoreCase(function)) { // listed
						return logView;
					}
				}
			}
		} else {
			return null; // not found ?
		}
		return null;
	}
	
	protected static String getGenerationMessageForServerPage(FunctionModel newModel, 
															  FunctionModel oldModel,
															  String reference,
															  Button[] buttons) {
		boolean generationRequired = false;
		// Messages are only produced for the server generator. A message is returned only when an
		// old model exists and something changed: its reference, the selected action, or its
		// common data.
		if (CommonWizardFunctionAction.IsGenerationNeeded("com.ibm.pdp.pacbase.csserver", newModel.getFunction(), newModel.getSubFunction())) { //$NON-NLS-1$
			if (oldModel != null) {
				if (reference.equals(oldModel.getReference())) {
					// Compare Action
					String action = "";
					for (Button button : buttons) {
						if(button.getSelection()){
							// The action is the insert name of the first selected button that
							// carries a Location under the key "ACTION=". An empty action counts
							// as no change.
							Location location = (Location) button.getData("ACTION="); //$NON-NLS-1$
							if (location != null) {
								action = location.getInsertMspName();
								break;
							}
						}
					}
					if (action.length() > 0 && !action.equals(oldModel.getAction())) {
						generationRequired = true;
					}
				} else {
					generationRequired = true;
				}
				if (generationRequired || newModel.isCommonDatasUpdated(oldModel)) {
					return Messages.REQUIRED_GENERATION;
				}
			} else {
				generationRequired = true;
			}
		}
		return null;
	}

	protected static String isServerPageComplete(String tagName, String reference, INodeLoader nodeLoader, IEditTree editTree, String function, boolean isReplace, String oldFunction) {
		// When the tag is missing from the edit tree, the page can only be completed through an
		// overriding node for the reference. That node must carry the function's name; when
		// oldFunction is given, it is checked instead.
		if (editTree.nodeFromTagName(tagName) == null) {
			// inheritance
			IFunctionNode fn = findOverridingNode(nodeLoader, new String[] {reference});
			String fctToVerify = (oldFunction != null) ? oldFunction : function;
			if (fn == null || !fn.getName().equals(fctToVerify)) {
				return tagName + " " + Messages.AUTOMATIC_FUNCTION_DOES_NOT_EXIST; //$NON-NLS-1$
			}
		}
		// In replace mode, the location must also pass checkLocationForProcess.
		if (isReplace && !checkLocationForProcess(nodeLoader, reference.toString(), function)) {
			return tagName + " " + Messages.AUTOMATIC_FUNCTION_HAS_RELATIVE + " " + Messages.FORBIDDEN_TO_OVERRIDE_FUNCTIONS;
		}
		// An empty string means the page is complete. Any other value is the error text to show.
		return ""; //$NON-NLS-1$
	}

	public static String searchAttachForFunction(String functionName, IEditTree editTree) {
		String ref = null;

		// 1. search in ATTACH_CATEGORY
		TextProcessor textProcessor = (TextProcessor) editTree.getTextProcessor();
		// The syntactic marks are searched first. The first mark whose function equals
		// functionName gives the logical view.
		List<SyntacticMark> l = SyntacticInfoUtilities.GetAllMarksFrom(textProcessor, "ATTACH_CATEGORY"); //$NON-NLS-1$
		Iterator<SyntacticMark> marks = l.iterator();
		while (marks.hasNext()) {
			SyntacticMark mark = marks.next();
			String fct = mark.toTag().getProperty("ATTACH_FUNCTION"); //$NON-NLS-1$
			if (fct.equals(functionName)) {
				ref = mark.toTag().getProperty("ATTACH_LOGICAL_VIEW"); //$NON-NLS-1$
				break;
			}
		}

		// 2. search in attach attribute
		if (ref == null) {
			ITagProperties properties = editTree.nodeFromTagName("PROCEDURE").getProperties(); //$NON-NLS-1$
			String attach = properties.getProperty("attach"); //$NON-NLS-1$
			if (attach != null) {
				String[] fctsList = attach.split(","); //$NON-NLS-1$
				for (String corr : fctsList) {
					// This is a prefix match, and the last matching entry wins. With
					// "F01=V1,F0120=V2" and functionName F01, ref ends as "V2".
					if (corr.startsWith(functionName)) {
						ref = corr.substring(corr.indexOf("=") + 1).trim();
					}
				}
			}
		}
		if (ref != null) {
			// Only the first space-separated token is kept, so "V1 EXTRA" becomes "V1".
			StringTokenizer tokenizer = new StringTokenizer(ref, " "); //$NON-NLS-1$
			ArrayList<String> refs = new ArrayList<String>();
			while (tokenizer.hasMoreTokens()) {
				refs.add(tokenizer.nextToken());
			}
			// a function have only one attachment
			if (refs.size() > 0) {
				ref = refs.get(0);
			}
			return ref;
		}
		return ref;
	}

	public static String[] searchFunctionForAttach(String attachType, IEditTree editTree) {
		// The array starts with one empty slot, so when nothing matches, {""} is returned. i is
		// the index of the last filled slot.
		String[] fcts = new String[] { "" };
		int i = -1;

		// 1. Search in ATTACH_CATEGORY internal Marks
		TextProcessor textProcessor = (TextProcessor) editTree.getTextProcessor();
		List<SyntacticMark> l = SyntacticInfoUtilities.GetAllMarksFrom(textProcessor, "ATTACH_CATEGORY"); //$NON-NLS-1$
		Iterator<SyntacticMark> marks = l.iterator();
		while (marks.hasNext()) {
			SyntacticMark mark = marks.next();
			String ref = mark.toTag().getProperty("ATTACH_LOGICAL_VIEW"); //$NON-NLS-1$
			if (ref.equals(attachType)) {
				i++;
				// grow the result when several functions are attached
				if (i >= fcts.length) {
					// The array grows by one slot per extra function, keeping earlier entries.
					fcts = Arrays.copyOf(fcts, i + 1);
				}
				fcts[i] = mark.toTag().getProperty("ATTACH_FUNCTION"); //$NON-NLS-1$
			}
		}

		// 2. search in attach attribute
		ITagProperties properties = editTree.nodeFromTagName("PROCEDURE").getProperties(); //$NON-NLS-1$
		String attach = properties.getProperty("attach"); //$NON-NLS-1$
		if (attach != null) {
			String[] fctsList = attach.split(","); //$NON-NLS-1$
			for (String corr : fctsList) {
				// The text after the first "=" is the reference; the text before it is the
				// function name.
				String ref = corr.substring(corr.indexOf("=") + 1).trim(); //$NON-NLS-1$
				String name = corr.substring(0, corr.indexOf("=")); //$NON-NLS-1$
				// References are matched by prefix, and names already collected from the marks are
				// not added again.
				if (ref.startsWith(attachType)) {
					boolean found = false;
					for (String f : fcts) {
						if (name.equals(f)) {
							found = true;
							break;
						}
					}
					if (!found) {
						i++;
						if (i >= fcts.length) {
							fcts = Arrays.copyOf(fcts, i + 1);
						}
						fcts[i] = name;
					}
				}
			}	
		}
		return fcts;
	}

	/**
	 * Open a single selection dialog on the list, HELP and LE00 entries last, others in EBCDIC order
	 * @param shell
	 * @param list
	 * @param message
	 * @return the first value of the selected entry or null
	 */
	public static String openListDialog(Shell shell, ArrayList<String[]> list, String message) {
		// An empty list shows an information box instead of the dialog.
		if (list.isEmpty()) { 
				MessageDialog.openInformation(shell, message, Messages.NO_ENTITY_FOUND);
				return null;
		} else {
			PacListMonoSelectionDialog dialog = new PacListMonoSelectionDialog(shell, 
																			   list,  
																			   ArrayContentProvider.getInstance(),
																			   new RelativeLocationDatasLabelProvider(),
																			   message,  
																			   "",  //$NON-NLS-1$
																			   new RelativeLocationDatasViewerSorter())
			{
				// The help button is turned off for this dialog.
				@Override
				public boolean isHelpAvailable() {
					return false;
				}};
			dialog.open();
			Object[] elements = dialog.getResult();
			if (elements != null) {
				// Only the first selected entry is used, and its column 0 value is returned. A
				// cancelled dialog gives a null result, so the method returns null.
				String[] element = (String[]) elements[0];
				return element[0];
			}
		}
		return null;
	}

}

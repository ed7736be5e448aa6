/*
 * Holds the constants shared by reconciliation code and the conflict editor: message keys,
 * enumerations that classify a problem, numeric resolution codes, and names for XML content.
 * ReconcileQuickFixAction implements this interface so it can use the constants without qualifying
 * them. It switches on the resolution codes to choose which stored text replaces the problem area,
 * and it tags the result with a CurrentText value.
 */
package com.ibm.pdp.engine.turbo.reconcile;

/**
 * Re-Conciliation constants definition for both the re-conciliator and the
 * conflict editor
 * 
 */
public interface ReconcileConstants {

    String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/** Conflict Message constants **/
	String KEY_1000 = "KEY_1000";
	/**
	 * Each key's value is its own constant name, and ReconcileQuickFixAction uses such a code as a
	 * lookup key in ReconcileMessages, falling back to its stored message when the key is missing.
	 */
	String KEY_1001 = "KEY_1001";
	String KEY_1002 = "KEY_1002";
	String KEY_1003 = "KEY_1003";
	String KEY_1004 = "KEY_1004";
	String KEY_1005 = "KEY_1005";

	/** Removed Message constants **/
	String KEY_2000 = "KEY_2000";
	String KEY_2001 = "KEY_2001";
	String KEY_2002 = "KEY_2002";
	String KEY_2003 = "KEY_2003";
	String KEY_2004 = "KEY_2004";
	String KEY_2005 = "KEY_2005";
	String KEY_2006 = "KEY_2006";
	String KEY_2007 = "KEY_2007";
	String KEY_2008 = "KEY_2008";
	String KEY_2009 = "KEY_2009";

	/**
	 * The trailing numbers match each constant's ordinal, which follows declaration order, so
	 * reordering constants in these enums changes those numbers.
	 */
	enum Severity {
		ERROR,										// 0
		WARNING, 									// 1
		INFO;										// 2
	}

	enum ProblemType {
		CONFLICT,									// 0
		REMOVED, 									// 1
		CHOICE,										// 2
		EXTENSION;									// 3
	}

	/**
	 * Records which text a quick fix put in place; for example, KEEP_MODIFIED_NEW_GENERATED yields
	 * modified text followed by new generated text, tagged MODIFIED_GENERATED.
	 */
	enum CurrentText {
		OLD_GENERATED,								// 0
		MODIFIED,									// 1
		GENERATED,									// 2
		MODIFIED_GENERATED,							// 3
		GENERATED_MODIFIED,							// 4
		MODIFIED_ONLY;								// 5
	}
	
	/** Removed problem resolution order constants **/
	int REMOVE_ACTION = 0;
	/**
	 * Removed and conflict codes together span 0 to 9 without overlap, so one int switch in
	 * ReconcileQuickFixAction.doIt can dispatch both; a code outside this range matches no case
	 * there and leaves the problem unchanged.
	 */
	int KEEP_MODIFIED_CODE_ACTION = 1;
	int KEEP_NEW_GENERATED_CODE_ACTION = 2;
	int KEEP_OLD_GENERATED_CODE_ACTION = 3;
	int RESTORE_ORIGINAL_CODE = 4;
	/** Conflict problem resolution constants **/
	int INSERT_MODIFIED_CODE = 5;
	/**
	 * For a REMOVED problem this action writes an empty string instead of the new generated text.
	 */
	int RESTORE_NEW_GENERATED_CODE = 6;
	int KEEP_MODIFIED_NEW_GENERATED = 7;
	int KEEP_NEW_GENERATED_MODIFIED = 8;
	int INSERT_MODIFIED_ONLY_CODE = 9;

	/** Technical constants **/
	String TAG_POS = "TagPosition";
	String TAG_NAME = "TagName";
	String TAG_BEFORE = "B";
	String TAG_AFTER = "A";
	String TAG_REPLACE = "R";
	String COMMENT_START = "CommentStart";
	String LEVEL = "Level";

	/**
	 * The string value, not the constant name, is what appears as the XML name.
	 */
	String XML_CODE = "code";
	String XML_SEVERITY = "severity";
	String XML_PROBLEM_TYPE = "problemType";
	String XML_CURRENT_TEXT = "currentText";
	String XML_BEGIN_INDEX_OFFSET = "beginIndexOffset";
	String XML_END_INDEX_OFFSET = "endIndexOffset";
	String XML_IS_REFERENCE_TEXT = "isRefenceText";
	String XML_REMOVED_TAG_NAME = "removedTagName";
	String XML_START_LOCATION = "StartLocation";
	String XML_END_LOCATION = "EndLocation";
	String XML_ALTERNATE_LOCATION = "AlternateLocation";
	String XML_MODIFIED_LOCATION = "ModifiedLocation";
	String XML_PARAMETERS = "Parameters";
	String XML_PARAMETER = "Parameter";
	String XML_OLD_MODIFIED_FRAGMENT_TEXT = "OldModifiedFragmentText";
	String XML_OLD_MODIFIED_TEXT = "OldModifiedText";
	String XML_REFERENCE_TEXT = "ReferenceText";
	String XML_NEW_GENERATED_TEXT = "NewGeneratedText";
	String XML_OLD_GENERATED_FRAGMENT_TEXT = "OldGeneratedFramentText";
	String XML_OLD_GENERATED_TEXT = "OldGeneratedText";
	String XML_ENCLOSING_TAG_NAME = "enclosingTagName";
	String XML_FROM_TAG_NAME = "fromTagName";
	String XML_TO_TAG_NAME = "toTagName";
	String XML_GENERATED_TEXT = "GeneratedText";
	String XML_TEXT = "Text";
	String XML_ID = "Id";
}

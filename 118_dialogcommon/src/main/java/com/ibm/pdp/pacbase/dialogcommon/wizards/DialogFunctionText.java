package com.ibm.pdp.pacbase.dialogcommon.wizards;

import com.ibm.pdp.pacbase.FunctionText;
import com.ibm.pdp.pacbase.extension.organize.Location;

/**
 * A function text (only pacbase this time)
 *
 */
public class DialogFunctionText extends FunctionText {

	protected static final String _BEFORE = "@BEFORE"; //$NON-NLS-1$
	protected static final String _AFTER = "@AFTER"; //$NON-NLS-1$
	protected static final String _REPLACE = "@REPLACE"; //$NON-NLS-1$

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2013, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Builds an empty instance, which initialize fills
	 */
	public DialogFunctionText() {
	}

	/**
	 * With a reference and an attachment type, the attach line is built.
	 */
	@Override
	public void initialize(String functionName, String title, float level, String condition, String ref, String attachType) {
		super.initialize(functionName, title, level, condition, ref, attachType);
		if (ref != null && ref.length() > 0 && attachType != null) {
			buildAttachLine(ref, attachType);
		}
	}

	/**
	 * Builds the attach line of the function, the line that tells its location and reference, as
	 * "      *@AFTER BS": a Create writes it before the function and an Update in the function's
	 * place, and the next generation reads it back to keep that place.
	 */
	protected void buildAttachLine(String ref, String attachType) {
		_attachLine = "      *" + getAttachLabel(attachType) + " " + ref; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The location comment of the attachment type, "@AFTER" for "*P"; "@BEFORE" for an unknown one.
	 */
	protected String getAttachLabel(String attachType) {
		for (Location location : Location.values()) {
			if (location.getInsertMspName().equals(attachType)) {
				return location.getComment();
			}
		}
		return _BEFORE;
	}

	/**
	 * @return the pattern of the dialog (and client) function text
	 */
	@Override
	public String getPattern() {
		return "com.ibm.pdp.pacbase.dialog"; //$NON-NLS-1$
	}

	/**
	 * Constructor
	 * @param text the text (without header and comments)
	 * @param functionName the fullname of the function
	 */
	public DialogFunctionText(String text, String functionName) {
		super(text, functionName);
	}

	/**
	 * Constructor
	 * @param functionName the fullname of the function
	 * @param title the title
	 * @param level the level
	 * @param condition the condition
	 */
	public DialogFunctionText(String functionName, String title, float level, String condition) {
		super(functionName, title, level, condition);
	}

	/**
	 * Constructor
	 * @param functionName the fullname of the function
	 * @param title the title
	 * @param level the level
	 * @param condition the condition
	 * @param tagName the tag name
	 * @param attachType the attachment type
	 */
	public DialogFunctionText(String functionName, String title, float level, String condition, String tagName, String attachType) {
		super(functionName, title, level, condition);
		// Any attach type other than "*P" or "*R", including "*A", gives @BEFORE; a null attach
		// type throws.
		String attachLabel = _BEFORE;
		if (attachType.equals("*P")) { //$NON-NLS-1$
			attachLabel = _AFTER;
		}
		if (attachType.equals("*R")) { //$NON-NLS-1$
			attachLabel = _REPLACE;
		}
		// For example, "*P" with tag "F30A" gives "      *@AFTER F30A", with '*' at index 6, which
		// is the Cobol indicator column.
		String attachmentString = "      *" + attachLabel + " " + tagName; //$NON-NLS-1$ //$NON-NLS-2$
		_header = attachmentString + CR + _header;
	}

	/**
	 * Gets the attachment string.
	 * 
	 * @return the attachment
	 */
	public String getAttachment() {
		String[] lines = getComments().split(CR);
		for (int i = 0; i < lines.length; i++) {
			String s = lines[i].toUpperCase();
			// The search starts at index 7, just past the '*' the constructor writes at index 6.
			// The line is upper-cased, so lowercase markers also match. The first matching line is
			// returned, or null when none matches.
			if (s.indexOf(_BEFORE, 7) != -1) {
				return lines[i];
			} else if (s.indexOf(_AFTER, 7) != -1) {
				return lines[i];
			} else if (s.indexOf(_REPLACE, 7) != -1) {
				return lines[i];
			}
		}
		return null;
	}

	/**
	 * Create the title.
	 * 
	 * @param funcName the function name
	 * @param title the title
	 * @param level the level
	 * @param condition the condition
	 * @return the title
	 */
	protected String createTitle(String funcName, String title, float level, String condition) {
		// Only the title line is produced, indented six spaces; funcName, level and condition are
		// ignored. A null or empty title gives "".
		StringBuilder sb = new StringBuilder();
		//		 Forced title
		if (title != null && title.length() > 0) {
			sb.append("      "); //$NON-NLS-1$
			sb.append(title);
			sb.append(CR);
		}
		return sb.toString();
	}

}

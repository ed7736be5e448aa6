/*
 * Holds the values a function wizard edits: function and sub-function codes, level, action,
 * condition, reference, model, logical view, title and flags for the requested operation. It turns
 * a plain title into a formatted comment block and back. The setTitles and setFormattedTitles
 * setters keep the two title forms in step. Its comparison methods tell callers which fields
 * differ from an older model. The line separator is read once, in the constructor, and both the
 * formatting and the parsing of titles depend on it.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;

public class FunctionModel implements IPacFunctionConstants {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2013, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Each text field starts as an empty string, so the equals comparisons below work on a model
	 * whose setters were never called.
	 */
	String action = "";
	String condition = "";
	String formattedTitle = "";
	String function = "";
	String subFunction = "";
	String level = "";
	String title = "";
	String reference = "";
	String model = "";
	String logicalView = "";
	
	private boolean isMacro				= false;
	private boolean isMoveAction		= false;
	private boolean isMoveTreeAction 	= false;
	private boolean isCopyAction 		= false;
	private boolean isOverrideAction 	= false;
	private boolean isGenerationRequested = false;
	private boolean isBodyToDelete = false;

	
	/**
	 * Template for a function title: "Fc" is replaced by the function code and "TITLE" by the
	 * padded title; rows end in CRLF until formatTitle converts them.
	 */
	private static String titleFunctionSchema = 			"*NFc.      NOTE *************************************.\r\n" +
		      												"      *               *                                   *\r\n" + 
		      												"      *               *TITLE* \r\n" + 
		      												"      *               *                                   *\r\n" + 
		      												"      *               *************************************.";
	private static String multiLinesTitleFunctionSchema = 	"*NFc.      NOTE *************************************.\r\n" +
			  												"      *               *                                   *\r\n" + 
			  												"      *               *TITLE* \r\n" + 
                                                            "OTHERLINES \r\n" + 
			  												"      *               *                                   *\r\n" + 
			  												"      *               *************************************.";
	
	/**
	 * Single-line template used when a sub-function is set; "Fcsf" becomes function plus
	 * sub-function.
	 */
	private static String titleSubFunctionSchema = 			"*NFcsf.    NOTE *TITLE*.";
	private static int titleLength = 35;
	private String newLine = "\r\n";
	private StringBuilder titleLines = new StringBuilder();

	public FunctionModel(boolean isMacroDto) {
		// Replaces the CRLF default, so unformatTitle splits on the platform separator that
		// formatTitle writes.
		newLine = System.getProperty("line.separator");
		isMacro = isMacroDto;
	}

	public String getAction() {
		return action;
	}

	public String getCondition() {
		return condition;
	}

	public String getFunction() {
		return function;
	}

	public String getLevel() {
		return level;
	}


	public String getModel() {
		return model;
	}


	public String getReference() {
		return reference;
	}


	public String getSubFunction() {
		return subFunction;
	}


	public String getFormattedTitle() {
		return formattedTitle;
	}
	
	public String getLogicalView() {
		return logicalView;
	}

	public String getTitle() {
		return title;
	}


	public boolean isMacro() {
		return isMacro;
	}

	/**
	 * A changed title alone makes the model count as updated; otherwise it falls back to the
	 * field-by-field check.
	 */
	public boolean isUpdatedModel(FunctionModel oldModel) {
		if (oldModel == null || oldModel.getTitle().equals(getTitle())) {
			return isHighUpdatesForModel(oldModel);
		} else {
			return true;
		}
	}

	/**
	 * A null old model counts as a change. Otherwise the result is true as soon as the function,
	 * sub-function, level, action, condition or reference differs.
	 */
	public boolean isHighUpdatesForModel(FunctionModel oldModel) {
		if (oldModel == null) {
			return true;
		} else {
			boolean b = isCommonDatasUpdated(oldModel);
			if (b) return true;

			if (!oldModel.getAction().equals(getAction())) {
				return true;
			} else {
				if (!oldModel.getCondition().equals(getCondition()))
					return true;
				if (!oldModel.getReference().equals(getReference()))
					return true;
				return false;
			}
		}
	}
	
	/**
	 * A null old model gives false. An equal action returns true at once, without checking the
	 * other fields. A different action gives true only when all the other compared fields match.
	 */
	public boolean isOnlyLocationHasChanged (FunctionModel oldModel) {
		if (oldModel == null) return false;
		if (!oldModel.getAction().equals(getAction())) {
			boolean b = isCommonDatasUpdated(oldModel);
			if (b) return false;

			if (!oldModel.getCondition().equals(getCondition()))
				return false;

			if (!oldModel.getReference().equals(getReference()))
				return false;
		}
		return true;
	}

	/**
	 * Returns false for a null old model, so it reports no change.
	 */
	public boolean isCommonDatasUpdated(FunctionModel oldModel) {
		if (oldModel == null) return false;
		if (!oldModel.getFunction().equals(getFunction())) {
			return true;
		}
		if (!oldModel.getSubFunction().equals(getSubFunction()))
			return true;
		if (!oldModel.getLevel().equals(getLevel()))
			return true;
		return false;
	}

	public boolean isCopyAction() {
		return isCopyAction;
	}

	public boolean isMoveAction() {
		return isMoveAction;
	}

	public boolean isOverrideAction() {
		return isOverrideAction;
	}

	public boolean isGenerationRequested() {
		return isGenerationRequested;
	}

	public boolean isBodyToDelete() {
		return isBodyToDelete;
	}

	public void setAction(String newAction) {
		action = newAction;
	}

	public void setCondition(String newCondition) {
		condition = newCondition;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public void setCopyAction(boolean isCopyAction) {
		this.isCopyAction = isCopyAction;
	}

	public void setLogicalView(String logicalView) {
		this.logicalView = logicalView;
	}

	public void setMoveAction(boolean isMoveAction) {
		this.isMoveAction = isMoveAction;
	}

	public void setOverrideAction(boolean isOverrideAction) {
		this.isOverrideAction = isOverrideAction;
	}
	
	public void setMoveTreeAction(boolean isMoveTreeAction) {
		this.isMoveTreeAction = isMoveTreeAction;
	}

	public void setGenerationRequested(boolean isGenerationRequested) {
		this.isGenerationRequested = isGenerationRequested;
	}

	public void setDeleteBodyRequested(boolean isBodyToDelete) {
		this.isBodyToDelete = isBodyToDelete;
	}

	public void setLevel(String newLevel) {
		level = newLevel;
	}


	public void setModel(String model) {
		this.model = model;
	}

	public void setReference(String newReference) {
		reference = newReference;
	}


	public void setSubFunction(String subFunction) {
		this.subFunction = subFunction;
	}

	/**
	 * Sets both title forms, taking the plain one from the formatted text.
	 */
	public void setFormattedTitles(String formattedTitle) {
		this.formattedTitle = formattedTitle;
		title = unformatTitle(formattedTitle);
	}

	public void setFormattedTitle(String formattedTitle) {
		this.formattedTitle = formattedTitle;
	}
	
	/**
	 * Calls formatTitle, which reads the function and sub-function, so set those first.
	 */
	public void setTitles(String newTitle) {
		title = newTitle;
		formattedTitle = formatTitle(newTitle);
	}

	public void setTitle(String newTitle) {
		title = newTitle;
	}
	
	/**
	 * The argument only decides whether the result is empty. The text that gets padded is the
	 * title field, so with setTitles it is the same value. Padding brings it to 35 characters: a
	 * 10-character title gets 25 spaces, and a title longer than 35 gets none.
	 */
	public String formatTitle(String title) {
		String formattedTitle = "";
		if (title.length() > 0) {
			StringBuilder text = new StringBuilder(getTitle());
			int max = titleLength - text.length();
			for (int i = 0; i < max; i++) {
				text.append(" ");
			}

			if (getSubFunction().length() > 0) {
				// Sub Function
				formattedTitle = titleSubFunctionSchema.replace("Fcsf", getFunction() + getSubFunction()).replace("TITLE", text);
			} else if (titleLines.toString().trim().length() == 0) {
				// One Title
				formattedTitle = titleFunctionSchema.replace("Fc", getFunction()).replace("TITLE", text);
			} else {
				// Multi Titles
				formattedTitle = multiLinesTitleFunctionSchema.replace("Fc", getFunction()).replace("TITLE", text);
				// The extra lines come from titleLines, which unformatTitle resets to empty.
				formattedTitle = formattedTitle.replaceAll("OTHERLINES", titleLines.toString());
			}
			if (!newLine.equals("\r\n")) {
				// Use the platform line separator
				formattedTitle = formattedTitle.replaceAll("\r\n", newLine);
			}
			return formattedTitle;
		} else {
			return formattedTitle;
		}
	}

	/**
	 * Returns "" for blank input. Otherwise it splits on the platform separator and picks the
	 * title row: row 2 of 5, row 1 of 2, else row 0. It cuts at the last '*' and drops the leading
	 * columns. The chosen row must reach column 23, and it must contain a '*'.
	 */
	public String unformatTitle(String formattedTitle) {
		String title =  "";
		titleLines = new StringBuilder();
		if (formattedTitle.trim().length() > 0) {
			String[] lines = formattedTitle.split(newLine);
			int j = 0;
			if (lines.length == 5) {
				// One Title
				j = 2;
			}
			if (lines.length == 2) {
				// Sub-Function Title
				j = 1;
			}
			// In the one-title template the title starts at column 23, after six spaces, '*',
			// fifteen spaces and '*'.
			title = lines[j].substring(0, lines[j].lastIndexOf("*"));
			// For an override whose columns 17 to 22 are not "NOTE *", the text is kept from
			// column 19 instead.
			if (isOverrideAction && !("NOTE *".equals(title.substring(17, 23)))) {
				title = title.substring(19).trim();
			} else {
				title = title.substring(23).trim();
			}
		}
		return title;
	}
}

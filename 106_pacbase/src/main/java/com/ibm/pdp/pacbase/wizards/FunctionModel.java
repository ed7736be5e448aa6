package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;

/**
 * Class for dealing with the data of a Pac function.
 * 
 */

public class FunctionModel implements IPacFunctionConstants {

	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2013, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	String action = ""; //$NON-NLS-1$
	String condition = ""; //$NON-NLS-1$
	String formattedTitle = ""; //$NON-NLS-1$
	String function = ""; //$NON-NLS-1$
	String subFunction = ""; //$NON-NLS-1$
	String level = ""; //$NON-NLS-1$
	String title = ""; //$NON-NLS-1$
	String reference = ""; //$NON-NLS-1$
	String model = ""; //$NON-NLS-1$
	String logicalView = ""; //$NON-NLS-1$
	private boolean isMacro = false;
	private boolean isMoveAction = false;
	private boolean isCopyPasteTreeAction = false;
	private boolean isMoveTreeAction =false;
	private boolean isCopyAction = false;
	private boolean isOverrideAction = false; 
	private boolean isGenerationRequested = false;
	private boolean isBodyToDelete = false;

	/**
	 * "Fc" becomes the function code and "TITLE" the padded title; the five lines are why
	 * unformatTitle reads the title from the third line (index 2).
	 */
	private static String titleFunctionSchema = "*NFc.      NOTE *************************************.\r\n" + "      *               *                                   *\r\n"
			+ "      *               *TITLE* \r\n" + "      *               *                                   *\r\n"
			+ "      *               *************************************."; //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Same block with "OTHERLINES" replaced by the content of titleLines, used only when that
	 * content is not blank.
	 */
	private static String multiLinesTitleFunctionSchema ="*NFc.      NOTE *************************************.\r\n"+"      *               *                                   *\r\n"
			+"      *               *TITLE* \r\n"+"OTHERLINES "+"\r\n"+"      *               *                                   *\r\n"
			+"      *               *************************************."; //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * One-line form for a sub-function; "Fcsf" becomes function plus sub-function, e.g. "10" and
	 * "AB" give "*N10AB.".
	 */
	private static String titleSubFunctionSchema = "*NFcsf.    NOTE *TITLE*.";
	/**
	 * Titles are padded with spaces up to this width, e.g. a 10-character title gets 25 spaces;
	 * longer titles are kept whole, since the loop then does not run.
	 */
	private static int titleLength = 35;
	private String newLine = "\r\n";  
	private StringBuilder titleLines = new StringBuilder ();

	public FunctionModel(boolean isMacro) {
		super();
		// The schemas are written with "\r\n", so formatTitle converts them to this separator, and
		// unformatTitle splits on it.
		this.newLine = System.getProperty("line.separator");
		this.isMacro = isMacro;
	}

	/**
	 * @return the access type
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @return the condition
	 */
	public String getCondition() {
		return condition;
	}

	/**
	 * @return the function
	 */
	public String getFunction() {
		return function;
	}

	/**
	 * @return the level
	 */
	public String getLevel() {
		return level;
	}

	/**
	 * @return the model
	 */
	public String getModel() {
		return model;
	}

	/**
	 * @return the reference
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * @return the subFunction
	 */
	public String getSubFunction() {
		return subFunction;
	}

	/**
	 * @return the formatted title
	 */
	public String getFormattedTitle() {
		return formattedTitle;
	}

	public String getLogicalView() {
		return logicalView;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	public boolean isMacro() {
		return isMacro;
	}
	
	/**
	 * @return true if the model has been changed (but some may be currentlynot updated)
	 */
	public boolean isUpdatedModel(FunctionModel oldModel) {
		// A title change counts only when there is an old model; a null old model falls through
		// and counts as changed.
		if (oldModel!=null && !oldModel.getTitle().equals(getTitle())){
			return true;
		}
		return isHighUpdatesForModel(oldModel);
	}

	/**
	 * @return true if the model could be highly updated  (but some may be currentlynot updated)
	 */
	public boolean isHighUpdatesForModel(FunctionModel oldModel) {
		if (oldModel == null)
			return true;

		boolean b = isCommonDatasUpdated(oldModel);
		if (b)
			return true;

		if (!oldModel.getAction().equals(getAction()))
			return true;

		if (!oldModel.getCondition().equals(getCondition()))
			return true;

		if (!oldModel.getReference().equals(getReference()))
			return true;

		return false; // model has not been change
	}
	/**
	 * @return true if the action is unchanged, or if it is the only data that
	 *         differs from the old model
	 */
	public boolean isOnlyLocationHasChanged(FunctionModel oldModel){
		if (oldModel == null)
			return false;
		
		if (!oldModel.getAction().equals(getAction())){
			boolean b = isCommonDatasUpdated(oldModel);
			if (b)
				return false;

			if (!oldModel.getCondition().equals(getCondition()))
				return false;

			if (!oldModel.getReference().equals(getReference()))
				return false;
		}
		return true;
	}
	
	/**
	 * Unlike isHighUpdatesForModel, a null old model here means nothing changed. The old model's
	 * fields are the equals receivers, so they must not be null.
	 */
	public boolean isCommonDatasUpdated(FunctionModel oldModel){
		if (oldModel == null)
			return false;
		
		if (!oldModel.getFunction().equals(getFunction()))
			return true;

		if (!oldModel.getSubFunction().equals(getSubFunction()))
			return true;

		if (!oldModel.getLevel().equals(getLevel()))
			return true;
		
		return false;
	}
	
	public boolean isCopyAction(){
		return isCopyAction;
	}

	public boolean isMoveAction(){
		return isMoveAction;
	}

	public boolean isCopyPasteTreeAction(){
		return isCopyPasteTreeAction;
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
	/**
	 * @param newAction
	 *            the access type to set
	 */
	public void setAction(String newAction) {
		action = newAction;
	}

	/**
	 * @param newCondition
	 *            the condition to set
	 */
	public void setCondition(String newCondition) {
		condition = newCondition;
	}

	/**
	 * @param function
	 *            the function to set
	 */
	public void setFunction(String function) {
		this.function = function;
	}
	public void setCopyAction(boolean isCopyAction){
		this.isCopyAction = isCopyAction;
	}

	public void setLogicalView(String logicalView){
		this.logicalView = logicalView;
	}
	
	public void setMoveAction(boolean isMoveAction) {
		this.isMoveAction = isMoveAction;	
	}

	public void setCopyPasteTreeAction(boolean isCopyPasteTreeAction) {
		this.isCopyPasteTreeAction = isCopyPasteTreeAction;	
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
 
	/**
	 * @param newLevel
	 *            the level to set
	 */
	public void setLevel(String newLevel) {
		level = newLevel;
	}

	/**
	 * @param model
	 *            the model to set
	 */
	public void setModel(String model) {
		this.model = model;
	}
	
	/**
	 * @param newReference
	 *            the reference to set
	 */
	public void setReference(String newReference) {
		reference = newReference;
	}

	/**
	 * @param subFunction
	 *            the subFunction to set
	 */
	public void setSubFunction(String subFunction) {
		this.subFunction = subFunction;
	}

	/**
	 * @param formattedTitle
	 *            the title to set in multi-lines format
	 */
	public void setFormattedTitles(String formattedTitle) {
		// Also rebuilds the plain title and resets titleLines through unformatTitle;
		// setFormattedTitle only stores the text.
		this.formattedTitle = formattedTitle;
		this.title = unformatTitle(formattedTitle);
	}

	/**
	 * @param formattedTitle
	 *            the title to set in multi-lines format
	 */
	public void setFormattedTitle(String formattedTitle) {
		this.formattedTitle = formattedTitle;
	}

	/**
	 * @param newTitle
	 *            the title to set
	 */
	public void setTitles(String newTitle) {
		this.title = newTitle;
		// Must stay after the title assignment, because formatTitle pads the stored title and not
		// its parameter.
		this.formattedTitle = formatTitle(newTitle);
	}

	/**
	 * @param newTitle
	 *            the title to set
	 */
	public void setTitle(String newTitle) {
		this.title = newTitle;
	}



	/**
	 * @return the single-line title formatted in multi-lines format if necessary
	 */
	public String formatTitle(String title) {
		String formattedTitle = ""; //$NON-NLS-1$
		// An empty parameter gives an empty result; otherwise only the stored title is used for
		// the text.
		if (title.length() > 0) {
			StringBuilder text = new StringBuilder(getTitle());
			int max = titleLength - text.length();
			for (int i = 0; i < max; i++) {
				text.append(" "); //$NON-NLS-1$
			}
			if(getSubFunction().length() > 0) {
				formattedTitle = titleSubFunctionSchema.replace("Fcsf", //$NON-NLS-1$
						getFunction() + getSubFunction()).replace("TITLE", text); //$NON-NLS-1$
			}else {
				if (titleLines.toString().trim().length() == 0) {
					formattedTitle = titleFunctionSchema.replace("Fc", getFunction()).replace("TITLE", text); //$NON-NLS-1$
				}
				else {
					formattedTitle = multiLinesTitleFunctionSchema.replace("Fc", getFunction()).replace("TITLE", text);
					// replaceAll treats the replacement as a regex replacement, so '$' or '\'
					// inside titleLines are read as group references.
					formattedTitle = formattedTitle.replaceAll("OTHERLINES", titleLines.toString());
				}
			}
			// Converting the separators keeps formatting and unformatting symmetric on every
			// platform.
			if(!newLine.equals("\r\n")){
				//case of non-windows system
				formattedTitle = formattedTitle.replaceAll("\r\n", newLine);
			}
		}
		return formattedTitle;
	}

	/**
	 * @return the single-line title extracted from the formatted title
	 */
	public String unformatTitle(String formattedTitle){
		String title = ""; //$NON-NLS-1$
		// Reset on every call, even for blank input, so a later formatTitle falls back to the
		// single-block schema.
		titleLines = new StringBuilder ();
		if (formattedTitle.trim().length() > 0) {
			String [] lines = formattedTitle.split(newLine);
			int j = 0;
			// A five-line block has the title on line 2, a two-line one on line 1, and any other
			// count uses line 0.
			if(lines.length == 5) {
				j = 2;
			}
			if (lines.length == 2) {
				j = 1;
			}
			// Cut at the last '*'; a line without '*' gives -1 and substring throws.
			title =lines[j].substring(0, lines[j].lastIndexOf("*"));
			// With an override action, when characters 17 to 22 are not "NOTE *", only the first
			// 19 characters are dropped; otherwise 23, e.g. "      *               *PAYROLL   "
			// trims to "PAYROLL".
			if(isOverrideAction && !"NOTE *".equals(title.substring(17, 23))) {
				title = title.substring(19).trim();
			}else {
				title = title.substring(23).trim();
			}
		}
		return title;
	}

}

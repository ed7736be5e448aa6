package com.ibm.pdp.pacbase.product.tools.modifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class for all implementations. For COBOL file and token management. Line are line by line treatment (not
 * double line). See derived classes.
 */
public abstract class FileModifier {

	/**
	 * Each kind of file has one lazily created instance that all callers share. Its per-file state
	 * (allLines and modified) is overwritten by every call to modify.
	 */
	private static FileModifierCobol   COBOL_MODIFIER;
	private static FileModifierAnnotated ANNOTATED_MODIFIER;
	private static FileModifierMima    MIMA_MODIFIER;
	private static FileModifierMacro   MACRO_MODIFIER;

	/**
	 * Return the instance used for COBOL file modification.
	 * 
	 * @return a Instance.
	 */
	public static FileModifier GetCOBOLModifier() {
		if (COBOL_MODIFIER == null) {
			COBOL_MODIFIER = new FileModifierCobol();
		}
		return COBOL_MODIFIER;
	}

	/**
	 * The single annotated instance is reused, so each call resets the type given to every line it
	 * creates afterwards.
	 */
	public static FileModifier GetAnnotatedModifier(char type) {
		if (ANNOTATED_MODIFIER == null) {
			ANNOTATED_MODIFIER = new FileModifierAnnotated();
		}
		ANNOTATED_MODIFIER.setType(type);
		return ANNOTATED_MODIFIER;
	}

	/**
	 * Return the instance used for MIMA file modification.
	 * 
	 * @return a Instance.
	 */
	public static FileModifier GetMIMAModifier() {
		if (MIMA_MODIFIER == null) {
			MIMA_MODIFIER = new FileModifierMima();
		}
		return MIMA_MODIFIER;
	}

	/**
	 * Return the instance used for MACRO file modification.
	 * 
	 * @return a Instance.
	 */
	public static FileModifier GetMacroModifier() {
		if (MACRO_MODIFIER == null) {
			MACRO_MODIFIER = new FileModifierMacro();
		}
		return MACRO_MODIFIER;
	}

	protected char miaType = ' ';

	/** flag for no modification management */
	private boolean modified = false;

	/** Initial content */
	private List<FileLineModifier> allLines = null;

	/**
	 * Return the "line" with date / time and cobol content.
	 * 
	 * @param line
	 * @return a FileLineModifier.
	 */
	public abstract FileLineModifier instanciateLine(String line);

	/**
	 * Get line to a modify: line are separated to 3 parts. See FileLineModifier derived classes.<br/>
	 * 
	 * @param lines The list of line content already existing, needed for modification only.
	 * @param fileReplace Current Instance of FileModifierRegEx.
	 * @return the result of all modifications on the lines.
	 */
	public List<String> modify(List<String> lines, FileModifierRegEx fileReplace) {

		// Lines are rebuilt from scratch on each call, which replaces the content of the previous
		// file.
		allLines = new ArrayList<>(lines.size());

		for (String line : lines) {
			allLines.add(instanciateLine(line));
		}

		// The replacer edits allLines in place and raises the modified flag when something
		// changed.
		fileReplace.modify(this);
		// If nothing changed, the caller's own list is returned as is. Otherwise every line is
		// reassembled from its parts.
		if (isModified()) {
			List<String> res = new ArrayList<>();
			for (FileLineModifier fileLineModifier : allLines) {
				res.add(fileLineModifier.getCompleteLine());
			}
			return res;
		}
		return lines;
	}

	/**
	 * Return the information about modification of subclass. It's update when instance of
	 * {@link FileModifierRegEx} has changed a value.
	 * 
	 * @return a Value of modified.
	 */
	public boolean isModified() {
		return modified;
	}

	/**
	 * Set by the current instance of {@link FileModifierRegEx}.
	 * 
	 * @param b
	 */
	public void setModified(boolean b) {
		modified = b;
	}

	/**
	 * Return the list of existing content for COBOL lines.
	 * 
	 * used by the current instance of {@link FileModifierRegEx}.
	 * 
	 * @return a Value of all lines.
	 */
	public List<FileLineModifier> getAllLines() {
		return allLines;
	}


	/**
	 * Build a new line with the given content, based on the line at the given index.
	 * @param newContentToAdd the content of the new line
	 * @param indexInList
	 * @return the new line
	 */
	public abstract FileLineModifier addNewLineAfter(String newContentToAdd, int indexInList);
}

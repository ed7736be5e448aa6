/*
 * Holds one difference found in a Cobol: the mia and rpp code fragments, their start and end
 * positions, and flags for procedure, new and deleted. The full constructor strips trailing blanks
 * from every line of both fragments. When cropEndOfLine is set, it also stores copies whose right
 * margin beyond column 72 is removed by modifyRightColumn. The getCropped accessors return those
 * copies when the flag is set and the trimmed text otherwise. cloneDifference rebuilds a
 * difference against another Cobol.
 */
package com.ibm.pdp.cobolcompare.tools.model;

import java.util.StringTokenizer;

public class Difference {
	public static final String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Ltd. 2012, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

	private String miaCobolCode = null;
	private String rppCobolCode = null;
	private String miaCroppedCobolCode = null;
	private String rppCroppedCobolCode = null;
	private int startMia;
	private int endMia;
	private int startRpp;
	private int endRpp;

	private Cobol cobol;
	private boolean isNew = false;
	private boolean isDelete = false;
	/**
	 * Stays -1 until setId is called.
	 */
	private int id = -1;
	private boolean isProcedure = false;
	private boolean cropEndOfLine = false;

	/**
	 * Copies the code, the cropped code, the positions and the procedure and crop flags. isNew,
	 * isDelete and id are not copied and fall back to their defaults. The clone is not added to
	 * the target Cobol's difference list; the caller must add it.
	 */
	public static Difference cloneDifference(Difference difference, Cobol cobol) {
		Difference result = new Difference(cobol);
		result.miaCobolCode = difference.miaCobolCode;
		result.rppCobolCode = difference.rppCobolCode;
		result.miaCroppedCobolCode = difference.miaCroppedCobolCode;
		result.rppCroppedCobolCode = difference.rppCroppedCobolCode;
		result.startMia = difference.startMia;
		result.endMia = difference.endMia;
		result.startRpp = difference.startRpp;
		result.endRpp = difference.endRpp;
		result.isProcedure = difference.isProcedure;
		result.cropEndOfLine = difference.cropEndOfLine;
		return result;
	}

	public Difference(Cobol cobol, String miaCobolCode, String rppCobolCode, boolean isProcedure, boolean cropEndOfLine) {
		this(cobol);
		this.miaCobolCode = trimDiffRight(miaCobolCode);
		this.rppCobolCode = trimDiffRight(rppCobolCode);
		this.cropEndOfLine = cropEndOfLine;
		// Cropping works on the already trimmed text. When the flag is off or a side is null, the
		// cropped field for that side stays null.
		if (cropEndOfLine() && miaCobolCode != null) {
			miaCroppedCobolCode = modifyRightColumn(this.miaCobolCode);
		}
		if (cropEndOfLine() && rppCobolCode != null) {
			rppCroppedCobolCode = modifyRightColumn(this.rppCobolCode);
		}
		this.isProcedure = isProcedure;
	}
	
	public static String trimDiffRight(String sourceCode) {
		// The text is rebuilt only when a blank directly precedes a newline somewhere after
		// position 0; otherwise it is returned unchanged. For example "A  \nB" becomes "A\nB".
		if (sourceCode == null || sourceCode.indexOf(" \n")<= 0) {
			return sourceCode;
		} else {
			// StringTokenizer skips empty tokens, so blank lines and a trailing newline are
			// dropped from the result.
			StringTokenizer tokenizer = new StringTokenizer(sourceCode, "\n");
			StringBuilder builder = new StringBuilder(sourceCode.length());
			while (tokenizer.hasMoreTokens()) {
				String line = tokenizer.nextToken();
				// The regex removes all trailing whitespace on the line, tabs included.
				builder.append(line.replaceAll("\\s+$", ""));
				if (tokenizer.hasMoreTokens()) {
					builder.append("\n");
				}
			}
			return builder.toString();
		}		
	}

	public Difference(Cobol cobol) {
		this.cobol = cobol;
	}

	public String getCroppedMiaCobolCode() {
		// With cropping on, this returns the cropped copy, which is null when no mia code was
		// given.
		if (cropEndOfLine()) {
			return miaCroppedCobolCode;
		}
		return miaCobolCode;
	}

	private boolean cropEndOfLine() {
		return cropEndOfLine;
	}

	public String getCroppedRppCobolCode() {
		if (cropEndOfLine()) {
			return rppCroppedCobolCode;
		}
		return rppCobolCode;
	}

	public String getMiaCobolCode() {
		return miaCobolCode;
	}

	public String getRppCobolCode() {
		return rppCobolCode;
	}

	public void setMiaCobolCode(String miaCobolCode) {
		this.miaCobolCode = miaCobolCode;
	}

	public void setRppCobolCode(String rppCobolCode) {
		this.rppCobolCode = rppCobolCode;

	}

	public int getStartMia() {
		return startMia;
	}

	public void setStartMia(int startMia) {
		this.startMia = startMia;
	}

	public int getEndMia() {
		return endMia;
	}

	public void setEndMia(int endMia) {
		this.endMia = endMia;
	}

	public int getStartRpp() {
		return startRpp;
	}

	public void setStartRpp(int startRpp) {
		this.startRpp = startRpp;
	}

	public int getEndRpp() {
		return endRpp;
	}

	public void setEndRpp(int endRpp) {
		this.endRpp = endRpp;
	}

	public Cobol getCobol() {
		return cobol;
	}

	public boolean isNew() {
		return this.isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public boolean isDelete() {
		return this.isDelete;
	}

	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String toString() {
		return new StringBuilder()
				.append("Difference (") //$NON-NLS-1$
				.append("Procedure: ") //$NON-NLS-1$
				.append(isProcedure)
				.append(", ") //$NON-NLS-1$
				.append("New: ") //$NON-NLS-1$
				.append(isNew)
				.append(", ") //$NON-NLS-1$
				.append("Deleted: ") //$NON-NLS-1$
				.append(isDelete)
				.append(")") //$NON-NLS-1$
				.toString();
	}

	/**
	 * Crops the text beyond column 72 of each line, unless it is a "DOT" or "lvNN" marker,
	 * starts with a blank or is longer than 6 characters.
	 */
	private static String modifyRightColumn(String code) {
		StringTokenizer tokenizer = new StringTokenizer(code, "\n");
		StringBuilder builder = new StringBuilder(code.length());

		while (tokenizer.hasMoreTokens()) {
			String line = tokenizer.nextToken();
			// Lines of 72 characters or fewer have no right margin and pass through unchanged.
			if (line.length() <= 72) {
				builder.append(line);
			} else {
				String rightMargin = line.substring(72);
				if (rightMargin.equals("DOT") 
						|| rightMargin.length() == 4 && rightMargin.startsWith("lv") 
								&& Character.isDigit(rightMargin.charAt(2))&& Character.isDigit(rightMargin.charAt(3))) {
					builder.append(line);
				} else {
					// Example: a 76-character line whose columns 73 to 76 hold "AB12" is cut to 72
					// characters and its trailing blanks are removed. A 79-character line keeps
					// its seven-character margin whole.
					if (line.charAt(72) == ' ' || (rightMargin.length() > 6)) {
						builder.append(line);
					} else {
						line = line.substring(0, 72);
						line = trimRight(line);
						builder.append(line);
					}
				}
			}
			if (tokenizer.hasMoreTokens()) {
				builder.append("\n");
			}
		}
		return builder.toString();
	}
	
	/**
	 * Removes trailing characters whose code is at or below a space, so control characters are
	 * removed too. An all-blank string becomes empty.
	 */
	public static String trimRight(String name) {
		int end = name.length() - 1;
		char[] value = name.toCharArray();
		while ((end >= 0) && (value[end] <= ' ')) {
			end--;
		}
		return new String(value, 0, end + 1);
	}

	public boolean isProcedure() {
		return isProcedure;
	}

}

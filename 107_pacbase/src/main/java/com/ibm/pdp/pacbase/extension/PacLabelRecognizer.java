/*
 * Finds labels in fixed-column lines: an F in column 7 with no star in column 6 starts a function
 * label, and a star with N in column 7 starts a note comment. Both helpers cut the text at the
 * first blank, drop a trailing dot and build a PacLabel at position 7. Function names then lose an
 * -FN end marker and pass only if they have 3 or 5 characters or end in -10 or -BODY.
 * findPacbaseLabelInTag picks a helper by the tag's first letter, and main prints the labels found
 * in a file.
 */
package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.framework.PdpTool;

import java.util.List;

public class PacLabelRecognizer {

	private static String[] samples = { 
					"\t    F01.      EXIT.                                                  JOINCOID",
					"\t    F01CO.    OPEN OUTPUT                   CO-FICHIER.              JOINCOID"
					};
	
	private static PacLabel getPacbaseFunction(String line) {
		// first find the first blank or \r...
		int blank = line.indexOf(' ');
		int carriageReturn = line.indexOf("\r");
		if (blank == -1) {
			blank = carriageReturn;
		}
		String pacLabel = "";
		if (blank != -1) {
			pacLabel = line.substring(0, blank);
		} else {
			pacLabel = line;
		}
		// end with dot ?
		if (pacLabel.endsWith(".")) {
			pacLabel = pacLabel.substring(0, pacLabel.length() - 1);
		}

		// end with -FN ?

		boolean beginningLabel = true;
		// An -FN suffix in any case marks an end label and is removed, so F01CO-FN gives the end
		// label F01CO.
		if (pacLabel.toUpperCase().endsWith("-FN")) {
			beginningLabel = false;
			pacLabel = pacLabel.substring(0, pacLabel.length() - 3);
		}

		if (pacLabel.endsWith("-A") || pacLabel.endsWith("-B") || pacLabel.endsWith("-1")){
			return null;
		}
		
		// After the suffix is removed, a name passes if it has 3 or 5 characters or ends in -10 or
		// -BODY. F40AB100 has 8 characters and is rejected.
		if (pacLabel.endsWith("-10") || pacLabel.endsWith("-BODY") || pacLabel.length() == 3 || pacLabel.length() == 5) { //ends with -10 or -BODY
			PacLabel retour = new PacLabel();
			retour.setPacLabel(pacLabel.toString());
			retour.setPosInLine(7);
			retour.setBeginningLabel(beginningLabel);
			retour.setFunction(true);
			retour.setComment(false);
			return retour;
		} else {
			return null;
		}

	}

	private static PacLabel getPacbaseComment(String line) {
		// first find the first blank or \r...
		int blank = line.indexOf(' ');
		int carriageReturn = line.indexOf("\r");
		if (blank == -1) {
			blank = carriageReturn;
		}
		String pacLabel = "";
		if (blank != -1) {
			pacLabel = line.substring(0, blank);
		} else {
			pacLabel = line;
		}
		// end with dot ?
		if (pacLabel.endsWith(".")) {
			pacLabel = pacLabel.substring(0, pacLabel.length() - 1);
		}

		// Comment labels are not validated: whatever text is cut is returned as a beginning
		// comment label.
		PacLabel retour = new PacLabel();
		retour.setPacLabel(pacLabel.toString());
		retour.setPosInLine(7);
		retour.setBeginningLabel(true);
		retour.setFunction(false);
		retour.setComment(true);
		return retour;

	}

	public static PacLabel findPacbaseLabelInLine(String line) {
		PacLabel retour = null;

		if (line == null) {
			return null;
		}

		// Is it interesting ?
		int totalLength = line.length();

		if (totalLength < 10) {
			return null;
		}

		// Both columns are uppercased, so lowercase f and n are accepted too.
		char column6 = Character.toUpperCase(line.charAt(6));
		char column7 = Character.toUpperCase(line.charAt(7));
				
		if (column6 != '*' && column7 == 'F') {
			// substring(7) makes the label start at the column that posInLine reports.
			return getPacbaseFunction(line.substring(7));
		}

		if (column6 == '*' && column7 == 'N') {
			return getPacbaseComment(line.substring(7));
		}

		return null;

	}

	public static PacLabel findPacbaseLabelInTag(String tag) {

		if (tag == null) {
			return null;
		}

		int length = tag.length();

		if (length < 3) {
			return null;
		}

		// Tags go to a helper by their first letter, F for functions and N for comments, without
		// any column checks.
		char firstChar = Character.toUpperCase(tag.charAt(0));
		if (firstChar == 'F') {
			return getPacbaseFunction(tag);
		} else if (firstChar == 'N') {
			return getPacbaseComment(tag);
		} else {
			return null;
		}
	}

	// for tests ----
	public static void main(String[] args) {

		int globalCount = 0;

		List<String> lines = PdpTool.readFileContents (
				"C:\\Workspaces\\RDZ75_Runtime\\D350Loc.GEN\\DOC\\GEN\\DI00RE.cbl",
				1, -1);
		
		samples = new String[lines.size()];
		lines.toArray(samples);
		
		for (int i = 0; i < samples.length; i++) {
			PacLabel pacLabel = findPacbaseLabelInLine(samples[i]);
			if (pacLabel != null) {
				globalCount++;
				if (pacLabel.isBeginningLabel()) {
					System.out.println(pacLabel.getPacLabel());
				} else {
					System.out.println(pacLabel.getPacLabel() + "-FN");
				}
			}
		}
		System.out.println("Number of labels found : " + globalCount); 
	}

}

/*
 * Finds function labels in fixed-column source lines, or in bare tags, and returns each as a
 * PacLabel, or null when none matches. findPacbaseLabelInLine finds an F in columns 7 to 10 and
 * takes the text up to the following dot. getPacbaseFunction checks that token's shape and builds
 * the label through createPacLabel. findPacbaseLabelInTag sends a tag straight to the shape check.
 * main replaces samples with the lines of a file and prints every label found, with a count.
 */
package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.framework.PdpTool;

import java.util.List;

public class BasicPacLabelRecognizer {

	private static String[] samples = { 
			"      *N01.      NOTE *************************************.            JOINCOID"
			 ,"\t   *               *                                   *             JOINCOID"
			 ,"\t   *               *INITIALISATIONS                    *             JOINCOID"
			 ,"\t   *               *                                   *             JOINCOID"
			 ,"\t   *               *************************************.            JOINCOID"
			 ,"       F01.      EXIT.                                                  JOINCOID"
			 ,"\t   *N01CO.    NOTE *INITIALISATION FICHIER  CO-FICHIER *.            JOINCOID"
			 ,"\t    F01CO.    OPEN OUTPUT                   CO-FICHIER.              JOINCOID"
			 ,"\t    F01CO-FN. EXIT.                                                  JOINCOID"
			 ,"       F2210.    EXIT."
			 ,"       F2210-FN. EXIT"
			 ,"       F23.      EXIT."
			 ,"                 IF A = 1 GO TO NEXT SENTENCE ELSE GO TO F23-FN."
			 ,"                 DISPLAY \"F23.\"."
			 ,"       F23-FN.   EXIT."
			 ,"       F40.      EXIT."
			 ,"       F40AB.    IF A = 1 GO TO NEXT SENTENCE"
			 ,"                               ELSE GO TO F40AB-FN."
			 ,"       F40AB100. DISPLAY \"message\"."
			 ,"      *F40BB.    IF A = 1 NEXT SENTENCE ELSE GO TO F40BB-FN."
			 ,"       F40BBé.    IF A = 1 NEXT SENTENCE ELSE GO TO F40BB-FN."
			 ,"       F40BB.    IF A = 1 NEXT SENTENCE ELSE GO TO F40BB-FN."
			 ,"      *F40BB100. DISPLAY \"message\"."
			 ,"       F40BB-FN. EXIT."
			 ,"       F40CB.    IF A = 1 NEXT SENTENCE ELSE GO TO F40CB-FN."
			 ,"       F40CB100. DISPLAY \"message\"."
			 };

	/**
	 * Builds a function label at position 0, which findPacbaseLabelInLine later overwrites. For an
	 * end label it drops the last three characters, so it must be given only tokens already
	 * checked to end in -FN; for example, F01CO-FN becomes F01CO.
	 */
	private static PacLabel createPacLabel(String pacLabel, boolean isBegin) {
		PacLabel retour = new PacLabel();
		if (isBegin) {
			retour.setPacLabel(pacLabel);
		} else {
			// strip the "-FN" suffix
			retour.setPacLabel(pacLabel.substring(0, pacLabel.length() - 3));
		}
		retour.setPosInLine(0);
		retour.setBeginningLabel(isBegin);
		retour.setFunction(true);
		retour.setComment(false);
		return retour;
	}

	/**
	 * Accepts only the shapes XXX, XXXXX, XXX-FN and XXXXX-FN, where the characters after the
	 * first are letters or digits. The first character is not checked here, because both callers
	 * require an F. Any other shape returns null, such as a four-character token or the
	 * eight-character F40AB100.
	 */
	private static PacLabel getPacbaseFunction(String token) {
		int tokenLength = token.length();
		if (tokenLength <3) {
			return null;
		}
		if (tokenLength >8) {
			return null;
		}
		if (!Character.isLetterOrDigit(token.charAt(1))) {
			return null;
		}
		if (!Character.isLetterOrDigit(token.charAt(2))) {
			return null;
		}
		if (tokenLength == 3) {
			return createPacLabel(token, true);
		}

		if (tokenLength < 5) {
			return null;
		}

		if (token.charAt(3) == '-') {
			// Case is ignored, so F23-fn is also an end label.
			if (!token.substring(4).equalsIgnoreCase("FN")) {
				return null;
			}
			return createPacLabel(token, false);
		}
		if (!Character.isLetterOrDigit(token.charAt(3))) {
			return null;
		}
		if (!Character.isLetterOrDigit(token.charAt(4))) {
			return null;
		}

		if (tokenLength == 5) {
			return createPacLabel(token, true);
		}

		if (tokenLength < 8) {
			return null;
		}

		if (token.charAt(5) == '-') {
			if (!token.substring(6).equalsIgnoreCase("FN")) {
				return null;
			}
			return createPacLabel(token, false);
		}
		return null;
	}

	public static PacLabel findPacbaseLabelInLine(String line) {
		PacLabel retour = null;

		if (line == null) {
			return null;
		}

		int length = line.length();

		if (length < 10) {
			return null;
		}

		// A star in column 6 marks a comment line, so no label is sought there.
		if (line.charAt(6) == '*') {
			return null;
		}

		int pos = 7;

		// on recherche l'amorce de la zone A) label
		boolean foundF = false;
		// The label must start with F or f in columns 7 to 10, and pos is left on that F.
		while (pos < length && pos < 11) {
			char current = line.charAt(pos);
			if (current == 'F' || current == 'f') {
				foundF = true;
				break;
			}
			pos++;
		}

		// si jamais trouve => pas d'étiquette Pacbase
		if (!foundF) {
			return null;
		}

		/*
		 * on cherche l'étiquette + le point associé (le point est obligatoire)
		 * On cherche le point sur la même ligne
		 */
		boolean foundDot = false;
		int dotPos = pos + 1;
		// The dot must follow the label with no whitespace between them, and meeting a blank first
		// rejects the line. For "       F23-FN.   EXIT." the F is at 7, the dot is at 13 and the
		// token is F23-FN.
		while (dotPos < length) {
			char current = line.charAt(dotPos);
			if (current == '.') {
				foundDot = true;
				break;
			}
			if (Character.isWhitespace(current)) {
				break;
			}
			dotPos++;
		}

		if (!foundDot) {
			return null;
		}

		retour = getPacbaseFunction(line.substring(pos, dotPos));
		if (retour != null) {
			// Records the column of the F, replacing the 0 set by createPacLabel.
			retour.setPosInLine(pos);
		}
		return retour;
	}

	public static PacLabel findPacbaseLabelInTag(String tag) {
		if (tag == null) {
			return null;
		}

		int length = tag.length();

		if (length < 3) {
			return null;
		}

		char firstChar = tag.charAt(0);
		if (firstChar == 'F' || firstChar == 'f') {
			// A tag gets the same shape checks but keeps position 0.
			return getPacbaseFunction(tag);
		} else {
			return null;
		}
	}

	// for tests ----
	public static void main(String[] args) {
		int globalCount = 0;

		List<String> lines = PdpTool.readFileContents (
				"C:\\Workspaces\\RDZ75_Runtime\\D350Loc.GEN\\DOC\\GEN\\DI00RE.cbl", 1, -1);
		samples = new String[lines.size()];
		lines.toArray(samples);
		
		// End labels are stored without -FN, so the suffix is added back for printing.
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

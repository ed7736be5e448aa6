/*
 * Generates the COBOL text of the F80 file-access paragraphs of the XNN micro-pattern for the VO
 * organization, overriding the paragraph builders inherited from XnnGenerationForOrganizationV.
 * Each builder reads the line separator from the micro-pattern's processing context. Most also
 * look up the generated skeleton language to choose the -FILE or -FICHIER suffix of the file name.
 * The returned text is a header F80-<segment>-<suffix> followed by statements. These record the
 * access function in S-WWSS-XFUNCT, set IK to '0', run the file verb and branch to F80-KO, F81ER
 * or F80-OK.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;

/**
 * Cas du MP XNN pour l'organisation VO
 * 
 */
public class XnnGenerationForOrganizationVO extends XnnGenerationForOrganizationV {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
	+ "5725-H03\n"
	+ "(C) Copyright IBM Corp. 2018.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Suffixes appended to the two-character file prefix: FILE only when the skeleton language
	 * equals the English literal, FICHIER for any other language.
	 */
	private final static String FICHIER = "-FICHIER";
	private final static String FILE = "-FILE";

	/**
	 * Builds the delete paragraph. For segment CL01 with an English skeleton the statement reads
	 * DELETE  CL-FILE INVALID KEY GO TO F80-KO, so the file name is the first two characters of
	 * the segment plus the suffix. A segment shorter than two characters makes substring throw.
	 */
	protected String generateF80D(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine
				.getMicroPattern().getProcessingContext());
		PacGeneratedSkeletonLanguageValues lang = AbstractCommonMicroPatternHandler
				.SearchGeneratedSkeletonLanguageFor(csLine.getCsLine().getOwner(), csLine
						.getMicroPattern());

		// 70 is only the initial capacity; the builder grows to fit longer paragraphs.
		StringBuilder sb = new StringBuilder(70);
		
		sb.append("       F80-");
		sb.append(segment);
		sb.append("-D.");
		sb.append(newLine);
		// The function label is padded to eight characters. IK is set to '0' before the verb and
		// tested for '1' after it, sending control to F81ER in that case.
		sb.append("              MOVE 'DELETE  ' TO S-WWSS-XFUNCT MOVE '0' TO IK.");
		sb.append(newLine);
		sb.append("              DELETE  ");
		sb.append(segment.substring(0, 2));
		if (lang.equals(PacGeneratedSkeletonLanguageValues._EN_LITERAL)) {
			sb.append(FILE);
		} else {
			sb.append(FICHIER);
		}
		sb.append(" INVALID KEY GO TO F80-KO.");
		sb.append(newLine);
		sb.append("              IF IK = '1' GO TO F81ER ELSE GO TO F80-OK.");
		sb.append(newLine);

		return sb.toString();
	}

	/**
	 * Builds the positioning paragraph: START on the segment's file with KEY NOT < on the field
	 * formed from the inherited seg00 and access-key values. Unlike the other verbs, the error
	 * test has no ELSE branch to F80-OK.
	 */
	protected String generateF80P(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine
				.getMicroPattern().getProcessingContext());
		PacGeneratedSkeletonLanguageValues lang = AbstractCommonMicroPatternHandler
				.SearchGeneratedSkeletonLanguageFor(csLine.getCsLine().getOwner(), csLine
						.getMicroPattern());

		StringBuilder sb = new StringBuilder(70);

		String segcle = getAccessKey(csLine);
		String segExternalName = getExternalName(csLine);
		String seg00 = getSeg00(csLine, segment);
		
		// Pads the access key on the right to six characters, e.g. CLE becomes CLE followed by
		// three spaces; a key already six or more characters long is left unchanged.
		while (segcle.length() < 6) {
			segcle = segcle + " ";
		}

		while (segExternalName.length() < 8) {
			segExternalName = segExternalName + " ";
		}

		sb.append("       F80-");
		sb.append(segment);
		sb.append("-P.");
		sb.append(newLine);
		sb.append("              MOVE 'START   ' TO S-WWSS-XFUNCT MOVE '0' TO IK.");
		sb.append(newLine);
		sb.append("              START   ");
		sb.append(segment.substring(0, 2));
		if (lang.equals(PacGeneratedSkeletonLanguageValues._EN_LITERAL)) {
			sb.append(FILE);
		} else {
			sb.append(FICHIER);
		}
		sb.append(" KEY NOT <");
		sb.append(newLine);
		// The key condition continues on its own line with deeper indentation.
		sb.append("                    ");
		sb.append(seg00);
		sb.append("-");
		sb.append(segcle);
		sb.append(" INVALID KEY GO TO F80-KO.");
		sb.append(newLine);
		sb.append("              IF IK = '1' GO TO F81ER.");
		sb.append(newLine);

		return sb.toString();
	}

	/**
	 * The VO organization produces no text for the P1 paragraph.
	 */
	protected String generateF80P1(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		return "";
	}

	/**
	 * Sequential read: READ ... NEXT, where AT END rather than INVALID KEY sends control to
	 * F80-KO.
	 */
	protected String generateF80RN(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine
				.getMicroPattern().getProcessingContext());
		PacGeneratedSkeletonLanguageValues lang = AbstractCommonMicroPatternHandler
				.SearchGeneratedSkeletonLanguageFor(csLine.getCsLine().getOwner(), csLine
						.getMicroPattern());

		StringBuilder sb = new StringBuilder(70);

		sb.append("       F80-");
		sb.append(segment);
		sb.append("-RN.");
		sb.append(newLine);
		sb.append("              MOVE 'READNEXT' TO S-WWSS-XFUNCT MOVE '0' TO IK.");
		sb.append(newLine);
		sb.append("              READ    ");
		sb.append(segment.substring(0, 2));
		if (lang.equals(PacGeneratedSkeletonLanguageValues._EN_LITERAL)) {
			sb.append(FILE);
		} else {
			sb.append(FICHIER);
		}
		sb.append(" NEXT AT END GO TO F80-KO.");
		sb.append(newLine);
		sb.append("              IF IK = '1' GO TO F81ER ELSE GO TO F80-OK.");
		sb.append(newLine);

		return sb.toString();
	}

	/**
	 * Keyed read; the paragraph differs from the RU one only in its suffix and its READ function
	 * label.
	 */
	protected String generateF80R(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine
				.getMicroPattern().getProcessingContext());
		PacGeneratedSkeletonLanguageValues lang = AbstractCommonMicroPatternHandler
				.SearchGeneratedSkeletonLanguageFor(csLine.getCsLine().getOwner(), csLine
						.getMicroPattern());

		StringBuilder sb = new StringBuilder(70);

		sb.append("       F80-");
		sb.append(segment);
		sb.append("-R.");
		sb.append(newLine);
		sb.append("              MOVE 'READ    ' TO S-WWSS-XFUNCT MOVE '0' TO IK.");
		sb.append(newLine);
		sb.append("              READ    ");
		sb.append(segment.substring(0, 2));
		if (lang.equals(PacGeneratedSkeletonLanguageValues._EN_LITERAL)) {
			sb.append(FILE);
		} else {
			sb.append(FICHIER);
		}
		sb.append(" INVALID KEY GO TO F80-KO.");
		sb.append(newLine);
		sb.append("              IF IK = '1' GO TO F81ER ELSE GO TO F80-OK.");
		sb.append(newLine);

		return sb.toString();
	}

	protected String generateF80RU(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine
				.getMicroPattern().getProcessingContext());
		PacGeneratedSkeletonLanguageValues lang = AbstractCommonMicroPatternHandler
				.SearchGeneratedSkeletonLanguageFor(csLine.getCsLine().getOwner(), csLine
						.getMicroPattern());

		StringBuilder sb = new StringBuilder(70);

		sb.append("       F80-");
		sb.append(segment);
		sb.append("-RU.");
		sb.append(newLine);
		sb.append("              MOVE 'READUPD ' TO S-WWSS-XFUNCT MOVE '0' TO IK.");
		sb.append(newLine);
		sb.append("              READ    ");
		sb.append(segment.substring(0, 2));
		if (lang.equals(PacGeneratedSkeletonLanguageValues._EN_LITERAL)) {
			sb.append(FILE);
		} else {
			sb.append(FICHIER);
		}
		sb.append(" INVALID KEY GO TO F80-KO.");
		sb.append(newLine);
		sb.append("              IF IK = '1' GO TO F81ER ELSE GO TO F80-OK.");
		sb.append(newLine);

		return sb.toString();
	}

	/**
	 * REWRITE names the whole segment as the record, so it needs no skeleton language lookup or
	 * two-character prefix. CL01 gives REWRITE     CL01   INVALID KEY GO TO F80-KO.
	 */
	protected String generateF80RW(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine
				.getMicroPattern().getProcessingContext());

		StringBuilder sb = new StringBuilder(70);

		sb.append("       F80-");
		sb.append(segment);
		sb.append("-RW.");
		sb.append(newLine);
		sb.append("              MOVE 'REWRITE ' TO S-WWSS-XFUNCT MOVE '0' TO IK.");
		sb.append(newLine);
		sb.append("              REWRITE     ");
		sb.append(segment);
		sb.append("   INVALID KEY GO TO F80-KO.");
		sb.append(newLine);
		sb.append("              IF IK = '1' GO TO F81ER ELSE GO TO F80-OK.");
		sb.append(newLine);

		return sb.toString();

	}

	/**
	 * Unlock only records the UNLOCK function and jumps to F80-OK; no file statement is issued and
	 * IK is not set.
	 */
	protected String generateF80UN(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine
				.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);
		
		sb.append("       F80-");
		sb.append(segment);
		sb.append("-UN.");
		sb.append(newLine);
		sb.append("              MOVE 'UNLOCK  ' TO S-WWSS-XFUNCT.");
		sb.append(newLine);
		sb.append("              GO TO F80-OK.");
		sb.append(newLine);

		return sb.toString();
	}

	/**
	 * Like RW, WRITE uses the full segment name as the record and has the same error branches.
	 */
	protected String generateF80W(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine
				.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);
		
		sb.append("       F80-");
		sb.append(segment);
		sb.append("-W.");
		sb.append(newLine);
		sb.append("              MOVE 'WRITE   ' TO S-WWSS-XFUNCT MOVE '0' TO IK.");
		sb.append(newLine);
		sb.append("              WRITE       ");
		sb.append(segment);
		sb.append("   INVALID KEY GO TO F80-KO.");
		sb.append(newLine);
		sb.append("              IF IK = '1' GO TO F81ER ELSE GO TO F80-OK.");
		sb.append(newLine);

		return sb.toString();
	}
}

/*
 * Converts the generated COBOL of a Pacbase batch program, read either from an annotated file or
 * from the buffer lines of a COBOL file, into a tree of nested tags for the batch pattern. Each
 * raw line becomes a working-storage line or a procedure line, chosen by its character at index
 * 21. While lines are read, the isLineToKeep filters drop duplicate or misplaced lines and fill
 * the function level table, the list of function tags to create and the list of misplaced -900
 * lines, which organizeLines then moves. The caller passes consecutive line pairs to
 * compareMIAlines, which sends them either through a long ordered cascade of working-storage rules
 * or through the procedure rules; each rule appends create-tag, insert-text and close-tag
 * instructions to a result list. Many top_W_* and w_* fields carry group, SQL and Pactable state
 * from one pair to the next, so pairs must arrive in file order; endGeneratedInfo and
 * modifyGeneratedInfoAtEnd then adjust the finished tree.
 */
package com.ibm.pdp.pac.migration.help.mia;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.turbo.impl.GenInfoFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.migration.plugin.NameSubstitution;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;

public class MIA1file extends MIAfile implements MIA1Constants {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2012, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	/**
	 * True while a record or field group opened by working_F50JH or working2_F50IT is in progress;
	 * cleared at buffer ends, at FONCT breaks in sections 3, 7 and 8, and when a group's last line
	 * is closed. Several field branches in compareMIA1linesWorking only fire while it is set.
	 */
	private boolean top_W_DEBFI = false;
	/**
	 * Set by setFileToAnalyse when the annotated file is missing or has zero length;
	 * transformToGeneratedInfo then returns a stub tree instead of analysing lines.
	 */
	private boolean isAnotatedFileEmpty = false;
	/**
	 * "1" once a "*BEGIN DB2" marker has been seen in the current X02 group; working4_F50BB resets
	 * it on each X02 break. While it is "1" the Pactable, EXEC SQL and ORACLE branches are
	 * skipped.
	 */
	private String top_W_DB2 = " ";
	/**
	 * "1" while a Pactable group (a line with "G-" at columns 47-48) is open. It is reset on a
	 * FONCT break, on an EXEC SQL line in section 7, and on a new non-Pactable 01 line in section
	 * 7.
	 */
	private String top_W_PACTABLE = " ";
	/**
	 * "1" when EXEC SQL BEGIN is followed by a USERID line, so the BEGINSQL tag stays open until
	 * the S-PASSWO line closes it; "2" when the tag was closed at once.
	 */
	private String top_W_BEGINS = " ";
	/**
	 * ENDSQL state: "1" means an ENDSQL tag or its sub-block is still open and waiting (for
	 * example for an EXEC SQL INCLUDE line), "2" means it has been closed; reset to blank on each
	 * FONCT break.
	 */
	private String top_W_ENDSQL = " ";
	/**
	 * "1" once working5_F50QA has recognised an SQL segment in the current X01 group;
	 * working_F50JI and working_F50JK then emit nothing, and several field branches are skipped.
	 * Reset on each X01 break.
	 */
	private String top_W_SEGSQL = " ";
	/**
	 * "1" after working5_F50QA closed a segment with its last line; it stops the X01-end branch
	 * from adding its two extra closes.
	 */
	private String top_W_FINSEG = " ";
	/**
	 * True after an EXEC SQL BEGIN or END has been handled in the current function; working_F50JT
	 * only takes its SQL-specific paths when it is set.
	 */
	private boolean top_W_ORACLE = false;
	/**
	 * "1" after working_F50JI opened an X- tag for a section 8 line, "2" once that tag was closed
	 * by the next EXEC SQL END or by working_F50JT.
	 */
	private String top_W_X_FFNN = " ";
	/**
	 * "1" while an X- record opened by working5_F50OA is in progress; it is closed at the next
	 * FONCT break or at the end of the lines.
	 */
	private String top_W_SD = " ";
	/**
	 * Previous segment code, compared with w_C_COSEG to detect a segment change; null until
	 * initWorkingTops first sets it to four blanks at an X01 or COSFO break.
	 */
	private String w_P_COSEG;
	/**
	 * Current segment code, taken from the four characters at columns 49-52 or 56-59 of the line,
	 * from COFSF, or the literal "SQLB" for an SQL begin block.
	 */
	private String w_C_COSEG;
	private String w_CSEG;
	/**
	 * Record code taken from columns 56-59 of the current line; copied into w_C_COSEG and used in
	 * W- tag names.
	 */
	private String w_FIENR;
	private String w_SD_COSEG = "    ";
	/**
	 * "1" while an SQL indicator group (a V-...-SQL-INDICATORS tag) is open; cleared when it is
	 * closed or on an X02 break.
	 */
	private String w_SQLIND = " ";
	/**
	 * "1" when an SQL handler has already emitted output for the current line; working4_F50BB
	 * resets it for every line, and while it is "1" the generic working_F50TB fallback is skipped.
	 */
	private String w_TRAITE = " ";
	/**
	 * Suffix letter for W- group tags: set on each SEC break to "F" for section 3 and "E" for the
	 * other sections.
	 */
	private String w_E_OU_F = "E";
	/**
	 * Two-character kind of the grouped 01 zone currently open ("01", "03" to "09"), or two blanks
	 * when none is open; working_F50MB sets it and working_F50MD closes the zone and clears it.
	 */
	private String top_W_TYP01 = "  ";
	/**
	 * True between the start of a section 6 group in working6_F50KB and its end, so that the start
	 * branch fires only once per group.
	 */
	private boolean top_W_FSEC6 = false;
	/**
	 * True when the current group opened by working_F50JH has a W- parent tag (NUPAR Z or 0 with
	 * X3 set, or a *BEGIN DB2 marker); it decides how many closes end the group.
	 */
	private boolean top_W_TAGSE = false;
	/**
	 * SEC and FONCT of the section 6 group opened by working6_F50KB; working6_F50KF closes the
	 * group when the next line no longer matches them. Both are blank while no group is open.
	 */
	private String top_W_SEC = "";
	private String top_W_FONCT = "";
	/**
	 * Set when a non-macro buffer starts while its tag is already open; the buffer end then adds
	 * one extra close and resets the flag.
	 */
	private boolean closeTagAtTheEndOfMP = false;
	/**
	 * True after an F05 comment block has started, so that following "*." or "* " comment lines go
	 * to procedure_F52AY; a "*." line ends the block.
	 */
	private boolean commentF05 = false;
	/**
	 * Function code of the open Fxx comment tag, or null; compared with following comment lines to
	 * decide whether they continue the same comment.
	 */
	private String commentFxx = null;
	/**
	 * Function plus sub-function code (for example "3010") of the last Fxxyy comment, or null when
	 * none is pending.
	 */
	private String commentFxxyy = null;

	public MIA1file(RadicalEntity entity) {
		// Pas de over labels pour MIA1
		super(entity, new HashMap<String, Boolean>());
	}

	public MIA1file(RadicalEntity entity, Map<String, Boolean> labelsAndEXIT) {
		super(entity, labelsAndEXIT);
	}
	
	
	/**
	 * @see com.ibm.pdp.pac.migration.help.mia.MIAfile#clean()
	 */
	@Override
	public void clean() {
		// Calls the superclass reset first, then restores this class's flags to their initial
		// values so one instance can analyse another program. The private collections
		// fctAndLevels, tagToCreate, COAFunctions and all900linesWronglyAdded, and the segment
		// fields, keep their contents.
		super.clean();
		top_W_DB2 = " ";
		top_W_PACTABLE = " ";
		top_W_DEBFI = false;
		top_W_TYP01 = "  ";
		top_W_FSEC6 = false;
		top_W_TAGSE = false;
		top_W_SEC = "";
		top_W_FONCT = "";
		commentF05 = false;
        commentFxx = null;
        commentFxxyy = null;
        etiq = "";
        fonct = "";
        dsect = "";
    	firstLineSaved = "";
    	currentNuligMC = "";
    	linesGroup = false;
    	closeTagAtTheEndOfMP = false;
	}

	/**
	 * @see com.ibm.pdp.engine.IParameters#getPatternName()
	 */
	@Override
	public String getPatternName() {
		// Must stay equal to the "pattern" property written by transformToGeneratedInfo for the
		// stub tree.
		return "com.ibm.pdp.pacbase.batch";
	}

	/**
	 * @see com.ibm.pdp.pac.migration.help.mia.MIAfile#isMicroPatternAnnotationsToKeep(java.lang.String)
	 */
	@Override
	public boolean isMicroPatternAnnotationsToKeep(String mpID) {
		// Answers true for any id starting with "AD" and for a fixed set of ids (for example "WI",
		// "DCD", "OPE", "W", "MCI", "SQL"); any other id, such as "WX" or "D", gives false.
		if (mpID.startsWith("AD") || "WI".equals(mpID) || "WE".equals(mpID) || "WS".equals(mpID) || "WF".equals(mpID)
				|| "DAD".equals(mpID) || "DAO".equals(mpID) || "DCD".equals(mpID) || "DCF".equals(mpID)
				|| "DID".equals(mpID) || "DIF".equals(mpID) || "DVD".equals(mpID) || "DVF".equals(mpID)
				|| "TIM".equals(mpID) || "TIF".equals(mpID)
				|| "OPE".equals(mpID) || "R".equals(mpID)
		) {
			return true;
		}
		if ("W".equals(mpID)) {
			return true;
		}
		if ("MCI".equals(mpID)) {
			return true;
		}
		if ("SQL".equals(mpID)) {
			return true;
		}
		return false;
	}

	/**
	 * @see com.ibm.pdp.pac.migration.help.mia.MIAfile#setFileToAnalyse(java.lang.String,
	 *      java.lang.String)
	 */
	@Override
	public void setFileToAnalyse(String anotatedFileName, String cobolFileName, List<NameSubstitution> lns) {
		// Three paths for programs: structure F reads the COBOL file's buffer lines itself and
		// returns without the superclass, variant C reads nothing, and any other program needs a
		// non-empty annotated file. Non-program entities fall through to the superclass.
		if (entity != null && (entity instanceof PacProgram)) {
			PacProgram p = (PacProgram) entity;
			if (p.getProgramStructure().equals(PacProgramStructureValues._F_LITERAL)) {
				this.lns = lns;
				// Only lines belonging to buffers are kept, each shifted right by thirty spaces so
				// it lines up with the annotated layout, with a marker line after each buffer.
				ArrayList<String> allFileLines = readFile(cobolFileName);
				// Traitement des Buffers
				allLines = new ArrayList<MIALineImpl>();
				Iterator<String> it = allFileLines.iterator();
				// The COBOL file must hold at least one line: next() on an empty iterator throws
				// NoSuchElementException.
				String tempCobolC9 = it.next();
				List<MIALineImpl> currentLines = null;
				String blank = "                              ";
				// Marker line (thirty spaces plus a comment line with the buffer-end character)
				// inserted after each buffer so each buffer is closed before the next one starts.
				String endMP = blank + "      *\u00EE";
				// Si on est directement sur un fichier commencé par un Buffer
				if (tempCobolC9.length() > 72 || isBufferBeginning(tempCobolC9)) {
					currentLines = initializeMIALine(blank + tempCobolC9);
				}
				while (it.hasNext()) {
					// Lines collected for the previous raw line are added here, one iteration
					// late, so the end marker below can be inserted between them and a new buffer
					// start.
					if (currentLines != null) {
						allLines.addAll(currentLines);
						currentLines = null;
					}
					tempCobolC9 = it.next();
					// A line is kept when it is longer than 72 characters or starts a buffer;
					// others are dropped. Example: raw lines A (buffer start), B (long), C (buffer
					// start) give A, B, marker, C, marker.
					if (tempCobolC9.length() > 72 || isBufferBeginning(tempCobolC9)) {
						if (!allLines.isEmpty() && isBufferBeginning(tempCobolC9)) {
							allLines.addAll(initializeMIALine(endMP));
						}
						currentLines = initializeMIALine(blank + tempCobolC9);
					}
				}
				// Flushes the lines of the final raw line, which the loop had not added yet.
				if (currentLines != null) {
					allLines.addAll(currentLines);
				}
				// Closes the last buffer; an input with no kept lines gets no marker.
				if (!allLines.isEmpty()) {
					allLines.addAll(initializeMIALine(endMP));
				}
				return;
			}

			// Variant C programs are not analysed; transformToGeneratedInfo returns a stub for
			// them.
			if (p.getVariante().equals(PacProgramVariantValues._C_LITERAL)) {
				return;
			}
			File f = new File(anotatedFileName);
			// A missing or zero-length annotated file sets the flag and skips the superclass read,
			// so no lines exist and the stub tree is produced.
			if (!f.exists() || f.length() < 1) {
				isAnotatedFileEmpty = true;
				return;
			}
		}
		super.setFileToAnalyse(anotatedFileName, cobolFileName, lns);
	}

	/**
	 * @see com.ibm.pdp.pac.migration.help.mia.MIAfile#transformToGeneratedInfo()
	 */
	@Override
	public IGeneratedInfo transformToGeneratedInfo() {
		// Cas des exports vide
		if (entity != null && (entity instanceof PacProgram)) {
			PacProgram p = (PacProgram) entity;
			// Stub tree holding only a root tag named after the program and the batch pattern
			// property, with no line analysis.
			if (p.getVariante().equals(PacProgramVariantValues._C_LITERAL) || isAnotatedFileEmpty) {
				GenInfoFactory gif = new GenInfoFactory();
				gif.setProperty("pattern", "com.ibm.pdp.pacbase.batch");
				gif.beginTag(p.getName());
				gif.endTag();
				return gif.createGeneratedInfo();
			}
		}
		return super.transformToGeneratedInfo();
	}

	/**
	 * @see com.ibm.pdp.pac.migration.help.mia.MIAfile#endGeneratedInfo()
	 */
	@Override
	protected IGeneratedInfo endGeneratedInfo() {
		// Adds an empty PROCEDURE tag after the root's last child when the analysis created none,
		// so the tree has one even for programs without procedure lines. Nothing is added when the
		// root has no child.
		IGeneratedInfo gInfo = super.endGeneratedInfo();
		IGenInfoBuilder gib = gInfo.toGeneratedInfoBuilder();
		// Positionne le tag PROCEDURE après le dernier tag racine s'il n'existe pas
		if (gib.tagFromName("PROCEDURE") == null && gib.getRootTag().lastSon() != null) {
			gib.addTagAfter("PROCEDURE", gib.getRootTag().lastSon().getName());
		}
		return gib.toGeneratedInfo();
	}

	/**
	 * Verifie si la ligne contient le nom d'une étiquette (fonction) de la
	 * procedure division
	 * 
	 * @param line
	 *            la ligne
	 * @return boolean
	 */
	private boolean isEtiquetteLine(MIA1lineProcedure line) {
		// on ne conserve que les lignes commençant par " Fff..."
		// mais cas particulier de commentaire avec code fonction
		return (line.getCOBOLcontent().charAt(6) != '*') && (line.getCOBOLcontent().charAt(7) == 'F')
				&& !line.getCOA().equals("COA") && getFNLine(line) == null && get900FromLine(line) == null;
	}

	/**
	 * Content of the last buffer-start working line seen by isLineToKeep; null until one is seen.
	 * It tells whether the buffer began with a WF annotation.
	 */
	protected String firstMP = null;

	/**
	 * Returns false to drop a working line: either a duplicate index line, or the last line of a
	 * section 3 or 7 buffer that repeats the previous line's position. Also records firstMP as a
	 * side effect.
	 */
	protected boolean isLineToKeep(MIA1lineWorking line) {
		// Traite le cas en dur des CDLINES dupliqués dans le programme
		if ("4".equals(line.get_SEC()) 
				&& !"    ".equals(line.get_COFSF()) && !line.get_FONCT().startsWith(" ")) {
			// Same six characters (columns 55-60) that working4_F50MF uses as the tag name, so an
			// index already tagged once is dropped when it appears again.
			String futureTagName = line.lineContent.substring(55, 61);
			if(allIndices.contains(futureTagName))
				return false;
			allIndices.add(futureTagName);

		}

		/*
		 * Récupère la première MP de la description Working / File Section afin
		 * de déduire si le dernier WF doit être conservé
		 */
		if (isBufferBeginning(line.getCOBOLcontent())) {
			firstMP = line.getCOBOLcontent();
		}

		/*
		 * Le dernier WF n'est conservé que s'il n'est pas à la même place
		 * que la ligne précédente
		 */
		if ((("3".equals(line.get_SEC()) || "7".equals(line.get_SEC()))
				&& isBufferEnding(line.getCOBOLcontent()) && "9".equals(line.get_X01()) && "99".equals(line.get_COSFO())
				&& // On est dans la dernière ligne
				firstMP.length() > 10 && // Contient le premier tag (en plus
											// des spaces)
				!firstMP.substring(0, 10).equals("      *\u00f4WF"))) {
			// previousLine_ReadFile is the line read just before; the closing line is kept only
			// when it does not sit at the same place as that line.
			if (!isMPAtTheSamePlaceAsCDline(line, (MIA1lineWorking) previousLine_ReadFile)) {
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * True when the second line is in section 3 or 7, both lines have X01 "9", COSFO "99" and the
	 * same FONCT, the first line's X02 is blank and the second's is not two blanks. Example: FONCT
	 * "20", X01 "9", COSFO "99", X02 "  " then "10" gives true.
	 */
	private boolean isMPAtTheSamePlaceAsCDline(MIA1lineWorking firstLine, MIA1lineWorking secondLine) {
		if (("7".equals(secondLine.get_SEC()) || "3".equals(secondLine.get_SEC()))
				&& firstLine.get_X01().equals(secondLine.get_X01()) && "9".equals(secondLine.get_X01())
				&& firstLine.get_COSFO().equals(secondLine.get_COSFO()) && "99".equals(secondLine.get_COSFO())
				&& firstLine.get_FONCT().equals(secondLine.get_FONCT()) && firstLine.get_X02().trim().length() == 0
				&& (!"  ".equals(secondLine.get_X02()))) {
			return true;
		}
		return false;
	}

	/**
	 * "F"+FONCT+COSFO labels whose line was exactly "Fxxyy."; lines whose first word is
	 * "Fxxyy-900." for one of these labels are later dropped by isLineToKeep.
	 */
	private ArrayList<String> all900linesWronglyAdded = new ArrayList<String>();

	/**
	 * Filtre les lignes inutiles du .C9
	 */
	protected boolean isLineToKeep(MIA1lineProcedure line) {
		
		if (isEtiquetteLine(line)) {
			String codFct = null;

			// A '.' in column 40 marks a function label (level 05, or the macro's level);
			// otherwise the line is a sub-function label stored under FONCT+COSFO, by default at
			// level 10.
			if (line.get_Col_Value(40).equals(".")) {
				codFct = line.get_FONCT();
				if (line.isFromMacro()) {
					// The macro level is the two characters at positions 2 and 3 of get_MCLEVEL().
					fctAndLevels.put(codFct, line.get_MCLEVEL().substring(2, 4));
				} else {
					fctAndLevels.put(codFct, "05");
				}
			} else {
				codFct = line.get_FONCT();
				String codSSFct = codFct + line.get_COSFO();
				// The first label seen for a code sets its level; later labels with the same code
				// do not change it.
				if (!fctAndLevels.containsKey(codSSFct)) {
					if (line.isFromMacro())
						fctAndLevels.put(codSSFct, line.get_MCLEVEL().substring(2, 4));
					else {
						fctAndLevels.put(codSSFct, "10");
						// Function 76 gets level 05 as soon as its "76-A" sub-function is seen.
						if ("76-A".equals(codSSFct)) {
							fctAndLevels.put("76", "05");
						}
						// Cas des lignes F...-900 rajoutées en surplus hors de
						// la section FN
						String cob = line.getCOBOLcontent().trim();
						codSSFct = "F" + codSSFct;
						// Example: FONCT "30", COSFO "10" gives "F3010"; when the trimmed line is
						// exactly "F3010." the label is recorded, and a later "F3010-900." line is
						// dropped below.
						if (cob.equals(codSSFct + ".")) {
							all900linesWronglyAdded.add(codSSFct);
						}
					}
				}

			}

		}

		if (line.isFromMacro()) {
			// A macro line with a line number above "000" (string comparison, so "010" passes and
			// "000" or blanks do not) requests the tag "F"+MCFONCT+MCCOSFO, with MCCOSFO left out
			// when blank.
			if (line.get_MCNUMLG().trim().length() > 0 && line.get_MCNUMLG().compareTo("000") > 0) {
				String etiq = null;
				if (line.get_MCCOSFO()!=null && line.get_MCCOSFO().trim().length() > 0) {
					etiq = line.get_MCFONCT() + line.get_MCCOSFO();
				} else {
					etiq = line.get_MCFONCT();
				}
				etiq = "F" + etiq;
				if (!tagToCreate.contains(etiq)) {
					tagToCreate.add(etiq);
				}
			} else if (line.getCOA().equals("COA")) {
				String level;
				String etiq = null;
				if (line.get_MCCOSFO()!=null && line.get_MCCOSFO().trim().length() > 0) {
					etiq = line.get_MCFONCT() + line.get_MCCOSFO();
					level = "10";
				} else {
					etiq = line.get_MCFONCT();
					level = "05";
				}
				
				if (!fctAndLevels.containsKey(etiq)) {
					fctAndLevels.put(etiq, level);
				}
				
				etiq = "F" + etiq;
				if (!tagToCreate.contains(etiq)) {
					tagToCreate.add(etiq);
				}
			}
		}

		// Drops only -900 lines whose label was recorded as added outside its FN section.
		String current900 = get900FromLine(line);
		if (current900 != null && all900linesWronglyAdded.contains(current900)) {
			return false;
		}
		
		specialTreatmentForSup(line);
		
		return true;
	}
	
	/**
	 * @see com.ibm.pdp.pac.migration.help.mia.MIAfile#instanciateMIAline(java.lang.String)
	 */
	@Override
	public MIALineImpl instanciateMIAline(String lineContent) {
		
		// Returning null tells the caller the line is dropped.
		if(!isLineOk(lineContent))
			return null;
		
		MIALineImpl line = null;
		// Character 21 equal to '9' selects a procedure line; anything else is a working-storage
		// line. Each kind then passes through its own isLineToKeep filter.
		if (lineContent.charAt(21) == '9') {
			line = new MIA1lineProcedure(this, lineContent);
			if(!isLineToKeep((MIA1lineProcedure) line))
				return null;
		} else {
			line = new MIA1lineWorking(this, lineContent);
			if(!isLineToKeep((MIA1lineWorking) line))
				return null;
		}
		
		return line;
	}	
	
	/**
	 * Returns the label of a "<label>-900." line: the first blank-delimited word of the trimmed
	 * COBOL text minus its last five characters, e.g. "F3010-900. EXIT" gives "F3010". Null for
	 * working lines, COA lines and any other first word.
	 */
	protected String get900FromLine(MIALineImpl currentLine) {
		if(currentLine instanceof MIA1lineProcedure) {
			MIA1lineProcedure current = (MIA1lineProcedure) currentLine;
			if ("COA".equals(current.getCOA())) {
				return null;
			}
			
			String line = current.getCOBOLcontent().trim();
			
			int index = line.indexOf(' ');
			if (index == -1) {
				index = line.length();
			}
			
			String firstWord = line.substring(0, index);
			if (firstWord.endsWith("-900.")) {
				return firstWord.substring(0, index - 5);
			}
		}
		return null;
	}	
	
	/**
	 * -900 lines found before an -FN line of another function, or before a non -FN line;
	 * organizeLines moves each of them before the -FN line of its own label.
	 */
	List<MIALineImpl> all900lines = new ArrayList<MIALineImpl>();
	/**
	 * True once any line starting with "F9099-ITER-FN" was stored; closeFunctionEvenIfSubFunction
	 * and procedure_F52FY depend on it.
	 */
	boolean f9099_iter_fn_present = false;
	/**
	 * Last non-macro SUP line starting with "F9099-ITER-FN"; when set, organizeLines moves FN
	 * lines before it and procedure_F52HB takes its short path.
	 */
	MIALineProcedure f9099_SUP_in_specific = null;

	@Override
	protected void storeLineIfNeeded(MIALineImpl line) {
		// Looks at previousLine_ReadFile, so it relies on that field still holding the line read
		// before the current one when this hook runs.
		super.storeLineIfNeeded(line);
		
		/*
		 * Si les lignes -900 ne sont pas dans la bonne fonction, on les mémorise
		 * par rapport à la ligne précédente pour les déplacer.
		 */
		if(line instanceof MIA1lineProcedure) {
			MIA1lineProcedure current = (MIA1lineProcedure) line;
			String previous900 = get900FromLine(previousLine_ReadFile);
			String currentContent = current.getCOBOLcontent().trim();
			if (previous900 != null) {
				int index = currentContent.indexOf(' ');
				if (index == -1) {
					index = currentContent.length();
				}
				
				String firstWord = currentContent.substring(0, index);
				// Example: previous "F3010-900." and current "F3020-FN." give "F3020", which
				// differs from "F3010", so the -900 line is queued to move; a current "F3010-FN."
				// leaves it in place.
				if (firstWord.endsWith("-FN.")) {
					firstWord = firstWord.substring(0, index - 4);
					if (!previous900.equals(firstWord)) {
						// La ligne -900 (previousLine_ReadFile)
						// ne correspond pas à la bonne fonction
						all900lines.add(previousLine_ReadFile);
					}
				} else {
					// A -900 line followed by anything but an -FN line is also queued to move.
					all900lines.add(previousLine_ReadFile);
				}

				// Elle est replacée dans la bonne fonction dans 
				// organizeLines()
			}
			
			/*
			 * Premier passage de pré-traitement pour repérer les lignes
			 * F9099-ITER-FN.
			 */
			else if (currentContent.startsWith("F9099-ITER-FN")) {
				f9099_iter_fn_present = true;
				// Only a SUP line outside macros is remembered; when several match, the last one
				// wins.
				if (current.isSUP() && !current.isFromMacro()) {
					f9099_SUP_in_specific = current;
				}
			}
		}
	}
	
	@Override
	protected void organizeLines() {
		super.organizeLines();
		
		/*
		 * Second passage de pré-traitement pour déplacer les lignes
		 * qui ne sont pas pour le code fonction 9099.
		 * Post-action après le tri de allLines
		 */
		if(f9099_SUP_in_specific != null) {
			// Repeats while moveFN_LinesBefore returns an index below the SUP line's position,
			// looking the position up again each time because moving lines shifts it.
			int indexBefore = -1;
			int indexAfter = -1;
			do {
				indexBefore = allLines.indexOf(f9099_SUP_in_specific);
				indexAfter = moveFN_LinesBefore(indexBefore);
			} while (indexAfter < indexBefore);
		}
		
		
		// Without queued -900 lines the sorted order is kept as it is.
		if(all900lines.isEmpty())
			return;
		
		// Réinsère chaque ligne -900 juste avant la ligne -FN de sa fonction
		ArrayList<MIALineImpl> allNewLines = new ArrayList<MIALineImpl>();
		// Queued lines are taken out first, then put back one by one during the merge below.
		allLines.removeAll(all900lines);
		
		Iterator<MIALineImpl> it900 = all900lines.iterator();
		Iterator<MIALineImpl> itAll = allLines.iterator();
		// Safe because the list was checked to be non-empty.
		MIALineImpl current900 = it900.next();
		String fnToFind = get900FromLine(current900) + "-FN.";
		// Single pass in order: each queued -900 line goes just before the first later line
		// starting with "<label>-FN.", and the next queued line is then looked for after it. A
		// queued line whose -FN line is never found is not put back, nor are the ones after it.
		while(itAll.hasNext()) {
			MIALineImpl line = itAll.next();
			if(current900 != null && line instanceof MIA1lineProcedure) {
				
				String cobol = line.getCOBOLcontent().trim();
				if(cobol.startsWith(fnToFind)) {
					allNewLines.add(current900);
					if(it900.hasNext()) {
						current900 = it900.next();
						fnToFind = get900FromLine(current900) + "-FN.";
					} else {
						current900 = null;
					}
				}
			}
			allNewLines.add(line);
		}
		
		allLines = allNewLines;
	}
	
	/**
	 * True only for a non-macro line of function 9099 when ffToAdd is "90" and an F9099-ITER-FN
	 * line was seen; then the function is closed even inside a sub-function.
	 */
	@Override
	protected boolean closeFunctionEvenIfSubFunction(MIALineImpl line) {
		String fct = line.getCurrentFunction();
		if(fct.equals("9099") && ffToAdd.equals("90") && f9099_iter_fn_present && !line.isFromMacro()) {
			return true;
		}
		return false;
	}
	
	public boolean isCurrentLineFromGenerated(MIALineImpl currentLine) {
		// Lines of 102 characters or fewer never count; longer ones count when the text from index
		// 102 starts with the program id.
		if (currentLine.toString().length() >= 102) {
			String generatedCode = currentLine.toString().substring(102);
			if (generatedCode.startsWith(getProgramID())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @see com.ibm.pdp.pac.migration.help.mia.MIAfile#analyseFirstMIAline(com.ibm.pdp.pac.migration.help.mia.MIALineImpl)
	 */
	@Override
	public Iterator<MIAinfo> analyseFirstMIAline(MIALineImpl currentMIAline) {
		// Every first line opens the ENTITY_ tag; an S-structure program whose first line is not a
		// buffer start also gets a tag carrying the line text, closed at once for macro lines.
		List<MIAinfo> result = MIAinfo.CreateATag("ENTITY_" + getEntityName(), this);
		// The entity is cast to PacProgram, so this method expects program entities.
		PacProgram p = (PacProgram) entity;
		if (!isBufferBeginning(currentMIAline.getCOBOLcontent()) && p != null
				&& p.getProgramStructure().equals(PacProgramStructureValues._S_LITERAL)) {
			result.addAll(MIAinfo.CreateATagWithTextAndProperty(currentMIAline.getTagName(),
					currentMIAline.getCOBOLcontent(), currentMIAline.getProperties(), this));
			if (currentMIAline.isFromMacro() && !result.isEmpty()) {
				result.add(MIAinfo.CLOSE_TAG);
			}

		} else {
			result.addAll(createATagFromMIAline(currentMIAline));
		}
		return result.iterator();
	}

	/**
	 * @see com.ibm.pdp.pac.migration.help.mia.MIAfile#analyseLastMIAline(com.ibm.pdp.pac.migration.help.mia.MIALineImpl)
	 */
	@Override
	public Iterator<MIAinfo> analyseLastMIAline(MIALineImpl currentMIAline) {
		List<MIAinfo> result = new ArrayList<MIAinfo>();
		MIALineImpl currentLine = currentMIAline;
		// Only a last procedure line produces output: an F9099-ITER-FN line goes to
		// procedure_F52HB, any other is compared with a null next line, which marks the end of the
		// lines.
		if (currentLine instanceof MIA1lineProcedure) {
			if("F9099-ITER-FN".equals(((MIA1lineProcedure)currentLine).getSortCriteria5()))
				procedure_F52HB((MIA1lineProcedure) currentMIAline, result);
			else
				compareMIA1linesProcedure((MIA1lineProcedure) currentMIAline, null, result);
		}
		return result.iterator();
	}

	/**
	 * @see com.ibm.pdp.pac.migration.help.mia.MIAfile#getMinimumLineLength()
	 */
	@Override
	public int getMinimumLineLength() {
		return 30;
	}

	/**
	 * Retourne la prochaine MIA1lineWorking sans avancer
	 * 
	 * @return MIA1lineWorking
	 */
	public MIA1lineWorking getNextWorkingLine() {
		// Both getters peek without moving; each returns null at the end of the lines or when the
		// next line is of the other kind.
		if (getNextLine() instanceof MIA1lineWorking)
			return (MIA1lineWorking) getNextLine();
		return null;
	}

	/**
	 * Retourne la prochaine MIA1lineProcedure sans avancer
	 * 
	 * @return MIA1lineProcedure
	 */
	public MIA1lineProcedure getNextProcedureLine() {
		if (getNextLine() instanceof MIA1lineProcedure)
			return (MIA1lineProcedure) getNextLine();
		return null;
	}

	/**
	 * @see com.ibm.pdp.pac.migration.help.mia.MIAfile#compareMIAlines(com.ibm.pdp.pac.migration.help.mia.MIALineImpl,
	 *      com.ibm.pdp.pac.migration.help.mia.MIALineImpl)
	 */
	@Override
	public Iterator<MIAinfo> compareMIAlines(MIALineImpl previousLine, MIALineImpl currentLine) {
		List<MIAinfo> result = new ArrayList<MIAinfo>();
		// Once the first procedure line follows a working line, setInProcedure(true) routes every
		// later pair to the procedure rules, whose casts assume both lines are procedure lines.
		if (isInProcedure()) {
			compareMIA1linesProcedure((MIA1lineProcedure) previousLine, (MIA1lineProcedure) currentLine, result);
		} else {
			if (currentLine instanceof MIA1lineWorking) {
				compareMIA1linesWorking((MIA1lineWorking) previousLine, (MIA1lineWorking) currentLine, result);
				// After each working pair the previous segment catches up with the current one, so
				// the next pair compares against this line's segment.
				if (w_P_COSEG != null && !w_P_COSEG.equals(w_C_COSEG)) {
					w_P_COSEG = w_C_COSEG;
				}
			} else {
				setInProcedure(true);
				firstMIA1lineProcedure((MIA1lineWorking) previousLine, (MIA1lineProcedure) currentLine, result);
			}
		}
		return result.iterator();
	}

	/**
	 * Tags one working line (secondLine), using firstLine and the next line for break detection.
	 * Rules are tried in order and the first one that returns wins, so overlapping conditions
	 * depend on this order; some rules add output and fall through to later ones.
	 */
	public List<MIAinfo> compareMIA1linesWorking(MIA1lineWorking firstLine, MIA1lineWorking secondLine,
			List<MIAinfo> result) {
		if (isBufferBeginning(secondLine.getCOBOLcontent())) {
			// A new buffer first closes any open BEGINSQL or ENDSQL tag so the buffer's tag is not
			// nested inside it.
			if (containsTag("BEGINSQL") || containsTag("ENDSQL")) {
				result.add(MIAinfo.CLOSE_TAG);
			}
			
			// Le tag existe déjà : il faudra le fermer à la fin de la MP
			if(!secondLine.isFromMacro() && containsTag(secondLine.getTagName()))
				closeTagAtTheEndOfMP = true;
			
			// The buffer's tag is opened before its lines; initWorkingTops then updates the flags
			// for this line as for any other.
			result.addAll(createATagBeforeBufferFromMIAline(secondLine));
			initWorkingTops(firstLine, secondLine);
			return result;
		}

		if (isBufferEnding(secondLine.getCOBOLcontent()) 
				|| 
				(isInBuffer() && isMPAtTheSamePlaceAsCDline(firstLine, secondLine) 
				&& buffer.length() > 10 && 
				!buffer.substring(0,10).equals("      *\u00f4WF")) // On est dans la dernière ligne sans l'annotation
				) {
			// A real buffer end inserts its own line and returns; the other case writes a
			// synthetic end marker line and then continues with the remaining rules for this line.
			if (isBufferEnding(secondLine.getCOBOLcontent())) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				if(closeTagAtTheEndOfMP)
					result.add(MIAinfo.CLOSE_TAG);
				closeTagAtTheEndOfMP = false;
				top_W_TAGSE = false;
				top_W_DEBFI = false;
				return result;
			} else {
				result.addAll(MIAinfo.InsertText("      *\u00ee", this));
				if(closeTagAtTheEndOfMP)
					result.add(MIAinfo.CLOSE_TAG);
				closeTagAtTheEndOfMP = false;
				top_W_TAGSE = false;
				top_W_DEBFI = false;
			}
		}

		// Inside a buffer every line is plain text under the buffer's tag.
		if (isInBuffer()) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			return result;
		}

		// Flags are refreshed for this line before any rule tests them.
		initWorkingTops(firstLine, secondLine);

		// SEC = I
		if ("I".equals(secondLine.get_SEC()) && "  ".equals(secondLine.get_FONCT())) {
			workingI_F50HE(firstLine, secondLine, result);
		}

		// SEC = 1 and FONCT = 00 and COSFO = blank
		if ("1".equals(secondLine.get_SEC()) && "00".equals(secondLine.get_FONCT()) && "  ".equals(secondLine.get_COSFO())) {
			working1_F50HS(firstLine, secondLine, result);
		}

		// SEC = 1 and FONCT = 00 and COSFO = 00
		if ("1".equals(secondLine.get_SEC()) && "00".equals(secondLine.get_FONCT()) && "00".equals(secondLine.get_COSFO())) {
			working1_F50HV(firstLine, secondLine, result);
		}

		// SEC = 1 and FONCT = 00 and COSFO = 10
		if ("1".equals(secondLine.get_SEC()) && "00".equals(secondLine.get_FONCT())
				&& "10".equals(secondLine.get_COSFO())) {
			working1_F50IB(firstLine, secondLine, result);
		}

		// SEC = 1 and FONCT = 00 and COSFO = 20
		if ("1".equals(secondLine.get_SEC()) && "00".equals(secondLine.get_FONCT())
				&& "20".equals(secondLine.get_COSFO())) {
			working1_F50IC(firstLine, secondLine, result);
		}

		// SEC + FONCT >= 101
		if (Ebcdic.stringCompare("101", secondLine.get_SEC() + secondLine.get_FONCT()) <= 0
				&& containsTag("CONFIGURATION")) {
			working1_F50ID(firstLine, secondLine, result);
		}

		// SEC = 1 and FONCT = 01 and COSFO = blank
		if ("1".equals(secondLine.get_SEC()) && "01".equals(secondLine.get_FONCT())
				&& "  ".equals(secondLine.get_COSFO())) {
			working1_F50IH(firstLine, secondLine, result);
		}

		// SEC = 1 and FONCT = 01 and COSFO is not empty
		if ("1".equals(secondLine.get_SEC()) && "01".equals(secondLine.get_FONCT())
				&& !"  ".equals(secondLine.get_COSFO())) {
			working1_F50IJ(firstLine, secondLine, result);
		}

		// SEC = 1 and FONCT = 60 and COSFO = blank
		if ("1".equals(secondLine.get_SEC()) && "60".equals(secondLine.get_FONCT())
				&& "  ".equals(secondLine.get_COSFO())) {
			working1_F50IO(firstLine, secondLine, result);
		}

		// SEC = 1 and FONCT = 99 and COSFO = 99
		if ("1".equals(secondLine.get_SEC()) && "99".equals(secondLine.get_FONCT())
				&& "99".equals(secondLine.get_COSFO())) {
			working1_F50IP(firstLine, secondLine, result);
		}

		// SEC = 2
		if ("2".equals(secondLine.get_SEC()) && "  ".equals(secondLine.get_COSFO())) {
			working2_F50IQ(firstLine, secondLine, result);
		}
		if ("2".equals(secondLine.get_SEC()) && !"  ".equals(secondLine.get_COSFO())) {
			working2_F50IT(firstLine, secondLine, result);
		}

		// SEC = 3 , FONCT = blank and COSFO = blank
		if ("3".equals(secondLine.get_SEC()) && "  ".equals(secondLine.get_FONCT())
				&& "  ".equals(secondLine.get_COSFO())) {
			working3_F50JB(firstLine, secondLine, result);
		}

		// SEC = 3 , FONCT = 0A and COSFO = blank
		if ("3".equals(secondLine.get_SEC()) && "0A".equals(secondLine.get_FONCT())
				&& "  ".equals(secondLine.get_COSFO())) {
			// FONCT "0A" lines are fully handled by working3_F50JC.
			working3_F50JC(firstLine, secondLine, result);
			return result;
		}

		// SEC = 3 , FONCT = 00 and COSFO = blank and X3A = ' 00'
		if ("3".equals(secondLine.get_SEC()) && "00".equals(secondLine.get_FONCT())
				&& "  ".equals(secondLine.get_COSFO()) && " 00".equals(secondLine.get_X3A())) {
			working3_F50JD(firstLine, secondLine, result);
		}

		// Start of a record description in sections 3, 7 or 8: FONCT, COSFO and X01 set, no group
		// open, no '*' in column 36, and either X02 set with NUPAR Z or 0 (not NUETAX V, not
		// S-PASSWO), or X02 blank at an X01 break whose X01 group continues on the next line. A
		// "*BEGIN DB2" marker at an X01 break or CD-line position also qualifies.
		if ("3_7_8".indexOf(secondLine.get_SEC()) != -1
				&& (!"  ".equals(secondLine.get_FONCT()) && !"  ".equals(secondLine.get_COSFO())
						&& !" ".equals(secondLine.get_X01()) &&
						((!"  ".equals(secondLine.get_X02()) && !"V".equals(secondLine.get_NUETAX())
								&& !"S-PASSWO".equals(secondLine.lineContent.substring(55, 63)) && ("Z"
								.equals(secondLine.get_NUPAR()) || "0".equals(secondLine.get_NUPAR())))
								|| ("  ".equals(secondLine.get_X02()) && isWorkingBreakOn_5_X01(firstLine, secondLine)
								 && getNextWorkingLine() != null
								&& !isWorkingBreakOn_5_X01(secondLine, getNextWorkingLine())))

						&& !top_W_DEBFI && '*' != secondLine.lineContent.charAt(36))
				|| ("*BEGIN DB2".equals(secondLine.lineContent.substring(36, 46))
						&& "3_7_8".indexOf(secondLine.get_SEC()) != -1
						&& (isWorkingBreakOn_5_X01(firstLine, secondLine) || isMPAtTheSamePlaceAsCDline(firstLine, secondLine)))) {
			if ("*BEGIN DB2".equals(secondLine.lineContent.substring(36, 46)))
				top_W_DB2 = "1";

			// No group is opened while an SD record, SQL segment, Pactable or grouped zone "08" is
			// open, nor for section 7 Z lines with X3 starting with 9, 3/7 lines with COSFO "99"
			// and blank X02, section 8 lines with blank COSFO, or EXEC SQL BEGIN lines.
			if (!("1".equals(top_W_SD) || "1".equals(top_W_SEGSQL)
					|| "1".equals(top_W_PACTABLE) || "08".equals(top_W_TYP01) ||
					("7".equals(secondLine.get_SEC()) && "Z".equals(secondLine.get_NUPAR())
							&& "9".equals(secondLine.get_X3().subSequence(0, 1))) ||
					("37".indexOf(secondLine.get_SEC()) != -1 && !"  ".equals(secondLine.get_FONCT())
							&& "99".equals(secondLine.get_COSFO()) && "  ".equals(secondLine.get_X02()))
					||
					("8".indexOf(secondLine.get_SEC()) != -1 && !"  ".equals(secondLine.get_FONCT())
							&& "  ".equals(secondLine.get_COSFO()))
					||
					("EXEC SQL BEGIN".equals(secondLine.getCOBOLcontent().substring(17, 31))))) {
				// working_F50JH sets the group flags and working_F50JI emits the tags; when it
				// emitted nothing, the later rules still get the line.
				working_F50JH(firstLine, secondLine, result);
				working_F50JI(firstLine, secondLine, result);
				if(result != null && result.size() != 0) {
					return result;
				}
			}
		}

		// Traitement des fields annoncés lors du premier groupe (" 01 ")
		if (top_W_DEBFI && isWorkingBreakOn_6_X02(firstLine, secondLine) && top_W_TAGSE
				&& ("V-".equals(secondLine.lineContent.substring(54, 56))
						|| "M_N_O_P".indexOf(secondLine.get_NUPAR()) == -1)
				&& !top_W_SEGSQL.equals("1")
				&& (
				("37".indexOf(secondLine.get_SEC()) == -1 ||
						"  ".equals(secondLine.get_FONCT()) || !"99".equals(secondLine.get_COSFO()) ||
						!"  ".equals(secondLine.get_X02())) && ("8".indexOf(secondLine.get_SEC()) == -1 ||
								"  ".equals(secondLine.get_FONCT()) ||
								!"  ".equals(secondLine.get_COSFO())))) {
			working_F50JK(firstLine, secondLine, result);
			return result;
		}
		
		// Last line of an X02 subgroup that does not also end its X01 group: text plus one close
		// outside buffers, and a second close when the next line is EXEC SQL END.
		if (top_W_DEBFI && isWorkingBreakOn_6_X02(secondLine, getNextWorkingLine()) 
				&& !isWorkingBreakOn_5_X01(secondLine, getNextWorkingLine()) && 
				top_W_TAGSE
				&& ("V-".equals(secondLine.lineContent.substring(54, 56))
						|| "M_N_O_P".indexOf(secondLine.get_NUPAR()) == -1)
				&& !"1".equals(top_W_SEGSQL)
				&& (
				("37".indexOf(secondLine.get_SEC()) == -1 ||
						"  ".equals(secondLine.get_FONCT()) || !"99".equals(secondLine.get_COSFO()) ||
						!"  ".equals(secondLine.get_X02())) && ("8".indexOf(secondLine.get_SEC()) == -1 ||
								"  ".equals(secondLine.get_FONCT()) ||
								!"  ".equals(secondLine.get_COSFO())) && (getNextWorkingLine() == null ||
										!"M".equals(getNextWorkingLine().get_NUPAR()) ||
										!"*END DB2".equals(secondLine.getCOBOLcontent().substring(6, 14))))) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			
			// On ne doit pas fermer les CDLINE
			if (!isInBuffer()) {
				result.add(MIAinfo.CLOSE_TAG);
				if (getNextWorkingLine() != null && "EXEC SQL END  "
						.equals(getNextWorkingLine().getCOBOLcontent().substring(17, 31))) {
					result.add(MIAinfo.CLOSE_TAG);
				}
			}
			return result;
		}

		// Last line of an X01 group in sections 3 or 7, or a "*END DB2" line before an M line:
		// with a W- parent two closes are added (none when the segment was already closed),
		// without one a single close.
		if ((top_W_DEBFI && isWorkingBreakOn_5_X01(secondLine, getNextWorkingLine()) && 
				"3_7".indexOf(secondLine.get_SEC()) != -1 && 
				("V-".equals(secondLine.lineContent.substring(54, 56)) || 
						"M_N_O_P".indexOf(secondLine.get_NUPAR()) == -1))
				|| ("3".equals(secondLine.get_SEC()) && getNextWorkingLine() != null &&
						"M".equals(getNextWorkingLine().get_NUPAR()) && "*END DB2"
						.equals(secondLine.getCOBOLcontent().substring(6, 14)))) {
			if (!"1".equals(top_W_SEGSQL)) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				if (top_W_TAGSE && !"1".equals(top_W_FINSEG)) {
					result.add(MIAinfo.CLOSE_TAG);
					result.add(MIAinfo.CLOSE_TAG);
				}

				if (!top_W_TAGSE) {
					result.add(MIAinfo.CLOSE_TAG);
				}
				top_W_DEBFI = false;
				top_W_TAGSE = false;
				return result;
			}
		}

		// Last line of a section 8 function while a group or ENDSQL block is open; working_F50JT
		// decides what to close.
		if ((top_W_DEBFI || "1".equals(top_W_ENDSQL)) && "8".equals(secondLine.get_SEC())
				&& getNextWorkingLine() != null && isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())
				&& !("37".indexOf(secondLine.get_SEC()) != -1 &&
						!"  ".equals(secondLine.get_FONCT()) && "99".equals(secondLine.get_COSFO())
						&& "  ".equals(secondLine.get_X02()))
				&& !("8".indexOf(secondLine.get_SEC()) != -1 &&
						!"  ".equals(secondLine.get_FONCT()) && "  ".equals(secondLine.get_COSFO()))) {

			working_F50JT(firstLine, secondLine, result);
			return result;
		}

		// Start of a section 6 group: NUETAX E or M at a FONCT break, a blank-NUETAX A line with
		// blank COSFO, or a *BEGIN DB2 marker, once per group.
		if ("6".equals(secondLine.get_SEC()) && (("E".equals(secondLine.get_NUETAX())
				|| "M".equals(secondLine.get_NUETAX())) && isWorkingBreakOn_3_FONCT(firstLine, secondLine)
				|| (" ".equals(secondLine.get_NUETAX()) && "  ".equals(secondLine.get_COSFO())
						&& "A".equals(secondLine.get_X01()))
				|| "*BEGIN DB2".equals(secondLine.lineContent.substring(36, 46)))
				&& !top_W_FSEC6) {
			top_W_FSEC6 = true;
			working6_F50KB(firstLine, secondLine, result);
			return result;
		}

		// Last line of the section 6 group opened by working6_F50KB: the next line is missing or
		// has another FONCT or SEC.
		if ("6".equals(secondLine.get_SEC()) && top_W_FONCT.equals(secondLine.get_FONCT()) && top_W_SEC
				.equals(secondLine.get_SEC())
				&& (getNextWorkingLine() == null
						|| !top_W_FONCT.equals(getNextWorkingLine().get_FONCT())
						|| !top_W_SEC.equals(getNextWorkingLine().get_SEC()))) {
			working6_F50KF(firstLine, secondLine, result);
			return result;
		}

		if ("6".equals(secondLine.get_SEC()) && " ".equals(secondLine.get_NUETAX())
				&& !"  ".equals(secondLine.get_FONCT()) && ("  ".equals(secondLine.get_COSFO())
						&& "   ".equals(secondLine.get_X3A()))) {
			working6_F50KJ(firstLine, secondLine, result);
			return result;
		}

		// Zones en extension
		if ("6".equals(secondLine.get_SEC()) && " ".equals(secondLine.get_NUETAX())) {
			String tagName = "COE-" + secondLine.get_FONCT();
			if (containsTag(tagName) && isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())) {
				working6_F50KL(firstLine, secondLine, result);
				return result;
			}
		}

		if ("5".equals(secondLine.get_SEC()) && "K".equals(secondLine.get_NUETAX())
				&& "95".equals(secondLine.get_FONCT())) {
			working5_F50KO(firstLine, secondLine, result);
			return result;
		}

		if ("5".equals(secondLine.get_SEC()) && " ".equals(secondLine.get_NUETAX())
				&& "95".equals(secondLine.get_FONCT())
				&& containsTag("CAT-TAB")
				&& getNextWorkingLine() != null
				&& "10".equals(getNextWorkingLine().get_X02())) {
			working5_F50KQ(firstLine, secondLine, result);
			return result;
		}

		if ("5".equals(secondLine.get_SEC()) && " ".equals(secondLine.get_NUETAX())
				&& "95".equals(secondLine.get_FONCT())
				&& " ".equals(secondLine.get_X01()) && "10".equals(secondLine.get_X02())) {
			working5_F50KT(firstLine, secondLine, result);
			return result;
		}

		if ("5".equals(secondLine.get_SEC()) && " ".equals(secondLine.get_NUETAX())
				&& "95".equals(secondLine.get_FONCT()) &&
				!"   ".equals(secondLine.get_X3A()) && containsTag("CAT") &&
				isWorkingBreakOn_5_X01(firstLine, secondLine)) {
			working5_F50KW(firstLine, secondLine, result);
			return result;
		}

		if ("5".equals(secondLine.get_SEC()) && " ".equals(secondLine.get_NUETAX())
				&& "95".equals(secondLine.get_FONCT()) &&
				!"   ".equals(secondLine.get_X3A()) && containsTag("CAT") &&
				isWorkingBreakOn_5_X01(secondLine, getNextWorkingLine())) {
			working5_F50LB(firstLine, secondLine, result);
			return result;
		}

		// COSFO "ZZ" lines: the first opens CAT-SIZE, middle lines fall through to later rules,
		// and the last one is written and closes the tag.
		if ("5".equals(secondLine.get_SEC()) && " ".equals(secondLine.get_NUETAX())
				&& "95".equals(secondLine.get_FONCT()) && "ZZ".equals(secondLine.get_COSFO())) {
			if (!containsTag("CAT-SIZE")) {
				secondLine.tagName = "CAT-SIZE";
				result.addAll(createATagFromMIAline(secondLine));
				return result;
			}
			if (getNextWorkingLine() == null || !"ZZ".equals(getNextWorkingLine().get_COSFO())) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
				return result;
			}
		}

		// Same scheme for FONCT "97" lines under the REPORT-VAR tag.
		if ("5".equals(secondLine.get_SEC()) && " ".equals(secondLine.get_NUETAX())
				&& "97".equals(secondLine.get_FONCT())) {
			if (!containsTag("REPORT-VAR")) {
				secondLine.tagName = "REPORT-VAR";
				result.addAll(createATagFromMIAline(secondLine));
				return result;
			}
			if (getNextWorkingLine() == null || !"97".equals(getNextWorkingLine().get_FONCT())) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
				return result;
			}
		}

		// Sequence printer
		if ("5".equals(secondLine.get_SEC()) && " ".equals(secondLine.get_NUETAX())
				&& "99".equals(secondLine.get_FONCT()) && isWorkingBreakOn_3_FONCT(firstLine, secondLine)) {
			working5_F50LP(firstLine, secondLine, result);
			return result;
		}

		if ("5".equals(secondLine.get_SEC()) && " ".equals(secondLine.get_NUETAX())
				&& "99".equals(secondLine.get_FONCT()) && isWorkingBreakOn_5_X01(firstLine, secondLine)) {
			working5_F50LT(firstLine, secondLine, result);
			return result;
		}

		if ("5".equals(secondLine.get_SEC()) && " ".equals(secondLine.get_NUETAX())
				&& "99".equals(secondLine.get_FONCT())
				&& isWorkingBreakOn_5_X01(secondLine, getNextWorkingLine())) {
			working5_F50LW(firstLine, secondLine, result);
			return result;
		}

		// Section 3 lines with NUPAR M, N, O or P take their tag name from columns 48-58.
		if ("3".equals(secondLine.get_SEC()) && !"  ".equals(secondLine.get_FONCT())
				&& !"  ".equals(secondLine.get_COSFO()) && !" ".equals(secondLine.get_X01())
				&& !"  ".equals(secondLine.get_X02()) && ("M_N_O_P").indexOf(secondLine.get_NUPAR()) != -1) {
			working5_F50LY(firstLine, secondLine, result);
			return result;
		}

		if ("7".equals(secondLine.get_SEC()) && "  ".equals(secondLine.get_FONCT())
				&& "  ".equals(secondLine.get_COSFO()) && " ".equals(secondLine.get_X01())) {
			working7_F50LZ(firstLine, secondLine, result);
			return result;
		}

		// Pactable
		if ("3".equals(secondLine.get_SEC()) && !top_W_DB2.equals("1")
				&& !"  ".equals(secondLine.get_FONCT())
				&& "99".equals(secondLine.get_COSFO())) {
			// Returns only when working5_F50L1 handled the line; otherwise the later rules run.
			if (working5_F50L1(firstLine, secondLine, result))
				return result;
		}

		// Zones de type 01 regroupées
		if (secondLine.tagName == null && !isInBuffer()
				&& " 01".equals(secondLine.getCOBOLcontent().substring(6, 9))
				&& ("V".equals(secondLine.get_NUETAX()) && "3".equals(secondLine.get_SEC())
						&& "05  ".equals(secondLine.get_COFSF())
						|| " ".equals(secondLine.get_NUETAX()) && "5".equals(secondLine.get_SEC())
								&& "    ".equals(secondLine.get_COFSF())
						|| " ".equals(secondLine.get_NUETAX()) && "5".equals(secondLine.get_SEC())
								&& "CE  ".equals(secondLine.get_COFSF())
						|| " ".equals(secondLine.get_NUETAX()) && "5".equals(secondLine.get_SEC())
								&& "CF  ".equals(secondLine.get_COFSF())
						|| "Q".equals(secondLine.get_NUETAX()) && "5".equals(secondLine.get_SEC())
								&& "EN  ".equals(secondLine.get_COFSF())
						|| " ".equals(secondLine.get_NUETAX()) && "6".equals(secondLine.get_SEC())
								&& !"    ".equals(secondLine.get_COFSF()) && "   ".equals(secondLine.get_X3A())
								&& "2".equals(secondLine.get_NUPAR())
						|| " ".equals(secondLine.get_NUETAX()) && !"    ".equals(secondLine.get_COFSF())
								&& "G-".equals(secondLine.lineContent.substring(47, 49))
								&& ("3".equals(secondLine.get_SEC())
										|| "8".equals(secondLine.get_SEC()) && isWorkingBreakOn_5_X01(firstLine, secondLine))
						|| " ".equals(secondLine.get_NUETAX()) && "6".equals(secondLine.get_SEC())
								&& !"    ".equals(secondLine.get_COFSF()) && "   ".equals(secondLine.get_X3A())
								&& "A".equals(secondLine.get_NUPAR()) && isWorkingBreakOn_5_X01(firstLine, secondLine))) {
			working_F50MB(firstLine, secondLine, result);
			if (!result.isEmpty()) {
				return result;
			}
		}

		// Linkage section
		if ("7".equals(secondLine.get_SEC()) && PacTool.IsLinkageSectionStarting(secondLine.getCOBOLcontent())) {
			// Linkage starts at nesting depth 2, so deeper tags are closed and any grouped zone is
			// forgotten.
			result.addAll(closeTagsUntil(2));
			top_W_TYP01 = "  ";
			result.addAll(MIAinfo.CreateATag("LINKAGE", this));
			result.addAll(createOneTagFromMIAline(secondLine));
			return result;
		}

		// Fin d'une zone de type 01 regroupée
		if (!"  ".equals(top_W_TYP01)
				&& (getNextWorkingLine() == null
						|| " 01".equals(getNextWorkingLine().getCOBOLcontent().substring(6, 9))
						|| getNextWorkingLine().isFromMacro() && isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())
						|| "           EXEC SQL ".equals(getNextWorkingLine().getCOBOLcontent().substring(6, 26))
						|| getNextWorkingLine().getCOBOLcontent().charAt(6) == '*'
						|| "08".equals(top_W_TYP01) && isWorkingBreakOn_4_COSFO(secondLine, getNextWorkingLine())
						|| "9".equals(getNextWorkingLine().get_SEC()))
				&& getNextWorkingLine() != null
				&& (!getNextWorkingLine().get_COFSF().equals(secondLine.get_COFSF())
						|| (!getNextWorkingLine().get_X3A().equals(secondLine.get_X3A())
								|| getNextWorkingLine().get_NUPAR().equals(secondLine.get_NUPAR())
								|| !"07".equals(top_W_TYP01))
								&& (isWorkingBreakOn_5_X01(secondLine, getNextWorkingLine())
										|| !"09".equals(top_W_TYP01)))) {
			working_F50MD(firstLine, secondLine, result);
			return result;
		}

		// Index
		if ("4".equals(secondLine.get_SEC())) {
			working4_F50MF(firstLine, secondLine, result);
			return result;
		}

		// 'EXEC' 'SQL
		if ("7".equals(secondLine.get_SEC())
				&& !top_W_DB2.equals("1") && !"  ".equals(secondLine.get_FONCT())
				&& "99".equals(secondLine.get_COSFO())) {
			if (working5_F50NA(firstLine, secondLine, result))
				return result;
		}

		// ORACLE
		if ("8".equals(secondLine.get_SEC()) && !top_W_DB2.equals("1")
				&& !top_W_PACTABLE.equals("1") && !"  ".equals(secondLine.get_FONCT())) {
			if (working5_F50OA(firstLine, secondLine, result))
				return result;
		}

		// AA0
		if ("3_7".indexOf(secondLine.get_SEC()) != -1
				&& !top_W_DB2.equals("1") && !top_W_PACTABLE.equals("1")
				&& !"  ".equals(secondLine.get_FONCT()) && "99".equals(secondLine.get_COSFO())) {
			working5_F50QA(firstLine, secondLine, result);
			if(result != null && result.size() != 0) {
				return result;
			}
		}

		// Zones de copie
		if ("3".equals(secondLine.get_SEC()) && !"  ".equals(secondLine.get_FONCT())
				&& "  ".equals(secondLine.get_COSFO()) && "Z".equals(secondLine.get_NUPAR())
				&& " COPY".equals(secondLine.getCOBOLcontent().substring(6, 11))) {
			working5_F50R1(firstLine, secondLine, result);
		}

		// AA0
		// exec sql begin/end
		if ("8".equals(secondLine.get_SEC()) && !"  ".equals(secondLine.get_FONCT())
				&& !"  ".equals(secondLine.get_COSFO()) && "AA0".equals(secondLine.get_X3A())
				&& "XZ".contains(secondLine.get_NUPAR())) {
			working5_F50SB(firstLine, secondLine, result);
		}
		if ("8".equals(secondLine.get_SEC()) && ("999").equals(secondLine.get_X3())
				&& !"  ".equals(secondLine.get_FONCT()) && !"  ".equals(secondLine.get_COSFO())
				&& !"   ".equals(secondLine.get_X3A())
				&& "56".contains(secondLine.get_NUPAR())
				&& getNextWorkingLine() != null &&
				isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())) {
			working5_F50SF(firstLine, secondLine, result);
		}
		
		// A non-numeric SEC gives -1, which fails the 3 to 8 range test below.
		int num = -1;
		try {
			num = TransformStringToInt(secondLine.get_SEC());
		} catch (NumberFormatException e) {
			num = -1;
		}
		// Generic fallback when no SQL handler consumed the line: section 3 lines with a real
		// FONCT (not "0A", and "00" only without X3A " 00"), sections 4 to 8, skipping comment
		// lines; or DB2 begin/end markers inside an open group or section 6 group.
		if (!"1".equals(w_TRAITE)
				&& (((("3".equals(secondLine.get_SEC()) && !"  ".equals(secondLine.get_FONCT()) &&
				!"0A".equals(secondLine.get_FONCT()) && !"00".equals(secondLine.get_FONCT())) ||
				("3".equals(secondLine.get_SEC()) && "00".equals(secondLine.get_FONCT()) &&
						!" 00".equals(secondLine.get_X3A()))
				|| (num > 3 && num < 9))
						&& secondLine.getCOBOLcontent().charAt(6) != '*')
				// On est entre le début et la fin des variables DB2
				|| (("*END DB2".equals(secondLine.getCOBOLcontent().substring(6, 14)) 
						|| "*BEGIN DB2".equals(secondLine.getCOBOLcontent().substring(6, 16))) 
						&& top_W_DEBFI)
				|| ("*BEGIN DB2".equals(secondLine.getCOBOLcontent().substring(6, 16)) && top_W_FSEC6))) {
			working_F50TB(firstLine, secondLine, result);
			return result;
		}

		// Default when nothing was emitted: untagged lines and lines whose tag is open become
		// text, macro lines whose tag is closed open their own tag, and non-macro lines whose tag
		// is closed produce nothing.
		if (result.isEmpty()) {
			if(secondLine.getTagName() != null) {
				if(!containsTag(secondLine.getTagName())) {
					if(secondLine.isFromMacro()) {
						result.addAll(createOneTagFromMIAline(secondLine));
					}
				} else {
					result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				}
			} else {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			}
		}
		
		return result;
	}

	/**
	 * Resets flags at the break levels seen between the two lines; working4_F50BB runs first and
	 * also clears w_TRAITE for every line.
	 */
	public void initWorkingTops(MIA1lineWorking firstLine, MIA1lineWorking secondLine) {
		working4_F50BB(firstLine, secondLine);
		if (isWorkingBreakOn_3_FONCT(firstLine, secondLine)
				&& "378".contains(secondLine.get_SEC())) {
			top_W_TAGSE = false;
			top_W_DEBFI = false;
		}

		if (isWorkingBreakOn_5_X01(firstLine, secondLine)
				&& "37".contains(secondLine.get_SEC())) {
			w_P_COSEG = "    ";
			w_C_COSEG = "    ";
		}

		if (isWorkingBreakOn_4_COSFO(firstLine, secondLine)
				&& "8".contains(secondLine.get_SEC())) {
			w_P_COSEG = "    ";
			w_C_COSEG = "    ";
		}

		if (isWorkingBreakOn_2_SEC(firstLine, secondLine)) {
			w_E_OU_F = "E";
			// The E or F suffix only changes at a SEC break, e.g. entering section 3 gives "F",
			// entering section 5 gives "E".
			if ("3".contains(secondLine.get_SEC())) {
				w_E_OU_F = "F";
			}
		}

		// An EXEC SQL line in section 7 ends any Pactable group.
		if ("1".equals(top_W_PACTABLE) && "7".equals(secondLine.get_SEC())
				&& "EXEC SQL".equals(secondLine.getCOBOLcontent().substring(18, 26))) {
			top_W_PACTABLE = " ";
		}
	}
	
	/**
	 * Returns true when the line was handled: either it opens a Pactable tag, e.g. FONCT "20" with
	 * "ABCD" at columns 49-52 gives "20999-PACTABLE-COM-ABCD", or it is the last line of an X02
	 * subgroup inside an open Pactable group and closes it.
	 */
	private boolean working5_F50L1(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if ("G-".equals(secondLine.lineContent.substring(47, 49)) && 
				".".equals(secondLine.lineContent.substring(53, 54))
				&& " ".equals(secondLine.lineContent.substring(36, 37)) && 
				" ".equals(secondLine.get_NUETAX())) {
			top_W_PACTABLE = "1";
			w_C_COSEG = secondLine.lineContent.substring(49, 53);
			String tagName = secondLine.get_FONCT()
					+ "999-PACTABLE-COM-" + w_C_COSEG;
			secondLine.tagName = tagName;
			result.addAll(createATagFromMIAline(secondLine));
			return true;
		}
		if ("1".equals(top_W_PACTABLE)) {
			if (getNextWorkingLine() == null 
					|| isWorkingBreakOn_6_X02(secondLine, getNextWorkingLine())) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);

				top_W_TYP01 = "  ";
				return true;
			}
		}
		return false;
	}

	private boolean working5_F50NA(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if ("G-".equals(secondLine.lineContent.substring(47, 49))
				&& ".".equals(secondLine.lineContent.substring(53, 54))
				&& " ".equals(secondLine.lineContent.substring(36, 37)) &&
				" ".equals(secondLine.get_NUETAX())) {
			top_W_PACTABLE = "1";
			w_C_COSEG = secondLine.lineContent.substring(49, 53);
			// A W- parent tag (COFSF, X01 and the E or F suffix) is opened at an X01 break, or
			// when the previous segment was blank and the new one is not.
			if (isWorkingBreakOn_5_X01(firstLine, secondLine)
					|| ("    ".equals(w_P_COSEG) && !w_P_COSEG.equals(w_C_COSEG))) {
				String tagName = "W-" + secondLine.get_COFSF()
						+ secondLine.get_X01() + w_E_OU_F;
				result.addAll(MIAinfo.CreateATag(tagName, this));
			}
			String tagName = secondLine.get_FONCT()
					+ "999-PACTABLE-COM-" + w_C_COSEG;
			secondLine.tagName = tagName;
			result.addAll(createATagFromMIAline(secondLine));
			// Marks the line as consumed so the generic fallback skips it.
			w_TRAITE = "1";
			return true;
		}
		if ("1".equals(top_W_PACTABLE)) {
			if (getNextWorkingLine() == null 
					|| isWorkingBreakOn_6_X02(secondLine, getNextWorkingLine())) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);

				// A second close ends the W- parent when the X01 group ends or an EXEC SQL END
				// follows.
				if (getNextWorkingLine() != null
						&& (isWorkingBreakOn_5_X01(secondLine, getNextWorkingLine())
								|| "EXEC SQL END  "
								.equals(getNextWorkingLine().getCOBOLcontent().substring(17, 31)))) {
					result.add(MIAinfo.CLOSE_TAG);
				}
				top_W_TYP01 = "  ";
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Handles the last line of a section 8 function: without SQL it just closes the group; with
	 * SQL it closes an open ENDSQL block, opens and closes ENDSQL on an EXEC SQL END line, or
	 * closes the X- tag from working_F50JI. Each path resets w_CSEG.
	 */
	private void working_F50JT(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if (!top_W_ORACLE) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
			w_CSEG = " ";
			return;
		}

		if ("1".equals(top_W_ENDSQL)) {
			top_W_ENDSQL = "2";
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
			w_CSEG = " ";
			return;
		}

		if ("5".equals(secondLine.get_NUPAR())
				&& "EXEC SQL END  ".equals(secondLine.getCOBOLcontent().substring(18, 32))) {
			top_W_ENDSQL = "2";
			String tagName = "ENDSQL";
			secondLine.tagName = tagName;
			result.addAll(createATagFromMIAline(secondLine));
			result.add(MIAinfo.CLOSE_TAG);
			w_CSEG = " ";
			return;
		}

		if ("1".equals(top_W_X_FFNN)) {
			top_W_X_FFNN = "2";
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
			w_CSEG = " ";
			return;
		}
	}
	
	/**
	 * Break checks cascade, so a FONCT break also triggers the X01 and X02 resets below, and an
	 * X01 break also triggers the X02 resets.
	 */
	private void working4_F50BB(MIA1lineWorking firstLine, MIA1lineWorking secondLine) {
		w_TRAITE = " ";
		if (isWorkingBreakOn_3_FONCT(firstLine, secondLine)) {
			top_W_X_FFNN = " ";
			top_W_ENDSQL = " ";
			top_W_ORACLE = false;
			top_W_PACTABLE = " ";

			top_W_SD = " ";
		}

		if (isWorkingBreakOn_5_X01(firstLine, secondLine)) {
			top_W_SEGSQL = " ";
			top_W_FINSEG = " ";
		}

		if (isWorkingBreakOn_6_X02(firstLine, secondLine)) {
			w_SQLIND = " ";
			top_W_DB2 = " ";
		}

		// A new non-Pactable 01 line in section 7 at an X02 break ends the Pactable state.
		if (isWorkingBreakOn_6_X02(firstLine, secondLine)
				&& "7".equals(secondLine.get_SEC())
				&& " 01".equals(secondLine.lineContent.substring(36, 39))
				&& !("G-".equals(secondLine.lineContent.substring(47, 49)))) {
			top_W_PACTABLE = " ";
		}
	}
	
	private void working5_F50R1(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		// Example: FONCT "20" in section 3 gives "W-20___F".
		String tagName = "W-" + secondLine.get_FONCT() + "___"
				+ w_E_OU_F;
		result.addAll(MIAinfo.CreateATag(tagName, this));
		result.add(MIAinfo.CLOSE_TAG);
	}
	
	private void working5_F50SF(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		// An INCLUDE line after an open ENDSQL block ("1") is written and closes it.
		if ("6".equals(secondLine.get_NUPAR())
				&& "EXEC SQL INCLUDE".equals(secondLine.getCOBOLcontent().substring(18, 34))
				&& "1".equals(top_W_ENDSQL)) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
			top_W_ENDSQL = "2";
			w_TRAITE = "1";
		}
		// Determination du EXEC SQL End comme debut de sous MP
		// et non fin du precedent
		if ("5".equals(secondLine.get_NUPAR())
				&& "EXEC SQL END  ".equals(secondLine.getCOBOLcontent().substring(18, 32))) {
			top_W_ENDSQL = "1";
			top_W_ORACLE = true;
			if ("1".equals(top_W_X_FFNN)) {
				top_W_X_FFNN = "2";
				result.add(MIAinfo.CLOSE_TAG);
				String tagName = "ENDSQL";
				secondLine.tagName = tagName;
				result.addAll(createATagFromMIAline(secondLine));
				w_TRAITE = "1";
			}
			// Suivi d'un include : le tag reste ouvert
			if (getNextWorkingLine() != null
					&& "6".equals(getNextWorkingLine().get_NUPAR())
					&& "EXEC SQL INCLUDE".equals(getNextWorkingLine().getCOBOLcontent().substring(18, 34))) {
				String tagName = "ENDSQL";
				secondLine.tagName = tagName;
				result.addAll(createATagFromMIAline(secondLine));
				top_W_ENDSQL = "1";
				w_TRAITE = "1";
			} else {
				String tagName = "ENDSQL";
				secondLine.tagName = tagName;
				result.addAll(createATagFromMIAline(secondLine));
				result.add(MIAinfo.CLOSE_TAG);
				top_W_ENDSQL = "2";
				w_TRAITE = "1";
			}
		}
	}
	
	private void working5_F50SB(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		// With a USERID line next, BEGINSQL stays open until the S-PASSWO line; otherwise it is
		// opened and closed on the same line.
		if ("X".equals(secondLine.get_NUPAR())
				&& "EXEC SQL BEGIN".equals(secondLine.getCOBOLcontent().substring(18, 32))
				&& getNextWorkingLine() != null
				&& "USERID  ".equals(getNextWorkingLine().getCOBOLcontent().substring(26, 34))) {
			top_W_BEGINS = "1";
			String tagName = "BEGINSQL";
			secondLine.tagName = tagName;
			result.addAll(createATagFromMIAline(secondLine));
			top_W_ORACLE = true;
			w_TRAITE = "1";
		}

		if ("X".equals(secondLine.get_NUPAR())
				&& "EXEC SQL BEGIN".equals(secondLine.getCOBOLcontent().substring(18, 32))
				&& (getNextWorkingLine() == null
						|| !"USERID  ".equals(getNextWorkingLine().getCOBOLcontent().substring(26, 34)))) {
			top_W_BEGINS = "2";
			String tagName = "BEGINSQL";
			secondLine.tagName = tagName;
			result.addAll(createATagFromMIAline(secondLine));
			top_W_ORACLE = true;
			result.add(MIAinfo.CLOSE_TAG);
			w_TRAITE = "1";
		}

		if ("Z".equals(secondLine.get_NUPAR())
				&& "S-PASSWO".equals(secondLine.getCOBOLcontent().substring(26, 34))
				&& "1".equals(top_W_BEGINS)) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
			w_TRAITE = "1";
		}
	}
	
	/**
	 * ORACLE rules for section 8; returns true when the line was handled, false to let later rules
	 * see it.
	 */
	private boolean working5_F50OA(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		// An SD record starts at a FONCT break on a Z line with blank X01 whose next line has X01
		// "A" and NUPAR Z or 0; its tag is X- plus COFSF.
		if (isWorkingBreakOn_3_FONCT(firstLine, secondLine)
				&& " ".equals(secondLine.get_X01())
				&& "Z".equals(secondLine.get_NUPAR())
				&& getNextWorkingLine() != null
				&& "A".equals(getNextWorkingLine().get_X01())
				&& ("Z".equals(getNextWorkingLine().get_NUPAR()) || "0".equals(getNextWorkingLine().get_NUPAR()))) {
			w_SD_COSEG = secondLine.get_COFSF();
			String tagName = "X-" + w_SD_COSEG;
			secondLine.tagName = tagName;
			top_W_SD = "1";
			result.addAll(createATagFromMIAline(secondLine));
			return true;
		}
		// While an SD record is open, only its last line (end of lines or FONCT break) is handled;
		// other lines return false.
		if ("1".equals(top_W_SD)) {
			if (getNextWorkingLine() == null || isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
				return true;
			}
			return false;
		}
		// Ligne possedant un bloc SQL
		if ("AA0".equals(secondLine.get_X3A()) && "  ".equals(secondLine.get_COSFO())
				&& "XZ".contains(secondLine.get_NUPAR())) {
			// SQL begin user
			if ("X".equals(secondLine.get_NUPAR())
					&& "EXEC SQL BEGIN".equals(secondLine.getCOBOLcontent().substring(17, 31))
					&& getNextWorkingLine() != null &&
					"USERID  ".equals(getNextWorkingLine().getCOBOLcontent().subSequence(25, 33))) {
				top_W_BEGINS = "1";
				w_C_COSEG = "SQLB";
				secondLine.tagName = "BEGINSQL";
				result.addAll(createATagFromMIAline(secondLine));
				top_W_ORACLE = true;
				w_TRAITE = "1";
			}
			// SQL begin
			if ("X".equals(secondLine.get_NUPAR())
					&& "EXEC SQL BEGIN".equals(secondLine.getCOBOLcontent().substring(17, 31))
					&& (getNextWorkingLine() == null ||
							getNextWorkingLine() != null &&
									!"USERID  "
											.equals(getNextWorkingLine().getCOBOLcontent().subSequence(25, 33)))) {
				top_W_BEGINS = "2";
				secondLine.tagName = "BEGINSQL";
				result.addAll(createATagFromMIAline(secondLine));
				top_W_ORACLE = true;
				result.add(MIAinfo.CLOSE_TAG);
				w_TRAITE = "1";
			}
			// Password
			if ("SQLB".equals(w_C_COSEG)
					&& "S-PASSWO".equals(secondLine.getCOBOLcontent().subSequence(25, 33))
					&& "1".equals(top_W_BEGINS)) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
				w_TRAITE = "1";
			}
			if ("1".equals(w_TRAITE)) {
				return true;
			}
		}
		// Determination du EXEC SQL End comme debut de sous MP
		// et non fin du precedent
		if (("5".equals(secondLine.get_NUPAR())
				&& "EXEC SQL END  ".equals(secondLine.getCOBOLcontent().substring(17, 31)))
				|| ("6".equals(secondLine.get_NUPAR())
						&& "EXEC SQL INCLUDE"
						.equals(secondLine.getCOBOLcontent().substring(17, 33)))) {
			// Si pas d'include
			if ("5".equals(secondLine.get_NUPAR())
					&& getNextWorkingLine() != null &&
					!"6".equals(getNextWorkingLine().get_NUPAR())
					&& "EXEC SQL END  ".equals(secondLine.getCOBOLcontent().substring(17, 31))) {

				secondLine.tagName = "ENDSQL";
				result.addAll(createATagFromMIAline(secondLine));
				result.add(MIAinfo.CLOSE_TAG);
				top_W_ENDSQL = "2";
				w_CSEG = "";
				w_TRAITE = "1";
				return true;
			}
			if ("56".indexOf(secondLine.get_NUPAR()) != -1 && !"*END DB2"
					.equals(secondLine.getCOBOLcontent().substring(6, 14))) {
				// Fin due SQLB par EXEC SQL End
				if ("56".indexOf(secondLine.get_NUPAR()) != -1 &&
						"EXEC SQL END  ".equals(secondLine.getCOBOLcontent().substring(17, 31))) {
					secondLine.tagName = "ENDSQL";
					result.addAll(createATagFromMIAline(secondLine));
					w_TRAITE = "1";
					return true;
				}
				// Cas où le bloc SQL n'est pas imbriqué (exemple include SQLDA) :
				// on ne construit pas une rubrique mais juste un texte
				if ("6".equals(secondLine.get_NUPAR()) &&
						"EXEC SQL INCLUDE".equals(secondLine.getCOBOLcontent().substring(17, 33))) {
					result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
					result.add(MIAinfo.CLOSE_TAG);
					top_W_ENDSQL = "2";
					w_TRAITE = "1";
					return true;
				}
			}
		}
		// An 01 line of a new segment (or an A00/Z line), other than USERID or S-PASSWO, records
		// the segment and opens an X- tag, unless a group is open, in which case false lets the
		// group rules handle it.
		if (" 01".equals(secondLine.getCOBOLcontent().substring(6, 9))
				&& !"  ".equals(secondLine.get_COSFO())
				&& !"USERID".equals(secondLine.getCOBOLcontent().subSequence(25, 31))
				&& !"S-PASSWO".equals(secondLine.getCOBOLcontent().subSequence(25, 33))
				&& (!secondLine.get_COFSF().equals(w_P_COSEG)
						|| ("A00".equals(secondLine.get_X3())
								&& "Z".equals(secondLine.get_NUPAR())))) {
			w_FIENR = secondLine.get_COFSF();
			w_C_COSEG = w_FIENR;
			if (top_W_DEBFI) {
				return false;
			}
			w_CSEG = secondLine.get_COFSF();
			w_C_COSEG = secondLine.get_COFSF();
			secondLine.tagName = "X-" + w_CSEG;
			result.addAll(createATagFromMIAline(secondLine));
			return true;
		}
		// ORACLE
		// Alignement des sous tags
		if (!"  ".equals(secondLine.get_COSFO())
				&& (!w_P_COSEG.equals(w_C_COSEG)
						|| (getNextWorkingLine() != null
								&& isWorkingBreakOn_4_COSFO(secondLine, getNextWorkingLine())) ||
						(getNextWorkingLine() != null &&
								"EXEC SQL END  "
										.equals(secondLine.getCOBOLcontent().substring(17, 31))))) {
			if (top_W_DEBFI &&
					!"EXEC SQL END  ".equals(getNextWorkingLine().getCOBOLcontent().substring(17, 31))) {
				return false;
			}
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
			w_TRAITE = "1";
			return true;
		}
		return false;
	}
	
	/**
	 * Emits nothing when no rule matches; the caller returns only when the result is non-empty.
	 * Most paths set top_W_SEGSQL, which then stops the group taggers for the rest of the X01
	 * group.
	 */
	private void working5_F50QA(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if ("AA0".equals(secondLine.get_X3()) &&
				"XZ".contains(secondLine.get_NUPAR())) {
			// SQL begin + user
			if ("X".equals(secondLine.get_NUPAR())
					&& "EXEC SQL BEGIN".equals(secondLine.getCOBOLcontent().substring(17, 31))) {
				top_W_SEGSQL = "1";
				// Unlike the other SQL handlers this one reads getNextLine() without a null check,
				// so it expects a following line.
				if ("USERID  ".equals(getNextLine().getCOBOLcontent().subSequence(25, 33))) {
					top_W_BEGINS = "1";
					String tagName2 = "BEGINSQL";
					secondLine.tagName = tagName2;
					result.addAll(createATagFromMIAline(secondLine));
				} else {
					top_W_BEGINS = "2";
					String tagName2 = "BEGINSQL";
					secondLine.tagName = tagName2;
					result.addAll(createATagFromMIAline(secondLine));
					result.add(MIAinfo.CLOSE_TAG);
				}
			}
			if ("Z".equals(secondLine.get_NUPAR())
					&& "S-PASSWO".equals(secondLine.getCOBOLcontent().substring(25, 33)) &&
					top_W_BEGINS == "1") {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
			}
			return;
		}

		// An SQL indicator group: an 01 line with X3 "9  " and blank NUPAR opens an optional W-
		// parent, then a tag such as "V-ABCD-SQL-INDICATORS" built from columns 26-29 of the COBOL
		// text.
		if (" 01".equals(secondLine.getCOBOLcontent().substring(6, 9)) && 
				"9  ".equals(secondLine.get_X3()) && // To prevent false MP detection
				" ".equals(secondLine.get_NUPAR())) {
			w_FIENR = secondLine.lineContent.substring(56, 60);
			w_C_COSEG = w_FIENR;
			top_W_SEGSQL = "1";
			if (isWorkingBreakOn_5_X01(firstLine, secondLine)
					|| ("    ".equals(w_P_COSEG) && !w_P_COSEG.equals(w_C_COSEG))) {
				String tagName = "W-" + secondLine.get_COFSF()
						+ secondLine.get_X01() + w_E_OU_F;
				result.addAll(MIAinfo.CreateATag(tagName, this));
			}
			w_SQLIND = "1";
			String tagName = "V-" + secondLine.getCOBOLcontent().substring(26, 30)
					+ "-SQL-INDICATORS";
			secondLine.tagName = tagName;
			result.addAll(createATagFromMIAline(secondLine));

			return;
		}
		// Determination du EXEC SQL End comme debut de sous MP
		// et non fin du precedent
		if ("5".equals(secondLine.get_NUPAR()) && getNextWorkingLine() != null &&
				!"6".equals(getNextWorkingLine().get_NUPAR())
				&& "EXEC SQL END  ".equals(secondLine.getCOBOLcontent().substring(17, 31))) {
			top_W_SEGSQL = "1";
			String tagName = "ENDSQL";
			secondLine.tagName = tagName;
			result.addAll(createATagFromMIAline(secondLine));
			result.add(MIAinfo.CLOSE_TAG);
			return;
		}
		if ("56".contains(secondLine.get_NUPAR())
				&& !"*END DB2".equals(secondLine.getCOBOLcontent().substring(6, 14))) {
			// Fin due SQLB par EXEC SQL End
			if (("5".equals(secondLine.get_NUPAR())) && getNextWorkingLine() != null
					&& ("6".equals(getNextWorkingLine().get_NUPAR()))
					&& "EXEC SQL END  ".equals(secondLine.getCOBOLcontent().substring(17, 31))) {
				top_W_SEGSQL = "1";
				String tagName = "ENDSQL";
				secondLine.tagName = tagName;
				result.addAll(createATagFromMIAline(secondLine));
				return;
			}
			// Cas où le bloc SQL n'est pas imbriqué (exemple include SQLDA) :
			// on ne construit pas une rubrique mais juste un texte
			if ("6".equals(secondLine.get_NUPAR()) && "EXEC SQL INCLUDE"
					.equals(secondLine.getCOBOLcontent().substring(17, 33))) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
				return;
			}
		}

		// Closes the indicator group on its last line (X02 break or EXEC SQL END next), with a
		// second close when the X01 group also ends.
		if ((secondLine.get_X3().charAt(0) == '9' &&
				secondLine.get_X3().charAt(1) != ' ' &&
				"1".equals(w_SQLIND))) {
			if ((getNextWorkingLine() != null && isWorkingBreakOn_6_X02(secondLine, getNextWorkingLine()))
					|| (getNextWorkingLine() != null &&
							"EXEC SQL END  ".equals(getNextWorkingLine().getCOBOLcontent().substring(17, 31)))) {
				if (!"*END DB2".equals(secondLine.getCOBOLcontent().substring(6, 14))) {
					result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
					result.add(MIAinfo.CLOSE_TAG);
					if (getNextWorkingLine() != null
							&& (isWorkingBreakOn_5_X01(secondLine, getNextWorkingLine())
									|| "EXEC SQL END  "
									.equals(getNextWorkingLine().getCOBOLcontent().substring(17, 31)))) {
						result.add(MIAinfo.CLOSE_TAG);
					}
					w_SQLIND = " ";
					return;
				}
			}
		}
		// An 01 record of a new segment: macro lines get their own tag; other lines may open a W-
		// parent and then a W-<COFSF><X01>-<record> tag.
		if (" 01".equals(secondLine.getCOBOLcontent().substring(6, 9)) && // To prevent false MP detection in OPE pgms
				!"USERID".equals(secondLine.lineContent.substring(55, 61)) &&
				!"S-PASSWO".equals(secondLine.lineContent.substring(55, 63)) &&
				(!secondLine.lineContent.substring(56, 60).equals(w_P_COSEG)
						|| ("A00".equals(secondLine.get_X3())
								&& "Z".equals(secondLine.get_NUPAR())))) {

			if (secondLine.isFromMacro()) {
				result.addAll(createOneTagFromMIAline(secondLine));
				return;
			} else {
				w_FIENR = secondLine.lineContent.substring(56, 60);
				w_C_COSEG = w_FIENR;
				if (isWorkingBreakOn_5_X01(firstLine, secondLine)
						|| ("    ".equals(w_P_COSEG) && !w_P_COSEG.equals(w_C_COSEG))) {
					String tagName = "W-" + secondLine.get_COFSF()
							+ secondLine.get_X01() + w_E_OU_F;
					result.addAll(MIAinfo.CreateATag(tagName, this));
				}
				String tagName = "W-" + secondLine.get_COFSF() + secondLine.get_X01() + "-" + w_FIENR;
				secondLine.tagName = tagName;
				result.addAll(createATagFromMIAline(secondLine));

			return;
		}
		}

		// Last line before a segment boundary: next X3 "9  ", X02 break, a new A00/Z 01 line, or
		// EXEC SQL END. The segment is closed, with a second close at an X01 end.
		if (!"*END DB2".equals(secondLine.getCOBOLcontent().substring(6, 14))
				&& getNextWorkingLine() != null &&
				("9  ".equals(getNextWorkingLine().get_X3()) ||
						isWorkingBreakOn_6_X02(secondLine, getNextWorkingLine()) ||
						("A00".equals(getNextWorkingLine().get_X3()) && " 01".equals(getNextWorkingLine().getCOBOLcontent()
								.substring(6, 9)) && "Z".equals(getNextWorkingLine().get_NUPAR())) ||
						"EXEC SQL END  ".equals(getNextWorkingLine().getCOBOLcontent().substring(17, 31))
				)) {

			if (secondLine.isFromMacro()) {
				result.addAll(createOneTagFromMIAline(secondLine));
				return;
			} else {
			top_W_FINSEG = "1";
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
			if (getNextWorkingLine() != null &&
					(isWorkingBreakOn_5_X01(secondLine, getNextWorkingLine()) || 
							"EXEC SQL END  ".equals(getNextWorkingLine().getCOBOLcontent().substring(17, 31)))) {
				result.add(MIAinfo.CLOSE_TAG);
			}
			w_TRAITE = "1";
			return;
		}
	}
	}
	
	
	// Table des fonctions et de leurs niveaux associés
	private HashMap<String, String> fctAndLevels = new HashMap<String, String>();

	/**
	 * Line-number prefix carried from a conditional macro line, used by getLineNumber to build
	 * unique tag names for nested macro lines; blank when none.
	 */
	private String currentNuligMC = "";
	/**
	 * COBOL text of the last comment that opened a function or sub-function tag; when non-blank,
	 * the next sub-function line goes to procedure_F52GH.
	 */
	private String firstLineSaved = "";
	// Etiquettes de fonctions à créer
	private List<String> tagToCreate = new ArrayList<String>();
	/**
	 * Names of function tags created from COA or buffer-start lines; modifyGeneratedInfoAtEnd
	 * adjusts their levels.
	 */
	private List<String> COAFunctions = new ArrayList<String>();

	/**
	 * Switches from working storage to the procedure division: closes every tag but the outermost
	 * one, opens PROCEDURE, and tags the first procedure line.
	 */
	public List<MIAinfo> firstMIA1lineProcedure(MIA1lineWorking firstLine, MIA1lineProcedure secondLine,
			List<MIAinfo> result) {
		// init commentFxx and commentFxxyy
		commentFxx = null;
		commentFxxyy = null;
		firstLineSaved = "";
		result.addAll(closeTagsUntil(1));
		result.addAll(MIAinfo.CreateATag("PROCEDURE", this));
		// A line ending with the program id becomes the PROCEDURE-DIVISION tag itself; other lines
		// open it only when they already carry a tag name.
		if (!secondLine.lineContent.endsWith(getProgramID())) {
			if (secondLine.tagName != null) {
				result.addAll(MIAinfo.CreateATag("PROCEDURE-DIVISION", this));
				result.addAll(createOneTagFromMIAline(secondLine));
			}
		} else {
			secondLine.tagName = "PROCEDURE-DIVISION";
			result.addAll(createOneTagFromMIAline(secondLine));
		}
		
		return result;
	}

	/**
	 * Label of the last function or sub-function written, from a sort criterion of that line; the
	 * -FN and -10 checks compare against it.
	 */
	private String etiq = "";
	/**
	 * Function code of the last function or DECLARATIVES line written; used by the special case
	 * for function 76.
	 */
	private String fonct = "";
	/**
	 * "1" while inside a declarative section, from its SECTION line until the next line is its "
	 * F0A" -FN line.
	 */
	private String dsect = "";
	/**
	 * When the line's FN token names the last created tag and that tag has the "msp" property, the
	 * line is written and the tag closed; other lines produce nothing here.
	 */
	protected void specialTreatmentForFNlines(MIALineProcedure currentLine,
			List<MIAinfo> result) {
		String firstToken = getFNLine(currentLine);
		if (firstToken != null
				&& firstToken.equals(lastTagCreated().getTextOrTagName()) && 
				lastTagCreated().getProperties().containsKey("msp")) {
			result.addAll(MIAinfo.InsertText(currentLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
		}
	}
	
	
	/**
	 * Tags firstLine, the previous line, using secondLine as look-ahead (null for the last line).
	 * Rules run in order and the first that returns wins. Returns null for the PROCEDURE DIV line.
	 */
	public List<MIAinfo> compareMIA1linesProcedure(MIA1lineProcedure firstLine,
			MIA1lineProcedure secondLine, List<MIAinfo> result) {
		
		// Adds one close while a PROCEDURE-DIVISION tag is on the stack, unless the previous line
		// carries a tag name starting with "W".
		if(containsTag("PROCEDURE-DIVISION")) {
			if (firstLine.tagName == null || !firstLine.tagName.startsWith("W")) {
				result.add(MIAinfo.CLOSE_TAG);
			}
		}
		
		if ("PROCEDURE DIV".equals(firstLine.getSortCriteria5())) {
			return null;
		}
		// Merge des lignes commentaires dans les annotations de paragraphe(s)
		if ("COA".equals(firstLine.getCOA())) {
			currentNuligMC = "";
			procedure_F52FY(firstLine, secondLine, result);
			return result;
		}

		{
			// Detects whether specialTreatmentForFNlines emitted anything by comparing the list
			// size before and after.
			int s = result.size();
			specialTreatmentForFNlines(firstLine, result);
			if (result.size() > s) {
				return result;
			}
		}

		// F05 comment handling for non-macro lines: a "*." comment before the "F05." label opens
		// F05 with its N05 comment, an "N05." comment continues it, and further comment lines go
		// to procedure_F52AY until a "*." line.
		if (!firstLine.isFromMacro()) {
			if ("*".equals(firstLine.get_Col_Value(36))
					&& "*.".equals(firstLine.getSortCriteria3())
					&& "F05.".equals(secondLine.getSortCriteria4())) {

				procedure_F52AV(firstLine, secondLine, result);			commentF05 = true;
				return result;
			}
			if ("N05.".equals(firstLine.getSortCriteria4()) &&
					"*.".equals(firstLine.getSortCriteria3())) {
				procedure_F52AX(firstLine, result);
				commentF05 = true;
				return result;
			}
			if (commentF05
					&& ("*.".equals(firstLine.getSortCriteria3()) ||
			"* ".equals(firstLine.getSortCriteria3()))) {
				procedure_F52AY(firstLine, result);
				if ("*.".equals(firstLine.getSortCriteria3()))
					commentF05 = false;
				return result;
			}
		}

		// on regroupe les commentaires multilignes des lignes Fxx ou
		// Fxxyy
		if ("*".equals(firstLine.get_Col_Value(36))
				&& ("*.".equals(firstLine.getSortCriteria3())
						|| "* ".equals(firstLine.getSortCriteria3())
						&& (!(commentFxx == null) || !(commentFxxyy == null)))) {
			commentF05 = false;
			// ... et on a une nouvelle ligne de commentaire
			if (!("N".equals(firstLine.get_Col_Value(37)))
					|| (commentFxx != null && commentFxx
							.equals(firstLine.get_FONCT()))
					|| (commentFxxyy != null && commentFxxyy
							.equals(firstLine.get_FONCT().concat(
									firstLine.get_COSFO())))) {
				procedure_F52BD(firstLine, secondLine, result);
				return result;
			}
			if ("N".equals(firstLine.get_Col_Value(37))
					&& ".".equals(firstLine.get_Col_Value(40))
					&& (commentFxx == null || (commentFxx != null && !commentFxx
							.equals(firstLine.get_FONCT())))) {
				procedure_F52BF(firstLine, result);
				return result;
			}
			if ("N".equals(firstLine.get_Col_Value(37))
					&& ".".equals(firstLine.get_Col_Value(42))
					&& (commentFxxyy == null || (commentFxxyy != null && !commentFxxyy
							.equals(firstLine.get_FONCT().concat(
									firstLine.get_COSFO()))))) {
				// Function 76 is handled apart: its "*N76-A" comment is plain text.
				if (firstLine.getSortCriteria8().equals("*N76-A") && 
					fonct.equals("76")) {
					// Cas particulier du code fonction 76
					result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
					return result;
				}
		
				procedure_F52BH(firstLine, result);
				return result;
			}
		}

		// Code de debut de la section declaratives
		if (" DECLARATIVES.".equals(firstLine.getSortCriteria21())) {
			procedure_F52FP(firstLine, result);
			return result;
		}

		// On recherche la presence d'une Section -Fxx section
		// c'est le debut d'une declaratives fonction
		if (" SEC".equals(firstLine.getSortCriteria23())
				&& "SECTION.".equals(firstLine.getSortCriteria22())
				&& (!"00".equals(firstLine.getSortCriteria7()))) {
			procedure_F52FR(firstLine, result);
			dsect = "1";
			return result;
		}
		// on est dans la section DSECT
		if ("1".equals(dsect)) {
			procedure_F52FS(firstLine, secondLine, result);
			return result;
		}
		// Fin de la section declaratives
		if ("END DECLARATIVES.".equals(firstLine.getSortCriteria24())) {
			procedure_F52FU(firstLine, result);
			return result;
		}
		// Section SEC00
		if (" SEC00 SECTION".equals(firstLine.getSortCriteria21())) {
			procedure_F52FV(firstLine, result);
			return result;
		}
		if (firstLine.isFromMacro()) {
			procedure_F52FY(firstLine, secondLine, result);
			return result;
		}

		// ligne de fonction ou ligne de sous-fonction
		if (!firstLine.isFromMacro() && firstLine.lineContent.length() > 103
				&& ((!(" F".equals(firstLine.getSortCriteria2()))
					|| (" F".equals(firstLine.getSortCriteria2()) &&
							"-".equals(firstLine.get_Col_Value(42))
							&& ((!"FN".equals(firstLine.getSortCriteria9()
							) || !".".equals(firstLine.get_Col_Value(45)))
									&& !"ITER".equals(firstLine.getSortCriteria10())
									&& !"10".equals(firstLine.getSortCriteria9())))
					|| (" F".equals(firstLine.getSortCriteria2()) &&
							"-".equals(firstLine.get_Col_Value(40)) && 
							(".".equals(firstLine.get_Col_Value(42)) || 
									(".".equals(firstLine.get_Col_Value(43)) && 
											!"FN".equals(firstLine.getSortCriteria11()))
									
									)
							) || 
					("-10".equals(firstLine.getSortCriteria12())
							&& etiq.equals(firstLine.getSortCriteria13()))))) {
			if (firstLine.getSortCriteria13().equals("F76-A") && 
					firstLine.get_FONCT().equals("76")) {
				// Cas particulier du code fonction 76
				result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
				return result;
			}
			// indicateur de sous fonction
			if (etiq.equals("F05")
					&& secondLine != null &&
					"F05".equals(secondLine.getSortCriteria14()) &&
					"-FN.".equals(secondLine.getSortCriteria15())) {
				procedure_F52FX(firstLine, result);
				return result;
			}
			// c'est une fonction ou sous fonction MAIS on a un
			// commentaire en
			// bout de ligne
			procedure_F52FY(firstLine, secondLine, result);
			return result;
		}

		// Lines without '.' in column 40 (not a function label); the 76-A line of function 76 is
		// excluded.
		if (!".".equals(firstLine.get_Col_Value(40))
				&& (!firstLine.getSortCriteria13().equals("F76-A") || 
						!firstLine.get_FONCT().equals("76"))) {
			// Neither a function nor a sub-function label: -FN lines close their function,
			// sub-function -FN lines close their sub-function, and F9099-ITER-FN lines go to
			// procedure_F52HB; any other line produces nothing here.
			if (!".".equals(firstLine.get_Col_Value(42)) && 
					(!"-10".equals(firstLine.getSortCriteria12())
							|| firstLine.getSortCriteria13().equals(etiq))) {
				if ("-FN".equals(firstLine.getSortCriteria19())) {
					procedure_F52GN(firstLine, result);
					return result;
				}

				// determination du Fxx fonction
				if ("-FN".equals(firstLine.getSortCriteria12())
						&& etiq.equals(firstLine.getSortCriteria13())) {
					procedure_F52GT(firstLine, result);
					return result;
				}

				if ("-FN".equals(firstLine.getSortCriteria12())
						&& !etiq.equals(firstLine.getSortCriteria13())) {
					procedure_F52GV(firstLine, result);
					return result;
				}

				if ("F9099-ITER-FN".equals(firstLine.getSortCriteria5())) {
					procedure_F52HB(firstLine, result);
					return result;
				}

				return result;
			}
			// Sub-function label: when a comment just opened its tag, the label joins it;
			// otherwise the tag is created if needed.
			if (firstLineSaved.trim().length() > 0) {
				// Alignement des commentaires sur
				// Fxxyy
				firstLineSaved = "";
				commentFxxyy = null;

				procedure_F52GH(firstLine, secondLine, result);
				return result;
			} else {
				firstLineSaved = "";
				procedure_F52GI(firstLine, secondLine, result);
				return result;
			}
		}

		// Function label "Fxx.": clears the comment state and writes the label only when the
		// function is known.
		commentFxx = null;
		commentF05 = false;
		firstLineSaved = "";

		// Example: FONCT "30" gives "F30", written when "30" is in fctAndLevels or "F30" is in
		// tagToCreate.
		String etiquFct = "F" + firstLine.get_FONCT();
		if (needToWriteEtiqu(etiquFct)) {
			procedure_F52GE(firstLine, secondLine, result);
		}

		return result;
	}

	/**
	 * Verifie si une etiquette doit etre ecrite pour cette fonction
	 * @param etiqu etiquette de la fonction (Fxx)
	 */
	private boolean needToWriteEtiqu(String etiqu) {
		//Si xx est dans la table des fonctions
		if (fctAndLevels.containsKey(etiqu.substring(1))) {
				// The check strips the leading "F", so "F30" looks up "30" in the level table.
				return true;
		}
		//Si Fxx est une fonction a generer
		if (tagToCreate.contains(etiqu)) {
				return true;
		}
		return false;
	}
	
	
	/**
	 * Identification division lines: COSFO "40" opens ENVIRONMENT; program-level lines (COSFO 01,
	 * 05, 10, 20, 30) and macro lines get their own tag, other lines are text; COSFO "30" also
	 * closes a tag.
	 */
	private void workingI_F50HE(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if ("40".equals(secondLine.get_COSFO()) &&
				!secondLine.isFromMacro()) {
			result.addAll(closeTagsUntil(1));
			result.addAll(MIAinfo.CreateATag("ENVIRONMENT", this));
		}
		
		int num = TransformStringToInt(secondLine.get_COSFO());
		// niveaux programmes
		if (num == 1 || num == 5 || num == 10 || num == 20 || num == 30 ||
				(!forMigration && num == 40) 
				|| secondLine.isFromMacro()) {
			result.addAll(createOneTagFromMIAline(secondLine));
		} else {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		}
		if ("30".equals(secondLine.get_COSFO())) {
			result.add(MIAinfo.CLOSE_TAG);
		}
	}
	
	/**
	 * Macro lines get a tag of their own; other lines open a tag with their text.
	 */
	private void working1_F50HS(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if (secondLine.isFromMacro()) {
			result.addAll(createOneTagFromMIAline(secondLine));
		} else {
			result.addAll(createATagFromMIAline(secondLine));
		}
	}
	
	private void working1_F50HV(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		result.addAll(createOneTagFromMIAline(secondLine));
		closeTagsIfNeeded(firstLine, secondLine, result);
	}
	
	/**
	 * One close when there is no next line or the next FONCT is "01" or above (string order) with
	 * CONFIGURATION open, and another when it is "60" or above with ENVIRONMENT open; at the end
	 * of the lines both closes are added.
	 */
	private void closeTagsIfNeeded(MIALineImpl firstLine, MIALineImpl secondLine, List<MIAinfo> result) {
		if (getNextWorkingLine() == null
				|| "01".compareTo(getNextWorkingLine().get_FONCT()) <= 0 && containsTag("CONFIGURATION")) {
			result.add(MIAinfo.CLOSE_TAG);
		}
		if (getNextWorkingLine() == null
				|| "60".compareTo(getNextWorkingLine().get_FONCT()) <= 0 && containsTag("ENVIRONMENT")) {
			result.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Only acts for codes in the level table. If the top tag belongs to another function (its
	 * characters 1-2 differ), tags are closed down to the nearest PROCEDURE tag; e.g. stack
	 * ENTITY, PROCEDURE, F20, F2010 with code "30" gives two closes. Within the same function it
	 * closes only the last COA sub-function tag.
	 */
	private void closePriorTagIfNeeded(String currentEtiq, List<MIAinfo> result) {
		if (fctAndLevels.containsKey(currentEtiq)) {
			Stack<MIAinfo> mis = getTagsStack();
			if (mis.isEmpty()) {
				// An empty tag stack at this point is reported as a tagging error through
				// Util.rethrow.
				Util.rethrow(new Exception("Tagging problem : " + currentEtiq));
			}
			MIAinfo mi = mis.lastElement();
			// Le tag de la fonction vient d'etre cree => rien a fermer
			if (lastTagCreated().getTextOrTagName().equals("F"+currentEtiq)) {
				return;
			}
			int index = mis.indexOf(mi) - 1;
			if (!mi.getTextOrTagName().subSequence(1, 3).equals(currentEtiq.substring(0, 2))) {
				while (index >= 0 && !mi.getTextOrTagName().startsWith("PROCEDURE")) {
					mi = mis.elementAt(index--);
					result.add(MIAinfo.CLOSE_TAG);
				}
			} else {
				if (mi == lastTagFromCOA && mi.getTextOrTagName().length() > 3) {
					result.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
	}

	/**
	 * Same walk as closePriorTagIfNeeded: if the top tag does not belong to the two-character
	 * function code, tags are closed down to the nearest PROCEDURE tag.
	 */
	private void closeTagsFromOtherFunctions(String functionCode, List<MIAinfo> result) {
		Stack<MIAinfo> mis = getTagsStack();
		if (mis.isEmpty()) {
			Util.rethrow(new Exception("Tagging problem : " + functionCode));
		}
		MIAinfo mi = mis.lastElement();
		int index = mis.indexOf(mi) - 1;
		if (!mi.getTextOrTagName().subSequence(1, 3).equals(functionCode)) {
			while (index >= 0 && !mi.getTextOrTagName().startsWith("PROCEDURE")) {
				mi = mis.elementAt(index--);
				result.add(MIAinfo.CLOSE_TAG);
			}
		}
	}

	/**
	 * Last function tag created from a COA line; used to close it before a following COA tag of
	 * the same or a higher level.
	 */
	private MIAinfo lastTagFromCOA = null;
	
	private void working1_F50IB(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		result.addAll(createOneTagFromMIAline(secondLine));
		closeTagsIfNeeded(firstLine, secondLine, result);
	}
	
	/**
	 * SPECIAL-NAMES lines: a tag is opened only when neither SPECIAL-NAMES nor the macro's
	 * SPECIAL-NAMES sub-tag is open; the group closes when the next line is no longer a 1/00/20
	 * line, or after a macro line.
	 */
	private void working1_F50IC(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		// Generation des sous tags SPECIAL-NAME
		String specialTagName = null;
		if (secondLine.isFromMacro()) {
			specialTagName = "SPECIAL-NAMES" + secondLine.get_X02()
					+ secondLine.get_NUPAR();
		}
		if (!containsTag("SPECIAL-NAMES")
				&& !containsTag(specialTagName)) {
			result.addAll(createATagFromMIAline(secondLine));
		} else {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		}
		if (getNextWorkingLine() == null
				|| !"1".equals(getNextWorkingLine().get_SEC())
				|| !"00".equals(getNextWorkingLine().get_FONCT())
				|| !"20".equals(getNextWorkingLine().get_COSFO())
				|| secondLine.isFromMacro()) {
			result.add(MIAinfo.CLOSE_TAG);
		}
		closeTagsIfNeeded(firstLine, secondLine, result);
	}
	
	private void working1_F50ID(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
	}
	
	
	/**
	 * FILE-CONTROL lines: a FONCT break opens IOSEC-FILECTRL for non-macro lines; macro lines get
	 * their own tag; other lines are text.
	 */
	private void working1_F50IH(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if (isWorkingBreakOn_3_FONCT(firstLine, secondLine)) {
			if (secondLine.isFromMacro()) {
				result.addAll(createOneTagFromMIAline(secondLine));
				return;
			}
			else {
				result.addAll(MIAinfo.CreateATag("IOSEC-FILECTRL", this));
			}
		}
		if (!secondLine.isFromMacro()) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			return;

		}
		result.addAll(createOneTagFromMIAline(secondLine));
	}

	/**
	 * File select entries: a COSFO break opens the line's tag; the last line of the entry closes
	 * it, plus the FONCT group and ENVIRONMENT when that is now on top.
	 */
	private void working1_F50IJ(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if (isWorkingBreakOn_4_COSFO(firstLine, secondLine)) {
			if (secondLine.isFromMacro()) {
				result.addAll(createOneTagFromMIAline(secondLine));
				return;
			}
			else {
				result.addAll(MIAinfo.CreateATag(secondLine.getTagName(), this));
			}
		}
		if (!secondLine.isFromMacro()) {

			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			if (isWorkingBreakOn_4_COSFO(secondLine, getNextWorkingLine())) {
				result.add(MIAinfo.CLOSE_TAG);
				if (isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())) {
					result.add(MIAinfo.CLOSE_TAG);
					// peek() reads the top of the stack before the closes in this result are
					// applied.
					if (getTagsStack().peek().getTextOrTagName().equals("ENVIRONMENT")) {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			} 
			return;
		} 
		result.addAll(createOneTagFromMIAline(secondLine));
	}
	
	/**
	 * DATA division start: closes every tag but the outermost one and opens DATA.
	 */
	private void working1_F50IO(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		// On cree le tag DATA DIVISION
		result.addAll(closeTagsUntil(1));
		result.addAll(MIAinfo.CreateATag("DATA", this));
		if (forMigration
				&& !secondLine.isFromMacro()) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		} else {
			result.addAll(createOneTagFromMIAline(secondLine));
		}
	}
	
	private void working1_F50IP(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if (!containsTag("FILE")) {
			result.addAll(MIAinfo.CreateATag("FILE", this));
		}
		if (forMigration
				&& !secondLine.isFromMacro()) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		} else {
			result.addAll(createOneTagFromMIAline(secondLine));
		}
	}
	
	/**
	 * FD lines: a FONCT break opens FD-xx (and FDCLAUSE-xx for macro lines), and the last line of
	 * the COSFO and FONCT groups closes them.
	 */
	private void working2_F50IQ(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		top_W_DEBFI = false;
		if (isWorkingBreakOn_3_FONCT(firstLine, secondLine)) {
			String fd = "FD-" + secondLine.get_FONCT();
			result.addAll(MIAinfo.CreateATag(fd, this));
			if (!secondLine.isFromMacro()) {
				result.addAll(createATagFromMIAline(secondLine));
			} else {
				fd = "FDCLAUSE-" + secondLine.get_FONCT();
				result.addAll(MIAinfo.CreateATag(fd, this));
				result.addAll(createOneTagFromMIAline(secondLine));
			}
			if (isWorkingBreakOn_4_COSFO(secondLine, getNextWorkingLine())) {
				result.add(MIAinfo.CLOSE_TAG);
			}
			if (isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())) {
				result.add(MIAinfo.CLOSE_TAG);
			}
			
			if(isWorkingBreakOn_2_SEC(secondLine, getNextWorkingLine())) {
				// At a SEC break, counts the tags already open plus those created in this result,
				// then adds closes until only two would stay open; e.g. 5 tags and 2 closes give
				// one more close.
				int nbClose = Collections.frequency(result, MIAinfo.CLOSE_TAG);
				int nbTags = getTagsStack().size();
				Iterator<MIAinfo> itr = result.iterator(); 
				while(itr.hasNext()){
					MIAinfo mi = itr.next();
					if(mi.getType() == MIAinfoType.CREATE_TAG) {
						nbTags++;
					}
				} 
				
				while(nbTags - nbClose++ > 2) {
					result.add(MIAinfo.CLOSE_TAG);
				}
			}
		} else {
			if (!secondLine.isFromMacro()) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			} else {
				result.addAll(createOneTagFromMIAline(secondLine));
			}
			if (isWorkingBreakOn_4_COSFO(secondLine, getNextWorkingLine())) {
				result.add(MIAinfo.CLOSE_TAG);
				if (isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())) {
					result.add(MIAinfo.CLOSE_TAG);
					if (isWorkingBreakOn_2_SEC(secondLine, getNextWorkingLine()))
						result.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
	}
	
	/**
	 * File record lines: the first line of a COSFO group opens a tag and starts the group; the
	 * last line of the FONCT closes two tags, and a third when the section also ends and FILE was
	 * the last tag created.
	 */
	private void working2_F50IT(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if (isWorkingBreakOn_4_COSFO(firstLine, secondLine) && !top_W_DEBFI) {
			top_W_DEBFI = true;
			result.addAll(createATagFromMIAline(secondLine));
		} else {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		}
		if (isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())) {
			result.add(MIAinfo.CLOSE_TAG);
			result.add(MIAinfo.CLOSE_TAG);
			top_W_DEBFI = false;
			if(isWorkingBreakOn_2_SEC(secondLine, getNextWorkingLine())) {
				MIAinfo mi = lastTagCreated();
				if (mi != null && mi.getTextOrTagName().equals("FILE")) {
					result.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
	}
	
	/**
	 * WORKING starts at nesting depth 2, so tags below that are closed first.
	 */
	private void working3_F50JB(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		// On cree le tag WORKING
		result.addAll(closeTagsUntil(2));
		result.addAll(MIAinfo.CreateATag("WORKING", this));
		if (forMigration) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		} else {
			result.addAll(createOneTagFromMIAline(secondLine));
		}
	}
	
	/**
	 * Generated working areas: GENERATED-WORKING and the line's tag open at a FONCT break, and the
	 * last line of the FONCT closes the line's tag.
	 */
	private void working3_F50JC(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if (isWorkingBreakOn_3_FONCT(firstLine, secondLine)) {
			result.addAll(closeTagsUntil(3));
			result.addAll(MIAinfo.CreateATag("GENERATED-WORKING", this));
			result.addAll(createATagFromMIAline(secondLine));
		} else if (isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
		} else {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		}
	}
	
	/**
	 * FONCT "00" lines with X3A " 00": NUPAR 0 and 9 open a tag, NUPAR 7 is text that closes one,
	 * anything else is text.
	 */
	private void working3_F50JD(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if ("0".equals(secondLine.get_NUPAR())) {
			result.addAll(createATagFromMIAline(secondLine));
		} else if ("7".equals(secondLine.get_NUPAR())) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
		} else if ("9".equals(secondLine.get_NUPAR())) {
			result.addAll(createATagFromMIAline(secondLine));
		} else {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		}
	}

	/**
	 * Starts a group; the W- parent flag is set for sections 3 and 7 when NUPAR is Z or 0 with X3
	 * set, or for a *BEGIN DB2 marker.
	 */
	private void working_F50JH(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		top_W_DEBFI = true;
		top_W_TAGSE = false;
		// Columns 56-59 of the line give the record code.
		w_FIENR = secondLine.lineContent.substring(56, 60);
		if ("3_7".indexOf(secondLine.get_SEC()) != -1 && 
				((("Z".equals(secondLine.get_NUPAR())
						 || "0".equals(secondLine.get_NUPAR())) &&
						!"   ".equals(secondLine.get_X3()))
				|| "*BEGIN DB2".equals(secondLine.lineContent.substring(36, 46)))) {
			top_W_TAGSE = true;
		}
	}
	
	private void working_F50JI(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if ("1".equals(top_W_SEGSQL)) {
			return;
		}
		
		if (top_W_TAGSE) {
			// With a parent: at an X01 break or CD-line position outside a buffer, opens
			// W-<COFSF><X01><E/F> and then W-<COFSF><X01>-<record> from columns 26-29 of the COBOL
			// text, e.g. "W-2010F" then "W-2010-ABCD".
			if (!isInBuffer() && (isWorkingBreakOn_5_X01(firstLine, secondLine) 
					|| isMPAtTheSamePlaceAsCDline(firstLine, secondLine))) {
				String tagName = "W-" + secondLine.get_COFSF()
						+ secondLine.get_X01();
				result.addAll(MIAinfo.CreateATag(tagName + w_E_OU_F, this));
				tagName = tagName + "-"
						+ secondLine.getCOBOLcontent().substring(26, 30);
				secondLine.tagName = tagName;
				result.addAll(createATagFromMIAline(secondLine));
				if (isWorkingBreakOn_6_X02(secondLine, getNextWorkingLine())) {
					result.add(MIAinfo.CLOSE_TAG);
				}

				if (isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())) {
					result.add(MIAinfo.CLOSE_TAG);
				}

			} else {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			}
		}

		// Without a parent, sections 3 and 7 get a single W-<COFSF><X01> tag.
		if (!(top_W_TAGSE) &&
				"3_7".indexOf(secondLine.get_SEC()) != -1) {
			String tagName = "W-" + secondLine.get_COFSF() + secondLine.get_X01();
			secondLine.tagName = tagName;
			result.addAll(createATagFromMIAline(secondLine));
		}

		// Section 8 gets an X-<COFSF> tag and marks it open for working_F50JT.
		if ("8".equals(secondLine.get_SEC())) {
			top_W_X_FFNN = "1";
			String tagName = "X-" + secondLine.get_COFSF();
			secondLine.tagName = tagName;
			result.addAll(createATagFromMIAline(secondLine));
		}
	}
	
	/**
	 * Field of an open group: writes text inside buffers; otherwise opens a W-...-<record> tag for
	 * sections 3 and 7 and closes it at the X02 end, closes the group at a COSFO break or on an M
	 * line, and opens X-<COFSF> for section 8.
	 */
	private void working_F50JK(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if (isInBuffer()) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			return;
		}
		
		w_FIENR = secondLine.lineContent.substring(56, 60);
		if ("1".equals(top_W_SEGSQL)) {
			return;
		}

		if ("*BEGIN DB2".equals(secondLine.lineContent.substring(36, 46))) {
			top_W_DB2 = "1";
		}

		if ("3_7".indexOf(secondLine.get_SEC()) != -1) {
			String tagName = "W-" + secondLine.get_COFSF() + secondLine.get_X01() + "-"
					+ secondLine.getCOBOLcontent().substring(26, 30);
			secondLine.tagName = tagName;
			result.addAll(createATagFromMIAline(secondLine));
		}

		if ("3_7".indexOf(secondLine.get_SEC()) != -1
				&& isWorkingBreakOn_6_X02(secondLine, getNextWorkingLine())) {
			result.add(MIAinfo.CLOSE_TAG);
			top_W_TAGSE = false;
		}

		if ("3_7".indexOf(secondLine.get_SEC()) != -1
				&& (isWorkingBreakOn_4_COSFO(secondLine, getNextWorkingLine()) || "M".equals(
						secondLine.get_NUPAR()))) {
			result.add(MIAinfo.CLOSE_TAG);
			top_W_DEBFI = false;
		}

		if ("8".equals(secondLine.get_SEC())) {
			String tagName = "X-" + secondLine.get_COFSF();
			secondLine.tagName = tagName;
			result.addAll(createATagFromMIAline(secondLine));
		}
	}
	
	/**
	 * Section 6 group tag: "W-1" for NUETAX E or blank, "W-2" for M or a DB2 marker before an M
	 * line, followed by columns 56-57; e.g. "W-1" plus "AB" gives "W-1AB".
	 */
	private void working6_F50KB(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		String tagName = null;
		if ("E".equals(secondLine.get_NUETAX()) ||
				" ".equals(secondLine.get_NUETAX())) {
			tagName = "W-1";
		}

		if ("M".equals(secondLine.get_NUETAX()) || 
				"*BEGIN DB2".equals(secondLine.lineContent.substring(36, 46))
				&& getNextWorkingLine() != null && 
				"M".equals(getNextWorkingLine().get_NUETAX())) {
			tagName = "W-2";
		}

		tagName = tagName + secondLine.lineContent.substring(56, 58);
		secondLine.tagName = tagName;
		result.addAll(createATagFromMIAline(secondLine));

		top_W_SEC = secondLine.get_SEC();
		top_W_FONCT = secondLine.get_FONCT();

		// A single-line group is closed at once and its state cleared.
		if (getNextWorkingLine() == null ||
				isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())) {
			result.add(MIAinfo.CLOSE_TAG);
			top_W_FSEC6 = false;
			top_W_SEC = "";
			top_W_FONCT = "";
		}
	}
	
	private void working6_F50KF(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		top_W_FSEC6 = false;

		top_W_SEC = "";
		top_W_FONCT = "";
		result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		result.add(MIAinfo.CLOSE_TAG);
	}
	
	private void working6_F50KJ(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		String tagName = "COE-" + secondLine.get_FONCT();
		secondLine.tagName = tagName;
		result.addAll(createATagFromMIAline(secondLine));
	}
	
	private void working6_F50KL(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		result.add(MIAinfo.CLOSE_TAG);
	}
	
	private void working5_F50KO(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		String tagName = "CAT-TAB";
		secondLine.tagName = tagName;
		result.addAll(createATagFromMIAline(secondLine));
	}
	
	private void working5_F50KQ(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		result.add(MIAinfo.CLOSE_TAG);
	}
	
	private void working5_F50KT(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		String tagName = "CAT";
		secondLine.tagName = tagName;
		result.addAll(createATagFromMIAline(secondLine));
	}
	
	private void working5_F50KW(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		// Example: X01 "3" gives "CAT3"; each X01 group of the catalog gets its own tag.
		String tagName = "CAT" + secondLine.get_X01();
		secondLine.tagName = tagName;
		result.addAll(createATagFromMIAline(secondLine));
	}
	
	private void working5_F50LB(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		result.add(MIAinfo.CLOSE_TAG);
		// A further close ends CAT when the next line is a ZZ line or there is none.
		if (getNextWorkingLine() == null ||
				"ZZ".equals(getNextWorkingLine().get_COSFO())) {
			result.add(MIAinfo.CLOSE_TAG);
		}
	}
	
	private void working5_F50LP(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		// Nom de l'etiquette
		// Apriori ce n'est pas une mp
		// mais cela garantit le controle des nombres de tags
		secondLine.tagName = "LABEL";
		result.addAll(createATagFromMIAline(secondLine));
	}
	
	private void working5_F50LT(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		String tagName = "LAB" + secondLine.get_X01();
		secondLine.tagName = tagName;
		result.addAll(createATagFromMIAline(secondLine));
	}
	
	private void working5_F50LW(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		result.add(MIAinfo.CLOSE_TAG);
		if (isWorkingBreakOn_3_FONCT(secondLine, getNextWorkingLine())) {
			result.add(MIAinfo.CLOSE_TAG);
		}
	}
	
	private void working5_F50LY(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		// Eleven characters at columns 48-58 give the tag name.
		String tagName = secondLine.lineContent.substring(48, 59);
		secondLine.tagName = tagName;
		result.addAll(createOneTagFromMIAline(secondLine));
	}
	
	private void working7_F50LZ(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		// User's area
		result.addAll(closeTagsUntil(5));
		String tagName = "USERS-AREAS";
		secondLine.tagName = tagName;
		result.addAll(createOneTagFromMIAline(secondLine));
	}
	
	/**
	 * Opens the tag of a grouped 01 zone (conditional variables, calculation, counters, status,
	 * validation, SQL indicators, Pactable, SSA), recording its kind in top_W_TYP01, closes any
	 * zone still open, and writes the line.
	 */
	private void working_F50MB(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if (!"  ".equals(top_W_TYP01)) {
			result.add(MIAinfo.CLOSE_TAG);
		}

		if ("V".equals(secondLine.get_NUETAX())
				&& "3".equals(secondLine.get_SEC())
				&& "05  ".equals(secondLine.get_COFSF())) {
			top_W_TYP01 = "01";
			secondLine.tagName = "CONDITIONAL-VARIABLES";
			result.addAll(MIAinfo.CreateATag(secondLine.tagName, this));
		}

		if (" ".equals(secondLine.get_NUETAX())
				&& "5".equals(secondLine.get_SEC())
				&& "    ".equals(secondLine.get_COFSF())) {
			top_W_TYP01 = "03";
			secondLine.tagName = "CONF-CALCULATION-AREA";
			result.addAll(MIAinfo.CreateATag(secondLine.tagName, this));
		}

		if (" ".equals(secondLine.get_NUETAX())
				&& "5".equals(secondLine.get_SEC())
				&& "CE  ".equals(secondLine.get_COFSF())) {
			top_W_TYP01 = "04";
			secondLine.tagName = "FILE-COUNTERS";
			result.addAll(MIAinfo.CreateATag(secondLine.tagName, this));
		}

		if (" ".equals(secondLine.get_NUETAX())
				&& "5".equals(secondLine.get_SEC())
				&& "CF  ".equals(secondLine.get_COFSF())) {
			top_W_TYP01 = "05";
			secondLine.tagName = "STATUS-AREA";
			result.addAll(MIAinfo.CreateATag(secondLine.tagName, this));
		}

		if ("Q".equals(secondLine.get_NUETAX())
				&& "5".equals(secondLine.get_SEC())
				&& "EN  ".equals(secondLine.get_COFSF())) {
			top_W_TYP01 = "06";
			secondLine.tagName = "VALIDATION-VARIABLES";
			result.addAll(MIAinfo.CreateATag(secondLine.tagName, this));
		}

		if (" ".equals(secondLine.get_NUETAX())
				&& "6".equals(secondLine.get_SEC())
				&& !"    ".equals(secondLine.get_COFSF())
				&& "   ".equals(secondLine.get_X3A())
				&& ("2".equals(secondLine.get_NUPAR()) ||
				"0".equals(secondLine.get_NUPAR()))

				// NUETAX = blank and SEC = 7
				|| " ".equals(secondLine.get_NUETAX())
						&& "7".equals(secondLine.get_SEC())
						&& !"    ".equals(secondLine.get_COFSF())
						&& " ".equals(secondLine.get_NUPAR())) {

			// Section 6 indicators: "07" zone named from columns 54-59; with NUPAR 0 the name
			// comes from the next line and the zone kind is not recorded.
			if ("6".equals(secondLine.get_SEC())) {
				top_W_TYP01 = "07";
				MIA1lineWorking line = secondLine;
				if ("0".equals(secondLine.get_NUPAR())) {
					line = getNextWorkingLine();
					top_W_TYP01 = "  ";
				}
				secondLine.tagName = line.lineContent.substring(54, 60)
						+ "-SQL-INDICATORS";
				if (!containsTag(secondLine.tagName)) {
					result.addAll(MIAinfo.CreateATag(secondLine.tagName, this));
				}
			} else {
				// Section 7 indicators: the tag is built only when X02 equals the trimmed columns
				// 58-59; blank columns 54-55 end the method without writing the line, and " V"
				// becomes "V-".
				String tmpTag = secondLine.lineContent.substring(58, 60).trim();
				if (secondLine.get_X02().equals(tmpTag)) {
					tmpTag = secondLine.lineContent.substring(54, 56);
					if (tmpTag.trim().length() == 0) {
						return;
					}
					top_W_TYP01 = "07";
					if (" V".equals(tmpTag)) {
						tmpTag = "V-";
					}
					secondLine.tagName = tmpTag
							+ secondLine.lineContent.substring(56, 60) + "-SQL-INDICATORS";
					result.addAll(MIAinfo.CreateATag(secondLine.tagName, this));
				}
			}
		}

		// Pactable zone "08": section 3 names it COFSF+X01+"-PACTABLE-COM-" plus the text from
		// column 49 up to the next '.', section 8 uses COFSF+"-PACTABLE-COM-AREA".
		if (" ".equals(secondLine.get_NUETAX())
				&& !"    ".equals(secondLine.get_COFSF())
				&& "G-".equals(secondLine.lineContent.substring(47, 49))
				&& ("3".equals(secondLine.get_SEC()) ||
				("8".equals(secondLine.get_SEC()) && isWorkingBreakOn_5_X01(firstLine, secondLine)))) {
			top_W_TYP01 = "08";
			top_W_PACTABLE = "1";
			String newTagName = secondLine.get_COFSF();
			if ("3".equals(secondLine.get_SEC())) {
				newTagName = newTagName + secondLine.get_X01();
				newTagName = newTagName + "-PACTABLE-COM-";
				int indexOfDot = secondLine.lineContent.indexOf(".", 49);
				String tmpS = secondLine.lineContent.substring(49, indexOfDot);
				secondLine.tagName = newTagName + tmpS;
			} else if ("8".equals(secondLine.get_SEC())) {
				newTagName = newTagName + "-PACTABLE-COM-AREA";

				secondLine.tagName = newTagName;
			}
			result.addAll(MIAinfo.CreateATag(secondLine.tagName, this));
		}

		// SSA zone "09": the name is COFSF+"-SSA" when X01 is blank, else FONCT+X01+COSFO+"-SSA".
		if (" ".equals(secondLine.get_NUETAX())
				&& "6".equals(secondLine.get_SEC())
				&& !"    ".equals(secondLine.get_COFSF())
				&& "  ".equals(secondLine.get_X02())
				&& "A".equals(secondLine.get_NUPAR())) {
			top_W_TYP01 = "09";

			if (secondLine.get_X01().trim().length() == 0) {
				secondLine.tagName = secondLine.get_COFSF()
						+ "-SSA";
			} else {
				secondLine.tagName = secondLine.get_FONCT() + secondLine.get_X01()
						+ secondLine.get_COSFO() + "-SSA";
			}
			result.addAll(MIAinfo.CreateATag(secondLine.tagName, this));
		}

		result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

		// An "07" zone closes at its COSFO break; before section 9 or at the end of the lines,
		// four further closes are added and the zone is cleared.
		if ("07".equals(top_W_TYP01)
				&& isWorkingBreakOn_4_COSFO(secondLine, getNextWorkingLine())) {
			result.add(MIAinfo.CLOSE_TAG);
			if (getNextWorkingLine() == null ||
					"9".equals(getNextWorkingLine().get_SEC())) {
				result.add(MIAinfo.CLOSE_TAG);
				result.add(MIAinfo.CLOSE_TAG);
				result.add(MIAinfo.CLOSE_TAG);
				result.add(MIAinfo.CLOSE_TAG);

				top_W_TYP01 = "  ";
			}
		}
	}
	
	private void working_F50MD(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		// Any recorded zone kind gets its close; the list never contains two blanks, so nothing
		// closes when no zone is open.
		if ("01_03_04_05_06_07_08_09".contains(top_W_TYP01)) {
			result.add(MIAinfo.CLOSE_TAG);
		}
		top_W_TYP01 = "  ";
	}
	
	/**
	 * Index lines: a SEC break opens INDEXES and the first line's tag; blank-FONCT lines are text,
	 * the last of them closes the tag; named indexes get a tag from columns 55-60, matching the
	 * duplicate check in isLineToKeep.
	 */
	private void working4_F50MF(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if (isWorkingBreakOn_2_SEC(firstLine, secondLine)) {
			result.addAll(MIAinfo.CreateATag("INDEXES", this));
			result.addAll(createATagFromMIAline(secondLine));
			if (isWorkingBreakOn_4_COSFO(secondLine, getNextWorkingLine())
					&& "    ".equals(secondLine.get_COFSF())) {
				result.add(MIAinfo.CLOSE_TAG);
			}
		} else if (secondLine.get_FONCT().startsWith(" ")
				&& getNextWorkingLine() != null
				&& getNextWorkingLine().get_FONCT()
						.startsWith(" ")
				&& "4".equals(getNextWorkingLine().get_SEC())) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		} else if (secondLine.get_FONCT().startsWith(" ")
				&& getNextWorkingLine() != null
				&& (!getNextWorkingLine().get_FONCT()
						.startsWith(" ") || !"4".equals(getNextWorkingLine().get_SEC()))) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
			if (isWorkingBreakOn_2_SEC(secondLine, getNextWorkingLine())) {
				result.add(MIAinfo.CLOSE_TAG);
			}
		} else if (!"    ".equals(secondLine.get_COFSF())
				&& !secondLine.get_FONCT()
						.startsWith(" ")) {
			String tagName = secondLine.lineContent.substring(55, 61);
			secondLine.tagName = tagName;
			result.addAll(createOneTagFromMIAline(secondLine));
			if (isWorkingBreakOn_2_SEC(secondLine, getNextWorkingLine())) {
				result.add(MIAinfo.CLOSE_TAG);
			}
		}
	}
	
	/**
	 * Generic working line: section 3 FONCT 00 header lines are text, macro lines outside buffers
	 * get a tag, and other lines are text, wrapped in BEGINSQL or ENDSQL tags for DB2 declare
	 * sections.
	 */
	private void working_F50TB(MIA1lineWorking firstLine, MIA1lineWorking secondLine, List<MIAinfo> result) {
		if ("3".equals(secondLine.get_SEC())
				&& "00".equals(secondLine.get_FONCT())
				&& "  ".equals(secondLine.get_COSFO())
				&& " ".equals(secondLine.get_X01())
				) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		} else {
			if (!isInBuffer() && secondLine.isFromMacro()) {
			result.addAll(createOneTagFromMIAline(secondLine));
		} else {
				boolean closeEndSqlTag = false;
				if ("3_7_8".indexOf(secondLine.get_SEC()) != -1
				&& (secondLine.getCOBOLcontent().contains("EXEC SQL END   DECLARE SECTION END-EXEC.") ||
				secondLine.getCOBOLcontent().contains("EXEC SQL BEGIN DECLARE SECTION END-EXEC."))) {
					// In section 8 a declare section starts at depth 3 under LINKAGE and at depth
					// 5 otherwise.
					if ("8".equals(secondLine.get_SEC())) {
						if (containsTag("LINKAGE")) {
							result.addAll(closeTagsUntil(3));
						} else {
							result.addAll(closeTagsUntil(5));
						}
					}
					if (secondLine.getCOBOLcontent().contains("EXEC SQL END   DECLARE SECTION END-EXEC.")) {
						Properties p = new Properties();
						p.put("mp", "ENDSQL");
						result.addAll(MIAinfo.CreateATag("ENDSQL", p, this));
						MIA1lineWorking nextLine = getNextWorkingLine();
						if (nextLine != null
								&& !nextLine.getCOBOLcontent().contains("EXEC SQL INCLUDE SQLCA         END-EXEC.")) {
							// ENDSQL is closed right after its line unless the next line is the
							// SQLCA include, which then closes it.
							closeEndSqlTag = true;
						}
					} else if (secondLine.getCOBOLcontent().contains("EXEC SQL BEGIN DECLARE SECTION END-EXEC.")) {
						Properties p = new Properties();
						p.put("mp", "BEGINSQL");
						result.addAll(MIAinfo.CreateATag("BEGINSQL", p, this));
					}
				}

				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

				if (closeEndSqlTag) {
					result.add(MIAinfo.CLOSE_TAG);
				}

				// The S-PASSWO line closes BEGINSQL and the SQLCA include closes ENDSQL.
				if ((containsTag("BEGINSQL") &&
						secondLine.getCOBOLcontent().contains("01                S-PASSWO      PICTURE X(20)."))
						|| (containsTag("ENDSQL")
								&& secondLine.getCOBOLcontent()
										.contains("EXEC SQL INCLUDE SQLCA         END-EXEC."))) {
					result.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
	}
	
	/**
	 * Rupture sur SEC (ou absence de ligne suivante)
	 * @param firstLine
	 * @param secondLine
	 * @return
	 */
	private boolean isWorkingBreakOn_2_SEC(MIA1lineWorking firstLine, MIA1lineWorking secondLine) {
		// A null second line counts as a break, so the last line of the input ends every group.
		if(secondLine != null && firstLine.get_SEC().equals(secondLine.get_SEC())) {
			return false;
		} 
		return true;
	}

	

	/**
	 * Break levels cascade: a change at a higher level (SEC, then FONCT, COSFO, X01, X02) implies
	 * a break at every lower level. Example: same SEC and FONCT but another COSFO gives breaks at
	 * COSFO, X01 and X02, not at SEC or FONCT.
	 */
	private boolean isWorkingBreakOn_3_FONCT(MIA1lineWorking firstLine, MIA1lineWorking secondLine) {
		if(isWorkingBreakOn_2_SEC(firstLine, secondLine) || !firstLine.get_FONCT().equals(secondLine.get_FONCT())) {
			return true;
		} 
		return false;
	}
	
	private boolean isWorkingBreakOn_4_COSFO(MIA1lineWorking firstLine, MIA1lineWorking secondLine) {
		if(isWorkingBreakOn_3_FONCT(firstLine, secondLine) || !firstLine.get_COSFO().equals(secondLine.get_COSFO())) {
			return true;
		} 
		return false;
	}
	
	private boolean isWorkingBreakOn_5_X01(MIA1lineWorking firstLine, MIA1lineWorking secondLine) {
		if(isWorkingBreakOn_4_COSFO(firstLine, secondLine) || !firstLine.get_X01().equals(secondLine.get_X01())) {
			return true;
		} 
		return false;
	}
	
	private boolean isWorkingBreakOn_6_X02(MIA1lineWorking firstLine, MIA1lineWorking secondLine) {
		if(isWorkingBreakOn_5_X01(firstLine, secondLine) || !firstLine.get_X02().equals(secondLine.get_X02())) {
			return true;
		} 
		return false;
	}
	
	/**
	 * When the named function tag is on the stack, closes every tag above it; e.g. stack F30,
	 * F3010, X with "F30" gives two closes. Nothing happens when it is absent.
	 */
	private void closeTagsIfNeeded(String functionCode, List<MIAinfo> result) {
		Stack<MIAinfo> mis = getTagsStack();
		Iterator<MIAinfo> it = mis.iterator();
		boolean findFct = false;
		while (it.hasNext()) {
			MIAinfo mi = it.next();
			if (mi.getTextOrTagName().equals(functionCode)) {
				findFct = true;
				break;
			}
		}
		if (findFct) {
			MIAinfo mi = mis.lastElement();
			int index = mis.indexOf(mi) - 1;
			while (index >= 0 && !mi.getTextOrTagName().equals(functionCode)) {
				mi = mis.elementAt(index--);
				result.add(MIAinfo.CLOSE_TAG);
			}
		}
	}

	/**
	 * Builds the line-number part of a macro tag name: treatment lines not from COA and condition
	 * lines use MCNUMLG alone; other lines prefix currentNuligMC, or MCNUMLG itself when blank,
	 * e.g. "010" and "020" give "010020", blank and "020" give "020020".
	 */
	private String getLineNumber(MIA1lineProcedure line) {
		// NS marqué ou NS non marqué
		if ((line.getConditionOrTreatment() == ' ') && !"COA".equals(line.getCOA())) {
			return line.get_MCNUMLG();
		}
		// COND marqué
		else if (line.getConditionOrTreatment() == 'C') {
			return line.get_MCNUMLG();
		} else {
			return (currentNuligMC.trim().length() == 0 ? line.get_MCNUMLG() : currentNuligMC) + line.get_MCNUMLG();
		}
	}

	/**
	 * Opens F05, with its level when known, and an N05 tag for the comment; the comment text is
	 * saved for the following sub-function label.
	 */
	private void procedure_F52AV(MIA1lineProcedure firstLine, MIA1lineProcedure secondLine, List<MIAinfo> result) {
		String etiqu = secondLine.get_FONCT();
		Properties p = MIAinfo.DuplicateProperties(secondLine.getProperties());
		if (fctAndLevels.containsKey(etiqu)) {
			p.put("level", fctAndLevels.get(etiqu));
		}
		result.addAll(MIAinfo.CreateATag("F05", p, this));
		firstLine.tagName = "N05";
		result.addAll(createOneTagFromMIAline(firstLine));
		firstLineSaved = firstLine.getCOBOLcontent();
	}

	/**
	 * F9099-ITER-FN handling: with a SUP line from outside macros it only ensures F9099 is open
	 * and writes the line inside it.
	 */
	private void procedure_F52HB(MIA1lineProcedure firstLine, List<MIAinfo> result) {
		
		if(f9099_SUP_in_specific != null) {
			if (!containsTag("F9099")) {
				result.addAll(MIAinfo.CreateATag("F9099", this));
			}
			result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
			return;
		}
		
		// Otherwise keeps the first two tags plus every F90, F9099 or level-below-10 tag on the
		// stack, closes down to that count, and writes the line inside F9099. Example: ENTITY,
		// PROCEDURE, F90 (05), F9010 (10), X keeps 3.
		int nbTagToKeep = 2; // Les deux premiers tags de la pile sont conservés
		
		Iterator<MIAinfo> itTag = getTagsStack().iterator();
		if(itTag.hasNext()) itTag.next();
		if(itTag.hasNext()) itTag.next();
		while(itTag.hasNext()) {
			MIAinfo mi = itTag.next();
			
			// Les tags F90, F9099 ou de niveau < 10 sont aussi conservés
			boolean lev10 = false;
			if(mi.getProperties() != null) {
				String lev = mi.getProperties().getProperty("level");
				// A level property that is not a number makes Integer.parseInt throw
				// NumberFormatException.
				if(lev != null)
					lev10 = Integer.parseInt(lev) < 10;
			}
		
			if(mi.getTextOrTagName().equals("F90") 
				|| mi.getTextOrTagName().equals("F9099")
				|| lev10) {
				nbTagToKeep ++;
			}
		}
		
		
		result.addAll(closeTagsUntil(nbTagToKeep));
		if (!containsTag("F9099")) {
			result.addAll(MIAinfo.CreateATag("F9099", this));
		}
		result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
		result.add(MIAinfo.CLOSE_TAG);
	}

	private void procedure_F52AX(MIA1lineProcedure firstLine, List<MIAinfo> result) {

		if (!forMigration) {
			result.addAll(MIAinfo.CreateATag("N05-BODY", this));
		}
		result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
	}

	private void procedure_F52AY(MIA1lineProcedure firstLine, List<MIAinfo> result) {
		result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
		if ("*.".equals(firstLine.getSortCriteria3()) && !forMigration) {
			result.add(MIAinfo.CLOSE_TAG);
			result.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Writes the comment line; the Fxx comment tag closes when the next line is not a comment, or
	 * is a new "*N" comment of another function without '.' in column 42; the Fxxyy tag closes on
	 * the matching sub-function test.
	 */
	private void procedure_F52BD(MIA1lineProcedure firstLine, MIA1lineProcedure secondLine, List<MIAinfo> result) {
		result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
		if (!"*".equals(secondLine.get_Col_Value(36))
				|| ("*N".equals(secondLine.getSortCriteria2())
						&& !secondLine.get_FONCT().equals(commentFxx)
						&& !".".equals(secondLine.get_Col_Value(42)))
						&& (commentFxx != null && commentFxx.trim().length() > 0)) {
			result.add(MIAinfo.CLOSE_TAG);
			commentFxx = null;
			firstLineSaved = "";
		}

		if ((!"*".equals(secondLine.get_Col_Value(36)) ||
						("*N".equals(secondLine.getSortCriteria2())
								&& !secondLine.get_FONCT().concat(secondLine.get_COSFO())
										.equals(commentFxxyy)
								&& !".".equals(secondLine.get_Col_Value(42))))
						&& (commentFxxyy != null && commentFxxyy.trim().length() > 0)) {
			result.add(MIAinfo.CLOSE_TAG);
			commentFxxyy = null;
			firstLineSaved = "";
		}
	}

	/**
	 * Opens the function tag Fxx with its level, after closing tags of another function, and an N
	 * tag for the comment (N+FONCT, or N+MCFONCT+MCNUMLG for macros). The comment stays open as
	 * commentFxx.
	 */
	private void procedure_F52BF(MIA1lineProcedure firstLine, List<MIAinfo> result) {

		currentNuligMC = "";
		String tn = null;
		String etiqu = firstLine.get_FONCT();
		Properties p = MIAinfo.DuplicateProperties(firstLine.getProperties());
		if (fctAndLevels.containsKey(etiqu)) {
			p.put("level", fctAndLevels.get(etiqu));
		}
		closePriorTagIfNeeded(etiqu, result);
		if (firstLine.isFromMacro()) {
			result.addAll(MIAinfo.CreateATag("F".concat(firstLine.get_FONCT()), p, this));
			tn = "N" + firstLine.get_MCFONCT() + firstLine.get_MCNUMLG();
		} else {
			result.addAll(MIAinfo.CreateATag("F".concat(firstLine.get_FONCT()), p, this));
			tn = "N" + firstLine.get_FONCT();
		}
		firstLine.tagName = tn;
		result.addAll(createATagFromMIAline(firstLine));
		firstLineSaved = firstLine.getCOBOLcontent();
		commentFxx = firstLine.get_FONCT();
		commentFxxyy = null;
	}

	/**
	 * Opens the sub-function tag Fxxyy if it is not open (level from the table, else 10) and an N
	 * tag for the comment, closed at once; the code is remembered in commentFxxyy.
	 */
	private void procedure_F52BH(MIA1lineProcedure firstLine, List<MIAinfo> result) {

		currentNuligMC = "";
		String tn = null;
		String etiqu = firstLine.get_FONCT().concat(firstLine.get_COSFO());
		Properties p = MIAinfo.DuplicateProperties(firstLine.getProperties());
		if (fctAndLevels.containsKey(etiqu)) {
			p.put("level", fctAndLevels.get(etiqu));
		} else {
			p.put("level", "10");
		}
		closePriorTagIfNeeded(etiqu, result);

		if (firstLine.isFromMacro()) {
			String tagname = "F".concat(firstLine.get_MCFONCT().concat(
					firstLine.get_MCCOSFO()));
			if (!containsTag(tagname)) {
				result.addAll(MIAinfo.CreateATag(tagname, p, this));
			}
			tn = "N" + firstLine.get_MCFONCT() + firstLine.get_MCCOSFO()
					+ firstLine.get_MCNUMLG();
		} else {

			String tagname = "F".concat(firstLine.get_FONCT()).concat(
					firstLine.get_COSFO());
			if (!containsTag(tagname)) {
				result.addAll(MIAinfo.CreateATag(tagname, p, this));
			}
			tn = "N" + firstLine.get_FONCT() + firstLine.get_COSFO();
		}
		firstLine.tagName = tn;
		result.addAll(createATagFromMIAline(firstLine));
		result.add(MIAinfo.CLOSE_TAG);
		commentFxxyy = firstLine.get_FONCT().concat(firstLine.get_COSFO());
		firstLineSaved = firstLine.getCOBOLcontent();
	}

	/**
	 * The DECLARATIVES line opens F0A at level 05.
	 */
	private void procedure_F52FP(MIA1lineProcedure firstLine, List<MIAinfo> result) {
		fonct = firstLine.get_FONCT();
		Properties p = MIAinfo
				.DuplicateProperties(firstLine.getProperties());
		p.put("level", "05");
		result.addAll(MIAinfo.CreateATag("F0A", p, this));
		result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
	}

	/**
	 * A declarative SECTION line opens F0A plus COSFO, with its level when known, and becomes the
	 * current label.
	 */
	private void procedure_F52FR(MIA1lineProcedure firstLine, List<MIAinfo> result) {
		String etiqu = "0A".concat(firstLine.get_COSFO());
		Properties p = MIAinfo.DuplicateProperties(firstLine.getProperties());
		if (fctAndLevels.containsKey(etiqu)) {
			p.put("level", fctAndLevels.get(etiqu));
		}
		result.addAll(MIAinfo.CreateATag("F0A".concat(firstLine.get_COSFO()), p, this));
		result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
		etiq = "F0A".concat(firstLine.get_COSFO());
	}

	private void procedure_F52FS(MIA1lineProcedure firstLine, MIA1lineProcedure secondLine, List<MIAinfo> result) {
		result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
		if (" F0A".equals(secondLine.getSortCriteria23())
				&& "-FN.".equals(secondLine.getSortCriteria15())) {
			dsect = "";
		}
	}

	private void procedure_F52FU(MIA1lineProcedure firstLine, List<MIAinfo> result) {
		result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
	}

	private void procedure_F52FV(MIA1lineProcedure firstLine, List<MIAinfo> result) {
		result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
		result.add(MIAinfo.CLOSE_TAG);
	}

	private void procedure_F52FX(MIA1lineProcedure firstLine, List<MIAinfo> result) {
		result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
		if (!forMigration) {
			result.add(MIAinfo.CLOSE_TAG);
		}
	} 

	/**
	 * True while consecutive macro lines with the same tag name are written as one tag; the last
	 * line of the group closes it.
	 */
	private boolean linesGroup = false; // Group non-marked lines
	/**
	 * Tag name of a macro line with a numeric line number of up to three digits followed by a
	 * non-numeric one; if the same name comes up again, "999" is appended to keep the names
	 * distinct.
	 */
	private String tagNameForAlphanumericLineNumberInMacro = null;
	private boolean forMigration = true;
	/**
	 * Handles buffer starts, buffer ends, macro lines and special micro-pattern lines. Macro lines
	 * are named from their function tag and line number and grouped with following lines that
	 * share the name.
	 */
	private void procedure_F52FY(MIA1lineProcedure firstLine, MIA1lineProcedure secondLine, List<MIAinfo> result) {
		firstLineSaved = "";
		String tn = null;
		// A non-macro buffer start closes tags of other functions, opens its function tag when it
		// is requested and not open (F9099 only when an F9099-ITER-FN line exists), otherwise a
		// shadow tag, and writes the line.
		if (isBufferBeginning(firstLine.getCOBOLcontent()) && !firstLine.isFromMacro()) {
			closeTagsFromOtherFunctions(firstLine.get_MCFONCT(), result);
			String etiqu = firstLine.get_MCFONCT() + firstLine.get_MCCOSFO();
			Properties p = MIAinfo.DuplicateProperties(firstLine.getProperties());
			if (fctAndLevels.containsKey(etiqu)) {
				p.put("level", fctAndLevels.get(etiqu));
			}
			tn = "F" + firstLine.get_MCFONCT() + firstLine.get_MCCOSFO();
			
			if("F9099".equals(tn)) {
				if(!containsTag(tn) && f9099_iter_fn_present) {
					result.addAll(MIAinfo.CreateATag(tn, this));
				}
			} else {
				if(!containsTag(tn) && tagToCreate.contains(tn)) {
					COAFunctions.add(tn);
					result.addAll(MIAinfo.CreateATag(tn, this));
				} else {
					result.addAll(MIAinfo.CreateAShadowTag(tn, this));
				}
			}
			result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
			return;
		}
		
		// A buffer end clears the line-number prefix when the next line has no line number or a
		// number not below the prefix.
		if (isBufferEnding(firstLine.getCOBOLcontent())) {
			if (secondLine == null || secondLine.get_MCNUMLG().trim().length() == 0) {
				currentNuligMC = "";
			} else if (Ebcdic.stringCompare(currentNuligMC, secondLine.get_MCNUMLG()) <= 0) {
				currentNuligMC = "";
			}
			
			result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
			return;
		}
		
		if (isInBuffer()) {
			result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
			return;
		}
		
		// Sub-function codes get level 10 and function codes level 05, e.g. MCFONCT "30", MCCOSFO
		// "10" give "3010" at 10.
		String etiqu = null;
		String level = "10";

		if (firstLine.get_MCCOSFO().trim().length() > 0) {
			etiqu = firstLine.get_MCFONCT() + firstLine.get_MCCOSFO();
		} else {
			etiqu = firstLine.get_MCFONCT();
			level = "05";
		}

		// The size is kept so closes added by closePriorTagIfNeeded can be detected.
		int size = result.size();
		closePriorTagIfNeeded(etiqu, result);
		
		etiqu = "F" + etiqu;

		// A requested tag that is not open is created with its level; for COA lines, a previous
		// COA tag that is still the last created and has the same or a higher level (string order,
		// "05" before "10") is closed first.
		if (tagToCreate.contains(etiqu) && !containsTag(etiqu)) {
			MIAinfo mi = MIAinfo.CreateATag(etiqu, this).get(0);
			mi.addProperty("level", level);
			if ("COA".equals(firstLine.getCOA())) {
				if (size != result.size()) {
					lastTagFromCOA = null;
				}
				if (lastTagFromCOA != null && lastTagCreated() == lastTagFromCOA && 
						level.compareTo(lastTagFromCOA.getProperties().getProperty("level")) <= 0) {
					result.add(MIAinfo.CLOSE_TAG);
				}
				lastTagFromCOA = mi;
				COAFunctions.add(mi.getTextOrTagName());
			}
			result.add(mi);
		}
		// debut de ligne
		if (firstLine.isFromMacro()) {
			// Gestion des sous fonctions imbriquees (-900)
			if (!"COA".equals(firstLine.getCOA()) && 
					(firstLine.getSortCriteria28().equals("-900") || 
							firstLine.getSortCriteria15().equals("-900"))) {
				tn = "F" + firstLine.get_FONCT() + firstLine.get_COSFO()
						+ "-900";
				firstLine.tagName = tn;
				result.addAll(createATagFromMIAline(firstLine));
				result.add(MIAinfo.CLOSE_TAG);
				return;
			}
			
			etiqu = "F" + firstLine.get_MCFONCT() + firstLine.get_MCCOSFO();
				
			String firstLineNumber = null;
			// The tag name is the function tag plus the line number, e.g. "F3010" and "050" give
			// "F3010050".
			if (firstLine.tagName == null) {
				firstLineNumber = getLineNumber(firstLine);
				
				if (currentNuligMC.trim().length() > 0
				&& Ebcdic.stringCompare(currentNuligMC, firstLine.get_MCNUMLG()) <= 0) {
					currentNuligMC = "";
				}
				
				tn = etiqu + firstLineNumber;
				if(tn.equals(tagNameForAlphanumericLineNumberInMacro)) {
					tn += "999";
					firstLineNumber += "999";				
					tagNameForAlphanumericLineNumberInMacro = null;
				} else if(tagNameForAlphanumericLineNumberInMacro != null) {
					if(!tagNameForAlphanumericLineNumberInMacro.startsWith(etiqu)) 
						tagNameForAlphanumericLineNumberInMacro = null;
				}
			} else {
				tn = firstLine.tagName;
			}
			
			tn = writeTextAndTagForSpecialMP(tn, firstLine, false);
			
			// At the end of the lines a single macro line is tagged and closed; an open group gets
			// its last line and is closed.
			if (secondLine == null && !linesGroup) { // End of Buffer
				firstLine.tagName = tn;
				if (!containsTag(tn)) {
					result.addAll(createATagFromMIAline(firstLine));
				} else {
					result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
				}
				result.add(MIAinfo.CLOSE_TAG);
				return;
			}
				
			if (secondLine == null && linesGroup) { // End of Buffer
				result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
				linesGroup = false;
				return;
			}
			
			// A macro buffer start only creates the buffer's tag before its lines.
			if (isBufferBeginning(firstLine.getCOBOLcontent())) {
				firstLine.tagName = tn;
				result.addAll(createATagBeforeBufferFromMIAline(firstLine)); // Just create tag before tampon MP
				linesGroup = false;
				return;
			}

			String tnNext = "F" + secondLine.get_MCFONCT() + secondLine.get_MCCOSFO() + getLineNumber(secondLine);
			
			// The line is closed on its own when the next tag differs and no group is open, or
			// when the next line has the same tag but starts a non-macro buffer.
			if (!tn.equals(tnNext) && !linesGroup || (tn.equals(tnNext) && !secondLine.isFromMacro() 
					&& isBufferBeginning(secondLine.getCOBOLcontent()))) { // Tag has to be closed
				if (containsTag(tn)) {
					result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
				} else {
					firstLine.tagName = tn;
					
					if(firstLineNumber != null && firstLineNumber.length() <= 3 && 
							isNumber(firstLineNumber) && 
							!isNumber(getLineNumber(secondLine))) 
						tagNameForAlphanumericLineNumberInMacro = tn;
						
					result.addAll(createATagFromMIAline(firstLine));
				}
				result.add(MIAinfo.CLOSE_TAG);
				
				// Before a non-macro buffer start, a condition line leaves its line number as the
				// prefix for the buffer's lines.
				if (!secondLine.isFromMacro() && isBufferBeginning(secondLine.getCOBOLcontent())) {
					if (firstLine.getConditionOrTreatment() == 'C') {
						currentNuligMC = firstLine.get_MCNUMLG();
					}
					return;
				}
    		}
			
			// Same tag for both lines: with a prefix the line joins the tag; without one a group
			// starts, and it is closed at once if the next line's special micro-pattern gives it
			// another name.
			if (tn.equals(tnNext) 
				&& firstLine.get_MCFONCT().equals(secondLine.get_MCFONCT())
				&& firstLine.get_MCCOSFO().equals(secondLine.get_MCCOSFO())
			) {
				boolean verifyNS = false;
				if (!linesGroup) {
					if (currentNuligMC.trim().length() > 0) {
						firstLine.tagName = tn;
						secondLine.tagName = tn;
						if (containsTag(tn)) {
							result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
						} else {
							result.addAll(createATagFromMIAline(firstLine));
						}
					} else { // Start group of lines
						verifyNS = true;
						firstLine.tagName = tn;
						result.addAll(createATagFromMIAline(firstLine));				
						linesGroup = true;
					}
				} else {
					result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
				}
				if (verifyNS && lastMPtagCreated != null) {
					String nextTag = writeTextAndTagForSpecialMP(tnNext, secondLine, true);
					if (!nextTag.equals(tnNext)) {
						result.add(MIAinfo.CLOSE_TAG);
						linesGroup = false;
					}
				}
			}
			
			// The group ends on its last line before a different tag.
			if (!tn.equals(tnNext) && linesGroup) {
				result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
				linesGroup = false;
			}
			
			// Updates the prefix between macro lines of the same function: a next number below
			// this one (e.g. "050" then "010") makes this number the prefix; a next number above
			// the prefix clears it.
			if (secondLine.get_MCNUMLG().trim().length() > 0 && !linesGroup) {
				if (firstLine.get_MCFONCT().equals(secondLine.get_MCFONCT())
				&& firstLine.get_MCCOSFO().equals(secondLine.get_MCCOSFO())
				
				// Security of COPYs refered with non marked lines
				&& secondLine.isFromMacro()
				) {
					if (tagNameForAlphanumericLineNumberInMacro == null
							&& Ebcdic.stringCompare(secondLine.get_MCNUMLG(), firstLine.get_MCNUMLG()) < 0) {
						currentNuligMC = firstLine.get_MCNUMLG();
					} else if (currentNuligMC.trim().length() > 0
						&& Ebcdic.stringCompare(secondLine.get_MCNUMLG(), currentNuligMC) > 0) {
							currentNuligMC = "";
					}
				}
			} else {
				currentNuligMC = "";
			}
		} else {

			// Non-macro lines are wrapped in a special micro-pattern tag when
			// writeTextAndTagForSpecialMP returns a name.
			String tagName = writeTextAndTagForSpecialMP(null, firstLine, false);
			if (tagName != null) {
				result.addAll(MIAinfo.CreateATag(tagName, firstLine.getProperties(), this));
			}
			result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
			if (tagName != null) {
				result.add(MIAinfo.CLOSE_TAG);
			}
			
			
			// Determination de la sortie dynamique de sous fonction
			if (secondLine != null && secondLine.getSortCriteria16().trim().length() > 0
					&& "FN".equals(secondLine.getSortCriteria10())
					&& "-FN.".equals(secondLine.getSortCriteria15())) {
				result.add(MIAinfo.CLOSE_TAG);
			}
		}

		// Determination de la ligne de fin de fonction
		if (!forMigration && secondLine.getSortCriteria16().trim().length() > 0
				&& ("FN".equals(secondLine.getSortCriteria11())
						|| ((secondLine.getSortCriteria9()
								.trim().length() < 1)
								&& !("F26-".equals(secondLine
										.getSortCriteria4()))
								&& !("F76-".equals(secondLine
										.getSortCriteria4()))
								&& !("N76-".equals(secondLine
										.getSortCriteria4())) ||
						etiq.equals("F51")
						))
				&&
				// Non de la fonction sur plusieur lignes
				!("*".equals(firstLine.get_Col_Value(36)))
				&& !"SEC".equals(firstLine.getSortCriteria17())) {
			result.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * True when every character is a digit; an empty string gives true, "12A" gives false.
	 */
	private boolean isNumber(String s) {
		for(int i = 0; i < s.length(); i++) {
			if(!Character.isDigit(s.charAt(i)))
				return false;
		}
		return true;
	}

	/**
	 * Function label: creates the function tag if needed, then writes the line as a macro tag
	 * F+MCFONCT+MCNUMLG closed at once, or through createArtificialCreateTagAndTextIfNeeded.
	 */
	private void procedure_F52GE(MIA1lineProcedure firstLine, MIA1lineProcedure secondLine, List<MIAinfo> result) {
		String etiquette = firstLine.get_FONCT();
		createTagIfNeededFromLine(firstLine, etiquette, result);
		if (!forMigration) {
			result.addAll(MIAinfo.CreateATag("F".concat(firstLine.get_FONCT()).concat("-BODY"), this));
		}
		fonct = firstLine.get_FONCT();
		String tn = null;

		if (firstLine.isFromMacro()) {
			tn = "F" + firstLine.get_MCFONCT() + firstLine.get_MCNUMLG();
			firstLine.tagName = tn;
			result.addAll(createATagFromMIAline(firstLine));
			result.add(MIAinfo.CLOSE_TAG);
		} else {
			createArtificialCreateTagAndTextIfNeeded(firstLine, result);
		}

		if (!forMigration && (secondLine.getSortCriteria16().trim().length() > 0
				&& ((!secondLine.getSortCriteria17()
						.equals(firstLine.getSortCriteria17())
						&& !" F05.".equals(firstLine
								.getSortCriteria18())
						&& !"*N05.".equals(secondLine
								.getSortCriteria18())
						&& !" S".equals(secondLine
								.getSortCriteria2())
						&& !"SECT".equals(secondLine
								.getSortCriteria10())) || "-FN"
						.equals(secondLine.getSortCriteria19())
						|| ".".equals(secondLine.get_Col_Value(42)) ||
						"-".equals(secondLine.get_Col_Value(42))) 
				|| (" F05.".equals(firstLine.getSortCriteria18()) && !"*N05."
						.equals(secondLine.getSortCriteria18()) &&
						secondLine.getSortCriteria18().trim().length() > 0))) {
			result.add(MIAinfo.CLOSE_TAG);
		}
		
		// A close is also added when the next line has a non-blank key, is not a row of asterisks,
		// and differs from this line in both its sort key and columns 22-23.
		if (secondLine != null && secondLine.getSortCriteria20().trim().length() > 0 &&
				(secondLine.lineContent.length() < 48 ||
						(secondLine.lineContent.length() >= 48 &&
								!"***********".equals(secondLine.lineContent.subSequence(36, 47)))) &&
				!secondLine.getSortCriteria6()
						.equals(firstLine.getSortCriteria6()) &&
						!firstLine.lineContent.substring(22, 24)
								.equals(secondLine.lineContent.substring(22, 24))) {
			result.add(MIAinfo.CLOSE_TAG);
		}

		etiq = firstLine.getSortCriteria17();
	}

	//Regle pour la generation des lignes avant l'ecriture du IT sur une sous fonction
	protected void createTagIfNeededFromLine(MIA1lineProcedure line, String etiquette, List<MIAinfo> result) {
		String f_etiquette = "F".concat(etiquette);
		if (!containsTag(f_etiquette)) {
			closePriorTagIfNeeded(etiquette, result);
			if (fctAndLevels.containsKey(etiquette)) {
				Properties p = MIAinfo.DuplicateProperties(line.getProperties());
				p.put("level", fctAndLevels.get(etiquette));
				result.addAll(MIAinfo.CreateATag(f_etiquette, p, this));
			} else {
				result.addAll(MIAinfo.CreateATag(f_etiquette, this));
			}
		}
	}

	/**
	 * Sub-function label following its comment: creates the tag if needed and writes the line, as
	 * a closed macro tag for macro lines.
	 */
	private void procedure_F52GH(MIA1lineProcedure firstLine, MIA1lineProcedure secondLine, List<MIAinfo> result) {
		
		String etiquette = firstLine.get_FONCT() + firstLine.get_COSFO();
		createTagIfNeededFromLine(firstLine, etiquette, result);
		
		if (!forMigration) {
			result.addAll(MIAinfo.CreateATag("F" + etiquette + "-BODY", this));
		}
		String tn = null;
		if (firstLine.isFromMacro()) {
			tn = "F" + firstLine.get_MCFONCT() + firstLine.get_MCCOSFO() + firstLine.get_MCNUMLG();
			firstLine.tagName = tn;
			result.addAll(createATagFromMIAline(firstLine));
			result.add(MIAinfo.CLOSE_TAG);
		} else {
			result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
		}

		if (!forMigration && secondLine.getSortCriteria16().trim().length() > 0
				&& ((!secondLine.getSortCriteria13()
						.equals(firstLine.getSortCriteria13())
						&& secondLine.getSortCriteria13()
								.trim().length() > 0)
						|| !"-FN".equals(secondLine.getSortCriteria12()))
				&& !" F5110.".equals(firstLine.getSortCriteria13())) {
			result.add(MIAinfo.CLOSE_TAG);
		}

		etiq = firstLine.getSortCriteria13();
	}
	
	private void procedure_F52GI(MIA1lineProcedure firstLine, MIA1lineProcedure secondLine, List<MIAinfo> result) {
		String etiquette = firstLine.get_FONCT() + firstLine.get_COSFO();
		createTagIfNeededFromLine(firstLine, etiquette, result);
		if (!forMigration) {
			result.addAll(MIAinfo.CreateATag("F" + etiquette + "-BODY", this));
		}
		createArtificialCreateTagAndTextIfNeeded(firstLine, result);

		if (!forMigration && secondLine.getSortCriteria16().trim().length() > 0
				&& ((!secondLine.getSortCriteria13()
						.equals(firstLine.getSortCriteria13())
						&& secondLine.getSortCriteria13()
								.trim().length() > 0)
						|| !"-FN".equals(secondLine.getSortCriteria12()))
				&& !" F5110.".equals(firstLine.getSortCriteria13())) {
			result.add(MIAinfo.CLOSE_TAG);
		}

		etiq = firstLine.getSortCriteria13();
	}
	
	/**
	 * Function -FN line: closes the tags above Fxx, then writes the line and closes Fxx; nothing
	 * is written when Fxx is not open.
	 */
	private void procedure_F52GN(MIA1lineProcedure firstLine, List<MIAinfo> result) {
		String functionCode = "F".concat(firstLine.get_FONCT());
		closeTagsIfNeeded(functionCode, result);
		if (containsTag(functionCode)) {
			if (!forMigration) {
				result.addAll(MIAinfo.CreateATag(functionCode.concat("-FN"), this));
			}
			result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
			if (!forMigration) {
				result.add(MIAinfo.CLOSE_TAG);
			}
			result.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Sub-function -FN line: closes the tags above Fxxyy, then writes the line inside it and
	 * closes it.
	 */
	private void procedure_F52GT(MIA1lineProcedure firstLine, List<MIAinfo> result) {
		String functionCode = "F".concat(firstLine.get_FONCT()).concat(
				firstLine.get_COSFO());
		closeTagsIfNeeded(functionCode, result);
		if (containsTag(functionCode)) {
			if (!forMigration) {
				result.addAll(MIAinfo.CreateATag(functionCode.concat("-FN"), this));
			}
			result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * -FN line of another label: written as text when the label is not needed, closing its tag if
	 * open; otherwise the tag is opened and closed around the line when MCNUMLG is non-empty, or
	 * closed after the line when already open.
	 */
	private void procedure_F52GV(MIA1lineProcedure firstLine, List<MIAinfo> result) {
		String etiq = "F".concat(firstLine.get_FONCT()).concat(firstLine.get_COSFO());
		firstLineSaved = "";
		if (!needToWriteEtiqu(etiq)) {
			result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
			if (containsTag(etiq)) {
				result.add(MIAinfo.CLOSE_TAG);
			}
			return;
		}
		if (firstLine.get_MCNUMLG().length() > 0) {
			result.addAll(MIAinfo.CreateATag(etiq, this));
			if (!forMigration) {
				result.addAll(MIAinfo.CreateATag(etiq.concat("-FN"), this));
			}
			result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
			if (!forMigration) {
				result.add(MIAinfo.CLOSE_TAG);
			}
			result.add(MIAinfo.CLOSE_TAG);
		} else if (containsTag(etiq)){
			result.addAll(MIAinfo.InsertText(firstLine.getCOBOLcontent(), this));
			result.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * For each function tag from COA or buffer lines whose previous tag has the same first three
	 * characters, is not itself such a tag and is not in F80, the level becomes the previous tag's
	 * level plus 5; e.g. F30 at "05" gives F3010 "10". Tags with no previous tag or a non-numeric
	 * level are left as they are.
	 */
	@Override
	protected IGeneratedInfo modifyGeneratedInfoAtEnd(IGeneratedInfo gi) {
		if(COAFunctions.isEmpty()) return super.modifyGeneratedInfoAtEnd(gi);
		
		IGenInfoBuilder gib = gi.toGeneratedInfoBuilder();
		
		Iterator<String> its = COAFunctions.iterator();
		while(its.hasNext()) {
			String function = its.next();
			
			String fctCode = function.substring(0,3);
			
			IBuilderTag tag = gib.tagFromName(function);
			if(tag == null)continue;
			
			IBuilderTag prevTag = tag.previousTag();
			if(prevTag == null) continue;
			
			String tagName = prevTag.getName();
			if(COAFunctions.contains(tagName) || "F80".equals(fctCode)) continue;
			
			if(!fctCode.equals(tagName.substring(0,3))) continue;
			
			String lev = prevTag.getProperty("level");
			if(lev == null) continue;
			try {
				int n = Integer.decode(lev);
				
				n = n + 5;
				tag.setProperty("level", String.valueOf(n));
			} catch(NumberFormatException e) {
				continue;
			}
		}

		return gib.toGeneratedInfo();
	}


}

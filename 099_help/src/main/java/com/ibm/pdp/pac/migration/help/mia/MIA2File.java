/*
 * Turns the fixed-column lines of a generated COBOL dialog program into an ordered list of MIAinfo
 * events (open a tag, insert text, close a tag) that nest the program into named blocks.
 * instanciateMIAline sorts each raw line into a working or a procedure line by its key columns,
 * and organizeLines then moves SQL comment blocks ahead of the first function-80 sub-function.
 * compareMIAlines receives each previous/current pair and routes it to compareMIA2LinesWorking or
 * compareMIA2LinesProcedure, which hand it to many working_F50xx and procedure_F5xxx handlers.
 * Those decisions rest on breaks between key fields G3 to GC of the previous, current and next
 * line, on the open-tag stack, and on mutable flags that clean resets between files.
 * modifyGeneratedInfoAtEnd finally inserts F25, F35 and F60 tags into the generated tree when they
 * are missing.
 */
package com.ibm.pdp.pac.migration.help.mia;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

/**
 * The screen type read from the first line (screenType) selects between many variants; the values
 * tested in this class are D, C, MC, E, S, MS, MV, IT, F and FM. Most handlers take the previous
 * line, the current line and the shared result list. They append events to that list and read the
 * following line through getNextProcedureLine or getNextWorkingLine.
 */
public class MIA2File extends MIAfile implements MIA2Constants {

	public static final String	copyright			= "Licensed Materials - Property of Acme\n5725-H03\n" +
		"(C) Copyright Acme Ltd. 2012, 2020.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	
	/**
	 * When true, compareMIAlines never enters the procedure branches, so only working lines are
	 * analysed.
	 */
	public boolean 				onlyWorking 			= false;
	/** true apres la ligne PROCEDURE DIVISION rencontree en Working */
	boolean 					isProcedureDivisionUsing = false;

	/** Boolean to use MIA for migration tool */
	protected boolean 			forMigration 	= true;
	/**
	 * Set by working_F50II once the constants block has been closed ahead of a continuation line
	 * (next G0 "0", GA "9"). While it is true, a later line followed by an AA line is inserted
	 * without a second close. It is cleared when CONSTANTS opens.
	 */
	protected boolean 		topF34 	= false;
	/** Utilise-t'on du SQL (EXEC SQL) */
	private boolean 		topSQL 	= false;
	/** True lors des statuts AVIND */
	protected boolean 		topAVIND 	= false;
	/** True lors des statuts APIND */
	protected boolean 		topAPIND 	= false;
	/** True si NIV01 en WS */
	private boolean 		topNIV01 	= false;
	/**
	 * Name-scan flag of working_F50KA. It becomes 1 after the first name character is copied, so
	 * the next blank ends the scan, and it is reset to 0 on each call.
	 */
	private int 			carTop 	= 0;
	/**
	 * 0 while the working group tag opened for a level-01 or level-02 entry is still open, 1 once
	 * its CLOSE_TAG has been emitted. The working handlers test it so the same group is not closed
	 * twice, and compareMIA2LinesWorking closes before a macro line only while it is 0.
	 */
	private int 			topF71 	= 0;
	/**
	 * Flag sauvegardant la fin d'un P94 En MP
	 */
	private int 			topF94 	= 0;
	/**
	 * Flag sauvegardant la fin d'un P96 En MP
	 */
	private int 			topF96 	= 0;
	/**
	 * Linkage state: 0 outside the linkage part, 1 after working_F50LS opens LINKAGE, and 2 after
	 * a COMMUNICATION SECTION line follows inside it. firstMIA2LineProcedure and the PROCEDURE
	 * DIVISION branch of compareMIAlines set it back to 0. working_F50ND picks how many CLOSE_TAG
	 * events to emit before a G4 "99" line from this value.
	 */
	private int 			topLINK 	= 0;
	/** True lorsque l'on est dans une phase ALCARE	 */
	private boolean 		topALCARE 	= false;
	/** Memo */
	private HashMap<String, String> 	hmMemo 	= new HashMap<String, String>();
	/** Save Cobol */
	private String 		SaveCorub 	= null;
	/** True si dans la COMMON-AREA */
	private boolean 	topCommonArea 	= false;

	/**
	 * Liste des fonctions et sous-fonctions trouvées en MP.
	 */
	protected List<String> alFunctionsSubfunctionsInMacro = new ArrayList<String>(); 
	/**
	 * Liste des fonctions et sous-fonctions trouvées en spécifique.
	 */
	protected List<String> alFunctionsSubfunctionsInSpecific = new ArrayList<String>(); 
	// Cette liste memorise les valeurs de F60
	protected List<String> allTagF60 = new ArrayList<String>();

	/**
	 * numéro de ligne Macro
	 */
	protected String memoNbLine = null;
	
	
	/**
	 * Recomputed for every procedure line by setEndEtiquetteForMacro before the branches that read
	 * it. It is true only for a non-macro end label whose function prefix was begun inside a macro
	 * and is still an open tag.
	 */
	boolean endEtiquetteForMacro = false;
	/**
	 * Recomputed per line by setLine900ForMacro. It is true for a non-macro 900 line whose
	 * function prefix was recorded as begun inside a macro.
	 */
	boolean line900ForMacro = false;
	// Contexte
	String screenType = "D";
	/**
	 * Reference keys for working_F50KP: a line whose G5-to-G8 key (with G9 on D screens) sorts
	 * below the chosen constant goes into BEFORE-INDEX, and the other lines go into AFTER-INDEX.
	 * The dialog value is used for D and for any type not named there, the client value for C, MC,
	 * FM and IT, and the server value for S, MS and MV.
	 */
	String AA200ForDialog = "200 E  35 ";
	String AA200ForClient = "200 E  ";
	String AA200ForServer = "200  D ";
	
	/**
	 * Set when a specific line opens a tag right after a macro line of the same function and
	 * sub-function. The buffer-end branch then closes that tag once, and any GA or coarser break
	 * clears the flag.
	 */
	boolean topCloseTagAfterMP = false;
	boolean isNewSegmentOnF80 = false;
	/** to know if we are in the TOP phase */
	boolean topFunction = false;
	/** Open sub-functions with their level, closed in addEndEtiquet */
	ArrayList<String> alForTypeF = null;
	/**
	 * Function plus sub-function codes whose TYPST was DO (memoDO) or DW (memoDW). addEndEtiquet
	 * looks them up to decide which 900 GO TO paragraph comes before the -FN exit.
	 */
	ArrayList<String> memoDO = new ArrayList<String>();
	ArrayList<String> memoDW = new ArrayList<String>();
	/**
	 * Set when an AA200 macro line is met in working storage. From then on working_F50KP skips the
	 * BEFORE-INDEX test and treats each index line as belonging to AFTER-INDEX.
	 */
	boolean topIndiceMsp = false;

	/**
	 * Constructor
	 * @param entity
	 */
	public MIA2File(RadicalEntity entity) {
		// The one-argument form starts with an empty label map.
		super(entity, new HashMap<String, Boolean>());
	}

	/**
	 * Constructor
	 * @param entity
	 */
	public MIA2File(RadicalEntity entity, Map<String, Boolean> labelsAndEXIT) {
		super(entity, labelsAndEXIT);
	}

	@Override
	public Iterator<MIAinfo> analyseFirstMIAline(MIALineImpl currentMIAline) {
		// The outer ENTITY_<entity name> tag wraps every later tag; the first line's own tag
		// follows inside it.
		List<MIAinfo> result = MIAinfo.CreateATag("ENTITY_" + getEntityName(),this);
		result.addAll(createATagFromMIAline(currentMIAline));
		if (currentMIAline instanceof MIA2LineWorking) {
			MIA2LineWorking line = (MIA2LineWorking)currentMIAline;
			// screenType is the trimmed concatenation of G6 and G7A of the first line, e.g. "I"
			// and "T" give "IT". It is set here because every later screen-type test reads it. If
			// the first line is not a working line, the default "D" stays.
			screenType = (line.getG6()+line.getG7A()).trim();
		}
		return result.iterator();
	}

	@Override
	public Iterator<MIAinfo> analyseLastMIAline(MIALineImpl currentMIAline) {
		// Returns null: no events are produced for the last line.
		return null;
	}

	/** 
	 *  nettoie tout apres un fichier
	 */
	@Override
	public void clean() {
		// Resets per-file state so the same instance can analyse the next entity. The maps and
		// lists are replaced with new instances rather than cleared, so any list handed out
		// earlier keeps its contents.
		super.clean();
		onlyWorking 			= false;
		isProcedureDivisionUsing 		= false;

		forMigration 	= true;
		topF34 	 	= false;
		topSQL 		 	= false;
	
		topAVIND 	= false;
		topAPIND 	= false;
		topNIV01 	= false;
		carTop 	 	= 0;
		topF71 	 	= 0;
		topF94 	 	= 0;
		topF96 	 	= 0;
		topLINK 	 	= 0;	
		topALCARE    = false;
		hmMemo 	=  new HashMap<String, String> ();
		SaveCorub = null;
		topCommonArea = false;
		
		alFunctionsSubfunctionsInMacro = new ArrayList<String>();
		alFunctionsSubfunctionsInSpecific = new ArrayList<String>();
		memoNbLine = null;
		endEtiquetteForMacro = false;
		line900ForMacro = false;
		topCloseTagAfterMP = false;
		isNewSegmentOnF80 = false;
		topIndiceMsp = false;
		isF25generated = false;
		isF35generated = false;
		isF60generated = false;
		allTagF60 = new ArrayList<String>();
		
	}

	/**
	 * Fermeture des balises CONFIGURATION et ENVIRONMENT selon la ligne
	 * suivante en Working
	 *@param firstLine 
	 *@param secondLine
	 * @param result 
	 */
	private void closeTagsIfNeeded(MIALineImpl firstLine, MIALineImpl secondLine,List<MIAinfo> result ) {
		// Closes CONFIGURATION when the next working line's G3+G4+G5 sorts after "C0020 " (e.g.
		// "C0030 " does, "C0020 " does not) and that tag is open. It closes ENVIRONMENT when the
		// next G4 is "60" or above and that tag is open. Because && binds tighter than ||, a
		// missing next working line adds both closes without the open-tag checks.
		if (this.getNextWorkingLine() == null || 
				( ("C0020 ").compareTo(getNextWorkingLine().getG3() + "" + this.getNextWorkingLine().getG4() + this.getNextWorkingLine().getG5()) < 0  && containsTag("CONFIGURATION"))) 
			result.add(MIAinfo.CLOSE_TAG);
		if (this.getNextWorkingLine() == null || ("60").compareTo(this.getNextWorkingLine().getG4()) <= 0  && containsTag("ENVIRONMENT"))
			result.add(MIAinfo.CLOSE_TAG);
	}

	/**
	 * true si un tag de noms : code metier existe
	 * @return
	 */
	protected boolean containsTagCategory() {
		// Scans the open-tag stack from bottom to top for any CREATE_TAG whose name is exactly
		// four characters long.
		Stack<MIAinfo> mis = getTagsStack();
        Iterator<MIAinfo> it = mis.iterator();
		MIAinfo currentInfo = null;
		while(it.hasNext()) {
			currentInfo = it.next();
			if ((currentInfo.getType() == MIAinfoType.CREATE_TAG) && (currentInfo.getTextOrTagName().length() == 4))
				return true;
		}
		return false;
	}

	/**
	 * true si le Body existe (par exemple dans CLIENT-BODY)
	 * @return
	 */
	protected boolean containsTagBody() {
		// Same scan, looking for any open tag whose name contains -BODY.
		Stack<MIAinfo> mis = getTagsStack();
        Iterator<MIAinfo> it = mis.iterator();
		MIAinfo currentInfo = null;
		while(it.hasNext()) {
			currentInfo = it.next();
			if ((currentInfo.getType() == MIAinfoType.CREATE_TAG) && (currentInfo.getTextOrTagName().indexOf("-BODY") != -1) )
				return true;
		}
		return false;
	}

	/**
	 * Fermeture de toutes les balises jusqu'au dernier tag -BODY inclus
	 */
	protected List<MIAinfo> closeTagsUntilBODY() {
		// The loop overwrites index for each -BODY it meets, so it ends on the one nearest the
		// top. One CLOSE_TAG is then returned per tag from there to the top, which closes the BODY
		// itself too. Example: six open tags with the last -BODY at index 3 give 6 - 3 = 3 closes.
		// With no -BODY open, an empty immutable list is returned.
		Stack<MIAinfo> mis = getTagsStack();
        Iterator<MIAinfo> it = mis.iterator();
		MIAinfo currentInfo = null;
		int index = -1;
		while(it.hasNext()) {
			currentInfo = it.next();
			if ((currentInfo.getType() == MIAinfoType.CREATE_TAG) && (currentInfo.getTextOrTagName().indexOf("-BODY") != -1)) {
				index = getTagsStack().indexOf(currentInfo);
				
			}
		}

		if (index != -1) {
			List<MIAinfo> l = new ArrayList<MIAinfo>();
			index = getTagsStack().size() - index ;
			while (index-- > 0)
				l.add(MIAinfo.CLOSE_TAG);
			return l;
		}
		return Collections.emptyList();
	}


	/**
	 * Get level from an instruction line
	 * @param p_line
	 * @param p_nb Le numero de l'indice a lire
	 * @return un PROPERTIES level
	 */
	protected Properties getLevelFrom(MIA2LineProcedure p_line, String p_nb) {
		// Wraps the level of sub-function p_nb, as the line reports it, into Properties under the
		// key "level", the form CreateATag takes as tag attributes.
		Properties p = new Properties();
		p.setProperty("level", p_line.getLevelValue(p_nb));
		return p;
	}


	 /**
	  * Same, with the level given literally, e.g. "05" for a function or "09.5" for an F80 block.
	  */
	 protected Properties getLevelFrom(String p_nb) {
		Properties p = new Properties();
		p.setProperty("level", p_nb);
		return p;
	}


	/**
     * {@inheritDoc}
     */
    @Override
	public Iterator<MIAinfo> compareMIAlines(MIALineImpl firstLine, MIALineImpl secondLine) {
		// Three routes. In procedure mode, lines go to the procedure analysis, first through the
		// PROCEDURE DIVISION header if one was seen. Working lines go to compareMIA2LinesWorking,
		// which opens PROCEDURE when the text contains PROCEDURE DIVISION. The first procedure
		// line after working storage turns procedure mode on. Every handler appends to the one
		// result list, and its iterator is returned.
		List<MIAinfo> result = new ArrayList<MIAinfo>();
		if (!onlyWorking && isInProcedure()) {
			// Lines that follow a PROCEDURE DIVISION line found in working storage are header
			// lines. They are kept through the normal procedure analysis until the next line has
			// another G3; that last line is added as text, tags are closed down to depth 2, and
			// the flag is cleared.
			if (isProcedureDivisionUsing) {
				if (isBreakOnG3((MIA2LineProcedure)secondLine, getNextProcedureLine())) {
					result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
					result.addAll(closeTagsUntil(2));
					isProcedureDivisionUsing = false; 
				} else {
					compareMIA2LinesProcedure((MIA2LineProcedure)firstLine, (MIA2LineProcedure)secondLine, result);
				}
			} else {
				compareMIA2LinesProcedure((MIA2LineProcedure)firstLine, (MIA2LineProcedure)secondLine, result);
			}
		} else if (secondLine instanceof MIA2LineWorking) {
			// Column 7 '*' marks a COBOL comment, so a commented-out PROCEDURE DIVISION does not
			// switch modes.
			if ((((MIA2LineWorking) secondLine).getCol7() != '*') && (secondLine.getCOBOLcontent().indexOf("PROCEDURE DIVISION") != -1)) {
				isProcedureDivisionUsing = true;
				topLINK = 0;
				// Closes everything but the outermost tag, then opens PROCEDURE and
				// PROCEDURE-DIVISION. topLINK returns to 0 because the linkage part is over.
				result.addAll(closeTagsUntil(1));
				result.addAll(MIAinfo.CreateATag("PROCEDURE",this));
				result.addAll(MIAinfo.CreateATag("PROCEDURE-DIVISION",this));
				compareMIA2LinesWorking((MIA2LineWorking)firstLine, (MIA2LineWorking)secondLine, result);
			} else {
				compareMIA2LinesWorking((MIA2LineWorking)firstLine, (MIA2LineWorking)secondLine, result);
			}
		} else if (!onlyWorking) {
			// Premiere ligne PROCEDURE
			if (!isProcedureDivisionUsing) {
				// setInProcedure comes first so that the next pair takes the procedure route in
				// compareMIAlines.
				setInProcedure(true);
				firstMIA2LineProcedure((MIA2LineWorking)firstLine, (MIA2LineProcedure)secondLine, result);
			} else {
				// Cette condition permet de sauter une ligne non necessaire en PROCEDURE
				if (secondLine.lineContent.substring(11, 120).trim().equals("G99999            U00      *") && 
						getNextProcedureLine() != null &&
						getNextProcedureLine().lineContent.substring(11, 32).trim().equals("G99999            U00")) {
					return result.iterator();
				}
				setInProcedure(true);
				String G4 = ((MIA2LineProcedure)secondLine).getG4();
				String G5 = ((MIA2LineProcedure)secondLine).getG5();
				// Le code est de la forme W-INIT01
				secondLine.tagName = "W-" + G4 + G5;
				// A next line with G5 "999" selects createATagFromMIAline, otherwise
				// createOneTagFromMIAline is used. A next procedure line must exist here, since
				// getG5 is called on it directly.
				if (getNextProcedureLine().getG5().equals("999"))
					result.addAll(createATagFromMIAline(secondLine));
				else 
					result.addAll(createOneTagFromMIAline(secondLine));
				
				// At the G3 break the header is over: the flag is cleared and one tag is closed.
				if (isBreakOnG3((MIA2LineProcedure)secondLine, getNextProcedureLine())) {
					// Fin de procedure
					isProcedureDivisionUsing = false;
					result.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
		return result.iterator();
	}

	/**
	 * Set once a function-25, -35 or -60 tag is known to exist, either from an -FN label on the
	 * previous line or from procedure_F51AV, so insertSpecialTagsForDialogFunction does not open
	 * it again. clean resets all three.
	 */
	private boolean 	isF25generated = false;
	private boolean 	isF35generated = false;
	private boolean 	isF60generated = false;

	
	protected void insertSpecialTagsForDialogFunction(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine,
				List<MIAinfo> result) {
		// A function (G4) change first closes down to depth 2, leaving only the outer and
		// PROCEDURE tags.
		if (isBreakOnG4(firstLine, secondLine)) {
			result.addAll(closeTagsUntil(2));
		}
		// Lorsque l'on boucle pour aller chercher une autre fonction, cela
		// signifie que les tags ont été faits, il ne faut pas les refaire
		
		String previousFNline = getFNLine(firstLine);
		
		// Each of F25, F35 and F60 is opened at level 05 at most once: only when G4 matches, no
		// such tag is open and its flag is still false. If getFNLine on the previous line gives
		// that very name, the function was already tagged, so only the flag is set. That early
		// return also skips the F65 check below.
		if (secondLine.getG4().equals("25") && !containsTag("F25") && !isF25generated) {
			if (previousFNline != null && "F25".equals(previousFNline)) {
				isF25generated = true;
				return;
			}
			result.addAll(MIAinfo.CreateATag("F25", getLevelFrom("05"), this));
		}
		if (secondLine.getG4().equals("35") && !containsTag("F35") && !isF35generated) {
			if (previousFNline != null && "F35".equals(previousFNline)) {
				isF35generated = true;
				return;
			}
			result.addAll(MIAinfo.CreateATag("F35", getLevelFrom("05"), this));
		}
		if (secondLine.getG4().equals("60") && !containsTag("F60") && !isF60generated) {
			if (previousFNline != null && "F60".equals(previousFNline)) {
				isF60generated = true;
				return;
			}
			result.addAll(MIAinfo.CreateATag("F60", getLevelFrom("05"), this));
		}

		// Outside a buffer start, an open F65A, F65R or F65Z tag is closed down to depth 3 when G7
		// changes, so the next F65 block opens beside it rather than inside.
		if (!isBufferBeginning(secondLine.getCOBOLcontent())) {
			if (secondLine.getG4().equals("65") && 
					(lastTagCreated().getTextOrTagName().equals("F65A") ||
					lastTagCreated().getTextOrTagName().equals("F65R") ||
					lastTagCreated().getTextOrTagName().equals("F65Z") ) &&
					isBreakOnG7(firstLine, secondLine)) {
				result.addAll(closeTagsUntil(3));
			}
		
		}
	}

	/**
	 * Compare two MIA lines and determine if a tag must be inserted
	 * 
	 * @param firstLine  previous MIA line
	 * @param secondLine current MIA line
	 */
	public List<MIAinfo> compareMIA2LinesProcedure(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine,
			List<MIAinfo> result) {

		// test if a new procedure is beginning. If yes: clear memo line
		if (!firstLine.getG4().equals(secondLine.getG4()) ||
				!firstLine.getG5B().equals(secondLine.getG5B()) ||
				(!secondLine.getG4().equals("80") &&
						!(firstLine.getG0() + firstLine.getGA()).equals(secondLine.getG0() + secondLine.getGA())) ||
				(secondLine.getG4().equals("80") &&
						!(firstLine.getGA() + firstLine.getGB1()).equals(secondLine.getGA() + secondLine.getGB1()))) {
			// Clears the remembered line number when a new procedure begins: a change of function,
			// sub-function, G0+GA (functions other than 80) or GA+GB1 (function 80).
			// computeLineNumberForMacro then stops prefixing numbers with the old one.
			memoNbLine = null;
		}

		// A GA break includes every coarser break from G3 to G0, so any of them clears the flag.
		if (isBreakOnGA(firstLine, secondLine)) {
			topCloseTagAfterMP = false;
		}

		// topFunction is true only between a function tag opened by procedure_F51BE and the next
		// G6-or-coarser break.
		if (isBreakOnG6(firstLine, secondLine)) {
			topFunction = false;
		}

		// A buffer end line is added as text. The tag of a specific block is then closed once when
		// the specific part stops at a GA break with topCloseTagAfterMP set, a -BODY open and a
		// level not deeper than the next line's. A dialog function ending at a G4 break instead
		// closes down to depth 2.
		if (isBufferEnding(secondLine.getCOBOLcontent())) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			if (isSpecificLine(secondLine) && isBreakOnGA(secondLine, getNextProcedureLine()) && topCloseTagAfterMP
					&& containsTagBody() && secondLine.getLEVEL() <= getNextProcedureLine().getLEVEL()) {
				result.add(MIAinfo.CLOSE_TAG);
				topCloseTagAfterMP = false;
			}
			else if (isSpecificLine(secondLine) && isBreakOnG4(secondLine, getNextProcedureLine())
					&& isDialogFunction(secondLine)) {
				result.addAll(closeTagsUntil(2));
			}
			return result;
		} else if (isInBuffer()) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			return result;
		} else if (isBufferBeginning(secondLine.getCOBOLcontent())) {
			// A buffer start line gets its own tag, named F<G4> plus a sub-function plus line
			// numbers. Function 80 uses COFSO where other functions use computeSubFunction.
			insertSpecialTagsForDialogFunction(firstLine, secondLine, result);

			String tagName = null;
			String secondSubFunction = computeSubFunction(secondLine);
			if (secondLine.getG4().equals("80")) {
				StringBuilder tagBuilder = new StringBuilder(11);
				tagBuilder.append("F");
				tagBuilder.append(secondLine.getG4());
				tagBuilder.append(secondLine.getCOFSO());
				// A line holding the SQL marker repeats its line number twice, e.g. "050" gives
				// F80<COFSO>050050, and does not call computeLineNumberForMacro, so memoNbLine is
				// left untouched.
				if (secondLine.getCOBOLcontent().indexOf("\u00f4SQL") != -1) {
					tagBuilder.append(secondLine.getnbLineMsp());
					tagBuilder.append(secondLine.getnbLineMsp());
					tagName = tagBuilder.toString();
				} else if (!isBreakOnG5(firstLine, secondLine) && firstLine.getnbLineMsp() != null
						&& firstLine.getnbLineMsp().trim().length() > 0) {
					// Without a G5 break and with a non-blank previous number, the previous number
					// is passed so that a backward jump gets prefixed. Otherwise only the current
					// number is used.
					tagBuilder.append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(),
							secondLine.getnbLineMsp()));
					tagName = tagBuilder.toString();
				} else {
					tagBuilder.append(computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp()));
					tagName = tagBuilder.toString();
				}
			} else {
				if (!isBreakOnG5(firstLine, secondLine) && firstLine.getnbLineMsp() != null
						&& firstLine.getnbLineMsp().trim().length() > 0) {
					tagName = "F" + secondLine.getG4() + secondSubFunction.trim()
							+ computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp());
				} else {
					tagName = "F" + secondLine.getG4() + secondSubFunction.trim()
							+ computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp());
				}
			}
			// define the tag name
			secondLine.tagName = tagName;
			result.addAll(createATagBeforeBufferFromMIAline(secondLine));

			// A specific line right after a macro line of the same function and sub-function sets
			// topCloseTagAfterMP. This does not apply after a buffer end or an end label. The
			// block it opens is then closed at the buffer end.
			if (isSpecificLine(secondLine) && !isBufferEnding(firstLine.getCOBOLcontent())
					&& !isEndEtiquetteLine(firstLine)) {
				if ((firstLine.getCOFON() + firstLine.getCOFSO()).trim()
						.equals((secondLine.getCOFON() + secondLine.getCOFSO()).trim())) {
					topCloseTagAfterMP = true;
				}
			}
			return result;

		} else if (secondLine.getMacroCode() != null && secondLine.getnbLineMsp() != null
				&& secondLine.getnbLineMsp().trim().length() > 0) {
			// A begin label on a macro line records its prefix before the '.', e.g. "F25AB."
			// records "F25AB". Later non-macro end or 900 labels can then be matched to a function
			// begun in a macro.
			if (isBeginEtiquetteLine(secondLine)) {
				// build fonction
				StringBuilder sb = new StringBuilder();
				int id = secondLine.getFL11().indexOf(".");
				sb.append(secondLine.getFL11().substring(0, id));

				if (secondLine.getMacroCode() != null) {
					// update list of functions and subfunctions in Macro
					alFunctionsSubfunctionsInMacro.add(sb.toString());
				} else {
					// update list of functions and subfunctions in Specific
					alFunctionsSubfunctionsInSpecific.add(sb.toString());
				}
			}
		}

		// A specific line that was not a buffer line only adds its text.
		if (isSpecificLine(secondLine)) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			return result;
		} else {

			// hmMemo, filled by procedure_F52MD, holds names for one function only, so it is
			// replaced on a G4 change.
			if (!firstLine.getG4().equals(secondLine.getG4())) {
				hmMemo = new HashMap<String, String>();
			}
			// A G3 "G" line adds its text, and one tag is closed when the next line has another
			// G3. Since "G" does not sort after "G", such lines pass none of the function rules
			// below.
			if (secondLine.getG3().equals("G")) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				if (isBreakOnG3(secondLine, this.getNextProcedureLine())) {
					result.add(MIAinfo.CLOSE_TAG);
					return result;
				}
			}
			// G3 "J" lines on IT, F and FM screens are SQL blocks, handled entirely by
			// procedureSpecialSQL.
			if ((secondLine.getG3().equals("J")) && ("IT".equals(screenType) || "F".equals(screenType)
					|| "FM".equals(screenType))) {
				procedureSpecialSQL(firstLine, secondLine, result);
				return result;
			}
			// Every line whose G3 sorts after "G" in EBCDIC order, where digits follow letters,
			// goes through the function rules below.
			if (Ebcdic.stringCompare(String.valueOf(secondLine.getG3()), "G") > 0) {

				// topF94 and topF96 record whether a BODY or text part of the current function or
				// sub-function has begun. They restart at each G4 and G5 break.
				if (isBreakOnG4(firstLine, secondLine)) {
					topF94 = 0;
				}
				if (isBreakOnG5(firstLine, secondLine)) {
					topF96 = 0;
				}

				// Both flags are computed here, before the comment-line and F51 branches that read
				// them.
				setEndEtiquetteForMacro(secondLine);
				setLine900ForMacro(secondLine);

				// Comment lines (column 7 '*') open function and paragraph tags. Dialog functions
				// from a macro (or closing one) go to the special dialog handlers when G9B is set
				// or the macro is ££80EX. Other lines go to procedure_F51AV when G5 is "G  " with
				// blank G0+GA, or on F screens with blank G5 and G6 "A". The rest go to
				// procedure_F51BE.
				if (secondLine.getCol7() == '*') {
					// .... *
					if ((secondLine.getMacroCode() != null || (secondLine.getMacroCode() == null &&
							isEndEtiquetteForMacro()))) {
						if (isDialogFunction(secondLine) && (secondLine.getG9B().trim().length() > 0
								|| secondLine.getMacroCode().trim().equals("££80EX"))) {

							if (secondLine.getG4().equals("80")) {
								procedure_specialDialog_ForMacro_ForF80(firstLine, secondLine, result);
							} else {
								procedure_specialDialog_ForMacro(firstLine, secondLine, result);
							}
						} else {
							if ((secondLine.getG5().equals("G  ") && (secondLine.getG0() + secondLine.getGA()).trim()
									.length() == 0)
									|| ("F".equals(screenType) && secondLine.getG5().equals("   ")
											&& secondLine.getG6().equals("A"))) {
								procedure_F51AV(firstLine, secondLine, result);
							} else {
								procedure_F51BE(firstLine, secondLine, result);
							}
						}

					} else {

						if ((secondLine.getG5().equals("G  ") && (secondLine.getG0() + secondLine.getGA()).trim()
								.length() == 0) ||
								("F".equals(screenType) && secondLine.getG5().equals("   ")
										&& secondLine.getG6().equals("A"))) {
							procedure_F51AV(firstLine, secondLine, result);
						} else {
							procedure_F51BE(firstLine, secondLine, result);
						}
					}
				}
				// .....
				if (secondLine.getG4().trim().length() > 0 && secondLine.getCol7() != '*'
						&& (!(secondLine.getG4().equals("20") || secondLine.getG4().equals("35")
								|| secondLine.getG4().equals("80")
								|| (secondLine.getG4().equals("30") && "G  ".equals(secondLine.getG5())))
						||
						("IT".equals(screenType) || "F".equals(screenType) || "FM".equals(screenType)))) {
					// The enclosing test takes non-comment lines with a G4, except functions 20,
					// 35, 80 and 30 with G5 "G  ", which outside IT, F and FM screens are left to
					// the F52 rules. Here function 80 on IT, F and FM screens goes to
					// procedure_F55.
					if ("80".equals(secondLine.getG4())
							&& ("IT".equals(screenType) || "F".equals(screenType) || "FM".equals(screenType))) {
						procedure_F55(firstLine, secondLine, result);
					} else if (isDialogFunction(secondLine) && secondLine.getMacroCode() == null
							|| !isDialogFunction(secondLine)) {
						// The condition reduces to: not a dialog function, or a dialog function
						// without a macro code.
						procedure_F51FC(firstLine, secondLine, result);
					}
				}
				// Les lignes sont blanches en debut mais sont en suite de traitement.....
				if (secondLine.getG4().trim().length() == 0) {
					// Lines with a blank G4 continue the previous treatment; only G3 "L" and "P"
					// produce END-OF-RECEPTION and END-OF-DISPLAY markers.
					procedure_F51TM(firstLine, secondLine, result);
				}
				// ..N..*
				if (secondLine.getCol7() != '*' && isDialogFunction(secondLine) && !"IT".equals(screenType)
						&& !"F".equals(screenType) && !"FM".equals(screenType)) {
					// Non-comment dialog lines outside IT, F and FM screens go through the F52
					// rules unless they come from a macro or close a function begun in one; the
					// else branch sends those to the special dialog handlers. The F52 tests are
					// independent ifs, chosen by G4, G7 and G8, so more than one can add events
					// for the same line in the order written.
					if (!((secondLine.getMacroCode() != null || (secondLine.getMacroCode() == null &&
							isEndEtiquetteForMacro())) && isDialogFunction(secondLine))) {
						// pas de Front End au niveau de la G7

						if (secondLine.getG7().trim().length() == 0 && "G  ".equals(secondLine.getG5())) {
							// A line with blank G7 and G5 "G  " belongs to the function's main
							// part, handled by procedure_F52FF.
							procedure_F52FF(firstLine, secondLine, result);
						}
						if (isBreakOnG7(firstLine, secondLine) && secondLine.getG7().trim().length() > 0
								&& "B".equals(secondLine.getG8()) &&
								!("30".equals(secondLine.getG4()) || "65".equals(secondLine.getG4())
										|| "80".equals(secondLine.getG4()))) {
							procedure_F52GC(firstLine, secondLine, result);
						}
						if (isBreakOnG7(firstLine, secondLine) && secondLine.getG7().trim().length() > 0
								&& ("30".equals(secondLine.getG4()) || "65".equals(secondLine.getG4()))) {
							procedure_F52GD(firstLine, secondLine, result);
						}
						if (isBreakOnG7(secondLine, getNextProcedureLine()) && secondLine.getG7().trim().length() > 0
								&& "Z".equals(secondLine.getG8()) && !"80".equals(secondLine.getG4())) {
							procedure_F52GE(firstLine, secondLine, result);
						}
						if (secondLine.getG7().trim().length() > 0 && "X".equals(secondLine.getG8())
								&& "35".equals(secondLine.getG4())) {
							procedure_F52GK(firstLine, secondLine, result);
						}
						if (!isBreakOnG7(firstLine, secondLine) && !isBreakOnG7(secondLine, getNextProcedureLine())
								&& secondLine.getG7().trim().length() > 0 && "B".equals(secondLine.getG8())) {
							procedure_F52GM(firstLine, secondLine, result);
						}
						if (secondLine.getG7().trim().length() > 0 && "I".equals(secondLine.getG8())
								&& ("20".equals(secondLine.getG4()) || "35".equals(secondLine.getG4()))) {
							procedure_F52GO(firstLine, secondLine, result);
						}
						// The three function-80 rules below run only when this function-30/65 "I"
						// case does not apply.
						if (!isBreakOnG7(firstLine, secondLine) && "I".equals(secondLine.getG8())
								&& ("30".equals(secondLine.getG4()) || "65".equals(secondLine.getG4()))) {
							procedure_F52GZ(firstLine, secondLine, result);
						} else {

							if ("80".equals(secondLine.getG4()) && !"K".equals(secondLine.getG8())) {
								if (("D".equals(screenType) && secondLine.getG5B().trim().length() == 0
										&& "C ".equals(secondLine.getG7()))
										|| (!"D".equals(screenType) && !"C ".equals(secondLine.getG7())
												&& secondLine.getG7().trim().length() > 0)) {
									procedure_F52ID(firstLine, secondLine, result);
								}
							}
							if ("80".equals(secondLine.getG4()) && secondLine.getG5B().trim().length() > 0
									&& ("C ".equals(secondLine.getG7()) || ("MC".equals(screenType)
											&& secondLine.getG7().trim().length() == 0))) {
								procedure_F52KD(firstLine, secondLine, result);
							}
							if ("80".equals(secondLine.getG4()) && "G  ".equals(secondLine.getG5())
									&& "C ".equals(secondLine.getG7()) && "K".equals(secondLine.getG8())) {
								procedure_F52LD(firstLine, secondLine, result);
							}
						}

						if (secondLine.getG7().trim().length() > 0 && "I".equals(secondLine.getG8())
								&& ("25".equals(secondLine.getG4()) || "60".equals(secondLine.getG4()))) {
							// On C screens a function-60 block whose next line contains "-OPER NOT
							// =" is created with a "-2" suffix by procedure_F52MD.
							boolean topF60Spe = "C".equals(screenType) && "60".equals(secondLine.getG4()) &&
									getNextProcedureLine().cobolContent.contains("-OPER NOT =");
							procedure_F52MD(firstLine, secondLine, result, topF60Spe);
						}
						// isHelp lines of functions 60 or 65 with a sub-function get F<G4><G5B>
						// help blocks.
						if (secondLine.isHelp()
								&& ("60".equals(secondLine.getG4()) || "65".equals(secondLine.getG4()))
								&& secondLine.getG5B().trim().length() > 0) {
							procedure_ForHelp(firstLine, secondLine, result);
						}

					} else {
						if (secondLine.getG4().equals("80")) {
							procedure_specialDialog_ForMacro_ForF80(firstLine, secondLine, result);
						} else {
							procedure_specialDialog_ForMacro(firstLine, secondLine, result);
						}
					}
				}
				// Is End Etiquette and no rules have been applied then we put a marker
				if (result.isEmpty() && isEndEtiquetteLine(secondLine)) {
					// An end label that no rule handled still ends its paragraph. Outside
					// migration it becomes a <last tag>-FN marker tag, in migration its text is
					// added, and one tag is closed either way.
					if (!forMigration) {
						String tagName = lastTagCreated().getTextOrTagName() + "-FN";
						secondLine.tagName = tagName;
						result.addAll(createOneTagFromMIAline(secondLine));
					} else {
						result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
					}
					result.add(MIAinfo.CLOSE_TAG);
				}

			}

		}
		// This path returns null; the early paths return the list itself. compareMIAlines reads
		// the result parameter, which every branch fills, and ignores the return value.
		return null;
	}

	/**
	 * Working lines take one of four exclusive paths. A buffer start first closes an open SQL or
	 * foreign continuation tag. A buffer end or a line inside a buffer adds text. A macro line
	 * that is not C, E or LINKAGE gets one tag each, with AA200 index naming. Every other line
	 * runs a chain of independent tests keyed on G3 (C environment, E data and file section, F
	 * file descriptions, G working storage and linkage), and several of them can add events for
	 * one line.
	 */
	public List<MIAinfo> compareMIA2LinesWorking(MIA2LineWorking firstLine,
			MIA2LineWorking secondLine, List<MIAinfo> result) {

		if (isBufferBeginning(secondLine.getCOBOLcontent())) {
			// A buffer start ends any open SQL group: topSQL is cleared and one tag is closed.
			if (topSQL){
				topSQL = false;
				result.add(MIAinfo.CLOSE_TAG);
			} else if (containsTag("WSS-CONTINUATION") && !lastTagCreated().getTextOrTagName().equals("WSS-CONTINUATION")){
				// An open WSS-CONTINUATION is closed unless it is the tag created last.
				result.add(MIAinfo.CLOSE_TAG);
			}
			result.addAll(createATagBeforeBufferFromMIAline(secondLine));
			
		} 
		else if (isBufferEnding(secondLine.getCOBOLcontent())) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(),
					this));
		} 
		else if (isInBuffer()) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(),
				this));
			} 
		else if (!isInBuffer()
					&& secondLine.isFromMacro()
					&& !"C".equals(secondLine.getG3())
					&& !"E".equals(secondLine.getG3())
					&& !"LINKAGE SECTION.".equals(secondLine.getLICOB().trim())) {
			// AA200 macro lines are index entries, named from the trimmed FL74. D screens, and C
			// or MC lines with G7A "E", use characters 3-8. On E, S, MS, MV, IT, FM and F screens,
			// G7B "D" uses characters 6-11 and G7B "E" uses characters 3-8.
			if (secondLine.getG4().equals("AA")
					&& secondLine.getG5().equals("200")) {
				// Precedence reads as: D screens, or C/MC screens with G7A "E".
				if ("D".equals(screenType)
						|| (("C".equals(screenType) || "MC".equals(screenType))) && "E".equals(secondLine.getG7A())) {
					String tn = secondLine.getFL74().trim().substring(3, 9).trim();					
					secondLine.tagName = tn;
				}
				if ("E".equals(screenType) 
						|| "S".equals(screenType) || "MS".equals(screenType) || "MV".equals(screenType) 
						|| "IT".equals(screenType) || "FM".equals(screenType)
						|| "F".equals(screenType)
						) {
					if ("D".equals(secondLine.getG7B())) {
						String tn = secondLine.getFL74().trim().substring(6, 12).trim();					
						secondLine.tagName = tn;
					}
					if ("E".equals(secondLine.getG7B())) {
						String tn = secondLine.getFL74().trim().substring(3, 9).trim();					
						secondLine.tagName = tn;
					}
			
				}
				// On IT, FM and F screens a G7 change closes the previous index tag, unless the
				// previous line's G7B is "D" or the current one's is "E".
				if (("IT".equals(screenType) || "FM".equals(screenType) || "F".equals(screenType))
						&& isBreakOnG7(firstLine, secondLine)
						&& ! "D".equals(firstLine.getG7B())
						&& ! "E".equals(secondLine.getG7B())) {
					result.add(MIAinfo.CLOSE_TAG);
				}
				// From here on, working_F50KP treats each index line as after-index.
				this.topIndiceMsp = true;
				
			} 
			else if (! topAPIND 
					&& ! topAVIND 
					&& topF71 == 0
					&& ! lastTagCreated().getTextOrTagName().equals("WSS-CONTINUATION")){
					// Any other macro line first closes the previous tag, but only outside
					// BEFORE-INDEX and AFTER-INDEX, while topF71 is 0, and not right after
					// WSS-CONTINUATION.
					result.add(MIAinfo.CLOSE_TAG);
			}

			// The macro line then gets its own tag, named by tagName when set above.
			result.addAll(createOneTagFromMIAline(secondLine));
			// Fermeture du plus bas niveau de dialog, lorsque c'est le
			// dernier AA200
			if (secondLine.getG4A5().equals("AA200") && !secondLine.getG4A5().equals(getNextWorkingLine().getG4A5())) {
				result.add(MIAinfo.CLOSE_TAG);
			}

		} else {

			// C lines: a blank G4 is the environment header group (working_F50CB). G4 "00" with a
			// blank, "00 ", "10 " or "20 " G5 goes to F50DF, F50DI, F50DO or F50DS, and G4 "01"
			// goes to the file-control handler F50EE.
			if ("C".equals(secondLine.getG3())
					&& secondLine.getG4().trim().length() == 0) {
				working_F50CB(firstLine, secondLine, result);
			}

			if ("C".equals(secondLine.getG3()) 
					&& "00".equals(secondLine.getG4())
					&& secondLine.getG5().trim().length() == 0) {
				working_F50DF(firstLine, secondLine, result);
			}

			if ("C".equals(secondLine.getG3())
					&& "00".equals(secondLine.getG4())
					&& "00 ".equals(secondLine.getG5())) {
				working_F50DI(firstLine, secondLine, result);
			}

			if ("C".equals(secondLine.getG3())
					&& "00".equals(secondLine.getG4())
					&& "10 ".equals(secondLine.getG5())) {
				working_F50DO(firstLine, secondLine, result);
			}

			if ("C".equals(secondLine.getG3())
					&& "00".equals(secondLine.getG4())
					&& "20 ".equals(secondLine.getG5())) {
				working_F50DS(firstLine, secondLine, result);
			}
			
			if ("C".equals(secondLine.getG3())
					&& "01".equals(secondLine.getG4())) {
				working_F50EE(firstLine, secondLine, result);
			}
			
			// A macro C line that no earlier test handled still gets its own tag. The check relies
			// on result being empty, so it must stay after the C tests.
			if ("C".equals(secondLine.getG3())
					&& result.isEmpty()
					&& secondLine.isFromMacro()) {
				result.addAll(createOneTagFromMIAline(secondLine));
			}
			

			// E lines: G4 "60" with a blank G5 opens DATA, and G4 "99" with G5 starting "99" adds
			// a FILESEC<G9> tag.
			if ("E".equals(secondLine.getG3())
					&& "60".equals(secondLine.getG4())
					&& secondLine.getG5().trim().length() == 0) {
				working_F50FF(firstLine, secondLine, result);
			}

			if ("E".equals(secondLine.getG3())
					&& "99".equals(secondLine.getG4())
					&& "99".equals(secondLine.getG5().substring(0, 2))) {
				working_F50GF(firstLine, secondLine, result);
			}

			// Each F line goes to the FD-<G4> file description handler.
			if ("F".equals(secondLine.getG3())){
				 working_F50GK( firstLine,  secondLine,  result);
			}
			
			// G lines: a blank 18c field is the WORKING header. A blank 7c field with G0 "1" and a
			// blank G8, or with G8 "A", is the generated-working start (F50IE).
			if ("G".equals(secondLine.getG3())
					&& secondLine.get18c().trim().length() == 0) {
				working_F50IB(firstLine, secondLine, result);
			}

			if ("G".equals(secondLine.getG3())
					&& secondLine.get7c().trim().length() == 0
					&& (("1".equals(secondLine.getG0()) && secondLine.getG8().trim().length() == 0) 
							|| "A".equals(secondLine.getG8()))) {
				working_F50IE(firstLine, secondLine, result);

			}
			
			// Traitement specifique des indices MSP redefinis.
			if ("G".equals(secondLine.getG3())
					&& secondLine.get7c().trim().length() == 0
					&& "B".equals(secondLine.getG8())) {

				// MSP index lines (G8 "B"): on screen types other than the eight listed,
				// working_F50IL handles them. On those eight types only lines with G9B "1", the
				// redefined indices, go to working_F50II.
				if (!"D".equals(screenType)
						&& !"E".equals(screenType)
						&& !"S".equals(screenType)
						&& !"MS".equals(screenType)
						&& !"MV".equals(screenType)
						&& !"F".equals(screenType)
						&& !"FM".equals(screenType)
						&& !"IT".equals(screenType)) {
					working_F50IL(firstLine, secondLine, result);
				} else {
					if ("1".equals(secondLine.getG9B())) {
						// indices MSP redefinis (F50ii)
						working_F50II(firstLine, secondLine, result);
					}
				}
			}

			// Text-only lines: G8 "C" to "G", or on D screens a "B" line with G0 above "0" whose
			// next line is not an AA line.
			if ("G".equals(secondLine.getG3())
					&& secondLine.get7c().trim().length() == 0
					&& (
					"D".equals(secondLine.getG8())
							|| "E".equals(secondLine.getG8())
							|| "F".equals(secondLine.getG8())
							|| "G".equals(secondLine.getG8())
							|| "C".equals(secondLine.getG8())
							// condition si MSP
							|| (("D".equals(screenType)) 
									//F50IP
									&& "B".equals(secondLine.getG8())
									//F50IP
									&& "0".compareTo(secondLine.getG0()) < 0
									//F50JC
									&& !"AA".equals(getNextWorkingLine().getG4()))				
						)
					) {

				working_F50IP(firstLine, secondLine, result);

			}

			// G lines with blank G4 and G5 and a G6 other than blank or "C" go to working_F50IT.
			if ("G".equals(secondLine.getG3())
					&& secondLine.getG4().trim().length() == 0
					&& secondLine.getG5().trim().length() == 0
					&& secondLine.getG6().trim().length() > 0
					&& !"C".equals(secondLine.getG6())) {

				working_F50IT(firstLine, secondLine, result);

			}

			if ("G".equals(secondLine.getG3())
					&& secondLine.getG4().trim().length() == 0
					&& "000".equals(secondLine.getG5())) {

				// G5 "000" with a blank G4 opens segment tags: SEG-<G7> when G6 is blank,
				// SEG-<G6><G7> otherwise.
				if (secondLine.getG6().trim().length() == 0) {
					working_F50IZ(firstLine, secondLine, result);
				} else {
					working_F50JA(firstLine, secondLine, result);
				}

			}

			// Holds the current line's FL74, used for the column tests below.
			String nextFL74 = secondLine.getFL74();
			// Lengths up to 23 are tested first so that substring(8, 24) is not taken on short
			// text. The whole clause only excludes EXEC SQL INCLUDE lines on S screens.
			if ("G".equals(secondLine.getG3())
					&& secondLine.getG4().trim().length() == 0
					&& !"000".equals(secondLine.getG5())
					&& (secondLine.getG5().trim().length() > 0 || "C".equals(secondLine
							.getG6()))
					&& ((nextFL74.length() <= 23) 
							|| (!"EXEC SQL INCLUDE".equals(nextFL74.substring(8,
									24))) 
							|| (!"S".equals(screenType)))) {

				working_F50JD(firstLine, secondLine, result);
			}

			// Group lines are G4 "AA" (except AA200), G4 "00" outside linkage, or a G4 sorting
			// strictly between "AA" and "00" in EBCDIC, i.e. other letter codes, when the line is
			// not EXEC SQL and no SQL group is open. All of this applies only while topLINK is 0.
			if ("G".equals(secondLine.getG3())
					&& (("AA".equals(secondLine.getG4()) 
						&& !"200".equals(secondLine.getG5()))
					|| ("00".equals(secondLine.getG4())
							 && topLINK == 0
							 && !"LINKAGE SECTION.".equals(secondLine.getLICOB().trim()))
					|| (
							EBCDICCompare.stringCompare("AA", secondLine.getG4()) < 0
							&& EBCDICCompare.stringCompare("00", secondLine.getG4()) > 0
							&& !"EXEC SQL".equals(nextFL74.substring(8, 16)) 
							&& !topSQL
							&& !"LINKAGE SECTION.".equals(secondLine.getLICOB().trim())
						)
					)
				&&	topLINK == 0) {

				working_F50KA(firstLine, secondLine, result);
			} 
			// A G4 sorting after "00" in Java string order, other than AA or blank, is checked for
			// SQL.
			if ("G".equals(secondLine.getG3())
					&& !"AA".equals(secondLine.getG4()) 
					&& secondLine.getG4().trim().length() != 0
					&& "00".compareTo(secondLine.getG4()) < 0) {
				// EXEC SQL lines and lines inside an open SQL group go to working_F50KK. If it
				// added anything, the remaining tests are skipped.
				if ("EXEC SQL".equals(secondLine.getFL74().substring(8, 16)) || topSQL) {
					working_F50KK(firstLine, secondLine, result);
					if (!result.isEmpty()) {
						return result;
					}
				}
			}

			// EXEC SQL INCLUDE on S screens with this G8-to-GB value goes to working_F50KM, which
			// does nothing in this class.
			if ("G".equals(secondLine.getG3())
					&& secondLine.getG4().trim().length() == 0
					&& "99999 ZD ".equals(secondLine.getG8()
							+ secondLine.getG9() + secondLine.getG9B()
							+ secondLine.getGA() + secondLine.getGB())
					&& "EXEC SQL INCLUDE".equals(secondLine
							.getFL74().substring(8, 24))
					&& "S".equals(screenType)) {

				working_F50KM(firstLine, secondLine, result);

			}

			// AA200 lines, the index area, go to working_F50KP.
			if ("G".equals(secondLine.getG3())
					&& "AA".equals(secondLine.getG4())
					&& "200".equals(secondLine.getG5())) {

				working_F50KP(firstLine, secondLine, result);

			}

			// The LINKAGE SECTION line and every following line while topLINK is 1.
			if ("LINKAGE SECTION.".equals(secondLine.getLICOB().trim())
					|| topLINK == 1) {
				working_F50LS(firstLine, secondLine, result);
			}
			
			// W-<G4><G5> blocks cover non-macro G lines with a G4 and GC "U", and any linkage line
			// that is not the 99999 key (topLINK 1 except the section line, or topLINK 2). &&
			// binds tighter than ||, so the GC test applies only to the first group.
			if ( ((! secondLine.isFromMacro())
					&& "G".equals(secondLine.getG3())
					&& "  ".compareTo(secondLine.getG4()) < 0)
				&& "U".equals(secondLine.getGC())
					 ||
				(topLINK == 1 && !"99999".equals(secondLine.getG4A5())
						&& !"LINKAGE SECTION.".equals(secondLine.getLICOB().trim())
				)
				||			
				(topLINK == 2 && !"99999".equals(secondLine.getG4A5()) 
				)
				) 
			{

				working_F50ND(firstLine, secondLine, result);
			}

		}
		return result;
	}

	/**
	 * First procedure line after working storage: everything but the outer tag is closed and
	 * PROCEDURE is opened. With GB1 "A" the line itself becomes the PROCEDURE-DIVISION tag.
	 * Otherwise PROCEDURE-DIVISION is opened and the line becomes W-<G4A5> when columns 11-38 hold
	 * the G99999 U00 key, or plain text. createOneTagFromMIAline is chosen when the next line
	 * already has another G3.
	 */
	public List<MIAinfo> firstMIA2LineProcedure(MIA2LineWorking firstLine,
			MIA2LineProcedure secondLine, List<MIAinfo> result) {
		topLINK = 0;
		result.addAll(closeTagsUntil(1));
		result.addAll(MIAinfo.CreateATag("PROCEDURE", this));
		if (secondLine.getGB1().equals("A")) {
			secondLine.tagName = "PROCEDURE-DIVISION";
			if (isBreakOnG3(secondLine, getNextProcedureLine())) {
				result.addAll(createOneTagFromMIAline(secondLine));
			} else {
				result.addAll(createATagFromMIAline(secondLine));
			}
		} else {
			result.addAll(MIAinfo.CreateATag("PROCEDURE-DIVISION", this));
			if (secondLine.lineContent.substring(11, 39).trim()
					.equals("G99999            U00")) {
				secondLine.tagName = "W-"+secondLine.getG4A5();
				if (isBreakOnG3(secondLine, getNextProcedureLine())) {
					result.addAll(createOneTagFromMIAline(secondLine));
				} else {
					result.addAll(createATagFromMIAline(secondLine));
				}
			} else {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(),
						this));
			}
		}
		return result;
	}
	
	@Override
	protected List<MIALineImpl> fnLinesOrganization(MIALineImpl line) {
		// No FN-line reorganisation is done here: the four pending fields are cleared and an empty
		// list is returned.
		ffnnToAdd = null;
		ffnnToAddBefore = null;
		ffToAdd = null;
		ffToAddBefore = null;
		return Collections.emptyList();
	}

	@Override
	public int getMinimumLineLength() {
		return 32;
	}

	/**
	 * Returns null when the next line is missing or is a working line. isBreakOnG3 treats null as
	 * a break, but direct getter calls on the result expect a procedure line to follow.
	 */
	public MIA2LineProcedure getNextProcedureLine() {
		if (this.getNextLine() instanceof MIA2LineProcedure) {
			return(MIA2LineProcedure) this.getNextLine();
		} else {
			return null;
		}
	}

	/**
	 * Working counterpart; null when the next line is missing or is not a working line.
	 */
	public MIA2LineWorking getNextWorkingLine() {
		if (this.getNextLine() instanceof MIA2LineWorking) {
			return(MIA2LineWorking) this.getNextLine();
		} else {
			return null;
		}
	}

	@Override
	public String getPatternName() {
		return "com.ibm.pdp.pacbase.dialog";
	}

    protected String getSaveCorub() {
		return SaveCorub;
	}
	

	protected boolean isTopALCARE() {
		return topALCARE;
	}

	protected void setSaveCorub(String saveCorub) {
		SaveCorub = saveCorub;
	}

	protected void setTopALCARE(boolean topALCARE) {
		this.topALCARE = topALCARE;
	}

	@Override
	public MIALineImpl instanciateMIAline(String lineContent) {
		// Lines rejected by isLineOk yield null.
		if (!isLineOk(lineContent)) {
			return null;
		}
		MIALineImpl line = null;
		// Columns 11-16 hold the key. A key at or after G99999 in EBCDIC order makes a procedure
		// line, any other key a working line.
		if (Ebcdic.stringCompare(lineContent.substring(11, 17), "G99999") >= 0) {
			line = new MIA2LineProcedure(this, lineContent);
			// Procedure lines get their -FN sub-function corrected, then their level recorded, as
			// they are created and before any analysis.
			modifyFNLine((MIA2LineProcedure) line);
			storeLevel((MIA2LineProcedure) line);
		} else {
			line = new MIA2LineWorking(this, lineContent);
			// Duplicate AA200 index lines are dropped here by returning null.
			if (!isLineToKeep((MIA2LineWorking) line)) {
				return null;
			}
		}
		return line;
	}
	
	/**
	 * Outside IT, FM and F screens, an end label of function 25 whose sub-function differs from
	 * columns 15-16 gets those columns overwritten. Example: "       F25AB-FN. EXIT." gives the
	 * first token "F25AB-FN", then "25AB", function "25" and sub-function "AB". If columns 15-16
	 * hold two other characters, they become "AB".
	 */
	protected void modifyFNLine(MIA2LineProcedure line){
		if (! "IT".equals(screenType) 
				&& ! "FM".equals(screenType)
				&& ! "F".equals(screenType)) {
			String firstToken = line.getCOBOLcontent();
			// Index 6 not '*' and index 7 not blank mean a non-comment line with a label starting
			// in column 8.
			if (firstToken.charAt(6)!='*' && firstToken.charAt(7)!=' '){
				firstToken = firstToken.trim();
				int index = firstToken.indexOf(' ');
				if (index != -1) {
					firstToken = firstToken.substring(0, index);
				}
				index = firstToken.indexOf('.');
				if (index != -1) {
					firstToken = firstToken.substring(0, index);
				}
				if (firstToken.endsWith("-FN")){
					// Drops the leading F and the -FN suffix. Only four-character results, a
					// two-character function plus a two-character sub-function, are checked.
					firstToken = firstToken.substring(1, firstToken.length()-3);
					if (firstToken.length()==4){
						String fct = firstToken.substring(0,2).trim();
						if ("25".equals(fct)){
							String ssfct = firstToken.substring(2);
							String ref = line.lineContent.substring(15,17).trim();
							if (ref.length()==2 && ! ref.equals(ssfct)) {
								StringBuilder sb = new StringBuilder(line.lineContent);
								sb.replace(15,17, ssfct);
								line.lineContent = sb.toString();							
							}
						}
					}
				}
			}
		}
	}
	

	// fct level table
	protected HashMap<String, String> fctAndLevels = new HashMap<String, String>();
	/**
	 * Records in fctAndLevels the level of each named paragraph that is not an -FN end line, keyed
	 * by its name without the leading F. An explicit level follows "lv" at columns 104-105, e.g.
	 * "lv10" gives "10". Otherwise a non-macro line gets the key suffix "__G" and level "10" when
	 * isSUP holds. When no level was found, nothing is stored.
	 */
	protected void storeLevel(MIA2LineProcedure line){
		String firstToken = getFName(line);
		if (firstToken != null && (getFNLine(line) == null)) {
			firstToken = firstToken.substring(1);
			String lv="";
			// A length above 107 guarantees that charAt(105) and substring(106, 108) are in range.
			if (line.lineContent.length()>107
					&& line.lineContent.charAt(104)=='l'
					&& line.lineContent.charAt(105)=='v'){
					lv = line.lineContent.substring(106, 108);
			} else if (! line.isFromMacro()){
				if (line.isSUP()){
					lv="10";
				}
				firstToken = new StringBuilder(firstToken).append("__G").toString();
			}
			if (lv.trim().length()>0){
				fctAndLevels.put(firstToken, lv);
			}
		}
	}

	/**
	 * Keeps only the first AA200 index line for each future tag name. With G7A "E", the cases are
	 * D screens with G9A "35", C and MC with "WW", and S, MS and MV with "W1"; for these,
	 * characters 3-8 of the trimmed FL74 are looked up in allIndices. A repeat returns false and a
	 * new name is added. All other lines are kept.
	 */
	protected boolean isLineToKeep(MIA2LineWorking line) {
			if (line.getG4().equals("AA") && line.getG5().equals("200")) {
				String futureTagName = null;
				
				if ("D".equals(screenType) && "E".equals(line.getG7A()) && "35".equals(line.getG9A())) {
					futureTagName = line.getFL74().trim().substring(3, 9);					
				}
				if ("C".equals(screenType) && "E".equals(line.getG7A()) && "WW".equals(line.getG9A())) {
					futureTagName = line.getFL74().trim().substring(3, 9);					
				}
				if ("MC".equals(screenType) && "E".equals(line.getG7A()) && "WW".equals(line.getG9A())) {
					futureTagName = line.getFL74().trim().substring(3, 9);					
				}
				if (("S".equals(screenType) || "MS".equals(screenType) || "MV".equals(screenType)) && "E".equals(line.getG7A()) && "W1".equals(line.getG9A())) {
					futureTagName = line.getFL74().trim().substring(3, 9);					
				}
				if (futureTagName != null) {
					if (allIndices.contains(futureTagName)) {
						return false;
					} else {
						allIndices.add(futureTagName);
					}
				}
			}
		return true;
	}

	/**
	 * The break tests form a cascade: each level is true when any coarser field differs, so a G3
	 * change is also a G4, G5 … GC break. A null second line, e.g. when there is no next procedure
	 * line, counts as a break at every level.
	 */
	protected boolean isBreakOnG3 (MIA2Line firstLine, MIA2Line secondLine){
		return secondLine == null || !firstLine.getG3().equals(secondLine.getG3());
	}
	
	protected boolean isBreakOnG4 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG3(firstLine, secondLine) 
				|| ! firstLine.getG4().equals(secondLine.getG4());
	}
	
	protected boolean isBreakOnG5 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG4(firstLine, secondLine) 
				|| ! firstLine.getG5().equals(secondLine.getG5());
	}

	protected boolean isBreakOnG6 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG5(firstLine, secondLine) 
				|| ! firstLine.getG6().equals(secondLine.getG6());
	}

	protected boolean isBreakOnG7 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG6(firstLine, secondLine) 
				|| ! firstLine.getG7().equals(secondLine.getG7());
	}

	protected boolean isBreakOnG8 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG7(firstLine, secondLine) 
				|| ! firstLine.getG8().equals(secondLine.getG8());
	}

	protected boolean isBreakOnG9A (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG8(firstLine, secondLine) 
				|| ! firstLine.getG9A().equals(secondLine.getG9A());
	}

	protected boolean isBreakOnG9B (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG9A(firstLine, secondLine) 
				|| ! firstLine.getG9B().equals(secondLine.getG9B());
	}
	
	private boolean isBreakOnG0 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG9B(firstLine, secondLine) 
				|| ! firstLine.getG0().equals(secondLine.getG0());
	}

	protected boolean isBreakOnGA (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG0(firstLine, secondLine) 
				|| ! firstLine.getGA().equals(secondLine.getGA());
	}

	private boolean isBreakOnGB (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnGA(firstLine, secondLine) 
				|| ! firstLine.getGB().equals(secondLine.getGB());
	}

	/**
	 * GB1 builds on GA directly, not on GB, so a change in GB alone is not a GB1 break.
	 */
	protected boolean isBreakOnGB1 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnGA(firstLine, secondLine) 
				|| ! firstLine.getGB1().equals(secondLine.getGB1());
	}

	protected boolean isBreakOnGC (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnGB(firstLine, secondLine) 
				|| ! firstLine.getGC().equals(secondLine.getGC());
	}

	/**
	 * Nulim extends the chain through GB and GC.
	 */
	private boolean isBreakOnNulim (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnGC(firstLine, secondLine) 
				|| ! firstLine.getNulim().equals(secondLine.getNulim());
	}

	/**
	 * True on a different MSP line number or a different condition/treatment code. firstLine's
	 * number must not be null, so callers test it first.
	 */
	private boolean isBreakOnNumberLineOrCondition (MIA2LineProcedure firstLine,
			MIA2LineProcedure secondLine) {
		return !firstLine.getnbLineMsp().equals(secondLine.getnbLineMsp())
				|| firstLine.getConditionOrTreatment() != secondLine.getConditionOrTreatment();
	}

	/**
	 * The dialog functions are 20, 30, 35, 60, 65, 80, and 25 except sub-function 99.
	 */
	private boolean isDialogFunction (MIA2LineProcedure line) {
		return line.getG4().equals("20") ||
		(line.getG4().equals("25") && !line.getG5B()
				.equals("99")) || line.getG4().equals("30")
				|| line.getG4().equals("35") || line.getG4().equals("60")
				|| line.getG4().equals("65") || line.getG4().equals("80");
	}

	/**
	 * A begin label is a non-comment, non-COA line whose FL11 starts with F and has '.' at index 3
	 * or 5, e.g. "F25." or "F25AB.".
	 */
	protected boolean isBeginEtiquetteLine (MIA2LineProcedure line){
		return line.getCol7() != '*' && line.getFL11().charAt(0) == 'F'
		&& !line.isCOA()
		&& (line.getFL11().charAt(3) == '.' || line.getFL11().charAt(5) == '.');
	}

	/**
	 * set EndEtiquetteForMacro at true or not
	 * @param secondLine
	 */
	protected void setEndEtiquetteForMacro(MIA2LineProcedure secondLine) {
		// Only non-macro end labels are checked. The prefix before "-FN." must be in the macro
		// list and still an open tag, e.g. "F25AB-FN." needs "F25AB".
		endEtiquetteForMacro = false;
		if (secondLine.getMacroCode() == null && isEndEtiquetteLine(secondLine)) {
			StringBuilder sb = new StringBuilder();
			int id = secondLine.getFL11().indexOf("-FN.");
			sb.append(secondLine.getFL11().substring(0, id));
			if (alFunctionsSubfunctionsInMacro.indexOf(sb.toString()) != -1 && containsTag(sb.toString())) {
				endEtiquetteForMacro = true;
			}
		}
	}

	/**
	 * set line900ForMacro at true or not
	 * @param secondLine
	 */
	protected void setLine900ForMacro(MIA2LineProcedure secondLine) {
		// Same idea for "-900." paragraphs, without the open-tag check.
		line900ForMacro = false;
		if (secondLine.getMacroCode() == null && isLine900(secondLine)) {
			StringBuilder sb = new StringBuilder();
			int id = secondLine.getFL11().indexOf("-900.");
			sb.append(secondLine.getFL11().substring(0, id));
			if (alFunctionsSubfunctionsInMacro.indexOf(sb.toString()) != -1) {
				line900ForMacro = true;
			}
		}
	}

	/**
	 * Return EndEtiquetteForMacro
	 * @return endEtiquetteForMacro
	 */
	protected boolean isEndEtiquetteForMacro() {
		return endEtiquetteForMacro;
	}

	/**
	 * Return line900ForMacro
	 * @return line900ForMacro
	 */
	private boolean isline900ForMacro() {
		return line900ForMacro;
	}

	/**
	 * Is EndEtiquetteLine
	 * @param line
	 * @return true if the line is an end-etiquette
	 */
	private boolean isEndEtiquetteLine(MIA2LineProcedure line) {
		// End-etiquette or end-etiquette of function if fragmentation
		if (line.getCol7() != '*' && line.getFL11().charAt(0) == 'F' && !line.isCOA() && (
				line.getFL11().substring(3, 7).equals("-FN.") || line.getFL11().substring(4, 8).equals("-FN.")
						|| line.getFL11().substring(5, 9).equals("-FN."))
				) {
			// Matches "-FN." after a prefix of 3, 4 or 5 characters, i.e. "F25-FN.", "F25A-FN." or
			// "F25AB-FN.", on a non-comment, non-COA line.
			return true;
		}
		return false;
	}
	
	/**
	 * Accepts only the function-level form, e.g. "F25-FN.".
	 */
	private boolean isEndFunctionEtiquetteLine(MIA2LineProcedure line) {
		// End-etiquette of function
		if (line.getCol7() != '*' && line.getFL11().charAt(0) == 'F' && !line.isCOA() && (line.getFL11().substring(3, 7).equals("-FN."))) {
			return true;
		}
		return false;
	}
	
	/**
	 * Is line 900
	 * @param line
	 * @return true if the line is a 900 line
	 */
	protected boolean isLine900(MIA2LineProcedure line) {
		// A 900 paragraph has an FL11 starting with F and "-900." at index 4 of FL74, or "-900.
		// GO" at index 6.
		if (line.getCol7() != '*' && line.getFL11().charAt(0) == 'F'
				&& (line.getFL74().substring(4, 9).equals("-900.") || line.getFL74().substring(6, 14).equals("-900. GO"))) {
			return true;
		}

		return false;
	}

	/**
	 * Is micro pattern whose annotations must be kept
	 * @param mpID
	 * @return boolean
	 */
	@Override
	public boolean isMicroPatternAnnotationsToKeep(String mpID) {
		// Micro-patterns whose annotations are kept: any ID starting with AD, plus the fixed list
		// of IDs below; every other ID returns false.
		if ((mpID.startsWith("AD"))||
			("WI".equals(mpID))||
			("WE".equals(mpID))||
			("WS".equals(mpID))||
			("WF".equals(mpID))||
			("GF".equals(mpID))||
			("TIM".equals(mpID))||
			("TIF".equals(mpID))||
			("DAO".equals(mpID))||
			("DAD".equals(mpID))||
			("DCD".equals(mpID))||
			("DCF".equals(mpID))||
			("DID".equals(mpID))||
			("DIF".equals(mpID))||
			("DVD".equals(mpID))||
			("DVF".equals(mpID))||
			("PCB".equals(mpID))||
			("OSC".equals(mpID))||
			("OSD".equals(mpID))||
			("XR".equals(mpID))||
			("XP".equals(mpID))||
			("XP1".equals(mpID))||
			("XRN".equals(mpID))||
			("XD".equals(mpID))||
			("XRU".equals(mpID))||
			("XW".equals(mpID))||
			("XRW".equals(mpID))||
			("XUN".equals(mpID))||
			("MCI".equals(mpID))||
			("ERR".equals(mpID))||
			("ERU".equals(mpID))||
			("SQL".equals(mpID))
		){
			return true;
		}
		return false;
	}
	
	/**
	 * Is special micro pattern that are not generated in code in particular case
	 * 
	 * @param microPatternID
	 * @return boolean
	 */
	@Override
	protected boolean isSpecialMicroPatternNotTogenerate(String microPatternID){
		// An SQL micro-pattern is not generated while any open tag is named exactly F80; other IDs
		// follow the base rule.
		if ("SQL".equals(microPatternID)){
			for (Iterator<MIAinfo> it = getTagsStack().iterator(); it.hasNext();) {
				MIAinfo tmp = it.next();
				if (tmp.getTextOrTagName().equals("F80")){
					return true;
				}							
			}			
		}
		return super.isSpecialMicroPatternNotTogenerate(microPatternID);
	}

	/**
	 * A specific line is a non-macro line with an MSP line number, or an end label. A comment line
	 * or a non-label line of that kind qualifies at once. An end label qualifies only if the name
	 * cut from FL74, from index 1 up to "-FN.", was recorded as begun in specific code.
	 */
	protected boolean isSpecificLine(MIA2LineProcedure secondLine) {
		if ((secondLine.getMacroCode() == null && secondLine.getnbLineMsp() != null
				&& secondLine.getnbLineMsp().trim().length() > 0)
				|| isEndEtiquetteLine(secondLine)) {
			// case of specific line
			if (secondLine.getCol7() == '*') {
				return true;
			} else if (!isEndEtiquetteLine(secondLine)) {
				return true;
			} else {
				// case of an end etiquette for specific
				StringBuilder sb = new StringBuilder();
				int id = secondLine.getFL74().indexOf("-FN.");
				sb.append(secondLine.getFL74().substring(1, id));
				if (alFunctionsSubfunctionsInSpecific.indexOf(sb.toString()) != -1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Prepares the F80 hierarchy before a macro F80 block. When the current or next line carries
	 * F80 info, a G9A break closes down to depth 3 and opens F80-<info> at 09.5 if it is missing.
	 * The next line's full F80 name then opens below it when that name holds two or more '-' and
	 * is not the last tag. If nothing was added, a leftover F80-x-y tag is closed, and a G9A break
	 * closes down to depth 3.
	 */
	private void initialize_specialMacroforF80(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine,
			List<MIAinfo> result) {

		boolean is_special_function_F80_already_exists = false;

		if (secondLine.getG4().equals("80")
				&& (getNextProcedureLine().getF80Info().trim().length() > 0 || secondLine.getF80Info().trim().length() > 0)) {

			int number_of_closed_tag = 0;

			if (isBreakOnG9A(firstLine, secondLine)) {

				// Stack size minus the events now in result. With an empty result and five open
				// tags, closeTagsUntil(3) adds 2 closes and this gives 3.
				number_of_closed_tag = getTagsStack().size();
				result.addAll( closeTagsUntil( 3 ) );
				number_of_closed_tag -= result.size();

				String tagNameToCreate = "";
				if (getNextProcedureLine().getF80Info().trim().length() > 0) {
					tagNameToCreate = "F80-" + getNextProcedureLine().getF80Info();
				} else if (secondLine.getF80Info().trim().length() > 0) {
					tagNameToCreate = "F80-" + secondLine.getF80Info();
				}

				if (!containsTag(tagNameToCreate)) {
					result.addAll( MIAinfo.CreateATag(tagNameToCreate, getLevelFrom("09.5"), this ) );
				}
			}

			// Create the F80 function only if not already created and if its name holds more than one '-'
			String tagNameToCreate = getNextProcedureLine().getFullF80Info();
			// The full F80 name counts as existing when it is the last tag created.
			is_special_function_F80_already_exists = lastTagCreated().getTextOrTagName().equals(tagNameToCreate);

			// indexOf differs from lastIndexOf exactly when the name holds two or more '-', e.g.
			// "F80-AB-CD" but not "F80-AB".
			if (!is_special_function_F80_already_exists && tagNameToCreate.indexOf('-') != tagNameToCreate.lastIndexOf('-')) {
				result.addAll( closeTagsUntil(4 + number_of_closed_tag) );
				result.addAll( MIAinfo.CreateATag( getNextProcedureLine().getFullF80Info(), this) );
			}
		} else if (secondLine.isArtificialCreate()) {
			String levelValue = secondLine.getLevelValue(null);
			// Columns 117-118 override the level when the line is long enough. Artificial lines
			// count as existing when that level sorts above "10" as a string, e.g. "20" but not
			// "09".
			if (secondLine.lineContent.length() > 118){
				levelValue = secondLine.lineContent.substring(117, 119);
			}
			is_special_function_F80_already_exists = true;
			if (levelValue != null){
				is_special_function_F80_already_exists = levelValue.compareTo("10") > 0;
			}
		}

		// Runs only when nothing else was queued for this line and no F80 function was found.
		if (result.isEmpty() && !is_special_function_F80_already_exists) {
			int number_of_closed_tag = 0;
			if (lastTagCreated() != null && lastTagCreated().getTextOrTagName().startsWith("F80-")) {
				if (lastTagCreated().getTextOrTagName().indexOf("-") != lastTagCreated().getTextOrTagName().lastIndexOf("-")) {
					result.add(MIAinfo.CLOSE_TAG);
					number_of_closed_tag++;
				}
				if (isBreakOnG9A(firstLine, secondLine)) {
					result.addAll(closeTagsUntil(3 + number_of_closed_tag));
				}
			}
		}
	}

	/**
	 * SQL lines of IT, F and FM screens. A G3 break opens FSQL. Lines with a blank G4A5 form
	 * FSQL-WHENEVER blocks split on G8. Other lines open FSQL-CURSR-<segment> on a G5 break, plus
	 * NSQL-CURSR-<segment> when that first line is a comment. When the next line has another G3,
	 * an "FSQL-FN. EXIT." paragraph is added and FSQL is closed.
	 */
	private void procedureSpecialSQL(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
		if (isBreakOnG3(firstLine, secondLine)) {
			result.addAll(closeTagsUntil( 2 ));
			result.addAll(MIAinfo.CreateATag( "FSQL", this));
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			return;
		} else if (secondLine.getG4A5().trim().length() == 0) {
			if (isBreakOnG8(firstLine, secondLine)) {
				result.addAll(closeTagsUntil( 3 ));
				result.addAll(MIAinfo.CreateATag( "FSQL-WHENEVER", this));
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				return;
			} else {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				if (secondLine.getG8().trim().length() != 0) {
					if (isBreakOnG8(secondLine, getNextProcedureLine())){
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			}
		} else {
			if (isBreakOnG5(firstLine, secondLine)) {
				result.addAll(closeTagsUntil(3));
				String segmentCode = secondLine.getG4A5().trim();
				String tagName = "SQL-CURSR-" + segmentCode;
				result.addAll(MIAinfo.CreateATag( "F" + tagName, this));
				if (secondLine.getCol7() == '*') {
					result.addAll(MIAinfo.CreateATag( "N" + tagName, this));
				}
			}

			// The N tag covers only the leading comment lines; the first non-comment line closes
			// it.
			if (lastTagCreated().getTextOrTagName().charAt(0) == 'N' && secondLine.getCol7() != '*') {
				result.add(MIAinfo.CLOSE_TAG);
			}
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		}

		if (isBreakOnG3(secondLine, getNextProcedureLine())) {
			result.addAll(MIAinfo.InsertText("       FSQL-FN. EXIT.\r\n", this));
			result.add(MIAinfo.CLOSE_TAG);
		}
	}
	
	/**
	 * Function-80 macro lines, by case. An N comment line before a begin label opens
	 * F<COFON><COFSO> and an N tag. A begin label opens the function and then a piece or an F
	 * paragraph. A 900 line opens its own tag. A change of line number or condition opens an F
	 * paragraph. Any other line adds text. Each branch closes its paragraph when the next line
	 * leaves the fragment.
	 */
	private void procedure_specialDialog_ForMacro_ForF80(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
		// special tag creation
		if (secondLine.getFL11().charAt(0) == 'N'  && 
			isBeginEtiquetteLine(getNextProcedureLine())) {
			initialize_specialMacroforF80(firstLine, secondLine, result);
			insertRefIfPossible(secondLine);
			// The level is set only for CreateATag and removed again, so later tags from this line
			// do not inherit it.
			secondLine.addProperty("level", secondLine.getLevelValue(null));
			result.addAll(MIAinfo.CreateATag( "F" + (secondLine.getCOFON() + secondLine.getCOFSO()).trim(), secondLine.getProperties(), this));
			secondLine.removeProperty("level");
			// The N tag appends the MSP line number, e.g. COFON "80", COFSO "AB" and number "010"
			// give "N80AB010".
			secondLine.tagName = "N" + secondLine.getCOFON() + secondLine.getCOFSO()+secondLine.getnbLineMsp();
			result.addAll(createOneTagFromMIAline(secondLine));	
		} else if (isBeginEtiquetteLine(secondLine)) {
			// if the function already exists, it is not duplicated
			if ((isEndEtiquetteLine(firstLine))
					|| ((!firstLine.getG5B().equals(secondLine.getG5B()))
							|| (!lastTagCreated().getTextOrTagName()
									.equals("F" + (secondLine.getCOFON() + secondLine.getCOFSO()).trim())
							|| (!(firstLine.getG0() + firstLine.getGA()).equals(secondLine.getG0() + secondLine.getGA()))))) {
				
				// Skipped only when the previous line is not an end label, has the same G5B and
				// G0+GA, and the last tag already is this function.
				initialize_specialMacroforF80(firstLine, secondLine, result);
				
				// create function
				secondLine.addProperty("level", secondLine.getLevelValue(null));
				result.addAll(MIAinfo.CreateATag( "F" + (secondLine.getCOFON() + secondLine.getCOFSO()).trim(), secondLine.getProperties(), this));
				secondLine.removeProperty("level");
			}
			
			// if it is a piece of function 
			if (isBeginEtiquetteLine(secondLine) && secondLine.getG5B().trim().length() > 0
					&&  (firstLine.getCol7() != '*' || firstLine.getFL11().charAt(0) != 'N')) {
				// A begin label with a sub-function, not preceded by an N comment line, is a piece
				// of the function and goes to createArtificialCreateTagAndTextIfNeeded.
				createArtificialCreateTagAndTextIfNeeded(secondLine, result);
			} else {
				// otherwise, create the paragraph/section
				secondLine.tagName = "F" + (secondLine.getCOFON() + secondLine.getCOFSO() + secondLine.getnbLineMsp()).trim();
				// Line number "AAA" produces an artificial tag and ends the handling of this line.
				if (("AAA").equals(secondLine.getnbLineMsp().trim())) {
					createArtificialCreateTagAndTextIfNeeded(secondLine, result);
					return;
				}
				result.addAll(createATagFromMIAline(secondLine));
			}
			
			// The paragraph stays open while the next line is in the same function, sub-function
			// and G0+GA with no new line number. It must also not be an end label, and a condition
			// part must not be followed by a treatment part. A shared "000" number across
			// different functions still closes it.
			if ( ((getNextProcedureLine().getG4().equals(secondLine.getG4()) 
				&& getNextProcedureLine().getG5B().equals(secondLine.getG5B())
				&& (secondLine.getG0() + secondLine.getGA()).equals(getNextProcedureLine().getG0() + getNextProcedureLine().getGA()))
				&& (getNextProcedureLine().getnbLineMsp() == null 
					|| (getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp())
						|| (isBeginEtiquetteLine(secondLine) && secondLine.getG5B().trim().length() > 0 
							&&  (firstLine.getCol7() != '*' || firstLine.getFL11().charAt(0) != 'N')))))
				&& !(secondLine.getConditionOrTreatment() == 'C' && getNextProcedureLine().getConditionOrTreatment() != 'C' && !("AAA").equals(secondLine.getnbLineMsp()))
				&& !(isEndEtiquetteLine(getNextProcedureLine()))
				&& !(getNextProcedureLine().getnbLineMsp() != null && getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp()) 
						&& getNextProcedureLine().getnbLineMsp().equals("000")
						&& (!getNextProcedureLine().getCOFON().equals(secondLine.getCOFON()) || !getNextProcedureLine().getCOFSO().equals(secondLine.getCOFSO())))
				) {
				// case of macro fragment
			} else {
				// closing tag for the paragraph
				result.add(MIAinfo.CLOSE_TAG);

				// Outside migration, leaving the function closes its -BODY too, except for
				// function 30 and begin labels.
				if ((isEndEtiquetteLine(getNextProcedureLine())
						|| !secondLine.getG4().equals(getNextProcedureLine().getG4())
						|| (!secondLine.getG5B().equals(getNextProcedureLine().getG5B())
								&& secondLine.getLEVEL() >= getNextProcedureLine().getLEVEL())
						|| !(secondLine.getG0() + secondLine.getGA())
								.equals(getNextProcedureLine().getG0() + getNextProcedureLine().getGA()))
						&& (!forMigration && !secondLine.getG4().equals("30") && !isBeginEtiquetteLine(secondLine))) {
					result.add(MIAinfo.CLOSE_TAG);
				}
			}
		} else if (isLine900(secondLine)) {
			// A top tag without a "level" property is a paragraph, not a function, and is closed
			// before the 900 tag opens.
			if (!getTagsStack().peek().getProperties().containsKey("level")) {
				result.add(MIAinfo.CLOSE_TAG);
			}
			// The tag name is FL11 up to its first '.', e.g. "F80AB-900." gives "F80AB-900".
			String tagName = secondLine.getFL11().trim().substring(0, secondLine.getFL11().trim().indexOf("."));
			secondLine.tagName = tagName;
			// The 900 line takes the previous line's macro code.
			if (firstLine.getMacroCode() != null) {
				secondLine.setMacroCode(firstLine.getMacroCode());
			}
			result.addAll(createATagFromMIAline(secondLine));
			// Stays open while the next line continues the same function, sub-function, GA+GB1 and
			// number, unless it is an end label.
			if (getNextProcedureLine().getG4().equals(secondLine.getG4())
					&& getNextProcedureLine().getG5B().equals(secondLine.getG5B())
					&& (new StringBuilder(String.valueOf(secondLine.getGA())).append(secondLine.getGB1()).toString())
							.trim()
							.equals(new StringBuilder(String.valueOf(getNextProcedureLine().getGA()))
									.append(getNextProcedureLine().getGB1()).toString().trim())
					&& (getNextProcedureLine().getnbLineMsp() == null
							|| getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp()))
					&& !isEndEtiquetteLine(getNextProcedureLine())) {
				// case of macro fragment
			} else {
				result.add(MIAinfo.CLOSE_TAG);
			}
		} else if ((firstLine.getnbLineMsp() != null && isBreakOnNumberLineOrCondition(firstLine, secondLine)
				&& !isEndEtiquetteLine(secondLine) && !isLine900(secondLine)) || isBeginEtiquetteLine(secondLine)) {
			// create tag
			if (firstLine.getnbLineMsp() != null && firstLine.getnbLineMsp().trim().length() > 0) {
				// The paragraph name carries the computed number, prefixed by the earlier number
				// when the sequence went back.
				secondLine.tagName = "F" + secondLine.getCOFON() + secondLine.getCOFSO()
						+ computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp() , secondLine.getnbLineMsp());
			} else {
				secondLine.tagName = "F" + secondLine.getCOFON() + secondLine.getCOFSO()
						+ computeLineNumberForMacro(secondLine, null,secondLine.getnbLineMsp());
			}
			
			// When the computed name equals the last tag, the line continues that paragraph and
			// only its text is added.
			if (lastTagCreated().getTextOrTagName().equals(secondLine.tagName)) {
				// It is a piece of function
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			} else {
				result.addAll(createATagFromMIAline(secondLine));
			}

			// The paragraph stays open under the same conditions as above. It also stays open only
			// if the next line is not a 900 line and is a macro line or does not start a buffer.
			if (getNextProcedureLine().getG4().equals(secondLine.getG4()) 
					&& (new StringBuilder(String.valueOf(secondLine.getGA())).append(secondLine.getGB1()).toString())
							.trim()
							.equals(new StringBuilder(String.valueOf(getNextProcedureLine().getGA()))
									.append(getNextProcedureLine().getGB1()).toString().trim())

					&& (getNextProcedureLine().getnbLineMsp() == null
							|| getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp()))
					&& !(secondLine.getConditionOrTreatment() == 'C'
							&& getNextProcedureLine().getConditionOrTreatment() != 'C')
					&& !isLine900(getNextProcedureLine())
					&& !isEndEtiquetteLine(getNextProcedureLine())
					&& (getNextProcedureLine().isFromMacro()
							|| !isBufferBeginning(getNextProcedureLine().getCOBOLcontent()))) {
			} else {
				result.add(MIAinfo.CLOSE_TAG);
				if (!isEndEtiquetteLine(secondLine)) {
					// real paragraph
					if (!getNextProcedureLine().getG5B().equals(secondLine.getG5B())) {
						// arrange to separate macro-label
						if (("IT").equals(screenType) || ("F").equals(screenType) || ("FM").equals(screenType)) {
							// On IT, F and FM screens a sub-function change after a real paragraph
							// closes one extra level.
							result.add(MIAinfo.CLOSE_TAG);
						}
					}
				}
			}
		} else {
			// NON nppp
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			// verifying the closing tag of the function
			if (!getNextProcedureLine().getG4().equals(secondLine.getG4())) {
				// End of function
				result.addAll(closeTagsUntil(2));
			} else {
				// Levels compare as strings: a next line at a higher level, e.g. "15" after "10",
				// is nested and keeps the function open.
				boolean imbricFct = getNextProcedureLine().getLevelValue(null)
						.compareTo(secondLine.getLevelValue(null)) > 0;

				if ((!imbricFct && (!getNextProcedureLine().getG5B().equals(secondLine.getG5B())
						|| !(new StringBuilder(String.valueOf(secondLine.getGA())).append(secondLine.getGB1())
								.toString()).trim()
										.equals((new StringBuilder(String.valueOf(getNextProcedureLine().getGA()))
												.append(getNextProcedureLine().getGB1()).toString()).trim())))
						|| (getNextProcedureLine().getnbLineMsp() != null
								&& !getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp()))
						|| (secondLine.getConditionOrTreatment() == 'C'
								&& getNextProcedureLine().getConditionOrTreatment() != 'C')
						|| isEndEtiquetteLine(getNextProcedureLine())
						|| isLine900(getNextProcedureLine())) {
					result.add(MIAinfo.CLOSE_TAG);
					// isCloseTagNeeded decides whether a second close is needed when a macro
					// paragraph ends.
					if (!imbricFct && isCloseTagNeeded(secondLine, result)){
						// for specific in macros
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			}
		}
	}

	/**
	 * For macro codes of up to 6 characters at a G9A break, when the next line neither starts "
	 * F80-FN." nor is an end label, the result is true if the last tag name without its first
	 * letter sorts after the next line's G4+G5B in EBCDIC, e.g. "80AB" after "80AA". Longer macro
	 * codes return true only when the stack reads, after its first tag, PROCEDURE, F80 and an F80-
	 * tag.
	 */
	private boolean isCloseTagNeeded(MIA2LineProcedure line, List<MIAinfo> result) {
		if (line.getMacroCode() != null && isBreakOnG9A(line, getNextProcedureLine())) {
			if (line.getMacroCode().trim().length() <= 6 && !getNextProcedureLine().getCOBOLcontent().startsWith("       F80-FN.")) {
				if (!isEndEtiquetteLine(getNextProcedureLine())) {
					String lastTagName = lastTagCreated().getTextOrTagName().substring(1);
					String nextFctCode = new StringBuilder(String.valueOf(getNextProcedureLine().getG4()))
							.append(getNextProcedureLine().getG5B()).toString().trim();
					if (EBCDICCompare.stringCompare(lastTagName, nextFctCode) > 0) {
						return true;
					}
				}
			} else {
				// to ignore MACRO beginning with F80
				Iterator<MIAinfo> it = getTagsStack().iterator();
				it.next();
				if (it.hasNext() && it.next().getTextOrTagName().equals("PROCEDURE")){
					if (it.hasNext() && it.next().getTextOrTagName().equals("F80")){
						if (it.hasNext() && it.next().getTextOrTagName().startsWith("F80-")){
							return true;
						}
					}
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * A BEGIN line containing an IF is handled as a level 99.
	 * 
	 * @param secondLine
	 * @return true if the line is a BEGIN line with an IF
	 */
	private boolean isSimulationLevel99(MIA2LineProcedure secondLine) {
		// Begin labels containing " IF " are added as text rather than opened as paragraphs in
		// procedure_specialDialog_ForMacro.
		if (isBeginEtiquetteLine(secondLine) && secondLine.getCOBOLcontent().indexOf(" IF ") != -1) {
			return true;
		}
		return false;
	}

	/**
	 * Adds the "refMIA" property on the line when it belongs to a dialog function.
	 * For a function 80 the following line is the one checked.
	 * 
	 * @param line
	 */
	private void insertRefIfPossible(MIA2LineProcedure line) {
		// Adds refMIA to a dialog line: its full F80 name, or "ZZ" when it has none. For function
		// 80 the next line is the one tested. Its TYPST must start with '*'.
		MIA2LineProcedure realLine = line;
		if (line.getG4().equals("80")) {
			realLine = getNextProcedureLine();
		}
		if (isDialogFunction(realLine) && realLine.getTYPST().charAt(0) == '*') {
			if (realLine.getFullF80Info().trim().length() > 0) {
				line.addProperty("refMIA", realLine.getFullF80Info());
			} else {
				line.addProperty("refMIA", "ZZ");
			}
		}
	}

	/**
	 * Handle the analysis of the secondLine for a dialog function with macro.
	 * 
	 * @param firstLine
	 * @param secondLine
	 * @param result
	 */
	private void procedure_specialDialog_ForMacro(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
		// Returns when earlier rules already produced events for this line, so the line is not
		// tagged twice.
		if (!result.isEmpty()) {
			return;
		}

		if (secondLine.getFL11().charAt(0) == 'N' && isBeginEtiquetteLine(getNextProcedureLine())) {
			insertSpecialTagsForDialogFunction(firstLine, secondLine, result);

			// Any open -BODY is closed before the next function opens.
			if (containsTagBody()) {
				result.add(MIAinfo.CLOSE_TAG);
			}

			secondLine.addProperty("level", secondLine.getLevelValue(null));
			// if possible insert a ref attribute
			insertRefIfPossible(secondLine);

			result.addAll(MIAinfo.CreateATag(new StringBuilder("F").append((secondLine.getCOFON()+secondLine.getCOFSO()).trim()).toString(),
					secondLine.getProperties(), this));

			// Both temporary properties are removed so that they do not carry over to the N tag.
			secondLine.removeProperty("level");
			secondLine.removeProperty("refMIA");
			// N + function + sub-function + line number
			secondLine.tagName = new StringBuilder("N").append((secondLine.getCOFON()+secondLine.getCOFSO()+secondLine.getnbLineMsp()).trim()).toString();

			result.addAll(createOneTagFromMIAline(secondLine));
		} else if (isBeginEtiquetteLine(secondLine)) {
			insertSpecialTagsForDialogFunction(firstLine, secondLine, result);
			if (isEndEtiquetteLine(firstLine) || !firstLine.getG5B().equals(secondLine.getG5B())
					|| !(firstLine.getG0() + firstLine.getGA()).equals(secondLine.getG0() + secondLine.getGA())) {
				String tagName = new StringBuilder("F").append(
						(secondLine.getCOFON()+secondLine.getCOFSO()).trim()).toString();
				// the function tag is created only once
				if (! (tagAlreadyCreated(tagName, getTagsStack().iterator())
						|| tagAlreadyCreated(tagName, result.iterator()))) {
					// tagAlreadyCreated was checked on both the open stack and the events queued
					// in this call.
					secondLine.addProperty("level", secondLine.getLevelValue(null));
					result.addAll(MIAinfo.CreateATag(tagName, secondLine.getProperties(), this));

					secondLine.removeProperty("level");
				}
			}
			// Outside migration, each function other than 30 gets an extra F<...>-BODY tag.
			if (!forMigration && !secondLine.getG4().equals("30")) {
				result.addAll(MIAinfo.CreateATag(new StringBuilder("F").append(
						(secondLine.getCOFON()+secondLine.getCOFSO()).trim()).append("-BODY").toString(),
						secondLine.getProperties(), this));
			}
			// A first line whose G5 changed and whose number differs from the next line's is added
			// as text, unless it holds " IF ". Otherwise it opens F<COFON><COFSO><number>.
			if (isBreakOnG5(firstLine, secondLine) && !isSimulationLevel99(secondLine)
					&& !(secondLine.getnbLineMsp().equals(getNextProcedureLine().getnbLineMsp()))) {
				if ("AAA".equals(secondLine.getnbLineMsp().trim())) {
					createArtificialCreateTagAndTextIfNeeded(secondLine, result);
					return;
				}
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			} else {
				secondLine.tagName = new StringBuilder("F").append(
						(secondLine.getCOFON()+secondLine.getCOFSO()+secondLine.getnbLineMsp()).trim()).toString();
				if ("AAA".equals(secondLine.getnbLineMsp().trim())) {
					createArtificialCreateTagAndTextIfNeeded(secondLine, result);
					return;
				}
				result.addAll(createATagFromMIAline(secondLine));
			}
			// if cut
			if (!getNextProcedureLine().getG4().equals(secondLine.getG4()) ||
					!getNextProcedureLine().getG5B().equals(secondLine.getG5B()) ||
					!(secondLine.getG0() + secondLine.getGA()).equals(
							getNextProcedureLine().getG0() + getNextProcedureLine().getGA()) ||
							((getNextProcedureLine().getnbLineMsp() != null) && !getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp())
									&& (!isBeginEtiquetteLine(secondLine) || secondLine.getG5B().trim().length() == 0
									|| ((firstLine.getCol7() == '*') && (firstLine.getFL11().charAt(0) == 'N')))) ||
									isEndEtiquetteLine(getNextProcedureLine()) ||
									((secondLine.getConditionOrTreatment() == ' ') && (getNextProcedureLine().getConditionOrTreatment() == 'T')) ||
									// same line number 000 but a different function
									( (getNextProcedureLine().getnbLineMsp() != null ) && getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp())
									&& getNextProcedureLine().getnbLineMsp().equals("000") &&
									 (!(getNextProcedureLine() .getCOFON().equals(secondLine.getCOFON()))
									|| !(getNextProcedureLine() .getCOFSO().equals(secondLine.getCOFSO()))))

					) {
				// The paragraph ends on any of these: a change of function, sub-function or G0+GA;
				// a new number (with begin-label exceptions); an end label next; a blank code
				// followed by 'T'; or a shared "000" number across different functions.
				result.add(MIAinfo.CLOSE_TAG);
				if ((isEndEtiquetteLine(getNextProcedureLine()) || !secondLine.getG4().equals(getNextProcedureLine().getG4()) ||
						!secondLine.getG5B().equals(getNextProcedureLine().getG5B()) ||
						!(secondLine.getG0() + secondLine.getGA()).equals(
								getNextProcedureLine().getG0() + getNextProcedureLine().getGA()))
						&& !forMigration && !secondLine.getG4().equals("30")) {
					result.add(MIAinfo.CLOSE_TAG);
				}

			}
		} else if (!(isEndEtiquetteLine(secondLine)  || isLine900(secondLine))) {
			// The same line number, without a condition-to-treatment change, continues the
			// paragraph; otherwise a numbered F paragraph opens. && binds tighter than ||, so a
			// null previous number alone selects the first branch.
			if (firstLine.getnbLineMsp() == null
					|| (firstLine.getnbLineMsp().equals(secondLine.getnbLineMsp()))
					&& !(firstLine.getConditionOrTreatment() == 'C' && secondLine.getConditionOrTreatment() != 'C')
					) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

				if (! getNextProcedureLine().getG4().equals(secondLine.getG4()) ||
						!getNextProcedureLine().getG5B().equals(secondLine.getG5B()) ||
						(secondLine.getConditionOrTreatment() == 'C'  && (getNextProcedureLine().getConditionOrTreatment() != 'C')) ||
					!(secondLine.getG0() + secondLine.getGA()).equals(
							getNextProcedureLine().getG0() + getNextProcedureLine().getGA()) ||
							((getNextProcedureLine().getnbLineMsp() != null) && !getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp())) ||
					isEndEtiquetteLine(getNextProcedureLine())
					|| (!(getNextProcedureLine().isFromMacro()) && isBufferBeginning(getNextProcedureLine().getCOBOLcontent()))) {

					result.add(MIAinfo.CLOSE_TAG);
					if ((isEndEtiquetteLine(getNextProcedureLine())
							|| !secondLine.getG4().equals(getNextProcedureLine().getG4())
							|| !secondLine.getG5B().equals(getNextProcedureLine().getG5B())
							|| !(secondLine.getG0() + secondLine.getGA()).equals(
									getNextProcedureLine().getG0() + getNextProcedureLine().getGA())
							// the outgoing and the incoming lines are on two different functions
							|| (isBufferBeginning(getNextProcedureLine().getCOBOLcontent())
									&& (getNextProcedureLine().getMacroCode() == null)
									&& ! (secondLine.getCOFON()+secondLine.getCOFSO()).trim().equals((getNextProcedureLine().getCOFON()+getNextProcedureLine().getCOFSO()).trim())))
							&& !forMigration && !secondLine.getG4().equals("30")) {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			} else {
				// The previous number is passed only when it is not blank, so that a backward jump
				// is prefixed.
				if ((firstLine.getnbLineMsp() != null) && (firstLine.getnbLineMsp().trim().length() > 0)) {
					secondLine.tagName = new StringBuilder("F").append(secondLine.getCOFON()).append(secondLine.getCOFSO()).append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp()).trim()).toString();
				} else {
					secondLine.tagName = new StringBuilder("F").append(secondLine.getCOFON()).append(secondLine.getCOFSO()).append(computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp()).trim()).toString();
				}
				result.addAll(createATagFromMIAline(secondLine));
				// This paragraph also closes when the next line changes the current function, is a
				// begin label or is a 900 line.
				if (! getNextProcedureLine().getG4().equals(secondLine.getG4()) ||
						!getNextProcedureLine().getG5B().equals(secondLine.getG5B()) ||
						!getNextProcedureLine().getCurrentFunction().equals(secondLine.getCurrentFunction()) ||
						((getNextProcedureLine().getnbLineMsp() != null) && !getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp())) ||
						(secondLine.getConditionOrTreatment() == 'C'  && (getNextProcedureLine().getConditionOrTreatment() != 'C')) ||
						isEndEtiquetteLine(getNextProcedureLine()) || isLine900(getNextProcedureLine())
						|| isBeginEtiquetteLine(getNextProcedureLine())
						|| ((isBufferBeginning(getNextProcedureLine().getCOBOLcontent())) &&
								(getNextProcedureLine().getMacroCode() == null))) {

					result.add(MIAinfo.CLOSE_TAG);
					if ((isEndEtiquetteLine(getNextProcedureLine())
							|| !secondLine.getG4().equals(getNextProcedureLine().getG4())
							|| !secondLine.getG5B().equals(getNextProcedureLine().getG5B())
							|| isBeginEtiquetteLine(getNextProcedureLine())
							|| !(secondLine.getG0() + secondLine.getGA()).equals(
									getNextProcedureLine().getG0() + getNextProcedureLine().getGA())
							// the outgoing and the incoming lines are on two different functions
							|| (isBufferBeginning(getNextProcedureLine().getCOBOLcontent())
									&& (getNextProcedureLine().getMacroCode() == null)
									&& ! (secondLine.getCOFON()+secondLine.getCOFSO()).trim().equals((getNextProcedureLine().getCOFON()+getNextProcedureLine().getCOFSO()).trim())))
							&& !forMigration && !secondLine.getG4().equals("30")) {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			}
		} else {
			// For end and 900 labels, any open BODY is closed first.
			if (isEndEtiquetteLine(secondLine) && containsTagBody()) {
				result.add(MIAinfo.CLOSE_TAG);
			}

			// Function 30 has its own 900 rule below.
			if (!secondLine.getG4().equals("30")) {

				String tn = secondLine.getFL11().trim().substring(0, secondLine.getFL11().trim().indexOf("."));
				secondLine.tagName = tn;

				// Outside migration a 900 line closes everything up to the BODY. In migration it
				// closes only a top tag without a level.
				if (isLine900(secondLine)) {
					if (!forMigration) {
						result.addAll(closeTagsUntilBODY());
					} else {
						if (!getTagsStack().peek().getProperties().containsKey("level")) {
							result.add(MIAinfo.CLOSE_TAG);
						}
					}
					result.addAll(createOneTagFromMIAline(secondLine));
				} else {
					if (!forMigration) {
						result.addAll(createOneTagFromMIAline(secondLine));
					} else {
						result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
					}

					closetagsBetweenFunction(secondLine, result);
				}
			} else if (secondLine.getG4().equals("30") && (isLine900(secondLine))) {
				// 900 numbering on function 30
				String tn = secondLine.getFL11().trim().substring(0, secondLine.getFL11().trim().indexOf("."));
				// The tag for a function-30 900 line is closed by closetagsBetweenFunction when
				// the next line leaves G4, G5B or G9B+G0+GA.
				secondLine.tagName = tn;
				if (firstLine.getMacroCode() != null) {
					secondLine.setMacroCode(firstLine.getMacroCode());
				}

				result.addAll(createATagFromMIAline(secondLine));
				if (isEndEtiquetteLine(getNextProcedureLine()) || !secondLine.getG4().equals(getNextProcedureLine().getG4()) ||
						!secondLine.getG5B().equals(getNextProcedureLine().getG5B()) ||
						!(secondLine.getG9B() + secondLine.getG0() + secondLine.getGA()).trim().equals(
								(getNextProcedureLine().getG9B() + getNextProcedureLine().getG0()
								+ getNextProcedureLine().getGA()).trim()))  {
					closetagsBetweenFunction(secondLine, result);
				}
			} else {
				// Remaining function-30 end labels add text and close one tag.
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);

			}
		}
	}

	/**
	 * Closes the tags up to the function level when the next line is on another function,
	 * otherwise closes only the current tag.
	 * 
	 * @param secondLine
	 * @param result
	 */
	private void closetagsBetweenFunction(MIA2LineProcedure secondLine, List<MIAinfo> result) {
		// When the next line is in another function, tags close down to depth 2. The closes
		// already queued are added to the depth so they are not counted twice: e.g. six open tags
		// and one queued close call closeTagsUntil(3), which adds three more, and two tags remain.
		// Otherwise one tag closes.
		if (!secondLine.getG4().equals(getNextProcedureLine().getG4())) {
			int nbClose = Collections.frequency(result, MIAinfo.CLOSE_TAG);
			result.addAll(closeTagsUntil(2 + nbClose));
		} else {
			result.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * 
	 * @param firstLine
	 * @param secondLine
	 * @param result
	 */

	private void procedure_F51AV(MIA2LineProcedure firstLine,
			MIA2LineProcedure secondLine, List<MIAinfo> result) {

		// Comment lines that start a function's treatment. Without a macro, a G4 break closes down
		// to depth 2, opens F<G4> at 05 and an N<G4> tag, and sets the F25/F35/F60 flag. The text
		// follows and the tag closes before a non-comment line. Macro lines name their F or N tags
		// from G4, G5B or G0+GA plus the computed line number.
		if (secondLine.getMacroCode() == null) {
			if ((isBreakOnG4(firstLine, secondLine))) {
				result.addAll(closeTagsUntil(2));

				if (secondLine.getG4().equals("25")) {
					isF25generated = true;

				} else if (secondLine.getG4().equals("35")) {

					isF35generated = true;
				} else if (secondLine.getG4().equals("60")) {
					isF60generated = true;
				}

				result.addAll(MIAinfo.CreateATag(new StringBuilder("F").
						append(secondLine.getG4()).toString(), getLevelFrom("05"), this));
				String tn = new StringBuilder("N").append(secondLine.getG4()) .toString();
				secondLine.tagName = tn;
				result.addAll(createATagFromMIAline(secondLine));

			} else {
				// Within a function, a line is added as text here only when the next line is a
				// comment; before a non-comment line the text is added below together with the
				// close.
				if (getNextProcedureLine().getCol7() == '*') {
					result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				}
			}
			// A non-comment next line ends the tag: the text is added and one tag closes.
			if (getNextProcedureLine().getCol7() != '*') {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
			}

		} else {

			// for a function 05 without break, the tag is not created when the last tag has no "msp" property
			boolean specialTreatmentForF05 = false;
			// After function 05 without a G4 break, a last tag without the "msp" property means no
			// new tag is made.
			if (firstLine.getG4().equals("05") && !isBreakOnG4(firstLine, secondLine)) {
				specialTreatmentForF05 = !lastTagCreated().getProperties().containsKey("msp");
			}

			if (!isBreakOnG4(firstLine, secondLine) && !specialTreatmentForF05) {
				// A new line number on a non-comment line with a sub-function opens a one-line tag
				// F<G4><G5B><number>. The previous number is passed only when G5B is unchanged.
				if (
						((firstLine.getCol7() != '*') && ((firstLine.getnbLineMsp().equals(secondLine.getnbLineMsp())) == false)) &&
						(secondLine.getG5B().trim().length() > 0)
				) {
					if (firstLine.getG5B().equals(secondLine.getG5B())) {
						secondLine.tagName = new StringBuilder("F").append(secondLine.getG4()).append(secondLine.getG5B()).append(
								computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp())).toString();
					} else {
						secondLine.tagName = new StringBuilder("F").append(secondLine.getG4()).append(secondLine.getG5B()).append(
								computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp())).toString();
					}
					result.addAll(createOneTagFromMIAline(secondLine));
					return;
				} else if (secondLine.getTYPST().equals("*A") && 
						(((firstLine.getCol7() == '*') && (firstLine.getFL11().charAt(0) == '@')) ||
						(isBreakOnGA(firstLine, secondLine)))) {
					// TYPST "*A" after an "@" comment line or a GA break opens F<G4><G0><GA> and
					// N<G4><G0><GA><number>.
					result.addAll(MIAinfo.CreateATag(new StringBuilder("F").append(secondLine.getG4()).
							append(secondLine.getG0()).append(secondLine.getGA()).toString(), secondLine.getProperties(), this));
					String tn = new StringBuilder("N").append(secondLine.getG4()).append(secondLine.getG0()).append(secondLine.getGA()).
							append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp())).toString();
					secondLine.tagName = tn;
					result.addAll( createOneTagFromMIAline(secondLine));
					return;
				} else {

					// A number or condition change opens a one-line F<G4><G0><GA><number> tag.
					if ((firstLine.getnbLineMsp().equals(secondLine.getnbLineMsp())== false) ||
							(firstLine.getConditionOrTreatment() != secondLine.getConditionOrTreatment())) {
						String tn = new StringBuilder("F").append(secondLine.getG4()).append(secondLine.getG0()).append(secondLine.getGA()).
								append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp())).toString();
						secondLine.tagName = tn;
						result.addAll(createOneTagFromMIAline(secondLine));
						return;
					} else {
						if (getNextProcedureLine().getCol7() == '*') {
							result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
							if (!secondLine.getG4().equals(getNextProcedureLine().getG4()) ||
									!secondLine.getG5B().equals(getNextProcedureLine().getG5B()) ||
									!secondLine.getnbLineMsp().equals(getNextProcedureLine().getnbLineMsp())) {
								result.add(MIAinfo.CLOSE_TAG);
							}
						} 
					}
				}
			} else {
				// break on function
				if (!specialTreatmentForF05) {
					// On a function break the function tag opens with the level looked up for the
					// trimmed G4+G5B, e.g. "25AB".
					result.addAll(closeTagsUntil(2));
					secondLine.addProperty("level", secondLine.getLevelValue((secondLine.getG4()+secondLine.getG5B()).trim()));
					result.addAll(MIAinfo.CreateATag(new StringBuilder("F").append(
							secondLine.getG4()).append(secondLine.getG5B()).toString(), secondLine.getProperties(), this));

					secondLine.removeProperty("level");
				}
				// The N tag number uses the previous number only when the previous line was not a
				// buffer end.
				if ((firstLine.getnbLineMsp() != null) && (firstLine.getnbLineMsp().trim().length() > 0) &&
						!(isBufferEnding(firstLine.getCOBOLcontent()))) {
					secondLine.tagName = new StringBuilder("N").append(secondLine.getG4()).append(secondLine.getG5B()).append(
							computeLineNumberForMacro(secondLine , firstLine.getnbLineMsp(), secondLine.getnbLineMsp())).toString();

				} else {
					secondLine.tagName = new StringBuilder("N").append(secondLine.getG4()).append(secondLine.getG5B()).append(
							computeLineNumberForMacro(secondLine , null, secondLine.getnbLineMsp())).toString();
				}
				result.addAll(createATagFromMIAline(secondLine));
			}

			if (getNextProcedureLine().getCol7() != '*') {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
			}
		}


	}
 
	/**
	 * Insert special tags for F80 sub-function.
	 * Create a tag for F8095, F8098 and F8099 with their properties.
	 * 
	 * @param secondLine the line
	 * @param result where special tags will be added
	 */
	private void insertSpecialF80SubFunction(MIA2LineProcedure secondLine, List<MIAinfo> result) {

		// check that exactly 3 tags stay open once the pending close tags are applied :
		Iterator<MIAinfo> itm = result.iterator();
		int nbClo = 0;
		while (itm.hasNext()) {
			if (itm.next().equals(MIAinfo.CLOSE_TAG))
				nbClo++;
		}
		// Stack size minus queued closes, e.g. five open tags and two queued closes leave 3, the
		// only count for which a block is added.
		nbClo = getTagsStack().size() - nbClo;
		if (nbClo != 3) return;

		// The code is F80 plus computeSubFunction, e.g. G5B "95" gives "F8095". Only F8095, F8098
		// and F8099 add F80-HELP, F80-LE00 and F80-OKKO at level 09.5, each with refMIA set to its
		// own name.
		String code = new StringBuilder("F").append(secondLine.getG4()).append(computeSubFunction(secondLine)).toString();

		Properties p = new Properties();
		p.setProperty("level", "09.5");

		if ("F8095".equals(code)) {
			p.setProperty("refMIA", "F80-HELP");
			result.addAll(MIAinfo.CreateATag("F80-HELP", p, this));
		} else if ("F8098".equals(code)) {
			p.setProperty("refMIA", "F80-LE00");
			result.addAll(MIAinfo.CreateATag("F80-LE00", p, this));
		} else if ("F8099".equals(code)) {
			p.setProperty("refMIA", "F80-OKKO");
			result.addAll(MIAinfo.CreateATag("F80-OKKO", p, this));
		}
	}

	/**
	 * Insert close tags if required between two N lines
	 * 
	 * @param firstLine is the first MIA2Line
	 * @param secondLine is the second MIA2Line
	 * @param result is the result list to add in it the generated MIAinfo
	 */
	private void insertCloseTagsBetweenTwoNlines(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
		
		// Works only within one COFON.
		if (!firstLine.getCOFON().equals(secondLine.getCOFON())) return;

		// When the current function changes and the last tag belongs to the previous one, both
		// lines must be long enough to read the level in columns 117-118.
		if (!firstLine.getCurrentFunction().equals(secondLine.getCurrentFunction())
				&& !isEndEtiquetteLine(firstLine) && !isBufferEnding(firstLine.getCOBOLcontent())
				&& lastTagCreated().getTextOrTagName().contains(firstLine.getCurrentFunction()) 
				&& firstLine.lineContent.length() > 118
				&& secondLine.lineContent.length() > 118) {
			String firstLev = firstLine.lineContent.substring(117, 119);
			String secondLev = secondLine.lineContent.substring(117, 119);
			String lastLev = lastTagCreated().getProperties().getProperty("level");
			// The last tag closes unless the new line is deeper than both the previous line and
			// the last tag: e.g. "10", "10", "10" closes, while a new "15" keeps it open as
			// nested.
			if (firstLev.compareTo(secondLev) >= 0 && lastLev.compareTo(secondLev) >= 0) {
				result.add(MIAinfo.CLOSE_TAG);
			}
		}
	}

	/**
	 * Procedure to create list of 2 MIA2Line G0=blanks, G2=blanks, G4!=blanks and  COBOL content!=blanks.
	 * 
	 * @param firstLine the first line MIA
	 * @param secondLine the second line MIA
	 * @param result the insertion mainly of tags and text.
	 */
	private void procedure_F51BE(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

		// Comment lines that open paragraphs. Without a macro, a G5 break or a previous buffer end
		// opens F<G4><G5B> at the line's level and N<G4><G5B>. Macro lines outside a buffer: a GA
		// break (GB1 for function 80) opens a function tag after closing to the BODY, a GB break
		// opens an F paragraph, and other lines open one on a number or condition change.
		if (secondLine.getMacroCode() == null) // Other than MACRO
		{

			// The close check between N lines must run before the new F tag, because it reads the
			// last tag created.
			if (isBreakOnG5(firstLine, secondLine) || isBufferEnding(firstLine.getCOBOLcontent())) {
				// Insert an F tag
				insertCloseTagsBetweenTwoNlines(firstLine, secondLine, result);
				result.addAll(MIAinfo.CreateATag(
						new StringBuilder("F").append(secondLine.getG4()).append(secondLine.getG5B()).toString(),
						getLevelFrom(secondLine, null), this));

				// add an N tag with properties
				String tn = new StringBuilder("N").append(secondLine.getG4()).append(secondLine.getG5B()).toString();
				secondLine.tagName = tn;
				result.addAll(createATagFromMIAline(secondLine));

			} else if (getNextProcedureLine().getCol7() == '*')
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			// Before a non-comment line the text is added, and an open N tag is closed.
			if (getNextProcedureLine().getCol7() != '*') {
				// Add text
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				if (lastTagCreated().getTextOrTagName().startsWith("N"))
					result.add(MIAinfo.CLOSE_TAG);
			}

		} else  { // MACRO
			// Not in %BUFFER
			if (!isInBuffer()) {
				// continue in a sub function ?
				String secondSubFunction = computeSubFunction(secondLine);
				// For function 80 a GB1 break, and for other functions a GA break, starts a new
				// function tag.
				if ((!secondLine.getG4().equals("80") && isBreakOnGA(firstLine, secondLine))
						|| (secondLine.getG4().equals("80") && isBreakOnGB1(firstLine, secondLine)))
				{
					// special case to close F80
					if (secondLine.getG4().equals("80")) {
						// Function 80 with a blank G9B first closes a previous F80- block down to
						// depth 3.
						if (secondLine.getG9B().trim().length() == 0) {
							if (lastTagCreated().getTextOrTagName().startsWith("F80-"))
								result.addAll(closeTagsUntil(3));
						}
					}

					// Case for the tag (see after for the N tag)
					if (isNewSegmentOnF80) {
						// isNewSegmentOnF80 opens F80- plus characters 20-23 of the previous
						// line's COBOL text.
						result.addAll(MIAinfo.CreateATag(
								new StringBuilder("F80-").append(firstLine.getCOBOLcontent().substring(20, 24)).toString(), this));
						isNewSegmentOnF80 = false;
					}

					insertSpecialTagsForDialogFunction(firstLine, secondLine, result);

					// for a top function, close all tags until the BODY
					result.addAll(closeTagsUntilBODY());

					insertRefIfPossible(secondLine);
					// The level key is G4 plus the sub-function, e.g. "80AB".
					secondLine.addProperty("level", secondLine.getLevelValue(new StringBuilder(String.valueOf(secondLine.getG4())).append(secondSubFunction).toString().trim()));
					if ("80".equals(secondLine.getG4())) insertSpecialF80SubFunction(secondLine, result);
					// Runs before the function tag is created because it reads the last tag
					// created.
					insertCloseTagsBetweenTwoNlines(firstLine, secondLine, result);
					result.addAll(
							MIAinfo.CreateATag(new StringBuilder("F").append(secondLine.getG4()).append(secondSubFunction).toString(),
									secondLine.getProperties(), this));

					secondLine.removeProperty("level");
					// topFunction lets procedure_F51HH treat a following begin label as a numbered
					// paragraph instead of a second function tag.
					topFunction = true;
					// Without a G5 break the previous non-blank number is passed, so that a
					// backward jump is prefixed.
					if (!isBreakOnG5(firstLine, secondLine)) {
						if (firstLine.getnbLineMsp() != null && firstLine.getnbLineMsp().trim().length() > 0) {
							secondLine
							.tagName = new StringBuilder("N").append(secondLine.getG4()).append(secondSubFunction)
							.append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp()))
							.toString();
						} else {
							secondLine
							.tagName = new StringBuilder("N").append(secondLine.getG4()).append(secondSubFunction)
							.append(computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp())).toString();
						}
					} else {
						secondLine.tagName = new StringBuilder("N").append(secondLine.getG4()).append(secondSubFunction)
								.append(computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp())).toString();
					}
					result.addAll(createATagFromMIAline(secondLine));

				}
				else if (isBreakOnGB(firstLine, secondLine)
						&& (!secondLine.getG4().equals("80") || isBreakOnGB1(firstLine, secondLine))) // Break on new GB
				{
					// A GB break opens a numbered F paragraph, passing the previous number only
					// without a G5 break.
					if (!isBreakOnG5(firstLine, secondLine)) {
						secondLine
						.tagName = new StringBuilder("F").append(secondLine.getG4()).append(secondSubFunction)
						.append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp()))
						.toString();
					} else {
						secondLine
						.tagName = new StringBuilder("F").append(secondLine.getG4()).append(secondSubFunction)
						.append(computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp())).toString();
					}
					
					result.addAll(createATagFromMIAline(secondLine));

				}
				else {
					// Parenthesised as: (a new number or condition code) and not an end label, or
					// any begin label.
					if (((firstLine.getnbLineMsp().equals(secondLine.getnbLineMsp()) == false
	                || firstLine.getConditionOrTreatment() != secondLine.getConditionOrTreatment())
	                              && isEndEtiquetteLine(secondLine) == false)
	                		||	isBeginEtiquetteLine(secondLine) == true) {
						if (firstLine.getnbLineMsp() != null && firstLine.getnbLineMsp().trim().length() > 0) {
							secondLine.tagName = new StringBuilder("F").append(secondLine.getCOFON()).append(secondLine.getCOFSO())
									.append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp()))
									.toString();
						} else {
							secondLine.tagName = new StringBuilder("F").append(secondLine.getCOFON()).append(secondLine.getCOFSO())
									.append(computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp())).toString();
						}
						result.addAll(createATagFromMIAline(secondLine));
						
					// The paragraph closes when the next line leaves function, GA+GB1 or number,
					// or is an end label.
					if (!getNextProcedureLine().getG4().equals(secondLine.getG4())
	                      || !new StringBuilder(String.valueOf(secondLine.getGA())).append(secondLine.getGB1()).toString().trim()
	                          .equals(new StringBuilder(String.valueOf(getNextProcedureLine().getGA())).append(getNextProcedureLine().getGB1())
	                                  .toString().trim())
	                      || (getNextProcedureLine().getnbLineMsp() != null
	                              && !getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp()))
	                      || isEndEtiquetteLine(getNextProcedureLine()))
						{
							result.add(MIAinfo.CLOSE_TAG);
						}
						return;
					}
	              else {
				if (getNextProcedureLine().getCol7() == '*')
					result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				}
				}
				// Lines starting with "      *@SC" add nothing more.
				if(secondLine.getCOBOLcontent().startsWith("      *@SC") == true) return;
	
				// Before a non-comment line one tag closes, and the text is added unless the line
				// broke GB or the next line is a begin label.
				if (getNextProcedureLine().getCol7() != '*') {
					// Add text
					if (!(isBreakOnGB(firstLine, secondLine) || isBeginEtiquetteLine(getNextProcedureLine())))
						result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
					result.add(MIAinfo.CLOSE_TAG);
				}

				// && binds tighter than ||, so !forMigration guards only the first alternative. A
				// comment line next with a Nulim break, a non-macro buffer start next, or a begin
				// label next at a G9B break also close.
				if (!forMigration && (isEndEtiquetteLine(getNextProcedureLine()) && isDialogFunction(secondLine))
						|| (getNextProcedureLine().getCol7() == '*' && isBreakOnNulim(secondLine, getNextProcedureLine()))
						|| (isBufferBeginning(getNextProcedureLine().getCOBOLcontent())
								&& getNextProcedureLine().getMacroCode() == null)
						|| (isBeginEtiquetteLine(getNextProcedureLine()) && isDialogFunction(secondLine)
								&& isBreakOnG9B(secondLine, getNextProcedureLine())))
				{
					result.add(MIAinfo.CLOSE_TAG);
					if (!getNextProcedureLine().getG5B().equals(secondLine.getG5B()) && isDialogFunction(secondLine)
							&& !forMigration && !secondLine.getG4().equals("30")) {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			} else {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			}
		}
	}

	/**
	 * Sub-function used in tag names: G5B when it is not blank, e.g. "AB"; for function 80 GA+GB1;
	 * otherwise G0+GA.
	 */
	protected String computeSubFunction(MIA2LineProcedure secondLine) {

		// Global sub function
		if (secondLine.getG5B().trim().length() > 0)
			return secondLine.getG5B();

		// For F80
		if (secondLine.getG4().equals("80"))
			return new StringBuilder(String.valueOf(secondLine.getGA())).append(secondLine.getGB1()).toString();

		// All others
		return new StringBuilder(String.valueOf(secondLine.getG0())).append(secondLine.getGA()).toString();

	}

	/**
	 * Builds the number suffix of a macro paragraph. When the number goes back (below nblFirst in
	 * EBCDIC) or is not above memoNbLine, it gets a prefix. Example: "030" then "010" gives
	 * "030010" and memo "030", and a following "020" gives "030020". "040" ends the run, clears
	 * memo and gives "040", or "040040" when the condition code is neither blank nor 'C'.
	 */
	protected String computeLineNumberForMacro(MIA2LineProcedure currentLine, String nblFirst, String nblSecond) {

		String s = null;

		// When the line number goes back, prefix it with the memorized line number
		if ((nblSecond != null && nblFirst != null && EBCDICCompare.stringCompare(nblSecond, nblFirst) < 0)
				|| (memoNbLine != null && EBCDICCompare.stringCompare(nblSecond, memoNbLine) <= 0))
		{
			// The first backward jump stores the earlier number as the prefix for the following
			// lines.
			if (memoNbLine == null) {
				s = new StringBuilder(String.valueOf(nblFirst)).append(nblSecond).toString();
				memoNbLine = nblFirst;
			}
			else
			{
				s = new StringBuilder(String.valueOf(memoNbLine)).append(nblSecond).toString();
			}
		} else {
			
			// A non-blank code other than 'C' doubles the number; blank or 'C' keeps it once.
			if (currentLine.getConditionOrTreatment() != ' ') {
				if(currentLine.getConditionOrTreatment() != 'C') {
					s = new StringBuilder(String.valueOf(nblSecond)).append(nblSecond).toString();
				}
				else {
					s = nblSecond;
				}
			}
			else {
				s = nblSecond;
			}
			
			memoNbLine = null;
		}

		return s;
	}


	/**
	 * Procedure to create list of 2 MIA2Line G0=blanks, G2=!=blanks <> M, G4!=blanks and COBOL content!=blanks.
	 * 
	 * @param firstLine the first line MIA
	 * @param secondLine the second line MIA
	 * @param result the insertion mainly of tags and text.
	 */
	private void procedure_F51FC(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

		// Use case only for special 'G99'
		if ("25".equals(secondLine.getG4()) && !"G99".equals(secondLine.getG5())
				&& (!"MV".equals(screenType) && !"IT".equals(screenType) 
				&& !"F".equals(screenType) && !"FM".equals(screenType))) return;


		// Special case for function 60 or 65 G
		if (("60".equals(secondLine.getG4()) || "65".equals(secondLine.getG4()))
				&& (("G  ".equals(secondLine.getG5()) || secondLine.isHelp()) &&
						!("IT".equals(screenType) || "F".equals(screenType) || "FM".equals(screenType))))
			return;

		// No check for G5B
		if ((secondLine.getG5B().trim().length() == 0)
				&& (("IT".equals(screenType) || "F".equals(screenType) || "FM".equals(screenType)) ||
						!("25".equals(secondLine.getG4()) || "60".equals(secondLine.getG4())
								|| "65".equals(secondLine.getG4()))))
		{
			// Function lines without a comment mark. Function-25 lines other than G99 return early
			// except on MV, IT, F and FM screens, and function-60/65 "G  " or help lines return
			// early outside IT, F and FM. Lines with a blank G5B go to procedure_F51FF, those with
			// a G5B to procedure_F51HH. Outside IT, F and FM, blank-G5B lines of 25, 60 and 65
			// reach neither.
			procedure_F51FF(firstLine, secondLine, result);
		}

		else // With check on G5B
		if (secondLine.getG5B().trim().length() > 0)
			procedure_F51HH(firstLine, secondLine, result);
	}

	/**
	 * Implement 900 paragraph
	 * 
	 * @param function is the function
	 * @param firstSF is the first sub-function
	 * @param secondSF is the second sub-function
	 * @param result is the list of Mia to complete 
	 * @param isDO tells if DO or not
	 */
	private void implement900 (String function, String firstSF, String secondSF, List<MIAinfo> result , boolean isDO)
	{
		// Builds a 900 paragraph, e.g. ("25", "AB", "CD", true) gives "       F25AB-900. GO TO
		// F25CD-A." with CRLF, and false ends in "-FN.". The seven leading spaces put the label in
		// column 8.
		StringBuilder sb900 = new StringBuilder(30);
		sb900.append("       F");
		sb900.append(function);
		sb900.append(firstSF);
		sb900.append("-900. GO TO F");
		sb900.append(function);
		sb900.append(secondSF);
		if (isDO) sb900.append("-A.");
		else sb900.append("-FN.");
		sb900.append("\r\n");

		result.addAll(MIAinfo.InsertText(sb900.toString(), this));
	}

	 /**
	 * Add end of each level of program 
	 * 
	 * @param firstLine is first line to be read
	 * @param secondLine is second line to be read
	 * @param result is the list of the Mia published
	 * @param isLastLine true if secondline is the last line
	 */
	private void addEndEtiquet (MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result
			, boolean isLastLine){
		
		// Acts on a label line that starts a new sub-function (previous line not an end label), on
		// an end label, or on the last line. It remembers DO and DW sub-functions. For the
		// previous sub-function it then writes -FN EXIT paragraphs, preceded by 900 GO TO lines
		// for DO, DW and EL. A deeper new level records the previous sub-function in alForTypeF.
		if (((secondLine.isEtiquette()) && 
				!isEndEtiquetteLine(firstLine) && (!firstLine.getCOFSO().equals(secondLine.getCOFSO())
						|| isEndEtiquetteLine(secondLine))) || isLastLine)
		{
			if (secondLine.getTYPST().equals("DO")){
					StringBuilder sb = new StringBuilder(4);
					sb.append(secondLine.getCOFON());
					sb.append(secondLine.getCOFSO());
					memoDO.add(sb.toString());
			}
			
			if (secondLine.getTYPST().equals("DW")){
				StringBuilder sb = new StringBuilder(4);
				sb.append(secondLine.getCOFON());
				sb.append(secondLine.getCOFSO());
				memoDW.add(sb.toString());
		}
			// A blank previous sub-function starts a new alForTypeF list.
			if (firstLine.getCOFSO().trim().length() == 0 ) {
				alForTypeF = new ArrayList<String>();
			}
			else
			if (secondLine.getLEVEL() ==  firstLine.getLEVEL() && (!isLastLine)) {
					if (secondLine.getTYPST().equals("EL")){
						implement900(firstLine.getCOFON(), firstLine.getCOFSO(), secondLine.getCOFSO() ,result, false);
					}
					StringBuilder sb = new StringBuilder(4);
					sb.append(firstLine.getCOFON());
					sb.append(firstLine.getCOFSO());
					// A DO sub-function jumps to its own -A label, and a DW one to its own -FN.
					if (memoDO.indexOf(sb.toString()) != -1) {
						implement900(firstLine.getCOFON(), firstLine.getCOFSO(), firstLine.getCOFSO() ,result, true);
					}
					if (memoDW.indexOf(sb.toString()) != -1) {
						implement900(firstLine.getCOFON(), firstLine.getCOFSO(), firstLine.getCOFSO() ,result, false);
					}
					sb = new StringBuilder(30);
					sb.append("       F");
					sb.append(firstLine.getCOFON());
					sb.append(firstLine.getCOFSO());
					sb.append("-FN.      EXIT.");
					sb.append("\r\n");
					result.addAll(MIAinfo.InsertText(sb.toString(), this));
					if (isBeginEtiquetteLine(firstLine))
					result.add(MIAinfo.CLOSE_TAG); 
				}
				else
				if (secondLine.getLEVEL() < firstLine.getLEVEL() || isLastLine) {
					
					StringBuilder sb = new StringBuilder(4);
					sb.append(firstLine.getCOFON());
					sb.append(firstLine.getCOFSO());
					if (memoDO.indexOf(sb.toString()) != -1) {
						implement900(firstLine.getCOFON(), firstLine.getCOFSO(), firstLine.getCOFSO() ,result, true);
					}
					if (memoDW.indexOf(sb.toString()) != -1){
						implement900(firstLine.getCOFON(), firstLine.getCOFSO(), firstLine.getCOFSO() ,result, false);
					}
					
					sb = new StringBuilder(30);
					sb.append("       F");
					sb.append(firstLine.getCOFON());
					sb.append(firstLine.getCOFSO());
					sb.append("-FN.      EXIT.");
					sb.append("\r\n");
					result.addAll(MIAinfo.InsertText(sb.toString(), this));
					// Entries to remove are collected first and removed after the loop, so the
					// indices stay valid while walking.
					ArrayList<String> alDelete = new ArrayList<String>(4);
					if (alForTypeF != null) {
						// Walks alForTypeF from the end, e.g. entry "AB10" gives sub-function "AB"
						// and level 10. Each entry at or below the new level's depth, or every
						// entry on the last line, is closed and gets its own -FN paragraph.
						for (int i = alForTypeF.size(); i > 0; i-- ) {
							String sf = alForTypeF.get(i -1) .substring(0,2);
							int level = Integer.parseInt(alForTypeF.get(i -1).substring(2));
							if (secondLine.getLEVEL() <= level ||  isLastLine) {
								result.add(MIAinfo.CLOSE_TAG);
								
								if (secondLine.getTYPST().equals("EL") && secondLine.getLEVEL() == level){
									implement900(firstLine.getCOFON(), sf, secondLine.getCOFSO() ,result, false);
								}
								sb = new StringBuilder(4);
								sb.append(firstLine.getCOFON());
								sb.append(sf);
								if (memoDO.indexOf(sb.toString()) != -1) {
									implement900(firstLine.getCOFON(), sf, sf ,result, true);
								}
								if (memoDW.indexOf(sb.toString()) != -1){
									implement900(firstLine.getCOFON(), sf, sf ,result, false);
								}
								
								sb = new StringBuilder(30);
								sb.append("       F");
								sb.append(firstLine.getCOFON());
								sb.append(sf);
								sb.append("-FN.      EXIT.");
								sb.append("\r\n");
								result.addAll(MIAinfo.InsertText(sb.toString(), this));
								alDelete.add(alForTypeF.get(i -1));
							}
						}
					}
					// One more close follows when a begin label ended nested sub-functions, or
					// when the new line is an end label.
					if ((isBeginEtiquetteLine(firstLine) && alDelete.size() > 0) || isEndEtiquetteLine(secondLine))
							result.add(MIAinfo.CLOSE_TAG);
					Iterator<String> it = alDelete.iterator();
					while (it.hasNext()) {
						String s = it.next();
						alForTypeF.remove(s);
					}
				}
				else {
					// A deeper new level pushes sub-function and level, e.g. "AB" at level 10
					// gives "AB10". The list must already exist from an earlier blank
					// sub-function.
					StringBuilder sb = new StringBuilder(4);
					sb.append(firstLine.getCOFSO());
					sb.append(firstLine.getLEVEL());
					// Add in memo for future comparison
						alForTypeF.add(sb.toString());
				}
				

		}
	}

	/**
	 * Function lines without a sub-function. Macro-related lines outside a buffer open tags or add
	 * text and close when the next line leaves the fragment. Other lines outside a buffer: a G4
	 * break opens F<G4> (with F<G4>-BODY outside migration), topF94 marks the function part, and
	 * the last line of the function closes down to depth 3 and ends it.
	 */
	private void procedure_F51FF(MIA2LineProcedure line1, MIA2LineProcedure line2, List<MIAinfo> result) {

		if (line2.getMacroCode() != null || isEndEtiquetteForMacro() || isline900ForMacro()) {
			// Specific cases

			if (!isInBuffer()) {
				// A begin label or a COA line is enough. Otherwise the line needs the same G4 and
				// G5B, a number or condition change, and must not be an end label.
				if (isBeginEtiquetteLine(line2) || line2.isCOA() || (line1.getG4().equals(line2.getG4()) && line1.getG5B().equals(line2.getG5B()) && (!line1.getnbLineMsp().equals(
					line2.getnbLineMsp()) || line1.getConditionOrTreatment() != line2.getConditionOrTreatment()) && !isEndEtiquetteLine(line2))) {

					// A G4 break names the tag F<G4> at the fixed level 05; otherwise it is
					// F<G4><G5B><number>.
					if (isBreakOnG4(line1, line2)) {

						// new sub function or macro
						line2.tagName = "F" + line2.getG4();
						line2.addProperty("level", "05");// level is hard coded for this function
					} else {
						String lineNbSize = computeLineNumberForMacro(line2, line1.getnbLineMsp(), line2.getnbLineMsp());
						line2.tagName = "F" + line2.getG4() + line2.getG5B() + lineNbSize;
					}
					result.addAll(MIAinfo.CreateATag(line2.tagName, line2.getProperties(), this));

					// Adds an artificial tag and text when the line calls for one.
					createArtificialCreateTagAndTextIfNeeded(line2, result);
					if (!isBreakOnG4(line1, line2)) {
						if ((!getNextProcedureLine().getG4().equals(line2.getG4()))
							|| (!line2.isEtiquette() && line2.getConditionOrTreatment() == 'C' && getNextProcedureLine().getConditionOrTreatment() != 'C')
							|| !getNextProcedureLine().getG5B().equals(line2.getG5B())
							|| (getNextProcedureLine().getnbLineMsp() != null && !getNextProcedureLine().getnbLineMsp().equals(line2.getnbLineMsp()))
							|| isEndEtiquetteLine(getNextProcedureLine())) {
							result.add(MIAinfo.CLOSE_TAG);
						}
					}

				} else {

					// No tag for this line: add its text to the last tag created
					result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));

					// A text-only line closes the last tag when the next line leaves function,
					// sub-function or number, is an end label, or turns a condition into a
					// treatment.
					if ((!getNextProcedureLine().getG4().equals(line2.getG4()))
						|| (!getNextProcedureLine().getG5B().equals(line2.getG5B()))
						|| (!line2.isEtiquette() && line2.getConditionOrTreatment() == 'C' && getNextProcedureLine().getConditionOrTreatment() != 'C')
						|| (getNextProcedureLine().getnbLineMsp() != null && !getNextProcedureLine().getnbLineMsp().equals(line2.getnbLineMsp()))
						|| isEndEtiquetteLine(getNextProcedureLine())) {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			} else {
				result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
			}
		} else {
			// General Cases

			if (!isInBuffer()) {

				// Non-macro lines start the function on a G4 break.
				if (isBreakOnG4(line1, line2)) {
					// we are at the beginning of a function (no text wanted)

					// New function level
					topF94 = 1;// to know we are in a procedure function part

					// Outside migration the function gets F<G4> at 05 and F<G4>-BODY. The BODY
					// closes at once when the next line breaks G5 or has "-FN." at index 3.
					if (!forMigration) {
						// New function : - create F-05 tag
						result.addAll(MIAinfo.CreateATag("F" + line2.getG4(), getLevelFrom("05"), this));

						// New function : - create FX-BODY tag
						line2.tagName = "F" + line2.getG4() + "-BODY";
						result.addAll(createATagFromMIAline(line2));

						// Determine there is a close tag at end of Function
						if (isBreakOnG5(line2, getNextProcedureLine()) || "-FN.".equals(getNextProcedureLine().getFL11().substring(3, 7))) {
							result.add(MIAinfo.CLOSE_TAG);
						}
					} else {
						// If there are paragraph (F) already ended, we close the tags
						result.addAll(closeTagsUntil(2));

						// In migration the line itself opens F<G4> at level 05, after earlier
						// paragraphs are closed down to depth 2.
						String lineNbSize = "05";
						line2.tagName = "F" + line2.getG4();
						line2.addProperty("level", lineNbSize);
						result.addAll(createATagFromMIAline(line2));
					}

				} else {
					// Inside the function part, with the next line in the same function, the line
					// is plain text. In migration, its own "-FN." at index 3 closes the tag.
					if (topF94 == 1 && !isBreakOnG4(line2, getNextProcedureLine())) {

						// we are in a procedure function part with all line from the same function
						result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));

						// Determine there is a close tag at end of Function
						if (!forMigration) {
							if (isBreakOnG5(line2, getNextProcedureLine()) || "-FN.".equals(getNextProcedureLine().getFL11().substring(3, 7))) {
								result.add(MIAinfo.CLOSE_TAG);
							}
						} else {
							if ("-FN.".equals(line2.getFL11().substring(3, 7))) {
								result.add(MIAinfo.CLOSE_TAG);
							}
						}

					} else if (topF94 == 0) {

						// First line of the function part when no G4 break opened it.
						topF94 = 1;// to know we are in a procedure function part

						if (!forMigration) {
							// New function begin part
							line2.tagName = "F" + line2.getG4() + "-BODY";
							result.addAll(createATagFromMIAline(line2));

							// Determine there is a close tag at end of Function
							if (isBreakOnG5(line2, getNextProcedureLine()) || "-FN.".equals(getNextProcedureLine().getFL11().substring(3, 7))) {
								result.add(MIAinfo.CLOSE_TAG);
							}
						} else {
							result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
						}
					}
				}

				// we are at the end of a sub-function segment
				if (isBreakOnG4(line2, getNextProcedureLine())) {

					// If there are paragraph (F/S) already ended, we close the tags
					result.addAll(closeTagsUntil(3));

					// On the function's last line an F<G4>-FN marker is added outside migration;
					// in migration the line's text is added.
					if (!forMigration) {
						line2.tagName = "F" + line2.getG4() + "-FN";
						result.addAll(createOneTagFromMIAline(line2));
					} else {
						result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
					}
					result.add(MIAinfo.CLOSE_TAG);// terminate the Function with no other text
				}
			}
		}
	}

	/**
	 * Lines with a sub-function (G5B). Macro-related lines: a COA line makes sure F<G4><G5B> is
	 * open, a new Nulim or number opens a paragraph, and 900 lines get their own tag. Other lines:
	 * a G5 break opens the sub-function, message-screen lines open G7 parts, topF96 marks the
	 * first part, and the last line ends it.
	 */
	private void procedure_F51HH(MIA2LineProcedure line1, MIA2LineProcedure line2, List<MIAinfo> result) {

		if (line2.getMacroCode() != null || isEndEtiquetteForMacro() || isline900ForMacro()) {
			// Specific cases

			if (line2.isCOA()) {
				// A COA line closes the last tag unless it is PROCEDURE or this sub-function, then
				// opens the sub-function if it is not open.
				String subFunctionName = "F" + line2.getG4() + line2.getG5B();
				if (!lastTagCreated().getTextOrTagName().equals("PROCEDURE")
					&& !lastTagCreated().getTextOrTagName().equals(subFunctionName)) {
					result.add(MIAinfo.CLOSE_TAG);
				}
				if (!containsTag(subFunctionName)) {
					result.addAll(MIAinfo.CreateATag(subFunctionName, this));
				}
			}
			// Numbers of the previous, current and next line; the next line must exist.
			String nblFirst = line1.getnbLineMsp();
			String nblSecond = line2.getnbLineMsp();
			String nblNext = getNextProcedureLine().getnbLineMsp();
			// && binds tighter than ||, so the number test means: both numbers are non-blank and
			// different.
			if (!isEndEtiquetteLine(line2) && !isLine900(line2) && (isBreakOnNulim(line1, line2)
				|| nblFirst != null && nblSecond != null && nblFirst.trim().length() > 0
				&& nblSecond.trim().length() > 0 && !nblFirst.equals(nblSecond))) {
				// A begin label outside a topFunction opens the sub-function tag at the line's
				// level; other lines get a numbered name.
				if (isBeginEtiquetteLine(line2) && !topFunction) {
					line2.tagName = "F" + line2.getG4() + line2.getG5B();
					line2.addProperty("level", line2.getLevelValue(null));
				} else if (line1.getnbLineMsp() != null && line1.getnbLineMsp().trim().length() > 0) {
					line2.tagName = "F" + line2.getG4() + line2.getG5B() + computeLineNumberForMacro(line2, nblFirst, nblSecond);
				} else {
					line2.tagName = "F" + line2.getG4() + line2.getG5B() + computeLineNumberForMacro(line2, null, nblSecond);
				}
				// A begin label that shares its number with the next line opens an outer tag named
				// as above, then a numbered paragraph inside it.
				if (isBeginEtiquetteLine(line2) && nblSecond != null && nblNext != null
					&& nblSecond.equals(nblNext)
					&& (line1.getCol7() != '*' || line1.getFL11().charAt(0) != 'N')) {
					result.addAll(MIAinfo.CreateATag(line2.tagName, this));
					if (!isBreakOnG5(line1, line2) && line1.getnbLineMsp() != null
						&& line1.getnbLineMsp().trim().length() > 0) {
						line2.tagName = "F" + line2.getG4() + line2.getG5B() + computeLineNumberForMacro(line2, nblFirst, nblSecond);
					} else {
						line2.tagName = "F" + line2.getG4() + line2.getG5B() + computeLineNumberForMacro(line2, null, nblSecond);
					}
					result.addAll(createATagFromMIAline(line2));
				} else {
					String tmpTagName;
					// The assignment inside the condition lets a special micro-pattern name, when
					// one is returned, replace the paragraph name.
					if (lastMPtagCreated != null
						&& (tmpTagName = writeTextAndTagForSpecialMP(null, line2, false)) != null) {
						line2.tagName = tmpTagName;
					}
					String previousTagName = lastTagCreated().getTextOrTagName();
					if (previousTagName.equals(line2.tagName)) {
						// same tag as the previous line: only add the text
						result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
					} else {
						// After F25, F35 or F60 the special dialog tags are checked before the new
						// tag opens.
						if ("F25".equals(previousTagName) || "F35".equals(previousTagName)
							|| "F60".equals(previousTagName)) {
							insertSpecialTagsForDialogFunction(line1, line2, result);
						}
						result.addAll(MIAinfo.CreateATag(line2.tagName, line2.getProperties(), this));
						createArtificialCreateTagAndTextIfNeeded(line2, result);
					}
				}
				// The same call probes the next line; a non-null result means a special
				// micro-pattern starts there and this paragraph closes.
				boolean nextLineIsSpecialMP = writeTextAndTagForSpecialMP(null, getNextProcedureLine(), true) != null;
				// Each && chain forms one alternative. For example, the nblNext clause needs a
				// non-null next number that differs or a different macro code, and the line must
				// not be a begin label unless topFunction holds.
				if (!getNextProcedureLine().getG4().equals(line2.getG4()) || nextLineIsSpecialMP
					|| !getNextProcedureLine().getG5B().equals(line2.getG5B()) || nblNext != null
					&& (!nblNext.equals(nblSecond)
					|| !line2.getMacroCode().equals(getNextProcedureLine().getMacroCode()))
					&& (!isBeginEtiquetteLine(line2) || topFunction) || !line2.isEtiquette()
					&& line2.getConditionOrTreatment() == 'C'
					&& getNextProcedureLine().getConditionOrTreatment() != 'C' || line2.isSpecialEtiquette()
					&& line2.getConditionOrTreatment() == 'C'
					&& getNextProcedureLine().getConditionOrTreatment() != 'C'
					|| isEndEtiquetteLine(getNextProcedureLine()) || isLine900(getNextProcedureLine())
					|| isBufferBeginning(getNextProcedureLine().getCOBOLcontent())
					&& getNextProcedureLine().getMacroCode() == null && !isBeginEtiquetteLine(line2)) {
					result.add(MIAinfo.CLOSE_TAG);
				}
			} else if (isLine900(line2)) {
				// A macro 900 line becomes a one-line tag named by FL11 up to its '.'.
				line2.tagName = line2.getFL11().substring(0, line2.getFL11().indexOf("."));
				result.addAll(createOneTagFromMIAline(line2));
			} else {
				// A macro COA line that reached here opens a tag named by FL11 up to its '.';
				// other lines add text, and one tag closes.
				if (line2.isCOA()) {
					line2.tagName = line2.getFL11().substring(0, line2.getFL11().indexOf("."));
					result.addAll(createATagFromMIAline(line2));
				} else {
					result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
				}
				result.add(MIAinfo.CLOSE_TAG);
			}
		} else {
			// General cases

			if (isBreakOnG5(line1, line2)) {
				// topF96 marks that this sub-function's part has begun.
				topF96 = 1;

				// C and MC screens with function 0C and "-DC." at FL74 index 9 go to
				// procedure_F51HV, which does nothing in this class.
				if (("C".equals(screenType) || "MC".equals(screenType)) && "0C".equals(line2.getG4()) && "-DC.".equals(line2.getFL74().substring(9, 13))) {
					procedure_F51HV(line1, line2, result);
				} else {

					// Outside migration, or for 25-99, the sub-function is opened with the line's
					// level after the special dialog tags.
					if (!forMigration || ("25".equals(line2.getG4()) && "99".equals(line2.getG5B()))) {

						// Manage the special lines and literals to reinitiate
						insertSpecialTagsForDialogFunction(line1, line2, result);

						// we are generating the function level
						result.addAll(MIAinfo.CreateATag("F" + line2.getG4() + line2.getG5B(), getLevelFrom(line2, null), this));

						if (!forMigration) {
							// New function begin part
							line2.tagName = "F" + line2.getG4() + line2.getG5B() + "-BODY";
							result.addAll(createATagFromMIAline(line2));

							// Determine there is a close tag at end of Function
							if ("-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
								result.add(MIAinfo.CLOSE_TAG);
							}
						} else {
							result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
						}

					} else {

						// In migration an end label on a G5 break adds text and closes without
						// opening anything.
						if (isEndEtiquetteLine(line2)) {
							result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
							result.add(MIAinfo.CLOSE_TAG);// - We close the current tag
							return;
						}

						// If there are paragraph (F) already ended, we close the tags
						if (isBreakOnG4(line1, line2)) {
							result.addAll(closeTagsUntil(2));
						}
						else {

							// Without a G4 break, closing depends on levels, except for SUP lines,
							// lines after an -FN line, two begin labels in a row, or lines after a
							// buffer end.
							if (!line2.isSUP() && getFNLine(line1) == null && !(isBeginEtiquetteLine(line1) && isBeginEtiquetteLine(line2))
								&& !isBufferEnding(line1.getCOBOLcontent())) {

								// Columns 117-118 hold the level. The current tag closes unless
								// the new level is deeper: "10" then "10" closes, "10" then "15"
								// keeps it.
								String level1 = line1.lineContent.substring(117, 119);
								String level2 = line2.lineContent.substring(117, 119);

								// the current tag is closed unless the new level is deeper
								if (level1.compareTo(level2) >= 0) {
									result.add(MIAinfo.CLOSE_TAG);
								}
							}
						}

						// - we are generating the function level
						line2.tagName = "F" + line2.getG4() + line2.getG5B();// prepare <function> begin part
						// The level is looked up for the trimmed G4+G5B key.
						line2.addProperty("level", line2.getLevelValue((line2.getG4() + line2.getG5B()).trim()));
						result.addAll(createATagFromMIAline(line2));
					}
				}
				return;

			} else if ("I".equals(line2.getG3()) && ("0A".equals(line2.getG4()) || "0C".equals(line2.getG4())) && line2.getG5().startsWith("G") && "G".equals(line2.getG6()) && line2.getG7().trim()
				.length() > 0) {
				// Specific case for message screen
				if (isBreakOnG7(line1, line2)) {
					// Message screens, G3 "I" with function 0A or 0C: each G7 change opens
					// F<G4><G5B><G7>.
					line2.tagName = "F" + line2.getG4() + line2.getG5B() + line2.getG7();// prepare <function> hier part
					result.addAll(createATagFromMIAline(line2));
				} else {
					// No tag for this line: add its text to the last tag created
					result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));

					// A part closes at a G7 change, at a "-FN." label next, or when no next line
					// exists.
					if (getNextProcedureLine() == null || isBreakOnG7(line2, getNextProcedureLine()) || "-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
						result.add(MIAinfo.CLOSE_TAG);// - We close the current tag
					}
				}
				return;
			} else if ((topF96 == 1) && (!isBreakOnG5(line2, getNextProcedureLine()))) {
				// Generate the paragraph tags F
				if (line2.getG4().equals("40") && line2.getG5().equals("G40") && isBreakOnG9A(line1, line2) && line2.getG9A().trim().length() > 0 && line2.getG0().trim()
					.length() > 0) {
					// Function-40 G40 lines with G9A and G0 set open F40<G5B><G9A> on a G9A
					// change.
					line2.tagName = "F" + line2.getG4() + line2.getG5B() + line2.getG9A();
					result.addAll(createATagFromMIAline(line2));
				} else if ("-900.".equals(line2.getFL11().substring(5, 10)) && "FM".equals(screenType)) {
					// On FM screens "-900." at FL11 index 5 becomes a one-line paragraph named by
					// FL11's first nine characters.
					line2.tagName = line2.getFL11().substring(0, 9);
					result.addAll(createATagFromMIAline(line2));
					result.add(MIAinfo.CLOSE_TAG);
				} else {
					result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
				}

				// Determine there is a close tag at end of the first paragraph and current paragraph is not yet closed
				if (line2.getG4().equals("40") && line2.getG5().equals("G40") && isBreakOnG9A(line2, getNextProcedureLine()) && line2.getG9A().trim().length() > 0 && line2.getG0().trim()
					.length() > 0) {
					result.add(MIAinfo.CLOSE_TAG);
				}

				// In migration, an end label closes a tag; for function 40 only when the last tag
				// is the one getFNLine names for this label. A macro line next, or two end labels
				// in a row outside function 40, close one tag at once.
				if (forMigration && (!"25".equals(line2.getG4()) || !"99".equals(line2.getG5B()))) {
					if (getNextProcedureLine().getMacroCode() == null && (line2.getG4().equals("40") || !isEndEtiquetteLine(line2) || !isEndEtiquetteLine(getNextProcedureLine()))) {
						if (isEndEtiquetteLine(line2)) {
							if (line2.getG4().equals("40")) {

								// close only if the last tag is the one ended by this line
								String lineTextFN = getFNLine(line2);
								if (lineTextFN != null && lastTagCreated().getTextOrTagName().equals(lineTextFN)) {
									result.add(MIAinfo.CLOSE_TAG);
								}

							} else {
								result.add(MIAinfo.CLOSE_TAG);
							}
						}
					} else {
						result.add(MIAinfo.CLOSE_TAG);
					}
				} else {
					// Outside migration, a next "-FN." label closes the part. For 25-99, a next
					// "-900." at index 5 ends the function.
					if (!forMigration && "-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
						result.add(MIAinfo.CLOSE_TAG);
					}
					// Determine there is a close tag at end of the function
					if ("25".equals(line2.getG4()) && "99".equals(line2.getG5B())
						&& "-900.".equals(getNextProcedureLine().getFL11().substring(5, 10))) {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			} else if ((topF96 == 0) && !isEndEtiquetteLine(line2)) {
				// First line of the sub-function part when no G5 break opened it.
				topF96 = 1;

				if (!forMigration) {

					// New function begin part
					line2.tagName = "F" + line2.getG4() + line2.getG5B() + "-BODY";
					result.addAll(createATagFromMIAline(line2));

					// Determine there is a close tag at end of Function
					if ("-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
						result.add(MIAinfo.CLOSE_TAG);
					}

				} else {
					if ("-900.".equals(line2.getFL11().substring(5, 10)) && "FM".equals(screenType)) {
						line2.tagName = line2.getFL11().substring(0, 9);
						result.addAll(createATagFromMIAline(line2));
						result.add(MIAinfo.CLOSE_TAG);
					} else {
						result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
					}
				}
			}

			// On the sub-function's last line an F<G4><G5B>-FN marker is added outside migration,
			// or the text in migration.
			if (isBreakOnG5(line2, getNextProcedureLine())) {
				if (!forMigration) {
					// we are at the end of a function
					line2.tagName = "F" + line2.getG4() + line2.getG5B() + "-FN";// prepare <function> end part
					result.addAll(createOneTagFromMIAline(line2));
				} else {
					result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
				}

				// An end label then closes, with the same function-40 rule as above.
				if (isEndEtiquetteLine(line2)) {
					if (line2.getG4().equals("40")) {

						String lineTextFN = getFNLine(line2);

						if (lineTextFN != null && lastTagCreated().getTextOrTagName().equals(lineTextFN)) {
							result.add(MIAinfo.CLOSE_TAG);
						}

					} else {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			}
		}
	}

	/**
	 * Does nothing in this class; it is protected and may be overridden.
	 */
	protected void procedure_F51HV(MIA2LineProcedure line1, MIA2LineProcedure line2, List<MIAinfo> result) {}

	/**
	 * G3 "L" and "P" lines get END-OF-RECEPTION and END-OF-DISPLAY one-line tags.
	 * modifyGeneratedInfoAtEnd later uses END-OF-RECEPTION to place missing F25 and F35 tags.
	 */
	private void procedure_F51TM(MIA2LineProcedure line1, MIA2LineProcedure line2, List<MIAinfo> result) {

		// Generate the paragraph tags to manage the reception and display stage
		if ("L".equals(line2.getG3())) {
			line2.tagName = "END-OF-RECEPTION";
			result.addAll(createOneTagFromMIAline(line2));
		}
		if ("P".equals(line2.getG3())) {
			line2.tagName = "END-OF-DISPLAY";
			result.addAll(createOneTagFromMIAline(line2));
		}
	}

  /**
   * Main part of a dialog function (blank G7, G5 "G  "). A G4 break opens F<G4> at 05 and
   * F<G4>-BODY. Later lines are text, and the BODY closes at a G7 change or at an end label of the
   * same function. The function's last line adds an -FN marker or text and closes down to depth 2
   * plus the queued closes.
   */
  private void procedure_F52FF(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

    // topF94 tells whether the BODY of the current G4 block has already been opened
    if (this.isBreakOnG4(firstLine, secondLine)) {
      topF94 = 0;
    }
    // Within the function, topF94 1 means the BODY is already open.
    if (this.isBreakOnG4(firstLine, secondLine) == false) {

      // if we have another BODY line after BODY line.
      if (topF94 == 1 && this.isBreakOnG4(secondLine, this.getNextProcedureLine()) == false) {
        result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

        // After InsertText, we create Close Tag if we have an end function or close screen
        if (isBreakOnG7(firstLine, secondLine) == false) {
          // no G7 break between the two lines
          if ((this.getNextProcedureLine().getFL11().substring(3, 7).equals("-FN.") == false)
              || (!secondLine.getFL11().substring(0, 4)
                  .equals(this.getNextProcedureLine().getFL11().substring(0, 4)))) {
            // The 2 function have not the same name
            if (isEndFunctionEtiquetteLine(secondLine)) {
              result.add(MIAinfo.CLOSE_TAG);
            }
          } else {
            result.add(MIAinfo.CLOSE_TAG);
          }
        } else {
          // G7 break between the two lines
          result.add(MIAinfo.CLOSE_TAG);
        }

      }

      // First line after a G4 break that did not open a BODY: outside migration the BODY opens
      // here, otherwise the line is text.
      if (topF94 == 0) {

        topF94 = 1;
        if (forMigration == false) {
          secondLine.tagName = "F" + secondLine.getG4() + "-BODY";
          result.addAll(this.createATagFromMIAline(secondLine));

          if ((isBreakOnG7(secondLine, this.getNextProcedureLine())
              || ((this.getNextProcedureLine().getFL11().substring(3, 7).equals("-FN.")
                  && (secondLine.getFL11().substring(0, 3)
                      .equals(this.getNextProcedureLine().getFL11().substring(0, 3))))))) {
            result.add(MIAinfo.CLOSE_TAG);
          }
        } else {
          result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
        }
      }
    } else {
      // G4 break

      // opens the F<G4> tag
      result.addAll(MIAinfo.CreateATag("F" + secondLine.getG4(), getLevelFrom("05"), this));

      // opens the F<G4>-BODY tag
      secondLine.tagName = "F" + secondLine.getG4() + "-BODY";
      result.addAll(createATagFromMIAline(secondLine));

      topF94 = 1;

      if ((isBreakOnG7(firstLine, secondLine)
          || ((this.getNextProcedureLine().getFL11().substring(3, 7).equals("-FN.")
              && (secondLine.getFL11().substring(0, 4)
                  .equals(this.getNextProcedureLine().getFL11().substring(0, 4))))))) {
        result.add(MIAinfo.CLOSE_TAG);
      }
    }

    // closes the F<G4> tag
    if (isBreakOnG4(secondLine, this.getNextProcedureLine())) {
      // Functions 30 and 65 first close their G7 parts down to depth 3. Every queued close is then
      // counted, so that closeTagsUntil(2 + count) does not close too many.
      int numberOfClosetags = 0;
      if (("65".equals(secondLine.getG4())) || ("30".equals(secondLine.getG4()))) {
        result.addAll(closeTagsUntil(3));
      }

      if (result.contains(MIAinfo.CLOSE_TAG)) {
        Iterator<MIAinfo> itmi = result.iterator();
        while (itmi.hasNext()) {
          if (itmi.next().equals(MIAinfo.CLOSE_TAG))
            numberOfClosetags++;
        }
      }

      if (forMigration == false) {
        secondLine.tagName = "F" + secondLine.getG4() + "-FN";
        result.addAll(createOneTagFromMIAline(secondLine));
      } else {
        result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
      }
      // add as many closetag as necessary
      result.addAll(closeTagsUntil(2 + numberOfClosetags));

    }
  }

  /**
   * A G7 part with G8 "B": after the special dialog tags it opens F<G4><G7B> at level 05.5.
   * Outside migration it also opens its -BODY, which closes on a G8 break; in migration the line
   * is text.
   */
  private void procedure_F52GC(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

    insertSpecialTagsForDialogFunction(firstLine, secondLine, result);

    // opens the F<G4><G7B> tag
    result.addAll(
        MIAinfo.CreateATag("F" + secondLine.getG4() + secondLine.getG7B(),
            getLevelFrom("05.5"), this));

    if (forMigration == false) {
      secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B() + "-BODY";
      result.addAll(createATagFromMIAline(secondLine));
    } else {
      result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
    }

    // closes the BODY on a G8 break
    if ((forMigration == false) && (isBreakOnG8(secondLine, this.getNextProcedureLine()))) {
      result.add(MIAinfo.CLOSE_TAG);
    }

  }

  /**
   * G7 parts of functions 30 and 65. Outside migration F<G4><G7B> opens at 05.5 with a BODY; in
   * migration the line itself opens at 05.5. The part closes at the G7 change. For 65 outside
   * migration the BODY also closes before a "Z" line, a G7 change or G9B "P".
   */
  private void procedure_F52GD(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
    if (forMigration == false) {

      // opens the F<G4><G7B> tag
      result.addAll(
          MIAinfo.CreateATag("F" + secondLine.getG4() + secondLine.getG7B(),
              getLevelFrom("05.5"), this));

      secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B() + "-BODY";
      result.addAll(createATagFromMIAline(secondLine));

    } else {
      secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B();
      secondLine.addProperty("level", "05.5");
      result.addAll(createATagFromMIAline(secondLine));
    }

    if (("Z".equals(getNextProcedureLine().getG8()) || this.isBreakOnG7(secondLine, getNextProcedureLine())
        || getNextProcedureLine().getG9B().equals("P")) && "65".equals(secondLine.getG4())) {
      if (forMigration == false) {
        result.add(MIAinfo.CLOSE_TAG);
      }
    }
    if (isBreakOnG7(secondLine, getNextProcedureLine())) {
      result.add(MIAinfo.CLOSE_TAG);
    }
  }

  /**
   * Last line of a G8 "Z" run: an -FN marker outside migration, or text. The part closes at the G8
   * break, with the BODY first outside migration.
   */
  private void procedure_F52GE(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
    if (forMigration == false) {
      secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B() + "-FN";
      result.addAll(createATagFromMIAline(secondLine));
    } else {
      result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
    }

    if (isBreakOnG8(secondLine, getNextProcedureLine())) {
      if (forMigration == false) {
        result.add(MIAinfo.CLOSE_TAG); // close occurs.
      }
      result.add(MIAinfo.CLOSE_TAG);
    }
  }

  /**
   * Function-35 G8 "X" blocks named F35<G7B>-<CORUB>. They open on a G8 break, inner lines are
   * text, and they close on the last line. A single-line block closes at once.
   */
  private void procedure_F52GK(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
    if (isBreakOnG8(firstLine, secondLine)) {
      result.addAll(MIAinfo.CreateATag("F" + secondLine.getG4() + secondLine.getG7B() + "-"
          + secondLine.getCORUB(), getLevelFrom(secondLine, null), this));

      if (forMigration == false) {
        secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B() + "-"
            + secondLine.getCORUB() + "-BODY";
        result.addAll(createATagFromMIAline(secondLine));
      } else {
        result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
      }
    }

    // last line of the G8 block: insert the text and close the block
    if (isBreakOnG8(firstLine, secondLine) == false && isBreakOnG8(secondLine, getNextProcedureLine())) {

      // The last line of a multi-line block adds its text, then closes the BODY (outside
      // migration) and the block.
      result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
      if (forMigration == false) {
        result.add(MIAinfo.CLOSE_TAG);
      }

      result.add(MIAinfo.CLOSE_TAG);
    }

    // G8 block of a single line
    if (isBreakOnG8(firstLine, secondLine) && isBreakOnG8(secondLine, getNextProcedureLine())) {
      if (forMigration == false) {
        result.add(MIAinfo.CLOSE_TAG);
      }

      result.add(MIAinfo.CLOSE_TAG);
    }

    if (isBreakOnG8(firstLine, secondLine) == false && isBreakOnG8(secondLine, getNextProcedureLine()) == false) {
      result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
    }

  }

  /**
   * Adds text. Outside migration, a next function-65 "Z" line closes the BODY.
   */
  private void procedure_F52GM(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

    result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

    if (forMigration == false) {
      if ("Z".equals(getNextProcedureLine().getG8())
          && "65".equals(getNextProcedureLine().getG4())) {
        result.add(MIAinfo.CLOSE_TAG);
      }
    }

  }

  /**
   * Labelled "I" blocks of functions 20 and 35. A begin label closes up to the BODY and opens
   * F<G4><G7B>-<CORUB>, storing CORUB in SaveCorub for the later -FN marker. "X" lines close two
   * levels at the G9A end. Unlabelled lines are text.
   */
  private void procedure_F52GO(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

    // closes old BODY and opens new BODY
    if (this.isInBuffer() == false) {

      if (isBeginEtiquetteLine(secondLine)) {

        result.addAll(closeTagsUntilBODY());
        result.addAll(MIAinfo.CreateATag("F" + secondLine.getG4() + secondLine.getG7B() + "-"
            + secondLine.getCORUB(), getLevelFrom(secondLine, null), this));
        // SaveCorub carries the name to the end label, which has no CORUB of its own.
        SaveCorub = secondLine.getCORUB();

        if (forMigration == false) {
          secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B() + "-" + SaveCorub
              + "-BODY";
          result.addAll(createATagFromMIAline(secondLine));

          // the next line ends the label
          if ("-FN.".equals(this.getNextProcedureLine().getFL11().substring(5, 9))) {
            result.add(MIAinfo.CLOSE_TAG);
          }
        } else {
          result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
        }
      }

      // The block ends at a G9A change not followed by a buffer start, or on an end label.
      if ((isBreakOnG9A(secondLine, getNextProcedureLine())
          && isBufferBeginning(getNextProcedureLine().getCOBOLcontent()) == false) || isEndEtiquetteLine(secondLine)) {

        if ("I".equals(secondLine.getG8())) {

          // both lines end a label with names of the same length
          if (isEndEtiquetteLine(getNextProcedureLine()) && isEndEtiquetteLine(secondLine)
              && (secondLine.getFL11().substring(0, secondLine.getFL11().indexOf("-FN")).trim().length()
                  == getNextProcedureLine().getFL11()
                      .substring(0, getNextProcedureLine().getFL11().indexOf("-FN")).trim().length())) {
            // Two adjacent end labels whose prefixes have the same length only add text, so the
            // pair stays in one block.
            result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

          } else {
            if (isEndEtiquetteLine(secondLine)) {
              if (forMigration == false) {
                secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG7B() + "-"
                    + SaveCorub + "-FN";
                result.addAll(createOneTagFromMIAline(secondLine));
              } else {
                result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
              }
            }
          }

          // If nothing was queued for this line, its text is added.
          if (result.isEmpty()) {
            result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

          }
          if (isEndEtiquetteLine(secondLine)) {
            result.add(MIAinfo.CLOSE_TAG); // close occurs.
          }

        }

        // An "X" line ends two levels.
        if ("X".equals(secondLine.getG8())) {
          result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

          result.add(MIAinfo.CLOSE_TAG); // close occurs.
          result.add(MIAinfo.CLOSE_TAG);

        }
      }

      // without tag
      if ((isBeginEtiquetteLine(secondLine) == false)
          && (isBreakOnG9A(secondLine, getNextProcedureLine()) == false
              || isBufferBeginning(getNextProcedureLine().getCOBOLcontent()))
          && (isEndEtiquetteLine(secondLine) == false)) {
        // A line without a tag adds text. Outside migration, a next "-FN." label, G9B "P" or
        // buffer start closes the BODY.
        result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

        // the line after is a FN or a end of line => Add CLose Tag
        if (forMigration == false) {
          if ("-FN.".equals(this.getNextProcedureLine().getFL11().substring(5, 9))
              || (this.getNextProcedureLine().getG9B().equals("P")
                  || isBufferBeginning(this.getNextProcedureLine().getCOBOLcontent()))) {

            result.add(MIAinfo.CLOSE_TAG);
          }
        }
      }
    }
  }

  /**
   * "I" lines of functions 30 and 65 without a G7 change add text. The BODY closes at a G8 break
   * or G9B "P" outside migration, and the part closes at a G7 change.
   */
  private void procedure_F52GZ(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
    if (this.isInBuffer() == false) {
      result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
      if (forMigration == false) {
        if (this.isBreakOnG8(secondLine, getNextProcedureLine()) || getNextProcedureLine().getG9B().equals("P")) {
          result.add(MIAinfo.CLOSE_TAG);
        }
      }
      if (this.isBreakOnG7(secondLine, getNextProcedureLine())) {
        result.add(MIAinfo.CLOSE_TAG);
      }

    }
  }

  /**
   * Main F80 part without G5: F80 and F80-BODY outside migration, or the line as F80 at level 05.
   */
  protected void procedure_F55_F80(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
    // F80 tag => no G5
    if (forMigration == false) {
      result.addAll(MIAinfo.CreateATag("F80", this));
      secondLine.tagName = "F80-BODY";
      result.addAll(createATagFromMIAline(secondLine));
    } else {
      secondLine.tagName = "F80";
      secondLine.addProperty("level", "05");
      result.addAll(createATagFromMIAline(secondLine));
    }
  }

  // F55 OK
  protected void procedure_F55_OK(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

    // G5 "99" part: a G5 break not after a buffer end opens F80-OK, at level 10 after closing down
    // to depth 3 in migration. It closes at the next G5 break or at "-FN." at index 3.
    if (isBreakOnG5(firstLine, secondLine) && (isBufferEnding(firstLine.getCOBOLcontent()) == false)) {

      if (forMigration == false) {
        result.addAll(MIAinfo.CreateATag("F80-OK", this));

        secondLine.tagName = "F80" + secondLine.getG5B() + "-BODY";
        result.addAll(createATagFromMIAline(secondLine));
      } else {
        secondLine.tagName = "F80-OK";
        secondLine.addProperty("level", "10");
        result.addAll(closeTagsUntil(3));
        result.addAll(createATagFromMIAline(secondLine));
      }
    } else {
      result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
    }

    if (isBreakOnG5(secondLine, getNextProcedureLine())
        || "-FN.".equals(this.getNextProcedureLine().getFL11().substring(3, 7))) {
      result.add(MIAinfo.CLOSE_TAG);
    }

  }

  /**
   * Function 80 on IT, F and FM screens, outside buffers.
   */
  protected void procedure_F55(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

    if (this.isInBuffer() == false) {

      String endFL11 = null;

      // endFL11 is one character at FL11 index 9 when index 10 is '.', otherwise the two
      // characters at 9-10.
      if (secondLine.getFL11().charAt(10) == '.') {
        endFL11 = secondLine.getFL11().substring(9, 10);
      } else {
        endFL11 = secondLine.getFL11().substring(9, 11);
      }

      // no G5
      if ((secondLine.getG5().trim().length() == 0) && !"A".equals(secondLine.getG6())) {

        // A blank G5 with G6 other than "A" is the main F80 part.
        procedure_F55_F80(firstLine, secondLine, result);

      } else {

        // G5=99
        if ("99".equals(secondLine.getG5().trim())) {

          // G5 "99" is the OK part.
          procedure_F55_OK(firstLine, secondLine, result);

        } else

        if ((secondLine.getMacroCode() != null)
            && ("IT".equals(screenType) || "F".equals(screenType) || "FM".equals(screenType))) {

          // Macro lines go to the special dialog handler. A line that is not an end label closes
          // one more tag before a sub-function change.
          procedure_specialDialog_ForMacro(firstLine, secondLine, result);

          if ((isEndEtiquetteLine(secondLine) == false) && (getNextProcedureLine().getG5B().equals(secondLine.getG5B()) == false)) {
            result.add(MIAinfo.CLOSE_TAG);
          }

        } else {

          // Case of new line F80-G5+G7
          StringBuilder sb = new StringBuilder(4);
          // The block is F80-<trimmed G5><G7>, e.g. G5 "AB " and G7 "C " give "F80-ABC ".
          sb.append(secondLine.getG5().trim());
          sb.append(secondLine.getG7());

          // A G9A change not after a buffer end opens the block at 09.5 and its part inside it; in
          // migration the part is the line at level 10.
          if (this.isBreakOnG9A(firstLine, secondLine) && (isBufferEnding(firstLine.getCOBOLcontent()) == false)) {

            // ex:F80-xxx
            result.addAll(MIAinfo.CreateATag(
                "F80-" + (sb.toString()), getLevelFrom("09.5"), this));

            if (forMigration == false) {
              // Ex: F80-xxx-XX
              result.addAll(MIAinfo.CreateATag(
                  "F80-" + (sb.toString()) + ("-" + endFL11), this));

              secondLine.tagName = "F80-" + secondLine.getG7B() + "-" + endFL11 + "-BODY";
              result.addAll(createATagFromMIAline(secondLine));
            } else {
              secondLine.tagName = "F80-" + (sb.toString()) + "-" + endFL11;
              secondLine.addProperty("level", "10");
              result.addAll(createATagFromMIAline(secondLine));
            }

          }
          // Bloc XX.
          if (this.isBreakOnG9B(firstLine, secondLine) && this.isBreakOnG9A(firstLine, secondLine) == false) {

            // A G9B change alone opens only a new part.
            if (forMigration == false) {
              // F80-xxx-XX
              result.addAll(MIAinfo.CreateATag(
                  "F80-" + (sb.toString()) + ("-" + endFL11), this));

              secondLine.tagName = "F80-" + secondLine.getG7B() + "-" + endFL11 + "-BODY";
              result.addAll(createATagFromMIAline(secondLine));
            } else {
              secondLine.tagName = "F80-" + (sb.toString()) + "-" + endFL11;
              secondLine.addProperty("level", "10");
              result.addAll(createATagFromMIAline(secondLine));
            }

          }

          // G9B break on the next line
          if (isBreakOnG9B(secondLine, getNextProcedureLine())) {
            // A next G9B break adds the text and closes the part, plus its BODY outside migration.
            result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
            result.add(MIAinfo.CLOSE_TAG);
            if (forMigration == false) {
              result.add(MIAinfo.CLOSE_TAG);
            }
          }

          // G9A break on the next line
          if (this.isBreakOnG9A(secondLine, getNextProcedureLine())) {
            // A next G9A break closes the block as well.
            result.add(MIAinfo.CLOSE_TAG);
          }

          // other lines in function
          if ((this.isBreakOnG9A(firstLine, secondLine) == false)
              && ((this.isBreakOnG9B(firstLine, secondLine) == false)
                  || this.isBreakOnG9A(firstLine, secondLine))
              && (this.isBreakOnG9A(secondLine, getNextProcedureLine()) == false)
              && ((this.isBreakOnG9B(secondLine, getNextProcedureLine()) == false)
                  || this.isBreakOnG9A(secondLine, getNextProcedureLine()))) {
            // inserts line outside tag
            result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
          }
        }
      }

    }
  }

	/***********************************************************************************************
	 * PROCEDURE F52ID
	 **********************************************************************************************/

	/**
	 * Generate the Tag F52-ID : ATTENTION
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	protected void procedure_F52ID(MIA2LineProcedure fFirstMiaLine, MIA2LineProcedure fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// Function-80 blocks with G8 not "K", outside buffers. A G9A change resets topALCARE,
		// closes down to depth 3 on D screens, opens F80-<CORUB> at 09.5 and a part
		// F80-<CORUB>-<endFL11>. A G9B change alone opens only a part, after closing down to depth
		// 4 on D. Parts close before "-FN." or a G9B change, and blocks at a G9A change.
		if (!isInBuffer()) {
			String endFL11 = null;
			if (fSecondMiaLine.getFL11().charAt(10) == '.') {
				endFL11 = fSecondMiaLine.getFL11().substring(9, 10);
			}
			else {
				endFL11 = fSecondMiaLine.getFL11().substring(9, 11);
			}
			// endFL11 is cut as in procedure_F55.
			if (isBreakOnG9A(fFirstMiaLine, fSecondMiaLine)) {
				topALCARE = false;
				if ("D".equals(screenType)) {
					fResultToReturn.addAll(closeTagsUntil(3));
				}
				fResultToReturn.addAll(MIAinfo.CreateATag("F80-" + fSecondMiaLine.getCORUB(),
						getLevelFrom("09.5"), this));
				SaveCorub = fSecondMiaLine.getCORUB();
				if (!forMigration) {
					fResultToReturn.addAll(MIAinfo.CreateATag(
							"F80-" + SaveCorub + "-" + endFL11, this));
					fSecondMiaLine.tagName = "F80-" + fSecondMiaLine.getG7B() + "-"
							+ endFL11 + "-BODY";
					fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				}
				else {
					fSecondMiaLine.tagName = "F80-" + SaveCorub + "-" + endFL11;
					// The level key is the tag name without its leading F, e.g. "80-AB-C".
					fSecondMiaLine.addProperty("level", fSecondMiaLine.getLevelValue(fSecondMiaLine.tagName.substring(1)));
					fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				}
			}
			if (isBreakOnG9B(fFirstMiaLine, fSecondMiaLine) && !isBreakOnG9A(fFirstMiaLine, fSecondMiaLine)) {
				SaveCorub = fSecondMiaLine.getCORUB();
				if ("D".equals(screenType)) {
					fResultToReturn.addAll(closeTagsUntil(4));
				}
				if (!forMigration) {
					fResultToReturn.addAll(MIAinfo.CreateATag(
							"F80-" + SaveCorub + "-" + endFL11, this));
					fSecondMiaLine.tagName = "F80-" + fSecondMiaLine.getG7B() + "-"
							+ endFL11 + "-BODY";
					fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				}
				else {
					fSecondMiaLine.tagName = "F80-" + SaveCorub + "-" + endFL11;
					fSecondMiaLine.addProperty("level", fSecondMiaLine.getLevelValue(fSecondMiaLine.tagName.substring(1)));
					fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				}
			}
			// Before "-FN." or a G9B-only change, the text is added and the part closes, with its
			// BODY first outside migration.
			if ("-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))
					|| (isBreakOnG9B(fSecondMiaLine, getNextProcedureLine())
							&& !isBreakOnG9A(fSecondMiaLine, getNextProcedureLine()))) {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
				fResultToReturn.add(MIAinfo.CLOSE_TAG);
				if (!forMigration) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
			}
			// At a G9A change the block closes unless the next line is an artificial line with a
			// blank G9A.
			if (isBreakOnG9A(fSecondMiaLine, getNextProcedureLine())) {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
				if (getNextProcedureLine().getG9A().trim().length() != 0
						|| !getNextProcedureLine().isArtificialCreate()) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
				topALCARE = false;
			}
			// Inner lines, with no break on either side, add text.
			if (!"-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
				if (!isBreakOnG9A(fFirstMiaLine, fSecondMiaLine)
						&& (!isBreakOnG9B(fFirstMiaLine, fSecondMiaLine) || isBreakOnG9A(fFirstMiaLine, fSecondMiaLine))
						&& !isBreakOnG9A(fSecondMiaLine, getNextProcedureLine())
						&& (!isBreakOnG9B(fSecondMiaLine, getNextProcedureLine())
								|| isBreakOnG9A(fSecondMiaLine, getNextProcedureLine()))) {
					fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
				}
			}
		}
	}

	/***********************************************************************************************
	 * PROCEDURE F52KD
	 **********************************************************************************************/

	/**
	 * Generate the Tag F52-KD
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void procedure_F52KD(MIA2LineProcedure fFirstMiaLine, MIA2LineProcedure fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// F80 sub-functions with G5B. G95, G98 and G99 become F80-HELP, F80-LE00 and F80-OKKO.
		// Other sub-functions become F80 plus FL11 from its first '-' to its first '.', e.g.
		// "F80-XY." gives "F80-XY". Outside migration F80<G5B>-BODY follows; in migration the line
		// opens at 09.5 after closing down to depth 3.
		if (isBreakOnG5(fFirstMiaLine, fSecondMiaLine)) {
			if (!forMigration) {
				if ("G95".equals(fSecondMiaLine.getG5())) {
					fResultToReturn.addAll(MIAinfo.CreateATag("F80-HELP", this));
				}
				else if ("G98".equals(fSecondMiaLine.getG5())) {
					fResultToReturn.addAll(MIAinfo.CreateATag("F80-LE00", this));
				}
				else if ("G99".equals(fSecondMiaLine.getG5())) {
					fResultToReturn.addAll(MIAinfo.CreateATag("F80-OKKO", this));
				}
				else {
					int beginIndex = fSecondMiaLine.getFL11().indexOf("-");
					int endIndex = fSecondMiaLine.getFL11().indexOf(".");
					if (endIndex != -1) {
						fResultToReturn.addAll(MIAinfo.CreateATag("F80" + fSecondMiaLine.getFL11().substring(beginIndex, endIndex), this));
					}
					else {
						fResultToReturn.addAll(MIAinfo.CreateATag("F80" + fSecondMiaLine.getFL11().substring(beginIndex), this));
					}
				}
				fSecondMiaLine.tagName = "F80" + fSecondMiaLine.getG5B() + "-BODY";
				fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
			}
			else {
				if ("G95".equals(fSecondMiaLine.getG5())) {
					fSecondMiaLine.tagName = "F80-HELP";
				}
				else if ("G98".equals(fSecondMiaLine.getG5())) {
					fSecondMiaLine.tagName = "F80-LE00";
				}
				else if ("G99".equals(fSecondMiaLine.getG5())) {
					fSecondMiaLine.tagName = "F80-OKKO";
				}
				else {
					int beginIndex = fSecondMiaLine.getFL11().indexOf("-");
					int endIndex = fSecondMiaLine.getFL11().indexOf(".");
					String tagNameContent = null;
					if (endIndex != -1) {
						tagNameContent = "F80" + fSecondMiaLine.getFL11().substring(beginIndex, endIndex);
					}
					else {
						tagNameContent = "F80" + fSecondMiaLine.getFL11().substring(beginIndex);
					}
					fSecondMiaLine.tagName = tagNameContent;
				}
				fSecondMiaLine.addProperty("level", "09.5");
				fResultToReturn.addAll(closeTagsUntil(3));
				fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
			}
		}
		// && binds tighter than ||: either a sub-function line followed by "-FN." at index 5, or
		// any G5 break on screens other than D.
		if (fSecondMiaLine.getG5B().trim().length() != 0 && "-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))
				|| (!"D".equals(screenType) && isBreakOnG5(fSecondMiaLine, getNextProcedureLine()))) {
			if (!forMigration) {
				fResultToReturn.add(MIAinfo.CLOSE_TAG);
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
			if (!"D".equals(screenType) && isBreakOnG5(fSecondMiaLine, getNextProcedureLine())) {
				fResultToReturn.add(MIAinfo.CLOSE_TAG);
			}
		}
		// D screens end the sub-function with an F80-<G5B>-FN marker (or text in migration) and a
		// close.
		if ("D".equals(screenType) && isBreakOnG5(fSecondMiaLine, getNextProcedureLine())) {
			if (!forMigration) {
				fSecondMiaLine.tagName = "F80-" + fSecondMiaLine.getG5B() + "-FN";
				fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		// Inner lines add text.
		if (!isBreakOnG5(fSecondMiaLine, getNextProcedureLine())
				&& !"-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))
				&& !isBreakOnG5(fFirstMiaLine, fSecondMiaLine)) {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
		}
	}

	/***********************************************************************************************
	 * PROCEDURE F52LD
	 **********************************************************************************************/

	/**
	 * Generate the Tag F52-LD
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void procedure_F52LD(MIA2LineProcedure fFirstMiaLine, MIA2LineProcedure fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// F80 lines with G5 "G  ", G7 "C " and G8 "K": a G8 change closes down to depth 3 and
		// opens "F80-ER  " with its two trailing blanks. The last line of the run adds text and
		// closes.
		if (isBreakOnG8(fFirstMiaLine, fSecondMiaLine)) {
			fResultToReturn.addAll(closeTagsUntil(3));
			fSecondMiaLine.tagName = "F80-ER  ";
			fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
		}
		else if (isBreakOnG8(fSecondMiaLine, getNextProcedureLine())) {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		else {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
		}
	}

	/***********************************************************************************************
	 * PROCEDURE F52MD
	 **********************************************************************************************/

	/**
	 * Generate the Tag F52-MD
	 * 
	 * @param fFirstMiaLine
	 *            the first MiaLine
	 * @param fSecondMiaLine
	 *            the second MiaLine
	 * @param fResultToReturn
	 *            the result to return
	 * @param fTopF60Spe
	 *            the f60 spe
	 */
	private void procedure_F52MD(MIA2LineProcedure fFirstMiaLine, MIA2LineProcedure fSecondMiaLine, List<MIAinfo> fResultToReturn,
			boolean fTopF60Spe) {
		// Labelled "I" blocks of functions 25 and 60. A begin label closes an open BODY and opens
		// F<G4><G7B>-<CORUB> at the line's level.
		if (isBeginEtiquetteLine(fSecondMiaLine)) {
			if (containsTagBody()) {
				fResultToReturn.add(MIAinfo.CLOSE_TAG);
			}
			String tagToCreate = "F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG7B() + "-" + fSecondMiaLine.getCORUB();
			// A name already used, or the topF60Spe case, gets "-2", e.g. a second "F60AB-XYZ"
			// becomes "F60AB-XYZ-2". Every created name is recorded in allTagF60.
			if (allTagF60.contains(tagToCreate) || fTopF60Spe) {
				tagToCreate += "-2";
			}
			fResultToReturn.addAll(MIAinfo.CreateATag(tagToCreate, getLevelFrom(fSecondMiaLine, null), this));
			allTagF60.add(tagToCreate);
			// hmMemo maps FL11 characters 3-4 to CORUB, so the end label can rebuild the -BODY and
			// -FN names.
			hmMemo.put(fSecondMiaLine.getFL11().substring(3, 5), fSecondMiaLine.getCORUB());
			if (!forMigration) {
				fSecondMiaLine.tagName = "F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG7B() + "-"
						+ hmMemo.get(fSecondMiaLine.getFL11().substring(3, 5)) + "-BODY";
				fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
			if (!forMigration) {
				if ("-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
		else if (isBreakOnG9A(fSecondMiaLine, getNextProcedureLine()) && "-FN.".equals(fSecondMiaLine.getFL11().substring(5, 9))) {
			// An end label at a G9A break closes the block, after an -FN marker outside migration.
			if (!forMigration) {
				fSecondMiaLine.tagName = "F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG7B() + "-"
						+ hmMemo.get(fSecondMiaLine.getFL11().substring(3, 5)) + "-FN";
				fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		else if (isBreakOnG9A(fSecondMiaLine, getNextProcedureLine())
				&& !"-FN.".equals(fSecondMiaLine.getFL11().substring(5, 9))) {
			// Another line at a G9A break adds text and closes the BODY outside migration.
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			if (!forMigration) {
				fResultToReturn.add(MIAinfo.CLOSE_TAG);
			}
		}
		else if (!isBeginEtiquetteLine(fSecondMiaLine) && !isBreakOnG9A(fFirstMiaLine, fSecondMiaLine)
				&& !"-FN.".equals(fSecondMiaLine.getFL11().substring(5, 9))) {
			// Inner lines add text. Outside migration, a next "-FN." or a G9B "P" line in the same
			// G4 and G9A closes the BODY.
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			if (!forMigration) {
				if ("-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9)) || getNextProcedureLine()
						.getG9B().equals("P")
						&& fSecondMiaLine.getG4().equals(getNextProcedureLine().getG4())
						&& fSecondMiaLine.getG9A().equals(getNextProcedureLine().getG9A())) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
		else if (!isBreakOnG9A(fSecondMiaLine, getNextProcedureLine()) && !isBeginEtiquetteLine(fSecondMiaLine)
				&& "-FN.".equals(fSecondMiaLine.getFL11().substring(5, 9))) {
			// An end label inside the block also closes it.
			if (!forMigration) {
				fSecondMiaLine.tagName = "F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG7B() + "-"
						+ hmMemo.get(fSecondMiaLine.getFL11().substring(3, 5)) + "-FN";
				fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Generate the help Tags
	 * 
	 * @param fFirstMiaLine
	 *            the first MiaLine
	 * @param fSecondMiaLine
	 *            the second MiaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void procedure_ForHelp(MIA2LineProcedure fFirstMiaLine, MIA2LineProcedure fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// Help blocks: a G5 break opens F<G4><G5B> with its BODY outside migration, or text. An
		// end label adds an -FN marker outside migration.
		if (isBreakOnG5(fFirstMiaLine, fSecondMiaLine)) {
			fResultToReturn
					.addAll(MIAinfo.CreateATag("F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG5B(),
							getLevelFrom(fSecondMiaLine, null), this));
			if (!forMigration) {
				fSecondMiaLine.tagName = "F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG5B() + "-BODY";
				fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
		}
		else if (isEndEtiquetteLine(fSecondMiaLine) && !forMigration) {
			fSecondMiaLine.tagName = "F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG5B() + "-FN";
			fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
		}
		else {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
		}
		// The block closes at the next G5 break, or before an end label outside migration.
		if (isBreakOnG5(fSecondMiaLine, getNextProcedureLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		else if (!forMigration && isEndEtiquetteLine(getNextProcedureLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Generate the Tag F50-CB : Environment
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void working_F50CB(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// Environment header lines. G5 "40 " opens ENVIRONMENT. Lines other than "50 " get their
		// own tag at levels 1, 5, 10, 20 and 30 (and 40 outside migration), or when they come from
		// a macro; other lines are text. "30 " closes one tag.
		if ("40 ".equals(fSecondMiaLine.getG5())) {
			fResultToReturn.addAll(MIAinfo.CreateATag("ENVIRONMENT", this));
		}
		if (!"50 ".equals(fSecondMiaLine.getG5())) {
			// The level is the first two characters of G5 as a number, e.g. "05 " gives 5.
			int valueGG = TransformStringToInt(fSecondMiaLine.getG5().substring(0, 2));
			// Levels that always get their own tag
			if (valueGG == 1 || valueGG == 5 || valueGG == 10 || valueGG == 20 || valueGG == 30
					|| (!forMigration && valueGG == 40)) {
				fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
			}
			else if (fSecondMiaLine.isFromMacro()) {
				fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
		}

		if ("30 ".equals(fSecondMiaLine.getG5())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}

		// On MV screens "10 " closes one tag, and "50 " opens CONFIGURATION, closed at G4 and G3
		// breaks.
		if ("MV".equals(screenType)) {
			if ("10 ".equals(fSecondMiaLine.getG5())) {
				fResultToReturn.add(MIAinfo.CLOSE_TAG);
			}
			if ("50 ".equals(fSecondMiaLine.getG5())) {
				fSecondMiaLine.tagName = "CONFIGURATION";
				fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				if (isBreakOnG4(fSecondMiaLine, getNextWorkingLine())) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
				if (isBreakOnG3(fSecondMiaLine, getNextWorkingLine())) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
	}

	/**
	 * Generate the Tag F50-DF
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void working_F50DF(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// The line opens its own tag, closed on a G4 change and once more on a G3 change of the
		// next line.
		fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
		if (isBreakOnG4(fSecondMiaLine, getNextWorkingLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		if (isBreakOnG3(fSecondMiaLine, getNextWorkingLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Generate the Tag F50-DI
	 */
	private void working_F50DI(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// One tag for the line, then closeTagsIfNeeded may close CONFIGURATION and ENVIRONMENT.
		fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
		closeTagsIfNeeded(fFirstMiaLine, fSecondMiaLine, fResultToReturn);

	}

	/**
	 * Generate the Tag F50-DO
	 */
	private void working_F50DO(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// Same handling as working_F50DI.
		fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
		closeTagsIfNeeded(fFirstMiaLine, fSecondMiaLine, fResultToReturn);

	}
	/**
	 * Generate the Tag F50-DS : Special Names
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void working_F50DS(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// SPECIAL-NAMES opens on a G6 change, macro lines get SPECIAL-NAMES<G9>, and other lines
		// are text.
		if (isBreakOnG6(fFirstMiaLine, fSecondMiaLine)) {
			fSecondMiaLine.tagName = "SPECIAL-NAMES";
			fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
		}
		else if (fSecondMiaLine.isFromMacro()) {
			fSecondMiaLine.tagName = "SPECIAL-NAMES" + fSecondMiaLine.getG9();
			fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
		}
		else {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
		}
		// One close unless the next line is still a C line of the same G4; G4 and G3 breaks each
		// add one more.
		if ("C".equals(getNextWorkingLine().getG3()) && getNextWorkingLine().getG4().equals(fSecondMiaLine.getG4())) {
			// nothing to do

		}
		else {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		if (isBreakOnG4(fSecondMiaLine, getNextWorkingLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		if (isBreakOnG3(fSecondMiaLine, getNextWorkingLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Generate the Tag F50-EE : Input-output section, file control
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void working_F50EE(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// IOSEC-FILECTRL opens on a G4 change. Other lines with a G5 build SELECT tags.
		if (isBreakOnG4(fFirstMiaLine, fSecondMiaLine)) {
			fSecondMiaLine.tagName = "IOSEC-FILECTRL";
			fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
		}
		else if (fSecondMiaLine.getG5().trim().length() > 0) {
			if (fSecondMiaLine.getG6().equals("A")) {
				// G6 "A" lines build SELECT-<first two G5 characters><G9>, e.g. G5 "AB " and G9
				// "12" give "SELECT-AB12". A one-character G5 gets a "0", e.g. "A  " gives
				// "SELECT-A012". The tag opens on a G9B change and closes at the next one.
				StringBuilder sb = new StringBuilder(12);
				sb.append("SELECT-");
				if (fSecondMiaLine.getG5().trim().length() > 1) {
					sb.append(fSecondMiaLine.getG5().substring(0, 2));
				}
				else {
					sb.append(fSecondMiaLine.getG5().trim());
					sb.append("0");
				}
				sb.append(fSecondMiaLine.getG9());
				if (isBreakOnG9B(fFirstMiaLine, fSecondMiaLine)) {
					fSecondMiaLine.tagName = sb.toString();
					fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				}
				else {
					fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
				}
				if (isBreakOnG9B(fSecondMiaLine, getNextWorkingLine())) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
			}
			else {
				// Other lines build the name without G9 and split blocks on G6 instead.
				StringBuilder sb = new StringBuilder(9);
				sb.append("SELECT-");
				if (fSecondMiaLine.getG5().trim().length() > 1) {
					sb.append(fSecondMiaLine.getG5().substring(0, 2));
				}
				else {
					sb.append(fSecondMiaLine.getG5().trim());
					sb.append("0");
				}
				if (isBreakOnG6(fFirstMiaLine, fSecondMiaLine)) {
					fSecondMiaLine.tagName = sb.toString();
					fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				}
				else {
					fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
				}
				if (isBreakOnG6(fSecondMiaLine, getNextWorkingLine())) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
		else {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
		}

		if (isBreakOnG4(fSecondMiaLine, getNextWorkingLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		if (isBreakOnG3(fSecondMiaLine, getNextWorkingLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Generate the Tag F50-FF : DATA
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void working_F50FF(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// DATA starts after everything but the outer tag is closed.
		fSecondMiaLine.tagName = "DATA";
		fResultToReturn.addAll(closeTagsUntil(1));
		fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
	}

	/**
	 * Generate the Tag F50-GF : FILESEC
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void working_F50GF(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// A one-line FILESEC<G9> tag.
		fSecondMiaLine.tagName = "FILESEC" + fSecondMiaLine.getG9();
		fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
	}
	
	/**
	 * FD-<G4> opens on a G4 change; other lines are text.
	 */
	private void working_F50GK(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		if (isBreakOnG4(lp, lps)){
			lps.tagName = "FD-"+lps.getG4();
			v.addAll(createATagFromMIAline(lps));
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
		}

		// The FD closes at a G4 change to another F line, and once when the next line is a G line.
		if (isBreakOnG4(lps, getNextWorkingLine()) && "F".equals(getNextWorkingLine().getG3()) ){
			v.add(MIAinfo.CLOSE_TAG);
		}
		if ("G".equals(getNextWorkingLine().getG3()) ){
			v.add(MIAinfo.CLOSE_TAG);
		}
	}

	private void working_F50IB(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		// The WORKING tag opens and stays open.
		lps.tagName = "WORKING";
		v.addAll(createATagFromMIAline(lps));		
	}

	private void working_F50IE(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		// G0 "1" with a blank G8 opens GENERATED-WORKING and WSS-BEGIN.
		if ("1".equals(lps.getG0()) && lps.getG8().trim().length()==0 ){
			v.addAll(MIAinfo.CreateATag("GENERATED-WORKING", this));
			lps.tagName = "WSS-BEGIN";
			v.addAll(createATagFromMIAline(lps));
			return;
		}

		// Other lines add text, closing WSS-BEGIN before a G8 "B" line.
		if ("B".equals(getNextWorkingLine().getG8())){
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
			v.add(MIAinfo.CLOSE_TAG);
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
		}
	}
	/**
	 * Redefined MSP indices.
	 */
	protected void working_F50II(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v){

		// Lines with G0 at or after "1" add nothing unless the next line is an AA line.
		if ("1".compareTo(lps.getG0()) <= 0 && !"AA".equals(getNextWorkingLine().getG4()))
			return;

		// A blank G0 and GA opens CONSTANTS and clears topF34.
		if (lps.getG0().trim().length() == 0 && lps.getGA().trim().length() == 0) {
			lps.tagName = "CONSTANTS";
			v.addAll(createATagFromMIAline(lps));
			topF34 = false;
			return;
		}

		// Before a G0 "0", GA "9" continuation line the constants block closes and topF34 is set.
		if ("0".equals(getNextWorkingLine().getG0()) && "9".equals(getNextWorkingLine().getGA())){
			// When the JUNIT_IN_PROGRESS system property is set, the line's text is replaced by a
			// fixed string before insertion.
			if (System.getProperty("JUNIT_IN_PROGRESS") != null){
				lps.setCOBOLContent("CONSTANTES ECRASEES POUR TEST JUNIT\r\n");
			}
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
			v.add(MIAinfo.CLOSE_TAG);
			topF34 = true;
			return;
		}
		// The continuation line itself opens WSS-CONTINUATION, which a later buffer start or macro
		// line closes.
		if ("0".equals(lps.getG0()) && "9".equals(lps.getGA())){
			lps.tagName = "WSS-CONTINUATION";
			v.addAll(createATagFromMIAline(lps));
			return;
		}

		// Before an AA line, with the constants not yet closed, the text is added and the tag
		// closed.
		if ("AA".equals(getNextWorkingLine().getG4()) && !topF34){
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
			v.add(MIAinfo.CLOSE_TAG);
			return;
		}

		// Under the test property, lines without " PICTURE " are replaced in the same way.
		if (System.getProperty("JUNIT_IN_PROGRESS") != null && !lps.getCOBOLcontent().contains(" PICTURE ")){
			lps.setCOBOLContent("CONSTANTES ECRASEES POUR TEST JUNIT\r\n");
		}	
		v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
	}

	/**
	 * Does nothing in this class.
	 */
	protected void working_F50IL(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
	}

	/**
	 * Adds the line as text only.
	 */
	protected void working_F50IP(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
	}

	/**
	 * G6 "A" with blank G7 and G8 opens CONFIGURATIONS; G6 "B" or "A" with G7 "1 " adds text.
	 */
	private void working_F50IT(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		if ("A".equals(lps.getG6()) && lps.getG7().trim().length() == 0 && lps.getG8().trim().length() == 0) {
			lps.tagName = "CONFIGURATIONS";
			v.addAll(createATagFromMIAline(lps));
		}

		if ("B".equals(lps.getG6()) || ("A".equals(lps.getG6()) && "1 ".equals(lps.getG7()))){
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
		}

		// The tag closes when the next line has a G5 or a G6 after "B".
		if (getNextWorkingLine().getG5().trim().length() > 0 || "B".compareTo(getNextWorkingLine().getG6())<0){
			v.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * SEG-<G7> opens on a G7 change when G7 is not blank and closes at the next one; other lines
	 * are text.
	 */
	private void working_F50IZ(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		if (isBreakOnG7(lp, lps) && lps.getG7().trim().length() != 0){
			lps.tagName = "SEG-"+lps.getG7();
			v.addAll(createATagFromMIAline(lps));
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
		}

		if (isBreakOnG7(lps, getNextWorkingLine()) && lps.getG7().trim().length() != 0){
			v.add(MIAinfo.CLOSE_TAG);		
		}
	}

	/**
	 * SEG-<G6><G7> opens and closes on G7 changes.
	 */
	private void working_F50JA(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		if (isBreakOnG7(lp, lps)){
			lps.tagName = "SEG-"+lps.getG6()+lps.getG7();
			v.addAll(createATagFromMIAline(lps));
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
		}

		if (isBreakOnG7(lps, getNextWorkingLine())){
			v.add(MIAinfo.CLOSE_TAG);		
		}		
	}

	/**
	 * Level-01 entries: " 01" at FL74 columns 0-2 opens a tag named by the non-blank, non-dot
	 * characters from index 4, up to 35, e.g. " 01  WS-AREA." gives "WS-AREA".
	 */
	private void working_F50JD(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		topNIV01 = false;
		if (" 01".equals(lps.getFL74().substring(0,3))){
			topF71 = 0;
			StringBuilder tn = new StringBuilder();
			for (int i=4; i< lps.getFL74().trim().length(); i++){
				if (lps.getFL74().charAt(i) != ' ' && lps.getFL74().charAt(i)!= '.' && tn.length()<35){
					tn.append(lps.getFL74().charAt(i));
					topNIV01 = true;
				}
			}
			lps.tagName = tn.toString();
			v.addAll(createATagFromMIAline(lps));
			// The group closes right away, and topF71 becomes 1, when the next line is another 01
			// or an EXEC SQL INCLUDE on S screens.
			if ((" 01".equals(getNextWorkingLine().getFL74().substring(0,3)) || 
					("EXEC SQL INCLUDE".equals(getNextWorkingLine().getFL74().substring(8,24)) && "S".equals(screenType)))
					&& topF71 == 0){
				v.add(MIAinfo.CLOSE_TAG);
				topF71 = 1;			
			}
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));	
		}
		// Before such a next line, a group whose name was found, or one still open, gets one close
		// here.
		if (((" 01".equals(getNextWorkingLine().getFL74().substring(0,3)) 
				|| "EXEC SQL INCLUDE".equals(getNextWorkingLine().getFL74().substring(8,24)) && "S".equals(screenType))) 
				&& (topNIV01 || topF71==0)){
			v.add(MIAinfo.CLOSE_TAG);		
		}				
	}

	/**
	 * Group entries of working storage.
	 */
	private void working_F50KA(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		carTop =0;
		// An AA005 EXEC SQL DECLARE line becomes a one-line W-AA005 tag.
		if ("AA".equals(lps.getG4()) && "005".equals(lps.getG5()) && "EXEC SQL  DECLARE".equals(lps.getFL74().substring(8,25))){																								
			lps.tagName = "W-AA005";
			v.addAll(createOneTagFromMIAline(lps));
			return;
		}
		//traitement du 01
		if (
				(" 01".equals(lps.getFL74().substring(0,3)) && (isBreakOnG5(lp,lps)))
				|| "COPY DFHAID.".equals(lps.getFL74().substring(6,18))
				|| (" 02".equals(lps.getFL74().substring(5,8)) && isBreakOnG5(lp,lps))
				|| (("***  SPA ".equals(lps.getFL74().substring(8,17)) && isBreakOnG5(lp,lps)) && lps.getCol7() == '*' ) 
		 		){
			//raz top de fin du 01
			topF71 =0;
			
			// Reached for a 01 or 02 entry at a G5 break, the COPY DFHAID. line, or a commented
			// "***  SPA " line at a G5 break. The group is named DFHAID, G4+G5, or the 01 name
			// scanned below.
			StringBuilder tn = new StringBuilder();

			if ("COPY DFHAID.".equals(lps.getFL74().substring(6,18))){
				tn.append("DFHAID");
			}else if (!" 01".equals(lps.getFL74().substring(0,3))){
				tn.append(lps.getG4());
				tn.append(lps.getG5());
			}

			// Copies name characters from index 4 and stops at the first blank after them, e.g. "
			// 01  WS-AREA." gives "WS-AREA".
			if (" 01".equals(lps.getFL74().substring(0,3))){
				for (int i=4; i< lps.getFL74().trim().length(); i++){
					//construit le nom à partir du col 4 et s'arréte au premier blanc précédé d'un non blanc
					if (lps.getFL74().charAt(i) != ' ' && 
							lps.getFL74().charAt(i)!= '.' && 
							tn.length()<35){
						tn.append(lps.getFL74().charAt(i));
						carTop = 1;
					}
					if (lps.getFL74().charAt(i) == ' ' && carTop == 1){
						// sortie
						break;
					}
				} // for
			} // if 01

			// An 01 entry with key AA351 takes the fixed name AA351.
			if (
					(" 01".equals(lps.getFL74().substring(0,3)) && "AA351".equals(lps.getG4A5()))
					){
				lps.tagName = "AA351";
			}else{
				lps.tagName = tn.toString();
			}
			
			// test top creation d'un inner
			if ("COMMON-AREA".equals(lps.getTagName())){
				topCommonArea = true;
			}else{
				topCommonArea = false;
			}
			
			// test creation d'un inner avec F32 genre AA351C7
			if (" 01".equals(lps.getFL74().substring(0,3)) && lps.getG4A5().startsWith("AA35") && isBreakOnG7(lp,lps)){
				// Ca c'est pour faire rentré le premier niveau 01 dans un tag
				if ("AA351".equals(lps.getG4A5())){
					v.addAll(MIAinfo.CreateATag("AA351", this));					
				}
				String s = lps.getFL74().substring(4).trim();
				int ix = s.indexOf(" ");
				if (ix != -1){
					s = s.substring(0, ix);
				}else{
					s = s.substring(0,s.length() - 1);
				}
				lps.tagName = s;
			}
			v.addAll(createATagFromMIAline(lps));

			// Such an inner tag closes at the next G7 change.
			if (" 01".equals(lps.getFL74().substring(0,3)) && lps.getG4A5().startsWith("AA35") ){
				if (lps.getG7().trim().length() > 0 && isBreakOnG7(lps, getNextWorkingLine())) {
					v.add(MIAinfo.CLOSE_TAG);
				}
			}
			

			// At a G5 break after a 01 or 02 entry, or at a G4 break, the group closes once.
			if (
					((" 01".equals(lps.getFL74().substring(0,3)) || " 02".equals(lps.getFL74().substring(5,8))) && isBreakOnG5(lps, getNextWorkingLine())) || 
					(isBreakOnG4(lps, getNextWorkingLine())) 
					) { 
				if (topF71 == 0){
					v.add(MIAinfo.CLOSE_TAG);
					topF71 = 1;
				}
			}

			
			// Before the 99999 key at a G4 break, four tags close.
			if (isBreakOnG4(lps, getNextWorkingLine()) && "99999".equals(getNextWorkingLine().getG4A5())){
				v.add(MIAinfo.CLOSE_TAG);
				v.add(MIAinfo.CLOSE_TAG);
				v.add(MIAinfo.CLOSE_TAG);
				v.add(MIAinfo.CLOSE_TAG);				
				return;
			}

			// Before LINKAGE SECTION at a G5 break, three tags close.
			if (isBreakOnG5(lps, getNextWorkingLine()) && "LINKAGE SECTION.".equals(getNextWorkingLine().getLICOB().trim())){
				v.add(MIAinfo.CLOSE_TAG);
				v.add(MIAinfo.CLOSE_TAG);
				v.add(MIAinfo.CLOSE_TAG);					
				return;
			}

			// Further handling below runs only at a G4 break while the group is still open.
			if (!isBreakOnG4(lps, getNextWorkingLine()) || topF71 == 1){
				return;
			}

		}
		
		// creation d'inner avec AA350 ou AA351 genre AA350C7 0ou AA350AHAVEHE
		if (" 01".equals(lps.getFL74().substring(0,3)) && (
				lps.getG4A5().startsWith("AA350") && isBreakOnG5(lp,lps) || 
				lps.getG4A5().startsWith("AA351") && isBreakOnG7(lp,lps) 
				)
				){
			// AA350 at a G5 break or AA351 at a G7 change opens an inner tag named by FL74 from
			// index 13, trimmed, without its last character.
			String s = lps.getFL74().substring(13).trim();
			s = s.substring(0,s.length() - 1);
			lps.tagName = s;			
			
			v.addAll(createATagFromMIAline(lps));
			
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));			
		}
		
		// An AA351 inner tag closes at the next G7 change.
		if (lps.getG4A5().equals("AA351")){
			if (lps.getG7().trim().length() > 0 && isBreakOnG7(lps, getNextWorkingLine())) {
				v.add(MIAinfo.CLOSE_TAG);
			}
		}
		
		// The group closes once at a G5 break outside COMMON-AREA, or inside it before a comment
		// line or a new 01.
		if (
				(isBreakOnG5(lps, getNextWorkingLine())&& !topCommonArea) || (topCommonArea && (getNextWorkingLine().getCol7()=='*' || " 01".equals(getNextWorkingLine().getFL74().substring(0,3)))) 
				) 				
				{ 
			if (topF71 == 0){
				v.add(MIAinfo.CLOSE_TAG);
				topF71 = 1;
			}
		}

		if (
				(isBreakOnG5(lps, getNextWorkingLine())&& topF71 == 0) && (topCommonArea) 
				) 				
				{ 
				v.add(MIAinfo.CLOSE_TAG);
				topF71 = 1;
		}
		
		// Before LINKAGE SECTION or the 99999 key at a G5 break, three more tags close.
		if (getNextWorkingLine() != null && isBreakOnG5(lps, getNextWorkingLine()) && 
				("LINKAGE SECTION.".equals(getNextWorkingLine().getLICOB().trim()) 
						|| "99999".equals(getNextWorkingLine().getG4A5()))){					
			v.add(MIAinfo.CLOSE_TAG);
			v.add(MIAinfo.CLOSE_TAG);
			v.add(MIAinfo.CLOSE_TAG);
		}

		// The 99999 key adds one more close.
		if (getNextWorkingLine() != null && "99999".equals(getNextWorkingLine().getG4A5())){					
			v.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * EXEC SQL groups in working storage. rated counts the queued closes so that the final
	 * closeTagsUntil(2 + rated) is not thrown off by them.
	 */
	private void working_F50KK(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		int rated =0;
		// A G5 break sets topSQL and opens the line's tag. G0 "B" first closes down to depth 5 and
		// opens SQL-<first four G4A5 characters>.
		if (isBreakOnG5(lp, lps)){
			topSQL = true;
			if ("B".equals(lps.getG0())){
				v.addAll(closeTagsUntil(5));
				rated =Collections.frequency(v, MIAinfo.CLOSE_TAG);
				v.addAll(MIAinfo.CreateATag("SQL-"+lps.getG4A5().substring(0, 4), this));				
			}
			v.addAll(createATagFromMIAline(lps));
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
		}

		// The line's tag closes at the next G5 break; G0 "Z" also closes the SQL group and clears
		// topSQL.
		if (isBreakOnG5(lps, getNextWorkingLine())){		
			v.add(MIAinfo.CLOSE_TAG);
			rated++;
			if ("Z".equals(lps.getG0())){
				v.add(MIAinfo.CLOSE_TAG);
				rated++;
				topSQL = false;				
			}
		}

		// Before LINKAGE SECTION everything closes down to depth 2.
		if (getNextWorkingLine() != null && "LINKAGE SECTION.".equals(getNextWorkingLine().getLICOB().trim())){
			v.addAll(closeTagsUntil(2+rated));			
		}		
	}

	/**
	 * Does nothing in this class.
	 */
	protected void working_F50KM(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
	}
	
	/**
	 * AA200 index area. A G5 break opens AA200 and BEFORE-INDEX and clears both index flags. Later
	 * lines compare their G5-to-G8 key (with G9 on D screens) with the AA200 constant for the
	 * screen type: lower keys are before-index text, higher keys go into AFTER-INDEX.
	 */
	protected void working_F50KP(MIA2LineWorking ligneprec,
			MIA2LineWorking ligne, List<MIAinfo> resultD) {
		
		if (isBreakOnG5(ligneprec, ligne)) {
			resultD.addAll(MIAinfo.CreateATag("AA200", this));
			// On ouvre BEFORE-INDEX
			ligne.tagName = "BEFORE-INDEX";
			resultD.addAll(createATagFromMIAline(ligne));
			topAVIND = false;
			topAPIND = false;

		} else {

			StringBuilder sb10 = new StringBuilder();

			// Build the G5 to G8 key of the line, then the same key with G9,
			// to compare them with AA200

			sb10.append(ligne.getG5());
			sb10.append(ligne.getG6());
			sb10.append(ligne.getG7());
			sb10.append(ligne.getG8());
			String sb07 = new String(sb10.toString());
			sb10.append(ligne.getG9());

			// Constant String for AA200 information

			String AA200 = AA200ForDialog;

			// S, MS and MV use the server constant, C, MC, FM and IT the client one, and all other
			// types the dialog one.
			if ("S".equals(screenType) || "MS".equals(screenType)
					|| "MV".equals(screenType)) {
				AA200 = AA200ForServer;
			} else if ("C".equals(screenType) || "MC".equals(screenType)
					|| "FM".equals(screenType) || "IT".equals(screenType)) {
				AA200 = AA200ForClient;
			}

			// Before-index lines add text; topIndiceMsp skips this part.
			if (!topIndiceMsp
					&& (("D".equals(screenType) && AA200.compareTo(sb10
							.toString()) > 0) || (!"D".equals(screenType) && AA200
							.compareTo(sb07) > 0))) {
				resultD.addAll(MIAinfo.InsertText(ligne.getCOBOLcontent(), this));

				// The next line's key, prefixed by G4, is compared with "AA" plus the constant to
				// see whether it crosses into after-index.
				StringBuilder sbNext10 = new StringBuilder();
				sbNext10.append(getNextWorkingLine().getG4());
				sbNext10.append(getNextWorkingLine().getG5());
				sbNext10.append(getNextWorkingLine().getG6());
				sbNext10.append(getNextWorkingLine().getG7());
				sbNext10.append(getNextWorkingLine().getG8());
				String sbNext07 = new String(sbNext10.toString());
				sbNext10.append(getNextWorkingLine().getG9());

				String AA200d = new StringBuilder("AA").append(AA200)
						.toString();

				// Crossing within the same G5 closes BEFORE-INDEX once and sets topAVIND.
				if (("D".equals(screenType) && AA200d.compareTo(sbNext10
						.toString()) <= 0)
						|| (!"D".equals(screenType) && AA200d
								.compareTo(sbNext07) <= 0
								&& !isBreakOnG5(ligne, getNextWorkingLine())
								&& !topAVIND)) {
					topAVIND = true;
					resultD.add(MIAinfo.CLOSE_TAG);
				}

				// Before LINKAGE SECTION at a G4 break, five tags close.
				if ("LINKAGE SECTION.".equals(getNextWorkingLine().getLICOB()
						.trim()) && topAVIND == false) {

					if (isBreakOnG4(ligne, getNextWorkingLine())) {
						topAVIND = true;
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						return;
					}
				}
				// A G5 break with BEFORE-INDEX still open closes two tags.
				if ((topAVIND == false)) {
					if (isBreakOnG5(ligne, getNextWorkingLine())) {
						topAVIND = true;
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						return;
					}
				}

				if (isBreakOnG5(ligne, getNextWorkingLine())) {
					resultD.add(MIAinfo.CLOSE_TAG);
				}
			}

			// After-index lines. FM screens also include a key equal to the constant; topIndiceMsp
			// forces this branch.
			if (("D".equals(screenType) && AA200.compareTo(sb10.toString()) < 0)
					|| ("FM".equals(screenType) && (AA200.compareTo(sb07) <= 0))
					|| ((!"D".equals(screenType) && !"FM".equals(screenType)) && (AA200.compareTo(sb07) < 0))
					|| topIndiceMsp) {

				// A single after-index line at a G5 break becomes a one-line AFTER-INDEX tag, with
				// linkage closes when needed.
				if ((topAPIND == false)
						&& (isBreakOnG5(ligne, getNextWorkingLine()))) {
					ligne.tagName = "AFTER-INDEX";
					resultD.addAll(createOneTagFromMIAline(ligne));
					topAPIND = true;
					resultD.add(MIAinfo.CLOSE_TAG);

					if ("LINKAGE SECTION."
							.equals(getNextWorkingLine().getLICOB().trim())
							&& topAVIND == false) {
						if (isBreakOnG4(ligne, getNextWorkingLine())) {
							resultD.add(MIAinfo.CLOSE_TAG);
							resultD.add(MIAinfo.CLOSE_TAG);
							resultD.add(MIAinfo.CLOSE_TAG);
						}
					}
					return;
				}

				// Open the AFTER-INDEX tag if not done before

				if (topAPIND == false) {
					// AFTER-INDEX opens once per area.
					resultD.addAll(MIAinfo.CreateATag("AFTER-INDEX", this));
					topAPIND = true;
				}

				// G7A "F" lines with G8 and G9 open 5-<G8><G9>-LTH on a G9B change, e.g. G8 "A"
				// and G9 "12" give "5-A12-LTH". The tag closes at the next G9B change.
				if ((ligne.getG7A().equals("F"))
						&& (!(ligne.getG8().trim().length() <= 0))
						&& (!(ligne.getG9().trim().length() <= 0))
						&& isBreakOnG9B(ligneprec, ligne)) {
					ligne.tagName = new StringBuilder("5-").append(ligne.getG8()).append(ligne.getG9()).append("-LTH").toString();
					resultD.addAll(createATagFromMIAline(ligne));
					topAPIND = true;
				} else {
					resultD.addAll(MIAinfo.InsertText(ligne.getCOBOLcontent(), this));
				}

				if ((ligne.getG7A().equals("F"))
						&& (!(ligne.getG8().trim().length() <= 0))
						&& (!(ligne.getG9().trim().length() <= 0))) {
					if (isBreakOnG9B(ligne, getNextWorkingLine())) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}
				}

				// A G5 break closes two tags.
				if (isBreakOnG5(ligne, getNextWorkingLine())) {
					resultD.add(MIAinfo.CLOSE_TAG);
					resultD.add(MIAinfo.CLOSE_TAG);
				}

				// LINKAGE SECTION or the 99999 key next, at a G4 break, closes three more; the
				// 99999 key adds a fourth.
				if ("LINKAGE SECTION."
						.equals(getNextWorkingLine().getLICOB().trim())
						|| "99999".equals(getNextWorkingLine().getG4A5())) {
					if (isBreakOnG4(ligne, getNextWorkingLine())) {
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
					}
				}

				if ("99999".equals(getNextWorkingLine().getG4A5())) {
					if (isBreakOnG4(ligne, getNextWorkingLine())) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}
				}

			}

		}

	}

	/**
	 * A LINKAGE SECTION line not followed by G4 "99" closes down to depth 2. On a G5 break it sets
	 * topLINK to 1 and opens LINKAGE with W-<G4><G5>, or a bare LINKAGE tag when G5 is blank.
	 */
	private void working_F50LS(MIA2LineWorking ligneprec, MIA2LineWorking ligne, List<MIAinfo> resultD) {

		if ("LINKAGE SECTION.".equals(ligne.getLICOB().trim())
				&& !"99".equals(this.getNextWorkingLine().getG4())) {
			// We have a new LINKAGE SECTION : we close the open tags
			resultD.addAll(closeTagsUntil(2));

			// CHECK the new field : a new LINKAGE FIELD or a continuation ?
			if (isBreakOnG5(ligneprec, ligne))
			// A new TAG !!!
			{
				topLINK = 1 ;
				if (ligne.getG5().trim().length() > 0)
				{
					resultD.addAll(MIAinfo.CreateATag("LINKAGE", this));
					ligne.tagName = new StringBuilder()
							.append("W-").append(ligne.getG4()).append(ligne.getG5()).toString();
					resultD.addAll(createATagFromMIAline(ligne));
					// A macro W- tag closes at once.
					if (ligne.isFromMacro()) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}
				} else {
					ligne.tagName = "LINKAGE";
					resultD.addAll(createATagFromMIAline(ligne));
				}
			}

			if (!isBreakOnG5(ligneprec, ligne)) {
				resultD.addAll(MIAinfo.InsertText(ligne.getCOBOLcontent(), this));
			}
		}

		// Before a non-macro G4 "99" line whose G5 is not "999", the text is added.
		if ( (getNextWorkingLine() != null
				&& "99".equals(getNextWorkingLine().getG4()))
				&& (!"999".equals(getNextWorkingLine().getG5())
				&& !getNextWorkingLine().isFromMacro()) ) {
				resultD.addAll(MIAinfo.InsertText(ligne.getCOBOLcontent(), this));
		}

	}

	/**
	 * W-<G4><G5> blocks: a G5 break opens one, and inner lines are text.
	 */
	private void working_F50ND(MIA2LineWorking ligneprec, MIA2LineWorking ligne, List<MIAinfo> resultD) {
		if (isBreakOnG5(ligneprec, ligne))
		{
			ligne.tagName = (new StringBuilder()).append("W-").append(ligne.getG4()).append(ligne.getG5()).toString();
			resultD.addAll(createATagFromMIAline(ligne));

			// The block closes at a G4 or G5 break. Before a non-macro next line, extra closes
			// follow from topLINK: three before LINKAGE or G4 "99" outside linkage, then one, two
			// or one more for topLINK 0, 1 or 2 before "99".
			if (isBreakOnG4(ligne, getNextWorkingLine())
					|| isBreakOnG5(ligne, getNextWorkingLine())) {

				resultD.add(MIAinfo.CLOSE_TAG);

				if (getNextWorkingLine() != null
						&& !getNextWorkingLine().isFromMacro()) {
					if (isBreakOnG4(ligne, getNextWorkingLine())
							&& ("LINKAGE SECTION.".equals(getNextWorkingLine()
									.getLICOB().trim()) || ("99"
										.equals(getNextWorkingLine().getG4()) && topLINK == 0))) {
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
					}

					if ("99".equals(getNextWorkingLine().getG4()) && topLINK == 1) {
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
					}
					if ("99".equals(getNextWorkingLine().getG4()) && topLINK == 0) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}
					if ("99".equals(getNextWorkingLine().getG4()) && topLINK == 2) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}
				}
			}
			return;
		} else {
			// A last line with a G5, before a G4/G5 break or a buffer start, adds text and closes
			// with the same extra rules.
			if ((isBreakOnG4(ligne, getNextWorkingLine())
					|| isBreakOnG5(ligne, getNextWorkingLine()) || isBufferBeginning(getNextWorkingLine()
							.getCOBOLcontent()))
					&& ligne.getG5().trim().length() > 0) {
				resultD.addAll(MIAinfo.InsertText(ligne.getCOBOLcontent(), this));
				resultD.add(MIAinfo.CLOSE_TAG);

				if (getNextWorkingLine() != null
						&& !getNextWorkingLine().isFromMacro()) {
					if (getNextWorkingLine() != null
							&& isBreakOnG4(ligne, getNextWorkingLine())
							&& ("LINKAGE SECTION.".equals(getNextWorkingLine()
									.getLICOB().trim()) || ("99"
										.equals(getNextWorkingLine().getG4()) && topLINK == 0))) {
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
					}

					if (getNextWorkingLine() != null
							&& "99".equals(getNextWorkingLine().getG4())
							&& topLINK == 0) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}

					if (getNextWorkingLine() != null
						&& "99".equals(getNextWorkingLine().getG4())
						&& topLINK == 1) {
						resultD.add(MIAinfo.CLOSE_TAG);
						resultD.add(MIAinfo.CLOSE_TAG);
					}

					if (getNextWorkingLine() != null
							&& "99".equals(getNextWorkingLine().getG4())
							&& topLINK == 2) {
						resultD.add(MIAinfo.CLOSE_TAG);
					}

					// A COMMUNICATION SECTION next, inside linkage, moves topLINK to 2 and closes
					// one more.
					if (getNextWorkingLine() != null
							&& "COMMUNICATION SECTION."
									.equals(getNextWorkingLine().getLICOB()
											.trim())
							&& topLINK == 1) {
						topLINK = 2;
						resultD.add(MIAinfo.CLOSE_TAG);
					}
					
				}
				return;
			}
			resultD.addAll(MIAinfo.InsertText(ligne.getCOBOLcontent(), this));
		}

	}	
	
	/**
	 * Reorders allLines into three runs. alBegin holds the lines before the first function-80 line
	 * with a G5B or G7A. alSQL holds comment lines of SQL-marked blocks, except those from the
	 * USER macro code. alEnd holds the rest. The order becomes alBegin, alSQL, alEnd, so SQL
	 * comment blocks move just before the first F80 sub-function.
	 */
	protected void moveSQLlinesInF80() {
		ArrayList<MIALineImpl> alBegin = new ArrayList<MIALineImpl>();
		ArrayList<MIALineImpl> alSQL = new ArrayList<MIALineImpl>();
		ArrayList<MIALineImpl> alEnd = new ArrayList<MIALineImpl>();

		boolean isBegin = true;
		boolean isSQL = false;
		String memoSF = null;

		
		// Lines keep their order within each run.
		for (int i = 0 ; i < allLines.size() ; i++) {
			MIALineImpl mli = allLines.get(i);
			if (mli instanceof MIA2LineProcedure) {
				MIA2LineProcedure mlp = (MIA2LineProcedure) mli;
				// The first F80 line with a sub-function or G7A switches the destination from
				// alBegin to alEnd for good.
				if (mlp.getG4().equals("80")) {
					if ((mlp.getG5B().trim().length()>0)
					 || (mlp.getG7A().trim().length()>0)) {
						isBegin = false; // 1st subfunction of F80
					}
				}
				// A line holding the SQL marker starts a block and remembers its G5B.
				if (mlp.getCOBOLcontent().contains("*"+ '\u00f4' + "SQL")) {
					if (mlp.getMacroCode()==null
				     || !mlp.getMacroCode().trim().equals("" +'\u00a3' +'\u00a3'+"USER")
					   ) {
					isSQL = true;
					memoSF = mlp.getG5B();
				}
				}
				// The block goes on while lines start with '*' in the same G5B. The first other
				// line ends it and is routed by the test below.
				if (isSQL) {
					if (mlp.getCOBOLcontent().trim().charAt(0)=='*'
					 && mlp.getG5B().equals(memoSF)) {
						alSQL.add(mli);
					}
					else
					{
						isSQL =false;
						memoSF = null;
					}
				}
			}
			// Only lines outside an SQL block go to alBegin or alEnd.
			if (!isSQL)
			{
               if (isBegin)
               {
            	   alBegin.add(mli);
               }
               else
               {
            	   alEnd.add(mli);
               }
			}
		}
		// on concatene
		
		for (int i = 0 ; i < alSQL.size() ; i++)
			alBegin.add(alSQL.get(i));
		// alEnd follows the SQL lines.
		for (int i = 0 ; i < alEnd.size() ; i++)
			alBegin.add(alEnd.get(i));
		
		// The reordered list replaces allLines before analysis.
		allLines = alBegin;
	}
	
	@Override
	protected void organizeLines() {
		// The base organisation runs first, then the SQL move.
		super.organizeLines();
		moveSQLlinesInF80();
	}
	
	/**
	 * After generation, adds F25, F35 and F60 under PROCEDURE when missing, each with level 05 and
	 * the TagForXnnMP property. F25 and F35 go before END-OF-RECEPTION when it starts no later
	 * than their computed place. An F25 not directly under PROCEDURE is moved before F35.
	 */
	@Override
	protected IGeneratedInfo modifyGeneratedInfoAtEnd(IGeneratedInfo gi) {
		IGenInfoBuilder gib = gi.toGeneratedInfoBuilder();
		IBuilderTag tag;
		// == FONCTION 25
		if (gib.tagFromName("F25") == null) {
			// SearchSubFunctionFrom gives the text range where F25 belongs among PROCEDURE's
			// children.
			int[] tab = SearchSubFunctionFrom(gib.tagFromName("PROCEDURE"), "F25");
			
			tag = gib.tagFromName("END-OF-RECEPTION");
			// END-OF-RECEPTION at or before that range takes precedence.
			if ((tag != null)
			&& (tag.getBeginIndex() <= tab[0])) {
				tag = gib.addTagBefore("F25", "END-OF-RECEPTION");
			}
			else
			{
				tag = gib.addTag(tab[0], tab[1], "F25", "PROCEDURE");
			}
			tag.setProperty("TagForXnnMP", "TagForXnnMP");
			tag.setProperty("level", "05");
		}
		
		// == FONCTION 35
		if (gib.tagFromName("F35") == null) {
			int[] tab = SearchSubFunctionFrom(gib.tagFromName("PROCEDURE"), "F35");
			
			tag = gib.tagFromName("END-OF-RECEPTION");
			if ((tag != null)
			&& (tag.getBeginIndex() <= tab[0])) {
				tag = gib.addTagBefore("F35", "END-OF-RECEPTION");
			}
			else
			{
				tag = gib.addTag(tab[0], tab[1], "F35", "PROCEDURE");
			}
			tag.setProperty("TagForXnnMP", "TagForXnnMP");
			tag.setProperty("level", "05");
		}
		
		// F25 not directly under PROCEDURE : move it before F35
		tag = gib.tagFromName("F25");
		// F25 not directly under PROCEDURE is removed and added again before F35, which exists by
		// now.
		if ((tag != null) && (!(tag.getParent().getName().equals("PROCEDURE")))) {
			gib.removeTag("F25");
			tag = gib.addTagBefore("F25", "F35");
			tag.setProperty("TagForXnnMP", "TagForXnnMP");
			tag.setProperty("level", "05");
		}

		// == FONCTION 60
		
		if (gib.tagFromName("F60") == null) {
			// F60 is always placed by the range search alone.
			int[] tab = SearchSubFunctionFrom(gib.tagFromName("PROCEDURE"), "F60");
			tag = gib.addTag(tab[0], tab[1], "F60", "PROCEDURE");
			tag.setProperty("TagForXnnMP", "TagForXnnMP");
			tag.setProperty("level", "05");
		}		
		// Changes are made on the builder and converted back.
		gi = gib.toGeneratedInfo();
		return gi;
	}
		
	/**
	 * Returns two begin indexes among startTag's children. The first is the first F child whose
	 * three-character prefix sorts at or after the function in EBCDIC; the second is the first F
	 * child from there on that sorts strictly after it. Example: children F20, F25A, F25B, F30
	 * searching "F25" give the begins of F25A and F30. With F20 and F30 only, both equal F30's
	 * begin. When nothing matches, both stay 0.
	 */
	public static int[] SearchSubFunctionFrom(IBuilderTag startTag , String function) {
		int[] tabRes = new int[2];
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = startTag;
		String currentFct = null;
		boolean found = false;
		// Child names must have at least three characters for substring(0, 3).
		while (!found && currentTag != null) {
	    	currentFct = currentTag.getName().substring(0 , 3);
	    	if (currentFct.charAt(0) == 'F') {
	    		found = (EBCDICCompare.stringCompare(currentFct , function) >=0);
	    		if (found) {
	    			currentFct = result.getName();
	    			break;
	    		}
	    	}
	    	result = currentTag;
	    	currentTag = currentTag.nextTag();
		}
		if (found)
		{
			// The second search starts at the matching child itself, so a child already above the
			// function gives an empty range.
			tabRes[0] = currentTag.getBeginIndex();
			found = false;
			// Children whose prefix equals the function are passed over, so the range covers all
			// of them.
			while (!found && currentTag != null) {
				currentFct = currentTag.getName().substring(0 , 3);
				if (currentFct.charAt(0) == 'F') {
					found = (EBCDICCompare.stringCompare(currentFct , function) > 0);
					if (found) {
						currentFct = result.getName();
						tabRes[1] = currentTag.getBeginIndex();
						break;
					}
				}
				result = currentTag;
		    	currentTag = currentTag.nextTag();
			}
		}
		return tabRes;
	}
	
}

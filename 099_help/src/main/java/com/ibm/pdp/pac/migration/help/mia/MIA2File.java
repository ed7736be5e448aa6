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

public class MIA2File extends MIAfile implements MIA2Constants {

	public static final String	copyright			= "Licensed Materials - Property of Acme\n5725-H03\n" +
		"(C) Copyright Acme Ltd. 2012, 2020.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	
	public boolean 				onlyWorking 			= false;
	/** true apres la ligne PROCEDURE DIVISION rencontree en Working */
	boolean 					isProcedureDivisionUsing = false;

	/** Boolean to use MIA for migration tool */
	protected boolean 			forMigration 	= true;
	protected boolean 		topF34 	= false;
	/** Utilise-t'on du SQL (EXEC SQL) */
	private boolean 		topSQL 	= false;
	/** True lors des statuts AVIND */
	protected boolean 		topAVIND 	= false;
	/** True lors des statuts APIND */
	protected boolean 		topAPIND 	= false;
	/** True si NIV01 en WS */
	private boolean 		topNIV01 	= false;
	private int 			carTop 	= 0;
	private int 			topF71 	= 0;
	private int 			topF94 	= 0;
	private int 			topF96 	= 0;
	private int 			topLINK 	= 0;
	/** True lorsque l'on est dans une phase ALCARE	 */
	private boolean 		topALCARE 	= false;
	/** Memo */
	private HashMap<String, String> 	hmMemo 	= new HashMap<String, String>();
	/** Save Cobol */
	private String 		SaveCorub 	= null;
	/** True si dans la COMMON-AREA */
	private boolean 	topCommonArea 	= false;

	protected List<String> alFunctionsSubfunctionsInMacro = new ArrayList<String>(); 
	protected List<String> alFunctionsSubfunctionsInSpecific = new ArrayList<String>(); 
	// Cette liste memorise les valeurs de F60
	protected List<String> allTagF60 = new ArrayList<String>();

	protected String memoNbLine = null;
	
	
	boolean endEtiquetteForMacro = false;
	boolean line900ForMacro = false;
	String screenType = "D";
	String AA200ForDialog = "200 E  35 ";
	String AA200ForClient = "200 E  ";
	String AA200ForServer = "200  D ";
	
	boolean topCloseTagAfterMP = false;
	boolean isNewSegmentOnF80 = false;
	boolean topFunction = false;
	ArrayList<String> alForTypeF = null;
	ArrayList<String> memoDO = new ArrayList<String>();
	ArrayList<String> memoDW = new ArrayList<String>();
	boolean topIndiceMsp = false;

	/**
	 * Constructor
	 * @param entity
	 */
	public MIA2File(RadicalEntity entity) {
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
		// The ENTITY_ tag is always opened before the tags of the first line itself.
		List<MIAinfo> result = MIAinfo.CreateATag("ENTITY_" + getEntityName(),this);
		result.addAll(createATagFromMIAline(currentMIAline));
		if (currentMIAline instanceof MIA2LineWorking) {
			MIA2LineWorking line = (MIA2LineWorking)currentMIAline;
			// Only a working first line changes screenType; otherwise the current value stays.
			screenType = (line.getG6()+line.getG7A()).trim();
		}
		return result.iterator();
	}

	@Override
	public Iterator<MIAinfo> analyseLastMIAline(MIALineImpl currentMIAline) {
		// Returns null, not an empty iterator; callers must check for it.
		return null;
	}

	/** 
	 *  nettoie tout apres un fichier
	 */
	@Override
	public void clean() {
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
		
	}

	/**
	 * Fermeture des balises CONFIGURATION et ENVIRONMENT selon la ligne
	 * suivante en Working
	 *@param firstLine 
	 *@param secondLine
	 * @param result 
	 */
	private void closeTagsIfNeeded(MIALineImpl firstLine, MIALineImpl secondLine,List<MIAinfo> result ) {
		// && binds tighter than ||, so when there is no next working line both tags are closed
		// without checking that they are open. Otherwise CONFIGURATION closes once the next line's
		// G3+G4+G5 sorts after "C0020 " as a string, and ENVIRONMENT once its G4 is "60" or
		// higher.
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
		Stack<MIAinfo> mis = getTagsStack();
        Iterator<MIAinfo> it = mis.iterator();
		MIAinfo currentInfo = null;
		while(it.hasNext()) {
			currentInfo = it.next();
			// Any open tag whose name has exactly 4 characters counts as a category tag.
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
		Stack<MIAinfo> mis = getTagsStack();
        Iterator<MIAinfo> it = mis.iterator();
		MIAinfo currentInfo = null;
		int index = -1;
		// The loop keeps going so that the -BODY tag found last in iteration order is the one
		// kept.
		while(it.hasNext()) {
			currentInfo = it.next();
			if ((currentInfo.getType() == MIAinfoType.CREATE_TAG) && (currentInfo.getTextOrTagName().indexOf("-BODY") != -1)) {
				index = getTagsStack().indexOf(currentInfo);
				
			}
		}

		if (index != -1) {
			List<MIAinfo> l = new ArrayList<MIAinfo>();
			// Converts the position into a count of tags to close, the -BODY tag included, e.g.
			// size 5 with -BODY at index 2 gives 3 closes; with no -BODY nothing is closed.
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
		Properties p = new Properties();
		p.setProperty("level", p_line.getLevelValue(p_nb));
		return p;
	}


	 /**
	  * Takes the level value directly, e.g. "05".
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
		List<MIAinfo> result = new ArrayList<MIAinfo>();
		// With onlyWorking set, procedure lines are never analysed.
		if (!onlyWorking && isInProcedure()) {
			if (isProcedureDivisionUsing) {
				// In the USING part, a G3 break emits this line as text, closes to depth 2 and
				// ends the USING state.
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
			// Only a non-comment line (column 7 not '*') starts the PROCEDURE part. Tags close to
			// depth 1 and the two PROCEDURE tags open before the line is compared, so its content
			// falls inside them.
			if ((((MIA2LineWorking) secondLine).getCol7() != '*') && (secondLine.getCOBOLcontent().indexOf("PROCEDURE DIVISION") != -1)) {
				isProcedureDivisionUsing = true;
				topLINK = 0;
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
				// Set before the first procedure line is handled, so later lines take the
				// isInProcedure() branch.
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
				// Assumes a next procedure line exists; the kind of tag created depends on whether
				// that line's G5 is "999".
				if (getNextProcedureLine().getG5().equals("999"))
					result.addAll(createATagFromMIAline(secondLine));
				else 
					result.addAll(createOneTagFromMIAline(secondLine));
				
				if (isBreakOnG3((MIA2LineProcedure)secondLine, getNextProcedureLine())) {
					// Fin de procedure
					isProcedureDivisionUsing = false;
					result.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
		return result.iterator();
	}

	private boolean 	isF25generated = false;
	private boolean 	isF35generated = false;
	private boolean 	isF60generated = false;

	
	protected void insertSpecialTagsForDialogFunction(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine,
				List<MIAinfo> result) {
		// A G4 break closes back to depth 2 before any function tag is opened.
		if (isBreakOnG4(firstLine, secondLine)) {
			result.addAll(closeTagsUntil(2));
		}
		// Lorsque l'on boucle pour aller chercher une autre fonction, cela
		// signifie que les tags ont été faits, il ne faut pas les refaire
		
		String previousFNline = getFNLine(firstLine);
		
		// F25, F35 and F60 are each opened once, at level 05. If the function line before
		// firstLine already names that tag, the flag is set and the method returns at once, so the
		// later checks, the F65 close included, are skipped for this line.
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

		if (!isBufferBeginning(secondLine.getCOBOLcontent())) {
			// lastTagCreated() must not be null here. A G7 break after an F65A, F65R or F65Z tag
			// closes back to depth 3.
			if (secondLine.getG4().equals("65") && 
					(lastTagCreated().getTextOrTagName().equals("F65A") ||
					lastTagCreated().getTextOrTagName().equals("F65R") ||
					lastTagCreated().getTextOrTagName().equals("F65Z") ) &&
					isBreakOnG7(firstLine, secondLine)) {
				result.addAll(closeTagsUntil(3));
			}
		
		}
	}
	
}

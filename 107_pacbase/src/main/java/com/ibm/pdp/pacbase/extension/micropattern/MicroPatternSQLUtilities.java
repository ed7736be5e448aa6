/*
 * Builds pieces of COBOL source with embedded SQL for data-access micro-patterns: cursor
 * declarations, SELECT, INSERT, UPDATE, DELETE, FETCH, OPEN and CLOSE lines, WHERE clauses,
 * FROM/INTO clauses, labels and branch statements. Every write method appends to an MPALine
 * buffer, and the updateLast methods then trim the final character of the last appended piece.
 * searchAccess turns a standard access code into a character and stores it in the static
 * accessType, which writeExecLine later reads, so searchAccess must run first for the current
 * access. Other helpers read a block's DR lines to find table names, read a data call's extra
 * lines to find aliases and subschema flags, and classify screens by dialog type.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MicroPatternSQLUtilities
		implements MicroPatternConstants {
	
	public static final String copyright = 
		"Licensed Materials - Property of Example Corp\n" +
		"5725-H03\n" +
		"(C) Copyright Example Corp. 2011, 2013.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Carriage return plus line feed. Most write methods start a new output line with it and then
     * add 11 spaces, so the statement text begins in COBOL area B at column 12.
     */
    public static String NEW_LINE = "\r\n";
    /**
     * Static state shared by every caller. searchAccess sets it and writeExecLine reads it.
     */
    public static char accessType ;// caractere representant le type d acces
    
    	
  //Code pour le strSQL
    public static final char EQUAL = '=';
    
    /**
     * Keywords and prefixes for the generated SQL. Their trailing spaces are part of the output
     * text, so changing them changes the column where the next word starts.
     */
    public static final String ACCESS = "ACCESS";
    public static final String COLUMN = "COLUMN";
    public static final String PARAM = "PARAM";
    public static final String ORDBY = "ORDER BY";
    public static final String ORDER = "ORDER";
    public static final String FROM = "FROM";
    public static final String EXEC = "EXEC SQL ";
    public static final String END = "END-EXEC";
    public static final String DC = "DECLARE DISPLAY_";
    public static final String FR = "FROM      ";
    public static final String SPACE = "         ";
    public static final String SEP = ",";
    public static final String INTO = "INTO     ";
    public static final String SELECT = "SELECT ALL ";
    public static final String FETCH = "FETCH   DISPLAY_";
    public static final String UPDATE = "UPDATE ";
    public static final String INSERT = "INSERT ";
    public static final String DEL = "DELETE ";
    public static final String OPEN = "OPEN    DISPLAY_";
    public static final String CLOSE = "CLOSE   DISPLAY_";
    public static final String CURS = "CURSOR";
    public static final String FSA = "FOR SELECT ALL";
    public static final String WHERE = "WHERE ";
    public static final String AND = "  AND ";
    public static final String CURSMR = "WITH ROWSET POSITIONING";
    public static final String INTO2 = "INTO      ";
    public static final String SET = "SET     ";
    public static final String VALUES = "VALUES ( ";
    public static final String PARO = "       (";
    public static final String PARC = ")";

    /**
     * COBOL fragment for multi-row reads. It exits with ZZ-XX set to 1 once the rowset has ended
     * and ICURSR has reached ICURSL. Otherwise it steps ICURSR forward. The last line has no line
     * ending, so whatever is written next must supply one.
     */
    public static String RNMR1 =
          "                IF CURS-ENDRS =   1\r\n"
        + "               AND ICURSR NOT < ICURSL\r\n"
        + "           MOVE 1 TO ZZ-XX\r\n"
        + "           GO TO F95SF-CURS-RN-FN.\r\n"
        + "                IF ICURSR < ICURSL\r\n"
        + "           ADD 1 TO ICURSR";
    /**
     * Follows RNMR1. It fetches the next rowset of the DISPLAY_CURS cursor for :ICURSM rows. It
     * also ends without a line ending.
     */
    public static String RNMR2 =
          "           GO TO F95SF-CURS-RN-FN.\r\n"
        + "           EXEC SQL\r\n"
        + "           FETCH NEXT ROWSET DISPLAY_CURS\r\n"
        + "           FOR :ICURSM ROWS";
    /**
     * Closes the fetch. It resets ICURSR to 1, takes the row count ICURSL from SQLERRD (3), marks
     * the end of data on SQLCODE +100, sets ZZ-XX when no rows came back, and ends with the exit
     * paragraph.
     */
    public static String RNMR3 =
          "           END-EXEC\r\n"
        + "           MOVE 1 TO ICURSR\r\n"
        + "           MOVE SQLERRD (3) TO ICURSL.\r\n"
        + "                IF SQLCODE = +100\r\n"
        + "           MOVE 1 TO CURS-ENDRS.\r\n"
        + "                IF ICURSL = 0\r\n" + "           MOVE 1 TO ZZ-XX.\r\n"
        + "        F95SF-CURS-RN-FN. EXIT.";
	
    
    public static String MOVE =     "MOVE '";
    public static String INFOTYPE = "' TO V-INFO-TYPE.";
    public static String INFOCODE = "' TO V-INFO-CODE.";
    /**
     * Used only for QN blocks by writeGoToF80. It branches to F80-OK on a zero SQLCODE and to
     * F80-KO otherwise.
     */
    public static String SQLCODE =  " IF SQLCODE = ZERO \r\n"
                                  + "               GO TO F80-OK ELSE GO TO F80-KO.";
    public static String GO80 =     "GO TO F80-OK.\r\n"; 

 	/**
 	 * Exactly ten codes. searchAccess loops over a fixed count of 10, so that loop must change
 	 * with the array's length.
 	 */
 	public static final String[] lsAccess={"DC","R","RU","RN","W","RW","D","CL","P","RA"};

 	//correspondance acces standard/carac interne
 	public static final HashMap<String, Character> standardAccessLs = new HashMap<String, Character> ();
	static {
		// Maps each standard access code to its internal character. "SP" is not in lsAccess, so
		// searchAccess never looks it up. It still returns '0' for "SP", which is the default it
		// gives every unknown code.
		standardAccessLs.put("DC",'1');
		standardAccessLs.put("R",'2');
		standardAccessLs.put("RU",'3');		
		standardAccessLs.put("W",'4');
		standardAccessLs.put("RW",'5');
		standardAccessLs.put("D",'6');   
		standardAccessLs.put("P",'7');
		standardAccessLs.put("RN",'8');
		standardAccessLs.put("CL",'9');
		standardAccessLs.put("SP",'0');
		standardAccessLs.put("RA",'A');

	}
	
	/**
	 * Returns the mapped character, for example "RN" gives '8'. Null or unlisted codes give '0'.
	 * As a side effect the result is stored in accessType.
	 */
	public static char searchAccess(String standardAccess) {
		 accessType='0';//acces special
		 
		 for (int i=0;i<10; i++)
		 	if (lsAccess[i].equals(standardAccess))
		 	{
		 		accessType=standardAccessLs.get(standardAccess);
		 		break;
		 	}
		 return accessType;
	 }
	
	/**
	 * Mutable holder for one user-written SQL line. writeSpecificFromLine uses add and numLine to
	 * decide whether the FROM/INTO/SET keyword goes before the description.
	 */
	public static class SQLAccessLine {
		public String typeLine;
		public String ordre;
		public Boolean add;
		public Integer numLine;
		public String description;

		public void setTypeLine(String typeLine) {
			this.typeLine = typeLine;
		}

		public String getTypeLine() {
			return typeLine;
		}

		public void setOrdre(String ordre) {
			this.ordre = ordre;
		}

		public String getOrdre() {
			return ordre;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}

		public void setNumLine(Integer numLine) {
			this.numLine = numLine;
		}

		public Integer getNumLine() {
			return numLine;
		}
		public void setAdd(Boolean add) {
			this.add = add;
		}

		public Boolean isAdd() {
			return add;
		}
	}
	
	/**
	 * Returns the string without its leading whitespace, so an all-blank string gives "". A null
	 * argument throws NullPointerException.
	 */
	public static String trimLeft(String aString) {
		int i = 0;
		for (; i < aString.length()
				&& Character.isWhitespace(aString.charAt(i)); i++);
		return aString.substring(i);
	}
	
	/**
	 * Drops the last character of the most recent piece appended to the buffer, usually a trailing
	 * separator. For "W" it puts ")" in its place, so "COL1," becomes "COL1)"; for any other code
	 * it becomes "COL1". An empty last piece makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	public static void updateLastColumn(MPALine contribution, String standardAccess) {
		String endLine = "";
		String lastLineUpdated = "";
		
		if (standardAccess.equals("W")) {
			endLine = ")";
		}

		String lastLine = contribution.getLastLine();
		int posSepLastLine = lastLine.length() - 1;
		lastLineUpdated = lastLine.substring(0, posSepLastLine) + endLine;
		contribution.setLastLine(lastLineUpdated);
	}
	
	/**
	 * Gives the same result as updateLastColumn. Read codes and every other code except "W" lose
	 * their last character with nothing added, and "W" gets ")" instead.
	 */
	public static void updateLastVline(MPALine contribution,
			String standardAccess) {
		String endLine = "";
		String lastLineUpdated = "";

		if (standardAccess.equals("R") || standardAccess.equals("RN") || standardAccess.equals("RU")
				|| standardAccess.equals("RA")) {
			endLine = "";
		}
		if (standardAccess.equals("W")) {
			endLine = ")";
		}
		
		String lastLine = contribution.getLastLine();
		int posSepLastLine = lastLine.length() - 1;
		lastLineUpdated = lastLine.substring(0, posSepLastLine) + endLine;
		contribution.setLastLine(lastLineUpdated);
	}
	
	public static void writeForBrowseAccess(MPALine contribution){
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(" FOR BROWSE ACCESS");
	}

	/**
	 * Writes the DECLARE DISPLAY_<cursor> line and, on the next line, CURSOR FOR SELECT ALL.
	 */
	public static void writeDeclareCursor(MPALine contribution,
			String cursorCode) {

		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(DC + cursorCode);
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(CURS + " " + FSA);
	}
	
	/**
	 * Multi-row form. CURSOR stays on the DECLARE line, and WITH ROWSET POSITIONING comes before
	 * FOR SELECT ALL.
	 */
	public static void writeDeclareCursorForMultiRow(MPALine contribution,
			String cursorCode) {
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(DC + cursorCode + " " + CURS);
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(CURSMR);
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append("FOR SELECT ALL");
	}

	public static void writeRorRULine(MPALine contribution) {
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(SELECT);
	}
	
	public static void writeRNLine(MPALine contribution, String cursorCode) {
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(FETCH + cursorCode);
	}

	public static void writeWLine(MPALine contribution) {
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(INSERT);
	}

	public static void writeRWLine(MPALine contribution) {
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(UPDATE);
	}

	public static void writeDLine(MPALine contribution) {
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(DEL);
	}

	public static void writePLine(MPALine contribution, String cursorCode) {
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(OPEN + cursorCode);
	}


	/**
	 * The clause keyword depends on the access. FROM is used for DC, R, RU, D and RA, INTO for W,
	 * and nine blanks for RW and every other code. The name comes from the block's DR lines when
	 * one matches, otherwise from the aggregate's name. For example, "W" with table "T1" gives
	 * "INTO     T1".
	 */
	public static void writeFromOrIntoLine(MPALine contribution,
			String standardAccess,	PacBlockBase pbb, DataAggregate dag, PacProgram pgm) {

		String beginLine = SPACE;
		if (standardAccess.equals("DC") || standardAccess.equals("R")  || standardAccess.equals("RU")  || 
		    standardAccess.equals("D")  || standardAccess.equals("RA")) {
			beginLine = FR;
		}
		if (standardAccess.equals("W")) {
			beginLine = INTO;
		}
		if (standardAccess.equals("RW")) {
			beginLine = SPACE;
		}
		String tableCode = "";
		// Without a block there are no DR lines to search, so the aggregate name is used.
		if(pbb !=null){
			 tableCode = getTableCode(pbb, dag, pgm);
		}
		if( !tableCode.equals("")){
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(beginLine + tableCode);
		}else{
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(beginLine + dag.getName());	
		}

	}
	
	/**
	 * Returns the external name of the first T or V type DR line whose segment name equals the
	 * aggregate name, or "" when none matches. A leading "." is removed only when a program is
	 * given, so ".EMP" gives "EMP" with a program and ".EMP" with null.
	 */
	public static String getTableCode (PacBlockBase pbb, DataAggregate dag, PacProgram pgm){
	
		String tableCode ="";
		Iterator<?> it2 = pbb.getDRLines().iterator();
		while (it2.hasNext()) {
			PacDRLine drLine = (PacDRLine) it2.next();
			if (drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) || 
				drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)) {
				if(drLine.getSegment().getName().equals(dag.getName())){
					tableCode = drLine.getDataBaseObjectExternalName();
					if(tableCode.startsWith(".") && pgm != null ){
						tableCode =drLine.getDataBaseObjectExternalName().substring(1);
					}
					break;
				}
			}
		}
 		return tableCode;
	}

	/**
	 * Writes one user-written line in upper case. The access keyword (INTO for W, blanks for RW,
	 * FROM otherwise) is put in front only when the line is the first one and is not marked add. A
	 * null add or numLine fails on unboxing.
	 */
	public static void writeSpecificFromLine(MPALine contribution,
			SQLAccessLine sqlal, String standardAccess) {
		String ordre = "";
		if (standardAccess.equals("W")) {
			ordre = INTO;
		}
		else
			if (standardAccess.equals("RW")) {
				ordre = SPACE;
			}
			else {
				ordre = FR;
			}

			if (sqlal.isAdd() || sqlal.getNumLine() != 1) {
				contribution.append(NEW_LINE); 
				contribution.append("           ");
				contribution.append(sqlal.getDescription().toUpperCase());
			} 
			else {
				contribution.append(NEW_LINE); 
				contribution.append("           ");
				contribution.append(ordre + " "+ sqlal.getDescription().toUpperCase());
			}
		
	}

	public static void writeForFetchOnly(MPALine contribution) {
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(" FOR FETCH ONLY");
	}

	public static void writeForUpdate(MPALine contribution) {
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(" FOR UPDATE");
	}

	public static void writeCLLine(MPALine contribution, String cursorCode) {
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(CLOSE + cursorCode);
	}
	
	/**
	 * Writes nothing for a multi-row RN access, where accessType is '8', because RNMR2 already
	 * contains its own EXEC SQL. Otherwise it writes the indent and EXEC SQL with no leading line
	 * break. The AT form, which names the block's external name, is used only with no program, a
	 * QP block and description type "2".
	 */
	public static void writeExecLine(MPALine contribution, boolean isMultiRow, PacProgram pgm, PacBlockBaseTypeValues blocType,
			PacBlockBase pbb, String descriptionType) {
		if (!isMultiRow || accessType != '8') {
			contribution.append("           ");
			if (pgm == null && blocType.equals(PacBlockBaseTypeValues._QP_LITERAL) && descriptionType.equals("2")) {
				contribution.append("EXEC SQL  AT " + pbb.getExternalName());
			} else {
				contribution.append(EXEC);
			}

		}
	}

/**
 * Get alias name
 * @param pacDataCall
 * @return A = Alias if found otherwise null
 */
	public static String searchAlias(PacDataCall pacDataCall){
	  String A=null;		
	  if (pacDataCall!=null){
	    PacDataCallMore pacDataCallMor=null;
	    List<?> extensMoreLine=pacDataCall.getMoreLines();
	    if (extensMoreLine != null) {
	      Iterator<?> it = extensMoreLine.iterator();
	      while (it.hasNext()	) {
	        pacDataCallMor=(PacDataCallMore) it.next();
	        // update target beginning with A*
	        if (pacDataCallMor.getUpdateTarget().trim().length()>0 && pacDataCallMor.getUpdateTarget().startsWith("A*")) {
	          A=pacDataCallMor.getUpdateTarget().substring(2);
	          return A;
	        }
	      }
	    }
	  }
	  return A;
	}
	
	/**
	 * Check the subschema flag of a data call.
	 * @param dc A DataCall
	 * @param subschema number of subschema
	 * @return true if the subschema character is 'O' or there are no more lines
	 */
	public static Boolean checkSubSchema(DataCall dc, String subschema) {
		// The first PacDataCall extension decides the result when it has no extra lines, or when
		// it has an "S" control line at least as long as the subschema number. Shorter "S" lines
		// are skipped. For example, subschema "3" with control value "XXO" gives true. A subschema
		// that is not numeric throws NumberFormatException.
		for (Iterator<?> extensions = dc.getExtensions().iterator(); extensions.hasNext();) {
		    Object extension = extensions.next();
		    if (extension instanceof PacDataCall) {
		      PacDataCall pacDataCall = (PacDataCall) extension;
		      if (pacDataCall.getMoreLines() == null) {
		        return true;
		      }
		      int value = Integer.parseInt(subschema);
		      for (Iterator<?> lines = pacDataCall.getMoreLines().iterator(); lines.hasNext();) {
		        Object line = lines.next();
		        if (line instanceof PacDataCallMore) {
		          PacDataCallMore pdcm = (PacDataCallMore) line;
		          if (pdcm.getControlType().equals("S")) {
		            if (pdcm.getControlValue().length() >= value) {
		              if (pdcm.getControlValue().charAt(value - 1) == 'O') {
		              return true;
		              } else {
		                return false;
		                }
		            }
		          }
		        }
		      }
		    }
		}
		return false;
		}
	
		/**
		 * Returns false for dialog type NONE or MW, and for INHERITED when the screen's dialog has
		 * type NONE or MW. Every other combination returns true. The INHERITED checks call
		 * getDialog(), so that dialog must be set.
		 */
		public static boolean isClient(PacScreen scr) {
		
		if (scr.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL))
			return false;
		else if (scr.getDialogType().equals(PacDialogTypeValues._MW_LITERAL))
			return false;
		else if (scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL) &&scr.getDialog().getDialogType().equals(PacDialogTypeValues._NONE_LITERAL))
			return false;
		else if (scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL) &&scr.getDialog().getDialogType().equals(PacDialogTypeValues._MW_LITERAL))
			return false;
		else {

			return true;
		}
		
	}
	/**
	 * Writes two MOVE statements, each ending in a line break. The first puts the access code in
	 * V-INFO-TYPE, for example "MOVE 'R' TO V-INFO-TYPE." The second puts the table code in
	 * V-INFO-CODE. Passing null as the program keeps any leading "." in the table code. A missing
	 * block or an unmatched aggregate gives ''.
	 */
	public static void writeCSLines(MPALine contribution, String standardAccess, DataAggregate dag, PacBlockBase pbb){
		String tableCode ="";
		if(pbb !=null){
			 tableCode = getTableCode(pbb, dag, null);
		}
		contribution.append("           ");
		contribution.append(MOVE+standardAccess+INFOTYPE); 
		contribution.append(NEW_LINE); 
		contribution.append("           ");
		contribution.append(MOVE+tableCode+INFOCODE);
		contribution.append(NEW_LINE); 
		
	}
	//Pour la génération d'étiquette
	public static void writeEtiqDeb(MPALine contribution, String cursorCode, String nostandardAccess){
		// Seven spaces put the label in area A at column 8. For example, cursor "CU" with access
		// "R" gives "F80-CU-R.".
		contribution.append("       F80-"+cursorCode+"-"+nostandardAccess+".");
		contribution.append(NEW_LINE); 

	}
	public static void writeEtiqEnd(MPALine contribution, String nostandardAccess){
		// Closing label with no hyphen between F80 and the access, for example "F80R-FN.".
		contribution.append("       F80"+nostandardAccess+"-FN.");
		contribution.append(NEW_LINE); 

	}
	
	/**
	 * Pairs each relational label with the data element at the same index. The first pair gets
	 * WHERE and the rest get AND. For example, labels EMPNO and DEPT with codes NO and DP under
	 * cursor CU give "WHERE EMPNO = :CU-NO" and then "  AND DEPT = :CU-DP". An empty label list
	 * writes nothing, and a shorter code list throws IndexOutOfBoundsException.
	 */
	public static void writeWhere(MPALine contribution, String cursorCode,
								  ArrayList<String> lsRelationalLabel, ArrayList<String> lsDataElementCode, PacServer srv) {
		for (int i=0; i<lsRelationalLabel.size(); i++) {
			contribution.append(NEW_LINE);
			contribution.append("           ");
			if (srv==null) {
				if (i == 0) {
					contribution.append(WHERE + lsRelationalLabel.get(i) + 
							" = :" + cursorCode + "-" + lsDataElementCode.get(i));
				} else {
					contribution.append(AND + lsRelationalLabel.get(i) + 
							" = :" + cursorCode + "-" + lsDataElementCode.get(i));
					}
				}
			else {
				// When a server is given, each host variable goes on its own continuation line.
				if (i == 0) {
					contribution.append(WHERE + lsRelationalLabel.get(i) + " ="); 
					contribution.append(NEW_LINE);
					contribution.append("                       :" +
							 cursorCode + "-" + lsDataElementCode.get(i));
				} else {
					contribution.append(AND + lsRelationalLabel.get(i) + " =");
					contribution.append(NEW_LINE);
					contribution.append("                       :" + 
							 cursorCode + "-" + lsDataElementCode.get(i));
					}
				
			}
		}	
	}
	
	/**
	 * For a first line marked add, the standard FROM/INTO line is written first. Because add is
	 * set, writeSpecificFromLine then leaves out the keyword, so it appears only once.
	 */
	public static void writeFromOrIntoLine(MPALine contribution, ArrayList<SQLAccessLine> sqlalListFrom, 
			String standardAccess, PacBlockBase pbb, DataAggregate dag, PacProgram pgm) {

		Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
		while (it.hasNext()) {
			SQLAccessLine sqlal = it.next();
			if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
				writeFromOrIntoLine(contribution, standardAccess,
							pbb, dag, pgm);
			}
			writeSpecificFromLine(contribution, sqlal,
					standardAccess);
		}
	}
	
	/**
	 * QN blocks branch on SQLCODE to F80-OK or F80-KO. Every other block type always jumps to
	 * F80-OK.
	 */
	public static void writeGoToF80(MPALine contribution, PacBlockBaseTypeValues blocType) {
		contribution.append("           ");
		if (blocType.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			contribution.append(SQLCODE);
		} else {
		contribution.append(GO80);
		}
	}
	

	

	
	// Output buffer whose last line stays editable until the next append
	public static class MPALine {
		/**
		 * Holds every piece except the last one.
		 */
		public StringBuilder  sb = new StringBuilder();
		public String lastLine = "";
		/**
		 * Moves the previous piece into sb and keeps the new one pending, so the updateLast
		 * methods can still edit it.
		 */
		public void append(String aString) {
			sb.append(lastLine);
			lastLine = aString;

		}
	
		
		public void setLastLine(String aString) {
			lastLine = aString;
		}
		public String getLastLine() {
			return lastLine;
		}
		
		/**
		 * Joins the committed text and the pending last piece without clearing either one.
		 */
		public String toString() {
			StringBuilder sb2 = new StringBuilder(sb);
			sb2.append(lastLine);
			return sb2.toString();
		}
	}

	/**
	 * Collects, for one segment code, its standard and specific access codes, an inherited-access
	 * flag and its SQL lines.
	 */
	public static class SQLAccessForDag {
	  
		private List <SQLAccessLine>sqlLines = new ArrayList<SQLAccessLine>();
		private String segmentCode;
		private String standardAccessCode;
		private String specificAccessCode;
		private boolean isHeritedAccess;
	  
		/**
		 * The list starts empty, and getSqlLines returns that same list, so callers fill it
		 * through the getter.
		 */
		public SQLAccessForDag(String code) {
			setSegmentCode(code);
			setSqlLines(getSqlLines());
	  }
	  public void setSegmentCode(String segmentCode) {
	    this.segmentCode=segmentCode;
	  }
	  public String getSegmentCode() {
	    return this.segmentCode;
	  }
	  
	  public void setStandardAccessCode(String standardAccessCode) {
	   this.standardAccessCode=standardAccessCode;
	 }
     public String getStandardAccessCode() {
       return this.standardAccessCode;
     }
	  
	  public void setSpecificAccessCode(String specificAccessCode) {
	    this.specificAccessCode=specificAccessCode;
	  }
	  public String getSpecificAccessCode() {
	    return this.specificAccessCode;
	  }
	  
	  public void setSqlLines(List <SQLAccessLine>sqlLines) {
	    this.sqlLines=sqlLines;
	  }
	  public List <SQLAccessLine>getSqlLines() {
	    return this.sqlLines;
	  }
	  public boolean isHeritedAccess() {
		    return this.isHeritedAccess;
		  }
	  public void setIsHeritedAccess(boolean isHeritedAccess) {
		    this.isHeritedAccess=isHeritedAccess;
		  }
	}

}

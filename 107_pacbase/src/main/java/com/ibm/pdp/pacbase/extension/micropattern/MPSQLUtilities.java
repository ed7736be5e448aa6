package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.generate.utilsql.AccessGeneratorInfosForSQL;

import java.util.ArrayList;
import java.util.Iterator;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities.MPALine;
import com.ibm.pdp.pacbase.generate.util.SQLUtilities;
import com.ibm.pdp.pacbase.generate.utilsql.AccessGeneratorInfosForSQL.SQLAccessLine;
import com.ibm.pdp.pacbase.generate.utilsql.ScreenGeneratorInfosForSQL;
import java.util.List;

/*
 * Builds SQL source lines for micro-pattern contributions: cursor
 * declarations, access statements, FROM/INTO clauses, WHERE and ORDER BY
 * clauses, and paragraph labels.
 */
public class MPSQLUtilities implements MicroPatternConstants{
	
	public static final String copyright =

		        "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; //$NON-NLS-1$

		    /**
		     * Line break written between generated lines. Many methods append the literal "\r\n"
		     * instead, and both forms produce the same output.
		     */
		    public static final String NEW_LINE = "\r\n"; //$NON-NLS-1$
		public static final char EQUAL = '=';
	public static final String ORDBY = "ORDER BY"; //$NON-NLS-1$
	public static final String EXEC = "EXEC SQL "; //$NON-NLS-1$
	public static final String END = "END-EXEC"; //$NON-NLS-1$
	/**
	 * Joined with DIS and a cursor code, this forms the cursor declaration head, e.g. "DECLARE
	 * DISPLAY_AB12" for cursor AB12.
	 */
	public static final String DC = "DECLARE"; //$NON-NLS-1$
	/**
	 * The leading blank separates the prefix from the verb, e.g. OPEN + DIS + "AB12" gives "OPEN
	 * DISPLAY_AB12".
	 */
	public static final String DIS = " DISPLAY_"; //$NON-NLS-1$
	/**
	 * FROM keyword padded to ten characters, one wider than INTO and the nine-blank filler. It
	 * starts a generated table line for reading and delete accesses.
	 */
	public static final String FR = "FROM      "; //$NON-NLS-1$
	/**
	 * Nine blanks used in place of a keyword when the access needs none before the table name, as
	 * for RW, where the table follows UPDATE directly.
	 */
	public static final String SPACE = "         "; //$NON-NLS-1$
	public static final String SEP = ","; //$NON-NLS-1$
	public static final String INTO = "INTO     "; //$NON-NLS-1$
	/**
	 * Used when the SQLALL flag asks for every column to be named. SELECTSTAR is the alternative,
	 * and writeForSTARSelect completes it with a single INTO host structure.
	 */
	public static final String SELECT = "SELECT ALL "; //$NON-NLS-1$
	public static final String SELECTSTAR = "SELECT * "; //$NON-NLS-1$
	/**
	 * FETCH, OPEN and CLOSE are each padded to seven characters, so with DIS the cursor name
	 * starts in the same column for all three.
	 */
	public static final String FETCH = "FETCH  "; //$NON-NLS-1$
	public static final String UPDATE = "UPDATE "; //$NON-NLS-1$
	public static final String INSERT = "INSERT "; //$NON-NLS-1$
	public static final String DEL = "DELETE "; //$NON-NLS-1$
	public static final String OPEN = "OPEN   "; //$NON-NLS-1$
	public static final String CLOSE = "CLOSE  "; //$NON-NLS-1$
	public static final String CURS = "CURSOR"; //$NON-NLS-1$
	public static final String FSA = "FOR SELECT ALL"; //$NON-NLS-1$
	public static final String WHERE = "WHERE "; //$NON-NLS-1$
	/**
	 * Starts the first pair of a generated ORDER BY list. AND, indented by two blanks, starts each
	 * later pair in both the WHERE and ORDER BY writers.
	 */
	public static final String ORDERBY = "ORDER BY "; //$NON-NLS-1$
	public static final String AND = "  AND "; //$NON-NLS-1$
	/**
	 * Inserted by writeDeclareCursorForMultiRow between the DECLARE line and FOR SELECT ALL for
	 * multi-row cursors.
	 */
	public static final String CURSMR = "WITH ROWSET POSITIONING"; //$NON-NLS-1$
	public static final String INTO2 = "INTO      "; //$NON-NLS-1$
	public static final String SET = "SET     "; //$NON-NLS-1$
	public static final String VALUES = "VALUES ( "; //$NON-NLS-1$
	public static final String PARO = "       ("; //$NON-NLS-1$
	public static final String PARC = ")"; //$NON-NLS-1$
	public static final String DOT = "."; //$NON-NLS-1$
	/**
	 * Text of the first block of the multi-row fetch paragraph. writeRNForMultiRow inlines the
	 * same text and replaces its placeholders ZZ-XX, CURS and SF before appending it.
	 */
	public static final String RNMR1 = "                IF CURS-ENDRS =   1\r\n               AND ICURSR NOT < ICURSL\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n                IF ICURSR < ICURSL\r\n           ADD 1 TO ICURSR"; //$NON-NLS-1$
	/**
	 * Middle block of the same paragraph: leaves the paragraph, then fetches the next rowset of
	 * ICURSM rows. writeRNForMultiRow adapts it the same way.
	 */
	public static final String RNMR2 = "           GO TO F95SF-CURS-RN-FN.\r\n           EXEC SQL\r\n           FETCH NEXT ROWSET DISPLAY_CURS\r\n           FOR :ICURSM ROWS"; //$NON-NLS-1$
	/**
	 * Closing block: sets the row index to 1, stores SQLERRD (3) as the row count, raises the end
	 * flag on SQLCODE +100 and on an empty rowset, and ends with the paragraph's EXIT label.
	 */
	public static final String RNMR3 = "           END-EXEC\r\n           MOVE 1 TO ICURSR\r\n           MOVE SQLERRD (3) TO ICURSL.\r\n                IF SQLCODE = +100\r\n           MOVE 1 TO CURS-ENDRS.\r\n                IF ICURSL = 0\r\n           MOVE 1 TO ZZ-XX.\r\n        F95SF-CURS-RN-FN. EXIT."; //$NON-NLS-1$
	public static final String MOVE = "MOVE      '"; //$NON-NLS-1$
	public static final String MOVEEX = "MOVE  'EXTRACT NAME : "; //$NON-NLS-1$
	/**
	 * First of three lines written by writeCSLinesEx before a CL extract access. EXCL2 and EXCL3
	 * carry their own indentation, so they are appended without the eleven-blank prefix.
	 */
	public static final String EXCL1 = "IF  L-CURS-EXTNAM NOT = SPACE"; //$NON-NLS-1$
	public static final String EXCL2 = "           AND TECH-CALSRV NOT = SPACE AND TECH-CALSRV NOT = 'L'"; //$NON-NLS-1$
	public static final String EXCL3 = "           AND TECH-CALSRV NOT = 'C'        GO TO F80-OK."; //$NON-NLS-1$
	/**
	 * Closes a quoted MOVE literal, e.g. MOVE + "R" + INFOTYPE + DOT yields "MOVE      'R' TO
	 * V-INFO-TYPE.".
	 */
	public static final String INFOTYPE = "' TO  V-INFO-TYPE"; //$NON-NLS-1$
	public static final String INFOCODE = "' TO  V-INFO-CODE"; //$NON-NLS-1$
	/**
	 * Same text as the QN branch of writeGoToF80: it branches to F80-OK when SQLCODE is zero and
	 * to F80-KO otherwise.
	 */
	public static final String SQLCODE = " IF SQLCODE = ZERO \r\n               GO TO F80-OK ELSE GO TO F80-KO."; //$NON-NLS-1$
	public static final String GO80 = "GO TO F80-OK.\r\n"; //$NON-NLS-1$

/**
 * The order of generation of others instructions
 */
public final static String [] lsOrdre = {"ADD", "ORDER" , "ACCESS", "COLUMN", "WHERE", "PARAM", "FROM", "INTO"};

	
	/**
	 * Updating the comma access SQL 
	 * @param contribution code
	 * @param standardAccess 
	 */
	public static void updateLastColumn(GeneratorInfosForSQLEntities.MPALine contribution, String standardAccess) {  
		// Trims the last appended column line. The column writers end every line with a comma, so
		// dropping the last character removes the comma left after the final column.
		String endLine = ""; //$NON-NLS-1$
		String lastLineUpdated = ""; //$NON-NLS-1$
		// Only W replaces the comma with ")", which closes the INSERT column list opened by "
		// (". Example: " NAME," becomes " NAME)" for W and " NAME" for any other code.
		if (standardAccess.equals("W"))
			endLine = ")";
		String lastLine = contribution.getLastLine();
		// The last line must not be empty: with length 0 the index is -1 and substring throws
		// StringIndexOutOfBoundsException.
		int posSepLastLine = lastLine.length() - 1;
		lastLineUpdated = lastLine.substring(0, posSepLastLine)+endLine;
		contribution.setLastLine(lastLineUpdated);
			}
			
			/**
			 * Updating the comma access VSAM
			 * @param contribution
			 * @param standardAccess 
			 */
			public static void updateLastVline(GeneratorInfosForSQLEntities.MPALine contribution, String standardAccess) { 
				// Same trimming as updateLastColumn, applied to the host-variable list written
				// after the columns.
				String endLine = ""; //$NON-NLS-1$
				String lastLineUpdated = ""; //$NON-NLS-1$
				// For R, RN, RU and RA the ending stays empty, so the final comma is simply
				// removed and the list closes on the last host variable.
				if (standardAccess.equals("R")
		        	          || standardAccess.equals("RN")
		        	          ||standardAccess.equals("RU")
		        	          ||standardAccess.equals("RA")
		        	          )
					endLine = "";
				// W closes the VALUES ( list with ")", e.g. " :AB-NUM:VAB-NUM," becomes "
				// :AB-NUM:VAB-NUM)".
				if (standardAccess.equals("W"))
						endLine = ")";
		String lastLine = contribution.getLastLine();
		int posSepLastLine = lastLine.length() - 1;
		lastLineUpdated = lastLine.substring(0, posSepLastLine)+endLine;
		contribution.setLastLine(lastLineUpdated);
	} 
	
	/**
	 * Appends FOR BROWSE ACCESS on its own line. The R, RA and DC generators call it only for QN
	 * blocks, after the WHERE and ORDER BY clauses.
	 */
	private static void writeForBrowseAccess(GeneratorInfosForSQLEntities.MPALine contribution) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(" FOR BROWSE ACCESS");
	}  
	
	
	/**
	 * Writes the DECLARE line and, on the next line, "CURSOR FOR SELECT ALL". The column list
	 * written next continues that SELECT, e.g. cursor AB12 gives "DECLARE DISPLAY_AB12".
	 */
	private static void writeDeclareCursor(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC + DIS + cursorCode);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append("CURSOR FOR SELECT ALL");
	}
	
/**
 * Extract-mode declaration. The caller passes the non-standard access text as the cursor name, and
 * no DISPLAY_ prefix is added, e.g. "DECLARE EXT1".
 */
private static void writeDeclareCursorEx(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
		
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC + " " + cursorCode);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append("CURSOR FOR SELECT ALL");
	}
	
    /**
     * Multi-row declaration spread over three lines: "DECLARE DISPLAY_<cursor> CURSOR", "WITH
     * ROWSET POSITIONING" and "FOR SELECT ALL".
     */
    private static void writeDeclareCursorForMultiRow(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
		
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC + DIS + cursorCode + " " + CURS);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CURSMR);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(FSA);
	}
	
	
	/**
	 * Starts the SELECT statement. "SELECT ALL " is followed by a named column list, and "SELECT *
	 * " by the single host structure from writeForSTARSelect.
	 */
	private static void writeRorRULine(GeneratorInfosForSQLEntities.MPALine contribution, boolean all) {
		contribution.append(NEW_LINE);
			contribution.append("           ");
		if (all)
				contribution.append(SELECT);
			else 
				contribution.append(SELECTSTAR);
	}
	

	/**
	 * Writes the FETCH verb for the display cursor, e.g. "FETCH   DISPLAY_AB12". The INTO
	 * host-variable list follows it.
	 */
	private static void writeRNLine(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
			contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(FETCH + DIS + cursorCode);
	}
	
   /**
    * Extract form of FETCH: the name passed in is written right after the verb, without a DISPLAY_
    * prefix.
    */
   private static void writeRNExLine(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(FETCH + cursorCode);
	}
	
	/**
	 * Each verb writer starts with a line break because writeExecLine leaves "EXEC SQL " open on
	 * its own line.
	 */
	private static void writeWLine(GeneratorInfosForSQLEntities.MPALine contribution) {
		contribution.append(NEW_LINE);
			contribution.append("           ");
			contribution.append(INSERT);	
	}
	
	private static void writeRWLine(GeneratorInfosForSQLEntities.MPALine contribution) {
		contribution.append(NEW_LINE);
			contribution.append("           ");
			contribution.append(UPDATE);
	}
	
	private static void writeDLine(GeneratorInfosForSQLEntities.MPALine contribution) {
		contribution.append(NEW_LINE);
			contribution.append("           ");
			contribution.append(DEL);
	}

/**
 * OPEN for the display cursor, e.g. "OPEN    DISPLAY_AB12". The extract variant below omits
 * DISPLAY_.
 */
private static void writePLine(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(OPEN + DIS + cursorCode);
	}
	
	  private static void writePExLine(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(OPEN +  cursorCode);
	}



	

	
	
	/**
	 * Writes the FROM or INTO table line for the entity. The table name comes from the block's DR
	 * lines through getTableCode, with the segment name as the fallback.
	 */
	private static void writeFromOrIntoLine(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution) {
		String standardAccess = entInfos.getStandardAccess();
		// A non-blank inherited access replaces the entity's own access code, so the keyword is
		// chosen for the access actually inherited; a blank inherited code keeps the standard one.
		if (entInfos.isHeritedAccess() && entInfos.getHeritedAccess().trim().length() > 0)
			standardAccess = entInfos.getHeritedAccess();
		writeFromIntoLine(contribution, standardAccess, getTableCode(entInfos), entInfos.getDag());
	}
	
	
	/**
	 * Chooses the leading keyword from the access code: FROM for DC, R, RU, D and RA, INTO for W,
	 * and nine blanks for RW and every other code. Example: R with table code EMP gives "FROM
	 * EMP".
	 */
	private static void writeFromIntoLine(GeneratorInfosForSQLEntities.MPALine contribution,	String standardAccess,	String tableCode, DataAggregate dag) {
		
		String beginLine = SPACE; 
	        if (standardAccess.equals("DC")
	        	           || standardAccess.equals("R")
	        	           || standardAccess.equals("RU")
	        	           || standardAccess.equals("D")
	        	           ||standardAccess.equals("RA")
	        	           )
	        	beginLine = FR;
	        if (standardAccess.equals("W"))
	        	beginLine = INTO;
	        if (standardAccess.equals("RW"))
	        	beginLine = SPACE;
		// An empty table code means no DR line matched, so the segment's own name is written as
		// the table name instead.
		if (!tableCode.equals("")) {
			contribution.append(NEW_LINE);
			contribution.append("           ");
			contribution.append(beginLine + tableCode);
		} 
		else { 
			contribution.append(NEW_LINE);
			contribution.append("           ");
			contribution.append(beginLine + dag.getName());
		}
	}
	

	/**
	 * Scans the block's DR lines for the first one whose segment has the same name as the entity's
	 * segment and whose SQL record type qualifies, and returns that line's external database
	 * object name. Returns an empty string when nothing matches.
	 */
	private static String getDBDTableCode(GeneratorInfosForSQLEntities entinfos) {
		String tableCode = "";
		PacBlockBase pbb = entinfos.getPbb();
		DataAggregate dag = entinfos.getDag();
		for (Iterator<?> it2 = pbb.getDRLines().iterator(); it2.hasNext();) {
			PacDRLine drLine = (PacDRLine) it2.next();
			if (drLine.getSegment() != null && drLine.getSegment().getName().equals(dag.getName())) {
				// With a program, any T (table) or V (view) record line qualifies.
				if (entinfos.getPgm() != null 
						&& (drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) 
								|| drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL))) {
					tableCode = drLine.getDataBaseObjectExternalName();
					break;
				} else if (entinfos.getPgm() == null) {
					if ((drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) 
							&& entinfos.getRecordTypeValue().equals(PacScreenRecordTypeValues._T_LITERAL))
							||(drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)
							&& entinfos.getRecordTypeValue().equals(PacScreenRecordTypeValues._V_LITERAL))) {
						tableCode = drLine.getDataBaseObjectExternalName();
						break;
					} else if (entinfos.getRecordTypeValue().equals(PacScreenRecordTypeValues._NONE_LITERAL)
							&& (drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) || drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL))) {
						tableCode = drLine.getDataBaseObjectExternalName();
						break;
					}
				}
			}
		}
				return tableCode;
	}
	
	/**
	 * Returns the table name for FROM or INTO lines. The DR lines are consulted only when a block
	 * base is set; otherwise the result is empty and callers fall back to the segment name.
	 */
	private static String getTableCode(GeneratorInfosForSQLEntities entinfos) {
		String tableCode = "";
		PacBlockBase pbb = entinfos.getPbb();
		entinfos.getDag();
		if (pbb != null)
			tableCode = getDBDTableCode(entinfos);
		// Strips one leading dot from the external name, e.g. ".EMP" becomes "EMP" and "EMP" is
		// returned unchanged.
		if (tableCode.startsWith(DOT))
			return tableCode.substring(1);
		else 
			return tableCode;
	}

    
	 /**
     * Write clause from/into from control file only
     * @param contribution
     * @param sqlal
     * @param standardAccess
     */
	
	private static void writeSpecificFromLine(GeneratorInfosForSQLEntities.MPALine contribution,
			AccessGeneratorInfosForSQL.SQLAccessLine sqlal, String standardAccess) {
	     // Keyword for the first user FROM line: INTO for W, nine blanks for RW, and FROM for
	     // every other access.
	     String ordre = "";  //$NON-NLS-1$ 
	     if (standardAccess.equals("W"))
	     	ordre = INTO;
	     else if (standardAccess.equals("RW"))
	    	 ordre = SPACE;
	     else ordre = FR;
			
	     if ((!sqlal.isAdd())&&(sqlal.getNumLine().intValue() == 1)){
				contribution.append(NEW_LINE);
			contribution.append("           ");
	    	  contribution.append(ordre + " " + sqlal.getDescription().toUpperCase());
	     }
			else {
				contribution.append(NEW_LINE);
		    		contribution.append("           ");
				contribution.append(sqlal.getDescription().toUpperCase());
		}}
	
	/**
	 * Appends FOR FETCH ONLY on its own line. writeForFetchOnly decides whether it is written.
	 */
	private static void writeFetchOnly(GeneratorInfosForSQLEntities.MPALine contribution) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(" FOR FETCH ONLY");
	}
	
	
	/**
	 * Appends FOR UPDATE on its own line. The RU generators write it only for Oracle blocks at
	 * version 7000 or above.
	 */
	private static void writeForUpdate(GeneratorInfosForSQLEntities.MPALine contribution) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(" FOR UPDATE");
	}
	
	
	/**
	 * CLOSE of the display cursor, e.g. "CLOSE   DISPLAY_AB12". The extract variant below writes
	 * the given name without DISPLAY_.
	 */
	private static void writeCLLine(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CLOSE + DIS + cursorCode);
	}
	
	private static void writeCLExLine(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CLOSE + cursorCode);
	}

	/**
	 * Writes the COBOL lines that precede an extract access. They set V-INFO-TYPE to the access
	 * code and V-INFO-CODE to "EXTRACT NAME : " followed by the extract name.
	 */
	private static void writeCSLinesEx(GeneratorInfosForSQLEntities.MPALine contribution, String access, String tableCode) {
		// For CL, a three-line IF over L-CURS-EXTNAM and TECH-CALSRV comes first and branches to
		// F80-OK when its conditions hold, skipping the CLOSE statement generated after it.
		if (access.equals("CL")) {
			contribution.append("           ");
			contribution.append(EXCL1);
			contribution.append(NEW_LINE);
			contribution.append(EXCL2);
			contribution.append(NEW_LINE);
			contribution.append(EXCL3);
		contribution.append(NEW_LINE);	
		}
		
		contribution.append("           ");
		// trimRight removes trailing blanks so the quote closes right after the code, e.g. "CL "
		// becomes "MOVE      'CL' TO  V-INFO-TYPE.".
		contribution.append(MOVE + MPSQLUtilities.trimRight( access) + INFOTYPE + DOT);
		contribution.append(NEW_LINE);
			contribution.append("           ");
		contribution.append(MOVEEX + tableCode +INFOCODE + DOT);
		contribution.append(NEW_LINE);
		}
	
	/**
	 * Writes the two info MOVEs for a client screen or server access: the standard access code to
	 * V-INFO-TYPE and the table code to V-INFO-CODE. Example: R with EMP gives "MOVE      'R' TO
	 * V-INFO-TYPE." and "MOVE      'EMP' TO  V-INFO-CODE.".
	 */
	private static void writeCSLines(GeneratorInfosForSQLEntities.MPALine contribution, String standardAccess, DataAggregate dag, PacBlockBase pbb, String tableCode) {
		contribution.append("           ");
		contribution.append(MOVE + MPSQLUtilities.trimRight( standardAccess) + INFOTYPE + DOT);
		contribution.append(NEW_LINE);
			contribution.append("           ");
		contribution.append(MOVE + tableCode +INFOCODE + DOT);
		contribution.append(NEW_LINE);
	}

/**
 * Used when the entity has no standard access code. The non-standard access goes to V-INFO-TYPE,
 * and the cursor code, prefixed by "SEGMENT CODE : ", goes to V-INFO-CODE.
 */
private static void writeCSLinesSP(GeneratorInfosForSQLEntities.MPALine contribution, String standardAccess, DataAggregate dag, PacBlockBase pbb, String tableCode) {
		
		
		contribution.append("           ");
		contribution.append(MOVE + trimRight( standardAccess) + INFOTYPE + DOT);
		contribution.append(NEW_LINE);
			contribution.append("           ");
		contribution.append(MOVE + "SEGMENT CODE : " + tableCode + INFOCODE + DOT);
		contribution.append(NEW_LINE);
		
	}
		
	/**
	 * Writes the paragraph label F80-<cursor>-<access>. starting after seven blanks, e.g. cursor
	 * AB12 with access R gives "       F80-AB12-R.".
	 */
	private static void writeEtiqBegin(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode, String nostandardAccess) {
		
		contribution.append("       F80-" + cursorCode + "-" + nostandardAccess +DOT);
		contribution.append(NEW_LINE);
	}
	
	/**
	 * Extract label that carries both codes, e.g. cursor AB12, access P and extract EXT1 give "
	 * F80-AB12-P-EXT1.".
	 */
	private static void writeEtiqBeginExtractMethod(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode, String nostandardAccess, String standardAccess) {
		
		contribution.append("       F80-" + cursorCode + "-" + standardAccess + "-" + nostandardAccess + DOT);
		contribution.append(NEW_LINE);
	}
	
	
	/**
	 * Writes the paragraph end label with no dash after F80, e.g. access R gives "
	 * F80R-FN.".
	 */
	private static void writeEtiqEnd(GeneratorInfosForSQLEntities.MPALine contribution, String nostandardAccess) {
		contribution.append("       F80" + nostandardAccess + "-FN."); //$NON-NLS-1$
		contribution.append(NEW_LINE);
	}
	
	/**
	 * Pairs each relational label with the key element at the same index. The first pair starts
	 * with WHERE, every later pair with AND, and the host variable is ":<cursor>-<key>". The key
	 * list must be at least as long as the label list, or get(i) throws.
	 */
	private static void writeWhere(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode, ArrayList<String> lsRelationalLabel, ArrayList<String> lsDataElementCode, PacServer srv) {
		for (int i = 0; i<lsRelationalLabel.size(); i++) { 
			contribution.append(NEW_LINE);
				contribution.append("           ");
				// Without a server the pair fits on one line. Example: labels [EMPNO, DEPT], keys
				// [NUM, DPT] and cursor AB give "WHERE EMPNO = :AB-NUM" and "  AND DEPT =
				// :AB-DPT".
				if (srv == null) {
				if (i==0)	
				    contribution.append(WHERE + lsRelationalLabel.get(i) + " = :" + cursorCode + "-" + lsDataElementCode.get(i));
				 else 					
				     contribution.append(AND + lsRelationalLabel.get(i) + " = :" + cursorCode + "-" + lsDataElementCode.get(i));
				} else {
					// With a server the host variable moves to its own line, indented by
					// twenty-three blanks, after "WHERE EMPNO =".
					if (i==0) {
						 contribution.append(WHERE + lsRelationalLabel.get(i) + " =");
						 contribution.append(NEW_LINE);
						 contribution.append("                       " + ":" + cursorCode + "-" + lsDataElementCode.get(i));
					}
					else {
				     contribution.append(AND + lsRelationalLabel.get(i) + " =");
					 contribution.append(NEW_LINE);	
					 contribution.append("                       " + ":" + cursorCode + "-" + lsDataElementCode.get(i));
				}
			}}
		}
		
		
		/**
	     * Write clause order by
	     * @param contribution
	     * @param cursorCode
	     * @param lsRelationalLabel
	     * @param lsDataElementCode
	     * @param srv
	     * @param standardAccess
	     */
		
	private static void writeOrderBy(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode, ArrayList<String> lsRelationalLabel, ArrayList<String> lsDataElementCode, PacServer srv, String standardAccess) {
			// Writes one line per relational label. Apart from DC, the lines mirror writeWhere
			// with ORDER BY in place of WHERE, including the "= :host" part.
			for (int i = 0; i<lsRelationalLabel.size(); i++) {
				contribution.append(NEW_LINE);
				contribution.append("           ");
				// DC writes only the column names, comma-separated and without host variables.
				// Example: labels [A, B, C] give "ORDER BY A,", "B," and "C"; a single label gives
				// "ORDER BY A".
				if (!standardAccess.equals("DC")) {
						       
				if (srv == null) {	
					
				    if (i==0) 
						contribution.append(ORDERBY + lsRelationalLabel.get(i) + " = :" + cursorCode + "-" + lsDataElementCode.get(i));
				    else 
			    	contribution.append(AND + lsRelationalLabel.get(i) + " = :" + cursorCode + "-" + lsDataElementCode.get(i));
				}
						else {
						    if (i==0) {
						  contribution.append(ORDERBY + lsRelationalLabel.get(i) + " =");
						  contribution.append(NEW_LINE);
						  contribution.append("                       " + ":" + cursorCode + "-" + lsDataElementCode.get(i));
						    }
						    else {
						    contribution.append(AND + lsRelationalLabel.get(i) + " =");
						    contribution.append(NEW_LINE);
							  contribution.append("                       " + ":" + cursorCode + "-" + lsDataElementCode.get(i));
						    }
					}
				} else  
				    {  
				    	if (i==0)	
							contribution.append(ORDERBY + lsRelationalLabel.get(i) + (lsRelationalLabel.size() > 1 ? "," : ""));
						else if  (i == lsRelationalLabel.size() - 1)
							contribution.append(lsRelationalLabel.get(i));
						else 
							contribution.append(lsRelationalLabel.get(i) + ",");
							}
				
		}	
	    }
		

/**
 * Write clause from/into from standard access and control file
 * @param contribution
 * @param sqlalListFrom
 * @param standardAccess
 * @param dag
 * @param tableCode
 */

	private static void writeFromIntoLine(GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListFrom, String standardAccess, DataAggregate dag, String tableCode) {
			
		        for (Iterator<AccessGeneratorInfosForSQL.SQLAccessLine> it = sqlalListFrom.iterator() ; it.hasNext() ; ) {
		        	AccessGeneratorInfosForSQL.SQLAccessLine sqlal = it.next();
		        	if (sqlal.isAdd()&&(sqlal.getNumLine().intValue() == 1)) {
				  writeFromIntoLine(contribution, standardAccess, tableCode, dag);
			}
			writeSpecificFromLine(contribution, sqlal, standardAccess);
		}
}
	
	/**
	 * QN blocks branch on SQLCODE to F80-OK or F80-KO. Every other block type jumps to F80-OK
	 * unconditionally, and that text carries its own trailing line break.
	 */
	private static void writeGoToF80(MPALine contribution, PacBlockBaseTypeValues blocType) {
		contribution.append("           ");
		if (blocType.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			contribution.append(" IF SQLCODE = ZERO \r\n               GO TO F80-OK ELSE GO TO F80-KO.");
		} else {
			contribution.append("GO TO F80-OK.\r\n");
		}
	}

	/**
	 * Used when the entity has no block base, so no block type can be checked.
	 */
	private static void writeGoToF80(MPALine contribution) {
		contribution.append("           ");
		contribution.append("GO TO F80-OK.\r\n");
	}

	/**
	 * Writes "EXEC SQL " without a line break. Each verb writer called next starts with one, so
	 * the statement begins on the following line.
	 */
	private static void writeExecLine(MPALine contribution) {
		contribution.append("           ");
		contribution.append("EXEC SQL ");
	}

	/**
	 * Routes the statement to a named database. The two appended parts give "EXEC SQL  AT <name>"
	 * with two blanks, because the first part ends with a blank and " AT " starts with one.
	 */
	private static void writeExecAt(MPALine contribution, String externalName) {
		contribution.append("           ");
		contribution.append(new StringBuilder().append("EXEC SQL ").append(" AT ").append(externalName).toString());
	}

	public static void generateSpecificCL(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		// Writes the label, the info lines and EXEC SQL. The "CL" argument matters only for
		// extract accesses without a program.
		writeBeginAccess(contribution, entInfos, "CL");
		if (!sqlalListAccess.isEmpty()) {
			for (SQLAccessLine sqlal : sqlalListAccess) {
				if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
					writeCLLine(contribution, entInfos.getCursorCode());
				}
				writeAccessLine(entInfos, contribution, sqlal);
			}
		} else {
			writeCLLine(contribution, entInfos.getCursorCode());
		}
		if (!sqlalListColumn.isEmpty()) {
			// Both flags are reset so the first column line and the first host line of this list
			// get their clause prefixes.
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos, contribution, sqlalListColumn);
		}
		if (!sqlalListFrom.isEmpty()) {
			for (SQLAccessLine sqlal : sqlalListFrom) {
				if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
					writeFromOrIntoLine(entInfos, contribution);
				}
				writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
			}
		}
		if (!sqlalListOther.isEmpty()) {
			// User "other" lines take the place of a WHERE clause. The order and parameter lists
			// come after them in that fixed order.
			writeOtherLine(entInfos, contribution, sqlalListOther, true);
		}
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		// Closes with END-EXEC and, when applicable, the GO TO F80 line.
		writeEndSpecificAccess(entInfos, contribution);
	}

	/**
	 * Specific DELETE. It follows the same pattern as CLOSE, but a generated FROM and WHERE are
	 * written when the user gives no FROM or other lines.
	 */
	public static void generateSpecificD(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();

		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String cursorCode = entInfos.getCursorCode();
		writeBeginAccess(contribution, entInfos, "D");
		if (!sqlalListAccess.isEmpty()) {
			for (SQLAccessLine sqlal : sqlalListAccess) {
				if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
					writeDLine(contribution);
				}
				writeAccessLine(entInfos, contribution, sqlal);
			}
		} else {
			writeDLine(contribution);
		}
		if (!sqlalListFrom.isEmpty()) {
			for (SQLAccessLine sqlal : sqlalListFrom) {
				if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
					writeFromOrIntoLine(entInfos, contribution);
				}
				writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
			}
		} else if (entInfos.getCursorCode().startsWith(entInfos.getSdCode()) && entInfos.getPbb() != null
				&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			writeFromOrIntoLine(entInfos, contribution);
		}
		// Columns come after FROM here. For D, writeColumnLine adds lines only in add mode, since
		// D has no case in its access switch.
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos, contribution, sqlalListColumn);

		}
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOther, true);
		} else {
			// The generated WHERE is written only without user other lines, and writeWhere writes
			// it only for a screen with keys and relational labels.
			writeWhere(entInfos, contribution, cursorCode);
		}
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		writeEndSpecificAccess(entInfos, contribution);
	}

	/**
	 * Specific cursor declaration. The user lists replace generated parts one by one: declaration,
	 * column list, FROM, WHERE, ORDER BY and parameters. Trailing FOR FETCH ONLY and FOR BROWSE
	 * ACCESS clauses are added depending on the block.
	 */
	public static void generateSpecificDC(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String cursorCode = entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
		writeBeginAccess(contribution, entInfos, "DC");
		if (!sqlalListAccess.isEmpty()) {
			for (SQLAccessLine sqlal : sqlalListAccess) {
				if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
					writeDeclareCursor(contribution, cursorCode);
				}
				writeAccessLine(entInfos, contribution, sqlal);
			}
		} else {
			// With no user access lines the declaration form depends on the entity: the multi-row
			// form, the extract form without a program, or the DISPLAY_ cursor form.
			if (!entInfos.isMultiRow()) {
				if (entInfos.getPgm() == null && entInfos.getStandardAccess().equals("EX")) {
					writeDeclareCursorEx(contribution, entInfos.getNoStandardAccess());
				} else {
					writeDeclareCursor(contribution, cursorCode);
				}
			} else {
				writeDeclareCursorForMultiRow(contribution, cursorCode);
			}
		}
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos, contribution, sqlalListColumn);
		} else {
			entInfos.setFirst(true);
			writeAllColumn(entInfos, contribution, false);
			updateLastColumn(contribution, standardAccess);
		}
		if (!sqlalListFrom.isEmpty()) {
			for (SQLAccessLine sqlal : sqlalListFrom) {
				if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
					writeFromOrIntoLine(entInfos, contribution);
				}
				writeSpecificFromLine(contribution, sqlal, standardAccess);
			}
		} else if (cursorCode.startsWith(entInfos.getSdCode()) && entInfos.getPbb() != null
				&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			writeFromOrIntoLine(entInfos, contribution);
		}
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOther, true);
		} else if (entInfos.isDcproc()) {
			writeWhere(entInfos, contribution, cursorCode);
		}
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		} else if (entInfos.isDcproc()) {
			writeOrderBy(entInfos, contribution, cursorCode);
		}
		// FOR FETCH ONLY is considered only without user parameter lines. writeForFetchOnly adds
		// its own program, variant, Q2 block and version checks.
		if (entInfos.getPbb() != null && sqlalListParam.isEmpty()) { // pas de lignes PA****** in
			writeForFetchOnly(entInfos, contribution);
		}
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		// QN blocks end the declaration with FOR BROWSE ACCESS, written after the parameter lines.
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			writeForBrowseAccess(contribution);
		}
		writeEndSpecificAccess(entInfos, contribution);
	}

	/**
	 * Specific NA access, which has no generated verb. Only the user's lines are written, apart
	 * from an optional generated table line for inherited accesses.
	 */
	public static void generateSpecificNA(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		// Set before any writing. In new-access mode, generateHostVariable omits the V sort-key
		// prefix, and the column and other-line writers drop the TO_DATE and extended-date
		// conversions.
		entInfos.setNewAccess(true);
		writeBeginAccess(contribution, entInfos, "NA");
		if (!sqlalListAccess.isEmpty()) {
			// Every access line is written as given, because NA has no generated verb for an
			// add-mode line to extend.
			for (SQLAccessLine sqlal : sqlalListAccess) {
				writeAccessLine(entInfos, contribution, sqlal);
			}
		}
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos, contribution, sqlalListColumn);
		}
		if (!sqlalListFrom.isEmpty()) {
			for (SQLAccessLine sqlal : sqlalListFrom) {
				// User FROM lines are written without the add-mode table line used by the other
				// generators.
				writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
			}
		} else if (entInfos.isHeritedAccess() && entInfos.getCursorCode().startsWith(entInfos.getSdCode())
				&& entInfos.getPbb() != null
				&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			writeFromOrIntoLine(entInfos, contribution);
		}
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOther, true);
		}
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		writeEndSpecificAccess(entInfos, contribution);

	}

	/**
	 * Specific RA read. It mirrors generateSpecificR: a SELECT with columns and an INTO list, the
	 * FROM, the WHERE or user other lines, the order and parameter lines, and FOR BROWSE ACCESS on
	 * QN blocks.
	 */
	public static void generateSpecificRA(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String cursorCode = entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
		writeBeginAccess(contribution, entInfos, "RA");
		if (!sqlalListAccess.isEmpty()) {
			for (SQLAccessLine sqlal : sqlalListAccess) {
				if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
					writeRorRULine(contribution, entInfos.isSQLALL());
				}
				writeAccessLine(entInfos, contribution, sqlal);
			}
		} else {
			writeRorRULine(contribution, entInfos.isSQLALL());
		}
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos, contribution, sqlalListColumn);
		} else {
			// With SQLALL every column is named, followed by a matching INTO list; both lists are
			// trimmed right after they are written.
			if (entInfos.isSQLALL()) {
				entInfos.setFirst(true);
				writeAllColumn(entInfos, contribution, false);
				updateLastColumn(contribution, standardAccess);
				entInfos.setFirstV(true);
				writeAllVLines(entInfos, contribution, false);
				updateLastVline(contribution, standardAccess);
			} else {
				// Without SQLALL, "SELECT * " is completed by one host structure, e.g. "INTO
				// :AB:VABA" for cursor AB.
				writeForSTARSelect(contribution, entInfos, "INTO     ");
			}

		}
		if (!sqlalListFrom.isEmpty()) {
			for (SQLAccessLine sqlal : sqlalListFrom) {
				if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
					writeFromOrIntoLine(entInfos, contribution);
				}
				writeSpecificFromLine(contribution, sqlal, standardAccess);
			}
		} else {
			// Only reached when no FROM lines were given. The WHERE, ORDER, parameter and browse
			// clauses below are written after either path.
			if (cursorCode.startsWith(entInfos.getSdCode()) && entInfos.getPbb() != null
					&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
				writeFromOrIntoLine(entInfos, contribution);
			}
		}
			if (!sqlalListOther.isEmpty()) {
				writeOtherLine(entInfos, contribution, sqlalListOther, true);
			} else {
				// The generated WHERE applies only when no user other lines exist; writeWhere
				// further requires a screen with keys and labels.
				writeWhere(entInfos, contribution, cursorCode);
			}
			if (!sqlalListOrder.isEmpty()) {
				writeOtherLine(entInfos, contribution, sqlalListOrder, false);
			}
			if (!sqlalListParam.isEmpty()) {
				writeOtherLine(entInfos, contribution, sqlalListParam, false);
			}
			if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
				writeForBrowseAccess(contribution);
			}
		writeEndSpecificAccess(entInfos, contribution);
	}

	/**
	 * Specific fetch. Single-row fetches take the user access and column lists or a generated INTO
	 * list. Multi-row fetches hand the whole paragraph to writeRNForMultiRow. FROM lines are taken
	 * only from the user, and no WHERE is generated.
	 */
	public static void generateSpecificRN(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String cursorCode = entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
		writeBeginAccess(contribution, entInfos, "RN");
		if (!entInfos.isMultiRow()) {
			if (!sqlalListAccess.isEmpty()) {
				for (SQLAccessLine sqlal : sqlalListAccess) {
					if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
						writeRNLine(contribution, cursorCode);
					}
					writeAccessLine(entInfos, contribution, sqlal);
				}
			} else {
				writeRNLine(contribution, cursorCode);
			}
			if (!sqlalListColumn.isEmpty()) {
				entInfos.setFirst(true);
				entInfos.setFirstV(true);
				writeColumnLine(entInfos, contribution, sqlalListColumn);
			} else {
					// No user columns: every component becomes an INTO host variable, with firstV
					// reset so that only the first one gets INTO.
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, false);
					updateLastVline(contribution, standardAccess);
			}
		} else {
			// The multi-row paragraph writes its own FETCH and END-EXEC. writeEndSpecificAccess
			// therefore skips END-EXEC for multi-row RN.
			writeRNForMultiRow(entInfos, contribution, sqlalListColumn);
		}
		if (!sqlalListFrom.isEmpty()) {
			for (SQLAccessLine sqlal : sqlalListFrom) {
				if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
					writeFromOrIntoLine(entInfos, contribution);
				}
				writeSpecificFromLine(contribution, sqlal, standardAccess);
			}
		} 
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOther, true);
		}
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}

		if (!sqlalListParam.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		writeEndSpecificAccess(entInfos, contribution);
	}

	
	
	
	/**
	 * Generates the specific section of a SQL P access.
	 * 
	 * @param accessGenInfos the access generator infos
	 */
	public static void generateSpecificP(AccessGeneratorInfosForSQL accessGenInfos) {
		//List of variables 
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities  entInfos  = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine > sqlalListAccess = entInfos.getListAccess();	
		ArrayList<SQLAccessLine > sqlalListColumn = entInfos.getListColumn(); 
		ArrayList<SQLAccessLine > sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine > sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine > sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine > sqlalListParam = entInfos.getListParam(); 
		String curCode = entInfos.getCursorCode();
		String stdAccess = entInfos.getStandardAccess();

		// The label, info lines and EXEC SQL come first; the "P" argument names the access only on
		// the extract path.
		writeBeginAccess(contribution,entInfos, "P");

		//Write all the accesses lines
		if(!sqlalListAccess.isEmpty()){	
			Iterator<SQLAccessLine>  itER = sqlalListAccess.iterator();
			while(itER.hasNext()){	
				SQLAccessLine sqlal = itER.next();
				//Select line
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writePLine(contribution,curCode);
				}
				writeAccessLine(entInfos,contribution, sqlal);				
			}
		}
		else writePLine(contribution,curCode);	

		//Write all the columns lines
		if(!sqlalListColumn.isEmpty()){	
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			// User columns are written through writeColumnLine. For P, only add-mode lines yield
			// output there, since P has no case in its access switch.
			writeColumnLine(entInfos,contribution, sqlalListColumn); 
		}

		//Write all the from lines
		if(!sqlalListFrom.isEmpty()){	
			Iterator<SQLAccessLine>  itER = sqlalListFrom.iterator();
			while(itER.hasNext()){	
				SQLAccessLine sqlal = itER.next();
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writeFromOrIntoLine(entInfos,contribution);
				}
				writeSpecificFromLine(contribution,sqlal,stdAccess);				
			}
		}

		//Write all the other lines
		if(!sqlalListOther.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOther, true);

		//Write all the order by lines
		if(!sqlalListOrder.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOrder, false);

		//Write all the param lines
		if(!sqlalListParam.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListParam,false);

			// Closes the statement with END-EXEC. generateF80P marks the entity as Xnn, so the GO
			// TO F80 line is not added on that path.
			writeEndSpecificAccess(entInfos,contribution);
			}


	/**
	 * Generates the specific section of a SQL RW access.
	 * 
	 * @param accessGenInfos the access generator infos
	 */
	public static void generateSpecificRW(AccessGeneratorInfosForSQL accessGenInfos) {
		//List of variables 
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities  entInfos  = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine > sqlalListAccess =entInfos.getListAccess();
		ArrayList<SQLAccessLine > sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine > sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine > sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine > sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine > sqlalListParam = entInfos.getListParam();
		String curCode = entInfos.getCursorCode();
		String stdAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		// Only the cast segment description, the inherited flag and the lists read above are used
		// in the steps below.
		entInfos.getPbb();
		// The segment's description must be a DataAggregateDescription, or the cast throws
		// ClassCastException.
		DataAggregateDescription descriptionSeg = (DataAggregateDescription) entInfos.getDag().getDataDescription();
		boolean isHeritedAccess = entInfos.isHeritedAccess();

		// The "RW" argument names the access only when the extract label path is taken.
		writeBeginAccess(contribution,entInfos, "RW");

		//Write all the accesses lines
		if(!sqlalListAccess.isEmpty()){	
			Iterator<SQLAccessLine>  itER = sqlalListAccess.iterator();
			while(itER.hasNext()){	
				SQLAccessLine sqlal = itER.next();
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					// Writes "UPDATE " so that the table line or the user's own table text follows
					// on the next line.
					writeRWLine(contribution);
				}
				writeAccessLine(entInfos,contribution, sqlal);				
			}
		}
		else writeRWLine(contribution);

		//Write the from or into line
		if(!sqlalListFrom.isEmpty() && !isHeritedAccess){			
			writeFromIntoLine(contribution, sqlalListFrom,stdAccess,dag,getTableCode(entInfos));
		}
		else if (!isHeritedAccess && curCode.startsWith(entInfos.getSdCode()) && entInfos.getPbb()!=null && ! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)){			
			writeFromOrIntoLine(entInfos,contribution);
		}

		//Write all the columns lines
		if(!sqlalListColumn.isEmpty()){	
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos,contribution, sqlalListColumn); 
		}
		else{
			// No user columns: the generated SET list starts at rank 1, so its first entry gets
			// "SET     ". updateLastVline then removes the final comma, since RW is not W.
			writeRWLine(entInfos,contribution,descriptionSeg, false, 1);
			updateLastVline(contribution,stdAccess);
		}

		//Write the from or into line for inherited accesses
		if(!sqlalListFrom.isEmpty() && entInfos.isHeritedAccess())
		{
			// An inherited access writes its FROM lines only now, after the column list.
			writeFromIntoLine(contribution, sqlalListFrom,stdAccess,dag,getTableCode(entInfos));
		}


		if(!sqlalListOther.isEmpty()){
			//Write the other lines for a Q block, if the other access exists
			writeOtherLine(entInfos,contribution, sqlalListOther, true);}
		else{
			//Write the Where line if there is no other access
			writeWhere(entInfos,contribution,curCode);
		}
		
		//Write all the order by lines
		if(!sqlalListOrder.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOrder, false);

		//Write all the param lines
		if(!sqlalListParam.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListParam,false);

		// Closes with END-EXEC and, when the entity is not Xnn, the GO TO F80 line.
		writeEndSpecificAccess(entInfos,contribution);
			}


	/**
	 * Generates the specific section of a SQL R access.
	 * 
	 * @param accessGenInfos the access generator infos
	 */
	public static void generateSpecificR(AccessGeneratorInfosForSQL accessGenInfos) {
		//List of variables 
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities  entInfos  = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine > sqlalListAccess =entInfos.getListAccess();		
		ArrayList<SQLAccessLine > sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine > sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine > sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine > sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine > sqlalListParam = entInfos.getListParam();
		String curCode = entInfos.getCursorCode();
		String stdAccess = entInfos.getStandardAccess();		
		// Writes the label, the info MOVEs and EXEC SQL before the SELECT.
		writeBeginAccess(contribution,entInfos, "R");

		//Write all the accesses lines
		if(!sqlalListAccess.isEmpty()){		
			Iterator<SQLAccessLine>  itER = sqlalListAccess.iterator();
			while(itER.hasNext()){		 
				SQLAccessLine sqlal = itER.next();
				//Select/Insert line
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					// For add mode, the generated SELECT head is written before the user's first
					// access line.
					writeRorRULine(contribution,entInfos.isSQLALL());					
				}
				writeAccessLine(entInfos,contribution, sqlal);				
			}
		}
		else writeRorRULine(contribution,entInfos.isSQLALL());

		//Write all the columns (or A lines)
		if(!sqlalListColumn.isEmpty()){				
			entInfos.setFirst(true);		
			entInfos.setFirstV(true);
			writeColumnLine(entInfos,contribution, sqlalListColumn);
				}
		else if(entInfos.isSQLALL())
		{
			// Both first flags are reset separately: first for the column list, firstV for the
			// INTO list that follows it.
			entInfos.setFirst(true);            
			writeAllColumn(entInfos,contribution,false);
			updateLastColumn(contribution, stdAccess);
			entInfos.setFirstV(true);  
			writeAllVLines( entInfos,contribution,false);
			updateLastVline(contribution,stdAccess);
		}
		else writeForSTARSelect(contribution,entInfos,"INTO     ");

		//Write all the from lines
		if(!sqlalListFrom.isEmpty()){		
			Iterator<SQLAccessLine>  itER = sqlalListFrom.iterator();
			while(itER.hasNext()){		
				SQLAccessLine sqlal = itER.next();
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writeFromOrIntoLine(entInfos,contribution);
				}
				writeSpecificFromLine(contribution,sqlal,stdAccess);				
			}
		}

		//Write the From or Into line for Q or S Blocks
		else if (curCode.startsWith(entInfos.getSdCode()) && entInfos.getPbb()!=null&& ! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)){			
			// The generated FROM applies only when the cursor code starts with the SD code and the
			// block is not of type QR.
			writeFromOrIntoLine(entInfos,contribution);
		}

		//Write all the other lines for a Q block, if the other access exists
		if(!sqlalListOther.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOther, true);
		else writeWhere(entInfos,contribution,curCode);

		//Write all the order by lines
		if(!sqlalListOrder.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOrder, false);

		//Write all the param lines
		if(!sqlalListParam.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListParam,false);

		// FOR BROWSE ACCESS is added for QN blocks after all user lines.
		if(entInfos.getPbb()!=null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)){
			writeForBrowseAccess(contribution);	
		}

		writeEndSpecificAccess(entInfos,contribution);
			}

	/**
	 * Generates the specific section of a SQL RU access.
	 * 
	 * @param accessGenInfos the access generator infos
	 */
	public static void generateSpecificRU(AccessGeneratorInfosForSQL accessGenInfos) {
		//List of variables 
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities  entInfos  = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine > sqlalListAccess =entInfos.getListAccess();
		ArrayList<SQLAccessLine > sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine > sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine > sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine > sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine > sqlalListParam = entInfos.getListParam();
		String curCode = entInfos.getCursorCode();
		String stdAccess = entInfos.getStandardAccess();

		// Specific RU read for update. It has the same steps as R and ends with FOR UPDATE on
		// Oracle blocks at version 7000 or above.
		writeBeginAccess(contribution,entInfos, "RU");

		//Write all the accesses lines
		if(!sqlalListAccess.isEmpty()){		
			Iterator<SQLAccessLine>  itER = sqlalListAccess.iterator();
			while(itER.hasNext()){		 
				SQLAccessLine sqlal = itER.next();
				//Select/Insert line
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writeRorRULine(contribution,entInfos.isSQLALL());					
				}
				writeAccessLine(entInfos,contribution, sqlal);				
			}
		}
		else writeRorRULine(contribution,entInfos.isSQLALL());

		//Write all the columns (or A lines)
		if(!sqlalListColumn.isEmpty()){				
			entInfos.setFirst(true);		
			entInfos.setFirstV(true);
			writeColumnLine(entInfos,contribution, sqlalListColumn);
				}
		else if(entInfos.isSQLALL())
		{
			entInfos.setFirst(true);            
			// The column list and INTO list are trimmed right after each one, before anything else
			// is appended.
			writeAllColumn(entInfos,contribution,false);
			updateLastColumn(contribution, stdAccess);
			entInfos.setFirstV(true);  
			writeAllVLines( entInfos,contribution,false);
			updateLastVline(contribution,stdAccess);
		}
		else writeForSTARSelect(contribution,entInfos,"INTO     ");

		//Write all the from lines
		if(!sqlalListFrom.isEmpty()){		
			Iterator<SQLAccessLine>  itER = sqlalListFrom.iterator();
			while(itER.hasNext()){		
				SQLAccessLine sqlal = itER.next();
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					writeFromOrIntoLine(entInfos,contribution);
				}
				writeSpecificFromLine(contribution,sqlal,stdAccess);				
			}
		}

		//Write the From or Into line for Q or S Blocks
		else if (curCode.startsWith(entInfos.getSdCode()) && entInfos.getPbb()!=null&& ! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)){			
			writeFromOrIntoLine(entInfos,contribution);
		}

		//Write all the other lines for a Q block, if the other access exists
		if(!sqlalListOther.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOther, true);
		else writeWhere(entInfos,contribution,curCode);

		//Write all the order by lines
		if(!sqlalListOrder.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListOrder, false);

		//Write all the param lines
		if(!sqlalListParam.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListParam,false);

		// The version stays 0 without a block or with a blank version. The untrimmed value is
		// parsed, so it must contain digits only, or parseInt throws NumberFormatException.
		int version=0;
		if(entInfos.getPbb()!=null && !entInfos.getPbb().getVersion().trim().equals("")){
			version=Integer.parseInt(entInfos.getPbb().getVersion());	
		}
		// Example: an Oracle block with version "7100" gets FOR UPDATE, while "6000" or a
		// non-Oracle block does not.
		if((entInfos.getPbb() !=null) && (entInfos.isOracle()) && (version >= 7000) )
		{          				
			writeForUpdate(contribution);
		}

		writeEndSpecificAccess(entInfos,contribution);
	}

	/**
	 * Generates the specific section of a SQL W access.
	 * 
	 * @param accessGenInfos the access generator infos
	 */
	public static void generateSpecificW(AccessGeneratorInfosForSQL accessGenInfos) {
		//List of variables 
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities  entInfos  = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine > sqlalListAccess =entInfos.getListAccess();
		ArrayList<SQLAccessLine > sqlalListColumn = entInfos.getListColumn();  
		ArrayList<SQLAccessLine > sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine > sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine > sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine > sqlalListParam = entInfos.getListParam();
		String curCode = entInfos.getCursorCode();
		String stdAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		entInfos.getPbb();
		boolean isHeritedAccess = entInfos.isHeritedAccess();

		writeBeginAccess(contribution,entInfos, "W");

		//Write all the accesses lines
		if(!sqlalListAccess.isEmpty()){	
			Iterator<SQLAccessLine>  itER = sqlalListAccess.iterator();
			while(itER.hasNext()){	
				SQLAccessLine sqlal = itER.next();
				if(sqlal.isAdd() && sqlal.getNumLine()==1)
				{
					// Writes "INSERT " so that the following INTO table line completes "INSERT
					// INTO".
					writeWLine(contribution);
				}
				writeAccessLine(entInfos,contribution, sqlal);				
			}
		}
		else writeWLine(contribution);

		//Write the from or into line
		if(!sqlalListFrom.isEmpty() && !isHeritedAccess ){			
			writeFromIntoLine(contribution, sqlalListFrom,stdAccess,dag,getTableCode(entInfos));
		}
		else if (!isHeritedAccess && curCode.startsWith(entInfos.getSdCode()) && entInfos.getPbb()!=null && ! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)){			
			writeFromOrIntoLine(entInfos,contribution);
		}

		//Write all the columns lines
		if(!sqlalListColumn.isEmpty()){	
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos,contribution, sqlalListColumn); 
		}
		else if(entInfos.isSQLALL()){
			entInfos.setFirst(true);            
			// For W, updateLastColumn closes the column list with ")" and updateLastVline closes
			// the VALUES list with ")".
			writeAllColumn(entInfos,contribution,false);
			updateLastColumn(contribution, stdAccess);
			entInfos.setFirstV(true);  
			writeAllVLines( entInfos,contribution,false);
			updateLastVline(contribution,stdAccess);
		}
		else writeForSTARSelect(contribution,entInfos,"VALUES ( ");

		//Write the from or into line for inherited accesses
		if(!sqlalListFrom.isEmpty() && isHeritedAccess)
		{
			writeFromIntoLine(contribution, sqlalListFrom,stdAccess,dag,getTableCode(entInfos));
		}


		//Write all the other lines for a Q block, if the other access exists

		if(!sqlalListOther.isEmpty()) 
		{
			// User other lines are written for W; there is no generated WHERE fallback.
			writeOtherLine(entInfos,contribution, sqlalListOther, true);
		}

		//Write all the order by lines
		if(!sqlalListOrder.isEmpty()) 
		{
			writeOtherLine(entInfos,contribution, sqlalListOrder, false);
		}

		//Write all the param lines
		if(!sqlalListParam.isEmpty()) writeOtherLine(entInfos,contribution, sqlalListParam,false);

		writeEndSpecificAccess(entInfos,contribution);
		}


	/**
	 * Write access line.
	 * 
	 * @param contribution the contribution 
	 */
	private static void writeAccessLine(GeneratorInfosForSQLEntities  entInfos, MPALine contribution,
			SQLAccessLine sqlal) { 

		// Writes one user access line upper-cased on a new indented line.
		contribution.append("\r\n");
		contribution.append("           ");	
		String newDesc= sqlal.getDescription().toUpperCase();
		// A line holding "SQL-" is replaced as a whole by the relational label of the element
		// named after the first "SQL-". Any text before or after that reference is not written.
		if(newDesc.contains("SQL-")) {
			int indSQL =newDesc.indexOf("SQL-");
			int startPosition=indSQL+4;
			String specialChars = "\\/:*<>|\"%#?";
			String line = newDesc.substring(startPosition);
			int endPosition=-1;
			// The element code ends at the first whitespace or dot after its first character.
			// Example: "SQL-EMPNO. X" yields EMPNO; a line ending in "SQL-" yields an empty code.
			for (int i=1;i< line.length();i++) {
				char charact =line.charAt(i);
				if ((Character.isWhitespace(charact)||charact=='.')&&charact!='$'  && charact!='-' && specialChars.indexOf(charact)==-1) {
					endPosition = i;
					break;
				}			
			}
			String dataElementCode= "";
			if (endPosition >0) {
				dataElementCode = line.substring(0,endPosition); 
			}
			else dataElementCode=line;	
			
			String desc1 = SQLUtilities.findRelationalLabel(entInfos,dataElementCode);			
			// Removes any "SQL-" left in the looked-up label before it is written.
			String desc = desc1.replaceAll("SQL-", "");
			contribution.append(desc);
				}
		else {
			contribution.append(newDesc);
		}
	}
	
	/**
	 * Builds the host-variable text " :<cursor>-<element>" for an element code taken from a user
	 * line, adding a V prefix for some sort keys. Returns an empty string when dataagg is null.
	 * When no matching component is found, the element code itself is used.
	 */
	private static String generateHostVariable(GeneratorInfosForSQLEntities entInfos, String dataElementCode, DataAggregate dataagg) {
		String cursorCode = entInfos.getCursorCode();
		String element = "";
		String dataElementCodeOnly = dataElementCode;
		// Cuts the code at the first blank, e.g. "NUM X" becomes "NUM".
		int ind = dataElementCode.indexOf(" ");
		if( ind > 0 ) {
			dataElementCodeOnly = dataElementCode.substring(0,dataElementCode.indexOf(" "));
		}
		// A ")" takes precedence over the blank cut and is applied to the original text, e.g.
		// "NUM)" becomes "NUM", while "NUM X)" becomes "NUM X".
		int ind1 = dataElementCode.indexOf(")");
		if( ind1 > 0 ) {
			dataElementCodeOnly = dataElementCode.substring(0,dataElementCode.indexOf(")")).trim();
		}
		if( dataagg != null ) {
			DataAggregateDescription descriptionSeg = (DataAggregateDescription) dataagg.getDataDescription();
			Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
			Integer num = 0;
			while(lsComponent.hasNext()) {
				Object component = lsComponent.next();
				// Only DataCall components are compared, and only those defined by a DataElement
				// get a name to compare with the code.
				if(component instanceof DataCall) {
					DataCall dc = (DataCall) component;
					num = num + 1;
					String sortKey = "";
					String elementCode = "";			
					if (dc.getDataDefinition() != null &&  dc.getDataDefinition() instanceof DataElement) {
						DataElement de = (DataElement) dc.getDataDefinition();
						elementCode = de.getName();
					}else {
						if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataAggregate) {
							DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
							generateHostVariable(entInfos, dataElementCode, dag2);
						}
						
						if( dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement ) {
							 elementCode = dc.getDataDescription().getName(); 
						}
					}
					if( elementCode.equals(dataElementCodeOnly) ) {
						PacDataCall pacDataCall = null;
						List<?> extensions = dc.getExtensions();
						for (int i = 0; i < extensions.size(); i++) {
							Object object = extensions.get(i);	
							if (object instanceof PacDataCall) {
								pacDataCall = (PacDataCall) object;
								// The V prefix applies only to non-Oracle blocks other than Q3 and
								// QY whose call has sort key V, W or L, and only outside
								// new-access mode. Example: cursor AB, element NUM, sort key V
								// gives " :VAB-NUM".
								if( entInfos.getPbb() != null && ! entInfos.isOracle()  && 
									! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL) &&
									! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL) ) { 
									if( pacDataCall.getSortKey().equals("V") || pacDataCall.getSortKey().equals("W") || pacDataCall.getSortKey().equals("L") ) {
										sortKey = "V";
										if( ! entInfos.isNewAccess() ) {
											element = " :" + sortKey + cursorCode + "-" + elementCode;
										}
										else
											element = " :" + cursorCode + "-" + elementCode;
									}
									else
										element = " :" + cursorCode + "-" + elementCode;
								}
								else {									
									element = " :" + cursorCode + "-" + elementCode;
								}
							}	
						}
					}
				}	
			}
			// No component matched, so the code from the line is used unchanged, e.g. " :AB-XYZ".
			if( element.equals("") ) {					
				element = " :" + cursorCode + "-" + dataElementCodeOnly;
			}
		}
		return element;
	}
	
	/**
	 * Builds the indicator variable from the text that followed ":V" in a user line. When that
	 * text contains ":-", the element after it is used. Otherwise the text is prefixed with ":V"
	 * as written, e.g. "AB-NUM" gives ":VAB-NUM".
	 */
	private static String generateIndicator(String cursorCode, String indicatorString, DataAggregate dataagg) {
		String indicator = "";
		int indIndicator = indicatorString.indexOf(":-");
		// A "-:-" form yields an indicator with a dash after V. Example: "-:-NUM" with cursor AB
		// gives ":V-AB-NUM", and ":-NUM" gives ":VAB-NUM".
		int indV = indicatorString.indexOf("-:-");
		if( indIndicator >= 0 ) {
			String element = indicatorString.substring(indIndicator+2);
			// When dataagg is null the element form returns an empty indicator.
			if( dataagg != null ) {
				DataAggregateDescription descriptionSeg = (DataAggregateDescription) dataagg.getDataDescription();
				Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
				Integer num = 0;
				while(lsComponent.hasNext()) {
					Object component = lsComponent.next();
					if(component instanceof DataCall) {
						DataCall dc = (DataCall) component;
						num = num + 1;
						String elementCode = "";			
						if (dc.getDataDefinition() != null &&  dc.getDataDefinition() instanceof DataElement) {
							DataElement de = (DataElement) dc.getDataDefinition();
							elementCode = de.getName();
						}
						else {
							if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataAggregate) {
								DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
								generateIndicator(cursorCode, indicatorString, dag2);
							}
							
							if( dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement ) {
								 elementCode = dc.getDataDescription().getName(); 
							}
						}
						if( elementCode.equals(element) ) {
							List<?> extensions = dc.getExtensions();
							for (int i = 0; i < extensions.size(); i++) {
								Object object = extensions.get(i);	
								if (object instanceof PacDataCall) {
									if( indV >= 0 ) {
										indicator = ":V-" + cursorCode + "-" + elementCode;	
									}
									else
										indicator = ":V" + cursorCode + "-" + elementCode;
								}	
							}
						}
					}	
				}
				// No matching component carried a PacDataCall extension, so the same format is
				// built from the text after ":-".
				if( indicator.equals("") ) {
					if( indV >= 0 ) {
						indicator = ":V-" + cursorCode + "-" + element;	
					}
					else
						indicator = ":V" + cursorCode + "-" + element;	
				}
			}
		}
		else {
			indicator = ":V" + indicatorString;
		}
		return indicator;
	}
		
	/**
	 * Writes one column line per component of the entity's component list, each ending with a
	 * comma that updateLastColumn removes later. Components excluded by a non-empty subschema are
	 * skipped.
	 */
	private static void writeAllColumn(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, Boolean isAdd) {
		if( ! entInfos.getLsComp().isEmpty() ) {
			Iterator<?> lsComponent = entInfos.getLsComp().iterator();
			Integer num = 0;
			while(lsComponent.hasNext()) {
				DataCall dc = (DataCall) lsComponent.next();
				num = num + 1;
				Boolean isSubSchema = true;
				if( entInfos.getSubschema().length() > 0 )
					isSubSchema = entInfos.checkSubSchema(dc);
				if( ! isSubSchema )
					continue;
				// Element-defined calls go through writeAllColumnForDataElement. The first flag is
				// cleared afterwards so that only the first column line carries the W "(" prefix.
				if( dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement ) {
					DataElement de = (DataElement) dc.getDataDefinition();	
					writeAllColumnForDataElement(entInfos, contribution, lsComponent.hasNext(), de, isAdd);
					entInfos.setFirst(false);
				}
				else {					
					// Calls described only by a DataElementDescription use the call's alias or,
					// when searchAlias returns null, the description name as the column.
					if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {
						DataElementDescription ded = (DataElementDescription) dc.getDataDescription();
						PacDataElementDescription pdedp = null, pded = null;
						Iterator<?> itpded = ded.getExtensions().iterator();
						while( itpded.hasNext() ) {
							Object objpded = itpded.next();
							if (objpded instanceof PacDataElementDescription) {
								pded = (PacDataElementDescription) objpded;  
							}
						}
						Iterator<?> it2 = dc.getExtensions().iterator();
						while(it2.hasNext()) {
							Object obj2 = (Object) it2.next();
							String desc = "";
							if (obj2 instanceof PacDataCall) {
								PacDataCall pacDataCall = (PacDataCall) obj2;
								desc = SQLUtilities.searchAlias(pacDataCall);
								if( desc == null )
									desc = dc.getDataDescription().getName();
								String description = desc;
								
								String infosToChar = null;
								// Oracle reads (not W) get a TO_CHAR wrapper built from the
								// element's format information.
								if( entInfos.getPbb() != null && entInfos.isOracle() && ! entInfos.getStandardAccess().equals("W") )
									infosToChar = entInfos.formatToChar(pded, pdedp, "");
								
								String infosConvert =  null;
								if( entInfos.getPbb() != null  )
									infosConvert = entInfos.formatConvert(pded, pdedp, "");
								
								if( infosToChar != null && infosToChar.length() > 0 ) {
									description = "TO_CHAR(" + desc + infosToChar;
								}
								// A conversion template is applied after TO_CHAR and replaces it,
								// with LIBRELTOREPLACE substituted by the plain column name, e.g.
								// a template "F(LIBRELTOREPLACE)" with column SAL gives "F(SAL)".
								if( infosConvert != null && infosConvert.length() > 0 )
									description = infosConvert.replaceAll("LIBRELTOREPLACE", desc);
								
								writeAllColumnDetail(entInfos, contribution, lsComponent.hasNext(), description);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Appends one column line with a trailing comma. The first line of a W list gets "       (" to
	 * open the INSERT column list, e.g. "       ( NAME,"; other lines get " NAME,".
	 */
	private static void writeAllColumnDetail(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, boolean isComponentNext, String description) {
		String standardAccess = entInfos.getStandardAccess();
		String beginLine = "";
		if( standardAccess.equals("W") ) {
			beginLine = "       (";
		}
		
		contribution.append("\r\n");
		contribution.append("           ");
		if( entInfos.isFirst() ) {
			contribution.append(beginLine + " " + description + "," );
		}	
		else
			contribution.append( " " + description + "," );
	}
	
	/**
	 * Writes the SET list of an UPDATE, or the parenthesised list for W. Each component gets a
	 * line "label = ", then a line with its host variable and indicator. Nested aggregates are
	 * written through recursive calls.
	 */
	private static void writeRWLine(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, 
									DataAggregateDescription descriptionSeg, Boolean isAdd, Integer aRank) {
		int rank = aRank;	
		String standardAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		// RW starts the list with "SET     ". W starts with "       (" and ends the last entry
		// with ")", and add mode ends it with ",".
		String beginLine = "SET     ";	
		String endLine = " ";
		DataAggregate owner = (DataAggregate) descriptionSeg.getOwner();
		if( standardAccess.equals("W") ) {
			beginLine = "       (";
			endLine = ")";
		}
		if( isAdd )
			endLine = ",";
		
		if( dag != null ) {
			Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
			int num = 0;
			while(lsComponent.hasNext()) {
				Object component = lsComponent.next();
				String infosExt = null;
				if( component instanceof DataCall ) {
					DataCall dc = (DataCall) component;
					Boolean isSubSchema = true;
					// Components outside a non-blank subschema are skipped and do not advance the
					// position count.
					if( entInfos.getSubschema().trim().length() > 0 )
						isSubSchema = entInfos.checkSubSchema(dc);
					if( ! isSubSchema )
						continue;
					
					Boolean isRelationalLabel = false;
					num = num + 1;
					PacDataCall pacDataCall = null;
					List<?> extensionsDC = dc.getExtensions();
					String sortKey = "";
					for (int k = 0; k < extensionsDC.size(); k++) {
						Object objectDC = extensionsDC.get(k);	
						if( objectDC instanceof PacDataCall ) {
							pacDataCall = (PacDataCall) objectDC;
							// The V sort-key prefix is used only on non-Oracle blocks other than
							// Q3 and QY, for sort keys V, W or L.
							if( entInfos.getPbb() != null && ! entInfos.isOracle()  &&
								! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL) &&
								! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL) ) { 
								if( pacDataCall.getSortKey().equals("V") || pacDataCall.getSortKey().equals("W") || pacDataCall.getSortKey().equals("L") ) {
									sortKey = "V";
								}
							}
							
							if (dc.getDataDefinition() != null &&  dc.getDataDefinition() instanceof DataElement) {
								DataElement de = (DataElement) dc.getDataDefinition();
								String type = "";
								
								if( entInfos.getPbb() != null && entInfos.isOracle() )
									infosExt = entInfos.findExtendedFormat(de); 
								// QT and QU blocks get a check-type text that
								// writeRWLineForOneElement writes before the host variable.
								if( entInfos.getPbb() != null && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL) ||
																	entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL)) )
									type = entInfos.findInfosCheckType(de);
								
								// On QN blocks the extended format comes first, and the check type
								// is dropped when there is no format and the entity uses extended
								// formats.
								if( entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL) ) {									
									infosExt = entInfos.findExtendedFormat(de);
									if( infosExt == null && entInfos.isExtendedFormat() )
										type = "";
									else
										type = entInfos.findInfosCheckType(de);
								}
								
								PacDataElement pacDataElement = null;
								List<?> extensions = de.getExtensions();
								for (int i = 0; i < extensions.size(); i++) {
									Object object = extensions.get(i);	
									if (object instanceof PacDataElement) {
										pacDataElement = (PacDataElement) object;
										List<?> dLines = pacDataElement.getDLines();
										for (int j = 0; j < dLines.size(); j++) {
											PacDLine  dline = (PacDLine) dLines.get(j);
											// Each D line of type R writes one entry with its
											// description as the column label. An element with two
											// R lines therefore yields two entries.
											if( dline.getLineType().equals("R") ) {		
												isRelationalLabel = true;
												contribution.append("\r\n");
												contribution.append("           ");
												if( lsComponent.hasNext() ) {
													// Only the first component at rank 1 gets the list
													// prefix. For the last component, endLine is used
													// only when its position equals rank; otherwise a
													// comma is written, which updateLastVline then
													// removes.
													if(num == 1 && rank == num)
														writeRWLineForOneElement(entInfos, contribution, beginLine, ",", dline.getDescription(), sortKey, type, infosExt, de.getName());	
													else
														writeRWLineForOneElement(entInfos, contribution, " ", ",", dline.getDescription(), sortKey, type, infosExt, de.getName());
												}
												else {
													if(num == 1 && rank == num)
														writeRWLineForOneElement(entInfos, contribution, beginLine, endLine, dline.getDescription(), sortKey, type, infosExt, de.getName());	
													else if(num == rank)
														writeRWLineForOneElement(entInfos, contribution, " ", endLine, dline.getDescription(), sortKey, type, infosExt, de.getName());
													else
														writeRWLineForOneElement(entInfos, contribution, " ", ",", dline.getDescription(), sortKey, type, infosExt, de.getName());
												}
											}
										}
										// Without an R line, the label comes from the aggregate
										// or, failing that, from the element name.
										if( ! isRelationalLabel ) {
											String desc = null;											
											desc = SQLUtilities.findRelationalLabelInDag(de.getName(), dag);

											if( desc == null )
												desc = de.getName();
											
											contribution.append("\r\n");
											contribution.append("           ");
											if( lsComponent.hasNext() ) {
												if(num == 1 && rank == num)
													writeRWLineForOneElement(entInfos, contribution, beginLine, ",", desc, sortKey, type, infosExt, de.getName());	
												else
													writeRWLineForOneElement(entInfos, contribution, " ",",", desc, sortKey, type, infosExt, de.getName());
											}
											else {
												if(num == 1 && rank == num)
													writeRWLineForOneElement(entInfos, contribution, beginLine, endLine, desc, sortKey, type, infosExt, de.getName());	
												else if(num == rank)
													writeRWLineForOneElement(entInfos, contribution, " ", endLine, desc, sortKey, type, infosExt, de.getName());
												else
													writeRWLineForOneElement(entInfos, contribution, " ", ",", desc, sortKey, type, infosExt, de.getName());
											}
										}
									}
								}
							}
							else if( dc.getDataDescription() != null && dc.getDataDescription() instanceof DataAggregateDescription ) {
								// A nested aggregate description restarts at rank 1, so its first
								// component also receives the list prefix.
								DataAggregateDescription dad2 = (DataAggregateDescription) dc.getDataDescription();
								writeRWLine(entInfos, contribution, dad2, isAdd, 1);
							}
							else if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataAggregate) {
								DataAggregate dag2 = (DataAggregate) dc.getDataDefinition(); 
								DataAggregateDescription dad = (DataAggregateDescription) dag2.getDataDescription();
								// An aggregate definition passes its own position as rank. Its
								// first inner component gets the prefix only when the aggregate
								// itself was first.
								writeRWLine(entInfos, contribution, dad, isAdd, num);
							}
							else if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {
								DataDescription dd = dc.getDataDescription();
								String desc = null;
								String type = "";
								// A call described by a DataElementDescription uses its alias, or
								// the description name, with no check type.
								desc = SQLUtilities.searchAlias(pacDataCall);												
								if( desc == null )
									desc = dd.getName();			
								contribution.append("\r\n");
								contribution.append("           ");
								if( lsComponent.hasNext() ) {
									if(num == 1 && rank == num)
										writeRWLineForOneElement(entInfos, contribution, beginLine, ",", desc, sortKey, type, infosExt, dd.getName());	
									else
										writeRWLineForOneElement(entInfos, contribution, " ", ",", desc, sortKey, type, infosExt, dd.getName());
								}
								else {
									if(num == 1 && rank == num)
										writeRWLineForOneElement(entInfos, contribution, beginLine, endLine, desc, sortKey, type, infosExt, dd.getName());	
									else if(num == rank)
										writeRWLineForOneElement(entInfos, contribution, " ", endLine, desc, sortKey, type, infosExt, dd.getName());			
									else
										writeRWLineForOneElement(entInfos, contribution, " ", ",", desc, sortKey, type, infosExt, dd.getName());
								}
							}
						}
					}
				}
			}		
			
		}
	}

	/**
	 * Appends "prefix label = " and, on the next line, the host variable. Example: prefix "SET
	 * ", label EMPNO, cursor AB, name NUM, non-Oracle block, no indicator dash and endLine ","
	 * give "SET      EMPNO = " and " :AB-NUM:VAB-NUM,".
	 */
	private static void writeRWLineForOneElement(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, String beginLine, 
			String endLine, String desc, String sortKey, String type, String infosExt, String name) {
		String cursorCode = entInfos.getCursorCode();
		String SQLindicator = "";
		// The SQL indicator flag puts dashes around the cursor code in the indicator, e.g.
		// ":V-AB-NUM" instead of ":VAB-NUM".
		if( entInfos.isSQLIndicator() )
			SQLindicator = "-";
		
		contribution.append(beginLine + " " + desc + " = " );
		
		contribution.append("\r\n");
		contribution.append("           ");
		// QN blocks omit the indicator and always end with a comma. A date format adds " TYPE AS
		// DATETIME" and the format, on a separate line when the access comes from a standard
		// access.
		if( entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL) ) {
			if( infosExt != null && infosExt.length() > 0 ) {
				type = " TYPE AS DATETIME";
				if( !entInfos.isFromStandardAccess() )
					contribution.append(" :" + sortKey + cursorCode + "-" + name + type + infosExt + ",");
				else {
					contribution.append(" :" + sortKey + cursorCode + "-" + name + type );
					contribution.append("\r\n");
					contribution.append("           ");
					contribution.append(infosExt + "," );
				}
			}
			else {
				contribution.append(" :" + sortKey + cursorCode + "-" + name + type + ",");
			}
		}
		else if( entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QC_LITERAL) ) {
			contribution.append(" :" + sortKey + cursorCode + "-" + name + type + ",");
		}
		else {
			
			// Oracle date elements are wrapped as "TO_DATE(:host:Vind" followed by the format
			// text, which is expected to close the call.
			if( entInfos.getPbb() != null && entInfos.isOracle() ) {
				if( infosExt != null && infosExt.length() > 0 ) {
					contribution.append("TO_DATE(:" + sortKey + cursorCode + "-" + name +":V" + SQLindicator + cursorCode + SQLindicator + name+ infosExt + endLine);
				}
				else {
					contribution.append(" :" + sortKey + cursorCode + "-" + name +":V" + SQLindicator + cursorCode + SQLindicator + name+ endLine);
				}
			}
			else if( entInfos.getPbb() != null && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL) || 
					 entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL)) && ! type.equals("") ) {
				contribution.append(type + ":" + sortKey + cursorCode + "-" + name +":V" + SQLindicator + cursorCode + SQLindicator + name+ ")" + endLine);
			}
			else {
				contribution.append(" :" + sortKey + cursorCode + "-" + name +":V" + SQLindicator + cursorCode + SQLindicator + name+ endLine);
			}
		}		
		
	}

	/**
	 * Generate one column, without access to any details, for a corresponding
	 * dataElement
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param isComponentNext
	 * @param de
	 * @param isAdd
	 */
	public static void writeAllColumnForDataElement(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, boolean isComponentNext, DataElement de,
			Boolean isAdd) {
		String standardAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		Boolean isRelationalLabel = false;
		String infosToChar = null;
		String descrel = "";
		// Infos for date in format 
		if (entInfos.getPbb() != null && entInfos.isOracle() && !standardAccess.equals("W")) {
			infosToChar = entInfos.findExtendedFormat(de);
		}
		String infosConvert = null;
		// Infos for conversion associated with columns
		if (entInfos.getPbb() != null && !standardAccess.equals("RW") && !standardAccess.equals("W")) {
			infosConvert = entInfos.findInfosConvert(de);
		}
		PacDataElement pacDataElement = null;
		List<?> extensions = de.getExtensions();
		for (int i = 0 ; i < extensions.size() ; i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElement) {
				pacDataElement = (PacDataElement) object;
				List<?> dLines = pacDataElement.getDLines();
				for (int j = 0 ; j < dLines.size() ; j++) {
					PacDLine dline = (PacDLine) dLines.get(j);
					// Each R line rebuilds the description, so the last R line of the element
					// determines the column written.
					if (dline.getLineType().equals("R")) {
						String description = dline.getDescription();
						String descriptioninDag = SQLUtilities.findRelationalLabelInDag(de.getName(), dag);
						// Without a program, a label found in the segment takes precedence over
						// the R line's description.
						if (entInfos.getPgm() == null && descriptioninDag != null) {
							description = descriptioninDag;
						}
						// Add conversion functions from database to alpha field
						if (infosToChar != null && infosToChar.length() > 0) {
							description = "TO_CHAR(" + description + infosToChar;
						}
						if (infosConvert != null && infosConvert.length() > 0) {
							// The template substitutes the raw R description, not the TO_CHAR form
							// or the label found in the segment.
							description = infosConvert.replaceAll("LIBRELTOREPLACE", dline.getDescription());
						}
						descrel = description;
						isRelationalLabel = true;
					}
				}
				// Without any R line, the label is looked up in the segment, with the element name
				// as the fallback.
				if (!isRelationalLabel) {
					String description = SQLUtilities.findRelationalLabelInDag(de.getName(), dag);
					if (description == null) {
						description = de.getName();
					}
					// Add conversion functions from database to alpha field
					if (infosToChar != null && infosToChar.length() > 0) {
						// The TO_CHAR and conversion forms here use the element name, not the
						// label found in the segment.
						description = "TO_CHAR(" + de.getName() + infosToChar;
					}
					if (infosConvert != null && infosConvert.length() > 0) {
						description = infosConvert.replaceAll("LIBRELTOREPLACE", de.getName());
					}
					writeAllColumnDetail(entInfos, contribution, isComponentNext, description);
				} else {
					writeAllColumnDetail(entInfos, contribution, isComponentNext, descrel);
				}
			}
		}
	}

	/**
	 * Generate the column lines
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param sqlalListColumn
	 *            list of the columns to generate
	 */
	public static void writeColumnLine(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution,
			ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListColumn) {
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		DataAggregate dag = entInfos.getDag();
		DataAggregateDescription descriptionSeg = ((DataAggregateDescription) dag.getDataDescription());

		// Column names collect in the first list and host variables in the second. Both are
		// written after the loop, so every column precedes every host variable, as in SELECT
		// columns INTO variables.
		ArrayList<String> lsColumnLine1 = new ArrayList<String>();
		ArrayList<String> lsColumnLine2 = new ArrayList<String>();
		Boolean isAdd = false;

		// If DC, wRITE ALL COLUMN
		for (Iterator<?> it = sqlalListColumn.iterator(); it.hasNext();) {
			String infosToChar = null;
			String infosConvert = null;
			String infosExtendedDate = null;
			AccessGeneratorInfosForSQL.SQLAccessLine sqlal = (AccessGeneratorInfosForSQL.SQLAccessLine) it.next();
			if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
				isAdd = true;
				if (standardAccess.equals("DC") || standardAccess.equals("R") || standardAccess.equals("W")
						|| standardAccess.equals("RU") || standardAccess.equals("RA")) {
					entInfos.setFirst(true);
					writeAllColumn(entInfos, contribution, false);
				}
				if (standardAccess.equals("RN")) {
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, true);
				}
				if (standardAccess.equals("RW")) {
					writeRWLine(entInfos, contribution, descriptionSeg, true, 1);
				}
			}
			String newDesc = sqlal.getDescription().toUpperCase();
			String typeLine = sqlal.getTypeLine();
			String columnName = "";
			String hostVariable = "";
			String indicator = "";
			String hostInd = "";
			Boolean toDate = false;
			String type = "";
			// Is it variables line
			Boolean isVLine = false;
			Boolean isSep = false;
			String lrel = "";
			// Type V marks a host-variable line; other types are column lines.
			if (typeLine.equals("V")) {
				isVLine = true;
			}

			// If the label is SQL-.....
			if (newDesc.contains("SQL-")) {
				int endPosition = -1;
				for (int i = 1; i < newDesc.length(); i++) {
					char charact = newDesc.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				// Init with all line
				String part1 = "";
				if (endPosition > 0) {
					part1 = newDesc.substring(0, endPosition);
				} else {
					part1 = newDesc;
				}
				String dataElementCode = "";
				// separator , at the end of the line
				if (isVLine && part1.indexOf(",") > 0) {
					isSep = true;
					part1 = part1.substring(0, part1.indexOf(","));
				}
				// Search the dataElement code
				dataElementCode = part1.substring(part1.indexOf("SQL-") + 4);
				// Cuts the code at the first special character. endPosition then points into the
				// whole line, which is valid when the line starts with "SQL-". Example: "SQL-NUM)"
				// gives code NUM and endPosition 7.
				int specialChar = findSpecialChar(dataElementCode);
				if (specialChar > -1) {
					dataElementCode = dataElementCode.substring(0, specialChar);
					endPosition = specialChar + 4;
				}
				DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementCode);
				// For Oracle, TO_CHAR wraps the column except for RN. W and RW instead wrap the
				// host variable in TO_DATE.
				if (entInfos.getPbb() != null && entInfos.isOracle()) {
					if (!standardAccess.equals("RN")) {
						infosToChar = entInfos.findExtendedFormat(de);
					}
					if (standardAccess.equals("W") || standardAccess.equals("RW")) {
						toDate = true;
					}
				}
				// Conversion templates apply to reads other than RN; RW and W are excluded.
				if (entInfos.getPbb() != null && !standardAccess.equals("RN") && !standardAccess.equals("RW")
						&& !standardAccess.equals("W")) {
					infosConvert = entInfos.findInfosConvert(de);
				}
				if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
					type = entInfos.findInfosCheckType(de);
					infosExtendedDate = entInfos.findExtendedFormat(de);
				}
				// New-access mode clears the extended date and the TO_DATE choice. The Oracle
				// TO_CHAR text is kept.
				if (entInfos.isNewAccess()) {
					infosExtendedDate = "";
					toDate = false;
				}
				String desc1 = SQLUtilities.findRelationalLabel(entInfos, dataElementCode);
				lrel = desc1;
				columnName = desc1.replaceAll("SQL-", "");
				lrel = columnName;
				// A bare "SQL-CODE" line gets a generated host variable only when it is a column
				// line. A V line falls back to the column name further down.
				if (endPosition < 0) { // SQL-DATAELEMENT
					if (!isVLine) {
						hostVariable = generateHostVariable(entInfos, dataElementCode, dag);
					}
				} else { // SQL-DATAELEMENT INIT :
					String part2 = newDesc.substring(endPosition + 1);
					int pos = part2.indexOf(":-");
					int posV = part2.indexOf(":V");
					// ":-" right after the blank introduces the host variable. A following ":V"
					// splits it from the indicator, e.g. ":-NUM:V-:-NUM" gives " :AB-NUM" and
					// ":V-AB-NUM" for cursor AB.
					if (pos == 0) { // Variable begin with :-
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode,
									part2.substring(posV + 2), dag);
							hostVariable = generateHostVariable(entInfos,
									part2.substring(pos + 2, posV), dag);
						} else {
							hostVariable = generateHostVariable(entInfos,
									part2.substring(pos + 2), dag);
						}
					} else if (pos > 0) { // Variable into the line
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode,
									part2.substring(posV + 2), dag);
						} else {
							hostVariable = generateHostVariable(entInfos,
									part2.substring(pos + 2), dag);
						}
					} else {
						// Text without ":-" is kept verbatim as the host part, after one blank.
						hostVariable = " " + part2;
					}
				}
			} else {
				// If the label begin with :-
				int pos = newDesc.indexOf(":-");
				int posV = newDesc.indexOf(":V");
				// A line starting with ":-" has no column name, only a host variable and an
				// optional indicator.
				if (pos == 0) { // Variable begin with :-
					if (posV >= 0) {
						indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2, posV), dag);
					} else {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
					}

				} else if (pos <= 0) {// Other cases
					int endFirstWord = -1;
					for (int i = 1; i < newDesc.length(); i++) {
						char charact = newDesc.charAt(i);
						if (Character.isWhitespace(charact)) {
							endFirstWord = i;
							break;
						}
					}
					// A single word is the column name. When the text before its dot is a known
					// alias, the part after the dot gives the host variable and an indicator
					// without a dash, e.g. "E.NUM" gives ":VABNUM" for cursor AB.
					if (endFirstWord == -1) {
						columnName = newDesc;
						boolean isAlias = false;
						if (newDesc.contains(".")) {
							String aliasOndeCode = newDesc.substring(0, newDesc.indexOf("."));
							isAlias = AccessGeneratorInfosForSQL.searchAliasOnDataElementCode(entInfos, aliasOndeCode);
						}
						if (isAlias) {
							hostVariable = columnName;
							if (columnName.contains(".")) {
								String column = SQLUtilities.trimLeft(columnName.substring(columnName.indexOf(".") + 1));
								hostVariable = generateHostVariable(entInfos, column, dag);
								indicator = ":V" + cursorCode + column;
							}
						}
					}
					// Otherwise the first word is the column and the rest is the host text as
					// typed, with leading blanks removed.
					if (endFirstWord > 0) { // The display begin by the first word at the left
						columnName = newDesc.substring(0, endFirstWord);
						hostVariable = SQLUtilities.trimLeft(newDesc.substring(endFirstWord + 1));
					}
				} else {
					// ":-" inside the line without ":V": the first word plus a blank is the
					// column, and the host variable comes from the text after ":-".
					if (posV < 0) {// pos > 0 a host variable is on the label
						int endFirstWord = -1;
						for (int i = 1; i < newDesc.length(); i++) {
							char charact = newDesc.charAt(i);
							if (Character.isWhitespace(charact)) {
								endFirstWord = i;
								break;
							}
						}
						if (endFirstWord == -1) {
							columnName = newDesc;
						}
						if (endFirstWord > 0) {
							columnName = newDesc.substring(0, endFirstWord) + " ";
						}
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
					} else {// pos > 0 a host variable ant the indicator variable are on the label
						// If ':' is not at the beginning
						if ((newDesc.indexOf(":")) >= pos && (newDesc.substring(0, newDesc.indexOf(":"))).trim().length() > 0) {
							columnName = newDesc.substring(0,newDesc.indexOf(":"));
						}
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2, posV), dag);
						indicator = generateIndicator(cursorCode,newDesc.substring(posV + 2), dag);
					}
				}
			}
			if (isSep) {
				columnName = columnName + ",";
			}
			// In VLINE, non hand host variable is equal the string
			if (hostVariable.length() == 0 && indicator.length() == 0) {
				if (isVLine) {
					hostVariable = columnName;
				} else {
					hostVariable = " ";
				}
			}
			hostInd = hostVariable.concat(indicator);
			// Add conversion functions from database to alpha field
			if (infosToChar != null && infosToChar.length() > 0) {
				if (!toDate) {
					columnName = "TO_CHAR(" + columnName + infosToChar;
				} else {
					hostInd = "TO_DATE(:" + hostInd.substring(2) + infosToChar;
				}
			}
			if (infosConvert != null && infosConvert.length() > 0) {
				columnName = infosConvert.replaceAll("LIBRELTOREPLACE", columnName);
			}
			if (!type.equals("")) {
				hostInd = hostInd + type;
			}
			if (infosExtendedDate != null && infosExtendedDate.length() > 0) {
				hostInd = hostInd + " TYPE AS DATETIME"+ " " + infosExtendedDate;
			}
			// Non-inherited DC drops the host variables, since a cursor declaration has no INTO
			// list. The other listed codes pass both parts, and codes without a case leave both
			// lists unchanged.
			SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(entInfos.getStandardAccess());
			switch (accessType) {
			case DC:
				if (!entInfos.isHeritedAccess()) {
					writeColumn(entInfos, columnName, "", typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				} else {
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				}
				break;
			case R:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case RA:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case RU:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case RN:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case RR:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case RW:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case W:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case S1:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case SA:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			case SD:
				writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				break;
			}
		}

		// Write of the lines
		for (int i = 0; i < lsColumnLine1.size(); i++) {
			contribution.append("\r\n");
			contribution.append("           ");
			contribution.append(lsColumnLine1.get(i));
		}
		// The final column loses its comma; for W it gets the closing ")" of the column list.
		updateLastColumn(contribution, standardAccess);
		// In add mode for R, RU, W and RA, the generated host list is inserted between the user
		// columns and the user host lines.
		if (isAdd && (standardAccess.equals("R") || standardAccess.equals("RU") || standardAccess.equals("W") || standardAccess.equals("RA"))) {
			writeAllVLines(entInfos, contribution, true);
		}
		for (int i = 0; i < lsColumnLine2.size(); i++) {
			String s = lsColumnLine2.get(i);
			// On QN blocks, host lines longer than 50 characters are broken by splitLine at a
			// blank.
			if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL) && s.length()>50) {
				contribution.append("\r\n");
				contribution.append("           ");
				splitLine(contribution,s);
			} else {
				contribution.append("\r\n");
				contribution.append("           ");
				contribution.append(s);
			}
		}
		// The trim runs only when host lines were written; otherwise it would cut the last column
		// line a second time.
		if (!lsColumnLine2.isEmpty()) {
			updateLastVline(contribution, standardAccess);
		}
	}

	
	/**
	 * Returns the index of the first character, from the second one on, that ends a data element
	 * code: whitespace or one of - . = : ) \ / * < > | " % # ?. Returns -1 when there is none.
	 * Example: "NUM)" gives 3.
	 */
	private static int findSpecialChar(String dataElementCode) {
		String specialChars = "-.=:)\\/*<>|\"%#?";
		int endPosition = -1;
		for (int i = 1; i < dataElementCode.length(); i++) {
			char charact = dataElementCode.charAt(i);
			if (Character.isWhitespace(charact) && charact != '$' || specialChars.indexOf(charact) > -1) {
				endPosition = i;
				break;
			} 
		}
		return endPosition;
	}
	
	/**
	 * Generate the relational labels and the host variables of the V lines
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param sqlalListColumn
	 */
	private static void writeVLine(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution,
			ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListColumn) {
		// Writes the host-variable list that follows the multi-row FETCH from user column lines.
		// The first line starts with "INTO      ", and every line ends with a comma that the
		// caller trims.
		String cursorCode = entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();

		for (Iterator<?> it = sqlalListColumn.iterator(); it.hasNext();) {
			AccessGeneratorInfosForSQL.SQLAccessLine sqlal = (AccessGeneratorInfosForSQL.SQLAccessLine) it.next();
			if (sqlal.isAdd() && sqlal.numLine == 1) {
				if (standardAccess.equals("RN")) {
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, true);
				}
			}
			String newDesc = sqlal.getDescription().toUpperCase();
			String hostVariable = "";
			String indicator = "";
			String hostInd = "";

			// If the label is SQL-.....
			if (newDesc.contains("SQL-")) {
				int endPosition = -1;
				for (int i = 1; i < newDesc.length(); i++) {
					char charact = newDesc.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				// Init with all line
				String part1 = "";
				if (endPosition > 0) {
					part1 = newDesc.substring(0, endPosition);
				} else {
					part1 = newDesc;
				}
				String dataElementCode = "";
				// Search the dataElement code
				dataElementCode = part1.substring(part1.indexOf("SQL-") + 4);

				DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementCode);
				String desc = null;
				PacDataElement pacDataElement = null;
				List<?> extensions = (de != null) ? de.getExtensions() : new ArrayList<Object>();
				for (int i = 0 ; i < extensions.size() ; i++) {
					Object object = extensions.get(i);
					if (object instanceof PacDataElement) {
						pacDataElement = (PacDataElement) object;
						List<?> dLines = pacDataElement.getDLines();
						for (int j = 0 ; j < dLines.size() ; j++) {
							PacDLine dline = (PacDLine) dLines.get(j);
							if (dline.getLineType().equals("R")) {
								desc = dline.getDescription();
								break;
							}
						}
						if (desc == null) {
							desc = SQLUtilities.findRelationalLabelInDag(de.getName(), dag);
							if (desc == null) {
								desc = de.getName();
							}
						}
					}
					contribution.append("\r\n");
					contribution.append("           ");
					contribution.append(" " + desc + ",");
				}

				// The host and indicator parsing follows writeColumnLine, with ":-" marking the
				// host part and ":V" the indicator.
				if (endPosition < 0) { // SQL-DATAELEMENT
					hostVariable = generateHostVariable(entInfos, dataElementCode, dag);
				} else { // SQL-DATAELEMENT INIT :
					String part2 = newDesc.substring(endPosition + 1);
					int pos = part2.indexOf(":-");
					int posV = part2.indexOf(":V");
					if (pos == 0) { // Variable begin with :-
						if (posV >= 0) {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2, posV), dag);
							indicator = generateIndicator(cursorCode, part2.substring(posV + 2), dag);
						} else {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2), dag);
						}
					} else if (pos > 0) { // Variable into the line
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode, part2.substring(posV + 2), dag);
						} else {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2), dag);
						}
					} else {
						hostVariable = " " + part2;
					}
				}
			} else {
				// If the label begin with :-
				int pos = newDesc.indexOf(":-");
				int posV = newDesc.indexOf(":V");
				if (pos == 0) { // Variable begin with :-
					if (posV >= 0) {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2, posV), dag);
						indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
					} else {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
					}

				} else if (pos > 0) { // Variable into the line
					if (posV >= 0) {
						indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
					} else {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
					}
				} else {
					hostVariable = " " + newDesc;
				}
			}
			// An empty host part becomes one blank so the line still has content before its comma.
			if (hostVariable.length() == 0) {
				hostVariable = " ";
			}
			hostInd = hostVariable.concat(indicator);
			String beginLine = "";
			// Only the first host line of the list gets INTO; firstV is cleared after each line.
			if (entInfos.isFirstV()) {
				beginLine = "INTO      ";
			} else {
				beginLine = "";
			}
			contribution.append("\r\n");
			contribution.append("           ");
			contribution.append(beginLine + hostInd + ",");
			entInfos.setFirstV(false);
		}
	}

    //=======================================================================================
    // PROCEDURE USED FOR SQL GENERATION (TO WRITE COLUMN LIST)
    //=======================================================================================
	
	/**
	 * writeColumn : creation of two lines for a column
	 */
	public static void writeColumn(GeneratorInfosForSQLEntities entInfos, String descA,
			String descB, String typeLine, Boolean isAdd, String lrel,
			ArrayList<String> lsColumnLine1, ArrayList<String> lsColumnLine2) {
		
		// Turns one parsed user column into list entries. descA is the column text and descB the
		// host text. Column entries go to lsColumnLine1 and host entries to lsColumnLine2, with
		// clause prefixes placed by the entity's first flag.
		String standardAccess 											= entInfos.getStandardAccess();
		boolean isHeritedAccess 										= entInfos.isHeritedAccess();
		String sep 														= "";
		Boolean isVLine 												= false;
		// Column (G) entries end with a comma. V entries end with a blank, because a V line
		// already pairs column and host text.
		if (typeLine.equals("G")) {
			sep 														= ",";
		} else {
			isVLine 													= true;
			sep 														= " ";
		}
		// Non-inherited RW joins column and host with "=", producing SET pairs instead of separate
		// lists.
		String separateur 												= ",";
		if (standardAccess.equals("RW") && !isHeritedAccess) {
			separateur 													= "=";
		}
		String begin 													= " ";
		String beginLine1 												= " ";
		String beginLine2 												= "";
		// W opens the column list with "       (" and the host list with "VALUES ( ".
		if (standardAccess.equals("W")) {
			beginLine1 													= "       (";
			beginLine2 													= "VALUES ( ";
		}
		// RN places INTO on the first column entry, or, for an inherited access, on the host list.
		if (standardAccess.equals("RN")) {
			if (!isHeritedAccess) {
				beginLine1 												= "INTO      ";
			} else {
				beginLine2 												= "INTO      ";
			}
		}
		if (standardAccess.equals("RW")) {
			beginLine1 													= "SET     ";
			if (isHeritedAccess) {
				beginLine2 												= "INTO      ";
			}
		}
		// All codes other than RW, RN and W start their host list with INTO.
		if (!(standardAccess.equals("RW")) && !standardAccess.equals("RN") && !standardAccess.equals("W")) {
			beginLine2 													= "INTO      ";
		}
		if (entInfos.getPgm() == null && standardAccess.equals("RN") && entInfos.getCategory().equals("R")) {
			beginLine2 													= "INTO      ";
		}
		// In add mode the generated list already carries the prefixes. Only D, CL and P put INTO
		// on the host list.
		if (isAdd) {
			begin 														= " ";
			beginLine1 													= " ";
			if (standardAccess.equals("D") || standardAccess.equals("CL") || standardAccess.equals("P")) {
				beginLine2 												= "INTO      ";
			} else {
				beginLine2 												= "";
			}
		}
		// Without host text only a column entry is made, and the first such entry carries the list
		// prefix.
		if (descB.trim().length() == 0) {
			if (entInfos.isFirst()) {
				if (!isVLine) {
					lsColumnLine1.add(beginLine1 + descA + sep);
				} else {
					lsColumnLine1.add(beginLine1 + descA + sep);
				}
				entInfos.setFirst(false);
			} else {
				if (!isVLine) {
					lsColumnLine1.add(" " + descA + sep);				
				} else {
					lsColumnLine1.add(" " + descA + sep);
				}
			}
		} else {
			if (!standardAccess.equals("RN") && !standardAccess.equals("RW")) {
				if (!isVLine) {
					if (entInfos.isFirst()) {
						lsColumnLine1.add(beginLine1 + descA + ",");
						lsColumnLine2.add(beginLine2 + descB + sep);
						entInfos.setFirst(false);
					} else {
						lsColumnLine1.add(begin + descA + ",");
						lsColumnLine2.add(descB + sep);
					}
				} else {
					if (entInfos.isFirst()) {
						lsColumnLine1.add(beginLine1 + descA + sep);
						lsColumnLine2.add(beginLine2 + descB + sep);
						entInfos.setFirst(false);
					} else {
						// For later V entries, column and host are written together on one host
						// line. Q3, QY and QN blocks and Oracle use the relational label instead
						// of the column text, and a label equal to the host text is written once.
						if (!descA.equals(descB)) {
							if (entInfos.getPbb() != null && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)
															|| entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)
															|| entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)
															|| entInfos.isOracle())) {
								lsColumnLine2.add(begin + lrel + " " + descB + sep);
							} else {
								lsColumnLine2.add(begin + descA + " " + descB + sep);
							}
						} else {						
							if (entInfos.getPbb() != null && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)
															|| entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)
															|| entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)
															|| entInfos.isOracle())) {
								lsColumnLine2.add(begin + lrel + sep);									
							} else {
								lsColumnLine2.add(begin + descA + sep);
							}
						}
					}
				}
			} else {
				// RN and RW column entries go into the first list. For non-inherited access the
				// host text follows in that same list. Example: RW with EMPNO and " :AB-NUM" gives
				// "SET     EMPNO=" then " :AB-NUM,".
				if (!isVLine) {
					if (descA.length() > 0) {
						if (entInfos.isFirst()) {
							lsColumnLine1.add(beginLine1 + descA + separateur);
							if (isHeritedAccess) {
								lsColumnLine2.add(beginLine2 + descB + sep);									
							}
							entInfos.setFirst(false);
						} else {
							lsColumnLine1.add(begin + descA + separateur);
							if (isHeritedAccess) {
								lsColumnLine2.add(descB + sep);									
							}
						}
					}
					if (!isHeritedAccess) {
						if (entInfos.isFirst()) {
							// With an empty column text, the first host entry takes the
							// column-list prefix.
							if (descA.length() == 0) {
								lsColumnLine1.add(beginLine1 + descB + sep);
							} else {
								lsColumnLine1.add(beginLine2 + descB + sep);
							}
						} else {
							lsColumnLine1.add(descB + sep);									
						}
						entInfos.setFirst(false);
					}
				} else {
					// RN and RW V entries: an optional column entry with its separator, then host
					// entries that pair the column and host text.
					if (entInfos.isFirst()) {
						if (descA.length() > 0) {
							lsColumnLine1.add(beginLine1 + descA + separateur + sep);
						}
						lsColumnLine2.add(beginLine2 + descB + sep);
						entInfos.setFirst(false);
					} else {
						if (!descA.equals(descB)) {
							lsColumnLine2.add(begin + descA + " " + descB + sep);									
						} else {
							lsColumnLine2.add(begin + descA + sep);
						}
					}
				}
			}
		}
	}

	/**
	 * Writes one host-variable line per component in the subschema, in component order, each
	 * ending with a comma. The first line gets the clause prefix chosen in writeAllVLinesDetail.
	 */
	public static void writeAllVLines(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, Boolean isAdd) {
		String infosToChar 											= null;
		String infosExtendedDate 									= null;
		
		if (!entInfos.getLsComp().isEmpty()) {
            Iterator<?> lsComponentNew								= entInfos.getLsComp().iterator();
            while (lsComponentNew.hasNext()) {
            	Object component 									= lsComponentNew.next();
    			String elementCode 									= "";
				DataCall dc 										= (DataCall) component; 
				Boolean isSubSchema 								= true;
				if (entInfos.getSubschema().trim().length() > 0) {
					isSubSchema										= entInfos.checkSubSchema(dc);
				}
				if (isSubSchema) {
					// The format values are reset for each component so that one element's date
					// format does not carry over to the next.
					infosToChar = null;
					infosExtendedDate = null;
					if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {
						String type									= "";
						DataElement de 								= (DataElement) dc.getDataDefinition();
						elementCode									= de.getName();

						if (entInfos.getPbb() != null && entInfos.isOracle()) {
							infosToChar 							= entInfos.findExtendedFormat(de);
						}

						// On QN blocks the check type is dropped when the element has no extended
						// format and the entity uses extended formats.
						if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
							infosExtendedDate 						= entInfos.findExtendedFormat(de);
							if (infosExtendedDate == null && entInfos.isExtendedFormat()) {
								type 								= "";
							} else {
								type 								= entInfos.findInfosCheckType(de);
							}
						}
						writeAllVLinesDetail(entInfos, contribution, elementCode, dc, type, infosToChar, infosExtendedDate, isAdd);
						// Element-defined calls are done here, which keeps them out of the
						// description branch below.
						continue;
					}
					// Calls known only through a DataElementDescription get no type; the Oracle
					// and QN values are already null after the reset.
					if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {
						elementCode 								= dc.getDataDescription().getName();
						writeAllVLinesDetail(entInfos, contribution, elementCode, dc, "", infosToChar, infosExtendedDate, isAdd);
					}
				}
            }
        }
	}

	public static void writeAllVLinesDetail(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution,
			String elementCode, DataCall dc, String type, String infosToChar, String infosExtendedDate, Boolean isAdd) {

		String standardAccess 											= entInfos.getStandardAccess();
        boolean isMultiRow 												= entInfos.isMultiRow();
		String beginLine 												= "";
		// INTO is used for R, RN, RU and RA, and for EX only without a program, because && binds
		// tighter than ||.
		if (standardAccess.equals("R") || standardAccess.equals("RN") || standardAccess.equals("RU") || standardAccess.equals("RA") 
			|| standardAccess.equals("EX") && entInfos.getPgm() == null) {
			beginLine 													= "INTO      ";
		}
		if (standardAccess.equals("W")) {
			beginLine 													= "VALUES ( ";
		}
		
		PacDataCall pacDataCall 										= null;
		List<?> extensions													= dc.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object												= extensions.get(i);
			if (object instanceof PacDataCall) {
				pacDataCall 											= (PacDataCall) object;
			
				String sortKey 											= "";
				// The V sort key applies only with a block that is not Oracle, Q3 or QY, and a
				// sort key of V, W or L.
				if (entInfos.getPbb() == null || entInfos.isOracle() || entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)
							|| entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL) 
							|| (!pacDataCall.getSortKey().equals("V") && !pacDataCall.getSortKey().equals("W") && !pacDataCall.getSortKey().equals("L"))) {
				} else {
					sortKey 											= "V";
				}
				contribution.append("\r\n");
				contribution.append("           ");
				if (entInfos.isFirstV()) {
					// The condition is true exactly when multi-row is set and the access is RN. In
					// that case the :R-/:W form of the rowset arrays is written.
					if (isMultiRow && (!isMultiRow || standardAccess.equals("RN"))) {
						if (isMultiRow) {
							writeAllVlinesForOneElementMR(entInfos, contribution, beginLine, sortKey, elementCode);
						}
					} else {
						writeAllVlinesForOneElement(entInfos, contribution, beginLine, sortKey, elementCode, type, infosToChar, infosExtendedDate);
					}
					// firstV is cleared after the first line, so the INTO or VALUES prefix appears
					// once.
					entInfos.setFirstV(false);
				} else {
					if (isMultiRow && (!isMultiRow || standardAccess.equals("RN"))) {
						if (isMultiRow) {
							writeAllVlinesForOneElementMR(entInfos, contribution, "", sortKey, elementCode);
						}
					} else {
						writeAllVlinesForOneElement(entInfos, contribution, "", sortKey, elementCode, type, infosToChar, infosExtendedDate);
					}
				}
			}
		}
	}

	public static void writeAllVlinesForOneElement(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution,
			String beginLine, String sortKey, String elementCode, String type, String infosToChar, String infosExtendedDate) {
		
		// Example: INTO prefix, cursor AB, element NUM, no sort key and no indicator dash give
		// "INTO       :AB-NUM:VAB-NUM,".
		String cursorCode 												= entInfos.getCursorCode();
		String SQLindicator												= "";
		if (entInfos.isSQLIndicator()) {
			SQLindicator            									= "-";
		}
		
		// On QN blocks the indicator is omitted. A date format adds " TYPE AS DATETIME" and the
		// format, inline, or on its own line when the access comes from a standard access.
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			if (infosExtendedDate != null && infosExtendedDate.length() > 0) {
				type 													= " TYPE AS DATETIME";
				if (!entInfos.isFromStandardAccess()) {
					contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type + infosExtendedDate + ",");					
				} else {
					contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type);
	            	contribution.append("\r\n");
	            	contribution.append("           ");
					contribution.append(" " + infosExtendedDate + ",");
				}
			} else {
				contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type + ",");				
			}
		} else if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QC_LITERAL)) {
			// On QC blocks the indicator is omitted only when the access is neither from a
			// standard access nor standard.
			if (!entInfos.isFromStandardAccess() && !entInfos.isStandard()) {
				contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type + ",");
			} else {
				contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + ":V" + SQLindicator + cursorCode + SQLindicator + elementCode + ",");
			}
		} else if (entInfos.getPbb() != null && entInfos.isOracle()) {
			// Oracle INSERT values with a date format are wrapped as TO_DATE(:host:ind followed by
			// the format.
			if (entInfos.getStandardAccess().equals("W") && infosToChar != null && infosToChar.length() > 0) {
				contribution.append(beginLine + "TO_DATE(:" + sortKey + cursorCode + "-" + elementCode + ":V" + SQLindicator + cursorCode + SQLindicator + elementCode + infosToChar + ",");				
			} else {
				contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + ":V" + SQLindicator + cursorCode + SQLindicator + elementCode + ",");
			}
		} else {
			contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + ":V" + SQLindicator + cursorCode + SQLindicator + elementCode + ",");
		}
	}
	
	protected static void writeAllVlinesForOneElementMR(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution,
			String beginLine, String sortKey, String element) {
		
        // Writes nothing without a program. With one, the SQL indicator flag is read from the
        // program, not from the entity.
        if (entInfos.getPgm() != null) {
        	
    		String SQLindicator											= "";
    		if (entInfos.getPgm().isSQLIndicator())  {
    			SQLindicator        									= "-";
    		}

    		// Example: cursor AB, element NUM and no indicator dash give " :R-AB-NUM:WAB-NUM,".
    		contribution.append(beginLine + " :R-" + sortKey + entInfos.getCursorCode() + "-" + element + ":W" + SQLindicator + entInfos.getCursorCode() + SQLindicator + element + ",");         						
        }
	}
	
    //=======================================================================================
    // MULTIROW PROCEDURES
    //=======================================================================================

	/**
	 * Creation of the CURS-RN paragraph for multi-row reads
	 */
	@SuppressWarnings({ "unchecked" })
	private static void writeRNForMultiRow(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListColumn) {
		
        // Builds the whole multi-row fetch paragraph. It checks whether the current rowset is
        // exhausted and advances the row index, moves the current row into the fetch variables,
        // fetches the next rowset, and records the row count and end flags. The cursor code needs
        // at least two characters for substring(0, 2).
        String cursorCode 								= entInfos.getCursorCode();
		String newrnmr1 								= "";
		String newrnmr2 								= "";
		String newrnmr3 								= "";
		String breakStr									= "";
        // With a break level, the end flag is <first two cursor chars>-FI and the moves target
        // "1-" fields; otherwise the flag is <first two>-FT.
        if (entInfos.getBreakLevel() > 0) {
        	breakStr									= "1-";
			newrnmr1 									= "                IF CURS-ENDRS =   1\r\n               AND ICURSR NOT < ICURSL\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n                IF ICURSR < ICURSL\r\n           ADD 1 TO ICURSR";
        	newrnmr1 									= newrnmr1.replaceAll("ZZ-XX", cursorCode.substring(0, 2) + "-FI");
        } else {
    		newrnmr1 									= "                IF CURS-ENDRS =   1\r\n               AND ICURSR NOT < ICURSL\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n                IF ICURSR < ICURSL\r\n           ADD 1 TO ICURSR"; 
        	newrnmr1 									= newrnmr1.replaceAll("ZZ-XX", cursorCode.substring(0, 2) + "-FT");
        }
		// CURS becomes the cursor code, then SF becomes its first two characters. Example: cursor
		// AB12 turns "F95SF-CURS-RN-FN" into "F95AB-AB12-RN-FN" and "CURS-ENDRS" into
		// "AB12-ENDRS".
		newrnmr2 										= newrnmr1.replaceAll("CURS", cursorCode);
		newrnmr3										= newrnmr2.replaceAll("SF", cursorCode.substring(0, 2));
		contribution.append(newrnmr3);
		
		DataAggregateDescription descriptionSeg 		= (DataAggregateDescription) entInfos.getDag().getDataDescription();
		// The R- moves run before the W moves, component by component.
		generationMoveR(entInfos, contribution, descriptionSeg, breakStr);
		generationMoveW(entInfos, contribution, descriptionSeg, breakStr);

		contribution.append("\r\n");		
		newrnmr1 										= "           GO TO F95SF-CURS-RN-FN.\r\n           EXEC SQL\r\n           FETCH NEXT ROWSET DISPLAY_CURS\r\n           FOR :ICURSM ROWS";
		newrnmr1 										= newrnmr1.replaceAll("ZZ", cursorCode.substring(0, 2));
		newrnmr2 										= newrnmr1.replaceAll("CURS", cursorCode);
		newrnmr3										= newrnmr2.replaceAll("SF", cursorCode.substring(0, 2));
		contribution.append(newrnmr3);
		
        // User column lines give the INTO list through writeVLine; otherwise every component is
        // listed.
        if (sqlalListColumn != null && !sqlalListColumn.isEmpty()) {
        	entInfos.setFirstV(true);
        	writeVLine(entInfos, contribution, sqlalListColumn);
        } else {
        	entInfos.setFirstV(true);
        	writeAllVLines(entInfos, contribution, false);
        }
		
		updateLastVline(contribution, entInfos.getStandardAccess());
		contribution.append("\r\n");
		
		// The closing block writes END-EXEC itself, which is why both ending writers skip END-EXEC
		// for multi-row RN.
		if (entInfos.getBreakLevel() > 0) {
			newrnmr1 									= "           END-EXEC\r\n           MOVE 1 TO ICURSR\r\n           MOVE SQLERRD (3) TO ICURSL.\r\n                IF SQLCODE = +100\r\n           MOVE 1 TO CURS-ENDRS.\r\n                IF ICURSL = 0\r\n           MOVE 1 TO ZZ-XX.\r\n        F95SF-CURS-RN-FN. EXIT.";
			newrnmr1 									= newrnmr1.replaceAll("ZZ-XX", cursorCode.substring(0, 2) + "-FI");
		} else {
			newrnmr1 									= "           END-EXEC\r\n           MOVE 1 TO ICURSR\r\n           MOVE SQLERRD (3) TO ICURSL.\r\n                IF SQLCODE = +100\r\n           MOVE 1 TO CURS-ENDRS.\r\n                IF ICURSL = 0\r\n           MOVE 1 TO ZZ-XX.\r\n        F95SF-CURS-RN-FN. EXIT.";			
        	newrnmr1 									= newrnmr1.replaceAll("ZZ-XX", cursorCode.substring(0, 2) + "-FT");
		}
		newrnmr2										= newrnmr1.replaceAll("CURS", cursorCode);
		newrnmr3										= newrnmr2.replaceAll("SF", cursorCode.substring(0, 2));
		contribution.append(newrnmr3);
		contribution.append("\r\n");		
	}
	
	/**
	 * Creation of MOVE statements for members of a group (pgm)
	 */
	private static void generationMoveW(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, DataAggregateDescription descriptionSeg, String breakStr) {
		// Writes one MOVE per component in the subschema, from the W array entry at the current
		// row index to the V field. The program's indicator flag is read, so a program must be
		// set.
		String elementCode 											= "";
		String SQLindicator 										= "";
		if (entInfos.getPgm().isSQLIndicator()) {
			SQLindicator            								= "-";
		}
		if (!entInfos.getLsComp().isEmpty()) {
			Iterator<?> lsComponent										= entInfos.getLsComp().iterator();
			while (lsComponent.hasNext()) {
				Object component 										= lsComponent.next();
				DataCall dc 											= (DataCall) component;
				Boolean isSubSchema 									= true;
				if (entInfos.getSubschema().trim().length() > 0) {
					isSubSchema											= entInfos.checkSubSchema(dc);
				}
				if (!isSubSchema) {
					continue;
				}
				// Element-defined calls use the element name; calls with only a
				// DataElementDescription use the description name.
				if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {
					DataElement de 									= (DataElement) dc.getDataDefinition();
					elementCode 									= de.getName();
					writeMoveW(entInfos, contribution, elementCode, dc, SQLindicator);
				} else if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {
					elementCode 									= dc.getDataDescription().getName();
					writeMoveW(entInfos, contribution, elementCode, dc, SQLindicator);
				}				
			}
		}
	} 
	/**
	 * Writes a MOVE R- line for each data element of the component list that belongs to the subschema
	 */
	private static void generationMoveR(GeneratorInfosForSQLEntities entInfos,MPALine contribution,
			DataAggregateDescription descriptionSeg,String breakStr){
		// Writes one MOVE per component in the subschema, from the R array entry at the current
		// row index to the field, prefixed by breakStr.
		String elementCode = "";
		if (! entInfos.getLsComp().isEmpty() ) {
			for (Iterator<?> lsComponent=entInfos.getLsComp().iterator(); lsComponent.hasNext(); ) {
				Object component = lsComponent.next();
				DataCall dc = (DataCall)component;
				
				Boolean isSubSchema = true;
				if (entInfos.getSubschema().trim().length()>0) {
					isSubSchema = entInfos.checkSubSchema((DataCall)dc);
				}
				if (isSubSchema == false) continue;	
				
				if ((dc.getDataDefinition()!=null) && (dc.getDataDefinition() instanceof DataElement)) {
					DataElement de = (DataElement)dc.getDataDefinition();
					elementCode = de.getName();
					writeMoveR(entInfos, contribution, elementCode, dc, breakStr);
					
				} else if ((dc.getDataDescription()!=null) && (dc.getDataDescription() instanceof DataElementDescription)) {
					elementCode = dc.getDataDescription().getName();
					writeMoveR(entInfos, contribution, elementCode, dc, breakStr);
				}
			}
		}
	}
	
	/**
	 * Example: cursor AB, element NUM and indicator dash give " MOVE W-AB-NUM (IABR) TO V-AB-NUM".
	 * Without a PacDataCall extension the element part stays empty.
	 */
	private static void writeMoveW(GeneratorInfosForSQLEntities entInfos,MPALine contribution,
			String elementCode, DataCall dc, String SQLindicator){						
		String cursorCode = entInfos.getCursorCode();
		
		String element = "";
		List<?> extensions = dc.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataCall) {
				element = cursorCode + "-" + elementCode;		
			}
		}
		contribution.append("\r\n");
		contribution.append("           ");
		contribution.append(" MOVE W" + SQLindicator + element + " (I" + cursorCode + "R) TO V" + SQLindicator + element);
	}
	
	/**
	 * Sort keys V, W and L name the V field. Example: cursor AB, element NUM, sort key V and break
	 * "1-" give " MOVE R-VAB-NUM (IABR) TO 1-VAB-NUM". When there are several PacDataCall
	 * extensions, the last one wins.
	 */
	private static void writeMoveR(GeneratorInfosForSQLEntities entInfos,MPALine contribution,
			String elementCode, DataCall dc, String breakStr){						
		String cursorCode = entInfos.getCursorCode();
		
		PacDataCall pacDataCall = null;
		String element = "";
		List<?> extensions = dc.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataCall) {
				pacDataCall = (PacDataCall) object;
				if (pacDataCall.getSortKey().equals("V") || pacDataCall.getSortKey().equals("W") || pacDataCall.getSortKey().equals("L")) {
					element = "V" + cursorCode + "-" + elementCode;
				} else {
					element = cursorCode + "-" + elementCode;		
				}
			}
		}
		contribution.append("\r\n");
		contribution.append("           ");
		contribution.append(" MOVE R-" + element + " (I" + cursorCode + "R) TO " + breakStr + element);
	}
	
	/**
	 * Writes the other lines of the access, replacing the host variables and indicators
	 */
	private static void writeOtherLine(GeneratorInfosForSQLEntities entInfos,MPALine contribution,
			ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalList, Boolean isWhereClause){
		DataAggregate dag = entInfos.getDag();
		String cursorCode = entInfos.getCursorCode();		
		// Marks the entity as having written other lines before any line is processed.
		entInfos.setOtherLine(true);
		Integer num = 0;
		
		for (Iterator<?> it = sqlalList.iterator(); it.hasNext(); ) {
			String desc = "";
			AccessGeneratorInfosForSQL.SQLAccessLine sqlal = (AccessGeneratorInfosForSQL.SQLAccessLine)it.next();	
			num ++;
			
			// A blank description leaves desc empty, so only the clause keyword, if any, is
			// written for that line.
			if (sqlal.getDescription().trim().length() > 0) {
				String description = sqlal.getDescription().toUpperCase();			
				String descrAfterSql = "";
				if (description.contains("SQL-")) {
					// "SQL-" references are resolved by the entity before host variables are
					// searched for.
					descrAfterSql = entInfos.analyseLineForSQL(description);				
				} else {
					descrAfterSql = description;
				}				
				String infosToChar = "";
				String infosExtendedDate = "";
				String type = "";
				String hostVariable = "";
				String indicator = "";
				String hostInd = "";				
				int pos = descrAfterSql.indexOf(":-");
				int posV = descrAfterSql.indexOf(":V");
																									
				if (pos >= 0) {
					String specialChars = "\\/*<>|\"%#?";
					String line = descrAfterSql.substring(pos + 2);
					int endPosition= -1;
					
					// The element code after ":-" ends at the first whitespace, dot, ")" or ":"
					// after its first character, e.g. "NUM) AND" gives NUM.
					for(int i=1; i<line.length(); i++){
						char charact=line.charAt(i);
						if((Character.isWhitespace(charact) || (charact=='.') || (charact==')') || (charact==':')) && (charact!='$') && (charact!='-') && (specialChars.indexOf(charact)==-1)){
							endPosition=i;
							break;
						}						
					}
					
					String dataElementCode = "";
					if (endPosition > 0) {
						dataElementCode = line.substring(0, endPosition);							
					} else {						
						dataElementCode = line;						
					}																									

					// For Oracle the element before any ":V" is looked up to get its date format
					// for TO_DATE.
					if ((entInfos.getPbb() != null) && entInfos.isOracle()) {
						String dataElementToSearch = dataElementCode;
						int posV2 = dataElementCode.indexOf(":V");
						if (posV2 > 0) {
							dataElementToSearch = dataElementCode.substring(0, posV2);
						}								
						DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementToSearch);
						if (de != null) {
							infosToChar = entInfos.findExtendedFormat(de);	
						}																																			
					}
										
					// On QN blocks the same lookup gives the extended date and check type.
					if ((entInfos.getPbb() != null) && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
						String dataElementToSearch = dataElementCode;
						int posV2 = dataElementCode.indexOf(":V");
						if (posV2 > 0) {
							dataElementToSearch = dataElementCode.substring(0, posV2);
						}								
						DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementToSearch);
						if (de != null) {
							infosExtendedDate = entInfos.findExtendedFormat(de);								
						} 
						
						if ((infosExtendedDate == null) && entInfos.isExtendedFormat()) {	
							type = "";
						} else {
							type = entInfos.findInfosCheckType(de);
						}
					}
					
					// New-access mode drops every conversion.
					if (entInfos.isNewAccess()) {
						infosToChar = "";
						infosExtendedDate = "";
						type = "";
					}
					
					if (posV >= 0) {
						hostVariable = generateHostVariable(entInfos, descrAfterSql.substring(pos + 2, posV), dag);
						indicator = generateIndicator(cursorCode, descrAfterSql.substring(posV + 2), dag);						
					} else {
						// Without ":V", the text after the code is kept as trailing text, e.g.
						// "WHERE A = :-NUM)" gives host " :AB-NUM" followed by ")".
						hostVariable = generateHostVariable(entInfos, descrAfterSql.substring(pos + 2), dag);
						int posfin = pos + 2 + dataElementCode.length();
						indicator = descrAfterSql.substring(posfin);
					}
				} else {
					if (posV >= 0) {
						indicator = generateIndicator(cursorCode, descrAfterSql.substring(posV + 2), dag);														
					} else {						
						hostVariable = generateHostVariable(entInfos, descrAfterSql.substring(pos + 2), dag);
					}
				}
				
				hostInd = hostVariable.concat(indicator);
				
				if ((infosToChar != null) && (infosToChar.length() > 0)) { 
					hostInd = "TO_DATE(:" + hostInd.substring(2) + infosToChar;					
				}	
				
				if (!type.equals("")) {
					hostInd = hostInd + type;
				}
				
				if ((infosExtendedDate != null) && (infosExtendedDate.length() > 0)) { 
					hostInd = hostInd + " TYPE AS DATETIME" + " " + infosExtendedDate;
				}
												
				// The line is rebuilt only when ":-" follows some text. A line starting with ":-",
				// or without it, is written unchanged.
				if (pos > 0) {				
					desc = descrAfterSql.substring(0, pos).concat(hostInd);		
				} else {					
					desc = descrAfterSql;
				}
				if (desc.contains("SQL-")) {
					desc = entInfos.analyseLineForSQL(desc);
				}
			}
			
			// The list's keyword comes from the line's order value: none for PARAM, "ORDER BY"
			// with the separator chosen by defineSep for ORDER, and the value itself, upper-cased,
			// otherwise.
			String ordre = sqlal.getOrdre().toUpperCase();
			String sep = "";
			if (sqlal.getOrdre().toUpperCase().equals("PARAM")) {							
				ordre = "";
			}
			
			if (sqlal.getOrdre().toUpperCase().equals("ORDER")) {							
				ordre = "ORDER BY";
				sep = entInfos.defineSep(ordre, sqlal);
			}
			
			// Only the first line of the list carries the keyword.
			if (num > 1) {
				ordre = "";
			}
			
			String s = "";
			// Every line but the last gets the separator. A list of one line gets its keyword
			// without a separator.
			if (it.hasNext()) {
				contribution.append("\r\n");
				contribution.append("           ");
				s = ordre + " " + desc.toUpperCase() + sep;
				if (((entInfos.getPbb() != null) && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)))
						&& (s.length() > 50)) {
					splitLine(contribution, s);					
				} else {
					contribution.append(s);		
				}			
			} else {
				contribution.append("\r\n");
				contribution.append("           ");
				if (num == 1) {
					s = ordre + " " + desc.toUpperCase();		
					if (((entInfos.getPbb() != null) && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)))
							&& (s.length() > 50)) {
						splitLine(contribution, s);						
					} else {
						contribution.append(s);			
					}											
				} else {	
					s = desc.toUpperCase();
					if (((entInfos.getPbb() != null) && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)))
							&& (s.length() > 50)) {
						splitLine(contribution, s);						
					} else {
						contribution.append(s);			
					}					
				}													
			}
		}	     																															
	}
	
	/**
	 * Split the line at the last whitespace within its first 50 characters
	 *  
	 */	
	public static void splitLine(MPALine contribution, String s) {
		// Splits at the last whitespace at or before index 50. That character is dropped and the
		// rest goes on a new line indented by eleven blanks. s must be longer than 50 characters,
		// as every caller checks, or charAt(50) throws.
		int i = 50;
		while((i>=0) && !Character.isWhitespace(s.charAt(i))){
			i--;
		}
		if (i < 0) {
			// no whitespace to split at: the line is kept whole
			contribution.append(s);
			return;
		}
		// Only one split is made, so the remainder can itself exceed 50 characters. Example: a
		// 60-character line with a blank at index 45 gives 45 characters, then a line break and
		// characters 46 to 59.
		contribution.append(s.substring(0, i));		
		contribution.append("\r\n");
		contribution.append("           " + s.substring(i + 1));
	}
	
	/**
	 * Removes trailing characters up to and including the blank (spaces and control characters),
	 * e.g. "CL  " gives "CL" and an all-blank string gives "".
	 */
	public static String trimRight(String name) {
		int end = name.length() - 1;
		char[] value = name.toCharArray();
		while ((end >= 0) && (value[end] <= ' ')) {
			end--;
		}
		return new String(value, 0, end + 1);
	}
	
	/**
	 * Specific Access Generation
	 */
	public static void writeSpecificAccess(AccessGeneratorInfosForSQL accessGenInfos) {
		// Chooses the specific generator by access code. Codes without a case, such as UN, write
		// nothing.
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(accessGenInfos.getGenInfos().getStandardAccess());
		switch (accessType)
		{
			case DC:
				generateSpecificDC(accessGenInfos);
				break;
			case R:
				generateSpecificR(accessGenInfos);
				break;
			case RU:
				generateSpecificRU(accessGenInfos);
				break;
			case W:
				generateSpecificW(accessGenInfos);
				break;
			case RW:
				generateSpecificRW(accessGenInfos);
				break;
			case D:
				generateSpecificD(accessGenInfos);
				break;
			case P:
				generateSpecificP(accessGenInfos);
				break;
			case RN:
				generateSpecificRN(accessGenInfos);
				break;
			case CL:
				generateSpecificCL(accessGenInfos);
				break;
			case NA:
				generateSpecificNA(accessGenInfos);
				break;
			case RA:
				generateSpecificRA(accessGenInfos);
				break;
			default: break;
		} 
	}
	
	/**
	 * End Specific Access Generation
	 */
	private static void writeEndSpecificAccess(GeneratorInfosForSQLEntities entInfos,MPALine contribution) {
		// Multi-row RN is skipped because writeRNForMultiRow already wrote END-EXEC inside its
		// closing block.
		if (!entInfos.isMultiRow() || !entInfos.getStandardAccess().equals("RN")) {
			contribution.append("\r\n");
			contribution.append("           ");
			contribution.append("END-EXEC");
			// Only an Xnn DC declaration ends with a period after END-EXEC.
			if ((entInfos.isXnn() && (entInfos.getStandardAccess().equals("DC")))) {
				contribution.append(".");
			}
			contribution.append("\r\n");
		}
		
		// The GO TO F80 line is written only for non-Xnn entities with a program or without EX.
		// writeGoToF80 then further requires no program and an access other than DC.
		if (entInfos.isXnn() == false) {
			if ((entInfos.getPgm() != null) || (entInfos.getPgm() == null && !entInfos.getStandardAccess().equals("EX"))) {
				writeGoToF80(entInfos, contribution);
			}		
		}
	}
	
	/**
	 * Standard Access Generation
	 */
	public static void writeStandardAccess(AccessGeneratorInfosForSQL accessGenInfos) {
		// Chooses the standard generator by access code. NA and codes without a case write
		// nothing.
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(accessGenInfos.getGenInfos().getStandardAccess());
		switch (accessType)
		{
			case DC:
				generateStandardDC(accessGenInfos);
				break;
			case R:
				generateStandardR(accessGenInfos);
				break;
			case RU:
				generateStandardRU(accessGenInfos);
				break;
			case W:
				generateStandardW(accessGenInfos);
				break;
			case RW:
				generateStandardRW(accessGenInfos);
				break;
			case D:
				generateStandardD(accessGenInfos);
				break;
			case P:
				generateStandardP(accessGenInfos);
				break;
			case RN:
				generateStandardRN(accessGenInfos);
				break;
			case CL:
				generateStandardCL(accessGenInfos);
				break;
			case RA:
				generateStandardRA(accessGenInfos);
				break;
			default: break;
		}   
	} 
	
	/**
	 * End Standard Access Generation
	 */
	private static void generateEndAccess(MPALine contribution, GeneratorInfosForSQLEntities entInfos) {
		if (!entInfos.isMultiRow() || !entInfos.getStandardAccess().equals("RN")) {
			contribution.append("\r\n");
			contribution.append("           ");
			contribution.append("END-EXEC");
			// The period after END-EXEC is written unless the entity is flagged MPSQL. It is then
			// added for non-Xnn entities, and for Xnn only with DC.
			if ((entInfos.isMPSQL() == false) &&(entInfos.isXnn() == false || (entInfos.isXnn() && (entInfos.getStandardAccess().equals("DC"))))) {
				contribution.append(".");
			}	
			contribution.append("\r\n");
		}
		// Non-Xnn entities end with the GO TO F80 branch chosen by writeGoToF80.
		if (entInfos.isXnn() == false){
			writeGoToF80(entInfos, contribution);		
		}	
	}
	
	/**
	 * Writes the label, the comment lines and the EXEC line that begin an access
	 */
	private static void writeBeginAccess(MPALine contribution, GeneratorInfosForSQLEntities entInfos ,String access) {
		String noStandardAccess = entInfos.getNoStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
				
		// An empty non-standard access marks the entity as coming from a standard access, which
		// changes how QN and QC host lines are formatted.
		if (noStandardAccess.equals("")) {
			entInfos.setFromStandardAccess(true);
		}
		// Extract accesses without a program get the extract label and info lines. The access
		// argument is used only on this path.
		if ((standardAccess.equals("EX")) && (entInfos.getPgm() == null)) {			
			writeEtiqBeginExtractMethod(contribution, cursorCode, noStandardAccess, access);								
			writeCSLinesEx(contribution, access, noStandardAccess);
		} else {
			// The label is written for non-Xnn accesses other than DC, and for Xnn only with P.
			if (((entInfos.isXnn() == false) && !(entInfos.getStandardAccess().equals("DC"))) 
				|| ((entInfos.isXnn()) && (entInfos.getStandardAccess().equals("P")))) {			
				writeEtiqDeb(entInfos, contribution, cursorCode, noStandardAccess);				
			}
			writeCSLine(entInfos, contribution, noStandardAccess, entInfos.getDag(), entInfos.getPbb());
		}		
		// Every path ends with the EXEC SQL line. For multi-row RN it is omitted, and the fetch
		// paragraph writes its own.
		writeExecLine(entInfos, contribution, entInfos.isMultiRow(), entInfos.getPbb(), entInfos.getDescriptionType());
	}
	
	/**
	 * RA Standard Access Generation
	 */	
	public static void generateStandardRA(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
			
		writeBeginAccess(contribution, entInfos, "RA");
		// RA reads start with the same SELECT head as R and RU.
		writeRorRULine(contribution, entInfos.isSQLALL());
		entInfos.setFirst(true);
		if (entInfos.isSQLALL()) {
			writeAllColumn(entInfos, contribution, false);
			updateLastColumn(contribution, standardAccess);
			entInfos.setFirstV(true);
			writeAllVLines(entInfos, contribution, false);
			updateLastVline(contribution, standardAccess);
		} else {			
			writeForSTARSelect(contribution, entInfos, "INTO     ");
		}
		
		// The table line follows the usual SD code and non-QR block rule.
		if ((cursorCode.startsWith(sdCode)) && (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL) == false)) {
			writeFromOrIntoLine(entInfos, contribution);
		}				
		
		// writeWhere writes the WHERE only for a screen that has keys and relational labels.
		writeWhere(entInfos, contribution, cursorCode);						
		
		if ((entInfos.getPbb() != null) && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			writeForBrowseAccess(contribution);
		}		
		
		generateEndAccess(contribution, entInfos);
	}
	
	/**
	 * CL Standard Access Generation
	 */	
	public static void generateStandardCL(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();		
		
		writeBeginAccess(contribution, entInfos, "CL");		
		String cursorCode = entInfos.getCursorCode();	
		// Extract accesses without a program close the extract name; others close the display
		// cursor.
		if ((entInfos.getPgm() == null) && (entInfos.getStandardAccess().equals("EX"))) {
			writeCLExLine(contribution, entInfos.getNoStandardAccess());
		} else {
			writeCLLine(contribution, cursorCode);
		}
		generateEndAccess(contribution, entInfos);
	}
	
	/**
	 * RN Standard Access Generation
	 */
	public static void generateStandardRN(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		
		writeBeginAccess(contribution, entInfos, "RN");
		// A single-row fetch lists every component as an INTO host variable and trims the last
		// comma.
		if (!entInfos.isMultiRow()) {
			if ((entInfos.getPgm() == null) && (entInfos.getStandardAccess().equals("EX"))){
				writeRNExLine(contribution, entInfos.getNoStandardAccess());	
			} else {
				writeRNLine(contribution, cursorCode);
			}
			
			entInfos.setFirstV(true);
			writeAllVLines(entInfos, contribution, false);
			updateLastVline(contribution, standardAccess);
		}
		else {
			 // null makes writeRNForMultiRow list every component instead of user columns.
			 writeRNForMultiRow(entInfos, contribution, null);
		}
		generateEndAccess(contribution, entInfos); 	
	}
	
	/**
	 * P Standard Access Generation
	 */
	public static void generateStandardP(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();		
		String cursorCode = entInfos.getCursorCode();
		
		writeBeginAccess(contribution, entInfos, "P");
		if ((entInfos.getPgm() == null) && (entInfos.getStandardAccess().equals("EX")))  {
			writePExLine(contribution, entInfos.getNoStandardAccess());
		} else {
			writePLine(contribution, cursorCode);
		}
		
		generateEndAccess(contribution, entInfos);
	}
	
	/**
	 * UN Standard Access Generation
	 */
	public static void generateStandardUN(AccessGeneratorInfosForSQL accessGenInfos) {
		// Writes only the UN label and the GO TO F80 line: no EXEC SQL, no statement and no
		// END-EXEC.
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();		
		String cursorCode = entInfos.getCursorCode();
		
		writeEtiqBegin(contribution, cursorCode, "UN");		
		writeGoToF80(entInfos, contribution);	
	}
	
	/**
	 * D Standard Access Generation
	 */
	public static void generateStandardD(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();		
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
		
		writeBeginAccess(contribution, entInfos, "D");
		writeDLine(contribution);
		
		if ((cursorCode.startsWith(sdCode)) && (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL) == false)) {
			writeFromOrIntoLine(entInfos, contribution);
		}						
				
		// The WHERE is added only for a screen whose reception use is T or X.
		if ((entInfos.getPgm() == null) && ((entInfos.getReceptionUse()).equals("T") || (entInfos.getReceptionUse()).equals("X"))) {
			writeWhere(entInfos, contribution, cursorCode);
		}
		
		generateEndAccess(contribution, entInfos);		
	}

	public static void generateStandardRW(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		DataAggregateDescription descriptionSeg = (DataAggregateDescription) entInfos.getDag().getDataDescription();

		String standardAccess = entInfos.getStandardAccess(); // Standard access code
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();

		writeBeginAccess(contribution, entInfos, "RW"); // DOT, MOV, STAR lines before CLAUSES
		// The UPDATE verb comes first, then the table line, then the SET list built from the
		// segment's components.
		writeRWLine(contribution);
		// A FROM or INTO clause must come last
		if (cursorCode.startsWith(sdCode) && entInfos.getPbb() != null
				&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			writeFromOrIntoLine(entInfos, contribution);
		}
		// Add elements to the select columns
		writeRWLine(entInfos, contribution, descriptionSeg, false, 1);
		updateLastVline(contribution, standardAccess);

		// The WHERE is added only for a screen whose reception use is M, T or X.
		boolean assume = (entInfos.getPgm() == null && (entInfos.getReceptionUse().equals("M") || entInfos.getReceptionUse().equals("T")
				|| entInfos.getReceptionUse().equals("X"))) ? true : false;

		if (assume) {
			// Add Where clause
			writeWhere(entInfos, contribution, cursorCode);
		}

		generateEndAccess(contribution, entInfos);

	}

	public static void generateStandardW(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();

		String standardAccess = entInfos.getStandardAccess(); // Standard access code
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();

		writeBeginAccess(contribution, entInfos, "W"); // DOT, MOV, STAR lines before CLAUSES
		// INSERT is followed by INTO and the table, then the column list and the VALUES list.
		writeWLine(contribution);

		// A FROM or INTO clause must come last
		if (cursorCode.startsWith(sdCode) && entInfos.getPbb() != null
				&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			writeFromOrIntoLine(entInfos, contribution);
		}
		// Add elements to the columns
		if (entInfos.isSQLALL()) {
			entInfos.setFirst(true);
			writeAllColumn(entInfos, contribution, false);
			updateLastColumn(contribution, standardAccess);
			entInfos.setFirstV(true);
			writeAllVLines(entInfos, contribution, false);
			updateLastVline(contribution, standardAccess);
		} else {
			writeForSTARSelect(contribution, entInfos, "VALUES ( ");
		}
		generateEndAccess(contribution, entInfos);
	}

	public static void generateStandardRU(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();

		String standardAccess = entInfos.getStandardAccess(); // Standard access code
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();

		writeBeginAccess(contribution, entInfos, "RU"); // DOT, MOV, STAR lines before CLAUSES
		writeRorRULine(contribution, entInfos.isSQLALL()); // Select into clause
		entInfos.setFirst(true);
		// Add elements to the select columns
		if (entInfos.isSQLALL()) {
			writeAllColumn(entInfos, contribution, false);
			updateLastColumn(contribution, standardAccess);
			entInfos.setFirstV(true);
			writeAllVLines(entInfos, contribution, false);
			updateLastVline(contribution, standardAccess);
		} else {
			writeForSTARSelect(contribution, entInfos, "INTO     ");
		}

		// A FROM or INTO clause must come last
		if (cursorCode.startsWith(sdCode) && entInfos.getPbb() != null
				&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			writeFromOrIntoLine(entInfos, contribution);
		}

		// The WHERE is added only for a screen whose reception use is M, T or X.
		if (entInfos.getPgm() == null && (entInfos.getReceptionUse().equals("M") || entInfos.getReceptionUse().equals("T")
				|| entInfos.getReceptionUse().equals("X"))) {
			writeWhere(entInfos, contribution, cursorCode);
		}

		// For Oracle so >= version 7000
		int version = 0;
		// A blank version counts as 0, and a non-blank one must parse as an integer. Oracle blocks
		// at 7000 or above get FOR UPDATE.
		if (entInfos.getPbb() != null && entInfos.getPbb().getVersion().trim().length() > 0) {
			version = Integer.parseInt(entInfos.getPbb().getVersion());
		}
		if (entInfos.getPbb() != null && entInfos.isOracle() && version >= 7000) {
			writeForUpdate(contribution);
		}

		generateEndAccess(contribution, entInfos);
	}

	public static void generateStandardR(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();

		String standardAccess = entInfos.getStandardAccess(); // Standard access code
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();

		writeBeginAccess(contribution, entInfos, "R"); // DOT, MOV, STAR lines before CLAUSES
		writeRorRULine(contribution, entInfos.isSQLALL()); // Select into clause
		entInfos.setFirst(true);
		// Add elements to the select columns
		if (entInfos.isSQLALL()) {
			writeAllColumn(entInfos, contribution, false);
			updateLastColumn(contribution, standardAccess);
			entInfos.setFirstV(true);
			writeAllVLines(entInfos, contribution, false);
			updateLastVline(contribution, standardAccess);
		} else {
			writeForSTARSelect(contribution, entInfos, "INTO     ");
		}

		// A FROM or INTO clause must come last
		if (cursorCode.startsWith(sdCode) && entInfos.getPbb() != null
				&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			writeFromOrIntoLine(entInfos, contribution);
		}

		// Add Where clause
		if (entInfos.getPgm() == null) {
			writeWhere(entInfos, contribution, cursorCode);
		}

		// Browse access for QN blocks
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			writeForBrowseAccess(contribution);
		}
		generateEndAccess(contribution, entInfos);

	}

	/**
	 * Completes "SELECT * " or "INSERT" with one host structure and its indicator, e.g. value
	 * "INTO     " and cursor AB give "INTO      :AB:VABA".
	 */
	private static void writeForSTARSelect(MPALine contribution, GeneratorInfosForSQLEntities entInfos, String value) {
		contribution.append("\r\n");
		contribution.append("           ");
		contribution.append(value);
		contribution.append(" :");
		contribution.append(entInfos.getCursorCode());
		contribution.append(":V");
		contribution.append(entInfos.getCursorCode());
		contribution.append("A");
	}

	public static void generateStandardDC(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();

		String standardAccess = entInfos.getStandardAccess(); // Standard access code
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();

		writeBeginAccess(contribution, entInfos, "DC"); // DOT, MOV, STAR lines before CLAUSES
		// The multi-row form declares a rowset cursor; both forms are followed by every column of
		// the segment.
		if (!entInfos.isMultiRow())
			writeDeclareCursor(contribution, cursorCode); // Declare Cursor
		else
			writeDeclareCursorForMultiRow(contribution, cursorCode); // Declare Cursor For Multi Row 
		// Add elements to the select columns
		entInfos.setFirst(true);
		writeAllColumn(entInfos, contribution, false);
		updateLastColumn(contribution, standardAccess);
		// A FROM or INTO clause must come last		
		if (cursorCode.startsWith(sdCode) && entInfos.getPbb() != null
				&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			writeFromOrIntoLine(entInfos, contribution);
		}

		// Add Order By and Where Clauses
		if (entInfos.isDcproc()) {
			writeWhereAndOrderBy(entInfos, contribution, cursorCode);
		}

		// Browse access for QN blocks
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			writeForBrowseAccess(contribution);
		}

		// Any block base leads to writeForFetchOnly, which writes the clause only under its own
		// program, variant and version conditions.
		if (entInfos.getPbb() != null) {
			writeForFetchOnly(entInfos, contribution);
		}

		generateEndAccess(contribution, entInfos);
	}

	/**
	 * Writes the GO TO F80 line only without a program and for an access other than DC. The
	 * QN-specific SQLCODE test needs a block base.
	 */
	private static void writeGoToF80(GeneratorInfosForSQLEntities entInfos, MPALine contribution) {
		if (entInfos.getPgm() == null && !entInfos.getStandardAccess().equals("DC")) {
			if (entInfos.getPbb() != null) {
				writeGoToF80(contribution, entInfos.getPbb().getBlockType());
			} else {
				writeGoToF80(contribution);
			}
		}
	}

	/**
	 * Writes the end label only without a program, and only when a new label is set or the access
	 * is new.
	 */
	private static void writeEtiqEnd(GeneratorInfosForSQLEntities entInfos, MPALine contribution) {

		if (entInfos.getPgm() == null) {
			if (entInfos.getNewEtiq().length() > 0 || entInfos.isNewAccess()) {
				writeEtiqEnd(contribution, entInfos.getNoStandardAccess());
			}
		}
	}

	private static void writeExecLine(GeneratorInfosForSQLEntities entInfos, MPALine contribution, boolean isMultiRow, PacBlockBase pbb,
			String descriptionType) {
		// Exec line
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(entInfos.getStandardAccess());
		// With a program, plain EXEC SQL is written, except for multi-row RN.
		if (entInfos.getPgm() != null) { // Type XNN(SP)

			if (!entInfos.isMultiRow() || !accessType.equals(SQLUtilities.standardAccessList.RN))
				writeExecLine(contribution);
		}

		else { // Type XNN(AC)
			if (!entInfos.isMultiRow() || !accessType.equals(SQLUtilities.standardAccessList.RN)) {
				// Oracle with description type 2: exec at the block's external name
				if (entInfos.isOracle() && entInfos.getDescriptionType().equals("2")) {
					writeExecAt(contribution, entInfos.getPbb().getExternalName());

				} else {
					writeExecLine(contribution);
				}
			}
		}
	}

	private static void writeCSLine(GeneratorInfosForSQLEntities entInfos, MPALine contribution, String nostandardAccess, DataAggregate dag,
			PacBlockBase pbb) {

		// Info MOVEs are written only for client screens or server entities.
		if ((entInfos.getScr() != null && SQLUtilities.isClient(entInfos.getScr())) || entInfos.getSrv() != null) {
			// With a standard access, the access code and table name are moved; without one, the
			// non-standard access and cursor code are.
			if (!"".equals(entInfos.getStandardAccess())) {
				writeCSLines(contribution, entInfos.getStandardAccess(), dag, pbb, getTableCode(entInfos));
			} else {
				writeCSLinesSP(contribution, entInfos.getNoStandardAccess(), dag, pbb, entInfos.getCursorCode());
			}
		}
	}

	// put etiqbegin line
	public static void writeEtiqDeb(GeneratorInfosForSQLEntities entInfos, MPALine contribution, String cursorCode, String nostandardAccess) {

		// Writes the start label only without a program.
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(entInfos.getStandardAccess());

		if (entInfos.getPgm() == null) {
			// DC always labels with the non-standard access. Other codes write a label only when
			// no new label is set, using the standard access when present, else the non-standard
			// one.
			if (accessType.equals(SQLUtilities.standardAccessList.DC)) {
				writeEtiqBegin(contribution, cursorCode, nostandardAccess);

			} else {
				if (entInfos.getNewEtiq().length() == 0) {
					if (!entInfos.getStandardAccess().equals("")) {
						writeEtiqBegin(contribution, cursorCode, entInfos.getStandardAccess());
					} else {
						writeEtiqBegin(contribution, cursorCode, nostandardAccess);
					}
				}
			}
		}
	}

	private static void writeForFetchOnly(GeneratorInfosForSQLEntities entInfos, MPALine contribution) {
		if (entInfos.getPgm() != null) {
			// Add Fetch Only Clause for programs of variant X or 0 with a Q2 block
			// For DB2 so >= version 2300
			int version = 0;
			// The version is parsed the same way as for FOR UPDATE: blank counts as 0, anything
			// else must be an integer.
			if (entInfos.getPbb() != null && entInfos.getPbb().getVersion().trim().length() > 0) {
				version = Integer.parseInt(entInfos.getPbb().getVersion());
			}
			if ((entInfos.getPgm().getVariante().equals(PacProgramVariantValues._X_LITERAL) || entInfos.getPgm().getVariante().equals(
					PacProgramVariantValues._0_LITERAL))
					&& entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q2_LITERAL)
					&& version >= 2300) {
				writeFetchOnly(contribution);
			}
		}
	}

	// Add Where clause
	private static void writeWhere(GeneratorInfosForSQLEntities entInfos, MPALine contribution, String cursorCode) {

		// Writes the WHERE only without a program, and only when both the key list and the
		// relational label list are non-empty.
		if (entInfos.getPgm() == null) {
			if (!entInfos.getKeys().isEmpty() && !entInfos.getRelLabel().isEmpty()) {
				writeWhere(contribution, entInfos.getCursorCode(), entInfos.getRelLabel(), entInfos.getKeys(), entInfos.getSrv());
			}
		}
	}

	// Add Order By clause
	private static void writeOrderBy(GeneratorInfosForSQLEntities entInfos, MPALine contribution, String cursorCode) {

		// The same guard as writeWhere, applied to ORDER BY.
		if (entInfos.getPgm() == null) {
			if (!entInfos.getKeys().isEmpty() && !entInfos.getRelLabel().isEmpty()) {
				writeOrderBy(contribution, entInfos.getCursorCode(), entInfos.getRelLabel(), entInfos.getKeys(), entInfos.getSrv(),
						entInfos.getStandardAccess());
			}
		}
	}

	// Add Order By and Where clause
	private static void writeWhereAndOrderBy(GeneratorInfosForSQLEntities entInfos, MPALine contribution, String cursorCode) {

		if (entInfos.getPgm() == null) {
			if (!entInfos.getKeys().isEmpty() && !entInfos.getRelLabel().isEmpty()) {
				// WHERE is appended before ORDER BY, and both depend on the same key and label
				// check.
				writeWhere(contribution, entInfos.getCursorCode(), entInfos.getRelLabel(), entInfos.getKeys(), entInfos.getSrv());
				writeOrderBy(contribution, entInfos.getCursorCode(), entInfos.getRelLabel(), entInfos.getKeys(), entInfos.getSrv(),
						entInfos.getStandardAccess());
			}
		}
	}

	/**
	 * Generates the D access for a screen and returns the text collected in the entity's buffer.
	 * accessGenInfos must be a ScreenGeneratorInfosForSQL, or the casts throw ClassCastException.
	 */
	public static String generateF80D(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("D", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "D", segment);
		// A standard entity gets the fixed layout; otherwise the user's specific lines drive the
		// statement.
		if (geninfos.isStandard()) {
			generateStandardD(accessGenInfos);
		} else {
			generateSpecificD(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}

	public static String generateF80P(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("P", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "P", segment);
		// Marking the entity Xnn makes writeBeginAccess write the P label, and the ending omits
		// the GO TO line and the period after END-EXEC.
		geninfos.setXnn(true);
		if (geninfos.isStandard()) {
			generateStandardP(accessGenInfos);
		} else {
			generateSpecificP(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}

	public static String generateF80R(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("R", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "R", segment);
		if (geninfos.isStandard()) {
			generateStandardR(accessGenInfos);
		} else {
			generateSpecificR(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}

	public static String generateF80RU(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("RU", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "RU", segment);
		if (geninfos.isStandard()) {
			generateStandardRU(accessGenInfos);
		} else {
			generateSpecificRU(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}

	public static String generateF80RN(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("RN", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "RN", segment);
		if (geninfos.isStandard()) {
			generateStandardRN(accessGenInfos);
		} else {
			generateSpecificRN(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}

	public static String generateF80UN(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("UN", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "UN", segment);
		// UN has no specific form: only the label and GO TO line are generated.
		generateStandardUN(accessGenInfos);
		return geninfos.getMpaline().toString();
	}

	public static String generateF80DC(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("DC", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "DC", segment);
		// For DC, Xnn suppresses the start label and GO TO line and adds a period after END-EXEC.
		geninfos.setXnn(true);
		if (geninfos.isStandard()) {
			generateStandardDC(accessGenInfos);
		} else {
			generateSpecificDC(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}

	public static String generateF80CL(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("CL", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "CL", segment);
		if (geninfos.isStandard()) {
			generateStandardCL(accessGenInfos);
		} else {
			generateSpecificCL(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}

	public static String generateF80RW(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("RW", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "RW", segment);
		if (geninfos.isStandard()) {
			generateStandardRW(accessGenInfos);
		} else {
			generateSpecificRW(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}

	public static String generateF80W(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("W", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "W", segment);
		if (geninfos.isStandard()) {
			generateStandardW(accessGenInfos);
		} else {
			generateSpecificW(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}

	/**
	 * Writes the SQL column lines built from the given access lines.
	 *
	 * @param entInfos
	 *            the ent infos
	 * @param contribution
	 *            the contribution
	 * @param sqlalListColumn
	 *            the list column SQL access line
	 */
	public static void writeColumnLineSv(
		GeneratorInfosForSQLEntities entInfos,
		GeneratorInfosForSQLEntities.MPALine contribution,
		ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListColumn) {
		// Column writer parallel to writeColumnLine. Its state variables are declared once and
		// reset for each line, and its access switch covers D, P, CL and SP instead of RR, S1, SA
		// and SD.
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		DataAggregate dag = entInfos.getDag();
		DataAggregateDescription descriptionSeg = (DataAggregateDescription) dag.getDataDescription();
		String newDesc = null;
		String typeLine = "";
		String columnName = "";
		String hostVariable = "";
		String indicator = "";
		String hostInd = "";
		String type = "";
		String infosToChar = null;
		String infosConvert = null;
		String infosExtendedDate = null;
		String lrel = "";
		Boolean toDate = false;
		Boolean isVLine = false;
		Boolean isSep = false;
		Boolean isAdd = false;
		ArrayList<String> lsColumnLine1 = new ArrayList<String>();
		ArrayList<String> lsColumnLine2 = new ArrayList<String>();
		for (AccessGeneratorInfosForSQL.SQLAccessLine sqlal : sqlalListColumn) {
			infosToChar = null;
			infosConvert = null;
			infosExtendedDate = null;
			if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
				isAdd = true;
				if (standardAccess.equals("DC")
					|| standardAccess.equals("R")
					|| standardAccess.equals("W")
					|| standardAccess.equals("RU")
					|| standardAccess.equals("RA")) {
					entInfos.setFirst(true);
					writeAllColumn(entInfos, contribution, false);
				}
				if (standardAccess.equals("RN")) {
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, true);
				}
				if (standardAccess.equals("RW")) {
					writeRWLine(entInfos, contribution, descriptionSeg, true, 1);
				}
			}
			newDesc = sqlal.getDescription().toUpperCase();
			typeLine = sqlal.getTypeLine();
			columnName = "";
			hostVariable = "";
			indicator = "";
			hostInd = "";
			toDate = false;
			type = "";
			isVLine = false;
			isSep = false;
			lrel = "";
			if (typeLine.equals("V")) {
				isVLine = true;
			}
			// Parses "SQL-" lines like writeColumnLine, but without the cut at special characters,
			// so the code runs up to the first blank or comma.
			if (newDesc.contains("SQL-")) {
				int endPosition = -1;
				for (int i = 1; i < newDesc.length(); i++) { // first whitespace
					char charact = newDesc.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				String part1 = "";
				if (endPosition > 0) {
					part1 = newDesc.substring(0, endPosition);
				} else {
					part1 = newDesc;
				}
				String dataElementCode = "";
				if (isVLine && part1.indexOf(",") > 0) {
					isSep = true;
					part1 = part1.substring(0, part1.indexOf(","));
				}
				dataElementCode = part1.substring(part1.indexOf("SQL-") + 4);
				DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementCode);
				if (entInfos.getPbb() != null && entInfos.isOracle()) {
					if (!standardAccess.equals("RN")) {
						infosToChar = entInfos.findExtendedFormat(de);
					}
					if (standardAccess.equals("W") || standardAccess.equals("RW")) {
						toDate = true;
					}
				}
				if (entInfos.getPbb() != null
					&& !standardAccess.equals("RN")
					&& !standardAccess.equals("RW")
					&& !standardAccess.equals("W")) {
					infosConvert = entInfos.findInfosConvert(de);
				}
				// On QN blocks the check type and extended date are appended to the host text
				// below.
				if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
					type = entInfos.findInfosCheckType(de);
					infosExtendedDate = entInfos.findExtendedFormat(de);
				}
				if (entInfos.isNewAccess()) {
					infosExtendedDate = "";
					toDate = false;
				}
				String desc = SQLUtilities.findRelationalLabel(entInfos, dataElementCode);
				lrel = desc;
				columnName = desc.replaceAll("SQL-", "");
				lrel = columnName;
				// A bare "SQL-CODE" column line gets a generated host variable; a V line later
				// repeats its column name.
				if (endPosition < 0) {
					if (!isVLine) {
						hostVariable = generateHostVariable(entInfos, dataElementCode, dag);
					}
				} else {
					String part2 = newDesc.substring(endPosition + 1);
					int pos = part2.indexOf(":-");
					int posV = part2.indexOf(":V");
					if (pos == 0) {
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode, part2.substring(posV + 2), dag);
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2, posV), dag);
						} else {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2), dag);
						}
					} else {
						if (pos > 0) {
							if (posV >= 0) {
								indicator = generateIndicator(cursorCode, part2.substring(posV + 2), dag);
							} else {
								hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2), dag);
							}
						} else {
							hostVariable = " " + part2;
						}
					}
				}
			} else {
				int pos = newDesc.indexOf(":-");
				int posV = newDesc.indexOf(":V");
				if (pos == 0) {
					if (posV >= 0) {
						indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2, posV), dag);
					} else {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
					}
				} else {
					if (pos <= 0) { // columns without sql
						int endFirstWord = -1;
						for (int i = 1; i < newDesc.length(); i++) { // first whitespace
							char charact = newDesc.charAt(i);
							if (Character.isWhitespace(charact)) {
								endFirstWord = i;
								break;
							}
						}
						if (endFirstWord == -1) {
							columnName = newDesc;
						}
						if (endFirstWord > 0) {
							columnName = newDesc.substring(0, endFirstWord);
							hostVariable = SQLUtilities.trimLeft(newDesc.substring(endFirstWord + 1));
						}
					} else {
						// ":-" inside the line without ":V" gives the first word as column; with
						// ":V", only the indicator is derived.
						if (posV < 0) {
							int endFirstWord = -1;
							for (int i = 1; i < newDesc.length(); i++) { // first whitespace
								char charact = newDesc.charAt(i);
								if (Character.isWhitespace(charact)) {
									endFirstWord = i;
									break;
								}
							}
							if (endFirstWord == -1) {
								columnName = newDesc;
							}
							if (endFirstWord > 0) {
								columnName = newDesc.substring(0, endFirstWord) + " ";
							}
							hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
						} else {
							indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
						}
					}
				}
			}
			if (isSep) {
				columnName = columnName + ",";
			}
			if (hostVariable.length() == 0 && indicator.length() == 0) {
				if (isVLine) {
					hostVariable = columnName;
				} else {
					hostVariable = " ";
				}
			}
			hostInd = hostVariable.concat(indicator);
			if (infosToChar != null && infosToChar.length() > 0) {
				if (!toDate) {
					columnName = "TO_CHAR(" + columnName + infosToChar;
				} else {
					// TO_DATE replaces the leading " :" of the host text, e.g. " :AB-DAT" becomes
					// "TO_DATE(:AB-DAT" followed by the format.
					hostInd = "TO_DATE(:" + hostInd.substring(2) + infosToChar;
				}
			}
			if (infosConvert != null && infosConvert.length() > 0) {
				columnName = infosConvert.replaceAll("LIBRELTOREPLACE", columnName);
			}
			if (!type.equals("")) {
				hostInd += type;
			}
			if (infosExtendedDate != null && infosExtendedDate.length() > 0) {
				hostInd += " TYPE AS DATETIME" + " " + infosExtendedDate;
			}
			SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(entInfos.getStandardAccess());
			switch (accessType) {
				case RW:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case D:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case DC:
					if (!entInfos.isHeritedAccess()) {
						writeColumn(entInfos, columnName, "", typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					} else {
						writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					}
					break;
				case R:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case RU:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case W:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case P:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case RN:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case CL:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				case SP:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
					break;
				// The RA case has no break and falls into default, which only leaves the switch.
				case RA:
					writeColumn(entInfos, columnName, hostInd, typeLine, sqlal.isAdd(), lrel, lsColumnLine1, lsColumnLine2);
				default:
					break;
			}
		}
		for (int i = 0; i < lsColumnLine1.size(); i++) {
			contribution.append("\r\n");
			contribution.append("           ");
			contribution.append(lsColumnLine1.get(i));
		}
		// The final column loses its comma, and W gets its closing ")".
		updateLastColumn(contribution, standardAccess);
		if (isAdd && (standardAccess.equals("R")
			|| standardAccess.equals("RU")
			|| standardAccess.equals("W") || standardAccess.equals("RA")
		)) {
			writeAllVLines(entInfos, contribution, true);
		}
		String s = "";
		for (int i = 0; i < lsColumnLine2.size(); i++) {
			s = lsColumnLine2.get(i);
			// On QN blocks, host lines longer than 50 characters are split at a blank by
			// splitLine.
			if ((entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL) && s.length() > 50)) {
				contribution.append("\r\n");
				contribution.append("           ");
				splitLine(contribution, s);
			} else {
				contribution.append("\r\n");
				contribution.append("           ");
				contribution.append(s);
			}
		}
		// The host list is trimmed only when it has lines, so the column line is not cut twice.
		if (!lsColumnLine2.isEmpty()) {
			updateLastVline(contribution, standardAccess);
		}
	}
}

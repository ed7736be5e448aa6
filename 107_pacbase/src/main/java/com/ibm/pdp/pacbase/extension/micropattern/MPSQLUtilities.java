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

/*
 * Builds SQL source lines for micro-pattern contributions: cursor
 * declarations, access statements, FROM/INTO clauses, WHERE and ORDER BY
 * clauses, and paragraph labels.
 */
public class MPSQLUtilities implements MicroPatternConstants{
	
	public static final String copyright =

		        "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; //$NON-NLS-1$

		    /**
		     * CRLF matches the line breaks embedded in the multi-line constants below, so the
		     * generated lines stay uniform.
		     */
		    public static final String NEW_LINE = "\r\n"; //$NON-NLS-1$
		public static final char EQUAL = '=';
	public static final String ORDBY = "ORDER BY"; //$NON-NLS-1$
	public static final String EXEC = "EXEC SQL "; //$NON-NLS-1$
	public static final String END = "END-EXEC"; //$NON-NLS-1$
	public static final String DC = "DECLARE"; //$NON-NLS-1$
	public static final String DIS = " DISPLAY_"; //$NON-NLS-1$
	public static final String FR = "FROM      "; //$NON-NLS-1$
	public static final String SPACE = "         "; //$NON-NLS-1$
	public static final String SEP = ","; //$NON-NLS-1$
	public static final String INTO = "INTO     "; //$NON-NLS-1$
	public static final String SELECT = "SELECT ALL "; //$NON-NLS-1$
	public static final String SELECTSTAR = "SELECT * "; //$NON-NLS-1$
	public static final String FETCH = "FETCH  "; //$NON-NLS-1$
	public static final String UPDATE = "UPDATE "; //$NON-NLS-1$
	public static final String INSERT = "INSERT "; //$NON-NLS-1$
	public static final String DEL = "DELETE "; //$NON-NLS-1$
	public static final String OPEN = "OPEN   "; //$NON-NLS-1$
	public static final String CLOSE = "CLOSE  "; //$NON-NLS-1$
	public static final String CURS = "CURSOR"; //$NON-NLS-1$
	public static final String FSA = "FOR SELECT ALL"; //$NON-NLS-1$
	public static final String WHERE = "WHERE "; //$NON-NLS-1$
	public static final String ORDERBY = "ORDER BY "; //$NON-NLS-1$
	public static final String AND = "  AND "; //$NON-NLS-1$
	public static final String CURSMR = "WITH ROWSET POSITIONING"; //$NON-NLS-1$
	public static final String INTO2 = "INTO      "; //$NON-NLS-1$
	public static final String SET = "SET     "; //$NON-NLS-1$
	public static final String VALUES = "VALUES ( "; //$NON-NLS-1$
	public static final String PARO = "       ("; //$NON-NLS-1$
	public static final String PARC = ")"; //$NON-NLS-1$
	public static final String DOT = "."; //$NON-NLS-1$
	/**
	 * RNMR1 to RNMR3 form one buffered read. The next row comes from the rowset while ICURSR <
	 * ICURSL. Otherwise a new rowset of ICURSM rows is fetched, and SQLERRD (3) gives its row
	 * count. SQLCODE +100 sets CURS-ENDRS, and ZZ-XX = 1 signals that no row remains.
	 */
	public static final String RNMR1 = "                IF CURS-ENDRS =   1\r\n               AND ICURSR NOT < ICURSL\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n                IF ICURSR < ICURSL\r\n           ADD 1 TO ICURSR"; //$NON-NLS-1$
	public static final String RNMR2 = "           GO TO F95SF-CURS-RN-FN.\r\n           EXEC SQL\r\n           FETCH NEXT ROWSET DISPLAY_CURS\r\n           FOR :ICURSM ROWS"; //$NON-NLS-1$
	public static final String RNMR3 = "           END-EXEC\r\n           MOVE 1 TO ICURSR\r\n           MOVE SQLERRD (3) TO ICURSL.\r\n                IF SQLCODE = +100\r\n           MOVE 1 TO CURS-ENDRS.\r\n                IF ICURSL = 0\r\n           MOVE 1 TO ZZ-XX.\r\n        F95SF-CURS-RN-FN. EXIT."; //$NON-NLS-1$
	public static final String MOVE = "MOVE      '"; //$NON-NLS-1$
	public static final String MOVEEX = "MOVE  'EXTRACT NAME : "; //$NON-NLS-1$
	public static final String EXCL1 = "IF  L-CURS-EXTNAM NOT = SPACE"; //$NON-NLS-1$
	public static final String EXCL2 = "           AND TECH-CALSRV NOT = SPACE AND TECH-CALSRV NOT = 'L'"; //$NON-NLS-1$
	public static final String EXCL3 = "           AND TECH-CALSRV NOT = 'C'        GO TO F80-OK."; //$NON-NLS-1$
	public static final String INFOTYPE = "' TO  V-INFO-TYPE"; //$NON-NLS-1$
	public static final String INFOCODE = "' TO  V-INFO-CODE"; //$NON-NLS-1$
	/**
	 * Sends control to F80-OK on SQLCODE zero and to F80-KO on any other value.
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
		String endLine = ""; //$NON-NLS-1$
		String lastLineUpdated = ""; //$NON-NLS-1$
		if (standardAccess.equals("W"))
			endLine = ")";
		String lastLine = contribution.getLastLine();
		int posSepLastLine = lastLine.length() - 1;
		// Drops the last character of the last line, normally the trailing separator, and closes
		// the parenthesis only for access "W". For example, "COL1," becomes "COL1" or, for "W",
		// "COL1)". An empty last line makes substring(0, -1) throw
		// StringIndexOutOfBoundsException.
		lastLineUpdated = lastLine.substring(0, posSepLastLine)+endLine;
		contribution.setLastLine(lastLineUpdated);
			}
			
			/**
			 * Updating the comma access VSAM
			 * @param contribution
			 * @param standardAccess 
			 */
			public static void updateLastVline(GeneratorInfosForSQLEntities.MPALine contribution, String standardAccess) { 
				String endLine = ""; //$NON-NLS-1$
				String lastLineUpdated = ""; //$NON-NLS-1$
				if (standardAccess.equals("R")
		        	          || standardAccess.equals("RN")
		        	          ||standardAccess.equals("RU")
		        	          ||standardAccess.equals("RA")
		        	          )
					endLine = "";
				if (standardAccess.equals("W"))
						endLine = ")";
		String lastLine = contribution.getLastLine();
		// Every access code drops the last character here; only "W" adds a closing parenthesis in
		// its place.
		int posSepLastLine = lastLine.length() - 1;
		lastLineUpdated = lastLine.substring(0, posSepLastLine)+endLine;
		contribution.setLastLine(lastLineUpdated);
	} 
	
	private static void writeForBrowseAccess(GeneratorInfosForSQLEntities.MPALine contribution) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(" FOR BROWSE ACCESS");
	}  
	
	
	private static void writeDeclareCursor(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC + DIS + cursorCode);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append("CURSOR FOR SELECT ALL");
	}
	
private static void writeDeclareCursorEx(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
		
		contribution.append(NEW_LINE);
		contribution.append("           ");
		// The Ex variants use the cursor code as given, without the DISPLAY_ prefix.
		contribution.append(DC + cursorCode);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append("CURSOR FOR SELECT ALL");
	}
	
    private static void writeDeclareCursorForMultiRow(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
		
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC + DIS + cursorCode + " " + CURS);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		// WITH ROWSET POSITIONING is required for the FETCH NEXT ROWSET statement used in the RNMR
		// lines.
		contribution.append(CURSMR);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(FSA);
	}
	
	
	private static void writeRorRULine(GeneratorInfosForSQLEntities.MPALine contribution, boolean all) {
		contribution.append(NEW_LINE);
			contribution.append("           ");
		// true writes "SELECT ALL " and false writes "SELECT * ".
		if (all)
				contribution.append(SELECT);
			else 
				contribution.append(SELECTSTAR);
	}
	

	private static void writeRNLine(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
			contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(FETCH + DIS + cursorCode);
	}
	
   private static void writeRNExLine(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(FETCH + cursorCode);
	}
	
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



	

	
	
	private static void writeFromOrIntoLine(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution) {
		String standardAccess = entInfos.getStandardAccess();
		// An inherited access replaces the standard one only when it is not blank.
		if (entInfos.isHeritedAccess() && entInfos.getHeritedAccess().trim().length() > 0)
			standardAccess = entInfos.getHeritedAccess();
		writeFromIntoLine(contribution, standardAccess, getTableCode(entInfos), entInfos.getDag());
	}
	
	
	private static void writeFromIntoLine(GeneratorInfosForSQLEntities.MPALine contribution,	String standardAccess,	String tableCode, DataAggregate dag) {
		
		String beginLine = SPACE; 
	        // FROM is used for "DC", "R", "RU", "D" and "RA", and INTO for "W". "RW" and any other
	        // code get blank padding, since UPDATE names the table directly.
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
		// An empty table code falls back to the aggregate name.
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
	

	private static String getDBDTableCode(GeneratorInfosForSQLEntities entinfos) {
		String tableCode = "";
		PacBlockBase pbb = entinfos.getPbb();
		DataAggregate dag = entinfos.getDag();
		// The first DR line whose segment name equals the aggregate name and whose SQL record type
		// qualifies wins. With no match the result stays "", and callers then fall back to the
		// aggregate name.
		for (Iterator<?> it2 = pbb.getDRLines().iterator(); it2.hasNext();) {
			PacDRLine drLine = (PacDRLine) it2.next();
			if (drLine.getSegment() != null && drLine.getSegment().getName().equals(dag.getName())) {
				// With a program set, any table (T) or view (V) line is accepted.
				if (entinfos.getPgm() != null 
						&& (drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) 
								|| drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL))) {
					tableCode = drLine.getDataBaseObjectExternalName();
					break;
				} else if (entinfos.getPgm() == null) {
					// Without a program, the line type must agree with the entity's record type (T
					// with T, V with V). Record type NONE accepts either.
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
	
	private static String getTableCode(GeneratorInfosForSQLEntities entinfos) {
		String tableCode = "";
		PacBlockBase pbb = entinfos.getPbb();
		entinfos.getDag();
		// The DR lines are read only when a block base exists. Otherwise the code stays "".
		if (pbb != null)
			tableCode = getDBDTableCode(entinfos);
		// Strips one leading dot only, so ".TAB1" becomes "TAB1".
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
	     String ordre = "";  //$NON-NLS-1$ 
	     if (standardAccess.equals("W"))
	     	ordre = INTO;
	     else if (standardAccess.equals("RW"))
	    	 ordre = SPACE;
	     else ordre = FR;
			
	     // Only the first line of a non-add control entry carries the FROM/INTO keyword. Add lines
	     // and continuation lines are written as they are, upper-cased.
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
	
	private static void writeFetchOnly(GeneratorInfosForSQLEntities.MPALine contribution) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(" FOR FETCH ONLY");
	}
	
	
	private static void writeForUpdate(GeneratorInfosForSQLEntities.MPALine contribution) {
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(" FOR UPDATE");
	}
	
	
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

	private static void writeCSLinesEx(GeneratorInfosForSQLEntities.MPALine contribution, String access, String tableCode) {
		// For "CL" a guard is emitted first. It jumps to F80-OK when both the extract name and
		// TECH-CALSRV are filled and TECH-CALSRV is neither 'L' nor 'C'.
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
		// The access code is right-trimmed so the literal holds no trailing blanks before the
		// closing quote.
		contribution.append(MOVE + MPSQLUtilities.trimRight( access) + INFOTYPE + DOT);
		contribution.append(NEW_LINE);
			contribution.append("           ");
		contribution.append(MOVEEX + tableCode +INFOCODE + DOT);
		contribution.append(NEW_LINE);
		}
	
	private static void writeCSLines(GeneratorInfosForSQLEntities.MPALine contribution, String standardAccess, DataAggregate dag, PacBlockBase pbb, String tableCode) {
		contribution.append("           ");
		contribution.append(MOVE + MPSQLUtilities.trimRight( standardAccess) + INFOTYPE + DOT);
		contribution.append(NEW_LINE);
			contribution.append("           ");
		contribution.append(MOVE + tableCode +INFOCODE + DOT);
		contribution.append(NEW_LINE);
	}

private static void writeCSLinesSP(GeneratorInfosForSQLEntities.MPALine contribution, String standardAccess, DataAggregate dag, PacBlockBase pbb, String tableCode) {
		
		
		contribution.append("           ");
		contribution.append(MOVE + trimRight( standardAccess) + INFOTYPE + DOT);
		contribution.append(NEW_LINE);
			contribution.append("           ");
		contribution.append(MOVE + "SEGMENT CODE : " + tableCode + INFOCODE + DOT);
		contribution.append(NEW_LINE);
		
	}
		
	private static void writeEtiqBegin(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode, String nostandardAccess) {
		
		// Paragraph labels start in column 8 (seven spaces), the COBOL area A. Statement lines
		// start in column 12 (eleven spaces), area B. For example, cursor CU and access X give
		// "F80-CU-X.".
		contribution.append("       F80-" + cursorCode + "-" + nostandardAccess +DOT);
		contribution.append(NEW_LINE);
	}
	
	private static void writeEtiqBeginExtractMethod(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode, String nostandardAccess, String standardAccess) {
		
		contribution.append("       F80-" + cursorCode + "-" + standardAccess + "-" + nostandardAccess + DOT);
		contribution.append(NEW_LINE);
	}
	
	
	private static void writeEtiqEnd(GeneratorInfosForSQLEntities.MPALine contribution, String nostandardAccess) {
		// The end label has no hyphen after F80, so access "XY" gives "F80XY-FN.".
		contribution.append("       F80" + nostandardAccess + "-FN."); //$NON-NLS-1$
		contribution.append(NEW_LINE);
	}
	
	private static void writeWhere(GeneratorInfosForSQLEntities.MPALine contribution, String cursorCode, ArrayList<String> lsRelationalLabel, ArrayList<String> lsDataElementCode, PacServer srv) {
		// lsDataElementCode must hold at least as many entries as lsRelationalLabel, or get(i)
		// throws. An empty label list writes nothing.
		for (int i = 0; i<lsRelationalLabel.size(); i++) { 
			contribution.append(NEW_LINE);
				contribution.append("           ");
				if (srv == null) {
				if (i==0)	
				    contribution.append(WHERE + lsRelationalLabel.get(i) + " = :" + cursorCode + "-" + lsDataElementCode.get(i));
				 else 					
				     contribution.append(AND + lsRelationalLabel.get(i) + " = :" + cursorCode + "-" + lsDataElementCode.get(i));
				} else {
					// When a server is given, the host variable goes on its own line, indented to
					// column 24.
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
			for (int i = 0; i<lsRelationalLabel.size(); i++) {
				contribution.append(NEW_LINE);
				contribution.append("           ");
				// For every access other than "DC", the clause mirrors writeWhere, with ORDER BY
				// in place of WHERE.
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
				    	// For "DC" the labels become a plain column list, one per line, e.g.
				    	// "ORDER BY A,", "B,", "C". Host variables are not written in this list.
				    	if (i==0)	
							contribution.append(ORDERBY + lsRelationalLabel.get(i) + ",");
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
		        	// An add line numbered 1 gets the standard FROM/INTO/table line written before
		        	// it. The control-file lines then follow the standard clause rather than
		        	// replacing it.
		        	if (sqlal.isAdd()&&(sqlal.getNumLine().intValue() == 1)) {
				  writeFromIntoLine(contribution, standardAccess, tableCode, dag);
			}
			writeSpecificFromLine(contribution, sqlal, standardAccess);
		}
}
}

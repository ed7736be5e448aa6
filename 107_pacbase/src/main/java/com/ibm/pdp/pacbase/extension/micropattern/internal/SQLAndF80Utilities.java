package com.ibm.pdp.pacbase.extension.micropattern.internal;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities.MPALine;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SQLAndF80Utilities implements MicroPatternConstants{

	/** Constants */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	/**
	 * Generated lines are separated by CRLF, the same separator used inside RNMR1 to RNMR3 and
	 * SQLCODE.
	 */
	public static final String NEW_LINE = "\r\n";
	public static final String EQUAL =" =  ";
	public static final String GRT =" >  ";
	public static final String ORDBY = "ORDER BY";
	public static final String EXEC =  "EXEC SQL ";
	public static final String END = "END-EXEC"; 
	public static final String DC = "DECLARE"; 
	public static final String DIS = " DISPLAY_";
	public static final String ALL = " ALL_";
	public static final String FR = "FROM      ";
	/**
	 * Nine blanks, the width of INTO, written in place of a keyword where none applies.
	 */
	public static final String SPACE = "         ";
	public static final String SEP = ",";
	public static final String INTO = "INTO     ";
	public static final String SELECT = "SELECT ALL ";
	public static final String SELECTSTAR = "SELECT * ";
	public static final String FETCH = "FETCH  ";
	public static final String UPDATE = "UPDATE ";
	public static final String INSERT = "INSERT ";
	public static final String DEL = "DELETE ";
	public static final String OPEN = "OPEN   ";
	public static final String CLOSE = "CLOSE  ";
	public static final String CURS = "CURSOR";
	public static final String FSA = "FOR SELECT ALL";
	public static final String FSSTAR = "FOR SELECT *";
	public static final String WHERE = "WHERE ";
	public static final String ORDERBY = "ORDER BY ";
	public static final String AND = "   AND ";
	public static final String OR = "   OR ";
	public static final String CURSMR = "WITH ROWSET POSITIONING";
	public static final String INTO2 = "INTO      ";
	public static final String SET = "SET     ";
	public static final String VALUES = "VALUES ( ";
	public static final String PARO = "       (";
	public static final String PAROS = "(";
	public static final String PARC = ")";
	public static final String DOT = ".";
	/**
	 * RNMR1 stops inside the FETCH with no line break, so the text that follows must complete it
	 * before RNMR2 opens with END-EXEC. RNMR2 ends with ADD 1 TO RCURSR and no period. RNMR3 then
	 * supplies the exit label that the GO TOs target.
	 */
	public static final String RNMR1 = 
	"                 IF CURS-ENDRS =  1\r\n" +
	"                 AND RCURSR NOT < RCURSL\r\n" +
	"           MOVE 1 TO ZZ-XX\r\n" +
	"           GO TO F95SF-CURS-RN-FN.\r\n" +
	"                 IF RCURSR < RCURSL\r\n" +
	"           GO TO F95SF-CURS-RN-MOVE.\r\n" +
	"           EXEC SQL\r\n" +
	"           FETCH NEXT ROWSET DISPLAY_CURS\r\n" +
	"           FOR :RCURSM ROWS";
	/**
	 * After each rowset, RCURSR restarts at 0 and RCURSL takes the row count from SQLERRD (3).
	 * SQLCODE +100 marks the last rowset, and a rowset with zero rows ends the loop with ZZ-XX set
	 * to 1.
	 */
	public static final String RNMR2 =
	"           END-EXEC\r\n" +
	"           MOVE 0 TO RCURSR\r\n" +
	"           MOVE SQLERRD (3) TO RCURSL.\r\n" +
	"                 IF SQLCODE = +100\r\n" +
	"           MOVE 1 TO CURS-ENDRS.\r\n" +
	"                 IF RCURSL = 0\r\n" +
	"           MOVE 1 TO ZZ-XX\r\n" +
	"           GO TO F95SF-CURS-RN-FN.\r\n" +
	"       F95SF-CURS-RN-MOVE. EXIT.\r\n" +
	"           ADD 1 TO RCURSR";
	public static final String RNMR3 = 
	"       F95SF-CURS-RN-FN. EXIT.\r\n";
	public static final String MOVE = "MOVE      '";
	public static final String MOVEEX = "MOVE  'EXTRACT NAME : ";
	public static final String EXCL1 ="IF  L-CURS-EXTNAM NOT = SPACE";
	public static final String EXCL2  ="           AND TECH-CALSRV NOT = SPACE AND TECH-CALSRV NOT = 'L'";
	public static final String EXCL3 ="           AND TECH-CALSRV NOT = 'C'        GO TO F80-OK.";
	public static final String CSCL1  ="IF TECH-CALSRV NOT = SPACE AND TECH-CALSRV NOT = 'L'";
	public static final String INFOTYPE = "' TO  V-INFO-TYPE";
	public static final String INFOCODE = "' TO  V-INFO-CODE";
	/**
	 * A zero SQLCODE branches to F80-OK; any other value branches to F80-KO.
	 */
	public static final String SQLCODE = " IF SQLCODE = ZERO \r\n" +
	"               GO TO F80-OK ELSE GO TO F80-KO.";
	public static final String GO80 = "GO TO F80-OK.\r\n";
	public static final String FILE_RANK_PROPERTY = "refInPgm";
	
	/**
	 * Static, so one list is shared by every caller for the life of the class.
	 */
	static List<Keys> lsKeys = new ArrayList<Keys>();
	
	/**
	 * Mise à jour de la derniere ligne : remplacement du dernier caractere
	 * (par une parenthese fermante pour un acces W)
	 * 
	 * @param contribution
	 * @param standardAccess
	 */
	public static void updateLastColumn(MPALine contribution, String standardAccess){
		
		String endLine="";
		String lastLineUpdated="";
		
		//on met la parenthese fermante pour un acces W
		if (standardAccess.equals("W")){
			endLine=")";
		}		
		String lastLine=contribution.getLastLine();
		int posSepLastLine=lastLine.length()-1;
	
		// Only the last character is dropped, without checking what it is, so the last line must
		// not be empty or substring throws. With W, "A, B," becomes "A, B)"; with any other access
		// it becomes "A, B".
		lastLineUpdated =lastLine.substring(0,posSepLastLine)+endLine;
		
		contribution.setLastLine(lastLineUpdated);
	}
	
	/**
	 * Mise à jour de la derniere ligne : remplacement du dernier caractere
	 * (par une parenthese fermante pour un acces W, supprime pour R, RN, RU, RA)
	 * 
	 * @param contribution
	 * @param standardAccess
	 */
	public static void updateLastVline(MPALine contribution, String standardAccess){
		
		String endLine="";
		String lastLineUpdated="";
		
		//on met la parenthese fermante pour un acces W
		if (standardAccess.equals("R") || standardAccess.equals("RN") || standardAccess.equals("RU") || standardAccess.equals("RA") )
			endLine="";
		if (standardAccess.equals("W"))
			endLine=")";
		String lastLine=contribution.getLastLine();
		int posSepLastLine=lastLine.length()-1;
	
		// Only W puts a closing parenthesis in place of the last character. Every other access,
		// listed above or not, just drops it, so "COL1," becomes "COL1". An empty last line makes
		// substring throw.
		lastLineUpdated =lastLine.substring(0,posSepLastLine)+endLine;
		
		contribution.setLastLine(lastLineUpdated);
	}
	
	/**
	 * Sql write : 	maj dans la contribution de la ligne de code FOR BROWSE ACCESS
	 * 
	 * @param contribution
	 */
	private static void writeForBrowseAccess(MPALine contribution){
		// Like every writer here, this begins with a line break and leaves its own text
		// unterminated. The text just written therefore stays the contribution's last line, ready
		// for updateLastColumn or updateLastVline to trim.
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(" FOR BROWSE ACCESS");
	}
	
	/**
	 * Sql write :	maj dans la contribution de la ligne de code indiquant la declaration du curseur
	 * 
	 * @param contribution
	 * @param cursorCode
	 */
	private static void writeDeclareCursorFSA(MPALine contribution, String cursorCode){
		// Declare, open, fetch and close must use the same naming, or the generated statements
		// name different cursors. That is DISPLAY_ here, ALL_ in the All variants and the bare
		// code in the Ex variants; here "CU01" gives "DECLARE DISPLAY_CU01".
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC+DIS+cursorCode);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CURS+" "+FSA);
	}
	
	private static void writeDeclareCursorStar(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC+DIS+cursorCode);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CURS+" "+FSSTAR);
	}
	
	private static void writeDeclareCursorAll(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC+ALL+cursorCode);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CURS+" "+FSA);
	}
	
	private static void writeDeclareCursorEx(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC+" "+cursorCode);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CURS+" "+FSA);
	}
	
	/**
	 * WITH ROWSET POSITIONING is what SQL requires before a FETCH NEXT ROWSET such as the one in
	 * RNMR1. Unlike the other declares, CURSOR stays on the line with the name.
	 */
	private static void writeDeclareCursorForMultiRow(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC+DIS+cursorCode+" "+CURS);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CURSMR);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append("FOR SELECT ALL");
	}
	
	
	/**
	 * Sql write :	maj dans la contribution de la ligne de code indiquant l'entree d'un acces R ou RU
	 * 
	 * @param contribution
	 */
	private static void writeRorRULine(MPALine contribution, boolean all){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		if (all)contribution.append(SELECT);
		else contribution.append(SELECTSTAR);
	}
	
	/**
	 * Sql write :	maj dans la contribution de la ligne de code indiquant l'execution du curseur via une lecture suivante
	 * 
	 * @param contribution
	 */
	private static void writeRNLine(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(FETCH+DIS+cursorCode);
	}
	
	/**
	 * Sql write :	maj dans la contribution de la ligne de code indiquant l'execution du curseur ALL_ via une lecture suivante
	 * 
	 * @param contribution
	 */
	private static void writeRNAllLine(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(FETCH+ALL+cursorCode);
	}
	
	/**
	 * Sql write :	maj dans la contribution de la ligne de code indiquant l'execution du curseur extract via une lecture suivante
	 * 
	 * @param contribution
	 */
	private static void writeRNExLine(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append("FETCH  "+cursorCode);
	}

	/**
	 * Sql write :	maj dans la contribution de la ligne de code indiquant l'entree d'un acces W
	 * 
	 * @param contribution
	 */
	private static void writeWLine(MPALine contribution){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(INSERT);
		
	}
	
	/**
	 * Sql write :	maj dans la contribution de la ligne de code indiquant l'entree d'un acces RW
	 * 
	 * @param contribution
	 */
	private static void writeRWLine(MPALine contribution){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(UPDATE);
	}
	
	/**
	 * Sql write :	maj dans la contribution de la ligne de code indiquant l'entree d'un acces D
	 * 
	 * @param contribution
	 */
	private static void writeDLine(MPALine contribution){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DEL);
	}

	/**
	 * Sql write :	maj dans la contribution de la ligne de code indiquant l'ouverture du curseur
	 * 
	 * @param contribution
	 */
	private static void writePLine(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(OPEN+DIS+cursorCode);
	}
	
	private static void writePAllLine(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(OPEN+ALL+cursorCode);
	}
	
	private static void writePExLine(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(OPEN+cursorCode);
	}
	
	/**
	 * Sql write : 	maj dans la contribution de la ligne de code indiquant le formattage des noms de tables
	 * 				possibilite de gestion du into ou du from
	 * 
	 * @param entinfos
	 * @param contribution
	 * @param fromTableCode
	 */
	private static void writeFromOrIntoLine(GeneratorInfosForSQLEntities entinfos, MPALine contribution, boolean fromTableCode){
		String accessFrom = "";
		// A herited access counts only when it is present and not blank; otherwise the standard
		// access is used.
		if (entinfos.isHeritedAccess() && entinfos.getHeritedAccess().trim().length() > 0){
			accessFrom = entinfos.getHeritedAccess();
		} else{
			accessFrom = entinfos.getStandardAccess();
		}
		String access =entinfos.getStandardAccess();
		if(access.equals("")) access= entinfos.getNoStandardAccess();
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(entinfos.getStandardAccess());
		// P, RN and CL write no FROM or INTO line at all. A herited access that is one of these
		// suppresses the line even when the standard access would need one.
		if (!(accessFrom.equals("P") || accessFrom.equals("RN") || accessFrom.equals("CL"))){
			// The herited access is kept only when the standard access is SP. For any other type,
			// the standard access decides the keyword written below.
			if (!accessType.equals(SQLUtilities.standardAccessList.SP)) accessFrom = entinfos.getStandardAccess();
			if (fromTableCode) writeFromIntoLine(contribution, accessFrom, getTableCode(entinfos), entinfos.getDag());
			else writeFromIntoLine(contribution, accessFrom, entinfos.getDag().getProxyName(), entinfos.getDag());	
		}
	}	
	
	/**
	 * Sql write : 	utilisé par la methode writeFromOrIntoLine
	 * 				maj dans la contribution des noms de tables
	 * 
	 * @param contribution
	 * @param standardAccess
	 * @param tableCode
	 * @param dag
	 */
	private static void writeFromIntoLine(MPALine contribution, String standardAccess, String tableCode, DataAggregate dag){		
		String beginLine=SPACE;
		 
		// FROM is used for the accesses listed and INTO for W. RW and any other access get only
		// the nine-blank SPACE in place of a keyword.
		if (standardAccess.equals("DC") || standardAccess.equals("*D") || standardAccess.equals("R") || standardAccess.equals("RU") || standardAccess.equals("D") || standardAccess.equals("RA") || standardAccess.equals("EX"))
			beginLine=FR;
		if (standardAccess.equals("W"))
			beginLine=INTO;
		if (standardAccess.equals("RW"))
			beginLine=SPACE;
			
		// An empty table code falls back to the aggregate's proxy name, so a line is always
		// written.
		if (!tableCode.equals("")) {
			contribution.append(NEW_LINE);
			contribution.append("           ");
			contribution.append(beginLine+tableCode);
		} else {
			contribution.append(NEW_LINE);
			contribution.append("           ");
			contribution.append(beginLine+dag.getProxyName());
		}
	}
	
	/**
	 * Sql write : 	recuperation du code de la table à partir de la DBD
	 * 				la recherche s'appuie sur les infos de la dr line (SqlRecordType, DataBaseObjectExternalName)
	 * 
	 * @param entinfos
	 */
	private static String getDBDTableCode(GeneratorInfosForSQLEntities entinfos){
		String tableCode = "";
		PacBlockBase pbb = entinfos.getPbb();
		DataAggregate dag = entinfos.getDag();
		for (@SuppressWarnings("rawtypes")
		Iterator it = pbb.getDRLines().iterator(); it.hasNext();){
			PacDRLine drLine = (PacDRLine)it.next();						
				// Only the first DR line that passes the type test and whose segment name equals
				// the aggregate's proxy name is used. Lines without a segment are skipped. If no
				// line qualifies, the empty string is returned.
				if (drLine.getSegment() != null && drLine.getSegment().getName().equals(dag.getProxyName())){										
					// Inside a program, any T or V SQL record is accepted whatever the entity's
					// record type.
					if (entinfos.getPgm() != null && (drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) || 
													  drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL))){						
						tableCode = drLine.getDataBaseObjectExternalName();	
						break;
	
					} else if (entinfos.getPgm() == null){							
																
						// Outside a program, the SQL record type must match the entity's record
						// type: T with T, or V with V.
						boolean dprAuthorized = drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) && entinfos.getRecordTypeValue().equals(PacScreenRecordTypeValues._T_LITERAL)||
												drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL) && entinfos.getRecordTypeValue().equals(PacScreenRecordTypeValues._V_LITERAL);
												
						if (dprAuthorized){
							tableCode = drLine.getDataBaseObjectExternalName();	
							break;
						} else if ((entinfos.getRecordTypeValue().equals(PacScreenRecordTypeValues._NONE_LITERAL) &&
									(drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) || drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)))){
							tableCode = drLine.getDataBaseObjectExternalName();	
							break;
						}
					}																
				}				
		}	
		return tableCode;
	}
	
	/**
	 * Sql write : 	recuperation du code de la table depuis la methode getDBDTableCode()
	 * 
	 * @param entinfos
	 */
	private static String getTableCode(GeneratorInfosForSQLEntities entinfos){
		String tableCode = "";
		PacBlockBase pbb = entinfos.getPbb();
		if (pbb != null){
			tableCode = getDBDTableCode(entinfos);
		}
		// A leading dot is stripped, so ".TAB1" gives "TAB1". A null block base yields the empty
		// string, and writeFromIntoLine then falls back to the proxy name.
		if (tableCode.startsWith(DOT)){
			return tableCode.substring(1);
		}
		return tableCode;
		
	}
	
	/**
	 * Sql write : 	maj dans la contribution de la clause into (standardAccess=W) ou from (autres access standard)
	 * 				par reference à la description de chaque ligne contenu dans SQLAccessLine
	 * 
	 * @param contribution
	 * @param sqlal
	 * @param standardAccess
	 */
	private static void writeSpecificFromLine(MPALine contribution, AccessGeneratorInfosForSQL.SQLAccessLine sqlal, String standardAccess){ 
		String ordre="";
		if (standardAccess.equals("W"))
			ordre=INTO;
		else if (standardAccess.equals("RW"))
			ordre=SPACE;
		else ordre=FR;
			
		// The keyword goes only before line 1 of a description that is not an added line. Added
		// lines and later lines continue the clause as they are, uppercased.
		if (!sqlal.isAdd() && sqlal.getNumLine().intValue() == 1){
			contribution.append(NEW_LINE);
			contribution.append("           ");
			contribution.append(ordre+" "+sqlal.getDescription().toUpperCase());
		}
		else{
			contribution.append(NEW_LINE);
			contribution.append("           ");
			contribution.append(sqlal.getDescription().toUpperCase());
		}						
	}
	
	/**
	 * Sql write : 	maj dans la contribution de la ligne de code indiquant l'ajout d'un for fetch only
	 * 
	 * @param contribution
	 */
	private static void writeFetchOnly(MPALine contribution){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(" FOR FETCH ONLY");
	}
	
	/**
	 * Sql write : 	maj dans la contribution de la ligne de code indiquant l'ajout d'un for update
	 * 
	 * @param contribution
	 */
	private static void writeForUpdate(MPALine contribution){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(" FOR UPDATE");
	}
	
	/**
	 * Sql write : 	maj dans la contribution de la ligne de code indiquant la cloture du curseur
	 * 
	 * @param contribution
	 */
	private static void writeCLLine(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CLOSE+DIS+cursorCode);
	}
	
	private static void writeCLAllLine(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CLOSE+ALL+cursorCode);
	}
	
	private static void writeCLExLine(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CLOSE+cursorCode);
	}
	
	/**
	 * Sql write : 	zone cs (type d'acces et nom d'extraction)
	 *
	 * @param contribution
	 */
	private static void writeCSLinesEx(MPALine contribution, String access, String tableCode){
		// For CL a guard is written first. EXCL1 gets the usual eleven-blank indent here, while
		// EXCL2 and EXCL3 carry their own. EXCL3 branches to F80-OK, skipping the MOVEs below.
		if (access.equals("CL")){
			contribution.append("           ");
			contribution.append(EXCL1);
			contribution.append(NEW_LINE);
			contribution.append(EXCL2);
			contribution.append(NEW_LINE);
			contribution.append(EXCL3);
			contribution.append(NEW_LINE);
		}				
		contribution.append("           ");
		// The access is padded to 2 characters, so "R" is written as 'R ' inside the quotes.
		contribution.append(MOVE+completeWithBlanks(access,2)+INFOTYPE+DOT);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(MOVEEX+tableCode+INFOCODE+DOT);
		contribution.append(NEW_LINE);														
	}
	
	/**
	 * Sql write : 	zone cs (type d'acces et code de la table)
	 * 
	 * @param contribution
	 */
	private static void writeCSLines(MPALine contribution, String standardAccess, DataAggregate dag, PacBlockBase pbb, String tableCode){
		// For CL a guard precedes the MOVEs. CSCL1 gets the indent here, EXCL3 carries its own and
		// branches to F80-OK.
		if (standardAccess.equals("CL")){
			contribution.append("           ");
			contribution.append(CSCL1);
			contribution.append(NEW_LINE);
			contribution.append(EXCL3);
			contribution.append(NEW_LINE);
		}				
		contribution.append("           ");
		contribution.append(MOVE+completeWithBlanks(standardAccess,2)+INFOTYPE+DOT);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		// Padding the table code to 27 characters keeps the quoted literal a fixed width; a longer
		// code widens it.
		contribution.append(MOVE+completeWithBlanks(tableCode, 27)+INFOCODE+DOT);
		contribution.append(NEW_LINE);														
	}
	
	/**
	 * Sql write : 	ajout des blancs si la chaine est plus petite que la taille parametrée
	 * 
	 * @param tableCode
	 * @param maxLength
	 */
	private static String completeWithBlanks(String tableCode, int maxLength){
		StringBuffer sb = new StringBuffer(tableCode);
		// Pads on the right up to maxLength and never truncates. "R" with 2 gives "R ", while a
		// 30-character code with 27 is returned unchanged.
		for (int i=tableCode.length(); i<maxLength; i++){
			sb.append(" ");
		}
		return sb.toString();
	}
	
	/**
	 * Sql write : 	zone cs (type d'acces et code du segment)
	 * 
	 * @param contribution
	 */
	private static void writeCSLinesSP(MPALine contribution, String standardAccess, DataAggregate dag, PacBlockBase pbb, String tableCode){
			
		contribution.append("           ");
		contribution.append(MOVE+completeWithBlanks(standardAccess,2)+INFOTYPE+DOT);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(MOVE+"SEGMENT CODE : "+tableCode+INFOCODE+DOT);
		contribution.append(NEW_LINE);														
	}
	
	
	/**
	 * Sql write : 	balise begin du paragraphe
	 * 
	 * @param contribution
	 */
	private static void writeEtiqBegin(MPALine contribution, String cursorCode, String nostandardAccess){
		
		// Seven blanks set the paragraph name four columns left of the statements, which use
		// eleven. Cursor CU01 with access R gives "F80-CU01-R.".
		contribution.append("       F80-"+cursorCode+"-"+nostandardAccess+DOT);
		contribution.append(NEW_LINE);
	}
	
	/**
	 * Sql write : 	balise begin du paragraphe extract
	 * 
	 * @param contribution
	 */
	private static void writeEtiqBeginExtractMethod(MPALine contribution, String cursorCode, String extractMethod, String access){
		
		// Cursor CU01, access R and extract method M1 give "F80-CU01-R-M1.".
		contribution.append("       F80-"+cursorCode+"-"+access+"-"+extractMethod+DOT);
		contribution.append(NEW_LINE);
	}
	
	/**
	 * Sql write : 	balise de fin du paragraphe
	 * 
	 * @param contribution
	 */
	private static void writeEtiqEnd(MPALine contribution, String nostandardAccess){
		
		// The end label has no hyphen after F80. Access R gives "F80R-FN.", while the begin label
		// for cursor CU01 reads "F80-CU01-R.".
		contribution.append("       F80"+nostandardAccess+"-FN.");
		contribution.append(NEW_LINE);
	}
}

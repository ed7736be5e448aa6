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
import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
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
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL.SQLAccessLine;
import com.ibm.pdp.pacbase.util.sql.MpSQLExtractionMethod;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities.standardAccessList;
import com.ibm.pdp.pacbase.util.sql.ScreenGeneratorInfosForSQL;

/**
 * Every member is static. The methods hold their working state in the GeneratorInfosForSQLEntities
 * they receive and append to its MPALine, so the order of calls is the order of the generated
 * text. lsKeys is the only mutable static field.
 */
public class SQLAndF80Utilities implements MicroPatternConstants{

	/** Constants */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	/**
	 * Carriage return plus line feed. Most writers below also append the literal "\r\n" directly,
	 * so changing this constant alone does not change every line ending of the generated code.
	 */
	public static final String NEW_LINE = "\r\n";
	/**
	 * EQUAL and GRT end with two blanks so that the operator leaves room before the host variable
	 * that follows on the next line; writeWhereDCKeys writes the same spellings as inline
	 * literals.
	 */
	public static final String EQUAL =" =  ";
	public static final String GRT =" >  ";
	public static final String ORDBY = "ORDER BY";
	/**
	 * EXEC, END and the keyword constants that follow mirror literals that several writers spell
	 * out inline (for example "EXEC SQL " in writeExecLine and "END-EXEC" in the end writers), so
	 * editing a constant does not change those copies.
	 */
	public static final String EXEC =  "EXEC SQL ";
	public static final String END = "END-EXEC"; 
	public static final String DC = "DECLARE"; 
	/**
	 * DIS and ALL are cursor-name prefixes with a leading blank. A cursor CU is declared as
	 * DISPLAY_CU, or as ALL_CU for *D. The OPEN, FETCH and CLOSE lines must use the same prefix
	 * for the statements to name the same SQL cursor.
	 */
	public static final String DIS = " DISPLAY_";
	public static final String ALL = " ALL_";
	/**
	 * FR, SPACE and INTO open the table line in writeFromIntoLine and writeSpecificFromLine. SPACE
	 * is nine blanks and is used where the statement takes no keyword before the table, as after
	 * UPDATE.
	 */
	public static final String FR = "FROM      ";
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
	/**
	 * Rowset clause that writeDeclareCursorForMultiRow writes between the DECLARE ... CURSOR line
	 * and FOR SELECT ALL.
	 */
	public static final String CURSMR = "WITH ROWSET POSITIONING";
	public static final String INTO2 = "INTO      ";
	public static final String SET = "SET     ";
	public static final String VALUES = "VALUES ( ";
	public static final String PARO = "       (";
	public static final String PAROS = "(";
	public static final String PARC = ")";
	public static final String DOT = ".";
	/**
	 * RNMR1, RNMR2 and RNMR3 are the three parts of the multi-row fetch paragraph. ZZ-XX, CURS and
	 * SF are placeholders. writeRNForMultiRow holds identical inline text and replaces them with
	 * the cursor code and its first two characters, so the constants and those inline copies must
	 * be kept alike.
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
	/**
	 * MOVE ends with an opening quote. The caller appends the value, and INFOTYPE or INFOCODE
	 * closes the quote and names the target, giving for access R the line MOVE      'R ' TO
	 * V-INFO-TYPE. after padding.
	 */
	public static final String MOVE = "MOVE      '";
	public static final String MOVEEX = "MOVE  'EXTRACT NAME : ";
	/**
	 * EXCL1 to EXCL3 make a three-line COBOL IF that jumps to F80-OK. writeCSLinesEx writes all
	 * three for a CL access, and writeCSLines writes CSCL1 followed by EXCL3.
	 */
	public static final String EXCL1 ="IF  L-CURS-EXTNAM NOT = SPACE";
	public static final String EXCL2  ="           AND TECH-CALSRV NOT = SPACE AND TECH-CALSRV NOT = 'L'";
	public static final String EXCL3 ="           AND TECH-CALSRV NOT = 'C'        GO TO F80-OK.";
	public static final String CSCL1  ="IF TECH-CALSRV NOT = SPACE AND TECH-CALSRV NOT = 'L'";
	public static final String INFOTYPE = "' TO  V-INFO-TYPE";
	public static final String INFOCODE = "' TO  V-INFO-CODE";
	/**
	 * SQLCODE and GO80 are the two possible endings of an access. writeGoToF80 writes the same
	 * text as inline literals, using the conditional form only for block type _QN_LITERAL.
	 */
	public static final String SQLCODE = " IF SQLCODE = ZERO \r\n" +
	"               GO TO F80-OK ELSE GO TO F80-KO.";
	public static final String GO80 = "GO TO F80-OK.\r\n";
	/**
	 * Builder-tag property that stores a sub-function's two-character rank. getNNforTag and
	 * getTagForF80Generation read and write it through the literal "refInPgm" rather than through
	 * this constant.
	 */
	public static final String FILE_RANK_PROPERTY = "refInPgm";
	
	/**
	 * Scratch list of Keys used only inside writeWhereDCKeys, which appends one entry per key and
	 * clears the whole list before returning. It is therefore empty between calls, provided each
	 * call completes.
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
		
		// endLine replaces the last character of the buffer's last line, which the column writers
		// normally leave as a trailing comma. For W it becomes the parenthesis that closes the
		// INSERT column list, so "       ( COL2," becomes "       ( COL2)"; for any other access
		// the comma is dropped, so " COL2," becomes " COL2".
		String endLine="";
		String lastLineUpdated="";
		
		//on met la parenthese fermante pour un acces W
		if (standardAccess.equals("W")){
			endLine=")";
		}		
		String lastLine=contribution.getLastLine();
		// The last line must not be empty: a length of 0 gives -1 here and substring throws
		// StringIndexOutOfBoundsException. Call this only after at least one column line has been
		// written.
		int posSepLastLine=lastLine.length()-1;
	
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
		
		// Same trimming as updateLastColumn, applied after a host-variable (INTO, VALUES or SET)
		// list. Only W changes the outcome, turning " :CU-E2:VCUE2," into " :CU-E2:VCUE2)"; for
		// every other access the final character is dropped.
		String endLine="";
		String lastLineUpdated="";
		
		//on met la parenthese fermante pour un acces W
		if (standardAccess.equals("R") || standardAccess.equals("RN") || standardAccess.equals("RU") || standardAccess.equals("RA") )
			endLine="";
		if (standardAccess.equals("W"))
			endLine=")";
		String lastLine=contribution.getLastLine();
		// The last line must hold at least one character, or substring throws
		// StringIndexOutOfBoundsException.
		int posSepLastLine=lastLine.length()-1;
	
		lastLineUpdated =lastLine.substring(0,posSepLastLine)+endLine;
		
		contribution.setLastLine(lastLineUpdated);
	}
	
	/**
	 * Sql write : 	maj dans la contribution de la ligne de code FOR BROWSE ACCESS
	 * 
	 * @param contribution
	 */
	private static void writeForBrowseAccess(MPALine contribution){
		// Written after the WHERE and ORDER BY text and before END-EXEC. Every caller in this
		// class calls it only when the block type is _QN_LITERAL.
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
		// For cursor CU this writes DECLARE DISPLAY_CU on one line and CURSOR FOR SELECT ALL on
		// the next. A column list from writeAllColumn or writeColumnLine must follow, then the
		// FROM line.
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC+DIS+cursorCode);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CURS+" "+FSA);
	}
	
	/**
	 * Variant used when isSQLALL is false. The statement reads DECLARE DISPLAY_CU / CURSOR FOR
	 * SELECT *, so callers add no column list after it.
	 */
	private static void writeDeclareCursorStar(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC+DIS+cursorCode);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CURS+" "+FSSTAR);
	}
	
	/**
	 * Declaration used for the *D access. The cursor is named ALL_CU, the name that
	 * writeRNAllLine, writePAllLine and writeCLAllLine use for FETCH, OPEN and CLOSE.
	 */
	private static void writeDeclareCursorAll(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC+ALL+cursorCode);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CURS+" "+FSA);
	}
	
	/**
	 * The cursor is named after the extraction method with no prefix. writeRNExLine, writePExLine
	 * and writeCLExLine use the same bare name, so the four statements address one cursor.
	 */
	private static void writeDeclareCursorEx(MPALine contribution, String cursorCode){
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(DC+" "+cursorCode);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		contribution.append(CURS+" "+FSA);
	}
	
	/**
	 * Unlike the other declarations, the CURSOR keyword stays on the DECLARE line, because WITH
	 * ROWSET POSITIONING must come between CURSOR and FOR SELECT ALL.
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
		// all=true (isSQLALL) opens SELECT ALL, which the caller follows with an explicit column
		// list and INTO host variables. Otherwise SELECT * is written and the caller follows it
		// with writeForSTARSelect, giving INTO      :CU:VCUA.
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
		// With cursor CU this writes FETCH   DISPLAY_CU: the two trailing blanks of FETCH plus the
		// leading blank of DIS.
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
		// FETCH for the *R access. The ALL_ prefix must match the cursor declared by
		// writeDeclareCursorAll.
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
		// The cursor name here is the extraction method and has no prefix, matching
		// writeDeclareCursorEx.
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
		// INSERT only. The INTO table line comes from writeFromIntoLine, which picks INTO for
		// access W, and the column and VALUES lists follow.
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
		// UPDATE only. The table name follows on its own line with the nine-blank SPACE prefix,
		// because writeFromIntoLine chooses no keyword for RW, and the SET list comes after that.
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
		// DELETE only. The FROM table line is written afterwards by writeFromOrIntoLine or
		// writeFromClause.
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
		// OPEN for a cursor declared with the DISPLAY_ prefix. writePAllLine and writePExLine are
		// the ALL_ and bare-name variants.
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
		// The keyword is first chosen from the inherited access when one is set and not blank, for
		// example a program access inheriting R.
		String accessFrom = "";
		if (entinfos.isHeritedAccess() && entinfos.getHeritedAccess().trim().length() > 0){
			accessFrom = entinfos.getHeritedAccess();
		} else{
			accessFrom = entinfos.getStandardAccess();
		}
		// getAccess classifies the standard access, and only the SP class keeps the inherited
		// access as keyword source. Any other class switches back to the standard access when
		// choosing FROM, INTO or blanks.
		String access =entinfos.getStandardAccess();
		if(access.equals("")) access= entinfos.getNoStandardAccess();
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(entinfos.getStandardAccess());
		// P, RN and CL statements (OPEN, FETCH, CLOSE) take no table clause, so nothing is written
		// for them.
		if (!(accessFrom.equals("P") || accessFrom.equals("RN") || accessFrom.equals("CL"))){
			if (!accessType.equals(SQLUtilities.standardAccessList.SP)) accessFrom = entinfos.getStandardAccess();
			// fromTableCode=true takes the table code from the block base's DR lines; otherwise
			// the segment proxy name is used. writeFromIntoLine itself falls back to the proxy
			// name when the table code is empty.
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
		// Keyword choice: FROM for DC, *D, R, RU, D, RA and EX; INTO for W; the nine-blank SPACE
		// for RW and for any other code, such as *R. For R and table MYTAB the line reads FROM
		// MYTAB.
		String beginLine=SPACE;
		 
		if (standardAccess.equals("DC") || standardAccess.equals("*D") || standardAccess.equals("R") || standardAccess.equals("RU") || standardAccess.equals("D") || standardAccess.equals("RA") || standardAccess.equals("EX"))
			beginLine=FR;
		if (standardAccess.equals("W"))
			beginLine=INTO;
		if (standardAccess.equals("RW"))
			beginLine=SPACE;
			
		// An empty table code, for example when no DR line matched, falls back to the segment
		// proxy name.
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
		// Searches the block base's DR lines for the one whose segment name equals the segment
		// proxy name. The first acceptable line wins, and "" is returned when none matches.
		String tableCode = "";
		PacBlockBase pbb = entinfos.getPbb();
		DataAggregate dag = entinfos.getDag();
		for (@SuppressWarnings("rawtypes")
		Iterator it = pbb.getDRLines().iterator(); it.hasNext();){
			PacDRLine drLine = (PacDRLine)it.next();						
				if (drLine.getSegment() != null && drLine.getSegment().getName().equals(dag.getProxyName())){										
					// With a program, the first DR line of SQL record type T or V is taken. Lines
					// of any other type are skipped, because the following else-if applies only
					// when there is no program.
					if (entinfos.getPgm() != null && (drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) || 
													  drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL))){						
						tableCode = drLine.getDataBaseObjectExternalName();	
						break;
	
					} else if (entinfos.getPgm() == null){							
																
						// Without a program, a T line is accepted only for screen record type T,
						// and a V line only for screen record type V.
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
		// A null block base gives an empty table code, which makes writeFromIntoLine fall back to
		// the proxy name.
		String tableCode = "";
		PacBlockBase pbb = entinfos.getPbb();
		if (pbb != null){
			tableCode = getDBDTableCode(entinfos);
		}
		// A single leading dot is stripped, so ".MYTAB" becomes "MYTAB". Only that one character
		// is removed.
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
		// The keyword matches writeFromIntoLine for the common cases: INTO for W, nine blanks for
		// RW, and FROM for anything else.
		String ordre="";
		if (standardAccess.equals("W"))
			ordre=INTO;
		else if (standardAccess.equals("RW"))
			ordre=SPACE;
		else ordre=FR;
			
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
		// Appended before END-EXEC. writeForFetchOnly decides whether it is written.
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
		// Appended to a RU SELECT by generateStandardRU and generateSpecificRU, only when
		// isOracle() is true and the block base version is at least 7000.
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
		// CLOSE for the DISPLAY_ cursor. *C uses writeCLAllLine and extraction methods use
		// writeCLExLine.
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
		// For CL the three-line IF guard comes first, so the CLOSE is skipped (jump to F80-OK)
		// under the tested conditions. The information MOVEs follow in every case.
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
		// The access code is padded to two characters, so "R" becomes 'R ' while "CL" stays 'CL'.
		contribution.append(MOVE+completeWithBlanks(access,2)+INFOTYPE+DOT);
		contribution.append(NEW_LINE);
		contribution.append("           ");
		// Here tableCode receives the extraction method from writeBeginAccess, so the info code
		// reads 'EXTRACT NAME : <method>'. It is not padded.
		contribution.append(MOVEEX+tableCode+INFOCODE+DOT);
		contribution.append(NEW_LINE);														
	}
	
	/**
	 * Sql write : 	zone cs (type d'acces et code de la table)
	 * 
	 * @param contribution
	 */
	private static void writeCSLines(MPALine contribution, String standardAccess, DataAggregate dag, PacBlockBase pbb, String tableCode){
		// For CL the guard here has two lines, CSCL1 and EXCL3, instead of the three used for
		// extraction methods.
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
		// The table code is padded to 27 characters, so "T1" becomes 'T1' followed by 25 blanks.
		// Longer codes are kept whole, because completeWithBlanks never truncates.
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
		// Appends blanks until the length reaches maxLength. ("R", 2) gives "R ". A string already
		// at or over maxLength is returned unchanged.
		StringBuffer sb = new StringBuffer(tableCode);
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
			
		// Used when the standard access is blank. writeCSLine passes the specific access as the
		// type and the cursor code as tableCode, giving MOVE      'SEGMENT CODE : CU' TO
		// V-INFO-CODE.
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
		
		// Seven blanks put the label in COBOL area A. Cursor CU with suffix R gives "
		// F80-CU-R.", the paragraph name under which the builder tags group this access.
		contribution.append("       F80-"+cursorCode+"-"+nostandardAccess+DOT);
		contribution.append(NEW_LINE);
	}
	
	/**
	 * Sql write : 	balise begin du paragraphe extract
	 * 
	 * @param contribution
	 */
	private static void writeEtiqBeginExtractMethod(MPALine contribution, String cursorCode, String extractMethod, String access){
		
		// The label combines cursor, access and extraction method, for example "
		// F80-CU-RN-MYEX.". The access here is the specific access when one is set, otherwise the
		// access passed to writeBeginAccess.
		contribution.append("       F80-"+cursorCode+"-"+access+"-"+extractMethod+DOT);
		contribution.append(NEW_LINE);
	}
	
	/**
	 * Sql write : 	balise de fin du paragraphe
	 * 
	 * @param contribution
	 */
	private static void writeEtiqEnd(MPALine contribution, String nostandardAccess){
		
		// There is no hyphen between F80 and the access, so access 10 gives "       F8010-FN.".
		// This matches the text that getOrCreateTagCursorAccess searches for.
		contribution.append("       F80"+nostandardAccess+"-FN.");
		contribution.append(NEW_LINE);
	}
    
    private static void writeWhereDC(GeneratorInfosForSQLEntities genInfos, GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<String> lsDataElementCode, ArrayList<String> lsLabel) {
        // Each entry of lsDataElementCode is "code" or "code,flag", where the flag after the comma
        // is the key's control-break marker. E and R mark a break key, which is compared with
        // equality. Any other flag, or no flag, gives a range key.
        int size = lsDataElementCode.size();
        // Stays true only when every key carries E or R. The empty list also leaves it true, which
        // then takes the all-break branch and writes nothing.
        boolean isAllControlBreak = true;
        String firstkeysuite = "";
        for (int i=0;i<size;i++){
            // Control Break Processing
            String controlBreak="";
				if (lsDataElementCode.get(i).indexOf(",")>-1){
					controlBreak = lsDataElementCode.get(i).substring(lsDataElementCode.get(i).indexOf(",")+1);
				}
            if (!(controlBreak.equals("E") || controlBreak.equals("R"))) {
                isAllControlBreak = false;
                // The AND ... >= line is prepared only when the first key is a range key. It is
                // appended after the composite condition in the general case.
                if (i == 0) {
                    String firstCode = lsDataElementCode.get(i).indexOf(",") > -1 ? lsDataElementCode.get(i).substring(0, lsDataElementCode.get(i).indexOf(",")) : lsDataElementCode.get(i);
                    firstkeysuite = writeFollowingFirstKey(firstCode, lsLabel.get(i), genInfos.getCursorCode());
                }
            }
        }

        // One key uses a single comparison, all-break keys use an equality chain, and mixed keys
        // use the nested OR/AND form. The firstkeysuite line is appended only in that last case.
        if (size == 1) { // only one key
            writeWhereDCOneKey(contribution, genInfos, lsDataElementCode, lsLabel);
        } else {
            if (isAllControlBreak) { // all keys are Control Break
                writeWhereDCCBAll(contribution, genInfos, lsDataElementCode, lsLabel);
            } else { // general case
                // We use the lsKeys to memorize all previous and current key
                writeWhereDCKeys(contribution, genInfos, lsDataElementCode, lsLabel);
                contribution.append(firstkeysuite);
            }
        }
    }
    
    /**
     * For label COL1, cursor CU and code K1 this returns a line break, 11 blanks and "   AND COL1
     * >= ", then another line with 22 blanks and ":CU-K1".
     */
    private static String writeFollowingFirstKey(String dataelementCode,String rellabel,String cursorCode){
        StringBuilder sb = new StringBuilder();
        sb.append("\r\n");
        sb.append("           ");
        sb.append("   AND " + rellabel + " >= ");
        sb.append("\r\n");
        sb.append("         ").append("             ");
        sb.append(":").append(cursorCode).append("-").append(dataelementCode);
        return sb.toString();
    }

    /**
     * writeWhereDCOneKey - Write the WHERE clause When there is only One key. Syntax is: WHERE <relLabel> >= :<Code>-<dataElementCode> or WHERE (<relLabel> >= :<Code>-<dataElementCode>)
     */
    private static void writeWhereDCOneKey(GeneratorInfosForSQLEntities.MPALine contribution, GeneratorInfosForSQLEntities genInfos, ArrayList<String> lsDataElementCode, ArrayList<String> lsLabel) {
        // Only the first key is used, even when more are supplied. writeWhereDC sends only
        // single-key lists here.
        int size = lsDataElementCode.size();
        String standardAccess =genInfos.getStandardAccess();
        String cursorCode=genInfos.getCursorCode();
		
        // only the first key is written
        int i = 0;
        if (i < size) {
            String rellabel = lsLabel.get(i);
            String dataelementCode = "";
            String controlBreak="";
            String eq = "";
            String parc = ")"; // add closing parenthesis in case of DC or PCS is in client mode
            // Splits "K1,E" into code K1 and flag E. Without a comma the whole entry is the code
            // and the flag stays empty.
            if (lsDataElementCode.get(i).indexOf(",") > -1){
                dataelementCode = lsDataElementCode.get(i).substring(0, lsDataElementCode.get(i).indexOf(","));
                controlBreak = lsDataElementCode.get(i).substring(lsDataElementCode.get(i).indexOf(",") + 1);
            } else {
                dataelementCode = lsDataElementCode.get(i);
            }
            // A break key (E or R) compares with "=", any other key with ">=", so the cursor
            // starts at the current key value.
            if (controlBreak.equals("E") || controlBreak.equals("R")) {
                eq = " =";
            } else {
                eq = " >=";
            }
            contribution.append("\r\n");
            contribution.append("           ");
            // Java precedence groups this as (DC with a server) or (a client screen). In those
            // cases the comparison is wrapped in parentheses, giving WHERE (COL1 >= followed by
            // :CU-K1) on the next line.
            if (standardAccess.equals("DC") && genInfos.getSrv() != null || (genInfos.getScr() != null && 
            		SQLUtilities.isClient(genInfos.getScr()))) {
            	contribution.append("WHERE (" + rellabel + eq);
                contribution.append("\r\n");
                contribution.append("                       :" + cursorCode + "-" + dataelementCode + parc);
            } else {
                contribution.append("WHERE " + rellabel + eq);
                contribution.append("\r\n");
                contribution.append("                       :" + cursorCode + "-" + dataelementCode);
            }
        }
    }

    /**
     * writeWhereDCKeys Write where clause with more than one key
     */
    private static void writeWhereDCKeys(GeneratorInfosForSQLEntities.MPALine contribution, GeneratorInfosForSQLEntities genInfos, ArrayList<String> lsDataElementCode, ArrayList<String> lsLabel) {
        // Writes the keyset condition for several keys. Each Keys entry records its previous range
        // keys, so key n can be written as "previous keys equal AND key n greater".
        String cursorCode=genInfos.getCursorCode();
        String endRelLabelLine;
        String endHostVarLine;
        // List of previous non control break keys
        List<String> lskeynobreak = null;
        List<String> lshostVarnobreak = null;
        String currentRelLabel="";
		StringBuffer currentHostvar= new StringBuffer();
        boolean done = false;
        for (int i=0;i<lsLabel.size();i++){
            //Add previous key in the list for following key
            if (lskeynobreak!=null){
            	lskeynobreak.add(currentRelLabel);
            }
            if (lshostVarnobreak!=null){
            	lshostVarnobreak.add(currentHostvar.toString());
            }
            currentRelLabel = lsLabel.get(i);
            String currentDataElementCode="";
            String currentControlBreak="";
            if (lsDataElementCode.get(i).indexOf(",") > -1){
                currentDataElementCode = lsDataElementCode.get(i).substring(0, lsDataElementCode.get(i).indexOf(","));
                currentControlBreak = lsDataElementCode.get(i).substring(lsDataElementCode.get(i).indexOf(",") + 1);
            } else {
                currentDataElementCode = lsDataElementCode.get(i);                	
            }
            Keys key = new Keys(cursorCode, currentDataElementCode);
            key.setRelationalLabel(currentRelLabel);
            key.setControlBreak(currentControlBreak);
            currentHostvar = new StringBuffer();
            currentHostvar.append(":").append(cursorCode).append("-").append(currentDataElementCode);
            key.setHostVar(currentHostvar.toString());
            // The first range key creates fresh empty lists, so its own history is empty and the
            // break keys before it never enter any history.
            if (!(currentControlBreak.equals("E") || currentControlBreak.equals("R"))&& !done) {
                lskeynobreak = new ArrayList<String>();
                lshostVarnobreak = new ArrayList<String>();
                done = true;
            }
            // addAll copies the current contents, so later additions to the shared lists do not
            // change this key's snapshot.
            if (lskeynobreak != null) {
                key.getLsPreviousRelLabel().addAll(lskeynobreak);
            }
            if (lshostVarnobreak != null){
                key.getLsPreviousHostVar().addAll(lshostVarnobreak);
            }
            lsKeys.add(key);
        }
        StringBuffer newline = new StringBuffer("\r\n");
        newline.append("           ");
        boolean first = false;
        boolean hasPreviousKeyWithBreak = false;
        // Process the previous keys list and the new one
        for (int j=0;j<lsKeys.size();j++){
            Keys key = lsKeys.get(j);
            endRelLabelLine = "";
            endHostVarLine = "";
            // A range key ends its label with " >  " and nothing after its host variable. A break
            // key uses " =  " and chains to the next key with "   AND ".
            if (!(key.getControlBreak().equals("E") || key.getControlBreak().equals("R"))) {
                endRelLabelLine = " >  ";
                endHostVarLine = "";
            } else {
                endRelLabelLine = " =  ";
                endHostVarLine = "   AND ";
            }
			if (j == 0) {
				contribution.append(newline.toString());
				// The opening parenthesis is written when there is a server or a client screen.
				// Otherwise the clause starts with a plain WHERE.
				if (genInfos.getSrv() == null && (genInfos.getScr() == null || !SQLUtilities.isClient(genInfos.getScr()))) {
					contribution.append("WHERE " + key.getRelationalLabel() + endRelLabelLine);
				} else {
					contribution.append("WHERE (" + key.getRelationalLabel() + endRelLabelLine);
				}
				contribution.append(newline.toString());
				contribution.append("         ");
                contribution.append(key.getHostVar().toString() + endHostVarLine);
            } else {
                // A key with a history first repeats every earlier key as an equality: the first
                // inside "   OR (", the others joined by "   AND ".
                if (!key.getLsPreviousRelLabel().isEmpty()) {
                    // Write the previous keys
                    for (int k=0;k<key.getLsPreviousRelLabel().size();k++){
                        String prevRelLabel = key.getLsPreviousRelLabel().get(k);
                        String prevHostVar = key.getLsPreviousHostVar().get(k);
                        if (k==0){
                            contribution.append(newline.toString());
                            contribution.append("   OR (" + prevRelLabel + " =  "); 
                            contribution.append(newline.toString());
                            contribution.append("         ");
                            contribution.append(prevHostVar);
                        } else {
                            contribution.append(newline.toString());
                            contribution.append("   AND " + prevRelLabel);
                            contribution.append(newline.toString());
                            contribution.append("         ");
                            contribution.append(" =  " + prevHostVar);
                        }
                    }
                }
                else {
                	// A key without a history, which is a key at or before the first range key,
                	// opens its own group. The last key closes the range with ">=" and any other
                	// key uses ">", and first=true tells the code below that the label line is
                	// already written.
                	hasPreviousKeyWithBreak = true;
                    if (!(key.getControlBreak().equals("E") || key.getControlBreak().equals("R"))) {
                        contribution.append(newline.toString());
                        // the last key closes the range with >=
                        if (j == lsKeys.size() - 1) {
                            contribution.append("       " + key.getRelationalLabel());
                            contribution.append(" >= ");
                        } else {
                            contribution.append("      (" + key.getRelationalLabel());
                            contribution.append(" >  ");
                        }
                        contribution.append(newline.toString());
                        contribution.append("         ");
                        first = true;
                    } else {
                        contribution.append(newline.toString());
                        contribution.append("       ");
                        contribution.append(key.getRelationalLabel() + " =  ");
                        contribution.append(newline.toString());
                        contribution.append("         ");
                        first = true;
                    }
                }
                // After a history, the key's own label is written on a new "   AND" line, and its
                // operator is added below together with the host variable.
                if (!first){
                    contribution.append(newline.toString());
                    contribution.append("   AND " + key.getRelationalLabel());
                    contribution.append(newline.toString());
                    contribution.append("         ");
                }
                // close the conditions after the last key
                if (j == lsKeys.size() - 1){
                    if ((key.getControlBreak().equals("E") || key.getControlBreak().equals("R"))) {
	                    contribution.append(" =  " + key.getHostVar() + ")" + ")");
                    } else {
                    	if (!first) {
	                        contribution.append(" >= " + key.getHostVar() + ")" + ")");
	                    } else {
	                        contribution.append(key.getHostVar()); 
	                    }
                    }
            		if (hasPreviousKeyWithBreak) {
            			contribution.append(")");
            			hasPreviousKeyWithBreak = false;
            		}
                } else {
                    if (!first) {
                        contribution.append(endRelLabelLine + key.getHostVar() + ")");
                    } else {
                        if ((key.getControlBreak().equals("E") || key.getControlBreak().equals("R"))) {
                            contribution.append(key.getHostVar() + endHostVarLine);
                        } else {
                            contribution.append(key.getHostVar());
                        }
                    }
                }
                // first is reset for each key, because it only says whether this key's label line
                // was already written in the no-history branch.
                first = false;
            }
        }
        // Clearing here is what keeps the static list empty for the next call.
        lsKeys.clear();
    }

    /**
     * writeWhereDCCBAll Write where clause for All controle break
     */
     
    private static void writeWhereDCCBAll(GeneratorInfosForSQLEntities.MPALine contribution,GeneratorInfosForSQLEntities genInfos,ArrayList<String> lsDataElementCode, ArrayList<String> lsLabel){
        String cursorCode = genInfos.getCursorCode();
        String standardAccess = genInfos.getStandardAccess();
		
        // Every key is compared with "=" and each non-last host variable ends with "   AND ". Keys
        // K1,E and K2,R with labels L1 and L2 and cursor CU give WHERE L1 = :CU-K1 AND L2 = :CU-K2
        // over four lines.
        for (int i=0;i<lsLabel.size();i++){
            String rellabel = lsLabel.get(i);
            String dataelementCode = "";
            // Only the code before the comma is used. The break flag is already known to be E or R
            // for every key here.
            if (lsDataElementCode.get(i).indexOf(",") > -1){
                dataelementCode = lsDataElementCode.get(i).substring(0, lsDataElementCode.get(i).indexOf(","));
            } else {
                dataelementCode = lsDataElementCode.get(i);                	
            }
            contribution.append("\r\n");
            contribution.append("           ");
            // The first key's parenthesis is written when the access is DC and there is a server
            // or a client screen, and the same test decides below whether the last key closes it.
            if (i == 0) {
                if (standardAccess.equals("DC") && (genInfos.getSrv() != null || 
                	(genInfos.getScr() != null && SQLUtilities.isClient(genInfos.getScr())))) {
                    contribution.append("WHERE (" + rellabel + " =  ");
                    contribution.append("\r\n");
                    contribution.append("                       :" + cursorCode + "-" + dataelementCode + "   AND ");
                }
                else {   
                    contribution.append("WHERE " + rellabel + " =  ");
                    contribution.append("\r\n");
                    contribution.append("                       :" + cursorCode + "-" + dataelementCode + "   AND ");
                }
            } else {
                contribution.append("       " + rellabel + " =  ");
                contribution.append("\r\n");
                contribution.append("           ");
                // A middle key keeps the trailing "   AND " that joins it to the next key. The
                // last key is handled separately so that it can close the parenthesis.
                if (i != lsLabel.size() - 1) {
                    contribution.append("              :" + cursorCode + "-" + dataelementCode + "   AND ");
                }
                if (i == lsLabel.size() - 1) {
                    if (standardAccess.equals("DC") && (genInfos.getSrv() != null || (genInfos.getScr() != null && SQLUtilities.isClient(genInfos.getScr())))) {
                        contribution.append("              :" + cursorCode + "-" + dataelementCode + ")");
                    } else {
                        contribution.append("              :" + cursorCode + "-" + dataelementCode);
                    }
                }
            }
        }
    }
    
    private static void writeWhere(GeneratorInfosForSQLEntities genInfos, GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<String> lsDataElementCode, ArrayList<String> lsRelationalLabel) {
        // Writes an equality WHERE over the given keys. Without a server every key is one line, so
        // keys K1 and K2 with labels L1 and L2 give WHERE L1 = :CU-K1 / AND L2 = :CU-K2.
        String cursorCode = genInfos.getCursorCode();
        PacServer srv = genInfos.getSrv();
        String standardAccess = genInfos.getStandardAccess();
		
        String paro, parc;
        for (int i=0;i<lsRelationalLabel.size();i++){
            String rellabel = lsRelationalLabel.get(i);
            String dataelementCode = "";
            String controlBreak ="";
				if (lsDataElementCode.get(i).indexOf(",")>-1){
					dataelementCode = lsDataElementCode.get(i).substring(0, lsDataElementCode.get(i).indexOf(","));
					controlBreak = lsDataElementCode.get(i).substring(lsDataElementCode.get(i).indexOf(",") + 1);
				} else {
					dataelementCode = lsDataElementCode.get(i);                	
				}
            contribution.append("\r\n");
            contribution.append("           ");
            // Without a server the flag after the comma is ignored, so every key uses "=".
            if (srv == null) {
                if (i == 0) {
                    contribution.append("WHERE " + rellabel + " = :" + cursorCode + "-" + dataelementCode);
                } else{
                    contribution.append("   AND " + rellabel + " = :" + cursorCode + "-" + dataelementCode);
                }
            } else {// Srv En Dialog
                String eq = " =";
                paro = "";
                parc = "";
                // With a server, DC and *D switch range keys (flag not E or R) to ">=" and wrap
                // the condition in a parenthesis opened after seven blanks. Other accesses keep
                // "=" with no parentheses.
                if (standardAccess.equals("DC") || standardAccess.equals("*D")) {
                    if (!(controlBreak.equals("E") || controlBreak.equals("R"))) {
                        eq = " >=";
                    }
						paro = "       (";
                    parc = ")";
                }
                if (i == 0) {
                    // A single DC key gives "WHERE        (L1 >=" followed by ":CU-K1)". A single
                    // key of any other access gets no parenthesis, even for *D.
                    if (lsRelationalLabel.size() == 1) {
                        if (standardAccess.equals("DC")) {
                            contribution.append("WHERE " + paro + rellabel + eq);
                            contribution.append("\r\n");
                            contribution.append("                       :" + cursorCode + "-" + dataelementCode + parc);
                        }else {
                            contribution.append("WHERE " + rellabel + eq);
                            contribution.append("\r\n");
                            contribution.append("                       :" + cursorCode + "-" + dataelementCode);
                        }
                    } else {
                        contribution.append("WHERE " + paro + rellabel + eq);
                        contribution.append("\r\n");
                        contribution.append("                       :" + cursorCode + "-" + dataelementCode);
                    }
                } else {
                    contribution.append("   AND " + rellabel + eq);
                    contribution.append("\r\n");
                    // Middle keys carry no parenthesis. The last key appends parc, which is ")"
                    // only for DC or *D, to close the group opened on the first key.
                    if (i != lsRelationalLabel.size() - 1) {
                        contribution.append("                       :" + cursorCode + "-" + dataelementCode);
                    }
                    if (i == lsRelationalLabel.size() - 1) {
                        contribution.append("                       :" + cursorCode + "-" + dataelementCode + parc);
                    }
                }
            }
        }
    }

    /**
     * For DC and *D this writes a plain ORDER BY list, one label per line with commas between, for
     * example "ORDER BY L1," then "L2". Other accesses write label = host pairs joined by AND in
     * the same shape as writeWhere.
     */
    private static void writeOrderBy(GeneratorInfosForSQLEntities genInfos, GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<String> lsDataElementCode, ArrayList<String> lsLabel) {
        String cursorCode = genInfos.getCursorCode();
        PacServer srv = genInfos.getSrv();
        String standardAccess = genInfos.getStandardAccess();
		
        for (int i=0;i<lsLabel.size();i++){
            String rellabel = lsLabel.get(i);
            String dataelementCode = "";
            // The break flag after the comma does not affect ordering. Only the code part is used,
            // and only for the host variables of the non-DC form.
            if (lsDataElementCode.get(i).indexOf(",") > -1){
                dataelementCode = lsDataElementCode.get(i).substring(0, lsDataElementCode.get(i).indexOf(","));
            } else {
                dataelementCode = lsDataElementCode.get(i);                	
            }
            contribution.append("\r\n");
            contribution.append("           ");
            if (standardAccess.equals("DC") || standardAccess.equals("*D")) {
                if (i == 0) {
                    if (i == lsLabel.size() - 1) {
                        contribution.append("ORDER BY " + rellabel);
                    } else {
                        contribution.append("ORDER BY " + rellabel + ',');
                    }
                } else {
                    if (i == lsLabel.size() - 1) {
                        contribution.append(rellabel);
                    } else {
                        contribution.append(rellabel + ',');
                    }
                }
            } else {
                if (srv == null) { // Standard SQL Select
                    if (i == 0) {
                        contribution.append("ORDER BY " + rellabel + " = :" + cursorCode + "-" + dataelementCode);
                    } else{
                        contribution.append("   AND " + rellabel + " = :" + cursorCode + "-" + dataelementCode);
                    }
                } else { // SQL Select in Dialog env.
                    if (i == 0) {
                        contribution.append("ORDER BY " + rellabel + " =");
                        contribution.append("\r\n");
                        contribution.append("                       :" + cursorCode + "-" + dataelementCode);
                    } else {
                        contribution.append("   AND " + rellabel + " =");
                        contribution.append("\r\n");
                        contribution.append("                       :" + cursorCode + "-" + dataelementCode);
                    }
                }
            }
        }
    }


    private static void writeFromClause(GeneratorInfosForSQLEntities.MPALine contribution, GeneratorInfosForSQLEntities entInfos) {
        // The table clause is written only when the cursor code starts with the segment code. A
        // cursor whose code does not start with it gets no FROM from this method.
        if (entInfos.getCursorCode().startsWith(entInfos.getSdCode())) {
        	if(entInfos.getPbb()!=null){
        		// With a block base, block type _QR_LITERAL gets no table clause, and other types
        		// take the table code from the DR lines. Without a block base the segment proxy
        		// name is used.
        		if(!((Object) entInfos.getPbb().getBlockType()).equals(PacBlockBaseTypeValues._QR_LITERAL)){
        			writeFromOrIntoLine(entInfos, contribution, true);
        		}
        	}else{
        		writeFromOrIntoLine(entInfos, contribution, false);
        	}
        }
    }

    private static void writeFromIntoLine(GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListFrom, String standardAccess, DataAggregate dag, String tableCode){
    	for (Iterator<AccessGeneratorInfosForSQL.SQLAccessLine>it=sqlalListFrom.iterator(); it.hasNext();){
    		AccessGeneratorInfosForSQL.SQLAccessLine sqlal = it.next();
    		if (sqlal.isAdd() && sqlal.getNumLine().intValue() == 1){
    			writeFromIntoLine(contribution, standardAccess, tableCode, dag);
    		}
    		writeSpecificFromLine(contribution, sqlal, standardAccess);
    	}
    }
    
    private static void writeGoToF80(GeneratorInfosForSQLEntities.MPALine contribution, PacBlockBaseTypeValues blocType) {
        contribution.append("           ");
        // For block type _QN_LITERAL the jump depends on SQLCODE, going to F80-OK when it is zero
        // and to F80-KO otherwise. Every other block gets an unconditional GO TO F80-OK.
        if (((Object) blocType).equals(PacBlockBaseTypeValues._QN_LITERAL)) {
            contribution.append(" IF SQLCODE = ZERO \r\n               GO TO F80-OK"
            		+ " ELSE GO TO F80-KO.");
        } else  {
            contribution.append("GO TO F80-OK.\r\n");
        }
    }
    /**
     * Unconditional variant used when there is no block base, or for a personalised extraction in
     * writeEndSpecificAccess.
     */
    private static void writeGoToF80(GeneratorInfosForSQLEntities.MPALine contribution) {
        contribution.append("           ");
        contribution.append("GO TO F80-OK.\r\n");
    }

    /**
     * No line break is written first. The label and information lines before it each end with a
     * break, and every statement writer after it starts with "\r\n", so EXEC SQL sits alone on its
     * line.
     */
    private static void writeExecLine(GeneratorInfosForSQLEntities.MPALine contribution) {
        contribution.append("           ");
        contribution.append("EXEC SQL ");
    }

   /**
    * Used by writeExecLine without a program when isOracle() is true and the description type is
    * "2". The externalName comes from the block base, which must be non-null there.
    */
   private static void writeExecAt(GeneratorInfosForSQLEntities.MPALine contribution, String externalName) {
       contribution.append("           ");
       contribution.append("EXEC SQL  AT " + externalName);
   }

	 /**
     * Generate SQL statement (specific)
     *
     * @param accessGenInfos
     *            the information for the specific access
     */
    public static void generateSpecificCL(AccessGeneratorInfosForSQL accessGenInfos) {
        // Specific CLOSE. The user lists (access, column, from, other, order, param) are each
        // optional, and the standard CLOSE line fills in wherever a list is empty or marked as
        // added.
        final MPALine contribution = accessGenInfos.getGenInfos().getMpaline();

        final GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
        ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
        ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
        ArrayList<SQLAccessLine> sqlalListFrom   = entInfos.getListFrom();
        ArrayList<SQLAccessLine> sqlalListOther  = entInfos.getListOther();
        ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
        ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
        boolean isHeritedAccess = entInfos.isHeritedAccess();
        String heritedAccess = entInfos.getHeritedAccess();

        // Writes the label, the information MOVEs and EXEC SQL. Everything after it belongs inside
        // the EXEC block.
        writeBeginAccess(contribution, entInfos, "CL");

        //write on file
        boolean isCLAll = false;
        // The *C access closes the ALL_ cursor, so the CLOSE name matches the one declared for *D.
        if (entInfos.getStandardAccess().equals("*C"))
        	isCLAll = true;

        if (!sqlalListAccess.isEmpty()) {

        	for (Iterator<SQLAccessLine> i = sqlalListAccess.iterator(); i.hasNext(); ) {
        		SQLAccessLine sqlal = i.next();
        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
        			writeCLLine(contribution, entInfos.getCursorCode());
        		}
        		writeAccessLine(entInfos, contribution, sqlal);
        		if (sqlal.isAdd()) {
        			// nothing to do for add FromOrInto

        		}
        	}
        }else {
        	//standard access
        	if (!isCLAll) {
        		writeCLLine(contribution, entInfos.getCursorCode());
        	}
        	else {
        		//for *C
        		writeCLAllLine(contribution, entInfos.getCursorCode());

        	}
        }

        // For a program inheriting D, W or RW, the table clause comes before any columns, as those
        // statements place the table right after their keyword.
        if (entInfos.getPgm()!=null){
	        if (isHeritedAccess && (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW") )){
		        if (!sqlalListFrom.isEmpty()) {
		        	for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
		        		SQLAccessLine sqlal = i.next();
		        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
		        			writeFromOrIntoLine(entInfos, contribution, true);
		        		}
		        		writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
		        	}
		        }else{
		            // FROM clause
		        	writeFromClause(contribution, entInfos);
		        }
	        }
        }

        // SELECT

        if (!sqlalListColumn.isEmpty()) {
        	entInfos.setFirst(true);
        	entInfos.setFirstV(true);
            writeColumnLine(entInfos, contribution, sqlalListColumn, "CL");

        }

        // Without a program the user FROM lines are written as they are, with no standard table
        // line even for an added list.
        if (entInfos.getPgm()== null){
            //FROM clause
            if (!sqlalListFrom.isEmpty()) {
            	for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
            		SQLAccessLine sqlal = i.next();
            		writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
            	}
            }
        }

        // Inherited read-style accesses (R, RA, RU, DC) place the table clause after the column
        // list, as in a SELECT.
        if (entInfos.getPgm() != null){
            //FROM clause
        	if (isHeritedAccess && (heritedAccess.equals("R") || heritedAccess.equals("RA") || heritedAccess.equals("RU") ||  heritedAccess.equals("DC"))){
	        	if (!sqlalListFrom.isEmpty()) {
	            	for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
	            		SQLAccessLine sqlal = i.next();
	            		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
	            			writeFromOrIntoLine(entInfos, contribution, true);
	            		}

	            		writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
	            	}
	            } else {
	            	writeFromClause(contribution, entInfos);
	            }
        	}
        }

        // OTHERS

        if (!sqlalListOther.isEmpty()) {

        	// for G point : where and order by in common
        	writeOtherLine(entInfos, contribution, sqlalListOther, true);
        }

        //ORDER BY clause
        if (!sqlalListOrder.isEmpty()) {
        	// ORDER BY and PARAM lines pass isWhereClause=false, so they never trigger the default
        	// WHERE built from keys.
        	writeOtherLine(entInfos, contribution, sqlalListOrder, false);
        }

        if (!sqlalListParam.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListParam, false);
        }

        // Writes END-EXEC and, depending on the context, the GO TO F80 ending.
        writeEndSpecificAccess(entInfos, contribution);
    }



    /**
     * Generate SQL statement (specific)
     *
     * @param accessGenInfos
     *            the information for the specific access
     */
    public static void generateSpecificD(AccessGeneratorInfosForSQL accessGenInfos) {
        // Specific DELETE, written in the order DELETE, FROM table, optional user column lines,
        // WHERE, then ORDER BY and parameters.
        final MPALine contribution = accessGenInfos.getGenInfos().getMpaline();

        final GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
        ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
        ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
        ArrayList<SQLAccessLine> sqlalListFrom   = entInfos.getListFrom();
        ArrayList<SQLAccessLine> sqlalListOther  = entInfos.getListOther();
        ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
        ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
        String standardAccess = entInfos.getStandardAccess();
        String extractMethod = entInfos.getExtractMethod();
        String specificAccess = entInfos.getNoStandardAccess();
        boolean isStandardCustom = false;
        // isStandardCustom is true when only a standard access is set, with no extraction method
        // and no specific access. With a program, this still allows the default table clause when
        // isSpecificOnly is true.
        if (extractMethod.trim().length()==0 && specificAccess.trim().length()==0 && standardAccess.trim().length()>0){
        	isStandardCustom = true;
        }
        boolean isHeritedAccess = entInfos.isHeritedAccess();
        String heritedAccess = entInfos.getHeritedAccess();

        writeBeginAccess(contribution, entInfos, "D");


        if (!sqlalListAccess.isEmpty()) {
        	for (Iterator<SQLAccessLine> i = sqlalListAccess.iterator(); i.hasNext(); ) {
        		SQLAccessLine sqlal = i.next();
        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
        			writeDLine(contribution);
        		}
        		writeAccessLine(entInfos, contribution, sqlal);
        		if (sqlal.isAdd()) {
        			// nothing to do for add FromOrInto

        		}
        	}
        }else {
        	writeDLine(contribution);

        }

        // The table clause is written here, before the columns, for a non-client screen that has
        // no access lines, or for a program that has no inherited access or inherits D, W or RW.
        if ((entInfos.getScr() != null && SQLUtilities.isClient(entInfos.getScr())==false && sqlalListAccess.isEmpty())
        	|| entInfos.getPgm()!=null && (isHeritedAccess==false || (isHeritedAccess==true && (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW") )))){
	        if (!sqlalListFrom.isEmpty()) {
	        	for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
	        		SQLAccessLine sqlal = i.next();
	        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
	        			writeFromOrIntoLine(entInfos, contribution, true);
	        		}
	        		writeSpecificFromLine(contribution, sqlal, standardAccess);
	        	}
	        } else if ((entInfos.getPgm() != null && (!entInfos.isSpecificOnly() || isStandardCustom)) || entInfos.getPgm() == null){
	        	// FROM clause
	        	writeFromClause(contribution, entInfos);
	        }
        }

        // VALUES

        if (!sqlalListColumn.isEmpty()) {
        	entInfos.setFirst(true);
        	entInfos.setFirstV(true);
        	writeColumnLine(entInfos, contribution, sqlalListColumn,"D");
        }

        // The second table-clause position serves inherited read-style programs, client screens
        // and servers. A server therefore gets its FROM after the column lines and never in the
        // block above.
        if (entInfos.getPgm() != null && isHeritedAccess && (heritedAccess.equals("DC") || heritedAccess.equals("R") || heritedAccess.equals("RA")|| heritedAccess.equals("RU")  ) || (entInfos.getScr()!=null && SQLUtilities.isClient(entInfos.getScr())) || entInfos.getSrv()!=null){
            //FROM clause
	        if (!sqlalListFrom.isEmpty()) {
	        	for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
	        		SQLAccessLine sqlal = i.next();
	        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
	        			writeFromOrIntoLine(entInfos, contribution, true);
	        		}
	        		writeSpecificFromLine(contribution, sqlal, standardAccess);
	        	}
	        } else {
	        	if (entInfos.getCursorCode().startsWith(entInfos.getSdCode())) {
	        		if (entInfos.getPbb() != null) {
	        			if (!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
	        				writeFromClause(contribution, entInfos);
	        			}
	        		} else {
	        			//case for insert
	        			writeFromOrIntoLine(entInfos, contribution, false);
	        		}
	        	}
	        }
        }

        if (!sqlalListOther.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListOther, true);
        }else{
	        // WHERE clause
	        if (entInfos.getPgm()== null  && !entInfos.getKeysUpdate().isEmpty()) {
	        	ArrayList<String> lskeys = new ArrayList<String>();
	        	ArrayList<String> lsLabel =new ArrayList<String>();
	        	for (int i=0; i<entInfos.getKeysUpdate().size();i++){
	        		if (entInfos.getKeysUpdate().get(i).indexOf(",") >-1){
		        		String use = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).indexOf(",")+1);
		        		if ((entInfos.getSrv()!=null && (use.equals("S") || use.equals("T"))) || (entInfos.getScr()!=null && use.equals("X")) ){
		        			lskeys.add(entInfos.getKeysUpdate().get(i));
		        			lsLabel.add(entInfos.getRelLabelUpdate().get(i));
		        		}
	        		}
	        	}
	        	writeWhere(entInfos, contribution, lskeys, lsLabel);
	        }
        }

        // ORDER BY
        if (!sqlalListOrder.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListOrder, false);
        }

        if (!sqlalListParam.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListParam, false);
        }

        writeEndSpecificAccess(entInfos, contribution);
    }

    /**
     * Generate SQL statement (specific)
     *
     * @param accessGenInfos
     *            the information for the specific access
     */
    public static void generateSpecificDC(AccessGeneratorInfosForSQL accessGenInfos) {
        // Specific DECLARE CURSOR. It covers plain, *D, multi-row and extraction-method cursors,
        // with default columns, WHERE, ORDER BY and the FETCH ONLY and BROWSE options.
        final MPALine contribution = accessGenInfos.getGenInfos().getMpaline();


        final GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
        ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
        ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
        ArrayList<SQLAccessLine> sqlalListFrom   = entInfos.getListFrom();
        ArrayList<SQLAccessLine> sqlalListOther  = entInfos.getListOther();
        ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
        ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
        String cursorCode = entInfos.getCursorCode();
        String standardAccess = entInfos.getStandardAccess();
        String extractMethod = entInfos.getExtractMethod();
        String specificAccess = entInfos.getNoStandardAccess();
        boolean isPersEx = false;
        // isPersEx (both extraction method and specific access set) suppresses the default column
        // list and the FROM line without a program. isEx (extraction method set) suppresses the
        // default WHERE and ORDER BY.
        if (extractMethod!= null && extractMethod.trim().length() > 0 && specificAccess.trim().length()>0)
        	isPersEx = true;
        boolean isEx = false;
        if (extractMethod!= null && extractMethod.trim().length() > 0 )
          	isEx = true;
        boolean hastoIgnoreColumn = false;
        if (entInfos.isSpecificOnly()==false){
        	hastoIgnoreColumn = false;
        }else{
        	// The default column list is skipped only when the access is limited to specific
        	// lines, is not valid on CD or CS, and the user gave access lines but no column, from,
        	// other, order or param lines.
        	if (entInfos.isValidOnCDorCS() == false  && sqlalListAccess.isEmpty() == false
        	&& sqlalListColumn.isEmpty() == true && sqlalListFrom.isEmpty() == true && sqlalListOther.isEmpty() == true && sqlalListOrder.isEmpty() == true
        	&& sqlalListParam.isEmpty() == true)
        		hastoIgnoreColumn = true;
        	else
        		hastoIgnoreColumn = false;
        }
        boolean isStandardCustom = false;
        if (extractMethod.trim().length()==0 && specificAccess.trim().length()==0 && standardAccess.trim().length()>0){
        	isStandardCustom = true;
        }
        boolean isHeritedAccess = entInfos.isHeritedAccess();
        String heritedAccess = entInfos.getHeritedAccess();

        writeBeginAccess(contribution, entInfos, "DC");

        //write on file

        // DECLARE CURSOR

        boolean isDCAll = false;
        if (standardAccess.equals("*D"))
        	isDCAll = true;

        if (!sqlalListAccess.isEmpty()) {

        	for (Iterator<SQLAccessLine> i = sqlalListAccess.iterator(); i.hasNext(); ) {
        		SQLAccessLine sqlal = i.next();
        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
        			writeDeclareCursorFSA(contribution, cursorCode);
        		}
        		writeAccessLine(entInfos, contribution, sqlal);
        		if (sqlal.isAdd()) {
        			// nothing to do for add FromOrInto

        		}
        	}
        }else if (entInfos.isMultiRow()==false){

        	// Without a program, an extraction method names the cursor directly through
        	// writeDeclareCursorEx instead of DISPLAY_<cursor>.
        	if (entInfos.getPgm()==null && entInfos.getExtractMethod().trim().length() > 0) {
        		writeDeclareCursorEx(contribution, entInfos.getExtractMethod());
        	} else {
        		if (entInfos.isSQLALL()==false){
        			writeDeclareCursorStar(contribution, cursorCode);
        		}else {
		        	if (isDCAll==false){
		        		writeDeclareCursorFSA(contribution, cursorCode);
		        	}
		        	else{
		        		//for *D
		        		writeDeclareCursorAll(contribution, cursorCode);

		        	}
        		}
        	}
        }else{
        	//for multirow
        	writeDeclareCursorForMultiRow(contribution, cursorCode);
        }

        if (entInfos.getPgm()!=null){
            if (isHeritedAccess && (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW") )){
		        if (!sqlalListFrom.isEmpty()) {
		        	for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
		        		SQLAccessLine sqlal = i.next();
		        		if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
		        			writeFromOrIntoLine(entInfos, contribution, true);
		        		}
		        		writeSpecificFromLine(contribution, sqlal, standardAccess);
		        	}
		        }else{
		            // FROM clause
		        	writeFromClause(contribution, entInfos);
		        }
            }
        }

        // SELECT
        if (!sqlalListColumn.isEmpty()) {
        	entInfos.setFirst(true);
        	entInfos.setFirstV(true);
            writeColumnLine(entInfos, contribution, sqlalListColumn,"DC");
        } else {
        	if (isPersEx == false && hastoIgnoreColumn == false){
        		//for SQLALL when column are empty
        		if (entInfos.isSQLALL()==true){
        			entInfos.setFirst(true);
        			// write all the columns of the block by default
        			if (writeAllColumn(entInfos, contribution, false)){
        				updateLastColumn(contribution, standardAccess);
        			}
        		}
        	}
        }

        // This FROM position serves programs without inheritance or with read-style inheritance,
        // and any non-personalised access without a program.
        if ((entInfos.getPgm() != null && (isHeritedAccess==false || (isHeritedAccess==true && (heritedAccess.equals("DC") || heritedAccess.equals("R") || heritedAccess.equals("RA")|| heritedAccess.equals("RU")) )) ) || ( entInfos.getPgm() == null && isPersEx ==false)){
          //FROM clause
          if (!sqlalListFrom.isEmpty()) {
        	  for (Iterator<SQLAccessLine> i = sqlalListFrom.iterator(); i.hasNext(); ) {
        		  SQLAccessLine sqlal = i.next();
        		  if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
        			  writeFromOrIntoLine(entInfos, contribution, true);
        		  }
        		  writeSpecificFromLine(contribution, sqlal, standardAccess);
        	  }
          } else {
        		  if ((entInfos.getPgm() != null && (entInfos.isSpecificOnly()==false || isStandardCustom )) || (entInfos.getPgm() == null)){
		        	  if (entInfos.getCursorCode().startsWith(entInfos.getSdCode())) {
		        		  if (entInfos.getPbb()!=null){
		        			  if (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)==false){
		        				  writeFromClause(contribution, entInfos);
		        			  }
		        		  }else {
		        			  //case for insert
		        			  writeFromOrIntoLine(entInfos, contribution, false);
		        		  }
		        	  }
        		  }
          }
        }

        if (!sqlalListOther.isEmpty()) {
        	// for G point : where and order by in common
        	writeOtherLine(entInfos, contribution, sqlalListOther, true);
        }else{
            // The default key condition needs no personalised or extraction method, the dcproc
            // flag, no program and at least one display key. DC gets the keyset form of
            // writeWhereDC and *D the equality form of writeWhere.
            if ( (isPersEx ==false && isEx==false) && (entInfos.isDcproc()==true && entInfos.getPgm()== null && !entInfos.getKeysDisplay().isEmpty()) ) {
            	//word write for no pers
            	if (standardAccess.equals("DC"))
            		// no WHERE, only the label
            		writeWhereDC(entInfos, contribution, entInfos.getKeysDisplay(), entInfos.getRelLabelDisplay());
            	if (standardAccess.equals("*D"))
            		writeWhere(entInfos, contribution, entInfos.getKeysDisplay(), entInfos.getRelLabelDisplay());
            }
        }

        //ORDER BY clause
        if (!sqlalListOrder.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListOrder, false);
        }else{
            // The default ORDER BY uses the display keys under the same no-extraction, no-program
            // rule. It is skipped when the user supplied order lines.
            if ((isPersEx ==false && isEx==false) && (entInfos.getPgm()==null )){
                  if (!entInfos.getKeysDisplay().isEmpty())
            		writeOrderBy(entInfos, contribution, entInfos.getKeysDisplay(), entInfos.getRelLabelDisplay());
            }
        }

        //FETCH ONLY clause
        if (entInfos.getPbb() != null) {
             // FOR FETCH ONLY is considered only when there are no parameter lines, because
             // parameter lines may hold their own clause. writeForFetchOnly adds the program,
             // variant, block-type and version conditions.
             if (sqlalListParam.isEmpty()){
             	writeForFetchOnly(entInfos, contribution);
             }
        }

        if (!sqlalListParam.isEmpty()) {
        	writeOtherLine(entInfos, contribution, sqlalListParam, false);
        }

        if (entInfos.getPbb() != null) {
	         if (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL))
	        	 writeForBrowseAccess(contribution);
        }

        writeEndSpecificAccess(entInfos, contribution);
    }
	
	/**
	 * NA
	 *
	 */
	public static void generateSpecificNA(AccessGeneratorInfosForSQL accessGenInfos) {
		// Access NA. writeSpecificAccess has no case for it, so it runs only through a direct
		// call. It writes the user lines with no standard statement keyword.
		MPALine mpaline=accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos=accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		String standardAccess = entInfos.getStandardAccess();
		String extractMethod = entInfos.getExtractMethod();
		String specificAccess = entInfos.getNoStandardAccess();
		boolean isStandardCustom=false;
		if(extractMethod.trim().length()==0&&specificAccess.trim().length()==0&&standardAccess.trim().length()>0) isStandardCustom=true;
		
		// setNewAccess(true) must precede the writers. With a blank standard access it makes
		// writeAccessLine copy lines verbatim, and it makes generateHostVariable, writeColumnLine
		// and writeOtherLine drop the V prefix and the date-format handling.
		entInfos.setNewAccess(true);
		writeBeginAccess(mpaline, entInfos, "NA");
		// No standard keyword is written before the access lines, since NA has no standard
		// statement.
		if (!sqlalListAccess.isEmpty()) {	
			Iterator it = sqlalListAccess.iterator();

			while (it.hasNext()) {
				SQLAccessLine sqlal = (SQLAccessLine) it.next();
				writeAccessLine(entInfos, mpaline, sqlal);
			}
		}
		if(entInfos.getPgm()!=null&&isHeritedAccess&& (heritedAccess.equals("D")||heritedAccess.equals("W")||heritedAccess.equals("RW"))) {
			// FROM if pgm
			if (!sqlalListFrom.isEmpty()) {
				Iterator it = sqlalListFrom.iterator();

				while (it.hasNext()) {
					SQLAccessLine sqlal = (SQLAccessLine) it.next();
					if(sqlal.isAdd()&&sqlal.getNumLine()==1){
						writeFromOrIntoLine( entInfos,mpaline, true);
					}
					if(entInfos.getSrv()!=null&&entInfos.isSpecificOnly()&&entInfos.getStandardAccess().equals(""))
						writeSpecificFromLine(mpaline, sqlal, "RW");
					else
						writeSpecificFromLine(mpaline, sqlal,entInfos.getStandardAccess());
				}
			} else {
				writeFromClause( mpaline, entInfos);
			}
		}

		// COLUMN lines
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			// "SP" selects the SP case of writeColumnLine's access switch.
			writeColumnLine(entInfos,mpaline, sqlalListColumn,"SP");
		} 
		// Without a program, or with a program and no inheritance, the user FROM lines follow the
		// columns.
		if((entInfos.getPgm()==null||(entInfos.getPgm()!=null&&!isHeritedAccess))&&!sqlalListFrom.isEmpty()){
			Iterator it = sqlalListFrom.iterator();
			while (it.hasNext()) {
				SQLAccessLine sqlal = (SQLAccessLine) it.next();
				if(sqlal.isAdd()&&sqlal.getNumLine()==1){
					writeFromOrIntoLine( entInfos,mpaline, true);
				}
				if(entInfos.getSrv()!=null&&entInfos.isSpecificOnly()&&entInfos.getStandardAccess().equals(""))
					writeSpecificFromLine(mpaline, sqlal, "RW");
				else
					writeSpecificFromLine(mpaline, sqlal,entInfos.getStandardAccess());
			}
		}
		if (entInfos.getPgm() != null&&isHeritedAccess&&(heritedAccess.equals("DC")||heritedAccess.equals("R")||heritedAccess.equals("RA")||heritedAccess.equals("RU"))) {
			// FROM if pgm
			if (!sqlalListFrom.isEmpty()) {
				Iterator it = sqlalListFrom.iterator();

				while (it.hasNext()) {
					SQLAccessLine sqlal = (SQLAccessLine) it.next();
					if(sqlal.isAdd()&&sqlal.getNumLine()==1){
						writeFromOrIntoLine( entInfos,mpaline, true);
					}
					if(entInfos.getSrv()!=null&&entInfos.isSpecificOnly()&&entInfos.getStandardAccess().equals(""))
						writeSpecificFromLine(mpaline, sqlal, "RW");
					else
						writeSpecificFromLine(mpaline, sqlal,entInfos.getStandardAccess());
				}
			} else if(entInfos.getCursorCode().startsWith(entInfos.getSdCode())){
				// The default table clause here needs a block base of a type other than
				// _QR_LITERAL. There is no proxy-name fallback in this branch.
				if(entInfos.getPbb()!=null&&!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)){
					writeFromClause( mpaline, entInfos);
				}
			}
		}

		if (!sqlalListOther.isEmpty()) {
			writeOtherLine( entInfos,mpaline, sqlalListOther,true);
		} 
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine( entInfos,mpaline, sqlalListOrder,false);
		} 
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine(entInfos, mpaline, sqlalListParam,false);
		} 
		writeEndSpecificAccess( entInfos,mpaline);
	}
	
	/**
	 * RA
	 *
	 */
	public static void generateSpecificRA(AccessGeneratorInfosForSQL accessGenInfos) {
		// Specific RA (SELECT with keys from the display set). It follows the same pattern as
		// generateSpecificR, but its default WHERE uses the display keys.
		MPALine mpaline=accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos=accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String standardAccess = entInfos.getStandardAccess();
		String extractMethod = entInfos.getExtractMethod();
		String specificAccess = entInfos.getNoStandardAccess();
		String first="SP";
		boolean isStandardCustom=false;
		if(extractMethod.trim().length()==0&&specificAccess.trim().length()==0&&standardAccess.trim().length()>0) isStandardCustom=true;
		writeBeginAccess(mpaline, entInfos, "RA");		
		
		boolean hastoIgnoreColumn=false;
		if(!entInfos.isSpecificOnly()) hastoIgnoreColumn=false;
		else{
			// Same rule as generateSpecificR written in inverted form: the column list is ignored
			// only when the access is specific-only, not valid on CD or CS, and has access lines
			// and nothing else.
			if(entInfos.isValidOnCDorCS()||sqlalListAccess.isEmpty()||!sqlalListColumn.isEmpty()||!sqlalListFrom.isEmpty()||!sqlalListOther.isEmpty()||!sqlalListOrder.isEmpty()||!sqlalListParam.isEmpty()) hastoIgnoreColumn=false;
			else hastoIgnoreColumn=true;
		}
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		if (!sqlalListAccess.isEmpty()) {
			Iterator it = sqlalListAccess.iterator();
			while (it.hasNext()) {
				SQLAccessLine sqlal = (SQLAccessLine) it.next();
				if(sqlal.isAdd()&&sqlal.getNumLine()==1){
					writeRorRULine( mpaline, entInfos.isSQLALL());
				}
				writeAccessLine(entInfos, mpaline, sqlal);
				if(sqlal.isAdd()) first="RA";
			}
		} else {
			writeRorRULine( mpaline, entInfos.isSQLALL());
		}
		if(entInfos.getPgm()!=null&&isHeritedAccess&&(heritedAccess.equals("D")||heritedAccess.equals("W")||heritedAccess.equals("RW"))){
			// FROM if pgm
			if (!sqlalListFrom.isEmpty()) {
				Iterator it = sqlalListFrom.iterator();
				while (it.hasNext()) {
					SQLAccessLine sqlal = (SQLAccessLine) it.next();
					if(sqlal.isAdd()&&sqlal.getNumLine()==1){
						writeFromOrIntoLine( entInfos, mpaline, true);
					}
					writeSpecificFromLine(mpaline, sqlal,standardAccess);
				}
			} else {
				writeFromClause( mpaline, entInfos);
			}
		}
		// generate column
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine( entInfos,mpaline, sqlalListColumn,"RA");
		} else if(!hastoIgnoreColumn){
			// generate All
			if (entInfos.isSQLALL()) {
				entInfos.setFirst(true);
				// SQLALL writes every column, trims the last comma, then writes the INTO host list
				// and trims that too. Both trims are skipped when the segment has no components.
				if(writeAllColumn(entInfos, mpaline, false)){
					updateLastColumn(mpaline,standardAccess);
					entInfos.setFirstV(true);
					writeAllVLines( entInfos,mpaline, false);
					updateLastVline(mpaline,standardAccess);
				}
			} else {
				// Without SQLALL the single structure host variable is used, for example INTO
				// :CU:VCUA for cursor CU.
				writeForSTARSelect(mpaline,entInfos, "INTO     ","");
			}
		}
		
		// Both programs without or with read-style inheritance and accesses without a program put
		// the table after the column and INTO lists.
		if(entInfos.getPgm()!=null&&(!isHeritedAccess||(isHeritedAccess&&(heritedAccess.equals("DC")||heritedAccess.equals("R")||heritedAccess.equals("RA")||heritedAccess.equals("RU"))))||entInfos.getPgm()==null){
			// FROM if pgm or sql string variable VALUES
			if (!sqlalListFrom.isEmpty()) {
				Iterator it = sqlalListFrom.iterator();
				while (it.hasNext()) {
					SQLAccessLine sqlal = (SQLAccessLine) it.next();
					if(sqlal.isAdd()&&sqlal.getNumLine()==1){
						writeFromOrIntoLine( entInfos,mpaline, true);
					}
					writeSpecificFromLine(mpaline, sqlal,standardAccess);
				}
			} else {
				if((entInfos.getPgm()!=null&&(!entInfos.isSpecificOnly()||isStandardCustom))||entInfos.getPgm()==null){
					if(entInfos.getCursorCode().startsWith(entInfos.getSdCode())){
						if(entInfos.getPbb()!=null){
							if(!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
								writeFromClause( mpaline, entInfos);
						}
						else writeFromOrIntoLine( entInfos,mpaline, false);
					}
				}
			}
		}

		
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine( entInfos,mpaline, sqlalListOther,true);
		} else{
			// Default WHERE for RA without a program: the display keys are passed unfiltered to
			// writeWhere.
			if(entInfos.getPgm()==null&&!entInfos.getKeysDisplay().isEmpty()){
				writeWhere(entInfos, mpaline, entInfos.getKeysDisplay(), entInfos.getRelLabelDisplay());
			}
		}
			
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine( entInfos,mpaline, sqlalListOrder,false);
		} 
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine( entInfos, mpaline, sqlalListParam,false);
		} 
		if(entInfos.getPbb()!=null&&entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)){
			writeForBrowseAccess( mpaline);
		}
		writeEndSpecificAccess( entInfos,mpaline);

	}	
	
	/**
	 * RN
	 *
	 */
	public static void generateSpecificRN(AccessGeneratorInfosForSQL accessGenInfos) {
		// Specific FETCH. A single-row cursor gets a FETCH and an INTO list; a multi-row cursor
		// delegates to writeRNForMultiRow, which writes its own EXEC SQL ... END-EXEC.
		MPALine mpaline=accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos=accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String cursorCode = entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
		String extractMethod = entInfos.getExtractMethod();
		String specificAccess = entInfos.getNoStandardAccess();
		boolean isPersEx=false;
		if(extractMethod!=null&&extractMethod.trim().length()>0&&specificAccess.trim().length()>0) isPersEx=true;
		
		boolean hastoIgnoreColumn=false;
		if(!entInfos.isSpecificOnly()) hastoIgnoreColumn=false;
		else{
			// The column list is ignored only for a specific-only access, not valid on CD or CS,
			// that has access lines and nothing else.
			if(entInfos.isValidOnCDorCS()||sqlalListAccess.isEmpty()||!sqlalListColumn.isEmpty()||!sqlalListFrom.isEmpty()||!sqlalListOther.isEmpty()||!sqlalListOrder.isEmpty()||!sqlalListParam.isEmpty()) hastoIgnoreColumn=false;
			else hastoIgnoreColumn=true;
		}
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();

		writeBeginAccess(mpaline, entInfos, "RN");
		boolean isRNAll=false;
		// The *R access fetches from the ALL_ cursor declared for *D.
		if (standardAccess.equals("*R")) {
			isRNAll=true;
		}
		if (!entInfos.isMultiRow()) {
			if (!sqlalListAccess.isEmpty()) {
				Iterator it = sqlalListAccess.iterator();
				while (it.hasNext()) {
					SQLAccessLine sqlal = (SQLAccessLine) it.next();
					if(sqlal.isAdd()&&sqlal.getNumLine()==1){
						writeRNLine( mpaline,cursorCode);
					}
					writeAccessLine(entInfos, mpaline, sqlal);
					if(sqlal.isAdd()) {}
				}
			} else {
				if(!isRNAll)
					writeRNLine( mpaline,cursorCode);
				else
					writeRNAllLine( mpaline,cursorCode);
			}
			// FROM if pgm
			if(entInfos.getPgm()!=null&&isHeritedAccess&&(heritedAccess.equals("D")||heritedAccess.equals("W")||heritedAccess.equals("RW"))){
				if (!sqlalListFrom.isEmpty()) {
					Iterator it = sqlalListFrom.iterator();
					while (it.hasNext()) {
						SQLAccessLine sqlal = (SQLAccessLine) it.next();
						if(sqlal.isAdd()&&sqlal.getNumLine()==1){
							writeFromOrIntoLine( entInfos,mpaline, true);
						}
						writeSpecificFromLine(mpaline, sqlal,standardAccess);
					}				
				} else {
					writeFromClause( mpaline, entInfos);
				}
			}
			//generate column
			if (!sqlalListColumn.isEmpty()) {
				entInfos.setFirst(true);
				entInfos.setFirstV(true);
				writeColumnLine( entInfos,mpaline, sqlalListColumn,"RN");
			}else{
				// generate All
				// VALUES line
				if (entInfos.isSQLALL()) {
					// The default INTO list is written only with SQLALL, when columns are not
					// ignored and no personalised extraction is set. Otherwise the FETCH carries
					// only the user's lines.
					if(!hastoIgnoreColumn&&!isPersEx){
						entInfos.setFirstV(true);
						if(writeAllVLines(entInfos, mpaline, false))
							updateLastVline(mpaline,standardAccess);
						}
				}
					
			}
		}
		//ColumnofRowsets=multi
		else{
			// In multi-row mode writeBeginAccess writes no EXEC line and writeEndSpecificAccess
			// writes no END-EXEC, because the generated paragraph contains both.
			writeRNForMultiRow(entInfos, mpaline, sqlalListColumn);
		}
		// FROM if sql string variable VALUES
		if(entInfos.getPgm()==null&&!sqlalListFrom.isEmpty()){
			Iterator it = sqlalListFrom.iterator();
			while (it.hasNext()) {
				SQLAccessLine sqlal = (SQLAccessLine) it.next();
				writeSpecificFromLine(mpaline, sqlal,entInfos.getStandardAccess());
			}
		}
		
		// FROM if pgm
		if (entInfos.getPgm() != null&&isHeritedAccess&&(heritedAccess.equals("R")||heritedAccess.equals("RA")||heritedAccess.equals("RU")||heritedAccess.equals("DC"))) {
			if (!sqlalListFrom.isEmpty()) {
				Iterator it = sqlalListFrom.iterator();
				while (it.hasNext()) {
					SQLAccessLine sqlal = (SQLAccessLine) it.next();
					if(sqlal.isAdd()&&sqlal.getNumLine()==1){
						writeFromOrIntoLine( entInfos,mpaline, true);
					}
					writeSpecificFromLine(mpaline, sqlal,entInfos.getStandardAccess());
				}
			} else {
				writeFromClause( mpaline, entInfos);
			}
		} 
		
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine( entInfos,mpaline, sqlalListOther,true);
		}
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine( entInfos,mpaline, sqlalListOrder,false);
		} 
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine( entInfos, mpaline, sqlalListParam,false);
		} 
		writeEndSpecificAccess( entInfos,mpaline);
	}

	/**
	 * Generates the specific P access ("*P" standard access writes the P-all line).
	 */
	public static void generateSpecificP(AccessGeneratorInfosForSQL accessGenInfos) {
		
		// Specific OPEN. The *P access opens the ALL_ cursor, and the user lists can replace or
		// extend the standard OPEN line.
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
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		
		boolean isPAll = false;
		
		if (standardAccess.equals("*P")) {
			isPAll = true;
		} 
		
		writeBeginAccess(contribution, entInfos, "P");
		
		// if specific access
		if (! sqlalListAccess.isEmpty()) {
			
			Iterator<SQLAccessLine> it = sqlalListAccess.iterator();
			while (it.hasNext()) {	
				SQLAccessLine sqlal =  it.next();
				if (sqlal.isAdd() && sqlal.getNumLine() == 1){
					writePLine(contribution, cursorCode);
				}
				
				writeAccessLine(entInfos, contribution, sqlal);
				
				if (sqlal.isAdd()) {
				}
			
			}
			
			
		} else {
			
			if (!isPAll) {
				writePLine(contribution, cursorCode);
			} else {
				writePAllLine(contribution, cursorCode);
			}

		}
		
		// A program inheriting D, W or RW puts its table clause before the column lines.
		if (entInfos.getPgm() != null && isHeritedAccess) {
			if (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW")) {
				if (!sqlalListFrom.isEmpty()) {
					
					Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
					while (it.hasNext()) {	
						SQLAccessLine sqlal =  it.next();
						if (sqlal.isAdd() && sqlal.getNumLine() == 1){
							writeFromOrIntoLine(entInfos, contribution, true);
						}
						
						writeSpecificFromLine(contribution, sqlal, standardAccess);
						
					}
					
				} else {
					
					writeFromClause(contribution, entInfos);
				
				}
			}
		}
		
		
		
		// If column is required
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			
			writeColumnLine(entInfos, contribution, sqlalListColumn, "P");
			
		}
		
		
		// If general access
		if (entInfos.getPgm() == null) {
			// Without a program the user FROM lines are copied without a standard table line,
			// whether the list is added or not.
			if (!sqlalListFrom.isEmpty()) {
					
				Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
				while (it.hasNext()) {	
					SQLAccessLine sqlal =  it.next();
					
					writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
					
				}
				
			} 
		} else {		
			if (isHeritedAccess) {
				if (heritedAccess.equals("R") || heritedAccess.equals("RA") || heritedAccess.equals("RU") || heritedAccess.equals("DC")) {
					if (!sqlalListFrom.isEmpty()){
						
						Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
						while (it.hasNext()) {	
							SQLAccessLine sqlal =  it.next();
							if (sqlal.isAdd() && sqlal.getNumLine() == 1){
								writeFromOrIntoLine(entInfos, contribution, true);
							}
							
							writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
							
						}
						
					} else {
						writeFromClause(contribution, entInfos);
					}
				}
			}
		}
		
		
		// If other lines are required
		if (! sqlalListOther.isEmpty()) {
	    	writeOtherLine(entInfos, contribution, sqlalListOther, true);
		}
		
		// If Order By are required
		if (!sqlalListOrder.isEmpty()) {
	    	writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		
		// If parameter lines are required
		if (! sqlalListParam.isEmpty()) {
	    	writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		
		writeEndSpecificAccess(entInfos, contribution);
				
			
	
	}
	
	
	/**
	 * Generates the specific RW access.
	 */
	public static void generateSpecificRW(AccessGeneratorInfosForSQL accessGenInfos) {
		
		// Specific UPDATE. UPDATE comes first, then the table, then the SET list from the user
		// column lines or from every component, then WHERE.
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn(); 
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String standardAccess = entInfos.getStandardAccess();
		String extractMethod = entInfos.getExtractMethod();
		String specificAccess = entInfos.getNoStandardAccess();
		
		boolean isStandardCustom = false;
		
		if (extractMethod.trim().length() == 0 && specificAccess.trim().length() == 0 && standardAccess.trim().length() > 0) {
			isStandardCustom = true;
		}
		
		if (extractMethod.trim().length() == 0 && specificAccess.trim().length() > 0 && standardAccess.trim().length() > 0) {
		}
		
		
		DataAggregate dag = entInfos.getDag();
		DataAggregateDescription descriptionSeg = null;
		
		
		// descriptionSeg stays null without a segment. writeRWLine checks for the segment before
		// using it, so a null here writes no SET lines.
		if (dag != null) {
			descriptionSeg = (DataAggregateDescription) entInfos.getDag().getDataDescription();
		}
		
		boolean hastoIgnoreColumn = false;
		
		if (! entInfos.isSpecificOnly()){
			hastoIgnoreColumn = false;
		} else {
			// The SET list is skipped only when the access is specific-only, not valid on CD or
			// CS, and has access lines and nothing else.
			if ((! entInfos.isValidOnCDorCS()) && (!sqlalListAccess.isEmpty()) && (sqlalListColumn.isEmpty()) && (sqlalListFrom.isEmpty()) && (sqlalListOther.isEmpty()) && (sqlalListOrder.isEmpty()) &&(sqlalListParam.isEmpty())) {
				hastoIgnoreColumn = true;
			} else {
				hastoIgnoreColumn = false;
			}
		}
		
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		
		writeBeginAccess(contribution, entInfos, "RW");
		
		// if specific access
		if (! sqlalListAccess.isEmpty()) {		
			
			Iterator<SQLAccessLine> it = sqlalListAccess.iterator();
			while (it.hasNext()) {	
				SQLAccessLine sqlal =  it.next();
				if (sqlal.isAdd() && sqlal.getNumLine() == 1){
					writeRWLine(contribution);
				}
				
				writeAccessLine(entInfos, contribution, sqlal);
				
				if (sqlal.isAdd()) {
				}
			
			}		
			
		} else {		
			writeRWLine(contribution);
		}
		
		// The table name must follow UPDATE before SET. It is written here when there is no
		// program and no access lines, when there is a program without inheritance, or when there
		// is a program inheriting D, W or RW.
		if (!((entInfos.getPgm() == null && sqlalListAccess.isEmpty())||(entInfos.getPgm() != null && isHeritedAccess == false) || (entInfos.getPgm() != null && isHeritedAccess == true &&(heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW"))))) {
			
		} else {
			
			
			if (!sqlalListFrom.isEmpty()) {
				
				Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
				while (it.hasNext()) {	
					SQLAccessLine sqlal =  it.next();
					if (sqlal.isAdd() && sqlal.getNumLine() == 1){
						writeFromOrIntoLine(entInfos, contribution, true);
					}
					
					writeSpecificFromLine(contribution, sqlal, standardAccess);
					
				}
				
			} else {
				
				// The default table needs a cursor code that starts with the segment code. It then
				// uses the DR table code when the block base exists and is not of type
				// _QR_LITERAL, otherwise the proxy name.
				if ((entInfos.getPgm() != null && ( (entInfos.isSpecificOnly() == false || isStandardCustom)) || entInfos.getPgm() == null)) {
						if (!entInfos.getCursorCode().startsWith(entInfos.getSdCode())) {
							
						} else {
							if (entInfos.getPbb() != null) {
								if (! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
									writeFromClause(contribution, entInfos);
								}
							} else {
								writeFromOrIntoLine(entInfos, contribution, false);
							}
						}
				
				}
			
			}
		
			
		}
		
		
		if (! sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			
			writeColumnLine(entInfos, contribution, sqlalListColumn, "RW");
			
			
		} else {
			
			if (! hastoIgnoreColumn) {
				// The default SET list starts at rank 1, so only the first element gets the SET
				// prefix. updateLastVline then drops the trailing comma when at least one
				// component exists.
				if (writeRWLine(entInfos, contribution, descriptionSeg, false, 1)){
					updateLastVline(contribution, standardAccess);
				}
			}
			

		}
		
		if (entInfos.getPgm() != null  && isHeritedAccess == true && (heritedAccess.equals("DC") || heritedAccess.equals("R") || heritedAccess.equals("RA") || heritedAccess.equals("RU"))) {
			if (! sqlalListFrom.isEmpty()) {
				
				Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
				while (it.hasNext()){
					SQLAccessLine sqlal =  it.next();
					if (sqlal.isAdd() && sqlal.getNumLine() == 1){
						writeFromOrIntoLine(entInfos, contribution, true);
					}
					
					writeSpecificFromLine(contribution, sqlal, standardAccess);
					
				}
			} else {
				writeFromClause(contribution, entInfos);
			}
		}
		
		// If other lines are required
		if (!sqlalListOther.isEmpty()){
	    	writeOtherLine(entInfos, contribution, sqlalListOther, true);
		} else {
			// Default WHERE for UPDATE without a program: only update keys flagged M, X or T are
			// kept, for example "K1,M" but not "K2,S".
			if (entInfos.getPgm() == null) {
				
				// Where clause on update
				if (!entInfos.getKeysUpdate().isEmpty()){
					ArrayList<String> lskeys = new ArrayList<String>();
					ArrayList<String> lsLabel = new ArrayList<String>();
					
					for (int i = 0; i < entInfos.getKeysUpdate().size(); i ++ ) {
						if (entInfos.getKeysUpdate().get(i).indexOf(",")> -1) {
							String use =  entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).indexOf(",") + 1);
							if (use.equals("M") || use.equals("X") || use.equals("T")) {
								lskeys.add(entInfos.getKeysUpdate().get(i));
								lsLabel.add(entInfos.getRelLabelUpdate().get(i));
							}
						}
					}
					
					writeWhere(entInfos, contribution, lskeys, lsLabel);
				}
	
			} 
		}
		// If Order By are required
		if ( ! sqlalListOrder.isEmpty()){
	    	writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		
		// If parameter lines are required
		if (! sqlalListParam.isEmpty()){
	    	writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}

		writeEndSpecificAccess(entInfos, contribution);
		
	
	}
	
	/**
	 * Generates the specific R access.
	 */
	public static void generateSpecificR(AccessGeneratorInfosForSQL accessGenInfos) {
		
		// Specific SELECT INTO (R). Its default WHERE is built from the read keys, or from the
		// update keys when no read keys exist.
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn(); 
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String standardAccess = entInfos.getStandardAccess();
		String extractMethod = entInfos.getExtractMethod();
		String specificAccess = entInfos.getNoStandardAccess();
		
		boolean isStandardCustom = false;
		
		if (extractMethod.trim().length() == 0 && specificAccess.trim().length() == 0 && standardAccess.trim().length() > 0) {
			isStandardCustom = true;
		}
		
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		
		writeBeginAccess(contribution, entInfos, "R");
		
		boolean hastoIgnoreColumn = false;
		
		if (! entInfos.isSpecificOnly()){
			hastoIgnoreColumn = false;
		} else {
			// The column list is skipped only for a specific-only access, not valid on CD or CS,
			// that has access lines and no other list.
			if ((! entInfos.isValidOnCDorCS()) && (!sqlalListAccess.isEmpty()) && (sqlalListColumn.isEmpty()) && (sqlalListFrom.isEmpty()) && (sqlalListOther.isEmpty()) && (sqlalListOrder.isEmpty()) &&(sqlalListParam.isEmpty())) {
				hastoIgnoreColumn = true;
			} else {
				hastoIgnoreColumn = false;
			}
		}
		
		// if specific access
		if (! sqlalListAccess.isEmpty()) {
			
			Iterator<SQLAccessLine> it = sqlalListAccess.iterator();
			while (it.hasNext()) {	
				SQLAccessLine sqlal =  it.next();
				if (sqlal.isAdd() && sqlal.getNumLine() == 1){
					writeRorRULine(contribution, entInfos.isSQLALL());
				}
				
				writeAccessLine(entInfos, contribution, sqlal);
				
				if (sqlal.isAdd()) {
				}
			
			}
			
			
		} else {
			writeRorRULine(contribution, entInfos.isSQLALL());
		}
		
		if (entInfos.getPgm() != null && isHeritedAccess == true) {
			if (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW")) {
				if (!sqlalListFrom.isEmpty()) {
					
					Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
					while (it.hasNext()) {	
						SQLAccessLine sqlal =  it.next();
						if (sqlal.isAdd() && sqlal.getNumLine() == 1){
							writeFromOrIntoLine(entInfos, contribution, true);
						}
						
						writeSpecificFromLine(contribution, sqlal, standardAccess);
						
					}
					
				} else {
					
					writeFromClause(contribution, entInfos);
				
				}
			}
		}
		
		
		// If column is required
		if (! sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			
			writeColumnLine(entInfos, contribution, sqlalListColumn, "R");
			
		} else {
			if (! hastoIgnoreColumn) {
				
				if (entInfos.isSQLALL()) {
					entInfos.setFirst(true);
					
					// The INTO list is written only when writeAllColumn found components, since
					// both trimming calls need a non-empty last line.
					if (writeAllColumn(entInfos, contribution, false)) {
						updateLastColumn(contribution, standardAccess);
						entInfos.setFirstV(true);
						
						writeAllVLines(entInfos, contribution, false);
						updateLastVline(contribution, standardAccess);
					}
				} else {
					writeForSTARSelect(contribution, entInfos, "INTO     ", "");
				}
			}
				
		}
		
		// The table clause goes after INTO for programs without inheritance or with read-style
		// inheritance, and for every access without a program. The empty branch covers programs
		// inheriting D, W or RW, whose table was written earlier.
		if (!((entInfos.getPgm() != null && (isHeritedAccess == false || isHeritedAccess == true && (heritedAccess.equals("DC") || heritedAccess.equals("R") || heritedAccess.equals("RA") || heritedAccess.equals("RU")))) || entInfos.getPgm() == null)) {
			
			
			
		} else {
			
			if (! sqlalListFrom.isEmpty()) {
				
				Iterator<SQLAccessLine> it = sqlalListFrom.iterator();
				while (it.hasNext()) {	
					SQLAccessLine sqlal =  it.next();
					
					if (sqlal.isAdd() && sqlal.getNumLine() == 1){
						writeFromOrIntoLine(entInfos, contribution, true);
					}
					
					writeSpecificFromLine(contribution, sqlal, standardAccess);
					
				}
				
			} else {
				if (entInfos.getPgm() != null && ((entInfos.isSpecificOnly() == false || isStandardCustom) )|| entInfos.getPgm() == null) {
						if (! entInfos.getCursorCode().startsWith(entInfos.getSdCode())) {
							
						} else {
							if (entInfos.getPbb() != null) {
								if (! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
									writeFromClause(contribution, entInfos);
								}
							} else {
								writeFromOrIntoLine(entInfos, contribution, false);
							}
						}
						
					}
				
				}
				
			
			
		}
		
		
		// If other lines are required
		if (!sqlalListOther.isEmpty()){
	    	writeOtherLine(entInfos, contribution, sqlalListOther, true);
		} else {
			if (entInfos.getPgm() == null) {
				
				if (!entInfos.getKeysRead().isEmpty()){
					ArrayList<String> lskeys = new ArrayList<String>();
					ArrayList<String> lsLabel = new ArrayList<String>();
					
					// Read keys flagged N are dropped unless a screen is present. "K1,N" is kept
					// for a screen and dropped for a server, and any other flag is kept in both
					// cases.
					for (int i = 0; i < entInfos.getKeysRead().size(); i ++) {
						if (entInfos.getKeysRead().get(i).indexOf(",") > -1) {
							String use =  entInfos.getKeysRead().get(i).substring(entInfos.getKeysRead().get(i).indexOf(",") + 1);
							if (! (use.equals("N") && entInfos.getScr() == null)) {
								lskeys.add(entInfos.getKeysRead().get(i));
								lsLabel.add(entInfos.getRelLabelRead().get(i));
							}
						}
							
					}
					
					writeWhere(entInfos, contribution, lskeys, lsLabel);
	
				} else {
					// Without read keys the update keys are filtered by the same N rule.
					if (!entInfos.getKeysUpdate().isEmpty()){
						ArrayList<String> lskeys = new ArrayList<String>();
						ArrayList<String> lsLabel = new ArrayList<String>();
						
						for (int i = 0; i < entInfos.getKeysUpdate().size(); i ++ ) {
							if (entInfos.getKeysUpdate().get(i).indexOf(",")> -1) {
								String use =  entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).indexOf(",") + 1);
								
								if (! (use.equals("N") && entInfos.getScr() == null)) {
									lskeys.add(entInfos.getKeysUpdate().get(i));
									lsLabel.add(entInfos.getRelLabelUpdate().get(i));
								}
							}
						}
						writeWhere(entInfos, contribution, lskeys, lsLabel);
	
					}
				}
	
			}
		}
		
		// If Order By are required
		if ( ! sqlalListOrder.isEmpty()){
	    	writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		
		// If parameter lines are required
		if (! sqlalListParam.isEmpty()){
	    	writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		
		// Block type _QN_LITERAL appends FOR BROWSE ACCESS before END-EXEC.
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)){
			writeForBrowseAccess(contribution);
		}
		
		writeEndSpecificAccess(entInfos, contribution);
			
		
	
	}
	
	/**
	 * Generate RU specific access
	 * 
	 * @param accessGenInfos : entities generator informations for SQL access
	 */
	public static void generateSpecificRU(AccessGeneratorInfosForSQL accessGenInfos) {
		// Specific SELECT for update (RU). It follows the R pattern, uses update keys for the
		// default WHERE, and may add FOR UPDATE.
		GeneratorInfosForSQLEntities.MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		String standardAccess = entInfos.getStandardAccess();
		String extractMethod = entInfos.getExtractMethod();
		String specificAccess = entInfos.getNoStandardAccess();
		boolean isStandardCustom = false;
		if (extractMethod.trim().length() == 0 && specificAccess.trim().length() == 0 && standardAccess.trim().length() > 0) {
			isStandardCustom = true;
		}
		// The column list is ignored only when the access is specific-only, not valid on CD or CS,
		// and has access lines but no other list.
		boolean hastoIgnoreColumn = false; // to ignore missing column lines
		if (!entInfos.isSpecificOnly()) {
			hastoIgnoreColumn = false;
		} else if (!entInfos.isValidOnCDorCS() && !sqlalListAccess.isEmpty() && sqlalListColumn.isEmpty() && sqlalListFrom.isEmpty() && sqlalListOther.isEmpty() && sqlalListOrder.isEmpty() && sqlalListParam.isEmpty()) {
			hastoIgnoreColumn = true;
		} else {
			hastoIgnoreColumn = false;
		}
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		
		writeBeginAccess(contribution, entInfos, "RU");
		
		// Write specific access line
		if (!sqlalListAccess.isEmpty()) {
			for (Iterator<SQLAccessLine> it = sqlalListAccess.iterator(); it.hasNext();) {
				SQLAccessLine sqlal = it.next();
				if (sqlal.isAdd()) {
					if (sqlal.getNumLine().intValue() == 1)
						writeRorRULine(contribution, entInfos.isSQLALL());
				}
				writeAccessLine(entInfos, contribution, sqlal);
				if (sqlal.isAdd()) {
				}
			}
		} else {
			writeRorRULine(contribution, entInfos.isSQLALL());	
		}
		

		// Write FROM (or INTO)  line specific
		if ((entInfos.getPgm() != null) &&
				(isHeritedAccess) && (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW"))) {
			if (!sqlalListFrom.isEmpty()) { 
				for (Iterator<SQLAccessLine> it = sqlalListFrom.iterator(); it.hasNext();) {
					SQLAccessLine sqlal = it.next();
					if (sqlal.isAdd()) {
						if (sqlal.getNumLine().intValue() == 1)
							writeFromOrIntoLine(entInfos, contribution, true);
					}
					writeSpecificFromLine(contribution, sqlal, standardAccess);
				}
			} else {
				writeFromClause(contribution, entInfos);
			}
		}
		
		// Write COLUMN list
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos, contribution, sqlalListColumn, "RU");
		} else if (!hastoIgnoreColumn){
			if (entInfos.isSQLALL()) {
				entInfos.setFirst(true);
				if (writeAllColumn(entInfos, contribution, false)) {
					updateLastColumn(contribution, standardAccess);
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, false);
					updateLastVline(contribution, standardAccess);
				}
			} else {
				writeForSTARSelect(contribution, entInfos, "INTO     ", "");
			}
		}
		
		// Write FROM (or INTO)  line
		if (((entInfos.getPgm() != null) && 
				(!isHeritedAccess || (isHeritedAccess && (heritedAccess.equals("DC") || heritedAccess.equals("R") || heritedAccess.equals("RA") || heritedAccess.equals("RU"))))) ||
				(entInfos.getPgm() == null)) {
			if (!sqlalListFrom.isEmpty()) { 
				for (Iterator<SQLAccessLine> it = sqlalListFrom.iterator(); it.hasNext();) {
					SQLAccessLine sqlal = it.next();
					if (sqlal.isAdd()) {
						if (sqlal.getNumLine().intValue() == 1)
							writeFromOrIntoLine(entInfos, contribution, true);
					}
					writeSpecificFromLine(contribution, sqlal, standardAccess);
				}
			} else if (((entInfos.getPgm() != null) && 
					(!entInfos.isSpecificOnly() || isStandardCustom)) ||
						(entInfos.getPgm() == null)) {
						
						// access informations are written only if the cursor code begins with the code of the sd of the entity
						if (entInfos.getCursorCode().startsWith(entInfos.getSdCode()) )
						{
							if (entInfos.getPbb() != null) {
								if (!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
									writeFromClause(contribution, entInfos);
									
							} else {
								writeFromOrIntoLine(entInfos, contribution, false);
							}
						}
			}
		}
		
		// Write WHERE   line
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOther, true);
		} else if ((entInfos.getPgm() == null) && (!entInfos.getKeysUpdate().isEmpty())) {
			ArrayList<String> lskeys = new ArrayList<String>();
			ArrayList<String> lsLabel = new ArrayList<String>();
			for (int i = 0 ; i < entInfos.getKeysUpdate().size(); i++) {
				if (entInfos.getKeysUpdate().get(i).indexOf(",") > -1)  {
					String use = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).indexOf(",") +1);
					// Precedence reads (server and flag S or C) or flag M, X or T. "K1,S" is
					// therefore kept only with a server, while "K2,M" is always kept.
					if ((entInfos.getSrv() != null) && (use.equals("S") || use.equals("C")) || 
						use.equals("M")|| use.equals("X")|| use.equals("T")) {
						lskeys.add(entInfos.getKeysUpdate().get(i))	;
						lsLabel.add(entInfos.getRelLabelUpdate().get(i))	;				
					}
				}
			}
			writeWhere(entInfos, contribution, lskeys, lsLabel);
		}
		
		// Write ORDER BY   line
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		
		// Write additionnal line
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		
		int version = 0;
		// A non-blank version that is not an integer makes Integer.parseInt throw
		// NumberFormatException. A blank version leaves 0, which never reaches 7000.
		if ((entInfos.getPbb() != null) && (entInfos.getPbb().getVersion().trim().length() > 0)) {
			version = Integer.parseInt(entInfos.getPbb().getVersion());
		}
		// FOR UPDATE is added only when isOracle() is true and the block base version is at least
		// 7000.
		if ((entInfos.getPbb() != null) && entInfos.isOracle() && (version >= 7000)) {
			writeForUpdate(contribution);
		}
		
		writeEndSpecificAccess(entInfos, contribution);
	}
	

	/**
	 * Generate W specific access
	 * 
	 * @param accessGenInfos : entities generator informations for SQL access
	 */
	public static void generateSpecificW(AccessGeneratorInfosForSQL accessGenInfos) {
		// Specific INSERT. INSERT comes first, then the INTO table line, then the column list and
		// VALUES list, or the structure host variable.
		GeneratorInfosForSQLEntities.MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
		String extractMethod = entInfos.getExtractMethod();
		String specificAccess = entInfos.getNoStandardAccess();
		boolean isStandardCustom = false;
		if (extractMethod.trim().length() == 0 && specificAccess.trim().length() == 0 && standardAccess.trim().length() > 0) {
			isStandardCustom = true;
		}
		entInfos.getDag();
		// The VALUES list is ignored only for a specific-only access, not valid on CD or CS, that
		// has access lines and no other list.
		boolean hastoIgnoreColumn = false; // to ignore missing VALUES content lines
		if (!entInfos.isSpecificOnly()) {
			hastoIgnoreColumn = false;
		} else if (!entInfos.isValidOnCDorCS() && !sqlalListAccess.isEmpty() && sqlalListColumn.isEmpty() && sqlalListFrom.isEmpty() && sqlalListOther.isEmpty() && sqlalListOrder.isEmpty() && sqlalListParam.isEmpty()) {
			hastoIgnoreColumn = true;
		} else {
			hastoIgnoreColumn = false;
		}
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		String heritedAccess = entInfos.getHeritedAccess();
		
		writeBeginAccess(contribution, entInfos, "W");
		
		// Write specific access line
		if (!sqlalListAccess.isEmpty()) {
			for (Iterator<SQLAccessLine> it = sqlalListAccess.iterator(); it.hasNext();) {
				SQLAccessLine sqlal = it.next();
				if (sqlal.isAdd()) {
					if (sqlal.getNumLine().intValue() == 1)
					writeWLine(contribution);
				}
				writeAccessLine(entInfos, contribution, sqlal);
				if (sqlal.isAdd()) {
				}
			}
		} else {
			writeWLine(contribution);	
		}
		
		// Write FROM (or INTO)  line
		if ((null == entInfos.getPgm() ) ||((entInfos.getPgm() != null) && 
				(!isHeritedAccess || (isHeritedAccess && (heritedAccess.equals("D") || heritedAccess.equals("W") || heritedAccess.equals("RW")))))) {
			if (!sqlalListFrom.isEmpty()) { 
				for (Iterator<SQLAccessLine> it = sqlalListFrom.iterator(); it.hasNext();) {
					SQLAccessLine sqlal = it.next();
					if (sqlal.isAdd()) {
						if (sqlal.getNumLine().intValue() == 1)
							writeFromOrIntoLine(entInfos, contribution, true);
					}
					writeSpecificFromLine(contribution, sqlal, standardAccess);
				}
			} else if (((entInfos.getPgm() != null) && 
					(!entInfos.isSpecificOnly() || isStandardCustom)) ||
						(entInfos.getPgm() == null)) {
				// access informations are written only if the cursor code begins with the code of the sd of the entity
				if ( entInfos.getCursorCode().startsWith(entInfos.getSdCode()))						
				{
					if (entInfos.getPbb() != null) {
						if (!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
							writeFromClause(contribution, entInfos);
						}
					} else {
						writeFromOrIntoLine(entInfos, contribution, false);
					}
				}
			}
		}			
		
		// Write COLUMN list
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos, contribution, sqlalListColumn, "W");
		} else if (!hastoIgnoreColumn){
			if (entInfos.isSQLALL()) {
				entInfos.setFirst(true);
				// For an INSERT the column list closes with ")" through updateLastColumn, and the
				// VALUES list also closes with ")" through updateLastVline.
				if (writeAllColumn(entInfos, contribution, false)) {
					updateLastColumn(contribution, standardAccess);
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, false);
					updateLastVline(contribution, standardAccess);
				}
			} else {
				// Without SQLALL the structure host variable is inserted whole, giving VALUES (
				// :CU:VCUA) for cursor CU.
				writeForSTARSelect(contribution, entInfos, "VALUES ( ", ")");  
			}
		}

		// Write FROM (or INTO)  line
		if ((entInfos.getPgm() != null) && 
				(isHeritedAccess) && (heritedAccess.equals("DC") || heritedAccess.equals("R") || heritedAccess.equals("RA") || heritedAccess.equals("RU"))) {
			if (!sqlalListFrom.isEmpty()) { 
				for (Iterator<SQLAccessLine> it = sqlalListFrom.iterator(); it.hasNext();) {
					SQLAccessLine sqlal = it.next();
					if (sqlal.isAdd()) {
						if (sqlal.getNumLine().intValue() == 1)
							writeFromOrIntoLine(entInfos, contribution, true);
					}
					writeSpecificFromLine(contribution, sqlal, standardAccess);
				}
			} else if (entInfos.getCursorCode().startsWith(entInfos.getSdCode()) 
						&& entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
					writeFromClause(contribution, entInfos);
			}
		}
		
		// Write WHERE   line
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOther, true);
		}
		
		// Write ORDER BY   line
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		}
		
		// Write additionnal line
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		
		writeEndSpecificAccess(entInfos, contribution);
	}
	
	/**
	 * Writes a line of the specific access block, replacing an SQL- reference by its relational label
	 * @param entInfos
	 * @param contribution
	 * @param sqlal
	 */
	private static void writeAccessLine(GeneratorInfosForSQLEntities entInfos,GeneratorInfosForSQLEntities.MPALine contribution,SQLAccessLine sqlal) {
		contribution.append("\r\n");
		contribution.append("           ");
		boolean hasLineToBeAnalysed = true;
		// With a blank standard access, a new access (NA) copies its lines unchanged. Otherwise
		// the first SQL- reference is resolved.
		if (entInfos.getStandardAccess().equals("") && entInfos.isNewAccess()) {
			hasLineToBeAnalysed = false; //without standard access, the lines of a new access are written as they are
		}
		String newDesc = sqlal.getDescription().toUpperCase();
		// When SQL- is present, only the resolved relational label is written: any text before
		// SQL- or after the code is left out of the output line.
		if (hasLineToBeAnalysed && newDesc.contains("SQL-")){	//detect an SQL- reference in the line
			int indSQL = newDesc.indexOf("SQL-");
			int startPosition = indSQL + 4;
			String specialChars = "\\/:*<>|\"%#?";
			String line = newDesc.substring(startPosition);
			int endPosition = -1;
			// The scan starts at the second character and stops at the first whitespace or dot, so
			// "SQL-CUSNUM = 1" gives the code CUSNUM.
			for (int i = 1; i < line.length(); i++) {
				char charact = line.charAt(i);
				if ((Character.isWhitespace(charact) || charact == '.')  && charact != '$' && charact != '-' && specialChars.indexOf(charact)==-1) { //some custom can contain some special characters in name
					endPosition = i;
					break;
				}
			}
			String dataElementCode = "";
			if (endPosition > 0) {
				dataElementCode = line.substring(0, endPosition);
			}else {
				//no separator found: the rest of the line is the code
				dataElementCode = line;
			}
			String desc1 = SQLUtilities.findRelationalLabel(entInfos, dataElementCode);
			// "SQL-" is removed from the label that was found, so the written name has no prefix.
			String desc = desc1.replaceAll("SQL-", "");
			contribution.append(desc);
			return;
		}
		contribution.append(newDesc);
	}
	
	/**
	 * Generate host variable (begining with ":")
	 * @param entInfos
	 * @param dataElementCode
	 * @param dataagg : related to the cursor entity
	 * @return
	 */	
	private static String generateHostVariable (GeneratorInfosForSQLEntities entInfos, String dataElementCode, DataAggregate dataagg) {
		String cursorCode = entInfos.getCursorCode();
		String element = "";
		// The code is cut at the first blank, so "ACCOUNT-NUMBER :VBK-X" gives ACCOUNT-NUMBER.
		String dataElementCodeOnly = dataElementCode;
		//case we have two items : for example ACCOUNT-NUMBER :VBK-ACCOUNT-NUMBER, only the first one is kept
		int ind = dataElementCode.indexOf(" ");
		if (ind > 0 ) {
			dataElementCodeOnly = dataElementCode.substring(0, dataElementCode.indexOf(" "));
		}
		//keep only the part before a closing parenthesis
		int ind1 = dataElementCode.indexOf(")");
		// A closing parenthesis wins over the blank rule because it is searched in the original
		// string, so "K1) AND" gives K1.
		if (ind1 > 0) {
			dataElementCodeOnly = dataElementCode.substring(0, dataElementCode.indexOf(")")).trim();
		}
		// Without a segment the method returns "", and callers then build lines with no host
		// variable.
		if (dataagg != null) {
			DataAggregateDescription descriptionSeg = (DataAggregateDescription) dataagg.getDataDescription();
			Integer num = 0;
			for (Iterator<?> lsComponent = descriptionSeg.getComponents().iterator(); lsComponent.hasNext();) {
				Object component = (Object) lsComponent.next();
				if (component instanceof DataCall) {
					DataCall dc = (DataCall) component;
					num = num +1;
					String elementCode = "";
					// A component is compared by its data-element name. Components with no element
					// definition are compared by their description name.
					if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataElement)) {
						DataElement de = (DataElement) dc.getDataDefinition();
						elementCode = de.getName();
					} else {
						if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataAggregate)) {
							DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
							generateHostVariable(entInfos, dataElementCode, dag2);
						} 
						if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataElement)) {
							elementCode = dc.getDataDescription().getName();
						}	
					}
					if (elementCode.equals(dataElementCodeOnly)) {
						//	Loop on the PacDataCall extension
						PacDataCall pacDataCall = null;
						List<?> extensions = dc.getExtensions();
						for (int i = 0; i < extensions.size(); i++) {
							Object object = (Object) extensions.get(i);
							if (object instanceof PacDataCall) {
								pacDataCall = (PacDataCall) object;
								
								// The V prefix is possible only without a block base, or with a
								// block base when isOracle() is false and the block type is
								// neither _Q3_LITERAL nor _QY_LITERAL.
								if (((entInfos.getPbb() != null) && (!entInfos.isOracle()) &&
										    (!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)) &&
												(!entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)))
										||	(entInfos.getPbb() == null)) {
									// Sort keys V, W and L give " :VCU-K1" when the access is
									// neither new nor inherited. New or inherited accesses, and
									// every other sort key, give " :CU-K1".
									if (pacDataCall.getSortKey().equals("V") || pacDataCall.getSortKey().equals("W") || pacDataCall.getSortKey().equals("L")) {
										if (!entInfos.isNewAccess() && !entInfos.isHeritedAccess()) {
											element =  " :" + "V" + cursorCode + "-" + elementCode;
										} else {
											element =  " :" + cursorCode + "-" + elementCode;
										}
										break;
									} else {
										element =  " :" + cursorCode + "-" + elementCode;
										break;
									}
								} else {
									// all items 
									element =  " :" + cursorCode + "-" + elementCode;
									break;
								}

							}
							
						}
						
					}
				}
				
			}
			// A code that matches no component still yields a host variable built from the code
			// itself, " :CU-<code>". The leading blank is part of the result.
			if (element.equals("")) {
				element =  " :" + cursorCode + "-" + dataElementCodeOnly;			
			}
			return element;
		}
		return element;	
	}
	
	/**
	 * Generate indicator  (begining with ":")
	 * @param cursorCode
	 * @param indicatorString : inicator as written by the user
	 * @param dataagg : related to the cursor entity
	 * @return
	 */		
	private static String generateIndicator(String cursorCode, String indicatorString, DataAggregate  dataagg) {
		String indicator = "";
		//--- Compute the indicator name ---//
		int indIndicator = indicatorString.indexOf(":-");
		int indV = indicatorString.indexOf("-:-");
		if (indIndicator >= 0) {
			// The element name is everything after ":-", so "-:-K1" gives K1 with the dashed form,
			// ":V-CU-K1".
			String element = indicatorString.substring(indIndicator + 2) ;
			if (dataagg != null) {
				DataAggregateDescription descriptionSeg = (DataAggregateDescription) dataagg.getDataDescription();
				Integer num = 0;
				for (Iterator<?> lsComponent = descriptionSeg.getComponents().iterator(); lsComponent.hasNext();) {
					Object component = (Object) lsComponent.next();
					if (component instanceof DataCall) {
						DataCall dc = (DataCall) component;
						num = num +1;
						String elementCode = "";
						if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataElement)) {
							DataElement de = (DataElement) dc.getDataDefinition();
							elementCode = de.getName();
						} else {
							if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataAggregate)) {
								DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
								generateIndicator(cursorCode, indicatorString, dag2);
							} 
							if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataElement)) {
								elementCode = dc.getDataDescription().getName();
							}	
						}
						if (elementCode.equals(element)) {
							//	Loop on the PacDataCall extension
							List<?> extensions = dc.getExtensions();
							for (int i = 0; i < extensions.size(); i++) {
								Object object = (Object) extensions.get(i);
								if (object instanceof PacDataCall) {
									if (indV >= 0) {
										indicator = ":V-" + cursorCode + "-" + elementCode;
									} else {
										indicator = ":V" + cursorCode + "-" + elementCode;
									}
								}
							}
						}	
					}
				}
				// An element that matches no component still produces an indicator from its name,
				// for example ":VCU-K1" for ":-K1".
				if (indicator.equals("")) {
					if (indV >= 0) {
						indicator = ":V-" + cursorCode + "-" + element;
						return indicator;					
					}
					indicator = ":V" + cursorCode + "-" + element;							
				}
				// When ":-" is present but there is no segment, nothing is assigned and the method
				// returns "".
				return indicator;
			}
		} else {
			// Without ":-" the text is used as it is after ":V", so "CUA" gives ":VCUA".
			indicator = ":V" + indicatorString;					
		}
	return indicator;
	}

	/**
	 * The loop that writes all columns
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param isAdd
	 * @return false when there is no component, true otherwise
	 */
	private static boolean writeAllColumn(
			GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution,
			Boolean isAdd) {

		// An empty component list writes nothing and returns false, and callers then skip their
		// trimming, which needs a non-empty last line. A non-empty list returns true even when
		// every component is filtered out.
		if (entInfos.getLsComp().isEmpty())
			return false;
		Iterator<?> lsComponent = entInfos.getLsComp().iterator();
		Integer num = 0;

		while (lsComponent.hasNext()) {
			DataCall dc = (DataCall) lsComponent.next();
			num = num + 1;
			Boolean isSubSchema = true;
			// When a subschema is set, components outside it are skipped. They write nothing, and
			// the first-line prefix passes on to the next kept component.
			if (entInfos.getSubschema().length() > 0) {
				isSubSchema = entInfos.checkSubSchema(dc);
			}
			if (!isSubSchema)
				continue;

			if ((dc.getDataDefinition() != null)
					&& (dc.getDataDefinition() instanceof DataElement)) {
				DataElement de = (DataElement) dc.getDataDefinition();
				// A data-element component writes one column per PacDataElement extension.
				// Clearing first afterwards keeps the "       (" prefix of an INSERT on the first
				// column only.
				writeAllColumnForDataElement(entInfos, contribution, lsComponent
						.hasNext(), de, isAdd);
				entInfos.setFirst(false);
			} else {

				// A component described only by an element description uses its alias when one
				// exists, otherwise its description name.
				if ((dc.getDataDescription() != null)
						&& (dc.getDataDescription() instanceof DataElementDescription)) {
					DataElementDescription ded = (DataElementDescription) dc
							.getDataDescription();
					PacDataElementDescription pdedp = null;
					PacDataElementDescription pded = null;
					Iterator<?> itpded = ded.getExtensions().iterator();
					Object objpded;

					while (itpded.hasNext()) {
						objpded = itpded.next();
						if (objpded instanceof PacDataElementDescription) {
							pded = (PacDataElementDescription) objpded;
						}
					}
					Iterator<?> it2 = dc.getExtensions().iterator();
					while (it2.hasNext()) {
						Object obj2 = it2.next();
						String desc = "";

						if (obj2 instanceof PacDataCall) {
							PacDataCall pacDataCall = (PacDataCall) obj2;

							desc = SQLUtilities.searchAlias(pacDataCall);
							if (desc == null)
								desc = dc.getDataDescription().getName();
							String description = desc;

							String infosToChar = null;
							// isOracle() with an access other than W wraps the column as
							// TO_CHAR(name<format>. The format text returned by formatToChar
							// supplies the rest of the call.
							if (entInfos.getPbb() != null && entInfos.isOracle()
									&& !entInfos.getStandardAccess().equals("W")) {
								infosToChar = entInfos.formatToChar(pded,
										pdedp, "");
							}
							String infosConvert = null;
							if (entInfos.getPbb() != null)
								infosConvert = entInfos.formatConvert(pded,
										pdedp, "");
							if (infosToChar != null && infosToChar.length() > 0) {
								description = new StringBuilder("TO_CHAR(")
								.append(desc).append(infosToChar).toString();
							}
							// A conversion template replaces its LIBRELTOREPLACE placeholder with
							// the column name. This result overrides any TO_CHAR form built just
							// above.
							if (infosConvert != null && infosConvert.length() > 0) {
								description = infosConvert.replaceAll(
										"LIBRELTOREPLACE", desc);
							}

							writeAllColumnDetail(entInfos, contribution,
									lsComponent.hasNext(), description);
						}
					}
				}

			}

		}

		return true;
	}

	/**
	 * The subroutine that writes all column : data description
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param isComponentNext
	 * @param description
	 */
	private static void writeAllColumnDetail(
			GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution,
			boolean isComponentNext, String description) {
		String beginLine = "";
		// Only an INSERT gives the first column the "       (" prefix, so the list reads "       (
		// COL1," then " COL2,".
		if (entInfos.getStandardAccess().equals("W"))
			beginLine = "       (";


		contribution.append("\r\n");
		contribution.append("           ");
		// Each column line ends with a comma. The caller's updateLastColumn removes it from the
		// last line or turns it into ")".
		if (entInfos.isFirst())
			contribution.append(new StringBuilder(beginLine)
			.append(" ").append(description).append(",").toString());
		else
			contribution.append(new StringBuilder(" ").append(description)
					.append(",").toString());
	}

	/**
	 * The loop that writes the host variable
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param descriptionSeg
	 * @param isAdd
	 * @param aRank
	 * @return true when the description has at least one component
	 */
	private static boolean writeRWLine(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, DataAggregateDescription descriptionSeg,
			Boolean isAdd, Integer aRank) {

		// Writes one "column = host" pair per element, descending into nested aggregates. rank
		// tells a nested call which position counts as the start of the list.
		int rank = aRank;
		boolean hasComponent = false;
		String standardAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		// UPDATE lists start with SET and INSERT lists with "       (". isAdd switches the end
		// marker to "," because user lines continue the list.
		String beginLine = "SET     ";
		String endLine = " ";

		if (standardAccess.equals("W")) {
			beginLine = "       (";
			endLine = ")";
		}

		if (isAdd) {
			endLine = ",";
		}

		// Without a segment nothing is written and false is returned, which makes the caller skip
		// updateLastVline.
		if (dag != null) {
			Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
			int num = 0;

			while (lsComponent.hasNext()) {
				Object component = lsComponent.next();
				hasComponent = true;
				String infosExt = null;
				if (component instanceof DataCall) {
					DataCall dc = (DataCall) component;

					Boolean isSubSchema = true;
					if (entInfos.getSubschema().trim().length() > 0) {
						isSubSchema = entInfos.checkSubSchema(dc);
					}
					// num counts only components that pass the subschema filter, so the first kept
					// component has num 1.
					if (!isSubSchema)
						continue;
					Boolean isRelationalLabel = false;
					int k;
					num = num + 1;
					PacDataCall pacDataCall = null;
					List<?> extensionsDC = dc.getExtensions();
					String sortKey = "";
					for (k = 0; k < extensionsDC.size(); k++) {
						Object objectDC = extensionsDC.get(k);

						if (objectDC instanceof PacDataCall) {
							pacDataCall = (PacDataCall) objectDC;

							// The V prefix needs a block base whose type is neither _Q3_LITERAL
							// nor _QY_LITERAL, isOracle() false, and a sort key of V, W or L.
							if (entInfos.getPbb() != null
									&& !entInfos.isOracle()
									&& !entInfos.getPbb().getBlockType()
											.equals(PacBlockBaseTypeValues._Q3_LITERAL)
									&& !entInfos.getPbb().getBlockType()
											.equals(PacBlockBaseTypeValues._QY_LITERAL)
									&& (pacDataCall.getSortKey().equals("V")
											|| pacDataCall.getSortKey().equals(
													"W") || pacDataCall
											.getSortKey().equals("L")))
								sortKey = "V";

							if ((dc.getDataDefinition() != null)
									&& (dc.getDataDefinition() instanceof DataElement)) {
								DataElement de = (DataElement) dc
										.getDataDefinition();
								String type = "";
								if (entInfos.getPbb() != null
										&& entInfos.isOracle()) {
									infosExt = entInfos
											.findExtendedFormat(de);
								}
								// Block types _QT_LITERAL and _QU_LITERAL get a check type that
								// writeRWLineForOneElement writes before the host variable.
								if (entInfos.getPbb() != null
										&& (entInfos.getPbb().getBlockType()
												.equals(PacBlockBaseTypeValues._QT_LITERAL) || entInfos
												.getPbb().getBlockType().equals(
														PacBlockBaseTypeValues._QU_LITERAL)))
									type = entInfos
											.findInfosCheckType(de);

								// For block type _QN_LITERAL, an element without an extended
								// format while extended formatting is active gets no type.
								// Otherwise its check type is looked up.
								if (entInfos.getPbb() != null
										&& entInfos.getPbb().getBlockType()
												.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
									infosExt = entInfos
											.findExtendedFormat(de);
									if (infosExt == null
											&& entInfos.isExtendedFormat()) {
										type = "";
									} else {
										type = entInfos
												.findInfosCheckType(de);
									}
								}

								PacDataElement pacDataElement = null;
								List<?> extensions = de.getExtensions();
								for (int i = 0; i < extensions.size(); i++) {
									Object object = extensions.get(i);

									if (object instanceof PacDataElement) {

										pacDataElement = (PacDataElement) object;
										List<?> dLines = pacDataElement
												.getDLines();
										for (int j = 0; j < dLines.size(); j++) {
											PacDLine dline = (PacDLine) dLines
													.get(j);
											// Each D line of type R gives the column label. With
											// several R lines, one assignment is written per line.
											if (dline.getLineType()
													.equals("R")) {
												contribution.append("\r\n");
												contribution.append("           ");

												if (lsComponent.hasNext()) {

													// Only the very first element of the list (num 1 at
													// rank 1) gets the SET or "       (" prefix. Every
													// later pair starts with a blank.
													if (num == 1
															&& rank == num)
														writeRWLineForOneElement(
																entInfos,
																contribution,
																beginLine,
																",",
																dline.getDescription(),
																sortKey, type,
																infosExt,
																de.getName());
													else
														writeRWLineForOneElement(
																entInfos,
																contribution,
																" ",
																",",
																dline.getDescription(),
																sortKey, type,
																infosExt,
																de.getName());
												} else {
													// The end marker is written only when the element is
													// at position rank. Any other final element ends
													// with ",", which updateLastVline later trims.
													if (num == 1
															&& rank == num)
														writeRWLineForOneElement(
																entInfos,
																contribution,
																beginLine,
																endLine,
																dline.getDescription(),
																sortKey, type,
																infosExt,
																de.getName());
													else if (num == rank)
														writeRWLineForOneElement(
																entInfos,
																contribution,
																" ",
																endLine,
																dline.getDescription(),
																sortKey, type,
																infosExt,
																de.getName());
													else
														writeRWLineForOneElement(
																entInfos,
																contribution,
																" ",
																",",
																dline.getDescription(),
																sortKey, type,
																infosExt,
																de.getName());
												}
												isRelationalLabel = true;
											}
										}
										// Without an R line, the relational label comes from the
										// segment, or failing that from the element name.
										if (!isRelationalLabel) {
											String desc = null;
											desc = SQLUtilities.findRelationalLabelInDag(
													de.getName(), dag);
											
											if (desc == null)
												desc = de.getName();
											
											contribution.append("\r\n");
											contribution.append("           ");

											if (lsComponent.hasNext()) {

												if (num == 1 && rank == num)
													writeRWLineForOneElement(
															entInfos,
															contribution,
															beginLine,
															",",
															desc,
															sortKey, type,
															infosExt,
															de.getName());
												else
													writeRWLineForOneElement(
															entInfos,
															contribution, " ",
															",",
															desc,
															sortKey, type,
															infosExt,
															de.getName());
											} else {
												if (num == 1 && rank == num)
													writeRWLineForOneElement(
															entInfos,
															contribution,
															beginLine,
															endLine,
															desc,
															sortKey, type,
															infosExt,
															de.getName());
												else if (num == rank)
													writeRWLineForOneElement(
															entInfos,
															contribution,
															" ",
															endLine,
															desc,
															sortKey, type,
															infosExt,
															de.getName());
												else
													writeRWLineForOneElement(
															entInfos,
															contribution,
															" ",
															",",
															desc,
															sortKey, type,
															infosExt,
															de.getName());
											}
										}
									}

								}
							} else {

								// A nested aggregate recurses with rank set to its position, so
								// its first element does not repeat the SET prefix unless it is
								// the first of the whole list.
								if ((dc.getDataDescription() != null)
										&& (dc.getDataDescription() instanceof DataAggregateDescription)) {
									DataAggregateDescription dad2 = (DataAggregateDescription) dc
											.getDataDescription();
									writeRWLine(entInfos, contribution, dad2,
											isAdd, num);
								}

								else if ((dc.getDataDefinition() != null)
										&& (dc.getDataDefinition() instanceof DataAggregate)) {
									DataAggregate dag2 = (DataAggregate) dc
											.getDataDefinition();
									DataAggregateDescription dad = (DataAggregateDescription) dag2
											.getDataDescription();
									writeRWLine(entInfos, contribution, dad,
											isAdd, num);

								} else {

									if ((dc.getDataDescription() != null)
											&& (dc.getDataDescription() instanceof DataElementDescription)) {
										DataDescription dd = dc
												.getDataDescription();

										String desc = null;
										String type = "";

										// An element-description component uses its alias, or else
										// its description name, as the column. Its type stays
										// empty.
										desc = SQLUtilities.searchAlias(pacDataCall);
										if (desc == null)
											desc = dd.getName();

										contribution.append("\r\n");
										contribution.append("           ");

										if (lsComponent.hasNext()) {

											if (num == 1 && rank == num)
												writeRWLineForOneElement(
														entInfos,
														contribution,
														beginLine, ",", desc,
														sortKey, type, infosExt,
														dd.getName());
											else
												writeRWLineForOneElement(
														entInfos, contribution,
														" ", ",", desc, sortKey,
														type, infosExt,
														dd.getName());
										} else {
											if (num == 1 && rank == num)
												writeRWLineForOneElement(
														entInfos,
														contribution,
														beginLine, endLine,
														desc, sortKey, type,
														infosExt, dd.getName());
											else if (num == rank)
												writeRWLineForOneElement(
														entInfos, contribution,
														" ", endLine, desc,
														sortKey, type, infosExt,
														dd.getName());
											else
												writeRWLineForOneElement(
														entInfos, contribution,
														" ", ",", desc, sortKey,
														type, infosExt,
														dd.getName());
										}
									}
								}
							}
						}
					}

				}
			}
		}

		// True as soon as one component was seen, even when the subschema filter skipped all of
		// them.
		return hasComponent;
	}

	/**
	 * The subroutine that writes the host variable
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param beginLine
	 * @param endLine
	 * @param desc
	 * @param sortKey
	 * @param type
	 * @param infosExt
	 * @param name
	 */
	private static void writeRWLineForOneElement(
			GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution,
			String beginLine, String endLine, String desc, String sortKey,
			String type, String infosExt, String name) {
		// Writes "begin desc = " on one line and the host expression on the next. With no block
		// base, cursor CU and element E1, the host reads " :CU-E1:VCUE1" followed by the end
		// marker.
		String cursorCode = entInfos.getCursorCode();
		String SQLindicator = "";
		// isSQLIndicator adds dashes around the cursor code in the indicator, turning ":VCUE1"
		// into ":V-CU-E1".
		if (entInfos.isSQLIndicator())
			SQLindicator = "-";

		contribution.append(new StringBuilder().append(beginLine).append(" ")
				.append(desc).append(" = ").toString());

		contribution.append("\r\n");
		contribution.append("           ");
		// For block type _QN_LITERAL no indicator is written. An extended format adds TYPE AS
		// DATETIME and the format, which is placed on its own line when the access comes from a
		// standard access, and the line always ends with "," rather than endLine.
		if (entInfos.getPbb() != null
				&& entInfos.getPbb().getBlockType()
						.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			if (infosExt != null && infosExt.length() > 0) {
				type = " TYPE AS DATETIME";
				if (!entInfos.isFromStandardAccess())
					contribution.append(new StringBuilder(" :").append(sortKey)
							.append(cursorCode).append("-").append(name)
							.append(type).append(infosExt).append(",")
							.toString());
				else {
					contribution.append(new StringBuilder(" :").append(sortKey)
							.append(cursorCode).append("-").append(name)
							.append(type).toString());
					contribution.append("\r\n");
					contribution.append("           ");
					contribution.append(new StringBuilder(infosExt).append(",").toString());

				}
			}
			else
				contribution.append(new StringBuilder(" :").append(sortKey)
						.append(cursorCode).append("-").append(name).append(
								type).append(",").toString());
		} else {
			// Block type _QC_LITERAL writes the host variable and type without an indicator, also
			// ending with ",".
			if (entInfos.getPbb() != null
					&& entInfos.getPbb().getBlockType()
							.equals(PacBlockBaseTypeValues._QC_LITERAL))
				contribution.append(new StringBuilder(" :").append(sortKey)
						.append(cursorCode).append("-").append(name).append(
								type).append(",").toString());
			else {
				// isOracle() with an extended format wraps the host and indicator in TO_DATE( and
				// appends the format text.
				if (entInfos.getPbb() != null && entInfos.isOracle()) {
					if (infosExt != null && infosExt.length() > 0)
						contribution.append(new StringBuilder("TO_DATE(:")
								.append(sortKey).append(cursorCode).append("-")
								.append(name).append(":V").append(SQLindicator)
								.append(cursorCode).append(SQLindicator).append(
										name).append(infosExt).append(endLine)
								.toString());
					else
						contribution.append(new StringBuilder(" :")
								.append(sortKey).append(cursorCode).append("-")
								.append(name).append(":V").append(SQLindicator)
								.append(cursorCode).append(SQLindicator).append(
										name).append(endLine).toString());
				} else {
					// Block types _QT_LITERAL and _QU_LITERAL put a non-empty check type in front
					// of the host and indicator and add a closing ")".
					if (entInfos.getPbb() != null
							&& (entInfos
									.getPbb()
									.getBlockType()
									.equals(
											PacBlockBaseTypeValues._QT_LITERAL) || entInfos
									.getPbb().getBlockType().equals(
											PacBlockBaseTypeValues._QU_LITERAL))
							&& !type.equals(""))
						contribution.append(new StringBuilder().append(type)
								.append(":").append(sortKey).append(cursorCode)
								.append("-").append(name).append(":V").append(
										SQLindicator).append(cursorCode)
								.append(SQLindicator).append(name).append(")")
								.append(endLine).toString());
					else
						contribution.append(new StringBuilder(" :").append(
								sortKey).append(cursorCode).append("-").append(
								name).append(":V").append(SQLindicator).append(
								cursorCode).append(SQLindicator).append(name)
								.append(endLine).toString());
				}
			}
		}
	}
	/**
	* The loop that writes all columns : data element
	 * @param entInfos
	 * @param contribution
	 * @param isComponentNext
	 * @param de
	 * @param isAdd
	 */
	public static void writeAllColumnForDataElement(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, boolean isComponentNext, DataElement de,
			Boolean isAdd) {
		
		// Writes the column line for a data element of a block or segment. The column is the
		// relational label from an R line, from the segment, or the element name, with optional
		// TO_CHAR or conversion wrappers.
		String standardAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		Boolean isRelationalLabel = false;
		String infosToChar = null;
		String descrel = "";
		// TO_CHAR formatting applies when isOracle() is true, except for W, where values are
		// written rather than read.
		if (entInfos.getPbb() != null && entInfos.isOracle() && !standardAccess.equals("W"))
			infosToChar = entInfos.findExtendedFormat(de);

		String infosConvert = null;
		// The conversion template is skipped for RW and W, whose columns are assignment or insert
		// targets.
		if (entInfos.getPbb() != null && !standardAccess.equals("RW") && !standardAccess.equals("W"))
			infosConvert = entInfos.findInfosConvert(de);
		
		PacDataElement pacDataElement = null;
		List<?> extensions = de.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElement) {
				pacDataElement = (PacDataElement) object;
				List<?> dLines = pacDataElement.getDLines();
				for (int j = 0; j < dLines.size(); j++) {
					PacDLine dline = (PacDLine) dLines.get(j);
					if (dline.getLineType().equals("R")) {
						// R line
						String description = dline.getDescription();
						String descriptioninDag = SQLUtilities
								.findRelationalLabelInDag(de.getName(), dag);
						// Without a program a label defined on the segment replaces the D-line
						// text.
						if (entInfos.getPgm() == null && descriptioninDag != null)
							description = descriptioninDag;

						if (infosToChar != null && infosToChar.length() > 0) {
							description = new StringBuilder("TO_CHAR(")
									.append(description).append(infosToChar).toString();
						}
						// The conversion template is filled with the raw D-line text, not with the
						// segment label chosen above, and it replaces any TO_CHAR form.
						if (infosConvert != null && infosConvert.length() > 0) {
							description = infosConvert.replaceAll("LIBRELTOREPLACE",
									dline.getDescription());
						}
						// With several R lines only the last one is written, because descrel is
						// overwritten and a single column line follows the loop.
						descrel = description;
						isRelationalLabel = true;
					}
				}
				if (!isRelationalLabel) {
					// No R line: label from the data aggregate, else the element name
					String description = SQLUtilities
							.findRelationalLabelInDag(de.getName(), dag);
					
					
					if (description == null)
						description = de.getName();
					
					// Without an R line, TO_CHAR and the conversion template use the element name
					// even when a segment label was found.
					if (infosToChar != null && infosToChar.length() > 0) {
						description = new StringBuilder("TO_CHAR(")
								.append(de.getName()).append(infosToChar)
								.toString();
					}
					
					if (infosConvert != null && infosConvert.length() > 0) {
						description = infosConvert.replaceAll("LIBRELTOREPLACE", de
								.getName());
					}

					writeAllColumnDetail(entInfos, contribution,
							isComponentNext, description);

				} else {
					writeAllColumnDetail(entInfos, contribution,
							isComponentNext, descrel);
				}
			}
		}
	}
	private static int[] $SWITCH_TABLE$com$ibm$pdp$pacbase$util$sql$SQLUtilities$standardAccessList;

	/**
	 * Write the columns and the host variables, and add lines when embedding host variable indicator
	 * @param entInfos
	 * @param contribution
	 * @param sqlalListColumn 
	 * @param access 
	 */
	public static void writeColumnLine(GeneratorInfosForSQLEntities entInfos,
			MPALine contribution, ArrayList<SQLAccessLine> sqlalListColumn,
			String access) {	
		// An inherited access stands in for a blank standard access when choosing prefixes and
		// separators.
		String standardAccess = entInfos.getStandardAccess();
		if (entInfos.isHeritedAccess() 
				&& standardAccess.equals("")) {			
			standardAccess = entInfos.getHeritedAccess();			
		}		
		boolean overrideInto = false;
		String cursorCode = entInfos.getCursorCode();
		DataAggregate dag = entInfos.getDag();
		DataAggregateDescription descriptionSeg = null;
		if (dag!= null) {
			descriptionSeg = (DataAggregateDescription) dag.getDataDescription();
		}
		// lsColumnLine1 collects the column list (or SET pairs), and lsColumnLine2 collects the
		// INTO or VALUES host list. Both are filled in the third pass and written at the end.
		ArrayList<String> lsColumnLine1 = new ArrayList<String>();
		ArrayList<String> lsColumnLine2 = new ArrayList<String>();
		Boolean isAdd= false;
		Boolean isVLine = false;
		sqlalListColumn.iterator();
		// First pass: each user line is parsed into a column name and a host-plus-indicator
		// string, and both are stored on the SQLAccessLine.
		for (int a = 0 ; a < sqlalListColumn.size() ; a++) {
			SQLAccessLine sqlal = sqlalListColumn.get(a);
			// An added list starts with the default content: all columns for DC, R, W, RU and RA,
			// the full INTO list for RN, and the SET list for RW. The user lines then continue it.
			if (sqlal.isAdd() 
					&& sqlal.getNumLine() == 1) {
				isAdd = true;
				if (access.equals("DC") ||
						access.equals("R") ||
						access.equals("W") ||
						access.equals("RU") ||
						access.equals("RA")) {
					entInfos.setFirst(true);
					writeAllColumn(entInfos, contribution, false);		
				}
				if (access.equals("RN")) {
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, true);					
				}	
				if (access.equals("RW")) {
					writeRWLine(entInfos, contribution, descriptionSeg, true ,1);					
				}	
			}
			String infosToChar = null;
			String infosConvert = null;
			String infosExtendedDate = null;
			String newDesc = sqlal.getDescription().toUpperCase();
			String typeLine = sqlal.getTypeLine();
			String columnName = "";
			String hostVariable = "";
			String indicator = "";
			String hostInd="";
			Boolean toDate = false;
			String type = "" ;
			SQLAccessLine sqlalNext = null;
			// Look-ahead between neighbours: a V line followed by a G line is marked
			// hasFollowingLine, and a G line right after a V line is marked previousLineV. isVLine
			// still describes the previous line at this point.
			if (sqlalListColumn.size() > 1 
					&& a < sqlalListColumn.size()) {
				if(a < sqlalListColumn.size() - 1 ) {
					sqlalNext = sqlalListColumn.get(a+1);
				}	
				if (isVLine) {
					if (typeLine.equals("G")) {
						sqlal.setPreviousLineV(true);
					}
				}
				if (sqlal.getTypeLine().equals("V")) {
					if (sqlalNext != null) {
						if (sqlalNext.getTypeLine().equals("G")) {
							sqlal.setHasFollowingLine(true);
						}
					}
				}			
			}			
			Boolean isSep = false;
			if (typeLine.equals("V")) {
				isVLine = true;
			} else {
				isVLine = false;
			}
			// The SQL- form is "SQL-<code> [host text]". The code is resolved to its relational
			// label, and any host text after the first blank is parsed below.
			if (newDesc.contains("SQL-")) {
				overrideInto = true;
				int endPosition = -1;
				for (int i = 1; i < newDesc.length(); i++) {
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
				// On a V line a comma right after the code is cut off and remembered in isSep, so
				// that it can be written back after the column name.
				if (isVLine) {
					if (part1.indexOf(",") > 0 ) {
						isSep = true;
						part1 = part1.substring(0, part1.indexOf(","));
					}					
				}
				dataElementCode = part1.substring(part1.indexOf("SQL-") + 4);
				// findSpecialChar cuts the code at the first delimiter, so "K1)" becomes K1.
				int specialChar = findSpecialChar(dataElementCode);
				if (specialChar > -1) {
					dataElementCode = dataElementCode.substring(0, specialChar);
					endPosition = specialChar + 4;
				}
				
				DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementCode);
				// When isOracle() is true, reads (but not RN) wrap the column in TO_CHAR, while W
				// and RW set toDate to convert the host variable with TO_DATE instead.
				if (entInfos.getPbb()!= null && entInfos.isOracle()) {
					if (access.equals("RN")) {						
					} else {
						infosToChar = entInfos.findExtendedFormat(de);
					}
					if (access.equals("W") || 
							access.equals("RW")) {
						toDate = true;
					}					
				}
				if (entInfos.getPbb()!= null) {
					if (access.equals("RN") || 
							access.equals("RW") || 
							access.equals("W")) {	
					} else {
						infosConvert = entInfos.findInfosConvert(de);
					}
				}
				if (entInfos.getPbb()!= null) {
					if (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
						type = entInfos.findInfosCheckType(de);
						infosExtendedDate = entInfos.findExtendedFormat(de);
					}
				}
				// New accesses drop the extended-date suffix and the TO_DATE switch.
				if (entInfos.isNewAccess()) {
					infosExtendedDate = "";
					toDate = false;
				}
				String desc1 = SQLUtilities.findRelationalLabel(entInfos, dataElementCode);
				sqlal.setLrel(desc1);
				// The stored column name is the relational label without "SQL-", for example L1
				// for SQL-K1.
				columnName = desc1.replaceAll("SQL-","");
				sqlal.setLrel(columnName);
				// A line made only of SQL-<code> derives its host variable from the code, for
				// example " :CU-K1", except on V lines.
				if (endPosition < 0) { //only SQL-
					if (!isVLine) {
						hostVariable = generateHostVariable(entInfos,dataElementCode, dag);
					}	
				} else {
					String part2 = newDesc.substring(endPosition + 1);
					int pos = part2.indexOf(":-");
					int posV = part2.indexOf(":V");
					// ":-" at the start of the rest gives a host from the text after it, and a
					// following ":V" adds an indicator, so ":-K1" gives " :CU-K1".
					if (pos == 0) {
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode, part2.substring(posV+2),dag);
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2,posV), dag);
						} else {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2), dag);
						}
					} else if (pos > 0) {
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode, part2.substring(posV+2),dag);
						} else {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos + 2), dag);
						}
					} else {
						// Without ":-" the rest of the line is copied as the host text, with a
						// blank in front.
						hostVariable = " " + part2;
					}
				}			
			} else { //no SQL-
				int pos = newDesc.indexOf(":-");
				int posV = newDesc.indexOf(":V");
				// Any colon in a line without SQL- means it names a host variable, which switches
				// the final output to write the host list.
				int posDash = newDesc.indexOf(":");
				if (posDash >= 0) {
					if (!overrideInto) {
						overrideInto = true;
					}
				}
				// ":-" at position 0 makes the line host-only: the column name stays empty and the
				// line continues the previous column's host list.
				if (pos == 0) {
					if (posV >= 0) {
						indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
						hostVariable = generateHostVariable(entInfos, 
								newDesc.substring(pos + 2, posV), dag);
					} else {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2), dag);
					}
				} else if (pos < 0) {	
					int endFirstWord = -1;
					int beginFirstWord = -1;
					for (int i = 0; i < newDesc.length(); i++) {
						char charact = newDesc.charAt(i);
						if (!Character.isWhitespace(charact)) {
							beginFirstWord = i;
							break;
						}
					}
					String forFirstWord = "";
					if (beginFirstWord > 0) {
						forFirstWord = newDesc.substring(beginFirstWord);
					} else {
						forFirstWord = newDesc;
					}
					for (int i = 0; i < forFirstWord.length(); i++) {
						char charact = forFirstWord.charAt(i);
						if (Character.isWhitespace(charact)) {
							endFirstWord = i;
							break;
						}
					}
					// A single word is taken whole as the column. If it has a comma after its
					// first character and no colon, it is also copied as the host.
					if (endFirstWord == -1 ) {
						columnName = newDesc;
						boolean isAlias = false;
						if (!newDesc.contains(".")) {
							int sepByComma = -1;
							for (int i = 1; i < newDesc.length(); i++) {
								char charact = newDesc.charAt(i);
								if (charact == ',') {
									sepByComma = i;
									break;
								}
							}
							if (sepByComma >= 0 
									&& posDash == -1) {
								hostVariable = newDesc;	
							}							
						} else {
							// "A.COL", where A is a known alias, is written as the column, with
							// host and indicator built from COL; the indicator reads ":VCUCOL", or
							// ":V-CU-COL" with isSQLIndicator.
							String aliasOndeCode = forFirstWord.substring(0,forFirstWord.indexOf("."));
							isAlias = AccessGeneratorInfosForSQL.searchAliasOnDataElementCode(entInfos,aliasOndeCode);
							if (isAlias) {
								hostVariable = columnName;
								if (columnName.contains(".")) {
									String column = SQLUtilities.trimLeft(
											columnName.substring(columnName.indexOf(".") + 1));
									hostVariable = generateHostVariable(entInfos, column, dag);	
									String SQLindicator = "";
									if (entInfos.isSQLIndicator()) {
										SQLindicator = "-";
									}
									indicator = new StringBuilder(":V")
										.append(SQLindicator)
										.append(cursorCode).append(SQLindicator).append(column).toString();
								}
							}
						}
					}
					// With several words, text that starts after the sixth character is treated as
					// host-only. Otherwise the first word is the column and the rest the host, so
					// "  COL1 :CU-X" gives column COL1 and host ":CU-X".
					if (endFirstWord >= 0) {
						if (beginFirstWord > 5) {
							columnName = "";
							hostVariable = SQLUtilities.trimLeft(newDesc);
						} else {
							columnName = newDesc.substring(beginFirstWord, beginFirstWord + endFirstWord);
							hostVariable = SQLUtilities.trimLeft(newDesc.substring(beginFirstWord + endFirstWord + 1));
						}
						sqlal.setSeveralColumn(true);
					}
				} else if (posV >= 0) {
					// Text before the first colon, when not blank, becomes the column. The host
					// comes from between ":-" and ":V", and the indicator from what follows ":V".
					if (newDesc.indexOf(":") >= pos) {
						if ((newDesc.substring(0, newDesc.indexOf(":"))).trim().length() > 0) {
							columnName = newDesc.substring(0, newDesc.indexOf(":"));
						}
					}
					hostVariable = generateHostVariable(entInfos, newDesc.substring(pos + 2,posV), dag);
					indicator = generateIndicator(cursorCode, newDesc.substring(posV + 2), dag);
				} else { 
					int endFirstWord = -1;
					for (int i = 1; i < newDesc.length(); i++) {
						char charact = newDesc.charAt(i);
						if (Character.isWhitespace(charact)) {
							endFirstWord = i;
							break;
						}
					}
					// When the line has no whitespace, a column longer than six characters is cut
					// to its first six.
					if (endFirstWord == -1) {
						if (newDesc.trim().length() > 6) {
							columnName = newDesc.substring(0, 6);
						} else {
							columnName = newDesc;
						}	
					}
					if (endFirstWord > 0) {
						columnName = newDesc.substring(0,endFirstWord) + " ";
					}
					hostVariable = generateHostVariable(entInfos,newDesc.substring(pos + 2), dag);	
					if (standardAccess.equals("DC")) {
						sqlal.setSeveralColumn(true);
					}
				}
			}
			// A V line followed by a G line keeps only its column. A G line after a V line becomes
			// pure host text, taken from the trimmed line.
			if(sqlal.hasFollowingLine() && columnName.trim().length() > 0 ) {
				hostInd = "";
			} else if (sqlal.isPreviousLineV()) {
				columnName = "";
				hostInd = SQLUtilities.trimLeft(newDesc);					
			} else {
				if (isSep) {
					columnName = columnName+",";	
				}
				// A line without host or indicator uses its column as host on V lines, and a
				// single blank otherwise, so that writeColumn treats the host as empty.
				if (hostVariable.length() == 0
						&& indicator.length() == 0) {
					if (isVLine) {
						hostVariable = columnName;
					} else {
						hostVariable = " ";
					}
				}
				hostInd = hostVariable.concat(indicator);
				if (infosToChar != null 
						&& infosToChar.length() > 0) {
					// TO_CHAR wraps the column. TO_DATE replaces the leading " :" of the host
					// (substring(2)) with "TO_DATE(:", which assumes the host starts with those
					// two characters.
					if (!toDate) {
						columnName = new StringBuilder("TO_CHAR(")
							.append(columnName)
							.append(infosToChar).toString();
					} else {
						hostInd = new StringBuilder("TO_DATE(:")
								.append(hostInd.substring(2))
								.append(infosToChar).toString();	
					}
				}
				if (infosConvert != null 
						&& infosConvert.length() > 0) {
					// The conversion template's LIBRELTOREPLACE placeholder receives the column
					// name, after any TO_CHAR wrapping.
					columnName = infosConvert.replaceAll("LIBRELTOREPLACE",columnName);
				}
				if (!type.equals("")) {
					hostInd = new StringBuilder(hostInd).append(type).toString();
				}
				if (infosExtendedDate != null 
						&& infosExtendedDate.length() > 0) {
					hostInd = new StringBuilder(hostInd)
							.append(" TYPE AS DATETIME")
							.append(" ")
							.append(infosExtendedDate).toString();
				}
			}
			sqlal.setColumnName(columnName);
			sqlal.setHost(hostInd);
		}
		// Second pass: a host-only line after a line that had both column and host, or after a
		// line already marked, is marked severalHost. A line whose next line is host-only is
		// marked as well.
		for (int a = 0 ; a < sqlalListColumn.size() ; a++) {	
			SQLAccessLine sqlal = sqlalListColumn.get(a);
			if (sqlalListColumn.size() > 1 
					&& a >= 1){
				SQLAccessLine sqlalPrevious = sqlalListColumn.get(a - 1);
				if ((sqlalPrevious.getColumnName().trim().length() > 0 
						&& sqlalPrevious.getHost().trim().length() > 0
						&& sqlal.getColumnName().trim().length() == 0 
						&& sqlal.getHost().trim().length() > 0) ||
					(sqlalPrevious.hasSeveralHost() && 
						sqlal.getColumnName().trim().length() == 0 
						&& sqlal.getHost().trim().length() > 0)) {
					sqlal.setSeveralHost(true);
				} 
			} 
			if (sqlalListColumn.size() > 1 
					&& a < sqlalListColumn.size()) {
				if (a < sqlalListColumn.size() - 1) {
					SQLAccessLine sqlalNext = sqlalListColumn.get(a + 1);
					if (sqlalNext != null) {
						if (sqlal.getColumnName().trim().length() > 0 
							&& sqlal.getHost().trim().length() > 0
							&& sqlalNext.getColumnName().trim().length() == 0 
							&& sqlalNext.getHost().trim().length() > 0) {
								sqlal.setSeveralHost(true);
						}
					}
				}
			}	
		}
		boolean lastLineFollowingHost = false;
		// Third pass: each line goes to writeColumn according to the access passed in, not the
		// standard access, so for example "SP" from generateSpecificNA selects its own case.
		for (int a = 0 ; a < sqlalListColumn.size() ; a++) {	
			SQLAccessLine sqlal = sqlalListColumn.get(a);
			SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(access);
			// case labels follow the declaration order of the standardAccessList constants
			switch (accessType) {
			case DC:
				// A non-inherited DECLARE has no INTO, so the host is not passed. When the line
				// held several columns, the host text is written as a further column entry.
				if (!entInfos.isHeritedAccess()) {
					writeColumn(entInfos, sqlal.getColumnName(),"",
							sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
							lsColumnLine1, lsColumnLine2,
							sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
							sqlal.hasSeveralHost());
					if (sqlal.hasSeveralColumn()) {
						writeColumn(entInfos, sqlal.getHost(),"",
								sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
								lsColumnLine1, lsColumnLine2,
								sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
								sqlal.hasSeveralHost());
					}	
				} else {
					writeColumn(entInfos, sqlal.getColumnName(),sqlal.getHost(),
							sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
							lsColumnLine1, lsColumnLine2,
							sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
							sqlal.hasSeveralHost());
				}	
				break;
			case R:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(), sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			case RU:
				writeColumn(entInfos, sqlal.getColumnName(),sqlal.getHost(),
					sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
					lsColumnLine1, lsColumnLine2,
					sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
					sqlal.hasSeveralHost());
				break;				
			case W:
				writeColumn(entInfos, sqlal.getColumnName(),sqlal.getHost(),
					sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
					lsColumnLine1, lsColumnLine2,
					sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
					sqlal.hasSeveralHost());
				break;	
			case RW:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasFollowingLine(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;	
			case D:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasSeveralHost(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			case P:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasSeveralHost(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			case RN:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasSeveralHost(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			case CL:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasSeveralHost(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			case SP:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasSeveralHost(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			case RA:
				writeColumn(entInfos, sqlal.getColumnName(), sqlal.getHost(),
						sqlal.getTypeLine(),sqlal.isAdd(),sqlal.getLrel(),
						lsColumnLine1, lsColumnLine2,
						sqlal.hasSeveralHost(), sqlal.isPreviousLineV(),
						sqlal.hasSeveralHost());
				break;
			default:
				break;
			}
			// When the last line continues a host list, updateLastColumn is skipped, so its
			// closing text is kept.
			if (a == sqlalListColumn.size() - 1   
					&& sqlal.hasSeveralHost()) {
				lastLineFollowingHost = true;
			}
		}
		// An added list always writes its host list, because it continues a default host list.
		if (isAdd) {
			overrideInto = true;
		}
		boolean writeHost = false;		
		// RN always writes the host list it collected. Other accesses write it only when some user
		// line named a host variable or the list was added.
		if (standardAccess.equals("RN")) {
			writeHost = true;
		} else if (overrideInto) {
			writeHost = true;				
		} else {
			writeHost = false;
		}
		boolean writeCol = true;
		// For an EX standard access used as RN (generateStandardRN), the column list is suppressed
		// and only the INTO host list remains.
		if (entInfos.getStandardAccess().equals("EX")
				&& access.equals("RN")) {
			writeCol = false;
		}
		if (writeCol) {
			for (int i = 0; i < lsColumnLine1.size(); i++) {				
				contribution.append("\r\n");
				contribution.append("           ");
				contribution.append(lsColumnLine1.get(i));
			}
			// The last column line is trimmed by updateLastColumn, which drops its comma or, for
			// W, turns it into ")".
			if (!lsColumnLine1.isEmpty()) {
				if (!lastLineFollowingHost) {
					updateLastColumn(contribution,standardAccess);	
				}	
			}
			if (isAdd) {	
				// For an added list the default host list follows the user columns for R, RU, W
				// and RA.
				if (standardAccess.equals("R") ||
						standardAccess.equals("RU") ||
						standardAccess.equals("W") ||
						standardAccess.equals("RA")) {
					writeAllVLines(entInfos, contribution, true);
				}
			}	
		}
		if (writeHost) {
			for (int i = 0; i < lsColumnLine2.size(); i++) {
				String s = lsColumnLine2.get(i);
				// For block type _QN_LITERAL, host lines longer than 50 characters are split at a
				// blank by splitLine.
				if (entInfos.getPbb()!= null
						&& entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)
						&& s.length()>50) {
					contribution.append("\r\n");
					contribution.append("           ");
					splitLine(contribution, s);					
				} else {
					contribution.append("\r\n");
					contribution.append("           ");
					contribution.append(s);
				}
			}
			if (!lsColumnLine2.isEmpty()) {
				updateLastVline(contribution, standardAccess);
			}
		} else {
			if (!lsColumnLine2.isEmpty()) {
				entInfos.setFirstV(true);
				writeAllVLines(entInfos, contribution, true);
				updateLastVline(contribution, standardAccess);
			}
		}
	}
	// Position of the first whitespace or special character after the first character, -1 if none
	private static int findSpecialChar(String dataElementCode) {
		// The set of delimiters is the dash, dot, equals, colon, closing parenthesis, backslash,
		// slash, asterisk, angle brackets, bar, double quote, percent, hash and question mark.
		// "K1)" returns 2 and "A=B" returns 1.
		String specialChars = "-" + '.' + "=:)" + '\\' + "/*<>|" + '"' + '%' + '#' + '?';
		int endPosition = -1;
		// The scan starts at index 1, so the first character never ends the code, and a
		// one-character code returns -1.
		for (int i = 1; i < dataElementCode.length(); i++) {
			char charact = dataElementCode.charAt(i);
			// && binds before ||, so whitespace ends the code (a '$' is not whitespace anyway),
			// and so does any character of the set.
			if (Character.isWhitespace(charact) 
					&& charact != '$' 
					|| specialChars.indexOf(charact) > -1) {
				endPosition = i;
				break;
			}
		}
		return endPosition;
	}

	/**
	 * Writes user column lines as the INTO list of a multi-row FETCH. Each SQL- line first writes
	 * the element's label as " <label>,", then the host, with INTO on the first host line.
	 */
	private static void writeVLine(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListColumn) {
		String cursorCode = entInfos.getCursorCode();
		String standardAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		String hostVariable;
		String indicator;
		String hostInd;
		Iterator<?> it = sqlalListColumn.iterator();
		while (it.hasNext()) {
			AccessGeneratorInfosForSQL.SQLAccessLine sqlal = (AccessGeneratorInfosForSQL.SQLAccessLine) it.next();
			// An added list for RN starts with the full default INTO list.
			if (sqlal.isAdd() && sqlal.numLine.intValue() == 1) {
				if (standardAccess.equals("RN")) {
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, true);
				}
			}
			String newDesc = sqlal.getDescription().toUpperCase();
			hostVariable = "";
			indicator = "";
			hostInd = "";
			if (newDesc.contains("SQL-")) {
				int endPosition = -1;
				for (int i = 1; i < newDesc.length(); i++) {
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
				dataElementCode = part1.substring(part1.indexOf("SQL-")+4);

				// The element is looked up from the SQL- code. Its label is the first R D-line,
				// otherwise the segment label, otherwise the element name.
				DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementCode);
				String desc = null;
				PacDataElement pacDataElement = null;
				List<?> extensions = de.getExtensions();
				for (int i = 0; i < extensions.size(); i++) {
					Object object = extensions.get(i);
					if (object instanceof PacDataElement) {
						pacDataElement = (PacDataElement) object;
						List<?> dLines = pacDataElement.getDLines();
						for (int j = 0; j < dLines.size(); j++) {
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
					contribution.append(" "+desc+",");
				}
				
				// The host parsing follows writeColumnLine's rules: a bare SQL-<code> gives the
				// generated host, ":-" gives a host and optional indicator, and anything else is
				// copied after a blank.
				if (endPosition < 0) {
					hostVariable = generateHostVariable(entInfos, dataElementCode, dag);
				} else {
					String part2 = newDesc.substring(endPosition+1);
					int pos = part2.indexOf(":-");
					int posV = part2.indexOf(":V");
					
					if (pos == 0) {
						if (posV >= 0) {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos+2, posV), dag);
							indicator = generateIndicator(cursorCode, part2.substring(posV+2), dag);
						} else {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos+2), dag);
						}
					} else if (pos > 0) {
						if (posV >= 0) {
							indicator = generateIndicator(cursorCode, part2.substring(posV+2), dag);
						} else {
							hostVariable = generateHostVariable(entInfos, part2.substring(pos+2), dag);
						}
					} else {
						hostVariable = " "+part2;
					}
				}
			
			} else {
				int pos = newDesc.indexOf(":-");
				int posV = newDesc.indexOf(":V");
				if (pos == 0) {
					if (posV >= 0) {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos+2, posV), dag);
						indicator = generateIndicator(cursorCode, newDesc.substring(posV+2), dag);
					} else {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos+2), dag);
					}
				} else if (pos > 0) {
					if (posV >= 0) {
						indicator = generateIndicator(cursorCode, newDesc.substring(posV+2), dag);
					} else {
						hostVariable = generateHostVariable(entInfos, newDesc.substring(pos+2), dag);
					}
				} else {
					hostVariable = " "+newDesc;
				}
			}
			
			// An empty host becomes a single blank, so the written line is never just a comma.
			if (hostVariable.length()==0) {
				hostVariable = " ";
			}
			
			hostInd = hostVariable.concat(indicator);

			String beginLine = "";
			// Only the first host line gets INTO, and firstV is cleared after each line. The
			// caller's updateLastVline removes the final comma.
			if (entInfos.isFirstV()) {
				beginLine = "INTO      ";
			} else {
				beginLine = "";
			}

			contribution.append("\r\n");
			contribution.append("           ");
			contribution.append(beginLine+hostInd+",");
			entInfos.setFirstV(false);
		}
	}

	public static void writeColumn(GeneratorInfosForSQLEntities entInfos, String column, String host, String typeLine, boolean isAdd, String lrel, ArrayList<String> lsColumnLine1,
			ArrayList<String> lsColumnLine2, boolean hasFollowingLine, boolean isPreviousLineV, boolean isFollowingHost) {
		// An inherited access replaces a blank standard access, so prefixes and separators follow
		// the inherited statement.
		String standardAccess = entInfos.getStandardAccess();
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		if (entInfos.isHeritedAccess() && standardAccess.equals("")) {
			standardAccess = entInfos.getHeritedAccess();
		}
		String sep = "";
		boolean isVLine = false;
		// The end marker is a blank for a line that is not G and has no following line, and a
		// comma otherwise. An added comma is dropped below when the text already ends with it.
		if (!typeLine.equals("G") && !hasFollowingLine) {
			sep = " ";
		} else {
			sep = ",";
		}
		if (typeLine.equals("V")) {
			isVLine = true;
		}
		String separateur = ",";
		// A non-inherited UPDATE joins column and host with "=", giving SET pairs such as "SET
		// L1=" then " :CU-K1,".
		if (standardAccess.equals("RW") && !isHeritedAccess) {
			separateur = "=";
		}
		String begin = " ";
		String beginLine1 = " ";
		String beginLine2 = "";
		// W opens the column list with "       (" and the host list with "VALUES ( ".
		if (standardAccess.equals("W")) {
			beginLine1 = "       (";
			beginLine2 = "VALUES ( ";
		}
		// A non-inherited RN has no column list, so INTO starts the column-list lines; inherited
		// RN puts INTO on the host list.
		if (standardAccess.equals("RN")) {
			if (!isHeritedAccess) {
				beginLine1 = "INTO      ";
			} else {
				beginLine2 = "INTO      ";
			}
		}
		
		if (standardAccess.equals("RW")) {
			beginLine1 = "SET     ";
			if (isHeritedAccess) {
				beginLine2 = "INTO      ";
			}
		}
		// Every access other than RW, RN and W puts INTO on the first host line.
		if (standardAccess.equals("RW") || standardAccess.equals("RN") || standardAccess.equals("W")) {
		} else {
			beginLine2 = "INTO      ";
		}
		// Without a program, a category R cursor gets INTO on the host list for RN.
		if (entInfos.getPgm() == null) {
			if (standardAccess.equals("RN") && entInfos.getCategory().equals("R")) {
				beginLine2 = "INTO      ";
			}
		}
		// Added lines continue default lists, so no prefix is written, except INTO for D, CL and P
		// hosts.
		if (isAdd) {
			begin = " ";
			beginLine1 = " ";
			if (standardAccess.equals("D") || standardAccess.equals("CL") || standardAccess.equals("P")) {
				beginLine2 = "INTO      ";
			} else {
				beginLine2 = "";
			}
		}
		// Si pas de host
		if (host.trim().length() == 0) {
			if (!isVLine) {
				if (column.trim().length() > 0) {
					if (column.endsWith(sep)) {
						sep = "";
					}
				}
			}
			if (entInfos.isFirst()) {
				if (!isPreviousLineV) {
					if (standardAccess.equals("RW") && hasFollowingLine) {
						lsColumnLine1.add(beginLine1 + column + separateur);
					} else {
						lsColumnLine1.add(beginLine1 + column + sep);
					}
				}
				
				if (hasFollowingLine) {
					entInfos.setFirst(true);
				} else {
					entInfos.setFirst(false);
				}
			} else 	{
				if (!isPreviousLineV) {
					if (standardAccess.equals("RW") && hasFollowingLine) {
						lsColumnLine1.add(" " + column + separateur);
					} else {
						lsColumnLine1.add(" " + column + sep);
					}
				}
			}
			return;
		}
		// For accesses other than RN and RW, non-V lines add the column with a comma and the host
		// with its end marker to their two lists.
		if (!standardAccess.equals("RN") && !standardAccess.equals("RW")) { // Si un host existe, ni RN ni RW
			if (!isVLine) {
				if (host.trim().length() > 0) {
					if (host.endsWith(sep)) {
						sep = "";
					}
				}
				String sepc = ",";
				if (column.trim().length() > 0) {
					if (column.endsWith(",")) {
						sepc = "";
					}
				}
				if (entInfos.isFirst()) {
					if (!isPreviousLineV) {
						lsColumnLine1.add(beginLine1 + column + sepc);
					}
					lsColumnLine2.add(beginLine2 + host + sep);
					if (hasFollowingLine) {
						entInfos.setFirst(true);
					} else {
						entInfos.setFirst(false);
					}
				} else {
					if (!isPreviousLineV) {
						lsColumnLine1.add(begin + column + sepc);
					}
					lsColumnLine2.add(host + sep);
				}
			} else {
				// For V lines, the first line gets both prefixes. Later lines put "column host" in
				// the host list, using the relational label instead of the column when the block
				// type is _Q3_LITERAL, _QY_LITERAL or _QN_LITERAL, or when isOracle() is true.
				if (entInfos.isFirst()) {
					lsColumnLine1.add(beginLine1 + column + sep);
					lsColumnLine2.add(beginLine2 + host + sep);
					entInfos.setFirst(false);
				} else {
					if (!column.equals(host)) {
						if (entInfos.getPbb() != null
								&& (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL) || entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL) || entInfos.getPbb().getBlockType()
										.equals(PacBlockBaseTypeValues._QN_LITERAL) || entInfos.isOracle())) {
							lsColumnLine2.add(begin + lrel + " " + host + sep);
						} else {
							lsColumnLine2.add(begin + column + " " + host + sep);
						}
					} else {
						if (entInfos.getPbb() != null
								&& (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL) || entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL) || entInfos.getPbb().getBlockType()
										.equals(PacBlockBaseTypeValues._QN_LITERAL) || entInfos.isOracle())) {
							lsColumnLine2.add(begin + lrel + sep);
						} else {
							lsColumnLine2.add(begin + column + sep);
						}
					}
				}
			}
			
		} else {
			// Occurs, UPDATE
			if (!isVLine) {
				if (host.trim().length() > 0) {
					if (host.endsWith(sep)) {
						sep = "";
					}
				}
				// For RN and RW a non-empty column adds "column=" or "column," to the column list.
				// Its host goes to the host list only when the access is inherited.
				if (column.length() > 0) {
					if (column.trim().length() > 0) {
						if (column.endsWith(separateur)) {
							separateur = "";
						}
					}
					if (entInfos.isFirst()) {
						lsColumnLine1.add(beginLine1 + column + separateur);
						if (isHeritedAccess) {
							lsColumnLine2.add(beginLine2 + host + sep);
						}
						entInfos.setFirst(false);
					} else {
						lsColumnLine1.add(begin + column + separateur);
						if (isHeritedAccess) {
							lsColumnLine2.add(host + sep);
						}
					}
				}
				// Without inheritance the host follows in the column list itself, so an UPDATE
				// reads SET col= then :host on the next line.
				if (!isHeritedAccess) {
					if (entInfos.isFirst()) {
						if (column.length() == 0) {
							if (!isPreviousLineV) {
								lsColumnLine1.add(beginLine1 + host + sep);
							} else {
								lsColumnLine1.add(host + sep);
							}
						} else {
							lsColumnLine1.add(beginLine2 + host + sep);
						}
					} else {
						lsColumnLine1.add(host + sep);
					}
					entInfos.setFirst(false);
				}
			} else { // isVLine == true
				// On V lines a following host keeps the host in the column list. Otherwise it goes
				// to the host list, which gets the INTO or VALUES prefix on the first line.
				if (entInfos.isFirst()) {
					if (column.length() > 0) {
						lsColumnLine1.add(beginLine1 + column + separateur + sep);
					}
					if (isFollowingHost) {
						lsColumnLine1.add(beginLine2 + host + sep);
					} else {
						lsColumnLine2.add(beginLine2 + host + sep);
					}
					entInfos.setFirst(false);
				} else {
					if (!column.equals(host)) {
						if (column.length() > 0) {
							if (isFollowingHost) {
								lsColumnLine1.add(column + separateur + sep);
								lsColumnLine1.add(host);
							} else {
								lsColumnLine2.add(begin + column + " " + host + sep);
							}
						} else {
							if (isFollowingHost) {
								lsColumnLine1.add(host);
							} else {
								lsColumnLine2.add(begin + column + " " + host + sep);
							}
						}
					} else {
						lsColumnLine2.add(begin + column + sep);
					}
				}
			}
		}
	}
	/**
	 * Writes the INTO or VALUES host list for every component, filtered by subschema. It returns
	 * true when the component list is not empty, which callers require before trimming the last
	 * line.
	 */
	public static boolean writeAllVLines(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, Boolean isAdd) {
		// These two format values are declared once for the whole loop, so a component that does
		// not set them reuses the values of the previous one.
		String infosToChar = null;
		String infosExtendedDate = null;
		
		boolean hasComponent = false;
		if (!entInfos.getLsComp().isEmpty()) {
			Iterator<?> lsComponentNew = entInfos.getLsComp().iterator();
			while (lsComponentNew.hasNext()) {
				Object component = lsComponentNew.next();
				hasComponent = true;

				String elementCode = "";

				DataCall dc = ((DataCall) component);
				Boolean isSubSchema = true;
				if (entInfos.getSubschema().trim().length() > 0) {
					isSubSchema = entInfos.checkSubSchema(dc);
				}
				if (!isSubSchema) {
					continue;
				}
				if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {
					String type = "";
					DataElement de = (DataElement) dc.getDataDefinition();
					elementCode = de.getName();
					
					// isOracle() gives the extended format used by TO_DATE for inserts.
					if (entInfos.getPbb() != null && entInfos.isOracle()) {
						infosToChar = entInfos.findExtendedFormat(de);
					}
					
					// Block type _QN_LITERAL gets an extended date and a check type, or no type
					// when there is no extended date while extended formatting is active.
					if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
						infosExtendedDate = entInfos.findExtendedFormat(de);
						if (infosExtendedDate == null && entInfos.isExtendedFormat()) {
							type = "";
						} else {
							type = entInfos.findInfosCheckType(de);
						}
					}
					
					// detail
					writeAllVLinesDetail(entInfos, contribution, elementCode, dc, type, infosToChar,
							infosExtendedDate, isAdd);
				} else if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {
					elementCode = dc.getDataDescription().getName();
					
					// detail
					writeAllVLinesDetail(entInfos, contribution, elementCode, dc, "", infosToChar,
							infosExtendedDate, isAdd);
				}
			}
			return hasComponent;
		}
		return hasComponent;
	}

	public static void writeAllVLinesDetail(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, String elementCode, DataCall dc, String type, String infosToChar, String infosExtendedDate,
			Boolean isAdd) {
		String standardAccess = entInfos.getStandardAccess();
		boolean isMultiRow = entInfos.isMultiRow();
		String beginLine = "";
		// INTO prefixes the list for R, RN, RU and RA, and for EX without a program. VALUES (
		// prefixes it for W. Any other access gets no prefix.
		if (standardAccess.equals("R") || standardAccess.equals("RN")
    			|| standardAccess.equals("RU")  || standardAccess.equals("RA")
    			|| (standardAccess.equals("EX") && entInfos.getPgm() == null)) {
			beginLine = "INTO      ";
		}
		if (standardAccess.equals("W")) {
			beginLine = "VALUES ( ";
		}
		PacDataCall pacDataCall = null;
		List<?> extensions = dc.getExtensions();
		for (int i = 0; i < extensions.size(); i++) { // on veut récupérer le
			Object object = extensions.get(i);// sort key de l'élément en relationnel
			if (object instanceof PacDataCall) { // on boucle sur les extension et on recupère le pacDataCall
				pacDataCall = (PacDataCall) object;
				String sortKey = "";
				
				// The V sort-key prefix needs, with a block base, isOracle() false and a type that
				// is neither _Q3_LITERAL nor _QY_LITERAL; without a block base it needs an
				// organisation other than G and D. A sort key of V, W or L is required in both
				// cases.
				if (entInfos.getPbb() != null) {
					if (!entInfos.isOracle() && (!(entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)) && !(entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)))
							&& (pacDataCall.getSortKey().equals("V") || pacDataCall.getSortKey().equals("W") || pacDataCall.getSortKey().equals("L"))) {
						sortKey = "V";
					}
				} else if (!entInfos.getOrganisation().equals("G") && !entInfos.getOrganisation().equals("D")) {
					if (pacDataCall.getSortKey().equals("V") || pacDataCall.getSortKey().equals("W") || pacDataCall.getSortKey().equals("L")) {
						sortKey = "V";
					}
				}
				
				// On met chaque variable relationnelle en colonne
                contribution.append("\r\n");
                contribution.append("           ");
                // Only the first host line gets the prefix, and firstV is cleared right after. A
                // multi-row RN uses the rowset array form instead.
                if (entInfos.isFirstV()) {
                    if (!isMultiRow || (isMultiRow && !standardAccess.equals("RN"))) {
                    	writeAllVlinesForOneElement(entInfos, contribution, beginLine, sortKey, elementCode, type, infosToChar,
                    			infosExtendedDate);
                    } else if (isMultiRow) {
                    	writeAllVlinesForOneElementMR(entInfos, contribution, beginLine, sortKey, elementCode);
                    }
                    entInfos.setFirstV(false);
                } else {
                    if (!isMultiRow || (isMultiRow && !standardAccess.equals("RN"))) {
                    	writeAllVlinesForOneElement(entInfos, contribution, "", sortKey, elementCode, type, infosToChar,
                    			infosExtendedDate);
                    } else if (isMultiRow) {
                        	writeAllVlinesForOneElementMR(entInfos, contribution, "", sortKey, elementCode);
                    }
                }
			}
		}
	}


	/**
	 * Write All VLines
	 * 
	 * @param entInfos        GeneratorInfosForSQLEntities
	 * @param contribution    the contribution
	 * @param beginLine       the line starting the contribution
	 * @param sortKey         the sort key
	 * @param elementCode     the element code
	 * @param type            the type
	 * @param infosToChar     the date format treatment
	 * @param infosExtendedDate the extended date information
	 */
	public static void writeAllVlinesForOneElement(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, String beginLine, String sortKey, String elementCode,
			String type, String infosToChar, String infosExtendedDate) {
		// The default line is "<begin> :<sk>CU-E1:VCUE1,", so for R the first line of cursor CU
		// reads INTO       :CU-E1:VCUE1,. isSQLIndicator turns the indicator into :V-CU-E1.
		String cursorCode = entInfos.getCursorCode();
		String SQLindicator = "";
		if (entInfos.isSQLIndicator()) {
			SQLindicator ="-";
		}
		// Block type _QN_LITERAL writes no indicator. An extended date adds TYPE AS DATETIME and
		// the format, which is placed on its own line when the access comes from a standard
		// access.
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {

			if (infosExtendedDate != null && infosExtendedDate.length() > 0) {
				type = " TYPE AS DATETIME";
				if (!entInfos.isFromStandardAccess()) {
					contribution.append(
							beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type + infosExtendedDate + ",");
				} else {

					contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type);
					contribution.append("\r\n");
					contribution.append("           ");
					contribution.append(" " + infosExtendedDate + ",");
				}
			} else {
				contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type + ",");
			}
		} else 	if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QC_LITERAL)) {

			// Block type _QC_LITERAL adds the indicator only when the access comes from a standard
			// access or is standard.
			if (!entInfos.isFromStandardAccess() && ! entInfos.isStandard()){

				contribution.append(
						beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type + ",");
			} else {
				
				contribution.append(beginLine+" :"+sortKey+cursorCode+"-"+ elementCode+":V"+SQLindicator+cursorCode+SQLindicator+elementCode+",");
			}
		} else if (entInfos.getPbb()!=null && entInfos.isOracle()){ // Oracle
			// When isOracle() is true, an INSERT with a date format converts the host with
			// TO_DATE(:...:V... followed by the format text.
			if (entInfos.getStandardAccess().equals("W") && infosToChar != null && infosToChar.length() > 0) {
				contribution.append(
					beginLine + "TO_DATE(:" + sortKey + cursorCode + "-" + elementCode + ":V" + SQLindicator+cursorCode+SQLindicator+elementCode + infosToChar + ","
				);
			} else {
				contribution.append(beginLine+" :"+sortKey+cursorCode+"-"+ elementCode+":V"+SQLindicator+cursorCode+SQLindicator+elementCode+",");
			}
		}else {
			contribution.append(beginLine+" :"+sortKey+cursorCode+"-"+ elementCode+":V"+SQLindicator+cursorCode+SQLindicator+elementCode+",");
		}
	}
	
	/**
	 * Write W Lines for Multi-row mode
	 * 
	 * @param entInfos        GeneratorInfosForSQLEntities
	 * @param contribution    the contribution
	 * @param beginLine       the line starting the contribution
	 * @param sortKey         the sort key
	 * @param element         the element code
	 */
	protected static void writeAllVlinesForOneElementMR(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, String beginLine, String sortKey, String element) {
		
		// Only written with a program. Element E1 of cursor CU gives " :R-CU-E1:WCUE1,", the
		// rowset arrays that the MOVE statements of writeRNForMultiRow later copy from.
		if (entInfos.getPgm()!=null ) {
			String SQLindicator = "";
			if (entInfos.getPgm().isSQLIndicator()) {
				SQLindicator ="-";
			}
		
			contribution.append(beginLine+" :R-"+sortKey+entInfos.getCursorCode()+"-"+ element+":W"+SQLindicator+entInfos.getCursorCode()+SQLindicator+element+",");
		}
	}
	
	/**
	 * Write Cursor-RN for multi-row fetch
	 * 
	 * @param entInfos      GeneratorInfosForSQLEntities
	 * @param contribution    the contribution
	 * @param sqlalListColumn the listCol
	 */
	
	private static void writeRNForMultiRow (GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListColumn) {
	
	// Writes the whole multi-row FETCH paragraph: the buffered-row test, FETCH NEXT ROWSET with
	// INTO arrays, the SQLCODE and row-count handling, one MOVE per column, and the exit label.
	String cursorCode = entInfos.getCursorCode();
	String newrnmr1 = "";
	String newrnmr2 = "";
	String newrnmr3 = "";
	String breakStr = "";
	// A break level above zero selects the <2 chars>-FI end flag, and otherwise <2 chars>-FT, for
	// example CU-FT for cursor CU01. The cursor code must have at least two characters or
	// substring throws.
	if (entInfos.getBreakLevel() > 0) {
		breakStr = "1-";
		newrnmr1 = "                 IF CURS-ENDRS =  1\r\n                 AND RCURSR NOT < RCURSL\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n                 IF RCURSR < RCURSL\r\n           GO TO F95SF-CURS-RN-MOVE.\r\n           EXEC SQL\r\n           FETCH NEXT ROWSET DISPLAY_CURS\r\n           FOR :RCURSM ROWS".replaceAll("ZZ-XX", cursorCode.substring(0, 2)+"-FI");
	}
	else {
		
		newrnmr1 = "                 IF CURS-ENDRS =  1\r\n                 AND RCURSR NOT < RCURSL\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n                 IF RCURSR < RCURSL\r\n           GO TO F95SF-CURS-RN-MOVE.\r\n           EXEC SQL\r\n           FETCH NEXT ROWSET DISPLAY_CURS\r\n           FOR :RCURSM ROWS".replaceAll("ZZ-XX", cursorCode.substring(0, 2)+"-FT");
	}

	// CURS is replaced before SF, so for CU01 RCURSR becomes RCU01R, CURS-ENDRS becomes
	// CU01-ENDRS, and F95SF-CURS-RN-FN becomes F95CU-CU01-RN-FN. replaceAll treats the code as a
	// regex replacement string.
	newrnmr2 = newrnmr1.replaceAll("CURS", cursorCode);
	newrnmr3 = newrnmr2.replaceAll("SF", cursorCode.substring(0, 2));
	contribution.append(newrnmr3);
	
	
		// User column lines give the INTO list through writeVLine, otherwise all components
		// through writeAllVLines, and the trailing comma is then dropped.
		if (sqlalListColumn != null && !sqlalListColumn.isEmpty()) {
			entInfos.setFirstV(true);
			writeVLine(entInfos, contribution, sqlalListColumn);
		} else {
			entInfos.setFirstV(true);
			writeAllVLines(entInfos, contribution, false);
		}
		updateLastVline(contribution, entInfos.getStandardAccess());
		
		if (entInfos.getBreakLevel() > 0) {
			// Second part: END-EXEC, storing the fetched row count (SQLERRD (3)) in the RL
			// counter, setting the end flag on SQLCODE +100 and leaving when no row came back,
			// with the same three substitutions.
			newrnmr1 = "           END-EXEC\r\n           MOVE 0 TO RCURSR\r\n           MOVE SQLERRD (3) TO RCURSL.\r\n                 IF SQLCODE = +100\r\n           MOVE 1 TO CURS-ENDRS.\r\n                 IF RCURSL = 0\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n       F95SF-CURS-RN-MOVE. EXIT.\r\n           ADD 1 TO RCURSR".replaceAll("ZZ-XX", cursorCode.substring(0, 2)+"-FI");
		
		}
		else {
			newrnmr1 = "           END-EXEC\r\n           MOVE 0 TO RCURSR\r\n           MOVE SQLERRD (3) TO RCURSL.\r\n                 IF SQLCODE = +100\r\n           MOVE 1 TO CURS-ENDRS.\r\n                 IF RCURSL = 0\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n       F95SF-CURS-RN-MOVE. EXIT.\r\n           ADD 1 TO RCURSR".replaceAll("ZZ-XX", cursorCode.substring(0, 2)+"-FT");
		}
		contribution.append("\r\n");
		newrnmr2 = newrnmr1.replaceAll("CURS", cursorCode);
		newrnmr3 = newrnmr2.replaceAll("SF", cursorCode.substring(0, 2));
		contribution.append(newrnmr3);
		// The segment must be present here, because getDag() is dereferenced without a check.
		DataAggregateDescription descriptionSeg = (DataAggregateDescription) entInfos.getDag().getDataDescription();
		generationMoveR (entInfos, contribution, descriptionSeg, breakStr);

		generationMoveW (entInfos, contribution, descriptionSeg, breakStr);
		
		
		contribution.append("\r\n");
		// The exit paragraph name must match the GO TO targets in the template after substitution.
		newrnmr1 = ("       F95SF-CURS-RN-FN. EXIT.\r\n");
		newrnmr2 = newrnmr1.replaceAll("CURS", cursorCode);
		newrnmr3 = newrnmr2.replaceAll("SF", cursorCode.substring(0, 2));
		contribution.append(newrnmr3);
	}
	
	/**
	 * Generation MOVE W
	 * 
	 * @param entInfos      GeneratorInfosForSQLEntities
	 * @param contribution   the contribution
	 * @param descriptionSeg the segment description
	 * @param breakStr       the break prefix
	 */
	private static void generationMoveW (GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, DataAggregateDescription descriptionSeg, String breakStr) {
		
		String elementCode = "";
		String SQLindicator = "";
		// The program must be present, since isSQLIndicator is read from it.
		if (entInfos.getPgm().isSQLIndicator()) {
			SQLindicator ="-";
		}
			if (!entInfos.getLsComp().isEmpty()) {
				Iterator<?> lsComponent = entInfos.getLsComp().iterator();
				while (lsComponent.hasNext()) {
					Object component = lsComponent.next();
					DataCall dc = (DataCall) component;
					Boolean isSubSchema = true;
					if (entInfos.getSubschema().trim().length() > 0){ 
					isSubSchema  = entInfos.checkSubSchema(dc);
					}
					// Only components inside the subschema (or all of them when none is set) get a
					// MOVE.
					if (isSubSchema) {
						// Both tests are independent, so a component with an element definition
						// and an element description produces two MOVE lines.
						if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {

							DataElement de = (DataElement) dc.getDataDefinition();
							elementCode = de.getName();
							writeMoveW(entInfos, contribution, elementCode, dc, SQLindicator);
						}
						if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {

							elementCode = dc.getDataDescription().getName();
							writeMoveW(entInfos, contribution, elementCode, dc, SQLindicator);
						}
					}
				}
			}

	}
	
	/**
	 * Generation MOVE R
	 * 
	 * @param entInfos      GeneratorInfosForSQLEntities
	 * @param contribution   the contribution
	 * @param descriptionSeg the segment description
	 * @param breakStr       the break prefix
	 */
	private static void generationMoveR (GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, DataAggregateDescription descriptionSeg, String breakStr) {
		
		String elementCode = "";
		
			// Walks the same components as generationMoveW, so each fetched column has its MOVE R
			// line before the MOVE W lines.
			if (!entInfos.getLsComp().isEmpty()) {
				Iterator<?> lsComponent = entInfos.getLsComp().iterator();
				while (lsComponent.hasNext()) {
					Object component = lsComponent.next();
					DataCall dc = (DataCall) component;
					Boolean isSubSchema = true;
					if (entInfos.getSubschema().trim().length() > 0){ 
					isSubSchema  = entInfos.checkSubSchema(dc);
					}
					if ( isSubSchema) {
						// The else-if writes at most one MOVE per component, preferring the
						// element definition's name.
						if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {

							DataElement de = (DataElement) dc.getDataDefinition();
							elementCode = de.getName();
							writeMoveR(entInfos, contribution, elementCode, dc, breakStr);
						}
						else if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {

							elementCode = dc.getDataDescription().getName();
							writeMoveR(entInfos, contribution, elementCode, dc, breakStr);
						}
					}
				}
			}

	}

	/**
	 * Write Move W
	 * 
	 * @param entInfos      GeneratorInfosForSQLEntities
	 * @param contribution  the contribution
	 * @param elementCode   the element code
	 * @param dc            the data call
	 * @param SQLindicator  the SQL indicator separator
	 */
	private static void writeMoveW(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, String elementCode, DataCall dc, String SQLindicator) {
		// With the dash indicator, element E1 of cursor CU gives " MOVE W-CU-E1 (RCUR) TO
		// V-CU-E1", and without it " MOVE WCUE1 (RCUR) TO VCUE1". (RCUR) is the row counter named
		// RCURSR in the template.
		String	cursorCode = entInfos.getCursorCode();
		String element="";
		List<?> extensions = dc.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof com.ibm.pdp.mdl.pacbase.PacDataCall) {
				// element stays "" when the DataCall has no PacDataCall extension, and the line
				// then names only the W and V prefixes.
				if(SQLindicator.equals("-")){
					element = cursorCode+"-"+elementCode;
				} else {
					element = cursorCode+elementCode;
				}
			}
		}
		

				  contribution.append("\r\n");
				  contribution.append("           ");
				  contribution.append	(" MOVE W"+SQLindicator+element+" (R"+ cursorCode + "R) TO V"+SQLindicator+element);
	}
	
	

	/**
	 * Write Move R
	 * 
	 * @param entInfos      GeneratorInfosForSQLEntities
	 * @param contribution  the contribution
	 * @param elementCode   the element code
	 * @param dc            the data call
	 * @param breakStr      the break prefix
	 */
	private static void writeMoveR(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, String elementCode, DataCall dc, String breakStr) {
		// Copies one column of the current row from the R- rowset array to the record field, for
		// example " MOVE R-CU-E1 (RCUR) TO CU-E1".
		String	cursorCode = entInfos.getCursorCode();
		PacDataCall pacDataCall= null;
		String element="";
		List<?> extensions = dc.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof com.ibm.pdp.mdl.pacbase.PacDataCall) {
				pacDataCall = (PacDataCall) object;
				
				// Sort keys V, W and L target the V-prefixed field, "VCU-E1", and any other key
				// targets "CU-E1".
				if(! pacDataCall.getSortKey().equals("V") && ! pacDataCall.getSortKey().equals("W") && ! pacDataCall.getSortKey().equals("L")){
					element = cursorCode+"-"+elementCode;
				} else {
					element = "V"+cursorCode+"-"+elementCode;
				}
			}
		}
		

				  contribution.append("\r\n");
				  contribution.append("           ");
				  contribution.append	(" MOVE R-"+element+" (R"+ cursorCode + "R) TO "+element);
	}

	private static void writeOtherLine(
			GeneratorInfosForSQLEntities entInfos,
			MPALine contribution,
			ArrayList<SQLAccessLine> sqlalList,
			Boolean isWhereClause) {
		
		// Writes user WHERE, ORDER BY or PARAM lines, expanding ":-" host references and, without
		// a program, merging in the default key condition.
		DataAggregate dag           = entInfos.getDag();
		String        cursorCode    = entInfos.getCursorCode();
		String        standardAccess= entInfos.getStandardAccess();
		Integer       count         = 0;
		ArrayList<String> lsDataElement = new ArrayList<String>();
		ArrayList<String> lsLabel      = new ArrayList<String>();
		// Without a program, DC, RA and *D take the display keys. Other accesses filter the update
		// keys by usage: D keeps S and T, R keeps anything but N, RW keeps M, X and T, and RU
		// keeps M, X, T, S and C.
		if (entInfos.getPgm() == null){
			if (entInfos.getStandardAccess().equals("DC") || entInfos.getStandardAccess().equals("RA") || entInfos.getStandardAccess().equals("*D")){
				lsDataElement = entInfos.getKeysDisplay();
				lsLabel       = entInfos.getRelLabelDisplay();
			}else{
				for (int i = 0; i < entInfos.getKeysUpdate().size(); i++){
					if (entInfos.getKeysUpdate().get(i).indexOf(",") > -1 ){
						String use    = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).indexOf(",")+1);
						if (standardAccess.equals("D") && (use.equals("S") || use.equals("T"))){
							lsDataElement.add(entInfos.getKeysUpdate().get(i));
							lsLabel.add(entInfos.getRelLabelUpdate().get(i));							
						}
						else{
							if (standardAccess.equals("R") && !use.equals("N")){
								lsDataElement.add(entInfos.getKeysUpdate().get(i));
								lsLabel.add(entInfos.getRelLabelUpdate().get(i));	
							}
							if (standardAccess.equals("RW") && (use.equals("M") || use.equals("X") || use.equals("T"))){
								lsDataElement.add(entInfos.getKeysUpdate().get(i));
								lsLabel.add(entInfos.getRelLabelUpdate().get(i));	
							}	
							if (standardAccess.equals("RU") && (use.equals("M") || use.equals("X") || use.equals("T") || use.equals("S") ||use.equals("C"))){
								lsDataElement.add(entInfos.getKeysUpdate().get(i));
								lsLabel.add(entInfos.getRelLabelUpdate().get(i));	
							}
							if (standardAccess.equals("D") && (use.equals("S") || use.equals("T"))){
								lsDataElement.add(entInfos.getKeysUpdate().get(i));
								lsLabel.add(entInfos.getRelLabelUpdate().get(i));	
							}
						}
					}
				}
			}
		}
		// Records on entInfos that explicit other lines were written.
		entInfos.setOtherLine(true);
		Iterator it = sqlalList.iterator();
		while (it.hasNext()){
			String hostVariable = "";
			String desc         = "";
			String ordre        = "";
			String indicator    = "";
			String infosToChar  = "";
			String type         = "";
			String infosExtendedDate  = "";
			SQLAccessLine sqlal = (SQLAccessLine) it.next();
			count++;
			// cas du : WHERE (avec ou sans clause)
			if (count == 1 && sqlal.getOrdre().equals("") && !sqlal.isAdd() && sqlalList.size() == 1){
				if (entInfos.getStandardAccess().equals("DC")){
					writeWhereDC(entInfos, contribution, lsDataElement, lsLabel);
				}else{
					writeWhere  (entInfos, contribution, lsDataElement, lsLabel);					
				}
				continue;
			}
			if (sqlal.getDescription().trim().length() > 0) {

				String description = sqlal.getDescription().toUpperCase();
				String descrAfterSql = "";
				if (description.contains("SQL-")){
					// SQL- references are resolved to relational labels by analyseLineForSQL
					// before the host references are scanned.
					descrAfterSql = entInfos.analyseLineForSQL(description);
				}else{
					descrAfterSql = description;
				}
				String hostInd      = "";
				
				int pos  = descrAfterSql.indexOf(":-");
				int posV = descrAfterSql.indexOf(":V");

				if (pos >= 0) {
					String specialChars   = "\\/*<>|\"%#?";
					String line           = descrAfterSql.substring(pos + 2);
					int endPosition = -1;

					// The code after ":-" ends at whitespace, dot, ")" or ":", scanning from its
					// second character, so ":-K1:VK1" gives K1.
					for (int i = 1; i < line.length(); i++) {
						char charact = line.charAt(i);
						// find a delimiter except if we have a -
						if ((Character.isWhitespace(charact) || charact == '.'
								|| charact == ')' || charact == ':')
								&& charact != '$' && charact != '-'
								&& specialChars.indexOf(charact) == -1) {
							endPosition = i;
							break;
						}
					}

					String dataElementCode = "";

					if (endPosition > 0) {
						dataElementCode = line.substring(0, endPosition);
					} else {
						dataElementCode = line;
					}

					// When isOracle() is true, the element's extended format drives a TO_DATE
					// conversion. A trailing ":V" is removed from the code before the element is
					// looked up.
					if (entInfos.getPbb() != null && entInfos.isOracle()){ //call findFormat
						String dataElementToSearch = dataElementCode ;
						int posV2 = dataElementCode.indexOf(":V");
						if (posV2 > 0){
							dataElementToSearch = dataElementCode.substring(0, posV2);
						}
						DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementToSearch);
						if (de != null){
							infosToChar =entInfos.findExtendedFormat(de);
						}
					}
					
					if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals( PacBlockBaseTypeValues._QN_LITERAL)){ //call findFormat et call findInfosCheckType
						String dataElementToSearch = dataElementCode ;
						int posV2 = dataElementCode.indexOf(":V");
						if (posV2 > 0){
							dataElementToSearch = dataElementCode.substring(0, posV2);
						}
						DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementToSearch);
						if (de != null){
							infosExtendedDate =entInfos.findExtendedFormat(de);
						}
						if (infosExtendedDate == null && entInfos.isExtendedFormat()){
							type = "";
						}else{
							type = entInfos.findInfosCheckType(de);
						}
					}
					
					// New accesses drop all date and type handling, so their host references are
					// written plainly.
					if (entInfos.isNewAccess()){
						infosToChar = "";
						infosExtendedDate ="";
						type        ="";
					}
					
					if (posV >= 0) {
						hostVariable = generateHostVariable(entInfos,descrAfterSql.substring(pos + 2, posV), dag);
						indicator = generateIndicator(cursorCode,descrAfterSql.substring(posV + 2), dag);

					} else {
						// Without ":V", the text after the code is kept as a suffix, so "COL1 =
						// :-K1 AND" gives "COL1 =  :CU-K1 AND".
						hostVariable = generateHostVariable(entInfos,descrAfterSql.substring(pos + 2), dag);
						int posfin = pos+2+dataElementCode.length();
						indicator = descrAfterSql.substring(posfin);						
					}
					
				} else if (posV >= 0) {
					indicator = generateIndicator(cursorCode,descrAfterSql.substring(posV + 2), dag);
				} else {
					hostVariable = generateHostVariable(entInfos,descrAfterSql.substring(pos + 2), dag);
				}
				
				hostInd= hostVariable.concat(indicator);
				if (infosToChar != null && infosToChar.length() > 0){
					// TO_DATE replaces the leading " :" of the host, which assumes the generated
					// host starts with those two characters.
					hostInd = "TO_DATE(:"+ hostInd.substring(2)+infosToChar;
				}
				if (!type.equals("")){
					hostInd += type;
				}
				if (infosExtendedDate != null && infosExtendedDate.length() > 0){
					hostInd += " TYPE AS DATETIME"+ " " + infosExtendedDate;
				}
				
				// The line keeps its text up to ":-" followed by the rebuilt host. Lines without
				// ":-" are written unchanged.
				if ( pos >= 0 ) {
					desc = descrAfterSql.substring(0, pos) + hostInd;
				} else {
					desc = descrAfterSql;
				}
				if ( desc.contains("SQL-") ) {
					desc = entInfos.analyseLineForSQL(desc);
				}
			}
			ordre       = sqlal.getOrdre().toUpperCase();
			String sep="";
			// PARAM lines get no keyword. ORDER becomes ORDER BY, with a separator chosen by
			// defineSep.
			if ( sqlal.getOrdre().toUpperCase().equals("PARAM")){
				ordre = "";
			}
			if ( sqlal.getOrdre().toUpperCase().equals("ORDER")){
				ordre="ORDER BY";
				sep =entInfos.defineSep(ordre, sqlal);
			}
			// The keyword appears only on the first line. It is also dropped when the default
			// WHERE is written just before an added WHERE list.
			if ( count > 1 || (isWhereClause && sqlal.isAdd() && !lsDataElement.isEmpty()) ){ 
				ordre = "";
			}	
			// An added WHERE list writes the default key condition first, and the user lines then
			// continue it.
			if ((isWhereClause) && (sqlal.isAdd())) {
				if (entInfos.getStandardAccess().equals("DC")){
					writeWhereDC(entInfos, contribution, lsDataElement, lsLabel);
				}else{
					writeWhere  (entInfos, contribution, lsDataElement, lsLabel);					
				}
			}
			String s = "";
			// Every line but the last ends with its separator. Lines over 50 characters are split
			// by splitLine for block type _QN_LITERAL.
			if ( it.hasNext() ) {
				contribution.append("\r\n");
				contribution.append("           ");
				s = ordre + " " + desc.toUpperCase() + sep;
				if (entInfos.getPbb() != null &&  entInfos.getPbb().getBlockType().equals( PacBlockBaseTypeValues._QN_LITERAL)){
					 if ( s.length() > 50){
						  splitLine(contribution, s);									 
					  }else{
						  contribution.append(s);
					}	
				}
				else{
					contribution.append(s);	
				}
			} else {
				contribution.append("\r\n");
				contribution.append("           ");
				if ( count == 1 ) {
					s = ordre + " " + desc.toUpperCase();
					 if (entInfos.getPbb() != null &&  entInfos.getPbb().getBlockType().equals( PacBlockBaseTypeValues._QN_LITERAL)){
						  if ( s.length() > 50){
							  splitLine(contribution, s);									 
						  }else{
								contribution.append(s);
						}
					 }
					 else{
						 contribution.append(s);
					}
				} else {
					s = desc.toUpperCase();
					 if (entInfos.getPbb() != null &&  entInfos.getPbb().getBlockType().equals( PacBlockBaseTypeValues._QN_LITERAL)){
						  if ( s.length() > 50){
							  splitLine(contribution, s);									 
						  }else{
								contribution.append(s);
						}
					 }
					 else{
						 contribution.append(s);
					}
				}
			}
		}
	}
	
	// split line at the last blank within its first 51 characters
	public static void splitLine(GeneratorInfosForSQLEntities.MPALine contribution, String s) {
		// Breaks s at the last whitespace found at or before index 50. A 60-character line with a
		// blank at index 45 gives its first 45 characters, a line break, 11 blanks and the text
		// from index 46.
		int i;
		// s must be at least 51 characters long, as the callers check. Without whitespace in that
		// range i ends at -1 and substring throws.
		for (i = 50; i >= 0; i--){
		    if (Character.isWhitespace(s.charAt(i)))
		       break;
		}
		contribution.append(s.substring(0, i));
		contribution.append("\r\n");
		contribution.append("           "+s.substring(i+1));	
	}
	
	  public static String trimRight(String name) {
		  // Drops trailing characters with codes up to 0x20, which covers blanks and control
		  // characters, so "AB  \t" gives "AB" and an all-blank name gives "".
		  int end = name.length() - 1;
		  char[] value = name.toCharArray();
		  while ((end >= 0) && (value[end] <= 0x20)) {
		      end--;
		  }
		  return new String(value, 0, end + 1);
		}
	
	/**
	 * generates the specific access part , calls appropriate routine base on
	 * access type
	 * 
	 * @param accessGenInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * 
	 */
	public static void writeSpecificAccess(AccessGeneratorInfosForSQL accessGenInfos) {
		// Access codes with no case here, such as SP, write nothing. NA must be generated through
		// generateSpecificNA directly.
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess((accessGenInfos.getGenInfos()
				.getStandardAccess()));
		switch (accessType) {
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
		case RA:
			generateSpecificRA(accessGenInfos);
			break;
		}
		return;
	}

	private static void writeEndSpecificAccess(
			GeneratorInfosForSQLEntities entInfos, MPALine contribution) {
		// A multi-row RN already wrote END-EXEC inside its paragraph template, so it is skipped
		// here.
		if (!entInfos.isMultiRow() || !entInfos.getStandardAccess().equals("RN")) {
			contribution.append("\r\n");			
			contribution.append("           ");			
			contribution.append("END-EXEC");
			// The period ends the COBOL sentence for an xnn DC, or for MPSQL without a program.
			if ((entInfos.isXnn() && entInfos.getStandardAccess().equals("DC")) || (entInfos.isMPSQL() && entInfos.getPgm() == null)){
				contribution.append(".");
			}
			contribution.append("\r\n");			
		}
		String extractMethod  =  entInfos.getExtractMethod();
		String specificAccess =  entInfos.getNoStandardAccess() ;
		boolean isPersEx      =  false;
		if (extractMethod != null && extractMethod.trim().length() > 0 && specificAccess.trim().length() > 0){
			isPersEx      =  true;
		}
		
		// xnn functions write no GO TO. writeGoToF80 itself writes only without a program and for
		// accesses other than DC, so with a program the first call adds nothing.
		if (!entInfos.isXnn()){
			if (entInfos.getPgm() != null ||				
				(
				(entInfos.getPgm() == null && entInfos.getExtractMethod().trim().length() == 0 && !entInfos.getStandardAccess().equals("P") && !entInfos.getStandardAccess().equals("*D"))
				)) {
				writeGoToF80(entInfos, contribution);
			}
			// A personalised extraction without a program, other than *D, ends with an
			// unconditional GO TO F80-OK.
			if(entInfos.getPgm() == null && (isPersEx && !entInfos.getStandardAccess().equals("*D"))){
				writeGoToF80(contribution);
			}
		}
	}
	/**
	 * calls generation of the standard access part ,calls appropriate routine
	 * base on access type
	 * 
	 * @param accessGenInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * 
	 */
	public static void writeStandardAccess(AccessGeneratorInfosForSQL accessGenInfos) {

		// Unknown codes fall through the switch and write nothing.
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess((accessGenInfos
				.getGenInfos().getStandardAccess()));
		switch (accessType) {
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
		}
		return;
	}

	/**
	 * generate end of standard access
	 * 
	 * @param contribution
	 *            represents the new generation
	 * @param entInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * 
	 */
	private static void generateEndAccess(MPALine contribution,
			GeneratorInfosForSQLEntities entInfos) {
	
		if (!entInfos.isMultiRow() || !entInfos.getStandardAccess().equals("RN")) {
			contribution.append("\r\n");			
			contribution.append("           ");			
			contribution.append("END-EXEC");
			// Period rules: without MPSQL, every access gets one except xnn functions other than
			// DC. With MPSQL, only non-xnn accesses without a program get one.
			if (!entInfos.isMPSQL() && (!entInfos.isXnn() ||(entInfos.isXnn() && entInfos.getStandardAccess().equals("DC")))){
				contribution.append(".");
			}
			if (entInfos.isMPSQL() && !entInfos.isXnn() && entInfos.getPgm() == null){
				contribution.append(".");
			}
			contribution.append("\r\n");			
		}
		
		
		// Non-xnn accesses end with the GO TO F80 line, subject to writeGoToF80's own program and
		// DC tests.
		if (!entInfos.isXnn()){
			writeGoToF80(entInfos, contribution);
		}

	}

	/**
	 * generate the beginning of an access: label, cursor lines and EXEC line
	 * 
	 * @param contribution
	 *            represents the new generation
	 * @param entInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * @param access
	 *            the current access type
	 * 
	 */
	private static void writeBeginAccess(MPALine contribution,
			GeneratorInfosForSQLEntities entInfos, String  access) {

		String        noStandardAccess = entInfos.getNoStandardAccess();
		String        cursorCode       = entInfos.getCursorCode();
		String        standardAccess   = entInfos.getStandardAccess();
		String        extractMethod    = entInfos.getExtractMethod();
		
		// A blank specific access marks the line as coming from a standard access, which changes
		// how host lines are formatted for block types _QN_LITERAL and _QC_LITERAL.
		if (noStandardAccess.equals("")){
			entInfos.setFromStandardAccess(true);
		}
		
		// An extraction method without a program uses the method label and EXTRACT NAME
		// information lines. The specific access, when set, replaces the access passed in.
		if (extractMethod.trim().length() > 0 && entInfos.getPgm() == null ) {
			if ( noStandardAccess.trim().length() > 0 ) {
				writeEtiqBeginExtractMethod(contribution, cursorCode, extractMethod,noStandardAccess);
				writeCSLinesEx(contribution, noStandardAccess, extractMethod);
			} else {
				writeEtiqBeginExtractMethod(contribution, cursorCode, extractMethod,access);
				writeCSLinesEx(contribution, access, extractMethod);
			}
		}else{
			// The label is written for non-xnn accesses other than DC, and for the xnn P function.
			// writeEtiqDeb adds the condition that there is no program.
			if (!entInfos.isXnn() && !entInfos.getStandardAccess().equals("DC") || (entInfos.isXnn() && entInfos.getStandardAccess().equals("P"))){
				writeEtiqDeb(entInfos, contribution, cursorCode, noStandardAccess);
			}
			// Together with writeCSLine's own test, information lines are written only when a
			// server is present and there is no client screen.
			if (entInfos.getScr() == null ||
					(entInfos.getScr() != null && !SQLUtilities.isClient(entInfos.getScr()))){
				writeCSLine(entInfos, contribution, noStandardAccess, entInfos.getDag(), entInfos.getPbb());
			}
		}
		// The EXEC line is always the last thing written here, so every caller's statement text
		// lands inside the EXEC block.
		writeExecLine( entInfos,  contribution, entInfos.isMultiRow(), entInfos.getPbb(), entInfos.getDescriptionType());
	}

	public static void generateStandardRA(
			AccessGeneratorInfosForSQL accessGenInfos) {
		
		// Standard SELECT for RA: SELECT, then columns and INTO, then FROM, then WHERE on the
		// display keys and the BROWSE option.
		MPALine contribution          = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos= accessGenInfos.getGenInfos();
		String        standardAccess  = entInfos.getStandardAccess();
		String        cursorCode      = entInfos.getCursorCode();
		String        sdCode          = entInfos.getSdCode();
		writeBeginAccess(contribution, entInfos, "RA");
		// The keyword and the column and INTO lists must come before the FROM clause;
		// writeFromIntoLine uses FROM for RA.
		writeRorRULine(contribution, entInfos.isSQLALL());
		
		entInfos.setFirst(true);
		
		if (entInfos.isSQLALL()){
			if (writeAllColumn( entInfos, contribution,false)){
				updateLastColumn(contribution, standardAccess);
				entInfos.setFirstV(true);
				writeAllVLines(entInfos, contribution,false);
				updateLastVline(contribution,  standardAccess);
			}
		}
		else{
			writeForSTARSelect(  contribution,entInfos, "INTO     ","");
		}
		
		// The table line is written only for a cursor code starting with the segment code and a
		// block base of a type other than _QR_LITERAL. There is no proxy-name fallback here.
		if (cursorCode.startsWith(sdCode) && entInfos.getPbb() != null &&
			 !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
		{
			writeFromOrIntoLine(entInfos, contribution, true);
		}
		/** No dispatch in key for display access*/
		if ( entInfos.getPgm() == null &&  !entInfos.getKeysDisplay().isEmpty()){		
			writeWhere(entInfos, contribution, entInfos.getKeysDisplay(), entInfos.getRelLabelDisplay());		
		}
		if (entInfos.getPbb() != null &&  entInfos.getPbb().getBlockType().equals( PacBlockBaseTypeValues._QN_LITERAL)){  
			writeForBrowseAccess(contribution);	
		}
		generateEndAccess(contribution, entInfos);
	}
	
	
	
	/**
	 * generate the standard access for CL access type base on entitie
	 * informations
	 * 
	 * @param accessGenInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * 
	 */
	public static void generateStandardCL(
			AccessGeneratorInfosForSQL accessGenInfos) {
		// Standard CLOSE. Without a program, an extraction method closes the cursor named after
		// the method, matching the bare-name DECLARE.
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		writeBeginAccess(contribution, entInfos, "CL");		
		String  cursorCode     = entInfos.getCursorCode();		
		if (entInfos.getPgm() == null && entInfos.getExtractMethod().trim().length() > 0){
			writeCLExLine(contribution,entInfos.getExtractMethod());			
		}else{
			writeCLLine(contribution,cursorCode);
		}
		generateEndAccess(contribution, entInfos);
	}
	/**
	 * generate the standard access for RN access type base on entitie
	 * informations
	 * 
	 * @param accessGenInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * 
	 */	
	public static void generateStandardRN(AccessGeneratorInfosForSQL accessGenInfos) {
		
		// Standard FETCH. A single-row cursor gets FETCH and INTO, and a multi-row cursor
		// delegates to the rowset paragraph.
		MPALine contribution                     = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos    = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		String        standardAccess             = entInfos.getStandardAccess();
		String        cursorCode                 = entInfos.getCursorCode();
		writeBeginAccess(contribution, entInfos,"RN");
		if ( !entInfos.isMultiRow() ){
			if (entInfos.getPgm() == null && entInfos.getExtractMethod().trim().length() > 0){
				writeRNExLine(contribution,entInfos.getExtractMethod());
			}
			else{
				writeRNLine(contribution,cursorCode);
			}
			// For EX, user columns are used only when every line contains "SQL-". writeColumnLine
			// then suppresses the column list, so only INTO hosts are written.
			if (!sqlalListColumn.isEmpty() && standardAccess.equals("EX") && allColumnWellFormed(sqlalListColumn)){
				entInfos.setFirst(true);
				entInfos.setFirstV(true);
				writeColumnLine(entInfos, contribution, sqlalListColumn, "RN");
			}
			else{
				if (entInfos.isSQLALL()){
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, false);
					updateLastVline(contribution, standardAccess);
				}
				else{
					// Without SQLALL the whole structure is fetched into one host variable and its
					// indicator.
					writeIntoClause(contribution, entInfos);	
				}
			}
		}else{ //multi row
			writeRNForMultiRow( entInfos, contribution, null); 			
		}
		generateEndAccess(contribution, entInfos);
	}
	
	
	/**
	 * writes the INTO clause with the cursor host variable and its indicator
	 * 
	 * @param contribution
	 *            represents the new generation
	 * @param entInfos
	 *            an object which contains all necessary informations for
	 *            generation processes
	 * 
	 */	
	private static void writeIntoClause(MPALine contribution,
			GeneratorInfosForSQLEntities entInfos) {
		// Cursor CU gives "INTO :CU:VCUA" with a single blank, unlike writeForSTARSelect, which
		// pads its keyword.
		contribution.append("\r\n");			
		contribution.append("           ");			
		contribution.append("INTO :"+entInfos.getCursorCode()+":V"+entInfos.getCursorCode()+"A");
	}
	/**
	 * return true if all columns (SQL) are well formed (use sql- clause);
	 * an empty list gives false
	 */
	private static boolean allColumnWellFormed(ArrayList<SQLAccessLine> sqlalListColumn) {
		Iterator it    = sqlalListColumn.iterator();
		boolean  isOK  = false;
		while (it.hasNext()){
			SQLAccessLine line = (SQLAccessLine) it.next();					
			// The test is case sensitive on the raw description, so a line written with lower-case
			// "sql-" makes the method return false.
			if (!line.getDescription().contains("SQL-")){
				isOK = false;
				break;
			}
			else{
				isOK = true;
			}
		}
		return isOK;
	}

	public static void generateStandardP(
		AccessGeneratorInfosForSQL accessGenInfos) {
		// Standard OPEN of the DISPLAY_ cursor. Without a program, an extraction method opens the
		// cursor named after the method.
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = 
			accessGenInfos.getGenInfos();
		String cursorCode = entInfos.getCursorCode();

				
		writeBeginAccess(contribution, entInfos, "P");

			
		if (entInfos.getPgm() == null && entInfos.getExtractMethod().trim().length() > 0)
		{	
			writePExLine(contribution, entInfos.getExtractMethod());
		}
		else {
			writePLine(contribution, cursorCode);
		}
		generateEndAccess(contribution, entInfos);
	}
	
	public static void generateStandardUN(AccessGeneratorInfosForSQL accessGenInfos) {
		// UN has no SQL statement: only the label F80-CU-UN. and the ending GO TO are written,
		// with no EXEC block.
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		String cursorCode = entInfos.getCursorCode();

		writeEtiqBegin(contribution, cursorCode, "UN");
		
		writeGoToF80(entInfos, contribution);
	}
	

	
	public static void generateStandardD(AccessGeneratorInfosForSQL accessGenInfos) {
		// Standard DELETE FROM table WHERE keys. Without a program, the server keeps update keys S
		// and T and the screen keeps X.
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
			
		writeBeginAccess(contribution, entInfos, "D"); 
		writeDLine(contribution);
		
		
		// The table line needs a cursor code starting with the segment code and a block base of a
		// type other than _QR_LITERAL.
		if (cursorCode.startsWith(sdCode))
		{
			
			if (entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
			{
				writeFromOrIntoLine(entInfos, contribution, true);
			}
		}

		
		if (entInfos.getPgm()==null && !entInfos.getKeysUpdate().isEmpty())
		{
			ArrayList<String> lskeys = new ArrayList<String>();
			ArrayList<String> lsLabel = new ArrayList<String>();
			for(int i=0;i<entInfos.getKeysUpdate().size();i++)
			{
				if(entInfos.getKeysUpdate().get(i).indexOf(",") > -1)
				{
					String use = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).
												indexOf(",") + 1);				
					if((entInfos.getSrv() != null  && (use.equals("S")  || use.equals("T"))) 
							|| (entInfos.getScr() != null  &&  use.equals("X")))
					{	
						lskeys.add(entInfos.getKeysUpdate().get(i));
						lsLabel.add(entInfos.getRelLabelUpdate().get(i));
					}
				}
			}
			writeWhere(entInfos, contribution, lskeys, lsLabel);
			
		}
		
		generateEndAccess(contribution, entInfos);
	}
	
	public static void generateStandardRW(AccessGeneratorInfosForSQL accessGenInfos)  {
		// Standard UPDATE: UPDATE, the table, the SET list of every component, then WHERE on
		// update keys M, X or T.
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		DataAggregateDescription descriptionSeg = null;
		if (entInfos.getDag() != null)
		{
			descriptionSeg = (DataAggregateDescription) entInfos.getDag().getDataDescription();
		}
		
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
		
		writeBeginAccess(contribution, entInfos, "RW");
		
		writeRWLine(contribution);
		
		if (cursorCode.startsWith(sdCode))
		{
		
			if (entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
			{
				writeFromOrIntoLine(entInfos, contribution, true);
			}
		}
		
		// updateLastVline runs unguarded after the SET list, so the segment must have at least one
		// component or the trim throws on an empty last line.
		writeRWLine(entInfos, contribution, descriptionSeg, false, 1);
		updateLastVline(contribution, standardAccess);

		
		if (entInfos.getPgm()==null && !entInfos.getKeysUpdate().isEmpty())
		{
			ArrayList<String> lskeys = new ArrayList<String>();
			ArrayList<String> lsLabel = new ArrayList<String>();
			for(int i=0;i<entInfos.getKeysUpdate().size();i++)
			{
				if(entInfos.getKeysUpdate().get(i).indexOf(",") > -1)
				{
					String use = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).
												indexOf(",") + 1);				
					if( use.equals("M") || use.equals("X") || use.equals("T"))
					{	
						lskeys.add(entInfos.getKeysUpdate().get(i));
						lsLabel.add(entInfos.getRelLabelUpdate().get(i));
					}
				}
			}
			writeWhere(entInfos, contribution, lskeys, lsLabel);
		}	
		
		
		generateEndAccess(contribution, entInfos);
	}
	
	public static void generateStandardW(AccessGeneratorInfosForSQL accessGenInfos)  {
		// Standard INSERT: with SQLALL the column list and VALUES list are each closed with ")";
		// without it the structure host variable is inserted.
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
		
		writeBeginAccess(contribution, entInfos, "W");
		
		writeWLine(contribution);
		
		if (cursorCode.startsWith(sdCode))
		{
		
			if (entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
			{
				writeFromOrIntoLine(entInfos, contribution, true);
			}
		}
		
		
		if (entInfos.isSQLALL())
		{
			entInfos.setFirst(true);
			if (writeAllColumn(entInfos, contribution, false))
			{
				updateLastColumn(contribution, standardAccess);
				entInfos.setFirstV(true);
				writeAllVLines(entInfos, contribution, false);					
				updateLastVline(contribution, standardAccess);
			}			
		}
		else
		{
			writeForSTARSelect(contribution, entInfos, "VALUES ( ", ")");
		}
		
		generateEndAccess(contribution, entInfos);		
	}
	

	
	public static void generateStandardRU(AccessGeneratorInfosForSQL accessGenInfos) {
		// Standard SELECT for update: SELECT, INTO, FROM, WHERE, and FOR UPDATE when isOracle() is
		// true and the version is at least 7000.
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();		
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
			
		writeBeginAccess(contribution, entInfos, "RU");
		writeRorRULine(contribution, entInfos.isSQLALL());
		
		entInfos.setFirst(true);
		
		if (entInfos.isSQLALL())
		{
			if (writeAllColumn(entInfos, contribution, false))
			{
				updateLastColumn(contribution, standardAccess);
				entInfos.setFirstV(true);
				writeAllVLines(entInfos, contribution, false);						
				updateLastVline(contribution, standardAccess);
			}			
		}
		else
		{
			writeForSTARSelect(contribution, entInfos, "INTO     ", "");
		}
		
		if (cursorCode.startsWith(sdCode))
		{
			if (entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
			{
				writeFromOrIntoLine(entInfos, contribution, true);
			}
		}
		
		if (entInfos.getPgm()==null && !entInfos.getKeysUpdate().isEmpty())
		{
			ArrayList<String> lskeys = new ArrayList<String>();
			ArrayList<String> lsLabel = new ArrayList<String>();
			for(int i=0;i<entInfos.getKeysUpdate().size();i++)
			{
				if(entInfos.getKeysUpdate().get(i).indexOf(",") > -1)
				{
					String use = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).
												indexOf(",") + 1);				
					// Same precedence as the specific RU: server keys S and C are kept only with a
					// server, while M, X and T are always kept.
					if((entInfos.getSrv() != null  && (use.equals("S")  || use.equals("C"))) || 
							use.equals("M") || use.equals("X") || use.equals("T"))
					{	
						lskeys.add(entInfos.getKeysUpdate().get(i));
						lsLabel.add(entInfos.getRelLabelUpdate().get(i));
					}
				}
			}
			writeWhere(entInfos, contribution, lskeys, lsLabel);
			
		}
		

		int version = 0;
		if (entInfos.getPbb() != null && entInfos.getPbb().getVersion().trim().length() > 0)
		{
			// A non-numeric, non-blank version makes parseInt throw NumberFormatException.
			version = Integer.parseInt(entInfos.getPbb().getVersion());
		}	
		if (entInfos.getPbb() != null && entInfos.isOracle() && version >= 7000 )
		{
			writeForUpdate(contribution);
		}
		
		generateEndAccess(contribution, entInfos);
	}
	
	
	public static void generateStandardR(AccessGeneratorInfosForSQL accessGenInfos)  {
		// Standard SELECT INTO: the default WHERE uses read keys, or update keys when there are no
		// read keys, dropping flag N unless a screen is present.
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();		
		String sdCode = entInfos.getSdCode();
			
		writeBeginAccess(contribution, entInfos, "R");
	
		writeRorRULine(contribution, entInfos.isSQLALL());
		
		entInfos.setFirst(true);
		if (entInfos.isSQLALL())
		{
			if (writeAllColumn(entInfos, contribution, false))
			{					
				updateLastColumn(contribution, standardAccess);
				entInfos.setFirstV(true);
				writeAllVLines(entInfos, contribution, false);						
				updateLastVline(contribution, standardAccess);		
			}	
		}
		else
		{
			writeForSTARSelect(contribution, entInfos, "INTO     ", "");
		}

		if (cursorCode.startsWith(sdCode))
		{
			if (entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
			{				
				writeFromOrIntoLine(entInfos, contribution, true);
			}
		}
		
		if (entInfos.getPgm()==null)
		{
			if (!entInfos.getKeysRead().isEmpty())
			{		
				ArrayList<String> lskeys = new ArrayList<String>();
				ArrayList<String> lsLabel = new ArrayList<String>();
				for(int i=0;i<entInfos.getKeysRead().size();i++)
				{
					if(entInfos.getKeysRead().get(i).indexOf(",") > -1)
					{
						String use = entInfos.getKeysRead().get(i).substring(entInfos.getKeysRead().get(i).
													indexOf(",") + 1);				
						// The rule reads: keep the key unless its flag is N and there is no
						// screen. This matches the specific R.
						if(!use.equals("N") || entInfos.getScr() != null )
						{	
							lskeys.add(entInfos.getKeysRead().get(i));
							lsLabel.add(entInfos.getRelLabelRead().get(i));
						}
					}
				}
				writeWhere(entInfos, contribution, lskeys, lsLabel);
			}
			else if (!entInfos.getKeysUpdate().isEmpty())
			{
				ArrayList<String> lskeys = new ArrayList<String>();
				ArrayList<String> lsLabel = new ArrayList<String>();
				for(int i=0;i<entInfos.getKeysUpdate().size();i++)
				{
					if(entInfos.getKeysUpdate().get(i).indexOf(",") > -1)
					{
						String use = entInfos.getKeysUpdate().get(i).substring(entInfos.getKeysUpdate().get(i).
													indexOf(",") + 1);				
						if(!use.equals("N") || entInfos.getScr() != null )
						{	
							lskeys.add(entInfos.getKeysUpdate().get(i));
							lsLabel.add(entInfos.getRelLabelUpdate().get(i));
						}
					}
				}
				writeWhere(entInfos, contribution, lskeys, lsLabel);
			}
		}
		
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL))
		{
			writeForBrowseAccess(contribution);
		}
		
		generateEndAccess(contribution, entInfos);
		
		
	}
	

	/**
	 * With value "INTO     " and cursor CU the line reads INTO      :CU:VCUA. The VALUES form with
	 * end ")" reads VALUES (  :CU:VCUA).
	 */
	private static void writeForSTARSelect(MPALine contribution, GeneratorInfosForSQLEntities entInfos, String value, String end) {
		contribution.append("\r\n");
		contribution.append("           ");
		contribution.append(value);
		contribution.append(" :");
		contribution.append(entInfos.getCursorCode());
		contribution.append(":V");
		contribution.append(entInfos.getCursorCode());
		contribution.append("A");
		contribution.append(end);
	}
	
	
	/**
	 * Standard DECLARE CURSOR: the declaration, optional column list, FROM, WHERE and ORDER BY on
	 * display keys, then the BROWSE and FETCH ONLY options.
	 */
	public static void generateStandardDC(AccessGeneratorInfosForSQL accessGenInfos)  {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		String standardAccess = entInfos.getStandardAccess();
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();
		
		
		writeBeginAccess(contribution, entInfos, "DC");
		
		// With SQLALL the column list follows FOR SELECT ALL. Without it, FOR SELECT * needs no
		// list. A multi-row cursor uses the rowset declaration in both cases.
		if (entInfos.isSQLALL())
		{
			if (!entInfos.isMultiRow())
			{
				writeDeclareCursorFSA(contribution, cursorCode);
			}
			else
			{
				writeDeclareCursorForMultiRow(contribution, cursorCode);
			}			
			entInfos.setFirst(true);
				
			if (writeAllColumn(entInfos, contribution, false))
			{
				updateLastColumn(contribution, standardAccess);					
			}
		}
		else
		{
			if (!entInfos.isMultiRow())
			{
				writeDeclareCursorStar(contribution, cursorCode);
			}
			else
			{
				writeDeclareCursorForMultiRow(contribution, cursorCode);
			}
		}
		
		
		if (cursorCode.startsWith(sdCode))
		{
			if (entInfos.getPbb() != null && !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))
			{
				writeFromOrIntoLine(entInfos, contribution, true);				
			}
		}
		
		if (cursorCode.startsWith(sdCode))
		{
			// With no block base, no user lists of any kind and a non-blank specific access, the
			// segment proxy name is used as the table.
			if (entInfos.getPbb() == null && entInfos.getListAccess().isEmpty() && entInfos.getListColumn().isEmpty()  &&
					entInfos.getListFrom().isEmpty() && entInfos.getListOrder().isEmpty() &&entInfos.getListOther().isEmpty() 
						    && entInfos.getListParam().isEmpty() &&  entInfos.getNoStandardAccess().trim().length() > 0)
			{
				writeFromOrIntoLine(entInfos, contribution, false);		
			}
		}
		
		
		// The keyset WHERE and the ORDER BY are written together, so the cursor reads the display
		// keys in order.
		if (entInfos.getPgm()==null &&  !entInfos.getKeysDisplay().isEmpty())
		{
			writeWhereAndOrderBy(entInfos, contribution, entInfos.getKeysDisplay(), 
					entInfos.getRelLabelDisplay());
		}
		
		
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL))
		{
			writeForBrowseAccess(contribution);
		}		
		
		
		if (entInfos.getPbb() != null )
		{
			// writeForFetchOnly adds the program, variant, block-type and version conditions.
			writeForFetchOnly(entInfos, contribution);
		}
		
		generateEndAccess(contribution, entInfos);
		
		
	}

	private static void writeGoToF80(
			GeneratorInfosForSQLEntities entInfos,
			MPALine contribution) {
		// Only accesses without a program and other than DC get the GO TO. A block base makes it
		// conditional on SQLCODE for block type _QN_LITERAL.
		if (entInfos.getPgm() == null  && !entInfos.getStandardAccess().equals("DC"))
		{
			if (entInfos.getPbb() != null)
			{
				writeGoToF80(contribution, entInfos.getPbb().getBlockType());
			}
			else
			{
				writeGoToF80(contribution);				
			}			
		}
	}


	private static void writeEtiqEnd(GeneratorInfosForSQLEntities entInfos,
			MPALine contribution) {
		// The end label is written only without a program, and only for a new label or a new
		// access.
		if (entInfos.getPgm() == null  && 
					(entInfos.getNewEtiq().length() > 0 ||  entInfos.isNewAccess()))
		{
			writeEtiqEnd(contribution, entInfos.getNoStandardAccess());
		}
	}


	private static void writeExecLine(GeneratorInfosForSQLEntities entInfos,
			MPALine contribution, boolean isMultiRow2, PacBlockBase pbb2,
			String descriptionType2) {
		
		standardAccessList accessType = SQLUtilities.getAccess(entInfos.getStandardAccess()); 
		
		// Multi-row RN skips EXEC SQL in both branches, because its paragraph template writes its
		// own.
		if (entInfos.getPgm() != null)
		{
			if (!entInfos.isMultiRow() || !accessType.equals(standardAccessList.RN) )
			{
				writeExecLine(contribution);
			}
		}
		else
		{
			if (!entInfos.isMultiRow() || !accessType.equals(standardAccessList.RN) )
			{
				// When isOracle() is true and the description type is "2", there is no program, so
				// the statement is addressed to the block base's external name with EXEC SQL AT.
				if (entInfos.isOracle() && entInfos.getDescriptionType().equals("2"))
				{
					writeExecAt(contribution, entInfos.getPbb().getExternalName());
				}
				else
				{
					writeExecLine(contribution);
				}
			}
		}
		
	}


	private static void writeCSLine(GeneratorInfosForSQLEntities entInfos,
			MPALine contribution, String nostandardAccess2, DataAggregate dag,
			PacBlockBase pbb) {
		
		// Information lines exist only for a client screen or a server.
		if (((entInfos.getScr() != null && SQLUtilities.isClient(entInfos.getScr())) || (entInfos.getSrv()!=null )))
		{			
			// A standard access gives the access code and the DR table code. A blank one gives the
			// specific access and "SEGMENT CODE : <cursor>".
			if (!"".equals(entInfos.getStandardAccess()))
			{				
				writeCSLines(contribution, entInfos.getStandardAccess(), dag, 
						pbb, getTableCode(entInfos));
			}
			else
			{
				writeCSLinesSP(contribution, entInfos.getNoStandardAccess(), dag, 
						pbb, entInfos.getCursorCode());
			}	
		}
	}


	public static void writeEtiqDeb(GeneratorInfosForSQLEntities entInfos, MPALine contribution, String cursorCode,
			String nostandardAccess) {
		
		standardAccessList accessType = SQLUtilities.getAccess(entInfos.getStandardAccess());
		
		// Labels are written only without a program.
		if (entInfos.getPgm()==null)
		{						
			// An access that maps to DC gets DC-ALL when spelled *D, otherwise the specific access
			// as suffix, for example F80-CU-DC-ALL.
			if (accessType.equals(standardAccessList.DC))
			{
				if (entInfos.getStandardAccess().equals("*D"))
				{
					writeEtiqBegin(contribution, cursorCode, "DC-ALL");		
				}
				else
				{
					writeEtiqBegin(contribution, cursorCode, nostandardAccess);
				}
					
			}	
			else if (entInfos.getNewEtiq().length() == 0)
			{
				// Without a new label, the starred accesses get the suffixes P-ALL, RN-ALL and
				// CL-ALL, and other standard codes are used as they are. A blank standard access
				// uses the specific access.
				if (!entInfos.getStandardAccess().equals(""))
				{
					if (entInfos.getStandardAccess().equals("*P"))
					{
						writeEtiqBegin(contribution, cursorCode, "P-ALL");
					}
					else if (entInfos.getStandardAccess().equals("*R"))
					{
						writeEtiqBegin(contribution, cursorCode, "RN-ALL");
					}
					else  if (entInfos.getStandardAccess().equals("*C"))
					{
						writeEtiqBegin(contribution, cursorCode, "CL-ALL");
					}
					else
					{
						writeEtiqBegin(contribution, cursorCode, entInfos.getStandardAccess());
					}				
				}
				else
				{
					writeEtiqBegin(contribution, cursorCode, nostandardAccess);
				}
				
			}
			else 
			{
				writeEtiqBegin(contribution, cursorCode, nostandardAccess);
			}			
		}
	}


	private static void writeForFetchOnly(GeneratorInfosForSQLEntities entInfos,
			MPALine contribution) {
				
		// FOR FETCH ONLY needs a program of variant X or 0, block type _Q2_LITERAL and a block
		// base version of at least 2300.
		if (entInfos.getPgm()!= null)
		{
			int version = 0;
			if (entInfos.getPbb() != null && entInfos.getPbb().getVersion().trim().length() > 0)
			{
				version = Integer.parseInt(entInfos.getPbb().getVersion());
			}	
			if ((entInfos.getPgm().getVariante().equals(PacProgramVariantValues._X_LITERAL) || 
					entInfos.getPgm().getVariante().equals(PacProgramVariantValues._0_LITERAL)) && 
					entInfos.getPbb() !=null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q2_LITERAL) &&
							version >= 2300 )
			{
				writeFetchOnly(contribution);
			}
		}
	}


	private static void writeWhereAndOrderBy(
			GeneratorInfosForSQLEntities entInfos, MPALine contribution,
			ArrayList<String> lsDataElementCode, ArrayList<String> lsRelLabel) {
		// The keyset WHERE must be written before ORDER BY, since both go into the same DECLARE
		// statement.
		writeWhereDC(entInfos, contribution, lsDataElementCode, lsRelLabel);
		writeOrderBy(entInfos, contribution, lsDataElementCode, lsRelLabel);
		
		
	}
	
	public static String generateF80D(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		// The cast requires a ScreenGeneratorInfosForSQL and throws ClassCastException otherwise.
		// The generators read accessGenInfos.getGenInfos() while the text is returned from
		// geninfos, so both must designate the same MPALine.
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();		
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("D", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "D", segment, "");
		// isStandard selects the standard writer, which ignores the user lists, or the specific
		// writer, which builds the statement from them.
		if (geninfos.isStandard())
		{
			generateStandardD(accessGenInfos);
		}
		else
		{
			generateSpecificD(accessGenInfos);
		}
		
		return  geninfos.getMpaline().toString();
		
	}
	

	public static String generateF80P(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();		
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("P", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "P", segment, "");
		// Setting xnn makes writeBeginAccess write the P label and makes generateEndAccess omit
		// the period and the GO TO.
		geninfos.setXnn(true);
		if (geninfos.isStandard())
		{	
			generateStandardP(accessGenInfos);
		}
		else
		{
			generateSpecificP(accessGenInfos);
		}

		return  geninfos.getMpaline().toString();
		
	}	

	public static String generateF80R(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("R", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "R", segment, "");		
		if (geninfos.isStandard()) {
			generateStandardR(accessGenInfos);
		} else {
			generateSpecificR(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}
	
	public static String generateF80RU(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("RU", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "RU", segment, "");
		if (geninfos.isStandard()) {
			generateStandardRU(accessGenInfos);
		} else {
			generateSpecificRU(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}
	
	public static String generateF80RN(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("RN", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "RN", segment, "");
		if (geninfos.isStandard()) {
			generateStandardRN(accessGenInfos);
		} else {
			generateSpecificRN(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}
	
	public static String generateF80UN(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("UN", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "UN", segment, "");
		// UN has no specific variant: only the label and the ending are generated.
		generateStandardUN(accessGenInfos);
	
		return geninfos.getMpaline().toString();
	}
	
	public static String generateF80DC(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("DC", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "DC", segment, "");
		// With xnn set, DC gets no label through writeEtiqDeb, a period after END-EXEC and no GO
		// TO.
		geninfos.setXnn(true);
		if (geninfos.isStandard()) {
			generateStandardDC(accessGenInfos);
		} else {
			generateSpecificDC(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}
	
	public static String generateF80CL(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("CL", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "CL", segment, "");	
		
		if (geninfos.isStandard()) {
			generateStandardCL(accessGenInfos);
		} else {
			generateSpecificCL(accessGenInfos);
		}
		
		return geninfos.getMpaline().toString();
	}

	public static String generateF80RW(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("RW", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "RW", segment, "");
		if (geninfos.isStandard()) {
			generateStandardRW(accessGenInfos);
		} else {
			generateSpecificRW(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}
	

	public static String generateF80W(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) (Object) accessGenInfos).checkParametersXnn("W", segment);
		
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "W", segment, "");
		if (geninfos.isStandard()) {
			generateStandardW(accessGenInfos);
		} else {
			generateSpecificW(accessGenInfos);
		}
		return geninfos.getMpaline().toString();
	}

	/**
	 * Generate the Fnn-FN exit EC
	 * 
	 * @param nn : xnn
	 * @return the exit line
	 */
	public static String generateF80nn(String nn) {
		// nn "10" gives "       F8010-FN.    EXIT." followed by a line break, the end label that
		// the F80 tag writers insert after the sub-function.
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80");
		sb.append(nn);
		sb.append("-FN.    EXIT.");
		sb.append("\r\n");
		return sb.toString();
	}
	
	/**
	 * Get the NN.
	 * 
	 * @param tag
	 * @return the nn of the tag, or "00"
	 */
	public static String getNNforTag(IBuilderTag tag) {
		// A numeric refInPgm value is returned as it is, a non-numeric one gives "00", and "ZZ"
		// also gives "00".
		String currentNN = tag.getProperty("refInPgm");
		if (currentNN != null && ! "ZZ".equals(currentNN)) {
			try {
				Integer.parseInt(currentNN);
				return currentNN;
			} catch (NumberFormatException e) {
				return "00";
			}		
		} else {
			if (!"ZZ".equals(currentNN)) {
				// Without refInPgm, a five-character name starting with F80 yields its last two
				// characters without any check, so "F8010" gives "10" and "F80AB" gives "AB".
				if (tag.getName().startsWith("F80") && ((tag.getName().length()) == 5)) {
					return tag.getName().substring(3);
				}
			}
		}
		return "00";
	}

	/**
	 * Retrieve or create the Tag (F80-nGZ-id)
	 * 
	 * @param genInfoBuilder
	 * @param segment 		Segment name in which the generation is made
	 * @param id 			Id of F80 function
	 * @param nn 			nn
	 * @param idTreeNames 	array containing all id.
	 * @param isGeneratednnFn boolean indicating whether a Fnnxx-FN must be generated
	 * @return the tag in which the code is generated
	 */
	public static IBuilderTag getTagForF80Generation(IGenInfoBuilder genInfoBuilder, String segment, String id, String nn, String idTreeNames[], boolean isGeneratednnFn) {

		// The container tag is F80-<segment> and the function tag is F80-<segment>-<id>. An id
		// containing "-EX-" is used as the full tag name.
		String sfseg = "F80-" + segment; // for tag F80-NGZ
		String ssfct = "";
		if (!id.contains("-EX-")) {
			ssfct = sfseg + "-" + id;
		} else {
			ssfct = id;
		}

		// Check if the tag exists
		if (genInfoBuilder.tagFromName(ssfct) != null) {
			return genInfoBuilder.tagFromName(ssfct);
		} else {
			// create the Tag
			String fnContent = generateF80nn(nn);

			// A missing container is created under F80, at the start of the first sub-function
			// whose rank sorts after nn. It gets refInPgm=nn and level 9.5, and optionally an
			// F80nn-FN end tag.
			IBuilderTag tag = genInfoBuilder.tagFromName(sfseg);
			if (tag == null) { // create tag F80-L
				tag = genInfoBuilder.tagFromName("F80");
				// search where is the first "Fnn" which is after "nn"
				tag = searchSubFunctionFromF80(tag, nn);
									
				// No place found under F80 means no tag can be created, and null is returned.
				if (tag == null) {
					return null;
				}
				int index = tag.getBeginIndex();
				tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, sfseg, tag.getParent().getName());
				tag.setProperty("refInPgm", nn);
				tag.setProperty("level", "9.5");
				if (isGeneratednnFn) {
					tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, "F80" + nn + "-FN", sfseg);
					tag.setText(fnContent);
				}
				tag = genInfoBuilder.tagFromName(sfseg);
			} else {					
				// A container marked with action *R returns null, so no code is generated into it.
				if ("*R".equals(tag.getProperty("action"))){
					return null;
				}
			}

			// remove useless EC
			IBuilderTag nextTag = tag.nextTag();
			// A following tag marked SpecificTag=True whose text is exactly this end label is
			// removed, so the end label is not duplicated.
			if(nextTag != null ) {
				String specifProp = nextTag.getProperty("SpecificTag");
				if ("True".equals(specifProp)){
						String cnt = nextTag.getText().toString();
						if (cnt.equals(fnContent)){
							genInfoBuilder.removeTagAndText(nextTag);
						}
					}
				}
			
			String fnName = "F80" + nn + "-FN";			
			// The container must end with the F80nn-FN label. It is added after the last son
			// unless that son is the label, contains it, or is directly followed by it.
			if ((tag.lastSon() != null) && !tag.lastSon().getName().equals(fnName)) {
				if((!tag.lastSon().getText().toString().contains(fnName))
					&& (!tag.lastSon().getTextAfter().toString().trim().startsWith(fnContent.trim()))) {					
						int index = tag.lastSon().getEndIndex();					
						IBuilderTag newTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, "F80" + nn + "-FN", sfseg);
						newTag.setText(fnContent);
				}
			}
			
			int index = tag.getBeginIndex();
			tag = null; // look the previous tag of the same id type (look in
			// the idTreeNames)
			for (int i = 0; i < idTreeNames.length; i++) {
				String idName = idTreeNames[i];
				if (id.equals(idName)) {
					break;
				} else {
					if (genInfoBuilder.tagFromName(sfseg + "-" + idName) != null)
						tag = genInfoBuilder.tagFromName(sfseg + "-" + idName);
				}
			}

			if (tag != null) {
				index = tag.getEndIndex();
				String refProperty = tag.getProperty("ref");
				// Siblings that follow and share the found tag's ref or MP_XNN_Ref property are
				// skipped, so a group of same-type accesses stays together.
				if (refProperty != null) {
					//A unique sort/access of the same type
					tag = tag.nextTag();
					while (tag != null) {
						if ((refProperty.equals(tag.getProperty("ref"))
								|| refProperty.equals(tag.getProperty("MP_XNN_Ref")))) {
							index = tag.getEndIndex();
							tag = tag.nextTag();
						} else {
							break;
						}
					}
				}
			}
			// With no earlier sibling the tag is inserted at the container's start. Every function
			// tag gets level 10.
			tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, ssfct, sfseg);
			tag.setProperty("level", "10");
			return tag;
		}
	}
	
	/**
	 * Retrieve or create the Tag that process the cursor access
	 * 
	 * @param genInfoBuilder
	 * @param cursorCode          label allowing access to the cursor
	 * @param accessCode          type of access: RN, DC...
	 * @param extractMethod       extraction method: MOVE, MOVEIF, DAM...	
	 */
	public static void getOrCreateTagCursorAccess(IGenInfoBuilder genInfoBuilder, String cursorCode, String accessCode, String extractMethod, IBuilderTag current80) {		
		String text = current80.getText().toString();
		String newLine = PdpTool.determineDelimiterOfV2(text);
		int beginIndexForText = current80.getBeginIndex();
	
		// The tag name is F80-<cursor>-<access>, plus -<method> for an extraction, for example
		// F80-CU-RN-MYEX.
		String tagCursorAccess = "F80-" + cursorCode + "-" + accessCode;
		if (extractMethod.length() > 0 ) {
			tagCursorAccess += '-' + extractMethod;
		}
		
		IBuilderTag tagCursorAccessToCreate = genInfoBuilder.tagFromName(tagCursorAccess);	
		if (tagCursorAccessToCreate == null) { 			
			String tagParentName = current80.getName();
			//Search index for creation from EC Fnn-FN
			int indexEtiqFN = text.indexOf("F80" + accessCode + "-FN");						
			tagParentName = genInfoBuilder.includingTag(beginIndexForText + indexEtiqFN, beginIndexForText + indexEtiqFN + 1).getName();
			// The new tag is inserted at the start of the line holding the end label, found
			// through the text's own line delimiter. Nothing is created when the label is absent.
			if (indexEtiqFN != -1) {
				// take the position at the beginning of the line
				indexEtiqFN = text.lastIndexOf(newLine, indexEtiqFN) + newLine.length();
				//Create tag at position of EC Fnn-FN
				tagCursorAccessToCreate = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, beginIndexForText + indexEtiqFN, beginIndexForText + indexEtiqFN, tagCursorAccess, tagParentName);						
			}
		}			
	}

	/**
	 * Retrieve the Tag (F80-nGZ-id method)
	 * 
	 * @param genInfoBuilder
	 * @param segment 		Segment name in which the generation is made
	 * @param id 			Id of F80 function
	 * @param nn 			nn
	 * @param idTreeNames 	array containing all id.
	 * @return the existing tag, or null
	 */
	public static IBuilderTag getTagForF80SrvGeneration(IGenInfoBuilder genInfoBuilder, String segment, String id, String nn, String idTreeNames[], IMicroPatternProcessingContext context, String specificAccess, String standardAccess) {
	
		String sfseg = "F80-" + segment; // for tag F80-NGZ
		String ssfct = "";
		if (!id.contains("-EX-")) {
			// Starred ids are mapped to the suffixes used by writeEtiqDeb, so *D is looked up as
			// F80-<segment>-DC-ALL.
			if(id.equals("*D")){
				id = "DC-ALL";
			}else if(id.equals("*C")){
				id = "CL-ALL";
			}else if(id.equals("*R")){
				id = "RN-ALL";
			}else if(id.equals("*P")){
				id = "P-ALL";
			}
			ssfct = sfseg + "-" + id;
		} else {
			ssfct = id;
		}

		// Check if the tag exists
		if (genInfoBuilder.tagFromName(ssfct) != null) {
			// Lookup only: a missing tag gives null, and nothing is created.
			return genInfoBuilder.tagFromName(ssfct);
		} else {
			return null;
		}
	}

	/**
	 * Retrieve or create the Tag (F80-SSnn-id method)
	 * 
	 * @param genInfoBuilder
	 * @param mpsqlex :  MpSQLExtractionMethod
	 */
	public static void manageTagF80SSnnForSrv(IGenInfoBuilder genInfoBuilder, MpSQLExtractionMethod mpsqlex) {
		// The container is F80-<cursor>. The function tag is F80-<cursor>-<specific>[-<method>],
		// or F80-<cursor>-EX-<method> when the declaration contains " EX ".
		String sfseg = "F80-" + mpsqlex.getCursorCode(); 
		String ssfct = "";
		if (!mpsqlex.getDeclaration().contains(" EX ")) {
			if(mpsqlex.getMethodName().trim().length() > 0){
				ssfct = sfseg + "-" + mpsqlex.getSpecificAccess() + "-" + mpsqlex.getMethodName();
			}else{
				ssfct = sfseg + "-" + mpsqlex.getSpecificAccess();
			}
		} else {
			ssfct = sfseg + "-EX-" + mpsqlex.getMethodName();
		}

		// A missing container is placed among the F80 sons by searchSubFunctionFromF80, then gets
		// level 9.5.
		IBuilderTag tagSSnn = genInfoBuilder.tagFromName(sfseg);
		if (tagSSnn == null) { // create tag F80-SSnn
			IBuilderTag tagF80 = genInfoBuilder.tagFromName("F80");
			IBuilderTag refTag = searchSubFunctionFromF80(tagF80, sfseg, "F80-");
			
			// The cursor container goes before the first F80 son that sorts after it in EBCDIC
			// order, otherwise after the son returned by the search.
			if (refTag != tagF80 && !(refTag.getName().startsWith("F80-") && Ebcdic.stringCompare(refTag.getName(), sfseg) > 0)) {
				tagSSnn = genInfoBuilder.addTagAfter(sfseg, refTag.getName());
			} else {
				tagSSnn = genInfoBuilder.addTagBefore(sfseg, refTag.getName());
			}
			tagSSnn.setProperty("level", "9.5");	
		}
		
		// A missing function tag is placed by priority: after the reference tag (or at the
		// container start when the reference is the container); sorted among the cursor's tags
		// when no standard access is known; otherwise before the first or after the last standard
		// access.
		IBuilderTag tag = genInfoBuilder.tagFromName(ssfct);
		if (tag == null) { // create tag
			if(! mpsqlex.getReferenceTagName().equals("")){
				if(mpsqlex.getReferenceTagName().equals(sfseg)){
					int begin = tagSSnn.getBeginIndex(); 
					tag = genInfoBuilder.addTag(begin,begin,ssfct,sfseg);
				}else{
					tag = genInfoBuilder.addTagAfter(ssfct, mpsqlex.getReferenceTagName());
				}
			}else if(mpsqlex.getFirstStandardAccess().equals("") && mpsqlex.getLastStandardAccess().equals("")){
				IBuilderTag refTag = searchSubFunctionFromF80(tagSSnn, ssfct, "F80-" + mpsqlex.getCursorCode());
				if(refTag.getName().equals(sfseg)){
					int begin = tagSSnn.getBeginIndex(); 
					tag = genInfoBuilder.addTag(begin,begin,ssfct,sfseg);
				}else if(Ebcdic.stringCompare(refTag.getName(), ssfct) > 0){
					tag = genInfoBuilder.addTagBefore(ssfct, refTag.getName());
				}else{
					tag = genInfoBuilder.addTagAfter(ssfct, refTag.getName());
				}
			}else if(mpsqlex.isBeforeStandardAccess()){
				tag = genInfoBuilder.addTagBefore(ssfct, mpsqlex.getFirstStandardAccess());
			}else{
				tag = genInfoBuilder.addTagAfter(ssfct, mpsqlex.getLastStandardAccess());
			}			
			tag.setProperty("level", "10");
		}
	}
	
	/**
	 * Search, among the sons of startTag, the first tag whose name starts with
	 * the given prefix and is greater than tagName.
	 * 
	 * @param startTag         IBuilderTag start tag (tagF80)
	 * @param tagName          name to compare with
	 * @param start            prefix of the examined tag names
	 * @return the tag found, or the last tag examined.
	 */
	public static IBuilderTag searchSubFunctionFromF80(IBuilderTag startTag, String tagName, String start) {
		
		// Returns the first son whose name starts with the prefix and sorts after tagName in
		// EBCDIC order, where digits sort after letters. Otherwise it returns the last son
		// examined, or startTag when there are no sons.
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = startTag;
		String currentFct = null;
		while (currentTag != null) {
			currentFct = currentTag.getName();
			// The fixed tags F80-HELP, F80-LE00, F80-EM00 and F80-OKKO stop the search. The son
			// before them is returned, so new tags never go after these.
			if ((currentFct.equals("F80-HELP")) ||
					(currentFct.equals("F80-LE00")) ||
					(currentFct.equals("F80-EM00")) ||
					(currentFct.equals("F80-OKKO")))	{
				return result;
			}
			if (currentFct.startsWith(start)) {				
				// examine in EBCDIC order
				int comp = Ebcdic.stringCompare(currentFct, tagName);
				if (comp > 0) {
					return currentTag;
				}				
			}
			result = currentTag;
			currentTag = currentTag.nextTag();
		}
		return result;
	}
	
	/**
	 * Search, from tagF80, the tag before which a sub function with the
	 * given nn is placed.
	 * 
	 * @param startTag         IBuilderTag start tag (tagF80)
	 * @param nn               nn of the sub function
	 * @return the tag found.
	 */
	public static IBuilderTag searchSubFunctionFromF80(IBuilderTag startTag, String nn) {

		// Finds the sub-function before which rank nn is inserted. Tags carrying MP_XNN_Ref are
		// passed over, and the scan may continue into the siblings that follow startTag.
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = startTag;
		String currentFct = null;
		boolean found = false;
		boolean afterF80 = false;
		IBuilderTag tagToReturnAtEnd = null;

		while (! found && currentTag != null) {
			currentFct = currentTag.getName();
			if (currentTag.getProperty("MP_XNN_Ref") == null) {
				if ((currentFct.equals("F80-HELP")) ||
						(currentFct.equals("F80-LE00")) ||
						(currentFct.equals("F80-EM00")) ||
						(currentFct.equals("F80-OKKO")))	{
					// At a fixed tag the remembered ZZ or F80-ER position wins over the current
					// one.
					if (tagToReturnAtEnd != null){
						return tagToReturnAtEnd;
					}else{
						return result;
					}
				}
				if(currentFct.charAt(0) == 'F'){
					String currentNN = getNNforTag(currentTag);
					// Rank "00" tags are not compared. The first one with refInPgm ZZ, or named
					// F80-ER, is remembered as the position to return instead of any later match.
					if (currentNN.equals("00")){
						if(tagToReturnAtEnd == null && "ZZ".equals(currentTag.getProperty("refInPgm"))){
							tagToReturnAtEnd = result;
						}else if(tagToReturnAtEnd == null && currentFct.equals("F80-ER")){
							tagToReturnAtEnd = result;
						}
					} else {
						// examine in EBCDIC order
						if(nn != null){
							// The search stops at the first tag whose rank sorts after nn in
							// EBCDIC order. A null nn never matches.
							found = Ebcdic.stringCompare(currentNN, nn) > 0 ;
						}
						if (found) {
							if (tagToReturnAtEnd != null){
								return tagToReturnAtEnd;
							}else{
								return result;
							}
						}
					}
				}
			}
			
			// result follows currentTag, so except for the first son it is the tag under
			// examination. When the sons run out it becomes null.
			currentTag = currentTag.nextTag();
			result = currentTag;
			
			// Once, when the sons are exhausted and the tag after startTag starts with F80, the
			// scan continues with those following siblings.
			if (currentTag == null && !afterF80) {
				if (startTag.nextTag().getName().startsWith("F80")) {
					afterF80 = true;
					currentTag = startTag.nextTag();
					continue;
				}		
			}
		}
		
		// A remembered ZZ or F80-ER position takes priority. Otherwise the last value of result is
		// returned, which may be null.
		if (tagToReturnAtEnd != null){
			return tagToReturnAtEnd;
		}else{
			return result;
		}
	}
	

	/**
	 * Writes the EXEC line followed by END-EXEC.
	 * 
	 * @param accessGenInfos
	 */
	public static void writeBeginEnd(AccessGeneratorInfosForSQL accessGenInfos) {
		// Writes an empty EXEC SQL block: EXEC SQL, then END-EXEC on its own line, with no
		// statement in between.
		GeneratorInfosForSQLEntities.MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		writeExecLine(contribution);
		contribution.append("\r\n"); 
		contribution.append("           ");
		contribution.append("END-EXEC");
		contribution.append("\r\n");
	}
	
	// Key data of a cursor column
	static class Keys {
		/**
		 * One key of the keyset condition. dataElementCode is the code without its flag, and
		 * hostVar is ":<cursor>-<code>", for example ":CU-K1".
		 */
		String cursorCode ;
		String dataElementCode ;
		String relationalLabel ;
		String hostVar ;
		/**
		 * The flag that followed the comma; E or R marks a break key, and an empty value means a
		 * range key.
		 */
		String controlBreak ;
		/**
		 * Snapshots of the labels and host variables of the earlier range keys, written as
		 * equalities before this key's own comparison.
		 */
		List<String> lsPreviousRelLabel = new ArrayList<String>() ;
		List<String> lsPreviousHostVar = new ArrayList<String>() ;
		
		/**
		 * relationalLabel, hostVar and controlBreak stay null until their setters run.
		 * writeWhereDCKeys sets all three right after construction, before any getter is called.
		 */
		public Keys(String cursorCode, String dataElementCode) {
			this.cursorCode = cursorCode;
			this.dataElementCode = dataElementCode;
		}
		
		/**
		 * @return the cursorCode
		 */
		public String getCursorCode() {
			return cursorCode;
		}

		/**
		 * @param cursorCode the cursorCode to set
		 */
		public void setCursorCode(String cursorCode) {
			this.cursorCode = cursorCode;
		}

		/**
		 * @return the dataElementCode
		 */
		public String getDataElementCode() {
			return dataElementCode;
		}

		/**
		 * @param dataElementCode the dataElementCode to set
		 */
		public void setDataElementCode(String dataElementCode) {
			this.dataElementCode = dataElementCode;
		}

		/**
		 * @return the relationalLabel
		 */
		public String getRelationalLabel() {
			return relationalLabel;
		}

		/**
		 * @param relationalLabel the relationalLabel to set
		 */
		public void setRelationalLabel(String relationalLabel) {
			this.relationalLabel = relationalLabel;
		}

		/**
		 * @return the hostVar
		 */
		public String getHostVar() {
			return hostVar;
		}

		/**
		 * @param hostVar the hostVar to set
		 */
		public void setHostVar(String hostVar) {
			this.hostVar = hostVar;
		}

		/**
		 * @return the controlBreak
		 */
		public String getControlBreak() {
			return controlBreak;
		}

		/**
		 * @param controlBreak the controlBreak to set
		 */
		public void setControlBreak(String controlBreak) {
			this.controlBreak = controlBreak;
		}

		/**
		 * @return the lsPreviousRelLabel
		 */
		public List<String> getLsPreviousRelLabel() {
			return lsPreviousRelLabel;
		}

		/**
		 * @param lsPreviousRelLabel the lsPreviousRelLabel to set
		 */
		public void setLsPreviousRelLabel(List<String> lsPreviousRelLabel) {
			this.lsPreviousRelLabel = lsPreviousRelLabel;
		}

		/**
		 * @return the lsPreviousHostVar
		 */
		public List<String> getLsPreviousHostVar() {
			return lsPreviousHostVar;
		}

		/**
		 * @param lsPreviousHostVar the lsPreviousHostVar to set
		 */
		public void setLsPreviousHostVar(List<String> lsPreviousHostVar) {
			this.lsPreviousHostVar = lsPreviousHostVar;
		}
		
	}
}

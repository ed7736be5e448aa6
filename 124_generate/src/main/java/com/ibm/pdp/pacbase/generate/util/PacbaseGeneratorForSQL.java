/*
 * Turns the SQL-related G and V lines of a segment's descriptive lines into SQLGGLineForDag
 * records, then rewrites each record's text into a column expression and a host-variable
 * expression. extractGGLine runs each SQL header line through isLineToBeAnalyzed and
 * checkValidity, which use the header's access code and the reception and display uses to decide
 * whether the lines under it are kept. treatmentForGLine then splits each kept line into order
 * letter, add flag and sequence number, and analyseSQLDesc is the second pass over that list. The
 * two passes share static state (saved access code, order, add flag, counter and validity flags),
 * so lines must be processed in document order.
 */
package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PacbaseGeneratorForSQL {

	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Northwind Labs 2013, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$

	/**
	 * Marker placed before a data element code in a description; code that finds it adds 4 to its
	 * index to land on the code itself.
	 */
	public static final String							SQL1			= "SQL-";				//$NON-NLS-1$	
	public static final String							TOCHAR			= "TO_CHAR(";			//$NON-NLS-1$
	public static final String							TODATE			= "TO_DATE(:";			//$NON-NLS-1$	
	public static final String							BROWSE			= " FOR BROWSE ACCESS";	//$NON-NLS-1$	
	public static final String							FORUPDATE		= " FOR UPDATE";		//$NON-NLS-1$
	public static final String							FETCHONLY		= " FOR FETCH ONLY";	//$NON-NLS-1$												
	/**
	 * Suffixes that checkType appends to a host variable on QN blocks; the DATE(, TIME( and
	 * TIMESTAMP( openings below are returned for other block types.
	 */
	public static final String							TADATE			= " TYPE AS DATE";		//$NON-NLS-1$	
	public static final String							TATIME			= " TYPE AS TIME";		//$NON-NLS-1$
	public static final String							TADT			= " TYPE AS DATETIME";	//$NON-NLS-1$
	public static final String							TATSTP			= " TYPE AS TIMESTAMP";	//$NON-NLS-1$
	public static final String							DATE			= "DATE(";				//$NON-NLS-1$	
	public static final String							TIME			= "TIME(";				//$NON-NLS-1$
	public static final String							TSTP			= "TIMESTAMP(";			//$NON-NLS-1$
	/**
	 * Keyed by the generated-date literal minus its first character followed by a format letter;
	 * values are the closing format argument that formatToChar returns for a TO_CHAR or TO_DATE
	 * expression.
	 */
	public static final HashMap<String, String>			TABLETOCHAR		= new HashMap<String, String>();//$NON-NLS-1$	
	public static final HashMap<String, String>			TABLETOCHAR2;//$NON-NLS-1$	
	public static final HashMap<String, String>			TABLECONVERT1;//$NON-NLS-1$	
	public static final HashMap<String, String>			TABLECONVERT2;//$NON-NLS-1$	
	public static final HashMap<String, String>			TABLECONVERT3;//$NON-NLS-1$	
	public static final HashMap<String, String>			TABLECONVERT4;//$NON-NLS-1$
	public static final HashMap<String, String>			DATESNONSTOP;//$NON-NLS-1$	
	/**
	 * Sequence number of the current line within a run of lines sharing one order letter; set to 1
	 * when the letter changes and incremented for repeated orders and continuation lines.
	 */
	protected static Integer 							number;
	/**
	 * Access code from the last SQL header line; treatmentForGLine copies it into every later line
	 * until the next header clears it.
	 */
	protected static String 							svAccessCode;
	/**
	 * Order letter of the last line that named a valid order; continuation lines inherit it.
	 */
	protected static char 								svOrdre;
	/**
	 * Add flag of the last order line, inherited by continuation lines.
	 */
	protected static boolean 							svAdd;
	/**
	 * Access codes accepted on an SQL header line; isLineToBeAnalyzed indexes it from 0 to 7, so
	 * it must keep eight entries.
	 */
	protected static final String[]						lsAcc			= {
			"R", "RU", "RN", "RA", "W", "RW", "DC", "CL" };																	//$NON-NLS-1$ //$NON-NLS-2$
	protected static boolean							isAccValid		= false;
	/**
	 * Order words recognised as the first word of a line; the loop in treatmentForGLine also
	 * indexes it from 0 to 7. Only the first character of the resolved word is stored, so ADD
	 * never ends up as an order of its own.
	 */
	protected static final String[]						lsOrdre			= {
			"ADD", "ORDER", "ACCESS", "COLUMN", "WHERE", "PARAM", "FROM", "INTO" };											//$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Set by the last line that began with a word and left untouched by continuation lines, so
	 * their text is still stored while it stays true.
	 */
	protected static boolean							isOrdreValid	= false;
	/**
	 * Result of the last SQL header check; extractGGLine reads this field, not the method's return
	 * value, to decide whether each following G or V line is kept.
	 */
	protected static boolean							isLineToBeAnalyzed	= false;

	static {
		TABLETOCHAR.put("AD", ",'MMDDYY')");//$NON-NLS-1$
		TABLETOCHAR.put("FD", ",'DDMMYY')");//$NON-NLS-1$
		TABLETOCHAR.put("AI", ",'YYMMDD')");//$NON-NLS-1$
		TABLETOCHAR.put("FI", ",'YYMMDD')");//$NON-NLS-1$		
		TABLETOCHAR.put("AE", ",'MM/DD/YY')");//$NON-NLS-1 $
		TABLETOCHAR.put("FE", ",'DD/MM/YY')");//$NON-NLS-1 $
		TABLETOCHAR.put("AS", ",'YYYYMMDD')");//$NON-NLS-1 $
		TABLETOCHAR.put("FS", ",'YYYYMMDD')");//$NON-NLS-1 $			
		TABLETOCHAR.put("AC", ",'MMDDYYYY')");//$NON-NLS-1 $
		TABLETOCHAR.put("FC", ",'DDMMYYYY')");//$NON-NLS-1 $
		TABLETOCHAR.put("AM", ",'MM/DD/YYYY')");//$NON-NLS-1 $
		TABLETOCHAR.put("FM", ",'DD/MM/YYYY')");//$NON-NLS-1 $
		TABLETOCHAR.put("AG", ",'YYYY-MM-DD')");//$NON-NLS-1 $
		TABLETOCHAR.put("FG", ",'YYYY-MM-DD')");//$NON-NLS-1 $		
		TABLETOCHAR.put("AT", ",'HH24:MI:SS')");//$NON-NLS-1 $
		TABLETOCHAR.put("FT", ",'HH24:MI:SS')");//$NON-NLS-1 $
	}

	static {
		// Same keys as TABLETOCHAR but holding the bare pattern; formatConvert uses it to turn an
		// output format letter into a pattern that can key TABLECONVERT3 and TABLECONVERT4.
		TABLETOCHAR2 = new HashMap<String, String>();
		TABLETOCHAR2.put("AD", "MMDDYY");//$NON-NLS-1$
		TABLETOCHAR2.put("FD", "DDMMYY");//$NON-NLS-1$
		TABLETOCHAR2.put("AI", "YYMMDD");//$NON-NLS-1$
		TABLETOCHAR2.put("FI", "YYMMDD");//$NON-NLS-1$
		TABLETOCHAR2.put("AE", "MM/DD/YY");//$NON-NLS-1 $
		TABLETOCHAR2.put("FE", "DD/MM/YY");//$NON-NLS-1 $
		TABLETOCHAR2.put("AS", "YYYYMMDD");//$NON-NLS-1 $
		TABLETOCHAR2.put("FS", "YYYYMMDD");//$NON-NLS-1 $			
		TABLETOCHAR2.put("AC", "MMDDYYYY");//$NON-NLS-1 $
		TABLETOCHAR2.put("FC", "DDMMYYYY");//$NON-NLS-1 $
		TABLETOCHAR2.put("AM", "MM/DD/YYYY");//$NON-NLS-1 $
		TABLETOCHAR2.put("FM", "DD/MM/YYYY");//$NON-NLS-1 $
		TABLETOCHAR2.put("AG", "YYYY-MM-DD");//$NON-NLS-1 $
		TABLETOCHAR2.put("FG", "YYYY-MM-DD");//$NON-NLS-1 $			
		TABLETOCHAR2.put("AT", "HH24:MI:SS");//$NON-NLS-1 $
		TABLETOCHAR2.put("FT", "HH24:MI:SS");//$NON-NLS-1 $
	}

	static {
		// Opening fragment of a CONVERT(CHAR(n), ...) expression, keyed like TABLETOCHAR and
		// paired by key with TABLECONVERT2; the D and C letters have no entry here, so lookups
		// built from them return null.
		TABLECONVERT1 = new HashMap<String, String>();
		TABLECONVERT1.put("AI", "CONVERT(CHAR(06),");//$NON-NLS-1$
		TABLECONVERT1.put("FI", "CONVERT(CHAR(06),");//$NON-NLS-1$
		TABLECONVERT1.put("AE", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT1.put("FE", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT1.put("AS", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT1.put("FS", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT1.put("AM", "CONVERT(CHAR(10),");//$NON-NLS-1$
		TABLECONVERT1.put("FM", "CONVERT(CHAR(10),");//$NON-NLS-1$
		TABLECONVERT1.put("AG", "CONVERT(CHAR(10),");//$NON-NLS-1$
		TABLECONVERT1.put("FG", "CONVERT(CHAR(10),");//$NON-NLS-1$
		TABLECONVERT1.put("AT", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT1.put("FT", "CONVERT(CHAR(08),");//$NON-NLS-1$
	}

	static {
		// Closing fragment of the same CONVERT expression; formatConvert joins the TABLECONVERT1
		// value, the LIBRELTOREPLACE placeholder and this value, so both tables must hold the same
		// keys.
		TABLECONVERT2 = new HashMap<String, String>();
		TABLECONVERT2.put("AI", ", 12)");//$NON-NLS-1$
		TABLECONVERT2.put("FI", ", 12)");//$NON-NLS-1$
		TABLECONVERT2.put("AE", ", 1)");//$NON-NLS-1$ 
		TABLECONVERT2.put("FE", ", 3)");//$NON-NLS-1$ 
		TABLECONVERT2.put("AS", ", 112)");//$NON-NLS-1$ 
		TABLECONVERT2.put("FS", ", 112)");//$NON-NLS-1$ 		
		TABLECONVERT2.put("AM", ", 101)");//$NON-NLS-1$ 
		TABLECONVERT2.put("FM", ", 103)");//$NON-NLS-1$ 
		TABLECONVERT2.put("AG", ", 111)");//$NON-NLS-1$ 
		TABLECONVERT2.put("FG", ", 111)");//$NON-NLS-1$
		TABLECONVERT2.put("AT", ", 8)");//$NON-NLS-1$ 
		TABLECONVERT2.put("FT", ", 8)");//$NON-NLS-1$
	}

	static {
		// Opening CONVERT fragment keyed by a full date or time pattern rather than a two-letter
		// code; used when an output format or E-line format is present.
		TABLECONVERT3 = new HashMap<String, String>();
		TABLECONVERT3.put("YYMMDD", "CONVERT(CHAR(06),");//$NON-NLS-1$
		TABLECONVERT3.put("MM/DD/YY", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT3.put("MM-DD-YY", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT3.put("DD/MM/YY", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT3.put("DD.MM.YY", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT3.put("DD-MM-YY", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT3.put("YY.MM.DD", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT3.put("YY/MM/DD", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT3.put("YYYYMMDD", "CONVERT(CHAR(08),");//$NON-NLS-1$		
		TABLECONVERT3.put("MM/DD/YYYY", "CONVERT(CHAR(10),");//$NON-NLS-1$
		TABLECONVERT3.put("MM-DD-YYYY", "CONVERT(CHAR(10),");//$NON-NLS-1$
		TABLECONVERT3.put("DD/MM/YYYY", "CONVERT(CHAR(10),");//$NON-NLS-1$
		TABLECONVERT3.put("DD.MM.YYYY", "CONVERT(CHAR(10),");//$NON-NLS-1$
		TABLECONVERT3.put("DD-MM-YYYY", "CONVERT(CHAR(10),");//$NON-NLS-1$				
		TABLECONVERT3.put("YYYY-MM-DD", "CONVERT(CHAR(10),");//$NON-NLS-1$
		TABLECONVERT3.put("YYYY.MM.DD", "CONVERT(CHAR(10),");//$NON-NLS-1$
		TABLECONVERT3.put("YYYY/MM/DD", "CONVERT(CHAR(10),");//$NON-NLS-1$	
		TABLECONVERT3.put("HH24:MI:SS", "CONVERT(CHAR(08),");//$NON-NLS-1$
		TABLECONVERT3.put("HH:MI:SS", "CONVERT(CHAR(08),");//$NON-NLS-1$	
		TABLECONVERT3.put("MON DD YYYY HH:MIAM", "CONVERT(CHAR(18),");//$NON-NLS-1$	
		TABLECONVERT3.put("MON DD YYYY HH:MIPM", "CONVERT(CHAR(18),");//$NON-NLS-1$
		TABLECONVERT3.put("MON DD YYYY HH:MI:SS:FFAM", "CONVERT(CHAR(25),");//$NON-NLS-1$	
		TABLECONVERT3.put("MON DD YYYY HH:MI:SS:FFPM", "CONVERT(CHAR(25),");//$NON-NLS-1$	
		TABLECONVERT3.put("DD MON YY", "CONVERT(CHAR(09),");//$NON-NLS-1$
		TABLECONVERT3.put("DD MON YYYY", "CONVERT(CHAR(11),");//$NON-NLS-1$	
	}

	static {
		// Closing fragments paired by key with TABLECONVERT3; formatConvert turns a pattern
		// missing from either table into an empty fragment.
		TABLECONVERT4 = new HashMap<String, String>();
		TABLECONVERT4.put("YYMMDD", ", 12)");//$NON-NLS-1$
		TABLECONVERT4.put("MM/DD/YY", ", 1)");//$NON-NLS-1$
		TABLECONVERT4.put("MM-DD-YY", ", 10)");//$NON-NLS-1$
		TABLECONVERT4.put("DD/MM/YY", ", 3)");//$NON-NLS-1$
		TABLECONVERT4.put("DD.MM.YY", ", 4)");//$NON-NLS-1$
		TABLECONVERT4.put("DD-MM-YY", ", 5)");//$NON-NLS-1$
		TABLECONVERT4.put("YY.MM.DD", ", 2)");//$NON-NLS-1$
		TABLECONVERT4.put("YY/MM/DD", ", 11)");//$NON-NLS-1$
		TABLECONVERT4.put("YYYYMMDD", ", 112)");//$NON-NLS-1$		
		TABLECONVERT4.put("MM/DD/YYYY", " ,101)");//$NON-NLS-1$
		TABLECONVERT4.put("MM-DD-YYYY", " ,110)");//$NON-NLS-1$
		TABLECONVERT4.put("DD/MM/YYYY", " ,103)");//$NON-NLS-1$
		TABLECONVERT4.put("DD.MM.YYYY", " ,104)");//$NON-NLS-1$
		TABLECONVERT4.put("DD-MM-YYYY", " ,105)");//$NON-NLS-1$				
		TABLECONVERT4.put("YYYY-MM-DD", " ,111)");//$NON-NLS-1$
		TABLECONVERT4.put("YYYY.MM.DD", ", 102)");//$NON-NLS-1$
		TABLECONVERT4.put("YYYY/MM/DD", " ,111)");//$NON-NLS-1$	
		TABLECONVERT4.put("HH24:MI:SS", " ,8)");//$NON-NLS-1$
		TABLECONVERT4.put("HH:MI:SS", " ,8)");//$NON-NLS-1$
		TABLECONVERT4.put("MON DD YYYY HH:MIAM", ", 100)");//$NON-NLS-1$	
		TABLECONVERT4.put("MON DD YYYY HH:MIPM", ", 100)");//$NON-NLS-1$	
		TABLECONVERT4.put("MON DD YYYY HH:MI:SS:FFAM", " ,109)");//$NON-NLS-1$
		TABLECONVERT4.put("MON DD YYYY HH:MI:SS:FFPM", " ,109)");//$NON-NLS-1$		
		TABLECONVERT4.put("DD MON YY", " , 6)");//$NON-NLS-1$
		TABLECONVERT4.put("DD MON YYYY", " ,106)");//$NON-NLS-1$
	}

	static {
		// Maps a format key to the range qualifier appended after TYPE AS DATETIME;
		// formatExtendedDate tries the whole E-line format first and then its first two plus last
		// two characters.
		DATESNONSTOP = new HashMap<String, String>();
		DATESNONSTOP.put("YYMMDDHHMISSFF", " YEAR TO FRACTION");			//$NON-NLS-1$
		DATESNONSTOP.put("YYFF", " YEAR TO FRACTION");						//$NON-NLS-1$
		DATESNONSTOP.put("YYSS", " YEAR TO SECOND");						//$NON-NLS-1$
		DATESNONSTOP.put("YYMI", " YEAR TO MINUTE");						//$NON-NLS-1$
		DATESNONSTOP.put("YYHH", " YEAR TO HOUR");							//$NON-NLS-1$
		DATESNONSTOP.put("YYDD", " YEAR TO DAY");							//$NON-NLS-1$
		DATESNONSTOP.put("YYMM", " YEAR TO MONTH");							//$NON-NLS-1$
		DATESNONSTOP.put("MMFF", " MONTH TO FRACTION");						//$NON-NLS-1$
		DATESNONSTOP.put("MMSS", " MONTH TO SECOND");						//$NON-NLS-1$
		DATESNONSTOP.put("MMMI", " MONTH TO MINUTE");						//$NON-NLS-1$
		DATESNONSTOP.put("MMHH", " MONTH TO HOUR");							//$NON-NLS-1$
		DATESNONSTOP.put("MMDD", " MONTH TO DAY");							//$NON-NLS-1$
		DATESNONSTOP.put("DDFF", " DAY TO FRACTION");						//$NON-NLS-1$
		DATESNONSTOP.put("DDSS", " DAY TO SECOND");							//$NON-NLS-1$
		DATESNONSTOP.put("DDMI", " DAY TO MINUTE");							//$NON-NLS-1$
		DATESNONSTOP.put("DDHH", " DAY TO HOUR");							//$NON-NLS-1$
		DATESNONSTOP.put("HHFF", " HOUR TO FRACTION");						//$NON-NLS-1$
		DATESNONSTOP.put("HHMI", " HOUR TO MINUTE");						//$NON-NLS-1$
		DATESNONSTOP.put("HHSS", " HOUR TO SECOND");						//$NON-NLS-1$
		DATESNONSTOP.put("MIFF", " MINUTE TO FRACTION");					//$NON-NLS-1$
		DATESNONSTOP.put("MISS", " MINUTE TO SECOND");						//$NON-NLS-1$
		DATESNONSTOP.put("SSFF", " SECOND TO FRACTION");					//$NON-NLS-1$
	}

	/**
	 * Walks the segment's GG lines in order, expanding input-aid lines into their G-line form, and
	 * returns a record for each G or V line kept by the latest SQL header check. A description
	 * starting with SQL, in any case, recomputes the static flag, and the lines after it inherit
	 * that decision until the next header. The header line is itself treated and listed when
	 * valid, which is how its access code reaches the static state used by the lines that follow.
	 */
	public static List<SQLGGLineForDag> extractGGLine(RadicalEntity re, PacDataAggregate pacdag, String segmentCodeInScr, String org, PacBlockBase pacBlockBase, 
			String ruse, String duse, String cat) {
		// Host-variable and relational-label lookups later search this owning DataAggregate, not
		// the extension object.
		DataAggregate dag = (DataAggregate) pacdag.getOwner();
		List<SQLGGLineForDag> list = new ArrayList<SQLGGLineForDag>();
		for (Iterator<?> ggLinesIterator = pacdag.getGGLines().iterator(); ggLinesIterator.hasNext();) {
			// In the plain G-line branch this single record is filled and added; the input-aid
			// branch builds a fresh record for each expanded line, because one input-aid line can
			// yield several.
			SQLGGLineForDag lineSQL = new SQLGGLineForDag(re, dag, segmentCodeInScr, org, pacBlockBase);
			Object obj = ggLinesIterator.next();
			if (obj instanceof PacInputAidGLine) {
				// Expands the input-aid line into G-line views, each with its own type and
				// description.
				List ls = PacInputAidCompletedDetailManager.getAsGLineList((PacInputAidGLine) obj, false);
				for (Iterator<PacInputAidCompletedDetailManager.AsGLine> itia = ls.iterator(); itia.hasNext();) {
					PacInputAidCompletedDetailManager.AsGLine iacdm = itia.next();
					String lineType = iacdm.getType();
					String desc = iacdm.getDescription();
					// Empty descriptions are skipped entirely, so they neither change the static
					// state nor produce a record.
					if (desc.length() > 0) {
						if (desc.substring(0, 3).equalsIgnoreCase("SQL")) {//$NON-NLS-1$
							// The return value is ignored here; the method stores its answer in
							// the static field tested just below.
							isLineToBeAnalyzed(lineType, desc, ruse, duse, re, cat);	
						}
						if (lineType.equals("G") || lineType.equals("V")) {//$NON-NLS-1$
							if(isLineToBeAnalyzed){
								lineSQL = new SQLGGLineForDag(re, dag, segmentCodeInScr, org, pacBlockBase);
								lineSQL.treatmentForGLine(dag, lineType, desc, lineSQL);
								list.add(lineSQL);									
							}
						}	
					}
				}
			} else if (obj instanceof PacGLine) {
				PacGLine ggline = (PacGLine) obj;
				String lineType = ggline.getLineType();
				String desc = ggline.getDescription();
				if (desc.length() > 0) {
					if (desc.substring(0, 3).equalsIgnoreCase("SQL")) {//$NON-NLS-1$
						isLineToBeAnalyzed(lineType, desc, ruse, duse, re, cat);
					}
					if (lineType.equals("G") || lineType.equals("V")) {//$NON-NLS-1$
						if(isLineToBeAnalyzed){
							lineSQL.treatmentForGLine(dag, lineType, desc, lineSQL);
							list.add(lineSQL);	
						}
					}
				}	
			}
		}
		return list;
	}	

		/**
		 * Decides, for an SQL header line, whether the lines under it are generated. The text from
		 * index 20 onward, trimmed, must be a single word equal to one of the eight access codes;
		 * that code, the uses, the entity and the first character of the category then go to
		 * checkValidity. More than one word, an empty remainder or an unknown code give false. For
		 * line types other than G or V the field keeps its previous value, which is returned.
		 */
		private static boolean isLineToBeAnalyzed(String lineType, String description, String receptionUse, String displayUse, RadicalEntity re, String category) {
			if (lineType.equals("G") || lineType.equals("V")) {
				int endPosition = -1;
				String descLine = description.substring(20).trim();
				for (int i = 0; i < descLine.length(); i++) {
					char charact = descLine.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				if (endPosition > 0) {
					isLineToBeAnalyzed = false;
				}
				else {

					for (int i = 0; i < 8; i++) {
						if (lsAcc[i].equals(descLine.toUpperCase())) {
							// category must be non-empty, since its first character is taken here.
							SQLValidityAccess validity = new SQLValidityAccess(receptionUse, displayUse, descLine.toUpperCase(), re, category.charAt(0));
							isLineToBeAnalyzed = checkValidity(validity);
							break;
						}
						// Reached only when the current entry does not match, because a match
						// breaks out first; the field therefore ends false only if no code
						// matched.
						isLineToBeAnalyzed = false;
					}
				}
			}
			return isLineToBeAnalyzed;	
		}

		/**
		 * Joins the reception and display uses into a two-letter key (M and A give MA) and decides
		 * whether the access code is allowed for that key. The outcome also depends on whether the
		 * entity is a server-side screen and whether the category is R. A key outside the table
		 * maps to NN, which the switch refuses.
		 */
		public static boolean checkValidity(SQLValidityAccess validity) {
			String use = validity.getReceptionUse() + validity.getDisplayUse();
			PacScreen screen = null;
			if (validity.getRadicalEntity() instanceof PacScreen) {
				screen = (PacScreen) validity.getRadicalEntity();
			}
			access acc = GetAccessFor(validity.getAccess());

			// Checked before the table: on a client screen or a non-screen entity, RA access is
			// accepted whenever the display use is A, whatever the reception use.
			if ((screen != null && isClient(screen)) || screen == null) {
				if (acc.equals(access.RA)) {
					if (validity.getDisplayUse().equals("A")) {
						return true;
					}
				}
			}

			char cat = validity.getCategory();
			useRD utilisation = GetUseFor(use);
			switch (utilisation) {
				case NN:
					return false;
				case NA:
					// Under NA, CL is always accepted. Category R adds DC and RN, and accepts R
					// only on a non-client screen, while other categories accept R.
					if (acc.equals(access.CL)) {
						return true;
					}
					if (cat == 'R') {
						if (acc.equals(access.DC) || acc.equals(access.RN)) {
							return true;
						} else {
							if (screen != null && !isClient(screen)) {
								if (acc.equals(access.R)) {
									return true;
								}
							}
						}
	
					} else {
						if (acc.equals(access.R)) {
							return true;
						}
					}
					return false;
				case EN:
					// seul le R
					if (acc.equals(access.R)) {
						return true;
					}
					return false;
				case EA:
					if (acc.equals(access.CL) || acc.equals(access.R)) {
						return true;
					}
					if (cat == 'R') {
						if (acc.equals(access.DC) || acc.equals(access.RN)) {
							return true;
						}
					}
					return false;
				case LN:
					// seul le R
					if (acc.equals(access.R)) {
						return true;
					}
					return false;
				case LA:
					if (acc.equals(access.CL) || acc.equals(access.R)) {
						return true;
					}
					if (cat == 'R') {
						if (acc.equals(access.DC) || acc.equals(access.RN)) {
							return true;
						}
					}
					return false;
				case MN:
					// RU and RW pass on any entity; R passes only on a client screen or a
					// non-screen entity.
					if (acc.equals(access.RU) || acc.equals(access.RW)) {
						return true;
					}
					else {
						if ((screen != null && isClient(screen)) || screen == null) {
							if (acc.equals(access.R)) {
								return true;
							}
						}	
					}
					return false;
				case MA:
					if (acc.equals(access.RU) || acc.equals(access.RW) || acc.equals(access.R) || acc.equals(access.CL)) {
						return true;
					}
					if ((cat == 'R')) {
						if (acc.equals(access.DC) || acc.equals(access.RN)) {
							return true;
						}
					}
					return false;
				case TN:
					// Client screens and non-screen entities accept only R; server-side screens
					// accept RU, RW and W but not R.
					if ((screen != null && isClient(screen)) || screen == null) {
						if (acc.equals(access.R)) {
							return true;
						}
					}
					else {
						if (acc.equals(access.RU) || acc.equals(access.RW) || acc.equals(access.W)) {
							return true;
						}
					}
					return false;
				case TA:
					// Category R accepts every access; other categories refuse only DC and RN.
					if (cat == 'R') {
						return true;
					}
					if (acc.equals(access.DC) || acc.equals(access.RN)) {
	
						return false;
					}
					return true;
				case UN:
					// seul le R
	
					if ((screen != null && isClient(screen)) || screen == null) {
						if (acc.equals(access.R)) {
							return true;
						}
					}
					return false;
				case UA:
					if (acc.equals(access.CL) || acc.equals(access.R)) {
						return true;
					}
					if (cat == 'R') {
						if (acc.equals(access.DC) || acc.equals(access.RN)) {
						return true;
					}
				}
				return false;
				case XN:
					if ((screen != null && isClient(screen)) || screen == null) {
						if (acc.equals(access.R)) {
							return true;
						}
					}
					else {
						if (acc.equals(access.RU) || acc.equals(access.RW) || acc.equals(access.W)) {
							return true;
						}
					}
					return false;
				case XA:
					// Category R accepts every access; otherwise the test below refuses only DC,
					// because an access equal to DC is never RN.
					if (cat == 'R') {
						return true;
					}
					if (acc.equals(access.DC) && !acc.equals(access.RN)) {
						return false;
					}
					return true;
				case SN:
					// Accepted only on client screens or non-screen entities, and only for R, RN
					// or RU.
					if (((screen != null && isClient(screen)) || screen == null) && (acc.equals(access.R) || acc.equals(access.RN) || acc.equals(access.RU))) {
						return true;
					}
					return false;
				case SA:
					// Accepted on client screens or non-screen entities for any access except RW
					// and W.
					if (((screen != null && isClient(screen)) || screen == null) && (!acc.equals(access.RW)) && !acc.equals(access.W)) {
						return true;
					}
					return false;
				case CN:
					// Accepted on client screens or non-screen entities for any access except DC,
					// RW, CL and RA.
					if (((screen != null && isClient(screen)) || screen == null) && !acc.equals(access.DC) && !acc.equals(access.RW) && !acc.equals(access.CL) && !acc.equals(access.RA)) {
						return true;
					}
					return false;
				case CA:
					// pas RW
	
					if (((screen != null && isClient(screen)) || screen == null) && !acc.equals(access.RW)) {
						return true;
					}
					return false;
			}
			return false;

		}

		private static boolean checkAccess(access acc, char cat, PacScreen scr) {
			return false;
		}

		/**
		 * Maps an access string to the enum by exact, case-sensitive comparison; anything else
		 * becomes SP. The caller in this class passes an upper-cased code.
		 */
		public static access GetAccessFor(String acc) {
			if (acc.equals("R")) {
				return access.R;
			}
			if (acc.equals("RU")) {
				return access.RU;
			}
			if (acc.equals("RN")) {
				return access.RN;
			}
			if (acc.equals("RA")) {
				return access.RA;
			}
			if (acc.equals("W")) {
				return access.W;
			}
			if (acc.equals("RW")) {
				return access.RW;
			}
			if (acc.equals("DC")) {
				return access.DC;
			}
			if (acc.equals("CL")) {
				return access.CL;
			}
			return access.SP;
		}

		/**
		 * Exact match of the two-letter use key; any other key, including one built from empty or
		 * longer uses, falls back to NN.
		 */
		public static useRD GetUseFor(String use) {
			if (use.equals("NA")) {
				return useRD.NA;
			}
			if (use.equals("NN")) {
				return useRD.NN;
			}
			if (use.equals("EA")) {
				return useRD.EA;
			}
			if (use.equals("EN")) {
				return useRD.EN;
			}
			if (use.equals("LA")) {
				return useRD.LA;
			}
			if (use.equals("LN")) {
				return useRD.LN;
			}
			if (use.equals("MA")) {
				return useRD.MA;
			}
			if (use.equals("MN")) {
				return useRD.MN;
			}
			if (use.equals("TA")) {
				return useRD.TA;
			}
			if (use.equals("TN")) {
				return useRD.TN;
			}
			if (use.equals("UA")) {
				return useRD.UA;
			}
			if (use.equals("UN")) {
				return useRD.UN;
			}
			if (use.equals("XA")) {
				return useRD.XA;
			}
			if (use.equals("XN")) {
				return useRD.XN;
			}
			if (use.equals("CA")) {
				return useRD.CA;
			}
			if (use.equals("CN")) {
				return useRD.CN;
			}
			if (use.equals("SA")) {
				return useRD.SA;
			}
			if (use.equals("SN")) {
				return useRD.SN;
			}
			return useRD.NN;
		}

	/**
	 * Clears the per-line fields before a line is treated. The order is set to a blank, which
	 * analyseSQLDesc's switch ignores, so header lines and lines with an unknown first word keep
	 * that blank order.
	 */
	private static void initLineSQL(SQLGGLineForDag lineSQL, String lineType) {
		lineSQL.setAccessCode("");
		lineSQL.setAdd(false);
		lineSQL.setDescription("");
		lineSQL.setNumLine(0);
		lineSQL.setOrdre(' ');
		lineSQL.setTypeLine(lineType);
	}

	/**
	 * Drops leading whitespace only; an all-blank string yields an empty one.
	 */
	public static String trimLeft(String s) {
		int i = 0;
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
			i++;
		}
		return s.substring(i);
	}

	/**
	 * A screen counts as client unless its own dialog type is NONE or MW, or it inherits the type
	 * and its dialog's type is one of those two. The dialog is fetched only in the inherited case.
	 */
	public static boolean isClient(PacScreen scr) {
		if (scr.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)) {
			return false;
		}
		if (scr.getDialogType().equals(PacDialogTypeValues._MW_LITERAL)) {
			return false;
		}
		if ((scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL))
				&& (scr.getDialog().getDialogType().equals(PacDialogTypeValues._NONE_LITERAL))) {
			return false;

		}
		if ((scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL))
				&& (scr.getDialog().getDialogType().equals(PacDialogTypeValues._MW_LITERAL))) {
			return false;
		}
		return true;
	}


	/**
	 * Second pass over the list built by extractGGLine. COLUMN, ORDER, WHERE and PARAM lines
	 * (letters C, O, W, P) get their column and host-variable text built, and ACCESS lines (A) get
	 * relational labels substituted into their description. All others, such as FROM, INTO or
	 * blank-order header lines, are left as they are. It must run after treatmentForGLine has set
	 * the descriptions, since extraction clears them.
	 */
	public static void analyseSQLDesc(List<SQLGGLineForDag> lsSQLAccess) {
		for (Iterator<SQLGGLineForDag> it = lsSQLAccess.iterator(); it.hasNext();) {
			SQLGGLineForDag line = it.next();
			switch (line.getOrdre()) {
				case 'C':
					line.extractColAndHostVarFromDesc(line);
					break;
				case 'O':
					line.extractColAndHostVarFromDesc(line);
					break;
				case 'W':
					line.extractColAndHostVarFromDesc(line);
					break;
				case 'P':
					line.extractColAndHostVarFromDesc(line);
					break;
				case 'A':
					line.setDescription(line.updateDescription(line));
					break;
				default:
					break;
			}
		}
	}

	/**
	 * SP is what GetAccessFor returns for any code outside the eight accepted ones.
	 */
	public static enum access {
		R, RU, RN, RA, W, RW, DC, CL, SP
	};

	/**
	 * Each value is a reception-use letter followed by a display-use letter, matching the key that
	 * checkValidity builds.
	 */
	public static enum useRD {
		NN, NA, EN, EA, LN, LA, MN, MA, TN, TA, UN, UA, XN, XA, SN, SA, CN, CA
	};

	/**
	 * Holds the inputs of one checkValidity call. All three constructors store the same five
	 * fields and differ only in the declared type of the entity argument.
	 */
	public static class SQLValidityAccess {

		String receptionUse;
		String displayUse;
		String access;
		char category;
		RadicalEntity radicalEntity;
		
		public SQLValidityAccess(String receptionUse, String displayUse, String access, RadicalEntity re, char category) {
			this.receptionUse = receptionUse;
			this.displayUse = displayUse;
			this.access = access;
			this.category = category;
			this.radicalEntity = re;
		}

		public SQLValidityAccess(String receptionUse, String displayUse, String access, PacScreen scr, char category) {
			this.receptionUse = receptionUse;
			this.displayUse = displayUse;
			this.access = access;
			this.category = category;
			this.radicalEntity = scr;
		}
		
		public SQLValidityAccess(String receptionUse, String displayUse, String access, PacServer srv, char category) {
			this.receptionUse = receptionUse;
			this.displayUse = displayUse;
			this.access = access;
			this.category = category;
			this.radicalEntity = srv;
		}
		
		public String getReceptionUse() {
			return receptionUse;
		}

		public void setReceptionUse(String receptionUse) {
			this.receptionUse = receptionUse;
		}

		public String getDisplayUse() {
			return displayUse;
		}

		public void setDisplayUse(String displayUse) {
			this.displayUse = displayUse;
		}

		public String getAccess() {
			return access;
		}

		public void setAccess(String access) {
			this.access = access;
		}

		public char getCategory() {
			return category;
		}

		public void setCategory(char category) {
			this.category = category;
		}

		public RadicalEntity getRadicalEntity() {
			return radicalEntity;
		}

		public void setRadicalEntity(RadicalEntity radicalEntity) {
			this.radicalEntity = radicalEntity;
		}
	}

	/**
	 * One generated SQL line. Its order letter, add flag, sequence number and access code come
	 * from treatmentForGLine; its column and host-variable texts come from
	 * extractColAndHostVarFromDesc, or its rewritten description from updateDescription. The block
	 * type and the dialog or server decide which date conversions apply.
	 */
	public static class SQLGGLineForDag {
		private DataAggregate				dag;
		/**
		 * Prefix used in generated host variables; for example, segment code CU00 with element
		 * CUSNUM gives :CU00-CUSNUM.
		 */
		private String 						segmentCodeInCS;
		private String 						accessCode;
		private String 						org;
		private String 						typeLine;
		private char 						ordre;
		private Boolean 					add;
		private Integer 					numLine;
		private String 						description;
		private String 						column;
		private String 						hostvariable;
		private PacBlockBase				pbb;
		private boolean						isExtendedFormat = false;
		private PacBlockBaseTypeValues		blockType;
		/**
		 * Scratch value that findFormat and formatConvert write and their callers read right
		 * after, so it holds only the last computed format.
		 */
		private String 						format;
		protected PacFormatTypeValues		formatType = PacFormatTypeValues._I_LITERAL;
		/**
		 * Separator taken from a two-character internal format by findFormat and substituted into
		 * TO_CHAR patterns by formatToChar.
		 */
		private String 						sep = "";
		/**
		 * getGeneratedDateFormat prefers scr and falls back to srv, so one of them must be set
		 * before a date conversion runs.
		 */
		private PacAbstractDialog			scr = null;
		private PacAbstractDialogServer		srv = null;
		
		/**
		 * The block must not be null, because its type is read here.
		 */
		public SQLGGLineForDag(RadicalEntity re, DataAggregate dag,  String code, String org, PacBlockBase block) {
			super();
			this.setDag(dag);
			this.setOrg(org);
			this.setSegmentCodeInCS(code);
			this.setPbb(block);
			this.setblockType(block.getBlockType());
			if (re instanceof PacAbstractDialog) {
				this.scr = (PacAbstractDialog) re;
			}
			
			if (re instanceof PacAbstractDialogServer) {
				this.srv = (PacAbstractDialogServer) re;
			}
		}

		public void setSegmentCodeInCS(String segmentCode) {
			this.segmentCodeInCS = segmentCode;
		}

		public String getSegmentCodeInCS() {
			return segmentCodeInCS;
		}

		public String getAccessCode() {
			return accessCode;
		}

		public void setAccessCode(String accessCode) {
			this.accessCode = accessCode;
		}

		public String getOrg() {
			return org;
		}

		public void setOrg(String org) {
			this.org = org;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public Boolean isAdd() {
			return add;
		}

		public void setAdd(Boolean add) {
			this.add = add;
		}

		public String getTypeLine() {
			return typeLine;
		}

		public void setTypeLine(String typeLine) {
			this.typeLine = typeLine;
		}

		public char getOrdre() {
			return ordre;
		}

		public void setOrdre(char ordre) {
			this.ordre = ordre;
		}

		public Integer getNumLine() {
			return numLine;
		}

		public void setNumLine(Integer numLine) {
			this.numLine = numLine;
		}

		public String getColumn() {
			return column;
		}

		public void setColumn(String column) {
			this.column = column;
		}

		public String getHostvariable() {
			return hostvariable;
		}
		
		public void setHostvariable(String hostvariable) {
			this.hostvariable = hostvariable;
		}

		public DataAggregate getDag() {
			return dag;
		}

		public void setDag(DataAggregate dag) {
			this.dag = dag;
		}

		public PacBlockBase getPbb() {
			return pbb;
		}

		public void setPbb(PacBlockBase pbb) {
			this.pbb = pbb;
		}

		/**
		 * Fills lineSQL from one G or V line. An SQL header resets the saved state, stores the
		 * single word after index 20 as the access code and returns before any order handling. Any
		 * other line takes its first word as the order (ADD resolves to the word after it) and is
		 * numbered within runs of the same letter. A line starting with whitespace is a
		 * continuation that inherits the previous order and add flag. Description and access code
		 * are stored only while the last order word was valid.
		 */
		public void treatmentForGLine(DataAggregate dag, String lineType, String description, SQLGGLineForDag lineSQL) {
			initLineSQL(lineSQL, lineType);
			if (description.substring(0, 3).equalsIgnoreCase("SQL")) {//$NON-NLS-1$
				// A new header starts a new access, so the saved code, order and add flag are
				// cleared; the counter is left alone because the next order line resets it.
				svAccessCode = "";
				svOrdre = ' ';
				svAdd = false;
				
				int endPosition = -1;
				String descLine = description.substring(20).trim();
				
				for (int i = 0; i < descLine.length(); i++) {
					char charact = descLine.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				// A header with more than one word after index 20 stops analysis, and the access
				// code stays empty.
				if (endPosition > 0) {
					isLineToBeAnalyzed = false;
					return; 
				} 
				else {	
					lineSQL.setAccessCode(descLine.toUpperCase());
					svAccessCode =descLine.toUpperCase();
				}
				return;
			}

			int endPosition = -1;
			for (int i = 0; i < description.length(); i++) {
				char charact = description.charAt(i);
				if (Character.isWhitespace(charact)) {
					endPosition = i;
					break;
				}
			}

			String ordre ="";
			// endPosition 0 means the line begins with whitespace, so ordre stays empty and the
			// line is handled as a continuation below.
			if (endPosition > 0) {
				ordre = description.substring(0, endPosition).toUpperCase();
			}
			// No whitespace at all: the whole description is the order word, as with a bare WHERE.
			if (endPosition == -1) {
				ordre = description.toUpperCase();
			}

			// A non-empty first word outside lsOrdre clears isOrdreValid and sets nothing else, so
			// the line keeps a blank order and no description.
			if (!(ordre.trim().length() == 0)) {
				for (int i = 0; i < 8; i++) {
					if (lsOrdre[i].equals(ordre.toUpperCase())) {
						isOrdreValid = true;
						break;
					}
					isOrdreValid = false;
				}
				if (isOrdreValid) {
					// ADD is a prefix, not a verb. The word after it becomes the verb, so "ADD
					// COLUMN ..." is stored as order 'C' with the add flag set.
					if (ordre.toUpperCase().equals("ADD")) {									//$NON-NLS-1$
						lineSQL.setAdd(true);
						int endPosition2 = -1;
						String newDesc = description.substring(endPosition + 1).toUpperCase();
						for (int i = 0; i < newDesc.length(); i++) {
							char charact = newDesc.charAt(i);
							if (Character.isWhitespace(charact)) {
								endPosition2 = i;
								break;
							}
						}
						ordre = (endPosition2 == -1) ? newDesc : newDesc.substring(0, endPosition2).toUpperCase();	
					}
					else {
						String ordre2 ="";
						if (endPosition != -1) {
							ordre2 = description.substring(endPosition).toUpperCase();
						}
						// Any occurrence of the letters ADD after the first word, even inside
						// another word, also sets the flag; for example, COLUMN CODE ADD is stored
						// as C with the flag set.
						if (ordre2.contains("ADD")) {//$NON-NLS-1$
							lineSQL.setAdd(true);
						}
						else {
							lineSQL.setAdd(false);
						}	
					}
					
					lineSQL.setOrdre(ordre.charAt(0));
					// Consecutive lines with the same letter count up: COLUMN, COLUMN, WHERE are
					// numbered 1, 2, 1, and a continuation line between them also takes a number.
					if (ordre.charAt(0) == svOrdre) {
						number = number +1;
					}
					else {
						number = 1;
					}
					lineSQL.setNumLine(number);
					svOrdre = ordre.charAt(0);
					svAdd = lineSQL.isAdd();
				}	
			}

			else {
				// Continuation line: it takes the saved order and add flag and continues the count
				// of the run it belongs to.
				lineSQL.setOrdre(svOrdre); 
				lineSQL.setAdd(svAdd);
				number = number +1;
				lineSQL.setNumLine(number);
			}

			// Uses the flag from this line or, for a continuation, from the last order line. Only
			// the text from index 20 is kept, upper-cased, and a line with no whitespace stores an
			// empty description.
			if (isOrdreValid) {
				String desc = ""; 
				if (description.trim().length() > 0) {
					if (endPosition != -1) {
						desc = description.substring(20).toUpperCase();
					}
				}
				lineSQL.setDescription(desc);
				lineSQL.setAccessCode(svAccessCode);
			}		
		}	
		
		/**
		 * Rewrites the stored description into a column text and a host-variable text, then clears
		 * the description, so it runs once per line, after treatmentForGLine. With an SQL- marker,
		 * the word after it is a data element code: its relational label becomes the column, any
		 * text before the marker is kept in front of it, and its host variable is derived from the
		 * segment. Without the marker, the first word is the column. Date conversions chosen by
		 * block type and access code then wrap the column or the host variable.
		 */
		public void extractColAndHostVarFromDesc(SQLGGLineForDag line) {
			DataAggregate dag = line.getDag();
			String infosToChar = null;
			String infosConvert = null;
			String infosExtendedDate = null; 
			String newDesc = line.getDescription();
			String columnName = "";//$NON-NLS-1$
			String hostVariable = "";//$NON-NLS-1$
			String indicator = "";//$NON-NLS-1$
			String hostInd = "";//$NON-NLS-1$
			Boolean toDate = false;
			String type = "";//$NON-NLS-1$
			String beforeSQL = "";//$NON-NLS-1$
			String forWhere = "";//$NON-NLS-1$
			if (newDesc.contains(SQL1)) {													// partie avant SQL-
				int indSQL = newDesc.indexOf(SQL1);
				int startPosition = -1;
				// Skips the four characters of SQL- so that nline starts at the element code.
				startPosition= indSQL+ 4;
				beforeSQL = newDesc.substring(0, indSQL);
				String nline = "";//$NON-NLS-1$
				if (startPosition >= 0) {
					nline = newDesc.substring(startPosition);
				}
				else {
					nline = newDesc;
				}
				int endPosition = -1;
				// The scan starts at index 1, so the first character of the code is never taken as
				// the end of the word.
				for (int i = 1; i < nline.length(); i++) {
					char charact = nline.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				String part1 = "";//$NON-NLS-1$
				if (endPosition > 0) {
					part1 = nline.substring(0, endPosition);
				} else
				{
					part1 = nline;
				}
				String dataElementCode = "";//$NON-NLS-1$
				dataElementCode = part1;
				DataElement de = (DataElement) PacbaseModelService.getInstance().searchRadicalEntity(dag.getProject(), dag.getPackage(), dataElementCode, "dataelement"); //$NON-NLS-1$
				if (de != null) {
					// On QP blocks a TO_CHAR pattern is looked for unless the access is RN; for
					// write accesses or WHERE lines it is later applied to the host variable
					// through TO_DATE instead of to the column.
					if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QP_LITERAL)) {
						if (!line.getAccessCode().equals("RN")) { //$NON-NLS-1$
							infosToChar = line.findExtendedFormat(de);
						}
						if (line.getAccessCode().equals("W") || line.getAccessCode().equals("RW") || line.getOrdre() == 'W') { //$NON-NLS-1$ //$NON-NLS-2$
							toDate = true;
						}
					}			
					// CONVERT applies to QY blocks on server-side screens and to QY or Q3 blocks
					// otherwise; RN access never gets it.
					if (pbb != null && (!line.getAccessCode().equals("RN"))) { //$NON-NLS-1$
						if (scr != null && !PacbaseGeneratorForSQL.isClient((PacScreen)scr)) {
							if (blockType.equals(PacBlockBaseTypeValues._QY_LITERAL)) {
								infosConvert = findInfosConvert(de);
							}
						}
						else if (blockType.equals(PacBlockBaseTypeValues._QY_LITERAL) || blockType.equals(PacBlockBaseTypeValues._Q3_LITERAL)) {
							infosConvert = findInfosConvert(de);
						}
					}
					// On QN blocks a type suffix and an extended-date qualifier are appended to
					// the host variable further down.
					if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
						type = findInfosCheckType(de);
						infosExtendedDate = findExtendedFormat(de);
					}
				}
				// part1 holds the code alone, so its relational label replaces it entirely, and
				// removing SQL- afterwards leaves just the label.
				String desc1 = findRelationalLabel(part1);
				columnName = desc1.replaceAll(SQL1,"");//$NON-NLS-1$
				String s = columnName;
				
				// Only the code is present, so the host variable is derived from it, for example
				// :CU00-CUSNUM.
				if (endPosition < 0) {
					hostVariable = generateHostVariable(dataElementCode, dag);
				}
				else {
					String part2 = nline.substring(endPosition + 1);
					int pos = part2.indexOf(":-");
					int posV= part2.indexOf(":V");
					// When the second word starts with :-, the text up to :V names the host
					// variable and the rest names the indicator. With the default forms,
					// :-CUSNUM:VIND gives host :CU00-CUSNUM and indicator :VIND.
					if (pos == 0) {
						if (posV >= 0) {
							hostVariable = generateHostVariable(part2.substring(pos+2, posV), dag);
							indicator = generateIndicator(part2.substring(posV+ 2), dag);
						}
						else {
							hostVariable = generateHostVariable(part2.substring(pos+2), dag);
						}
					}
					else if (pos > 0) {
						forWhere = part2.substring(0, pos);
						if (posV >= 0) {
							if (line.getOrdre() == 'W') {
								hostVariable = generateHostVariable(part2.substring(pos+2), dag);
							}
							else {
								indicator = generateIndicator(part2.substring(posV+ 2), dag);
							}
						}
						else {
							hostVariable = generateHostVariable(part2.substring(pos+2), dag);
						}
					}
					else {
						// With no :- marker, the remainder is used verbatim as the host-variable
						// text.
						hostVariable = part2;
					}
				}
			}
			else { 																			// pas de description extraite depuis SQL
				// No SQL- marker: the same :- and :V conventions apply to the whole description.
				int pos = newDesc.indexOf(":-");
				int posV= newDesc.indexOf(":V");
				if (pos == 0) {
					if (posV >= 0) {
						hostVariable = generateHostVariable(newDesc.substring(pos + 2, posV), dag);
						indicator = generateIndicator(newDesc.substring(posV + 2), dag);
					} else {
						hostVariable = generateHostVariable(newDesc.substring(pos + 2), dag);
					}
				} else if (pos <= 0) {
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
							columnName = newDesc.substring(0, endFirstWord);
							hostVariable=trimLeft(newDesc.substring(endFirstWord+1));
						}
				} else {
					// A :- after the first word: the text between the two becomes forWhere, and
					// when :V is present only the indicator is built.
					if (posV < 0) {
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
							forWhere=newDesc.substring(endFirstWord, pos);
							columnName = newDesc.substring(0, endFirstWord);
						}
						hostVariable = generateHostVariable(newDesc.substring(pos+2), dag);
					}
					else {
					indicator = generateIndicator(newDesc.substring(posV+2), dag);
					}
				}
				}
			// With neither part present a single blank is used, which keeps hostInd non-empty for
			// the substring(1) below.
			if (hostVariable.length() == 0 && indicator.length() == 0) {
				hostVariable = " ";//$NON-NLS-1$
			}
			hostInd = hostVariable.concat(indicator);
			if (infosToChar != null && infosToChar.length() > 0) {
				if (!toDate) {
					columnName = ("TO_CHAR(" + columnName + infosToChar);
				}
				else {
					// substring(1) drops the leading colon because the TO_DATE( opening already
					// ends with one; :CU00-DAT with ,'DDMMYY') gives TO_DATE(:CU00-DAT,'DDMMYY').
					hostInd = ("TO_DATE(:" + hostInd.substring(1) + infosToChar);	
				}
			}
			if (infosConvert != null && infosConvert.length() > 0) {
				// The CONVERT template carries LIBRELTOREPLACE where the column belongs, so
				// CONVERT(CHAR(10),LIBRELTOREPLACE ,103) becomes CONVERT(CHAR(10),COL ,103).
				columnName = infosConvert.replaceAll("LIBRELTOREPLACE", columnName);
			}
			if (!type.equals("")) {//$NON-NLS-1$
				hostInd = hostInd + type;
			}
			if (infosExtendedDate != null && infosExtendedDate.length() > 0) {	
				hostInd = hostInd +  " TYPE AS DATETIME" + " " + infosExtendedDate;
			}
			// Both outputs begin with a blank, and clearing the description leaves the line
			// carrying only its column and host variable.
			setColumn(" " + beforeSQL + columnName);//$NON-NLS-1$
			setHostvariable(" " + forWhere + hostInd);//$NON-NLS-1$
			setDescription(null);
		}	
		
		/**
		 * Finds the E-line format of the element or, when that is empty, of its parent, and turns
		 * it into a TO_CHAR pattern on QP blocks or a datetime qualifier on QN blocks. When there
		 * are several E lines the last one wins. Other block types, or an element with no Pac
		 * description, give null. It also sets isExtendedFormat whenever an E line is seen.
		 */
		private String findExtendedFormat(DataElement de) {
			String formatEc = "";														// format E pour l'occurrence en cours
			String formatEp = "";														// format E pour l'OGB parente
			String formatE = "";														// format E pour l'occurrence en cours ou OGB parente
			isExtendedFormat = false;
			List<?> extensions = de.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElement) {
					PacDataElement pacDataElement = (PacDataElement) object;
					List<?> dLines = pacDataElement.getDLines();
					for (int j = 0; j < dLines.size(); j++) {
						PacDLine dline = (PacDLine) dLines.get(j);
						if (dline.getLineType().equals("E")) {							//$NON-NLS-1$ 
							formatEc = dline.getDescription();
							formatE = formatEc;
							isExtendedFormat = true;
						}
					}
				}
			}
			List<?> ddExtensions = de.getDataDescription().getExtensions();
			for (int ind = 0; ind < ddExtensions.size(); ind++) {
				Object object = ddExtensions.get(ind);
				if (object instanceof PacDataElementDescription) {
					PacDataElementDescription ded = (PacDataElementDescription) object;
					if (ded.getParent() != null) {
						DataElement deParent = ded.getParent();
						List<?> dedExtensions = deParent.getExtensions();
						for (int i = 0; i < dedExtensions.size(); i++) {
							Object dedObject = dedExtensions.get(i);
							if (dedObject instanceof PacDataElement) {
								PacDataElement pacDataElement = (PacDataElement) dedObject;
								List<?> dLines = pacDataElement.getDLines();
								for (int j = 0; j < dLines.size(); j++) {
									PacDLine dline = (PacDLine) dLines.get(j);
									if (dline.getLineType().equals("E")) {			//$NON-NLS-1$ 
										formatEp = dline.getDescription();
										isExtendedFormat = true;
									}
								}
							}
						}
						// The element's own E line takes precedence over the parent's.
						if (!formatEc.equals("")) {										//$NON-NLS-1$
							formatE = formatEc;
						}
						else {
							formatE = formatEp;
						}
						List<?> ddExtensionsP = deParent.getDataDescription().getExtensions();
						for (int ind1 = 0; ind1 < ddExtensionsP.size(); ind1++) {
							Object objectp = ddExtensionsP.get(ind1);
							if (objectp instanceof PacDataElementDescription) {
								PacDataElementDescription dedp = (PacDataElementDescription) objectp;
								// The parent's first Pac description is used whenever the block is
								// QP or QN, since those branches return.
								if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QP_LITERAL)) {
									return formatToChar(ded, dedp, formatE);
								}
								if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
									if (!formatE.equals("")) {												// format E non vide
										return formatExtendedDate(ded, dedp, formatE);
									} else {
										return null;
									}
								}
							}
						}
					} 
					else {
						if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QP_LITERAL)) {
							return formatToChar(ded, null, formatE);
						}
						if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
							// Without a parent only the element's own E line counts, which here is
							// the same value as formatE.
							if (!formatEc.equals("")) {												// format E non vide
								return formatExtendedDate(ded, null, formatE);
							} else {
								return null;
							}
						}
					}
				}
			}
			return null;
		}

		/**
		 * Returns the range qualifier for a date-usage element whose E-line format is longer than
		 * three characters, and null otherwise. The usage is the element's own unless it is
		 * inherited and a parent exists. The whole format is tried first; otherwise the key is its
		 * first two and last two characters, so YYMMDDHHMI gives YYMI and then YEAR TO MINUTE.
		 */
		public String formatExtendedDate(PacDataElementDescription ded, PacDataElementDescription dedp, String formatE) {
			PacDataElementInternalUsageValues effectiveUsage = PacDataElementInternalUsageValues._N_LITERAL;
			if ((dedp != null && !ded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) || dedp == null) {
				effectiveUsage = ded.getInternalUsage();
			}
			else {
				effectiveUsage = dedp.getInternalUsage();
			}
			if (effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL)) {

				if (formatE != null && !formatE.equals("") && formatE.length() > 3) {   //$NON-NLS-1$

					String newFormatE = formatE.substring(0, 2)+ formatE.substring(formatE.length() - 2);
					String s = (String) DATESNONSTOP.get(formatE);
					if (s != null) {
						return s;
					} 
					else {
						return (String) DATESNONSTOP.get(newFormatE);
					}	
				}
		    }
				return null;
		}
		
			
		/**
		 * Used for ACCESS lines: upper-cases the description and, when it holds an SQL- marker,
		 * puts the relational label in place of the code and drops the marker, so SQL-CODE becomes
		 * LABEL.
		 */
		public String updateDescription(SQLGGLineForDag sqlline) {
			String newDesc = sqlline.getDescription().toUpperCase();
			if (newDesc.contains(SQL1)) {												// si l'item de dialogue contient le label relationnel: SQL-XXX
				String desc1 = findRelationalLabel(newDesc);
				String desc = desc1.replaceAll(SQL1, "");	//$NON-NLS-1$
				return desc;
			}
			return newDesc;
		}
		
		/**
		 * Takes the data element code after SQL-, or at the start when there is no marker, ending
		 * at the first whitespace or period after its first character. It returns the text with
		 * every occurrence of that code replaced by its relational label. The label comes from the
		 * element's last R line, failing that from an A* alias on the segment's data call, and
		 * failing that the name is kept.
		 */
		protected String findRelationalLabel(String newDesc) {												// si l'item de dialogue contient le label relationnel: SQL-XXX
			String relationalLabel = "";
			int startPosition = -1;
			if (newDesc.contains(SQL1)) {
				startPosition = newDesc.indexOf(SQL1);
				startPosition = startPosition + 4;
			}	
			String specialChars = "\\/:*<>|\"%#?"; //$NON-NLS-1$  //liste des caractères spéciaux non autorisés pour un fichier
			String line = ""; //$NON-NLS-1$
			if (startPosition >= 0) {
				line = newDesc.substring(startPosition);
			}
			else {
				line = newDesc;
			}
			int endPosition = -1;
			// Starting at index 1 keeps a leading period or blank inside the code.
			for (int i = 1; i < line.length(); i++) {
				char charact = line.charAt(i);
				if (Character.isWhitespace(charact) || charact == '.') {
					if (charact != '$' && charact != '-' && specialChars.indexOf(charact) == -1) {
						endPosition = i;
						break;
					}
				} 
			}
			String dataElementCode = ""; //$NON-NLS-1$
			if (endPosition > 0) {
				dataElementCode = line.substring(0, endPosition); // dataElementCode
			} 
			else {
				dataElementCode = line;
			}	
			DataElement de  = (DataElement) PacbaseModelService.getInstance().searchRadicalEntity(dag.getProject(), dag.getPackage(), dataElementCode, "dataelement");
			if (de != null) {
				if (de.getName().equals(dataElementCode)) {
					Boolean isRelationalLabel = false;
					PacDataElement pacDataElement = null;
					List<?> extensions = de.getExtensions();
					for (int i = 0; i < extensions.size(); i++) {
						Object object = extensions.get(i);
						if (object instanceof PacDataElement) {
							pacDataElement = (PacDataElement) object;
							List<?> dLines = pacDataElement.getDLines();
							for (int j = 0; j < dLines.size(); j++) {
								PacDLine dline = (PacDLine) dLines.get(j);
								if (dline.getLineType().equals("R")) {//$NON-NLS-1$ 
									relationalLabel = dline.getDescription();
									isRelationalLabel = true; //  existe le label relationnel au niveau de l'item généralisé
								}
							}
							if (!isRelationalLabel) {
								// chercher dans la DAG
								relationalLabel = findRelationalLabelInDag(dag, dataElementCode);
								if (relationalLabel == null) {
									relationalLabel = de.getName();
								}
							}
						}
						

					}
				}
			}
			else {
				// on va chercher d'éventuels labels relationnel au niveau de la dag
				relationalLabel = findRelationalLabelInDag(dag, dataElementCode);
				if (relationalLabel == null) {
					relationalLabel = dataElementCode;
				}
			}
			return (newDesc.replaceAll(dataElementCode, relationalLabel));
		}
		
		/**
		 * Looks through the segment's data calls for the one bound to dataElementCode and returns
		 * its alias through searchAlias, or null if there is none. A call with a definition
		 * matches on the owner's name and ends the search. A call without one is searched one
		 * level down when it describes an aggregate, or matched on the owner of its element
		 * description, where a PacDataCall extension returns the alias at once.
		 */
		private String findRelationalLabelInDag(DataAggregate dag, String dataElementCode) {
			DataCall datacall = null;
			PacDataCall pacDataCall;
			DataAggregateDescription dad = ((DataAggregateDescription)dag.getDataDescription());
			List<?> lsComponent = dad.getComponents();
			for (Object component : lsComponent) {
				if (component instanceof DataCall) {
					DataCall dc = (DataCall) component;
					DataDefinition dcDef = dc.getDataDefinition();
					DataAggregateDescription dcDesc = null;
					DataElementDescription dcDataElemDesc = null;
					
					if (dc.getDataDescription() instanceof DataAggregateDescription) {
						dcDesc =((DataAggregateDescription) dc.getDataDescription());
					}
					if (dc.getDataDescription() instanceof DataElementDescription) {
						dcDataElemDesc = (DataElementDescription)dc.getDataDescription();
					}
					
					if (dcDef == null) {
						if (dcDesc != null) {		
							for (Object obj : dcDesc.getComponents()) {
								if (obj instanceof DataCall) {
									DataCall dc2 = (DataCall) obj;
									DataDefinition dcDef2 = dc2.getDataDefinition();
									if (dcDef2 != null && dcDef2.getOwner().getName().equals(dataElementCode)) {
										datacall = dc2;
										break;
									}
								}
							}
						}
						else if (dcDataElemDesc!=null){
							if (dcDataElemDesc.getOwner().getName().equals(dataElementCode)) {
									for (Object obj : dc.getExtensions()) {
									if (obj instanceof DataCall) {
										datacall = (DataCall) obj;
										break;
									}
									if(obj instanceof PacDataCall) {
										pacDataCall =(PacDataCall) obj;
										return (searchAlias(pacDataCall));
									}
								}
							}
						}
					}
					else {
						if (dcDef.getOwner().getName().equals(dataElementCode)) {
							datacall = dc;
							break;
						}	
					}	
				}
			}
			
			// Only the first PacDataCall extension of the matched call is consulted.
			if (datacall != null) {
				PacDataCall pacDatacall = null;
				List<?> extensions = datacall.getExtensions();
				for (int i = 0; i < extensions.size(); i++) {
					Object object = extensions.get(i);
					if (object instanceof PacDataCall) {
						pacDatacall = (PacDataCall) object;
						return (searchAlias(pacDatacall));
					}
				}
			}	
			return null;
		}
		
		/**
		 * Returns the text after A* from the first more line whose update target starts with A*,
		 * so A*CUST_NO gives CUST_NO. Blank targets are skipped, and it returns null when nothing
		 * matches or pacDataCall is null.
		 */
		public String searchAlias(PacDataCall pacDataCall) {
			String relationalLabel;
			if (pacDataCall != null) {
				PacDataCallMore pacDataCallMor = null;
				List<?> extensMoreLine = pacDataCall.getMoreLines();
				if (extensMoreLine != null) {
					for (Iterator<?> it2 = extensMoreLine.iterator(); it2.hasNext();) {
						pacDataCallMor = (PacDataCallMore) it2.next();
						if (pacDataCallMor.getUpdateTarget().trim().length() > 0) {
							if (pacDataCallMor.getUpdateTarget().startsWith("A*")) {//$NON-NLS-1$
								relationalLabel = pacDataCallMor.getUpdateTarget().substring(2);
								return relationalLabel;
							}
						}
					}
				}
			}
			return null;
		}
		
		/**
		 * Passes the element's first Pac description, plus the parent's first one when a parent
		 * exists, to checkType. It returns null when the element has no Pac description.
		 */
		private String findInfosCheckType(DataElement de) {
			List<?> ddExtensions = de.getDataDescription().getExtensions();
			for (int ind = 0; ind < ddExtensions.size(); ind++) {
				Object object = ddExtensions.get(ind);
				if (object instanceof PacDataElementDescription) {
					PacDataElementDescription ded = (PacDataElementDescription) object;
					if (ded.getParent() != null) {
						DataElement deParent = ded.getParent();
						List<?> ddExtensionsP = deParent.getDataDescription().getExtensions();
						for (int ind1 = 0; ind1 < ddExtensionsP.size(); ind1++) {
							Object objectp = ddExtensionsP.get(ind1);
							if (objectp instanceof PacDataElementDescription) {
								PacDataElementDescription dedp = (PacDataElementDescription) objectp;
								return checkType(ded, dedp);						
							}
						}
					} 
					else {
						return checkType(ded, null);
					}
				}
			}
			return null;
		}

		/**
		 * For date-usage elements, returns the SQL type text for the internal format. M gives TYPE
		 * AS DATE on QN blocks and G gives DATE( on QT or QU blocks. T formats other than TS give
		 * TYPE AS TIME on QN or TIME( elsewhere, and TS gives TYPE AS TIMESTAMP on QN or
		 * TIMESTAMP( elsewhere. Anything else yields an empty string, which the caller treats as
		 * no suffix; that caller invokes this only for QN blocks.
		 */
		private String checkType(PacDataElementDescription ded, PacDataElementDescription dedp) {
			PacDataElementInternalUsageValues effectiveUsage = PacDataElementInternalUsageValues._N_LITERAL;
			if ((dedp != null && !ded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) || dedp == null) {
				effectiveUsage = ded.getInternalUsage();
			}
			else {
				effectiveUsage = dedp.getInternalUsage();
			}
			if (effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL)) {
				// findFormat sets format and sep, which the tests below read.
				findFormat(ded, dedp);
				if (formatType != null) {
					if (format.startsWith("M") && pbb != null && blockType.equals(PacBlockBaseTypeValues._QN_LITERAL)) { //$NON-NLS-1$
						return TADATE;
					}
					if ((format.startsWith("G")) && pbb !=null && (blockType.equals(PacBlockBaseTypeValues._QT_LITERAL) || blockType.equals(PacBlockBaseTypeValues._QU_LITERAL))) { //$NON-NLS-1$
						return DATE;
					}
					if (format.startsWith("T") && !format.equals("TS")) {
						if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QN_LITERAL)) { //$NON-NLS-1$
							return TATIME;
						}
						return TIME;
					}	
					if (format.equals("TS")) {//$NON-NLS-1$
						if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QN_LITERAL)) { //$NON-NLS-1$
							return TATSTP;
						}
						return TSTP;
					}
				}
			}
			return "";//$NON-NLS-1$
		}
		
		/**
		 * Builds the CONVERT template for accesses other than RW and W, which get null. The E-line
		 * format is taken from the element and then replaced by the parent's when the parent has
		 * one, the opposite precedence from findExtendedFormat. The template comes from
		 * formatConvert, called with the parent's first description or with null.
		 */
		protected String findInfosConvert(DataElement de) {
			String formatE = "";
			if (!accessCode.equals("RW") && !accessCode.equals("W")) {
				List<?> extensions = de.getExtensions();
				for (int i = 0; i < extensions.size(); i++) {
					Object object = extensions.get(i);
					if (object instanceof PacDataElement) {
						PacDataElement pacDataElement = (PacDataElement) object;
						List<?> dLines = pacDataElement.getDLines();
						for (int j = 0; j < dLines.size(); j++) {
							PacDLine dline = (PacDLine) dLines.get(j);
							if (dline.getLineType().equals("E")) {							//$NON-NLS-1$ 
								formatE = dline.getDescription();
							}
						}
					}
				}
				List<?> ddExtensions = de.getDataDescription().getExtensions();
				for (int ind = 0; ind < ddExtensions.size(); ind++) {
					Object object = ddExtensions.get(ind);
					if (object instanceof PacDataElementDescription) {
						PacDataElementDescription ded = (PacDataElementDescription) object;
						if (ded.getParent() != null) {
							DataElement deParent = ded.getParent();
							List<?> dedExtensions = deParent.getExtensions();
							for (int i = 0; i < dedExtensions.size(); i++) {
								Object dedObject = dedExtensions.get(i);
								if (dedObject instanceof PacDataElement) {
									PacDataElement pacDataElement = (PacDataElement) dedObject;
									List<?> dLines = pacDataElement.getDLines();
									for (int j = 0; j < dLines.size(); j++) {
										PacDLine dline = (PacDLine) dLines.get(j);
										if (dline.getLineType().equals("E")) {		//$NON-NLS-1$ 
											formatE = dline.getDescription();
										}
									}
								}
							}
							List<?> ddExtensionsP = deParent.getDataDescription().getExtensions();
							for (int ind1 = 0; ind1 < ddExtensionsP.size(); ind1++) {
								Object objectp = ddExtensionsP.get(ind1);
								if (objectp instanceof PacDataElementDescription) {
									PacDataElementDescription dedp = (PacDataElementDescription) objectp;
									return formatConvert(ded, dedp, formatE);
								}
							}
						} 
						else {
							return formatConvert(ded, null, formatE);
						}
					}
				}
			}	
			return null;
		}
		
		
		/**
		 * Reads the generated date format from the screen's generation parameters, or from the
		 * server's when no screen is set.
		 */
		protected PacGeneratedDateFormatValues getGeneratedDateFormat() {	
			if (scr != null) {
				return (scr.getGenerationParameter().getGeneratedDateFormat());
			}
			else {
				return (srv.getGenerationParameter().getGeneratedDateFormat());
			}
		}
		
		/**
		 * Returns a CONVERT template holding LIBRELTOREPLACE for date-usage elements on Q3 or QY
		 * blocks, and null otherwise. format is reset on entry and then taken from the effective
		 * input or internal format according to formatType; each effective value is the element's
		 * own unless it is empty and a parent exists. With no output format, the key is built from
		 * the generated-date literal and the format letter; with one, the output or E-line format
		 * becomes a pattern that keys TABLECONVERT3 and TABLECONVERT4.
		 */
		private String formatConvert(PacDataElementDescription ded,	PacDataElementDescription dedp, String formatE) {
			Boolean isDefined = false;
			format = null;
			// isDefined is true when the description belongs directly to a data element; otherwise
			// only the description's own formats are consulted.
			if (ded.getOwner() instanceof DataElement) {
				isDefined = true;
			}
			String effectiveOutputFormat = "";
			PacDataElementInternalUsageValues effectiveUsage = PacDataElementInternalUsageValues._N_LITERAL;
			if ((dedp != null && !ded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) || dedp == null) {
				effectiveUsage = ded.getInternalUsage();
			}
			else {
				effectiveUsage = dedp.getInternalUsage();
			}
			if (effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL)) {
				if (pbb != null && (blockType.equals(PacBlockBaseTypeValues._Q3_LITERAL) || blockType.equals(PacBlockBaseTypeValues._QY_LITERAL))) {
					if (isDefined) {
						String effectiveInputFormat ="";
						if ((dedp != null && !ded.getInputFormat().equals("")) || dedp == null) {
							effectiveInputFormat = ded.getInputFormat();
						}
						else {
							effectiveInputFormat = dedp.getInputFormat();
						}
						String effectiveInternalFormat ="";
						if ((dedp != null && !ded.getInternalFormat().equals("")) || dedp == null) {
							effectiveInternalFormat = ded.getInternalFormat();
						}
						else {
							effectiveInternalFormat = dedp.getInternalFormat();
						}
						if ((dedp != null && !ded.getOutputFormat().equals("")) || dedp == null) {
							effectiveOutputFormat = ded.getOutputFormat();
						}
						else {
							effectiveOutputFormat = dedp.getOutputFormat();
						}
						if (formatType != null) {
							if (formatType.equals(PacFormatTypeValues._E_LITERAL)) {
								format = effectiveInputFormat;
							} else if (formatType.equals(PacFormatTypeValues._I_LITERAL)) {
								format = effectiveInternalFormat;
							}
						} 
						else {
							if (!effectiveInputFormat.equals("")) {//$NON-NLS-1$
								format = effectiveInputFormat;
							}
							else {
								format = ded.getInputFormat();
							}
							if (!effectiveInternalFormat.equals("")) {//$NON-NLS-1$
								format = effectiveInternalFormat;
							}
							else {
								format = ded.getInternalFormat();
							}
						}
					} 
					else {
						// When both of the description's own formats are set, the internal one
						// wins.
						if (!ded.getInputFormat().equals("")) {//$NON-NLS-1$
							format = ded.getInputFormat();
						}
						if (!ded.getInternalFormat().equals("")) {//$NON-NLS-1$
							format = ded.getInternalFormat();
						}
					}
					String outputFormat = "";
					// Date formats accepted here: I, anything starting with E, M or G, S alone or
					// S followed by a non-digit, and T formats other than TS.
					if (format.startsWith("I") || format.startsWith("E") || format.equals("S") || (format.length() > 1 && format.startsWith("S") && !Character.isDigit(format.charAt(1)))
							|| format.startsWith("M") || format.startsWith("G") || (format.startsWith("T") && !format.equals("TS"))) {
						PacGeneratedDateFormatValues result = null;
						result = getGeneratedDateFormat();
						if (effectiveOutputFormat.equals("")) {								//$NON-NLS-1$
							// The generated-date literal minus its first character is prefixed to
							// the first letter of the format to form the key. For example, a
							// remainder "A" with format "I" looks up "AI" in both tables, which are
							// paired by the same key.
							String s1 = (String) TABLECONVERT1.get(result.getLiteral().substring(1) + format.substring(0, 1));
							String s2 = (String) TABLECONVERT2.get(result.getLiteral().substring(1) + format.substring(0, 1));
							String s = s1 + "LIBRELTOREPLACE" + s2;	// format a prendre pour la base de donnees	
							return s;
						}
						else {
							// A non-empty E-line format replaces the output format.
							if (formatE.equals("")) {
								outputFormat = effectiveOutputFormat;
							}
							else {
								outputFormat = formatE;
							}
							String resultToChar = "";
							if (outputFormat.startsWith("I") || outputFormat.startsWith("E") || outputFormat.equals("S") || (outputFormat.length() > 1 && outputFormat.startsWith("S") && !Character.isDigit(outputFormat.charAt(1)))
									|| outputFormat.startsWith("M") || outputFormat.startsWith("G") || (outputFormat.startsWith("T") && !outputFormat.equals("TS"))) {
								// A format code becomes its pattern: with remainder F and output M
								// the key is FM, which gives DD/MM/YYYY, CONVERT(CHAR(10), and
								// ,103). Any other output format is used as the pattern itself.
								resultToChar = (String) TABLETOCHAR2.get(result.getLiteral().substring(1) + outputFormat.substring(0, 1));
							}
							else {
								 resultToChar = outputFormat;
							}				
							String s1 = (String) TABLECONVERT3.get(resultToChar);
							String s2 = (String) TABLECONVERT4.get(resultToChar);	
							if (s1 == null) {
								s1="";
							}
							if (s2 == null) {
								s2="";
							}
							String s = s1 + "LIBRELTOREPLACE" + s2;		
							return s;
						}
					}
				}
			}	
			return null;
		}	
		
		/**
		 * Returns the external name of the first T or V DR line whose segment has the aggregate's
		 * name, without a leading period, or an empty string when none matches.
		 */
		public String getTableCode(PacBlockBase pbb, DataAggregate dag) {
			String tableCode = "";
			for (Iterator<?> it2 = pbb.getDRLines().iterator(); it2
					.hasNext();) {
				PacDRLine drLine = (PacDRLine) it2.next();
				if (drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL)
						|| drLine
								.getSqlRecordType()
								.equals(
												PacSQLRecordTypeValues._V_LITERAL)) {
					if (drLine.getSegment().getName().equals(dag.getName())) {
						tableCode = drLine.getDataBaseObjectExternalName();
						if (tableCode.startsWith(".")) {
							tableCode = drLine
									.getDataBaseObjectExternalName()
									.substring(1);
						}
						break;
					}
				}
			}	
			return tableCode;
		}
		
		/**
		 * Sets format to the element's internal format when its input format is non-empty or it
		 * has no parent, and to the parent's internal format otherwise. For a two-character
		 * internal format starting with E, M, G or T, other than TS, the second character becomes
		 * sep, so E. gives '.'. Any other format leaves sep empty.
		 */
		private void findFormat(PacDataElementDescription ded, PacDataElementDescription dedp) {
			String effectiveInternalFormat = "";
			String effectiveInternalFormatSep = "";
			if ((dedp != null && !ded.getInputFormat().equals("")) || dedp == null) {
				effectiveInternalFormat =	ded.getInternalFormat();
				if (ded.getInternalFormat().length() == 2
						&& (!ded.getInternalFormat().equals("TS")
								&& (ded.getInternalFormat().substring(0,
										1).equals("E") || ded
										.getInternalFormat().substring(
												0, 1).equals("M") || ded
										.getInternalFormat().substring(
												0, 1).equals("G") || ded
										.getInternalFormat().substring(
												0, 1).equals("T")))) {
					effectiveInternalFormatSep = ded.getInternalFormat().substring(1);
				}
			}
			else {
				effectiveInternalFormat =	dedp.getInternalFormat();
				if (dedp.getInternalFormat().length() == 2
						&& (!dedp.getInternalFormat().equals("TS")
								&& (dedp.getInternalFormat().substring(0,
										1).equals("E") || dedp
										.getInternalFormat().substring(
												0, 1).equals("M") || dedp
										.getInternalFormat().substring(
												0, 1).equals("G") || dedp
										.getInternalFormat().substring(
												0, 1).equals("T")))) {
					effectiveInternalFormatSep = dedp.getInternalFormat().substring(1);
				}
			}
			format = effectiveInternalFormat;
			sep = effectiveInternalFormatSep;
		}
		
		/**
		 * Builds the host variable for an element code, matching data calls on the text before the
		 * first space. Calls to elements match on the element name, and calls to aggregates are
		 * searched recursively. A matched call with a Pac extension gives :V plus segment and code
		 * when the block is not QP, Q3 or QY and its sort key is V, W or L, and : plus segment and
		 * code otherwise. Later matches override earlier ones. Without a match, the default
		 * :segment-code form uses the full input; a null aggregate gives an empty string.
		 */
		private String generateHostVariable(String dataElementCode, DataAggregate dataagg) {
			String element = "";//$NON-NLS-1$
			String dataElementCodeOnly = dataElementCode;
			
			int ind = dataElementCode.indexOf(" ");//$NON-NLS-1$
			if (ind > 0) {
				dataElementCodeOnly = dataElementCode.substring(0, dataElementCode.indexOf(" "));//$NON-NLS-1$
			}
				if (dataagg != null) {
					DataAggregateDescription descriptionSeg = (DataAggregateDescription) dataagg.getDataDescription();
					List<?> lsComponent = descriptionSeg.getComponents();
					Integer num=0;
					for (Object component : lsComponent) {
						if (component instanceof DataCall) {
							DataCall dc = (DataCall) component;
							num=num+1;
							String elementCode = ""; //$NON-NLS-1$
							if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {
								DataElement de = (DataElement) dc.getDataDefinition();
								elementCode = de.getName();
							}
							else {
								if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataAggregate) {
									DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
									String nested = generateHostVariable(dataElementCode, dag2);
									// The nested search returns exactly this default form when
									// nothing matched in the inner aggregate, so that value is
									// discarded.
									if (!nested.equals(":" + segmentCodeInCS + "-" + dataElementCode)) {//$NON-NLS-1$ //$NON-NLS-2$
										element = nested;
									}
								}
								if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {
									elementCode = dc.getDataDescription().getName();
								}	
							}
							if (elementCode.equals(dataElementCodeOnly)) {
								PacDataCall pacDataCall = null;
								List<?> extensions = dc.getExtensions();
								for (int i = 0; i < extensions.size(); i++) {
									Object object = extensions.get(i);
									if (object instanceof PacDataCall) {
										pacDataCall = (PacDataCall) object;
										if (pbb != null && !blockType.equals(PacBlockBaseTypeValues._QP_LITERAL) && !blockType.equals(PacBlockBaseTypeValues._Q3_LITERAL) && !blockType.equals(PacBlockBaseTypeValues._QY_LITERAL) 
												&& (pacDataCall.getSortKey().equals("V") || pacDataCall.getSortKey().equals("W") || pacDataCall.getSortKey().equals("L"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
											element = ":V" + segmentCodeInCS+ "-" + elementCode ;//$NON-NLS-1$
										}
										else {
											element = ":" + segmentCodeInCS+ "-" + elementCode ;//$NON-NLS-1$
										}
										
									}	
								}					
							}
						}
					}
					if (element.equals("")) {//$NON-NLS-1$
						element = ":" + segmentCodeInCS+ "-" + dataElementCode ;//$NON-NLS-1$ //liaison entre le nom de variable et le nom de la dag
					}
					return element;
				}
			return element;
		}

		/**
		 * Builds an indicator variable. When the text contains :-, the code after it gives :V plus
		 * segment and code, so :-IND gives :VCU00-IND whether or not a data call matches; the
		 * recursive search into nested aggregates has its result discarded. Without :-, :V is
		 * simply prefixed, so IND gives :VIND. A null aggregate with :- gives an empty string.
		 */
		private String generateIndicator(String indicatorString, DataAggregate dataagg) {
			
			String indicator = "";//$NON-NLS-1$
			int indIndicator = indicatorString.indexOf(":-");//$NON-NLS-1$
			if (indIndicator >= 0) {
				String element = indicatorString.substring(indIndicator + 2);
				if (dataagg != null) {
					DataAggregateDescription descriptionSeg = (DataAggregateDescription) dataagg.getDataDescription();
					List<?> lsComponent = descriptionSeg.getComponents();
					Integer num=0;
					for (Object component : lsComponent) {
						if (component instanceof DataCall) {
							DataCall dc = (DataCall) component;
							num=num+1;
							String elementCode = ""; //$NON-NLS-1$
							if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {
								DataElement de = (DataElement) dc.getDataDefinition();
								elementCode = de.getName();
							}
							else {
								if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataAggregate) {
									DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
									generateIndicator(indicatorString, dag2);
								}
								if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {
									elementCode = dc.getDataDescription().getName();
								}	
							}
							if (elementCode.equals(element)) {
								List<?> extensions = dc.getExtensions();
								for (int i = 0; i < extensions.size(); i++) {
									Object object = extensions.get(i);
									if (object instanceof PacDataCall) {
										indicator = ":V" + segmentCodeInCS+ "-" + elementCode ;//$NON-NLS-1$
									}
								}					
							}
						}
					}
					if (indicator.equals("")) {//$NON-NLS-1$
						indicator = ":V" + segmentCodeInCS+ "-" + element ;//$NON-NLS-1$ $NON-NLS-2$
					}
					return indicator;
				}
			}
			else {
				indicator = ":V"+ indicatorString ;//$NON-NLS-1$ $NON-NLS-2$
			}
			return indicator;
		}

		/**
		 * Returns the closing TO_CHAR or TO_DATE argument for a date-usage element on a QP block,
		 * and null otherwise. A non-empty E-line format is quoted as it is, so DD-MM-YYYY gives
		 * ,'DD-MM-YYYY'). Otherwise the generated-date remainder plus the format letter keys
		 * TABLETOCHAR, and sep replaces - in G patterns or / in the others.
		 */
		public String formatToChar(PacDataElementDescription ded, PacDataElementDescription dedp, String formatE) {
			PacDataElementInternalUsageValues effectiveUsage = PacDataElementInternalUsageValues._N_LITERAL;
			if ((dedp != null && !ded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) || dedp == null) {
				effectiveUsage = ded.getInternalUsage();
			}
			else {
				effectiveUsage = dedp.getInternalUsage();
			}
			if (effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL)) {
				if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QP_LITERAL)) {
					findFormat(ded, dedp);

					if (formatE != null && !formatE.equals("")) {//$NON-NLS-1$
						return (",'" + formatE + "')");//$NON-NLS-1$
					}
					else {
						// With remainder F and format E. the key is FE and the result
						// ,'DD.MM.YY'). A one-character E format leaves sep empty, so the slashes
						// are removed and the result is ,'DDMMYY').
						if (format.equals("C")					//$NON-NLS-1$
								|| format.equals("D")			//$NON-NLS-1$
								|| format.equals("I")			//$NON-NLS-1$
								|| format.equals("S")			//$NON-NLS-1$
								|| format.startsWith("E")		//$NON-NLS-1$
								|| format.startsWith("G")		//$NON-NLS-1$
								|| format.startsWith("M")		//$NON-NLS-1$
								|| format.equals("T")) {		//$NON-NLS-1$
							
							PacGeneratedDateFormatValues result = null;
							result = getGeneratedDateFormat();
		
							String s = (String) TABLETOCHAR.get(result.getLiteral().substring(1) + format.charAt(0));
							if (format.startsWith("G")) {
								return s.replaceAll("-", sep);//$NON-NLS-1$
							}
							else {
								return s.replaceAll("/", sep);//$NON-NLS-1$
							}	
						}
					}	
				}
			}
			return null;
		}
		
		public PacBlockBaseTypeValues getblockType() {
			return blockType;
		}

		public void setblockType(PacBlockBaseTypeValues blockType) {
			this.blockType = blockType;
		}
	
	}	

}

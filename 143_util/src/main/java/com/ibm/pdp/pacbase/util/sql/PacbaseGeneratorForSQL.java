/*
 * Turns the SQL access lines held in a data aggregate's G and V lines into column and
 * host-variable text for generated SQL, and decides whether an access code suits a segment's use.
 * extractGGLineForDag walks the lines, hasLineToBeAnalyzed opens a section on an 'SQL <access>'
 * line, treatmentForGLine splits each line into an order word and a description, and
 * analyseSQLDesc routes it by order letter to extractColAndHostVarFromDesc or updateDescription.
 * Dates get TO_CHAR, TO_DATE, CONVERT or type clauses from the static tables. The section flag,
 * saved access code, order letter, add flag and line counter are static, so lines must be fed one
 * at a time in source order.
 */
package com.ibm.pdp.pacbase.util.sql;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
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
import java.util.StringTokenizer;

/**
 * Static helpers plus three nested types: SQLGGLineForDag carries one parsed SQL line and does the
 * text rewriting, SQLValidityAccess bundles the inputs of checkValidity, and SQLDag groups lines
 * under a segment code. All parsing state kept between lines lives in static fields of this class,
 * not in instances.
 */
public class PacbaseGeneratorForSQL {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Acme\n" + "5725-H03\n" + "(C) Copyright Acme Inc. " + "2013, 2019"
			+ ".   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //$NON-NLS-1$
	//
	public static final String SQL1 = "SQL-"; //$NON-NLS-1$ 
	/**
	 * Opening of the TO_CHAR wrapper put around a column on QP blocks; the format argument and the
	 * closing parenthesis come from formatToChar.
	 */
	public static final String TOCHAR = "TO_CHAR("; //$NON-NLS-1$
	/**
	 * Opening of the TO_DATE wrapper used instead of TO_CHAR when writing (access W or RW, or a
	 * WHERE order); it already ends in ':', so extractColAndHostVarFromDesc drops the host
	 * variable's own leading colon, turning ':S1-DAT' into 'TO_DATE(:S1-DAT' followed by the
	 * format.
	 */
	public static final String TODATE = "TO_DATE(:"; //$NON-NLS-1$
	public static final String BROWSE = " FOR BROWSE ACCESS"; //$NON-NLS-1$
	public static final String FORUPDATE = " FOR UPDATE"; //$NON-NLS-1$
	public static final String FETCHONLY = " FOR FETCH ONLY"; //$NON-NLS-1$
	/**
	 * Type suffixes and function openings returned by checkType for date-usage elements: the '
	 * TYPE AS ...' forms on QN blocks, the 'DATE(', 'TIME(' and 'TIMESTAMP(' openings on other
	 * blocks. TADT is also joined with a DATESNONSTOP qualifier for QN extended formats.
	 */
	public static final String TADATE = " TYPE AS DATE"; //$NON-NLS-1$
	public static final String TATIME = " TYPE AS TIME"; //$NON-NLS-1$
	public static final String TADT = " TYPE AS DATETIME"; //$NON-NLS-1$
	public static final String TATSTP = " TYPE AS TIMESTAMP"; //$NON-NLS-1$
	public static final String DATE = "DATE("; //$NON-NLS-1$
	public static final String TIME = "TIME("; //$NON-NLS-1$
	public static final String TSTP = "TIMESTAMP("; //$NON-NLS-1$

	/**
	 * Keyed by the generated-date-format literal without its first character followed by the first
	 * letter of the element's internal format, e.g. 'A' and 'M' give 'AM'; each value is the tail
	 * of a TO_CHAR call, quoted pattern plus closing parenthesis. formatToChar then swaps the
	 * separators in it for the element's own.
	 */
	public static final HashMap<String, String> TABLETOCHAR = new HashMap<String, String>();

	// SQL
	static {
		TABLETOCHAR.put("AD", ",'MMDDYY')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("FD", ",'DDMMYY')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("AI", ",'YYMMDD')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("FI", ",'YYMMDD')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("AE", ",'MM/DD/YY')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("FE", ",'DD/MM/YY')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("AS", ",'YYYYMMDD')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("FS", ",'YYYYMMDD')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("AC", ",'MMDDYYYY')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("FC", ",'DDMMYYYY')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("AM", ",'MM/DD/YYYY')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("FM", ",'DD/MM/YYYY')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("AG", ",'YYYY-MM-DD')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("FG", ",'YYYY-MM-DD')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("AT", ",'HH24:MI:SS')"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR.put("FT", ",'HH24:MI:SS')"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Same keys as TABLETOCHAR but holding the bare pattern; formatConvert uses it to turn a
	 * one-letter output format into a pattern that TABLECONVERT3 and TABLECONVERT4 can look up,
	 * e.g. 'FM' gives 'DD/MM/YYYY'.
	 */
	public static final HashMap<String, String> TABLETOCHAR2 = new HashMap<String, String>();

	// SQL
	static {
		TABLETOCHAR2.put("AD", "MMDDYY"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("FD", "DDMMYY"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("AI", "YYMMDD"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("FI", "YYMMDD"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("AE", "MM/DD/YY"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("FE", "DD/MM/YY"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("AS", "YYYYMMDD"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("FS", "YYYYMMDD"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("AC", "MMDDYYYY"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("FC", "DDMMYYYY"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("AM", "MM/DD/YYYY"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("FM", "DD/MM/YYYY"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("AG", "YYYY-MM-DD"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("FG", "YYYY-MM-DD"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("AT", "HH24:MI:SS"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLETOCHAR2.put("FT", "HH24:MI:SS"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * CONVERT openings keyed like TABLETOCHAR, with the CHAR length sized to the rendered value,
	 * e.g. CHAR(10) for the ten characters of 'MM/DD/YYYY' under 'AM'. formatConvert joins one
	 * with the placeholder LIBRELTOREPLACE and the TABLECONVERT2 suffix. The D and C letters have
	 * no entry here, so their lookups give null, which formatConvert turns into an empty string.
	 */
	public static final HashMap<String, String> TABLECONVERT1 = new HashMap<String, String>();

	// MSSQL
	// MM/DD/YY,DD/MM/YY ,YY/MM/DD
	static {
		TABLECONVERT1.put("AI", "CONVERT(CHAR(06),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT1.put("FI", "CONVERT(CHAR(06),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT1.put("AE", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT1.put("FE", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT1.put("AS", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT1.put("FS", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT1.put("AM", "CONVERT(CHAR(10),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT1.put("FM", "CONVERT(CHAR(10),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT1.put("AG", "CONVERT(CHAR(10),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT1.put("FG", "CONVERT(CHAR(10),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT1.put("AT", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT1.put("FT", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Closing part of the CONVERT call for the same keys: the trailing argument and ')'. Keys must
	 * stay in step with TABLECONVERT1, since formatConvert looks both up with one key and treats a
	 * miss as an empty string.
	 */
	public static final HashMap<String, String> TABLECONVERT2 = new HashMap<String, String>();
	// MMDDYY ,DDMMYY ,YYMMDD
	static {
		TABLECONVERT2.put("AI", ", 12)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT2.put("FI", ", 12)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT2.put("AE", ", 1)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT2.put("FE", ", 3)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT2.put("AS", ", 112)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT2.put("FS", ", 112)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT2.put("AM", ", 101)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT2.put("FM", ", 103)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT2.put("AG", ", 111)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT2.put("FG", ", 111)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT2.put("AT", ", 8)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT2.put("FT", ", 8)"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * CONVERT openings keyed by an explicit date or time pattern rather than a letter code, used
	 * by formatConvert when the element has an output format. The key is either a TABLETOCHAR2
	 * value or the output format text itself, so an output format such as 'DD.MM.YYYY' is matched
	 * literally.
	 */
	public static final HashMap<String, String> TABLECONVERT3 = new HashMap<String, String>();

	// MM/DD/YY,DD/MM/YY ,YY/MM/DD
	static {
		TABLECONVERT3.put("YYMMDD", "CONVERT(CHAR(06),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("MM/DD/YY", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("MM-DD-YY", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("DD/MM/YY", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("DD.MM.YY", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("DD-MM-YY", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("YY.MM.DD", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("YY/MM/DD", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("YYYYMMDD", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("MM/DD/YYYY", "CONVERT(CHAR(10),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("MM-DD-YYYY", "CONVERT(CHAR(10),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("DD/MM/YYYY", "CONVERT(CHAR(10),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("DD.MM.YYYY", "CONVERT(CHAR(10),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("DD-MM-YYYY", "CONVERT(CHAR(10),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("YYYY-MM-DD", "CONVERT(CHAR(10),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("YYYY.MM.DD", "CONVERT(CHAR(10),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("YYYY/MM/DD", "CONVERT(CHAR(10),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("HH24:MI:SS", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("HH:MI:SS", "CONVERT(CHAR(08),"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("MON DD YYYY HH:MIAM", "CONVERT(CHAR(18),");//100  //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("MON DD YYYY HH:MIPM", "CONVERT(CHAR(18),");//100  //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("MON DD YYYY HH:MI:SS:FFAM", "CONVERT(CHAR(25),");//109  //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("MON DD YYYY HH:MI:SS:FFPM", "CONVERT(CHAR(25),");//109  //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("DD MON YY", "CONVERT(CHAR(09),");//06 //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT3.put("DD MON YYYY", "CONVERT(CHAR(11),"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Closing parts for the TABLECONVERT3 patterns; formatConvert looks both maps up with the same
	 * pattern, so the two key sets must stay identical.
	 */
	public static final HashMap<String, String> TABLECONVERT4 = new HashMap<String, String>();
	// MMDDYY ,DDMMYY ,YYMMDD
	static {
		TABLECONVERT4.put("YYMMDD", ", 12)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("MM/DD/YY", ", 1)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("MM-DD-YY", ", 10)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("DD/MM/YY", ", 3)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("DD.MM.YY", ", 4)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("DD-MM-YY", ", 5)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("YY.MM.DD", ", 2)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("YY/MM/DD", ", 11)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("YYYYMMDD", ", 112)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("MM/DD/YYYY", " ,101)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("MM-DD-YYYY", " ,110)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("DD/MM/YYYY", " ,103)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("DD.MM.YYYY", " ,104)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("DD-MM-YYYY", " ,105)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("YYYY-MM-DD", " ,111)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("YYYY.MM.DD", ", 102)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("YYYY/MM/DD", " ,111)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("HH24:MI:SS", " ,8)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("HH:MI:SS", " ,8)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("MON DD YYYY HH:MIAM", ", 100)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("MON DD YYYY HH:MIPM", ", 100)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("MON DD YYYY HH:MI:SS:FFAM", " ,109)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("MON DD YYYY HH:MI:SS:FFPM", " ,109)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("DD MON YY", " , 6)"); //$NON-NLS-1$ //$NON-NLS-2$
		TABLECONVERT4.put("DD MON YYYY", " ,106)"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Maps an extended date format, as read from an element's E line, to the qualifier appended
	 * after ' TYPE AS DATETIME' on QN blocks. formatExtendedDate first looks the whole format up
	 * and otherwise builds a key from its first two and last two characters, so 'YYMMDDHH' becomes
	 * 'YYHH' and gives ' YEAR TO HOUR'.
	 */
	public static final HashMap<String, String> DATESNONSTOP = new HashMap<String, String>();
	// DDMMYYHHMISSFF ...
	static {
		DATESNONSTOP.put("YYMMDDHHMISSFF", " YEAR TO FRACTION"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("YYFF", " YEAR TO FRACTION"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("YYSS", " YEAR TO SECOND"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("YYMI", " YEAR TO MINUTE"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("YYHH", " YEAR TO HOUR"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("YYDD", " YEAR TO DAY"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("YYMM", " YEAR TO MONTH"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("MMFF", " MONTH TO FRACTION"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("MMSS", " MONTH TO SECOND"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("MMMI", " MONTH TO MINUTE"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("MMHH", " MONTH TO HOUR"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("MMDD", " MONTH TO DAY"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("DDFF", " DAY TO FRACTION"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("DDSS", " DAY TO SECOND"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("DDMI", " DAY TO MINUTE"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("DDHH", " DAY TO HOUR"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("HHFF", " HOUR TO FRACTION"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("HHMI", " HOUR TO MINUTE"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("HHSS", " HOUR TO SECOND"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("MIFF", " MINUTE TO FRACTION"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("MISS", " MINUTE TO SECOND"); //$NON-NLS-1$ //$NON-NLS-2$
		DATESNONSTOP.put("SSFF", " SECOND TO FRACTION"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Line counter within a run of lines sharing one order letter: treatmentForGLine sets it to 1
	 * when the letter changes and adds 1 for each further line or continuation, then copies it
	 * into the line's numLine. It is static and the 'SQL' access line does not reset it.
	 */
	protected static Integer number = 0;
	/**
	 * Access code from the last 'SQL <access>' line, copied into every following order line; each
	 * SQL line first empties it.
	 */
	protected static String svAccessCode;
	/**
	 * First letter of the last valid order word, e.g. 'C' for COLUMN; continuation lines with a
	 * blank order column inherit it, and a repeat of the same letter keeps the numbering going.
	 */
	protected static char svOrdre;
	/**
	 * Add flag of the last valid order line, inherited by continuation lines.
	 */
	protected static boolean svAdd;
	/**
	 * The ten access codes accepted after 'SQL'; hasLineToBeAnalyzed loops over exactly ten
	 * entries, so the array length and that bound must change together.
	 */
	protected final static String[] lsAcc = { "R", "RU", "RN", "RA", "W", "RW", "DC", "CL", "D", "P" };
	protected static boolean isAccValid = false;
	/**
	 * The seven order words recognised in the first 20 columns; treatmentForGLine loops over
	 * exactly seven and keeps only each word's first letter, so ADD and ACCESS would share 'A',
	 * which is why ADD is swapped out before the letter is taken.
	 */
	protected final static String[] lsOrdre = { "ADD", "ORDER", "ACCESS", "COLUMN", "WHERE", "PARAM", "FROM" };
	/**
	 * Result of the last order-word check. It is static and not recomputed for continuation lines,
	 * so a blank-order line is kept only when the last non-blank order word was valid.
	 */
	protected static boolean isOrdreValid = false;

	/** each line 'G' or 'V' is preceded by an access ex. 'D SQL TAB ...' */
	public static boolean isLineToBeAnalyzed = false;
	
	/**
	 * Collects the parsed SQL lines of one aggregate's GG lines, in order. A line joins the result
	 * only if it is a G or V line inside an open SQL section and treatmentForGLine gave it both a
	 * line type and a description, so lines with an unknown order word are dropped. The section
	 * flag is static and not reset here, so a section left open by the previous aggregate stays
	 * open until an 'SQL' line of this aggregate closes or reopens it.
	 */
	public static List<SQLGGLineForDag> extractGGLineForDag(RadicalEntity re, PacDataAggregate pacdag, String segmentCodeInScr, String org, PacBlockBase pacBlockBase) {
		// The extension's owner is the kernel aggregate whose description, project and package are
		// used for element lookups.
		DataAggregate dag = (DataAggregate) pacdag.getOwner();
		List<SQLGGLineForDag> list = new ArrayList<SQLGGLineForDag>();

		Iterator<?> ggLinesIterator = pacdag.getGGLines().iterator();
		while (ggLinesIterator.hasNext()) {
			// A fresh holder for each plain G line; input-aid lines build their own holder per
			// expanded line instead.
			SQLGGLineForDag lineSQL = new SQLGGLineForDag(re, dag, segmentCodeInScr, org, pacBlockBase);

			Object obj = ggLinesIterator.next();
			if (obj instanceof PacInputAidGLine){
				// Expands an input-aid line into the plain lines it stands for, each handled below
				// like a PacGLine with its own holder.
				List ls=new PacInputAidCompletedDetailManager().getAsGLineList((PacInputAidGLine) obj, false);
				java.util.Iterator<PacInputAidCompletedDetailManager.AsGLine> itia = ls.iterator();
				while (itia.hasNext()) {
					PacInputAidCompletedDetailManager.AsGLine iacdm = itia.next();
					String lineType = iacdm.getType();
					String desc = iacdm.getDescription();
					if (desc.length()>0) {
						// A description starting with SQL, in any case, opens or closes the
						// section; the rest of the text, trimmed, must be a single access code for
						// the section to open.
						if (desc.length() > 2 && desc.substring(0, 3).equalsIgnoreCase("SQL")){// SQL
							hasLineToBeAnalyzed(lineType, desc.substring(3).trim());
						}
						// The SQL line itself also passes when it opened the section; if its first
						// 20 characters hold only 'SQL', it is parsed as an access line and
						// carries the access code into the result.
						if ((lineType.equals("G") || lineType.equals("V")) && isLineToBeAnalyzed) { //$NON-NLS-1$ //$NON-NLS-2$
							lineSQL = new SQLGGLineForDag(re, dag, segmentCodeInScr, org, pacBlockBase);
							lineSQL.treatmentForGLine(dag, lineType, desc, lineSQL);
							if (lineSQL.getTypeLine() != null && lineSQL.getDescription() != null)
								list.add(lineSQL);
						}
					}
				}
				
			} else if (obj instanceof PacGLine) {
				PacGLine ggline = (PacGLine) obj;
				String lineType = ggline.getLineType();
				String desc = ggline.getDescription();
				// A null or empty description neither changes the section flag nor produces a
				// line.
				if (desc!=null && desc.length() > 0) {
					if (desc.length() > 2 && desc.substring(0, 3).equalsIgnoreCase("SQL"))// SQL
						hasLineToBeAnalyzed(lineType, desc.substring(3).trim());

					if ((lineType.equals("G") || lineType.equals("V")) && isLineToBeAnalyzed) { //$NON-NLS-1$ //$NON-NLS-2$
						lineSQL.treatmentForGLine(dag, lineType, desc, lineSQL);
						if (lineSQL.getTypeLine() != null && lineSQL.getDescription() != null)

							list.add(lineSQL);
					}
				}
			}
		}
		return list;
	}
	

	/**
	 * Sets and returns the static section flag from a G or V line's text after 'SQL'. The text
	 * must be one token equal, ignoring case, to an entry of lsAcc, e.g. 'ru' opens a section
	 * while 'R U' or an empty text closes it. Other line types leave the flag as it was and just
	 * return it.
	 */
	public static boolean hasLineToBeAnalyzed(String lineType, String description) {
		if (lineType.equals("G") || lineType.equals("V")) { //$NON-NLS-1$ //$NON-NLS-2$

			StringTokenizer st = new StringTokenizer(description);
			for (int i = 0; i < description.length(); i++) {
				Character charact = description.charAt(i);
				if (Character.isWhitespace(charact)) {
					int i1 = i;
					break;
				}
			}
			if (st.countTokens() > 1) {
				isLineToBeAnalyzed = false;
			} else {
				// Every mismatch resets the flag, so it ends true only when the loop breaks on a
				// match.
				for (int i = 0; i < 10; i++) { //R, RU, RN, RA, W, RW, DC, CL, D, P
					if (lsAcc[i].equals(description.toUpperCase().trim())) {
						isLineToBeAnalyzed = true;
						break;
					} else {
						isLineToBeAnalyzed = false;
					}
				}
			}
		}
		return isLineToBeAnalyzed;
	}

	/**
	 * Decides whether an access code is allowed for a segment, from its reception and display
	 * uses, its category and whether the entity is a screen, a client screen or a server. A few
	 * access codes are accepted before the use is looked at; the rest is a table by combined use.
	 * Throughout, the test 'screen is client or screen is null' means the entity is not a
	 * non-client screen.
	 */
	public static boolean checkValidity(SQLValidityAccess validity) {
		// Reception use then display use, e.g. 'M' and 'A' give 'MA'; an unknown pair maps to NN,
		// which rejects every access not accepted by the checks that come first.
		String use = validity.getReceptionUse() + validity.getDisplayUse();
		PacScreen screen = null;
		PacServer server = null;
		if (validity.getRadicalEntity() instanceof PacScreen)
			screen = (PacScreen) validity.getRadicalEntity();

		if (validity.getRadicalEntity() instanceof PacServer)
			server = (PacServer) validity.getRadicalEntity();

		// An access code outside the ten known ones becomes SP, which no positive test matches; it
		// can still pass the cases written as exclusions, such as SA and CN.
		access acc[] = { GetAccessFor(validity.getAccess()) };

		// RA with display use A is accepted unless the entity is a non-client screen that is not a
		// server; DC is accepted on any non-server entity, and on a server only with display use A
		// and the previous-VL flag set.
		if ((screen != null && isClient(screen) || screen == null || server != null) && acc[0].equals(access.RA)
				&& validity.getDisplayUse().equals("A")) {
			return true;
		}else if(server != null &&  validity.getDisplayUse().equals("A") && acc[0].equals(access.DC) && validity.isPreviousVL){
			return true;
		}else if(server == null && acc[0].equals(access.DC)){
			return true;
		}

		// Category 'R' widens several cases below to the RN and P accesses.
		char cat = validity.getCategory();
		useRD utilisation = GetUseFor(use);
		switch (utilisation) {
		case NN:
			return false;
		// Reception N with display A: CL always; for category R also RN, P, and R on a non-client
		// screen; for other categories R.
		case NA:
			if (acc[0].equals(access.CL))
				return true;
			else if (cat == 'R') {
				if (acc[0].equals(access.RN) || acc[0].equals(access.P))
					return true;

				else if (screen != null && !isClient(screen) && acc[0].equals(access.R))
					return true;
			} else if (acc[0].equals(access.R))
				return true;
			break;
		// EN and LN accept only R.
		case EN:
			if (acc[0].equals(access.R))
				return true;
			break;

		// EA, LA and UA apply the same rule: CL or R, plus RN and P for category R.
		case EA:
			if (acc[0].equals(access.CL) || acc[0].equals(access.R))
				return true;
			else if (cat == 'R' && (acc[0].equals(access.RN) || acc[0].equals(access.P)))
				return true;
			break;

		case LN:
			if (acc[0].equals(access.R))
				return true;
			break;

		case LA:
			if (acc[0].equals(access.CL) || acc[0].equals(access.R))
				return true;
			else if (cat == 'R' && (acc[0].equals(access.RN) || acc[0].equals(access.P)))
				return true;
			break;

		// RU and RW always pass; R only when the entity is not a non-client screen.
		case MN:
			if (acc[0].equals(access.RU) || acc[0].equals(access.RW))
				return true;
			else if ((screen != null && isClient(screen) || screen == null) && acc[0].equals(access.R))
				return true;
			break;
		case MA:
			if (acc[0].equals(access.RU) || acc[0].equals(access.RW) || acc[0].equals(access.R)
					|| acc[0].equals(access.CL))
				return true;
			else if (cat == 'R' && (acc[0].equals(access.RN) || acc[0].equals(access.P)))
				return true;
			break;
		// Outside non-client screens only R passes; on a non-client screen the write-side codes
		// RU, RW, W and D pass instead.
		case TN:
			if (screen != null && isClient(screen) || screen == null) {
				if (acc[0].equals(access.R))
					return true;
			} else if (acc[0].equals(access.RU) || acc[0].equals(access.RW) || acc[0].equals(access.W)
					|| acc[0].equals(access.D))
				return true;
			break;
		// Category R accepts any access; for other categories every access except RN passes.
		case TA:
			if (cat == 'R')
				return true;
			if (!acc[0].equals(access.RN) || acc[0].equals(access.P))
				return true;
			break;

		case UN:
			if ((screen != null && isClient(screen) || screen == null) && acc[0].equals(access.R))
				return true;
			break;

		case UA:
			if (acc[0].equals(access.CL) || acc[0].equals(access.R))
				return true;
			else if (cat == 'R' && (acc[0].equals(access.RN) || acc[0].equals(access.P)))
				return true;
			break;

		// Like TN, but without D on a non-client screen.
		case XN:
			if (screen != null && isClient(screen) || screen == null) {
				if (acc[0].equals(access.R))
					return true;
			} else {
				if (acc[0].equals(access.RU) || acc[0].equals(access.RW) || acc[0].equals(access.W))
					return true;
			}
			break;

		// Category R accepts any access; otherwise only RN and P.
		case XA:
			if (cat == 'R')
				return true;
			else if (acc[0].equals(access.RN) || acc[0].equals(access.P))
				return true;
			break;

		// R, RN, RU and D pass unless the entity is a non-client screen that is not a server.
		case SN:
			if ((screen != null && isClient(screen) || screen == null || server != null)
					&& (acc[0].equals(access.R) || acc[0].equals(access.RN) || acc[0].equals(access.RU)
							|| acc[0].equals(access.D)))
				return true;
			break;

		// Any access but RW and W passes, under the same entity condition as SN.
		case SA:
			if ((screen != null && isClient(screen) || screen == null || server != null)
					&& (!acc[0].equals(access.RW) && !acc[0].equals(access.W)))
				return true;
			break;

		// Allowed only when the entity is not a non-client screen, whatever its server status, and
		// never for RW, CL or RA.
		case CN:
			if ((screen != null && isClient(screen) || screen == null) && (!acc[0].equals(access.RW)
					&& !acc[0].equals(access.CL) && !acc[0].equals(access.RA)))
				return true;
			break;

		// Any access but RW passes when the entity is not a non-client screen.
		case CA:
			if ((screen != null && isClient(screen) || screen == null) && (!acc[0].equals(access.RW)))
				return true;
			break;

		default:

			break;
		}
		return false;
	}



	/**
	 * Maps an access code string, exact and case-sensitive, to the enum; anything else, lower case
	 * included, gives SP.
	 */
	public static access GetAccessFor(String acc) {
		if (acc.equals("R")) {
			return access.R;
		} else if (acc.equals("RU")) {
			return access.RU;
		} else if (acc.equals("RN")) {
			return access.RN;
		} else if (acc.equals("RA")) {
			return access.RA;
		} else if (acc.equals("W")) {
			return access.W;
		} else if (acc.equals("RW")) {
			return access.RW;
		} else if (acc.equals("DC")) {
			return access.DC;
		} else if (acc.equals("CL")) {
			return access.CL;
		}  else if (acc.equals("D")) {
			return access.D;
		}else if (acc.equals("P")) {
			return access.P;
		}

		return access.SP;
	}

	/**
	 * Maps a two-letter use pair to useRD; unknown pairs fall back to NN, which checkValidity
	 * rejects once its early access checks have not matched.
	 */
	public static useRD GetUseFor(String use) {
		if (use.equals("NA")) {
			return useRD.NA;
		} else if (use.equals("NN")) {
			return useRD.NN;
		} else if (use.equals("EA")) {
			return useRD.EA;
		} else if (use.equals("EN")) {
			return useRD.EN;
		} else if (use.equals("LA")) {
			return useRD.LA;
		} else if (use.equals("LN")) {
			return useRD.LN;
		} else if (use.equals("MA")) {
			return useRD.MA;
		} else if (use.equals("MN")) {
			return useRD.MN;
		} else if (use.equals("TA")) {
			return useRD.TA;
		} else if (use.equals("TN")) {
			return useRD.TN;
		} else if (use.equals("UA")) {
			return useRD.UA;
		} else if (use.equals("UN")) {
			return useRD.UN;
		} else if (use.equals("XA")) {
			return useRD.XA;
		} else if (use.equals("XN")) {
			return useRD.XN;
		} else if (use.equals("CA")) {
			return useRD.CA;
		} else if (use.equals("CN")) {
			return useRD.CN;
		} else if (use.equals("SA")) {
			return useRD.SA;
		} else if (use.equals("SN")) {
			return useRD.SN;
		}

		return useRD.NN;
	}

	/**
	 * Combined reception and display use, the first letter being reception and the second display;
	 * the names are the literal pairs GetUseFor matches.
	 */
	public enum useRD {
		NN,
		NA,
		EN,
		EA,
		LN,
		LA,
		MN,
		MA,
		TN,
		TA,
		UN,
		UA,
		XN,
		XA,
		SN,
		SA,
		CN,
		CA
	};

	/**
	 * Access codes from the SQL line, plus SP, returned for any code GetAccessFor does not know;
	 * SP is the only constant with no lsAcc entry.
	 */
	public enum access {
		R,
		RU,
		RN,
		RA,
		W,
		RW,
		DC,
		CL,
		SP,
		D,
		P
	};

	// -------------------------------------------------------------------------
	// Public classes
	// -------------------------------------------------------------------------

	public static class SQLDag {
		/**
		 * Holder for one segment's SQL lines together with the use codes and category that
		 * checkValidity works from; the fields are plain data with no checks on their values.
		 */
		private String segmentCode;
		private String receptionUse;
		private String displayUse;
		private String category;
		/**
		 * Starts false; SQLValidityAccess carries the same flag into checkValidity, where it lets
		 * DC pass on a server with display use A.
		 */
		private boolean isPreviousVL=false;
		
		/**
		 * Starts as an empty list, so getLsgg returns a usable list unless setLsgg was given null.
		 */
		private List<SQLGGLineForDag> lsgg = new ArrayList<PacbaseGeneratorForSQL.SQLGGLineForDag>();

		public SQLDag(String segmentCode) {
			setSegmentCode(segmentCode);
		}

		public String getSegmentCode() {
			return segmentCode;
		}

		public void setSegmentCode(String segmentCode) {
			this.segmentCode = segmentCode;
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

		public String getCategory() {
			return category;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public List<SQLGGLineForDag> getLsgg() {
			return lsgg;
		}

		public void setLsgg(List<SQLGGLineForDag> lsgg) {
			this.lsgg = lsgg;
		}

		public boolean isPreviousVL() {
			return isPreviousVL;
		}

		public void setPreviousVL(boolean isPreviousVL) {
			this.isPreviousVL = isPreviousVL;
		}



	}

	/**
	 * Inputs of one checkValidity call. checkValidity reads the private isPreviousVL field
	 * directly, which Java allows from the enclosing class.
	 */
	public static class SQLValidityAccess {
		String receptionUse;
		String displayUse;
		String access;
		/**
		 * Segment category; checkValidity compares it only with 'R'.
		 */
		char category;
		private boolean isPreviousVL=false;
		
	
		
		/**
		 * Tested by checkValidity with instanceof PacScreen and PacServer to choose the screen,
		 * client or server rules.
		 */
		RadicalEntity radicalEntity;

		/**
		 * The three constructors differ only in the declared type of the entity argument; each
		 * stores it in radicalEntity, so the overload chosen changes nothing else.
		 */
		public SQLValidityAccess(String receptionUse, String displayUse, String access, RadicalEntity re,
				char category,boolean isPreviousVL) {
			this.receptionUse = receptionUse;
			this.displayUse = displayUse;
			this.access = access;
			this.category = category;
			this.radicalEntity = re;
			this.isPreviousVL=isPreviousVL;
		}

		public SQLValidityAccess(String receptionUse, String displayUse, String access, PacScreen scr, char category,boolean isPreviousVL) {
			this.receptionUse = receptionUse;
			this.displayUse = displayUse;
			this.access = access;
			this.category = category;
			this.radicalEntity = scr;
			this.isPreviousVL=isPreviousVL;
		}

		public SQLValidityAccess(String receptionUse, String displayUse, String access, PacServer srv, char category,boolean isPreviousVL) {
			this.receptionUse = receptionUse;
			this.displayUse = displayUse;
			this.access = access;
			this.category = category;
			this.radicalEntity = srv;
			this.isPreviousVL=isPreviousVL;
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


		public boolean isPreviousVL() {
			return isPreviousVL;
		}

		public void setPreviousVL(boolean isPreviousVL) {
			this.isPreviousVL = isPreviousVL;
		}
	

	}

	/**
	 * One parsed SQL line of an aggregate plus the context needed to rewrite it: the aggregate,
	 * the segment code used in host variable names, the block and its type, and the dialog or
	 * dialog server whose generation parameters give the date format. treatmentForGLine fills the
	 * order fields, then analyseSQLDesc calls a rewriting method that writes column, hostvariable
	 * or description on this same object.
	 */
	public static class SQLGGLineForDag {
		private DataAggregate dag;
		/**
		 * Segment code put between ':' (or ':V') and '-' in every host variable or indicator, e.g.
		 * 'S1' gives ':S1-CLNUM'.
		 */
		private String segmentCodeInCS;
		private String accessCode;
		private String org;
		private String typeLine;
		/**
		 * First letter of the order word, such as 'C' or 'W'; analyseSQLDesc dispatches on it, and
		 * an access line keeps a blank.
		 */
		private char ordre;
		private Boolean add;
		/**
		 * Position within a run of lines with the same order letter, counted from 1; an access
		 * line gets 0.
		 */
		private Integer numLine;
		/**
		 * Text after column 20, upper-cased by treatmentForGLine; extractColAndHostVarFromDesc
		 * sets it to null once column and hostvariable are filled.
		 */
		private String description;
		private String column;
		private String hostvariable;
		private PacBlockBase pbb;
		/**
		 * Set by findExtendedFormat when an E line is found on the element or its parent.
		 */
		private boolean isExtendedFormat = false;
		private PacBlockBaseTypeValues blockType;
		/**
		 * Last format chosen by findFormat or formatConvert; methods share it through this field,
		 * so it must be set right before it is read.
		 */
		private String format;
		/**
		 * Starts as I, so formatConvert takes the internal format of a defined element; E would
		 * make it take the input format.
		 */
		protected PacFormatTypeValues formatType = PacFormatTypeValues._I_LITERAL;
		/**
		 * Separator of a two-character internal format such as 'M-', set by findFormat and used by
		 * formatToChar to replace the separators in the TO_CHAR pattern; empty removes them.
		 */
		private String sep = ""; //$NON-NLS-1$
		/**
		 * The constructor sets scr when the entity is a dialog and srv when it is a dialog server;
		 * getGeneratedDateFormat prefers scr.
		 */
		private PacAbstractDialog scr = null;
		private PacAbstractDialogServer srv = null;
		

		/**
		 * Needs a non-null block, since its type is read at once; one of scr or srv must end up
		 * set before any date format lookup.
		 */
		public SQLGGLineForDag(RadicalEntity re, DataAggregate dag, String code, String org, PacBlockBase block) {
			setDag(dag);
			setOrg(org);
			setSegmentCodeInCS(code);
			setPbb(block);
			setblockType(block.getBlockType());
			if (re instanceof PacAbstractDialog)
				scr = (PacAbstractDialog) re;
			if (re instanceof PacAbstractDialogServer)
				srv = (PacAbstractDialogServer) re;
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
		 * Parses one line in fixed columns: the first 20 characters hold the order word, with
		 * optional ADD, and the rest the description. A first part of just 'SQL' marks an access
		 * line: the holder is reset, the static order and add state cleared, and a single-word
		 * rest becomes the access code. Otherwise a valid order word sets the order letter and
		 * numbering, a blank first part continues the previous order, and only when the last order
		 * check passed are line type, description and access code stored.
		 */
		public void treatmentForGLine(DataAggregate dag, String lineType, String description, SQLGGLineForDag lineSQL) {
			String firstPartDescription = description;
			String secondPartDescription = "";
			// Text of 20 characters or less has no description part; the whole text is then read
			// as the order column.
			if (description.length() > 20) {
				firstPartDescription = description.substring(0, 20).trim();
				secondPartDescription = description.substring(20).trim();
			}
			if (firstPartDescription.toUpperCase().equals("SQL")) {
				initLineSQL(lineSQL, lineType);
				svAccessCode = "";
				svOrdre = ' ';
				svAdd = false;
				int endPosition = -1;
				// Only a single-word access code is kept; with two or more words the access code
				// stays empty, both on the line and in svAccessCode.
				for (int i = 0; i < secondPartDescription.length(); i++) {
					Character charact = secondPartDescription.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				if (endPosition == -1) {
					lineSQL.setAccessCode(secondPartDescription.toUpperCase());
					lineSQL.setDescription(secondPartDescription.toUpperCase());
					svAccessCode = secondPartDescription.toUpperCase();
				}
				return;
			}
			StringTokenizer st = new StringTokenizer(firstPartDescription);
			String ordre = firstPartDescription;
			String ordre2 = "";
			if (st.hasMoreTokens()) {
				ordre = st.nextToken();
			}
			if (st.hasMoreTokens()) {
				ordre2 = st.nextToken();
			}
			if (ordre.trim().length() != 0) {
				for (int i = 0; i < 7; i++) {

					if (lsOrdre[i].equals(ordre.toUpperCase())) {
						isOrdreValid = true;
						break;
					} else {
						isOrdreValid = false;
					}
				}
				if (isOrdreValid) {
					lineSQL.setAdd(false);
					// ADD may stand before or after the order word: 'ADD WHERE' swaps so the
					// letter comes from WHERE, and 'WHERE ADD' just sets the flag.
					if (ordre.toUpperCase().contains("ADD")) {
						lineSQL.setAdd(true);
						String tmp = ordre;
						ordre = ordre2;
						ordre2 = tmp;
					} else if (ordre2.toUpperCase().contains("ADD")) {
						lineSQL.setAdd(true);
					}
					lineSQL.setOrdre(ordre.charAt(0));
					// E.g. two COLUMN lines in a row give numLine 1 and 2, and a WHERE line after
					// them restarts at 1.
					if (ordre.charAt(0) == svOrdre) {
						number = number + 1;
					} else
						number = 1;
					lineSQL.setNumLine(number);
					svOrdre = ordre.charAt(0);
					svAdd = lineSQL.isAdd();
				}
			} else {
				// A blank order column continues the previous order: same letter and add flag,
				// counter plus one.
				lineSQL.setOrdre(svOrdre);
				lineSQL.setAdd(svAdd);
				number = number + 1;
				lineSQL.setNumLine(number);
			}
			// isOrdreValid may still hold the result from an earlier line here, which is what lets
			// continuation lines through.
			if (isOrdreValid) {
				lineSQL.setTypeLine(lineType);
				lineSQL.setDescription(secondPartDescription.toUpperCase());
				lineSQL.setAccessCode(svAccessCode);
			}
		}

		/**
		 * Rewrites a COLUMN or WHERE line into a column expression and a host-variable expression,
		 * using the first 'SQL-' code as the data element and ':-' and ':V' as markers of host
		 * variable and indicator. When the element resolves, the block type adds date handling:
		 * TO_CHAR or TO_DATE for QP, CONVERT for QY and Q3, type clauses for QN. Results go to
		 * this object's column and hostvariable, each with a leading space, and the description is
		 * cleared, so a second call finds no text.
		 */
		public void extractColAndHostVarFromDesc(SQLGGLineForDag line) {

			DataAggregate dag = line.getDag();
			String infosToChar = null;
			String infosConvert = null;
			String infosExtendedDate = null;
			String newDesc = line.getDescription();
			String columnName = ""; //$NON-NLS-1$
			String hostVariable = ""; //$NON-NLS-1$
			String indicator = ""; //$NON-NLS-1$
			String hostInd = ""; //$NON-NLS-1$
			Boolean toDate = false;
			String type = ""; //$NON-NLS-1$
			String beforeSQL = ""; //$NON-NLS-1$
			String forWhere = ""; //$NON-NLS-1$
			if (newDesc.contains(SQL1)) {
				// Text after 'SQL-' up to the first whitespace is the data element code, and
				// anything before 'SQL-' is kept as a prefix of the column, e.g. 'SQL-CLNUM
				// :-CLNUM' gives code 'CLNUM' and rest ':-CLNUM'.
				int indSQL = newDesc.indexOf(SQL1);
				int startPosition = -1;
				startPosition = indSQL + 4;
				beforeSQL = newDesc.substring(0, indSQL);
				String nline = ""; //$NON-NLS-1$
				if (startPosition >= 0)
					nline = newDesc.substring(startPosition);
				else
					nline = newDesc;

				int endPosition = -1;

				// The scan starts at index 1, so a whitespace character right after 'SQL-' is not
				// taken as the end of the code.
				for (int i = 1; i < nline.length(); i++) {
					Character charact = nline.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				String part1 = ""; //$NON-NLS-1$
				if (endPosition > 0) {
					part1 = nline.substring(0, endPosition);
				} else
					part1 = nline;
				String dataElementCode = ""; //$NON-NLS-1$
				dataElementCode = part1;
				// Looks the code up as a data element in the aggregate's project and package; a
				// miss skips all date handling, but the relational label is still searched.
				DataElement de = (DataElement) PTEditorService.resolveSharedResource(dag.getProject(), dag.getPackage(),
						dataElementCode, "dataelement");
				if (de != null) {
					// QP blocks get TO_CHAR unless the access is RN, and turn it into TO_DATE when
					// writing.
					if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QP_LITERAL)) {
						if (!line.getAccessCode().equals("RN"))
							infosToChar = line.findExtendedFormat(de);
						if (line.getAccessCode().equals("W") || line.getAccessCode().equals("RW")
								|| line.getOrdre() == 'W')
							toDate = true;
					}
					// CONVERT is never used for RN. On a non-client screen only QY blocks get it;
					// otherwise QY and Q3 do. findInfosConvert itself returns nothing for W and RW
					// access.
					if (pbb != null && !line.getAccessCode().equals("RN")) {
						if (scr != null && !isClient((PacScreen) scr)) {
							if ((blockType.equals(PacBlockBaseTypeValues._QY_LITERAL)))
								infosConvert = findInfosConvert(de);
						} else {
							if (blockType.equals(PacBlockBaseTypeValues._QY_LITERAL)
									|| blockType.equals(PacBlockBaseTypeValues._Q3_LITERAL))
								infosConvert = findInfosConvert(de);
						}
					}
					// QN blocks get a type suffix from checkType and, for an E-line format, a
					// datetime qualifier.
					if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
						type = findInfosCheckType(de);
						infosExtendedDate = findExtendedFormat(de);
					}

				}
				// The column is the relational label of the code with 'SQL-' removed, e.g. 'CLNUM'
				// with an R line 'CLIENT_NUM' becomes 'CLIENT_NUM'.
				String desc1 = findRelationalLabel(part1);
				columnName = desc1.replaceAll(SQL1, ""); //$NON-NLS-1$

				String s = columnName;
				// With no text after the code, the host variable is built from the code itself.
				if (endPosition < 0) {
					hostVariable = generateHostVariable(dataElementCode, dag);
				} else {
					String part2 = nline.substring(endPosition + 1);
					int pos = part2.indexOf(":-");
					int posV = part2.indexOf(":V");
					// ':-' first: the text up to ':V' names the host variable and the text after
					// ':V' the indicator.
					if (pos == 0) {

						if (posV >= 0) {
							hostVariable = generateHostVariable(part2.substring(pos + 2, posV), dag);
							indicator = generateIndicator(part2.substring(posV + 2), dag);
						} else {
							hostVariable = generateHostVariable(part2.substring(pos + 2), dag);
						}
					} else if (pos > 0) {
						// Text before ':-', such as '= ', is kept in front of the host variable.
						// With ':V' also present, a WHERE line takes the whole text after ':-' as
						// host variable while other orders keep only the indicator.
						forWhere = part2.substring(0, pos);
						if (posV >= 0) {
							if (line.getOrdre() == 'W')
								hostVariable = generateHostVariable(part2.substring(pos + 2), dag);
							else
								indicator = generateIndicator(part2.substring(posV + 2), dag);
						} else {
							hostVariable = generateHostVariable(part2.substring(pos + 2), dag);
						}
					} else
						hostVariable = part2;
				}

			} else {
				// Without 'SQL-' the line is read as column then host variable, with the same ':-'
				// and ':V' markers but no element lookup, so no date handling applies.
				int pos = newDesc.indexOf(":-");
				int posV = newDesc.indexOf(":V");
				if (pos == 0) {
					if (posV >= 0) {
						hostVariable = generateHostVariable(newDesc.substring(pos + 2, posV), dag);
						indicator = generateIndicator(newDesc.substring(posV + 2), dag);
					} else {
						hostVariable = generateHostVariable(newDesc.substring(pos + 2), dag);
					}
				} else if (pos <= 0) {
					// Here ':-' is absent, 0 being handled above: the first word is the column and
					// the rest, left-trimmed, is taken verbatim as the host variable.
					int endFirstWord = -1;
					for (int i = 1; i < newDesc.length(); i++) {
						Character charact = newDesc.charAt(i);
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
						hostVariable = trimLeft(newDesc.substring(endFirstWord + 1));
					}
				} else {
					// ':-' after a column word, as in 'COL = :-CLNUM': column 'COL', ' = ' goes
					// before the host variable built from 'CLNUM'; with ':V' present only the
					// indicator is built.
					if (posV < 0) {
						int endFirstWord = -1;
						for (int i = 1; i < newDesc.length(); i++) {
							Character charact = newDesc.charAt(i);
							if (Character.isWhitespace(charact)) {
								endFirstWord = i;
								break;
							}
						}
						if (endFirstWord == -1) {
							columnName = newDesc;
						}
						if (endFirstWord > 0) {
							forWhere = newDesc.substring(endFirstWord, pos);
							columnName = newDesc.substring(0, endFirstWord);
						}
						hostVariable = generateHostVariable(newDesc.substring(pos + 2), dag);
					} else {
						indicator = generateIndicator(newDesc.substring(posV + 2), dag);
					}
				}

			}
			// With neither part found a single space is used, so hostInd is never empty when
			// TO_DATE drops its first character.
			if (hostVariable.length() == 0 && indicator.length() == 0)
				hostVariable = " ";
			hostInd = hostVariable.concat(indicator);
			if (infosToChar != null && infosToChar.length() > 0) {
				if (!toDate) {
					// E.g. column 'DATCRE' with format ,'MMDDYY') becomes
					// TO_CHAR(DATCRE,'MMDDYY').
					columnName = TOCHAR + columnName + infosToChar;
				} else {
					hostInd = TODATE + hostInd.substring(1) + infosToChar;
				}
			}
			if (infosConvert != null && infosConvert.length() > 0) {
				// Inserts the column into the CONVERT template, e.g.
				// CONVERT(CHAR(08),LIBRELTOREPLACE, 112) becomes CONVERT(CHAR(08),DATCRE, 112); a
				// template that is only the placeholder leaves the column unchanged.
				columnName = infosConvert.replaceAll("LIBRELTOREPLACE", columnName);
			}
			if (!type.equals("")) {
				hostInd = hostInd + type;
			}
			if (infosExtendedDate != null && infosExtendedDate.length() > 0) {
				// Gives e.g. ':S1-DAT TYPE AS DATETIME  YEAR TO HOUR', the qualifier keeping its
				// own leading space.
				hostInd = hostInd + TADT + " " + infosExtendedDate;
			}
			setColumn(" " + beforeSQL + columnName);
			setHostvariable(" " + forWhere + hostInd);
			setDescription(null);

		}

		/**
		 * Builds the date clause for a QP or QN block from the element's E line, its parent's E
		 * line and the internal usages. The element's own E line wins over the parent's, the last
		 * E line in each list counts, and only the first PacDataElementDescription of the parent
		 * is used. QP gets formatToChar, QN gets formatExtendedDate when an E format exists; any
		 * other case gives null.
		 */
		private String findExtendedFormat(DataElement de) {
			String formatEc = ""; //$NON-NLS-1$
			String formatEp = ""; //$NON-NLS-1$
			String formatE = ""; //$NON-NLS-1$
			isExtendedFormat = false;
			List<?> extensions = de.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElement) {
					PacDataElement pacDataElement = (PacDataElement) object;
					List<?> dLines = pacDataElement.getDLines();
					for (int j = 0; j < dLines.size(); j++) {
						PacDLine dline = (PacDLine) dLines.get(j);
						if (dline.getLineType().equals("E")) {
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
									if (dline.getLineType().equals("E")) {
										formatEp = dline.getDescription();
										isExtendedFormat = true;
									}
								}
							}
						}
						// The element's own E format first, the parent's otherwise.
						if (!formatEc.equals("")) {
							formatE = formatEc;
						} else
							formatE = formatEp;
						List<?> ddExtensionsP = deParent.getDataDescription().getExtensions();
						int indp = 0;
						// Returns on the first parent description for QP and QN; for other block
						// types this loop runs to its end and the outer scan goes on.
						while (indp < ddExtensionsP.size()) {
							Object objectp = ddExtensionsP.get(indp);
							if (objectp instanceof PacDataElementDescription) {
								PacDataElementDescription dedp = (PacDataElementDescription) objectp;
								if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QP_LITERAL))
									return formatToChar(ded, dedp, formatE);
								else if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
									if (!formatE.equals("")) {
										return formatExtendedDate(ded, dedp, formatE);
									}
									return null;
								}

							}
							indp++;
						}
					} else {
						if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QP_LITERAL))
							return formatToChar(ded, null, formatE);
						else if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
							if (!formatEc.equals("")) {
								return formatExtendedDate(ded, null, formatE);
							}
							return null;
						}
					}
				}
			}
			return null;
		}

		/**
		 * Returns the DATESNONSTOP qualifier for a date-usage element with an extended format
		 * longer than three characters, else null. The usage is the element's own unless it is
		 * inherited and a parent is given, in which case the parent's counts; checkType,
		 * formatConvert and formatToChar use the same rule.
		 */
		public String formatExtendedDate(PacDataElementDescription ded, PacDataElementDescription dedp, String formatE) {
			PacDataElementInternalUsageValues effectiveUsage = PacDataElementInternalUsageValues._N_LITERAL;
			if ((dedp != null && !ded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL))
					|| dedp == null)
				effectiveUsage = ded.getInternalUsage();
			else
				effectiveUsage = dedp.getInternalUsage();

			if (effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL)) {
				if (formatE != null && !formatE.equals("") && formatE.length() > 3) {
					// Fallback key from the first two and last two characters, e.g. 'MMDDHHMI'
					// gives 'MMMI' and ' MONTH TO MINUTE'.
					String newFormatE = new StringBuilder(formatE.substring(0, 2))
							.append(formatE.substring(formatE.length() - 2)).toString();
					String s = DATESNONSTOP.get(formatE);
					return (s == null) ? DATESNONSTOP.get(newFormatE) : s;

				}
				return null;
			} else
				return null;

		}

		/**
		 * Used for ORDER, PARAM and ACCESS lines: upper-cases the description and, when it holds
		 * 'SQL-', swaps the element code for its relational label and removes every 'SQL-', e.g.
		 * 'SQL-CLNUM DESC' can become 'CLIENT_NUM DESC'.
		 */
		public void updateDescription(SQLGGLineForDag sqlline) {

			String newDesc = sqlline.getDescription().toUpperCase();
			if (newDesc.contains(SQL1)) {
				String desc1 = findRelationalLabel(newDesc);
				String desc = desc1.replaceAll(SQL1, ""); //$NON-NLS-1$
				sqlline.setDescription(desc);
			} else
				sqlline.setDescription(newDesc);
		}

		/**
		 * Replaces the element code after 'SQL-', or at the start when there is none, with the
		 * column name to use: the element's R line, else an alias from the aggregate, else the
		 * element's name; an unknown code gets an aggregate alias or stays as it is. The swap uses
		 * replaceAll, so the code acts as a regular expression and every match in the text is
		 * replaced. Lookups use the dag field, not a parameter.
		 */
		protected String findRelationalLabel(String newDesc) {
			String relationalLabel = ""; //$NON-NLS-1$
			int startPosition = -1;
			if (newDesc.contains(SQL1)) {
				startPosition = newDesc.indexOf(SQL1) + 4;
			}

			String specialChars = "\\/:*<>|\"%#?"; //$NON-NLS-1$
			String line = ""; //$NON-NLS-1$
			if (startPosition >= 0)
				line = newDesc.substring(startPosition);
			else
				line = newDesc;

			int endPosition = -1;
			// The code ends at the first whitespace or period after its first character, e.g.
			// 'CLNUM.X' gives 'CLNUM'.
			for (int i = 1; i < line.length(); i++) {
				Character charact = line.charAt(i);
				if ((Character.isWhitespace(charact) || charact == '.') && charact != '$' && charact != '-'
						&& specialChars.indexOf(charact) == -1) {
					endPosition = i;
					break;
				}
			}
			String dataElementCode = ""; //$NON-NLS-1$
			if (endPosition > 0) {
				dataElementCode = line.substring(0, endPosition);
			} else
				dataElementCode = line;
			DataElement de = (DataElement) PTEditorService.resolveSharedResource(dag.getProject(), dag.getPackage(),
					dataElementCode, "dataelement");
			if (de != null) {
				// A resolved element counts only when its name matches the code exactly; otherwise
				// relationalLabel keeps its empty start value.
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
								// With several R lines, the last one wins.
								if (dline.getLineType().equals("R")) {
									relationalLabel = dline.getDescription();
									isRelationalLabel = true;
								}
							}
							// Without an R line, an alias from the aggregate's data call is tried
							// before falling back to the element's own name.
							if (!isRelationalLabel) {
								relationalLabel = findRelationalLabelInDag(dag, dataElementCode);
								if (relationalLabel == null)
									relationalLabel = de.getName();
							}
						}
					}
				}
			} else {
				relationalLabel = findRelationalLabelInDag(dag, dataElementCode);
				if (relationalLabel == null)
					relationalLabel = dataElementCode;
			}
			return newDesc.replaceAll(dataElementCode, relationalLabel);
		}

		/**
		 * Finds the data call for the code among the aggregate's components and returns its alias
		 * through searchAlias, or null. A direct call whose definition's owner has that name ends
		 * the search; calls without a definition are searched one level down, either inside a
		 * called aggregate's description or through an element description's own extensions.
		 */
		private String findRelationalLabelInDag(DataAggregate dag, String dataElementCode) {
			DataCall datacall = null;
			DataAggregateDescription dad = (DataAggregateDescription) dag.getDataDescription();
			Iterator<?> it = dad.getComponents().iterator();
			while (it.hasNext()) {
				Object obj = it.next();
				if (!(obj instanceof DataCall)) {
					continue;
				}
				DataCall dc = (DataCall) obj;
				DataDefinition dcDef = dc.getDataDefinition();
				DataAggregateDescription dcDesc = null;
				DataElementDescription dcDataElemDesc = null;
				if (dc.getDataDescription() instanceof DataAggregateDescription) {
					dcDesc = (DataAggregateDescription) dc.getDataDescription();
				}
				if (dc.getDataDescription() instanceof DataElementDescription) {
					dcDataElemDesc = (DataElementDescription) dc.getDataDescription();
				}

				if (dcDef == null) {
					if (dcDesc != null) {
						Iterator<?> it2 = dcDesc.getComponents().iterator();
						// A nested match ends only this inner loop; the outer scan goes on, and a
						// later direct match replaces it.
						while (it2.hasNext()) {
							Object obj2 = it2.next();
							if (obj2 instanceof DataCall) {
								DataCall dc2 = (DataCall) obj2;
								DataDefinition dcDef2 = dc2.getDataDefinition();
								if (dcDef2 != null) {
									if (dcDef2.getOwner().getName().equals(dataElementCode)) {
										datacall = dc2;
										break;
									}
								}
							}
						}
					} else if (dcDataElemDesc != null) {
						if (dcDataElemDesc.getOwner().getName().equals(dataElementCode)) {
							// For a matching element description the first DataCall extension is
							// taken, or a PacDataCall extension returns its alias at once.
							Iterator<?> it2 = dc.getExtensions().iterator();
							while (it2.hasNext()) {
								Object obj2 = it2.next();
								if (obj2 instanceof DataCall) {
									DataCall dc2 = (DataCall) obj2;
									datacall = dc2;
									break;
								} else if (obj2 instanceof PacDataCall) {
									PacDataCall pacDataCall = (PacDataCall) obj2;
									return searchAlias(pacDataCall);
								}
							}
						}
					}
				} else if (dcDef.getOwner().getName().equals(dataElementCode)) {
					datacall = dc;
					break;
				}
			}

			// Only the chosen call's first PacDataCall extension is asked for an alias.
			if (datacall != null) {

				PacDataCall pacDataCall = null;
				List<?> extensions = datacall.getExtensions();
				for (int j = 0; j < extensions.size(); j++) {
					Object object = extensions.get(j);
					if (object instanceof PacDataCall) {
						pacDataCall = (PacDataCall) object;
						return searchAlias(pacDataCall);
					}
				}
			}
			return null;
		}

		/**
		 * Returns the text after 'A*' in the first more line whose update target starts with it,
		 * e.g. 'A*CLIENT_NO' gives 'CLIENT_NO'; null for a null call, no more lines or no such
		 * target.
		 */
		public String searchAlias(PacDataCall pacDataCall) {

			if (pacDataCall != null) {
				PacDataCallMore pacDataCallMor = null;
				List<?> extensMoreLine = pacDataCall.getMoreLines();
				if (extensMoreLine != null) {
					Iterator<?> it2 = extensMoreLine.iterator();
					while (it2.hasNext()) {
						pacDataCallMor = (PacDataCallMore) it2.next();
						if (pacDataCallMor.getUpdateTarget().trim().length() > 0
								&& pacDataCallMor.getUpdateTarget().startsWith("A*")) {
							return pacDataCallMor.getUpdateTarget().substring(2);
						}
					}
				} else
					return null;
			}
			return null;

		}

		/**
		 * Takes the element's first PacDataElementDescription and, when it has a parent, the
		 * parent's first one, and returns checkType on them; null when the element has none.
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
						int indp = 0;
						while (indp < ddExtensionsP.size()) {
							Object objectp = ddExtensionsP.get(indp);
							if (objectp instanceof PacDataElementDescription) {
								PacDataElementDescription dedp = (PacDataElementDescription) objectp;
								return checkType(ded, dedp);
							}

							indp++;
						}
					} else {
						return checkType(ded, null);
					}
				}
			}

			return null;
		}

		/**
		 * For a date-usage element, turns the effective internal format into a type clause: M on
		 * QN gives ' TYPE AS DATE', G on QT or QU gives 'DATE(', T gives ' TYPE AS TIME' on QN and
		 * 'TIME(' elsewhere, TS gives ' TYPE AS TIMESTAMP' on QN and 'TIMESTAMP(' elsewhere. Any
		 * other usage or format gives an empty string, which extractColAndHostVarFromDesc treats
		 * as no suffix.
		 */
		private String checkType(PacDataElementDescription ded, PacDataElementDescription dedp) {
			PacDataElementInternalUsageValues effectiveUsage = PacDataElementInternalUsageValues._N_LITERAL;
			if ((dedp != null && !ded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL))
					|| dedp == null)
				effectiveUsage = ded.getInternalUsage();
			else
				effectiveUsage = dedp.getInternalUsage();

			if (effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL)) {
				// Sets the format and sep fields that the tests below read.
				findFormat(ded, dedp);
				if (formatType != null) {
					if (format.startsWith("M") && pbb != null && blockType.equals(PacBlockBaseTypeValues._QN_LITERAL)) //$NON-NLS-1$
						return TADATE;
					else if (format.startsWith("G") && pbb != null           //$NON-NLS-1$
							&& (blockType.equals(PacBlockBaseTypeValues._QT_LITERAL) || blockType.equals(PacBlockBaseTypeValues._QU_LITERAL)))
						return DATE;
					else if (format.startsWith("T") && !format.equals("TS")) {//$NON-NLS-1$ //$NON-NLS-2$
						if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QN_LITERAL)) //$NON-NLS-1$
							return TATIME;
						else
							return TIME;
					} else if (format.equals("TS")) {
						if (pbb != null && blockType.equals(PacBlockBaseTypeValues._QN_LITERAL)) //$NON-NLS-1$
							return TATSTP;
						else
							return TSTP;
					}
				}
			}
			return ""; //$NON-NLS-1$

		}

		/**
		 * Returns a CONVERT template holding the placeholder LIBRELTOREPLACE for a date element,
		 * or null; W and RW accesses get null at once. The E format is read from the element and
		 * then its parent, so the parent's replaces the element's when both exist. Only the
		 * element's first description and the parent's first description go to formatConvert.
		 */
		protected String findInfosConvert(DataElement de) {
			String formatE = ""; //$NON-NLS-1$
			if (accessCode.equals("RW") || accessCode.equals("W")) {
				return null;
			}
			List<?> extensions = de.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElement) {
					PacDataElement pacDataElement = (PacDataElement) object;
					List<?> dLines = pacDataElement.getDLines();
					for (int j = 0; j < dLines.size(); j++) {
						PacDLine dline = (PacDLine) dLines.get(j);
						if (dline.getLineType().equals("E")) {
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
									if (dline.getLineType().equals("E")) {
										formatE = dline.getDescription();
									}
								}
							}
						}

						List<?> ddExtensionsP = deParent.getDataDescription().getExtensions();
						int indp = 0;
						while (indp < ddExtensionsP.size()) {
							Object objectp = ddExtensionsP.get(indp);
							if (objectp instanceof PacDataElementDescription) {
								PacDataElementDescription dedp = (PacDataElementDescription) objectp;
								return formatConvert(ded, dedp, formatE);
							}
							indp++;
						}
					} else {
						return formatConvert(ded, null, formatE);
					}
				}
			}
			return null;
		}

		/**
		 * Date format from the screen's generation parameters, else the server's; the
		 * constructor's entity must be one of the two.
		 */
		protected PacGeneratedDateFormatValues getGeneratedDateFormat() {
			if (scr != null)
				return scr.getGenerationParameter().getGeneratedDateFormat();
			return srv.getGenerationParameter().getGeneratedDateFormat();
		}

		/**
		 * Builds the CONVERT template for a date-usage element on a QY or Q3 block, or null
		 * otherwise. It picks the effective input, internal and output formats, own values before
		 * the parent's when not empty, then keys TABLECONVERT1 and 2 by date-format letter and
		 * format letter when there is no output format, or TABLECONVERT3 and 4 by pattern when
		 * there is one. Missing table entries become empty strings around the placeholder.
		 */
		private String formatConvert(PacDataElementDescription ded, PacDataElementDescription dedp, String formatE) {
			Boolean isDefined = false;
			// The shared field is cleared first, so this call never reads a format left by
			// findFormat or an earlier call.
			format = null;
			// A description owned by a DataElement counts as defined and may take formats from the
			// parent.
			if (ded.getOwner() instanceof DataElement) {
				isDefined = true;
			}
			String effectiveOutputFormat = ""; //$NON-NLS-1$
			PacDataElementInternalUsageValues effectiveUsage = PacDataElementInternalUsageValues._N_LITERAL;
			if ((dedp != null && !ded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL))
					|| dedp == null)
				effectiveUsage = ded.getInternalUsage();
			else
				effectiveUsage = dedp.getInternalUsage();

			if (effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL) && pbb != null &&

					(blockType.equals(PacBlockBaseTypeValues._Q3_LITERAL) || blockType

							.equals(PacBlockBaseTypeValues._QY_LITERAL))) {

				if (isDefined) {
					String effectiveInputFormat = ""; //$NON-NLS-1$
					if ((dedp != null && !ded.getInputFormat().equals("")) || dedp == null)
						effectiveInputFormat = ded.getInputFormat();
					else
						effectiveInputFormat = dedp.getInputFormat();

					String effectiveInternalFormat = ""; //$NON-NLS-1$
					if ((dedp != null && !ded.getInternalFormat().equals("")) || dedp == null)
						effectiveInternalFormat = ded.getInternalFormat();
					else
						effectiveInternalFormat = dedp.getInternalFormat();

					if ((dedp != null && !ded.getOutputFormat().equals("")) || dedp == null)
						effectiveOutputFormat = ded.getOutputFormat();
					else
						effectiveOutputFormat = dedp.getOutputFormat();

					if (formatType != null) {
						if (formatType.equals(PacFormatTypeValues._E_LITERAL))
							format = effectiveInputFormat;
						else if (formatType.equals(PacFormatTypeValues._I_LITERAL))
							format = effectiveInternalFormat;
					} else {

						if (!effectiveInputFormat.equals("")) //$NON-NLS-1$
							format = effectiveInputFormat;
						else
							format = ded.getInputFormat();

						if (!effectiveInternalFormat.equals("")) //$NON-NLS-1$
							format = effectiveInternalFormat;
						else
							format = ded.getInternalFormat();
					}
				} else {
					// An undefined description uses its own formats only; a non-empty internal
					// format overrides the input format.
					if (!ded.getInputFormat().equals("")) //$NON-NLS-1$
						format = ded.getInputFormat();
					if (!ded.getInternalFormat().equals("")) //$NON-NLS-1$
						format = ded.getInternalFormat();
				}

				String outputFormat = ""; //$NON-NLS-1$
				// Only letter-coded date and time formats go on: I, E, S not followed by a digit,
				// M, G, and T other than TS.
				if (format.startsWith("I") || format.startsWith("E") || format.equals("S")           //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						|| (format.length() > 1 && format.startsWith("S") && !Character.isDigit(format.charAt(1)))     //$NON-NLS-1$
						|| format.startsWith("M") || format.startsWith("G")                        //$NON-NLS-1$ //$NON-NLS-2$
						|| (format.startsWith("T") && !format.equals("TS"))) {                  //$NON-NLS-1$ //$NON-NLS-2$
					PacGeneratedDateFormatValues result = null;
					result = getGeneratedDateFormat();
					String s1 = ""; //$NON-NLS-1$
					String s2 = ""; //$NON-NLS-1$
					if (effectiveOutputFormat.equals("")) {
						// E.g. a date-format literal whose remainder is 'F' with a format starting
						// 'M' gives key 'FM', so the result is CONVERT(CHAR(10),LIBRELTOREPLACE,
						// 103).
						s1 = TABLECONVERT1.get(result.getLiteral().substring(1) + format.charAt(0));
						s2 = TABLECONVERT2.get(result.getLiteral().substring(1) + format.charAt(0));
						s1 = (s1 == null) ? "" : s1;
						s2 = (s2 == null) ? "" : s2;
						return s1 + "LIBRELTOREPLACE" + s2;
					} else {
						// An E-line format from the element or parent overrides the output format.
						if (formatE.equals(""))
							outputFormat = effectiveOutputFormat;
						else
							outputFormat = formatE;
						String resultToChar = ""; //$NON-NLS-1$
						if (outputFormat.startsWith("I") || outputFormat.startsWith("E")                                       //$NON-NLS-1$ //$NON-NLS-2$
								|| outputFormat.equals("S")                                       //$NON-NLS-1$
								|| (outputFormat.length() > 1 && outputFormat.startsWith("S") && !Character.isDigit(outputFormat.charAt(1))) //$NON-NLS-1$ //$NON-NLS-2$
								|| outputFormat.startsWith("M") || outputFormat.startsWith("G")                                         //$NON-NLS-1$ //$NON-NLS-2$
								|| (outputFormat.startsWith("T") && !outputFormat.equals("TS"))) {                                      //$NON-NLS-1$ //$NON-NLS-2$
							// A letter-coded output format is turned into its pattern, e.g. 'AM'
							// into 'MM/DD/YYYY'; any other output format is used as the pattern
							// itself.
							resultToChar = TABLETOCHAR2.get(
									result.getLiteral().substring(1) + outputFormat.substring(0, 1));

						} else {
							resultToChar = outputFormat;
						}
						s1 = TABLECONVERT3.get(resultToChar);
						s2 = TABLECONVERT4.get(resultToChar);
						s1 = (s1 == null) ? "" : s1;
						s2 = (s2 == null) ? "" : s2;
						return s1 + "LIBRELTOREPLACE" + s2;
					}

				}

			}
			return null;

		}

		/**
		 * Returns the external name of the first T or V DR line of the block whose segment has the
		 * aggregate's name, without a leading '.', e.g. '.CLIENTS' gives 'CLIENTS'; an empty
		 * string when no line matches.
		 */
		public String getTableCode(PacBlockBase pbb, DataAggregate dag) {
			String tableCode = ""; //$NON-NLS-1$
			Iterator<?> it2 = pbb.getDRLines().iterator();
			while (it2.hasNext()) {
				PacDRLine drLine = (PacDRLine) it2.next();
				if ((drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL)
						|| drLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL))
						&& drLine.getSegment().getName().equals(dag.getName())) {
					tableCode = drLine.getDataBaseObjectExternalName();
					if (tableCode.startsWith(".")) {//$NON-NLS-1$
						tableCode = drLine.getDataBaseObjectExternalName().substring(1);
					}
					break;
				}
			}
			return tableCode;
		}

		/**
		 * Stores in format the effective internal format, the element's own unless a parent is
		 * given and the element's input format is empty, and in sep the second character of a
		 * two-character E, M, G or T format other than TS, e.g. 'M-' gives sep '-'; otherwise sep
		 * is empty.
		 */
		private void findFormat(PacDataElementDescription ded, PacDataElementDescription dedp) {
			String effectiveInternalFormat = ""; //$NON-NLS-1$
			String effectiveInternalFormatSep = ""; //$NON-NLS-1$
			if ((dedp != null && !ded.getInputFormat().equals("")) || dedp == null) {
				effectiveInternalFormat = ded.getInternalFormat();

				if (ded.getInternalFormat().length() == 2 && !ded.getInternalFormat().equals("TS") && //$NON-NLS-1$
						(ded.getInternalFormat().substring(0, 1).equals("E")        //$NON-NLS-1$
								|| ded.getInternalFormat().substring(0, 1).equals("M")          //$NON-NLS-1$
								|| ded.getInternalFormat().substring(0, 1).equals("G")          //$NON-NLS-1$
								|| ded.getInternalFormat().substring(0, 1).equals("T")))	 //$NON-NLS-1$

					effectiveInternalFormatSep = ded.getInternalFormat().substring(1);
			} else {
				effectiveInternalFormat = dedp.getInternalFormat();
				if (dedp.getInternalFormat().length() == 2 && !dedp.getInternalFormat().equals("TS")&& //$NON-NLS-1$
						(dedp.getInternalFormat().substring(0, 1).equals("E")         //$NON-NLS-1$
								|| dedp.getInternalFormat().substring(0, 1).equals("M")           //$NON-NLS-1$
								|| dedp.getInternalFormat().substring(0, 1).equals("G")           //$NON-NLS-1$
								|| dedp.getInternalFormat().substring(0, 1).equals("T")))	  //$NON-NLS-1$
					effectiveInternalFormatSep = dedp.getInternalFormat().substring(1);

			}
			format = effectiveInternalFormat;
			sep = effectiveInternalFormatSep;
		}

		/**
		 * Builds a host variable ':' + segment code + '-' + element code for the first word of the
		 * text, searching the aggregate's data calls and recursing into called aggregates. A match
		 * whose PacDataCall has sort key V, W or L on a block other than QP, Q3 and QY gets ':V'
		 * instead. Text after the first space is appended, unless the last component examined was
		 * a called aggregate.
		 */
		private String generateHostVariable(String dataElementCode, DataAggregate dataagg) {
			String element = ""; //$NON-NLS-1$
			String dataElementCodeOnly = dataElementCode;
			String suite = ""; //$NON-NLS-1$
			boolean isCalledDag = false;
			// The text after the first space, such as ' DESC', is kept as a suffix; a space at
			// index 0 does not split.
			int ind = dataElementCode.indexOf(" ");
			if (ind > 0) {
				dataElementCodeOnly = dataElementCode.substring(0, dataElementCode.indexOf(" "));
				suite = dataElementCode.substring(ind);
			}
			if (dataagg != null) {
				DataAggregateDescription descriptionSeg = (DataAggregateDescription) dataagg.getDataDescription();
				Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
				Integer num = 0;
				loop: while (lsComponent.hasNext()) {
					Object component = lsComponent.next();
					if (component instanceof DataCall) {
						DataCall dc = (DataCall) component;
						num = num + 1;
						String elementCode = ""; //$NON-NLS-1$
						if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataElement)) {
							DataElement de = (DataElement) dc.getDataDefinition();
							elementCode = de.getName();
							isCalledDag = false;
						} else {
							if ((dc.getDataDefinition() != null)
									&& (dc.getDataDefinition() instanceof DataAggregate)) {
								DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
								// The nested result becomes the current answer unless a later
								// matching element call replaces it.
								element = generateHostVariable(dataElementCode, dag2);
								isCalledDag = true;
							}

							if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataElement)) {
								elementCode = dc.getDataDescription().getName();
								isCalledDag = false;
							}

						}

						if (elementCode.equals(dataElementCodeOnly)) {
							PacDataCall pacDataCall = null;
							List<?> extensions = dc.getExtensions();
							boolean found = false;
							for (int i = 0; i < extensions.size(); i++) {
								Object object = extensions.get(i);
								if (object instanceof PacDataCall) {
									pacDataCall = (PacDataCall) object;
									if (pbb != null && !(blockType.equals(PacBlockBaseTypeValues._QP_LITERAL)) &&
											!(blockType.equals(PacBlockBaseTypeValues._Q3_LITERAL)) && !(blockType
											.equals(PacBlockBaseTypeValues._QY_LITERAL))
											&& (pacDataCall.getSortKey().equals("V")
													|| pacDataCall.getSortKey().equals("W")
													|| pacDataCall.getSortKey().equals("L"))) {
										// E.g. segment 'S1' and element 'CLNUM' with sort key V on
										// a QN block give ':VS1-CLNUM'; the same call on a QY
										// block gives ':S1-CLNUM'.
										element = ":V" + segmentCodeInCS + "-" + elementCode;
										found = true;
									} else {
										element = ":" + segmentCodeInCS + "-" + elementCode;
										found = true;
									}
								}
							}
							if (found)
								break loop;
						}
					}
				}
				// No match anywhere: the name is built from the text as passed.
				if (element.equals("")) {
					element = ":" + segmentCodeInCS + "-" + dataElementCode;
				}
			}
			if (!isCalledDag) {
				return element + suite;
			} else
				return element;
		}

		/**
		 * Builds an indicator variable. Text with ':-' names an element of the aggregate, giving
		 * ':V' + segment code + '-' + name, e.g. ':-CLIND' with segment 'S1' gives ':VS1-CLIND';
		 * other text is just prefixed with ':V', e.g. 'IND1' gives ':VIND1'. With ':-' but no
		 * aggregate the result is empty.
		 */
		private String generateIndicator(String indicatorString, DataAggregate dataagg) {
			String indicator = ""; //$NON-NLS-1$
			int indIndicator = indicatorString.indexOf(":-");
			if (indIndicator >= 0) {
				String element = indicatorString.substring(indIndicator + 2);
				if (dataagg != null) {
					DataAggregateDescription descriptionSeg = (DataAggregateDescription) dataagg.getDataDescription();
					Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
					Integer num = 0;
					while (lsComponent.hasNext()) {
						Object component = lsComponent.next();
						if (component instanceof DataCall) {
							DataCall dc = (DataCall) component;
							num = num + 1;
							String elementCode = ""; //$NON-NLS-1$
							if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataElement)) {
								DataElement de = (DataElement) dc.getDataDefinition();
								elementCode = de.getName();
							} else {
								if ((dc.getDataDefinition() != null)
										&& (dc.getDataDefinition() instanceof DataAggregate)) {
									DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
									generateIndicator(indicatorString, dag2);
								}

								if ((dc.getDataDefinition() != null) && (dc.getDataDefinition() instanceof DataElement)) {
									elementCode = dc.getDataDescription().getName();
								}

							}

							if (elementCode.equals(element)) {
								List<?> extensions = dc.getExtensions();
								for (int i = 0; i < extensions.size(); i++) {
									Object object = extensions.get(i);
									if (object instanceof PacDataCall) {
										indicator = ":V" + segmentCodeInCS + "-" + elementCode;
									}
								}
							}
						}
					}
					if (indicator.equals("")) {
						indicator = ":V" + segmentCodeInCS + "-" + element;
					}
					return indicator;
				}
			} else
				indicator = ":V" + indicatorString;
			return indicator;
		}

		/**
		 * Returns the format argument and closing parenthesis of TO_CHAR for a date-usage element
		 * on a QP block, or null. An E-line format is quoted as it stands; otherwise a letter
		 * format looks up TABLETOCHAR with the date-format letter and the separators are swapped
		 * for the element's own, e.g. key 'AM' with sep '-' gives ,'MM-DD-YYYY') and a one-letter
		 * 'M' with no sep gives ,'MMDDYYYY').
		 */
		public String formatToChar(PacDataElementDescription ded, PacDataElementDescription dedp, String formatE) {
			PacDataElementInternalUsageValues effectiveUsage = PacDataElementInternalUsageValues._N_LITERAL;
			if ((dedp != null && !ded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL))
					|| dedp == null)
				effectiveUsage = ded.getInternalUsage();
			else
				effectiveUsage = dedp.getInternalUsage();

			if (effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL) && pbb != null &&
					blockType.equals(PacBlockBaseTypeValues._QP_LITERAL)) {

				findFormat(ded, dedp);

				if (formatE != null && !formatE.equals("")) {
					return ",'" + formatE + "')";
				}

				if (format.equals("C") || format.equals("D") || format.equals("I") || format.equals("S") //$NON-NLS-1$
						|| format.startsWith("E") || format.startsWith("G") //$NON-NLS-1$ //$NON-NLS-2$
						|| format.startsWith("M") || format.equals("T")) { //$NON-NLS-1$ //$NON-NLS-2$
					PacGeneratedDateFormatValues result = null;

					result = getGeneratedDateFormat();
					String s = TABLETOCHAR.get(result.getLiteral().substring(1) + format.charAt(0));

					// G patterns are dash-separated and the others slash-separated or unseparated,
					// so each replaces only its own separator.
					if (format.startsWith("G"))
						return s.replaceAll("-", sep);
					else
						return s.replaceAll("/", sep);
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

	/**
	 * LTRIM function used to remove leading whitespaces.
	 * 
	 * @param s String
	 * @return String
	 */
	public static String trimLeft(String s) {
		// An empty or all-whitespace string gives an empty string; trailing spaces are kept, e.g.
		// '  :S1-A ' gives ':S1-A '.
		int i = 0;
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
			i++;
		}
		return s.substring(i);
	}

	/**
	 * Check if Screen is Client
	 * 
	 * @param scr the screen
	 * @return boolean
	 */
	public static boolean isClient(PacScreen scr) {
		// Non-client means dialog type NONE or MW, either on the screen itself or, when the
		// screen's type is inherited, on its dialog; every other type counts as client.
		if (scr.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL))
			return false;
		else if (scr.getDialogType().equals(PacDialogTypeValues._MW_LITERAL))
			return false;
		else if (scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL) &&
				scr.getDialog().getDialogType().equals(PacDialogTypeValues._NONE_LITERAL))
			return false;
		else if (scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL) &&
				scr.getDialog().getDialogType().equals(PacDialogTypeValues._MW_LITERAL))
			return false;
		else
			return true;
	}

	/**
	 * Puts a holder into the state of an access line: empty access code and description, no add,
	 * number 0 and blank order. The empty, non-null description lets the line pass the filter in
	 * extractGGLineForDag even when no access code follows.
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
	 * Second pass over a parsed line, run after treatmentForGLine has set its order letter: COLUMN
	 * and WHERE lines get column and host variable, ORDER, PARAM and ACCESS lines get relational
	 * labels, and FROM lines and access lines are left as they are.
	 */
	public static void analyseSQLDesc(SQLGGLineForDag line) {
		switch (line.getOrdre()) {
		case 'C':
			line.extractColAndHostVarFromDesc(line);
			break;
		case 'W':
			line.extractColAndHostVarFromDesc(line);
			break;
		case 'O':
			line.updateDescription(line);
			break;
		case 'P':
			line.updateDescription(line);
			break;
		case 'A':
			line.updateDescription(line);
			break;
		default:
			break;
		}

	}
}

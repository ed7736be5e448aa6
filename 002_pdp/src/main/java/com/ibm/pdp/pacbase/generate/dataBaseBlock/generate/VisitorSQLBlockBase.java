package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;
import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseGenerationElementImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromGuideInputAidImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromVirtualInputAidImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementFromGuideImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementFromVirtualImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementVirtualImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacInputAidGLineImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDRKeyType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationGeneratedTransactionType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationKLineOrder;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationSqlRecordType;
import com.ibm.pdp.pacbase.generate.util.Messages;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;
import com.ibm.pdp.sql.writeGeneration.WriteGeneration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * SQL generation visitor for a database block: picks SQL column types from the
 * format, usage and length of a data description, validates those descriptions,
 * and reports errors.
 * Writes the SQL lines for one database-block line, using the kind of block in blockBaseType (QC,
 * QR, QB, QP, QS, Q2 and others) and the command type in commandGenerationType. Option C1 or type
 * "C" writes creation commands. Type "D" without C1 writes deletion commands.
 * Writes DE and GG lines of a view through wg; blockBaseType must be set before any write method
 * runs, since it is compared with equals.
 */
public class VisitorSQLBlockBase {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2024.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** Write generation utility */
	WriteGeneration wg = new WriteGeneration();
	/**
	 * doSwitch dispatches only objects whose EClass belongs to this package; objects of other
	 * packages are at most registered as references.
	 */
	protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;

	/** Block type, one of :
	 * Q2=SQL SERVER
	 * QB=ANSI
	 * QC=SQL CSE
	 * QN=ANSI CREATE
	 * QP=DB/2 Oracle
	 * QR=Rdb/DEC
	 * QS=SQL
	 * QT=MicroSoft Access
	 * QU=Teradata
	 * Q3=INFORMIX with comment
	 * QY=INFORMIX without comment
	 */
	String blockBaseType = null;

	/** Comma indicator */
	boolean comma = true;
	/**
	 * Cleared by a type O G line whose description contains both PREFIX and NO.
	 * transformLightExternalName then stops adding the ADMIN qualifier to unqualified names for
	 * Q2, QS and QB.
	 */
	boolean prefix = true;
	/**
	 * Cleared by a type O line containing UPPER and NO. writeGG then keeps GG text in its typed
	 * case unless the caller passes forceUpper, as the column-attached GG lines do.
	 */
	boolean upper = true;
	/**
	 * Used Only For QN Type To Be able To activate, if possible 
	 * the TIME STAMP Precision Attribute.
	 */
	boolean time = false;
	/**
	 * Set by a type O line containing COMMIT and YES. The deletion branches for tablespaces,
	 * tables, views, indexes and keys then append a commit statement after the drop.
	 */
	boolean commit = false;

	/**
	 * name of block base option
	 */
	String option = null;
	/**
	 * Language code, one of :
	 * F=COBOL, P=PLI 01, M=MANTIS, C=COBOL, I=PLI IMS, B=? Batch, O=?
	 */
	String cobloc = null;
	/**
	 * External name of the last tablespace DR line. casePacDRPLine keeps the previous value to
	 * know whether a tablespace was already written, and the table middle line receives it. While
	 * it is null, transformExternalName cuts an explicit external name at its first space.
	 */
	String nomEspace = null;
	/**
	 * External name of the last table DR line. Trigger ON clauses, ALTER TABLE lines for keys,
	 * index targets and view prefixes fall back to it when no segment-specific name is found.
	 */
	String nomTable = null;
	// nom externe tronque
	String nomExt = null;
	/**
	 * View name computed by transformExternalName for the current view DR line; it is used for
	 * CREATE VIEW, DROP VIEW and the C3 or C4 header.
	 */
	String nomVue = null;
	/**
	 * Set only for QT table lines, from findDestForIndex. QT index lines use it as the ON target
	 * instead of the segment table maps.
	 */
	String destForIndex = null;

	// pour le type de commande de creation/suppression des objets de la base de donnee
	String commandGenerationType = null;

	/**
	 * Copied into each SQLSegmentCompositionPacbaseAndKernelVisitor created by this class,
	 * together with variant and option.
	 */
	private String nameOfProject;
	/**
	 * Set by specialGGBlockBase once the database line or the closing separator is written;
	 * isCreateDatabase reports it.
	 */
	boolean createDatabase = false;

	/**
	 *  Variant current used (SQL special format)
	 */
	char variant = ' ';

	/**
	 * Database version, if N type
	 */
	String version = null;

	/**
	 * Length of the current data element. transfoForFormat overwrites it when it maps a special
	 * format to X(n), so getFormat and getLenght must read it after firstTransfoForFormat has run.
	 * For example, on QR a D format becomes X(6) and this field becomes 6.
	 */
	int interimLenght = 0;

	/**
	 * Running position while GG lines are merged into a line-number TreeMap. Each merge resets it,
	 * and unpositioned user lines are stored at its current value before it is incremented.
	 */
	int numberLine = 1;

	/**
	 * Segment names in an order that searchIndex looks up. computePrefixForSelect compares the
	 * positions of the processed segment and a nested one, so this array must be assigned before a
	 * view needs those lookups.
	 */
	String[] SegmentsByOrder;
	/**
	 * list with the name of segments which are associated to a view
	 * the key is the name of segment and the value the name of the view
	 */
	HashMap<String, String> segmentViewWithoutTable = new HashMap<String, String>();
	/**
	 * list with the name and -> aliase of the tables found in the SQL Statment of each segment.
	 * the key is the name of segment and the value : #alias1#table1#alias2#table2
	 */
	HashMap<String, String> memoAllTables = new HashMap<String, String>();
	/**
	 * list with the relation between SQLTableName or SQLViewName  and PacSegmentName
	 */
	HashMap<String, String> hmSegmentTable = new HashMap<String, String>();
	/**
	 * GC-line labels keyed by the data element name padded to six characters. transformGCLines
	 * rebuilds the map for each C3 or C4 line, and the label lookups that follow it read the map.
	 */
	HashMap<String, String> hmDRgc = new HashMap<String, String>();
	// Register all DR.GG with their key
	HashMap<String, ArrayList<String>> hmDRgg = new HashMap<String, ArrayList<String>>();
	/** DE suppress by GG list */
	ArrayList<String> deSuppressByGG = new ArrayList<String>();
	/**
	 * External names added through addReferenceForKLine. For a QC table whose external name is
	 * listed, the last column is written without the closing flag.
	 */
	ArrayList<String> newOrderForKLineForQC = new ArrayList<String>();
	/**
	 * Segments whose BLANK-key views get no generated SELECT columns: casePacDRVLine skips them
	 * when the last nested segment is in this list.
	 */
	ArrayList<String> segmentsInViewWithoutSelect = new ArrayList<String>();

	/*
	 * format, length and comment per data element name
	 */
	HashMap<String, ArrayList<String>> hmFormatLenght = new HashMap<String, ArrayList<String>>();

	/**
	 * all information collect on the first SQL Segment associated to Data Base Block
	 */
	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitor = null;
	/**
	 * all information collect on the first SQL Segment associated to DBE special
	 */
	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitorSpecialDbe = null;
	/**
	 * Link registry passed to each composition visitor; doSwitch registers every radical entity
	 * except the block itself.
	 */
	private PacbaseLinksEntitiesService ples;
	/**
	 * Line numbers of guide or virtual G lines seen in the last merge. Several writers consult it
	 * so that lines coming from guides or virtual elements get no extra separator in front. Each
	 * case method assigns a new list before merging.
	 */
	ArrayList<Integer> memoNumberLineFrom = new ArrayList<Integer>();
	
	/**
	 * Error report lines, each ending in CRLF and written at most once by writeErrorInfo.
	 */
	StringBuilder sbErrorList = new StringBuilder();
	/**
	 * Messages for K lines naming a data element that is not in the segment, filled by the alter,
	 * index and primary key writers and never cleared here.
	 */
	ArrayList<String> alDataKeyErrors = new ArrayList<String>();

	/**
	 * Shared by all instances; it expands input-aid lines into the AsGLine lists that the merge
	 * loops read.
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();
	/**
	 * Matches one lowercase ASCII letter. writeGG upper-cases only the characters it matches, so
	 * digits, punctuation and accented letters stay as typed.
	 */
	private static final Pattern alphaCaracter = Pattern.compile("[a-z]");

	/**
	 * Accepted concatenations of block type and usage, with the version appended for QR when it is
	 * set. getGenerationOK rejects other combinations with code 9. Block QR, usage D and version
	 * 5000 give QRD5000, which is listed; QR with usage J gives QRJ, which is not.
	 */
	static final String[] typeUsage = {"Q2D", "Q2C", "Q23", "Q2W", "Q2F", "Q21", "Q3D", "Q3C", "Q33", "Q3W", "Q3F",
			"Q31", "Q3G", "Q3X", "QBD", "QBC", "QB3", "QBW", "QBG", "QCD", "QCC", "QC3", "QCW", "QND", "QNC", "QPD",
			"QPC", "QPJ", "QPP", "QP5", "QP6", "QPT", "QPQ", "QP3", "QP8", "QP9", "QPW", "QRD", "QR1", "QRC", "QRH",
			"QR3", "QRD5000", "QRH5000", "QR35000", "QRC5000", "QR15000", "QRF5000", "QRW5000", "QSD", "QSC", "QS3",
			"QSW", "QUD", "QU1", "QUJ", "QU0", "QUW", "QUF", "QTD", "QT1", "QTJ", "QT0", "QTW", "QTF", "QYD", "QYC",
			"QY3", "QYW", "QYF", "QY1", "QYG", "QYX"};

	/**
	 * Registers a DR external name; casePacDRTLine checks it for QC tables when writing the final
	 * column.
	 */
	protected void addReferenceForKLine(String label) {
		newOrderForKLineForQC.add(label);
	}

	/**
	 * The service is kept for the composition visitors and for reference registration in doSwitch.
	 */
	public VisitorSQLBlockBase(PacbaseLinksEntitiesService ples) {
		this.ples = ples;
	}

	
	/**
	 * Returns the live map, recreating it if it was set to null. Callers that fill alias and table
	 * strings therefore share the instance that the index, key and view writers read.
	 */
	public HashMap<String, String> getMemoAllTables() {
		if (memoAllTables == null) 
			memoAllTables = new HashMap<String, String>(); 
		return memoAllTables;
	}

	/**
	 * Returns the live list, recreating it if null; casePacDRVLine reads it through this getter.
	 */
	public ArrayList<String> getsegmentsInViewWithoutSelect() {
		if (segmentsInViewWithoutSelect == null)
			segmentsInViewWithoutSelect = new ArrayList<String>();
		return segmentsInViewWithoutSelect;
	}

	/**
	 * Returns the live list, recreating it if null. The case methods assign a new list before each
	 * merge, so a reference kept from an earlier call does not see later line numbers.
	 */
	public ArrayList<Integer> getmemoNumberLineFrom() {
		if (memoNumberLineFrom == null)
			memoNumberLineFrom = new ArrayList<Integer>();
		return memoNumberLineFrom;
	}

	/**
	 * Returns the live segment-to-view map, recreating it if null; index lines prefer this view
	 * over the table name.
	 */
	public HashMap<String, String> getSegmentViewWithoutTable() {
		if (segmentViewWithoutTable == null) 
			segmentViewWithoutTable = new HashMap<String, String>(); 
		return segmentViewWithoutTable;
	}

	/**
	 * cobloc takes the external name when it is not blank, else the block name. version is trimmed
	 * so that the Integer.parseInt calls elsewhere see only the digits; an empty version counts as
	 * no version in those checks.
	 */
	private void casePacBlockBase(PacBlockBase aPacBlockBase) {
		blockBaseType = PacTransformationBlockBaseType.transformBlockBaseType(
				aPacBlockBase.getBlockType());
		if (aPacBlockBase.getExternalName().trim().length() > 0) {
			cobloc = aPacBlockBase.getExternalName();
		} else {
			cobloc = aPacBlockBase.getName();
		}
		version = aPacBlockBase.getVersion().trim();
	}

	/**
	 * Writes the block comment line and its separator. For QY and Q3 a second comment line follows
	 * with its own separator, which getPonctuation makes the word go.
	 */
	protected void writeSpecialEmptyDR() {
		wg.writeOtherCommentLine(cobloc, blockBaseType);
		wg.writePonctuation(getPonctuation());
		if (blockBaseType.equals("QY") || blockBaseType.equals("Q3")) {
			wg.writeOtherCommentLineForQYAndQ3(getCobloc());
			wg.writePonctuation(getPonctuation());
		}
	}


	/**
	 * Only type O lines change generation flags; other G line types reaching doSwitch are ignored
	 * here.
	 */
	private void casePacGLine(PacGLine aPacGLine) {
		if (aPacGLine.getLineType().equals("O")) {
			casePacGOLine(aPacGLine);
		}
	}


	/**
	 * Writes the C3 or C4 description of a view: a header with the view name and label, then one
	 * entry per elementary data element. Entries are written one step behind the loop, so the
	 * element found last can be written after the loop with the closing flag. With elements A, B
	 * and C, A is written when B is found, B when C is found, and C after the loop.
	 */
	private void casePacDRVLineForC3OrC4(PacDRLine aPacDRLine,
			String option) {
		// Blank and M command types write nothing for C3 or C4.
		if (commandGenerationType.equals(" ") || commandGenerationType.equals("M"))
			return;

		// Must run first: it rebuilds hmDRgc, which the label lookups in the loop below read.
		StringBuilder sb = transformGCLines(aPacDRLine);
		nomVue = transformExternalName(aPacDRLine, false);

		boolean isFirst = true;
		boolean openParenthese = true;
		String name = "";
		String label = "";

		// The composition visitor is reused while DR lines refer to the same segment and is
		// rebuilt otherwise; later DR lines inherit whichever visitor is left here.
		if (scvisitor == null
				|| !aPacDRLine.getSegment().getName().equals(scvisitor.getMasterDataAggregateName())) {
			scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor(
					getPacLinksEntitiesService());
			scvisitor.setNameOfProject(nameOfProject);
			scvisitor.setVariant(variant);
			scvisitor.setOption(option);
			scvisitor.doSwitch(aPacDRLine.getSegment());
		}

		// Without a GC label, the segment label is used, cut to 30 characters for C3 and 36 for
		// C4.
		if (sb.toString().trim().length() <= 0) {
			if (option.equals("C3")) {
				if (scvisitor.getMasterDataAggregateLabel().length() > 30) {
					sb.append(scvisitor.getMasterDataAggregateLabel().substring(0, 30));
				} else {
					sb.append(scvisitor.getMasterDataAggregateLabel());
				}
			} else {
				if (scvisitor.getMasterDataAggregateLabel().length() > 36) {
					sb.append(scvisitor.getMasterDataAggregateLabel().substring(0, 36));
				} else {
					sb.append(scvisitor.getMasterDataAggregateLabel());
				}
			}
		}

		// A D command makes every description line below use its deletion form.
		boolean drop = (commandGenerationType.equals("D"));
		if (option.equals("C3")) {
			wg.writeLineForC3(nomVue, sb.toString().trim(), drop, blockBaseType);
		} else {
			wg.writeLineForC4(nomVue, sb.toString().trim(), drop, blockBaseType, true);
		}
		
		boolean isGCLabel = false;
		for (int i = 0; i < scvisitor.getLalList().size(); i++) {
			PacbaseLalDescription pld = scvisitor.getLalList().get(i);
			// Only leaves qualify, and not when their parent is listed in getMajTableR;
			// getGenerationOKForC3AndC4 adds the same structural test without format checks.
			if (pld.getChildren().size() <= 0
					&& (pld.getParent() == null || scvisitor.getMajTableR().indexOf(pld.getParent().getName()) == -1)
					&& getGenerationOKForC3AndC4(pld)) {
				if (!isFirst) {
					if (option.equals("C3")) {
						wg.writeDataElementForC3(openParenthese, false, name, label, drop);
					} else {
						// For C4, QP and QN have their own writers, which also receive the view
						// name; other types use the generic writer with the parenthesis flag.
						if (blockBaseType.equals("QP")) {
							wg.writeDataElementForQPForC4(name, label, drop, nomVue, isGCLabel);
						} else if (blockBaseType.equals("QN")) {
							wg.writeDataElementForQNForC4(name, label, drop, nomVue,isGCLabel);
						} else {
							wg.writeDataElementForC4(openParenthese, false, name, label, drop, isGCLabel);
						}
					}
					openParenthese = false;
				}
				// Padding to six characters matches the hmDRgc keys, which keep the spaces between
				// the angle brackets; NUMCL becomes NUMCL followed by one space.
				StringBuilder initialName = new StringBuilder(6);
				initialName.append(pld.getName());
				for (int j = initialName.length(); j < 6; j++) {
					initialName.append(" ");
				}
				if (option.equals("C3")) {
					if (hmDRgc.containsKey(initialName.toString())) {
						label = hmDRgc.get(initialName.toString());
					} else {
					if (pld.getLabel().length() > 30) {
						label = pld.getLabel().substring(0, 30);
					} else {
						label = pld.getLabel();
					}
					}
				} else {
					// For C4, a GC label is flagged so that the writer can tell it from a data
					// element label, and the C4 label is not truncated here.
					if (hmDRgc.containsKey(initialName.toString())) {
						label = hmDRgc.get(initialName.toString());
						isGCLabel = true;
					}
					else {
						label = pld.getLabel();
						isGCLabel = false;
					}

				}
				name = getName(initialName.toString().trim(), option);
				isFirst = false;
			}
		}
		// Writes the pending last element with the closing flag; when no element qualified, name
		// stays empty and nothing follows the header.
		if (name.length() > 0) {
			if (option.equals("C3")) {
				wg.writeDataElementForC3(openParenthese, true, name, label, drop);
			} else {
				if (blockBaseType.equals("QP")) {
					wg.writeDataElementForQPForC4(name, label, drop, nomVue, isGCLabel);
				} else if (blockBaseType.equals("QN")) {
					wg.writeDataElementForQNForC4(name, label, drop, nomVue, isGCLabel);
				} else {
					wg.writeDataElementForC4(openParenthese, true, name, label, drop,isGCLabel);
				}
			}
		}
	}


	/**
	 * Each flag needs both words anywhere in the description, not next to each other, so COMMA=NO
	 * clears comma and TIME=YES sets time. prefix, upper, time and commit are not changed back
	 * anywhere in this class; comma is also reassigned by the view select writer.
	 */
	private void casePacGOLine(PacGLine aPacGLine) {
		if (aPacGLine.getDescription().contains("COMMA")
				&& aPacGLine.getDescription().contains("NO")) {
			comma = false;
		}
		if (aPacGLine.getDescription().contains("PREFIX")
				&& aPacGLine.getDescription().contains("NO")) {
			prefix = false;
		}
		if (aPacGLine.getDescription().contains("UPPER")
				&& aPacGLine.getDescription().contains("NO")) {
			upper = false;
		}
		if (aPacGLine.getDescription().contains("TIME")
				&& aPacGLine.getDescription().contains("YES")) {
			time = true;
		}
		if (aPacGLine.getDescription().contains("COMMIT")
				&& aPacGLine.getDescription().contains("YES")) {
			commit = true;
		}
	}


	/**
	 * The second character of the library's COBOL type name becomes variant, which each
	 * composition visitor receives. A name shorter than two characters throws
	 * StringIndexOutOfBoundsException.
	 */
	private void casePacLibrary(PacLibrary aPacLibrary) {
		variant = aPacLibrary.getCobolType().getName().charAt(1);
	}


	/**
	 * Routes a DR line by SQL record type and option. Under C3 and C4 only table and view lines
	 * write, plus index lines for QN under C4; other record types write nothing under those
	 * options.
	 */
	private void casePacDRLine(PacDRLine aPacDRLine) {
		// Computed first because the case methods compare it: C means create, D means drop, and
		// blank or M disable C3 and C4 output.
		commandGenerationType = PacTransformationGeneratedTransactionType
				.transformGeneratedTransactionType(aPacDRLine
						.getCommandGenerationType());
		if (aPacDRLine.getSqlRecordType().equals(
				PacSQLRecordTypeValues._P_LITERAL)
				&& !getOption().equals("C3") 
				&& !getOption().equals("C4")) {
			casePacDRPLine(aPacDRLine);
		}
		if (aPacDRLine.getSqlRecordType().equals(
				PacSQLRecordTypeValues._T_LITERAL)) {
			if (!getOption().equals("C3") && !getOption().equals("C4")) {
				casePacDRTLine(aPacDRLine);
			} else {
				casePacDRTLineForC3OrC4(aPacDRLine, getOption());
			}
		}

		if (aPacDRLine.getSqlRecordType().equals(
				PacSQLRecordTypeValues._V_LITERAL)) {
			if (!getOption().equals("C3") && !getOption().equals("C4")) {
				casePacDRVLine(aPacDRLine);
			} else {
				casePacDRVLineForC3OrC4(aPacDRLine, getOption());
			}
		}

		// Index lines are written under C1, C2, or C4 with QN; other options skip them.
		if (aPacDRLine.getSqlRecordType().equals(
				PacSQLRecordTypeValues._I_LITERAL) 
				&& (getOption().equals("C1")
						|| getOption().equals("C2")
								|| (getOption().equals("C4") && blockBaseType.equals("QN")))){
			casePacDRILine(aPacDRLine);
		}

		if (aPacDRLine.getSqlRecordType().equals(
				PacSQLRecordTypeValues._A_LITERAL) 
				&& !getOption().equals("C3") 
				&& !getOption().equals("C4")) {
			casePacDRALine(aPacDRLine);
		}

		if (aPacDRLine.getSqlRecordType().equals(
				PacSQLRecordTypeValues._K_LITERAL)
				&& !getOption().equals("C3") && !getOption().equals("C4")) {
			casePacDRKLine(aPacDRLine);
		}

		if (aPacDRLine.getSqlRecordType().equals(
				PacSQLRecordTypeValues._J_LITERAL)
				&& !getOption().equals("C3") && !getOption().equals("C4")) {
			casePacDRJLine(aPacDRLine);
		}

		if (aPacDRLine.getSqlRecordType().equals(
				PacSQLRecordTypeValues._C_LITERAL)
				&& !getOption().equals("C3") && !getOption().equals("C4")) {
			casePacDRCLine(aPacDRLine);
		}

		if (aPacDRLine.getSqlRecordType().equals(
				PacSQLRecordTypeValues._E_LITERAL)) {
			if (!getOption().equals("C3") && !getOption().equals("C4")) {
				casePacDRELine(aPacDRLine);
			}
		}

		if (aPacDRLine.getSqlRecordType().equals(
				PacSQLRecordTypeValues._Q_LITERAL)
				&& !getOption().equals("C3") && !getOption().equals("C4")) {
			casePacDRQLine(aPacDRLine);
		}

		if (aPacDRLine.getSqlRecordType().equals(
				PacSQLRecordTypeValues._R_LITERAL)
				&& !getOption().equals("C3") 
				&& !getOption().equals("C4")) {
			casePacDRRLine(aPacDRLine);
		}
	}

	/**
	 * Writes only the QY and Q3 trailing comment line and its separator, without the block comment
	 * line that writeSpecialEmptyDR writes first.
	 */
	protected void specialOptionC2TypeQ3() {
		wg.writeOtherCommentLineForQYAndQ3(getCobloc());
		wg.writePonctuation(getPonctuation());
	}

	protected void specialGGBlockBase(Iterator ggLinesIterator) {
		TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(
				PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType,"F"), blockBaseType, "F");
		ArrayList<Integer> alLineNumberWithInputAid = new ArrayList<Integer>();
		// Reset before the merge so that only this block's guide and virtual line numbers steer
		// the separators.
		memoNumberLineFrom = new ArrayList<Integer>(5);
		specificGGLines(ggLinesIterator, tmDRP, alLineNumberWithInputAid);
		int keyLine;
		boolean lastIsfrom = false;
		boolean ponctuationOK = false;
		for (Iterator<Integer> keys = tmDRP.keySet().iterator(); keys.hasNext();) {
			keyLine = keys.next();
			ArrayList<String> al = tmDRP.get(keyLine);
			// Index 0 of each list holds VIRT for an untouched skeleton line or an empty string
			// for placed text; text starts at index 1.
			for (int i = 1;i <al.size();i++) {			
				if (keyLine == 150) {
					// User text at 150 gets a semicolon only after an earlier statement has begun
					// and when it starts in column one with a character other than dash or
					// semicolon.
					if (al.get(0).trim().length() == 0) {
						if (al.get(0).trim().length() == 0
								&& ponctuationOK
								&& al.get(i).trim().length() > 0 
								&& (memoNumberLineFrom.indexOf(keyLine) == -1 
										|| !lastIsfrom
										|| al.get(i).charAt(0) != ' ' 
										|| blockBaseType.equals("Q3"))) {
							if (al.get(i).charAt(0) != ' ' && al.get(i).charAt(0) != '-' && al.get(i).charAt(0) != ';') {
								wg.writePonctuation(";");
							}
						}
						writeGG(al.get(i), false, false);
					} else {
						wg.writeOtherCommentLine(getCobloc(), blockBaseType);
					}
					createDatabase = true;
					ponctuationOK = true;
					continue;
				}
				
				if (al.get(0).trim().length() == 0
						&& ponctuationOK
						&& al.get(i).trim().length() > 0 
						&& (memoNumberLineFrom.indexOf(keyLine) == -1 
								|| !lastIsfrom
								|| al.get(i).charAt(0) != ' ' 
								|| blockBaseType.equals("Q3"))) {
					if (al.get(i).charAt(0) != ' ' 
							&& (al.get(i).charAt(0) != '-' 
							|| memoNumberLineFrom.indexOf(keyLine) != -1  
 							|| keyLine > 300)){
						if (alLineNumberWithInputAid.indexOf(Integer.valueOf(keyLine)) == -1) {
							wg.writePonctuation(";");
						}
					}
				}
				
				writeGG(al.get(i), false, false);
				// Only text starting in column one with a character other than dash or semicolon
				// counts as having begun a statement.
				if (al.get(i).trim().length() > 0
						&& al.get(i).charAt(0) != ' '
						&& al.get(i).charAt(0) != '-'
						&& al.get(i).charAt(0) != ';') {
					ponctuationOK = true;
				}
			}
			// Remembers whether this key came from a guide or virtual line, for the test on the
			// next key.
			lastIsfrom = memoNumberLineFrom.indexOf(keyLine) != -1;
		}
		
		// A closing separator is written when a statement was started or when the buffer holds a
		// single line.
		if (ponctuationOK || wg.getGenerationLines().size() == 1 ) {
			wg.writePonctuation(getPonctuation());
			createDatabase = true;
		}
		if (blockBaseType.equals("QY") || blockBaseType.equals("Q3")) {
			wg.writeOtherCommentLineForQYAndQ3(getCobloc());
			wg.writePonctuation(getPonctuation());
		}
		// QU and QT end with their own comment line instead of a separator.
		if (blockBaseType.equals("QU") || blockBaseType.equals("QT")) {
			wg.writeOtherCommentLineForQUAndQT();
		}
	}

	/**
	 * DR type <! Data Structure name/Segment name/Child Structure name!> line
	 * 
	 * @param aPacDRLine
	 *            The DR line.
	 */
	private void casePacDRALine(PacDRLine aPacDRLine) {

		// Writes an ALTER TABLE for the table named by nomExt: skeleton and user lines below 200,
		// then one added column per K line, then lines above 400. Column types come from
		// hmFormatLenght, which is filled here from the segment unless the map already holds this
		// segment's formats.
		nomExt = transformExternalName(aPacDRLine, false);

		String format = "";
		String lenght = "";
		String commentaire = "";

		int memoLastGoodK = 0;

		// Under C1 this record type writes nothing.
		if (!getOption().equals("C1")) {

			/* DRA Treatment processing */

			TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(
					PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType, "A"), blockBaseType, "A");
			Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();

			memoNumberLineFrom = new ArrayList<Integer>(5); 
			specificGGLines(ggDrLinesIterator, tmDRP, null);

			// QC and QR separate statements with a leading semicolon, and QC also writes an
			// execute line, so these two types skip the closing separator at the end.
			if (blockBaseType.equals("QC") || blockBaseType.equals("QR")) {
				wg.writePonctuation(";");
				if (blockBaseType.equals("QC")) {
					wg.writeExecute();
				}

			}

			// Counts the keys below 200. The loop below compares this count with indice, which
			// counts written lines, to put a semicolon between statements.
			Iterator<Integer> keys = tmDRP.keySet().iterator();
			int numberKey = 0;
			while (keys.hasNext()) {

				int keyLine = keys.next();
				if (keyLine < 200) {
					numberKey ++;
				}

			}
			
			keys = tmDRP.keySet().iterator();
			int indice = 0;
			while (keys.hasNext()) {

				int keyLine = keys.next();
				if (keyLine < 200) {
					ArrayList<String> al = tmDRP.get(keyLine);
					int i = 1;
					for (; i < al.size(); i++) {
						if (al.get(0).trim().length() > 0) {
							wg.writeAlterLine(nomExt, blockBaseType.equals("QC"));
						} else {
							writeGG(al.get(i), false, false); 
						}
						indice ++;
						// A line starting in column one ends with a semicolon while indice is
						// below the key count; for three single-line keys the first two get one
						// and the last does not.
						if ((indice < numberKey) && al.get(i).charAt(0) != ' ') {
							wg.writePonctuation(";");							
						}
					}
					
				}

			}

			String name = "";

			// The existing formats are reused when the visitor already describes this segment and
			// hmFormatLenght has no null values. casePacDRILine and casePacDRVLine store null
			// values, so after them the map is refilled here.
			if (scvisitor != null && aPacDRLine.getSegment().getName().equals(scvisitor.getMasterDataAggregateName()) && hmFormatLenght.size() != 0 && !hmFormatLenght.values().toString().contains("null")) {
				/*
				 * enough to reuse the existing hmFormatLenght
				 */
			} else {

				/**
				 * Creation of the visitor for the segment
				 */
				scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());
				scvisitor.setNameOfProject(nameOfProject);
				scvisitor.setVariant(variant);
				scvisitor.setOption(option);
				scvisitor.doSwitch(aPacDRLine.getSegment());

				/**
				 * intermediate objects
				 */
				String format1 = "";
				String format2 = "";

				int i = 0;
				String initialName = "";

				/**
				 * Loop on the LAL lines
				 */
				for (; i < scvisitor.getLalList().size(); i++) {

					PacbaseLalDescription pld = scvisitor.getLalList().get(i);
					String sortKey = scvisitor.getSortKeys().get(pld.getName());
					if (sortKey == null) {
						sortKey = "";
					}
					String presence = scvisitor.getPresences().get(pld.getName());

					// Groups are skipped; only leaves become columns.
					if (pld.getChildren().size() > 0) {
						continue;
					}

					// Refused elements are skipped after getGenerationOK has recorded the reason
					// in sbErrorList.
					if (!getGenerationOK(pld,PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType()))) {
						continue;
					}

					initialName = pld.getName();
					name = getName(initialName, option);

					// interimLenght must be set before firstTransfoForFormat, which may replace
					// it.
					setInterimLenght(pld.getInternalLength());

					// Example for QB, format 9(5)V99 and usage 3: firstTransfoForFormat keeps the
					// format, getFormat gives DECIMAL, and getLenght gives (00007, 02).
					format1 = firstTransfoForFormat(pld.getInternalFormat(), pld.getInternalLength(), PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType()));
					format2 = getFormat(
							format1,
							interimLenght,
							pld.getUsage(),
							pld.getTyrub(),
							sortKey, 
							scvisitor.getSpecialDate().containsKey(initialName),
							scvisitor.getTSInternalSec().get(initialName.trim()),
							(scvisitor.getTSInternalTimezone().indexOf(initialName.trim()) !=-1));
					format = format2;
					lenght = getLenght(format2, format1, interimLenght, pld.getTyrub());

					commentaire = getComment(presence, blockBaseType, pld.getInternalFormat(), pld.getUsage());
											
					ArrayList<String> al = new ArrayList<String>();
					al.add(format);
					al.add(lenght);
					al.add(commentaire);
					
					// Keyed by SQL name, because K lines look up their formats after getName maps
					// their data element names in the same way.
					hmFormatLenght.put(name, al);
					
				}
				

			}
			
			/* treatment of K lines from DRA*/
			
			ArrayList<String> alDataElement = new ArrayList<String>();
			
			int i = 0;
			String initialName = "";

			// All LAL names, groups included, so that K lines naming any part of the segment pass
			// the existence check.
			for (; i < scvisitor.getLalList().size(); i++) {
				PacbaseLalDescription pld = scvisitor.getLalList().get(i);					
				alDataElement.add(pld.getName());					
			}

			String order = "";
			int j = 0;
			// Counts K lines up to the first blank name; later lines are ignored. Names of two or
			// more characters that are not in the segment are reported in alDataKeyErrors but
			// still counted.
			for (; j < aPacDRLine.getKLines().size(); j++) {

				PacKLine pkl = (PacKLine)aPacDRLine.getKLines().get(j);
				initialName = getInitialName(pkl);
				if (initialName.length()>1 && alDataElement.indexOf(initialName) == -1) {
					alDataKeyErrors.add(Messages._KEY_KO + initialName + " " + Messages._FOR_SEGMENT + " " + scvisitor.getMasterDataAggregateName());
				}
				if (initialName.trim().length() == 0) {
					break;
				}
				memoLastGoodK += 1;
				
			}

			
			for (int k = 0; k < memoLastGoodK ; k++) {

				PacKLine pkl = (PacKLine)aPacDRLine.getKLines().get(k);
				initialName = getInitialName(pkl);
				
				name = getName(initialName, option);
				
				// For QR, QC and QP the order is read from each K line; for other types it is read
				// at k equal to 0 and kept for the following lines.
				if (blockBaseType.equals("QR") || blockBaseType.equals("QC") || blockBaseType.equals("QP")) {
					order = PacTransformationKLineOrder.transformKLineOrder(pkl.getOrder());
				}
				
				// K lines whose name has no stored format, such as refused elements, write
				// nothing.
				if (hmFormatLenght.containsKey(name)) {
					
					ArrayList<String> al = hmFormatLenght.get(name);
					if (k==0) {
						if (!blockBaseType.equals("QR") && !blockBaseType.equals("QC")) {
							order = PacTransformationKLineOrder.transformKLineOrder(pkl.getOrder());
						}
						// The two boolean arguments mark the first and the last added column; a
						// single K line gets both.
						if (k == memoLastGoodK-1) {
							if (blockBaseType.equals("Q2") || blockBaseType.equals("QB") || blockBaseType.equals("QR") || blockBaseType.equals("QS") || blockBaseType.equals("QU")) {
								wg.writeDataElementAlterForQ2QBQRQSQU(true, true, name, al.get(0), al.get(1), blockBaseType.equals("QR"),blockBaseType.equals("QU"), order, al.get(2));
							}
							if (blockBaseType.equals("Q3") || blockBaseType.equals("QY")) {
								wg.writeDataElementAlterForQ3QY(true, true, name, al.get(0), al.get(1), al.get(2));
							}					
							if (blockBaseType.equals("QP")) {
								wg.writeDataElementAlterForQP(true, true, name, al.get(0), al.get(1), al.get(2), order);
							}					
							if (blockBaseType.equals("QC")) {
								wg.writeDataElementAlterForQC(initialName, al.get(0), al.get(1), al.get(2), order);	
							}
							if (blockBaseType.equals("QN")) {
								wg.writeDataElementAlterForQN(initialName, al.get(0), al.get(1), al.get(2));	
							}
							if (blockBaseType.equals("QT")) {
								wg.writeDataElementAlterForQT(true, true, name, al.get(0), al.get(1), al.get(2), order);	
							}
						} else {
							if (blockBaseType.equals("Q2") || blockBaseType.equals("QB") || blockBaseType.equals("QR") || blockBaseType.equals("QS") || blockBaseType.equals("QU")) {
								wg.writeDataElementAlterForQ2QBQRQSQU(true, false, name, al.get(0), al.get(1), blockBaseType.equals("QR"), blockBaseType.equals("QU"), order, al.get(2));
							}
							if (blockBaseType.equals("Q3") || blockBaseType.equals("QY")) {
								wg.writeDataElementAlterForQ3QY(true, false, name, al.get(0), al.get(1), al.get(2));
							}					
							if (blockBaseType.equals("QP")) {
								wg.writeDataElementAlterForQP(true, false, name, al.get(0), al.get(1), al.get(2), order);
							}					
							if (blockBaseType.equals("QC")) {
								wg.writeDataElementAlterForQC(initialName, al.get(0), al.get(1), al.get(2), order);	
							}
							if (blockBaseType.equals("QN")) {
								wg.writeDataElementAlterForQN(initialName, al.get(0), al.get(1), al.get(2));	
							}
							if (blockBaseType.equals("QT")) {
								wg.writeDataElementAlterForQT(true, false, name, al.get(0), al.get(1), al.get(2), order);	
							}
						}
					} else if (k == memoLastGoodK-1) {
						if (blockBaseType.equals("Q2") || blockBaseType.equals("QB") || blockBaseType.equals("QR") || blockBaseType.equals("QS") || blockBaseType.equals("QU")) {
							wg.writeDataElementAlterForQ2QBQRQSQU(false, true, name, al.get(0), al.get(1), blockBaseType.equals("QR"), blockBaseType.equals("QU"), order, al.get(2));
						}
						if (blockBaseType.equals("Q3") || blockBaseType.equals("QY")) {
							wg.writeDataElementAlterForQ3QY(false, true, name, al.get(0), al.get(1), al.get(2));
						}					
						if (blockBaseType.equals("QP")) {
							wg.writeDataElementAlterForQP(false, true, name, al.get(0), al.get(1), al.get(2), order);
						}					
						if (blockBaseType.equals("QC")) {
							wg.writeDataElementAlterForQC(initialName, al.get(0), al.get(1), al.get(2), order);	
						}
						if (blockBaseType.equals("QN")) {
							wg.writeDataElementAlterForQN(initialName, al.get(0), al.get(1), al.get(2));	
						}
						if (blockBaseType.equals("QT")) {
							wg.writeDataElementAlterForQT(false, true, name, al.get(0), al.get(1), al.get(2), order);	
						}
					} else {
						if (blockBaseType.equals("Q2") || blockBaseType.equals("QB") || blockBaseType.equals("QR") || blockBaseType.equals("QS") || blockBaseType.equals("QU")) {
							wg.writeDataElementAlterForQ2QBQRQSQU(false, false, name, al.get(0), al.get(1), blockBaseType.equals("QR"), blockBaseType.equals("QU"), order, al.get(2));
						}
						if (blockBaseType.equals("Q3") || blockBaseType.equals("QY")) {
							wg.writeDataElementAlterForQ3QY(false, false, name, al.get(0), al.get(1), al.get(2));
						}					
						if (blockBaseType.equals("QP")) {
							wg.writeDataElementAlterForQP(false, false, name, al.get(0), al.get(1), al.get(2), order);
						}					
						if (blockBaseType.equals("QC")) {
							wg.writeDataElementAlterForQC(initialName, al.get(0), al.get(1), al.get(2), order);	
						}
						if (blockBaseType.equals("QN")) {
							wg.writeDataElementAlterForQN(initialName, al.get(0), al.get(1), al.get(2));	
						}
						if (blockBaseType.equals("QT")) {
							wg.writeDataElementAlterForQT(false, false, name, al.get(0), al.get(1), al.get(2), order);	
						}
					}
				} 
				
			}
			
			/* treatment of >400 lines from DRA*/
			keys = tmDRP.keySet().iterator();
			while (keys.hasNext()) {

				int keyLine = keys.next();
				// Lines above 400 follow the added columns with no separator between them.
				if (keyLine > 400) {
					ArrayList<String> al = tmDRP.get(keyLine);
					int i1 = 1;
					for (; i1 < al.size(); i1++) {
						writeGG(al.get(i1), false, false);
					}
				}

			}

			/* end of treatment */
			if (!blockBaseType.equals("QC") && !blockBaseType.equals("QR")) {
				wg.writePonctuation(getPonctuation());
			}

		}
	}

	/**
	 * DRC line : package creation and deletion
	 * 
	 * @param aPacDRLine
	 *            The DRC line.
	 */
	private void casePacDRCLine(PacDRLine aPacDRLine) {

		// Key type B selects the package body form for both creation and deletion.
		boolean isBody = PacTransformationDRKeyType.transformSqlRecordType(aPacDRLine.getKeyType()).equals("B");

		// C1 or command C writes the creation form from the C skeleton, and any other command
		// writes the deletion. Both end with a literal semicolon, whatever the block type.
		if (getOption().equals("C1") || commandGenerationType.equals("C")) {

			TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(
				PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType, "C"), blockBaseType, "C");
			
			Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();

			memoNumberLineFrom = new ArrayList<Integer>(5); 
			specificGGLines(ggDrLinesIterator, tmDRP, null);

			Iterator<Integer> keys = tmDRP.keySet().iterator(); 
			while (keys.hasNext()) {

				int keyLine = keys.next();
				ArrayList<String> al = tmDRP.get(keyLine);
				int i = 1;
				for (; i < al.size(); i++) {
					if (al.get(0).trim().length() > 0) {
						if (keyLine == 10) {
							wg.writePackage(isBody,aPacDRLine.getDataBaseObjectExternalName());
						}
					} else {
						writeGG(al.get(i), false, false);
					}
				}

			}

		} else {
			wg.writeDeletePackage(isBody, aPacDRLine.getDataBaseObjectExternalName());
		}

		wg.writePonctuation(";");
	}

	/**
	 * DRE line : Creation and removal of functions
	 * 
	 * @param aPacDRLine
	 *            The DRE line.
	 */
	private void casePacDRELine(PacDRLine aPacDRLine) {

		if (getOption().equals("C1") || commandGenerationType.equals("C")) {

			TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(
					PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType, "E"), blockBaseType, "E");
			Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();

			memoNumberLineFrom = new ArrayList<Integer>(5); 
			specificGGLines(ggDrLinesIterator, tmDRP, null);

			Iterator<Integer> keys = tmDRP.keySet().iterator();
			while (keys.hasNext()) {

				int keyLine = keys.next();
				ArrayList<String> al = tmDRP.get(keyLine);
				int i = 1;
				for (; i < al.size(); i++) {
					if (al.get(0).trim().length() > 0) {
						if (keyLine == 10) {
							wg.writeFunction(aPacDRLine.getDataBaseObjectExternalName());
						}
					} else {
						writeGG(al.get(i), false, false);
					}
				}

			}

		} else {
			wg.writeDeleteFunction(aPacDRLine.getDataBaseObjectExternalName());
		}

		wg.writePonctuation(";");
	}

	/***
	 * Processing of the AS G lines
	 * 
	 * @param ggDrLinesIterator
	 *            The GG lines iterator.
	 */
	private void specificGGLines(Iterator ggDrLinesIterator, TreeMap<Integer, ArrayList<String>> tmDRP, ArrayList<Integer> alLineNumberWithInputAid) {

		setNumberLine(0);
		while (ggDrLinesIterator.hasNext()) { 

			Object obj = ggDrLinesIterator.next();
			// Input-aid variants are expanded through the detail manager; only their G lines are
			// placed, at consecutive numbers.
			if (obj instanceof PacInputAidGLineImpl || obj instanceof PacGenElemFromVirtualInputAidImpl || obj instanceof PacGenElemFromGuideInputAidImpl) { // GenerationElement InputAid

				List<PacInputAidCompletedDetailManager.AsGLine> list = null;
				if (obj instanceof PacInputAidGLineImpl) {
					list = detailManager.getAsGLineList((PacInputAidGLine) obj, true);
				} else if (obj instanceof PacGenElemFromVirtualInputAidImpl) {
					PacGenElemFromVirtualInputAidImpl pbbgei = (PacGenElemFromVirtualInputAidImpl) obj;
					// The counter jumps forward to the element's own number but not back.
					if (pbbgei.getLineNumber() > getNumberLine()) {
						setNumberLine(pbbgei.getLineNumber());

					}
					list = detailManager.getAsGLineList((PacGenElemFromVirtualInputAid) obj, true);
				} else {
					PacGenElemFromGuideInputAidImpl pbbgei = (PacGenElemFromGuideInputAidImpl) obj;
					if (pbbgei.getLineNumber() > getNumberLine()) {
						setNumberLine(pbbgei.getLineNumber());
					}
					list = detailManager.getAsGLineList((PacGenElemFromGuideInputAid) obj, true);
				}
				
				for (int i =0; i < list.size(); i++) {
					PacInputAidCompletedDetailManager.AsGLine asGline = list.get(i);
					if (asGline.getType().equals("G")) {
						ArrayList<String> al = new ArrayList<String>();
						al.add("");
						al.add(asGline.getDescription());
						tmDRP.put(getNumberLine(), al);
						
						// Numbers placed by input aids are recorded so that callers can omit
						// separators before them.
						if (alLineNumberWithInputAid != null) {
							alLineNumberWithInputAid.add(getNumberLine());
						}
						setNumberLine(getNumberLine() + 1);
					}

				}

			} else if (obj instanceof PacGenerationElementFromVirtualImpl) { // GenerationElement Virtual

				PacGenerationElementFromVirtualImpl pbbgei = (PacGenerationElementFromVirtualImpl) obj;
				if (pbbgei.getLineNumber() > getNumberLine()) {
					setNumberLine(pbbgei.getLineNumber());
				}

				// A virtual element on an existing slot modifies it. A G line replaces the
				// placeholder text or, on a slot already holding placed text, adds a line; any
				// other line type drops index 0. A list of VIRT and text then holds only the text,
				// and the writers, which start at index 1, write nothing for it, so the skeleton
				// line is suppressed.
				if (tmDRP.containsKey(getNumberLine())) {
					ArrayList<String> al = tmDRP.get(getNumberLine());
					if (pbbgei.getLineType().equals("G")) {
						memoNumberLineFrom.add(pbbgei.getLineNumber());
						if (al.get(0).equals("VIRT")) {
							al.set(0, "");
							if (al.size() > 1) {
								al.set(1, pbbgei.getDescription());
							} else {
								al.add(1, pbbgei.getDescription());
							}
						} else {
							al.add(pbbgei.getDescription());
						}

						setNumberLine(getNumberLine() + 1);
					} else {
						al.remove(0);
					}
				} else {

					// A virtual G line on a new number gets its own slot; other line types on a
					// new number change nothing.
					if (pbbgei.getLineType().equals("G")) {
						ArrayList<String> al = new ArrayList<String>();
						al.add("");
						al.add(pbbgei.getDescription());
						tmDRP.put(pbbgei.getLineNumber(), al);

						setNumberLine(getNumberLine() + 1);
					}
				}

			} else if (obj instanceof PacGenerationElementFromGuideImpl) { // GenerationElement Guide

				PacGenerationElementFromGuideImpl pbbgei = (PacGenerationElementFromGuideImpl) obj;

				// Guide G lines replace any skeleton entry at their number and move the counter
				// past it; non-G guide lines are ignored.
				if (pbbgei.getLineType().equals("G")) {
					memoNumberLineFrom.add(pbbgei.getLineNumber());
					ArrayList<String> al = new ArrayList<String>();
					al.add("");
					al.add(pbbgei.getDescription());
					tmDRP.put(pbbgei.getLineNumber(), al);

					if (pbbgei.getLineNumber() >= getNumberLine()) {
						setNumberLine(pbbgei.getLineNumber() + 1);
					}
					
				}

			} else if (obj instanceof PacBlockBaseGenerationElementImpl) { // PacBaseBlock Generation

				// Block generation elements place no text but push the counter past their number.
				PacBlockBaseGenerationElementImpl pbbgei = (PacBlockBaseGenerationElementImpl) obj;
				if (pbbgei.getLineNumber() > getNumberLine()) {
					setNumberLine(pbbgei.getLineNumber() + 1);
				}

			} else {

				// Anything else is cast to PacGLineImpl, and its G lines are stored at the
				// counter.
				PacGLineImpl pbbgei = (PacGLineImpl) obj;
				if (pbbgei.getLineType().equals("G")) {
					ArrayList<String> al = new ArrayList<String>();
					al.add("");
					al.add(pbbgei.getDescription());
					tmDRP.put(getNumberLine(), al);

					setNumberLine(getNumberLine() + 1);
				}

			}
		}

	}

	/**
	 * Case PacDRILine
	 * 
	 * @param aPacDRLine
	 */
	private void casePacDRILine (PacDRLine aPacDRLine)
		{
		ArrayList<String> alDataElement = new ArrayList<String> ();
		// Rebuilding for another segment stores null formats in hmFormatLenght; the null values
		// make casePacDRALine refill the map later.
		if (scvisitor == null || !aPacDRLine.getSegment ().getName ().equals (scvisitor.getMasterDataAggregateName ()))
			{
			String name = "";
			scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor (getPacLinksEntitiesService ());
			scvisitor.setNameOfProject (nameOfProject);
			scvisitor.setVariant (variant);
			scvisitor.setOption (option);
			scvisitor.doSwitch (aPacDRLine.getSegment ());
			String initialName = "";
			for (int i = 0; i < scvisitor.getLalList ().size (); i++)
				{
				PacbaseLalDescription pld = scvisitor.getLalList ().get (i);
				// only elementary data elements whose SQL record type matches are generated
				if (pld.getChildren ().size () <= 0
					&& getGenerationOK (pld, PacTransformationSqlRecordType.transformSqlRecordType (aPacDRLine
						.getSqlRecordType ())))
					{
					initialName = pld.getName ();
					name = getName (initialName, option);
					hmFormatLenght.put (name, null);
					}
				}
			}
		for (int i = 0; i < scvisitor.getLalList ().size (); i++)
			{
			PacbaseLalDescription pld = scvisitor.getLalList ().get (i);
			alDataElement.add (pld.getName ());
			}
		// Reset for each index line so that GG overrides from an earlier DR line do not apply
		// here.
		hmDRgg = new HashMap<String, ArrayList<String>> ();
		deSuppressByGG = new ArrayList<String> ();
		boolean overrideInsertionBeginning = false;
		nomExt = transformExternalName (aPacDRLine, false);
		// An external name with -- within its first eight characters is cut at its first space, so
		// IX01 --note becomes IX01.
		int index = nomExt.indexOf ("--");
		if (index != -1 && index < 8)
			{
			nomExt = nomExt.substring (0, nomExt.indexOf (" "));
			}
		setNumberLine (1);
		memoNumberLineFrom = new ArrayList<Integer> (5);
		// Under C4 only QN writes, and it writes a single index description line with the GC
		// label, or else the segment label cut to 30 characters.
		if (getOption ().equals ("C4"))
			{
			if (blockBaseType.equals ("QN"))
				{
				StringBuilder sbLabelSegment = transformGCLines (aPacDRLine);
				if (sbLabelSegment.toString ().trim ().length () <= 0)
					{
					if (scvisitor.getMasterDataAggregateLabel ().length () > 30)
						{
						sbLabelSegment.append (scvisitor.getMasterDataAggregateLabel ().substring (0, 30));
						}
					else
						{
						sbLabelSegment.append (scvisitor.getMasterDataAggregateLabel ());
						}
					}
				wg.writeIndexLineForC4 (nomExt, sbLabelSegment.toString ().trim ());
				}
			}
		else
			{
			// Creation needs C1 or command C, and the deletion below needs a D command outside C1,
			// so a blank command writes nothing.
			if (getOption ().equals ("C1") || commandGenerationType.equals ("C"))
				{
				TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine (PacGenerationElementManager.getAllGUIDAndVIRTFor (
					blockBaseType, "I"), blockBaseType, "I");
				Iterator ggDrLinesIterator = aPacDRLine.getGGLines ().iterator ();
				// This loop follows specificGGLines with two differences: virtual lines are
				// filtered by line and sub-line numbers, and a guide line at or below the counter
				// is placed at the counter instead of its own number.
				setNumberLine (0);
				while (ggDrLinesIterator.hasNext ())
					{
					Object obj = ggDrLinesIterator.next ();
					if (obj instanceof PacInputAidGLineImpl || obj instanceof PacGenElemFromVirtualInputAidImpl
						|| obj instanceof PacGenElemFromGuideInputAidImpl)
						{
						List<PacInputAidCompletedDetailManager.AsGLine> list = null;
						if (obj instanceof PacInputAidGLineImpl)
							{
							list = detailManager.getAsGLineList ((PacInputAidGLine) obj, true);
							}
						else if (obj instanceof PacGenElemFromVirtualInputAidImpl)
							{
							PacGenElemFromVirtualInputAidImpl pbbgei = (PacGenElemFromVirtualInputAidImpl) obj;
							if (pbbgei.getLineNumber () > getNumberLine ())
								{
								setNumberLine (pbbgei.getLineNumber ());
								}
							list = detailManager.getAsGLineList ((PacGenElemFromVirtualInputAid) obj, true);
							}
						else
							{
							PacGenElemFromGuideInputAidImpl pbbgei = (PacGenElemFromGuideInputAidImpl) obj;
							if (pbbgei.getLineNumber () > getNumberLine ())
								{
								setNumberLine (pbbgei.getLineNumber ());
								}
							list = detailManager.getAsGLineList ((PacGenElemFromGuideInputAid) obj, true);
							}
						for (int i = 0; i < list.size (); i++)
							{
							PacInputAidCompletedDetailManager.AsGLine asGline = list.get (i);
							if (asGline.getType ().equals ("G"))
								{
								ArrayList<String> al = new ArrayList<String> ();
								al.add ("");
								al.add (asGline.getDescription ());
								tmDRP.put (getNumberLine (), al);
								setNumberLine (getNumberLine () + 1);
								}
							}
						}
					else if (obj instanceof PacGenerationElementFromVirtualImpl)
						{
						PacBlockBaseGenerationElementImpl pbbgei = (PacBlockBaseGenerationElementImpl) obj;
						// case lines 3000
						if (getInternalLineNumber (pbbgei) > 300000 && getInternalLineNumber (pbbgei) < 400000
							&& !overrideInsertionBeginning)
							{
							continue;
							}
						else if (getInternalLineNumber (pbbgei) == 300000)
							{
							overrideInsertionBeginning = true;
							}
						// case specification modification
						if (tmDRP.containsKey (pbbgei.getLineNumber ()))
							{
							ArrayList<String> al = tmDRP.get (pbbgei.getLineNumber ());
							if (pbbgei.getLineType ().equals ("G"))
								{
								memoNumberLineFrom.add (pbbgei.getLineNumber ());
								if (al.get (0).equals ("VIRT"))
									{
									al.set (0, "");
									al.set (1, pbbgei.getDescription ());
									}
								else
									{
									al.add (pbbgei.getDescription ());
									}
								if (pbbgei.getLineNumber () > getNumberLine ()) setNumberLine (pbbgei.getLineNumber () + 1);
								}
							else
								{
								// Suppressed line
								al.remove (0);
								}
							}
						// simple addition
						else
							{
							if (pbbgei.getLineType ().equals ("G"))
								{
								ArrayList<String> al = new ArrayList<String> ();
								al.add ("");
								al.add (pbbgei.getDescription ());
								tmDRP.put (pbbgei.getLineNumber (), al);
								setNumberLine (pbbgei.getLineNumber () + 1);
								}
							else
								{
								// Suppressed line
								}
							}
						}
					else if (obj instanceof PacGenerationElementFromGuideImpl)
						{
						PacGenerationElementFromGuideImpl pbbgei = (PacGenerationElementFromGuideImpl) obj;
						if (pbbgei.getLineType ().equals ("G"))
							{
							ArrayList<String> al = new ArrayList<String> ();
							al.add ("");
							al.add (pbbgei.getDescription ());
							memoNumberLineFrom.add (pbbgei.getLineNumber ());
							if (pbbgei.getLineNumber () > getNumberLine ())
								{
								tmDRP.put (pbbgei.getLineNumber (), al);
								setNumberLine (pbbgei.getLineNumber () + 1);
								}
							else
								{
								tmDRP.put (getNumberLine (), al);
								setNumberLine (getNumberLine () + 1);
								}
							}
						else
							{
							// Suppressed line
							}
						}
					else if (obj instanceof PacBlockBaseGenerationElementImpl)
						{
						PacBlockBaseGenerationElementImpl pbbgei = (PacBlockBaseGenerationElementImpl) obj;
						if (pbbgei.getLineNumber () > getNumberLine ())
							{
							setNumberLine (pbbgei.getLineNumber () + 1);
							}
						}
					else
						{
						PacGLineImpl pbbgei = (PacGLineImpl) obj;
						if (pbbgei.getLineType ().equals ("G"))
							{
							ArrayList<String> al = new ArrayList<String> ();
							al.add ("");
							al.add (pbbgei.getDescription ());
							tmDRP.put (getNumberLine (), al);
							setNumberLine (getNumberLine () + 1);
							}
						else
							{
							// Suppressed line
							}
						}
					}
				computeHmDRggAndDeSuppressByGG (aPacDRLine, 300, 400);
				if (blockBaseType.equals ("QC") || blockBaseType.equals ("QR"))
					{
					wg.writePonctuation (";");
					if (blockBaseType.equals ("QC"))
						{
						wg.writeExecute ();
						}
					}
				// UNIQUE comes from key type U, except for QC and QR, which never get it.
				boolean unique = PacTransformationDRKeyType.transformSqlRecordType (aPacDRLine.getKeyType ()).equals ("U");
				if (blockBaseType.equals ("QC") || blockBaseType.equals ("QR"))
					{
					unique = false;
					}
				// CREATE INDEX ... ON
				Iterator<Integer> keys = tmDRP.keySet ().iterator ();
				while (keys.hasNext ())
					{
					int keyLine = keys.next ();
					// Lines below 300 precede the columns; with overrideInsertionBeginning, lines
					// up to 399 are also written here.
					if (keyLine < 300 || (overrideInsertionBeginning && keyLine < 400))
						{
						ArrayList<String> al = tmDRP.get (keyLine);
						for (int i = 1; i < al.size (); i++)
							{
							if (al.get (0).trim ().length () > 0)
								{
								if (keyLine == 150)
									{
									wg.writeIndexLineCreate (nomExt, unique, blockBaseType.equals ("QC"));
									}
								if (keyLine == 200)
									{
									if (blockBaseType.equals ("QT"))
										{
										wg.writeIndexLineOn (destForIndex, blockBaseType.equals ("QC"),
											!blockBaseType.equals ("QR"));
										}
									else
										{
										if (aPacDRLine.getSegment () != null)
											{
											if (hmSegmentTable.get (aPacDRLine.getSegment ().getName ()) != null)
												{
												if (getSegmentViewWithoutTable ().get (aPacDRLine.getSegment ().getName ()) != null)
													{
													wg.writeIndexLineOn (getSegmentViewWithoutTable ().get (aPacDRLine.getSegment ()
														.getName ()), blockBaseType.equals ("QC"), !blockBaseType.equals ("QR"));
													}
												else
													{
													wg.writeIndexLineOn (hmSegmentTable.get (aPacDRLine.getSegment ().getName ()),
														blockBaseType.equals ("QC"), !blockBaseType.equals ("QR"));
													}
												}
											else if (memoAllTables.get (aPacDRLine.getSegment ().getName ()) != null)
												{
												wg.writeIndexLineOn (memoAllTables.get (aPacDRLine.getSegment ().getName ()),
													blockBaseType.equals ("QC"), !blockBaseType.equals ("QR"));
												}
											else if (nomTable != null)
												{
												wg.writeIndexLineOn (nomTable, blockBaseType.equals ("QC"), !blockBaseType.equals ("QR"));
												}
											}
										}
									}
								}
							else
								{
								// User lines starting in column one, other than dash comments and
								// guide or virtual lines, are preceded by the block separator.
								if (al.get (i).trim ().length () > 0 && al.get (i).charAt (0) != ' ' && al.get (i).charAt (0) != '-'
									&& memoNumberLineFrom.indexOf (keyLine) == -1)
									{
									wg.writePonctuation (getPonctuation ());
									}
								writeGG (al.get (i), false, false);
								}
							}
						}
					}
				if (tmDRP.get (300) == null || tmDRP.get (300).get (0).trim ().length () != 0)
					{
					// First, determine the number of good cells
					int memoLastGoodK = 0;
					for (int i = 0; i < aPacDRLine.getKLines ().size (); i++)
						{
						PacKLine pkl = (PacKLine) aPacDRLine.getKLines ().get (i);
						String initialName = getInitialName (pkl);
						if (initialName.length () > 1 && alDataElement.indexOf (initialName) == -1)
							{
							StringBuilder sb = new StringBuilder ();
							sb.append (Messages._KEY_KO);
							sb.append (initialName);
							sb.append (" ");
							sb.append (Messages._FOR_SEGMENT);
							sb.append (" ");
							sb.append (scvisitor.getMasterDataAggregateName ());
							alDataKeyErrors.add (sb.toString ());
							}
						if (initialName.trim ().length () == 0)
							{
							break;
							}
						memoLastGoodK++;
						}
					// DATA ELEMENTS
					for (int i = 0; i < memoLastGoodK; i++)
						{
						PacKLine pkl = (PacKLine) aPacDRLine.getKLines ().get (i);
						String order = PacTransformationKLineOrder.transformKLineOrder (pkl.getOrder ());
						StringBuilder sbInitialName = new StringBuilder ();
						sbInitialName.append (getInitialName (pkl));
						String name = getName (sbInitialName.toString (), option);
						// The SQL name is taken before padding; the padded form is the key used in
						// hmDRgg and deSuppressByGG.
						for (int j = sbInitialName.length (); j < 6; j++)
							{
							sbInitialName.append (" ");
							}
						String initialName = sbInitialName.toString ();
						// A column named in a GG override without ADD is not written; its GG lines
						// below stand in for it.
						if (!deSuppressByGG.contains (initialName))
							{
							if (i == 0)
								{
								if (i != memoLastGoodK - 1)
									{
									// QC, QU and QT get no sort order.
									if (!blockBaseType.equals ("QC") && !blockBaseType.equals ("QU")
										&& !blockBaseType.equals ("QT"))
										{
										wg.writeDataElement (true, false, name, false, hmDRgg.containsKey (initialName), order,
											blockBaseType.equals ("QC"));
										}
									else
										{
										wg.writeDataElement (true, false, name, false, hmDRgg.containsKey (initialName), "",
											blockBaseType.equals ("QC"));
										}
									}
								else
									{
									if (!blockBaseType.equals ("QC") && !blockBaseType.equals ("QU")
										&& !blockBaseType.equals ("QT"))
										{
										wg.writeDataElement (true, true, name, false, hmDRgg.containsKey (initialName), order,
											blockBaseType.equals ("QC"));
										}
									else
										{
										wg.writeDataElement (true, true, name, false, hmDRgg.containsKey (initialName), "",
											blockBaseType.equals ("QC"));
										}
									}
								}
							else if (i == memoLastGoodK - 1)
								{
								if (!blockBaseType.equals ("QC") && !blockBaseType.equals ("QU")
									&& !blockBaseType.equals ("QT"))
									{
									wg.writeDataElement (false, true, name, false, hmDRgg.containsKey (initialName), order,
										blockBaseType.equals ("QC"));
									}
								else
									{
									wg.writeDataElement (false, true, name, false, hmDRgg.containsKey (initialName), "",
										blockBaseType.equals ("QC"));
									}
								}
							else
								{
								if (!blockBaseType.equals ("QC") && !blockBaseType.equals ("QU")
									&& !blockBaseType.equals ("QT"))
									{
									wg.writeDataElement (false, false, name, false, hmDRgg.containsKey (initialName), order,
										blockBaseType.equals ("QC"));
									}
								else
									{
									wg.writeDataElement (false, false, name, false, hmDRgg.containsKey (initialName), "",
										blockBaseType.equals ("QC"));
									}
								}
							}
						// GG lines attached to the column follow it. A line starting in column one
						// is preceded by a semicolon, and forceUpper upper-cases it whatever the
						// upper flag says.
						if (hmDRgg.containsKey (initialName))
							{
							ArrayList<String> alGG = hmDRgg.get (initialName);
							for (int j = 0; j < alGG.size (); j++)
								{
								String gg = alGG.get (j);
								if (!gg.startsWith (" "))
									{
									wg.writePonctuation (";");
									}
								writeGG (gg, false, true);
								}
							}
						}
					}
				// ADD LINES 4000
				keys = tmDRP.keySet ().iterator ();
				while (keys.hasNext ())
					{
					int keyLine = keys.next ();
					if (keyLine >= 400)
						{
						ArrayList<String> al = tmDRP.get (keyLine);
						for (int i = 1; i < al.size (); i++)
							{
							String str = al.get (i);
							if (str != null)
								{
								if (str.length () > 0 && str.charAt (0) != ' ')
									{
									wg.writePonctuation (getPonctuation ());
									}
								writeGG (str, false, false);
								}
							}
						}
					}
				if (!blockBaseType.equals ("QC") && !blockBaseType.equals ("QR"))
					{
					wg.writePonctuation (getPonctuation ());
					}
				}
			// Deletion needs a D command and an option other than C1; under C1 only creation runs.
			if (!getOption ().equals ("C1") && commandGenerationType.equals ("D"))
				{
				// Option Delete Line Index ////////////////////
				if (blockBaseType.equals ("QC") || blockBaseType.equals ("QR"))
					{
					wg.writePonctuation (";");
					if (blockBaseType.equals ("QC"))
						{
						wg.writeExecute ();
						}
					}
				wg.writeDeleteIndexLine (nomExt, blockBaseType.equals ("QC"));
				if (!blockBaseType.equals ("QC") && !blockBaseType.equals ("QR"))
					{
					wg.writePonctuation (getPonctuation ());
					}
				if (commit)
					{
					wg.writeCommitWork (blockBaseType.equals ("QC"));
					}
				}
			}
		}

	/**
	 * Writes a foreign key as ALTER TABLE with a constraint, the key columns and the REFERENCES
	 * part, or its drop. nomExt keeps the first nine characters of a longer external name, so
	 * REF_CLIENT01 becomes REF_CLIEN; the text after column nine can name the referenced segment.
	 */
	private void casePacDRJLine(PacDRLine aPacDRLine) {
		if (aPacDRLine.getDataBaseObjectExternalName().length() > 8) {
			nomExt=aPacDRLine.getDataBaseObjectExternalName().substring(0,9);
		}
		else {
			nomExt=aPacDRLine.getDataBaseObjectExternalName();
		}
		// The J skeleton is merged for creation; QC and QR start with a semicolon, and QC also
		// with an execute line.
		if (getOption().equals("C1") || commandGenerationType.equals("C")) {
			TreeMap<Integer,ArrayList<String>> tmDRP = treeWithVirtForDRLine(PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType,"J"),blockBaseType,"J");
			Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();
			memoNumberLineFrom = new ArrayList<Integer>(5);
			specificGGLines(ggDrLinesIterator,tmDRP,null);
			if (blockBaseType.equals("QC") || blockBaseType.equals("QR")) {
				wg.writePonctuation(";");
				if (blockBaseType.equals("QC")) wg.writeExecute();
			}
			Iterator<Integer> keys = tmDRP.keySet().iterator();
			int keyMax = 200;
  			ArrayList<String> al = tmDRP.get(200);
  			if (al != null) {
  				if (al.get(0).trim().length() == 0) keyMax = 400;
  			}
			while ( keys.hasNext() ) {
				int keyLine = keys.next().intValue();
  				if (keyLine < keyMax) {
  				al = tmDRP.get(keyLine);
					for (int i=1; i<al.size(); i++) {
  						if (al.get(0).trim().length() > 0) {
  							if (keyLine == 150) {
  								if (hmSegmentTable.get(aPacDRLine.getSegment().getName()) != null) {
  									wg.writeForeignKeyLineAlterTable(hmSegmentTable.get(aPacDRLine.getSegment().getName()),blockBaseType.equals("QC"));
  								}
  								else if (memoAllTables.get(aPacDRLine.getSegment().getName()) != null){
  									wg.writeForeignKeyLineAlterTable(memoAllTables.get(aPacDRLine.getSegment().getName()),blockBaseType.equals("QC"));
  								}
  								else {
  									wg.writeForeignKeyLineAlterTable(nomTable,blockBaseType.equals("QC"));
  								}
  							}
  							else if ((blockBaseType.equals("Q2") || blockBaseType.equals("QB") || blockBaseType.equals("QC") || blockBaseType.equals("QS")) && (keyLine == 180))  {
  								wg.writeForeignKeyLineConstraint(nomExt,blockBaseType, keyLine);
  							}
  							else if ((blockBaseType.equals("Q3") || blockBaseType.equals("QP") || blockBaseType.equals("QY")) && (keyLine == 190)) {
  								wg.writeForeignKeyLineConstraint(nomExt, blockBaseType, keyLine);
  							}
  							else {
  								writeGG(al.get(i),false,false);
  							}
  						}
  						else {
  							writeGG(al.get(i),false,false);
  						}
  					}
				}
			}
			// Key data elements are written only when line 200 is not blank
			if (keyMax == 200) {
				int memoLastGoodK = 0;
	  			for (int i = 0; i<aPacDRLine.getKLines().size(); i++) {
	  				PacKLine pkl = (PacKLine) aPacDRLine.getKLines().get(i);
	  				String initialName = getInitialName(pkl);
	  				if (initialName.trim().length() == 0) {
	  					break;
	  				}
	  				memoLastGoodK= memoLastGoodK+1;
	  			}	
				for (int i = 0; i<memoLastGoodK; i++) {
		  			PacKLine pkl = (PacKLine) aPacDRLine.getKLines().get(i);
				  	// The visitor is rebuilt here at most once per call, on the first key column,
				  	// when it describes another segment.
				  	if (scvisitor == null || !aPacDRLine.getSegment().getName().equals(scvisitor.getMasterDataAggregateName())) {
					  	scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());
				  		scvisitor.setNameOfProject(nameOfProject);
				  		scvisitor.setVariant(variant);
				  		scvisitor.setOption(option);
				  		scvisitor.doSwitch(aPacDRLine.getSegment());
	  				}
	  				String initialName = getInitialName(pkl);
	  				String name = getName(initialName, option);
  				    if (i == 0) {
  				    	if (i != memoLastGoodK-1) {
  				    		wg.writeDataElement(true,false,name,false,false,"",blockBaseType.equals("QC"));
  				    	}
  				    	else {
  				    		wg.writeDataElement(true,true,name,false,false,"",blockBaseType.equals("QC"));
  				    	}
  				    }
	  				else {
						if (i == memoLastGoodK-1) {
							wg.writeDataElement(false,true,name,false,false,"",blockBaseType.equals("QC"));
						}
						else {
							wg.writeDataElement(false,false,name,false,false,"",blockBaseType.equals("QC"));
						}
	  				}
				}
			}
			keys = tmDRP.keySet().iterator();
			while ( keys.hasNext() ) {
				int keyLine = keys.next().intValue();
				if (keyLine > 400) {
	  			al = tmDRP.get(keyLine);
					for (int i=1; i<al.size(); i++) {
  						if (al.get(0).trim().length() > 0) {
  							if ((keyLine == 450)) {
  								if (aPacDRLine.getReferencedTable() != null) {
  									String str = hmSegmentTable.get(aPacDRLine.getReferencedTable().getName());
  	  								if (str != null) {
  	  									wg.writeForeignKeyLineReference(str,blockBaseType.equals("QC"));
  	  								}
  	  								else {
  	  									String str1 = memoAllTables.get(aPacDRLine.getReferencedTable().getName());
  	  									if (str1 != null) {
  	  										wg.writeForeignKeyLineReference(str1,blockBaseType.equals("QC"));
  	  									}
  	  									else {
  	  										wg.writeForeignKeyLineReference(""+"",blockBaseType.equals("QC"));
  	  									}
  	  								}
  								}
  								else if (aPacDRLine.getDataBaseObjectExternalName() !=null && aPacDRLine.getDataBaseObjectExternalName().trim().length()>9){
  									wg.writeForeignKeyLineReference(hmSegmentTable.get(aPacDRLine.getDataBaseObjectExternalName().substring(9).trim()),blockBaseType.equals("QC"));
  								}
  								else {
  									wg.writeForeignKeyLineReference("ADMIN."+"",blockBaseType.equals("QC"));
  								}
  							}
							if ((blockBaseType.equals("Q2") || blockBaseType.equals("QB") || blockBaseType.equals("QP") || blockBaseType.equals("QS")) && (keyLine == 500)) {
								wg.writeForeignKeyLineOn(PacTransformationDRKeyType.transformSqlRecordType(aPacDRLine.getKeyType()));
							}
							if ((blockBaseType.equals("QC") || blockBaseType.equals("QP")) && (keyLine == 700)) {
								wg.writeForeignKeyLineConstraint(nomExt, blockBaseType, keyLine);
							}
  							if ((keyLine == 800)) {
  								if (blockBaseType.equals("QP")) {
  									writeGG("        "+")",false,false);
  								}
  								else {
  									writeGG(al.get(i),false,false);
  								}
  							}
  						}
  						else {
  							writeGG(al.get(i),false,false);
  						}
					}
				}
			}
			// Only QC skips the closing separator here.
			if (!blockBaseType.equals("QC")) {
				wg.writePonctuation(getPonctuation());
			}
		}
		if (!getOption().equals("C1") && commandGenerationType.equals("D")) {
			if (blockBaseType.equals("QC") || blockBaseType.equals("QR")) {
				wg.writePonctuation(";");
				if (blockBaseType.equals("QC")) wg.writeExecute();
			}
			// The drop targets the segment's table from hmSegmentTable, which casePacDRTLine
			// fills.
			wg.writeDeleteForeignKeyLine(hmSegmentTable.get(aPacDRLine.getSegment().getName()),nomExt,blockBaseType.equals("QC"));
			if (!blockBaseType.equals("QC")){
				wg.writePonctuation(getPonctuation());
			}
			if (commit) wg.writeCommitWork(blockBaseType.equals("QC"));
		}
	}

	
	/**
	 * Scans the GG lines between the block generation elements numbered borneInf and borneSup and
	 * groups them by target column. A G line starting with <NAME> opens a group keyed by the
	 * upper-cased text between the brackets, so <numcl > gives NUMCL followed by a space, matching
	 * the padded names. Unless the text after > contains ADD, that key also goes into
	 * deSuppressByGG, meaning the generated column is replaced. The following G lines become the
	 * group's lines in hmDRgg, which is added to rather than cleared.
	 */
	private void computeHmDRggAndDeSuppressByGG(PacDRLine aPacDRLine, int borneInf, int borneSup) {
		boolean top = false;
		String key=null;
		int indexInf = 0;
		int indexInf2,indexSup;
		ArrayList<String> comments=new ArrayList<String>();
		for (int i = 0; i<aPacDRLine.getGGLines().size(); i++) {
			// Outside the bounds, and on any block element or input-aid line, the open group is
			// closed.
			if (!top ||(aPacDRLine.getGGLines().get(i) instanceof PacBlockBaseGenerationElementImpl) || (aPacDRLine.getGGLines().get(i) instanceof PacInputAidGLineImpl)) {
				if ((aPacDRLine.getGGLines().get(i) instanceof PacBlockBaseGenerationElementImpl)) {
					PacBlockBaseGenerationElementImpl pbbge = (PacBlockBaseGenerationElementImpl) aPacDRLine.getGGLines().get(i);
					if (pbbge.getLineNumber()==borneInf) {
						top=true;
					}
					if (pbbge.getLineNumber()==borneSup) {
						top=false;
					}
				}
				// A group with lines goes to hmDRgg. A group without lines is taken back out of
				// deSuppressByGG only when indexInf, the position of < in the last scanned G line,
				// is above zero.
				if (key !=null) {
					if (comments.size()>0) {
						hmDRgg.put(key, comments);
						comments = new ArrayList<String>();
					}
					else {
						if (deSuppressByGG.indexOf(key)!=-1  && indexInf>0) {
							deSuppressByGG.remove(key);
						}
					}
				}
				key=null;
			}
			else {
				PacGLineImpl pbbg = (PacGLineImpl)aPacDRLine.getGGLines().get(i);
				if (pbbg.getLineType().equals("G")) {
					indexInf = pbbg.getDescription().indexOf("<");
					indexInf2=-1;
					if (indexInf!=-1) indexInf2=pbbg.getDescription().substring(indexInf+1).indexOf("<");
					indexSup = pbbg.getDescription().indexOf(">");
					// The opening tag needs < in column one, a > after it, and no second < before
					// the >.
					if (indexInf==0 && indexInf < indexSup && ((indexInf2==-1) || (indexSup < indexInf+indexInf2+1 )) && pbbg.getDescription().trim().charAt(0)=='<') {
						if (key != null) {
							hmDRgg.put(key, comments);
							comments = new ArrayList<String>();
						}
						key=pbbg.getDescription().substring(indexInf+1,indexSup).toUpperCase();
						if (!pbbg.getDescription().substring(indexSup).toUpperCase().contains("ADD")) {
							deSuppressByGG.add(key);
						}
					}
					else {
						comments.add(pbbg.getDescription());
					}
				}
			}
		}
		// A group still open at the end is stored too.
		if (key != null) {
			hmDRgg.put(key, comments);
		}
	}

	
	private void casePacDRKLine(PacDRLine aPacDRLine) {
		// Initialisations
		hmDRgg = new HashMap<String, ArrayList<String>>();
		deSuppressByGG = new ArrayList<String>();

		// Do switch SQL K Block base
		setNumberLine(1);
		
		TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(PacGenerationElementManager.getAllGUIDAndVIRTFor
		(blockBaseType, "K"), blockBaseType, "K");

		Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();
		
		//New Line Numbers after specificGGLines
		memoNumberLineFrom = new ArrayList<Integer>(5);
		specificGGLines(ggDrLinesIterator, tmDRP, null);

		// Compute the hmDRgg hashMap and the ArrayList deSuppressByGG
		computeHmDRggAndDeSuppressByGG(aPacDRLine, 200, 400);

		//Recovery of data elements composing the aggregation in alDataElement
		ArrayList<String> alDataElement = new ArrayList<String>();

		if (scvisitor == null || !aPacDRLine.getSegment().getName().equals(scvisitor.getMasterDataAggregateName())) {
			scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor
			(getPacLinksEntitiesService());
			scvisitor.setNameOfProject(nameOfProject);
			scvisitor.setVariant(variant);
			scvisitor.setOption(option);
			scvisitor.doSwitch(aPacDRLine.getSegment());
		}

		for (int i = 0; i < scvisitor.getLalList().size(); i++) {
			PacbaseLalDescription pld = scvisitor.getLalList().get(i);
			alDataElement.add(pld.getName());
		}

		if (getOption().equals("C1") || commandGenerationType.equals("C")) {

			int memoLastGoodK = 0;
			
			for (int i = 0; i < aPacDRLine.getKLines().size(); i++) {
				PacKLine pkl = (PacKLine) aPacDRLine.getKLines().get(i);
				String initialName = getInitialName(pkl);
				
				if (initialName.length() > 1 && alDataElement.indexOf(initialName) == -1) {
					StringBuilder sb = new StringBuilder();
					sb.append(Messages._KEY_KO).append(initialName).append(" ").append(Messages._FOR_SEGMENT).append(" ").append(scvisitor.getMasterDataAggregateName());
					alDataKeyErrors.add(sb.toString());
				}
				
				if (initialName.trim().length() == 0)
					break;
				
				memoLastGoodK++;
			}

			// QC and QR write only their key column lines, with no skeleton text and no closing
			// separator.
			if (blockBaseType.equals("QC")) {
				for (int i = 0; i < memoLastGoodK; i++) {
					PacKLine pkl = (PacKLine) aPacDRLine.getKLines().get(i);
					String initialName = getInitialName(pkl);
					String name = getName(initialName, option);

					if (i == 0) {
						if (i != memoLastGoodK - 1) {
							wg.writePrimaryKeyLineForQC(true, false, name);
						} else {
							wg.writePrimaryKeyLineForQC(true, true, name);
						}

					} else {
						if (i == memoLastGoodK - 1) {
							wg.writePrimaryKeyLineForQC(false, true, name);
						} else {
							wg.writePrimaryKeyLineForQC(false, false, name);
						}
					}
				}

			} else if (blockBaseType.equals("QR")) {
				for (int i = 0; i < memoLastGoodK; i++) {
					PacKLine pkl = (PacKLine) aPacDRLine.getKLines().get(i);
					String order = PacTransformationKLineOrder.transformKLineOrder(pkl.getOrder());
					String initialName = getInitialName(pkl);
					String name = getName(initialName, option);

					if (i == 0) {
						if (i != memoLastGoodK - 1) {
							wg.writePrimaryKeyLineForQR(true, false, name, aPacDRLine.getDataBaseObjectExternalName(),
									order);
						} else {
							wg.writePrimaryKeyLineForQR(true, true, name, aPacDRLine.getDataBaseObjectExternalName(),
									order);
						}
					} else {
						if (i == memoLastGoodK - 1) {
							wg.writePrimaryKeyLineForQR(false, true, name, aPacDRLine.getDataBaseObjectExternalName(),
									order);
						} else {
							wg.writePrimaryKeyLineForQR(false, false, name, aPacDRLine.getDataBaseObjectExternalName(),
									order);
						}
					}
				}
			} else {

				// Loop on Section (key 0 for each line) DRline.getGGlines()
				Iterator<Integer> keys = tmDRP.keySet().iterator();

				boolean line200overided = false;

				while (keys.hasNext()) {
					int keyLine = keys.next().intValue();

					if (keyLine == 200) {
						if (tmDRP.get(keyLine).get(0).trim().length() == 0) {
							line200overided = true;
						}
					}

					// Lines from 200 on are handled below, unless line 200 is overridden (then up to 399 here)
					if (keyLine >= 200 && (!line200overided || keyLine >= 400)) {
						continue;
					}

					ArrayList<String> al = tmDRP.get(keyLine);

					for (int i = 1; i < al.size(); i++) {
						if (al.get(0).trim().length() > 0) {
							if (keyLine == 150) {
								if (hmSegmentTable.get(aPacDRLine.getSegment().getName()) != null) {
									wg.writeForeignKeyLineAlterTable(
											hmSegmentTable.get(aPacDRLine.getSegment().getName()),
											blockBaseType.equals("QC"));
								} else if (memoAllTables.get(aPacDRLine.getSegment().getName()) != null) {
									wg.writeForeignKeyLineAlterTable(
											memoAllTables.get(aPacDRLine.getSegment().getName()),
											blockBaseType.equals("QC"));
								} else {
									wg.writeForeignKeyLineAlterTable(nomTable, blockBaseType.equals("QC"));
								}
							} else if (keyLine == 190) {
								wg.writePrimaryKeyLineConstraint(aPacDRLine.getDataBaseObjectExternalName());
							} else {
								// Space in front if QB
								if (blockBaseType.equals("QB")) {
									writeGG(" " + al.get(i), false, false);
								} else if (blockBaseType.equals("QP")) {
									// Remove the leading character if QP
									writeGG(al.get(i).substring(1), false, false);
								} else {
									writeGG(al.get(i), false, false);
								}
							}

						} else {
							writeGG(al.get(i), false, false);
						}
					}
				}

				// Key data elements, unless line 200 is overridden
				if (!line200overided) {

					for (int i2 = 0; i2 < memoLastGoodK; i2++) {
						PacKLine pkl = (PacKLine) aPacDRLine.getKLines().get(i2);
						String order = PacTransformationKLineOrder
								.transformKLineOrder(pkl.getOrder());

						StringBuilder sbInitialName = new StringBuilder();
						sbInitialName.append(getInitialName(pkl));

						for (int i3 = sbInitialName.length(); i3 < 6; i3++) {
							sbInitialName.append(" ");
						}

						String initialName = sbInitialName.toString();
						String name = getName(initialName.trim(), option);

						if (i2 == 0) {
							if (i2 != memoLastGoodK - 1) {
								if (!deSuppressByGG.contains(initialName)) {
									// Only QS passes the sort order to the column writer.
									if (blockBaseType.equals("QS")) {
										wg.writeDataElement(true, false, name, false,
												hmDRgg.containsKey(initialName), order,
												blockBaseType.equals("QC"));
									} else {
										wg.writeDataElement(true, false, name, false,
												hmDRgg.containsKey(initialName), "",
												blockBaseType.equals("QC"));
									}
								}

								if (hmDRgg.containsKey(initialName)) {
									ArrayList<String> alGG = hmDRgg.get(initialName);
									for (int i3 = 0; i3 < alGG.size(); i3++) {
										String gg = alGG.get(i3);
										if (!gg.startsWith(" ")) {
											wg.writePonctuation(";");
										}
										writeGG(gg, false, true);
									}
								}
							} else {

								if (!deSuppressByGG.contains(initialName)) {
									if (blockBaseType.equals("QS")) {
										wg.writeDataElement(true, true, name, false,
												hmDRgg.containsKey(initialName), order,
												blockBaseType.equals("QC"));
									} else {
										wg.writeDataElement(true, true, name, false,
												hmDRgg.containsKey(initialName), "",
												blockBaseType.equals("QC"));
									}
								}

								if (hmDRgg.containsKey(initialName)) {
									ArrayList<String> alGG = hmDRgg.get(initialName);
									for (int i3 = 0; i3 < alGG.size(); i3++) {
										String gg = alGG.get(i3);
										if (!gg.startsWith(" ")) {
											wg.writePonctuation(";");
										}
										writeGG(gg, false, true);
									}
								}
							}

						} else {
							if (i2 == memoLastGoodK - 1) {

								if (!deSuppressByGG.contains(initialName)) {
									if (blockBaseType.equals("QS")) {
										wg.writeDataElement(false, true, name, false,
												hmDRgg.containsKey(initialName), order,
												blockBaseType.equals("QC"));
									} else {
										wg.writeDataElement(false, true, name, false,
												hmDRgg.containsKey(initialName), "",
												blockBaseType.equals("QC"));
									}
								}
								if (hmDRgg.containsKey(initialName)) {
									ArrayList<String> alGG = hmDRgg.get(initialName);
									for (int i3 = 0; i3 < alGG.size(); i3++) {
										String gg = alGG.get(i3);
										if (!gg.startsWith(" ")) {
											wg.writePonctuation(";");
										}
										writeGG(gg, false, true);
									}
								}
							} else {
								if (!deSuppressByGG.contains(initialName)) {
									if (blockBaseType.equals("QS")) {
										wg.writeDataElement(false, false, name, false,
												hmDRgg.containsKey(initialName), order,
												blockBaseType.equals("QC"));
									} else {
										wg.writeDataElement(false, false, name, false,
												hmDRgg.containsKey(initialName), "",
												blockBaseType.equals("QC"));
									}
								}

								if (hmDRgg.containsKey(initialName)) {
									ArrayList<String> alGG = hmDRgg.get(initialName);
									for (int i3 = 0; i3 < alGG.size(); i3++) {
										String gg = alGG.get(i3);
										if (!gg.startsWith(" ")) {
											wg.writePonctuation(";");
										}
										writeGG(gg, false, true);
									}
								}

							}
						}
					}
				}

				// Lines from 400 on
				keys = tmDRP.keySet().iterator();
				while (keys.hasNext()) {
					int keyLine = keys.next().intValue();
					if (keyLine >= 400) {
						ArrayList<String> al = tmDRP.get(keyLine);
						for (int i = 1; i < al.size(); i++) {
							// QP lines from 400 are indented by three spaces.
							if (blockBaseType.equals("QP")) {
								writeGG("   " + al.get(i), false, false);
							} else {
								writeGG(al.get(i), false, false);
							}
						}
					}
				}
				wg.writePonctuation(getPonctuation());
			}
		}
		if (!getOption().equals("C1") && commandGenerationType.equals("D")) {
			wg.writeDeletePrimaryKeyLine(hmSegmentTable.get(aPacDRLine.getSegment().getName()),
					blockBaseType.equals("QC"));
			wg.writePonctuation(getPonctuation());

			if (commit) {
				wg.writeCommitWork(blockBaseType.equals("QC"));
			}
		}
	}

	/**
	 * Writes CREATE TABLESPACE or DROP TABLESPACE from the P skeleton. The previous nomEspace
	 * tells QC and QR whether an earlier tablespace needs a separating semicolon before this one.
	 */
	private void casePacDRPLine(PacDRLine aPacDRLine) {
		
		String initialNomEspace = nomEspace;
		nomEspace = aPacDRLine.getDataBaseObjectExternalName();
		
		// Do switch SQL P Block base
		setNumberLine(1);
		TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(PacGenerationElementManager.getAllGUIDAndVIRTFor
		(blockBaseType, "P"), blockBaseType, "P");
		Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();
	
		//New Line Numbers after specificGGLines
		memoNumberLineFrom = new ArrayList<Integer>(5);
		specificGGLines(ggDrLinesIterator, tmDRP, null);

		boolean isPonctuation = false;
		if (getOption().equals("C1") || commandGenerationType.equals("C")) {

			//If QC/QR, insert ponctuation for an eventual new Tablespace creation after the previous block
			if (blockBaseType.equals("QC") || blockBaseType.equals("QR")) {
				if (initialNomEspace != null && initialNomEspace.length() > 0) {
					wg.writePonctuation(";");
					if (blockBaseType.equals("QC")) {
						wg.writeExecute();
					}
				}
			}
			
			// Loop on Section (key 0 for each line) DRline.getGGlines()
			Iterator<Integer> keys = tmDRP.keySet().iterator();
			while (keys.hasNext()) {
				int key = keys.next().intValue();
				ArrayList<String> al = tmDRP.get(key);
				
				// isPonctuation is set after each key, so from the second key on a separator is
				// written before a key whose first text starts in column one.
				for (int i = 1; i < al.size(); i++) {
					if (isPonctuation) {
						if (al.get(1).trim().length() > 0 && al.get(1).charAt(0) != ' ') {
							wg.writePonctuation(getPonctuation());
							isPonctuation = false;
						}
					}
					if (al.get(0).trim().length() > 0) {
						// Placeholder 300 writes the tablespace end line; any other placeholder
						// writes the tablespace line with the block name.
						if (key == 300) {
							wg.writeTablespaceLineEndForQR(getCobloc());
						} else {
							wg.writeTablespaceLine(nomEspace, getCobloc(), blockBaseType);
						}
					} else {
						writeGG(al.get(i), false, false);
					}
				}

				isPonctuation = true;
			}
			// Types other than QC and QR close the last tablespace statement with the block
			// separator.
			if (isPonctuation && !blockBaseType.equals("QC") && !blockBaseType.equals("QR")) {
				wg.writePonctuation(getPonctuation());
			}
		}
		if (!getOption().equals("C1") && commandGenerationType.equals("D")) {
			//If QC/QR, insert ponctuation for an eventual new Tablespace creation after the previous block
			if (blockBaseType.equals("QC") || blockBaseType.equals("QR")) {
				if (initialNomEspace != null && initialNomEspace.length() > 0) {
					wg.writePonctuation(";");
					if (blockBaseType.equals("QC")) {
						wg.writeExecute();
					}
				}
			}
				
			// For Q2 the dropped name is qualified with the block name: block DB1 and tablespace
			// TS1 give DB1.TS1.
			String ext = nomEspace;
			if(blockBaseType.equals("Q2")) {
				ext = cobloc + "." + nomEspace;
			}
			
			wg.writeDeleteTablespaceLine(ext, blockBaseType.equals("QC"));
			if (!blockBaseType.equals("QC") && !blockBaseType.equals("QR")) {
				wg.writePonctuation(getPonctuation());
			}
			if (commit) {
				wg.writeCommitWork(blockBaseType.equals("QC"));
			}
		}

	}

	private void casePacDRQLine(PacDRLine aPacDRLine) {
		// Do switch SQL Q Block base
		if (getOption().equals("C1") || commandGenerationType.equals("C")) {
			TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(PacGenerationElementManager
					.getAllGUIDAndVIRTFor(blockBaseType, "Q"), blockBaseType, "Q");
			Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();
			
			//New Line Numbers after specificGGLines
			memoNumberLineFrom = new ArrayList<Integer>(5);
			specificGGLines(ggDrLinesIterator, tmDRP, null);
			
			// Loop on Section (key 0 for each line)
			Iterator<Integer> keys = tmDRP.keySet().iterator();
			while (keys.hasNext()) {
				int keyLine = keys.next().intValue();

				ArrayList<String> al = tmDRP.get(keyLine);
				for (int i = 1; i < al.size(); i++) {
					if (al.get(0).trim().length() > 0) {
						if (keyLine == 10) {// CREATE PROCEDURE
							wg.writeProcedure(aPacDRLine.getDataBaseObjectExternalName());
						}
					} else {
						writeGG(al.get(i), false, false);
					}
				}
			}
		} else {
			// Delete
			wg.writeDeleteProcedure(aPacDRLine.getDataBaseObjectExternalName());
		}
		wg.writePonctuation(";");
	}

	private void casePacDRRLine(PacDRLine aPacDRLine) {
		// Do switch SQL R Block base
		if (getOption().equals("C1") || commandGenerationType.equals("C")) {

			String keyType = PacTransformationDRKeyType.transformSqlRecordType(aPacDRLine.getKeyType());

			TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(PacGenerationElementManager
					.getAllGUIDAndVIRTFor(blockBaseType, "R"), blockBaseType, "R");
			Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();
			
			//New Line Numbers after specificGGLines
			memoNumberLineFrom = new ArrayList<Integer>(5);
			specificGGLines(ggDrLinesIterator, tmDRP, null);
			
			// Loop on Section (key 0 for each line)
			Iterator<Integer> keys = tmDRP.keySet().iterator();
			while (keys.hasNext()) {
				int keyLine = keys.next().intValue();

				ArrayList<String> al = tmDRP.get(keyLine);
				for (int i = 1; i < al.size(); i++) {
					if (al.get(0).trim().length() > 0) {

						if (keyLine == 10) {
							wg.writeTrigger(keyType, aPacDRLine.getDataBaseObjectExternalName());
						}
						if (keyLine == 40) {
							wg.writeTriggerOn(nomTable);
						}
					} else {
						writeGG(al.get(i), false, false);
					}
				}
			}
		} else {

			wg.writeDeleteTrigger(aPacDRLine.getDataBaseObjectExternalName());
		}
		wg.writePonctuation(";");
	}

	
	/**
	 * case PdM : PacDRTLine
	 */
	private void casePacDRTLine(PacDRLine aPacDRLine) {
		// Writes CREATE TABLE or DROP TABLE for a segment. It records the table in hmSegmentTable
		// and rebuilds hmFormatLenght, so later alter and view lines on the same segment reuse
		// these column formats. It then writes lines up to 200, the generated columns with GG
		// overrides, and, for types other than QC and QR, the lines from 400.
		hmFormatLenght = new HashMap<String, ArrayList<String>>();
		hmDRgg = new HashMap<String, ArrayList<String>>();
		deSuppressByGG = new ArrayList<String>();
		
		// nomTable is set here and stays available to later index, key, trigger and view lines.
		nomTable = transformExternalName(aPacDRLine, false);
		
		int numberClause = 1; //correspond au numero de clause
		setNumberLine(numberClause);
		
		if (blockBaseType.equals("QT")) {
			// QT index lines need the table's destination, which is found here.
			destForIndex = findDestForIndex(aPacDRLine);
		}
		
		if(hmSegmentTable.get(aPacDRLine.getSegment().getName()) == null){ //gestion multi DRLine par Segment 
			hmSegmentTable.put(aPacDRLine.getSegment().getName(), nomTable);
		}
		
		//Populate deSuppressByGG & hmDRgg :
		computeHmDRggAndDeSuppressByGG(aPacDRLine, 200, 400);
				
		//Process "V" options lines :
		TreeMap<Integer, ArrayList<String>> tmDRP =	treeWithVirtForDRLine(PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType, "T"), blockBaseType, "T");
		
		//Generation of the GG specifics PLs :
		Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();
		memoNumberLineFrom = new ArrayList<Integer>(5); //Memorise ligne number generation for avoid overload generation
		
		specificGGLines(ggDrLinesIterator, tmDRP, null);
		
		if(getOption().equals("C1") || commandGenerationType.equals("C")){

			//Ponctuation
			if(blockBaseType.equals("QC") || blockBaseType.equals("QR")){
				wg.writePonctuation(";");
				if(blockBaseType.equals("QC")){
					wg.writeExecute();
				}
			}
			
			//Create Table
			
			//iterator on lines 
			Iterator<Integer> keys = tmDRP.keySet().iterator();
			boolean addPonctuation = false;
			
			while( keys.hasNext() ){
				int keyLine = keys.next();
				if((blockBaseType.equals("QR") && keyLine <= 250) || 
				(!blockBaseType.equals("QR") && ((keyLine <= 200) || (tmDRP.containsKey(200) && keyLine < 400)))){
					ArrayList<String> al = tmDRP.get(keyLine);
					for( int i = 1; i<al.size(); i++ ){
						if(al.get(0).trim().length()>0){         
							addPonctuation = false;
							/* Line 150 : expends v (Table name)*/
							if(keyLine == 150){
								wg.writeTableLineBegin(nomTable, blockBaseType.equals("QC") );
							}
							
							/* Line 200 : CCSID / existence*/
							if(keyLine == 200){
								wg.writeTableLineMiddle(getCobloc(), nomEspace, blockBaseType);
							}
						 }else{
							// A user line gets the block separator when it is not blank and not
							// from a guide or virtual element, and it either follows a line below
							// 200 without containing a semicolon or starts in column one with
							// neither space nor dash.
							if(al.get(i).trim().length()>0 &&
									memoNumberLineFrom.indexOf(keyLine) == -1 && //ligne pas encore generee
									((addPonctuation && al.get(i).trim().indexOf(";")==-1) || !( (al.get(i).charAt(0)==' ') || (al.get(i).charAt(0)=='-') ))){
								wg.writePonctuation(getPonctuation());
							}
							writeGG(al.get(i), false, false);
							if(keyLine < 200){
								addPonctuation =true;
							}
						 }
					}
				}
			}
		
			// The generated column list gets a fresh composition visitor, which replaces scvisitor
			// for later DR lines.
			if(!tmDRP.containsKey(200)){
				//appel un visiteur de composition
				scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());
				scvisitor.setNameOfProject(nameOfProject);
				scvisitor.setVariant(variant);
				scvisitor.setOption(option);
				scvisitor.doSwitch(aPacDRLine.getSegment());
				
				boolean isFirst = true;
				boolean openParenthese = true;
				String format = "";
				String lenght = "";
				String commentaire = "";
				String name = "";
				String initialName = "";
				String internalFormat = "";
				
				// A first pass marks a name equal to the previous qualifying leaf, except FILLER
				// and DBE names, so that its second occurrence is skipped. It also finds
				// lastDEAlpha, the last SQL name starting with a letter, which is left null when
				// that name is the final list entry.
				ArrayList<String> alDoubleDE = new ArrayList<String>(2);
				String lastDEAlpha = null;
				//Préparation de l'insertion des parentheses :
				//Avant de boucler sur la liste des Elements, on boucle sur la liste afin d'identifier les DE en doublon et le dernier DE alpha
				for(int i = 0; i<scvisitor.getLalList().size(); i++){
					PacbaseLalDescription pld = scvisitor.getLalList().get(i);
					
					//Pour une double déclaration de DE, on ne regénère pas le 2
					if( (pld.getChildren().size() <= 0) && getGenerationOK(pld, PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType())) ){
						if(initialName.equals(pld.getName()) && (!initialName.equals("FILLER")) 
								&& scvisitor.getDbes().get(initialName) == null){
							alDoubleDE.add(pld.getName());
						} 
						initialName = pld.getName();
					}
					
					name = getName(pld.getName().trim(), option);
					if(UCharacter.isLetter(name.charAt(0))){
						lastDEAlpha = name;
						if(i == scvisitor.getLalList().size()-1){
							lastDEAlpha = null;
						}
					}
					
				}
				
				
				// Columns are written one step behind: at the top of each pass, name, format,
				// lenght and initialName still describe the previous qualifying element, which is
				// written before the current one is computed. The last element is written after
				// the loop with the closing flag.
				for(int i = 0; i<scvisitor.getLalList().size(); i++){
					PacbaseLalDescription pld = scvisitor.getLalList().get(i);
					//SortKey
					String sortKey = scvisitor.getSortKeys().get(pld.getName());
					if(sortKey == null){
						sortKey = "";
					}
					
					//Presence
					String presence = scvisitor.getPresences().get(pld.getName());
					
					//Name 
					StringBuilder sb = new StringBuilder(6);
			    	sb.append(pld.getName());
			    	for (int j = sb.toString().length(); j < 6; j++) {
						sb.append(" ");
					}
			    	
			  		// Skipped: groups, DEP-type elements with no format, children of entries
			  		// listed in getMajTableR, elements refused by getGenerationOK unless a GG
			  		// override exists for them, and FILLER.
			  		if(pld.getChildren().size() > 0 || 
			  				(scvisitor.getDEPTypes().indexOf(pld.getName()) != -1 && pld.getInputFormat().trim().length()<=0
			  				&& pld.getOutputFormat().trim().length()<=0 && pld.getInternalFormat().trim().length()<=0) ||
			  				(pld.getParent() != null && scvisitor.getMajTableR().indexOf(pld.getParent().getName()) != -1) ||
			  				!(getGenerationOK(pld, PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType())) || hmDRgg.containsKey(sb.toString())) ||
			  				("FILLER".equals(name) && "FILLER".equals(pld.getName())) ){
			  			continue;
			  		}
					
					// The previous element is written only when its SQL name starts with a letter
					// and, for types other than QR, does not start with a space.
					if(!isFirst && name.length()>0 && UCharacter.isLetter(name.trim().charAt(0)) && !(name.substring(0, 1).equals(" ") && !blockBaseType.equals("QR"))){
						if(alDoubleDE.indexOf(initialName.trim()) != -1){ //DE en doublon : on ne le regénère pas
							alDoubleDE.remove(initialName.trim());
						}else{
							if(!deSuppressByGG.contains(initialName)){
								// The closing flag goes with the element named lastDEAlpha.
								Boolean closeParenthese = (( lastDEAlpha != null  && lastDEAlpha.equals(name.trim()) )? true : false );
								wg.writeDataElementTable(openParenthese, closeParenthese , name, format, lenght, commentaire, hmDRgg.containsKey(initialName), blockBaseType, internalFormat);
							}
							if(hmDRgg.containsKey(initialName)){
								ArrayList<String> alGG = hmDRgg.get(initialName);
								for(int j=0; j<alGG.size(); j++){
									String gg = alGG.get(j);
									
									//Ponctuation :
									if(!gg.startsWith(" ")){
										wg.writePonctuation(";");
									}
									// A line ending in & is written without the &, and the shared
									// comma flag is cleared, which also affects later GG lines; "
									// CHECK (QTE > 0) &" is written as "  CHECK (QTE > 0) ".
									int index = gg.lastIndexOf("&");
									if(index != -1){
										if(gg.substring(index+1).trim().length() == 0){
											comma = false;
											gg = gg.substring(0,index);
										}
									}
									// For QP, GG lines starting with a space get no comma either.
									if(blockBaseType.equals("QP") && gg.startsWith(" ")){
										comma = false;
									}
									writeGG(gg, comma, true);
								}
							}
							openParenthese = false;
						}
					}
					
					/* Recup DRGG initial (Context Pacbase) */
					StringBuilder sbin = new StringBuilder(pld.getName().length());
			    	sbin.append(pld.getName());
			    	for (int j = sbin.length(); j < 6; j++) {
						sbin.append(" ");
					}
			    	name = getName(sbin.toString().trim(),option);
			    	
			    	initialName = sbin.toString(); 
			    	
			    	name = getName(initialName.trim(),option);
					
			    	setInterimLenght(pld.getInternalLength());
					internalFormat = pld.getInternalFormat();
					String interimFormat = firstTransfoForFormat(pld.getInternalFormat(), pld.getInternalLength(), PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType()));
			    	
		        	/*Transformation des Pic PACBASE pour SQL*/
					format = getFormat(interimFormat, interimLenght , pld.getUsage(), pld.getTyrub(), sortKey, scvisitor.getSpecialDate().containsKey(initialName.trim()), 
							scvisitor.getTSInternalSec().get(initialName.trim()),
							scvisitor.getTSInternalTimezone().indexOf(initialName.trim()) != -1);
					lenght = getLenght(format,interimFormat, interimLenght, pld.getTyrub());
					
					commentaire = getComment(presence, blockBaseType, pld.getInternalFormat(), pld.getUsage());
					ArrayList<String> al = new ArrayList<String>();
					al.add(format);
					al.add(lenght);
					al.add(commentaire);
					hmFormatLenght.put(name, al);
					
					isFirst = false;
				}
				
				// Writes the pending last element; for QC with an external name registered by
				// addReferenceForKLine, it is written without the closing flag.
				if(initialName.trim().length()>0 && UCharacter.isLetter(name.trim().charAt(0)) && name.length()>0 && !(name.substring(0, 1).equals(" "))){ //on ne regénère pas les pseudo j
					if(!deSuppressByGG.contains(initialName)){
						
						if(blockBaseType.equals("QC") && newOrderForKLineForQC.contains(aPacDRLine.getDataBaseObjectExternalName())){
							wg.writeDataElementTable(openParenthese, false, name, format, lenght, commentaire, hmDRgg.containsKey(initialName), blockBaseType, internalFormat);
						}else{
							wg.writeDataElementTable(openParenthese, true, name, format, lenght, commentaire, hmDRgg.containsKey(initialName), blockBaseType, internalFormat);
						}
					}
					if(hmDRgg.containsKey(initialName)){
						ArrayList<String> alGG = hmDRgg.get(initialName);
						for(int j=0; j<alGG.size(); j++){
							String gg = alGG.get(j);
							
							//Ponctuation :
							if(!gg.startsWith(" ")){
								wg.writePonctuation(";");
							}
							if(j==alGG.size()-1){
								//pas de virgule sur le dernier 
								writeGG(gg, false, true);
							}else{
							
								int index = gg.lastIndexOf("&");
								if(index != -1){
									if(gg.substring(index+1).trim().length() == 0){
										comma = false;
										gg = gg.substring(0,index);
									}
								}
								writeGG(gg, comma, true);
							}
						}
					}
				}
			}
			
			// QC and QR stop after the columns. The other types write lines from 400, where a
			// placeholder writes the tablespace clause with nomEspace, or a Q2-specific clause
			// when there is no tablespace.
			if(!(blockBaseType.equals("QC") || blockBaseType.equals("QR"))){
				//Group & Constraint
				keys = tmDRP.keySet().iterator();
				while( keys.hasNext() ){
					int keyLine = keys.next();
					if((blockBaseType.equals("QR") && keyLine >= 450) || 
					(!blockBaseType.equals("QR") && (keyLine >= 400) )){
					
						ArrayList<String> al = tmDRP.get(keyLine);
						for( int i = 1; i<al.size(); i++ ){
							if(al.get(0).trim().length()>0){         
								if(nomEspace != null){
									wg.writeTableLineMiddle(getCobloc().trim(), nomEspace, blockBaseType);
								}else if(blockBaseType.equals("Q2")){
									wg.writeTableLineMiddleForQ2(getCobloc().trim());
								}
							 }else{
								String gg = al.get(i);
								// The first line of a key gets a separator when it starts in
								// column one.
								if(i==1 && !gg.startsWith(" ") && gg.trim().length()>0){
									wg.writePonctuation(getPonctuation());
								}
								writeGG(gg, false, false); 
							 }
						}
					}
				}
				
				wg.writePonctuation(getPonctuation());
			}
		}
		
		if(!getOption().equals("C1") && commandGenerationType.equals("D")){
			//Drop Table
			if(blockBaseType.equals("QC") || blockBaseType.equals("QR")){
				wg.writePonctuation(";");
				if(blockBaseType.equals("QC")){
					wg.writeExecute();
				}
			}
			wg.writeDeleteTableLine(nomTable, blockBaseType.equals("QC"));
			if(!(blockBaseType.equals("QC") || blockBaseType.equals("QR"))){
				wg.writePonctuation(getPonctuation());
			}
			if(commit){
				wg.writeCommitWork(blockBaseType.equals("QC"));
			}
		}
	}

	
	
	/**
	 * Reads the GC lines, returns the segment label and fills hmDRgc with per-element labels. For
	 * C3, +LAB <NAME> lines give a label of up to 30 characters starting two after the >, and the
	 * first one per name wins; the first plain +LAB line sets the segment label from column 5, cut
	 * at column 35. For C4, +COM <NAME> pieces are joined, and plain +COM lines are each padded to
	 * a 55-character slot.
	 */
	private StringBuilder transformGCLines(PacDRLine aPacDRLine){
		StringBuilder sbLabelSegment = new StringBuilder(254); //for table Aggregate
		hmDRgc = new HashMap<String, String>();
		if(option.equals("C3")){
			for(int i = 0; i < aPacDRLine.getGCLines().size(); i++){
				PacGLineImpl pgl = (PacGLineImpl) aPacDRLine.getGCLines().get(i);
				if(pgl.getDescription().contains("+LAB <")){
					int indexSup = pgl.getDescription().indexOf(">");
					String rub = "";
					if(indexSup > 0){
						rub = pgl.getDescription().substring(pgl.getDescription().indexOf("<")+1, indexSup);
					}
					if(!hmDRgc.containsKey(rub)){
						// The label keeps 30 characters from indexSup+2; a shorter line keeps the
						// rest.
						if(pgl.getDescription().trim().length() > indexSup+32){
							hmDRgc.put(rub, pgl.getDescription().substring(indexSup+2, indexSup+32));//Rub + 2 espace blanc
						}else{
							hmDRgc.put(rub, pgl.getDescription().substring(indexSup+2));//Rub + 2 espace blanc
						}
					}
				}else if(pgl.getDescription().contains("+LAB")){
					if(sbLabelSegment.toString().trim().length() <=0){
						if(pgl.getDescription().trim().length() > 35){
							sbLabelSegment.append(pgl.getDescription().substring(5, 35)); //on repère le segment LAB => setitem (table Aggregate)
						}else {
							sbLabelSegment.append(pgl.getDescription().substring(5)); //on repère le segment LAB => setitem (table Aggregate)
						}
					}
					
				}
			}
		}else{ //C4
			int nbEnreg = 0;
			for(int i = 0; i < aPacDRLine.getGCLines().size(); i++){
				PacGLineImpl pgl = (PacGLineImpl) aPacDRLine.getGCLines().get(i);
				if(pgl.getDescription().contains("+COM <")){
					int indexSup = pgl.getDescription().indexOf(">");
					String rub = "";
					if(indexSup > 0){
						rub = pgl.getDescription().substring(pgl.getDescription().indexOf("<")+1, indexSup);
					}
					if(hmDRgc.containsKey(rub)){
						String label = hmDRgc.get(rub);
						// The stored label is padded to a multiple of 46 before the next piece is
						// added: a 50-character label is padded to 92, and a 46-character one
						// stays at 46.
						int a = (label.length() / 46);
						int b = (label.length() % 46);
						int end = 0;
						if(b == 0){
							end = a*46;
						}else{
							end = (a+1)*46;
						}
						StringBuilder sb = new StringBuilder();
						sb.append(label);
						for (int j = label.length(); j < end; j++) {
							sb.append(" ");
						}
						sb.append(pgl.getDescription().substring(indexSup+2));//Rub + 2 espace blanc
						hmDRgc.put(rub, sb.toString());
					}else{
						hmDRgc.put(rub, pgl.getDescription().substring(indexSup+2));//Rub + 2 espace blanc
					}
				}else if(pgl.getDescription().contains("+COM")){
					sbLabelSegment.append(pgl.getDescription().substring(5)); // on repère le segment COM => DESC (table Aggregate)
					nbEnreg++;
					int begin = sbLabelSegment.length();
					// Plain +COM lines fill fixed 55-character slots, so after two lines shorter
					// than their slots the label is 110 characters.
					int end = nbEnreg*55;
					for (int j = begin; j < end; j++) {
						sbLabelSegment.append(" ");
					}
				}
			}
		}
		return sbLabelSegment; 
	}

	
	/**
	 * case PdM : PacDRTLine for C3 or C4
	 */
	private void casePacDRTLineForC3OrC4(PacDRLine aPacDRLine, String option) {
		// The table counterpart of casePacDRVLineForC3OrC4: a header with nomTable and the label,
		// then elements written one step behind so that the last gets the closing flag. It builds
		// a fresh composition visitor on each call and sets nomTable.
		if(!commandGenerationType.equals(" ") && !commandGenerationType.equals("M") ){// L'option M de la génération SQL ne génère pas C3 / C4
			StringBuilder sbLabelSegment = transformGCLines(aPacDRLine);
			
			nomTable = transformExternalName(aPacDRLine, false);
			boolean drop = commandGenerationType.equals("D");
			
			
			//appel un visiteur de composition
			scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());
			scvisitor.setNameOfProject(nameOfProject);
			scvisitor.setVariant(variant);
			scvisitor.setOption(option);
			scvisitor.doSwitch(aPacDRLine.getSegment());
			if(sbLabelSegment.toString().trim().length()<=0){
				if(option.equals("C3")){
					if(scvisitor.getMasterDataAggregateLabel().length() > 30){
						sbLabelSegment.append(scvisitor.getMasterDataAggregateLabel().substring(0, 30));
					}else{
						sbLabelSegment.append(scvisitor.getMasterDataAggregateLabel());
					}
				}else{
					if(scvisitor.getMasterDataAggregateLabel().length() > 36){
						sbLabelSegment.append(scvisitor.getMasterDataAggregateLabel().substring(0, 36));
					}else{
						sbLabelSegment.append(scvisitor.getMasterDataAggregateLabel());
					}
				}
			}
			
			
			//Create Table	
			if(option.equals("C3")){
				wg.writeLineForC3(nomTable, sbLabelSegment.toString().trim(), drop, blockBaseType);
			}else{ //C4
				wg.writeLineForC4(nomTable, sbLabelSegment.toString().trim(), drop, blockBaseType, false);
			}
			
			boolean isFirst = true;
			boolean openParenthese = true;
			String name = "";
			String label = "";
			boolean isGCLabel = false;
			for(int i = 0; i<scvisitor.getLalList().size(); i++){
				PacbaseLalDescription pld = scvisitor.getLalList().get(i);
				if( pld.getChildren().size() <= 0   
						&& (pld.getParent() == null || (pld.getParent() != null && scvisitor.getMajTableR().indexOf(pld.getParent().getName()) == -1))
						&& getGenerationOKForC3AndC4(pld)){
						
					if(!isFirst){     
						if(option.equals("C3")){
							wg.writeDataElementForC3(openParenthese, false, name, label, drop); 
						}else{//C4
							if(blockBaseType.equals("QP")){
								wg.writeDataElementForQPForC4(name, label, drop,nomTable,isGCLabel);
							}else if(blockBaseType.equals("QN")){
								wg.writeDataElementForQNForC4(name, label, drop,nomTable,isGCLabel);
							}else{
								wg.writeDataElementForC4(openParenthese, false, name, label, drop, isGCLabel);
							}
						}
						openParenthese = false;
					}
			    	
					StringBuilder initialName = new StringBuilder(6);
					initialName.append(pld.getName());
			    	for (int j = initialName.length(); j < 6; j++) {
						initialName.append(" ");
					}
			    	
					//Recup du label DRGC, si absent recup du label de D/E
					if(option.equals("C3")){
						if(hmDRgc.containsKey(initialName.toString())){
							label = hmDRgc.get(initialName.toString());
						}else if(pld.getLabel().length() > 30){
							label = pld.getLabel().substring(0, 30); 
						}else{ 
						 	label=pld.getLabel();
						}
					}else{ //C4
						if(hmDRgc.containsKey(initialName.toString())){
							label = hmDRgc.get(initialName.toString());
							isGCLabel = true;
						}else{
							label = pld.getLabel();
							isGCLabel = false;
						}
					}
			    	
			    	name = getName(initialName.toString().trim(), option);
					isFirst = false;
				}
			}
			if(name.length()>0){
				if(option.equals("C3")){
					wg.writeDataElementForC3(openParenthese, true, name, label, drop); 
				}else{//C4
					if(blockBaseType.equals("QP")){
						wg.writeDataElementForQPForC4(name, label, drop,nomTable,isGCLabel);
					}else if(blockBaseType.equals("QN")){
						wg.writeDataElementForQNForC4(name, label, drop,nomTable,isGCLabel);
					}else{
						wg.writeDataElementForC4(openParenthese, true, name, label, drop, isGCLabel);
					}
				}
			}
		}
	}

	
	/**
	 * Returns the text after A* of the first more-line whose update target starts with A*, looking
	 * only at PacDataCall extensions; A*CLIENT gives CLIENT. Returns null when none matches.
	 */
	private String searchAliasForDBE(DataCall dc){
		PacDataCall pacDataCall = null;
		PacDataCallMore pacDataCallMor = null;
		List extensions = dc.getExtensions();
		for(int j = 0; j < extensions.size(); j++) {
			Object object = extensions.get(j);
			if (object instanceof PacDataCall){
				pacDataCall = (PacDataCall)object;
				List extensMoreLine = pacDataCall.getMoreLines(); 
				if(extensMoreLine != null){	
					for(Iterator it = extensMoreLine.iterator(); it.hasNext();) {
						pacDataCallMor = (PacDataCallMore)it.next();
						if(pacDataCallMor.getUpdateTarget().trim().length()>0 && pacDataCallMor.getUpdateTarget().startsWith("A*")){
							return pacDataCallMor.getUpdateTarget().substring(2);
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Search the name of the nearest segment among the parents.
	 * @param parentPld the current parent PacbaseLalDescription
	 * @return parent name
	 */
	private String searchParentName(PacbaseLalDescription parentPld) {
		// The given node itself counts when it is a segment; an empty string means there is no
		// segment above.
		if (parentPld != null) {
			if (!parentPld.isSegment()) {
				return searchParentName(parentPld.getParent());
			} else {
				return parentPld.getName();
			}
		}
		return "";
	}

	
	/**
	 * Write data element for view for as select.
	 * @param aPacDRLine the current PacDRLine
	 * @param alName the current E#
	 * @param bComma boolean for comma
	 * @param alPrefixForSelect list of prefix for select
	 * @param segment the dataaggregate if isDbe
	 * @param pld the PacbaseLalDescription of current segment
	 */
	private void writeDataElementForViewForAsSelect(PacDRLine aPacDRLine, String alName, boolean bComma,
			ArrayList<String> alPrefixForSelect, DataAggregate segment, PacbaseLalDescription pld) {

		// The override key is SEGMENT-NAME padded to 11 characters, so segment CL00 and element
		// NUMCL give CL00-NUMCL and one space. A GG group replaces the column only when the key is
		// both in hmDRgg and in deSuppressByGG; otherwise the SEGMENT.NAME form is tried.
		StringBuilder sb = new StringBuilder(11);
		if (segment != null) {
			sb.append(segment.getName());
		} else {
			sb.append(aPacDRLine.getSegment().getName());
		}
		sb.append("-");
		sb.append(alName);
		for (int j = sb.length(); j < 11; j++) {
			sb.append(" ");
		}
		// Write DE Suppress by GG.
		if (hmDRgg.containsKey(sb.toString()) && deSuppressByGG
				.contains(sb.toString())) {
			ArrayList<String> alGG = hmDRgg.get(sb.toString());
			for (int k = 0; k < alGG.size(); k++) {
				String gg = alGG.get(k);
				if (!gg.startsWith(" ")) {
					wg.writePonctuation(";");
				}
				// QP writes replacement lines without commas; elsewhere bComma applies unless the
				// line ends with &.
				if (blockBaseType.equals("QP")) {
					comma = false;
				} else {
					comma = bComma;
					// trailing "&": drop it and write no comma
					int index = gg.lastIndexOf("&");
					if (index != -1) {
						if (gg.substring(index + 1).trim().length() == 0) {
							comma = false;
							gg = gg.substring(0, index);
						}
					}
				}
				writeGG(gg, comma, true);
			}

		} else {
			sb = new StringBuilder(11);
			if (segment != null) {
				sb.append(segment.getName());
			} else {
				sb.append(aPacDRLine.getSegment().getName());
			}
			sb.append(".");
			sb.append(alName);
			for (int j = sb.length(); j < 11; j++) {
				sb.append(" ");
			}

			// Write DE Suppress by GG.
			if (hmDRgg.containsKey(sb.toString()) && deSuppressByGG.contains(
					sb.toString())) {
				ArrayList<String> alGG = hmDRgg.get(sb.toString());
				for (int k = 0; k < alGG.size(); k++) {
					String gg = alGG.get(k);
					if (!gg.startsWith(" ")) {
						wg.writePonctuation(";");
					}
					if (blockBaseType.equals("QP")) {
						comma = false;
					} else {
						comma = bComma;
						// trailing "&": drop it and write no comma
						int index = gg.lastIndexOf("&");
						if (index != -1) {
							if (gg.substring(index + 1).trim().length() == 0) {
								comma = false;
								gg = gg.substring(0, index);
							}
						}
					}
					writeGG(gg, comma, true);
				}
			} else {
				// The prefix comes from computePrefixForSelect for plain segments and from
				// computePrefixForSelectForDbe for DBEs with a description. Otherwise it is ADMIN.
				// followed by the four characters before .dataaggregate in the design URI, so a
				// URI ending CL00.dataaggregate gives ADMIN.CL00.
				String prefixForSelect = null;
				if (segment == null) {
					prefixForSelect = computePrefixForSelect(aPacDRLine, alPrefixForSelect, pld);
				} else if (segment.getDataDescription() != null) {
					prefixForSelect = computePrefixForSelectForDbe(aPacDRLine, segment);
					
				} else {
					sb = new StringBuilder(11);
					sb.append("ADMIN.");
					int index = segment.getDesignURI().toString().indexOf(".dataaggregate");
					sb.append(segment.getDesignURI().toString().substring(index - 4, index));
					prefixForSelect = sb.toString();
				}
				// A prefix containing a space, such as a table followed by its alias, is cut at
				// the space: TAB1 T1 and NUMCL give TAB1.NUMCL.
				if (prefixForSelect != null && prefixForSelect.trim()
						.indexOf(" ") != -1) {
					wg.writeDataElementView((prefixForSelect.substring(0,
							prefixForSelect.trim().indexOf(" "))
						+ "." + alName),
							bComma,
							blockBaseType.equals("QC"),
							blockBaseType.equals("QU") || blockBaseType.equals("QT"));
				} else {
					wg.writeDataElementView((prefixForSelect + "." + alName),
							bComma,
							blockBaseType.equals("QC"),
							blockBaseType.equals("QU") || blockBaseType.equals("QT"));
				}
				// Each distinct prefix is kept once; casePacDRVLine writes them as the FROM list.
				if (!alPrefixForSelect.contains(prefixForSelect)) {
					alPrefixForSelect.add(prefixForSelect);
				}
			}
		}
	}

	/**
	 *  Write data element for view.
	 * @param alName the E#
	 * @param DRKeyType the DR key type
	 */
	private void writeDataElementForView(List<String> alName, String DRKeyType) {
		// writing DESs
		for (int i = 0; i < alName.size(); i++) {
			// Names are padded to six characters for the override lookups, and the first and last
			// flags follow the position in alName.
			StringBuilder sb = new StringBuilder(6);
			sb.append(alName.get(i));
			for (int j = sb.toString().length(); j < 6; j++) {
				sb.append(" ");
			}

			// Write DE unless suppressed by GG.
			if (!deSuppressByGG.contains(sb.toString())) {
				wg.writeDataElement(i == 0,
						i == alName.size() - 1,
						alName.get(i),
						true,
						hmDRgg.containsKey(sb.toString()),
						"",
						blockBaseType.equals("QC"));
			}

			// Write GG.
			if (hmDRgg.containsKey(sb.toString())) {
				ArrayList<String> alGG = hmDRgg.get(sb.toString());
				for (int j = 0; j < alGG.size(); j++) {
					String gg = alGG.get(j);
					if (!gg.startsWith(" ")) {
						wg.writePonctuation(";");
					}
					// For All and BLANK keys, a replacement line gets a comma unless it ends with
					// a closing parenthesis; other key types write GG lines without commas.
					if (DRKeyType.equals("All") || DRKeyType.equals("BLANK")) {
						writeGG(gg, deSuppressByGG.contains(sb.toString()) && !gg.trim().endsWith(")"), true);
					} else {
						writeGG(gg, false, true);
					}
				}
			}
		}
	}

	
	/**
	 * Writes CREATE VIEW or DROP VIEW. Creation runs through line ranges of the V skeleton: below
	 * 200 the view header, 200 to 399 user column text, then generated columns chosen by key type,
	 * 401 to 499 the AS SELECT part, 500 to 699 user select text or generated select columns with
	 * their prefixes, and above 700 the FROM list built from those prefixes.
	 */
	private void casePacDRVLine(PacDRLine aPacDRLine) {
		
		// hmDRgg réinitialisé à chaque apparition DRViewLine 
		hmDRgg = new HashMap<String, ArrayList<String>>();
		deSuppressByGG = new ArrayList<String>();
		
		ArrayList<String> alPrefixForSelect = new ArrayList<String>(); 
		
		nomVue = transformExternalName(aPacDRLine, false);

		setNumberLine(1);
		
		// Construction or reconstruction with all Data elements
		
		String name = "";
		// Column presence is recorded as null values in hmFormatLenght; the map is refilled only
		// for a new segment or when it is empty, so formats from a preceding table line are kept.
		if (scvisitor == null || 
		    !aPacDRLine.getSegment().getName().equals(scvisitor.getMasterDataAggregateName()) || 
		    hmFormatLenght.size() == 0) {
			
			scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());
			scvisitor.setNameOfProject(nameOfProject);
			scvisitor.setVariant(variant);
			scvisitor.setOption(option);			
			scvisitor.doSwitch(aPacDRLine.getSegment());
			
			
			for (int i = 0; i < scvisitor.getLalList().size(); i++) {
				
				PacbaseLalDescription pld = scvisitor.getLalList().get(i);
				
				if (pld.getChildren().size() > 0) {
					continue;
				}
				
		    	if (!getGenerationOK(pld, 
			    					PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType()))) {
					continue;
				}
				
				name = getName(pld.getName(), option);
				hmFormatLenght.put(name, null); // évite de mémoriser les DataElements !
				
			}
		}
		
		computeHmDRggAndDeSuppressByGG(aPacDRLine, 200, 400);		
		
		if (getOption().equals("C1") || 
			commandGenerationType.equals("C")) {
		
			TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType, "V"), blockBaseType, "V");
			ArrayList<Integer> alLineNumberWithInputAid = new ArrayList<Integer>();
			
			//---------------------------------------------------------------------
			// Specific GG Lines : Input/Output AID
			//---------------------------------------------------------------------
			
			Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();
		
			memoNumberLineFrom = new ArrayList<Integer>(5);
			
				
			specificGGLines(ggDrLinesIterator, tmDRP, alLineNumberWithInputAid);
			
			if (blockBaseType.equals("QC") ||
				blockBaseType.equals("QR")) {
				wg.writePonctuation(";");			
				if (blockBaseType.equals("QC")) {
					wg.writeExecute();
				}
			}
			
			//---------------------------------------------------------------------
			// writeViewLine : lines before 200
			//---------------------------------------------------------------------
			
			Iterator<Integer> keys = tmDRP.keySet().iterator();
			
			boolean addPonctuation = false;
			
			while (keys.hasNext()) {
				int keyLine = keys.next().intValue();
				if (keyLine < 200) {
										
					ArrayList<String> al = tmDRP.get(keyLine);
					for (int i = 1; i < al.size(); i++) {
						
						//------------------------------------------------------------
						// Here we found the name of the view
						//------------------------------------------------------------
						if (al.get(0).trim().length() > 0) {
							// A placeholder resets addPonctuation and writes CREATE VIEW with
							// nomVue.
							addPonctuation = false;
							//------------------------------------------------------------
							//writeViewLine = (nom CREATE) VIEW
							//------------------------------------------------------------
							wg.writeViewLine(nomVue, blockBaseType.equals("QC"));
						}
						else {
							if (addPonctuation &&
								al.get(i).trim().length() > 0 &&
								al.get(i).trim().indexOf(";") == -1 &&	
								alLineNumberWithInputAid.indexOf(keyLine) == -1 &&
								keyLine != 150) {
								wg.writePonctuation(getPonctuation());
							}
							writeGG(al.get(i), false, false);	
							if (keyLine < 150) {
								addPonctuation = true;
							}
						}
					}
				}
			}
			
			//------------------------------------------------------------
			// if we are the line 200 we wrote the guideline
			//------------------------------------------------------------
			
			boolean ggForDataElements = false; 			
			keys = tmDRP.keySet().iterator();
			while (keys.hasNext()) {
				int keyLine = keys.next().intValue();
				if (keyLine > 199 && keyLine < 400) {
					if(keyLine == 200) {
						ggForDataElements = true;
					}
					if (ggForDataElements) {
						ArrayList<String> al = tmDRP.get(keyLine);
						for (int i = 1; i < al.size(); i++) {
							writeGG(al.get(i), false, false);	
						}
					}
				}
			}
				
			//------------------------------------------------------------
			// Analysing all Data elements
			//------------------------------------------------------------
					
			ArrayList<PacbaseLalDescription> alDoubleDE = new ArrayList<PacbaseLalDescription>(2);
			String initialName = "";
			// Marks a leaf whose name equals the previous qualifying leaf, except FILLER and DBE
			// names, so that it is not listed twice.
			for (int i = 0; i < scvisitor.getLalList().size(); i++) {
				PacbaseLalDescription pld = scvisitor.getLalList().get(i);
				
				if (pld.getChildren().size() <= 0 &&
					(scvisitor.getDEPTypes().indexOf(pld.getName()) == -1 || 
					 pld.getInputFormat().trim().length() > 0 ||
					 pld.getOutputFormat().trim().length() > 0 ||
					 pld.getInternalFormat().trim().length() > 0) &&
					getGenerationOK(pld, 
							PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType()))) {
					
					if (initialName.equals(pld.getName()) && 
						!initialName.equals("FILLER") && 
						 scvisitor.getDbes().get(initialName) == null) {
						
						/*
						 * les DE dont le nom correspond à un autre nom de DE ne sont pas 
						 * traitées dans la hashtable hmFormatLenght, car ils n'y sont 
						 * jamais inclus
						 */
						alDoubleDE.add(pld);
					}
					initialName = pld.getName();
				}
				
				// segments de premier niveau
				if (pld.isSegment() && pld.getParent() == null) {
					// First-level segments are appended to the visitor's list, which the selection
					// and prefix rules below read.
					scvisitor.getSegmentsFirstLevelInSegment().add(pld.getName());
				}
			}
				
			//------------------------------------------------------------
			// Data elements : at line 200
			//------------------------------------------------------------
			
			List<String> alName = new ArrayList<String>();
			List<PacbaseLalDescription> alPld = new ArrayList<PacbaseLalDescription>();
			List<PacbaseLalDescription> alPldForSelect = new ArrayList<PacbaseLalDescription>();
			List<PacbaseLalDescription> alPldForLastSegmentInSegment = new ArrayList<PacbaseLalDescription>();
			
			// The key type decides which leaves become view columns: DBE rules apply when the
			// segment has DBEs, and otherwise All, BLANK or a digit.
			String DRKeyType = PacTransformationDRKeyType.transformSqlRecordType(aPacDRLine.getKeyType());
			// With DBEs, columns are the DBE elements plus the leaves of the segment itself and of
			// first-level nested segments; more deeply nested leaves are left out.
			if (scvisitor.getDbes().size() > 0) {
			
				for (int i = 0; i < scvisitor.getLalList().size(); i++) {
					PacbaseLalDescription pld = scvisitor.getLalList().get(i);	
					
					name = getName(pld.getName(), option);
					// For Q3, names starting with a space are left out.
					if (name.length() > 0 && 
						hmFormatLenght.containsKey(name) &&
						( !name.substring(0, 1).equals(" ") ||
						  !blockBaseType.equals("Q3") ) ) {
							
							if (alDoubleDE.indexOf(pld) != -1) {
								alDoubleDE.remove(pld);
							}
							else {
								if (scvisitor.getDbes().get(pld.getName()) != null) {
									alName.add(name);
									alPldForSelect.add(pld);
								}
								else {	
									String parentName = searchParentName(pld.getParent());
									if (parentName.trim().length() > 0 &&
										scvisitor.getSegmentsFirstLevelInSegment().size() > 0 &&
										scvisitor.getSegmentsFirstLevelInSegment().indexOf(parentName) != -1) {
										
										alPldForSelect.add(pld);
										alName.add(name);
									}
									if (parentName.trim().length() == 0) {
										alName.add(name);
										alPld.add(pld);
									}
								}
							}				
						}
				}

				
				if (!ggForDataElements) {
					writeDataElementForView(alName, DRKeyType);
				}
			}
			else {
				
				// Key All lists every stored name and keeps the leaves of the last nested segment
				// as a possible select list.
				if (DRKeyType.equals("All")) {
					
					for (int i = 0; i < scvisitor.getLalList().size(); i++) {
						PacbaseLalDescription pld = scvisitor.getLalList().get(i);	
						
						name = getName(pld.getName(), option);
						if (name.length() > 0 && 
							hmFormatLenght.containsKey(name) &&
							( !name.substring(0, 1).equals(" ") ||
							  !blockBaseType.equals("Q3") ) ) {						

							if (alDoubleDE.indexOf(pld) != -1) {
								alDoubleDE.remove(pld);
							}
							else {							
								alName.add(name);
								alPld.add(pld);
								// recherche des Dbes du dernier segment 
								String parentName = searchParentName(pld.getParent());
								if (parentName.trim().length() > 0 &&
									parentName.equals(scvisitor.getLastSegmentNameInSegment())) {
									alPldForLastSegmentInSegment.add(pld);
								}
							}
						}
					}
					if (!ggForDataElements) {
						writeDataElementForView(alName, DRKeyType);
					}
				}
				// Key BLANK lists the leaves of the segment and of first-level nested segments,
				// not those of deeper ones.
				if (DRKeyType.equals("BLANK")) {
					
					for (int i = 0; i < scvisitor.getLalList().size(); i++) {
						PacbaseLalDescription pld = scvisitor.getLalList().get(i);	
						
						name = getName(pld.getName(), option);
						if (name.length() > 0 && 
							hmFormatLenght.containsKey(name) &&
							( pld.getParent() == null || 
							  ( !pld.getParent().isSegment() || scvisitor.getSegmentsFirstLevelInSegment().indexOf(pld.getParent().getName()) != -1 )) &&
							( !name.substring(0, 1).equals(" ") ||
							  !blockBaseType.equals("Q3") ) ) {						
							

							if (alDoubleDE.indexOf(pld) != -1) {
								alDoubleDE.remove(pld);
							}
							else {
							alName.add(name);
							alPld.add(pld);
							
							
							// recherche des Dbes du dernier segment 
							String parentName = searchParentName(pld.getParent());
							if (parentName.trim().length() > 0 &&
								parentName.equals(scvisitor.getLastSegmentNameInSegment())) {
								alPldForLastSegmentInSegment.add(pld);
							}

								if (scvisitor.getSegmentsFirstLevelInSegment().size() > 0 &&
									parentName.trim().length() > 0 &&
									scvisitor.getSegmentsFirstLevelInSegment().indexOf(parentName) != -1) {
									
									alPldForSelect.add(pld);
							}
										
									}
						}
						
					}
					if (!ggForDataElements) {
						writeDataElementForView(alName, DRKeyType);
					}
				}
					
				// Digit keys list sort keys, DBEs, and members of the sub-schema with that digit,
				// directly or through their parent.
				if (DRKeyType.equals("0") || DRKeyType.equals("1") || DRKeyType.equals("2") || 
					DRKeyType.equals("3") || DRKeyType.equals("4") || DRKeyType.equals("5") || 
					DRKeyType.equals("6") || DRKeyType.equals("7") || DRKeyType.equals("8") || DRKeyType.equals("9")) {
					
					for (int i = 0; i < scvisitor.getLalList().size(); i++) {
						PacbaseLalDescription pld = scvisitor.getLalList().get(i);	
						
						String parentName = "";
						if (pld.getParent() != null) {
							parentName = pld.getParent().getName();
						}	
						
						if (scvisitor.getUSortKeys().indexOf(pld.getName()) != -1 ||
							scvisitor.getDbes().get(pld.getName()) != null ||
							(scvisitor.getSubSchemas().get(DRKeyType) != null &&
							 (((ArrayList) scvisitor.getSubSchemas().get(DRKeyType)).indexOf(pld.getName()) != -1 ||
							  ((ArrayList) scvisitor.getSubSchemas().get(DRKeyType)).indexOf(parentName) != -1 ))) {
							
							
							name = getName(pld.getName(), option);							
							if (name.length() > 0 && 
								hmFormatLenght.containsKey(name) &&
								( !name.substring(0, 1).equals(" ") ||
								  !blockBaseType.equals("Q3") ) ) {		
							
								if (alDoubleDE.indexOf(pld) != -1) {
									alDoubleDE.remove(pld);
								}
								else {
									alName.add(name);
									alPld.add(pld);
								}
							}
		
						}
					}
					if (!ggForDataElements) {
						writeDataElementForView(alName, DRKeyType);
					}
				}
					
			}
			
			//------------------------------------------------------------
			// writeViewLine : 450 to 500
			//------------------------------------------------------------
			
			keys = tmDRP.keySet().iterator();
			while (keys.hasNext()) {
				int keyLine = keys.next().intValue();
				if (keyLine > 400 && keyLine < 500) {
					ArrayList<String> al = tmDRP.get(keyLine);
					for (int i = 1; i < al.size(); i++) {
						
						if (al.get(0).trim().length() > 0) {
							
							if (keyLine == 450 &&
								( blockBaseType.equals("Q2") || blockBaseType.equals("QC") || blockBaseType.equals("QN") || blockBaseType.equals("QR") )) {
								wg.writeViewLineAsSelect(blockBaseType.equals("QC"));
							}
							else {
								writeGG(al.get(i), false, false);	
							}
						}
						else {
							
							// User lines below 450, and later ones starting in column one with
							// neither space nor dash, are preceded by a semicolon.
							if (keyLine < 450 ||
								(al.get(i).trim().length() > 0 && 
								(al.get(i).charAt(0) != ' ' && al.get(i).charAt(0) != '-'))) {
								wg.writePonctuation(";");
							}
							writeGG(al.get(i), false, false);			
						}
					}
				}
			}
			
			// Select-column overrides come from GG text between 500 and 700 and are added to
			// hmDRgg.
			computeHmDRggAndDeSuppressByGG(aPacDRLine, 500, 700);		
			name = "";
			//------------------------------------------------------------
			// Suppress FROM Fields if guidelines when GG exists from line 500 
			//------------------------------------------------------------
			boolean ggForSelect = false;
			boolean isFromNecessary = false;
			boolean isFromPresent = false;
			
			keys = tmDRP.keySet().iterator();
			while (keys.hasNext()) {
				int keyLine = keys.next().intValue();
				if (keyLine > 499 && keyLine < 700) {

					if(keyLine == 500) {
						ggForSelect = true;
					}
					if (ggForSelect) {

						ArrayList<String> al = tmDRP.get(keyLine);
						for (int i = 1; i < al.size(); i++) {
							writeGG(al.get(i), false, false);
							isFromNecessary = true;
						}
					}
				}
			}
			// The select list is alPld by default, the last nested segment's leaves for BLANK keys
			// without DBEs, and the first-level nested leaves when there are any, the last rule
			// winning.
			if (!ggForSelect) {
				if (alPldForLastSegmentInSegment.size() > 0 && DRKeyType.equals("BLANK") && 
					scvisitor.getDbes().size() == 0) {
					alPld = alPldForLastSegmentInSegment;
				}
				if (alPldForSelect.size() > 0) {
					alPld = alPldForSelect;
				}
							
				for (int i = 0; i < alPld.size(); i++) {
					PacbaseLalDescription pld = alPld.get(i);
					
					name = getName(pld.getName(), option);
					
					// Names starting with a space are not selected.
					if (!name.substring(0,1).equals(" ")) {
						if (scvisitor.getDbes().size() > 0 && scvisitor.getDbes().containsKey(pld.getName())) {

							if (scvisitor.getDbes().containsKey(pld.getName())) {
									PacSQLDataBaseElement pdbe = scvisitor.getDbes().get(pld.getName());
									
									// A DBE column under a nested segment is selected by its own
									// name with the prefix computed for the DR line; otherwise it
									// is selected by its SQL name from specialDRVForDbe with the
									// DBE's segment as prefix source.
									String dbeName = specialDRVForDbe(pld.getName());
									if (scvisitor.getSegmentsFirstLevelInSegment().size() > 0 &&
										pld.getParent() != null &&
										pld.getParent().isSegment()) {
										writeDataElementForViewForAsSelect(aPacDRLine, pld.getName(), !(i == alPld.size()-1), alPrefixForSelect, null, null);
										isFromNecessary = true;
									}
									else {
										// When no DBE name is found nothing is written, yet
										// isFromNecessary is still set.
										if (dbeName != null) {
											writeDataElementForViewForAsSelect(aPacDRLine, dbeName, !(i == alPld.size()-1), alPrefixForSelect, pdbe.getSegment(), null);
										}
										isFromNecessary = true;
									}
							}
						}
						else {							
							// Non-DBE columns are selected for All and digit keys, and for BLANK
							// only when a last nested segment exists and is not in
							// segmentsInViewWithoutSelect.
							if (DRKeyType.equals("All") ||
								DRKeyType.equals("0") || DRKeyType.equals("1") || DRKeyType.equals("2") || 
								DRKeyType.equals("3") || DRKeyType.equals("4") || DRKeyType.equals("5") || 
								DRKeyType.equals("6") || DRKeyType.equals("7") || DRKeyType.equals("8") || DRKeyType.equals("9") ||
								// BLANK : only when the last segment is not in a view without SELECT
								(DRKeyType.equals("BLANK") && scvisitor.getLastSegmentNameInSegment().trim().length() > 0 && 
								 getsegmentsInViewWithoutSelect().indexOf(scvisitor.getLastSegmentNameInSegment()) == -1)) {
				

								writeDataElementForViewForAsSelect(aPacDRLine, name, !(i == alPld.size()-1), alPrefixForSelect, null, pld);
								isFromNecessary = true;
							}
						}
					} 
				}
			}
				
			keys = tmDRP.keySet().iterator();
			addPonctuation = false;
			while (keys.hasNext()) {
				int keyLine = keys.next().intValue();
				
				// Above 700, a placeholder writes the FROM list, one entry per recorded prefix,
				// with flags for the first entry and for an entry that has a successor.
				if (keyLine > 700) { 
					ArrayList<String> al = tmDRP.get(keyLine);
					for (int i = 1; i < al.size(); i++) {
						if (al.get(0).trim().length() > 0) {
							
							//----------------------------------------
							// writeViewLineEnd : End of statement CREATE VIEW
							//----------------------------------------						
							for (int j = 0; j < alPrefixForSelect.size(); j++) {
								wg.writeViewLineEnd(alPrefixForSelect.get(j), j == 0, blockBaseType, 
										            j < alPrefixForSelect.size()-1);
								addPonctuation = true;
								isFromPresent = true;
							}
						}
						else {
							
	    					// After the FROM list, a user line above 950 that starts in column one
	    					// and contains no semicolon gets the separator.
	    					if (addPonctuation &&
	    						al.get(i).trim().length() > 0 &&	
	    						al.get(i).trim().indexOf(";") == -1 &&					
	    						keyLine > 950 &&
	    						al.get(i).charAt(0) != ' ') {
	    						wg.writePonctuation(getPonctuation());
	    					}
	    					addPonctuation = false;
							writeGG(al.get(i), false, false);	
							isFromPresent = true;
						}
					}
				}
			}
			// If columns were selected but no FROM line was written, FROM ADMIN. is added.
			if (isFromNecessary && !isFromPresent) {
				wg.writeViewLineEnd("ADMIN.", true, blockBaseType, false);
			}
			
			if (!blockBaseType.equals("QC") &&
				!blockBaseType.equals("QR")) {
				wg.writePonctuation(getPonctuation());
			}
		} 
		
		if (!getOption().equals("C1") && commandGenerationType.equals("D")) {
			
			if (blockBaseType.equals("QC") ||
				blockBaseType.equals("QR")) {
				wg.writePonctuation(";");			
				if (blockBaseType.equals("QC")) {
					wg.writeExecute();
				}
			}
			wg.writeDeleteViewLine(nomVue, blockBaseType.equals("QC"));
			if (blockBaseType.equals("QC") ||
				blockBaseType.equals("QR")) {
			}
			else {
				wg.writePonctuation(getPonctuation());
			}
			if (commit) {
				wg.writeCommitWork(blockBaseType.equals("QC"));
			}
		}
	}

	
	/**
	 * Returns the recorded lines joined by CRLF, each ending with CRLF, or an empty string when
	 * nothing was recorded.
	 */
	protected String getSbErrorList() {
		
		StringBuilder message = new StringBuilder();
		
		if (sbErrorList.toString().trim().length() > 0) {
			
			String[] sErrorList = sbErrorList.toString().split("\r\n");
			for (int i=0; i<sErrorList.length; i++) {
				String mess = sErrorList[i] + "\r\n";
				message.append(mess);
			}
			return message.toString();
		}
		return "";
	}

	
	/**
	 * Returns the live list, which this class only appends to.
	 */
	protected ArrayList<String> getAlDataKeyErrors() {
		return alDataKeyErrors;
	}

	
	/**
	 * Uses the table already recorded for the DBE's segment in hmSegmentTable; otherwise derives
	 * the name from the segment's structure code.
	 */
	private String computePrefixForSelectForDbe(PacDRLine aPacDRLine, DataAggregate da) {
		
		String prefixForSelect = null;
		
		// on évite de calculer 2 fois ...
		String s = hmSegmentTable.get(da.getName());
		if (s != null) {
			prefixForSelect = hmSegmentTable.get(da.getName());
		}
		else {
			prefixForSelect = findPrefixForSelectForDbeOrSegmentInSegment(da);
		}
		
		return prefixForSelect;
	}

	
	/**
	 * Returns the position of s in SegmentsByOrder, or -1; SegmentsByOrder must not be null.
	 */
	private int searchIndex(String s) {
		for (int i = 0; i < SegmentsByOrder.length; i++) {
			if (s.equals(SegmentsByOrder[i])) {
				return i;
			}
		}
		return -1;
	}

	
	/**
	 * True when any ancestor, not only the direct parent, is a segment.
	 */
	private boolean searchIfParentIsSegment(PacbaseLalDescription pld) {
		
		if (pld.getParent() != null) {
			if (pld.getParent().isSegment()) {
				return true;
			}
			else {
				return searchIfParentIsSegment(pld.getParent());
			}
		}
		else {
			return false;
		}
	}

	/**
	 * Same walk as searchIfParentIsSegment, returning the nearest segment ancestor's name or an
	 * empty string.
	 */
	private String SearchSegmentParentName(PacbaseLalDescription pld) {
		
		if (pld.getParent() != null) {
			if (pld.getParent().isSegment()) {
				return pld.getParent().getName();
			}
			else {
				return SearchSegmentParentName(pld.getParent());
			}
		}
		else {
			return "";
		}
	}	

	
	/**
	 * Computes the prefix (table, view or alias name) used in the SELECT for a DR line.
	 * 
	 * @param aPacDRLine
	 * @param alPrefixForSelect
	 * @param pld
	 * @return the prefix for the select
	 */
	private String computePrefixForSelect(PacDRLine aPacDRLine, ArrayList<String> alPrefixForSelect, PacbaseLalDescription pld) {
		
		// Starts from the alias string in memoAllTables for the DR line's segment and refines it.
		// With DBEs and a single first-level nested segment, it takes that segment's entry.
		// Failing that, it takes the nested segment's view when that segment is in SegmentsByOrder
		// and the DR segment is absent or not before it, and otherwise a name from its structure
		// code; with several nested segments it takes the last prefix used. Without DBEs, BLANK
		// keys apply the same rules to the element's segment parent.
		String DRKeyType = PacTransformationDRKeyType.transformSqlRecordType(aPacDRLine.getKeyType());
		
		String prefixForSelect = memoAllTables.get(aPacDRLine.getSegment().getName());
		
		if (scvisitor.getDbes().size()>0) {
			
			if (scvisitor.getSegmentsFirstLevelInSegment().size()==1) {
				prefixForSelect = memoAllTables.get(scvisitor.getSegmentsFirstLevelInSegment().get(0));
				if (prefixForSelect==null) {
					int i1 = searchIndex(aPacDRLine.getSegment().getName());
					int i2 = searchIndex(scvisitor.getSegmentsFirstLevelInSegment().get(0));
					if (i2 != -1 && (i1 == -1 || i2 == -1 || i1 >= i2)) {
						prefixForSelect = segmentViewWithoutTable.get(scvisitor.getSegmentsFirstLevelInSegment().get(0));
					} else {
						prefixForSelect = findPrefixForSelectForDbeOrSegmentInSegment(scvisitor.getSegmentsInSegment().get(scvisitor.getSegmentsFirstLevelInSegment().get(0)));
					}
				}
			} else if (alPrefixForSelect.size()>0) {
				prefixForSelect = alPrefixForSelect.get(alPrefixForSelect.size()-1);
			}
			if (prefixForSelect!=null) {
				return prefixForSelect;
			}
		} else {
			if (DRKeyType.equals("BLANK")) {
				if (scvisitor.getSegmentsFirstLevelInSegment().size() > 0){
					if(scvisitor.getSegmentsFirstLevelInSegment().size() > 0 && pld != null && pld.getParent() != null && pld.getParent().isSegment()){
						prefixForSelect = memoAllTables.get(pld.getParent().getName());
						if (prefixForSelect==null) {
							int i1 = searchIndex(aPacDRLine.getSegment().getName());
							int i2 = searchIndex(pld.getParent().getName());
							if (i2 != -1 && (i1 == -1 || i2 == -1 || i1 >= i2)) {
								prefixForSelect = segmentViewWithoutTable.get(scvisitor.getSegmentsFirstLevelInSegment().get(0));
							} else {
								prefixForSelect = findPrefixForSelectForDbeOrSegmentInSegment(scvisitor.getSegmentsInSegment().get(pld.getParent().getName()));
							}
						}
					}
					else if (scvisitor.getSegmentsFirstLevelInSegment().size() > 0 && prefixForSelect == null
								&& alPrefixForSelect.size() == 0 && nomTable == null && pld != null && searchIfParentIsSegment(pld)){
								prefixForSelect = memoAllTables.get(pld.getParent().getName());
								if (prefixForSelect==null) {
									int i1 = searchIndex(aPacDRLine.getSegment().getName());
									int i2 = searchIndex(pld.getParent().getName());
									if (i2 == -1 || (i1 != -1 && i2 != -1 && i1 < i2)) {
										prefixForSelect = findPrefixForSelectForDbeOrSegmentInSegment(scvisitor.getSegmentsInSegment().get(searchParentName(pld)));
									}
								}				
					}
					else if (alPrefixForSelect.size() >0){
						prefixForSelect = alPrefixForSelect.get(alPrefixForSelect.size()-1);
					}
					if (prefixForSelect!=null) {
						return prefixForSelect;
					}			
				}
			}
		}
		
		// A blank prefix returns nomTable at once, and a missing one takes nomTable before the
		// view checks below.
		if (prefixForSelect!= null && prefixForSelect.trim().length() == 0){
			return nomTable;
		}
		if (prefixForSelect == null) {
			prefixForSelect = nomTable;
		}
		
		/**
		 * if there is a View Name associated to segment ...
		 */
		if ((segmentViewWithoutTable.get(aPacDRLine.getSegment().getName()) != null) && ((nomTable == null) || (!nomTable.equals(memoAllTables.get(aPacDRLine.getSegment().getName()))))) {
			/**
			 * if there is a segment in segment... at one more level ... we take the table name of the last one.
			 */
			if ((scvisitor.getLastSegmentNameInSegment().trim().length() != 0) && ( !DRKeyType.equals("All") ||
					((memoAllTables.get(aPacDRLine.getSegment().getName())== null) && (pld.getParent()!=null) ))) {
				// With a nested segment and a BLANK key, the nested segment's view is returned
				// when it has one.
				if (DRKeyType.equals("BLANK")) {
					String s = segmentViewWithoutTable.get(scvisitor.getLastSegmentNameInSegment());
					if (s != null) {
						return s;
					}
				}
			} else {
					if (DRKeyType.equals("All")
							|| (DRKeyType.equals("BLANK"))
							|| (DRKeyType.equals("0"))
							|| (DRKeyType.equals("1"))) {

						// For All, BLANK, 0 and 1, the name comes from the segment's structure
						// code: quoted text loses its quotes, other text loses its first
						// character, and an empty code falls back to the segment name. The last
						// extension wins, and exceptions such as a failed cast are ignored.
						String initialExternalName = "";
						Iterator<?> it = aPacDRLine.getSegment().getExtensions().iterator();
						while (it.hasNext()) {
							String structureCode = ""; // NOSONAR
							try {
								PacDataAggregate pacDag = (PacDataAggregate)it.next();
								if (pacDag.getStructureCodeValue().length() > 0) {
									if ((pacDag.getStructureCodeValue().charAt(0) == '\'')
											&& (pacDag.getStructureCodeValue().charAt(pacDag.getStructureCodeValue().trim().length() - 1) == '\'')) {
										structureCode = pacDag.getStructureCodeValue().substring(1, pacDag.getStructureCodeValue().trim().length() - 1);
									} else {
										structureCode = pacDag.getStructureCodeValue().substring(1);
									}
								} else {
									structureCode = aPacDRLine.getSegment().getName();
									if (hmSegmentTable.get(aPacDRLine.getSegment().getName()) == null) {
										structureCode = pacDag.getStructureCodeValue().substring(1, pacDag.getStructureCodeValue().trim().length());
									}
								}
							} catch (Exception e) { // NOSONAR
								// errors on the structure code are ignored here
							}
							initialExternalName = structureCode;

						}
						
						// A name equal to nomTable is returned unqualified; otherwise
						// transformLightExternalName may add ADMIN.
						if (initialExternalName.equals(nomTable)) {
							return initialExternalName;
						}
						return transformLightExternalName(initialExternalName);
					} else {
						// if the Key type has another value ... we took the view associate to the segment processed.
						prefixForSelect = segmentViewWithoutTable.get(aPacDRLine.getSegment().getName());
					}
			}
		} else {
				// Without a view for the segment, a BLANK key with a nested segment selects from
				// that segment's name.
				if (DRKeyType.equals("BLANK") && scvisitor.getLastSegmentNameInSegment().trim().length() > 0) {
					return scvisitor.getLastSegmentNameInSegment();
				}
		}
		return prefixForSelect;
	}

	
	
	/**
	 * Computes the SQL name of a special DBE.
	 * 
	 * @param InitialName
	 * @return the name of the DBE
	 */
	private String specialDRVForDbe(String InitialName) {

		// Returns the SQL name for a DBE. For a DBE on a data element, it finds the data call for
		// that element among the segment description's components, one level deep. It then applies
		// the SQL label from a visitor built for the DBE's segment, the label known to the current
		// visitor, and an A* alias from the data call, the alias winning. Without a data element,
		// the name of the data element description is used.
		DataCall dcForDBE = null;

		PacSQLDataBaseElement pdbe = scvisitor.getDbes()
				.get(InitialName);
		DataAggregate da = pdbe.getSegment();
		String dbeName = null;

		if (pdbe.getDataElement() != null) {
			//case Dbe from segment
			dbeName = pdbe.getDataElement().getName();
			DataAggregateDescription dad = (DataAggregateDescription) da.getDataDescription();
			// A segment without a description keeps the element name.
			if (dad == null) {
				return dbeName;
			}

			/**
			 * if they are DBE in segment composition which belong to the
			 * dataAggregateDescription, we take the last one
			 */
			Iterator<?> itdedbe = dad.getComponents().iterator();
			while (itdedbe.hasNext()) {
				Object obj = itdedbe.next();
				if (!(obj instanceof DataCall)) {
					continue;
				}

				DataCall dc =  (DataCall) obj;
				DataDefinition dcdf = dc.getDataDefinition();
				DataAggregateDescription dcds = null;
				if (dc.getDataDescription() instanceof DataAggregateDescription) { 
					dcds = (DataAggregateDescription) dc.getDataDescription();
				}
				if (dcdf == null) {
					if (dcds != null) {
						Iterator<?> itdcds = dcds.getComponents().iterator();
						while (itdcds.hasNext()) {
							Object objdcds = itdcds.next();
							if (objdcds instanceof DataCall) {
								DataCall dcdcds =  (DataCall) objdcds;
								DataDefinition dcdcdsdf = dcdcds.getDataDefinition();
								if ((dcdcdsdf != null) && (dcdcdsdf.getName().equals(dbeName))){
									dcForDBE = dcdcds;
									break;
								}
							} else {
								continue;
							}
						}
					}
				} else {
					if (dcdf.getName().equals(dbeName)){
						dcForDBE = dc;
						break;
					}
				}
			}

			// A second visitor for the DBE's segment is cached and rebuilt only when the segment
			// changes.
			if ((scvisitorSpecialDbe == null) || (!da.getName().equals(scvisitorSpecialDbe.getMasterDataAggregateName()))) {
				scvisitorSpecialDbe = new SQLSegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());	
				scvisitorSpecialDbe.setNameOfProject(nameOfProject);
				scvisitorSpecialDbe.setVariant(variant);
				scvisitorSpecialDbe.setOption(option);
				scvisitorSpecialDbe.doSwitch(da);
			}

			if (scvisitorSpecialDbe.getLabelSQL().get(pdbe.getDataElement().getName()) != null) {
				dbeName = scvisitorSpecialDbe.getLabelSQL().get(pdbe.getDataElement().getName());
			}

			// The current visitor's label and the alias apply only when a matching data call was
			// found.
			if (dcForDBE != null) {
				if (scvisitor.getLabelSQL().get(dbeName) != null) {
					dbeName = scvisitor.getLabelSQL().get(dbeName);
				}
				String aliasDbeName =  searchAliasForDBE(dcForDBE);
				if (aliasDbeName != null) {
					dbeName = aliasDbeName;
					return dbeName;
				}
			}
			return dbeName;
		}

		dbeName = pdbe.getDataElementDescription().getName();
		return dbeName;
	}

	
	
	
	/**
	 * Public entry point; dispatches on the object's EClass.
	 */
	public void doSwitch(EObject theEObject) {
		doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Swicth for pacbase model
	 *
	 * @param theEClass
	 * @param theEObject
	 */
	private void doSwitch(EClass theEClass, EObject theEObject) {
		
		// Every radical entity except the block itself is registered with the link service before
		// dispatch.
		if ((theEObject instanceof RadicalEntity) && !(theEObject instanceof PacBlockBase)) {
			getPacLinksEntitiesService().registerReference((RadicalEntity)theEObject);
		}
		
		// Objects from other packages are not dispatched.
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		}
	}

	/**
	 * Switch code for pacbase model
	 * 
	 * @param classifierID
	 * @param theEObject
	 */
	private void doSwitchPB(int classifierID, EObject theEObject) {
		// The classifier IDs match the casts below: 12, 95 and 96 are G lines, 31 the library, 42
		// the block and 45 a DR line. 93 and 94 are ignored, and other IDs print a message to
		// standard output.
		switch (classifierID) {

		case 12: {
			PacGLine pacbaseObject = (PacGLine)theEObject;
			casePacGLine(pacbaseObject);
			break;
		}

		case 31: {
			PacLibrary pacbaseObject = (PacLibrary)theEObject;
			casePacLibrary(pacbaseObject);
			break;
		}

		case 42: {
			PacBlockBase pacbaseObject = (PacBlockBase)theEObject;
			casePacBlockBase(pacbaseObject);
			break;
		}
		
		case 45: {
			PacDRLine pacbaseObject = (PacDRLine)theEObject;
			casePacDRLine(pacbaseObject);
			break;
		}

		case 93: 
		case 94: {
			break;
		}

		case 95: {
			PacGLine pacbaseObject = (PacGLine)theEObject;
			casePacGLine(pacbaseObject);
			break;
		}

		case 96: {
			PacGLine pacbaseObject = (PacGLine)theEObject;
			casePacGLine(pacbaseObject);
			break;
		}

		default: {
			System.out.println("Pacbase case not defined: "+theEObject.getClass().toString());
			break;
		}
		}
	}

	
	
	/** 
	 * apply first transformation concerning format and the type of block
	 * @param format
	 * @param lenght
	 * @param SQLRecordType
	 * @return
	 */
	private String firstTransfoForFormat(String format, int lenght, String SQLRecordType) {

		// initialisation du format intermédiaire
		String interimFormat = format;

		// Decides per block type which formats are kept for getFormat and which go through
		// transfoForFormat, which maps date and time formats to X(n). For Q2, M, G and T formats
		// are kept; QP keeps several date formats but sends TS through; QR sends every format
		// through; unknown block types keep the format.
		if ((blockBaseType.equals("Q2") || (blockBaseType.equals("QS") || (blockBaseType.equals("QB"))))) {

			if ((blockBaseType.equals("Q2")
					&& (format.startsWith("M") || format.startsWith("G") || format.startsWith("T")))) {
				return interimFormat;
			} else {
				return transfoForFormat(interimFormat, lenght);
			}

		} else if (blockBaseType.equals("QP")) { // DB2

			if (format.startsWith("M") || format.startsWith("E") || format.startsWith("G")
					|| (format.startsWith("T") && (!format.equals("TS"))) || format.equals("C") || format.equals("S")
					|| format.equals("I") || format.equals("D")) {
				return interimFormat;
			} else {
				return transfoForFormat(interimFormat, lenght);
			}

		} else if (blockBaseType.equals("QR")) { // Rdb

			return transfoForFormat(interimFormat, lenght);

		} else if (blockBaseType.equals("QT")) { // Access

			if (format.startsWith("M") || format.startsWith("G")) {
				return interimFormat;
			} else {
				return transfoForFormat(interimFormat, lenght);
			}
		} else if (blockBaseType.equals("QC")) { // SQL Server CE

			if (format.startsWith("M") || format.startsWith("T")) {
				return interimFormat;
			} else {
				return transfoForFormat(interimFormat, lenght);
			}

		} else if (blockBaseType.equals("QN")) { // ANSI CREATE
			
			if (format.startsWith("M") || format.startsWith("T")) {
				// M and T formats are kept when version is non-empty and either at least 3000 or
				// time is set. version must then be numeric, or parseInt throws.
				if ((version != null && version.length() != 0) && (version.length() <= 0 || Integer.parseInt(version) >= 3000 || time)) {
					return interimFormat;
				}
				else{
				return transfoForFormat(interimFormat, lenght);
				}
			} else {
				return transfoForFormat(interimFormat, lenght);
			}

		} else if (blockBaseType.equals("QU")) { // Teradata
			// Only alter-column lines, record type A, keep M and G here; table lines convert them.
			if (SQLRecordType.equals("A")) {
				if (format.startsWith("M") || format.startsWith("G")) {
					return interimFormat;
				}
			}
			return transfoForFormat(interimFormat, lenght);
		} else if (blockBaseType.equals("Q3") || blockBaseType.equals("QY")) { // INFORMIX

			if (SQLRecordType.equals("A")) {
				if (format.startsWith("E") || format.startsWith("M") || format.startsWith("G")
						|| (format.startsWith("T") && !format.equals("TS")) || format.equals("I")
						|| format.equals("S") || (format.equals("TS") && blockBaseType.equals("Q3"))) {
					return interimFormat;
				}
			}

			return transfoForFormat(interimFormat, lenght);

		} else {
			return interimFormat;
		}
	}

	/**
	 * @return begin of comment to put in source
	 */
	private String getBeginComment() {
		// QP, QY and Q3 use block comments; other types use double-dash comments.
		if (blockBaseType.equals("QP") || blockBaseType.equals("QY") || blockBaseType.equals("Q3")) {
			return "/* ";
		} else {
			return "-- ";
		}
	}

	
	/**
	 * Gets the cobloc.
	 *
	 * @return the cobloc
	 */
	private String getCobloc() {
		return cobloc;
	}

	
	/**
	 * Returns the column attributes (NULL, NOT NULL, DEFAULT...) for the presence, block base type, format and usage.
	 * @param presence
	 * @return
	 */
	private String getComment(String presence, String blockBaseType, String format, String usage) {
		
		// Builds the column attribute text. For QN it starts with SIGNED for S formats or
		// UNSIGNED, both nine characters wide, blanked for X formats and for date-like formats
		// with usage D. It then adds NOT NULL for presence O, or DEFAULT SYSTEM for P when version
		// is 3000 or more; QN with format S9(5), usage 3 and presence O gives SIGNED followed by
		// three spaces and NOT NULL. Other types start empty, or with NULL for QY and Q3, and
		// presence O or P replaces that with the type's NOT NULL or DEFAULT clause.
		String comment = "";
		if (blockBaseType.equals("QY") || blockBaseType.equals("Q3")) {
			comment = "NULL";
		}
		//join if it's a ANSI_CREATE block base
		if (blockBaseType.equals("QN")) {
			if (format.startsWith("S")) {
				comment =  "SIGNED   ";
			} else {
				comment = "UNSIGNED ";
			}
			if (usage.equals("D")) {
				if (format.startsWith("M") || format.startsWith("T") || format.startsWith("G") || format.startsWith("E") || format.equals("I") || format.equals("C") || format.equals("D") || format.equals("S")) {
				comment = "         ";
				}
			}
			if (format.startsWith("X")) {
				comment = "         ";
			}
			if (presence != null) {
				if (presence.equals("O")) {
					comment += "NOT NULL";
				} else if (presence.equals("P")) {
					// Integer.parseInt throws NumberFormatException for a non-numeric version.
					if (version != null && version.length() > 0 && Integer.parseInt(version) >= 3000) {
						comment += "DEFAULT SYSTEM";
						}
				}
			}
			return comment;
		} 
		if (presence != null) {
			if (presence.equals("O")
					&& (blockBaseType.equals("Q2") || blockBaseType.equals("Q3") || blockBaseType.equals("QB")
							|| blockBaseType.equals("QC") || blockBaseType.equals("QP") || blockBaseType.equals("QR")
							|| blockBaseType.equals("QS") || blockBaseType.equals("QT") || blockBaseType.equals("QU")
							|| blockBaseType.equals("QY"))) {
				comment = "NOT NULL";
			} else if (presence.equals("P")) {
				if (blockBaseType.equals("Q2") || blockBaseType.equals("QB") || blockBaseType.equals("QC")) {
					comment = "NOT NULL WITH DEFAULT";
				} else if (blockBaseType.equals("Q3")) {
					comment = "NOT NULL DEFAULT";
				} else if (blockBaseType.equals("QT")) {
					comment = "DEFAULT";
				} else if (blockBaseType.equals("QY")) {
					comment = "NOT NULL DEFAULT";
				}
			} 
		}
		
		return comment;
	}

	/**
	 *
	 *
	 * @return the end ofcomemnt to puit in source
	 */
	private String getEndComment() {
		if (blockBaseType.equals("QB")) {
			return "   ";
		} else if (blockBaseType.equals("QP") || blockBaseType.equals("QY") || blockBaseType.equals("Q3")) {
			return " */";
		} else {
			return "***";
		}
	}

	
	/**
	 * Retourne le format TIMESTAMP avec la précision et le TIMEZONE
	 * 
	 * @param sec
	 * @param isTimezone
	 * @return
	 */
	private String getFormatForTimestamp(Integer sec, boolean isTimezone) {
		// sec 6 with a time zone gives TIMESTAMP (6) WITH TIME ZONE; a null sec and no time zone
		// give TIMESTAMP.
		StringBuilder sb = new StringBuilder();
		sb.append("TIMESTAMP");
		if (sec != null) {
			sb.append(" (");
			sb.append(sec);
			sb.append(")");
		}
		if (isTimezone) {
			sb.append(" WITH TIME ZONE");
		}
		return sb.toString();
	}

	/**
	 * generate the type of field used in the rdbms
	 */
	private String getFormat(String format, int lenght, String usage, String type, String sortKey, boolean isSpecialDate, Integer sec, boolean isTimezone) {
		// Maps a format, usage, type and sort key to an SQL column type for the block type. Date
		// and time formats return at once; other branches set formatResultat, which later checks
		// may overwrite. An unmatched combination returns an empty string, for which getLenght
		// produces no length. Q2, QS and QB share the final branch.
		String formatResultat = "";

		if (!blockBaseType.equals("Q2") && !blockBaseType.equals("QS") && !blockBaseType.equals("QB")) {
			// QP with usage D, format X(20) and a blank sort key returns VARCHAR2 for version 7000
			// and gives CHAR for version 6000.
			if (blockBaseType.equals("QP")) {
				int intVersion = 0;
				if (version != null && version.trim().length() > 0) {
					intVersion = Integer.parseInt(version);
				}

				if (usage.equals("W")) {
					formatResultat = "FLOAT";
				} else if (usage.equals("9") || (usage.equals("3") && !type.equals("L"))) {
					formatResultat = "NUMBER";
				} else if (usage.equals("D")) {
					if (format.startsWith("I") || format.startsWith("D") || format.startsWith("E") || format.startsWith("C") || format.startsWith("S")
							|| format.startsWith("M") || format.startsWith("G") || (format.startsWith("T") && !format.equals("TS"))) {
						return "DATE";
					} else if (format.startsWith("X")) {
						if (lenght > 65535 && intVersion >= 0 && intVersion < 7000) {
							formatResultat = "";
						} else {
							formatResultat = "LONG VARCHAR";
							if (!sortKey.equals("V") && !sortKey.equals("L") && !sortKey.equals("W") && (lenght <= 2000 || (intVersion > 0 && intVersion < 7000))) {
								if (!sortKey.equals("C") && intVersion >= 7000) {
									return "VARCHAR2";
								}
								formatResultat = "CHAR";
							}

							if ((sortKey.equals("V") || sortKey.equals("W")) && (lenght <= 2000 || (intVersion > 0 && intVersion < 7000))) {
								return "VARCHAR";
							}
						}
					}
				} else if (usage.equals("C")) {
					formatResultat = "INTEGER";
				}

				// La fin du source est différente de celle du Q2, PBK et dans certain cas le QR
				if (type.equals("L")) {
					// With type L, usages 1, 2 and 3 override the result with BLOB, CLOB and
					// BFILE.
					if (usage.equals("1")) {
						formatResultat = "BLOB";
					} else if (usage.equals("2")) {
						formatResultat = "CLOB";
					} else if (usage.equals("3")) {
						formatResultat = "BFILE";
					}
				}

				// isSpecialDate forces DATE after the other QP rules.
				if (isSpecialDate) {

					formatResultat = "DATE";
				}
			} else if (blockBaseType.equals("QR")) {
				int intVersion = 0;
				if (version != null && version.trim().length() > 0) {
					intVersion = Integer.parseInt(version);
				}

				// For QR, X with usage D gives CHARACTER, but the next test still applies. Usage 3
				// or C, or usage D with a non-X format when version is not 5000, gives DECIMAL;
				// version 5000 adds NUMERIC, FLOAT and DOUBLE PRECISION.
				if (format.startsWith("X") && usage.equals("D")) {
					formatResultat = "CHARACTER";
				}
				if (usage.equals("3") || usage.equals("C") || usage.equals("D") && (!format.startsWith("X") && intVersion != 5000)) {
					formatResultat = "DECIMAL";
				} else if ((usage.equals("H") || usage.equals("D") && !format.startsWith("X")) && intVersion == 5000) {
					formatResultat = "NUMERIC";
				} else if (usage.equals("F") && intVersion == 5000) {
					formatResultat = "FLOAT";
				} else if (usage.equals("W") && intVersion == 5000) {
					formatResultat = "DOUBLE PRECISION";
				}

			} else if (blockBaseType.equals("QT")) {
				if (usage.equals("W")) {
					formatResultat = "FLOAT";
				} else if (usage.equals("F")) {
					formatResultat = "REAL";
				} else if (usage.equals("D") || usage.equals("1")) {
					if (format.startsWith("G") || format.startsWith("M") || format.startsWith("E")) {
						return "DATE";
					} else if (!format.startsWith("X")) {
						formatResultat = "DECIMAL";
					} else if (sortKey.equals("V")) {
						// For QT, X with sort key V is LONG VARCHAR at exactly 32000 and VARCHAR
						// below; other X formats up to 32000 are CHAR.
						if (lenght == 32000) {
							formatResultat = "LONG VARCHAR";
						} else if (lenght < 32000) {
							formatResultat = "VARCHAR";
						}
					} else if (lenght <= 32000) {
						formatResultat = "CHAR";
					}
				} else if (usage.equals("C") || usage.equals("0") || usage.equals("J")) {
					if (lenght == 2) {
						formatResultat = "SMALLINT";
					} else if (lenght == 4) {
						formatResultat = "INTEGER";
					}
				}
			} else if (blockBaseType.equals("QC")) {

				if (usage.equals("W")) {
					formatResultat = "DOUBLE PRECISION";
				} else if (usage.equals("3")) {
					formatResultat = "DECIMAL";
				} else if (usage.equals("D")) {
					if (format.startsWith("M")) {
						return "DATE";
					} else if (format.startsWith("T") && !format.equals("TS")) {
						return "TIME";
					} else if (format.equals("TS")) {
						return getFormatForTimestamp(sec, isTimezone);
					} else if (format.startsWith("X")) {
						formatResultat = "CHAR";

					} else {
						formatResultat = "NUMERIC";
					}
				} else if (usage.equals("C")) {
					// For QC computational usage, more than 2 bytes gives INTEGER and otherwise
					// SMALLINT, but a signed format without V uses its digit count instead: S9(4)
					// gives SMALLINT and S9(9) gives INTEGER.
					if (lenght > 2) {
						formatResultat = "INTEGER";
					} else {
						formatResultat = "SMALLINT";
					}
					if (format.startsWith("S")) {
						String decimal = null;
						if (format.contains("V")) {
							decimal = format.substring(format.indexOf("V"));
						}

						if (decimal == null && format.contains("(")) {
							String nb = String.valueOf(format.substring(format.indexOf("(") + 1, format.indexOf(")")));
							if (Integer.parseInt(nb) <= 4) {
								formatResultat = "SMALLINT";
							} else {
								formatResultat = "INTEGER";
							}
						}
					}
				}
			} else if (blockBaseType.equals("QN")) {
				// QN dates return at once. Otherwise X gives CHAR, or VARCHAR for sort key V, and
				// any other format DECIMAL; computational usage without V becomes SMALLINT,
				// INTEGER or LARGEINT for 2, 4 or 8 bytes, or NUMERIC with V.
				if (usage.equals("D")) {
					if (format.startsWith("M")) {
						return "DATE";
					} else if (format.startsWith("T") && !format.equals("TS")) {
						return "TIME";
					} else if (format.equals("TS")) {
						return getFormatForTimestamp(sec, isTimezone);
					}
				}
				if (format.startsWith("X")) {
					if (!sortKey.equals("V")) {
						formatResultat = "CHAR";
					} else {
						formatResultat = "VARCHAR";
					}
				} else {
					formatResultat = "DECIMAL";
				}
				if (usage.equals("C")) {
					if (!format.contains("V")) {
						if (lenght == 2) {
							formatResultat = "SMALLINT";
						} else if (lenght == 4) {
							formatResultat = "INTEGER";
						} else if (lenght == 8) {
							formatResultat = "LARGEINT";
						}
					} else {
						formatResultat = "NUMERIC";
					}
				}
			} else if (blockBaseType.equals("QU")) {
				if (usage.equals("W")) {
					formatResultat = "FLOAT";
				} else if (usage.equals("F")) {
					formatResultat = "REAL";
				} else if (usage.equals("D")) {
					if (format.startsWith("G")) {
						return "DATETIME YEAR TO DAY";
					} else if (format.equals("TS")) {
						return getFormatForTimestamp(sec, isTimezone);
					} else if (format.startsWith("T")) {
						return "TIME";
					} else if (!format.startsWith("X")) {
						formatResultat = "DECIMAL";
					} else if (lenght <= 4095) {
						formatResultat = "CHAR";
					}
				} else if (usage.equals("C") || usage.equals("0") || usage.equals("J")) {
					if (lenght == 2) {
						formatResultat = "SMALLINT";
					} else if (lenght == 4) {
						formatResultat = "INTEGER";
					}
				}
			} else if (blockBaseType.equals("Q3") || blockBaseType.equals("QY")) {
				// For Q3 and QY, computational usage without V gives SMALLINT or INT for 2 or 4
				// bytes, and with V DECIMAL; isSpecialDate forces DATETIME at the end.
				if (usage.equals("W")) {
					formatResultat = "FLOAT";
				} else if (usage.equals("F")) {
					formatResultat = "REAL";

				} else if (usage.equals("1") || usage.equals("3")) {
					formatResultat = "NUMERIC";
				} else if (usage.equals("D")) {
					if ((format.startsWith("E") || format.startsWith("M") || format.startsWith("G") || format.startsWith("I") || format.equals("S") || (format
							.startsWith("T") && !format.equals("TS"))) || (format.equals("TS") && blockBaseType.equals("Q3"))) {
						return "DATETIME";
					} else if (!format.startsWith("X")) {
						formatResultat = "NUMERIC";
					} else {
						// X formats longer than 255 return TEXT before the sort key is considered.
						if (lenght > 255) {
							return "TEXT";
						} else if (sortKey.equals("V")) {
							formatResultat = "VARCHAR";
						} else {
							formatResultat = "CHAR";
						}
					}
				} else if (usage.equals("C")) {

					String decimal = null;
					if (format.contains("V")) {
						decimal = format.substring(format.indexOf("V"));
					}

					if (decimal == null) {
						if (lenght == 2) {
							formatResultat = "SMALLINT";
						} else if (lenght == 4) {
							formatResultat = "INT";
						}
					} else {
						formatResultat = "DECIMAL";
					}
				}
				if (isSpecialDate) {
					formatResultat = "DATETIME";
				}
			}
		}

		else {
			// For Q2, QS and QB, an X format gives LONG VARCHAR for sort key L, VARCHAR for W, and
			// CHAR up to 254 otherwise. For sort key V up to 32767 it gives VARCHAR or LONG
			// VARCHAR, split at 254, or at 4000 for QB. So QB with X(300) and sort key V gives
			// VARCHAR, while Q2 gives LONG VARCHAR.
			if (usage.equals("W")) {
				formatResultat = "FLOAT";
			} else if (usage.equals("F")) {
				formatResultat = "REAL";
			} else if (usage.equals("3") && !type.equals("L")) {
				formatResultat = "DECIMAL";
			} else if (usage.equals("D")) {
				if (format.startsWith("M") || format.startsWith("G")) {
					return "DATE";
				} else if (format.equals("TS")) {
					return getFormatForTimestamp(sec, isTimezone);
				} else if (format.startsWith("T")) {
					return "TIME";
				} else if (format.startsWith("X")) {
					if (sortKey.equals("L")) {
						return "LONG VARCHAR";
					} else if (sortKey.equals("W")) {
						return "VARCHAR";
					} else if (!sortKey.equals("V") && lenght <= 254) {
						formatResultat = "CHAR";
					}

					if (sortKey.equals("V") && lenght <= 32767) {
						if (lenght > 254 && !blockBaseType.equals("QB")) {
							formatResultat = "LONG VARCHAR";
						}
						if (lenght <= 254 && !blockBaseType.equals("QB")) {
							formatResultat = "VARCHAR";
						}
						if (lenght > 4000 && blockBaseType.equals("QB")) {
							formatResultat = "LONG VARCHAR";
						}
						if (lenght <= 4000 && blockBaseType.equals("QB")) {
							formatResultat = "VARCHAR";
						}
					}
				}
			} else if (usage.equals("C")) {

				if (lenght > 2) {
					formatResultat = "INTEGER";
				} else {
					formatResultat = "SMALLINT";
				}
				if (format.startsWith("S")) {
					String decimal = null;
					if (format.contains("V")) {
						decimal = format.substring(format.indexOf("V"));
					}

					if (decimal == null && format.contains("(")) {
						String nb = String.valueOf(format.substring(format.indexOf("(") + 1, format.indexOf(")")));
						if (Integer.parseInt(nb) <= 4) {
							formatResultat = "SMALLINT";
						} else {
							formatResultat = "INTEGER";
						}
					}

				}
			} else if ((blockBaseType.equals("Q2") || blockBaseType.equals("QB")) && type.equals("L")) {
				if (usage.equals("1")) {
					formatResultat = "BLOB";
				} else if (usage.equals("2")) {
					formatResultat = "CLOB";
				} else if (usage.equals("3")) {
					formatResultat = "DBCLOB";
				}
			}
		}
		return formatResultat;
	}

	/**
	 * Checks whether a leaf can become a column and records the reason in sbErrorList when it
	 * cannot. The structural test passes when the parent is a segment, or when the name is not in
	 * getMajTableR; failing it records code 5. Rules per block type then refuse format and usage
	 * pairs and lengths over the type limit, and usages missing from typeUsage get code 9.
	 */
	private boolean getGenerationOK(PacbaseLalDescription pld, String SQLRecordType) {
		if (pld.getParent() != null && (pld.getParent() == null || pld.getParent().isSegment()) || !scvisitor.getMajTableR().contains(pld.getName())) {

			// Signed numeric display formats with usage D are refused for Q2, QS, Q0, QP and QB
			// with code 2, as are unsigned ones below.
			if (pld.getInternalFormat().startsWith("S9")
					&& (blockBaseType.equals("Q2") || blockBaseType.equals("QS") || blockBaseType.equals("Q0") || blockBaseType.equals("QP") || blockBaseType
							.equals("QB")) && pld.getUsage().equals("D")) {
				writeErrorInfo(pld, "2", null);
				return false;
			}

			if (pld.getInternalFormat().startsWith("9")) {
				if ((blockBaseType.equals("Q2") || blockBaseType.equals("QS") || blockBaseType.equals("Q0") || blockBaseType.equals("QP") || blockBaseType
						.equals("QB")) && pld.getUsage().equals("D")) {
					writeErrorInfo(pld, "2", null);
					return false;
				}

				if (blockBaseType.equals("Q2") && (pld.getUsage().equals("C") || pld.getUsage().equals("1"))) {
					writeErrorInfo(pld, "8", null);
					return false;
				}
				if (blockBaseType.equals("QS") && pld.getUsage().equals("C")) {
					writeErrorInfo(pld, null, null);
					return false;
				}

				if (blockBaseType.equals("QP") && (pld.getUsage().equals("C") || pld.getUsage().equals("J") || pld.getUsage().equals("P")
						|| pld.getUsage().equals("5") || pld.getUsage().equals("6"))) {
					writeErrorInfo(pld, "8", null);
					return false;
				}
				if (blockBaseType.equals("QR")
						&& (pld.getUsage().equals("D") || pld.getUsage().equals("1") || pld.getUsage().equals("C") || pld.getUsage().equals("H") || pld
								.getUsage().equals("3"))) {
					writeErrorInfo(pld, null, null);
					return false;
				}

				if ((blockBaseType.equals("QU") || blockBaseType.equals("QT")) && pld.getUsage().equals("1")) {
					writeErrorInfo(pld, null, null);
					return false;
				}

				if (blockBaseType.equals("QC") && (pld.getUsage().equals("D") || pld.getUsage().equals("C") || pld.getUsage().equals("3"))) {
					writeErrorInfo(pld, "8", null);
					return false;
				}
				if (blockBaseType.equals("QB") && (pld.getUsage().equals("C") || pld.getUsage().equals("G"))) {
					writeErrorInfo(pld, "8", null);
					return false;
				}
				if (blockBaseType.equals("Q3") && (pld.getUsage().equals("1") || pld.getUsage().equals("F") || pld.getUsage().equals("G") || pld.getUsage()
						.equals("X"))) {
					writeErrorInfo(pld, null, null);
					return false;
				}
				if (blockBaseType.equals("QN") && pld.getUsage().equals("D") && pld.getInputLength() > 9) {
					writeErrorInfo(pld, null, null);
					return false;
				}
			}

			// Computational usage over 4 bytes is refused for Q2, QS, QB and QC with code 6 and
			// limit 00004, and exactly 4 bytes with a V is refused with code 3.
			if (pld.getUsage().equals("C") && (blockBaseType.equals("Q2") || blockBaseType.equals("QS") || blockBaseType.equals("QB") || blockBaseType
					.equals("QC"))) {
				if (pld.getInternalLength() > 4) {
					writeErrorInfo(pld, "6", "00004");
					return false;
				} else if ((pld.getInternalLength() == 4) && (pld.getInternalFormat().contains("V"))) {
					writeErrorInfo(pld, "3", null);
					return false;
				}
			}

			if ((pld.getUsage().equals("J")) && (blockBaseType.equals("QU") || blockBaseType.equals("QT")) && (pld.getInternalLength() > 4)) {
				writeErrorInfo(pld, null, null);
				return false;
			}

			if ((pld.getUsage().equals("G")) && (blockBaseType.equals("QB")) && (pld.getInternalLength() > 4)) {
				writeErrorInfo(pld, null, null);
				return false;
			}

			if (pld.getUsage().equals("C") && (blockBaseType.equals("QN") || blockBaseType.equals("QP") || blockBaseType.equals("QY") || blockBaseType.equals("Q3"))
					&& (pld.getInternalLength() > 8)) {
				writeErrorInfo(pld, null, null);
				return false;
			}

			if ((pld.getUsage().equals("5") || pld.getUsage().equals("6")) && blockBaseType.equals("QP") && (pld.getInternalLength() > 8)) {
				writeErrorInfo(pld, null, null);
				return false;
			}

			if (pld.getUsage().equals("0") && (blockBaseType.equals("QU") || blockBaseType.equals("QT")) && (pld.getInternalLength() > 2)) {
				writeErrorInfo(pld, null, null);
				return false;
			}

			// Display lengths are capped per type, and the limit is written into the message: Q3
			// at 255, QN at 4074, QU at 4095, QT at 32000, and QS, QC and QB at 32767.
			if (pld.getUsage().equals("D")) {
				if (blockBaseType.equals("Q3") && pld.getInternalLength() > 255) {
					writeErrorInfo(pld, "6", "00255");
					return false;
				} else if (blockBaseType.equals("QN") && (pld.getInternalLength() > 4074)) {
					writeErrorInfo(pld, "6", "04074");
					return false;
				} else if (blockBaseType.equals("QU") && pld.getInternalLength() > 4095) {
					writeErrorInfo(pld, "6", "04095");
					return false;
				} else if (blockBaseType.equals("QT") && (pld.getInternalLength() > 32000)) {
					writeErrorInfo(pld, "6", "32000");
					return false;
				} else if ((blockBaseType.equals("QS") || blockBaseType.equals("QC") || blockBaseType.equals("QB")) && (pld.getInternalLength() > 32767)) {
					writeErrorInfo(pld, "6", "32767");
					return false;
				}
			}

			// Type L on a table line needs usages 1 to 9 for Q2 and 1 to 3 for QP, and other block
			// types pass this step. In every other case the block type and usage, plus the version
			// for QR, must be in typeUsage.
			if (pld.getTyrub().equals("L") && SQLRecordType.equals("T")) {
				if (blockBaseType.equals("Q2") && !pld.getUsage().equals("1") && !pld.getUsage().equals("2") && !pld.getUsage().equals("3")
						&& !pld.getUsage().equals("4") && !pld.getUsage().equals("5") && !pld.getUsage().equals("6") && !pld.getUsage().equals("7")
						&& !pld.getUsage().equals("8") && !pld.getUsage().equals("9")) {
					writeErrorInfo(pld, null, null);
					return false;
				}
				if (blockBaseType.equals("QP") && !pld.getUsage().equals("1") && !pld.getUsage().equals("2") && !pld.getUsage().equals("3")) {
					writeErrorInfo(pld, null, null);
					return false;
				}
			} else {
				String typeUsageVersion = blockBaseType + pld.getUsage();
				if (blockBaseType.equals("QR") && version != null && version.length() > 0) {
					typeUsageVersion += version;
				}
				if (!isWellKnownTypeUsage(VisitorSQLBlockBase.typeUsage, typeUsageVersion)) {
					writeErrorInfo(pld, "9", null);
					return false;
				}
			}

			return true;
		}
		writeErrorInfo(pld, "5", null);
		return false;
	}

	/**
	 * Appends NAME SEGMENT CODE LENGTH, omitting absent parts: element NUMCL in segment CL00 with
	 * code 6 and length 00004 gives NUMCL CL00 6 00004.
	 */
	private void writeErrorInfo(PacbaseLalDescription pld, String errorCode, String length) {
		StringBuilder sb = new StringBuilder(12);
		sb.append(pld.getName());
		sb.append(" "); //$NON-NLS-1$
		sb.append(scvisitor.getMasterDataAggregateName());
		if (errorCode != null) {
			sb.append(" "); //$NON-NLS-1$
			sb.append(errorCode);
			if (length != null) {
				sb.append(" "); //$NON-NLS-1$
				sb.append(length);
			}
		}
		// A line is added only if the same whole line is not already in the list; each entry
		// ends with CRLF.
		if (("\r\n" + sbErrorList.toString()).indexOf("\r\n" + sb.toString() + "\r\n") == -1) { // On n'écrit pas 2 fois la même ligne
			sbErrorList.append(sb.toString());
			sbErrorList.append("\r\n"); //$NON-NLS-1$
		}
	}

	/**
	 * Reports whether specialGGBlockBase wrote the database line or its closing separator.
	 */
	protected boolean isCreateDatabase() {
		return createDatabase;
	}

	/**
	 * pour tester si la combinaison blockbase type et format est connu dans la table
	 */
	private boolean isWellKnownTypeUsage(String[] idents, String id) {
		// A null or blank id is not known; otherwise an exact match in idents is required.
		if (id != null && id.trim().length() > 0) {
			for (String ident : idents) {
				if (ident.equals(id)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/*
	 * Pour le C3 et le C4
	 */
	private boolean getGenerationOKForC3AndC4(PacbaseLalDescription pld) {
		// The same structural test as getGenerationOK, without the format checks or error
		// recording.
		if (pld.getParent() != null && (pld.getParent() == null || pld.getParent().isSegment()) || !scvisitor.getMajTableR().contains(pld.getName())) {
			return true;
		}
		return false;
	}

	private String getInitialName(PacKLine pkl) {
		// Takes the data element's name, else the description's name, else an empty string, which
		// ends the K-line count in callers.
		String name;
		if (pkl.getDataElement() != null) {
			name = pkl.getDataElement().getName();
		} else
			if (pkl.getDataElementDescription() != null) {
				name = pkl.getDataElementDescription().getName();
			} else {
				name = ""; //$NON-NLS-1$
			}
		return name;
	}

	/**
	 * Get Lenght in SQL.
	 */
	private String getLenght(String format, String intF, int intL, String tyrub) {
		// Builds the parenthesised length for a type from getFormat. Character types get the
		// length padded to five digits, so CHAR with 12 gives (00012). Numeric types count integer
		// digits from the interim format, add the decimal digits, add one for QR, and pad to five
		// digits, with the decimals as two digits after a separator that depends on the block
		// type.
		String stringLenght = "";
		if (format.equals("CHAR") || format.equals("CHARACTER") || format.equals("VARCHAR") || format.equals("VARCHAR2"))
		{
			stringLenght = String.valueOf(intL);

			for (int j = stringLenght.length(); j < 5; j++) {
				stringLenght = "0" + stringLenght;

			}
			return "(" + stringLenght + ")";

		}
		else if (format.equals("NUMBER") || format.equals("NUMERIC") || format.equals("DECIMAL"))
		{
			// For QB and format 9(5)V99, the integer part 9(5) gives 5, and the decimals 99 give
			// 2, padded to 02, for a total of 7 and the result (00007, 02); for QR the total
			// becomes 8 and the result (00008.02).
			String stringEntier = intF;
			String stringDecimal = "";

			if (intF.contains("V")) {

				stringEntier = String.valueOf(intF.substring(0, intF.indexOf("V")));
				stringDecimal = String.valueOf(intF.substring(intF.indexOf("V") + 1));

				if (stringDecimal.contains("(")) {
					stringDecimal = stringDecimal.substring(stringDecimal.indexOf("(") + 1, stringDecimal.indexOf(")"));
				} else {

					stringDecimal = String.valueOf(stringDecimal.length());
				}
				for (int j = stringDecimal.length(); j < 2; j++) {
					stringDecimal = "0" + stringDecimal;
				}
			}

			// Forms such as S9(3)9(2) add both counts, and a trailing single 9 counts one, so
			// 9(4)9 gives 5. Without parentheses the digit count is the string length, minus one
			// for a leading S.
			if (stringEntier.contains("(")) {
				int compteur = 0;
				int index = stringEntier.indexOf(")");
				compteur = Integer.parseInt(stringEntier.substring(stringEntier.indexOf("(") + 1, index));
				String newStringEntier = stringEntier.substring(index + 1);
				if (newStringEntier.contains("(")) {
					compteur += Integer.parseInt(newStringEntier.substring(newStringEntier.indexOf("(") + 1,
							newStringEntier.indexOf(")")));
				}
				if (newStringEntier.equals("9")) {
					compteur++;
				}
				stringEntier = String.valueOf(compteur);
			} else if (stringEntier.startsWith("S")) {
				stringEntier = String.valueOf(stringEntier.length() - 1);
			} else {
				// A LOB type without parentheses returns (00000).
				if (tyrub.equals("L")) {
					return "(00000)";
				}
				stringEntier = String.valueOf(stringEntier.length());
			}
			stringLenght = stringEntier;
			if (stringDecimal.trim().length() > 0) {
				stringLenght = String.valueOf(Integer.parseInt(stringEntier) + Integer.parseInt(stringDecimal));
			}
			if (blockBaseType.equals("QR")) {
				stringLenght = String.valueOf(Integer.parseInt(stringLenght) + 1);
			}
			for (int j = stringLenght.length(); j < 5; j++) {
				stringLenght = "0" + stringLenght;
			}
			if (stringDecimal.trim().length() > 0) {

				if (blockBaseType.equals("QR")) {
					return "(" + stringLenght + "." + stringDecimal + ")";
				} else if (blockBaseType.equals("QB") || blockBaseType
						.equals("QS")) {
					return "(" + stringLenght + ", " + stringDecimal + ")";
				} else {
					// Other types drop a zero-decimal part, so 9(5)V gives (00005); QC writes
					// DECIMAL with no space after the comma.
					if (stringDecimal.equals("00")) {
						return "(" + stringLenght + ")";
					}
					if (format.equals("DECIMAL")) {

						if (blockBaseType.equals("QC")) {

							return "(" + stringLenght + "," + stringDecimal + ")";
						} else {
							return "(" + stringLenght + ", " + stringDecimal + ")";
						}
					} else {
						return "(" + stringLenght + "," + stringDecimal + ")";
					}
				}

			} else {

				return "(" + stringLenght + ")";
			}

		}
		else if ((format.equals("BLOB") || format.equals("CLOB") || format.equals("DBCLOB") || format.equals("BFILE")) && ! blockBaseType.equals("QP"))
		{
			// LOB types, except on QP, get the raw interim format as their length.
			return "(" + intF + ")";
		}
		return "";
	}

	
	/**
	 * Get name in SQL.
	 *
	 * @param initialName the initial name
	 * @param option the option
	 * @return the name
	 */
	private String getName(String initialName, String option) {
		// Under C3 and C4 the SQL label wins over the alias; under other options the alias wins.
		// Without a visitor the name is returned unchanged.
		String name = initialName;
		if (scvisitor != null) {
			if (option.equals("C3") || option.equals("C4")) {
				if (scvisitor.getAlias().get(initialName) != null) {
					name = scvisitor.getAlias().get(initialName);
				}
				if (scvisitor.getLabelSQL().get(initialName) != null) {
					name = scvisitor.getLabelSQL().get(initialName);
				}
			} else {
				if (scvisitor.getLabelSQL().get(initialName) != null) {
					name = scvisitor.getLabelSQL().get(initialName);
				}
				if (scvisitor.getAlias().get(initialName) != null) {
					name = scvisitor.getAlias().get(initialName);
				}
			}
		}
		return name;
	}

	
	/**
	 * Gets the number line.
	 *
	 * @return the number line
	 */
	private int getNumberLine() {
		return numberLine;
	}

	/**
	 * Gets the option.
	 *
	 * @return the option
	 */
	private String getOption() {
		return option;
	}

	
	/**
	 * Gets the pac links entities service.
	 *
	 * @return the pac links entities service
	 */
	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}

	/**
	 * Gets the ponctuation of final line.
	 */
	private String getPonctuation() {
		// QY and Q3 end statements with go; other types end them with a semicolon.
		if (blockBaseType.equals("QY") || blockBaseType.equals("Q3")) {
			return "go";
		} else {
			return ";";
		}
	}

	
	/**
	 * Gets the write generation.
	 *
	 * @return the write generation
	 */
	protected WriteGeneration getWriteGeneration() {
		return wg;
	}

	
	/**
	 * Sets the interim lenght.
	 *
	 * @param il the new interim lenght
	 */
	protected void setInterimLenght(int il) {
		interimLenght = il;
	}

	
	/**
	 * Sets the name of project.
	 *
	 * @param projectName the new name of project
	 */
	void setNameOfProject(String projectName) {
		nameOfProject = projectName;
	}

	

	/**
	 * Sets the number line.
	 *
	 * @param n the new number line
	 */
	void setNumberLine(int n) {
		numberLine = n;
	}

	/**
	 * Sets the option.
	 *
	 * @param optionParam the new option
	 */
	protected void setOption(String optionParam) {
		option = optionParam;
	}

	
	/**
	 * Transfo for format in SQL.
	 */
	private String transfoForFormat(String interimFormat, int lenght) {

		if (!interimFormat.startsWith("T") || interimFormat.equals("TS") || blockBaseType.equals("Q2")
				|| blockBaseType.equals("QB") || blockBaseType.equals("QC")
				|| blockBaseType.equals("QP") || blockBaseType.equals("QS")
				|| blockBaseType.equals("QU") || blockBaseType.equals("QY")
				|| blockBaseType.equals("Q3")
				|| (blockBaseType.equals("QN")
						&& version != null && version.length() > 0 && (Integer.parseInt(version) >= 3000 || time))) {

			if (interimFormat.equals("TS") && !blockBaseType.equals("Q3")
					&& !blockBaseType.equals("Q2")
					&& !blockBaseType.equals("QB")
					&& !blockBaseType.equals("QC")
					&& !blockBaseType.equals("QS")
					&& !blockBaseType.equals("QU")
					&& (!blockBaseType.equals("QN") || version == null || version.length() == 0
							|| version.length() > 0 && Integer.parseInt(version) < 3000 && !time)) {
				setInterimLenght(lenght);
				StringBuilder sb = new StringBuilder(5);
				sb.append("X(");
				sb.append(lenght);
				sb.append(")");
				return sb.toString();

			} else if (blockBaseType.equals("QP")) {
				return interimFormat;

			} else if (interimFormat.equals("D")) {
				setInterimLenght(6);
				return "X(6)";
			} else if (interimFormat.equals("C")) {
				setInterimLenght(8);
				return "X(8)";
			} else if (blockBaseType.equals("QY")
					|| blockBaseType.equals("Q3")) {
				return interimFormat;
			} else if (interimFormat.equals("I")) {
				setInterimLenght(6);
				return "X(6)";
			} else if (interimFormat.startsWith("E") && !blockBaseType.equals("QT")) {
				setInterimLenght(8);
				return "X(8)";
			} else if (interimFormat.equals("S")) {
				setInterimLenght(8);
				return "X(8)";
			} else if (interimFormat.startsWith("M") && !blockBaseType.equals("Q2")
					&& !blockBaseType.equals("QB")
					&& !blockBaseType.equals("QC")
					&& !blockBaseType.equals("QT")
					&& !blockBaseType.equals("QS")
					&& (!blockBaseType.equals("QN") || version == null || version.length() == 0
							|| version.length() > 0 && Integer.parseInt(version) < 3000 && !time)) {
				setInterimLenght(10);
				return "X(10)";
			} else if (interimFormat.startsWith("G") && !blockBaseType.equals("Q2")
					&& !blockBaseType.equals("QS")
					&& !blockBaseType.equals("QU")
					&& !blockBaseType.equals("QT")
					&& !blockBaseType.equals("QB")) {
				setInterimLenght(10);
				return "X(10)";
			} else {
				return interimFormat;
			}
		} else {
			setInterimLenght(8);
			return "X(8)";
		}

	}

		
	/**
	 * Find DEST (for Index).
	 */
	private String findDestForIndex(PacDRLine aPacDRLine) {

		// Uses the explicit external name when present. Otherwise it uses the first
		// PacDataAggregate extension with a structure code: quoted codes lose their quotes, and
		// other codes lose their first character and are cut to eight characters. Extensions that
		// fail the cast are skipped, and with no code the result is empty.
		String destForIndex = "";
		if (aPacDRLine.getDataBaseObjectExternalName() != null
				&& aPacDRLine.getDataBaseObjectExternalName().trim().length() > 0) {
			destForIndex = aPacDRLine.getDataBaseObjectExternalName();

		} else {
			Iterator extensions = aPacDRLine.getSegment().getExtensions().iterator();
			while (extensions.hasNext()) {
				try {
					PacDataAggregate pacDag = (PacDataAggregate) extensions.next();
					if (pacDag.getStructureCodeValue().length() > 0) {
						if (pacDag.getStructureCodeValue().charAt(0) == '\''
								&& pacDag.getStructureCodeValue()
										.charAt(pacDag.getStructureCodeValue().trim().length() - 1) == '\'') {
							return pacDag.getStructureCodeValue().substring(1,
									pacDag.getStructureCodeValue().trim().length() - 1);

						}

						else {

							String s = pacDag.getStructureCodeValue().substring(1);
							if (s.length() > 8) {
								s = s.substring(0, 8);
							}
							return s;
						}
					}
				} catch (Exception e) {
					continue;
				}
			}

		}
		return destForIndex;

	}

			
	/**
	 * transform External Name For Deco.
	 */
	private String transformExternalName(PacDRLine aPacDRLine, boolean isSpecialV) {
		// Resolves a DR line's external name. An explicit name is used as is, unless nomEspace is
		// null and the name contains a space and has no leading dot, in which case it is cut at
		// the first space. Without an explicit name, the last extension's structure code is used
		// without its first character and any closing quote, or the segment name when the code is
		// empty. The result goes through transformLightExternalName.
		String initialExternalName = "";
		String destForDeco = "";
		String DRKeyType = "";

		if (isSpecialV
				|| (aPacDRLine.getDataBaseObjectExternalName() == null
						|| aPacDRLine.getDataBaseObjectExternalName().trim().length() <= 0)) {
			DRKeyType = PacTransformationDRKeyType.transformSqlRecordType(aPacDRLine.getKeyType());

			// Special views with a BLANK key reuse nomTable.
			if (isSpecialV && DRKeyType.equals("BLANK") && nomTable != null) {
				return nomTable;
			} else {
				Iterator extensions = aPacDRLine.getSegment().getExtensions().iterator();
				while (extensions.hasNext()) {
					String structureCode = "";
					try {
						PacDataAggregate pacDag = (PacDataAggregate) extensions.next();
						if (pacDag.getStructureCodeValue().length() > 0) {
							if (isSpecialV) {

								structureCode = pacDag.getStructureCodeValue().substring(1,
										pacDag.getStructureCodeValue().trim().length() - 1);

							} else {
								int end = pacDag.getStructureCodeValue().trim().length();
								if (pacDag.getStructureCodeValue().charAt(0) == '\'' && pacDag.getStructureCodeValue().charAt(end - 1) == '\'') {
									end--;
								}
								structureCode = pacDag.getStructureCodeValue().substring(1, end);
							}
						} else {
							if (isSpecialV) {
								structureCode = aPacDRLine.getSegment().getName();

							} else {

								structureCode = aPacDRLine.getSegment().getName();

							}
						}
					} catch (Exception e) {
					}
					destForDeco = structureCode;
				}
			}
			initialExternalName = destForDeco;
		} else {
			if (nomEspace == null && aPacDRLine.getDataBaseObjectExternalName().charAt(0) != '.'
					&& aPacDRLine.getDataBaseObjectExternalName().indexOf(" ") != -1) {
				initialExternalName= aPacDRLine.getDataBaseObjectExternalName().substring(0, aPacDRLine.getDataBaseObjectExternalName().indexOf(" "));
		
		
			}else {
				initialExternalName = aPacDRLine.getDataBaseObjectExternalName();
			}
		}
		return transformLightExternalName(initialExternalName);
	}

	
	/**
	 * Adds the ADMIN qualifier to an external name for Q2, QS and QB blocks.
	 */
	protected String transformLightExternalName(String initialExternalName) {
		// With prefix on, a leading dot is removed, a dotted name is kept, and a bare name gets
		// ADMIN., so CLIENT becomes ADMIN.CLIENT and .CLIENT becomes CLIENT. With prefix off,
		// .CLIENT becomes ADMIN.CLIENT, SCH.CLIENT becomes ADMIN.SCH.CLIENT, and a bare name is
		// kept. Other block types and blank names are unchanged.
		if (initialExternalName.trim().length() > 0 && (blockBaseType.equals("Q2")
				|| blockBaseType.equals("QS") || blockBaseType.equals("QB"))) {

			if (prefix) {
				if (initialExternalName.startsWith(".")) {
					initialExternalName = initialExternalName.substring(1);
				}else if (initialExternalName.contains(".")) {
					// already qualified: kept as is
				} else {
					initialExternalName = "ADMIN" + "." + initialExternalName;

				}

			} else {
				if (initialExternalName.startsWith(".")) {
					initialExternalName = "ADMIN" + initialExternalName;
				}else if (initialExternalName.contains(".")) {
					initialExternalName = "ADMIN" + "." + initialExternalName;
		
				}  
			}
		}
		return initialExternalName;
	}

	
	
	/**
	 * Find PREFIX for select for Dbe Or Segment In Segment.
	 */
	private String findPrefixForSelectForDbeOrSegmentInSegment(DataAggregate da) {
		// Same structure-code rules as findDestForIndex, except that the last usable extension
		// wins. An empty code returns the segment's recorded view directly when there is one, or
		// else uses the segment name. Names other than that view go through
		// transformLightExternalName.
		String structureCode = "";
		Iterator extensions = da.getExtensions().iterator();
		while (extensions.hasNext()) {
			try {
				PacDataAggregate pacDag = (PacDataAggregate) extensions.next();
				if (pacDag.getStructureCodeValue().length() > 0) {
					if (pacDag.getStructureCodeValue().charAt(0) == '\''
							&& pacDag.getStructureCodeValue()
									.charAt(pacDag.getStructureCodeValue().trim().length() - 1) == '\'') {
						structureCode = pacDag.getStructureCodeValue().substring(1,
								pacDag.getStructureCodeValue().trim().length() - 1);

					}

					else {
						String s = pacDag.getStructureCodeValue().substring(1);
						if (s.length() > 8) {
							s = s.substring(0, 8);
						}
						structureCode = s;
					}
				} else {
					structureCode = segmentViewWithoutTable.get(da.getName());

					if (structureCode == null || structureCode.length() == 0) {
						structureCode = da.getName();
					} else {
						return structureCode;
					}

				}

			} catch (Exception e) {
				continue;
			}
		}
		return transformLightExternalName(structureCode);
	}

	
	/**
	 * Tree with virt for DRLine.
	 */
	private TreeMap<Integer, ArrayList<String>> treeWithVirtForDRLine(List v,String blockBaseType, String drType) {
		// Builds the skeleton map from virtual G elements, each stored as a list of VIRT and its
		// text. For K lines, a text containing ADD PRIMARY KEY is overwritten on the element
		// itself. For QP foreign keys, texts are cut to fixed widths that depend on the line
		// number and on whether version is set; lines matching no width rule get only the marker
		// and so write nothing.
		TreeMap<Integer, ArrayList<String>> tmDRP = new TreeMap<Integer, ArrayList<String>>();
		for (int i = 0; i < v.size(); i++) {

			if (v.get(i) instanceof PacGenerationElementVirtualImpl) {
				PacGenerationElementVirtualImpl pgev = (PacGenerationElementVirtualImpl) v.get(i);
				if (pgev.getLineType().equals("G")) {

					ArrayList<String> al = new ArrayList<String>();
					al.add("VIRT");
				

					if( drType.equals("K") && (pgev.getDescription().indexOf("ADD PRIMARY KEY")!= -1)) {
							pgev.setDescription("    ADD   PRIMARY KEY");
		
					}
					if (blockBaseType.equals("QP") && drType.equals("J")) {
						if (pgev.getLineNumber() == 150
								|| pgev.getLineNumber() == 450) {
							al.add(pgev.getDescription());
						} else if (pgev.getLineNumber() == 800) {
							al.add(pgev.getDescription().substring(0, 8));
						} else if ( version.length()>0) {
							if (pgev.getLineNumber() == 180) {
								al.add(pgev.getDescription().substring(0, 10));
							}
							if (pgev.getLineNumber() == 190) {
								al.add(pgev.getDescription().substring(0, 16));
							}
							if ((pgev.getLineNumber() == 195)
									|| (pgev.getLineNumber() == 500)) {
								al.add(pgev.getDescription().substring(0, 21));
							}
						} else {
							if (pgev.getLineNumber() == 180) {
								al.add(pgev.getDescription().substring(0, 22));
							}
							if (pgev.getLineNumber() == 700) {
								al.add(pgev.getDescription().substring(0, 15));
							}
						}

					} else if (blockBaseType.equals("QP") && pgev.getLineNumber() == 800) {
						al.add(pgev.getDescription().substring(0, 8));
					} else {
						al.add(pgev.getDescription());

					}

					tmDRP.put(pgev.getLineNumber(), al);
				}
			}
		}

		return tmDRP;
	}

	
	/**
	 * Write Generation Line.
	 */
	private void writeGG(final String ggString, final boolean bComma, final boolean forceUpper) {
		// Upper-cases ASCII letters when upper or forceUpper is set, then appends a comma when
		// asked unless the text already ends with one or is a lone closing parenthesis. With upper
		// on and bComma, "  numcl char(5)" becomes "  NUMCL CHAR(5),".
		boolean specialDeInfo = (ggString.trim().length() == 1 && ")".equals(ggString.trim()));
		int length = ggString.length();
		StringBuilder sb = new StringBuilder(length);

		if (upper || forceUpper) {
			for (int i = 0; i < length; i++) {
				final String str = String.valueOf(ggString.charAt(i));

				if (str.trim().length() == 0) {
					sb.append(str);
				} else {
					Matcher m = alphaCaracter.matcher(str);
					if (m.lookingAt()) {
						sb.append(str.toUpperCase());
					} else {
						sb.append(str);
					}
				}
			}
		} else {
			sb.append(ggString);
		}

		if (bComma && ggString.charAt(ggString.length() - 1) != ',' && specialDeInfo == false) {
			sb.append(",");
		}
		wg.writeGenerationElement(sb.toString(), blockBaseType.equals("QC"));
	}

	
	private int getInternalLineNumber(PacBlockBaseGenerationElement element) {
		return  element.getLineNumber() * 1000 + element.getSubLineNumber();

	}
}

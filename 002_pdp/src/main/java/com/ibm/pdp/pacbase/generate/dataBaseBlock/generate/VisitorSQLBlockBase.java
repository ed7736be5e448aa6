package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationGeneratedTransactionType;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;
import com.ibm.pdp.sql.writeGeneration.WriteGeneration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class VisitorSQLBlockBase {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2024.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	WriteGeneration wg = new WriteGeneration();
	protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;

	String blockBaseType = null;

	boolean comma = true;
	boolean prefix = true;
	boolean upper = true;
	boolean time = false;
	boolean commit = false;

	String option = null;
	String cobloc = null;
	String nomEspace = null;
	String nomTable = null;
	String nomExt = null;
	String nomVue = null;
	String destForIndex = null;

	String commandGenerationType = null;

	private String nameOfProject;
	boolean createDatabase = false;

	char variant = ' ';

	String version = null;

	int interimLenght = 0;

	int numberLine = 1;

	String[] SegmentsByOrder;
	HashMap<String, String> segmentViewWithoutTable = new HashMap<String, String>();
	HashMap<String, String> memoAllTables = new HashMap<String, String>();
	HashMap<String, String> hmSegmentTable = new HashMap<String, String>();
	HashMap<String, String> hmDRgc = new HashMap<String, String>();
	HashMap<String, ArrayList<String>> hmDRgg = new HashMap<String, ArrayList<String>>();
	ArrayList<String> deSuppressByGG = new ArrayList<String>();
	ArrayList<String> newOrderForKLineForQC = new ArrayList<String>();
	ArrayList<String> segmentsInViewWithoutSelect = new ArrayList<String>();

	HashMap<String, ArrayList<String>> hmFormatLenght = new HashMap<String, ArrayList<String>>();

	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitor = null;
	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitorSpecialDbe = null;
	private PacbaseLinksEntitiesService ples;
	ArrayList<Integer> memoNumberLineFrom = new ArrayList<Integer>();
	
	StringBuilder sbErrorList = new StringBuilder();
	ArrayList<String> alDataKeyErrors = new ArrayList<String>();

	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();
	private static final Pattern alphaCaracter = Pattern.compile("[a-z]");

	static final String[] typeUsage = {"Q2D", "Q2C", "Q23", "Q2W", "Q2F", "Q21", "Q3D", "Q3C", "Q33", "Q3W", "Q3F",
			"Q31", "Q3G", "Q3X", "QBD", "QBC", "QB3", "QBW", "QBG", "QCD", "QCC", "QC3", "QCW", "QND", "QNC", "QPD",
			"QPC", "QPJ", "QPP", "QP5", "QP6", "QPT", "QPQ", "QP3", "QP8", "QP9", "QPW", "QRD", "QR1", "QRC", "QRH",
			"QR3", "QRD5000", "QRH5000", "QR35000", "QRC5000", "QR15000", "QRF5000", "QRW5000", "QSD", "QSC", "QS3",
			"QSW", "QUD", "QU1", "QUJ", "QU0", "QUW", "QUF", "QTD", "QT1", "QTJ", "QT0", "QTW", "QTF", "QYD", "QYC",
			"QY3", "QYW", "QYF", "QY1", "QYG", "QYX"};

	protected void addReferenceForKLine(String label) {
		newOrderForKLineForQC.add(label);
	}

	public VisitorSQLBlockBase(PacbaseLinksEntitiesService ples) {
		this.ples = ples;
	}

	
	/**
	 * The getters below recreate their collection when it is null, so callers never receive null.
	 */
	public HashMap<String, String> getMemoAllTables() {
		if (memoAllTables == null) 
			memoAllTables = new HashMap<String, String>(); 
		return memoAllTables;
	}

	public ArrayList<String> getsegmentsInViewWithoutSelect() {
		if (segmentsInViewWithoutSelect == null)
			segmentsInViewWithoutSelect = new ArrayList<String>();
		return segmentsInViewWithoutSelect;
	}

	public ArrayList<Integer> getmemoNumberLineFrom() {
		if (memoNumberLineFrom == null)
			memoNumberLineFrom = new ArrayList<Integer>();
		return memoNumberLineFrom;
	}

	public HashMap<String, String> getSegmentViewWithoutTable() {
		if (segmentViewWithoutTable == null) 
			segmentViewWithoutTable = new HashMap<String, String>(); 
		return segmentViewWithoutTable;
	}

	private void casePacBlockBase(PacBlockBase aPacBlockBase) {
		blockBaseType = PacTransformationBlockBaseType.transformBlockBaseType(
				aPacBlockBase.getBlockType());
		// A non-blank external name takes priority. It is kept untrimmed, while the version is
		// trimmed.
		if (aPacBlockBase.getExternalName().trim().length() > 0) {
			cobloc = aPacBlockBase.getExternalName();
		} else {
			cobloc = aPacBlockBase.getName();
		}
		version = aPacBlockBase.getVersion().trim();
	}

	protected void writeSpecialEmptyDR() {
		wg.writeOtherCommentLine(cobloc, blockBaseType);
		wg.writePonctuation(getPonctuation());
		// QY and Q3 blocks get an extra comment line, each followed by its own punctuation.
		if (blockBaseType.equals("QY") || blockBaseType.equals("Q3")) {
			wg.writeOtherCommentLineForQYAndQ3(getCobloc());
			wg.writePonctuation(getPonctuation());
		}
	}


	private void casePacGLine(PacGLine aPacGLine) {
		if (aPacGLine.getLineType().equals("O")) {
			casePacGOLine(aPacGLine);
		}
	}


	private void casePacDRVLineForC3OrC4(PacDRLine aPacDRLine,
			String option) {
		// Generation types " " and "M" produce nothing for C3/C4.
		if (commandGenerationType.equals(" ") || commandGenerationType.equals("M"))
			return;

		StringBuilder sb = transformGCLines(aPacDRLine);
		nomVue = transformExternalName(aPacDRLine, false);

		boolean isFirst = true;
		boolean openParenthese = true;
		String name = "";
		String label = "";

		// The composition visitor is rebuilt only when the segment differs from the one last
		// analysed, so consecutive lines on one segment reuse it.
		if (scvisitor == null
				|| !aPacDRLine.getSegment().getName().equals(scvisitor.getMasterDataAggregateName())) {
			scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor(
					getPacLinksEntitiesService());
			scvisitor.setNameOfProject(nameOfProject);
			scvisitor.setVariant(variant);
			scvisitor.setOption(option);
			scvisitor.doSwitch(aPacDRLine.getSegment());
		}

		// With no GC label text, the segment label is used instead, cut to 30 characters for C3
		// and 36 otherwise.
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

		// Type "D" produces drop statements instead of creation statements.
		boolean drop = (commandGenerationType.equals("D"));
		if (option.equals("C3")) {
			wg.writeLineForC3(nomVue, sb.toString().trim(), drop, blockBaseType);
		} else {
			wg.writeLineForC4(nomVue, sb.toString().trim(), drop, blockBaseType, true);
		}
		
		boolean isGCLabel = false;
		for (int i = 0; i < scvisitor.getLalList().size(); i++) {
			PacbaseLalDescription pld = (PacbaseLalDescription) scvisitor.getLalList().get(i);
			// Only leaf entries are written, and only when their parent is not in getMajTableR and
			// getGenerationOKForC3AndC4 accepts them.
			if (pld.getChildren().size() <= 0
					&& (pld.getParent() == null || scvisitor.getMajTableR().indexOf(pld.getParent().getName()) == -1)
					&& getGenerationOKForC3AndC4(pld)) {
				// Each element is written one step late, so the last one can be written after the
				// loop with its final flag set. openParenthese is true only for the first element
				// written.
				if (!isFirst) {
					if (option.equals("C3")) {
						wg.writeDataElementForC3(openParenthese, false, name, label, drop);
					} else {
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
				StringBuilder initialName = new StringBuilder(6);
				initialName.append(pld.getName());
				// Pads the name with spaces to six characters to match the hmDRgc keys, e.g. "AB"
				// becomes "AB    ". It is trimmed again before getName.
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
					// For C4, isGCLabel records whether the label came from hmDRgc rather than
					// from the element itself. The label is not truncated here.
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
		// An empty name means no element qualified, so no closing element is written.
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
	 * Each option only moves away from its default. A later line never restores it. Both words may
	 * appear anywhere in the description, e.g. "COMMA=NO".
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


	private void casePacLibrary(PacLibrary aPacLibrary) {
		// Uses the second character of the COBOL type name, so a name shorter than two characters
		// throws.
		variant = aPacLibrary.getCobolType().getName().charAt(1);
	}


	private void casePacDRLine(PacDRLine aPacDRLine) {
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

	protected void specialOptionC2TypeQ3() {
		wg.writeOtherCommentLineForQYAndQ3(getCobloc());
		wg.writePonctuation(getPonctuation());
	}

	protected void specialGGBlockBase(Iterator ggLinesIterator) {
		// A TreeMap, so line keys are processed in ascending numeric order.
		TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(
				PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType,"F"), blockBaseType, "F");
		ArrayList<Integer> alLineNumberWithInputAid = new ArrayList<Integer>();
		// Reset on each call before specificGGLines fills it, so line numbers from a previous
		// block do not carry over.
		memoNumberLineFrom = new ArrayList<Integer>(5);
		specificGGLines(ggLinesIterator, tmDRP, alLineNumberWithInputAid);
		int keyLine;
		boolean lastIsfrom = false;
		boolean ponctuationOK = false;
		for (Iterator<Integer> keys = tmDRP.keySet().iterator(); keys.hasNext();) {
			keyLine = (Integer) keys.next();
			ArrayList<String> al = tmDRP.get(keyLine);
			// Index 0 is never written; it only decides, blank or not, whether separators apply to
			// the entries after it.
			for (int i = 1;i <al.size();i++) {			
				// Key 150 is handled apart from the general rule and ends with continue. A blank
				// first entry writes the line, with a ";" in front only when it starts with
				// something other than a blank, '-' or ';'. A non-blank first entry writes a
				// comment line in its place. Either way the block is marked as producing output.
				if (keyLine == 150) {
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
				
				// A ";" separator is considered only when the key's first entry is blank,
				// something has already been written, and the current text is non-blank. The key
				// must also be absent from memoNumberLineFrom, or the previous key was absent from
				// it, or the text does not start with a blank, or the block type is Q3.
				if (al.get(0).trim().length() == 0
						&& ponctuationOK
						&& al.get(i).trim().length() > 0 
						&& (memoNumberLineFrom.indexOf(keyLine) == -1 
								|| !lastIsfrom
								|| al.get(i).charAt(0) != ' ' 
								|| blockBaseType.equals("Q3"))) {
					// Text starting with '-' gets a separator only when its key is in
					// memoNumberLineFrom or is above 300. Keys listed in alLineNumberWithInputAid
					// never get one.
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
				// Only text starting with a character other than a blank, '-' or ';' counts as
				// written content for the next separator. A continuation line such as "-X" does
				// not.
				if (al.get(i).trim().length() > 0
						&& al.get(i).charAt(0) != ' '
						&& al.get(i).charAt(0) != '-'
						&& al.get(i).charAt(0) != ';') {
					ponctuationOK = true;
				}
			}
			// Taken after all lines of this key, so the next key sees whether the previous key was
			// in memoNumberLineFrom.
			lastIsfrom = memoNumberLineFrom.indexOf(keyLine) != -1;
		}
		
		// The closing punctuation is also written when nothing qualified but exactly one
		// generation line exists.
		if (ponctuationOK || wg.getGenerationLines().size() == 1 ) {
			wg.writePonctuation(getPonctuation());
			createDatabase = true;
		}
		if (blockBaseType.equals("QY") || blockBaseType.equals("Q3")) {
			wg.writeOtherCommentLineForQYAndQ3(getCobloc());
			wg.writePonctuation(getPonctuation());
		}
		if (blockBaseType.equals("QU") || blockBaseType.equals("QT")) {
			wg.writeOtherCommentLineForQUAndQT();
		}
	}

}

package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities.MPALine;
import com.ibm.pdp.pacbase.generate.util.SQLUtilities;
import com.ibm.pdp.pacbase.generate.utilsql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.generate.utilsql.ScreenGeneratorInfosForSQL;

/**
 * SQL Utilities for the Micro-Patterns.
 */
public class MPSQLUtilities implements MicroPatternConstants {

	public static void generateStandardRW(AccessGeneratorInfosForSQL accessGenInfos) {
		// Every write below appends to this MPALine. The generateF80 methods return its text as
		// the generated result.
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		DataAggregateDescription descriptionSeg = (DataAggregateDescription) entInfos.getDag().getDataDescription();

		String standardAccess = entInfos.getStandardAccess(); // Standard access code
		String cursorCode = entInfos.getCursorCode();
		String sdCode = entInfos.getSdCode();

		writeBeginAccess(contribution, entInfos, "RW"); // DOT, MOV, STAR lines before CLAUSES
		writeRWLine(contribution);
		// A FROM or INTO clause must come last
		if (cursorCode.startsWith(sdCode) && entInfos.getPbb() != null
				&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			// FROM/INTO is written only when the cursor code starts with the sd code and a non-QR
			// block exists. In RW and W it comes before the column lists, and in R and RU after
			// them.
			writeFromOrIntoLine(entInfos, contribution);
		}
		// Add elements to the select columns
		writeRWLine(entInfos, contribution, descriptionSeg, false, 1);
		// Runs after the column lines so that it acts on the last one written.
		updateLastVline(contribution, standardAccess);

		// The WHERE clause is written only for a screen access (no program) whose reception use is
		// M, T or X. Reception use must not be null here.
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
		writeWLine(contribution);

		// A FROM or INTO clause must come last
		if (cursorCode.startsWith(sdCode) && entInfos.getPbb() != null
				&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			writeFromOrIntoLine(entInfos, contribution);
		}
		// Add elements to the columns
		if (entInfos.isSQLALL()) {
			// The column list and the V-line list each have their own first flag, and each is set
			// just before its own list.
			entInfos.setFirst(true);
			writeAllColumn(entInfos, contribution, false);
			// Must follow writeAllColumn so that the last column line already exists.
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
		// The flag is set before the branch, so it is set even when the STAR form is written.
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

		// Same rule as the RW access. R, by contrast, writes WHERE for every screen access.
		if (entInfos.getPgm() == null && (entInfos.getReceptionUse().equals("M") || entInfos.getReceptionUse().equals("T")
				|| entInfos.getReceptionUse().equals("X"))) {
			writeWhere(entInfos, contribution, cursorCode);
		}

		// For Oracle so >= version 7000
		int version = 0;
		// A blank or all-space version leaves version at 0, so FOR UPDATE is not written.
		// Otherwise the raw, untrimmed string is parsed.
		if (entInfos.getPbb() != null && entInfos.getPbb().getVersion().trim().length() > 0) {
			version = Integer.parseInt(entInfos.getPbb().getVersion());
		}
		// FOR UPDATE is added only for Oracle with a block version of at least 7000. For example,
		// "7100" qualifies and "6000" does not.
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
			// Browse access for QN blocks is written after the WHERE clause.
			writeForBrowseAccess(contribution);
		}
		generateEndAccess(contribution, entInfos);

	}

	/**
	 * Writes a host-variable line on a new line, indented 11 spaces. Example: value "INTO     "
	 * with cursor code CD10 gives "           INTO      :CD10:VCD10A".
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
		// Multi-row cursors use their own DECLARE form. The column list that follows is the same
		// for both.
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
			// ORDER BY and WHERE are written only for a DC procedure. Each also needs non-empty
			// keys and relation label.
			writeWhereAndOrderBy(entInfos, contribution, cursorCode);
		}

		// Browse access for QN blocks
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			writeForBrowseAccess(contribution);
		}

		// Fetch-only is tried for any block, but it only takes effect when a program is present.
		if (entInfos.getPbb() != null) {
			writeForFetchOnly(entInfos, contribution);
		}

		generateEndAccess(contribution, entInfos);
	}

	private static void writeGoToF80(GeneratorInfosForSQLEntities entInfos, MPALine contribution) {
		// No GO TO is written for a program access or for a DC access. The block type is passed on
		// when a block exists.
		if (entInfos.getPgm() == null && !entInfos.getStandardAccess().equals("DC")) {
			if (entInfos.getPbb() != null) {
				writeGoToF80(contribution, entInfos.getPbb().getBlockType());
			} else {
				writeGoToF80(contribution);
			}
		}
	}

	private static void writeEtiqEnd(GeneratorInfosForSQLEntities entInfos, MPALine contribution) {

		if (entInfos.getPgm() == null) {
			// The end label is written only for a new label or a new access, and never for a
			// program access.
			if (entInfos.getNewEtiq().length() > 0 || entInfos.isNewAccess()) {
				writeEtiqEnd(contribution, entInfos.getNoStandardAccess());
			}
		}
	}

	private static void writeExecLine(GeneratorInfosForSQLEntities entInfos, MPALine contribution, boolean isMultiRow, PacBlockBase pbb,
			String descriptionType) {
		// Exec line
		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(entInfos.getStandardAccess());
		if (entInfos.getPgm() != null) { // Type XNN(SP)

			// In both branches the EXEC line is skipped only for a multi-row RN access.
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

		// CS lines are written only for a client screen or when a server is set.
		if ((entInfos.getScr() != null && SQLUtilities.isClient(entInfos.getScr())) || entInfos.getSrv() != null) {
			// An empty standard access code means a non-standard access. That path uses the cursor
			// code instead of the table code.
			if (!"".equals(entInfos.getStandardAccess())) {
				writeCSLines(contribution, entInfos.getStandardAccess(), dag, pbb, getTableCode(entInfos));
			} else {
				writeCSLinesSP(contribution, entInfos.getNoStandardAccess(), dag, pbb, entInfos.getCursorCode());
			}
		}
	}

	// put etiqbegin line
	public static void writeEtiqDeb(GeneratorInfosForSQLEntities entInfos, MPALine contribution, String cursorCode, String nostandardAccess) {

		SQLUtilities.standardAccessList accessType = SQLUtilities.getAccess(entInfos.getStandardAccess());

		if (entInfos.getPgm() == null) {
			// A DC access always gets its begin label under the non-standard code. Other accesses
			// get one only when no new label is set, preferring the standard code when it is not
			// empty.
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
		// This does nothing when there is no program, so screen accesses never get FETCH ONLY.
		if (entInfos.getPgm() != null) {
			// Add Fetch Only Clause for programs of variant X or 0 with a Q2 block
			// For DB2 so >= version 2300
			int version = 0;
			// The version stays 0 when the block has no version text, and that always rules out
			// FETCH ONLY.
			if (entInfos.getPbb() != null && entInfos.getPbb().getVersion().trim().length() > 0) {
				version = Integer.parseInt(entInfos.getPbb().getVersion());
			}
			// All three must hold: a program of variant X or 0, a Q2 block, and a version of at
			// least 2300 (for example "2300" or "4100").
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

		if (entInfos.getPgm() == null) {
			// With no keys or no relation label, no WHERE clause is written at all.
			if (!entInfos.getKeys().isEmpty() && !entInfos.getRelLabel().isEmpty()) {
				writeWhere(contribution, entInfos.getCursorCode(), entInfos.getRelLabel(), entInfos.getKeys(), entInfos.getSrv());
			}
		}
	}

	// Add Order By clause
	private static void writeOrderBy(GeneratorInfosForSQLEntities entInfos, MPALine contribution, String cursorCode) {

		if (entInfos.getPgm() == null) {
			// Needs the same non-empty keys and relation label as WHERE, and also passes the
			// standard access code.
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
				// ORDER BY is appended before WHERE, and both depend on the same key and label
				// check.
				writeOrderBy(contribution, entInfos.getCursorCode(), entInfos.getRelLabel(), entInfos.getKeys(), entInfos.getSrv(),
						entInfos.getStandardAccess());
				writeWhere(contribution, entInfos.getCursorCode(), entInfos.getRelLabel(), entInfos.getKeys(), entInfos.getSrv());
			}
		}
	}

	public static String generateF80D(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		// The caller must pass a ScreenGeneratorInfosForSQL, otherwise the cast fails.
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("D", segment);
		// Parameters are checked before the generator infos for this access and segment are
		// fetched.
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "D", segment);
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
		// Only the P and DC accesses set the Xnn flag before generating.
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
		// UN has no specific form and is always generated as standard.
		generateStandardUN(accessGenInfos);
		return geninfos.getMpaline().toString();
	}

	public static String generateF80DC(AccessGeneratorInfosForSQL accessGenInfos, String segment) {
		PacScreen scr = ((ScreenGeneratorInfosForSQL) accessGenInfos).getScreen();
		((ScreenGeneratorInfosForSQL) accessGenInfos).checkParametersXnn("DC", segment);
		GeneratorInfosForSQLEntities geninfos = accessGenInfos.getGenInfos(scr, "DC", segment);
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

}

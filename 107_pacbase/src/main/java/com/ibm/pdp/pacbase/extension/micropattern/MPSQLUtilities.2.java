package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities.MPALine;
import com.ibm.pdp.pacbase.generate.utilsql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.generate.utilsql.AccessGeneratorInfosForSQL.SQLAccessLine;

import java.util.ArrayList;

/**
 * Builds the SQL text for the specific access micro-patterns CL, D, DC, NA, RA and RN. Each
 * generator appends to the MPALine held by the generator infos, in clause order, and ends with
 * writeEndSpecificAccess.
 */
public class MPSQLUtilities implements MicroPatternConstants {
	
	private static void writeGoToF80(MPALine contribution, PacBlockBaseTypeValues blocType) {
		// Eleven spaces put the text at column 12, where COBOL area B starts.
		contribution.append("           ");
		// QN blocks branch on SQLCODE: zero goes to F80-OK and any other value to F80-KO. Every
		// other block type always goes to F80-OK.
		if (blocType.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			contribution.append(" IF SQLCODE = ZERO \r\n               GO TO F80-OK ELSE GO TO F80-KO.");
		} else {
			contribution.append("GO TO F80-OK.\r\n");
		}
	}

	private static void writeGoToF80(MPALine contribution) {
		contribution.append("           ");
		contribution.append("GO TO F80-OK.\r\n");
	}

	private static void writeExecLine(MPALine contribution) {
		contribution.append("           ");
		contribution.append("EXEC SQL ");
	}

	private static void writeExecAt(MPALine contribution, String externalName) {
		contribution.append("           ");
		// Yields two spaces before AT; for a name DB1 the text is "EXEC SQL  AT DB1".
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
		writeBeginAccess(contribution, entInfos, "CL");
		if (!sqlalListAccess.isEmpty()) {
			for (SQLAccessLine sqlal : sqlalListAccess) {
				// The default verb line goes just before the added access line numbered 1. If no
				// line qualifies, no default line is written, while an empty list gets the default
				// line alone.
				if (sqlal.isAdd() && sqlal.getNumLine() == 1) {
					writeCLLine(contribution, entInfos.getCursorCode());
				}
				writeAccessLine(entInfos, contribution, sqlal);
			}
		} else {
			writeCLLine(contribution, entInfos.getCursorCode());
		}
		if (!sqlalListColumn.isEmpty()) {
			// Both first flags are set to true before every column pass, since the same entInfos
			// carries state through all passes of one access.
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
			// The default FROM is written only for cursor codes starting with the SD code on a
			// block that exists and is not QR. pbb is checked for null before its block type is
			// read.
			writeFromOrIntoLine(entInfos, contribution);
		}
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos, contribution, sqlalListColumn);

		}
		if (!sqlalListOther.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOther, true);
		} else {
			// Without user selection lines, D builds its WHERE from the cursor code.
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
			if (!entInfos.isMultiRow()) {
				// With no program and standard access EX, the cursor is declared from the
				// non-standard access rather than from the cursor code.
				if (entInfos.getPgm() == null && entInfos.getStandardAccess().equals("EX")) {
					writeDeclareCursorEx(contribution, entInfos.getNoStandardAccess());
				} else {
					writeDeclareCursor(contribution, cursorCode);
				}
			} else {
				// Multi-row cursors get their own declaration form.
				writeDeclareCursorForMultiRow(contribution, cursorCode);
			}
		}
		if (!sqlalListColumn.isEmpty()) {
			entInfos.setFirst(true);
			entInfos.setFirstV(true);
			writeColumnLine(entInfos, contribution, sqlalListColumn);
		} else {
			entInfos.setFirst(true);
			// With no column lines, every column is written, then the last entry is adjusted for
			// the standard access.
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
			// A generated WHERE or ORDER BY is written only for isDcproc. Otherwise the cursor has
			// neither unless lines were given.
			writeWhere(entInfos, contribution, cursorCode);
		}
		if (!sqlalListOrder.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListOrder, false);
		} else if (entInfos.isDcproc()) {
			writeOrderBy(entInfos, contribution, cursorCode);
		}
		if (entInfos.getPbb() != null && sqlalListParam.isEmpty()) { // pas de lignes PA****** in
			writeForFetchOnly(entInfos, contribution);
		}
		if (!sqlalListParam.isEmpty()) {
			writeOtherLine(entInfos, contribution, sqlalListParam, false);
		}
		// Written after FOR FETCH ONLY and any parameter lines, so the QN browse clause is always
		// the last one before the end.
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			writeForBrowseAccess(contribution);
		}
		writeEndSpecificAccess(entInfos, contribution);
	}

	public static void generateSpecificNA(AccessGeneratorInfosForSQL accessGenInfos) {
		MPALine contribution = accessGenInfos.getGenInfos().getMpaline();
		GeneratorInfosForSQLEntities entInfos = accessGenInfos.getGenInfos();
		ArrayList<SQLAccessLine> sqlalListAccess = entInfos.getListAccess();
		ArrayList<SQLAccessLine> sqlalListColumn = entInfos.getListColumn();
		ArrayList<SQLAccessLine> sqlalListFrom = entInfos.getListFrom();
		ArrayList<SQLAccessLine> sqlalListOther = entInfos.getListOther();
		ArrayList<SQLAccessLine> sqlalListOrder = entInfos.getListOrder();
		ArrayList<SQLAccessLine> sqlalListParam = entInfos.getListParam();
		// Set before writeBeginAccess, which receives entInfos, so that call already sees the
		// access as new.
		entInfos.setNewAccess(true);
		writeBeginAccess(contribution, entInfos, "NA");
		// NA writes no default verb line; only the user access lines appear.
		if (!sqlalListAccess.isEmpty()) {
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
				writeSpecificFromLine(contribution, sqlal, entInfos.getStandardAccess());
			}
		} else if (entInfos.isHeritedAccess() && entInfos.getCursorCode().startsWith(entInfos.getSdCode())
				&& entInfos.getPbb() != null
				&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			// Unlike the other patterns, the default FROM here also requires an inherited access.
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
			// With SQLALL, every column is written and then every V line, each list adjusted at
			// its last entry for the standard access. Without it, a star select with an INTO
			// clause is written.
			if (entInfos.isSQLALL()) {
				entInfos.setFirst(true);
				writeAllColumn(entInfos, contribution, false);
				updateLastColumn(contribution, standardAccess);
				entInfos.setFirstV(true);
				writeAllVLines(entInfos, contribution, false);
				updateLastVline(contribution, standardAccess);
			} else {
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
			// clauses below are written only on this path, so user FROM lines end the statement
			// body.
			if (cursorCode.startsWith(entInfos.getSdCode()) && entInfos.getPbb() != null
					&& !entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
				writeFromOrIntoLine(entInfos, contribution);
			}
			if (!sqlalListOther.isEmpty()) {
				writeOtherLine(entInfos, contribution, sqlalListOther, true);
			} else {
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
		}
		writeEndSpecificAccess(entInfos, contribution);
	}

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
		// Multi-row RN skips the access and column lists here and passes the column lines to
		// writeRNForMultiRow instead.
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
					// Without column lines, only the V lines are written here, never the column
					// names.
					entInfos.setFirstV(true);
					writeAllVLines(entInfos, contribution, false);
					updateLastVline(contribution, standardAccess);
			}
		} else {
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

}

package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;

/**
 * SQL generation visitor for a database block: picks SQL column types from the
 * format, usage and length of a data description, validates those descriptions,
 * and reports errors.
 */
public class VisitorSQLBlockBase {

	/**
	 * Must be set before getFormat or getGenerationOK, which call equals on it.
	 */
	String blockBaseType = null;
	boolean createDatabase = false;
	String version = null;
	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitor = null;
	StringBuilder sbErrorList = new StringBuilder();

	/**
	 * generate the type of field used in the rdbms
	 */
	private String getFormat(String format, int lenght, String usage, String type, String sortKey, boolean isSpecialDate, Integer sec, boolean isTimezone) {
		String formatResultat = "";

		// Q2, QS and QB share the mapping in the else branch below; any block type not listed
		// returns an empty string.
		if (!blockBaseType.equals("Q2") && !blockBaseType.equals("QS") && !blockBaseType.equals("QB")) {
			if (blockBaseType.equals("QP")) {
				int intVersion = 0;
				// A blank version counts as 0; a non-numeric one makes parseInt throw
				// NumberFormatException.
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
						// Early returns skip the LOB and special-date overrides at the end of this
						// branch.
						return "DATE";
					} else if (format.startsWith("X")) {
						// A blank version counts as 0 here, so text longer than 65535 gets no type
						// unless the version is 7000 or above.
						if (lenght > 65535 && intVersion >= 0 && intVersion < 7000) {
							formatResultat = "";
						} else {
							formatResultat = "LONG VARCHAR";
							// QP text gets CHAR or VARCHAR2 only when the length is at most 2000
							// or the version lies between 1 and 6999. A version of 7000 or more
							// with a sort key other than C gives VARCHAR2. Example: length 3000
							// with version 7000 stays LONG VARCHAR.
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
					if (usage.equals("1")) {
						formatResultat = "BLOB";
					} else if (usage.equals("2")) {
						formatResultat = "CLOB";
					} else if (usage.equals("3")) {
						formatResultat = "BFILE";
					}
				}

				// Forces DATE over any type set above, but not over values already returned.
				if (isSpecialDate) {

					formatResultat = "DATE";
				}
			} else if (blockBaseType.equals("QR")) {
				int intVersion = 0;
				if (version != null && version.trim().length() > 0) {
					intVersion = Integer.parseInt(version);
				}

				if (format.startsWith("X") && usage.equals("D")) {
					formatResultat = "CHARACTER";
				}
				// && binds tighter than ||, so the version test applies only to usage D; usages 3
				// and C always give DECIMAL. Text fields with usage D keep CHARACTER because
				// neither test matches them.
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
						// Lengths above 32000 leave the type empty; validation rejects them with
						// error 6.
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
					if (lenght > 2) {
						formatResultat = "INTEGER";
					} else {
						formatResultat = "SMALLINT";
					}
					// A signed format without V uses the digit count in parentheses instead of the
					// length: S9(4) gives SMALLINT, S9(5) gives INTEGER. The parentheses must hold
					// a plain integer, otherwise parseInt throws.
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
				if (usage.equals("D")) {
					if (format.startsWith("M")) {
						return "DATE";
					} else if (format.startsWith("T") && !format.equals("TS")) {
						return "TIME";
					} else if (format.equals("TS")) {
						return getFormatForTimestamp(sec, isTimezone);
					}
				}
				// Runs for every usage not already returned, so usage C starts from CHAR or
				// DECIMAL before the override below.
				if (format.startsWith("X")) {
					if (!sortKey.equals("V")) {
						formatResultat = "CHAR";
					} else {
						formatResultat = "VARCHAR";
					}
				} else {
					formatResultat = "DECIMAL";
				}
				// Without a V, only lengths 2, 4 and 8 change the type; other lengths keep
				// DECIMAL.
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
				if (usage.equals("W")) {
					formatResultat = "FLOAT";
				} else if (usage.equals("F")) {
					formatResultat = "REAL";

				} else if (usage.equals("1") || usage.equals("3")) {
					formatResultat = "NUMERIC";
				} else if (usage.equals("D")) {
					// TS maps to DATETIME only for Q3; for QY it falls through to NUMERIC. Only
					// the exact format "S" counts here, not any S prefix.
					if ((format.startsWith("E") || format.startsWith("M") || format.startsWith("G") || format.startsWith("I") || format.equals("S") || (format
							.startsWith("T") && !format.equals("TS"))) || (format.equals("TS") && blockBaseType.equals("Q3"))) {
						return "DATETIME";
					} else if (!format.startsWith("X")) {
						formatResultat = "NUMERIC";
					} else {
						// Returns before the special-date override, so long text stays TEXT.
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
					// Sort keys L and W return their type at any length. Without sort key V, text
					// longer than 254 gets no type here.
					if (sortKey.equals("L")) {
						return "LONG VARCHAR";
					} else if (sortKey.equals("W")) {
						return "VARCHAR";
					} else if (!sortKey.equals("V") && lenght <= 254) {
						formatResultat = "CHAR";
					}

					// The VARCHAR limit is 4000 for QB and 254 for Q2 and QS. Longer values up to
					// 32767 become LONG VARCHAR, and anything beyond stays empty.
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
				// Same digit-count rule as for QC: S9(4) gives SMALLINT, S9(5) gives INTEGER.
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

	private boolean getGenerationOK(PacbaseLalDescription pld, String SQLRecordType) {
		// Validation runs only when the description has a segment parent or its name is not in the
		// master table list; otherwise error 5 is recorded. Each check below returns at its first
		// failure, so one call records at most one error.
		if (pld.getParent() != null && (pld.getParent() == null || pld.getParent().isSegment()) || !scvisitor.getMajTableR().contains(pld.getName())) {

			// Display usage D on a numeric format is rejected with error 2 for these block types.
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

			if (pld.getUsage().equals("C") && (blockBaseType.equals("Q2") || blockBaseType.equals("QS") || blockBaseType.equals("QB") || blockBaseType
					.equals("QC"))) {
				// Binary fields on these block types hold at most 4 bytes. Error 6 carries the
				// limit padded to five digits, as in "00004". A 4-byte field with decimals (V) is
				// rejected with error 3.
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

			// Q2 and QP LOB fields in table records need a LOB usage (1 to 9 for Q2, 1 to 3 for
			// QP); other block types pass without the table lookup.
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
				// The key is block type plus usage, with the version appended for QR only.
				// Example: QR, usage D, version 5000 gives "QRD5000".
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

	private void writeErrorInfo(PacbaseLalDescription pld, String errorCode, String length) {
		// Builds "name aggregate", then the code and the length when present, each separated by a
		// space.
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
		// A line is added only if its text does not already occur in the list; each entry ends
		// with CRLF.
		if (sbErrorList.indexOf(sb.toString()) == -1) { // On n'écrit pas 2 fois la même ligne
			sbErrorList.append(sb.toString());
			sbErrorList.append("\r\n"); //$NON-NLS-1$
		}
	}

	protected boolean isCreateDatabase() {
		return createDatabase;
	}

	/**
	 * pour tester si la combinaison blockbase type et format est connu dans la table
	 */
	private boolean isWellKnownTypeUsage(String[] idents, String id) {
		// Null or blank ids never match; comparison is exact and case-sensitive.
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
		// Same admission test as getGenerationOK, but no error is recorded.
		if (pld.getParent() != null && (pld.getParent() == null || pld.getParent().isSegment()) || !scvisitor.getMajTableR().contains(pld.getName())) {
			return true;
		}
		return false;
	}

	private String getInitialName(PacKLine pkl) {
		String name;
		// Prefers the data element name, then the description name, and falls back to an empty
		// string.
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

}

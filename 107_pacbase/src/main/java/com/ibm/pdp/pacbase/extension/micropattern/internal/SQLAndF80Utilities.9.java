package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SQLAndF80Utilities implements MicroPatternConstants
{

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
			// For an added first line of an RN access, every V line of the entity is written
			// first, with firstV set so the first of them opens the INTO clause.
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
				// The scan starts at index 1 and stops at the first whitespace, which ends the
				// leading token; endPosition stays -1 when there is none. For "SQL-AB :-XY",
				// endPosition is 6, part1 is "SQL-AB" and part2 is ":-XY".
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
				// The column code is whatever follows the first "SQL-" in the token, so "XSQL-AB"
				// gives "AB".
				dataElementCode = part1.substring(part1.indexOf("SQL-")+4);

				DataElement de = SQLUtilities.searchDataElement(entInfos, dataElementCode);
				String desc = null;
				PacDataElement pacDataElement = null;
				List<?> extensions = de.getExtensions();
				// A label line is appended once per extension, whatever its type, using the last
				// label found.
				for (int i = 0; i < extensions.size(); i++) {
					Object object = extensions.get(i);
					if (object instanceof PacDataElement) {
						pacDataElement = (PacDataElement) object;
						List<?> dLines = pacDataElement.getDLines();
						for (int j = 0; j < dLines.size(); j++) {
							PacDLine dline = (PacDLine) dLines.get(j);
							// The label comes from the first D line of type "R". Failing that, it
							// is the relational label in the aggregate, then the element name.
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
				
				if (endPosition < 0) {
					hostVariable = generateHostVariable(entInfos, dataElementCode, dag);
				} else {
					String part2 = newDesc.substring(endPosition+1);
					int pos = part2.indexOf(":-");
					int posV = part2.indexOf(":V");
					
					// When ":-" opens the remainder, the text between ":-" and ":V" is the host
					// variable and the text after ":V" is the indicator. ":-AB:VCD" gives host
					// "AB" and indicator "CD".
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
						// Without either marker, the remainder is copied as is behind one blank.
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
			
			// An empty host variable becomes one blank, so the emitted line still has text before
			// its comma.
			if (hostVariable.length()==0) {
				hostVariable = " ";
			}
			
			hostInd = hostVariable.concat(indicator);

			String beginLine = "";
			// Only the first V line gets INTO. firstV is cleared after every line so the following
			// lines continue the list.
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

	/**
	 * Adds one line's column text to lsColumnLine1 and its host text to lsColumnLine2. The access
	 * code picks the keyword placed before the first entry, and entInfos.isFirst tells whether
	 * that entry was already written.
	 */
	public static void writeColumn(GeneratorInfosForSQLEntities entInfos, String column, String host, String typeLine, boolean isAdd, String lrel, ArrayList<String> lsColumnLine1,
			ArrayList<String> lsColumnLine2, boolean hasFollowingLine, boolean isPreviousLineV, boolean isFollowingHost) {
		String standardAccess = entInfos.getStandardAccess();
		boolean isHeritedAccess = entInfos.isHeritedAccess();
		// An inherited access with an empty standard access borrows the inherited code for keyword
		// choice. isHeritedAccess is still taken from entInfos.
		if (entInfos.isHeritedAccess() && standardAccess.equals("")) {
			standardAccess = entInfos.getHeritedAccess();
		}
		String sep = "";
		boolean isVLine = false;
		// The trailing separator is a comma for "G" lines or when more lines follow. Otherwise a
		// blank ends the list.
		if (!typeLine.equals("G") && !hasFollowingLine) {
			sep = " ";
		} else {
			sep = ",";
		}
		if (typeLine.equals("V")) {
			isVLine = true;
		}
		String separateur = ",";
		// RW without inheritance builds "column=" pairs for SET. Every other case separates with
		// commas.
		if (standardAccess.equals("RW") && !isHeritedAccess) {
			separateur = "=";
		}
		String begin = " ";
		String beginLine1 = " ";
		String beginLine2 = "";
		if (standardAccess.equals("W")) {
			beginLine1 = "       (";
			beginLine2 = "VALUES ( ";
		}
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
		// Any access other than RW, RN or W opens the host list with INTO.
		if (standardAccess.equals("RW") || standardAccess.equals("RN") || standardAccess.equals("W")) {
		} else {
			beginLine2 = "INTO      ";
		}
		if (entInfos.getPgm() == null) {
			if (standardAccess.equals("RN") && entInfos.getCategory().equals("R")) {
				beginLine2 = "INTO      ";
			}
		}
		// Added lines never open the column list. Only D, CL and P still open the host list with
		// INTO.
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
				
				// isFirst stays true only while more lines follow.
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
				if (entInfos.isFirst()) {
					lsColumnLine1.add(beginLine1 + column + sep);
					lsColumnLine2.add(beginLine2 + host + sep);
					entInfos.setFirst(false);
				} else {
					if (!column.equals(host)) {
						// Q3, QY and QN blocks and Oracle write the relational label lrel instead
						// of the column.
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
				// An empty column adds nothing to the column list in this branch.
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
				// Without inheritance the host goes into lsColumnLine1 too, so for RW it follows
				// its "column=" in the same list.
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
				if (entInfos.isFirst()) {
					if (column.length() > 0) {
						lsColumnLine1.add(beginLine1 + column + separateur + sep);
					}
					// isFollowingHost keeps the host in the column list right after its column
					// instead of in the host list.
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
	 * Writes one V line per component that passes the subschema check. Returns true whenever the
	 * component list is non-empty, even if every component was skipped.
	 */
	public static boolean writeAllVLines(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, Boolean isAdd) {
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
				// A blank subschema keeps every component.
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
					
					// infosToChar and infosExtendedDate are declared outside the loop, so a value
					// found for one component carries over to later ones unless reassigned.
					if (entInfos.getPbb() != null && entInfos.isOracle()) {
						infosToChar = entInfos.findExtendedFormat(de);
					}
					
					if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
						infosExtendedDate = entInfos.findExtendedFormat(de);
						// For QN, an extended format with no extended date for the element leaves
						// the type empty.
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
		// R, RN, RU, RA, and EX without a program, start the list with INTO. W starts it with
		// "VALUES ( ".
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
				
				if (entInfos.getPbb() != null) {
					// Sort keys V, W and L map to "V". With a block base this applies only to
					// non-Oracle blocks other than Q3 and QY; without one, only to organisations
					// other than G and D.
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
                // Only the first element written receives beginLine, then firstV is cleared.
                // Multirow RN uses the MR writer.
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
}

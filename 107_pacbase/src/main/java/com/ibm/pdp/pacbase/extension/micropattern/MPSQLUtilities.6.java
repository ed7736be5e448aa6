package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.generate.utilsql.AccessGeneratorInfosForSQL;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds SQL column lists and host-variable lines for generated COBOL, and the multi-row CURS-RN
 * paragraph.
 */
@SuppressWarnings({ "rawtypes" })
public class MPSQLUtilities implements MicroPatternConstants {

    //=======================================================================================
    // PROCEDURE USED FOR SQL GENERATION (TO WRITE COLUMN LIST)
    //=======================================================================================
	
	/**
	 * writeColumn : creation of two lines for a column
	 */
	public static void writeColumn(GeneratorInfosForSQLEntities entInfos, String descA,
			String descB, String typeLine, Boolean isAdd, String lrel,
			ArrayList<String> lsColumnLine1, ArrayList<String> lsColumnLine2) {
		
		String standardAccess 											= entInfos.getStandardAccess();
		boolean isHeritedAccess 										= entInfos.isHeritedAccess();
		String sep 														= "";
		Boolean isVLine 												= false;
		// "G" lines separate columns with commas, and every other type is a V line separated by
		// spaces.
		if (typeLine.equals("G")) {
			sep 														= ",";
		} else {
			isVLine 													= true;
			sep 														= " ";
		}
		String separateur 												= ",";
		// Non-inherited RW access writes "column =" pairs for the SET clause, and all other cases
		// keep the comma.
		if (standardAccess.equals("RW") && !isHeritedAccess) {
			separateur 													= "=";
		}
		String begin 													= " ";
		String beginLine1 												= " ";
		String beginLine2 												= "";
		if (standardAccess.equals("W")) {
			beginLine1 													= "       (";
			beginLine2 													= "VALUES ( ";
		}
		if (standardAccess.equals("RN")) {
			if (!isHeritedAccess) {
				beginLine1 												= "INTO      ";
			} else {
				beginLine2 												= "INTO      ";
			}
		}
		if (standardAccess.equals("RW")) {
			beginLine1 													= "SET     ";
			if (isHeritedAccess) {
				beginLine2 												= "INTO      ";
			}
		}
		if (!(standardAccess.equals("RW")) && !standardAccess.equals("RN") && !standardAccess.equals("W")) {
			beginLine2 													= "INTO      ";
		}
		// Without a program, RN access on category "R" always puts INTO before the second line.
		if (entInfos.getPgm() == null && standardAccess.equals("RN") && entInfos.getCategory().equals("R")) {
			beginLine2 													= "INTO      ";
		}
		// Added columns drop the leading keywords. Only D, CL and P access keep INTO on the second
		// line.
		if (isAdd) {
			begin 														= " ";
			beginLine1 													= " ";
			if (standardAccess.equals("D") || standardAccess.equals("CL") || standardAccess.equals("P")) {
				beginLine2 												= "INTO      ";
			} else {
				beginLine2 												= "";
			}
		}
		// A blank descB writes only the first line. The first call adds the prefix and clears the
		// shared first flag.
		if (descB.trim().length() == 0) {
			if (entInfos.isFirst()) {
				if (!isVLine) {
					lsColumnLine1.add(beginLine1 + descA + sep);
				} else {
					lsColumnLine1.add(beginLine1 + descA + sep);
				}
				entInfos.setFirst(false);
			} else {
				if (!isVLine) {
					lsColumnLine1.add(" " + descA + sep);				
				} else {
					lsColumnLine1.add(" " + descA + sep);
				}
			}
		} else {
			// For access other than RN and RW, descA goes to line 1 and descB goes to line 2.
			if (!standardAccess.equals("RN") && !standardAccess.equals("RW")) {
				if (!isVLine) {
					if (entInfos.isFirst()) {
						lsColumnLine1.add(beginLine1 + descA + ",");
						lsColumnLine2.add(beginLine2 + descB + sep);
						entInfos.setFirst(false);
					} else {
						lsColumnLine1.add(begin + descA + ",");
						lsColumnLine2.add(descB + sep);
					}
				} else {
					if (entInfos.isFirst()) {
						lsColumnLine1.add(beginLine1 + descA + sep);
						lsColumnLine2.add(beginLine2 + descB + sep);
						entInfos.setFirst(false);
					} else {
						// V lines write "descA descB" when they differ, and a single name when
						// they match. Q3, QY and QN blocks and Oracle use lrel in place of descA.
						if (!descA.equals(descB)) {
							if (entInfos.getPbb() != null && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)
															|| entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)
															|| entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)
															|| entInfos.isOracle())) {
								lsColumnLine2.add(begin + lrel + " " + descB + sep);
							} else {
								lsColumnLine2.add(begin + descA + " " + descB + sep);
							}
						} else {						
							if (entInfos.getPbb() != null && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)
															|| entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)
															|| entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)
															|| entInfos.isOracle())) {
								lsColumnLine2.add(begin + lrel + sep);									
							} else {
								lsColumnLine2.add(begin + descA + sep);
							}
						}
					}
				}
			} else {
				if (!isVLine) {
					if (descA.length() > 0) {
						if (entInfos.isFirst()) {
							lsColumnLine1.add(beginLine1 + descA + separateur);
							if (isHeritedAccess) {
								lsColumnLine2.add(beginLine2 + descB + sep);									
							}
							entInfos.setFirst(false);
						} else {
							lsColumnLine1.add(begin + descA + separateur);
							if (isHeritedAccess) {
								lsColumnLine2.add(descB + sep);									
							}
						}
					}
					// Without inheritance, RN and RW also put descB on line 1. A first call with
					// an empty descA uses the line-1 prefix.
					if (!isHeritedAccess) {
						if (entInfos.isFirst()) {
							if (descA.length() == 0) {
								lsColumnLine1.add(beginLine1 + descB + sep);
							} else {
								lsColumnLine1.add(beginLine2 + descB + sep);
							}
						} else {
							lsColumnLine1.add(descB + sep);									
						}
						// The first flag is cleared even when descA was empty and nothing else was
						// written.
						entInfos.setFirst(false);
					}
				} else {
					if (entInfos.isFirst()) {
						if (descA.length() > 0) {
							lsColumnLine1.add(beginLine1 + descA + separateur + sep);
						}
						lsColumnLine2.add(beginLine2 + descB + sep);
						entInfos.setFirst(false);
					} else {
						if (!descA.equals(descB)) {
							lsColumnLine2.add(begin + descA + " " + descB + sep);									
						} else {
							lsColumnLine2.add(begin + descA + sep);
						}
					}
				}
			}
		}
	}

	public static void writeAllVLines(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, Boolean isAdd) {
		String infosToChar 											= null;
		String infosExtendedDate 									= null;
		
		if (!entInfos.getLsComp().isEmpty()) {
            Iterator<?> lsComponentNew								= entInfos.getLsComp().iterator();
            while (lsComponentNew.hasNext()) {
            	Object component 									= lsComponentNew.next();
    			String elementCode 									= "";
				// Components must be DataCall instances, or the cast throws.
				DataCall dc 										= (DataCall) component; 
				Boolean isSubSchema 								= true;
				// A blank subschema keeps every component. Otherwise only components accepted by
				// checkSubSchema are written.
				if (entInfos.getSubschema().trim().length() > 0) {
					isSubSchema										= entInfos.checkSubSchema(dc);
				}
				if (isSubSchema) {
					if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {
						String type									= "";
						DataElement de 								= (DataElement) dc.getDataDefinition();
						elementCode									= de.getName();

						if (entInfos.getPbb() != null && entInfos.isOracle()) {
							infosToChar 							= entInfos.findExtendedFormat(de);
						}

						if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
							infosExtendedDate 						= entInfos.findExtendedFormat(de);
							// For QN blocks, an element with no extended format gets no type while
							// extended formats are in force.
							if (infosExtendedDate == null && entInfos.isExtendedFormat()) {
								type 								= "";
							} else {
								type 								= entInfos.findInfosCheckType(de);
							}
						}
						writeAllVLinesDetail(entInfos, contribution, elementCode, dc, type, infosToChar, infosExtendedDate, isAdd);
						// Skips the description check, so an element with a DataElement definition
						// is written only once.
						continue;
					}
					if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {
						elementCode 								= dc.getDataDescription().getName();
						writeAllVLinesDetail(entInfos, contribution, elementCode, dc, "", infosToChar, infosExtendedDate, isAdd);
					}
				}
            }
        }
	}

	public static void writeAllVLinesDetail(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution,
			String elementCode, DataCall dc, String type, String infosToChar, String infosExtendedDate, Boolean isAdd) {

		String standardAccess 											= entInfos.getStandardAccess();
        boolean isMultiRow 												= entInfos.isMultiRow();
		String beginLine 												= "";
		if (standardAccess.equals("R") || standardAccess.equals("RN") || standardAccess.equals("RU") || standardAccess.equals("RA") 
			|| standardAccess.equals("EX") && entInfos.getPgm() == null) {
			beginLine 													= "INTO      ";
		}
		if (standardAccess.equals("W")) {
			beginLine 													= "VALUES ( ";
		}
		
		PacDataCall pacDataCall 										= null;
		List<?> extensions													= dc.getExtensions();
		// One host-variable line is written for each PacDataCall extension of the data call.
		for (int i = 0; i < extensions.size(); i++) {
			Object object												= extensions.get(i);
			if (object instanceof PacDataCall) {
				pacDataCall 											= (PacDataCall) object;
			
				String sortKey 											= "";
				// sortKey becomes "V" only with a block base that is not Oracle, Q3 or QY, and a
				// data call sort key of V, W or L. Otherwise it stays empty.
				if (entInfos.getPbb() == null || entInfos.isOracle() || entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)
							|| entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL) 
							|| (!pacDataCall.getSortKey().equals("V") && !pacDataCall.getSortKey().equals("W") && !pacDataCall.getSortKey().equals("L"))) {
				} else {
					sortKey 											= "V";
				}
				// Each host variable starts on its own line, indented 11 spaces.
				contribution.append("\r\n");
				contribution.append("           ");
				if (entInfos.isFirstV()) {
					// This condition reduces to isMultiRow && standardAccess "RN": only multi-row
					// RN reads use the MR host-variable form, and every other case takes the
					// single-row form.
					if (isMultiRow && (!isMultiRow || standardAccess.equals("RN"))) {
						if (isMultiRow) {
							writeAllVlinesForOneElementMR(entInfos, contribution, beginLine, sortKey, elementCode);
						}
					} else {
						writeAllVlinesForOneElement(entInfos, contribution, beginLine, sortKey, elementCode, type, infosToChar, infosExtendedDate);
					}
					entInfos.setFirstV(false);
				} else {
					if (isMultiRow && (!isMultiRow || standardAccess.equals("RN"))) {
						if (isMultiRow) {
							writeAllVlinesForOneElementMR(entInfos, contribution, "", sortKey, elementCode);
						}
					} else {
						writeAllVlinesForOneElement(entInfos, contribution, "", sortKey, elementCode, type, infosToChar, infosExtendedDate);
					}
				}
			}
		}
	}

	public static void writeAllVlinesForOneElement(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution,
			String beginLine, String sortKey, String elementCode, String type, String infosToChar, String infosExtendedDate) {
		
		String cursorCode 												= entInfos.getCursorCode();
		String SQLindicator												= "";
		if (entInfos.isSQLIndicator()) {
			SQLindicator            									= "-";
		}
		
		if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			if (infosExtendedDate != null && infosExtendedDate.length() > 0) {
				type 													= " TYPE AS DATETIME";
				if (!entInfos.isFromStandardAccess()) {
					contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type + infosExtendedDate + ",");					
				} else {
					// With standard access, the datetime format goes on its own continuation line
					// instead of after the type.
					contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type);
	            	contribution.append("\r\n");
	            	contribution.append("           ");
					contribution.append(" " + infosExtendedDate + ",");
				}
			} else {
				contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type + ",");				
			}
		} else if (entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QC_LITERAL)) {
			if (!entInfos.isFromStandardAccess() && !entInfos.isStandard()) {
				contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + type + ",");
			} else {
				// Host variable followed by its indicator variable. With cursor "AB01" and element
				// "XYZ", this gives " :AB01-XYZ:VAB01XYZ,", or " :AB01-XYZ:V-AB01-XYZ," when the
				// SQL indicator is on.
				contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + ":V" + SQLindicator + cursorCode + SQLindicator + elementCode + ",");
			}
		} else if (entInfos.getPbb() != null && entInfos.isOracle()) {
			if (entInfos.getStandardAccess().equals("W") && infosToChar != null && infosToChar.length() > 0) {
				// For Oracle inserts with a date format, the host variable is wrapped in TO_DATE(
				// and infosToChar follows the indicator.
				contribution.append(beginLine + "TO_DATE(:" + sortKey + cursorCode + "-" + elementCode + ":V" + SQLindicator + cursorCode + SQLindicator + elementCode + infosToChar + ",");				
			} else {
				contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + ":V" + SQLindicator + cursorCode + SQLindicator + elementCode + ",");
			}
		} else {
			contribution.append(beginLine + " :" + sortKey + cursorCode + "-" + elementCode + ":V" + SQLindicator + cursorCode + SQLindicator + elementCode + ",");
		}
	}
	
	protected static void writeAllVlinesForOneElementMR(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution,
			String beginLine, String sortKey, String element) {
		
        // Nothing is written without a program. The indicator flag comes from the program, not
        // from entInfos.
        if (entInfos.getPgm() != null) {
        	
    		String SQLindicator											= "";
    		if (entInfos.getPgm().isSQLIndicator())  {
    			SQLindicator        									= "-";
    		}

    		// Multi-row variables use the "R-" buffer prefix and a ":W" indicator. For example "
    		// :R-AB01-XYZ:WAB01XYZ,".
    		contribution.append(beginLine + " :R-" + sortKey + entInfos.getCursorCode() + "-" + element + ":W" + SQLindicator + entInfos.getCursorCode() + SQLindicator + element + ",");         						
        }
	}
	
    //=======================================================================================
    // MULTIROW PROCEDURES
    //=======================================================================================

	/**
	 * Creation of the CURS-RN paragraph for multi-row reads
	 */
	@SuppressWarnings({ "unchecked" })
	private static void writeRNForMultiRow(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> sqlalListColumn) {
		
        String cursorCode 								= entInfos.getCursorCode();
		String newrnmr1 								= "";
		String newrnmr2 								= "";
		String newrnmr3 								= "";
		String breakStr									= "";
        // A break level above zero adds the "1-" prefix to the moved fields and ends the flag name
        // with -FI instead of -FT. The same choice is made again for the closing block.
        if (entInfos.getBreakLevel() > 0) {
        	breakStr									= "1-";
			// When the last FETCH hit end of data and the rowset buffer is used up, this sets the
			// end flag and exits. Otherwise it steps ICURSR to the next buffered row, and the
			// MOVEs appended next run under that IF instead of a new FETCH.
			newrnmr1 									= "                IF CURS-ENDRS =   1\r\n               AND ICURSR NOT < ICURSL\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n                IF ICURSR < ICURSL\r\n           ADD 1 TO ICURSR";
        	newrnmr1 									= newrnmr1.replaceAll("ZZ-XX", cursorCode.substring(0, 2) + "-FI");
        } else {
    		newrnmr1 									= "                IF CURS-ENDRS =   1\r\n               AND ICURSR NOT < ICURSL\r\n           MOVE 1 TO ZZ-XX\r\n           GO TO F95SF-CURS-RN-FN.\r\n                IF ICURSR < ICURSL\r\n           ADD 1 TO ICURSR"; 
        	newrnmr1 									= newrnmr1.replaceAll("ZZ-XX", cursorCode.substring(0, 2) + "-FT");
        }
		// Placeholders are replaced in this order: ZZ-XX, then CURS, then SF. With cursorCode
		// "AB01", "F95SF-CURS-RN-FN" becomes "F95AB-AB01-RN-FN", "ICURSR" becomes "IAB01R", and
		// ZZ-XX becomes "AB-FT". cursorCode must have at least two characters, or substring
		// throws.
		newrnmr2 										= newrnmr1.replaceAll("CURS", cursorCode);
		newrnmr3										= newrnmr2.replaceAll("SF", cursorCode.substring(0, 2));
		contribution.append(newrnmr3);
		
		// The aggregate's description must be a DataAggregateDescription, or the cast throws.
		DataAggregateDescription descriptionSeg 		= (DataAggregateDescription) entInfos.getDag().getDataDescription();
		// R moves are written before W moves. Both come right after "ADD 1 TO ICURSR", so they sit
		// in the branch that reads from the buffer.
		generationMoveR(entInfos, contribution, descriptionSeg, breakStr);
		generationMoveW(entInfos, contribution, descriptionSeg, breakStr);

		contribution.append("\r\n");		
		newrnmr1 										= "           GO TO F95SF-CURS-RN-FN.\r\n           EXEC SQL\r\n           FETCH NEXT ROWSET DISPLAY_CURS\r\n           FOR :ICURSM ROWS";
		newrnmr1 										= newrnmr1.replaceAll("ZZ", cursorCode.substring(0, 2));
		newrnmr2 										= newrnmr1.replaceAll("CURS", cursorCode);
		newrnmr3										= newrnmr2.replaceAll("SF", cursorCode.substring(0, 2));
		contribution.append(newrnmr3);
		
        if (sqlalListColumn != null && !sqlalListColumn.isEmpty()) {
        	// Resets the first-variable flag so the first host variable of this FETCH gets its
        	// leading keyword again.
        	entInfos.setFirstV(true);
        	writeVLine(entInfos, contribution, sqlalListColumn);
        } else {
        	entInfos.setFirstV(true);
        	writeAllVLines(entInfos, contribution, false);
        }
		
		updateLastVline(contribution, entInfos.getStandardAccess());
		contribution.append("\r\n");
		
		if (entInfos.getBreakLevel() > 0) {
			// After the rowset FETCH, ICURSR restarts at 1 and ICURSL takes the row count from
			// SQLERRD(3). SQLCODE +100 marks the end of the result set, and a zero count sets the
			// end flag at once.
			newrnmr1 									= "           END-EXEC\r\n           MOVE 1 TO ICURSR\r\n           MOVE SQLERRD (3) TO ICURSL.\r\n                IF SQLCODE = +100\r\n           MOVE 1 TO CURS-ENDRS.\r\n                IF ICURSL = 0\r\n           MOVE 1 TO ZZ-XX.\r\n        F95SF-CURS-RN-FN. EXIT.";
			newrnmr1 									= newrnmr1.replaceAll("ZZ-XX", cursorCode.substring(0, 2) + "-FI");
		} else {
			newrnmr1 									= "           END-EXEC\r\n           MOVE 1 TO ICURSR\r\n           MOVE SQLERRD (3) TO ICURSL.\r\n                IF SQLCODE = +100\r\n           MOVE 1 TO CURS-ENDRS.\r\n                IF ICURSL = 0\r\n           MOVE 1 TO ZZ-XX.\r\n        F95SF-CURS-RN-FN. EXIT.";			
        	newrnmr1 									= newrnmr1.replaceAll("ZZ-XX", cursorCode.substring(0, 2) + "-FT");
		}
		newrnmr2										= newrnmr1.replaceAll("CURS", cursorCode);
		newrnmr3										= newrnmr2.replaceAll("SF", cursorCode.substring(0, 2));
		contribution.append(newrnmr3);
		contribution.append("\r\n");		
	}
	
	/**
	 * Creation of MOVE statements for members of a group (pgm)
	 */
	private static void generationMoveW(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, DataAggregateDescription descriptionSeg, String breakStr) {
		String elementCode 											= "";
		String SQLindicator 										= "";
		// Requires a non-null program.
		if (entInfos.getPgm().isSQLIndicator()) {
			SQLindicator            								= "-";
		}
		if (!entInfos.getLsComp().isEmpty()) {
			Iterator<?> lsComponent										= entInfos.getLsComp().iterator();
			while (lsComponent.hasNext()) {
				Object component 										= lsComponent.next();
				DataCall dc 											= (DataCall) component;
				Boolean isSubSchema 									= true;
				if (entInfos.getSubschema().trim().length() > 0) {
					isSubSchema											= entInfos.checkSubSchema(dc);
				}
				if (!isSubSchema) {
					continue;
				}
				if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement) {
					DataElement de 									= (DataElement) dc.getDataDefinition();
					elementCode 									= de.getName();
					writeMoveW(entInfos, contribution, elementCode, dc, SQLindicator);
				}
				if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {
					elementCode 									= dc.getDataDescription().getName();
					writeMoveW(entInfos, contribution, elementCode, dc, SQLindicator);
				}				
			}
		}
	}
	
}

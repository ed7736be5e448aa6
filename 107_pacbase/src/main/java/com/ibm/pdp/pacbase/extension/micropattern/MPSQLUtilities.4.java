package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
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
import com.ibm.pdp.pacbase.generate.util.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.generate.util.SQLUtilities;
import java.util.Iterator;
import java.util.List;

public class MPSQLUtilities implements MicroPatternConstants {
	
	/**
	 * Returns "" when dataagg is null. Otherwise returns " :" + cursor + "-" + code, with a "V"
	 * before the cursor for sort keys V, W and L. That prefix applies only on non-Oracle,
	 * non-Q3/QY blocks without new access. When several PacDataCall extensions match, the last one
	 * wins.
	 */
	private static String generateHostVariable(GeneratorInfosForSQLEntities entInfos, String dataElementCode, DataAggregate dataagg) {
		String cursorCode = entInfos.getCursorCode();
		String element = "";
		String dataElementCodeOnly = dataElementCode;
		// The code is cut at the first space, then at the first ")" if present. "CODE )" becomes
		// "CODE". A space or ")" at position 0 is ignored because the tests need ind > 0.
		int ind = dataElementCode.indexOf(" ");
		if( ind > 0 ) {
			dataElementCodeOnly = dataElementCode.substring(0,dataElementCode.indexOf(" "));
		}
		int ind1 = dataElementCode.indexOf(")");
		if( ind1 > 0 ) {
			dataElementCodeOnly = dataElementCode.substring(0,dataElementCode.indexOf(")")).trim();
		}
		if( dataagg != null ) {
			DataAggregateDescription descriptionSeg = (DataAggregateDescription) dataagg.getDataDescription();
			Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
			Integer num = 0;
			while(lsComponent.hasNext()) {
				Object component = lsComponent.next();
				if(component instanceof DataCall) {
					DataCall dc = (DataCall) component;
					num = num + 1;
					String sortKey = "";
					String elementCode = "";			
					if (dc.getDataDefinition() != null &&  dc.getDataDefinition() instanceof DataElement) {
						DataElement de = (DataElement) dc.getDataDefinition();
						elementCode = de.getName();
					}else {
						if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataAggregate) {
							DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
							generateHostVariable(entInfos, dataElementCode, dag2);
						}
						
						if( dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement ) {
							 elementCode = dc.getDataDescription().getName(); 
						}
					}
					if( elementCode.equals(dataElementCodeOnly) ) {
						PacDataCall pacDataCall = null;
						List<?> extensions = dc.getExtensions();
						for (int i = 0; i < extensions.size(); i++) {
							Object object = extensions.get(i);	
							if (object instanceof PacDataCall) {
								pacDataCall = (PacDataCall) object;
								if( entInfos.getPbb() != null && ! entInfos.isOracle()  && 
									! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL) &&
									! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL) ) { 
									if( pacDataCall.getSortKey().equals("V") || pacDataCall.getSortKey().equals("W") || pacDataCall.getSortKey().equals("L") ) {
										sortKey = "V";
										if( ! entInfos.isNewAccess() ) {
											element = " :" + sortKey + cursorCode + "-" + elementCode;
										}
										else
											element = " :" + cursorCode + "-" + elementCode;
									}
									else
										element = " :" + cursorCode + "-" + elementCode;
								}
								else {									
									element = " :" + cursorCode + "-" + elementCode;
								}
							}	
						}
					}
				}	
			}
			// With no matching column, the stripped code is used as-is.
			if( element.equals("") ) {					
				element = " :" + cursorCode + "-" + dataElementCodeOnly;
			}
		}
		return element;
	}
	
	/**
	 * Text after ":-" names the element. Because "-:-" also contains ":-", it only switches the
	 * prefix from ":V" to ":V-". A string without ":-" just gets ":V" prepended. With ":-" present
	 * and a null dataagg, the result is "".
	 */
	private static String generateIndicator(String cursorCode, String indicatorString, DataAggregate dataagg) {
		String indicator = "";
		int indIndicator = indicatorString.indexOf(":-");
		int indV = indicatorString.indexOf("-:-");
		if( indIndicator >= 0 ) {
			String element = indicatorString.substring(indIndicator+2);
			if( dataagg != null ) {
				DataAggregateDescription descriptionSeg = (DataAggregateDescription) dataagg.getDataDescription();
				Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
				Integer num = 0;
				while(lsComponent.hasNext()) {
					Object component = lsComponent.next();
					if(component instanceof DataCall) {
						DataCall dc = (DataCall) component;
						num = num + 1;
						String elementCode = "";			
						if (dc.getDataDefinition() != null &&  dc.getDataDefinition() instanceof DataElement) {
							DataElement de = (DataElement) dc.getDataDefinition();
							elementCode = de.getName();
						}
						else {
							if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataAggregate) {
								DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
								generateIndicator(cursorCode, indicatorString, dag2);
							}
							
							if( dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement ) {
								 elementCode = dc.getDataDescription().getName(); 
							}
						}
						// A match builds the same text as the fallback below, since elementCode
						// equals element here.
						if( elementCode.equals(element) ) {
							List<?> extensions = dc.getExtensions();
							for (int i = 0; i < extensions.size(); i++) {
								Object object = extensions.get(i);	
								if (object instanceof PacDataCall) {
									if( indV >= 0 ) {
										indicator = ":V-" + cursorCode + "-" + elementCode;	
									}
									else
										indicator = ":V" + cursorCode + "-" + elementCode;
								}	
							}
						}
					}	
				}
				if( indicator.equals("") ) {
					if( indV >= 0 ) {
						indicator = ":V-" + cursorCode + "-" + element;	
					}
					else
						indicator = ":V" + cursorCode + "-" + element;	
				}
			}
		}
		else {
			indicator = ":V" + indicatorString;
		}
		return indicator;
	}
		
	private static void writeAllColumn(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, Boolean isAdd) {
		if( ! entInfos.getLsComp().isEmpty() ) {
			Iterator<?> lsComponent = entInfos.getLsComp().iterator();
			Integer num = 0;
			while(lsComponent.hasNext()) {
				DataCall dc = (DataCall) lsComponent.next();
				num = num + 1;
				Boolean isSubSchema = true;
				// With an empty subschema every column is written. Otherwise only columns accepted
				// by checkSubSchema are.
				if( entInfos.getSubschema().length() > 0 )
					isSubSchema = entInfos.checkSubSchema(dc);
				if( ! isSubSchema )
					continue;
				if( dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataElement ) {
					DataElement de = (DataElement) dc.getDataDefinition();	
					writeAllColumnForDataElement(entInfos, contribution, lsComponent.hasNext(), de, isAdd);
					// Only columns written through writeAllColumnForDataElement clear the first
					// flag.
					entInfos.setFirst(false);
				}
				else {					
					if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {
						DataElementDescription ded = (DataElementDescription) dc.getDataDescription();
						PacDataElementDescription pdedp = null, pded = null;
						// When several PacDataElementDescription extensions exist, the last one is
						// used.
						Iterator<?> itpded = ded.getExtensions().iterator();
						while( itpded.hasNext() ) {
							Object objpded = itpded.next();
							if (objpded instanceof PacDataElementDescription) {
								pded = (PacDataElementDescription) objpded;  
							}
						}
						Iterator<?> it2 = dc.getExtensions().iterator();
						while(it2.hasNext()) {
							Object obj2 = (Object) it2.next();
							String desc = "";
							if (obj2 instanceof PacDataCall) {
								PacDataCall pacDataCall = (PacDataCall) obj2;
								desc = SQLUtilities.searchAlias(pacDataCall);
								// Without an alias, the description name is the column name.
								if( desc == null )
									desc = dc.getDataDescription().getName();
								String description = desc;
								
								String infosToChar = null;
								// TO_CHAR wrapping applies only to Oracle with standard access
								// other than "W".
								if( entInfos.getPbb() != null && entInfos.isOracle() && ! entInfos.getStandardAccess().equals("W") )
									infosToChar = entInfos.formatToChar(pded, pdedp, "");
								
								String infosConvert =  null;
								if( entInfos.getPbb() != null  )
									infosConvert = entInfos.formatConvert(pded, pdedp, "");
								
								if( infosToChar != null && infosToChar.length() > 0 ) {
									description = "TO_CHAR(" + desc + infosToChar;
								}
								if( infosConvert != null && infosConvert.length() > 0 )
									description = infosConvert.replaceAll("LIBRELTOREPLACE", desc);
								
								writeAllColumnDetail(entInfos, contribution, lsComponent.hasNext(), description);
							}
						}
					}
				}
			}
		}
	}

	private static void writeAllColumnDetail(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, boolean isComponentNext, String description) {
		String standardAccess = entInfos.getStandardAccess();
		String beginLine = "";
		if( standardAccess.equals("W") ) {
			beginLine = "       (";
		}
		
		// Every column starts a new CRLF line. Eleven spaces put the text at column 12, Area B of
		// fixed-format COBOL.
		contribution.append("\r\n");
		contribution.append("           ");
		if( entInfos.isFirst() ) {
			// Only the first column gets the "(" opener for standard access "W". Every column ends
			// with ",".
			contribution.append(beginLine + " " + description + "," );
		}	
		else
			contribution.append( " " + description + "," );
	}
	
	/**
	 * Emits one assignment per column, either as "SET" lines or, for standard access "W", as a
	 * parenthesized list. A component that is not last in the list always ends with ",". The last
	 * one gets endLine only when its position equals rank, otherwise ",". With rank 1 and a single
	 * column, that column gets both beginLine and endLine.
	 */
	private static void writeRWLine(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, 
									DataAggregateDescription descriptionSeg, Boolean isAdd, Integer aRank) {
		int rank = aRank;	
		String standardAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		String beginLine = "SET     ";	
		String endLine = " ";
		DataAggregate owner = (DataAggregate) descriptionSeg.getOwner();
		if( standardAccess.equals("W") ) {
			beginLine = "       (";
			endLine = ")";
		}
		// An add leaves the list open with a trailing comma, so later text can continue it.
		if( isAdd )
			endLine = ",";
		
		if( dag != null ) {
			Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
			int num = 0;
			while(lsComponent.hasNext()) {
				Object component = lsComponent.next();
				String infosExt = null;
				if( component instanceof DataCall ) {
					DataCall dc = (DataCall) component;
					Boolean isSubSchema = true;
					if( entInfos.getSubschema().trim().length() > 0 )
						isSubSchema = entInfos.checkSubSchema(dc);
					if( ! isSubSchema )
						continue;
					
					Boolean isRelationalLabel = false;
					num = num + 1;
					PacDataCall pacDataCall = null;
					List<?> extensionsDC = dc.getExtensions();
					String sortKey = "";
					for (int k = 0; k < extensionsDC.size(); k++) {
						Object objectDC = extensionsDC.get(k);	
						if( objectDC instanceof PacDataCall ) {
							pacDataCall = (PacDataCall) objectDC;
							if( entInfos.getPbb() != null && ! entInfos.isOracle()  &&
								! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL) &&
								! entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL) ) { 
								// Same sort-key rule as in generateHostVariable, so the written
								// variable name matches the host variable.
								if( pacDataCall.getSortKey().equals("V") || pacDataCall.getSortKey().equals("W") || pacDataCall.getSortKey().equals("L") ) {
									sortKey = "V";
								}
							}
							
							if (dc.getDataDefinition() != null &&  dc.getDataDefinition() instanceof DataElement) {
								DataElement de = (DataElement) dc.getDataDefinition();
								String type = "";
								
								if( entInfos.getPbb() != null && entInfos.isOracle() )
									infosExt = entInfos.findExtendedFormat(de); 
								if( entInfos.getPbb() != null && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL) ||
																	entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL)) )
									type = entInfos.findInfosCheckType(de);
								
								// For QN, an element with no extended format gets no type when
								// extended formats are enabled.
								if( entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL) ) {									
									infosExt = entInfos.findExtendedFormat(de);
									if( infosExt == null && entInfos.isExtendedFormat() )
										type = "";
									else
										type = entInfos.findInfosCheckType(de);
								}
								
								PacDataElement pacDataElement = null;
								List<?> extensions = de.getExtensions();
								for (int i = 0; i < extensions.size(); i++) {
									Object object = extensions.get(i);	
									if (object instanceof PacDataElement) {
										pacDataElement = (PacDataElement) object;
										List<?> dLines = pacDataElement.getDLines();
										for (int j = 0; j < dLines.size(); j++) {
											PacDLine  dline = (PacDLine) dLines.get(j);
											// Each D line of type "R" writes its own assignment,
											// so an element with several such lines produces
											// several.
											if( dline.getLineType().equals("R") ) {		
												isRelationalLabel = true;
												contribution.append("\r\n");
												contribution.append("           ");
												// hasNext() counts every remaining component,
												// including non-DataCall entries and ones the
												// subschema filter skips. So "last" here means last
												// in the list, not last written.
												if( lsComponent.hasNext() ) {
													if(num == 1 && rank == num)
														writeRWLineForOneElement(entInfos, contribution, beginLine, ",", dline.getDescription(), sortKey, type, infosExt, de.getName());	
													else
														writeRWLineForOneElement(entInfos, contribution, " ", ",", dline.getDescription(), sortKey, type, infosExt, de.getName());
												}
												else {
													if(num == 1 && rank == num)
														writeRWLineForOneElement(entInfos, contribution, beginLine, endLine, dline.getDescription(), sortKey, type, infosExt, de.getName());	
													else if(num == rank)
														writeRWLineForOneElement(entInfos, contribution, " ", endLine, dline.getDescription(), sortKey, type, infosExt, de.getName());
													else
														writeRWLineForOneElement(entInfos, contribution, " ", ",", dline.getDescription(), sortKey, type, infosExt, de.getName());
												}
											}
										}
										// With no "R" line, the label comes from the aggregate,
										// and the element name is used when none is found.
										if( ! isRelationalLabel ) {
											String desc = null;											
											desc = SQLUtilities.findRelationalLabelInDag(de.getName(), dag);

											if( desc == null )
												desc = de.getName();
											
											contribution.append("\r\n");
											contribution.append("           ");
											if( lsComponent.hasNext() ) {
												if(num == 1 && rank == num)
													writeRWLineForOneElement(entInfos, contribution, beginLine, ",", desc, sortKey, type, infosExt, de.getName());	
												else
													writeRWLineForOneElement(entInfos, contribution, " ",",", desc, sortKey, type, infosExt, de.getName());
											}
											else {
												if(num == 1 && rank == num)
													writeRWLineForOneElement(entInfos, contribution, beginLine, endLine, desc, sortKey, type, infosExt, de.getName());	
												else if(num == rank)
													writeRWLineForOneElement(entInfos, contribution, " ", endLine, desc, sortKey, type, infosExt, de.getName());
												else
													writeRWLineForOneElement(entInfos, contribution, " ", ",", desc, sortKey, type, infosExt, de.getName());
											}
										}
									}
								}
							}
							else if( dc.getDataDescription() != null && dc.getDataDescription() instanceof DataAggregateDescription ) {
								DataAggregateDescription dad2 = (DataAggregateDescription) dc.getDataDescription();
								// A nested description always restarts at rank 1. A nested
								// aggregate definition below passes the parent's position instead.
								writeRWLine(entInfos, contribution, dad2, isAdd, 1);
							}
							else if (dc.getDataDefinition() != null && dc.getDataDefinition() instanceof DataAggregate) {
								DataAggregate dag2 = (DataAggregate) dc.getDataDefinition(); 
								DataAggregateDescription dad = (DataAggregateDescription) dag2.getDataDescription();
								writeRWLine(entInfos, contribution, dad, isAdd, num);
							}
							else if (dc.getDataDescription() != null && dc.getDataDescription() instanceof DataElementDescription) {
								DataDescription dd = dc.getDataDescription();
								String desc = null;
								String type = "";
								desc = SQLUtilities.searchAlias(pacDataCall);												
								if( desc == null )
									desc = dd.getName();			
								contribution.append("\r\n");
								contribution.append("           ");
								if( lsComponent.hasNext() ) {
									if(num == 1 && rank == num)
										writeRWLineForOneElement(entInfos, contribution, beginLine, ",", desc, sortKey, type, infosExt, dd.getName());	
									else
										writeRWLineForOneElement(entInfos, contribution, " ", ",", desc, sortKey, type, infosExt, dd.getName());
								}
								else {
									if(num == 1 && rank == num)
										writeRWLineForOneElement(entInfos, contribution, beginLine, endLine, desc, sortKey, type, infosExt, dd.getName());	
									else if(num == rank)
										writeRWLineForOneElement(entInfos, contribution, " ", endLine, desc, sortKey, type, infosExt, dd.getName());			
									else
										writeRWLineForOneElement(entInfos, contribution, " ", ",", desc, sortKey, type, infosExt, dd.getName());
								}
							}
						}
					}
				}
			}		
			
		}
	}

	/**
	 * Writes one "label = host variable" pair over two lines. With cursor "CU", name "NAME" and no
	 * sort key, the host part is ":CU-NAME:VCUNAME", or ":CU-NAME:V-CU-NAME" when the SQL
	 * indicator is on. With sort key "V" it starts ":VCU-NAME".
	 */
	private static void writeRWLineForOneElement(GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution, String beginLine, 
			String endLine, String desc, String sortKey, String type, String infosExt, String name) {
		String cursorCode = entInfos.getCursorCode();
		String SQLindicator = "";
		if( entInfos.isSQLIndicator() )
			SQLindicator = "-";
		
		contribution.append(beginLine + " " + desc + " = " );
		
		contribution.append("\r\n");
		contribution.append("           ");
		// QN and QC blocks never use endLine and never add an indicator variable. Their line
		// always ends with ",".
		if( entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL) ) {
			if( infosExt != null && infosExt.length() > 0 ) {
				type = " TYPE AS DATETIME";
				// Outside standard access, the extended format stays on the same line. From
				// standard access it moves to its own line.
				if( !entInfos.isFromStandardAccess() )
					contribution.append(" :" + sortKey + cursorCode + "-" + name + type + infosExt + ",");
				else {
					contribution.append(" :" + sortKey + cursorCode + "-" + name + type );
					contribution.append("\r\n");
					contribution.append("           ");
					contribution.append(infosExt + "," );
				}
			}
			else {
				contribution.append(" :" + sortKey + cursorCode + "-" + name + type + ",");
			}
		}
		else if( entInfos.getPbb() != null && entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QC_LITERAL) ) {
			contribution.append(" :" + sortKey + cursorCode + "-" + name + type + ",");
		}
		else {
			
			if( entInfos.getPbb() != null && entInfos.isOracle() ) {
				if( infosExt != null && infosExt.length() > 0 ) {
					contribution.append("TO_DATE(:" + sortKey + cursorCode + "-" + name +":V" + SQLindicator + cursorCode + SQLindicator + name+ infosExt + endLine);
				}
				else {
					contribution.append(" :" + sortKey + cursorCode + "-" + name +":V" + SQLindicator + cursorCode + SQLindicator + name+ endLine);
				}
			}
			else if( entInfos.getPbb() != null && (entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL) || 
					 entInfos.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL)) && ! type.equals("") ) {
				// A non-empty check type opens the expression, and ")" after the indicator closes
				// it.
				contribution.append(type + ":" + sortKey + cursorCode + "-" + name +":V" + SQLindicator + cursorCode + SQLindicator + name+ ")" + endLine);
			}
			else {
				contribution.append(" :" + sortKey + cursorCode + "-" + name +":V" + SQLindicator + cursorCode + SQLindicator + name+ endLine);
			}
		}		
		
	}

	
}

package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDRKeyType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationSqlRecordType;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;
import com.ibm.pdp.sql.writeGeneration.WriteGeneration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class VisitorSQLBlockBase {
	
	WriteGeneration wg = new WriteGeneration();
	String blockBaseType = null;
	boolean commit = false;
	String option = null;
	String nomVue = null;
	String commandGenerationType = null;
	private String nameOfProject;
	char variant = ' ';
	String[] SegmentsByOrder;
	HashMap<String,String> hmSegmentTable = new HashMap<String,String>();
	HashMap<String, ArrayList<String>> hmDRgg = new HashMap<String, ArrayList<String>>();
	ArrayList<String> deSuppressByGG = new ArrayList<String>();
	HashMap<String, ArrayList<String>> hmFormatLenght = new HashMap<String, ArrayList<String>>();
	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitor = null;
	ArrayList<Integer> memoNumberLineFrom = new ArrayList<Integer>();
    StringBuilder sbErrorList = new StringBuilder();
    ArrayList<String> alDataKeyErrors = new ArrayList<String>();
	
	private void casePacDRVLine(PacDRLine aPacDRLine) {
		
		// hmDRgg réinitialisé à chaque apparition DRViewLine 
		hmDRgg = new HashMap<String, ArrayList<String>>();
		deSuppressByGG = new ArrayList<String>();
		
		ArrayList<String> alPrefixForSelect = new ArrayList<String>(); 
		
		// Only the two GG maps are reset for each view line; scvisitor and hmFormatLenght carry
		// over from earlier calls unless the test below rebuilds scvisitor.
		nomVue = transformExternalName(aPacDRLine, false);

		setNumberLine(1);
		
		// Construction or reconstruction with all Data elements
		
		String name = "";
		// The element structure is rebuilt when there is no visitor yet, when this line names a
		// different master segment, or when no element names have been collected yet.
		if (scvisitor == null || 
		    !aPacDRLine.getSegment().getName().equals(scvisitor.getMasterDataAggregateName()) || 
		    hmFormatLenght.size() == 0) {
			
			scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());
			scvisitor.setNameOfProject(nameOfProject);
			scvisitor.setVariant(variant);
			scvisitor.setOption(option);			
			scvisitor.doSwitch(aPacDRLine.getSegment());
			
			
			// Only leaf elements that pass getGenerationOK for this SQL record type are
			// registered, so the later name filters drop group levels and excluded elements.
			for (int i = 0; i < scvisitor.getLalList().size(); i++) {
				
				PacbaseLalDescription pld = (PacbaseLalDescription)scvisitor.getLalList().get(i);
				
				if (pld.getChildren().size() > 0) {
					continue;
				}
				
		    	if (!getGenerationOK(pld, 
			    					PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType()))) {
					continue;
				}
				
				name = getName(pld.getName(), option);
				// The values stay null; the later loops use only the keys, to test whether a name
				// may be generated.
				hmFormatLenght.put(name, null); // évite de mémoriser les DataElements !
				
			}
		}
		
		computeHmDRggAndDeSuppressByGG(aPacDRLine, 200, 400);		
		
		// Creation branch: option C1 or command type C. Deletion branch, further down, is command
		// type D without C1.
		if (getOption().equals("C1") || 
			commandGenerationType.equals("C")) {
		
			// A TreeMap, so every pass below walks the GG line numbers in ascending order. In each
			// list, index 0 marks the view-name line when non-blank, and indexes from 1 hold the
			// text lines.
			TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType, "V"), blockBaseType, "V");
			ArrayList<Integer> alLineNumberWithInputAid = new ArrayList<Integer>();
			
			//---------------------------------------------------------------------
			// Specific GG Lines : Input/Output AID
			//---------------------------------------------------------------------
			
			Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();
		
			memoNumberLineFrom = new ArrayList<Integer>(5);
			
				
			specificGGLines(ggDrLinesIterator, tmDRP, alLineNumberWithInputAid);
			
			// QC and QR close the previous statement before the view starts; QC also adds an
			// execute.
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
										
					ArrayList<String> al = (ArrayList<String>) tmDRP.get(keyLine);
					for (int i = 1; i < al.size(); i++) {
						
						//------------------------------------------------------------
						// Here we found the name of the view
						//------------------------------------------------------------
						if (al.get(0).trim().length() > 0) {
							addPonctuation = false;
							//------------------------------------------------------------
							//writeViewLine = (nom CREATE) VIEW
							//------------------------------------------------------------
							wg.writeViewLine(nomVue, blockBaseType.equals("QC"));
						}
						else {
							// A separator goes between two non-empty header lines that do not
							// already contain ";". Input/output AID lines and line 150 never get
							// one, and only lines below 150 arm it for the next line.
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
				// GG text from 200 to 399 is written only when line 200 exists, and then it
				// replaces the generated element list.
				if (keyLine > 199 && keyLine < 400) {
					if(keyLine == 200) {
						ggForDataElements = true;
					}
					if (ggForDataElements) {
						ArrayList<String> al = (ArrayList<String>) tmDRP.get(keyLine);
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
			for (int i = 0; i < scvisitor.getLalList().size(); i++) {
				PacbaseLalDescription pld = (PacbaseLalDescription)scvisitor.getLalList().get(i);
				
				if (pld.getChildren().size() <= 0 &&
					(scvisitor.getDEPTypes().indexOf(pld.getName()) == -1 || 
					 pld.getInputFormat().trim().length() > 0 ||
					 pld.getOutputFormat().trim().length() > 0 ||
					 pld.getInternalFormat().trim().length() > 0) &&
					getGenerationOK(pld, 
							PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType()))) {
					
					// When two consecutive entries share a name, the name is not FILLER and is not
					// a database element, the second one is recorded. Each loop below then skips
					// one matching entry instead of listing it.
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
			
			// Selection rules by key type: with database elements, those and the children of
			// first-level segments; with "All", every registered element; with "BLANK", elements
			// outside segments or inside first-level segments; with a digit, sort keys, database
			// elements and members of that sub-schema.
			String DRKeyType = PacTransformationDRKeyType.transformSqlRecordType(aPacDRLine.getKeyType());
			if (scvisitor.getDbes().size() > 0) {
			
				for (int i = 0; i < scvisitor.getLalList().size(); i++) {
					PacbaseLalDescription pld = (PacbaseLalDescription)scvisitor.getLalList().get(i);	
					
					name = getName(pld.getName(), option);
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

				
				// Each branch writes the column list only when no line-200 GG replaced it.
				if (!ggForDataElements) {
					writeDataElementForView(alName, DRKeyType);
				}
			}
			else {
				
				if (DRKeyType.equals("All")) {
					
					for (int i = 0; i < scvisitor.getLalList().size(); i++) {
						PacbaseLalDescription pld = (PacbaseLalDescription)scvisitor.getLalList().get(i);	
						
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
				if (DRKeyType.equals("BLANK")) {
					
					for (int i = 0; i < scvisitor.getLalList().size(); i++) {
						PacbaseLalDescription pld = (PacbaseLalDescription)scvisitor.getLalList().get(i);	
						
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
					
				if (DRKeyType.equals("0") || DRKeyType.equals("1") || DRKeyType.equals("2") || 
					DRKeyType.equals("3") || DRKeyType.equals("4") || DRKeyType.equals("5") || 
					DRKeyType.equals("6") || DRKeyType.equals("7") || DRKeyType.equals("8") || DRKeyType.equals("9")) {
					
					for (int i = 0; i < scvisitor.getLalList().size(); i++) {
						PacbaseLalDescription pld = (PacbaseLalDescription)scvisitor.getLalList().get(i);	
						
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
				// Lines 401 to 499. For Q2, QC, QN and QR, the view-name line at 450 becomes the
				// AS SELECT clause instead of its GG text.
				if (keyLine > 400 && keyLine < 500) {
					ArrayList<String> al = (ArrayList<String>) tmDRP.get(keyLine);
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
							
							// ";" precedes every line below 450, and from 450 only those starting
							// in column one with neither a space nor "-".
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
				// Same rule as for 200: GG from 500 to 699 replaces the generated select list only
				// when line 500 exists, and any such line calls for a FROM clause.
				if (keyLine > 499 && keyLine < 700) {

					if(keyLine == 500) {
						ggForSelect = true;
					}
					if (ggForSelect) {

						ArrayList<String> al = (ArrayList<String>) tmDRP.get(keyLine);
						for (int i = 1; i < al.size(); i++) {
							writeGG(al.get(i), false, false);
							isFromNecessary = true;
						}
					}
				}
			}
			if (!ggForSelect) {
				// The last-segment list is used only for BLANK keys without database elements. A
				// non-empty select list from the key-type loops takes priority over both.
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
					
					if (!name.substring(0,1).equals(" ")) {
						if (scvisitor.getDbes().size() > 0 && scvisitor.getDbes().containsKey(pld.getName())) {

							if (scvisitor.getDbes().containsKey(pld.getName())) {
									PacSQLDataBaseElement pdbe = (PacSQLDataBaseElement)scvisitor.getDbes().get(pld.getName());
									
									String dbeName = specialDRVForDbe(pld.getName());
									if (scvisitor.getSegmentsFirstLevelInSegment().size() > 0 &&
										pld.getParent() != null &&
										pld.getParent().isSegment()) {
										// The third argument is true for every entry except the
										// last, so the last column gets no separator.
										writeDataElementForViewForAsSelect(aPacDRLine, pld.getName(), !(i == alPld.size()-1), alPrefixForSelect, null, null);
										isFromNecessary = true;
									}
									else {
										if (dbeName != null) {
											writeDataElementForViewForAsSelect(aPacDRLine, dbeName, !(i == alPld.size()-1), alPrefixForSelect, pdbe.getSegment(), null);
										}
										isFromNecessary = true;
									}
							}
						}
						else {							
							// BLANK keys are written only when a last segment exists and is not
							// among the segments of views without SELECT.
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
				
				// Only lines above 700; line 700 itself is never written.
				if (keyLine > 700) { 
					ArrayList<String> al = (ArrayList<String>) tmDRP.get(keyLine);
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
							
	    					// A separator is allowed only for the first GG line after the
	    					// prefixes, when that line is above 950, non-empty, starts in column
	    					// one and has no ";".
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
			// If select columns or GG were written but no FROM text was, a FROM with the "ADMIN."
			// prefix is added.
			if (isFromNecessary && !isFromPresent) {
				wg.writeViewLineEnd("ADMIN.", true, blockBaseType, false);
			}
			
			// QC and QR get no closing punctuation here; the next statement's ";" closes them.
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
	 * Every line of the error list gets a CRLF ending, e.g. "A\r\nB" becomes "A\r\nB\r\n". An
	 * empty or blank-only list gives "".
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
	
	protected ArrayList<String> getAlDataKeyErrors() {
		return alDataKeyErrors;
	}
	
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
	 * Returns the position of s in SegmentsByOrder, or -1 when absent. SegmentsByOrder must be set
	 * before the call.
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
	 * Walks up the whole ancestor chain: true when any ancestor is a segment, false at the root.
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
	 * Returns the nearest ancestor segment's name, or "" when no ancestor is a segment.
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
}

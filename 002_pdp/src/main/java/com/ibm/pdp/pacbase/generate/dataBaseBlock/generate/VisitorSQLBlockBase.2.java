package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseGenerationElementImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromGuideInputAidImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromVirtualInputAidImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementFromGuideImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementFromVirtualImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacInputAidGLineImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDRKeyType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationKLineOrder;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationSqlRecordType;
import com.ibm.pdp.pacbase.generate.util.Messages;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;
import com.ibm.pdp.sql.writeGeneration.WriteGeneration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class VisitorSQLBlockBase {

	WriteGeneration wg = new WriteGeneration();

	// identifiant du block base
	String blockBaseType = null;

	// pour les options (GenerationOption)
	String option = null;

	// nom externe tronque
	String nomExt = null;

	// pour le type de commande de creation/suppression des objets de la base de donnee
	String commandGenerationType = null;

	private String nameOfProject;
	char variant = ' ';

	/**
	 * Length of the current data element, shared between setInterimLenght, getFormat and
	 * getLenght.
	 */
	int interimLenght = 0;

	/*
	 * format, length and comment per data element name
	 */
	HashMap<String, ArrayList<String>> hmFormatLenght = new HashMap<String, ArrayList<String>>();

	/*
	 * visitor for SD segments
	 */
	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitor = null;

	/**
	 * Line numbers of G lines taken from virtual and guide elements. Callers replace it with a new
	 * list before each specificGGLines call.
	 */
	ArrayList<Integer> memoNumberLineFrom = new ArrayList<Integer>();
	
	/**
	 * Key errors gathered across every DRA line visited by this instance. Nothing here clears it.
	 */
	ArrayList<String> alDataKeyErrors = new ArrayList<String>();

	/**
	 * Static, so one manager is shared by all instances.
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

	/**
	 * DR type <! Data Structure name/Segment name/Child Structure name!> line
	 * 
	 * @param aPacDRLine
	 *            The DR line.
	 */
	private void casePacDRALine(PacDRLine aPacDRLine) {

		nomExt = transformExternalName(aPacDRLine, false);

		String format = "";
		String lenght = "";
		String commentaire = "";

		int memoLastGoodK = 0;

		// With option C1 nothing is generated for a DRA line.
		if (!getOption().equals("C1")) {

			/* DRA Treatment processing */

			TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(
					PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType, "A"), blockBaseType, "A");
			Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();

			memoNumberLineFrom = new ArrayList<Integer>(5); 
			specificGGLines(ggDrLinesIterator, tmDRP, null);

			// QC and QR close the statement here, and QC also adds an execute. For that reason
			// they get no closing punctuation at the end.
			if (blockBaseType.equals("QC") || blockBaseType.equals("QR")) {
				wg.writePonctuation(";");
				if (blockBaseType.equals("QC")) {
					wg.writeExecute();
				}

			}

			// Counts map entries below line 200. That count limits which written lines are
			// followed by ";".
			Iterator<Integer> keys = tmDRP.keySet().iterator();
			int numberKey = 0;
			while (keys.hasNext()) {

				int keyLine = (Integer)keys.next();
				if (keyLine < 200) {
					numberKey ++;
				}

			}
			
			keys = tmDRP.keySet().iterator();
			int indice = 0;
			// Only entries below 200 are written before the K lines, and only entries above 400
			// after them. Entries from 200 to 400 are never written by this method.
			while (keys.hasNext()) {

				int keyLine = (Integer) keys.next();
				if (keyLine < 200) {
					ArrayList<String> al = (ArrayList<String>) tmDRP.get(keyLine);
					int i = 1;
					for (; i < al.size(); i++) {
						// A non-empty marker in slot 0 means an alter line for the external name
						// is written in place of the stored text.
						if (al.get(0).trim().length() > 0) {
							wg.writeAlterLine(nomExt, blockBaseType.equals("QC"));
						} else {
							writeGG(al.get(i), false, false); 
						}
						indice ++;
						// The running index counts written text lines, not entries. Text starting
						// with a space gets no ";" after it.
						if ((indice < numberKey) && al.get(i).charAt(0) != ' ') {
							wg.writePonctuation(";");							
						}
					}
					
				}

			}

			String name = "";

			// The cached visitor and its map are reused only when the segment is the one already
			// visited, the map is not empty, and no stored value prints as "null". Otherwise the
			// segment is visited again. The map is never cleared, so entries from earlier segments
			// stay and same-named entries are overwritten.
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

					PacbaseLalDescription pld = (PacbaseLalDescription) scvisitor.getLalList().get(i);
					String sortKey = (String) scvisitor.getSortKeys().get(pld.getName());
					if (sortKey == null) {
						sortKey = "";
					}
					String presence = (String) scvisitor.getPresences().get(pld.getName());

					// Group elements are skipped, so only leaf data elements get a format entry.
					if (pld.getChildren().size() > 0) {
						continue;
					}

					if (!getGenerationOK(pld,PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType()))) {
						continue;
					}

					initialName = pld.getName();
					name = getName(initialName, option);

					// getFormat and getLenght read interimLenght, so it must be set first.
					setInterimLenght(pld.getInternalLength());

					format1 = firstTransfoForFormat(pld.getInternalFormat(), pld.getInternalLength(), PacTransformationSqlRecordType.transformSqlRecordType(aPacDRLine.getSqlRecordType()));
					format2 = getFormat(
							format1,
							interimLenght,
							pld.getUsage(),
							pld.getTyrub(),
							sortKey, 
							scvisitor.getSpecialDate().containsKey(initialName),
							(Integer)scvisitor.getTSInternalSec().get(initialName.trim()),
							(scvisitor.getTSInternalTimezone().indexOf(initialName.trim()) !=-1));
					format = format2;
					lenght = getLenght(format2, format1, interimLenght, pld.getTyrub());

					commentaire = getComment(presence, blockBaseType, pld.getInternalFormat(), pld.getUsage());
											
					// Slot order is format, length, comment. The writers below read indexes 0, 1
					// and 2.
					ArrayList<String> al = new ArrayList<String>();
					al.add(format);
					al.add(lenght);
					al.add(commentaire);
					
					hmFormatLenght.put(name, al);
					
				}
				

			}
			
			/* treatment of K lines from DRA*/
			
			ArrayList<String> alDataElement = new ArrayList<String>();
			
			int i = 0;
			String initialName = "";

			for (; i < scvisitor.getLalList().size(); i++) {
				PacbaseLalDescription pld = (PacbaseLalDescription) scvisitor.getLalList().get(i);					
				alDataElement.add(pld.getName());					
			}

			String order = "";
			int j = 0;
			// K lines are counted up to the first one with a blank name, and nothing after it is
			// written. A name longer than one character that is not a data element of the segment
			// is recorded as an error but still counted.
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

			
			// The first and last flags follow the K line's position, not how many lines were
			// written. A single K line gets both flags, and a name missing from hmFormatLenght
			// writes nothing.
			for (int k = 0; k < memoLastGoodK ; k++) {

				PacKLine pkl = (PacKLine)aPacDRLine.getKLines().get(k);
				initialName = getInitialName(pkl);
				
				name = getName(initialName, option);
				
				if (blockBaseType.equals("QR") || blockBaseType.equals("QC") || blockBaseType.equals("QP")) {
					order = PacTransformationKLineOrder.transformKLineOrder(pkl.getOrder());
				}
				
				if (hmFormatLenght.containsKey(name)) {
					
					ArrayList<String> al = hmFormatLenght.get(name);
					// Except for QR and QC, the order is read only from the first K line and
					// reused for every later key. QP also recomputes it on each line above.
					if (k==0) {
						if (!blockBaseType.equals("QR") && !blockBaseType.equals("QC")) {
							order = PacTransformationKLineOrder.transformKLineOrder(pkl.getOrder());
						}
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
								// QC and QN are written with the name as it appears on the K line,
								// not the name converted by getName.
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

				int keyLine = (Integer) keys.next();
				if (keyLine > 400) {
					ArrayList<String> al = (ArrayList<String>) tmDRP.get(keyLine);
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

		// Key type "B" selects the package body rather than the specification.
		boolean isBody = PacTransformationDRKeyType.transformSqlRecordType(aPacDRLine.getKeyType()).equals("B");

		// Option C1 or command type C builds the creation text. Any other combination writes a
		// delete. In both cases ";" follows.
		if (getOption().equals("C1") || commandGenerationType.equals("C")) {

			TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(
				PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType, "C"), blockBaseType, "C");
			
			Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();

			memoNumberLineFrom = new ArrayList<Integer>(5); 
			specificGGLines(ggDrLinesIterator, tmDRP, null);

			Iterator<Integer> keys = tmDRP.keySet().iterator(); 
			while (keys.hasNext()) {

				int keyLine = (Integer) keys.next();
				ArrayList<String> al = (ArrayList<String>) tmDRP.get(keyLine);
				int i = 1;
				for (; i < al.size(); i++) {
					if (al.get(0).trim().length() > 0) {
						// A non-empty marker writes the package header only at line 10. At other
						// lines it writes nothing.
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

		// Option C1 or command type C builds the creation text. Any other combination writes a
		// delete.
		if (getOption().equals("C1") || commandGenerationType.equals("C")) {

			TreeMap<Integer, ArrayList<String>> tmDRP = treeWithVirtForDRLine(
					PacGenerationElementManager.getAllGUIDAndVIRTFor(blockBaseType, "E"), blockBaseType, "E");
			Iterator ggDrLinesIterator = aPacDRLine.getGGLines().iterator();

			memoNumberLineFrom = new ArrayList<Integer>(5); 
			specificGGLines(ggDrLinesIterator, tmDRP, null);

			Iterator<Integer> keys = tmDRP.keySet().iterator();
			while (keys.hasNext()) {

				int keyLine = (Integer) keys.next();
				ArrayList<String> al = (ArrayList<String>) tmDRP.get(keyLine);
				int i = 1;
				for (; i < al.size(); i++) {
					if (al.get(0).trim().length() > 0) {
						// A non-empty marker writes the function header only at line 10.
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

		// Lines are placed in tmDRP by a running line number that starts at 0 on every call. A put
		// at an existing number replaces that entry.
		setNumberLine(0);
		while (ggDrLinesIterator.hasNext()) { 

			Object obj = ggDrLinesIterator.next();
			if (obj instanceof PacInputAidGLineImpl || obj instanceof PacGenElemFromVirtualInputAidImpl || obj instanceof PacGenElemFromGuideInputAidImpl) { // GenerationElement InputAid

				List<PacInputAidCompletedDetailManager.AsGLine> list = null;
				if (obj instanceof PacInputAidGLineImpl) {
					list = detailManager.getAsGLineList((PacInputAidGLine) obj, true);
				} else if (obj instanceof PacGenElemFromVirtualInputAidImpl) {
					PacGenElemFromVirtualInputAidImpl pbbgei = (PacGenElemFromVirtualInputAidImpl) obj;
					// The counter only moves forward to the element's line number. It never moves
					// back.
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
					// Each G detail line takes the next free number in turn, so one input aid can
					// fill several consecutive numbers.
					if (asGline.getType().equals("G")) {
						ArrayList<String> al = new ArrayList<String>();
						al.add("");
						al.add(asGline.getDescription());
						tmDRP.put(getNumberLine(), al);
						
						// Optional collector of the numbers used by input aid lines. It is null
						// when the caller does not need them.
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

				if (tmDRP.containsKey(getNumberLine())) {
					ArrayList<String> al = (ArrayList<String>) tmDRP.get(getNumberLine());
					// A G line fills a "VIRT" placeholder at slot 1 and clears the marker.
					// Otherwise it is appended as one more text line.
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
						// A non-G line drops the first element of the existing entry.
						al.remove(0);
					}
				} else {

					if (pbbgei.getLineType().equals("G")) {
						ArrayList<String> al = new ArrayList<String>();
						al.add("");
						al.add(pbbgei.getDescription());
						// Stored under the element's own number, which can be lower than the
						// counter.
						tmDRP.put(pbbgei.getLineNumber(), al);

						setNumberLine(getNumberLine() + 1);
					}
				}

			} else if (obj instanceof PacGenerationElementFromGuideImpl) { // GenerationElement Guide

				PacGenerationElementFromGuideImpl pbbgei = (PacGenerationElementFromGuideImpl) obj;

				if (pbbgei.getLineType().equals("G")) {
					memoNumberLineFrom.add(pbbgei.getLineNumber());
					ArrayList<String> al = new ArrayList<String>();
					al.add("");
					al.add(pbbgei.getDescription());
					// Guide lines keep their own number, and the counter moves past it only if it
					// had not yet gone beyond it.
					tmDRP.put(pbbgei.getLineNumber(), al);

					if (pbbgei.getLineNumber() >= getNumberLine()) {
						setNumberLine(pbbgei.getLineNumber() + 1);
					}
					
				}

			} else if (obj instanceof PacBlockBaseGenerationElementImpl) { // PacBaseBlock Generation

				PacBlockBaseGenerationElementImpl pbbgei = (PacBlockBaseGenerationElementImpl) obj;
				// The counter jumps past this element only when its number is strictly greater. An
				// equal number leaves the counter unchanged.
				if (pbbgei.getLineNumber() > getNumberLine()) {
					setNumberLine(pbbgei.getLineNumber() + 1);
				}

			} else {

				// Any other object must be a PacGLineImpl, or the cast throws ClassCastException.
				// Its G lines go at the current counter.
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

}

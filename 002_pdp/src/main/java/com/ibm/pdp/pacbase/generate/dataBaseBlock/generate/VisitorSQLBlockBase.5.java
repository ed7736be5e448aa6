package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDRKeyType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationKLineOrder;
import com.ibm.pdp.pacbase.generate.util.Messages;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;
import com.ibm.pdp.sql.writeGeneration.WriteGeneration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Writes the SQL lines for one database-block line, using the kind of block in blockBaseType (QC,
 * QR, QB, QP, QS, Q2 and others) and the command type in commandGenerationType. Option C1 or type
 * "C" writes creation commands. Type "D" without C1 writes deletion commands.
 */
public class VisitorSQLBlockBase {

	WriteGeneration wg = new WriteGeneration();
	String blockBaseType = null;
	
	boolean commit = false;
	String option = null;
	String cobloc = null;
	String nomEspace = null;
	String nomTable = null;
	String commandGenerationType = null;
	
	private String nameOfProject;
	
	char variant = ' ';
	

	HashMap<String,String> memoAllTables = new HashMap<String, String>();
	HashMap<String,String> hmSegmentTable = new HashMap<String, String>();
	// Key data element name -> GG lines written after it
	HashMap<String, ArrayList<String>> hmDRgg = new HashMap<String, ArrayList<String>>();

	ArrayList<String> deSuppressByGG = new ArrayList<String>();
	
	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitor = null;
	
	/**
	 * Line numbers collected by specificGGLines. Each case resets this before building its line
	 * tree.
	 */
	ArrayList<Integer> memoNumberLineFrom = new ArrayList<Integer>();

	ArrayList<String> alDataKeyErrors = new ArrayList<String>();
	
	private void casePacDRKLine(PacDRLine aPacDRLine) {
		// Initialisations
		hmDRgg = new HashMap<String, ArrayList<String>>();
		deSuppressByGG = new ArrayList<String>();

		// Do switch SQL K Block base
		setNumberLine(1);
		
		// Each tree key is a line number. Entry 0 of its list is a marker: when not blank, the
		// line is generated here, otherwise the lines from index 1 on are user GG text written as
		// is.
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

		// The segment composition is rebuilt only when the segment changes, so consecutive K lines
		// on the same segment reuse the data element list.
		if (scvisitor == null || !aPacDRLine.getSegment().getName().equals(scvisitor.getMasterDataAggregateName())) {
			scvisitor = new SQLSegmentCompositionPacbaseAndKernelVisitor
			(getPacLinksEntitiesService());
			scvisitor.setNameOfProject(nameOfProject);
			scvisitor.setVariant(variant);
			scvisitor.setOption(option);
			scvisitor.doSwitch(aPacDRLine.getSegment());
		}

		for (int i = 0; i < scvisitor.getLalList().size(); i++) {
			PacbaseLalDescription pld = (PacbaseLalDescription) scvisitor.getLalList().get(i);
			alDataElement.add(pld.getName());
		}

		if (getOption().equals("C1") || commandGenerationType.equals("C")) {

			// Number of leading K lines with a non-blank name. Only these are written as key
			// columns, and a blank name ends the key.
			int memoLastGoodK = 0;
			
			for (int i = 0; i < aPacDRLine.getKLines().size(); i++) {
				PacKLine pkl = (PacKLine) aPacDRLine.getKLines().get(i);
				String initialName = getInitialName(pkl);
				
				// An unknown key name is recorded as an error but still counts toward the key. A
				// one-character name is not checked against the segment.
				if (initialName.length() > 1 && alDataElement.indexOf(initialName) == -1) {
					StringBuilder sb = new StringBuilder();
					sb.append(Messages._KEY_KO).append(initialName).append(" ").append(Messages._FOR_SEGMENT).append(" ").append(scvisitor.getMasterDataAggregateName());
					alDataKeyErrors.add(sb.toString());
				}
				
				if (initialName.trim().length() == 0)
					break;
				
				memoLastGoodK++;
			}

			if (blockBaseType.equals("QC")) {
				for (int i = 0; i < memoLastGoodK; i++) {
					PacKLine pkl = (PacKLine) aPacDRLine.getKLines().get(i);
					String initialName = getInitialName(pkl);
					String name = getName(initialName, option);

					// The first and last flags are both true when the key has a single element.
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
					int keyLine = ((Integer) keys.next()).intValue();

					if (keyLine == 200) {
						// A blank entry 0 on line 200 means the user replaced the key column list.
						// Lines 200 to 399 are then written from GG text, and the key data
						// elements below are skipped.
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
								// The table name comes from the segment table map first, then from
								// the table memo, and falls back to nomTable.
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
									// QB lines get a leading space, and QP lines lose their first
									// character.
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

						// The GG maps are looked up with the name padded to 6 characters, so "CLI"
						// is looked up as "CLI   ". getName gets the trimmed name.
						for (int i3 = sbInitialName.length(); i3 < 6; i3++) {
							sbInitialName.append(" ");
						}

						String initialName = sbInitialName.toString();
						String name = getName(initialName.trim(), option);

						if (i2 == 0) {
							if (i2 != memoLastGoodK - 1) {
								// A data element suppressed by GG text is not written, but its GG
								// lines below still are.
								if (!deSuppressByGG.contains(initialName)) {
									// Only QS passes the K line order to the column. Other blocks
									// pass an empty order.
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
										// A GG line with no leading space starts a new clause, so
										// the previous one is closed with ";" first.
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
					int keyLine = ((Integer) keys.next()).intValue();
					// Lines from 400 on always come after the key columns. QP indents them by
					// three spaces.
					if (keyLine >= 400) {
						ArrayList<String> al = tmDRP.get(keyLine);
						for (int i = 1; i < al.size(); i++) {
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
		// Deletion uses the segment table map only. There is no fallback to memoAllTables or
		// nomTable here.
		if (!getOption().equals("C1") && commandGenerationType.equals("D")) {
			wg.writeDeletePrimaryKeyLine(hmSegmentTable.get(aPacDRLine.getSegment().getName()),
					blockBaseType.equals("QC"));
			wg.writePonctuation(getPonctuation());

			if (commit) {
				wg.writeCommitWork(blockBaseType.equals("QC"));
			}
		}
	}

	private void casePacDRPLine(PacDRLine aPacDRLine) {
		
		// nomEspace keeps the tablespace of the previous P line. It is replaced here and not
		// restored, so the next call sees this one.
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
				// A non-blank previous tablespace means an earlier statement is still open. It is
				// closed with ";" before this one, and QC adds an execute.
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
				int key = ((Integer) keys.next()).intValue();
				ArrayList<String> al = tmDRP.get(key);
				
				for (int i = 1; i < al.size(); i++) {
					// Punctuation owed by the previous line group is written only when this group
					// starts with a non-blank line that has no leading space. A continuation line
					// keeps the statement open.
					if (isPonctuation) {
						if (al.get(1).trim().length() > 0 && al.get(1).charAt(0) != ' ') {
							wg.writePonctuation(getPonctuation());
							isPonctuation = false;
						}
					}
					if (al.get(0).trim().length() > 0) {
						// For QR, line 300 ends the tablespace definition instead of starting one.
						if (key == 300) {
							wg.writeTablespaceLineEndForQR(getCobloc());
						} else {
							wg.writeTablespaceLine(nomEspace, getCobloc(), blockBaseType);
						}
					} else {
						writeGG(al.get(i), false, false);
					}
				}

				// Set after every line group, so the first group never gets punctuation before it.
				isPonctuation = true;
			}
			// QC and QR are not closed here. The next P line or the end of the block closes them.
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
				
			String ext = nomEspace;
			if(blockBaseType.equals("Q2")) {
				// Q2 deletes the tablespace qualified by cobloc, for example "DB1.TS1" when cobloc
				// is "DB1" and nomEspace is "TS1".
				ext = cobloc + "." + nomEspace;
			}
			
			wg.writeDeleteTablespaceLine(ext, blockBaseType.equals("QC"));
			// QC and QR get no punctuation after the delete, as in the creation branch.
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
				int keyLine = ((Integer) keys.next()).intValue();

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
		// Both the create and delete branches end the procedure statement with ";".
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
				int keyLine = ((Integer) keys.next()).intValue();

				ArrayList<String> al = tmDRP.get(keyLine);
				for (int i = 1; i < al.size(); i++) {
					if (al.get(0).trim().length() > 0) {

						// Line 10 opens the trigger using the SQL record type taken from the DR
						// key type. Line 40 names the table it is on.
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
		// Both the create and delete branches end the trigger statement with ";".
		wg.writePonctuation(";");
	}
}

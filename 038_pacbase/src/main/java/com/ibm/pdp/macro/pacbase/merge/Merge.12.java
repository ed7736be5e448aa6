package com.ibm.pdp.macro.pacbase.merge;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeRootTag;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.generate.util.NodeInformations;
import com.ibm.pdp.pacbase.util.GenerationProblem;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.pacbase.util.PositioningErroneousSuspicion;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import org.eclipse.ui.PlatformUI;

public class Merge implements IMerge {

	/** isFusion
	 * 
	 * true if demand of fusion / false if demand of mixage 
	 */
	public boolean isFusion;

	/** number of tags
	 * 
	 * total number of tags of the merged trees
	 */
	int nbTag = 0;
	
	/** node tags
	 * 
	 * insertions trees to be merged with the master tree ("master tree" - "M" - is in pacbaseNodeTree)
	 */
	private ArrayList<NodeTag> nodeTags = new ArrayList<NodeTag>();

	/** used macro names
	 * 
	 * names of macro used on the master tree
	 */
	private ArrayList<String> macroNames = new ArrayList<String>();

	/** pacbaseNodeTree
	 * 
	 * master tree of succession trees
	 */
	private PacbaseNodeTree nodeTreeM;

	/** all information about node tags
	 * 
	 * any node tag information (zz values, etc) when nodetags filed under * ZZ
	 * used for all nodetags filed under * ZZ
	 * relevant only when demand of mixage
	 */
	ArrayList<NodeInformations> alNodeTagInformations = new ArrayList<NodeInformations>(5);

	/** merge problems during merge
	 * 
	 * merge problems
	 */
	private ArrayList<GenerationProblem> alMergeProblems = new ArrayList<GenerationProblem>();

	/** isMspvirt present
	 * 
	 * true if MSPVIRT macro present in a merge process
	 */
	boolean isMspvirtPresent = false;

	/** manage nodetag informations
	 * 
	 * nodetag information during and after mixage
	 */
	private ManageNodeTagInfoForMerge manageNtim = null;

	private String[] paramTable = { "$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9", "$0", "$A", "$B", "$C", "$D", "$E", "$F", "$G", "$H", "$I", "$J" };

	private void processAlphanumericDelimiter(PacbaseNodeTree pntPgm, List<PacbaseNodeTree> pnTrees) {
		// There is no conversion for a null program tree or for variant "N". Trees of the same
		// variant as the program are skipped too.
		if (pntPgm == null || pntPgm.getVariant().equals("N"))
			return;
		for (int i = 0; i < pnTrees.size(); i++) {
			if (pntPgm.getVariant().equals(pnTrees.get(i).getVariant()))
				continue;
			PacbaseNodeTree pntMsp = pnTrees.get(i);
			char quote = PacQuoteConverter.GetTargetDelimiter(pntMsp.getAlphanumericDelimiter(), pntMsp.getVariant(),
					pntPgm.getAlphanumericDelimiter(), pntPgm.getVariant());
			ArrayList<NodeText> nodesT = pntMsp.getRootTag().getNodeTexts(true);
			for (int j = 0; j < nodesT.size(); j++) {
				String text = nodesT.get(j).getContent();
				// Only texts with a quote after their first character are rebuilt. Each rebuilt
				// line, the last one included, is followed by the text's own line delimiter.
				if (text.indexOf("'") > 0 || text.indexOf("\"") > 0) {
					String newLine = PdpTool.determineDelimiterOfV2(text);
					StringBuilder newText = new StringBuilder();
					String[] lines = PdpTool.splitTextIntoArrayLines(text);
					boolean isMp = false;
					for (int k = 0; k < lines.length; k++) {
						
						String line = lines[k];
						// Lines of six characters or fewer are copied as they are.
						if (line.length() > 6) {
							// A target delimiter of ' ' means the two variants need no conversion.
							if (quote != ' ' && (line.indexOf("'") > 0 || line.indexOf("\"") > 0)) {
								if(!line.substring(6, 8).equals("*!") && !isMp) {
									boolean replace = true;
									// Lines marked *@SCH or *@SCB keep their quotes unchanged.
									if (line.length() > 11 && (line.substring(6, 11).equals("*@SCH") || line.substring(6, 11).equals("*@SCB")))
									{
										replace = false;
									}
									if(replace)
									{
										line = replaceAlphanumericDelimiter(line, String.valueOf(quote));
									}
								} else {
									if(line.indexOf("\"") > 0)
									{
										// Once set, every later line of this text takes this
										// branch, whatever it holds.
										isMp = true;
										String line2 = "";
										if (k == 0) {
											// Only the first double quote of the first line is
											// masked here; "tempquote" turns back into a double
											// quote after the swap.
											line = line.replaceFirst("\"", "tempquote");		
											if (lines.length >= 2)
												line2 = lines[1];
										}
										
										// On the first line the closing double quote is also
										// masked only when the text is one line, the next line
										// starts with "*!", or columns 9 to 11 hold SQL. On later
										// lines it is always masked. Masked quotes survive the
										// delimiter swap below.
										if ((k == 0 && (lines.length == 1 || (!"".equals(line2) && line2.trim().startsWith("*!")))) || k > 0 || line.substring(8, 11).equals("SQL"))
										{
											int lastIndex=line.lastIndexOf("\"");
											StringBuilder lineToAnalyze = new StringBuilder();
										    if(lastIndex>0){
											lineToAnalyze.append(line.substring(0,lastIndex));
											lineToAnalyze.append(line.substring(lastIndex,lastIndex+1).replace("\"", "tempquote"));
											lineToAnalyze.append(line.substring(lastIndex+1,line.length()));
											line=lineToAnalyze.toString();
										    }											
										}
										line = replaceAlphanumericDelimiter(line, String.valueOf(quote));
										line = line.replaceAll("tempquote", "\"");
									}
									else
									{
										line = replaceAlphanumericDelimiter(line, String.valueOf(quote));		
									}
								}		
							}	
						}
						newText.append(line).append(newLine);
					}
					nodesT.get(j).setInitContent(newText.toString());
				}
			}
		}
	}

	/**
	 * Replaces the opposite quote with the given delimiter. With "'", the text "AB" in double
	 * quotes becomes 'AB'. Any other delimiter makes single quotes the ones replaced.
	 */
	public static String replaceAlphanumericDelimiter(String text, String alphanumericDelimiter) {
		String quote = "'";
		if (alphanumericDelimiter.equals(quote))
			quote = "\"";
		text = text.replaceAll(quote, alphanumericDelimiter);
		return text;
	}
	
	public boolean isFusion(){
		return isFusion;
	}
	@Override
	public String getPublicationResult() {
		return getPacbasePublicationResult();
	}

	/**
	 * The index runs from 0 to 19. The table holds $1 to $9, then $0, then $A to $J, so index 9
	 * gives "$0" and index 10 gives "$A". Any other index throws ArrayIndexOutOfBoundsException.
	 */
	private String paramNameFromIndex(int index) {
		return paramTable[index];
	}

	private String getPacbasePublicationResult() {
		return nodeTreeM.publish(new PacbaseNodeTreePublication());
	}

	public ArrayList<GenerationProblem> getMergeProblems() {
		return alMergeProblems;
	}
	
	public ArrayList<PositioningErroneousSuspicion> getPositioningErroneousSuspicions() {
		// Returns null unless the master tree uses the CS server comparator.
		if (nodeTreeM.getComparator() instanceof PacbaseCSServerComparator) {
			PacbaseCSServerComparator comp = (PacbaseCSServerComparator) nodeTreeM.getComparator();
			return comp.getPositioningErroneousSuspicions();

		}
		return null;
	}

	public ManageNodeTagInfoForMerge getManageNtim() {
		if (manageNtim == null) {
			manageNtim = new ManageNodeTagInfoForMerge();
		}

		return manageNtim;
	}

	public ArrayList<NodeInformations> getNodeTagInformations() {
		return alNodeTagInformations;
	}

	@Override
	public IGeneratedInfo getNodeTreeConverter(RadicalEntity radicalEntity) {
		return getPacbaseNodeTreeConverter(radicalEntity);
	}

	public IGeneratedInfo getPacbaseNodeTreeConverter(RadicalEntity radicalEntity) {
		return nodeTreeM.convertToGeneratedInfo(new PacbaseNodeTreeConverter(radicalEntity));
	}

	/*
	 * false case : execution in batch
	 * 
	 * Look for the quantitatively the largest tree nodetree to consider it 
	 * as a master tree only if the name of macro is not
	 * already present in the index arraylist macroNames
	 */
	private NodeTree getTheMasterTreeBatch(List<PacbaseNodeTree> pnTrees) {
		NodeTree nodeTreeM = null;
		PacbaseNodeTree pnt = null;
		int memoMaxSize = 0;
		String memoIndice = null;
		Properties prop = new Properties();
		for (int i = 0; i < pnTrees.size(); i++) {
			pnt = pnTrees.get(i);
			String macroName = null;
			for (int j = 0; j < pnt.getRootTag().getChildren().size(); j++) {
				Node node = pnt.getRootTag().getChildren().get(j);
				if (node.isNodeTag()) {
					if (((NodeTag) node).getProperty("sort").equals("A")) {
						// The root properties of the last tree with a root child of sort "A" are
						// kept. They are copied onto the master later if it has an MSP name.
						prop = pnt.getRootTag().getProperties();
						break;
					} else if (((NodeTag) node).getProperty("msp") != null) {
						macroName = ((NodeTag) node).getProperty("msp");
						break;
					}
				}
			}
			// The strict ">" keeps the first of equally large trees, and a tree with no tags is
			// never chosen. A tree whose first msp tag names a macro already in macroNames is
			// passed over.
			if (pnt.getTreeTags().size() > memoMaxSize && (macroName == null || !macroNames.contains(macroName))) {
				memoMaxSize = pnt.getTreeTags().size();
				memoIndice = String.valueOf(i);
			}
		}
		// An empty list, or no eligible tree, gives a fresh empty tree. Otherwise the chosen tree
		// is removed from the caller's pnTrees.
		if (memoIndice == null) {
			nodeTreeM = new PacbaseNodeTree();
		} else {
			nodeTreeM = pnTrees.get(Integer.parseInt(memoIndice));
			if (nodeTreeM.getMSPName() != null && !prop.isEmpty()) {
				nodeTreeM.getRootTag().setProperties(prop);
			}
			pnTrees.remove(Integer.parseInt(memoIndice));
		}
		return nodeTreeM;

	}

	/*
	 * true case : execution in dialog box
	 * 
	 * search for the main tree:
	 *  - with the property "model"
	 */
	private NodeTree getTheMasterTreeDialog(List<PacbaseNodeTree> pnTrees) {
		NodeTree nodeTreeM = null;
		PacbaseNodeTree pnt = null;

		for (int i = 0; i < pnTrees.size(); i++) {
			pnt = pnTrees.get(i);
			// The first tree with a "model" property wins and is removed from pnTrees. Returns
			// null when no tree has one.
			if (pnt.getRootTag().getProperty("model") != null) {
				nodeTreeM = pnt;
				pnTrees.remove(pnt);
				break;
			}
		}
		return nodeTreeM;
	}
	
	public void setIsFusion(boolean theIsFusion){
			isFusion = theIsFusion;
	}
	
	public static String trimRight(final String name) {
	    int end = name.length() - 1;
	    char value[] = name.toCharArray();
	    // Strips every char at or below ' ', control characters included, whereas trimLeft uses
	    // Character.isWhitespace.
	    while ((end >= 0) && (value[end] <= ' ')) {
	        end--;
	    }
	    return new String(value, 0, end + 1);
	}
	
	public static String trimLeft(String s) {
		int i = 0;
		// Check for the first character that is not whitespace
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
			i++;
		}
		return s.substring(i);
	}

	/**
	 * Returns two elements: the anchor tag, where null means the root, and the Boolean passed to
	 * updateNode. Sorts starting with "9" are procedure sorts.
	 */
	private ArrayList<Object> findStartForRead(NodeTag insertNT) {
		String s = insertNT.getProperty("sort");
		if (s.startsWith("9")) {
			if (nodeTreeM.getRootTag().getProperty("model") != null
					&& nodeTreeM.getRootTag().getProperty("model").equals("server")) {
				return findStartForReadInProcedureForCSServer(insertNT);
			} else {
				return findStartForReadInProcedure(s, insertNT.getProperty("level"));
			}
		}
		return findStartForReadHorsProcedure(s, insertNT.getName());
	}
	
	private ArrayList<Object> findStartForReadHorsProcedure(String s, String name) {
		ArrayList<Object> al = new ArrayList<Object>();
		NodeTag nt = null;
		// Only 7-character sorts outside LINKAGE get an anchor. floorEntry gives the greatest
		// registered sort not above s.
		if (s.trim().length() == 7 && !name.equals("LINKAGE")) {
			if (s.startsWith("3") && (nodeTreeM.getNewTreeTags().floorEntry(s) != null)) {
				nt = (NodeTag) nodeTreeM.getNewTreeTags().floorEntry(s).getValue();
				String ntSort = nt.getProperty("sort");
				if (ntSort.startsWith("3") && ntSort.length() == 7 && ntSort.substring(0, 3).equals(s.substring(0, 3))) {
					boolean isException = false;
					if (nt.getParentNode() != null && nt.getParentNode() instanceof PacbaseNodeTag) {
						PacbaseNodeTag parentPnt = (PacbaseNodeTag) nt.getParentNode();
						String ntParentSort = parentPnt.getSort();
						// A floor tag is not used as anchor when its parent shares the first three
						// characters and has a blank at index 5.
						if (ntParentSort.trim().length() > 6 && ntParentSort.substring(0, 3).equals(s.substring(0, 3))
								&& ntParentSort.charAt(5) == ' ') {
							isException = true;
						}
					}
					if (!isException) {
						al.add(nt);
						al.add(true);
						return al;
					}
				}
			}
			if (s.startsWith("7") && (nodeTreeM.getNewTreeTags().floorEntry(s) != null)) {
				nt = (NodeTag) nodeTreeM.getNewTreeTags().floorEntry(s).getValue();
				String ntSort = nt.getProperty("sort");
				if (ntSort.startsWith("7") && ntSort.length() == 7 && !nt.getName().equals("LINKAGE")
						&& !nt.getName().equals("PROCEDURE-DIVISION")) {
					al.add(nt);
					al.add(true);
					return al;
				}
			}
		}
		al.add(null);
		al.add(false);
		return al;
	}

	private ArrayList<Object> findStartForReadInProcedure(String s, String level) {
		ArrayList<Object> al = new ArrayList<Object>();
		NodeTag nt = null;
		String sortStart = null;
		// Level 00 anchors at "9". A sort longer than 7 anchors at its first six characters plus
		// "A", so "90102030" gives "901020A". One with non-blank characters at index 4 and 5
		// anchors at its first four plus "  A", so "9010203" gives "9010  A".
		if (level != null && level.equals("00")) {
			sortStart = "9";
		} else if (s.length() > 7) {
			sortStart = new StringBuilder(s.substring(0, 6)).append("A").toString();
		} else if (s.length() > 4 && s.substring(4, 6).trim().length() > 0) {
			sortStart = new StringBuilder(s.substring(0, 4)).append("  A").toString();
		} else
			sortStart = "9";
		nt = (NodeTag) nodeTreeM.getNewTreeTags().get(sortStart);
		if (nt == null) {
			if (nodeTreeM.getNewTreeTags().floorEntry(s) != null) {
				nt = (NodeTag) nodeTreeM.getNewTreeTags().floorEntry(s).getValue();
				String ntSort = nt.getProperty("sort");
				if (ntSort.startsWith("9") && ntSort.length() > 4) {
					if (s.length() > 7) {
						if (s.substring(0, 6).equals(ntSort.substring(0, 6))) {
							al.add(nt);
						} else {
							// This lookup may give null, which the caller treats as the root.
							al.add((NodeTag) nodeTreeM.getNewTreeTags()
									.get(new StringBuilder(ntSort.substring(0, 4)).append("A").toString()));
						}
						al.add(true);
						return al;
					} else if (s.length() > 4 && s.substring(4, 6).trim().length() > 0) {
						if (ntSort.substring(0, 4).equals(s.substring(0, 4))) {
							NodeTag ntIntermed = (NodeTag) nodeTreeM.getNewTreeTags().get(
									new StringBuilder(ntSort.substring(0, 4)).append("  A").toString());
							if (ntIntermed == null) {
								al.add((NodeTag) nodeTreeM.getNewTreeTags().get("9"));
							} else {
								al.add((NodeTag) nodeTreeM.getNewTreeTags()
										.get(new StringBuilder(ntSort.substring(0, 4)).append("  A").toString()));
							}
							al.add(false);
							return al;
						}
					}
				}
			}
		} else {
			// An exact anchor is dropped in favour of "9" when the next sibling's sort matches s
			// at index 1 and 2.
			boolean isLevel00ForThisFunction = false;
			Node next = nt.getNextSiblingWithoutSNT();
			if (next != null && next instanceof PacbaseNodeTag) {
				PacbaseNodeTag pntNext = (PacbaseNodeTag) next;
				String sort = pntNext.getSort();
				if (sort.length() > 2 && s.length() > 2) {
					if (sort.substring(1, 3).equals(s.substring(1, 3))) {
						isLevel00ForThisFunction = true;
					}
				}
			}
			if (!isLevel00ForThisFunction) {
				al.add(nt);
				al.add(false);
				return al;
			}
		}
		al.add((NodeTag) nodeTreeM.getNewTreeTags().get("9"));
		al.add(false);
		return al;
	}
	
	private ArrayList<Object> findStartForReadInProcedureForCSServer(NodeTag insertNT) {
		ArrayList<Object> al = new ArrayList<Object>();
		String insertNTSort = insertNT.getProperty("sort");

		// "9V" sorts anchor at the parent found from the floor tag; all other procedure sorts
		// anchor at "9".
		if (insertNTSort.startsWith("9V")) {
			PacbaseNodeTag pntFloor = (PacbaseNodeTag) nodeTreeM.getNewTreeTags().floorEntry(insertNTSort).getValue();
			NodeTag ntParentFloorSort = pntFloor.searchParentFloorNT(pntFloor);
			al.add(ntParentFloorSort);
			al.add(true);
			return al;
		}

		al.add((NodeTag) nodeTreeM.getNewTreeTags().get("9"));
		al.add(false);
		return al;		
	}

	private PacbaseNodeTree mergeProcess(List<PacbaseNodeTree> pnTrees, boolean isMixage) {
		if (isMixage) {
			// A particular search is applied to select the M tree:
			// to simulate the search using the data of a dialog (model property)
			nodeTreeM = (PacbaseNodeTree) getTheMasterTreeDialog(pnTrees);
		} else {
			// Selects the largest of the trees as M tree
			nodeTreeM = (PacbaseNodeTree) getTheMasterTreeBatch(pnTrees);
			// Only batch resets nbTag to the master's count; in mixage it keeps adding to its
			// current value.
			nbTag = nodeTreeM.getNbTag();
		}

		NodeTree nt;
		PacbaseNodeTree pnt;
		NodeRootTag rootTag;
		for (int i = 0; i < pnTrees.size(); i++) {

			nt = pnTrees.get(i);
			pnt = (PacbaseNodeTree) nt;

			// When several trees carry these, the last one wins.
			if (pnt.getTagProcedure() != null && !isMixage) {
				nodeTreeM.setTagProcedure(pnt.getTagProcedure());
			}
			if (pnt.getNodesLevel00() != null && isMixage) {
				nodeTreeM.setNodesLevel00(pnt.getNodesLevel00());
			}
			nbTag = nbTag + nt.getNbTag();

			// Reset for each tree so that tags of an earlier tree are not inserted again.
			nodeTags = new ArrayList<NodeTag>();
			rootTag = nt.getRootTag();

			createInsertTree(rootTag);

			if (nodeTags.size() > 0) {
				ArrayList<NodeTag> al0099AndZZ = new ArrayList<NodeTag>(10);
	
				for (int j = 0; j < nodeTags.size(); j++) {
					
					boolean functionNotEmpty = false;
		
					NodeTag insertNT = nodeTags.get(j);
					String actionInsertNT = insertNT.getProperty("action");
	
					// In mixage the master was chosen for its model property, so the
					// getProperty("model").equals calls below do not see null.
					if (isMspvirtPresent && insertNT.getMSPName() != null && insertNT.getMSPName().equals("MSPVIRT")) {

						if (insertNT.getProperty("functionNotEmpty") != null) {
							functionNotEmpty = true;
						}

					} else if (actionInsertNT != null && actionInsertNT.equals("*C") && isMixage
							&& nodeTreeM.getRootTag().getProperty("model").equals("server")) {
						
						functionNotEmpty = searchDetailLineInMacroInStarC(insertNT);
					
						if (functionNotEmpty) {
							newAgencementFor(insertNT);
						}
					}
	
					// A "*C" tag is dropped unless this is a fusion, the model is skeleton, its
					// ref has a space at index 2 or contains " EX " or "USER ", or its function is
					// not empty.
					if (actionInsertNT == null || !actionInsertNT.equals("*C") ||
							(actionInsertNT.equals("*C") && 
								(!isMixage ||
									nodeTreeM.getRootTag().getProperty("model").equals("skeleton")||
									insertNT.getProperty("ref").trim().indexOf(" ") == 2 ||
									insertNT.getProperty("ref").trim().indexOf(" EX ")!= -1||
									insertNT.getProperty("ref").trim().indexOf("USER ")!= -1)) || functionNotEmpty) {
					
						if (isMixage && nodeTreeM.getRootTag().getProperty("model").equals("server")
								&& actionInsertNT != null && actionInsertNT.equals("*R")) {
							cleaningTreesForMixageForCSServerForStarR(nodeTreeM, pnt, (PacbaseNodeTag) insertNT);
						}
	
						// Deferred tags are inserted in the second loop, after the tree's other
						// tags are registered in getNewTreeTags, which the anchor search reads.
						if (insertNT instanceof PacbaseNodeTag) {
							PacbaseNodeTag pntInsertNT = (PacbaseNodeTag) insertNT;
							if (pntInsertNT.getLevel() != null
									&& (pntInsertNT.getLevel().equals("99") || pntInsertNT.getLevel().equals("00"))) {
								// levels 00 and 99 are inserted after the other tags
								al0099AndZZ.add(insertNT);
							} else if (pntInsertNT.getRefPgm() != null && pntInsertNT.getRefPgm().equals("ZZ")) {
								// ZZ blocks are inserted after the other tags
								al0099AndZZ.add(insertNT);
							}
						}
	
						if (al0099AndZZ.indexOf(insertNT) == -1) {
							ArrayList<Object> al = findStartForRead(insertNT);
							if (al.get(0) == null) {
								nodeTreeM.updateNode(nodeTreeM.getRootTag(), (NodeTag) insertNT, false);
							} else {
								nodeTreeM.updateNode((NodeTag) al.get(0), (NodeTag) insertNT, (Boolean) al.get(1));
							}
							// Registering by sort lets later inserts find this tag as an anchor. A
							// duplicate sort replaces the earlier entry.
							this.nodeTreeM.getNewTreeTags().put(insertNT.getProperty("sort"), (NodeTag) insertNT);
							memoInNewTreeTag(insertNT);
						}
					}
				}
				for (int j = 0; j < al0099AndZZ.size(); j++) {
	
					NodeTag insertNT = al0099AndZZ.get(j);
					ArrayList<Object> al = findStartForRead(insertNT);
					if (al.get(0) == null) {
						nodeTreeM.updateNode(nodeTreeM.getRootTag(), (NodeTag) insertNT, false);
					} else {
						nodeTreeM.updateNode((NodeTag) al.get(0), (NodeTag) insertNT, (Boolean) al.get(1));
					}
	
					this.nodeTreeM.getNewTreeTags().put(insertNT.getProperty("sort"), (NodeTag) insertNT);
					memoInNewTreeTag(insertNT);
				}
			}
		}

		if (isMixage) {
			
			// Level 00 handling runs before empty functions and lines are removed.
			specialLevel00();
			suppressEmptyFunctionsSubfunctions();
			suppressEmptyLinesProcedure();

			if (isMspvirtPresent) {
				if (nodeTreeM.getRootTag().getProperty("model") != null
						&& nodeTreeM.getRootTag().getProperty("model").equals("server")) {
					PacbaseCSServerComparator pcssc = (PacbaseCSServerComparator) nodeTreeM.getComparator();
					// Sorts are remapped before the node tag informations are built from them.
					modifySortInManageNtim(pcssc.getHmCorrespondanceSort());
				}

				instanciateNodeTagInformations();
			}
		}
		
		if (nodeTreeM.getRootTag().getProperty("model") != null
				&& nodeTreeM.getRootTag().getProperty("model").equals("server")) {
			PacbaseCSServerComparator pcssc = (PacbaseCSServerComparator) nodeTreeM.getComparator();
			// In both modes, CS server positioning suspicions are reported as merge problems.
			getMergeProblems().addAll(pcssc.getPositioningErroneousSuspicions());
		}

		nodeTreeM.clean(false);

		// Traces only in a running workbench, for a non-skeleton model, at a trace level above
		// zero.
		if (nodeTreeM.getRootTag().getProperty("model") != null
				&& !nodeTreeM.getRootTag().getProperty("model").equals("skeleton")
				&& PlatformUI.isWorkbenchRunning()) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if(engineTraceLevel>0) {
				String message = PdpMacroPacbaseLabels.END_MIXAGE + " " + new Date();
				traceManager.trace(Merge.class, "com.ibm.pdp.pac", 1, message);
			}
		}
	
		return nodeTreeM;
	}

}

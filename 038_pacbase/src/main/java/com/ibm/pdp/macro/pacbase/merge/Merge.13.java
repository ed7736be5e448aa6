package com.ibm.pdp.macro.pacbase.merge;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbaseConstants;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.performance.PerformanceManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.runtime.Path;
import org.eclipse.osgi.util.NLS;

/**
 * Merges the generated program tree with its macro trees and then removes tags left empty by the
 * merge.
 */
public class Merge implements IMerge {
	
	/** the nodeTags to delete in the Tree */
	private ArrayList<NodeTag> nodeTags = new ArrayList<NodeTag>();
	/** the list of macros */
	private TreeMap<String, List<String>> mspParamAL = new TreeMap<String, List<String>>();
	/** the treetags modified from the source */
	private PacbaseNodeTree nodeTreeM;
	/** the nodeTags 'If' with at least 1 'Space' to suppress*/
	private ArrayList<PacbaseNodeTag> alIfSpace = new ArrayList<PacbaseNodeTag>();
	
	/** true if the tree has a mspvirt */
	boolean isMspvirtPresent = false;
	
	/**
	 * Modification in the manageNTIM for the insert calling On changed the
	 * conversion table After the treeTag copied
	 * 
	 * @param getHmCorrespondanceSort
	 */
	private void modifySortInManageNtim(HashMap<String, String> getHmCorrespondanceSort) {
		// Moves each NTIM entry from its old sort key to the new one. Keys absent from the NTIM
		// map are ignored.
		Iterator<String> it = getHmCorrespondanceSort.keySet().iterator();
		while (it.hasNext()) {
			String sort = it.next();
			if (getManageNtim().getHmNtim().get(sort) != null) {
				getManageNtim().getHmNtim().put(getHmCorrespondanceSort.get(sort),
						getManageNtim().getHmNtim().get(sort));
				getManageNtim().getHmNtim().remove(sort);
			}
		}
	}
	
	/**
	 * Moves children of each level-00 tag so that they follow it as siblings.
	 */
	private void specialLevel00() {

		Iterator<PacbaseNodeTag> it = nodeTreeM.getNodesLevel00().iterator();
		while (it.hasNext()) {
			PacbaseNodeTag pnt = it.next();
			ArrayList<PacbaseNodeTag> alToDeplace = new ArrayList<PacbaseNodeTag>(); // the nodeTags < '11' to put after this Level00
			ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>(); // the nodeTags < '11' to delete of this 'Level00'
			for (int i = 0; i < pnt.getChildren().size(); i++) {
				Node n = (Node) pnt.getChildren().get(i);
				if (n instanceof PacbaseNodeTag) {
					PacbaseNodeTag childrenPnt = (PacbaseNodeTag) n; // with the Level < 11
					// Once one child below level 11 is found, every later child with a level moves
					// too, whatever its value. The level must parse as a float.
					if (childrenPnt.getLevel() != null && (Float.parseFloat(childrenPnt.getLevel()) < 11 || alToDeplace.size() > 0)) {
						alToDeplace.add(childrenPnt);
						alToDelete.add(childrenPnt);
					}
				}
			}
			// The tags are detached first, so no tag sits in two places when it is re-added.
			for (int i = 0; i < alToDelete.size(); i++) { // delete all nodeTags < '11' after this 'Level00'
				PacbaseNodeTag pntToDelete = alToDelete.get(i);
				pntToDelete.getParentNode().removeNodeTagAndHisChildren(pntToDelete);
			}
			for (int i = 0; i < alToDeplace.size(); i++) { // put all nodeTags < '11' after this 'Level00'
				PacbaseNodeTag pntToDeplace = alToDeplace.get(i);
				pnt.getParentNode().addSonAfter(pntToDeplace, pnt);
				// Each moved tag becomes the anchor for the next, so the moved tags keep their
				// original order after the level-00 tag.
				pnt = pntToDeplace;
			}
		}
	}

	/**
	 * Suppression of lines to call in PROCEDURE FOR until the last detail line of
	 * a tree
	 */
	private void suppressEmptyLinesProcedure() {
		// Only procedure tags directly under the first root tag, and only those with nested tags,
		// are searched.
		PacbaseNodeTag rootPnt = (PacbaseNodeTag) nodeTreeM.getRootTag().getFirstNodeTag();
		ArrayList<PacbaseNodeTag> alEmptyTags = new ArrayList<PacbaseNodeTag>(5);
		Iterator it = rootPnt.getChildren().iterator();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node instanceof NodeTag) {
				PacbaseNodeTag pnt = (PacbaseNodeTag) node;
				if (pnt.isProcedureTag()) {
					if (pnt.hasChildrenNodeTag()) {
						suppressEmptyLinesProcedure(pnt, alEmptyTags);
					}
				}
			}
		}
		// Deletion waits until traversal ends, so the children lists are not changed while they
		// are iterated.
		for (int i = 0; i < alEmptyTags.size(); i++) { // delete empty Tags
			PacbaseNodeTag pnt = alEmptyTags.get(i);
			pnt.getParentNode().removeNodeTagAndHisChildren(pnt);
		}
	}

	/**
	 * Suppression of lines to call in PROCEDURE FOR until the last detail line of
	 * a tree
	 * 
	 * @param pnt         the Procedure NodeTree
	 * @param alEmptyTags the empty tags
	 */
	private void suppressEmptyLinesProcedure(PacbaseNodeTag pnt, ArrayList<PacbaseNodeTag> alEmptyTags) {
		Iterator it = pnt.getChildren().iterator();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node instanceof NodeTag) {
				PacbaseNodeTag pnt1 = (PacbaseNodeTag) node;
				if (pnt1.isLineProcedure() && pnt1.getFirstNodeText() != null && (pnt1.getAction() == null || !pnt1.getAction().equals("*C"))) {
					String text = pnt1.getFirstNodeText().toString(); // the text of treeTag
					if (text.length() > 0) {
						// A line starting in column 1 with at most 6 non-blank characters is taken
						// as a call whose content was erased. "*C" actions are never deleted.
						if (text.charAt(0) != ' ' && text.trim().length() <= 6) { // if the line of Call has erased
							alEmptyTags.add(pnt1);
						}
					}
				}
				if (pnt1.hasChildrenNodeTag()) {
					suppressEmptyLinesProcedure(pnt1, alEmptyTags);
				}
			}
		}
	}

	/**
	 * Suppression of empty functions and subfunctions 
	 */
	private void suppressEmptyFunctionsSubfunctions() {
		PacbaseNodeTag rootPnt = (PacbaseNodeTag) nodeTreeM.getRootTag().getFirstNodeTag();
		ArrayList<PacbaseNodeTag> alFunctionsToDelete = new ArrayList<PacbaseNodeTag>(5);
		Iterator it = rootPnt.getChildren().iterator();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node instanceof NodeTag) {
				PacbaseNodeTag pnt = (PacbaseNodeTag) node;
				if (pnt.isProcedureTag()) {
					if (pnt.hasChildrenNodeTag()) {
						suppressEmptyFunctionsSubfunctions(pnt, alFunctionsToDelete);
					}
				}
			}
		}
		for (int i = 0; i < alFunctionsToDelete.size(); i++) { // delete empty Tags
			PacbaseNodeTag pnt = alFunctionsToDelete.get(i);
			// Removes the last nested tag with its children, or, when there is none, only the last
			// child tag. Then it removes the first nested tag and finally the function tag itself.
			if (pnt.getLastNodeTag() != null) {
				pnt.removeNodeTagAndHisChildren(pnt.getLastNodeTag());
			} else {
				PacbaseNodeTag pntFN = (PacbaseNodeTag) pnt.getChildren().get(pnt.getChildren().size() - 1);
				pnt.removeNodeTagOnly(pntFN);
			}
			pnt.removeNodeTagAndHisChildren(pnt.getFirstNodeTag());
			pnt.getParentNode().removeNodeTagOnly(pnt);
		}
	}

	/**
	 * Suppression of empty functions and subfunctions
	 * 
	 * @param pnt                  the Procedure NodeTree
	 * @param alFunctionsToDelete the empty functions
	 */
	private void suppressEmptyFunctionsSubfunctions(PacbaseNodeTag pnt, ArrayList<PacbaseNodeTag> alFunctionsToDelete) {
		Iterator it = pnt.getChildren().iterator();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node instanceof NodeTag) {
				PacbaseNodeTag pnt1 = (PacbaseNodeTag) node;
				if (pnt1.isFxxOrFxxyyTag()) { // If FNnn or FNnnyy :
					if (pnt1.hasChildrenNodeTag()) {
						boolean toDelete = false;
						// Those generated by an artificialCreate corresponding to a functional secondary level
						if (pnt1.getMSPName() != null && pnt1.getMSPName().equals("artificialCreate")) {
							toDelete = true;
							for (int i = 0; i < pnt1.getChildren().size(); i++) {
								NodeTag children = (NodeTag) pnt1.getChildren().get(i);
								PacbaseNodeTag pntChildren = (PacbaseNodeTag) children;
								if (pntChildren.isBodyTag()) {
									// When comments or empty lines, they must be deleted
									for (int j = 0; j < pntChildren.getChildren().size(); j++) {
										Node childrenChildren = (Node) pntChildren.getChildren().get(j);
										if (childrenChildren instanceof NodeTag) {
											PacbaseNodeTag pntChildrenChildren = (PacbaseNodeTag) childrenChildren;
											for (int k = 0; k < pntChildrenChildren.getAllNodeTexts().size(); k++) {
												NodeText nText = (NodeText) pntChildrenChildren.getAllNodeTexts().get(k);
												if (nText.getContent().trim().length() > 6) { // if a cibles occurs
													toDelete = false;
												}
											}
										}
									}
								}
							}
						}
						if (toDelete) {
							// A subfunction is not removed. Instead a "*!SUP \"special\"" line,
							// ending in CRLF, is appended to its first text.
							if (pnt1.isForSubFunction() && pnt1.getFirstNodeTag().getAllNodeTexts().size() > 0) {
								StringBuilder sb = new StringBuilder();
								sb.append(((NodeText) pnt1.getFirstNodeTag().getAllNodeTexts().get(0)).getContent());
								sb.append("\r\n");
								sb.append("      *!SUP \"special\"");
								sb.append("\r\n");
								((NodeText) pnt1.getFirstNodeTag().getAllNodeTexts().get(0)).setModifyContent(sb.toString());
							} else {
								alFunctionsToDelete.add(pnt1);
							}
						}
						// Recursion runs even into functions already queued for deletion.
						suppressEmptyFunctionsSubfunctions(pnt1, alFunctionsToDelete);
					}
				}
			}
		}
	}

	/**
	 * Search the call of macroprocedure in C*
	 * 
	 * @param insertNT  the NodeTag to compare
	 * @return a boolean to indicate the result
	 */
	private boolean searchDetailLineInMacroInStarC(NodeTag insertNT) {
		PacbaseNodeTag pnt = (PacbaseNodeTag) insertNT; // the Call to macroprocess
		// If the Call Macro inserted is the Level 05 and in 'ProcedureFor'
		if (pnt.getLevel().equals("05") && ((pnt.getRef().trim().length() > 4 && pnt.getRef().trim().indexOf(" R") == -1)
				|| (pnt.getRef().trim().length() == 4 && pnt.getRef().trim().indexOf(" ") == -1))) {
			for (int i = 0; i < pnt.getChildren().size(); i++) {
				PacbaseNodeTag children = (PacbaseNodeTag) pnt.getChildren().get(i);
				if (children.isBodyTag()) { // If the macroProcedure has a Body
					// If the macroProcedure has only lines like comments or empty lines
					if (children.getChildren().size() > 1) {
						boolean onlyComments = true;
						for (int j = 1; j < children.getChildren().size(); j++) {
							PacbaseNodeTag pnTag = (PacbaseNodeTag) children.getChildren().get(j);
							// A line counts as coded when its sort is longer than 8 characters and
							// column 7 is not '*', or columns 7-8 hold "*!". The first body child
							// is skipped by starting at j = 1.
							if (pnTag.getSort().trim().length() > 8 && (pnTag.getNodeText().getContent().charAt(6) != '*' // If '*' of a comment
									|| (pnTag.getNodeText().getContent().charAt(6) == '*' && pnTag.getNodeText().getContent().charAt(7) == '!'))) { // if '*!' of a comment
								onlyComments = false; // we build a macroprocedure with detail line
							}
						}
						if (!onlyComments) { // the comments must absolutely be suppressed
							return true;
						}
					}
				}
			}
		} else {
			return false;
		}
		return false;
	}
	
	/**
	 * Case of the *C in the source tree.
	 * Deletes the lines of the Call that are neither coded detail lines nor the labels of a coded body
	 * @param insertNT		the Tag to build the Call detail line
	 */
	private void newAgencementFor(NodeTag insertNT) {
		ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>();
		PacbaseNodeTag pnt = (PacbaseNodeTag) insertNT;
		boolean isDetail = false;
		for (int i = 0; i < pnt.getChildren().size(); i++) {
			PacbaseNodeTag children = (PacbaseNodeTag) pnt.getChildren().get(i);
			if (children.isBodyTag() || children.isFNTag()) {
				if (children.isBodyTag()) {
					for (int j = 0; j < children.getChildren().size(); j++) {
						if (children.getChildren().get(j) instanceof PacbaseNodeTag) {
							PacbaseNodeTag detail = (PacbaseNodeTag) children.getChildren().get(j);
							String text = detail.getFirstNodeText().toString();
							// Without a virtual macro, a detail whose sort has exactly 3 non-blank
							// characters after the first 6 is deleted.
							if (!isMspvirtPresent && detail.getSort().substring(6).trim().length() == 3) { // * case
								alToDelete.add(detail);
							} else if (text != null && text.charAt(6) == '*' && text.charAt(7) != '!') { // no comment
								alToDelete.add(detail); // we delete all non coded lines or commented
							} else {
								isDetail = true;
							}
						}
					}
				}
				// the labels must be deleted also
				if (children.isFNTag() && !isDetail) { // (condition of the 05-Level) no detail coding
					alToDelete.add(children);
				}
			} else {
				// Children that are neither body nor FN tags are always deleted.
				alToDelete.add(children); // we delete the other lines
			}
		}
		for (int i = 0; i < alToDelete.size(); i++) {
			PacbaseNodeTag pntToDelete = alToDelete.get(i);
			pntToDelete.getParentNode().removeNodeTagAndHisChildren(pntToDelete);
		}
	}

	/**
	 * New HashMap of the NodeTag to insert
	 * 
	 * @param insertNT
	 *            the NodeTag to analyze
	 */
	public void memoInNewTreeTag(NodeTag insertNT) {
		if (insertNT.hasChildrenNodeTag()) {
			for (int k = 0; k < insertNT.getChildren().size(); k++) {
				if (insertNT.getChildren().get(k) instanceof NodeTag) {
					NodeTag nt1 = (NodeTag) insertNT.getChildren().get(k);
					memoInNewTreeTag(nt1);
					String nt1sort = nt1.getProperty("sort");
					// Descendants are stored before their parent. A later tag with the same sort
					// replaces the earlier entry. Body, FN and 900 tags are never stored.
					if (nt1sort != null && !nt1.getName().endsWith("-BODY") && !nt1.getName().endsWith("-FN") && !nt1.getName().endsWith("-900")) {
						// we don't search macro of the tree macro
						nodeTreeM.getNewTreeTags().put(nt1sort, nt1);
					}
				}
			}
		}
	}

	public NodeTree mergeFromTrees(NodeTree ntPgm, List<NodeTree> ntal) {
		Iterator<NodeTree> it = ntal.iterator();
		ArrayList<PacbaseNodeTree> pntal = new ArrayList<PacbaseNodeTree>();
		while (it.hasNext()) {
			pntal.add((PacbaseNodeTree) it.next());
		}
		NodeTree nt = mergeFromPacbaseTrees((PacbaseNodeTree) ntPgm, pntal, null);
		// Clears the tags collected by this merge so the next merge starts empty.
		nodeTags =  new ArrayList<NodeTag>();
		return nt;
	}

	/**
	 * Merge tree without the entity
	 * @param cblgenPgm		the name of cbl program
	 * @param params 		the list of macros
	 * @param path 			the generator path
	 * @return NodeTree
	 */
	public PacbaseNodeTree mergeFromFiles(String cblgenPgm, TreeMap<String, List<String>> params, String path) {
		return mergeFromFiles(cblgenPgm, params, path, null, null, null, null);
	}
	
	/**
	 * Merge tree with the model and the entity
	 * @param cblgenPgm		the name of cbl program
	 * @param params 		the list of macros
	 * @param path 			the generator path
	 * @return NodeTree
	 */
	@Override
	public PacbaseNodeTree mergeFromFiles(String cblgenPgm, TreeMap<String, List<String>> params, String path, String model, RadicalEntity re) {
		return mergeFromFiles(cblgenPgm, params, path, model, re, null, null);
	}

	/**
	 * Merge tree with the entity
	 * @param cblgenPgm		the name of cbl program
	 * @param params 		the list of macros
	 * @param path 			the generator path
	 * @param entity		the entity of pgm
	 * @param virtualMacroSource	the virtual macroprocess
	 * @return NodeTree
	 */
	public PacbaseNodeTree mergeFromFiles(String cblgenPgm, TreeMap<String, List<String>> params, String path, String model, RadicalEntity entity,
			PacbaseLinksEntitiesService ples, String virtualMacroSource) {
		// This flag is only ever set to true here, so it stays set for later merges on the same
		// instance. A blank virtual source also sets it.
		if(virtualMacroSource != null)
			isMspvirtPresent = true;
		long start = 0L;
		if (PerformanceManager.getInstance().isEnabled()) {
			start = System.currentTimeMillis();
		}
		PacbaseNodeTree pntPgm = null;
		// An empty program name leaves pntPgm null.
		if (cblgenPgm.length() > 0) {
			pntPgm = createPacbaseNodeTreeFromGCM(cblgenPgm, false, null, null, model); // the cblgen program
			boolean isSorDNature = false;
			if (entity != null) {
				pntPgm.setGenerationParameters(entity);
				if(entity instanceof PacProgram) {
					PacProgram pg = (PacProgram) entity;
					if (pg.getProgramStructure() == PacProgramStructureValues._S_LITERAL || pg.getProgramStructure() == PacProgramStructureValues._D_LITERAL) {
						isSorDNature = true;
					}
				}
			}
			// The empty procedure tree is built only with a model, when no "9" tree tag exists and
			// the program structure is neither S nor D.
			if (model != null && !pntPgm.getTreeTags().containsKey("9") && !isSorDNature) {
				createProcedureTag(pntPgm); // creation empty tree of pgm fo call of macros
			}
		}
		mspParamAL = params;
		Iterator<String> mspNames = mspParamAL.keySet().iterator();
		ArrayList<PacbaseNodeTree> pntrees = new ArrayList<PacbaseNodeTree>();
		PacbaseNodeTree pnt = null;
		// The virtual macro tree goes first in the list, ahead of the physical macros.
		if (virtualMacroSource != null && virtualMacroSource.trim().length() != 0) {			
			pnt = createPacbaseNodeTreeFromMSP(null, model, virtualMacroSource); // the non-physical macro
			pntrees.add(pnt);
		}
		String mspNameGen = null;
		while (mspNames.hasNext()) { // The cblgen's of macros
			String mspName = mspNames.next();
			if (ples != null) {
				// The last two characters of the macro key are dropped to build the file name.
				// Keys come in TreeMap order and must be at least 2 characters long.
				mspNameGen = mspName.substring(0, mspName.length() - 2) + "." + PdpMacroPacbaseConstants.PAC_MACRO_EXTENSION;
				pnt = createPacbaseNodeTreeFromMSP(mspNameGen, model, null);
			} else {
				mspNameGen = mspName.substring(0, mspName.length() - 2) + ".cblgen";
				String cblmspFileName = path + mspNameGen; // the name of cblgen's macro
				pnt = createPacbaseNodeTreeFromGCM(cblmspFileName, true, null, mspNameGen, model);
			}
			// A macro whose tree cannot be built is skipped. The trace is written only when the
			// engine trace level is above 0.
			if (pnt == null) {
				// if the generation from master of a pgm when the trace is on
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String mes = NLS.bind(PdpMacroPacbaseLabels.CBLMSP_MISSING, mspNameGen,
							((PacbaseNodeTag) pntPgm.getRootTag().getFirstNodeTag()).getName());
					traceManager.trace(Merge.class, "com.ibm.pdp.pac", 1, mes);
				}
				continue;
			}
			if (entity != null) {
				pnt.setGenerationParameters(PTEditorService.getSharedResource(
						new Path(mspName.substring(0, mspName.length() - 2) + "." + PdpMacroPacbaseConstants.PAC_MACRO_EXTENSION)));
			}
			pntrees.add(pnt);
		}
		// nodeTags starts empty for each merge.
		nodeTags =  new ArrayList<NodeTag>();
		PacbaseNodeTree nodeTree = mergeFromPacbaseTrees(pntPgm, pntrees, entity);
		if (PerformanceManager.getInstance().isEnabled()) {
			PerformanceManager.getInstance().addTotalTimeMillis("MACRO_MERGE_TOTAL_TIME", System.currentTimeMillis() - start);
		}
		return nodeTree;
	}

	/**
	 * Suppression of tree-tags 'Procedure' on sources the virtual macro+the macro
	 * @param pnt the pacbaseNodeTree to modify
	 */
	private void suppressProcedureTagInMsp(PacbaseNodeTree pnt) {
		// Only procedure tags directly under the root are removed, with their children.
		Iterator<Node> it = pnt.getRootTag().getChildren().iterator();
		ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>(2);
		while (it.hasNext()) {
			Node node= it.next();
			if (node instanceof PacbaseNodeTag) {
				PacbaseNodeTag pNT = (PacbaseNodeTag) node;
				if (pNT.isProcedureTag()) {
					alToDelete.add(pNT);
				}
			}
		}
		for (int i = 0; i < alToDelete.size(); i++) {
			PacbaseNodeTag pNT = alToDelete.get(i);
			pNT.getParentNode().removeNodeTagAndHisChildren(pNT);
		}
	}
	
	/**
	 * Suppression of the Addition of Space in the tree when the vars must be suppressed.
	 */
	private void suppressIfSpace() {
		for (int i = 0; i < alIfSpace.size(); i++) {
			PacbaseNodeTag pnTag = alIfSpace.get(i);
			// A tag counts as ending with a DOT when everything after column 72 of its text,
			// trimmed, is exactly "DOT". That marker is carried over to the next kept line.
			boolean isDot = pnTag.getNodeText() != null && pnTag.getNodeText().toString().length() > 72
					&& pnTag.getNodeText().toString().substring(72).trim().equals("DOT");
			NodeTag parent = pnTag.getParentNode();
			ArrayList<PacbaseNodeTag> pntToDelete = new ArrayList<PacbaseNodeTag>(3);
			pntToDelete.add(pnTag);
			NodeText nodeText = searchNextTextForModify(pnTag, pntToDelete);
			if (isDot && nodeText != null) {
				StringBuilder sb = new StringBuilder(74);
				sb.append(nodeText.getContent().trim());
				// Pads the trimmed text to 72 characters so "DOT" lands in columns 73-75. For
				// example, "MOVE A TO B" (11 characters) gets 61 blanks. The builder grows past
				// its initial capacity of 74 to hold the 75 characters.
				for (int j= sb.toString().length(); j < 72; j++) {
					sb.append(" ");
				}
				sb.append("DOT");
				nodeText.setModifyContent(sb.toString());
			}
			// Removes the If-space tag and every blank sibling skipped by the search, even when no
			// text was found to take the DOT.
			for (int j = 0; j < pntToDelete.size(); j++) {
				parent.removeNodeTagAndHisChildren(pntToDelete.get(j));
			}
		}		
	}
	
	/**
	 * Searches the next sibling whose text has content between columns 8 and 72;
	 * the siblings passed over are added to the tags to delete.
	 */
	private NodeText searchNextTextForModify(PacbaseNodeTag pnTag, ArrayList<PacbaseNodeTag> pntToDelete) {
		if (pnTag.getNextSibling() != null && pnTag.getNextSibling() instanceof PacbaseNodeTag) {
			PacbaseNodeTag pnNext = (PacbaseNodeTag) pnTag.getNextSibling();
			String text = pnNext.getNodeText() != null && pnNext.getNodeText().getContent().length() >= 8 ? pnNext.getNodeText().getContent() : null;
			// Only columns 9-72 (indices 8 to 71) are checked. A sibling that is blank there is
			// queued for deletion and the search goes on from it. The search returns null when the
			// next sibling is missing or not a PacbaseNodeTag.
			if (text != null && text.substring(8, text.length() >= 72 ? 72 : text.length()).trim().length() > 0) {
				return pnNext.getNodeText();
			} else  {
				pntToDelete.add(pnNext);
				return searchNextTextForModify(pnNext, pntToDelete);
			}
		}
		return null;
	}
}

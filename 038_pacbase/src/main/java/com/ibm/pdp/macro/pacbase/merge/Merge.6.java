package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Merge implements IMerge {

	/**
	 * When null, the F50 replacement text is not added.
	 */
	private String memoLabelF50SupInDialog = null;

	private void cleaningTreesForSUPForBatch(final PacbaseNodeTree pnt, ArrayList<NodeTag> alnt) {
	
		for (int j = 0; j < alnt.size(); j++) {

			PacbaseNodeTag nt = (PacbaseNodeTag) alnt.get(j);

			// traitement spécial en 99099
			if (nt.isSpecialFunction9099() && nt.getPreviousSiblingWithoutSNT() != null) {
				PacbaseNodeTag previousPnt = (PacbaseNodeTag) nt.getPreviousSiblingWithoutSNT();
				previousPnt.getParentNode().removeNodeTagAndHisChildren(previousPnt);
				nt.getParentNode().removeNodeTagAndHisChildren(nt);
				break;
			}

			// A detail after another tag, whose trimmed first text has at most 11 characters, is
			// removed alone.
			if (nt.getPreviousSiblingWithoutSNT() != null
					&& !(nt.getPreviousSiblingWithoutSNT() instanceof NodeText)
					&& nt.getFirstNodeText().toString().trim().length() <= 11) {
				// on supprime le noeud detail
				nt.getParentNode().removeNodeTagAndHisChildren(nt);
			} else {
				// on supprime le detail
				NodeTag bodyNt = nt.getParentNode();
				if (bodyNt != null) {
					PacbaseNodeTag parentNt = (PacbaseNodeTag) bodyNt
							.getParentNode();
					if (parentNt != null) {
						// on garde les sous-fonctions, pour la suite
						@SuppressWarnings("unchecked")
						Iterator<Node> it = parentNt.getChildren().iterator();
						// Sub-function tags are collected before their parent is removed, because
						// removal takes the children with it; only a sub-function parent gives
						// any.
						ArrayList<PacbaseNodeTag> al = new ArrayList<PacbaseNodeTag>(
								2);
						while (it.hasNext()) {
							Node node = it.next();
							if (node instanceof PacbaseNodeTag) {
								PacbaseNodeTag pntag = (PacbaseNodeTag) node;
								if (parentNt.isForSubFunction()
										&& pntag.isFxxOrFxxyyTag()) {
									al.add(pntag);
								}
							}
						}
						// on supprime la sous-fonction
						if (parentNt.getParentNode() != null) {
							parentNt.getParentNode().removeNodeTagAndHisChildren(parentNt);
						}
						// on rajoute les sous-fonctions qui seront gérées
						// cf.F10SUB / F20SUB / etc...
						for (int i = 0; i < al.size(); i++) {
							PacbaseNodeTag pntSubFn = (PacbaseNodeTag) al
									.get(i);
							// Each kept sub-function is placed again from the root of the tree.
							pnt.updateNode(pnt.getRootTag(), pntSubFn, false);
						}
						// Ends the method after the first detail whose sub-function was removed;
						// later entries are not processed.
						return;
					}
				}
			}
		}
	}
	
	/**
	 * Adds a RECEPTION banner and the F05 and F05-FN paragraphs, each line ending in CRLF, and
	 * returns the same tag.
	 */
	private PacbaseNodeTag supSpecialForF05(PacbaseNodeTag pnt) {
		StringBuilder sb = new StringBuilder();
		sb.append("      *           *************************************"); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append("      *           *                                   *"); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append("      *           *   RECEPTION                       *"); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append("      *           *                                   *"); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append("      *           *************************************"); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append("       F05.   IF ICF = ZERO GO TO END-OF-RECEPTION."); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$
		sb.append("       F05-FN.      EXIT."); //$NON-NLS-1$
		sb.append("\r\n"); //$NON-NLS-1$

		NodeText nt = new NodeText();
		nt.setInitContent(sb.toString());
		pnt.addSon(nt);
		return pnt;
	}
	
	/**
	 * Returns the tag unchanged when no F50 label is stored; the title is French only for the
	 * French skeleton language.
	 */
	private PacbaseNodeTag supSpecialForF50(PacbaseNodeTag pnt, RadicalEntity entity) {
		if (memoLabelF50SupInDialog != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("      *           *************************************"); //$NON-NLS-1$
			sb.append("\r\n"); //$NON-NLS-1$
			sb.append("      *           *                                   *"); //$NON-NLS-1$
			sb.append("\r\n"); //$NON-NLS-1$
			PacGeneratedSkeletonLanguageValues lang = PacbaseNodeTreeConverter.SearchGeneratedSkeletonLanguageFor(entity);
			if (lang == PacGeneratedSkeletonLanguageValues._FR_LITERAL) {
				sb.append("      *           *   INITIALISATIONS POUR AFFICHAGE  *"); //$NON-NLS-1$
			}
			else {
				sb.append("      *           *  DISPLAY PREPARATION              *"); //$NON-NLS-1$
			}
			sb.append("\r\n"); //$NON-NLS-1$
			sb.append("      *           *                                   *"); //$NON-NLS-1$
			sb.append("\r\n"); //$NON-NLS-1$
			sb.append("      *           *************************************"); //$NON-NLS-1$
			sb.append("\r\n"); //$NON-NLS-1$
			sb.append("       "); //$NON-NLS-1$
			sb.append(memoLabelF50SupInDialog);
			sb.append("\r\n"); //$NON-NLS-1$
			sb.append("       F50-FN.      EXIT."); //$NON-NLS-1$
			sb.append("\r\n"); //$NON-NLS-1$

			NodeText nt = new NodeText();
			nt.setInitContent(sb.toString());
			pnt.addSon(nt);
		}
	return pnt;
	}
	
	private void cleaningTreesForSUPForNoBatch(final PacbaseNodeTree pnt, ArrayList<NodeTag> alnt, RadicalEntity entity, String catalog) {
		for (int j = 0; j < alnt.size(); j++) {
			PacbaseNodeTag nt = (PacbaseNodeTag) alnt.get(j);
			Node previousNode = nt.getPreviousSiblingWithoutSNT();
			if (previousNode != null && previousNode instanceof PacbaseNodeTag) {
				PacbaseNodeTag previousPNt = (PacbaseNodeTag) previousNode;
				// on supprime le noeud qui précède celui fournissant le delete
				if (!previousPNt.getSort().substring(6).equals("000")
						&& (previousPNt.getFirstNodeText().toString().trim().length() == 4
						|| previousPNt.getFirstNodeText().toString().trim().length() == 6)) {
					previousPNt.getParentNode().removeNodeTagAndHisChildren(previousPNt);
				}

				// on supprime les noeuds suivants de ce détail.
				cleaningTreesForSUPForNoBatchForDetail(nt);
			} else {
				// on supprime le detail
				NodeTag bodyNt = nt.getParentNode();
				if (bodyNt != null) {
					PacbaseNodeTag parentNt = (PacbaseNodeTag) bodyNt.getParentNode();
					// Assumes the body has a parent tag; F05 gets the RECEPTION text, F25, F35 and
					// F60 are only emptied, other functions are removed.
					if (nt.isForFunction()) {
						if (parentNt.isFunction05()) {
							removeWithCommentBodyDetailFN(parentNt, true);
							pnt.updateNode(pnt.getRootTag(), supSpecialForF05(parentNt), false);
						} else if (parentNt.isFunction25() || 
								   parentNt.isFunction35() || 
								   parentNt.isFunction60()) {
							removeWithCommentBodyDetailFN(parentNt, true);
							pnt.updateNode(pnt.getRootTag(), parentNt, false);
						} else if (parentNt.isFunction50()) {
							removeWithCommentBodyDetailFN(parentNt, true);		
							// The entity must be a PacScreen here; catalog is read only when there
							// are no CE lines, so it must then be non-null.
							if (!((PacScreen)entity).getCELines().isEmpty() || catalog.equals("server")) {
								pnt.updateNode(pnt.getRootTag(), supSpecialForF50(parentNt, entity), false);
							}
						} else {
							// POUR FONCTION:
							// on supprime la sous-fonction
							parentNt.getParentNode().removeNodeTagAndHisChildren(parentNt);
						}
					} else {
						// on supprime les autres types de noeud
						removeWithCommentBodyDetailFN(parentNt, false);
					}
				}
				// Only the first entry without a previous tag sibling is handled.
				break;
			}
		}
	}
	/**
	 * Reads the next sibling before removing this node, then recurses on it, so this node and
	 * every later sibling are removed; each one must be a PacbaseNodeTag, and recursion depth
	 * grows with the number of siblings.
	 */
	private void cleaningTreesForSUPForNoBatchForDetail(PacbaseNodeTag nt) {
		Node nextNode = nt.getNextSiblingWithoutSNT();
		nt.getParentNode().removeNodeTagAndHisChildren(nt);
		if (nextNode != null) {
			cleaningTreesForSUPForNoBatchForDetail((PacbaseNodeTag) nextNode);
		}
	}
	
	private void cleaningTreeForOverrideFunction(final PacbaseNodeTree pntPgm, final PacbaseNodeTree pntMsp){
		// on supprime tous les noeuds appartenant aux fonctions écrasées.
		for (int i = 0; i < pntMsp.getOverrideFunctions().size(); i++) {
			final String function = (String) pntMsp.getOverrideFunctions().get(i);
			final Iterator<String> it = pntPgm.getTreeTags().keySet().iterator();
			while (it.hasNext()) {
				final String sort = it.next();
				// Matches sorts whose chars 1-2 equal the overridden function, e.g. "20" matches
				// "920...", except the three sorts listed, which stay.
				if (sort.startsWith("9") && sort.length() > 2 && !sort.equals("99099999") //$NON-NLS-1$ //$NON-NLS-2$
						&& !sort.equals("94599999") && !sort.equals("97899999") && sort.substring(1, 3).equals(function)) {
					try {
						// A failed removal is ignored, so the remaining sorts and functions are
						// still processed.
						pntPgm.removeNodeTagAndHisChildrenInEdition((ArrayList)pntPgm.getTreeTags().get(sort));
					}
					catch (Exception e) {}
				}
			}
		}
	}
	
	private void cleaningTreeForOverrideFunctionInMsp(final PacbaseNodeTree pntPgm, final PacbaseNodeTree pntMsp){
		// on supprime les noeuds des fonctions écrasées, sauf ceux en référence "ZZ"
		// ou en action "*R"
		for (int i = 0; i < pntMsp.getOverrideFunctions().size(); i++) {
			final String function = (String) pntMsp.getOverrideFunctions().get(i);
			ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>();
			if (PacbaseNodeTree.dialogFunctions.contains(function)) {
				StringBuilder sbSort = new  StringBuilder();
				sbSort.append("9");  //$NON-NLS-1$
				sbSort.append(function);
				sbSort.append("0");  //$NON-NLS-1$
				sbSort.append("  ");  //$NON-NLS-1$
				sbSort.append("A"); //$NON-NLS-1$;
				// The key is "9", the function, "0", two spaces and "A", e.g. "20" gives "9200
				// A"; the MSP tree must hold this entry for every dialog function overridden, or
				// the lookup fails.
				NodeTag nt = (NodeTag)((ArrayList)pntMsp.getTreeTags().get(sbSort.toString())).get(0);
				if (nt.hasChildrenNodeTag()) {
					alToDelete = cleaningTreeForOverrideFunctionInMsp(nt, alToDelete);
				}
			}
			// Removal happens only after the whole search, so children are not removed while being
			// walked.
			for (int j = 0; j < alToDelete.size(); j++) {
				pntMsp.removeNodeTagAndHisChildrenInEdition(alToDelete.get(j));				
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	private ArrayList<PacbaseNodeTag> cleaningTreeForOverrideFunctionInMsp(NodeTag nt, ArrayList<PacbaseNodeTag> alToDelete){
		for (int i = 0; i < nt.getChildren().size(); i++) {
			if (nt.getChildren().get(i) instanceof PacbaseNodeTag) {
				PacbaseNodeTag pnt = (PacbaseNodeTag)nt.getChildren().get(i);
				if (pnt.isFxxOrFxxyyTag()
						&& pnt.getAction() != null 
						&& pnt.getRef() != null) {
					if (pnt.isFunction20() || 
							pnt.isFunction25() || 
							pnt.isFunction35() || 
							pnt.isFunction60()) {
						if (!pnt.getReferenceInPgm(pnt).equals("ZZ")) { //$NON-NLS-1$
							alToDelete.add(pnt);
						}
					}
					else {
						if (!pnt.getAction().equals("*R")) { //$NON-NLS-1$
							alToDelete.add(pnt);
						}					
					}
				}
				else {
					if ((pnt).hasChildrenNodeTag()) {
						cleaningTreeForOverrideFunctionInMsp(pnt, alToDelete);
					}
				}
			}
		}
		return alToDelete;
	}

	
	@SuppressWarnings("unchecked")
	private void cleaningTreesForFusionInPnt(final PacbaseNodeTree pnt, 
			                                 NodeTag nTag, 
			                                 String sort,
			                                 HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble) {
	
		// Computed before any removal, since the node's parent link is needed to know whether the
		// procedure may become empty.
		boolean deleteProcedure = false;
		if (nTag.getParentNode() != null && nTag.getParentNode().equals(pnt.getTagProcedure())) {
			deleteProcedure = true;
		}
		
		boolean cleaningOK = true;
		
		// A 7-character sort ending in 'A' that still has titles for its first 6 chars is left as
		// it is.
		if (sort.length() == 7 && sort.charAt(6) == 'A' &&
			titlesForSuppressDouble.get(sort.substring(0, 6)) != null) {
			cleaningOK = false;
		}
		
		if (cleaningOK) {
			ArrayList<NodeTag> memoChildren = new ArrayList<NodeTag>();
			NodeTag parentTag = nTag.getParentNode();
			// A LINKAGE parent is removed as a whole when the node's sort starts with the parent's
			// trimmed sort.
			if (parentTag != null && "LINKAGE".equals(parentTag.getName())
				&& nTag.getProperty("sort").startsWith(parentTag.getProperty("sort").trim())) {
				removeWithAllUpdateInTree(parentTag);
			}
			// For a 7-character sort starting with '3' and ending with 'D', chars 26-29 of the
			// text, padded with spaces to 4 (a 28-char text gives 2 chars plus 2 spaces), plus
			// "1", "2" or "3" give the keys of the index entries removed with it.
			if (sort.length() == 7 && sort.charAt(0) == '3' && sort.charAt(6) == 'D' && nTag.getNodeText().getContent().length() > 26) {
				StringBuilder sbText = new StringBuilder(4);
				if (nTag.getNodeText().getContent().length() <= 30) {
					sbText.append(nTag.getNodeText().getContent().substring(26));
					for (int i = sbText.toString().length(); i < 4; i++) {
						sbText.append(" ");  //$NON-NLS-1$
					}					
				}
				else {
					sbText.append(nTag.getNodeText().getContent().substring(26, 30));
				}
				StringBuilder sb = new StringBuilder(5);
				sb.append(sbText.toString());
				sb.append("1");  //$NON-NLS-1$
				if(pnt.getTreeTagsForIndicesI().get(sb.toString())!=null){
					pnt.removeNodeTagAndHisChildrenInEdition((NodeTag)pnt.getTreeTagsForIndicesI().get(sb.toString()));	
					pnt.getTreeTagsForIndicesI().remove(sb.toString());		
				}
				sb = new StringBuilder(5);
				sb.append(sbText.toString());
				sb.append("2");  //$NON-NLS-1$
				if(pnt.getTreeTagsForIndicesI().get(sb.toString())!=null){
					pnt.removeNodeTagAndHisChildrenInEdition((NodeTag)pnt.getTreeTagsForIndicesI().get(sb.toString()));	
					pnt.getTreeTagsForIndicesI().remove(sb.toString());		
				}
				sb = new StringBuilder(5);
				sb.append(sbText.toString());
				sb.append("3");  //$NON-NLS-1$
				if(pnt.getTreeTagsForIndicesI().get(sb.toString())!=null){
					pnt.removeNodeTagAndHisChildrenInEdition((NodeTag)pnt.getTreeTagsForIndicesI().get(sb.toString()));	
					pnt.getTreeTagsForIndicesI().remove(sb.toString());		
				}
			}									
			// Only the PROCEDURE-DIVISION tag itself is removed; its child tags stay and are
			// unfixed.
			if (nTag.getName().equals("PROCEDURE-DIVISION")) {
				for (int m = 0; m < nTag.getChildren().size(); m++) {
					Node n = (Node)nTag.getChildren().get(m);
					if (n instanceof NodeTag) {
						((NodeTag)n).setFixedTag(false);
					}
				}
				pnt.getNewTreeTags().remove(nTag.getProperty("sort").trim());
				pnt.removeNodeTagOnlyInEdition(nTag);
				pnt.setTagProcedure(null);
			} else {
				// on garde les enfants du noeud pour les reconstruire après sa suppression
				for (int l = 0; l < nTag.getChildren().size(); l++) {
					Node nodeChildren = (Node) nTag.getChildren().get(l);
					if (nodeChildren instanceof NodeTag) {
						NodeTag nodeTagChildren = (NodeTag) nodeChildren;
						if (nodeTagChildren.getName().endsWith("-BODY")) {
							for (int m = 0; m < nodeTagChildren.getChildren().size(); m++) {
								Node nodeBodyChildren = (Node) nodeTagChildren
										.getChildren().get(m);
								if (nodeBodyChildren instanceof NodeTag) {
									NodeTag nodeTagBodyChildren = (NodeTag) nodeBodyChildren;
									nodeTagBodyChildren.setFixedTag(false);
									memoChildren.add(nodeTagBodyChildren);
								}
							}
						} else {
							if (!nodeTagChildren.getName().endsWith("-FN")
									&& !nodeTagChildren.getName().endsWith("-900")) {
								nodeTagChildren.setFixedTag(false);
								memoChildren.add(nodeTagChildren);
							}
						}
					}
				}
				PacbaseNodeTag pnTag = (PacbaseNodeTag) nTag;
				// A title copy is keyed as the first 6 chars, then "A*", then the rest, e.g.
				// "123456XYZ" gives "123456A*XYZ"; when it exists, removeDouble handles the node
				// instead of a plain removal.
				if (pnt.getTreeTags().get(pnTag.getSort().substring(0, 6) + "A*"
										 + pnTag.getSort().substring(6)) != null) {
					removeDouble(pnt, sort.substring(0, 6) + "A", sort.substring(6), false, null, null, null);
					if (titlesForSuppressDouble.get(sort.substring(0, 6)) != null) {
						for (int i = 0; i < titlesForSuppressDouble.get(sort.substring(0, 6)).size(); i++) {
							PacbaseNodeTag nt = (PacbaseNodeTag) titlesForSuppressDouble.get(sort.substring(0, 6)).get(i);
							if (nt.getProperty("sort").equals(pnTag.getSort().substring(0, 6) + "A*"
					  				 + pnTag.getSort().substring(6)))	{
								titlesForSuppressDouble.get(sort.substring(0, 6)).remove(i);
							}
						}
					}
				} else if (nTag.getParentNode() != null) {
					pnt.removeNodeTagAndHisChildrenInEdition(nTag);
				}

				for (int l = 0; l < memoChildren.size(); l++) {
					pnt.updateNode(pnt.getRootTag(), (NodeTag) memoChildren.get(l), false);
				}
								
			}
			
			// A 12-character sort is keyed in the tree tags by chars 0-5 plus 9-11, e.g.
			// "ABCDEFGHIJKL" gives "ABCDEFJKL"; other lengths are used as they are.
			String sortForTreeTags = sort;
			if (sort.length() == 12) {
				StringBuilder sb = new StringBuilder(9);
				sb.append(sort.substring(0, 6));
				sb.append(sort.substring(9));
				sortForTreeTags = sb.toString();
			}
			// Each tag's sort is dropped from the new tree tags before its entry is removed from
			// the tree tags.
			if (pnt.getTreeTags().get(sortForTreeTags) != null) {
				Iterator it = ((ArrayList)pnt.getTreeTags().get(sortForTreeTags)).iterator();
				while (it.hasNext()) {
					PacbaseNodeTag pnTag = (PacbaseNodeTag)it.next();
					pnt.getNewTreeTags().remove(pnTag.getSort());
				}
			}
			
			pnt.getTreeTags().remove(sortForTreeTags);
			pnt.getTreeTagsForDeclaratives().remove(sort);
			pnt.getTreeTagsWithElse().remove(nTag);
			
			pnt.getTreeTagsWithIf().remove(nTag);
			pnt.getTreeTagsWithDo().remove(nTag);
			pnt.getTreeTagsWithDw().remove(nTag);
			pnt.getTreeTagsWithDu().remove(nTag);
			pnt.getUserServices().remove(nTag);
			pnt.getTreeNodesWithSUP().remove(nTag);

			if (sort.charAt(0) == '9' &&
				titlesForSuppressDouble.get(sort.substring(0, 6)) != null) {
				for (int i = 0; i < titlesForSuppressDouble.get(sort.substring(0, 6)).size(); i++) {
					PacbaseNodeTag nt = (PacbaseNodeTag) titlesForSuppressDouble.get(sort.substring(0, 6)).get(i);
					if (nt == nTag) {
						removeDouble(pnt, sort.substring(0, 6) + "A", sort.substring(6), false, null, null, null);
						titlesForSuppressDouble.get(sort.substring(0, 6)).remove(i);
					}
				}
			}
		}
		// Supprimer le procédure en cas de noeud vide
		if (deleteProcedure && !pnt.getTagProcedure().hasChildrenNodeTag()) {
			pnt.removeNodeTagOnlyInEdition(pnt.getTagProcedure());
			pnt.setTagProcedure(null);
		}
	}
	
}

package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.generate.util.NodeInformations;
import com.ibm.pdp.pacbase.generate.util.NodeTagInformations;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Merge 2 trees together
 * 
 */
public class Merge implements IMerge {


    /**
     * Set only by initialiseCSLineRank for the dialog model.
     */
    protected TreeSet<PacScreenCsLineRankOrder.CSLineF80Order> allCSLinesF80 = null;

	private ArrayList<NodeTag> nodeTags = new ArrayList<>();
	

	private PacbaseNodeTree nodeTreeM;

	ArrayList<NodeInformations> alNodeTagInformations = new ArrayList<NodeInformations>(5);

	/**
	 * Filled by the completeRefABPDeletedByR methods; entries are unique.
	 */
	ArrayList<String> alRefABPToDeleteInMspForServerBis = new ArrayList<String>();

	
	private PacScreenCsLineRankOrder csLineRO = null;

    /**
     * Functions of tags whose action is "*C".
     */
    private ArrayList<String> alFunctionsStarC = new ArrayList<String>();
    
	private void completeRefABPDeletedByRSpecialSelc(PacbaseNodeTree mspPNT, PacbaseNodeTree pgmPNT) {

		Iterator<String> it = mspPNT.getHashmapForStarR().keySet().iterator();
		while(it.hasNext()){
			String keyForStarR = (String) it.next();
			Iterator italFirst = ((ArrayList) mspPNT.getHashmapForStarR().get(keyForStarR)).iterator();
			while(italFirst.hasNext()){
				String refFirst = (String) italFirst.next();
				StringBuilder sb = new StringBuilder();
				// Only references that are 14 characters after trimming and start with "SELC CAT"
				// are checked against the program tree.
				if((refFirst.trim().length() == 14) && (refFirst.substring(0,8).equals("SELC CAT"))){
					Iterator<String> it1 = pgmPNT.getTreeTags().keySet().iterator();
					boolean selcOK = false;
					StringBuilder sbSelc = new StringBuilder();
					// This builds "9K" + key + " GSG"; for key "AB" it is "9KAB GSG". If any
					// program tag key contains it, the *R is kept and nothing is recorded for this
					// key.
					sbSelc.append("9K");
					sbSelc.append(keyForStarR);
					sbSelc.append(" GSG");
					while (it1.hasNext()) {
						String s = it1.next();
						if(s.indexOf(sbSelc.toString())!=-1){
							// R99 à conserver
							selcOK = true;
							break;
						}
					}
					if(!selcOK){
						// ABP à supprimer
						sb.append(keyForStarR);
						sb.append(" ").append("SELC").append(" ").append("CAT");
						Iterator<String> itAPB = mspPNT.getHashmapForStarAPB().keySet().iterator();
						while(itAPB.hasNext()){
							String keyForStarAPB = (String) itAPB.next();
							// Only APB keys that are 22 characters after trimming and contain
							// "<key> SELC CAT" are queued.
							if((keyForStarAPB.trim().length() == 22) && (keyForStarAPB.indexOf(sb.toString())!=-1)){
								// The first two space-separated tokens are dropped and the rest
								// are rejoined. For example, "A B C D" is recorded as "C D".
								String[] ls = keyForStarAPB.split(" ");
								StringBuilder sb1 = new StringBuilder();
								sb1.append(ls[2]);
								for (int i = 3; i < ls.length; i++) {
									sb1.append(" ").append(ls[i]);
								}

								// The list never holds duplicates; entries stay in first-seen
								// order.
								if(alRefABPToDeleteInMspForServerBis.indexOf(sb1.toString())==-1){
									alRefABPToDeleteInMspForServerBis.add(sb1.toString());
								}
							}
						}	
					}
				}
			}
		}
	}
	
	private void completeRefABPDeletedByR(PacbaseNodeTree mspPNT) {

		Iterator<String> it = mspPNT.getHashmapForStarR().keySet().iterator();
		while(it.hasNext()){
			String keyForStarR = (String) it.next();
			Iterator italFirst = ((ArrayList) mspPNT.getHashmapForStarR().get(keyForStarR)).iterator();
			while(italFirst.hasNext()){
				String refFirst = (String) italFirst.next();
				StringBuilder sb = new StringBuilder();
				sb.append(keyForStarR);
				// The trailing space keeps a reference from matching a longer token that starts
				// with it: "R1 " does not match inside "R10 ".
				sb.append(" ").append(refFirst).append(" ");
				Iterator<String> itAPB = mspPNT.getHashmapForStarAPB().keySet().iterator();
				while(itAPB.hasNext()){
					String keyForStarAPB = (String) itAPB.next();
					if(keyForStarAPB.indexOf(sb.toString())!=-1){
						String[] ls = keyForStarAPB.split(" ");
						StringBuilder sb1 = new StringBuilder();
						sb1.append(ls[2]);
						for (int i = 3; i < ls.length; i++) {
							sb1.append(" ").append(ls[i]);
						}
						
						if(alRefABPToDeleteInMspForServerBis.indexOf(sb1.toString())==-1){
							alRefABPToDeleteInMspForServerBis.add(sb1.toString());
						}
					}
				}

			}
		}
	}

	private ArrayList<PacbaseNodeTag> searchStarRInPnt(PacbaseNodeTag pnt, ArrayList<PacbaseNodeTag> alStarR){
		
		// Only direct children are scanned. Matches are appended to the given list, which is
		// returned.
		Iterator it = pnt.getChildren().iterator();

		while(it.hasNext()){
			Node node = (Node) it.next();
			if(node instanceof PacbaseNodeTag){
				PacbaseNodeTag pNodeTag = (PacbaseNodeTag) node;
				if((pNodeTag.getAction()!=null) && (pNodeTag.getAction().equals("*R"))){
					alStarR.add(pNodeTag);
				}
			}
		}
		
		return alStarR;
	}
	


	private void cleanInTree(PacbaseNodeTree pgmPNT, String sort) {
		ArrayList<NodeTag> nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get(sort);
		if (nodePgmTags != null) {
			// On le supprime de l'arbre
			for (int i = 0; i < nodePgmTags.size(); i++) {
				NodeTag nTag = nodePgmTags.get(i);
				// Each tag under this sort is removed together with its whole subtree. The sort is
				// then dropped from both maps even when no tags were registered.
				nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
			}
		}
		pgmPNT.getTreeTags().remove(sort);
		pgmPNT.getNewTreeTags().remove(sort);
	}

	private void cleanInTreeWithFixedTag(PacbaseNodeTree pgmPNT, String sort) {

		ArrayList<NodeTag> nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get(sort);
		ArrayList<NodeTag> alToDelete = new ArrayList<>(3);
		if (nodePgmTags != null) {

			// On le supprime de l'arbre
			for (int i = 0; i < nodePgmTags.size(); i++) {
				NodeTag nTag = nodePgmTags.get(i);
				for (int j = 0; j < nTag.getChildren().size(); j++) {
					NodeTag children = (NodeTag) nTag.getChildren().get(j);
					if (children.isFixedTag()) {
						alToDelete.add(children);
					}
				}
				// Fixed children are collected first and removed afterwards, so removals do not
				// shift the index loop over the children.
				Iterator it = alToDelete.iterator();
				while (it.hasNext()) {
					NodeTag children = (NodeTag) it.next();
					children.getParentNode().removeNodeTagAndHisChildren(children);
				}
				// Only the tag itself is removed here; its fixed children were removed with their
				// subtrees just above.
				nTag.getParentNode().removeNodeTagOnly(nTag);
			}
		}
		pgmPNT.getTreeTags().remove(sort);
		pgmPNT.getNewTreeTags().remove(sort);
	}
	

	/**
	 * Builds the CS line rank order for the model and returns the CS line
	 * structures of the screen or dialog, grouped by category nature.
	 */
	public HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> initialiseCSLineRank(String model, RadicalEntity entity) {
		
		PacbasePattern pp = null;
		// Any model other than "dialog" uses the CLIENT pattern.
		if (model.equals("dialog")) {
			pp = PacbasePattern.DIALOG;
		} else {
			pp = PacbasePattern.CLIENT;
		}
		
		// The rank order is rebuilt on every call and replaces the previous one.
		csLineRO = new PacScreenCsLineRankOrder(pp);
		
		HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure = null;
		if (model.equals("dialog")) {
			// The entity must be a PacScreen or a PacDialog; anything else fails the cast.
			if (entity instanceof PacScreen) {
				PacScreen screen = (PacScreen) entity;
				mapOfCSLinesStructure = csLineRO.initializeDatasForCsLines(screen.getCSLines().iterator());
				// allCSLinesF80 is filled only for the dialog model.
				allCSLinesF80 = csLineRO.getAllCsLinesF80Order();
			}
			else {
				PacDialog dialog = (PacDialog) entity;
				mapOfCSLinesStructure = csLineRO.initializeDatasForCsLines(dialog.getCSLines().iterator());
				allCSLinesF80 = csLineRO.getAllCsLinesF80Order();
			}
		} else {
			if (entity instanceof PacScreen) {
				PacScreen screen = (PacScreen) entity;
				mapOfCSLinesStructure = csLineRO.initializeDatasForCsLines(screen.getCSLines().iterator());
			}
			else {
				PacDialog dialog = (PacDialog) entity;
				mapOfCSLinesStructure = csLineRO.initializeDatasForCsLines(dialog.getCSLines().iterator());
			}
		}
		
		return mapOfCSLinesStructure;

	}
	
	/**
	 * Collects the DO tags of the non MSPVIRT trees whose function is among
	 * the functions suppressed by MSPVIRT.
	 */
	
	private ArrayList<PacbaseNodeTag> memoDoSUPByMspvirt(List<PacbaseNodeTree> pnTrees) {

		ArrayList<PacbaseNodeTag> al = new ArrayList<PacbaseNodeTag>(2);
		ArrayList<PacbaseNodeTree> alPnTrees = new ArrayList<PacbaseNodeTree>(pnTrees.size() - 1);
		PacbaseNodeTree pntMspVirt = null;
		for (int i = 0; i < pnTrees.size(); i++) {
			PacbaseNodeTree pnt = (PacbaseNodeTree) pnTrees.get(i);
			// If several trees are named MSPVIRT, the last one is used.
			if ((pnt.getMSPName() != null) && (pnt.getMSPName().equals("MSPVIRT"))) {
				pntMspVirt = pnt;
			} else {
				alPnTrees.add(pnt);
			}
		}

		// The result is empty when there is no MSPVIRT tree or it suppresses no function.
		if ((pntMspVirt != null) && pntMspVirt.getFunctionsSUP().size() > 0) {
			for (int i = 0; i < alPnTrees.size(); i++) {
				PacbaseNodeTree currentPNT = alPnTrees.get(i);
				for (int j = 0; j < currentPNT.getTreeTagsWithDo().size(); j++) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) currentPNT.getTreeTagsWithDo().get(j);
					// The first 6 characters of the sort identify the function. They match when a
					// suppressed-function entry contains them.
					String s = pnt.getSort().substring(0, 6);
					for (int k = 0; k < pntMspVirt.getFunctionsSUP().size(); k++) {
						if (((String) pntMspVirt.getFunctionsSUP().get(k)).indexOf(s) != -1) {
							al.add(pnt);
							// The break adds the tag once even if several suppressed entries
							// match.
							break;
						}
					}
				}
			}
			return al;
		} else {
			return al;
		}

	}
	
	/**
	 * Collects the DU tags of the non MSPVIRT trees whose function is among
	 * the functions suppressed by MSPVIRT.
	 */
	
	private ArrayList<PacbaseNodeTag> memoDuSUPByMspvirt(List<PacbaseNodeTree> pnTrees) {

		ArrayList<PacbaseNodeTag> al = new ArrayList<PacbaseNodeTag>(2);

		ArrayList<PacbaseNodeTree> alPnTrees = new ArrayList<PacbaseNodeTree>(pnTrees.size() - 1);
		PacbaseNodeTree pntMspVirt = null;
		for (int i = 0; i < pnTrees.size(); i++) {
			PacbaseNodeTree pnt = (PacbaseNodeTree) pnTrees.get(i);
			if ((pnt.getMSPName() != null) && (pnt.getMSPName().equals("MSPVIRT"))) {
				pntMspVirt = pnt;
			} else {
				alPnTrees.add(pnt);
			}
		}

		if ((pntMspVirt != null) && pntMspVirt.getFunctionsSUP().size() > 0) {
			for (int i = 0; i < alPnTrees.size(); i++) {
				PacbaseNodeTree currentPNT = alPnTrees.get(i);
				for (int j = 0; j < currentPNT.getTreeTagsWithDu().size(); j++) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) currentPNT.getTreeTagsWithDu().get(j);
					String s = pnt.getSort().substring(0, 6);
					for (int k = 0; k < pntMspVirt.getFunctionsSUP().size(); k++) {
						if (((String) pntMspVirt.getFunctionsSUP().get(k)).indexOf(s) != -1) {
							al.add(pnt);
							break;
						}
					}
				}
			}
			return al;
		} else {
			return al;
		}

	}

	
	/**
	 * Collects the ELSE tags of the non MSPVIRT trees whose function is among
	 * the functions suppressed by MSPVIRT.
	 */
	
	private ArrayList<PacbaseNodeTag> memoElseSUPByMspvirt(List<PacbaseNodeTree> pnTrees) {

		ArrayList<PacbaseNodeTag> al = new ArrayList<PacbaseNodeTag>(2);
		
		ArrayList<PacbaseNodeTree> alPnTrees = new ArrayList<PacbaseNodeTree>(pnTrees.size() - 1);
		PacbaseNodeTree pntMspVirt = null;
		for (int i = 0; i < pnTrees.size(); i++) {
			PacbaseNodeTree pnt = (PacbaseNodeTree) pnTrees.get(i);
			if ((pnt.getMSPName() != null) && (pnt.getMSPName().equals("MSPVIRT"))) {
				pntMspVirt = pnt;
			} else {
				alPnTrees.add(pnt);
			}
		}

		if ((pntMspVirt != null) && pntMspVirt.getFunctionsSUP().size() > 0) {
			for (int i = 0; i < alPnTrees.size(); i++) {
				PacbaseNodeTree currentPNT = alPnTrees.get(i);
				for (int j = 0; j < currentPNT.getTreeTagsWithElse().size(); j++) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) currentPNT.getTreeTagsWithElse().get(j);
					String s = pnt.getSort().substring(0, 6);
					for (int k = 0; k < pntMspVirt.getFunctionsSUP().size(); k++) {
						if (((String) pntMspVirt.getFunctionsSUP().get(k)).indexOf(s) != -1) {
							al.add(pnt);
							break;
						}
					}
				}
			}
			return al;
		} else {
			return al;
		}

	}
	
    private boolean inspectSuppressDouble(String sort) {

        StringBuilder sb = new StringBuilder(7);
        sb.append(sort).append("A");

        // The lookup key is the 6-character sort plus "A", for example "ABCDEF" becomes "ABCDEFA".
        // A missing entry gives false.
        NodeTagInfoForMerge ntim = (NodeTagInfoForMerge) getManageNtim().getHmNtim().get(sb.toString());
        if ((ntim != null) && ("00".equals(ntim.getProperty("level")) || ntim.isLevel00())) {
            return true;
        } else {
            return false;
        }
    }

	private void instanciateNodeTagInformationInMerge(List<PacbaseNodeTree> pnTrees, HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble, ArrayList<String> tagSUP, ArrayList<String> functionsSUPByMspvirt) {
		ArrayList<PacbaseNodeTree> alPnTrees = new ArrayList<PacbaseNodeTree>(pnTrees.size() - 1);
		PacbaseNodeTree pntMspVirt = null;
		for (int i = 0; i < pnTrees.size(); i++) {
			PacbaseNodeTree pnt = (PacbaseNodeTree) pnTrees.get(i);
			if ((pnt.getMSPName() != null) && (pnt.getMSPName().equals("MSPVIRT"))) {
				pntMspVirt = pnt;
			} else {
				alPnTrees.add(pnt);
			}
		}
		if (pntMspVirt != null) {
			// Every MSPVIRT tag gets its info entry before the second pass modifies any of them.
			Iterator<String> it = pntMspVirt.getTreeTags().keySet().iterator();
			while (it.hasNext()) {
				String sort = it.next();
				getManageNtim().create((ArrayList) pntMspVirt.getTreeTags().get(sort));
			}
			it = pntMspVirt.getTreeTags().keySet().iterator();
			while (it.hasNext()) {
				String sort = it.next();
				// Signaler les tag à supprimer (pour chaque sort)
				if ((titlesForSuppressDouble != null) && (titlesForSuppressDouble.get(sort.substring(0, 6)) != null)) {
					// Without a level 00 entry the title is handled once per function. With one,
					// each matching tag in the other trees is flagged individually.
					boolean isSuppressDoubleWithLevel00 = inspectSuppressDouble(sort.substring(0, 6));
					if(!isSuppressDoubleWithLevel00){
						getManageNtim().modifyDoubleOnTitle(sort.substring(0, 6), functionsSUPByMspvirt);
					}else{
						for (int i = 0; i < alPnTrees.size(); i++) {
							PacbaseNodeTree currentPNT = alPnTrees.get(i);
							if (currentPNT.getTreeTags().containsKey(sort)) {
								ArrayList<NodeTag> nodeTags = (ArrayList) currentPNT.getTreeTags().get(sort);
								for (int j = 0; j < nodeTags.size(); j++) {
									PacbaseNodeTag nTag = (PacbaseNodeTag) nodeTags.get(j);
									getManageNtim().modifyDoubleOnTitleWithLevel00(nTag,sort);
								}
							}
						}						
					}
				} else {
					for (int i = 0; i < alPnTrees.size(); i++) {
						PacbaseNodeTree currentPNT = alPnTrees.get(i);
						if (currentPNT.getTreeTags().containsKey(sort)) {
							ArrayList<NodeTag> nodeTags = (ArrayList) currentPNT.getTreeTags().get(sort);
							for (int j = 0; j < nodeTags.size(); j++) {
								PacbaseNodeTag nTag = (PacbaseNodeTag) nodeTags.get(j);
								// Functions of "*C" tags are recorded before modify() runs on the
								// tag.
								if("*C".equals(nTag.getProperty("action"))){
									alFunctionsStarC.add(nTag.getFunction());
								}
								// si tag SUP, c'est identifié maintenant
								getManageNtim().modify(nTag, pntMspVirt, tagSUP);
							}
						} else {
							// Chercher dans currentPNT les tags dont les 6
							// premiers caractères du sort sont les mêmes que
							// ceux du sort de pntMspVirt.
							if ((sort.length() > 7) && (sort.charAt(7) != '*')) {
								Iterator<String> it1 = currentPNT.getTreeTags().keys.iterator();
								while (it1.hasNext()) {
									String key = it1.next();
									// Every tag whose sort shares the first 6 characters with the
									// MSPVIRT sort is modified.
									if ((key.length() > 6) && (key.substring(0, 6).equals(sort.substring(0, 6)))) {
										ArrayList<NodeTag> nodeTags = (ArrayList) currentPNT.getTreeTags().get(key);
										for (int j = 0; j < nodeTags.size(); j++) {
											NodeTag nTag = nodeTags.get(j);
											getManageNtim().modify(nTag, pntMspVirt, tagSUP);
										}
									}
								}
							}
						}
					}
				}

			}
		}
	}

	private void completeNodeTagInformations(PacbaseNodeTree pntMsp) {

		Iterator<NodeTagInfoForMerge> it = getManageNtim().getHmNtim().values().iterator();
		while (it.hasNext()) {
			NodeTagInfoForMerge ntim = it.next();
			PacbaseNodeTag pnTag = (PacbaseNodeTag) ntim.getNode();
			// Only line-procedure tags with neither neighbour set are completed. Neighbours are
			// taken from the MSP tree, skipping SNT siblings, and kept only if they are line
			// procedures.
			if ((pnTag != null) && (pnTag.isLineProcedure()) && (ntim.getNodeTagBefore() == null) && (ntim.getNodeTagAfter() == null)) {
				String sort = pnTag.getSort();
				String smallSort = null;
				if (sort.length() > 11) {
					// A sort longer than 11 characters is shortened to the key of its tag in the
					// MSP tree. For example, "ABCDEF000999" becomes "ABCDEF000", and
					// "ABCDEF123456" keeps the first 6 characters plus everything from index 9,
					// giving "ABCDEF456".
					if (sort.endsWith("000999")) {
						smallSort = sort.substring(0, 9);
					} else {
						StringBuilder sb = new StringBuilder(9);
						sb.append(sort.substring(0, 6)).append(sort.substring(9));
						smallSort = sb.toString();
					}
				} else {
					smallSort = sort;
				}

				@SuppressWarnings("unchecked")
				ArrayList<NodeTag> alnt = (ArrayList<NodeTag>) pntMsp.getTreeTags().get(smallSort);
				PacbaseNodeTag pnt = (PacbaseNodeTag) alnt.get(0);
				if (pnt.getPreviousSiblingWithoutSNT() != null) {
					PacbaseNodeTag pntBefore = (PacbaseNodeTag) pnt.getPreviousSiblingWithoutSNT();
					if (pntBefore.isLineProcedure()) {
						ntim.setNodeTagBefore(pntBefore.getName());
					}
				} else {
					// A tag with no previous sibling is used as its own "before" anchor only when
					// its sort is 12 characters and ends with "000000".
					if ((sort.length() == 12) && (sort.endsWith("000000"))) {
						ntim.setNodeTagBefore(pnt.getName());
					}
				}
				if (pnt.getNextSiblingWithoutSNT() != null) {
					PacbaseNodeTag pntAfter = (PacbaseNodeTag) pnt.getNextSiblingWithoutSNT();
					if (pntAfter.isLineProcedure()) {
						ntim.setNodeTagAfter(pntAfter.getName());
					}
				}
			}
		}
	}

	private void instanciateNodeTagInformationsForDetail(NodeTagInfoForMerge ntim) {

		NodeTagInformations nti = new NodeTagInformations();
		nti.setTagName(ntim.getTagName());
		// A function suppressed by MSPVIRT with COA gets empty text. Otherwise the text is 7
		// spaces, the name, a period and CRLF, for example "       F10.\r\n".
		if (getManageNtim().getFunctionSUPByMSPVIRTWhisCOA().indexOf(ntim.getTagName())!=-1){
		 nti.setText("");
		}else{
		StringBuilder sb = new StringBuilder("       ").append(ntim.getTagName()).append(".").append("\r\n");
		nti.setText(sb.toString());
		}

		for (Iterator<String> it1 = ntim.properties(); it1.hasNext();) {
			String property = it1.next();
			// The msp property is replaced by "artificialCreate" instead of being copied.
			if ((property.equals("msp"))) {
				nti.addProperty(property, "artificialCreate");
			} else
			if ((property.equals("level"))) {
				// The level is "05" for a function. Otherwise it is "99" when isDOT holds, else
				// "10".
				if(ntim.isFunction()){
					nti.addProperty(property, "05");
				}else{
					PacbaseNodeTag pnt = (PacbaseNodeTag) ntim.getNode();
					boolean isDot = false;
					for (int i = 0; i < pnt.getChildren().size(); i++) {
						PacbaseNodeTag children = (PacbaseNodeTag) pnt.getChildren().get(i);
						if (children.isBodyTag()) {
							for (int j = 0; j < children.getChildren().size(); j++) {
								PacbaseNodeTag childrenBody = (PacbaseNodeTag) children.getChildren().get(j);
								if (!childrenBody.getProperty("msp").equals("MSPVIRT")) {
									// compte le bC
									String text = childrenBody.getFirstNodeText().getContent();
									// bC is set when column 7 holds '*' and the next character is
									// not '!'.
									if ((text.length() > 6) && (text.charAt(6) == '*') && (text.charAt(7) != '!')) {
										nti.addProperty("bC","true");
									}
									
									isDot = isDOT(nodeTreeM.getRootTag().getProperty("model"), childrenBody,text);
									// Text whose columns 73 onward read "COA" leaves the generated
									// text empty.
									if ((text.length() > 72) && (text.substring(72).trim().equals("COA") ) ){
										nti.setText("");
									}
									// Only the first non-MSPVIRT line of a body tag is inspected.
									break;
								}
							}
						}
					}
					if(isDot){
						nti.addProperty(property, "99");
					}else{
					nti.addProperty(property, "10");
					}
				}
				
			} else {
				nti.addProperty(property, ntim.getProperty(property));
			}
		}
		@SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayList ntip = (ArrayList) alNodeTagInformations;

		// The previous, next and parent links are completed before the entry is appended.
		ntip.add(completePreviousNextParentForNti(nti, ntim));
	}

}

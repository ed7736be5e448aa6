package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.pacbase.generate.util.NodeTagInformations;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Merge implements IMerge {

    private PacbaseNodeTree nodeTreeM;

    ArrayList<com.ibm.pdp.pacbase.generate.util.NodeInformations> alNodeTagInformations = new ArrayList<com.ibm.pdp.pacbase.generate.util.NodeInformations>(5);

    HashMap<String, Util.DetailForCEline> listCELines = null;

    private PacScreenCsLineRankOrder csLineRO = null;
    
    /**
     * Holds two-character function codes, compared with characters 1 and 2 of a node's sort.
     */
    private ArrayList<String> alFunctionsStarC = new ArrayList<String>();
    
    /**
     * Instanciate a node tag informations for function tags in modification
     */
    private void instanciateNodeTagInformations() {
        List<String> allDoubleWithoutDetailLine = new ArrayList<String>();
        List<NodeTagInfoForMerge> all = new ArrayList<NodeTagInfoForMerge>(getManageNtim().getHmNtim().values());
        // NTI entries are sorted ahead of the others because the non-NTI branch below reads
        // allDoubleWithoutDetailLine, which is filled only while NTI entries are processed. In
        // another order, entries enclosed by a dropped function could be kept.
        Collections.sort(all, new Comparator<NodeTagInfoForMerge>() {
            public int compare(NodeTagInfoForMerge arg0, NodeTagInfoForMerge arg1) {
                if (arg1.isNti())
                    return 1;
                if (arg0.isNti())
                    return -1;
                return 0;
            }
        });
        for (Iterator it = all.iterator(); it.hasNext();) {
            NodeTagInfoForMerge ntim = (NodeTagInfoForMerge) it.next();
            if (ntim.isNti()) {
                boolean instanciationOK = true;
                //$ to suppress 'SUP' in the node name
                int index = ntim.getTagName().indexOf("SUP");
                if (index != -1) {
                    //remove 'SUP'
                    ntim.setTagName(ntim.getTagName().substring(0, index));
                }
                //$ to determine if the function is enclosed with *C
                String sort = null;
                if (ntim.getNode() != null)
                    sort = ntim.getNode().getProperty("sort");
                // Only sorts longer than six characters whose characters 4 and 5 are blank are
                // checked. Characters 1 and 2 are the function code looked up in the *C list, and
                // a match leaves the function out entirely.
                if (sort != null && sort.length() > 6
                        && sort.substring(4, 6).trim().length() == 0) {
                    if (alFunctionsStarC.indexOf(sort.substring(1, 3))!=-1)
                        instanciationOK = false;
                }
                if (instanciationOK) {
                    if (ntim.getProperty("msp") != null
                            && ntim.getProperty("msp").equals("MSPVIRT")) {
                        // MSPVIRT functions without a detail line produce no entry.
                        if (ntim.isDetailpresent()) {
                            instanciateNodeTagInformationsForDetail(ntim);
                        }
                    } else if (ntim.getProperty("msp") != null
                            && ntim.getProperty("msp").equals("SPECIALGENFUNC")) {
                        NodeTagInformations nti = new NodeTagInformations(); 
                        nti.setTagName(ntim.getTagName());
                        nti.setText(ntim.getText());
                        nti.setNodeTagAfter(ntim.getNodeTagAfter());
                        nti.setNodeTagBefore(ntim.getNodeTagBefore());
                        nti.setTextAfter(ntim.getNodeTextAfter());
                        nti.setTextBefore(ntim.getNodeTextBefore());
                        nti.setNodeTagEnclosing(ntim.getNodeTagEnclosing());
                        // With no enclosing tag, "F" replaces the first character of the tag name,
                        // so "N20AA" is enclosed by "F20AA".
                        if (nti.getNodeTagEnclosing()==null) {
                            StringBuilder sb = new StringBuilder(5);
                            sb.append("F");
                            sb.append(ntim.getTagName().substring(1));
                            nti.setNodeTagEnclosing(sb.toString());
                        }
                        for (Iterator it1 = ntim.properties(); it1.hasNext(); ) {
                            String property = (String) it1.next();
                            // The "msp" property is not copied to special generated functions.
                            if (!property.equals("msp"))
                                nti.addProperty(property,ntim.getProperty(property));
                        }
                        this.alNodeTagInformations.add(nti);
                    } else if (ntim.getProperty("msp") != null
                            && ntim.getProperty("msp").equals("artificialCreate")
                            && !ntim.isDetailpresent() && !isSUPNodeinNTI(ntim)) {
                        // An artificial function that has generated code is neither instantiated
                        // nor recorded. Only one without generated code has its name recorded,
                        // which later drops the entries it encloses.
                        if (!ntim.isGeneratedCodepresent())
                            allDoubleWithoutDetailLine.add(ntim.getTagName());
                    } else {//$ a normal merged function to instanciate in NTI
                        NodeTagInformations nti = new NodeTagInformations();
                        nti.setTagName(ntim.getTagName());
                        nti.setText(ntim.getText());
                        for (Iterator it1 = ntim.properties(); it1.hasNext(); ) {
                            String property = (String) it1.next();
                            nti.addProperty(property,ntim.getProperty(property));
                        }
                        if (ntim.getTagName().indexOf("-900") != -1) {
                            // '-900' tags are added without positioning
                            this.alNodeTagInformations.add(nti);
                        } else {
                            // Tags starting with 'J' are indice tags, positioned by batch or
                            // dialog rules depending on the root's "model" property.
                            if (ntim.getTagName().charAt(0) == 'J') {
                                if (nodeTreeM.getRootTag().getProperty("model").equals("batch")) {
                                    completePreviousNextForNtiIndiceForBatch(nti);
                                } else {
                                    // new NTIND for dialog
                                    completePreviousNextForNtiIndiceForDialog(nti);
                                }
                                this.alNodeTagInformations.add(nti);
                            } else {
                                if (ntim.getNodeTagAfter() == null
                                    && ntim.getNodeTagBefore() == null) {
                                    this.alNodeTagInformations.add(completePreviousNextParentForNti(nti, ntim));
                                } else {
                                    nti.setNodeTagAfter(ntim.getNodeTagAfter());
                                    nti.setNodeTagBefore(ntim.getNodeTagBefore());
                                    nti.setTextAfter(ntim.getNodeTextAfter());
                                    nti.setTextBefore(ntim.getNodeTextBefore());
                                    nti.setNodeTagEnclosing(ntim.getNodeTagEnclosing());
                                    this.alNodeTagInformations.add(nti);
                                }
                            }
                        }
                    }
                }

            } else {
                // Entries enclosed by an artificially created function without a detail line or
                // generated code are skipped, so no position information refers to a function that
                // was never instantiated.
                if (!allDoubleWithoutDetailLine.contains(ntim.getNodeTagEnclosing())) {
                    com.ibm.pdp.pacbase.generate.util.NodeInformations ni = new com.ibm.pdp.pacbase.generate.util.NodeInformations();
                    ni.setNodeTagAfter(ntim.getNodeTagAfter());
                    ni.setNodeTagBefore(ntim.getNodeTagBefore());
                    ni.setTextAfter(ntim.getNodeTextAfter());
                    ni.setTextBefore(ntim.getNodeTextBefore());
                    ni.setNodeTagEnclosing(ntim.getNodeTagEnclosing());
                    ni.setText(ntim.getText());
                    this.alNodeTagInformations.add(ni);
                }
            }
               
        }
    }
    
    /**
     * Method to decide if "!SUP" is present in a Function tag
     * @param ntim the NodeTagInformation
     */
    public boolean isSUPNodeinNTI(NodeTagInfoForMerge ntim) {
        for (int i=0; i<ntim.getNode().getAllNodeTexts().size(); i++) {
            NodeText nt = (NodeText) ntim.getNode().getAllNodeTexts().get(i);
            // True only when the "!SUP" text sits under a tag whose function matches characters 1
            // and 2 of the tag name and whose subfunction matches the rest from character 3.
            if (nt.getContent().indexOf("!SUP")!=-1) {
                PacbaseNodeTag parentNT = (PacbaseNodeTag) nt.getParentNode();
                if (parentNT.getFunction().equals(ntim.getTagName().substring(1,3)) &&
                    parentNT.getSubFunction().equals(ntim.getTagName().substring(3)))
                    return true;
            }
        }
        return false;
    }
    
    /**
     * complete NTIND previous and next before/after informations for nti indice of batch program
     * @param nti
     * @return
     */
    public NodeTagInformations completePreviousNextForNtiIndiceForBatch(NodeTagInformations nti) {
        StringBuilder sb = new StringBuilder(5);
        sb.append("4");
        sb.append(nti.getTagName().substring(1, 5));
        // The key is "4" followed by characters 1 to 4 of the tag name, so a tag "J1234" gives
        // "41234". floorEntry returns the greatest existing key not above it, and that tag becomes
        // the preceding one. The tag name needs at least five characters.
        NodeTag nt = (NodeTag) nodeTreeM.getNewTreeTags().floorEntry(sb.toString()).getValue();
        nti.setNodeTagEnclosing(nt.getParentNode().getName());
        nti.setNodeTagBefore(nt.getName());
        if (nt.getNextSiblingWithoutSNT() != null) {
            nti.setNodeTagAfter(((PacbaseNodeTag) nt.getNextSiblingWithoutSNT()).getName());
        }
        return nti;
    }
    
    /**
     * complete NTIND previous and next before/after informations for nti indice of dialog program
     * @param nti
     * @return
     */
    public NodeTagInformations completePreviousNextForNtiIndiceForDialog(NodeTagInformations nti) {
        // Dialog indice tags are always enclosed by "AA200". Without an after-index tag, only the
        // enclosing tag is set.
        nti.setNodeTagEnclosing("AA200");
        NodeTag afterIndex = nodeTreeM.getAfterIndex();
        if (afterIndex != null) {
            NodeTag nt = searchPreviousIndexNti(afterIndex, nti.getTagName());
            nti.setNodeTagBefore(nt.getName());
            nti.setNodeTagAfter(((NodeTag)nt.getNextSiblingWithoutSNT()).getName());
        }
        return nti;
    }
    
    /**
     * search previous of the given nti indice
     * @param afterIndex
     * @param s
     * @return
     */
    public NodeTag searchPreviousIndexNti(NodeTag afterIndex, String s) {
        // Walks backwards over siblings until it reaches "BEFORE-INDEX" or a name that sorts
        // before s in EBCDIC order, where letters sort before digits, unlike ASCII. Returns null
        // once a sibling that is not a PacbaseNodeTag, or no sibling at all, is reached.
        Node previousNode = afterIndex.getPreviousSiblingWithoutSNT();
        if (previousNode instanceof PacbaseNodeTag) {
            PacbaseNodeTag previousPnt = (PacbaseNodeTag) previousNode;
            if (previousPnt.getName().equals("BEFORE-INDEX") || EBCDICCompare.stringCompare(previousPnt.getName(), s)<0)
                return previousPnt;
            else
                return searchPreviousIndexNti(previousPnt, s);
        }
        return null;
    }
    
    /**
     * manage node enclosing/previous/next for new Node tree for specials
     * @param nti
     * @param ntim
     * @return
     */
    public NodeTagInformations completePreviousNextParentForNti(NodeTagInformations nti, NodeTagInfoForMerge ntim) {
        PacbaseNodeTag pnt = (PacbaseNodeTag) ntim.getNode();
        String msp = nti.getProperty("msp");        
        if (pnt.isFunction80() && pnt.getRef()!=null &&
                pnt.getMSPName().equals("MSPVIRT") &&
                msp.equals("MSPVIRT")) {
            // The checks run in order, so when several match, the last one decides the tag name:
            // OKKO over LE00 over HELP.
            if (pnt.getRef().trim().equals("HELP") || pnt.getSubFunction().equals("95")) nti.setTagName("F80-HELP");
            if (pnt.getRef().trim().equals("LE00") || pnt.getSubFunction().equals("98")) nti.setTagName("F80-LE00");
            if (pnt.getRef().trim().equals("OKKO") || pnt.getSubFunction().equals("99")) nti.setTagName("F80-OKKO");
        }        
        // For a sort whose characters 1 and 2 are "20" and 4 and 5 are "AA", the enclosing tag is
        // "F20AA", or "F20" when 4 and 5 are blank. The node is placed before the tag of the same
        // name with its first character replaced by "F".
        if (pnt.isNxxOrNxxyyTag()) {
            StringBuilder sb = new StringBuilder(5);
            sb.append("F");
            sb.append(pnt.getSort().substring(1, 3));
            sb.append(pnt.getSort().substring(4, 6).trim());
            nti.setNodeTagEnclosing(sb.toString());
            sb = new StringBuilder(pnt.getName().length());
            sb.append("F");
            sb.append(pnt.getName().substring(1));
            nti.setNodeTagAfter(sb.toString());
        } else if (pnt.isLineProcedure() && !pnt.isServerSort()) {
            StringBuilder sb = new StringBuilder(5);
            sb.append("F");
            sb.append(pnt.getSort().substring(1, 3));
            sb.append(pnt.getSort().substring(4, 6).trim());
            nti.setNodeTagEnclosing(sb.toString());
            nti.setNodeTagBefore(ntim.getNodeTagBefore());
            nti.setNodeTagAfter(ntim.getNodeTagAfter());
        } else if ("99".equals(pnt.getLevel()) && "*R".equals(pnt.getAction()) && ntim.getLevel()!=null && (!ntim.getLevel().equals("99"))) {//$ for node not in extraction        	
            NodeTag parentNode = SearchParentWithLevel(pnt, ntim.getLevel());
            nti.setNodeTagEnclosing(parentNode.getName());
            nti.setNodeTagBefore(ntim.getNode().getParentNode().getName());            
            if (ntim.getNode().getParentNode().getNextSiblingWithoutSNT()!=null) {
            	NodeTag ntAfter = (NodeTag) ntim.getNode().getParentNode().getNextSiblingWithoutSNT();
            	nti.setNodeTagAfter(ntAfter.getName());
            }           
        } else {
            NodeTag parentNode = ntim.getNode().getParentNode();
            if (parentNode == null)
                parentNode = nodeTreeM.searchNodeInTree(nodeTreeM.getRootTag(), ntim.getNode());
            // A "-BODY" tag is never used as the enclosing tag; its own parent takes its place.
            if (parentNode != null && parentNode.getName().indexOf("-BODY") != -1)
                parentNode = parentNode.getParentNode();
            if (parentNode != null) {
                PacbaseNodeTag parentPnt = (PacbaseNodeTag) parentNode;
                // A parent at the same level as the node is a sibling in level terms, so the
                // enclosing tag is taken one step higher.
                if (pnt.getLevel() != null && parentPnt.getLevel() != null && pnt.getLevel().equals(parentPnt.getLevel())) {
                    nti.setNodeTagEnclosing(parentNode.getParentNode().getName());
                } else {
                    nti.setNodeTagEnclosing(parentNode.getName());
                }
            } else {
                nti.setNodeTagEnclosing(null);
            }
            NodeTag beforeNode = searchPreviousNTNotBody(ntim.getNode());
            String beforeNodeLevel = null;
            // A node with no parent link is looked up in the tree. If it is a body tag, its last
            // tag serves as the preceding tag.
            if (beforeNode == null && ntim.getNode().getParentNode() == null) {
                PacbaseNodeTag nt = (PacbaseNodeTag) nodeTreeM.searchNodeInTree(nodeTreeM.getRootTag(), ntim.getNode());
                if (nt != null && nt.isBodyTag()) {
                    beforeNode = nt.getLastNodeTag();
                }
            }            
            if (beforeNode != null) {
                beforeNodeLevel = beforeNode.getProperty("level");
            }
            // A preceding tag without a "level" property is not used for positioning.
            if (beforeNode != null && beforeNodeLevel != null) {
                nti.setNodeTagBefore(beforeNode.getName());
            } else {
                nti.setNodeTagBefore(null);
            }
            NodeTag afterNode = searchNextNTNotBodyNotFN(ntim.getNode());
            if (afterNode == null && ntim.getNode().getParentNode() == null) {
                NodeTag nt = nodeTreeM.searchNodeInTree(nodeTreeM.getRootTag(), ntim.getNode());
                if (nt != null) {
                    afterNode = searchNextNTNotBodyNotFN(nt);
                }
            }
            if (afterNode != null) {
                nti.setNodeTagAfter(afterNode.getName());
            } else {
                nti.setNodeTagAfter(null);
            }
        }
        return nti;
    }

    /**
     * Method to find the right parent NXXYY enclosing level is less than level
     * @param pnt
     * @param level
     * @return
     */
    public NodeTag SearchParentWithLevel(PacbaseNodeTag pnt, String level) {
        NodeTag parent = pnt.getParentNode();
        if (parent instanceof PacbaseNodeTag) {
            PacbaseNodeTag parentPnt = (PacbaseNodeTag) parent;            
            
            // Levels are compared as numbers, not text, so "5" is below "10". Returns null if a
            // parent that is not a PacbaseNodeTag is reached first.
            if (Float.valueOf(parentPnt.getLevel())<Float.valueOf(level)) {
            	return parent;
            } else {
            	return SearchParentWithLevel(parentPnt, level);
            }                
        }
        return null;
    }
    
    /**
    * 'postTreatment' for dialog : stores the rank of each CE line
    */
    public void completeTreeNodesForStarForF20ForDialog(PacbaseNodeTree pntPgm) {
        for (@SuppressWarnings("rawtypes")
        Iterator it = listCELines.keySet().iterator(); it.hasNext();) {
            String dataElement = (String) it.next();
            Util.DetailForCEline dcel = listCELines.get(dataElement);
            String rang = dcel.getRangCEline();
            // The key is "20" followed by the data element name. listCELines must already be set
            // here, since it starts as null.
            pntPgm.getTreeNodesForStar().put(new StringBuilder("20").append(dataElement).toString(), rang);
        }

    }

    public void completeTreeNodesForStarForF25F35F60ForDialog(HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure, PacbaseNodeTree pntPgm) {

        for (@SuppressWarnings("rawtypes")
        Iterator it = mapOfCSLinesStructure.keySet().iterator(); it.hasNext();) {

            PacScreenCategoryNatureValues catValue = (PacScreenCategoryNatureValues) it.next();
            String categorie = null;
            // Any category other than R or Z is stored as "A".
            if (catValue.equals(PacScreenCategoryNatureValues._R_LITERAL)) {
                categorie = "R";
            } else if (catValue.equals(PacScreenCategoryNatureValues._Z_LITERAL)) {
                categorie = "Z";
            } else {
                categorie = "A";

            }

            @SuppressWarnings("rawtypes")
            Iterator it1 = mapOfCSLinesStructure.get(catValue).iterator();
            while (it1.hasNext()) {
                PacScreenCsLineRankOrder.CSLineStructure csl = (PacScreenCsLineRankOrder.CSLineStructure) it1.next();

                if (!csl.getCSLine().getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL) && !csl.getCSLine().getReceptionUse().equals(PacScreenReceptionUseValues._N_LITERAL)) {
                    // Reception ranks are requested with true, and display ranks below with false.
                    String receptionNumberLine = String.valueOf(csLineRO.getRankOrderForSegmentCode(csl.getCSLine().getSegmentCode(), categorie, true));
                    // Ranks are padded to two digits, so 7 becomes "07". Three-digit ranks are
                    // kept as they are.
                    if (receptionNumberLine.length() == 1) {
                        StringBuilder receptionSb = new StringBuilder(2);
                        receptionSb.append("0");
                        receptionSb.append(receptionNumberLine);
                        receptionNumberLine = receptionSb.toString();
                    }
                    // A rank of "00" stores nothing for this line.
                    if (!receptionNumberLine.equals("00")) {
                        StringBuilder receptionIdent = new StringBuilder(8);
                        receptionIdent.append("25");
                        receptionIdent.append(csl.getCSLine().getSegmentCode());
                        receptionIdent.append(" ");
                        receptionIdent.append(categorie);
                        pntPgm.getTreeNodesForStar().put(receptionIdent.toString(), receptionNumberLine);
                        // The same reception rank is stored under the "35" key, which differs from
                        // the "25" key only in its first two characters.
                        receptionIdent.replace(0, 2, "35");
                        pntPgm.getTreeNodesForStar().put(receptionIdent.toString(), receptionNumberLine);
                    }

                }

                if (!csl.getCSLine().getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL) && !csl.getCSLine().getDisplayUse().equals(PacScreenDisplayUseValues._N_LITERAL)) {
                    String affichageNumberLine = String.valueOf(csLineRO.getRankOrderForSegmentCode(csl.getCSLine().getSegmentCode(), categorie, false));
                    if (affichageNumberLine.length() == 1) {
                        StringBuilder affichageSb = new StringBuilder(2);
                        affichageSb.append("0");
                        affichageSb.append(affichageNumberLine);
                        affichageNumberLine = affichageSb.toString();
                    }
                    if (!affichageNumberLine.equals("00")) {
                        StringBuilder affichageIdent = new StringBuilder(8);
                        affichageIdent.append("60");
                        affichageIdent.append(csl.getCSLine().getSegmentCode());
                        affichageIdent.append(" ");
                        affichageIdent.append(categorie);
                        pntPgm.getTreeNodesForStar().put(affichageIdent.toString(), affichageNumberLine);
                    }

                }

            }
        }

    }

    /**
    * 'postTreatment' for client : stores the reception number of the CS lines for F25 and F35
    */
    public void completeTreeNodesForStarForF25F35ForClient(HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure, PacbaseNodeTree pntPgm) {

        for (@SuppressWarnings("rawtypes")
        Iterator it = mapOfCSLinesStructure.keySet().iterator(); it.hasNext();) {

            PacScreenCategoryNatureValues catValue = (PacScreenCategoryNatureValues) it.next();
            String categorie = null;
            if (catValue.equals(PacScreenCategoryNatureValues._R_LITERAL)) {
                categorie = "R";
            } else if (catValue.equals(PacScreenCategoryNatureValues._Z_LITERAL)) {
                categorie = "Z";
            } else {
                categorie = "A";
            }

            @SuppressWarnings("rawtypes")
            Iterator it1 = mapOfCSLinesStructure.get(catValue).iterator();
            while (it1.hasNext()) {
                PacScreenCsLineRankOrder.CSLineStructure csl = (PacScreenCsLineRankOrder.CSLineStructure) it1.next();

                if (!csl.getCSLine().getClientUsageAndOrganization().getReceptionUse().equals(PacClientReceptionUseValues._NONE_LITERAL) && !csl.getCSLine().getClientUsageAndOrganization().getReceptionUse().equals(PacClientReceptionUseValues._N_LITERAL)) {

                    String number = String.valueOf(csl.getNumberRecept());
                    // Pads the reception number to at least two digits. Unlike the dialog variant,
                    // "00" is still stored.
                    for (int i = number.length(); i < 2; i++) {
                        number = new StringBuilder("0").append(number).toString();
                    }
                    StringBuilder receptionIdent = new StringBuilder(8);
                    receptionIdent.append("25");
                    receptionIdent.append(csl.getCSLine().getSegmentCode());
                    receptionIdent.append(" ");
                    receptionIdent.append(categorie);
                    pntPgm.getTreeNodesForStar().put(receptionIdent.toString(), number);
                    receptionIdent.replace(0, 2, "35");
                    pntPgm.getTreeNodesForStar().put(receptionIdent.toString(), number);

                }
            }
        }

    }
    
	/**
	 * Memorize SpecialFunction81 nodes -> for MV
	 * @param pgmPNT	pgm tree
	 * @param pgmSort	sort of pgm
	 * @param alMemoForMV	list memo
	 * @return 	the list
	 */
    @SuppressWarnings("rawtypes")
	private ArrayList<NodeTag> memoSpecialFunction81ForMV(PacbaseNodeTree pgmPNT, String pgmSort, ArrayList<NodeTag> alMemoForMV) {
		// The program tree must hold a tag list for pgmSort.
		ArrayList<NodeTag> nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get(pgmSort);
		for (int i=0; i<nodePgmTags.size(); i++) {
			NodeTag nTag = (NodeTag) nodePgmTags.get(i);
			// A tag memorized by an earlier call is removed (first occurrence only) before its
			// children are examined.
			if (alMemoForMV.indexOf(nTag)!=-1) {
				//Node already memorized
				alMemoForMV.remove(nTag);
			}
			//search node with level greater than '10'
			for (Iterator it = nTag.getChildren().iterator(); it.hasNext(); ){ 
				Node children = (Node) it.next();
				if (children instanceof PacbaseNodeTag) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) children;
					// Child levels are compared numerically, so only children above 10 are
					// memorized. The list passed in is modified and returned.
					if (pnt.getLevel()!=null && Float.valueOf(pnt.getLevel())>10) {
						alMemoForMV.add(pnt);
					}
				}
			}						
		}
		return alMemoForMV;
	}
 	    
}

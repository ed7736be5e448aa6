package com.ibm.pdp.macro.pacbase.merge;
import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeRootTag;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.pacbase.extension.Ebcdic;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class Merge implements IMerge
{
    /**
     * Removes the children without MSPVIRT of the functions SUP hidden by MSPVIRT
     * whose sort has no blank in positions 5 and 6
     * @param functionsSUPByMspvirt : list of functions hidden by the MSPVIRT
     * @param functionsSUP : list of functions SUP (different function between MSP and PGM)
     * @param pntMsp : the MSP NodeTree
     */
    private void specialSubFunctionSUPByMspVirt (ArrayList<String> functionsSUPByMspvirt, ArrayList<String> functionsSUP, PacbaseNodeTree pntMsp) {
	 Iterator<String> it = functionsSUPByMspvirt.iterator();
	 while( it.hasNext() ) {
	     String s = it.next();
	     // Positions 5 and 6 of the sort (indexes 4 and 5) must both be non-blank for the function
	     // to be handled. A sort shorter than 6 characters throws here.
	     if (s.substring(4, 6).trim().length() == 2) {
	         ArrayList<NodeTag> alNT = (ArrayList<NodeTag>)pntMsp.getTreeTags().get(s);
	         if ( alNT != null) {
	             PacbaseNodeTag pnt =(PacbaseNodeTag)alNT.get(0);
	             
	             PacbaseNodeTag pntBody = (PacbaseNodeTag)pnt.getParentNode();
	             //Step 1 : remove the blank lines with no MSPVIRT
        	     ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>();
        	     // Removal is deferred to the loop below so the child list is not changed while it
        	     // is being indexed.
        	     for (int i = 0; i < pntBody.getChildren().size(); i++) {
        		 Node node = (Node)pntBody.getChildren().get(i);
        		 if (node instanceof PacbaseNodeTag) {
        		     PacbaseNodeTag children = (PacbaseNodeTag)node;
        		     if (!children.getMSPName().equals("MSPVIRT"))
        			 if (children.getNodeText() != null)
        		         if (children.getNodeText().getContent().length() > 6)
        			     if (children.getNodeText().getContent().substring(6).trim().length() == 0)
        	            	   alToDelete.add(children);
        		 }
        		     
        	    }
        	     for (int i = 0; i < alToDelete.size(); i++) {
        		 pntBody.removeNodeTagAndHisChildren(alToDelete.get(i));
        	    }
        	    //Step 2 : remove all remaining NodeTag without the MSPVIRT
        	     alToDelete = new ArrayList<PacbaseNodeTag>();
        	     for (int i = 0; i < pntBody.getChildren().size(); i++) {
        		 Node node = (Node)pntBody.getChildren().get(i);
        		 if (node instanceof PacbaseNodeTag) {
        		     PacbaseNodeTag children = (PacbaseNodeTag)node;
        		     // Every non-MSPVIRT child is removed. Only those whose first 9 sort
        		     // characters are not in functionsSUP also get merge info recorded.
        		     if (!children.getMSPName().equals("MSPVIRT")) {
        		         alToDelete.add(children);
        		         //Add in ManageNodeTagInfoForMerge this NodeTag
        		         if (functionsSUP.indexOf(children.getSort().substring(0, 9)) == -1)
                    	     getManageNtim().createNtiForChildren(children);
        		     }
            	    }
        	     }
        	     for (int i = 0; i < alToDelete.size(); i++) {
        		 pntBody.removeNodeTagAndHisChildren(alToDelete.get(i));
        	    }
	        }
	     }
         }
    }
    
    /**
     * Clean trees for F80Folder case
     * @param pnTrees : the PGM NodeTree and MSP NodeTree
     */
    private void cleaningTreesSpecialF80Folder(ArrayList<PacbaseNodeTree> pnTrees) {
	PacbaseNodeTree pgmPNT = null;
	PacbaseNodeTree mspPNT = null;
	
	// The tree whose root tag has a "model" property is taken as the PGM. The list is expected to
	// hold exactly these two trees.
	if (pnTrees.get(0).getRootTag().getProperty("model") != null ) {
	    pgmPNT = pnTrees.get(0);
	    mspPNT = pnTrees.get(1);
	}
	else {
	    pgmPNT = pnTrees.get(1);
	    mspPNT = pnTrees.get(0);
	}
	
	//Manage case with Fxx with entry created in MSP
	Iterator<String> it = mspPNT.getTreeTags().keySet().iterator();
	while (it.hasNext()) {
	    String s = it.next();
	    // The length guard keeps substring(0, 3) from throwing. Only MSP sorts starting with "980"
	    // and holding a single tag are handled.
	    if (s.length() > 3)
		if (s.substring(0, 3).equals("980")) {
	            ArrayList<NodeTag> alnt = (ArrayList<NodeTag>)mspPNT.getTreeTags().get(s);
	            if (alnt.size() == 1) {
	        	PacbaseNodeTag pnt = (PacbaseNodeTag)alnt.get(0);
	        	if (pnt.getLevel() != null) {
	        	    PacbaseCSServerSort pcsss = new PacbaseCSServerSort(pnt);
	            	    StringBuilder sb = new StringBuilder();
	            	    String serverSort = pcsss.getCompareSort();
	            	    // The lookup key for the PGM F80 folder is built in one of two ways. Sorts
	            	    // with "  A" at indexes 5-7 map to a fixed key. Any other sort drops its
	            	    // second character, e.g. "ABCDEF" becomes "ACDEF".
	            	    if (serverSort.substring(5, 8).equals("  A")) {
	            		sb.append("980   G           A  ");
	            	    }
	            	    else {
	            		sb.append(serverSort.charAt(0));
	            		sb.append(serverSort.substring(2));
	            	    }
	            	    PacbaseNodeTag pgmPnt = (PacbaseNodeTag)pgmPNT.getTreeTagsF80Folder().get(sb.toString());
	            	    if (pgmPnt != null)
	            		 pgmPnt.getParentNode().removeNodeTagAndHisChildren(pgmPnt);
	                }
	            }
		}
	}
    }
    
    
    /**
     * Manages the case of functions SUP hidden by MSPVIRT in the MSP program and followed by a COA tag
     * Add functions on the NodeTagInfoForMerge
     * @param pntMsp : the MSP NodeTree
     */
    private void completeFunctionSUPByMspvirtWithCOA (PacbaseNodeTree pntMsp) {
	for (int i = 0; i < pntMsp.getFunctionsSUP().size(); i++) {
	    String nodeSort = (String)pntMsp.getFunctionsSUP().get(i);
	    ArrayList<NodeTag> alnt = (ArrayList<NodeTag>)pntMsp.getTreeTags().get(nodeSort);
	    if (alnt != null) {
		PacbaseNodeTag pnTag = (PacbaseNodeTag)alnt.get(0);
		if (pnTag.getMSPName().equals("MSPVIRT")) {
		    Node nodeNext = pnTag.getNextSiblingWithoutSNT();
		    if (nodeNext != null && nodeNext instanceof PacbaseNodeTag) {
			PacbaseNodeTag pntNext = (PacbaseNodeTag)nodeNext;
			// Only the first 3 characters of the following tag's name are recorded.
			if (pntNext.getNodeText().getContent().indexOf("COA") != -1) {
			    getManageNtim().functionSUPByMSPVIRTWhisCOA.add(pntNext.getName().substring(0, 3));
			 }
		    }
		}
	    }
	}
    }

    /**
     * Add property attribute On management if national function is consider as a specific function
     * @param pntPgm
     * @param pntMsp
     */
    private void completePropertyForOverrideF25(PacbaseNodeTree pntPgm, PacbaseNodeTree pntMsp) {
	// The two trees are looked up under different keys: "9250  A" in the MSP and "925099A" in the
	// PGM. The flag is set only when both exist and the MSP tag is MSPVIRT.
	ArrayList<NodeTag> alntMsp = (ArrayList<NodeTag>)pntMsp.getTreeTags().get("9250  A");
	ArrayList<NodeTag> alntPgm = (ArrayList<NodeTag>)pntPgm.getTreeTags().get("925099A");
	
	if (alntMsp == null || alntPgm == null)
	    return;
	
	PacbaseNodeTag pnTag = (PacbaseNodeTag)alntMsp.get(0);
	if (pnTag.getMSPName().equals("MSPVIRT")) {
	    Properties properties = pnTag.getProperties();
	    properties.setProperty("functionOverridedBySpecific", "true");
	}
    }

    /**
     * This methods preprocess the merge to maintain information in NodeTagInfoForMerge for Fxx and FxxYY tag
     * @param pntMsp
     */
    private void reviewNodeTagInNtim(PacbaseNodeTree pntMsp) {
	
	// Fxx/FxxYY entries are rebound to the first MSP tag with the same sort. Entries with no MSP
	// match keep their current node.
	Iterator<NodeTagInfoForMerge> it = getManageNtim().getHmNtim().values().iterator();
	while(it.hasNext()) {
	    NodeTagInfoForMerge ntim = it.next();
	    if (ntim.isFxxOrFxxyyTag()) {
		if (ntim.getNode() != null) {
		    String sort = ((PacbaseNodeTag)ntim.getNode()).getSort();
		    if (pntMsp.getTreeTags().get(sort) != null) {
		         ArrayList<NodeTag> al = (ArrayList<NodeTag>)pntMsp.getTreeTags().get(sort);
		         ntim.setNode(al.get(0));
		    }
		}
	    }
	}
    }
    
    
    /**
     * This methods is used to fill detailPresent in NodeTagInfoFormerge
     */
    private void reviewIsDetailPresent() {
	Iterator<NodeTagInfoForMerge> it = getManageNtim().getHmNtim().values().iterator();
	while(it.hasNext()) {
	    NodeTagInfoForMerge ntim = it.next();
	    if (ntim.isNti()) {
	        // Only entries created artificially from the MSP get detailPresent recomputed.
	        if ((ntim.getProperty("msp") != null) && (ntim.getProperty("msp").equals("artificialCreate"))) {
	            PacbaseNodeTag pnt = (PacbaseNodeTag)ntim.getNode();
	            ntim.setDetailpresent(isDetailPresentInNode(pnt));
	        }
	    }
	}
    }
    
    /**
     * This methods is used to fill detailPresent in NodeTagInfoForMerge
     * @param pnt : the current pnt entry linked in NodeTagInfoForMerge
     * @return true if exist children element if not return false
     */
    private boolean isDetailPresentInNode(PacbaseNodeTag pnt) {
	// The search stops at the first child that has nested tags. That child's result is returned
	// and later siblings are not examined.
	for (int i = 0; i < pnt.getChildren().size(); i++) {
	    Node children = (Node)pnt.getChildren().get(i);
	    if (children instanceof PacbaseNodeTag) {
		PacbaseNodeTag pntChildren = (PacbaseNodeTag) children;
		// A child whose msp property is absent or MSPVIRT does not count as detail.
		if (pntChildren.getProperty("msp") != null && !pntChildren.getProperty("msp").equals("MSPVIRT"))
		    return true;
		if (pntChildren.hasChildrenNodeTag())
		    return isDetailPresentInNode(pntChildren);
	    }
	}
	return false;
    }
    
    /**
     * This methods is used to create indexes-auto tag in PntPgm if necessary 
     * @param pntPgm : a PacbaseNodeTree ( in this case the PGM program)
     * @param pntMsp : a PacbaseNodeTree ( in this case the MSP program)
     */
    private void createIndexesAutoTag(PacbaseNodeTree pntPgm, PacbaseNodeTree pntMsp) {
	Iterator<String> it = pntMsp.getTreeTagsForIndicesIJ().keySet().iterator();
	while(it.hasNext()) {
	    String name = (String)it.next();
	    // Names that also have an I-index entry are skipped. At most one INDEXES-AUTO tag is
	    // created, and only for a sort starting with '4' when the PGM has no "4 a   " sort.
	    if (pntMsp.getTreeTagsForIndicesI().get(name) != null)
		continue;
	    
	    PacbaseNodeTag pnt = (PacbaseNodeTag)pntMsp.getTreeTagsForIndicesIJ().get(name);
	    if ((pnt.getSort().charAt(0) == '4') && (pntPgm.getTreeSorts().get("4 a   ") == null)) {
		NodeTag nTag = pntMsp.instanciateNodeTag();
		nTag.setName("INDEXES-AUTO");
		Properties properties = new Properties();
		properties.setProperty("sort", "4 a   ");
		nTag.setProperties(properties);
		ArrayList<Node> aln = new ArrayList<Node>();
		NodeText nText = new NodeText();
		// The 20-character prefix is followed by the usage clause. Variants with a leading space,
		// e.g. " COMPUTATIONAL-1", give two spaces after INDICES.
		StringBuilder sb = new StringBuilder(38);
		sb.append("       01   INDICES ");
		sb.append(computeContentNodeTextForIndexesAuto(pntPgm));
		nText.setInitContent(sb.toString());
		nText.setParentNode(nTag);
		aln.add(nText);
		nTag.setChildren(aln);
		pntPgm.updateNode(pntPgm.getRootTag(), nTag, false);
		break;
	    }
	}
    }

    /**
     * This methods is used to get content for nodetext for indexes auto tag
     * @param pntPgm : a PacbaseNodeTree ( in this case the PGM program)
     * @return the usage clause of the indexes, depending on the variant of the program
     */
    private String computeContentNodeTextForIndexesAuto(PacbaseNodeTree pntPgm) {
	// An explicit indic value overrides the variant mapping. A variant matching no branch returns
	// "", leaving the line as "       01   INDICES ".
	if (pntPgm.getIndic() != null)
	    return pntPgm.getIndic();
	if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._0_LITERAL.toString()) ||
	    pntPgm.getVariantLanguage().equals(PacProgramVariantValues._1_LITERAL.toString()) ||
	    pntPgm.getVariantLanguage().equals(PacProgramVariantValues._Q_LITERAL.toString()) ||
	    pntPgm.getVariantLanguage().equals(PacProgramVariantValues._Z_LITERAL.toString()) ||
            pntPgm.getVariantLanguage().equals(PacProgramVariantValues._3_LITERAL.toString()) ||
	    pntPgm.getVariantLanguage().equals(PacProgramVariantValues._X_LITERAL.toString()))
	    return "COMPUTATIONAL SYNC";
	
	else {
	if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._I_LITERAL.toString()) ||
	    pntPgm.getVariantLanguage().equals(PacProgramVariantValues._F_LITERAL.toString()))
	    return "COMPUTATIONAL";
	    else {
	        if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._U_LITERAL.toString())) {
	            // The generated language is compared as an Object against the string form of the D
	            // literal.
	            if ((pntPgm.getGeneratedLanguage() != null && ((Object)pntPgm.getGeneratedLanguage()).equals(PacGeneratedLanguageValues._D_LITERAL.toString())))
	    		return "BINARY";
	            else 
	                return "COMPUTATIONAL";
	        }
	        else {
	            if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._8_LITERAL.toString()))
	        	return "BINARY";
	            else {
	            if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._4_LITERAL.toString()))
	        	return " COMPUTATIONAL-1";
	            else 
	                if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._5_LITERAL.toString()) ||
	            	    pntPgm.getVariantLanguage().equals(PacProgramVariantValues._K_LITERAL.toString()))
	                    return " COMPUTATIONAL-6";
	                else if (pntPgm.getVariantLanguage().equals(PacProgramVariantValues._O_LITERAL.toString()))
	                    return " COMPUTATIONAL-4";
	        }
        }
	}
	}
	return "";
    }
    
    /**
     * This methods is used to create in the PGM the FD tags of the MSP files the PGM lacks
     * @param pntPgm : a PacbaseNodeTree ( in this case the PGM program)
     * @param pntMsp : a PacbaseNodeTree ( in this case the MSP program)
     */
    private void createFDTags(PacbaseNodeTree pntPgm, PacbaseNodeTree pntMsp) {
	// Only sorts starting with '2' and containing "  0" are handled, and only when the PGM lacks
	// their 3-character prefix. For sort "2AB  0" the tag is named "FD-AB" with sort "2AB".
	Iterator it = pntMsp.getTreeTags().keys.iterator();
	while( it.hasNext() ) {
	    String sort = (String)it.next();
	    if (sort.charAt(0) != '2')
		continue;
	    if ((sort.indexOf("  0") != -1) && (pntPgm.getTreeTags().get(sort.substring(0, 3)) == null)) {
		NodeTag nTag = pntMsp.instanciateNodeTag();
		StringBuilder sbName = new StringBuilder(5);
		sbName.append("FD-");
		sbName.append(sort.substring(1, 3));
		nTag.setName(sbName.toString());
		Properties properties = new Properties();
		StringBuilder sbSort = new StringBuilder(3);
		sbSort.append("2");
		sbSort.append(sort.substring(1, 3));
		properties.setProperty("sort", sbSort.toString());
		nTag.setProperties(properties);
		pntPgm.updateNode(pntMsp.getRootTag(), nTag, false);
	    }
	}
    }
    
    /**
     * This methods is used to suppress the comment lines of the functions with a CHKD reference
     * @param pntMsp
     */
    private void suppressCommentsCHKD(PacbaseNodeTree pntMsp) {
	// addDOT and isCHKD are passed by value. A value set inside a nested call does not reach the
	// siblings handled by the caller's loop.
	String addDOT = null;
	Iterator it = pntMsp.getRootTag().getChildren().iterator();
	ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>(5);
	while(it.hasNext()) {
	    // Every root child is cast to PacbaseNodeTag.
	    PacbaseNodeTag pnt = (PacbaseNodeTag)it.next();
	    if (pnt.isProcedureTag() && (pnt.hasChildrenNodeTag()))
	    	suppressCommentsCHKD( pnt, alToDelete, addDOT, false);
       }
	
	// Deletion waits until the traversal is finished because the traversal iterates over the same
	// child lists.
	for (int i = 0; i < alToDelete.size(); i++){
	    PacbaseNodeTag pnt = alToDelete.get(i);
	    pnt.getParentNode().removeNodeTagAndHisChildren(pnt);
	}  
    }
    private void suppressCommentsCHKD(PacbaseNodeTag pnt, ArrayList<PacbaseNodeTag> alToDelete, String addDOT, boolean isCHKD) {
        Iterator it = pnt.getChildren().iterator();
	while (it.hasNext()) {
	    Node node = (Node)it.next();
	    if (node instanceof PacbaseNodeTag) {
		PacbaseNodeTag childrenPnt = (PacbaseNodeTag)node;
		// Each Fxx/FxxYY tag resets the CHKD state from its own ref, and its descendants inherit
		// that state.
		if (childrenPnt.isFxxOrFxxyyTag()) {
		    String ref = childrenPnt.getRef();
		    if (ref != null && ref.indexOf("CHKD") != -1)
			isCHKD = true;
		        else
			    isCHKD = false;
		}
		String text = childrenPnt.getFirstNodeText().getContent();
		// When a deleted comment carried "DOT", the next tag whose first 6 sort characters match
		// gets "DOT". The trimmed text is padded to 72 characters, so "DOT" lands at columns
		// 73-75; a 40-character line gets 32 spaces.
		if (addDOT != null && childrenPnt.getParentNode() != null) {
		    if (childrenPnt.getSort().substring(0, 6).equals(addDOT) && (text.indexOf("DOT") == -1)) {
		        StringBuilder newText = new StringBuilder().append(text.trim());
		        for (int i = newText.length(); i < 72; i++)
		            newText.append(" ");
		        newText.append("DOT");
		        childrenPnt.getFirstNodeText().setModifyContent(newText.toString());
		    }
		    addDOT = null;
		}
	        // A comment line has '*' in column 7 and anything but '!' in column 8. The text must
	        // be at least 8 characters long.
	        if (childrenPnt.isLineProcedure() && (text.charAt(6) == '*') && (text.charAt(7) != '!'))
	        	if (isCHKD) {
	        	    if (text.indexOf("DOT") != -1)
	        		addDOT = childrenPnt.getSort().substring(0, 6);
	        	    
	        	    if (alToDelete.indexOf(childrenPnt) == -1)
	        		alToDelete.add(childrenPnt);
	        	}
	        if (childrenPnt.hasChildrenNodeTag())
	        	suppressCommentsCHKD(childrenPnt, alToDelete, addDOT, isCHKD);
	   }
       }
    }

    /**
     * This method allows to attach information about the procedures of the MSP program to the PGM program
     * @param pntMsp
     */
    private void alimFunctionsForProcedure(PacbaseNodeTree pntMsp, PacbaseNodeTree pntPgm) {
	StringBuilder sb = new StringBuilder(20);
	NodeRootTag nrt = pntMsp.getRootTag();
	
	for (int i = 0; i < nrt.getChildren().size(); i++) {
	    PacbaseNodeTag nTagChildren = (PacbaseNodeTag)nrt.getChildren().get(i);
	    if (nTagChildren.isProcedureTag())
	        if ((nTagChildren.getAction() != null ) && (nTagChildren.getAction().equals("*C")))
			if (!nTagChildren.getMSPName().equals("MSPVIRT"))  {
			    // A ref whose first 4 characters and trimmed remainder hold no blanks yields an
			    // entry. For a tag with sort "912" and ref "ABCDEF", the entry is "F12=ABCD EF,".
			    String ref = nTagChildren.getRef().trim();
			    if (ref.length() > 3)
			        if ((ref.substring(0, 4).indexOf(" ") == -1) && 
			    	   ((ref.length() == 4) || ((ref.length() > 4) && ref.substring(4).trim().indexOf(" ") == -1))) {
					sb.append("F");
					sb.append(nTagChildren.getSort().substring(1, 3));
					sb.append("=");
					sb.append(ref.substring(0, 4));
					if (ref.length() > 4) {
					    sb.append(" ");
					    sb.append(ref.substring(4).trim());
					 }
					sb.append(",");
			        }
			    // ES/BS/SQ refs add a second entry split after 2 characters. Ref "ES12" yields
			    // both "F12=ES12," and "F12=ES 12,".
			    if (ref.startsWith("ES") || ref.startsWith("BS") || ref.startsWith("SQ")) {
				sb.append("F");
				sb.append(nTagChildren.getSort().substring(1, 3));
				sb.append("=");
				sb.append(ref.substring(0, 2));
				if (ref.length() > 3) {
					sb.append(" ");
					sb.append(ref.substring(2).trim());
				 }
				sb.append(",");
			     }
			}
	}
	
	if (sb.toString().length() > 0) {
	    // The list is stored as the "attach" property on the first PGM tag with sort "9".
	    PacbaseNodeTag pntProcedure = (PacbaseNodeTag)((ArrayList<NodeTag>)pntPgm.getTreeTags().get("9")).get(0);
	    Properties properties = pntProcedure.getProperties();
	    properties.put("attach", sb.toString());
	    pntProcedure.setProperties(properties);
	}
    }

    /**
     * Get list for titles with double methods
     * @param titlesForSuppressDouble
     * @return the titles having more than one NodeTag
     */
    private HashMap<String, ArrayList<NodeTag>> reviewDoubleOnTitle (HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble){
	
	HashMap<String, ArrayList<NodeTag>> newTitlesForSuppressDouble = new HashMap<String, ArrayList<NodeTag>>(); 
	Iterator it = titlesForSuppressDouble.keySet().iterator();
	while (it.hasNext()) {
	    String s = (String)it.next();
	    // Only titles held by more than one tag are kept.
	    if (titlesForSuppressDouble.get(s).size() > 1)
		newTitlesForSuppressDouble.put(s, titlesForSuppressDouble.get(s));
	}
	return newTitlesForSuppressDouble;
    }

    /**
     * Suppress obsolete double methods in the PNT
     */
    private void suppressDoubleOnTitle(List<PacbaseNodeTree> pnTrees, HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble, 
	    			         	String model, ArrayList<String> functionsSUP) {
	Iterator it = titlesForSuppressDouble.keySet().iterator();
	while(it.hasNext()) {
	    ArrayList<NodeTag> al = new ArrayList<NodeTag>();
	    String s = (String)it.next();
	    for (int i = 0; i < titlesForSuppressDouble.get(s).size(); i++) {
		    NodeTag ntFirst = titlesForSuppressDouble.get(s).get(i);
		    // The first tag's key is cut to 3 characters, while the compared tag's key is used in
		    // full.
		    String nlFirst = ntFirst.getProperty("sort").substring(8);
		    if (nlFirst.length() > 3)
		        nlFirst = nlFirst.substring(0, 3);
		for (int j = i+1; j < titlesForSuppressDouble.get(s).size(); j++) {
		    NodeTag ntCurrent = titlesForSuppressDouble.get(s).get(j);
		    String nlCurrent= ntCurrent.getProperty("sort").substring(8);
		    
		    // The EBCDIC-lower key survives each pair and the other tag is queued for removal. On
		    // a tie the earlier tag is queued. Each tag is queued at most once.
		    if ( Ebcdic.stringCompare(nlFirst, nlCurrent) < 0) {
		        if (al.indexOf(ntCurrent) == -1)
			    al.add(ntCurrent);
		    }
		    else
			if (al.indexOf(ntFirst) == -1)
			    al.add(ntFirst);
		    }
	    }
		for (int i = 0; i < al.size(); i++) {
		    NodeTag nt = al.get(i);
		    PacbaseNodeTree pnt = (PacbaseNodeTree)nt.getNodeTree();
		    String sort = nt.getProperty("sort");
		    // The removal is keyed on the first 7 sort characters and the characters from index 8
		    // on. The parent's realLevel, when present, wins over its level.
		    String beginSort = sort.substring(0, 7);
		    String nl = nt.getProperty("sort").substring(8);
		    String level = null;
		    if ( (nt.getParentNode() != null) && (nt.getParentNode() instanceof PacbaseNodeTag)) {
			PacbaseNodeTag parentNt = (PacbaseNodeTag)nt.getParentNode();
			level = parentNt.getLevel();
			if (parentNt.getProperty("realLevel") != null)
			    level = parentNt.getProperty("realLevel");
		    }
		    removeDouble(pnt, beginSort, nl, true, model, level, functionsSUP);
		}
	}
    }
}

package com.ibm.pdp.macro.pacbase.merge;
import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.GenerationProblem;
import com.ibm.pdp.pacbase.util.OverrideProblem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Merge implements IMerge {

  private ArrayList<NodeTag>  nodeTags                          = new ArrayList<NodeTag>();

  /**
   * This list and the next are filled by cleaningTreesForMixageForCSServerInMsp and reset before
   * each fill.
   */
  ArrayList<String>    alRefRToDeleteInMspForServer      = new ArrayList<String>();

  ArrayList<String>    alRefABPToDeleteInMspForServerBis = new ArrayList<String>();

  private ArrayList<GenerationProblem> alMergeProblems                   = new ArrayList<GenerationProblem>();
  /**
   * This flag gates every MSPVIRT-specific step below.
   */
  boolean isMspvirtPresent = false;
  /**
   * Cleans the parse trees to merge: a sort found in a tree and in a following one
   * is removed according to the mergePriority of each root tag ("LOW" when absent).
   * The overridden lines are recorded as OverrideProblem in the merge problems.
   */
  @SuppressWarnings({ "cast", "unchecked", "rawtypes" })
  private void cleaningTreesForFusion(List<PacbaseNodeTree> pnTrees , HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble, String model)
  {
    // Entries are keyed by sort across all tree pairs. Each list fills to five values: tag name,
    // MSP and label from the later tree, then MSP and label from the first tree. Labels of further
    // tags with the same sort are appended after a space.
    HashMap<String, ArrayList<String>> memoOverridesFusion = new HashMap<String, ArrayList<String>>();
    for (int i = 0; i < pnTrees.size(); i++)
    {
      // These are sorts of the first tree found in a later tree while the first tree is LOW. The
      // first tree's tags for them are removed only after the key loop, so its key set is not
      // changed while it is iterated.
      ArrayList<String>  alSort = new ArrayList<String>();
      PacbaseNodeTree firstPNT = pnTrees.get(i);
      //get the first MergePriority
      String firstMergePriority = firstPNT.getRootTag().getProperty("mergePriority");
      if (firstMergePriority == null)
      {
        // An absent mergePriority counts as LOW.
        firstMergePriority = "LOW";
      }
      Iterator<String> it = firstPNT.getTreeTags().keySet().iterator();
      ArrayList<String> sortForRemoveIndiceForDO = new ArrayList<String>();
      while (it.hasNext())
      {
        String sort = (String)it.next();

        // Only trees after i are compared, so each pair is handled once, with the earlier tree as
        // the first tree.
        for (int j = i + 1; j < pnTrees.size(); j++)
        {
          PacbaseNodeTree currentPNT = (PacbaseNodeTree) pnTrees.get(j);
          if (currentPNT.getTreeTags().containsKey(sort))
          {
            String currentMergePriority = currentPNT.getRootTag().getProperty("mergePriority");
            if ( currentMergePriority == null )
            {
              currentMergePriority = "LOW";
            }

            // The test below skips this sort for this pair, removing and recording nothing, when
            // four things hold together. MSPVIRT is present and the first tree is MSPVIRT. The
            // later tree has a single tag for a 9-character sort ending in "000". That tag's own
            // sort property is 12 characters long.
            ArrayList<NodeTag> nodeTags = (ArrayList<NodeTag>) currentPNT.getTreeTags().get(sort);

            //on a une concatenation
            if (!(isMspvirtPresent && firstPNT.getMSPName().equals("MSPVIRT") && nodeTags.size() == 1 && 
                sort.length() == 9 && sort.substring(6).equals("000") && nodeTags.get(0).getProperty("sort").length() == 12 ))
            {
            for (int k = 0; k < nodeTags.size(); k++)
            {
              PacbaseNodeTag nTag = (PacbaseNodeTag)nodeTags.get(k);
              boolean isCaseOf = false;
              // With an MSPVIRT first tree, a tag whose text holds "*!CO" is neither removed nor
              // recorded. Its sort still enters alSort when the first tree is LOW.
              if (firstPNT.getMSPName().equals("MSPVIRT") && nTag.getNodeText() != null && (nTag.getNodeText().getContent().indexOf("*!CO") != -1))
              	//on est dans le back : MSPVIRT et même tag que MSP n instruction possible ==> on fait rien
            	isCaseOf = true;

              if (!alSort.contains(sort)){
	              if (firstMergePriority.equals("LOW"))
	              {
	                //put sort for search it
	                alSort.add(sort);
	              }
	          }

              // A later tree's tag is removed when it has LOW priority, or when both trees are
              // HIGH. A LOW first tree also loses its own copy through alSort, so two LOW trees
              // lose both copies. A HIGH first tree keeps its copy.
              if (!isCaseOf && (currentMergePriority.equals("LOW") || (currentMergePriority.equals("HIGH") && firstMergePriority.equals("HIGH"))))
              {
            	//calcul de l'indice pour supprimer le whenOk qui va avec le DO si necessaire
            	if (sort.charAt(0)=='9' && sort.trim().length() == 7 && sort.charAt(6)=='A'){
            		// A DO sort is 7 characters, starting with '9' and ending with 'A'. Its indice
            		// sort is collected here for cleaningIndicesForDO.
            		StringBuilder sb = computeSortForRemoveIndiceForDO(model, sort);
                	if (sortForRemoveIndiceForDO.indexOf(sb.toString())==-1){
                		sortForRemoveIndiceForDO.add(sb.toString());
                	}
            	}
            	//récup des infos de l'override
            	if (alSort.indexOf(sort) != -1 && (nTag.isLineProcedure() || ! nTag.isProcedureTag())){
                	//enregistre l'override si ancien bulletproff suppprimé. 
                	ArrayList<String> alString = memoOverridesFusion.get(sort);
                	// An override is recorded only for sorts in alSort, and only for line
                	// procedure tags or tags that are not procedure tags. The first such tag
                	// creates the entry, and later ones extend label 1.
                	if (alString == null){
                		alString = new ArrayList<String>(5);
                		alString.add(nTag.getName()) ; 
                		alString.add(nTag.getMSPName());

                		// The label keeps columns 7 to 72 of the text, trimmed, so an 80-character
                		// line yields characters 7 to 72. Text of six characters or fewer, or no
                		// text at all, gives an empty label.
                		if (nTag.getNodeText() != null)
                		{
                			String text = nTag.getNodeText().getContent();
                			if (text.length() > 6)
                			{
                				if (text.length() > 72)
                				{                        			
                					alString.add(text.substring(6,72).trim());
                				}
                				else
                				{
                					alString.add(text.substring(6).trim());
                				}
                			}
                			else
                			{
                				alString.add("");
                			}
                		}
                		else
                		{
                			alString.add("");
                		}
                		memoOverridesFusion.put(sort, alString);
                	}else {
                		//on ajoute juste la ligne
                		StringBuilder sb = new StringBuilder();
                		sb.append(alString.get(2));
                		sb.append(" ");

                		if (nTag.getNodeText() != null)
                		{
                			String text = nTag.getNodeText().getContent();
                			if (text.length() > 6)
                			{
                				if (text.length() > 72)
                				{                        			
                					sb.append(text.substring(6,72).trim());
                				}
                				else
                				{
                					sb.append(text.substring(6).trim());
                				}
                			}
                			else
                			{
                				sb.append("");
                			}
                		}
                		else
                		{
                			sb.append("");
                		}
                		alString.set(2, sb.toString());
                	}
             	}
                        	
                if (isMspvirtPresent){
                	//on alimente la nouvelle structure
                	getManageNtim().alimAttributsWhenSUPInVirt(firstPNT, nTag, sort);
                	//Traitement des nstiForMspvirt
                	if(titlesForSuppressDouble.get(nTag.getSort().substring(0, 6)) == null)
                	{
                		// This runs only when titlesForSuppressDouble has no entry for the first
                		// six characters of the tag's sort.
                		getManageNtim().createNtiFor900(nTag, currentPNT, firstPNT);
                		getManageNtim().specialWhenMspvirtSUPByMsp(firstPNT, currentPNT, sort);
                	}
                }
                cleaningTreesForFusionInPnt(currentPNT,nTag, sort, titlesForSuppressDouble);
              }
            }
            }
          }
          // This runs for every later tree after each sort, using the DO sorts gathered so far for
          // this first tree.
          cleaningIndicesForDO(currentPNT, sortForRemoveIndiceForDO, titlesForSuppressDouble, firstPNT);
        }
      }
      
      //dans le firstPNT, on supprime les traces des overrides.
      //contrôle s'il faut supprimer le when Ok du traitement si DO
      sortForRemoveIndiceForDO = new ArrayList<String>();
      // This is the second pass, on the first tree itself. The DO list is restarted so it holds
      // only sorts of the first tree's own removed tags.
      for (int j = 0; j < alSort.size(); j++)
      {
        ArrayList<NodeTag> nodeTags = (ArrayList<NodeTag>) firstPNT.getTreeTags().get((String)alSort.get(j));
        for (int k = 0; k < nodeTags.size(); k++)
        {
          PacbaseNodeTag nTag = (PacbaseNodeTag)nodeTags.get(k);
          String sortFirst = (String)alSort.get(j);
          //rajout du nstiForSuppressDo si DO qui a été enlevé dans une macro
          if (sortFirst.charAt(0)=='9' && sortFirst.trim().length() == 7 && sortFirst.charAt(6)=='A'){
            StringBuilder sb = computeSortForRemoveIndiceForDO(model,sortFirst);
            if (sortForRemoveIndiceForDO.indexOf(sb.toString())==-1){
              sortForRemoveIndiceForDO.add(sb.toString());
            }    
          }

          ArrayList<String> alString = memoOverridesFusion.get(sortFirst);
          //met à jour les override
          if (alString != null && (nTag.isLineProcedure() || ! nTag.isProcedureTag())){
            // Size 3 means the first tree's MSP and label are still missing. Only the first tag
            // adds them, and further tags append to label 2 at index 4.
            if (alString.size() == 3){
              alString.add(nTag.getMSPName());
              if (nTag.getNodeText() != null)
              {
                String text = nTag.getNodeText().getContent();
                if (text.length() > 6)
                {
                  if (text.length() > 72)
                  {                        			
                    alString.add(text.substring(6,72).trim());
                  }
                  else
                  {
                    alString.add(text.substring(6).trim());
                  }
                }
                else
                {
                  alString.add("");
                }
              }
              else
              {
                alString.add("");
              }
            }
            else
            {
              //on ajoute juste la ligne
              StringBuilder sb = new StringBuilder();
              sb.append(alString.get(4));
              sb.append(" ");

              if (nTag.getNodeText() != null)
              {
                String text = nTag.getNodeText().getContent();
                if (text.length() > 6)
                {
                  if (text.length() > 72)
                  {                        			
                    sb.append(text.substring(6,72).trim());
                  }
                  else
                  {
                    sb.append(text.substring(6).trim());
                  }
                }
                else
                {
                  sb.append("");
                }
              }
              alString.set(4, sb.toString());
            }              
          }

          // The tag's own trimmed sort is used here, not the alSort key.
          cleaningTreesForFusionInPnt(firstPNT,nTag, nTag.getSort().trim(), titlesForSuppressDouble);
        }
      }
      cleaningIndicesForDO(firstPNT, sortForRemoveIndiceForDO, titlesForSuppressDouble, firstPNT);
    }
    
    //on balance les overrides aussi
    Iterator<String> it = memoOverridesFusion.keySet().iterator();
    // One OverrideProblem is made per sort. All five values are read, so each entry must have been
    // completed by the first tree's pass.
    while (it.hasNext()){
    	String sort = (String)it.next();
    	ArrayList<String> al = memoOverridesFusion.get(sort);
      
      	OverrideProblem op = new OverrideProblem();
      	op.setSort(sort);
      	op.setName(al.get(0));
      	op.setMsp1(al.get(1));
      	op.setMsp2(al.get(3));
      	op.setLabel1(al.get(2));
      	op.setLabel2(al.get(4));
  	    ((ArrayList) alMergeProblems).add(op);
    }
  }
  
  /**
   * @param model
   * @param sort
   * @return the sort of the indice to remove for the DO
   */
  private StringBuilder computeSortForRemoveIndiceForDO(String model, String sort)
  {
    //Business, computing indice for processing
    StringBuilder sb = new StringBuilder(5);
    // For sort "912034A", a batch or null model gives "41234 ", padded to six characters. A server
    // or server_monit model gives "3AA200DE 1234", and any other model gives "3AA200DE51234". The
    // character at index 3 of sort is dropped, and sort needs at least six characters.
    if (model != null && ! isBatchModel(model)){
      if (! "server".equals(model) && ! "server_monit".equals(model)){
        sb.append("3AA200DE5");
        sb.append(sort.substring(1,3));
        sb.append(sort.substring(4,6));
      }else {
        sb.append("3AA200DE ");
        sb.append(sort.substring(1,3));
        sb.append(sort.substring(4,6));
      }
    }else {
      sb.append("4");
      sb.append(sort.substring(1,3));
      sb.append(sort.substring(4,6));
      //complète à 6
      for (int l = sb.length(); l < 6; l++) {
        sb.append(" ");
      }
    }
    return sb;
  }

  /**
   * This removes from pnt the tags of every DO indice sort in al that pnt holds. When MSPVIRT is
   * present and the first tree is MSPVIRT, each matching DO tag of the first tree gets an indice
   * before the removal.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private void cleaningIndicesForDO(PacbaseNodeTree pnt, ArrayList<String> al, HashMap<String, ArrayList<NodeTag>> titlesForSuppressDouble, PacbaseNodeTree firstPNT)
  {
    for (int i = 0; i < al.size(); i++)
    {
      String sortToRemove = (String) al.get(i);
      if (pnt.getTreeTags().containsKey(sortToRemove))
      {
    	ArrayList<NodeTag> nodeTags = (ArrayList<NodeTag>) pnt.getTreeTags().get(sortToRemove);
        for (int k = 0; k < nodeTags.size(); k++)
        {
          NodeTag nTag = (NodeTag)nodeTags.get(k);
          if (isMspvirtPresent && firstPNT.getMSPName().equals("MSPVIRT"))
          {
        	String function = null;
        	String subFunction = null;
        	
        	StringBuilder sb = new StringBuilder(7);
   	    	sb.append("9");
        	// This rebuilds the DO sort from either form: "41234 " and "3AA200DE51234" both give
        	// "912034A". A '0' is always put at index 3, so only DO tags with '0' there are
        	// matched.
        	if (sortToRemove.charAt(0)=='4')
        	{
        		function = sortToRemove.substring(1, 3);
        		subFunction = sortToRemove.substring(3).trim();
        	}else
        	{
        		function = sortToRemove.substring(9, 11);
        		subFunction = sortToRemove.substring(11).trim();
        	}
        	sb.append(function);
       		sb.append("0");
       		sb.append(subFunction);
       		sb.append("A");
        	
       	    for (int j = 0; j < firstPNT.getTreeTagsWithDo().size(); j ++)
       	    {
       	      PacbaseNodeTag pntDO = (PacbaseNodeTag)firstPNT.getTreeTagsWithDo().get(j);
       	      if (pntDO.getSort().equals(sb.toString()))
       	      {
       	        getManageNtim().createIndiceForDo(pntDO, pnt.getMSPName());
       	      }
       	    }
          }
          cleaningTreesForFusionInPnt(pnt,nTag, sortToRemove, titlesForSuppressDouble);
        }
      }
    }
  }

  /**
   * Only key "80" acts here. A trimmed ref longer than four characters cleans its own F80 sort in
   * the program tree, while a shorter one is used as the segment for dropping entry points. The
   * index is read back through getCompareSort.
   */
  private void cleaningTreesForMixageForCSServerF80Detail(PacbaseNodeTree pgmPNT, String keyForStarR, String ref)
  {
    PacbaseCSServerSort pcs = new PacbaseCSServerSort();
    String sort=null;
    if (keyForStarR.equals("80"))
    {
      if (ref.trim().length()>4)
      {
        pcs.getIndexForF80(ref, sort);
        sort = pcs.getCompareSort();
      } else {
        //liste points d'entrée de la pgm
        cleaningTreesForMixageForCSServerF8xGlobal(pgmPNT, ref, keyForStarR);
      }  
    }
    if (sort != null)
    {
      cleanInTree(pgmPNT, sort);
    }
  }

  /**
   * This removes program tags in three cases. With a null segment, the key starts with "9U" +
   * keyForStarR. With segment "OKKO", the key starts with "9U8099". Otherwise it starts with "9U"
   * + keyForStarR + the first two segment characters + two spaces + the rest, so key "80" with
   * segment "ABCD" gives "9U80AB  CD". A non-null segment needs at least two characters.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private void cleaningTreesForMixageForCSServerF8xGlobal(PacbaseNodeTree pgmPNT, String segment,  String keyForStarR)
  {
    //list des clé à delete dans liste
    List<String> alKeysToDelete = new ArrayList<String>();
    Iterator<String> it = pgmPNT.getTreeTags().keySet().iterator();
    while (it.hasNext())
    {
      String key = (String)it.next();
      if (segment == null && key.startsWith("9U" + keyForStarR))
      {
        alKeysToDelete.add(key);
        ArrayList<NodeTag> nodePgmTags = (ArrayList<NodeTag>) pgmPNT.getTreeTags().get(key);
        if (nodePgmTags != null)
        {
          for (int i = 0; i < nodePgmTags.size(); i++)
          {
            NodeTag nTag = (NodeTag) nodePgmTags.get(i);
            nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
          }
        }
      } else {
        // entry point for segment list in a READ for current program or entry point for current program for an All Tag
        if ((segment != null && segment.equals("OKKO") && key.startsWith("9U8099")) || (segment!=null && key.startsWith("9U" + keyForStarR + segment.substring(0, 2) + "  " + segment.substring(2))))
        {
          alKeysToDelete.add(key);
          ArrayList<NodeTag> nodePgmTags = (ArrayList<NodeTag>) pgmPNT.getTreeTags().get(key);
          if (nodePgmTags != null)
          {
            for (int i = 0; i < nodePgmTags.size(); i++)
            {
              NodeTag nTag = (NodeTag) nodePgmTags.get(i);
              nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
            }
          }
        }
      }
    }
    //Delete reference key to entry point PointEntreeLu and PointEntreePgm
    for (int i =0; i<alKeysToDelete.size(); i++)
    {
      // Keys leave both maps only after the key iteration, so the iterator is not invalidated.
      pgmPNT.getTreeTags().remove(alKeysToDelete.get(i));
      pgmPNT.getNewTreeTags().remove(alKeysToDelete.get(i));
    }
  }
  
  /**
   * For each star R key, every ref with an inner space goes into the APB list. Another ref of the
   * same key may contain it once cut at its own last space, as "AB CD EF" contains "AB CD". That
   * longer ref then goes into the R list, and the contained one into the returned children list.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private ArrayList<String> cleaningTreesForMixageForCSServerInMsp(PacbaseNodeTree mspPNT)
  {
    ArrayList<String> alDeleteChildren = new ArrayList<String>();

    Iterator<String> it = mspPNT.getHashmapForStarR().keySet().iterator();
    while (it.hasNext())
    {
      String keyForStarR = it.next();

      Iterator ital = ((ArrayList<String>)mspPNT.getHashmapForStarR().get(keyForStarR)).iterator();
      while (ital.hasNext())
      {
        Iterator italCurrent = ((ArrayList<String>)mspPNT.getHashmapForStarR().get(keyForStarR)).iterator();
        String ref = (String)ital.next();
        if (ref.trim().indexOf(" ")!=-1)
        {
          if (alRefABPToDeleteInMspForServerBis.indexOf(ref)==-1)
          {
            alRefABPToDeleteInMspForServerBis.add(ref);
          }
          //compare with every reference of the same key
          while (italCurrent.hasNext())
          {
            String refCurrent = (String)italCurrent.next();
            if (refCurrent.trim().indexOf(" ")!=-1){
              if (alRefABPToDeleteInMspForServerBis.indexOf(refCurrent)==-1)
              {
                alRefABPToDeleteInMspForServerBis.add(refCurrent);
              }
              if (!ref.equals(refCurrent) && refCurrent.substring(0,refCurrent.lastIndexOf(" ")).contains(ref))
              {
                if (alRefRToDeleteInMspForServer.indexOf(refCurrent)==-1)
                {
                  alRefRToDeleteInMspForServer.add(refCurrent);
                }
                if (alDeleteChildren.indexOf(ref)==-1){
                  alDeleteChildren.add(ref);
                }
              }
            }
          }
        }
      }
    }
    return alDeleteChildren;
  }
  
  private void cleaningTreesForMixageForCSServerForStarR(PacbaseNodeTree nodeTreeM, PacbaseNodeTree mspPNT, PacbaseNodeTag insertNT)
  {
    if (!isSUP(insertNT, "server"))
    {
      String keyForStarR = insertNT.getLogicalView();
      if (keyForStarR==null)
      {
        keyForStarR = "";
      }
      String ref = insertNT.getRef();

      PacbaseCSServerSort pcs = new PacbaseCSServerSort();
      pcs.getReferences(ref, keyForStarR, false);
      String sort = pcs.getCompareSort();
      if (sort != null)
      {
        cleanInTree(nodeTreeM, sort);
      }
    }
  }

  /**
   * Exactly two trees are expected. The one whose root tag has a "model" property is the program
   * tree and the other is the MSP tree; if the first lacks it, the second is taken as the program
   * tree.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private void cleaningTreesForMixageForCSServer(ArrayList<PacbaseNodeTree> pnTrees)
  {
    PacbaseNodeTree pgmPNT = null;
    PacbaseNodeTree mspPNT = null;
    if (pnTrees.get(0).getRootTag().getProperty("model")!= null)
    {
      pgmPNT = (PacbaseNodeTree) pnTrees.get(0);
      mspPNT = (PacbaseNodeTree) pnTrees.get(1);
    }else {
      pgmPNT = (PacbaseNodeTree) pnTrees.get(1);
      mspPNT = (PacbaseNodeTree) pnTrees.get(0);
    }
    //delete tag F80 in MSPAPPLI for detail line. 
    if (mspPNT.getTreeTagF80ServerForSUP() != null)
    {
      mspPNT.removeNodeTagAndHisChildrenInEdition(mspPNT.getTreeTagF80ServerForSUP());
    }   

    Iterator<String> it = mspPNT.getHashmapForStarR().keySet().iterator();
    while (it.hasNext())
    {
      String keyForStarR = it.next();
      //clean if no detail of READ ALL exist in MSPAPPLI
      if (((ArrayList<String>)mspPNT.getHashmapForStarR().get(keyForStarR)).size() <= 0)
      {
        // A key with no ref has its global READ sort, built from key + " R", cleaned in the
        // program tree.
        PacbaseCSServerSort pcs = new PacbaseCSServerSort();
        pcs.getReferences(keyForStarR + " R", null , true);
        String sort = pcs.getCompareSort();
        if (sort != null)
        {
          cleanInTree(pgmPNT, sort);
        }
      }

      //Détail de la croix 
      if (keyForStarR.equals("80"))
      {
        //clean if detail for cross do not exist in MSPAPPLI
        Iterator ital = ((ArrayList<String>)mspPNT.getHashmapForStarR().get(keyForStarR)).iterator();
        while (ital.hasNext())
        {
          String ref = (String)ital.next();
          cleaningTreesForMixageForCSServerF80Detail(pgmPNT, keyForStarR, ref);
        }
      }
    }        
    it = mspPNT.getHashmapForStarAPB().keySet().iterator();
    while (it.hasNext())
    {
      String keyForStarAPB = it.next();
      // Keys without "CHKD" that have several refs keep only the greatest ref by EBCDIC
      // comparison, and ties keep the earlier one. For refs B, A, C ordered A < B < C, A is
      // dropped first, then B when C arrives, leaving C.
      if (keyForStarAPB.indexOf("CHKD")==-1 && ((ArrayList<String>)mspPNT.getHashmapForStarAPB().get(keyForStarAPB)).size() > 1)
      {
        ArrayList<String>alToDelete = new ArrayList<String>();
        String memo = null;
        for (int i = 0; i < ((ArrayList<String>)mspPNT.getHashmapForStarAPB().get(keyForStarAPB)).size(); i++)
        {
          if (memo != null)
          {
            if (EBCDICCompare.stringCompare(memo, (String)((ArrayList<String>)mspPNT.getHashmapForStarAPB().get(keyForStarAPB)).get(i)) < 0)
            {
              alToDelete.add(memo);
              memo = (String)((ArrayList<String>)mspPNT.getHashmapForStarAPB().get(keyForStarAPB)).get(i);
            }else {
              alToDelete.add((String)((ArrayList<String>)mspPNT.getHashmapForStarAPB().get(keyForStarAPB)).get(i));
            }
          }else {
            memo = (String)((ArrayList<String>)mspPNT.getHashmapForStarAPB().get(keyForStarAPB)).get(i);
          }
        }

        for (int i = 0; i < alToDelete.size(); i++)
        {
          cleanInTreeWithFixedTag(mspPNT, alToDelete.get(i));
        }
      }
    }

    // These field lists accumulate across calls, so they are reset before
    // cleaningTreesForMixageForCSServerInMsp refills them for the loop below.
    alRefRToDeleteInMspForServer      = new ArrayList<String>();
    alRefABPToDeleteInMspForServerBis = new ArrayList<String>();
    ArrayList<String> alDeleteChildren = cleaningTreesForMixageForCSServerInMsp(mspPNT);
    //search reference that have not been delete to say that reference is in R and APB
    completeRefABPDeletedByR(mspPNT);
    //search reference star R and star APB for special case like conditions or selector ON
    completeRefABPDeletedByRSpecialSelc(mspPNT, pgmPNT);

    it = mspPNT.getTreeTags().keySet().iterator();
    while (it.hasNext())
    {
      String keyForMsp = it.next();
      //star R and star APB and FIX
      if (keyForMsp.charAt(0) == '9')
      {
        ArrayList<NodeTag> alpnt = (ArrayList<NodeTag>) mspPNT.getTreeTags().get(keyForMsp);
        for (int i = 0; i < alpnt.size(); i++)
        {
          PacbaseNodeTag pnt = (PacbaseNodeTag)alpnt.get(i);
          if (pnt.isFxxOrFxxyyTag())
          {
            //Surppress FIX if *R
            if (pnt.getRef() != null && mspPNT.getDoubleStarRServer().indexOf(pnt.getRef().trim()) != -1)
            {
              // The ref leaves the double star R list, so only the first Fxx tag met with that ref
              // is removed by this rule.
              mspPNT.getDoubleStarRServer().remove(pnt.getRef().trim());
              pnt.getParentNode().removeNodeTagAndHisChildren(pnt);
            }
            //if reference is in RRef delete reference and all wrapper node tags
            if (pnt.getRef() != null && alRefRToDeleteInMspForServer.contains(pnt.getRef().trim()))
            {
              pnt.getParentNode().removeNodeTagAndHisChildren(pnt);
            }
            if (pnt.getRef() != null && pnt.getAction() != null && pnt.getParentNode() != null
                && (pnt.getAction().equals("*A") || pnt.getAction().equals("*B") || pnt.getAction().equals("*P"))
                && alRefABPToDeleteInMspForServerBis.contains(pnt.getRef().trim()))
            {
              //if reference is in Action Delete reference if R is suppressed
              ArrayList<PacbaseNodeTag> alStarR = new ArrayList<PacbaseNodeTag>(2);
              // The star R tags are looked up before the tag is removed, then passed to updateNode
              // with the root tag.
              alStarR = searchStarRInPnt(pnt,alStarR);
              pnt.getParentNode().removeNodeTagAndHisChildren(pnt);

              //on remonte find * avec Rref
              for (int j = 0; j < alStarR.size(); j++)
              {
                mspPNT.updateNode(mspPNT.getRootTag(), alStarR.get(j), false);
              }
            }
            //Delete FIX if R or Action is present but V or C is next
            if (pnt.getRef() != null && alDeleteChildren.contains(pnt.getRef().trim()))
            {
              // Only a next sibling that is itself a fixed Fxx tag is removed.
              PacbaseNodeTag next = (PacbaseNodeTag) pnt.getNextSibling();
              if (next != null && next.isFxxOrFxxyyTag() && next.isFixedTag())
              {
                pnt.getParentNode().removeNodeTagAndHisChildren(next);
              }
            }
          }
        }
      }
    }
    
    // This is a second scan, made after the removals above. Keys need at least six characters.
    it = mspPNT.getTreeTags().keySet().iterator();
    while (it.hasNext())
    {
      String keyForMsp = it.next();
      //Calendar
      if (keyForMsp.startsWith("981"))
      {
        // "981" keys with non-blank characters 5 and 6 clean their own F81 sort. Blank ones drop
        // every "9U81" entry of the program.
        if (keyForMsp.substring(4, 6).trim().length()>0){
          PacbaseCSServerSort pcsss = new PacbaseCSServerSort();
          pcsss.getIndexForF81(keyForMsp);
          String sort = pcsss.getCompareSort();
          if (sort != null)
          {
            cleanInTree(pgmPNT, sort);
          }
        } else {
          cleaningTreesForMixageForCSServerF8xGlobal(pgmPNT, null, "81");
        }
      }
      //Global key of F8x to clean
      if (keyForMsp.startsWith("980"))
      {
        // "980" keys with blank characters 5 and 6 drop every "9U80" entry of the program.
        if (keyForMsp.substring(4, 6).trim().length()==0){
          cleaningTreesForMixageForCSServerF8xGlobal(pgmPNT, null, "80");
        }
      }
    }
  }
  
}

package com.ibm.pdp.macro.pacbase.merge;
import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.pacbase.extension.Ebcdic;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class Merge implements IMerge {
  private ArrayList<NodeTag> nodeTags = new ArrayList<NodeTag>();
  private String memoLabelF50SupInDialog = null;

  static final ArrayList<String> generatedFunctions = new ArrayList<String>();

  private void cleaningTreesForMixage(ArrayList<PacbaseNodeTree> pnTrees, String model, ArrayList<String> tagSUP) {

    ArrayList<String> virtualMacroFunctionOverridenBySpecific = new ArrayList<String>();

    PacbaseNodeTree pgmPNT = null;
    PacbaseNodeTree mspPNT = null;
    // Whichever tree has a tag list under key "A" is taken as the program tree, and the other as
    // the macro tree. Only entries 0 and 1 are read, so pnTrees needs at least two trees.
    if (pnTrees.get(0).getTreeTags().containsKey("A")) {
      pgmPNT = pnTrees.get(0);
      mspPNT = pnTrees.get(1);
    } else {
      pgmPNT = pnTrees.get(1);
      mspPNT = pnTrees.get(0);
    }

    // In batch, artificially created level-10 declarative tags are moved to level 15 before the
    // comparison below.
    if (model.equals("batch")) {
      for (int k = 0; k < mspPNT.getTreeTagsForDeclaratives().size(); k++) {
        String sort = (String) mspPNT.getTreeTagsForDeclaratives().get(k);
        List<NodeTag> l = (List) mspPNT.getTreeTags().get(sort);
        if (l != null) {
          Iterator<NodeTag> it = l.iterator();
          while (it.hasNext()) {
            NodeTag nt = (NodeTag) it.next();
            Properties prop = nt.getProperties();
            String lv = prop.getProperty("level");
            if ("10".equals(lv)) {
              String macroName = prop.getProperty("msp");
              if ("artificialCreate".equals(macroName)) {
                prop.setProperty("level", "15");
              }
            }
          }
        }
      }
    }
    // Whole-sort deletions are collected in alToDelete and applied after this loop, so the key set
    // of pgmPNT.getTreeTags() is not changed under its iterator.
    Iterator<String> itPgm = pgmPNT.getTreeTags().keySet().iterator();
    ArrayList<String> alToDelete = new ArrayList<String>();
    ArrayList<NodeTag> alToDel = new ArrayList<NodeTag>();
    ArrayList<NodeTag> aldeclarToDel = new ArrayList<NodeTag>();
    ArrayList<NodeTag> alMemoForMV = new ArrayList<NodeTag>(5);
    while (itPgm.hasNext()) {
      String pgmSort = itPgm.next();
      String property = null;

      // This applies to sorts strictly between "I  40" and "3" in Ebcdic order. A program tag
      // named by an out-of-procedure substitution is queued for unlinking. Its parent gets a new
      // Properties holding only the first three characters of the substitution's sort.
      if (Ebcdic.stringCompare(pgmSort, "I  40") > 0 && Ebcdic.stringCompare(pgmSort, "3") < 0) {
        for (int i = 0; i < mspPNT.getTreeTagsForOutOfProcSubstitution().size(); i++) {
          NodeTag node = (NodeTag) mspPNT.getTreeTagsForOutOfProcSubstitution().get(i);
          ArrayList<NodeTag> al = (ArrayList) pgmPNT.getTreeTags().get(pgmSort);
          for (int j = 0; j < al.size(); j++) {
            PacbaseNodeTag pnTag = (PacbaseNodeTag) al.get(j);
            if (node.getProperty("ref").equals(pnTag.getName())) {
              Properties properties = new Properties();
              alToDel.add(pnTag);
              properties.setProperty("sort", node.getProperty("sort").substring(0, 3));
              pnTag.getParentNode().setProperties(properties);
            }
          }
        }
      }

      if ((pgmSort.charAt(0) == '9') && (pgmSort.length() > 2) && 
          (PacbaseNodeTree.dialogFunctions.contains(pgmSort.substring(1, 3))) && 
          (mspPNT.getHashmapForStarR().get(pgmSort.substring(1, 3)) != null)) {

        if ((pgmSort.substring(1, 3).equals("25")) || 
            (pgmSort.substring(1, 3).equals("35")) || 
            (pgmSort.substring(1, 3).equals("60"))) {
          ArrayList<String> al = (ArrayList) mspPNT.getHashmapForStarR().get(pgmSort.substring(1, 3));
          for (int i = 0; i < al.size(); i++) {
            String reference = al.get(i).trim();
            String refInPgm = null;
            refInPgm = (String) pgmPNT.getTreeNodesForStar().get(pgmSort.substring(1, 3) + reference);
            // Unknown reference: try the " A", " R" and " Z" variants in turn
            if (refInPgm == null && reference.length() > 3) {
              refInPgm = (String) pgmPNT.getTreeNodesForStar().get(pgmSort.substring(1, 3) + reference.substring(0, 4) + " A");
              // The list entry is overwritten before each lookup, so it ends as the variant that
              // matched, or as the " Z" form when none did. For example, "ABCD12" with no match
              // becomes "ABCD Z". The length > 3 guard keeps substring(0, 4) in range.
              al.set(i, reference.substring(0, 4) + " A");
              if (refInPgm == null) {
                refInPgm = (String) pgmPNT.getTreeNodesForStar().get(pgmSort.substring(1, 3) + reference.substring(0, 4) + " R");
                al.set(i, reference.substring(0, 4) + " R");
              }
              if (refInPgm == null) {
                refInPgm = (String) pgmPNT.getTreeNodesForStar().get(pgmSort.substring(1, 3) + reference.substring(0, 4) + " Z");
                al.set(i, reference.substring(0, 4) + " Z");
              }
            }
          }
        }

        // The list is read again after the normalisation above, so the contains test below sees
        // the rewritten references.
        ArrayList<String> al = (ArrayList) mspPNT.getHashmapForStarR().get(pgmSort.substring(1, 3));
        ArrayList<NodeTag> nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get(pgmSort);
        ArrayList<NodeTag> alSpecial80 = new ArrayList<NodeTag>();
        for (int i = 0; i < nodePgmTags.size(); i++) {
          PacbaseNodeTag nTag = (PacbaseNodeTag) nodePgmTags.get(i);

          // The only tags not removed are those that are in function "60" and have a name ending
          // in "-2".
          if ((nTag.getProperty("ref") != null) && 
              (!nTag.getFunction().equals("60") || !nTag.getName().endsWith("-2")) &&
              al.contains(nTag.getProperty("ref").trim())) {
            alSpecial80.add(nTag.getParentNode());
            // The first and last children go with the tag. Inner PacbaseNodeTag children are saved
            // and put back through updateNode after removal. With children [a, X, Y, b], X and Y
            // survive.
            if (!nTag.isFunction80() && nTag.getChildren().size() > 2) {
              ArrayList<PacbaseNodeTag> alMemo = new ArrayList<PacbaseNodeTag>();
              for (int j = 1; j < nTag.getChildren().size() - 1; j++) {
                if (nTag.getChildren().get(j) instanceof PacbaseNodeTag) {
                  alMemo.add((PacbaseNodeTag) nTag.getChildren().get(j));
                }
              }
              nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
              for (int j = 0; j < alMemo.size(); j++) {
                pgmPNT.updateNode(pgmPNT.getRootTag(), alMemo.get(j), false);
              }
            } else {
              nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
            }
          }
        }
        // A parent left with exactly one child after these removals loses that child as well.
        for (int j = 0; j < alSpecial80.size(); j++) {
          NodeTag nt = alSpecial80.get(j);
          if (nt.getChildren().size() == 1) {
            nt.removeNodeTagAndHisChildren((Node) nt.getChildren().get(0));
          }
        }
      }

      if (pgmSort.startsWith("90A")) {
        for (int k = 0; k < mspPNT.getTreeTagsForDeclaratives().size(); k++) {
          if (pgmSort.equals(mspPNT.getTreeTagsForDeclaratives().get(k))) {
            aldeclarToDel.addAll((Collection) pgmPNT.getTreeTags().get(pgmSort));
          }
        }
      }
      
      if (mspPNT.getTreeTags().containsKey(pgmSort)) {
        boolean removeOK = true;
        String mspRef = null;
        ArrayList<NodeTag> nodeMspTags = (ArrayList) mspPNT.getTreeTags().get(pgmSort);
        for (int i = 0; i < nodeMspTags.size(); i++) {
          PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);
          
          // The function code is recorded so that later program content of this code is not moved
          // into the virtual macro's info.
          if (nTag.isForFunction() && nTag.isFxxOrFxxyyTag() &&nTag.getMSPName().equals("MSPVIRT")) {
            Properties properties = nTag.getProperties();
            properties.setProperty("functionOverridedBySpecific", "true");
            virtualMacroFunctionOverridenBySpecific.add(nTag.getSort().substring(1, 3));
          }

          nTag.getMSPName();
          String refInpgm = nTag.getRefPgm();
          mspRef = nTag.getRef();
          // In the dialog-style models, non-SUP 05 and 50 functions are reconciled with the first
          // program tag instead of being removed.
          if ((model.equals("dialog") || (model.equals("client"))
              || (model.equals("client_monit"))
              || (model.equals("server_monit"))
              || (model.equals("commun_monit")))
              && nTag.isForFunction() && !isSUP(nTag, model) && (nTag.isFunction05() || nTag.isFunction50())) {
            ArrayList<NodeTag> alNodesTag = (ArrayList) pgmPNT.getTreeTags().get(pgmSort);
            cleaningTreeSpecialF05OrF50(alNodesTag.get(0), nTag);
            removeOK = false;
          }
          // SUP tags keep the program code, except MSPVIRT tags and function 25 sorts with "99" at
          // positions 4 to 6.
          if ((model.equals("dialog") || (model.equals("client")) 
              || (model.equals("client_monit"))
              || (model.equals("server_monit"))
              || (model.equals("commun_monit")))
              && isSUP(nTag, model) && PacbaseNodeTree.dialogFunctions.contains(nTag.getSort().substring(1, 3))) {
        	if (!nTag.getMSPName().equals("MSPVIRT") && 
        			 !(nTag.getSort().substring(1, 3).equals("25") && nTag.getSort().substring(4, 6).equals("99"))) {
              removeOK = false;
        	}
          }
          // A "ZZ" reference in the program keeps the program code. The help-screen sorts and
          // "9250ACA" in commun_monit are still removed.
          if (refInpgm != null && refInpgm.equals("ZZ")) {
            removeOK = false;
            if (model.equals("dialog") || (model.equals("client")) 
                || (model.equals("client_monit"))
                || (model.equals("server_monit"))
                || (model.equals("commun_monit"))) {
              if (((PacbaseDialogComparator) pgmPNT.getComparator()).isHelpScreen && ("960010A".equals(pgmSort) || "965020A".equals(pgmSort) || "965030A".equals(pgmSort))) {
                removeOK = true;
              }
            }
            if (model.equals("commun_monit") && "9250ACA".equals(pgmSort)) {
              removeOK = true;
            }
          }
          



          // With an "80" *R list placed before F8095, an action-less "980095A" keeps the program
          // code. No further macro tags are checked.
          if (nTag.getSort().equals("980095A") && 
        		  nTag.getAction() == null && 
        		  mspPNT.getHashmapForStarR().get("80") != null && mspPNT.isStarForF80BeforeF8095()) {
            removeOK = false;
            break;
          }
          
          // A "*!SUP" marker inside the body of "980095A" or "980098A" keeps the program code.
          if (nTag.getSort().equals("980095A") || nTag.getSort().equals("980098A")) {
            for (int j = 0; j < nTag.getChildren().size(); j++) {
              PacbaseNodeTag pntChildren = (PacbaseNodeTag) nTag.getChildren().get(j);
              if (pntChildren.isBodyTag()) {
                for (int k = 0; k < pntChildren.getChildren().size(); k++) {
                  Node children = (Node) pntChildren.getChildren().get(k);
                  if (children instanceof NodeTag) {
                    NodeTag nTagChildren = (NodeTag) children;
                    if (nTagChildren.getFirstNodeText().toString().indexOf("*!SUP") != -1) {
                      removeOK = false;
                      break;
                    }
                  }
                }
              }
            }
          }

          if ((model.equals("dialog") || (model.equals("client")) 
        		  || (model.equals("client_monit"))
                  || (model.equals("server_monit"))
                  || (model.equals("commun_monit")))) {
            if (nTag.getSort().equals("980099A")) {
              // "980099A" is removed only at level "09.5", and not when it is a *R with a ref
              // other than "OKKO".
              if (!nTag.getLevel().equals("09.5") || ("*R".equals(nTag.getAction()) && ! "OKKO".equals(nTag.getRef().trim())) ) {
            	  removeOK = false;
                  break;
              }
            } 
          }
          
        }
        // This is memorised before removal and put back after all deletions.
        if (removeOK && model.equals("commun_monit") && pgmSort.substring(1, 3).equals("81")) {
          alMemoForMV = memoSpecialFunction81ForMV(pgmPNT, pgmSort, alMemoForMV);
        }

        if (removeOK) {
          ArrayList<NodeTag> nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get(pgmSort);
          for (int i = 0; i < nodePgmTags.size(); i++) {
            PacbaseNodeTag nTag = (PacbaseNodeTag) nodePgmTags.get(i);
            String pgmRef = nTag.getProperty("ref");
            // mspRef is the ref of the last macro tag scanned, or of the tag where the scan
            // stopped. A null ref on either side counts as a match.
            if (pgmRef == null || mspRef == null || pgmRef.equals(mspRef)) {
              property = nTag.getProperty("msp");
              if (nTag.getParentNode() != null) {
            	if (nTag.isFunction50()) {
                  // The label is the 44 characters starting at the marker, so the text must run at
                  // least 44 characters past it. Only the last one captured is kept.
                  int index = nTag.getAllNodeTexts().toString().indexOf("F50.      IF OCF =");
                  if (index != -1) {
                	this.memoLabelF50SupInDialog = nTag.getAllNodeTexts().toString().substring(index, index+44);
                  }
            	}
            	  
                NodeTagInfoForMerge ntim = (NodeTagInfoForMerge) getManageNtim().getHmNtim().get(nTag.getSort());
                if (ntim != null && ntim.getProperty("msp").equals("artificialCreate")) {
                  ntim.setGeneratedCodepresent(true);
                }
                // MSPVIRT info with no detail takes over the level and content of the program tag.
                // Special F80 info is excluded except in batch.
                if (ntim != null && ntim.getProperty("msp").equals("MSPVIRT") && 
                		!ntim.isDetailpresent() && 
                		((! ntim.isSpecialF80()) || model.equals("batch"))) {
                  PacbaseNodeTag parentNT = null;
                  if (ntim.getNode().getParentNode() instanceof PacbaseNodeTag) {
                    parentNT = (PacbaseNodeTag) ntim.getNode().getParentNode();
                  }
                  

                  // Skip the transfer when a specific tag has overridden this function code, or
                  // when the parent's sort was already deleted in this pass. A parent that is a
                  // sub-function, or no parent at all, does not block it.
                  if ((virtualMacroFunctionOverridenBySpecific.indexOf(nTag.getSort().substring(1, 3)) == -1 ) && 
                		(parentNT == null || parentNT.isForSubFunction() || alToDelete.indexOf(parentNT.getSort()) == -1 )) {
                    // Other function tags only get their macro name cleared and level "05".
                    if (! nTag.isForFunction() || nTag.isFunction05()) {
                      boolean doTreatement = true;
                      if (mspPNT.getOverrideFunctions().indexOf(nTag.getSort().substring(1, 3)) != -1 && nTag.getParentNode() != null) {
                    	  PacbaseNodeTag pntParent = (PacbaseNodeTag) nTag.getParentNode();
                    	  if (nTag.isForSubFunction() && pntParent.isForFunction()) {
                    		  doTreatement = false;    
                    		  // This break leaves the loop over the program tags of this sort.
                    		  // This tag and any later ones stay in the tree, and the sort is not
                    		  // queued in alToDelete by them.
                    		  break;
                    	  }
                      }

                      
                      // A SUP entry whose positions 4 to 6 are blank blocks every sort that shares
                      // its first four characters. For example, "9050  " blocks "905010A". Entries
                      // must be at least 6 characters long.
                      for (String s : mspPNT.getFunctionsSUP()) {
                          if ((s.substring(4, 6).trim().length() == 0) && nTag.getSort().startsWith(s.substring(0, 4))) {
                            doTreatement = false;
                            break;
                          }
                        }
                      
                      if (doTreatement) {
                        ntim.removeProperty("msp");
                        if (nTag.getLevel() != null) {
                          ntim.setProperty("level", nTag.getLevel());
                        } else {
                          ntim.setProperty("level", "10");
                        }

                        // For sorts listed in tagSUP, record the neighbours so the content can be
                        // placed again. That is the previous sibling's text if it has no level,
                        // otherwise its name, then the text of a following body tag, then the
                        // enclosing tag's name.
                        if (tagSUP.indexOf(nTag.getSort()) != -1) {
                          if (nTag.getPreviousSiblingWithoutSNT() != null && nTag.getPreviousSiblingWithoutSNT() instanceof PacbaseNodeTag) {
                            PacbaseNodeTag pntBefore = (PacbaseNodeTag) nTag.getPreviousSiblingWithoutSNT();
                            if (pntBefore.getLevel() == null) {
                              StringBuilder sb = new StringBuilder();
                              for (int j = 0; j < pntBefore.getAllNodeTexts().size(); j++) {
                                sb.append((Object) pntBefore.getAllNodeTexts().get(j));
                              }
                              ntim.setNodeTextBefore(sb.toString());
                            } else
                            {
                              ntim.setNodeTagBefore(pntBefore.getName());
                            }
                          }
                        
                        
                          if (nTag.getNextSiblingWithoutSNT() != null) {
                            PacbaseNodeTag pntNext = (PacbaseNodeTag) nTag.getNextSiblingWithoutSNT();
                            if (pntNext.isBodyTag()) {
                              StringBuilder sb = new StringBuilder();
                              for (int j = 0; j < pntNext.getAllNodeTexts().size(); j++) {
                                sb.append((Object) pntNext.getAllNodeTexts().get(j));
                              }
                              ntim.setNodeTextAfter(sb.toString());
                            }
                          }
                          
                          ntim.setNodeTagEnclosing(nTag.getParentNode().getName());
                        }



                        for (int j = 0; j < nTag.getChildren().size(); j++) {
                        	Node childrenNode = (Node) nTag.getChildren().get(j);
                          if (childrenNode instanceof NodeTag) {
                        	  NodeTag children = (NodeTag) nTag.getChildren().get(j);
                              if (children instanceof PacbaseNodeTag) {
                            	  PacbaseNodeTag childrenPnt = (PacbaseNodeTag) children;
                            	  if (mspPNT.getCreationFunctionsAndSubFunction().get(childrenPnt.getSort()) == null && mspPNT.getTreeSorts().get(childrenPnt.getSort()) == null) {
                            		  getManageNtim().createSpecialGeneratedFunction(childrenPnt);
                                }
                              }
                          }
                          else
                          
                          {
                            NodeText children = (NodeText) childrenNode;
                            ntim.setText(children.getContent());
                          } 
                        }
                      }
                    } else {
                      ntim.removeProperty("msp");
                      ntim.setProperty("level", "05");
                    }
                  }
                }
                // The program tag is removed whether or not its content was transferred.
                nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
              }
              alToDelete.add(pgmSort);
            }
          }

          // Macro tags are dropped only if a program tag was removed and carried an "msp"
          // property.
          for (int i = 0; i < nodeMspTags.size(); i++) {
            NodeTag nTag = (NodeTag) nodeMspTags.get(i);
            if (property != null) {
              nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
              mspPNT.getTreeTags().remove(pgmSort);
              mspPNT.getNewTreeTags().remove(pgmSort);
            }
          }

        }
      }
    }

    for (int i = 0; i < alToDelete.size(); i++) {
      pgmPNT.getTreeTags().remove(alToDelete.get(i));
      pgmPNT.getNewTreeTags().remove(alToDelete.get(i));
    }

    // Only the tag itself is unlinked and its children stay. The containsTag check skips tags
    // already gone with a removed ancestor.
    for (int i = 0; i < alToDel.size(); i++) {
      if (pgmPNT.getRootTag().containsTag(alToDel.get(i).getProperty("sort"), alToDel.get(i).getName())) {
        alToDel.get(i).getParentNode().removeNodeTagOnly(alToDel.get(i));
      }

    }

    // Declaratives are removed with their children. The new-tree entry is dropped even when the
    // tag is already gone.
    for (int i = 0; i < aldeclarToDel.size(); i++) {
      if (pgmPNT.getRootTag().containsTag(aldeclarToDel.get(i).getProperty("sort"), aldeclarToDel.get(i).getName())) {
        aldeclarToDel.get(i).getParentNode().removeNodeTagAndHisChildren(aldeclarToDel.get(i));
      }
      pgmPNT.getNewTreeTags().remove(aldeclarToDel.get(i).getProperty("sort"));
    }

    // This runs after all removals so the memorised 81 tags are not deleted again.
    for (int i = 0; i < alMemoForMV.size(); i++) {
      pgmPNT.updateNode(pgmPNT.getRootTag(), alMemoForMV.get(i), false);
    }

    Iterator<String> itMsp = mspPNT.getTreeTags().keySet().iterator();
    while (itMsp.hasNext()) {
      String mspSort = itMsp.next();
      String mspRef = null;
      // This maps the macro sort to a program sort: "160…" to "160    0", "199…" to "19999  0", "I
      // 40…" to "I  40  0". Any other sort is trimmed and has its last three characters cut, so
      // "1234567" maps to "1234".
      if ((mspSort.charAt(0) == 'I' || mspSort.charAt(0) == '1') && mspSort.trim().length() > 5) {
        ArrayList<NodeTag> nodePgmTags = new ArrayList<NodeTag>();
        if ((mspSort.substring(0, 3)).equals("160")) {
          nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get("160    0");
        } else if ((mspSort.substring(0, 3)).equals("199")) {
          nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get("19999  0");
        } else if ((mspSort.substring(0, 5)).equals("I  40")) {
          nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get("I  40  0");
        } else {
          nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get(mspSort.trim().substring(0, mspSort.trim().length() - 3).trim());
        }

        if (nodePgmTags != null) {
          for (int i = 0; i < nodePgmTags.size(); i++) {
            NodeTag nTag = (NodeTag) nodePgmTags.get(i);
            if (nTag.getParentNode() != null) {
              nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
            }
          }
        }
      }

      if (mspSort.startsWith("9") && mspSort.length() > 8 && 
          generatedFunctions.contains(mspSort.substring(1, 3))&&
          pgmPNT.getTreeTags().containsKey(mspSort.substring(0,6) + "A")) {
        boolean modifyOK = true;
        // The truncation is skipped for 05 in dialog-style models, for any SUP macro tag, and for
        // a "ZZ" program reference.
        if ((model.equals("dialog") || (model.equals("client")) 
            || (model.equals("client_monit"))
            || (model.equals("server_monit"))
            || (model.equals("commun_monit")))
            && (mspSort.substring(1, 3).equals("05"))) {
          modifyOK = false;
        }

        ArrayList<NodeTag> nodeMspTags = (ArrayList) mspPNT.getTreeTags().get(mspSort.substring(0,6) + "A");
        if (nodeMspTags != null) {
          for (int i = 0; i < nodeMspTags.size(); i++) {
            NodeTag nTag = (NodeTag) nodeMspTags.get(i);
            mspRef = nTag.getProperty("ref");
            String refInpgm = nTag.getProperty("refInPgm");
            if (isSUP(nTag, model)) {
              modifyOK = false;
            }
            if (refInpgm != null && refInpgm.equals("ZZ")) {
              modifyOK = false;
            }
          }
        }

        if (modifyOK) {
          ArrayList<NodeTag> nodeTags = (ArrayList) pgmPNT.getTreeTags().get(mspSort.substring(0,6) + "A");
          NodeTag nTag = (NodeTag) nodeTags.get(0);
          String pgmRef = nTag.getProperty("ref");
          if (pgmRef == null || mspRef == null || pgmRef.equals(mspRef)) {
            // Keep only the first 13 characters of the generated label text
            NodeText nText = nTag.getFirstNodeTag().getNodeText();
            if (nText != null) {
              if (nText.getContent().length() > 13) {
                nText.setInitContent(nText.getContent().substring(0, 13));
              }
            }
          }
        }
      }

      // In batch, macro sort "990099A" removes the program's "99099999" tags and both of its map
      // entries.
      if (model.equals("batch")) {
        if (mspSort.equals("990099A")) {
          ArrayList<NodeTag> nodePgmTags = (ArrayList) pgmPNT.getTreeTags().get("99099999");
          if (nodePgmTags != null) {
            for (int i = 0; i < nodePgmTags.size(); i++) {
              NodeTag nTag = (NodeTag) nodePgmTags.get(i);
              nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
            }
          }
          pgmPNT.getTreeTags().remove("99099999");
          pgmPNT.getNewTreeTags().remove("99099999");
        }
      }
    }
  }
}

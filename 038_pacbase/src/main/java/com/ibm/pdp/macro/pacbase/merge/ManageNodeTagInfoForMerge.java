package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds hmNtim, the per-tag information the merge uses, mostly keyed by a tag's sort string.
 */
public class ManageNodeTagInfoForMerge {

  /** Copyright */
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2016.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  // attributes
  public HashMap<String, NodeTagInfoForMerge> hmNtim;

  // attribute temporary
  ArrayList<String> functionSUPByMSPVIRTWhisCOA = new ArrayList<String>();

  // GETTER
  public HashMap<String, NodeTagInfoForMerge> getHmNtim() {
    // Created on first use; go through this getter, since the field can still be null.
    if (this.hmNtim == null) {
      this.hmNtim = new HashMap<String, NodeTagInfoForMerge>();
    }
    return this.hmNtim;
  }

  /**
   * The void return type makes this an ordinary method, not a constructor, and it does nothing.
   */
  public void ManageNodeTagForMerge() {
  }

  /**
   * Managing specific value in case of generated node tags
   */
  public void createSpecialGeneratedFunction(PacbaseNodeTag pnt) {

    // Nxx tags get a SPECIALGENFUNC entry, body tags record their text and placement, and Fxx tags
    // only rewrite an existing MSPVIRT entry.
    if (pnt.isNxxOrNxxyyTag()) {
      // Managed msp
      NodeTagInfoForMerge ntim = new NodeTagInfoForMerge();

      // on modifie la nodetag si elle se trouve dans un sous fichier copy pour le merge
      if (pnt.isForFunction()) {
        ntim.setTagName(pnt.getName());
      }
      else {
        // on cree une function pour mettre la nodetag du sous fichier copy eclate grace a l'artificialCreate
        StringBuilder sb = new StringBuilder(8);
        sb.append(pnt.getName());
        sb.append("000");
        ntim.setTagName(sb.toString());
      }
      ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
      ntim.setNti(true);// originNti
      ntim.setDetailpresent(false);// merge d'un seul ou pas (multiple)
      if (pnt.getNodeText() != null) {
        ntim.setText(pnt.getNodeText().getContent());
      }
      else {
        ntim.setText(""); //$NON-NLS-1$
      }
      ntim.addProperty("msp", "SPECIALGENFUNC"); //$NON-NLS-1$ //$NON-NLS-2$
      // Keyed by sort; a later tag with the same sort replaces this entry.
      getHmNtim().put(pnt.getSort(), ntim);
    }
    else if (pnt.isBodyTag()) {
      NodeTagInfoForMerge ntim = new NodeTagInfoForMerge();
      ntim.setNti(false);// details intructions que copie colle
      ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
      // detail de l'instruction (text)
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < pnt.getAllNodeTexts().size(); i++) {
        sb.append(pnt.getAllNodeTexts().get(i));
      }
      ntim.setText(sb.toString());
      // set Node before: la node tag que l'ont doit ecrire avant celle ci
      if (pnt.getPreviousSiblingWithoutSNT() != null) {
        PacbaseNodeTag previous = (PacbaseNodeTag) pnt.getPreviousSiblingWithoutSNT();
        // Cas d'un generated Tag on ne peut pas avoir le vrai NodeTagBefore car Fxx000 n'existe pas en source
        if (previous.isNxxOrNxxyyTag() && previous.isForSubFunction()) {
          // on va chercher la fonction ou ce sous fichier copy sera place en entier par le ckeckin
          sb = new StringBuilder(8);
          sb.append(previous.getName());
          sb.append("000");
          ntim.setNodeTagBefore(sb.toString());
        }
        else {
          ntim.setNodeTagBefore(previous.getName());
        }
      }
      // set enclosing Node Tag: la node tag Enclosing (Pour la récupération de niveau: level)
      ntim.setNodeTagEnclosing(pnt.getParentNode().getName());
      getHmNtim().put(pnt.getSort(), ntim);
    }
    else if (pnt.isFxxOrFxxyyTag()) {
      // Managed Msp modification of SPECIALGENFUNC
      NodeTagInfoForMerge ntim = (NodeTagInfoForMerge) getHmNtim().get(pnt.getSort());
      // Entries missing from the map, or with any msp other than MSPVIRT, are left unchanged.
      if (ntim != null) {
        String Msp = ntim.getProperty("msp");
        if ("MSPVIRT".equals(Msp)) {
          modifySpecialGeneratedFunction(ntim, pnt);
        }
      }
    }
  }

  /**
   * Managing specific value in case of generated node tags if modification with msp virt
   */
  public void modifySpecialGeneratedFunction(NodeTagInfoForMerge ntim, PacbaseNodeTag pnt) {
    // The node must have at least one node text. NodeTagBefore skips a body tag to take the
    // sibling before it, and NodeTagAfter stays null when the next sibling is the FN tag.
    ntim.setNode(pnt);
    ntim.addProperty("msp", "SPECIALGENFUNC"); //$NON-NLS-1$ //$NON-NLS-2$
    if (pnt.getLevel() != null) {
      ntim.addProperty("level", pnt.getLevel()); //$NON-NLS-1$
    }
    ntim.setText(((NodeText) pnt.getAllNodeTexts().get(0)).getContent());
    String nodeTagEnclosing = null;
    if (pnt.getParentNode() != null) {
      nodeTagEnclosing = pnt.getParentNode().getName();
    }
    ntim.setNodeTagEnclosing(nodeTagEnclosing);
    String nodeTagBefore = null;
    if (pnt.getPreviousSibling() != null) {
      PacbaseNodeTag previous = (PacbaseNodeTag) pnt.getPreviousSibling();
      if (previous.isBodyTag()) {
        if (previous.getPreviousSibling() != null) {
          PacbaseNodeTag previousPrevious = (PacbaseNodeTag) previous.getPreviousSibling();
          nodeTagBefore = previousPrevious.getName();
        }
      }
      else {
        nodeTagBefore = previous.getName();
      }
    }
    ntim.setNodeTagBefore(nodeTagBefore);
    String nodeTagAfter = null;
    if (pnt.getNextSibling() != null) {
      PacbaseNodeTag next = (PacbaseNodeTag) pnt.getNextSibling();
      if (!next.isFNTag()) {
        nodeTagAfter = next.getName();
      }
    }
    ntim.setNodeTagAfter(nodeTagAfter);
  }

  /**
   * Create node for F9999-900 missing
   */
  public void create900ForElse(PacbaseNodeTag pnt, PacbaseNodeTag previous, String msp) {
    // The name is "F" plus sort chars 1–2 and 4–5 of previous, e.g. 10 and 15 give "F1015-900";
    // both sorts need at least 6 chars. The entry is keyed by that name, not by a sort.
    NodeTagInfoForMerge ntim = new NodeTagInfoForMerge();
    StringBuilder sb = new StringBuilder(9);
    sb.append("F");
    sb.append(previous.getSort().substring(1, 3));// 99
    sb.append(previous.getSort().substring(4, 6));// 99
    sb.append("-900");
    ntim.setTagName(sb.toString());
    ntim.setNode(null);
    ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
    ntim.setNti(true);// originNti
    ntim.setDetailpresent(false);// merge d'un seul ou pas (multiple)
    String close = "       ";
    StringBuilder sb1 = new StringBuilder(33);
    sb1.append(close);
    sb1.append(sb.toString());
    sb1.append(". GO TO F");
    sb1.append(pnt.getSort().substring(1, 3));// 99
    sb1.append(pnt.getSort().substring(4, 6));// 99
    // The text is 7 spaces, the -900 name and a GO TO the -FN label built from pnt's sort, ended
    // by CRLF.
    sb1.append("-FN.");
    sb1.append("\r\n");// Closing the line
    ntim.setText(sb1.toString());
    ntim.addProperty("msp", msp);
    getHmNtim().put(sb.toString(), ntim);
  }

  /**
   * Same as create900ForElse but the name comes from pnt itself and the jump goes to the -A label.
   */
  public void create900ForDo(PacbaseNodeTag pnt, String msp) {
    NodeTagInfoForMerge ntim = new NodeTagInfoForMerge();
    StringBuilder sb = new StringBuilder(9);
    sb.append("F");
    sb.append(pnt.getSort().substring(1, 3));// 99
    sb.append(pnt.getSort().substring(4, 6));// 99
    sb.append("-900");
    ntim.setTagName(sb.toString());
    ntim.setNode(null);
    ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
    ntim.setNti(true);// originNti
    ntim.setDetailpresent(false);// merge d'un seul ou pas (multiple)
    String close = "       ";
    StringBuilder sb1 = new StringBuilder(32);
    sb1.append(close);
    sb1.append(sb.toString());
    sb1.append(". GO TO F");
    sb1.append(pnt.getSort().substring(1, 3));// 99
    sb1.append(pnt.getSort().substring(4, 6));// 99
    sb1.append("-A.");
    sb1.append("\r\n");// Closing the line
    ntim.setText(sb1.toString());
    ntim.addProperty("msp", msp);
    getHmNtim().put(sb.toString(), ntim);
  }

  /**
   * One entry per PacbaseNodeTag, keyed by sort; other NodeTag kinds are skipped.
   */
  public void create(ArrayList<NodeTag> alnt) {
    for (int i = 0; i < alnt.size(); i++) {
      NodeTagInfoForMerge ntim = new NodeTagInfoForMerge();
      NodeTag nt = alnt.get(i);
      if (nt instanceof PacbaseNodeTag) {
        PacbaseNodeTag pnt = (PacbaseNodeTag) nt;
        ntim.setTagName(pnt.getName());
        ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
        ntim.setNode(pnt);
        ntim.setNti(true);// originNti
        ntim.setDetailpresent(false);// merge d'un seul ou pas (multiple)
        if (pnt.getNodeText() != null) {
          ntim.setText(pnt.getNodeText().getContent());
        }
        else {
          ntim.setText(""); //$NON-NLS-1$
        }
        ntim.addProperty("msp", pnt.getMSPName());
        if (pnt.getLevel() != null) {
          ntim.addProperty("level", pnt.getLevel()); //$NON-NLS-1$
        }
        getHmNtim().put(pnt.getSort(), ntim);
      }
    }
  }

  /**
   * Acts on the entry under sort + "A" and only once: later calls find "artificialCreate" and do
   * nothing. The entry's msp property must be set.
   */
  public void modifyDoubleOnTitle(String sort) {
    StringBuilder sb = new StringBuilder(7);
    sb.append(sort);
    sb.append("A");
    NodeTagInfoForMerge ntim = (NodeTagInfoForMerge) getHmNtim().get(sb.toString());
    if (ntim != null) {
      if (!ntim.getProperty("msp").equals("artificialCreate")) {
        ntim.addProperty("msp", "artificialCreate");// cause har double on title
        // not really artificial but we create it here
        if (sort.trim().length() == 4) {
          ntim.addProperty("level", "05");
        }
        else {
          ntim.addProperty("level", "10");
        }
        /**
         * On va creer:
         * 
         * F1015 // On met la F1015
         * 
         * FN // ET le F1015F1015 reste comme il est afin de pouvoir l'affecter au merge et changer son contenu
         * 
         * Donc le contenu de ntim changera en fxxx./ La nouvelle ntim sera faite comme cela: on va faire un detailDeBase
         * avec la afffectation de tagNameEnclosing sur le F1015
         */

        NodeTagInfoForMerge ntimForDetail = new NodeTagInfoForMerge(); // this former tag will be after the F1015
        ntim.setFxxOrFxxyyTag(false);
        ntimForDetail.setNti(false);// F1015

        // give Detail de Base: EnclosingTag // On la place une ligne apres car on a F1015F1015
        sb = new StringBuilder(5);
        sb.append("F");
        sb.append(sort.substring(1, 3));// 10
        // For sort chars 1–2 = 10 and chars from 4 on = 15, the enclosing tag is "F1015" and the
        // text "       F1015." plus CRLF, stored under sort + "000".
        sb.append(sort.substring(4));// 10
        ntimForDetail.setNodeTagEnclosing(sb.toString());
        StringBuilder sb1 = new StringBuilder(15);
        sb1.append("       F");
        sb1.append(sort.substring(1, 3));// 10
        sb1.append(sort.substring(4));// 10
        sb1.append(".");
        sb1.append("\r\n");// Closing the line
        ntimForDetail.setText(sb1.toString());
        sb = new StringBuilder(9);
        sb.append(sort);
        sb.append("000");
        getHmNtim().put(sb.toString(), ntimForDetail);
      }
    }
  }

  public void modify(NodeTag nt, PacbaseNodeTree pntMspVirt, ArrayList<String> tagSUP) {
    if (nt instanceof PacbaseNodeTag) {
      PacbaseNodeTag pnt = (PacbaseNodeTag) nt;
      String smallSort = null;
      // Sorts over 11 chars lose chars 6–8 so they match the shorter keys, e.g. a 14-char sort
      // becomes 11 chars.
      if (pnt.getSort().length() > 11) {
        StringBuilder sb = new StringBuilder(9);
        sb.append(pnt.getSort().substring(0, 6));
        sb.append(pnt.getSort().substring(9));
        smallSort = sb.toString();
      }
      else {
        smallSort = pnt.getSort();
      }
      NodeTagInfoForMerge ntim = (NodeTagInfoForMerge) getHmNtim().get(smallSort);
      // Cas d'une node tag modifiee
      if (ntim != null) {
        // After this removal ntim still holds the removed entry, so updates to it below no longer
        // reach the map.
        if (!pnt.isFxxOrFxxyyTag() && !pnt.isNxxOrNxxyyTag() && !ntim.getProperty("msp").equals("MSPVIRT")) {
          // Cas instruction identique au controle enlevee,
          // Mais uniquement s'il ne s'agit pas d'une modification par MSPVIRT
          getHmNtim().remove(smallSort);
        }
        if (!pnt.isFxxOrFxxyyTag() && !pnt.isNxxOrNxxyyTag() && pnt.getParentNode() instanceof PacbaseNodeRootTag) {
          // On va mettre a jour le detail present dans l'artificial (Fxxxx Fxxxx.)
          StringBuilder sb = new StringBuilder(7);
          sb.append(pnt.getSort().substring(0, 6));
          sb.append("A");
          ntim = (NodeTagInfoForMerge) getHmNtim().get(sb.toString());
          if (ntim != null) {
            ntim.setDetailpresent(true);// mais il doit etre set apres le merge
          }
        }
        else {
          String sortFunction = null;
          // Cas d'un detail de base dans une fonction Snnnn ou une souspage Fnnnnnn
          if (pnt.isForSubFunction()) {
            // For a sub-function, chars 4–5 of the sort are replaced by two spaces to get the
            // enclosing function's sort; otherwise sortFunction stays null.
            StringBuilder sb = new StringBuilder(smallSort.length());
            sb.append(smallSort.substring(0, 4));
            sb.append("  ");
            sb.append(smallSort.substring(6));
            sortFunction = sb.toString();
          }

          // Skipped when the tag or its enclosing function is listed in tagSUP.
          if (tagSUP.indexOf(smallSort) == -1 && tagSUP.indexOf(sortFunction) == -1) {
            // cas ou la fonction (ou le detail dans cette fonction existe en source mais
            // n'existe pas avec une cinematique else//maj ou ajout d'une fonction)
            // valeur du text a regenerated pour cause de la modification:
            if (ntim.getTagName().charAt(0) == 'F' && pnt.getNodeText() != null
                && pnt.getNodeText().getContent().length() > 13
                && pnt.getNodeText().getContent().substring(13).trim().startsWith("IF ")) {
              // is a condition (start with IF ) alors que ce ntNtim est une intruction appartenant a une fonction
              // supprime lors du check in de MSPVIRT mais est nouvellement une condition avec un contenu
              if (pntMspVirt.getFunctionsSUP().indexOf(pnt.getSort()) == -1) {
                // cas ou l'edition ou supression de l'instruction a formate la condition et supprime la modification de
                // cas
                if (ntim.getText().length() < 13 || !ntim.getText().substring(13).trim().startsWith("IF ")) {
                  // ntim's node must have a parent and grandparent; that tree is recorded for IF
                  // handling.
                  pntMspVirt.getTreeTagsWithIfSpecialMspvirt().add(ntim.getNode().getParentNode().getParentNode());
                }
              }
            }
            ntim.setTagName(pnt.getName());
            ntim.setNode(pnt);
            if (pnt.getNodeText() != null) {
              ntim.setText(pnt.getNodeText().getContent());
            }
            else {
              ntim.setText(""); //$NON-NLS-1$
            }
            ntim.addProperty("msp", pnt.getMSPName());
            if (pnt.getLevel() != null) {
              ntim.addProperty("level", pnt.getLevel()); //$NON-NLS-1$
            }
          }
        }
      }
      else if (pnt.isLineProcedure()) {
        // on va mettre a jour le detail present dans l'artificial (Fxxxx Fxxxx.)
        StringBuilder sb = new StringBuilder(7);
        sb.append(pnt.getSort().substring(0, 6));
        sb.append("A");
        ntim = (NodeTagInfoForMerge) getHmNtim().get(sb.toString());
        if (ntim != null) {
          ntim.setDetailpresent(true);
        }
      }
    }
  }

  /**
   * Returns the list itself, not a copy; nothing in this class adds to it.
   */
  public ArrayList<String> getFunctionSUPByMSPVIRTWhisCOA() {
    return functionSUPByMSPVIRTWhisCOA;
  }
}

package com.ibm.pdp.macro.pacbase.merge;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.pacbase.extension.Ebcdic;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.util.GenerationProblem;
import com.ibm.pdp.pacbase.util.OverrideProblem;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Merge for Pacbase
 */
public class Merge implements IMerge {

  /**
   * These are the parent tags of lines that end with a bare IF and have nothing after it up to
   * column 72.
   */
  private ArrayList<PacbaseNodeTag> alIfSpace = new ArrayList<PacbaseNodeTag>();

  private ArrayList<GenerationProblem> alMergeProblems = new ArrayList<GenerationProblem>();

  boolean isMspvirtPresent = false;

  private void transformParameterForNodeText(Node node, List<String> params, List<String> initialParams, String model) {
    NodeText nText = (NodeText) node;

    // Parameters are rebuilt from the initial ones only when the text has a '$' and the current
    // values differ.
    if (nText.toString().indexOf("$") > -1 && !params.toString().equals(initialParams.toString())) {
      params = reinitparamsWithInitialParams(nText.toString(), params, initialParams);
    }

    ArrayList<String> warningParams = new ArrayList<String>();

    // This records parameters whose value is itself a parameter name ("$x") found further on in
    // the table than the parameter's own index. Those need positional substitution below.
    for (int i = 0; i < params.size(); i++) {
      String param = params.get(i);
      if (param.length() > 1 && param.charAt(0) == '$') {
        int indexInParamTable = findPositionInParamTable(param.substring(0, 2));
        if (i < indexInParamTable) {
          warningParams.add(param.substring(0, 2));
        }
      }
    }

    // The content must have at least 3 characters. Looks for a '$' in the line-number columns.
    int indexParameterInNumberLine = nText.getContent().substring(0, 3).indexOf('$');

    // 0. modification du N
    nText = modifyNTextForNumberLine(nText, indexParameterInNumberLine, params);

    // 0. modification du N$ ou N$$
    int lenght = nText.getContent().trim().length();
    // The second search covers at most the first 6 columns.
    if (lenght > 6) {
      lenght = 6;
    }
    int indexParameterInNumberLineNext = nText.getContent().substring(0, lenght).indexOf('$');
    nText = modifyNTextForNumberLine(nText, indexParameterInNumberLineNext, params);

    String newText = nText.getContent().toString();

    // 1. *N$: on remplace le $ par le numero d'ordre du noeud porteur.
    int indice = newText.indexOf(" *N$");
    // " *N$" is kept up to "*N", and characters 2 and 3 of the parent tag's sort are put in place
    // of "$" and the character after it. Two characters in, two out, so the columns that follow do
    // not move. For example, with sort "A12..." the text " *N$x" becomes " *N12".
    if (indice != -1) {
      StringBuilder sb = new StringBuilder();
      sb.append(newText.substring(0, indice + 3));
      sb.append(nText.getParentNode().getProperty("sort").substring(1, 3));
      sb.append(newText.substring(indice + 5));
      newText = sb.toString();
    }

    // 2. a la cle pour la section 2(+NN), on rogne a 2 caractere
    indice = newText.indexOf(" *N");
    // The parameter sits five characters after " *N" (just after the two-character key). Its value
    // is cut to its first two characters, or emptied if those two are blank, because this key
    // takes two columns only.
    if (indice != -1 && newText.charAt(indice + 5) == '$') {
      int i = findPositionInParamTable(newText.substring(indice + 5, indice + 7));
      if (params.size() > 0 && params.get(i).length() >= 2) {
        if (params.get(i).substring(0, 2).trim().length() == 0) {
          params.set(i, "");
        } else {
          params.set(i, params.get(i).substring(0, 2));
        }
      }
    }

    // 2.1 a la cle pour la section simple (-FN), on rogne a 2 caractere
    if (newText.indexOf("-FN.") != -1 && newText.charAt(10) == '$' && newText.charAt(7) == 'F'
        && newText.substring(12, 16).equals("-FN.")) {
      int i = findPositionInParamTable(newText.substring(10, 12));
      if (params.size() > 0 && params.get(i).length() >= 2) {
        if (params.get(i).substring(0, 2).trim().length() == 0) {
          params.set(i, "");
        } else {
          params.set(i, params.get(i).substring(0, 2));
        }
      }
    }

    // A ce point, newText contient la ligne a transformer avec des parametres.
    // Il faudrait par ligne :
    // ne transformer que les parametres et les mettre dans une liste, puis une arraylist sera cree
    // et ajoute dans une liste par parametre transforme ligne
    // une ligne entre deux parametres[index i]
    // une arraylist ayant comme chaine les parametres

    boolean startWithText = true;
    ArrayList<String> texts = new ArrayList<String>();
    ArrayList<String> separators = new ArrayList<String>();
    ArrayList<ArrayList<String>> memoParams = new ArrayList<ArrayList<String>>();
    transformNewText(newText, texts, separators, memoParams);

    /*****************************************************************************************************/
    /* GESTION DE LA SUPPRESSION DES CARACTERES AU DELA DE 72 ET REMPLACEMENT PAR DES ESPACES */
    /*****************************************************************************************************/

    // Les textes a partir de la position 72 et les colonnes normales sont enregistrees.
    ArrayList<String> memoSup72 = new ArrayList<String>();
    // Each segment is cut at 72 characters, and its tail is kept at the same index in memoSup72.
    // Null marks a segment with no tail. The lists stay parallel so the tail can be put back after
    // the parameters change the segment's length.
    for (int l = 0; l < texts.size(); l++) {
      if (texts.get(l).length() > 72) {
        memoSup72.add(texts.get(l).substring(72));
        texts.set(l, texts.get(l).substring(0, 72));
      } else {
        memoSup72.add(null);
      }

    }

    /*****************************************************************************************************/
    /* Boucle utilise pour transformer les parametres $ non encore transformes par le ByPassParameter */
    /*****************************************************************************************************/

    for (int k = 0; k < params.size(); k++) {
      String paramTableK = paramNameFromIndex(k);
      String paramsK = params.get(k);

      if (paramsK != null && newText.contains(paramTableK)) {

        // Gestion des *!$
        if (newText.contains("*!" + paramTableK)
            && (paramsK.trim().length() <= 0 || (model != null && !model.equals("batch") && paramTableK
                .equals(paramsK)))) {
          paramsK = "SPACE";
        }

        // Recherche dans les textes de la liste contenant les parametres.
        for (int l = 0; l < texts.size(); l++) {
          String text = texts.get(l);

          if (text.substring(0, 2).equals(paramTableK)) {
            // On remplace ici les parametres identifies en debut de la ligne par des espaces
            // afin d'eviter des decalages sup72 parasites (ex : $F x)
            if (paramsK.trim().length() < 2) {
              int lenghtParamsK = paramsK.trim().length();
              for (int i = lenghtParamsK; i < 2; i++) {
                paramsK = " " + paramsK;
              }
            }
          }
          ArrayList<String> memoParamsL = memoParams.get(l);

          // Opere que si le texte contient le parametre ($ ou $$).
          if (text.contains(paramTableK)) {
            // Compte le nombre de $ present dans le texte.
            int nb$InText = 0;
            for (int i = 0; i < text.length(); i++) {
              if (text.charAt(i) == '$')
                nb$InText++;
            }

            // When the parameter refers to a later parameter (see warningParams) and the segment
            // has several '$', the substitution goes by position. A plain replace could also hit
            // '$' signs that other substitutions produced.
            if (warningParams.contains(paramTableK) && nb$InText > 1) {
              // On transforme le param par position
              text = transformWithParticularities(text, memoParamsL, paramTableK, paramsK);
            } else {
              text = text.replace(paramTableK, paramsK);
            }
            text = specialTransformationForSELInWF(text);
            text = specialIndice(node, text, paramsK);

            // Modification de la ligne dans la liste.
            texts.set(l, text);
          }
        }
      }
    }

    /*****************************************************************************************************/
    /* GESTION DU *N */
    /*****************************************************************************************************/

    for (int l = 0; l < texts.size(); l++) {
      // cette version est celle transformee par SpecialTransf et peut contenir encore les *N$
      String[] newTexts = PdpTool.splitTextIntoArrayLines(newText);
      String text = texts.get(l);
      String initialText = newTexts[l];

      // si *N sur l'initialContenu alors
      text = specialTransformationTitle(initialText, text);

      texts.set(l, text);
    }

    /*****************************************************************************************************/
    /* GESTION DE LA SUPPRESSION DES CARACTERES AU DELA DE 72 ET REMPLACEMENT PAR DES ESPACES */
    /*****************************************************************************************************/

    // On rentre les donnees precedemment enregistrees.
    for (int l = 0; l < texts.size(); l++) {
      // A segment that grew past 72 is cut back to 72. One that shrank is padded with spaces to 72
      // before its tail is put back, so the tail keeps its original columns. For example, a
      // 70-character segment gets 2 spaces, and one grown to 75 loses its last 3 characters.
      StringBuilder sb = new StringBuilder(80);
      if (texts.get(l).length() > 72) {
        sb.append(texts.get(l).substring(0, 72));
      } else {
        sb.append(texts.get(l));
      }
      if (memoSup72.get(l) != null) {
        for (int i = sb.toString().length(); i < 72; i++) {
          sb.append(" ");
        }
        sb.append(memoSup72.get(l));
      }
      texts.set(l, sb.toString());
    }

    StringBuilder sbNewText = new StringBuilder();
    // Si la ligne porte commence par du texte...
    if (startWithText) {
      for (int l = 0; l < texts.size(); l++) {
        sbNewText.append(texts.get(l));
        if (separators.size() > l) {
          sbNewText.append(separators.get(l));
        }
      }
    } else {
      for (int l = 0; l < separators.size(); l++) {
        sbNewText.append(separators.get(l));
        if (texts.size() > l) {
          sbNewText.append(texts.get(l));
        }
      }
    }
    /*********************************************************************************************************/
    newText = sbNewText.toString();

    int indiceStar = newText.indexOf("*");
    if (indiceStar != -1 && node.getParentNode() != null) {
      NodeTag parentNt = node.getParentNode();
      if (parentNt instanceof PacbaseNodeTag) {
        PacbaseNodeTag parent = (PacbaseNodeTag) parentNt;
        // Si le noeud porteur est une balise procedure et que (num de ligne de l'* < 6).
        if (parent.isProcedureTag() && indiceStar < 6) {
          StringBuilder sb = new StringBuilder();
          sb.append(newText.substring(0, indiceStar));
          for (int i = sb.length(); i < 6; i++) {
            sb.append(" ");
          }
          sb.append(newText.substring(indiceStar));
          newText = sb.toString();
        }
      }
    }

    // Ligne vide apres la colonne 6 : on conserve une * a la position 7.
    if (newText.trim().length() > 6 && newText.substring(6).trim().length() == 0) {
      newText = newText.substring(0, 6) + "*";
    }

    int indexIf = -1;
    if (newText.trim().length() > 8 && newText.substring(7).trim().length() > 1) {
      // Recherche de l'indice pour les précédences de lignes indice ... IF
      if (newText.substring(7).trim().substring(0, 2).equals("IF")) {

        indexIf = newText.indexOf("IF ");
        if (indexIf != -1) {
          int indexEnd = newText.length();
          if (indexEnd > 72) {
            indexEnd = 72;
          }

          // The line holds nothing after "IF" up to column 72. Its parent tag is recorded in
          // alIfSpace.
          if (newText.substring(indexIf + 2, indexEnd).trim().length() == 0) {
            alIfSpace.add((PacbaseNodeTag) nText.getParentNode());
          }
        }
      } else if (newText.indexOf(" IF ") != -1) {

        indexIf = newText.indexOf(" IF ");

        // A trailing " IF " with nothing after it is blanked. From " IF " on, the line becomes
        // spaces up to its former length, and CRLF is added.
        if (newText.substring(indexIf + 3, newText.length()).trim().length() == 0) {
          StringBuilder sb = new StringBuilder(newText.length());
          sb.append(newText.substring(0, newText.indexOf(" IF ")));
          for (int i = sb.toString().length(); i < newText.length(); i++) {
            sb.append(" ");
          }
          sb.append("\r\n");
          newText = sb.toString();
        }
      }
    }

    nText.setInitContent(newText);
  }

  /**
   * Removes the second character of a 7-character tag name starting with I or J
   * 
   * @param newName : the new name of tag
   * 
   * @return the name of tag after transformation
   */
  private String specialIndiceForTagName(String newName) {
    // For example, "IXABCDE" becomes "IABCDE". Names of any other length or first letter come back
    // unchanged.
    char c = newName.charAt(0);

    if ((c == 'I' || c == 'J') && newName.length() == 7) {
      StringBuilder sb = new StringBuilder(6);
      sb.append(c);
      sb.append(newName.substring(2));
      return sb.toString();
    } else {
      return newName;
    }
  }

  /**
   * Ajustement du parametre dans les lignes d'indices I et J
   * 
   * @param paramsK : parametre courant qui a ete traite
   */
  private String specialIndice(Node node, String newText, String paramsK) {
    NodeTag parentNodeTag = node.getParentNode();

    if (parentNodeTag != null) {
      char c = parentNodeTag.getName().charAt(0);

      if (c == 'I' || c == 'J') {
        int indiceStart = -1;
        if (c == 'I') {
          indiceStart = newText.substring(6).indexOf("I");
        } else {
          indiceStart = newText.substring(6).indexOf("J");
        }

        int indicePicture = newText.indexOf("PICTURE");

        if (indicePicture == -1) {
          indicePicture = newText.indexOf("VALUE");
        }
        // on recupere la partie avec les I et J

        String textIndice = newText.substring(indiceStart, indicePicture).trim();

        // When the index part is longer than 6 characters, a value longer than 4 is cut to its
        // first 4 characters. Otherwise its first character is dropped.
        if (textIndice.length() > 6) {
          // transformation du $
          if (paramsK.length() > 4) {
            String newPartOfText = textIndice.replace(paramsK, paramsK.substring(0, 4));
            newText = newText.replace(textIndice, newPartOfText);
          } else {
            String newPartOfText = textIndice.replace(paramsK, paramsK.substring(1));
            newText = newText.replace(textIndice, newPartOfText);
          }

        }

        // modification dans la ligne VALUE pour les indices
        int indiceValue = newText.indexOf("VALUE +");
        if (indiceValue != -1) {

          String textValue = newText.substring(indiceValue + 7);
          int indicePoint = textValue.indexOf(".");
          if (indicePoint != -1) {
            textValue = textValue.substring(0, indicePoint).trim();
          }

          // The value after "VALUE +" is given 4 digits, with zeros added on the left or only the
          // last 4 kept. For example, "12" gives "0012". The rebuilt line ends at the "." that
          // follows.
          if (textValue.indexOf(paramsK) != -1 && textValue.length() != 4) {
            StringBuilder paramsKValue = new StringBuilder(5);
            for (int cpt = paramsK.length(); cpt < 4; cpt++) {
              paramsKValue.append("0");
            }
            if (paramsK.length() > 4) {
              paramsKValue.append(paramsK.substring(paramsK.length() - 4));
            } else {
              paramsKValue.append(paramsK);
            }

            StringBuilder sb = new StringBuilder(newText.length());
            sb.append(newText.substring(0, indiceValue + 7));
            sb.append(paramsKValue.toString());
            sb.append(".");
            newText = sb.toString();
          }

        }
      }
    }
    return newText;
  }

  private String specialTransformationTitle(String initialText, String text) {
    int indiceTitle = initialText.indexOf("*N");
    int endTitle = initialText.indexOf("*.");

    if (indiceTitle != -1 && endTitle != -1) {
      // N$$ : traitement du titre
      StringBuilder sb = new StringBuilder();

      // The original title ends past the end of the transformed text. The "*." part from the
      // original is appended unless the text already ends with "*.".
      if (endTitle > text.length()) {
        // cas d'un titre sur plus de 72 caractere
        sb.append(text.substring(0, text.length()));
        if (!text.endsWith("*.")) {
          sb.append(initialText.substring(endTitle));
        }
      } else {
        // cas d'un titre commencant avant 72caracteres et finissant apres 72
        int endTextTitle = text.indexOf("*.");
        // This pads or cuts the transformed text so that "*." comes back at the same index as in
        // the original line. For example, with "*." at 57 now and 60 before, 3 spaces are added.
        if (endTextTitle < endTitle) {
          sb.append(text.substring(0, endTextTitle));
          for (int i = endTextTitle; i < endTitle; i++) {
            sb.append(" ");
          }
        } else {
          sb.append(text.substring(0, endTitle));
        }

        sb.append(initialText.substring(endTitle));

      }
      text = sb.toString();
    }
    return text;
  }

  // GESTION SELECT
  private String specialTransformationForSELInWF(String newText) {
    int indiceWF = newText.indexOf("*!WF");

    int beginSel = newText.indexOf("SEL=");

    // After "SEL=", the name runs up to the last space before the next '='. If that span is longer
    // than 8 characters, it is replaced by 8 asterisks. If no '=' follows, nothing changes.
    if (indiceWF != -1 && beginSel != -1) {
      beginSel += 4;
      int memoIndiceEqual = 0;
      for (int i = beginSel; i < newText.trim().length(); i++) {
        if (newText.charAt(i) == '=') {
          memoIndiceEqual = i;
          break;
        }
      }
      int memoIndiceSpace = 0;
      for (int i = memoIndiceEqual; i > beginSel; i--) {
        if (newText.charAt(i) == ' ') {
          memoIndiceSpace = i;
          break;
        }
      }

      if (memoIndiceSpace - beginSel > 8) {
        newText = newText.substring(0, beginSel) + "********" + newText.substring(memoIndiceSpace);
      }
    }
    return newText;
  }

  /**
   * The indices that exist on several frames are cleaned
   * 
   * @param pnTrees : the trees which contain indices
   * @param model : model
   */
  private void cleaningTreesForIndicesI(List<PacbaseNodeTree> pnTrees, String model) {
    PacbaseNodeTree firstPNT;
    PacbaseNodeTree currentPNT;
    ArrayList<PacbaseNodeTag> alToRemove = new ArrayList<PacbaseNodeTag>();

    for (int i = 0; i < pnTrees.size(); i++) {
      firstPNT = pnTrees.get(i);
      for (int j = i + 1; j < pnTrees.size(); j++) {
        currentPNT = pnTrees.get(j);
        Iterator itFirst = firstPNT.getTreeTagsForIndicesI().keySet().iterator();
        while (itFirst.hasNext()) {
          String s = (String) itFirst.next();
          if (currentPNT.getTreeTagsForIndicesI().get(s) != null) {
            // indices I identiques dans les trees
            if (alToRemove.indexOf(currentPNT.getTreeTagsForIndicesI().get(s)) == -1) {
              alToRemove.add((PacbaseNodeTag) currentPNT.getTreeTagsForIndicesI().get(s));
              if (model != null && !model.equals("batch")
                  && alToRemove.indexOf(firstPNT.getTreeTagsForIndicesI().get(s)) == -1) {
                alToRemove.add((PacbaseNodeTag) firstPNT.getTreeTagsForIndicesI().get(s));
              }
            }
          }
        }
      }
    }
    for (int i = 0; i < alToRemove.size(); i++) {
      PacbaseNodeTag pnt = alToRemove.get(i);
      // On supprime les doublons d'indices I
      pnt.getParentNode().removeNodeTagAndHisChildren(pnt);
    }
  }

  /**
   * Cleaning trees for PROCEDURE division
   * 
   * @param pnTrees : the trees
   */
  private void cleaningTreesForProcedureDivision(List<PacbaseNodeTree> pnTrees) {
    PacbaseNodeTree firstPNT;
    PacbaseNodeTree currentPNT;

    for (int i = 0; i < pnTrees.size(); i++) {
      firstPNT = pnTrees.get(i);
      NodeTag firstNt = firstPNT.getTagProcedure();
      if (firstNt != null) {
        for (int j = i + 1; j < pnTrees.size(); j++) {
          currentPNT = pnTrees.get(j);
          NodeTag currentNt = currentPNT.getTagProcedure();
          if (currentNt != null) {
            // Only one procedure tag is kept per pair: the one with the lower EBCDIC sort. The
            // children of the removed tag are unfixed first, and the tag is removed only in
            // edition.
            if (Ebcdic.stringCompare(firstNt.getProperty("sort"), currentNt.getProperty("sort")) < 0) {
              for (int k = 0; k < currentNt.getChildren().size(); k++) {
                Node n = (Node) currentNt.getChildren().get(k);
                if (n instanceof NodeTag) {
                  ((NodeTag) n).setFixedTag(false);
                }
              }

              currentPNT.removeNodeTagOnlyInEdition(currentNt);
              currentPNT.setTagProcedure(null);
            } else {
              for (int k = 0; k < firstNt.getChildren().size(); k++) {
                Node n = (Node) firstNt.getChildren().get(k);
                if (n instanceof NodeTag) {
                  ((NodeTag) n).setFixedTag(false);
                }
              }

              firstPNT.removeNodeTagOnlyInEdition(firstNt);
              firstPNT.setTagProcedure(null);
            }
          }
        }
      }
    }
  }

  /**
   * Cleaning for trees LINKAGE
   * 
   * @param pntPgm : PNT of pgm
   * @param pntMsp : PNT of msp
   */
  private void cleaningTreesForLinkage(PacbaseNodeTree pntPgm, PacbaseNodeTree pntMsp) {
    ArrayList<GenerationProblem> mergeProblems = alMergeProblems;
    // La linkage section du pgm n'est pas supprimee si un probleme de surcharge la concerne.
    boolean supLinkageSection = true;
    for (Iterator it = mergeProblems.iterator(); it.hasNext();) {
      // Every entry of alMergeProblems is cast to OverrideProblem, so the list must hold nothing
      // else.
      OverrideProblem overrideProblem = (OverrideProblem) it.next();
      if (overrideProblem.getLabel1().equals("LINKAGE SECTION.")
          || overrideProblem.getLabel2().equals("LINKAGE SECTION.")) {
        supLinkageSection = false;
        break;
      }
    }
    // The program's linkage section is dropped only when both trees have one and no override
    // problem names "LINKAGE SECTION.".
    if (pntMsp.getTagLinkage() != null && pntPgm.getTagLinkage() != null && supLinkageSection) {
      pntPgm.removeNodeTagOnlyInEdition(pntPgm.getTagLinkage());
    }
  }

  /**
   * Cleaning trees for SUP
   * 
   * @param pnt : pnt
   */
  private void cleaningTreesForSUP(PacbaseNodeTree pnt, String model, RadicalEntity entity,
      ArrayList<PacbaseNodeTag> elseSUPByVirt, ArrayList<PacbaseNodeTag> doSUPByVirt,
      ArrayList<PacbaseNodeTag> duSUPByVirt) {

    for (int i = 0; i < pnt.getTreeNodesWithSUP().size(); i++) {
      NodeTag nt = (NodeTag) pnt.getTreeNodesWithSUP().get(i);

      String nodeSort = nt.getProperty("sort");
      pnt.getTreeTags().remove(nodeSort);
      nt.getParentNode().removeNodeTagAndHisChildren(nt);
    }

    // le virtualise etant une fonction en supprimer.
    // Certaines fonctions sont imbriques parmis elle.
    // Cette partie ci s'occupe de reajuster les fonctions.
    if (isMspvirtPresent) {
      for (int i = 0; i < pnt.getFunctionsSUP().size(); i++) {
        String nodeSort = (String) pnt.getFunctionsSUP().get(i);
        ArrayList<NodeTag> alnt = (ArrayList<NodeTag>) pnt.getTreeTags().get(nodeSort);
        if (alnt != null) {
          PacbaseNodeTag pnTag = (PacbaseNodeTag) alnt.get(0);

          if (pnTag.isForFunction() && pnTag.getMSPName().equals("MSPVIRT")) {
            StringBuilder sb = new StringBuilder(7);
            // SORT de la fonction virtualisee
            sb.append(pnTag.getSort().substring(0, 6));
            sb.append("A");
            // SORT de la fonction specialisee
            ArrayList<NodeTag> alnt1 = (ArrayList<NodeTag>) pnt.getTreeTags().get(sb.toString());
            if (alnt1 != null) {
              Properties properties = alnt1.get(0).getProperties();
              properties.setProperty("functionOverridedBySpecific", "true");
            }
          }

          StringBuilder sb = new StringBuilder();
          // SORT de la fonction specialisee correspondante
          sb.append(pnTag.getSort().substring(0, 6));
          sb.append("A");

          // Else avant suppression dans le virt
          for (int j = 0; j < elseSUPByVirt.size(); j++) {
            String elseSort = elseSUPByVirt.get(j).getSort();
            String elseMsp = elseSUPByVirt.get(j).getProperty("msp");
            if (elseSort.equals(sb.toString())) {
              PacbaseNodeTag body = (PacbaseNodeTag) pnTag.getParentNode();
              PacbaseNodeTag parent = (PacbaseNodeTag) body.getParentNode();
              PacbaseNodeTag previous = (PacbaseNodeTag) parent.getPreviousSiblingWithoutSNT();
              StringBuilder sb1 = new StringBuilder();
              sb1.append(previous.getSort().substring(0, 6));
              sb1.append("000");

              // Creation du 900 si la function porteuse de l'Else ne contient pas de sup-int
              if (pnt.getFunctionsSUP().indexOf(sb1.toString()) == -1
                  && pnt.getTreeTagsWithIf().indexOf(previous.getParentNode()) != -1) {
                getManageNtim().create900ForElse(pnTag, previous, elseMsp);
              }
            }
          }

          // DO avant suppression dans le virt
          for (int j = 0; j < doSUPByVirt.size(); j++) {
            String doSort = doSUPByVirt.get(j).getSort();
            String doMsp = doSUPByVirt.get(j).getProperty("msp");
            if (doSort.equals(sb.toString())) {
              // Creation du 900 et de l'indice du DO
              getManageNtim().create900ForDoDu(pnTag, doMsp);
              getManageNtim().createIndiceForDo(pnTag, doMsp);
            }
          }

          // DU avant suppression dans le virt
          for (int j = 0; j < duSUPByVirt.size(); j++) {
            String duSort = duSUPByVirt.get(j).getSort();
            String duMsp = duSUPByVirt.get(j).getProperty("msp");
            if (duSort.equals(sb.toString())) {
              getManageNtim().create900ForDoDu(pnTag, duMsp);
            }
          }
        }
      }
    }

    // Suppression des trames sup int
    for (int i = pnt.getFunctionsSUP().size() - 1; i > -1; i--) {
      String nodeSort = (String) pnt.getFunctionsSUP().get(i);
      ArrayList<NodeTag> alnt = (ArrayList<NodeTag>) pnt.getTreeTags().get(nodeSort);
      if (alnt != null && !alnt.get(0).getMSPName().equals("MSPVIRT")) {
        if (model.equals("batch")) {
          // Nettoyage du cas "SUP-INT en batch".
          cleaningTreesForSUPForBatch(pnt, alnt);
        } else {
          // Nettoyage du cas "SUP-INT en no-batch".
          cleaningTreesForSUPForNoBatch(pnt, alnt, entity, model);
        }
        pnt.getTreeTags().remove(nodeSort);
      }
    }
  }

}

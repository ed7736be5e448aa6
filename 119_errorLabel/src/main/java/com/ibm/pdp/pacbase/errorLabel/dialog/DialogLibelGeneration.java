package com.ibm.pdp.pacbase.errorLabel.dialog;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.pacbase.errorLabel.ErrorLabelExtractResult;
import com.ibm.pdp.pacbase.errorLabel.PacErrorLabelUtil;
import com.ibm.pdp.pacbase.errorLabel.model.W300;
import com.ibm.pdp.pacbase.generate.util.ScreenPositions;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.trace.PTTraceManager;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * 
 * Dialog : extractError class
 * 
 * 
 */
public class DialogLibelGeneration extends ErrorLabelExtractResult {

  static public final String copyright = "Licensed Materials - Property of Sample Software Ltd\n5725-H03\n(C) Copyright Sample Software Ltd 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software Ltd."; //$NON-NLS-1$

  /**
   * Pacbase and Kernel metamodel visitor, to extract libels
   */
  private W300PacbaseAndKernelVisitor w300pkvisitor;

  /*
   * Length of the key used to sort the lines and to skip duplicate lines
   */
  private static int KeyLength = 23;

  /**
   * Constructor of Dialog extractor
   * 
   * @param errorLabel
   * @param patternName
   */
  public DialogLibelGeneration(PacErrorLabel errorLabel, String patternName) {
    super(errorLabel, patternName);
    initialize();
  }

  /**
   * Initialize variables.
   */
  @Override
  protected void initialize() {
    // The dialog is added before super.initialize, so it is in the list even when nothing is
    // selected. The size check in scanPacbaseModel relies on this.
    getEntitiesListToGenerate().add(getErrorLabel().getPacDialog());
    super.initialize();
  }

  /**
   * scandModel for each entitiesToGenerate and CS/RL of dialog
   */
  @Override
  protected void scanPacbaseModel() {

    w300pkvisitor = new W300PacbaseAndKernelVisitor(getPacLinksEntitiesService());
    w300pkvisitor.doSwitch(getErrorLabel());
    w300pkvisitor.doSwitch(getErrorLabel().getGenerationParameter());

    PacDialog dialog;

    Iterator<RadicalEntity> listI = getEntitiesListToGenerate().iterator();
    RadicalEntity obj;

    while (listI.hasNext()) {
      obj = listI.next();

      // l'objet à générer est un ecran
      if (obj instanceof PacScreen) {
        // Visitor state is reset before each selected screen so that nothing carries over from the
        // previous entity.
        w300pkvisitor.cleanBeforeUse();
        w300pkvisitor.setDocEcran(true);
        w300pkvisitor.setDocRub(false);
        try {
          init(new PacScreenWrapper((PacScreen) obj));
        } catch (Exception ex) {
          throwExceptionDependingOnBuildStatus(ex);
        }

        // l'objet à générer est un dialogue
      } else if (obj instanceof PacDialog) {
        dialog = (PacDialog) obj;
        boolean errorIndialog = false;
        try {
          w300pkvisitor.doSwitch(dialog);
        } catch (Exception ex) {
          throwExceptionDependingOnBuildStatus(ex);
          // If the failure is only reported, the dialog's CS and GE lines are skipped, but its
          // screens are still scanned.
          errorIndialog = true;
        }

        // Cas du l fichier on parcours les écrans
        if (getEntitiesListToGenerate().size() == 1) {
          if (!errorIndialog) {
            // Messages standards du dialogue
            w300pkvisitor.initializeDatasForCsLines(dialog.getCSLines().iterator());
            Iterator csLinesIterator = dialog.getCSLines().iterator();
            while (csLinesIterator.hasNext()) {
              Object objCSD = csLinesIterator.next();
              if (objCSD instanceof PacCSLineDataElementCall) {
                w300pkvisitor.doSwitch((PacCSLineDataElementCall) objCSD);

              } else if (objCSD instanceof PacCSLineSegmentCall) {
                w300pkvisitor.doSwitch((PacCSLineSegmentCall) objCSD);

              } else {
                PTTraceManager traceManager = PTTraceManager.getInstance();
                int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
                if (engineTraceLevel > 0) {
                  String message =
                      (new StringBuilder("DialogLibelGeneration CSline non d\u00e9finie sur Dialogue")) //$NON-NLS-1$
                          .append(objCSD.getClass().toString()).append(" ") //$NON-NLS-1$
                          .append(new Date()).toString();
                  traceManager.trace(DialogLibelGeneration.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
                }
              }

            }

            // les messages généraux envoyés par le dialogue
            Iterator geLinesIterator = dialog.getGELines().iterator();
            while (geLinesIterator.hasNext()) {
              Object objGED = geLinesIterator.next();
              if (objGED instanceof PacGLine) {
                w300pkvisitor.doSwitch((PacGLine) objGED);
              }
            }
            // Messages standard
            w300pkvisitor.writeStandartLabelErrorCS();
          }

          // on va scanner tous les écrans liés au dialogue
          if (!w300pkvisitor.isSelectedC3option()) {
            // Parcours de toutes les zones de tous les écrans
            List<RadicalEntity> result =
                PacErrorLabelUtil.GetAllScreensOrServersFrom(getErrorLabel().getLocation(),
                    getErrorLabel(), dialog.getName(), "pacscreen", //$NON-NLS-1$
                    getPacLinksEntitiesService());
            Iterator<RadicalEntity> iter2 = result.iterator();

            while (iter2.hasNext()) {
              w300pkvisitor.cleanBeforeUse();
              w300pkvisitor.setDocEcran(true);
              w300pkvisitor.setDocRub(false);
              // The line counter for documentation restarts at 0 for each screen of the dialog.
              w300pkvisitor.setCurrentNuLigForDoc(0);
              try {
                init(new PacScreenWrapper((PacScreen) iter2.next()));
              } catch (Exception ex) {
                throwExceptionDependingOnBuildStatus(ex);
              }
            }
          }
        }
      }
    }
  }

  /**
   * initialize for each PacScreen (or pacScreenWrapper) of Dialog or each PACSCREEN has a selection
   * model
   */
  private void init(PacScreen screenToExtract) {

    // Nothing is extracted for a screen when option C3 is selected.
    if (!w300pkvisitor.isSelectedC3option()) {
      w300pkvisitor.cleanBeforeUse();
      w300pkvisitor.setCurrentNulig(0);
      w300pkvisitor.setCurrentNuseg(0);
      w300pkvisitor.setDocEcran(true);
      w300pkvisitor.setDocRub(false);
      w300pkvisitor.doSwitch(screenToExtract);

      Iterator ceLinesIterator = screenToExtract.getCELines().iterator();
      while (ceLinesIterator.hasNext()) {
        Object obj = ceLinesIterator.next();
        if (obj instanceof PacCELineField) {
          w300pkvisitor.doSwitch((PacCELineField) obj);
        } else if (obj instanceof PacCELineScreenCall) {
          w300pkvisitor.doSwitch((PacCELineScreenCall) obj);
        }
      }

      // The P pass runs after all CE lines have been visited once, and only with HPRT and option
      // C2.
      if (w300pkvisitor.isHPRT() && w300pkvisitor.isSelectedC2option()) {
        ceLinesIterator = screenToExtract.getCELines().iterator();
        while (ceLinesIterator.hasNext()) {
          Object obj = ceLinesIterator.next();
          if (obj instanceof PacCELineField) {
            w300pkvisitor.initializeCELineFieldForP((PacCELineField) obj);
          } else if (obj instanceof PacCELineScreenCall) {
            w300pkvisitor.initializeCELineScreenCallForP((PacCELineScreenCall) obj);
          }
        }
      }

      ScreenPositions sp = new ScreenPositions();
      sp.analyse(screenToExtract, screenToExtract.getGenerationParameter());
      ScreenPositions.ScreenStructure tab[] = sp.getAllFields();
      List<ScreenPositions.ScreenStructure> allFields = new ArrayList<ScreenPositions.ScreenStructure>();
      // prise en compte du décalage dû aux vecteurs
      // si une zone est répétée on simule une sortie de boucle
      HashMap<String, ScreenPositions.ScreenStructure> mapDecalage =
          new HashMap<String, ScreenPositions.ScreenStructure>();

      // For each "_V" field repeated more than once, the map keeps the occurrence with the largest
      // REPET93 per CORUB. For example, if CORUB "X" appears with REPET93 3 and then 5, the entry
      // with 5 is kept.
      for (int i = 0; i < tab.length; i++) {
        ScreenPositions.ScreenStructure element = tab[i];
        if (isElementToKeepForIlines(element)) {
          allFields.add(element);
          // création de boucle fictive -> adaptation à la phase 1 qui considére que l'écran est à
          // plat
          if (element.getNARUE().equals("_V") && element.getREPET93() > 1) { //$NON-NLS-1$
            // création de la decal
            int decal = element.getREPET93();
            // création de la clé
            String corub = element.getCORUB();
            // ajout dans la map
            if (!mapDecalage.containsKey(corub)
                || mapDecalage.get(corub).getREPET93() < decal) {
              mapDecalage.put(corub, element);
            }
          }
        }
      }
      // Fields are grouped "_V" first, then "_P"/"_F", then the rest, before renumbering. The
      // renumbering depends on the first occurrence of each CORUB coming first in this order.
      allFields = sortSCinList(allFields);
      Iterator<ScreenPositions.ScreenStructure> fieldIterator = allFields.iterator();
      // prise en compte du décalage dû aux vecteurs
      // si une zone est répétée on simule une sortie de boucle
      HashMap<String, ScreenPositions.ScreenStructure> hm =
          new HashMap<String, ScreenPositions.ScreenStructure>();
      // Renumbering: the first "_V" occurrence of each CORUB gets the next counter value, and
      // other fields are shifted by counter-1. A later occurrence reuses the NUORD of the first
      // one. For example: A(_V) gets 1, its second external occurrence leaves counter 3, and an
      // "_L" with NUORD 4 becomes 6.
      int newNumOrd = 1;
      while (fieldIterator.hasNext()) {
        ScreenPositions.ScreenStructure ssElement = fieldIterator.next();

        // The NUORD from before renumbering is kept here.
        ssElement.setNUORDOrigine(ssElement.getNUORD());
        if (hm.containsKey(ssElement.getCORUB())) {
          ScreenPositions.ScreenStructure sc = hm.get(ssElement.getCORUB());
          ssElement.setNUORD(sc.getNUORD());
          // gestion du vecteur externe deuxième occurrence suivante
          if (ssElement.getNARUE().equals("_V") && ssElement.getREPETH() > 1) { //$NON-NLS-1$
            newNumOrd = newNumOrd + 1;
          }
          // gestion du vecteur interne
          else if (mapDecalage.containsKey(ssElement.getCORUB())) {
            newNumOrd =
                newNumOrd + (mapDecalage.get(ssElement.getCORUB()).getREPET93() - 1);
            mapDecalage.remove(ssElement.getCORUB());
          }
        } else {
          // nouvelle clé
          if (ssElement.getNARUE().equals("_V")) { //$NON-NLS-1$
            ssElement.setNUORD(newNumOrd++);
          } else {
            // ajout du décalage
            ssElement.setNUORD(ssElement.getNUORD() + newNumOrd - 1);
          }
          // placement dans la map
          hm.put(ssElement.getCORUB(), ssElement);

        }
      }

      // Order and de-duplication come from ScreenStructure's own natural ordering. Elements that
      // compare equal are passed to initializeFieldForHelp once.
      TreeSet<ScreenPositions.ScreenStructure> ts =
          new TreeSet<ScreenPositions.ScreenStructure>(allFields);
      fieldIterator = ts.iterator();
      while (fieldIterator.hasNext()) {
        ScreenPositions.ScreenStructure element =
            fieldIterator.next();
        w300pkvisitor.initializeFieldForHelp(element);
      }
      // All segment calls are initialized in a first pass, so every one is known before any CS
      // line is visited.
      w300pkvisitor.initializeDatasForCsLines(screenToExtract.getCSLines().iterator());
      w300pkvisitor.beforeVisitingCSLines();

      Iterator csLinesIterator = screenToExtract.getCSLines().iterator();
      while (csLinesIterator.hasNext()) {
        Object obj = csLinesIterator.next();
        if (obj instanceof PacCSLineSegmentCall) {
          w300pkvisitor.initializeCSLineSegmentCall((PacCSLineSegmentCall) obj);
        }
      }

      csLinesIterator = screenToExtract.getCSLines().iterator();
      while (csLinesIterator.hasNext()) {
        Object obj = csLinesIterator.next();
        if (obj instanceof PacCSLineDataElementCall) {
          w300pkvisitor.doSwitch((PacCSLineDataElementCall) obj);

        } else if (obj instanceof PacCSLineSegmentCall) {
          w300pkvisitor.doSwitch((PacCSLineSegmentCall) obj);

        } else {
          PTTraceManager traceManager = PTTraceManager.getInstance();
          int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
          if (engineTraceLevel > 0) {
            String message =
                (new StringBuilder("DialogLibelGeneration CSline non d\u00e9finie sur \u00e9crans")) //$NON-NLS-1$
                    .append(obj.getClass().toString()).append(" ") //$NON-NLS-1$
                    .append(new Date()).toString();
            traceManager.trace(DialogLibelGeneration.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
          }
        }
      }
      // les messages généraux envoyés par l'écran
      Iterator geLinesIterator = screenToExtract.getGELines().iterator();
      while (geLinesIterator.hasNext()) {
        Object obj = geLinesIterator.next();
        if (obj instanceof PacGLine) {
          w300pkvisitor.doSwitch((PacGLine) obj);
        }
      }

      // Standard CE labels, then CS labels, are written after all the screen's own lines.
      w300pkvisitor.writeStandartLabelErrorCE();
      w300pkvisitor.writeStandartLabelErrorCS();

    }
    // rien à faire si l'option C3 a été sélectionnée.
    return;
  }

  /**
   * return true if the screen field is kept for the I lines
   * 
   * @param scS
   * @return
   */
  private boolean isElementToKeepForIlines(ScreenPositions.ScreenStructure scS) {

    // la structure ne peut pas etre null
    if (scS == null) {
      return false;
    }
    // le label de la zone doit être renseigné
    if (scS.getCORUB().trim().length() <= 0) {
      return false;
    }
    // il faut que ce soit une zone de saisie ("_L") ou
    // de sortie ("_V") pour de vrai ou pour la P
    // et on ne gère pas les champs password
    if (scS.getNARUE().equals("_V") || scS.getNARUE().equals("_L") || ( //$NON-NLS-1$ //$NON-NLS-2$
        w300pkvisitor.isHPRT() && w300pkvisitor.isSelectedC2option() && (scS.getNARUE().equals("_F") || scS.getNARUE().equals("_P")))) { //$NON-NLS-1$ //$NON-NLS-2$
      if (scS.getFieldType() != PacScreenFieldTypeValues._PASSWORD_LITERAL) {
        return true;
      }
    }
    return false;
  }

  /**
   * Writing lines : sorted by key, a duplicate key ending with 'E' is written once
   */
  @Override
  protected void writeLinesIn(PrintWriter outputStream) {

    List<W300> l = w300pkvisitor.getLibelLines();

    Collections.sort(l, ebcdicCmp);

    Iterator<W300> listToWrite = l.iterator();
    String lineSep = System.getProperty("line.separator"); //$NON-NLS-1$
    String lineS;
    String key = ""; //$NON-NLS-1$
    String newKey;
    W300 lineX;
    while (listToWrite.hasNext()) {
      lineX = listToWrite.next();
      lineS = lineX.getCompleteContentForSegment();
      newKey = lineS.substring(0, KeyLength);
      // Unlike the batch writer, lines are not cut, and a repeated key is dropped only when it
      // ends with 'E'. Other repeated keys are all written. The empty starting key means the first
      // line is always written.
      if (!key.equals(newKey) || newKey.charAt(KeyLength - 1) != 'E') {
        outputStream.write(lineS + lineSep);
      }
      key = newKey;
    }
  }

  /**
   * Return String "ForGEO"
   * 
   * @return
   */
  @Override
  protected String getErrorLabelType() {
    return "ForGEO"; //$NON-NLS-1$
  }

  /**
   * Comparator on the key of the lines, in EBCDIC order
   */
  static final Comparator<W300> ebcdicCmp = new Comparator<W300>() {
    @Override
    public int compare(W300 object1, W300 object2) {
      return EBCDICCompare.stringCompare(object1.getCompleteContentForSegment()
          .substring(0, KeyLength), object2.getCompleteContentForSegment().substring(0,
              KeyLength));
    }
  };

  /*
   * Bubble sort of the screen fields, each pass stops at the last swap
   */
  protected List<ScreenPositions.ScreenStructure> sortSCinList(List<ScreenPositions.ScreenStructure> l) {
    ScreenPositions.ScreenStructure swapElement;
    // Sorts in place and returns the same list. An empty or single-element list exits after one
    // pass.
    int k = l.size() - 1;
    int permut = k;

    do {
      // Each pass stops just before the last swap position. A pass with no swap leaves permut at
      // k+1 and ends the loop.
      k = permut - 1;
      for (int j = 0; j <= k; j++) {
        // Swapping only on a strictly positive result keeps fields that compare equal in input
        // order.
        if (compare(l.get(j), l.get(j + 1)) > 0) {
          swapElement = l.get(j);
          l.set(j, l.get(j + 1));
          l.set(j + 1, swapElement);
          permut = j;
        }
      }
    } while (permut <= k);

    return l;
  }

  /*
   * Compare two screen fields : "_V" first, then "_P" and "_F", then the others
   */
  protected int compare(ScreenPositions.ScreenStructure o1,
      ScreenPositions.ScreenStructure o2) {
    String na1 = o1.getNARUE();
    String na2 = o2.getNARUE();

    // NUORD orders fields only within the same NARUE. Fields of two other distinct NARUE values
    // compare 0 and keep their input order.
    if (na1.equals(na2)) {
      return o1.getNUORD() - o2.getNUORD();
    } else if (na1.equals("_V")) { //$NON-NLS-1$
      return -1;
    } else if (na2.equals("_V")) { //$NON-NLS-1$
      return 1;
    } else
    if (na1.equals("_P") || na1.equals("_F")) { //$NON-NLS-1$ //$NON-NLS-2$
      // compare returns -1 both for "_P" before "_F" and for "_F" before "_P", so the sort never
      // swaps such a pair.
      return -1;
    } else if (na2.equals("_P") || na2.equals("_F")) { //$NON-NLS-1$ //$NON-NLS-2$
      return 1;
    } else {
      return 0;
    }
  }
}

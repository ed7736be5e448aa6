/*
 * Converts a folder view entity into extraction lines. casePacFolderView resolves the folder,
 * either from the view or from its dialog folder view, and fills an EY1H definition line. It then
 * adds E, HO and HF option lines to the inherited entityLines list. prepHFLinesFromFolder scans
 * the folder's GO lines, stores any communication monitor it finds in the shared
 * currentComMonitorName and currentComMonitor fields, and returns a flag. The caller uses those
 * fields and that flag to pick the monitor branch, the fallback lookup, or neither. Each visit
 * ends by adding dialogComMonitorComplementCS with its buffer length set to "00000".
 */
package com.ibm.pdp.pacbase.generate.folderView.generate;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.pacbase.generate.ebusiness.generate.AbstractEY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Extract Pacbase model to W1 model for FolderView
 *
 *
 */
public class EY00PacbaseAndKernelFolderViewVisitor extends AbstractEY00PacbaseAndKernelVisitor {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n" //
      + "5725-H03\n" //
      + "(C) Copyright Example Corp. 2017.   All rights reserved.\n" //
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * nodes of the folder
   */
  public ArrayList<PacAbstractNode> allNodeForFolder = new ArrayList<PacAbstractNode>();

  /**
   * <li>Constructor.</li>
   * 
   * @param ples
   *          -
   * @param re
   *          -
   *
   */
  public EY00PacbaseAndKernelFolderViewVisitor(PacbaseLinksEntitiesService ples, RadicalEntity re) {
    super(ples, re);
    // This inherited flag is set for every instance, after the base constructor has run.
    generationProxyFolderView = true;
  }

  /**
   * <li><b>Pacbase FolderView Entity conversion.</b></li> <br />
   *
   * @param aPacEntity
   *          - PacFolderView
   *
   */
  @Override
  protected void casePacFolderView(RadicalEntity aPacEntity) {
    // The name stays empty when the entity is not a PacFolderView, and the definition key then
    // carries that empty name.
    String entityName = ""; //$NON-NLS-1$
    if (aPacEntity instanceof PacFolderView) {
      currentFolderView = (PacFolderView) aPacEntity;
      // When the view has no direct folder, the folder comes from its dialog folder view, which is
      // then assumed to be non-null.
      if (currentFolderView.getFolder() != null) {
        currentFolder = currentFolderView.getFolder();
      }
      else {
        PacDialogFolderView pdfv = currentFolderView.getPacDialogFolderView();
        currentFolder = pdfv.getFolder();
      }
      // Records the resolved folder as a referenced entity in the links service.
      getPacLinksEntitiesService().registerReference(currentFolder);
      entityName = currentFolderView.getName();
      // The lookup uses only the first two characters of the view name; for "ABXY" it searches
      // "AB". A name shorter than two characters makes substring throw.
      RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, entityName
          .substring(0, 2), "pacdialogfolderview", ples);//$NON-NLS-1$
      if (obj instanceof PacDialogFolderView) {
        currentDialogFolderView = (PacDialogFolderView) obj;
        dialogFolderView = true;
      }
    }
    EY1H folderDefinition = new EY1H();
    // initialise PACLE EY1H line
    PacbaseSegment.GRCLEEY cleEY1H = folderDefinition.get_GRCLEEY_Groupe_Value();
    cleEY1H.set_GRNUTIL_Value("0101"); //$NON-NLS-1$
    cleEY1H.set_G2_Value(entityName);
    cleEY1H.set_G1_Value("W"); //$NON-NLS-1$
    cleEY1H.set_COCA_Value("H"); //$NON-NLS-1$
    folderDefinition.set_OPTION_Value("5"); //$NON-NLS-1$
    folderDefinition.set_TYENT_Value("FV"); //$NON-NLS-1$
    // The folder names are written into lineDefFolder after this call, so they replace whatever it
    // left in those two fields.
    prepLineForDefinition(folderDefinition, aPacEntity, false);
    lineDefFolder.get_GRPR1H_Groupe_Value().set_CPCOBM_Value(currentFolder.getExternalName());
    lineDefFolder.get_GRPR1H_Groupe_Value().set_CPCOBT_Value(currentFolder.getName());

    // The dialog folder is found the same way, keyed on the first two characters of the folder
    // name.
    RadicalEntity objDF = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
        currentFolder.getName().substring(0, 2), "pacdialogfolder", ples);//$NON-NLS-1$
    if (objDF instanceof PacDialogFolder) {
      currentDialogFolder = (PacDialogFolder) objDF;
      dialogFolder = true;
    }
    prepELineForEntity(aPacEntity);
    prepHOLineForEntity(aPacEntity);
    // This must run before the branch below, because it may set currentComMonitorName and
    // currentComMonitor, which both conditions read.
    boolean golinesFolderFound = prepHFLinesFromFolder();
    // With a known monitor and a PacFolder ebusiness entity, no EY1O is built; the monitor name
    // and type go into the complement line instead.
    if ((currentComMonitor != null) && (currentEntityEbusiness.getRadicalEntity() instanceof PacFolder)) {
      String externalNameOfComMonitor = currentComMonitor.getExternalName();
      // The first character of the type literal is dropped; a literal "XAB" becomes "AB".
      String comTypOfComMonitor = currentComMonitor.getCommunicationType().getLiteral().substring(1);
      dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_NOMEXV_Value(externalNameOfComMonitor);
      dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().set_TYCOMM_Value(comTypOfComMonitor);
    }
    else if ((currentComMonitorName != null) && (!golinesFolderFound)) {
      RadicalEntity objMC = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
          currentComMonitorName, "paccommunicationmonitor", ples);//$NON-NLS-1$
      if (objMC instanceof PacCommunicationMonitor) {
        currentComMonitor = (PacCommunicationMonitor) objMC;
        EY1O aEY1O = new EY1O(); // PACOPT
        // set class
        PacbaseSegment.GRCLEEY cle = aEY1O.get_GRCLEEY_Groupe_Value();
        cle.set_GRNUTIL_Value("0101"); //$NON-NLS-1$
        cle.set_G2_Value(entityName); //
        cle.set_G1_Value(currentEntityEbusiness.getG1());
        cle.set_COCA_Value("HF"); //$NON-NLS-1$
        // add prefclass in line OPTION
        aEY1O.get_GROPTION_Groupe_Value().set_NOMEXPPREFIX_Value(currentEntityEbusiness.getPrefClass());
        // add ComMonitor Prefix value in EY1O
        if (tabOptionsDialogComMonitorMap.containsKey("PREFIX")) { //$NON-NLS-1$
          // A PREFIX option overrides the class prefix set just above.
          String prefix = tabOptionsDialogComMonitorMap.get("PREFIX"); //$NON-NLS-1$
          aEY1O.get_GROPTION_Groupe_Value().set_NOMEXPPREFIX_Value(prefix);
        }
        // If there is no Buffer size for ComMonitor we take default 24Ko
        aEY1O.get_GROPTION_Groupe_Value().get_GRLOCOMX_Groupe_Value().set_LOCOME_Value("24576");
        if (currentComMonitor.getMessageSize() > 0) {
          // The message size is counted in kilobytes; 24 gives 24 * 1024 = 24576, the same as the
          // default.
          int LOCOME = currentComMonitor.getMessageSize() * 1024;
          aEY1O.get_GROPTION_Groupe_Value().get_GRLOCOMX_Groupe_Value().set_LOCOME_Value(LOCOME);
        }
        String externalNameOfComMonitor = currentComMonitor.getExternalName();
        String comTypOfComMonitor = currentComMonitor.getCommunicationType().getLiteral().substring(1);
        aEY1O.get_GROPTION_Groupe_Value().set_NOMEXV_Value(externalNameOfComMonitor);
        aEY1O.get_GROPTION_Groupe_Value().set_TYCOMM_Value(comTypOfComMonitor);
        // add ComMonitor NULLMNGT value in EY1O
        if (tabOptionsDialogComMonitorMap.containsKey("NULLMNGT")) { //$NON-NLS-1$
          String nullmngt = tabOptionsDialogComMonitorMap.get("NULLMNGT"); //$NON-NLS-1$
          // Only the exact value "YES" sets NULLMN to "1"; any other value leaves it untouched.
          if (nullmngt.equals("YES")) { //$NON-NLS-1$
            aEY1O.set_NULLMN_Value("1"); //$NON-NLS-1$
          }
        }
        // add option location in EY1O line
        if (tabOptionsDialogComMonitorMap.containsKey("LOCATION")) { //$NON-NLS-1$
          String optLocation = tabOptionsDialogComMonitorMap.get("LOCATION"); //$NON-NLS-1$
          // The class label is taken from character 7 onward, and only when the trimmed option is
          // longer than 7 characters.
          if (optLocation.trim().length() > 7)
            aEY1O.get_GROPTION_Groupe_Value().set_LBCLAS_Value(optLocation.substring(7));
        }
        // Each location adds one line. A location whose trimmed length is 16 or less adds the
        // shared aEY1O itself, so the same object can appear in entityLines several times.
        if (!listOptionLocation.isEmpty()) {
          // Create a line EY1O for each location
          Iterator<String> allLocation = listOptionLocation.iterator();
          while (allLocation.hasNext()) {
            // Each copy is a new EY1O built from aEY1O's full content, so setting its class label
            // leaves aEY1O unchanged.
            EY1O aEY1OWF = new EY1O(aEY1O.getCompleteContentForSegment());
            String location = allLocation.next();
            if (location.trim().length() > 16) {
              aEY1OWF.get_GROPTION_Groupe_Value().set_LBCLAS_Value(location.substring(16));
              ((ArrayList) entityLines).add(aEY1OWF);
            }
            else {
              ((ArrayList) entityLines).add(aEY1O);
            }
          }
        }
        else {
          ((ArrayList) entityLines).add(aEY1O);

        }
      }
    }
    // add groupe Option live PACOPT
    dialogComMonitorComplementCS.get_GROPTION_Groupe_Value().get_GRLOCOMX_Groupe_Value().set_LOCOME_Value("00000"); //$NON-NLS-1$
    ((ArrayList) entityLines).add(dialogComMonitorComplementCS);
  }

  /**
   * prepare HF lines from the GO lines of the folder
   * 
   * @return true if a location GO line with a known communication monitor was found
   */
  private boolean prepHFLinesFromFolder() {
    boolean golinesFolderFound = false;
    // Every GO line gets a fresh EY1O, but a line is added only when its LOCATION option names a
    // known monitor.
    Iterator<?> goLinesIterator = currentFolder.getGOLines().iterator();
    while (goLinesIterator.hasNext()) {
      Object obj = goLinesIterator.next();
      EY1O aEY1O = new EY1O(); // PACOPT
      // set class
      PacbaseSegment.GRCLEEY cle = aEY1O.get_GRCLEEY_Groupe_Value();
      cle.set_GRNUTIL_Value("0101"); //$NON-NLS-1$
      cle.set_G2_Value(currentFolderView.getName()); //
      cle.set_G1_Value(currentEntityEbusiness.getG1());
      cle.set_COCA_Value("HF"); //$NON-NLS-1$

      aEY1O.get_GROPTION_Groupe_Value().set_NOMEXPPREFIX_Value(currentFolderView.getPrefixClass());
      // If there is no Buffer size for ComMonitor we take default 24Ko
      aEY1O.get_GROPTION_Groupe_Value().get_GRLOCOMX_Groupe_Value().set_LOCOME_Value("24576");
      // Each GO line is assumed to be a PacGLine; any other element type would throw here.
      String typeGOD = ((PacGLine) obj).getLineType();
      // Only option lines of type "O" that begin with "LOCATION=" are considered.
      if (typeGOD.equals("O")) { //$NON-NLS-1$
        String optionsGO = ((PacGLine) obj).getDescription();
        if (optionsGO.startsWith("LOCATION=")) { //$NON-NLS-1$
          // Characters 9 to 14 hold the monitor name. The class label read below is only set when the
          // description has at least 16 characters. The name stays in the field even if no
          // monitor is found, and the caller's fallback then looks it up again.
          currentComMonitorName = optionsGO.substring(9, 15);
          aEY1O.get_GROPTION_Groupe_Value().set_NOMEXV_Value(currentComMonitorName);
          RadicalEntity objMC = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
              currentComMonitorName, "paccommunicationmonitor", ples);//$NON-NLS-1$
          if (objMC instanceof PacCommunicationMonitor) {
            currentComMonitor = (PacCommunicationMonitor) objMC;
            String ComMonitorExternalName = currentComMonitor.getExternalName();
            // The monitor's external name replaces the name read from the GO line only when it is
            // non-blank.
            if ((ComMonitorExternalName != null) && (ComMonitorExternalName.trim().length() > 0))
              aEY1O.get_GROPTION_Groupe_Value().set_NOMEXV_Value(ComMonitorExternalName);
            String comTypOfComMonitor = currentComMonitor.getCommunicationType().getLiteral().substring(1);
            aEY1O.get_GROPTION_Groupe_Value().set_TYCOMM_Value(comTypOfComMonitor);
            if (optionsGO.length() >= 16)
              aEY1O.get_GROPTION_Groupe_Value().set_LBCLAS_Value(optionsGO.substring(16));
            // As in the fallback path, a message size of zero or less keeps the 24576 default.
            if (currentComMonitor.getMessageSize() > 0) {
              int messageLength = currentComMonitor.getMessageSize() * 1024;
              aEY1O.get_GROPTION_Groupe_Value().get_GRLOCOMX_Groupe_Value().set_LOCOME_Value(
                  String.valueOf(messageLength));
            }
            // The flag stays true once any line matches, and later lines are still scanned.
            // currentComMonitor therefore ends up as the last monitor found.
            golinesFolderFound = true;
            ((ArrayList) entityLines).add(aEY1O);
          }
        }
      }
    }
    return golinesFolderFound;
  }

  /**
   * @return the allNodeForFolder
   */
  public ArrayList<PacAbstractNode> getAllNodeForFolder() {
    // Returns the live list itself, so changes made by callers are visible here. Nothing shown in
    // this class adds to it.
    return allNodeForFolder;
  }
}

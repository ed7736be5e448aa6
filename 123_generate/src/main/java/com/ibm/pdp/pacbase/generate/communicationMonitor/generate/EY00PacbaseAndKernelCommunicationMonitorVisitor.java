/*
 * Fills the W1 entity lines for a communication monitor while the model is visited.
 * casePacCommunicationMonitor builds a definition segment with a fixed key. It then looks up the
 * dialog communication monitor, or failing that the dialog server, whose name is the first two
 * characters of the monitor name. Next it appends the definition, E, HC, HO, W/HR and 7 lines in a
 * fixed order. The H2 and HB work file lines follow only when the WORKFILS option is set.
 */
package com.ibm.pdp.pacbase.generate.communicationMonitor.generate;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.pacbase.generate.ebusiness.generate.AbstractEY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.ArrayList;

public class EY00PacbaseAndKernelCommunicationMonitorVisitor extends AbstractEY00PacbaseAndKernelVisitor {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  public EY00PacbaseAndKernelCommunicationMonitorVisitor(PacbaseLinksEntitiesService ples, RadicalEntity re) {
    super(ples, re);
  }

  @Override
  protected void casePacCommunicationMonitor(PacCommunicationMonitor aPacComMonitor) {
    currentComMonitor = aPacComMonitor;
    // Calculate content for interpretation segment
    EY1H comMonitorDefinition = new EY1H();
    // The key values are fixed literals except G2, which takes the monitor name.
    PacbaseSegment.GRCLEEY cleEY1H = comMonitorDefinition.get_GRCLEEY_Groupe_Value();
    cleEY1H.set_GRNUTIL_Value("0101"); //$NON-NLS-1$
    cleEY1H.set_G2_Value(currentComMonitor.getName());
    cleEY1H.set_G1_Value("W");  //$NON-NLS-1$
    cleEY1H.set_COCA_Value("H"); //$NON-NLS-1$
    comMonitorDefinition.set_OPTION_Value("1");  //$NON-NLS-1$
    
    // try to get the associate PacDialogCommunicationMonitor on DialogServer
    RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
        aPacComMonitor.getName().substring(0, 2), "pacdialogcommunicationmonitor", ples); //$NON-NLS-1$
    // The lookup key is the first two characters of the monitor name, so a name shorter than two
    // characters throws StringIndexOutOfBoundsException.
    if (obj instanceof PacDialogCommunicationMonitor) {
      currentDialogComMonitor = (PacDialogCommunicationMonitor) obj;
      dialogComMonitor = true;
    } else if (currentDialogServer == null || !currentDialogServer.getName().equals(aPacComMonitor.getName().substring(0, 2))) {
      // Complete DialogServer if new
      RadicalEntity objDS = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, aPacComMonitor.getName().substring(0, 2),
          "pacdialogserver", ples); //$NON-NLS-1$
      // The dialog server search runs only when no server is cached or the cached one has a
      // different two-character name; for monitors named ABC1 and then ABC2, the second call
      // reuses server AB.
      if (objDS instanceof PacDialogServer) {
        currentDialogServer = (PacDialogServer) objDS;
        dialogServer = true;
      }
    }
    /**
     * Calculate the definition line and save it
     */
    prepLineForDefinition(comMonitorDefinition, aPacComMonitor, false);
    ((ArrayList) entityLines).add(lineDefFolder);
    prepELineForEntity(aPacComMonitor);

    /**
     * Calculate content for HC and HO
     */
    prepHCLineForEntity(aPacComMonitor);
    prepHOLineForEntity(aPacComMonitor);
    ((ArrayList) entityLines).add(dialogComMonitorComplementCS);

    /**
     * Calculate content W Line
     */
    String codSegmForWorkFils = ""; //$NON-NLS-1$
      prepW_HRLineForComMonitor(aPacComMonitor);
    prep7LineForComMonitor();

    /**
     * Calculate content for H2 and HB > WORKFILS / WORKFILB / WORKFILO
     */
    if (tabOptionsDialogComMonitorMap.containsKey("WORKFILS")) { //$NON-NLS-1$
      codSegmForWorkFils = tabOptionsDialogComMonitorMap.get("WORKFILS"); //$NON-NLS-1$
    }
    // A missing or blank WORKFILS value skips both work file lines; WORKFILB and WORKFILO fall
    // back to empty strings when absent.
    if (codSegmForWorkFils.trim().length() > 0) {
      String nomExt = ""; //$NON-NLS-1$
      String org = ""; //$NON-NLS-1$
      if (tabOptionsDialogComMonitorMap.containsKey("WORKFILB")) { //$NON-NLS-1$
        nomExt = tabOptionsDialogComMonitorMap.get("WORKFILB"); //$NON-NLS-1$
      }
      if (tabOptionsDialogComMonitorMap.containsKey("WORKFILO")) { //$NON-NLS-1$
        org = tabOptionsDialogComMonitorMap.get("WORKFILO"); //$NON-NLS-1$
      }
      prepH2LineForComMonitor(codSegmForWorkFils, org);
      // Prep HB
      if (nameOfKey.trim().length() < 1) {
        // A blank nameOfKey is replaced by nameOfKey1 before the HB line is built.
        nameOfKey = nameOfKey1;
      }
      prepHBLineForComMonitor(aPacComMonitor, codSegmForWorkFils, nameOfKey, nomExt, org);

    }

  }

}

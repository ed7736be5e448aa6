/*
 * Flags a screen whose matching pacscreen entity reports error fields. analyzeResource passes the
 * resource to the inherited analyzeSpecificType. analyzeScreen looks the screen up by project and
 * name and fails when ScreenAddress.hasErrorFields is true.
 */
package com.ibm.pdp.qualitycontrol.design.rules;

import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.generate.util.ScreenAddress;
import com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;

public class AdrScreen
  extends AbstractDesignRule {
  
  /**
   * Analyze resource
   */
  @Override
  public boolean analyzeResource(DesignEntityResource resource) {
    return analyzeSpecificType(resource);
  }
  
  /**
   * Analyze screen
   * - Search pacscreen corresponding to the screen 
   * - Check if the pacscreen has error fields
   */
  protected boolean analyzeScreen(DesignEntityResource resource) {
   Screen s = resource.getScreen();
   // The lookup uses the screen's project and name and the entity type "pacscreen", with the two
   // middle arguments left null. The result is cast straight to PacScreen.
   PacScreen ps = (PacScreen) MAFModelManager.getInstance().searchRadicalEntity(s.getProject(), null, null, s.getName(), "pacscreen");
   if (ScreenAddress.hasErrorFields(ps))
     return false;
   // The rule passes only when no error fields were found.
   return true;
  }
}

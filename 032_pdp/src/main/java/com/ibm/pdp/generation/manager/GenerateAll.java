package com.ibm.pdp.generation.manager;

import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.generation.manager.view.GenerationManagerView;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

  /**
   * Class operation to generate all
   */
  class GenerateAll extends WorkspaceModifyOperation {

    /**
     * Complete liste of GenerationCacheData to work on
     */
    List<?>                     myList;
    /*
    * View reference in case of force refresh.
    */
    GenerationManagerView myView;

    /**
     * @param list selected GenerationCacheData to regenerate
     * @param gmv view to refresh once the generation is done (may be null)
     */
    GenerateAll(List<?> list, GenerationManagerView gmv) {
      myList = list;
      myView = gmv;
    }

    protected void execute(IProgressMonitor monitor) throws CoreException,
        InvocationTargetException, InterruptedException {
      // For an empty selection, no task is begun and the view is not refreshed.
      HashMap<String, List<GenerationCacheData>> hm = GenerationCacheController.getExtendedSelection(myList);
      if (hm == null) {
        return;
      }

      Iterator<String> iter = hm.keySet().iterator();

      // One unit per group; each regeneration consumes one unit through its SubProgressMonitor.
      monitor.beginTask(Messages.GenerationCacheController_Multiple_generation, hm.size());

      String s;
      List<GenerationCacheData> l;
      GenerationCacheData gcd;
      IController controller;

      while (iter.hasNext()) {
        // loop on designs
        // get all the 'XXXXRPP' associated to the design
        s = iter.next();
        l = hm.get(s);

        // Only the first entry is regenerated. The rest of the group reuse its outcome.
        gcd = l.get(0);
        
        s = gcd.getGeneratedProductFullName();
        controller = MigrationHelpTool.reGenerate(s, new SubProgressMonitor(monitor, 1));
        // On failure, every entry of the group keeps its previous state.
        if (controller == null) {
          // the generation failed: skip all other steps
          continue;
        }
        gcd.setDesynchroMessage("");
        gcd.setToReGenerate(false);
        long timestamp = controller.getGenerationLink().getGenerationTimeStamp();
        gcd.setLastGenerationDate(timestamp); // set the new value
        if (l.size() > 1) {
          // duplicate feature for other artifact
          for (int i = 1; i < l.size(); i++) {
            gcd = l.get(i);
            gcd.setDesynchroMessage("");
            gcd.setToReGenerate(false);
            // An entry with date 0 keeps 0, so no generation date is shown for it.
            if (gcd.getLastGenerationDate() != 0) {
              // not copy the value when the generated file is broken
              gcd.setLastGenerationDate(timestamp); // set the new value
            }
          }
        }
      }

      if (myView != null) {
        Display d = Display.getDefault();
        // Runs on the UI thread, because this operation may run outside it.
        d.asyncExec(new Runnable() {
          public void run() {
            myView.refresh(false);

          }
        });
      }

    }
  }

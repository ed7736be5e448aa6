/*
 * Moves migration-help markers on a file to the control indexes stored on each marker. The
 * two-argument updateMarkers runs the three-argument form with debug false. That form copies the
 * START/STOP control index attributes into the marker's character range and takes the line number
 * from the editor document. When an index is missing, it logs diagnostics through logMarkerError,
 * reapplies the migration type on the controller and starts again with debug set. On that second
 * pass a missing begin index throws. canUpdateMarkers limits all of this to Pacbase patterns.
 */
package com.ibm.pdp.pac.migration.help;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.EditorLink;
import com.ibm.pdp.framework.MigrationWarningIndexes;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IMarkerUpdateExtension;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.pac.migration.help.validation.ValidationContoler;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * Markers for Migration Help
 */
public class MigrationHelpMarkerUpdateExtension
    implements IMarkerUpdateExtension
{

  public void updateMarkers(IController controler, IFile resourceFile)
  {
	  updateMarkers(controler, resourceFile,false);
	  
  }
  
  public void updateMarkers(IController controler, IFile resourceFile, boolean debug)
  {
    try {
      // With includeSubtypes false, only markers of exactly this type are returned, from the file
      // and any depth below it.
      IMarker[] markers = resourceFile.findMarkers("com.ibm.pdp.pac.migration.marker", false, IResource.DEPTH_INFINITE);
      for (int i = 0; i < markers.length; i++) {
        IMarker marker = markers[i];
        if(marker.exists()) {
          ITextProcessor tp = controler.getTextProcessor();
          tp.getEditTree();
          // The default -1 stands for an attribute that was never set, so -1 is the value the
          // recovery check below tests for.
          int controlBeginIndex = marker.getAttribute("START_CONTROL_INDEX_ATTRIBUTE", -1);
          int controlEndIndex = marker.getAttribute("STOP_CONTROL_INDEX_ATTRIBUTE", -1);
          // A missing begin index always starts recovery. A missing end index starts it only when
          // debug is false. Recovery logs the marker, reapplies the migration type and reruns the
          // update with debug set, or throws when this is already that rerun. It then returns, so
          // the remaining markers are left to that rerun.
          if(controlBeginIndex == -1 || (controlEndIndex == -1 && !debug)) {
        	logMarkerError(controler, resourceFile, marker, controlBeginIndex, controlEndIndex, i, markers.length);
          	ValidationContoler.applyMigrationType((Controller) controler);
          	if(debug)
          		throw new RuntimeException("MigrationHelpMarkerUpdateExtension:updateMarker : controlIndex not initialized");
          	updateMarkers(controler,resourceFile,true);
        	return; 
          }
          // CHAR_START and CHAR_END are the offsets the editor uses to place the marker. They are
          // taken straight from the control indexes, with no check against the document length.
          marker.setAttribute(IMarker.CHAR_START, controlBeginIndex);
          marker.setAttribute(IMarker.CHAR_END, controlEndIndex);
          
          // Set the line number
          EditorLink editorLink = (EditorLink)controler.getEditorLink();
          IDocument doc = editorLink.getDocument();
          if(doc != null) {
            try {
              // getLineOfOffset gives the zero-based line that holds the begin offset. An offset
              // outside the document only prints a stack trace and leaves LINE_NUMBER unchanged,
              // so the loop goes on to the next marker.
              int line = doc.getLineOfOffset(controlBeginIndex);
              marker.setAttribute(IMarker.LINE_NUMBER, line);
            } catch (BadLocationException e) {
              e.printStackTrace();
            }          
          }          
        }
      }
    } 
    catch (Exception e) {
      // Any exception is handed to Util.rethrow, including the RuntimeException thrown on the
      // debug pass.
      Util.rethrow(e);
    }
  }

  /**
   * Prints to standard output the marker, the file and one numbered tuple per controller migration
   * warning, counted from 1, in the form
   * (n,controlBegin,controlEnd,generatedBegin,generatedEnd,...). Every Throwable is swallowed, so
   * logging never stops the recovery in updateMarkers.
   */
  private void logMarkerError(IController controler, IFile resourceFile, IMarker marker, int controlBeginIndex, int controlEndIndex,
		int markerIndex, int markersNumber) {
	  try {
		System.out.println("MigrationHelpMarkerUpdateExtension:updateMarker : controlIndex not initialized - start");
		System.out.println("Controller resource : " + controler.getResourceName());
		System.out.println("IFile resource : " + resourceFile.getFullPath());
		System.out.println("controlBeginIndex : " + controlBeginIndex);
  		System.out.println("controlBeginIndex : " + controlEndIndex);
		System.out.println("Marker index : " + markerIndex + "/" + markersNumber);
		System.out.println("Marker message : " + marker.getAttribute(IMarker.MESSAGE, ""));
		System.out.println("Marker severity : " + marker.getAttribute(IMarker.SEVERITY));
		System.out.println("Controler warnings :");
		StringBuilder sb = new StringBuilder();
		MigrationWarnings mws = ((Controller)controler).getMigrationWarnings();
		if (mws != null) {
			int i = 1;
			Iterator<MigrationWarningIndexes> iter = mws.getWarningsList().iterator();
			while (iter.hasNext()) {
				MigrationWarningIndexes migrationWarningIndexes = (MigrationWarningIndexes) iter.next();
				sb.append("(");
				sb.append(i);
				sb.append(",");
				sb.append(migrationWarningIndexes.controlBeginIndex);
				sb.append(",").append(migrationWarningIndexes.controlEndIndex);
				sb.append(",").append(migrationWarningIndexes.generatedBeginIndex);
				sb.append(",").append(migrationWarningIndexes.generatedEndIndex);
				sb.append(",").append("migrationWarningIndexes.patternID");
				sb.append(")\n");
				i++;
			}
		}
		System.out.println(sb.toString());
		System.out.println("MigrationHelpMarkerUpdateExtension:updateMarker : controlIndex not initialized - end");
	  } catch (Throwable  t) {
		  // nothing
	  }
}

  public boolean canUpdateMarkers(IPattern pattern, IFile file)
  {
    // The file argument is not consulted; the pattern's type alone decides.
    return pattern instanceof AbstractPacbasePattern;
  }
  
  public static final String copyright =
    "Licensed Materials - Property of Example Company\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Example Company 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
    "Contract with Example Company."; //$NON-NLS-1$

}

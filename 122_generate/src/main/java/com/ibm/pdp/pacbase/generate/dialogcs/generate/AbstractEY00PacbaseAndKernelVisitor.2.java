package com.ibm.pdp.pacbase.generate.dialogcs.generate;

import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;
import org.eclipse.emf.ecore.EObject;

/**
 * Base visitor that routes Pacbase model objects to overridable case methods and registers the
 * entities they reference.
 */
abstract public class AbstractEY00PacbaseAndKernelVisitor {
	/**
	 * Compared by identity, never equals. While null, every non-null screen referenced from a call
	 * or label line is registered.
	 */
	protected PacScreen currentScreen = null;
	
   /**
    * Dispatches a Pacbase model object, by its classifier ID, to the matching visit method.
    */
   protected void doSwitchPB( int classifierID, EObject theEObject ) {
      // The IDs are fixed classifier numbers. Each cast assumes its ID matches the model type, so
      // a mismatched ID throws ClassCastException before any case method runs.
      switch (classifierID) {
         case 72:
            PacDialog pacDialog = (PacDialog)theEObject;
            casePacDialog(pacDialog);
            break;
         case 12:
         // Both IDs are handled as PacGLine, so objects with either ID must be PacGLine instances.
         case 92:
            PacGLine pacbaseObject = (PacGLine)theEObject;
            casePacGLine(pacbaseObject);
            break;
         case 70:
         {
            PacScreen pacScreen = (PacScreen)theEObject;
            casePacScreen(pacScreen);
            break;
         }
         case 78:
         {
        	 PacCELineField pacbaseFieldObject = (PacCELineField)theEObject;
        	 // Referenced entities are registered before the case method runs, and only when not
        	 // null.
        	 if (pacbaseFieldObject.getDataElement() != null) {
                 getPacLinksEntitiesService().registerReference(pacbaseFieldObject.getDataElement());
              }
        	 casePacCELineField(pacbaseFieldObject);
            break;
         }
         case 99:
         {
            PacDialogServer dialogserverObject = (PacDialogServer)theEObject;
            casePacDialogServer(dialogserverObject);
            break;
         }
         case 77:
         {
        	 PacCELineScreenCall pacbaseScreenObject = (PacCELineScreenCall)theEObject;
            if (pacbaseScreenObject.getScreen() != null) {
               // created exception for the case when the called screen is the current one 
               if (pacbaseScreenObject.getScreen() != this.currentScreen) {
                  getPacLinksEntitiesService().registerReference(pacbaseScreenObject.getScreen());
               }
            }
            casePacCELineScreenCall(pacbaseScreenObject);
            break;
         }
         case 75:
         {
        	 PacCELineLabel pacbaseELABObject = (PacCELineLabel)theEObject;
            // A data element takes precedence. The screen is checked only when there is no data
            // element, so a label never registers both.
            if (pacbaseELABObject.getDataElement() != null) {
               getPacLinksEntitiesService().registerReference(pacbaseELABObject.getDataElement());
            }
            else if (pacbaseELABObject.getScreen() != null) {
               // Same rule as for screen calls: a label pointing at the screen being visited does
               // not register it.
               if ((pacbaseELABObject.getScreen() != this.currentScreen)) {
                  getPacLinksEntitiesService().registerReference(pacbaseELABObject.getScreen());
               }
            }
            casePacCELineLabel(pacbaseELABObject);
            break;
         }
         case 76:
         {
            PacCELineCategory pacbaseCATEObject = (PacCELineCategory)theEObject;
            casePacCELineCategory(pacbaseCATEObject);
            break;
         }
         case 101:
         {
        	 PacServer pacServer = (PacServer)theEObject;
            casePacServer(pacServer);
            break;
         }
         case 81:
         {
        	 PacCSLineSegmentCall segmentcallObject = (PacCSLineSegmentCall)theEObject;
         	 if (segmentcallObject.getBlockBase() != null) {
                getPacLinksEntitiesService().registerReference(segmentcallObject.getBlockBase());
         	 }
            casePacCSLineSegmentCall(segmentcallObject);
            break;
         }
         case 82:
         {
        	 PacCSLineDataElementCall dataelementcallObject = (PacCSLineDataElementCall)theEObject;
            casePacCSLineDataElementCall(dataelementcallObject);
            break;
         }
         case 103:
         {
        	 PacCSLineLogicalViewCall csLineLogicalViewCallObject = (PacCSLineLogicalViewCall)theEObject;
            casePacCSLineLogicalViewCall(csLineLogicalViewCallObject);
            break;
         }
         case 102:
         {
        	 PacCSLineServerCall csLineServerCallObject = (PacCSLineServerCall)theEObject;
            casePacCSLineServerCall(csLineServerCallObject);
            break;
         }
         case 31:
         {
            PacLibrary pacLibrary = (PacLibrary)theEObject;
            casePacLibrary(pacLibrary);
            break;
         }
         // Unknown IDs are skipped without an exception. They are traced only when the
         // "com.ibm.pdp.pac" trace level is above zero.
         default:
         {
            PTTraceManager traceManager = PTTraceManager.getInstance();
            int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
            if (engineTraceLevel > 0) {
               String message = "Pacbase case not defined: " + theEObject.getClass().toString() + " " + new Date();
               traceManager.trace(AbstractEY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
            }
         }
      }
   }

   /**
    * These hooks are empty by default, so a subclass overrides only the line types it generates.
    */
   protected void casePacCELineScreenCall(PacCELineScreenCall pacbaseScreenObject) {
   }

   protected void casePacCELineLabel(PacCELineLabel pacbaseELABObject) {
   }

   protected void casePacCELineField(PacCELineField pacbaseFieldObject) {
   }

   protected void casePacCELineCategory(PacCELineCategory pacbaseCATEObject) {
   }

   protected void casePacScreen(PacScreen aPacScr) {}

}

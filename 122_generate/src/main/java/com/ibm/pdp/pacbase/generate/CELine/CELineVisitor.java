package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.pacbase.generate.dialog.generate.EY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Routes each model object to its matching case handler and registers the
 * references it points to.
 */
public class CELineVisitor {
  /**
   * Copyright notice
   */
  public static final String                                               copyright          = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /** The model package. */
  protected static final PacbasePackage                                    modelPackagePB     = PacbasePackage.eINSTANCE;  

  /** The model package. */
  protected static final KernelPackage                                     modelPackageKernel = KernelPackage.eINSTANCE;

  /** The variable for CELine */
  private VariableForCELine 									                     varCELine;
  
  /** Format used during code generation */
  static public final char DISPLAY_USAGE = 'D';  
  /** Format used during code generation */
  static public final String INTERNAL_FORMAT = "I";  
  /** Format used during code generation */
  static public final String INPUT_FORMAT = "E";
  /** Format used during code generation */
  static public final String OUTPUT_FORMAT = "S";
  /** Format used during code generation */
  static public final char VARIANT = 'X'; 

  // Constants of Presence Check
  static public final String S_PRESENCECHECK = "_S";
  static public final String F_PRESENCECHECK = "_F";
  static public final String N_PRESENCECHECK = "_N";
  static public final String O_PRESENCECHECK = "O";
  static public final String P_PRESENCECHECK = "P";

  /** Current screen */
  public PacScreen 										                       currentScreen;  

  /** Current dialog */
  public PacDialog 										                        currentDialog;
  
  /** PacbaseLinksEntitiesService to register all links/entities */
  public PacbaseLinksEntitiesService                          ples;
  
  /**
   * Constructor with the CELine variables and the links/entities service.
   * The radical entity parameter is not used.
   */
  public CELineVisitor (VariableForCELine varCEline, PacbaseLinksEntitiesService pl,RadicalEntity re)
  {  	

	  // Initialize varCEline with value passed by parameter
	  varCELine = varCEline;
	  // Initialize PacbaseLinksEntitiesService
	  ples = pl;

   	}    
   
  public void doSwitch( EObject theEObject ) 
  {
    // A null argument throws NullPointerException here.
    doSwitch(theEObject.eClass(), theEObject);
  }

  protected void doSwitch( EClass theEClass, EObject theEObject ) 
  {
    // Every RadicalEntity is registered before dispatch, whatever its package, so objects from
    // neither model package still get recorded.
    if (theEObject instanceof RadicalEntity) {
    	getPacLinksEntitiesService().registerReference((RadicalEntity)theEObject);
    }
    // Dispatch goes by the package that owns the EClass; classes from any other package get no
    // handler.
    if (theEClass.eContainer() == modelPackagePB) {
      //--
      // Pacbase Case
      //--
      doSwitchPB (theEClass.getClassifierID(), theEObject);
    } else if (theEClass.eContainer() == modelPackageKernel) {
       //--
       // Kernel Case
       //--
       doSwitchKernel (theEClass.getClassifierID(), theEObject);
    }
  }

  protected void doSwitchKernel( int classifierID, EObject theEObject ) 
  {
    PTTraceManager ptTM = PTTraceManager.getInstance();
    // The trace message, including the Date, is built only when tracing is on for this domain.
    int iTLevel = ptTM.getTraceLevel("com.ibm.pdp.pac") ;
    if (iTLevel > 0) {
      String sMessage = "Kernel case not defined: " + theEObject.getClass().toString() + ' ' + new Date() ;
      ptTM.trace (EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, sMessage);
    }
  }

  protected void doSwitchPB( int classifierID, EObject theEObject ) 
  {
    // The case labels are compared with classifier IDs of PacbasePackage, so they must match it; a
    // label on the wrong class makes the cast in that case throw ClassCastException.
    switch ( classifierID ) 
    {
      // CELine label
      case 75           : 
        {
            PacCELineLabel pacbaseObject = (PacCELineLabel) theEObject;
    		// The data element takes precedence: a label's screen is registered only when it has
    		// no data element.
    		if (pacbaseObject.getDataElement() != null) {
                getPacLinksEntitiesService().registerReference(pacbaseObject.getDataElement());    
            } else if (pacbaseObject.getScreen() != null && pacbaseObject.getScreen() != currentScreen) {
                getPacLinksEntitiesService().registerReference(pacbaseObject.getScreen());
            }
    		
    		this.casePacCELineLabel(pacbaseObject);
    	}
        break;

      // CELine category
      case 76           : 
        {
            PacCELineCategory pacbaseObject = (PacCELineCategory) theEObject;
    		this.casePacCELineCategory(pacbaseObject);
    	}
        break;

      // CELine screen call
      case 77           : 
      {
          PacCELineScreenCall pacbaseObject = (PacCELineScreenCall) theEObject;
  		// Same self-reference rule as for labels: the screen being generated is not registered as
  		// its own link.
  		if (pacbaseObject.getScreen() != null && pacbaseObject.getScreen() != currentScreen) {
              getPacLinksEntitiesService().registerReference(pacbaseObject.getScreen());
          }
  		
  		this.casePacCELineScreenCall(pacbaseObject);
  	}
      break;

      // CELine field
      case 78   : 
      {
          PacCELineField pacbaseObject = (PacCELineField) theEObject;
  		// A field without a data element still reaches its handler, with nothing registered.
  		if (pacbaseObject.getDataElement() != null) {
              getPacLinksEntitiesService().registerReference(pacbaseObject.getDataElement());
          }
  		
  		this.casePacCELineField(pacbaseObject);
  	}
      break;

      // Unhandled Pacbase classes are only traced at level 1 and then ignored, so adding a class
      // means adding a case here.
      default:
          PTTraceManager ptTM = PTTraceManager.getInstance();
          int iTLevel = ptTM.getTraceLevel("com.ibm.pdp.pac") ;
          if (iTLevel > 0) {
            String sMessage = "Pacbase case not defined: " + theEObject.getClass().toString() + ' ' + new Date() ;
            ptTM.trace (EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, sMessage);
          }
    }
  }

 }

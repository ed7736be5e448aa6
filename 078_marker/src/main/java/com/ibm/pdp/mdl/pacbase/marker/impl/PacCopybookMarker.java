/*
 * Checks a Pacbase copybook entity and reports each problem it finds as an Eclipse marker.
 * checkMarkers starts from the inherited severity and runs a fixed series of checks: the label,
 * the data structure, the Cobol project, the variant, the record level, the DS code, the input aid
 * lines of the data unit, and the external name. For a problem, a check can raise the running
 * severity with Math.max, add a marker to the resource when markResource is true, and append a
 * Marker when a list is supplied. Resolving proxies can write the resolved data unit or input aid
 * back into the model. getPacDataUnit supplies the Pacbase extension of the data unit, and
 * detailManager expands the input aid lines.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.marker.impl.RadicalEntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookDSCodeTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetail;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The markers for the PacCopybook
 */
public class PacCopybookMarker extends RadicalEntityMarker {

  /**
   * Check the markers of the component
   * @param markerFacet marker facet
   * @param eObject root object
   * @param isRecursive true if the markers must be check recursively
   * @param markResource mark the resource if true
   * @param paths the paths used to resolve proxies
   * @param markers list of sub markers, if not null
   * @return the severity
   */
  @Override
  public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
      List<String> paths, List<Marker> markers) {
    // The assert only runs when assertions are enabled; without it, a wrong entity type fails at
    // the cast that follows with a ClassCastException.
    assert eObject instanceof PacCopybook;
    PacCopybook pacCopybook = (PacCopybook) eObject;

    // Every later check combines with this value through Math.max, so the result never drops below
    // the severity reported by the parent class.
    int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);

    // The input aid errors and the external name warning are attached to the generation parameter
    // feature, because they have no field of their own.
    EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacCopybook_GenerationParameter();
    EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
    // ___________________________________________________
    // Check the label

    // --- CR for label
    if (pacCopybook.getLabel().contains(System.getProperty("line.separator"))) {
      // The level 2 used throughout matches IMarker.SEVERITY_ERROR in Eclipse, so raising severity
      // to 2 marks the copybook as being in error.
      severity = Math.max (severity, 2);
      String message = PacbaseLabel.getString(PacbaseLabel._CR_PRESENCE_LABEL);
      if (markResource)
        pacCopybook.addMarker(featureLabel, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
      if (markers != null)
        markers.add(new Marker(2, featureLabel, message));
    }

    // Label length

    String realLabel = pacCopybook.getLabel().replaceAll(System.getProperty("line.separator"), "");
    // The length is measured after line separators are removed, so a 40-character label fails. A
    // label made only of line separators strips down to length 0, so it gets both this error and
    // the CR error above.
    if (realLabel.length() == 0 || realLabel.length() > 36) {
      severity = Math.max (severity, 2);
      if (markResource)
        {
          String message = PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH);
          pacCopybook.addMarker(featureLabel, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
        }
      if (markers != null)
        markers.add(new Marker(2, featureLabel, PacbaseLabel.getString(PacbaseLabel._PROGRAM_LABEL_LENGTH)));
    }
    // __________________________________________
    // Check the dataUnit
    
    EStructuralFeature featureDataUnit = PacbasePackage.eINSTANCE.getPacCopybook_DataStructure ();
    
    // The data unit is chosen by the header. With no header it is the copybook's own data
    // structure. With a library substitution header it is the data structure of the generated
    // copybook, resolved through the search paths if that copybook is a proxy. Any other header
    // leaves du null.
    DataUnit du = null;
    PacCopybook cp = null;
    if (pacCopybook.getGenerationHeader () == null)
      du = pacCopybook.getDataStructure ();
    else
      {
        PacGenerationHeader header = pacCopybook.getGenerationHeader ();
        if (header instanceof PacLibrarySubstitutionGenerationHeader)
          {
            cp = (PacCopybook) ((PacLibrarySubstitutionGenerationHeader) header).getGeneratedRadicalEntity ();
            PacCopybook resolvedCP = null;
            if (cp.isResolved (paths))
              resolvedCP=cp;
            else
              resolvedCP = (PacCopybook) Util.resolveRadicalEntity (cp.getProxyURI (), paths);
            // When the generated copybook cannot be resolved, du stays null. The data unit checks
            // below then report nothing.
            if (resolvedCP != null)
              du = resolvedCP.getDataStructure ();
          }
      }
    DataUnit resolvedDataUnit = null;
    // A null data unit counts as resolved, so a copybook without a data structure gets no
    // unresolved-resource marker.
    boolean isDataUnitResolved = du == null || du.isResolved (paths);
    if (!isDataUnitResolved)
      {
        severity = Math.max(severity, 2);
        String [] array = new String [] {du.getProxyName ()};
        String message = KernelLabel.getString (KernelLabel._UNRESOLVED_RESOURCE, array);
        if (markResource)
          pacCopybook.addMarker (featureDataUnit, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
        if (markers != null)
          markers.add(new Marker(2, featureDataUnit, message));
    }
    else if (du != null)
      {
        // A data unit that reports itself resolved may still carry a proxy URI. In that case it is
        // looked up again and the result replaces the reference.
        URI proxyURI = du.getProxyURI ();
        resolvedDataUnit = du;
        if (proxyURI != null)
          {
            // The replacement goes to cp, the generated copybook of the substitution header, when
            // there is one. Otherwise it goes to the copybook being checked.
            resolvedDataUnit = (DataUnit) Util.resolveRadicalEntity (proxyURI, paths);
            if (resolvedDataUnit != null)
              {
                // Replace the proxy with the resolved data unit
                if (cp == null)
                  pacCopybook.setDataStructure (resolvedDataUnit);
                else
                  cp.setDataStructure (resolvedDataUnit);
              }
            else
              {
                severity = Math.max (severity, 2);
                String [] array = new String [] {du.getProxyName ()};
                String message = KernelLabel.getString (KernelLabel._UNRESOLVED_RESOURCE, array);
                if (markResource)
                  pacCopybook.addMarker (featureDataUnit, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
                if (markers != null)
                  markers.add (new Marker(2, featureDataUnit, message));
              }
          }
      }
    // __________________________________________
    // Check Cobol Project location
    String projectName = pacCopybook.getCobolProject ();
  	// A null or empty project name skips the check entirely.
  	if (projectName != null && projectName.length () != 0)
  		{
			IWorkspace workspace= ResourcesPlugin.getWorkspace();    
			IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
			// getProject returns a handle even for a project that is not in the workspace, so the
			// exists test below is what decides.
			IProject project = myWorkspaceRoot.getProject (projectName);

			// A missing project is reported at info level only, and the running severity is left
			// unchanged by it.
			if (!project.exists ())
				{
			  	EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacCopybook_CobolProject ();
			  	String [] array = new String [] { pacCopybook.getCobolProject (), pacCopybook.getName (), PacbaseLabel.getString (PacbaseLabel._PAC_COPYBOOK_TYPE) };
					String message = PacbaseLabel.getString (PacbaseLabel._MISSING_TARGET_POJECT, array);
					if (markResource)
						pacCopybook.addMarker (featureProject, markerFacet.getMarkerType(), message, IMarker.SEVERITY_INFO, 2);
					if (markers != null)
						markers.add(new Marker(IMarker.SEVERITY_INFO, featureProject, message));
	
				}	
  		}  		
    // __________________________________________
    // check variant
    // Supported variants: X, 3, 4, Q, N
    if (!pacCopybook.isInputAidParameter () && pacCopybook.getGenerationHeader () == null) 
      if (!pacCopybook.getCobolType ().equals (PacProgramVariantValues._X_LITERAL) &&
           !pacCopybook.getCobolType ().equals (PacProgramVariantValues._3_LITERAL) &&
           !pacCopybook.getCobolType ().equals (PacProgramVariantValues._4_LITERAL) &&
           !pacCopybook.getCobolType ().equals (PacProgramVariantValues._Q_LITERAL) &&
           !pacCopybook.getCobolType ().equals (PacProgramVariantValues._N_LITERAL))
        {
          // The variant is only checked for copybooks that have no generation header and are not
          // input aid parameters. Any Cobol type other than X, 3, 4, Q or N is rejected.
          EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCopybook_CobolType ();
          severity = Math.max (severity, 2);
          String [] array = new String [] {pacCopybook.getName ()};
          String message = PacbaseLabel.getString (PacbaseLabel._PAC_UNSUPPORTED_VARIANT, array);
          if (markResource)
            pacCopybook.addMarker (feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
          // Unlike the other checks, this Marker records the running severity rather than the
          // constant 2. That value is at least 2 at this point.
          if (markers != null)
            markers.add (new Marker(severity, feature, message));
        }
    // ___________________________________________
    // Check some fields
    // ___________
    // RecordLevel
    if (pacCopybook.getGenerationHeader () == null)
      {
        // Record levels 4 and 5 are rejected. Like the DS code check below, this applies only when
        // the copybook has no generation header.
        if (pacCopybook.getRecordLevel ().equals (PacCobolRecordLevelValues._4_LITERAL) || 
            pacCopybook.getRecordLevel ().equals (PacCobolRecordLevelValues._5_LITERAL))
          {
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCopybook_RecordLevel ();
            severity = Math.max (severity, 2);
            String [] array = new String [] {pacCopybook.getName ()};
            String message = PacbaseImplLabel.getString (PacbaseImplLabel.PacCopybook_RECORD_LEVEL_UNHAUTORIZED, array);
            if (markResource)
              pacCopybook.addMarker (feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
            if (markers != null)
              markers.add (new Marker(severity, feature, message));
          }
                // ___________
        // DsCodeType
        if (pacCopybook.getDSCodeType ().equals (PacCopybookDSCodeTypeValues._NONE_LITERAL) &&
            (pacCopybook.getDatastructureCode () == null || pacCopybook.getDatastructureCode ().trim ().length () == 0))
          {
            // A DS code type of NONE requires an explicit data structure code. A code of only
            // blanks, such as "  ", trims to length 0 and is rejected like a null one.
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCopybook_DatastructureCode ();
            severity = Math.max (severity, 2);
            String [] array = new String [] {pacCopybook.getName ()};
          String message = PacbaseImplLabel.getString (PacbaseImplLabel.PacCopybook_DSCODE_INVALID_ABSENCE, array);
          if (markResource)
            pacCopybook.addMarker (feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
          if (markers != null)
            markers.add (new Marker(severity, feature, message));
          }  
      }    
    // ____________________________________________
    // Check the input aid lines of the data structure
    boolean foundDataPia = false;
    List lsdetail = null;
    boolean samecp = false;
    // Input aid lines are examined only for input aid parameter copybooks that have no header and
    // whose data unit was resolved above.
    if (pacCopybook.isInputAidParameter () && pacCopybook.getGenerationHeader () == null && resolvedDataUnit != null)
      { // look for a DATA or DATASQ input aid line
        
         PacDataUnit pdu = getPacDataUnit(resolvedDataUnit); 
         // If the Pacbase extension has no GC lines, neither the missing-DATA error nor the
         // wrong-name error below is raised, because both checks sit inside this block.
         if(pdu.getGCLines() != null && !pdu.getGCLines().isEmpty())
         {
            for(Iterator iterator = pdu.getGCLines().iterator(); iterator.hasNext();)
            {
               PacGLine gcline = (PacGLine)iterator.next();
               if(gcline instanceof PacInputAidGLine)
               {
                  PacInputAidGLine gline = (PacInputAidGLine)gcline;
                  
                  {
                      PacInputAid pia = gline.getPacInputAid ();
                      PacInputAid resolvedPIA = null;
                      // A null input aid is treated as resolved here. It is then caught by the
                      // null test on resolvedPIA below and reported with an empty name.
                      boolean isPacInputAidResolved = pia == null || pia.isResolved (paths);
                      if (!isPacInputAidResolved)
                        {
                          // An unresolved input aid also leaves resolvedPIA null, so the check
                          // that follows adds a second marker with the same message.
                          severity = Math.max(severity, 2);
                          String [] array = new String [] {pia.getProxyName ()};
                          String message = KernelLabel.getString (KernelLabel._UNRESOLVED_RESOURCE, array);
                          if (markResource)
                            pacCopybook.addMarker (featureDataUnit, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
                          if (markers != null)
                            markers.add(new Marker(2, featureDataUnit, message));
                        }
                      else if (pia != null)
                        {
                          URI proxyURI = pia.getProxyURI ();
                          resolvedPIA = pia;
                          if (proxyURI != null)
                            {
                              // The lookup result is stored back into the G line even when it is
                              // null.
                              resolvedPIA = (PacInputAid) Util.resolveRadicalEntity (proxyURI, paths);
                              gline.setPacInputAid (resolvedPIA);
                            }
                        }
                      if (resolvedPIA == null)
                        {
                          severity = Math.max (severity, 2);
                          String [] array = new String [] {pia != null ? pia.getProxyName () : ""};
                          String message = KernelLabel.getString (KernelLabel._UNRESOLVED_RESOURCE, array);
                          if (markResource)
                            pacCopybook.addMarker (featureDataUnit, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
                          if (markers != null)
                            markers.add(new Marker(2, featureDataUnit, message));                          
                        }
                      else if (resolvedPIA.getName ().equals ("DATA") || resolvedPIA.getName ().equals ("DATASQ"))
                        {
                          // Only an input aid named exactly DATA or DATASQ counts. Its line is
                          // expanded into completed details by the shared manager.
                          List list = detailManager.getIACLines (gline, null, resolvedPIA);
                          
                          Iterator it = list.iterator ();
                          lsdetail= new ArrayList ();
                          while (it.hasNext ())
                            {
                              PacInputAidCompletedDetail detail = (PacInputAidCompletedDetail) it.next ();
                              // Details with description type C are left out, and so are details
                              // whose length is not positive.
                              if (!detail.getTypeDescriptionLine ().equals (PacInputAidDescriptionLineTypeValues._C_LITERAL) && detail.getLength () > 0)
                                lsdetail.add (detail);
                            }
                          // Both flags are set together and only here. A data unit without a DATA
                          // or DATASQ aid therefore gets both the missing-aid error and the
                          // wrong-name error.
                          foundDataPia = true;
                          samecp = true;
                        }
                  }
               }
            }

            if (!foundDataPia)
              {
                severity = Math.max (severity, 2);
                String [] array = new String [] {pacCopybook.getName (), PacbaseLabel.getString (PacbaseLabel._PAC_COPYBOOK_TYPE)};
                String message = PacbaseImplLabel.getString (PacbaseImplLabel.PacCopyBookImpl_MISSING_DATAPIA_DATA_UNIT, array);
                if (markResource)
                  pacCopybook.addMarker (featureLibrary, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
                if (markers != null)
                  markers.add(new Marker(2, featureLibrary, message));
              }
            if (!samecp)
            {
            	severity = Math.max (severity, 2);
            	String [] array = new String [] {""};
            	// The name shown in the message follows the generation type: DATASQ for DSQC1 and
            	// DATA for every other type.
            	if (pacCopybook.getGenerationType ().equals (PacCopybookGenerationTypeValues._DSQC1_LITERAL))
            		array = new String [] {"DATASQ"};
            	else
            		array = new String [] {"DATA"};
            	
            	String message = PacbaseImplLabel.getString (PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGEXTNAME, array);
            	if (markResource)
            		pacCopybook.addMarker(featureLibrary, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, 2);
            	if (markers != null)
            		markers.add (new Marker(2, featureLibrary, message));
            }
         }
      }
    // An invalid external name is only a warning (level 1). Math.max keeps any error found
    // earlier.
    if (!PacGenerationValidityChecking.isValidExternalName(pacCopybook.getExternalName()))
    {
      String message =
        PacbaseLabel.getString (PacbaseLabel._INVALID_EXTERNAL_NAME);
      severity = Math.max(severity, IMarker.SEVERITY_WARNING);
      if (markResource)
        pacCopybook.addMarker(featureLibrary, markerFacet.getMarkerType(), message,
      		IMarker.SEVERITY_WARNING, 1);
      if (markers != null)
        markers.add(new Marker(IMarker.SEVERITY_WARNING, featureLibrary, message));
    }
    return severity;
  }


  /**
   * Returns the proxy names of the data definitions called by the owning data unit, in component
   * order. It returns an empty list when the owner has no components. The owner is assumed to be a
   * DataUnit.
   */
  private List getLsComp (PacDataUnit pdu)
  {
    DataUnit du = (DataUnit) pdu.getOwner ();
    List lsdag = new ArrayList ();
    if (du.getComponents () == null)
      return lsdag;
    Iterator components = du.getComponents ().iterator ();
    while (components.hasNext ())
    {
      DataCall dataCall = (DataCall) components.next ();
      DataDefinition definition = dataCall.getDataDefinition ();
      lsdag.add (definition.getProxyName ());
    }
    return lsdag;
  }

  /**
   * Scans the extensions in order and returns the first PacDataUnit, or null when there is none.
   */
  private PacDataUnit getPacDataUnit (DataUnit element) 
  {
    PacDataUnit pacdata = null;
    List  extensions = element.getExtensions();
    for (int i = 0; i < extensions.size(); i++) {
      Object object = extensions.get(i);
      if (object instanceof PacDataUnit) 
        {
          pacdata = (PacDataUnit)object;
          break;
        }
    }
    return pacdata;
  }

  /**
   * A single manager is shared by all instances. checkMarkers uses it to expand input aid G lines
   * into completed details.
   */
  private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();
}

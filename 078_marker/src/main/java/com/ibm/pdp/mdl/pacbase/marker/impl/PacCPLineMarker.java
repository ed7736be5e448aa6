/*
 * Validates a CP line, a macro call with parameters, and reports problems as Eclipse markers on
 * the line, as Marker entries in a caller-supplied list, or both. checkMarkers starts from the
 * inherited entity checks and then inspects the referenced macro. It flags a macro that is
 * unresolved or is not a PacMacro. For a PacMacro it flags a name and line number that clash with
 * another line of the same owner, and a name and parameter values that repeat another line. Both
 * sibling scans read names through getMacroName and walk the owner's CP lines, found by testing
 * the owner against five owner types. Severity only rises through Math.max, and parameters are
 * checked recursively on request.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacCPLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Marker of PacCPLine
 * 
 *
 */
public class PacCPLineMarker extends EntityMarker {

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker#checkMarkers(com.ibm.pdp.explorer.plugin.IPTMarkerFacet,
   *      com.ibm.pdp.mdl.kernel.Entity, boolean, boolean, java.util.List,
   *      java.util.List)
   */
  public int checkMarkers(
    IPTMarkerFacet markerFacet,
    Entity eObject,
    boolean isRecursive,
    boolean markResource,
    List<String> paths,
    List<Marker> markers) {
    assert eObject instanceof PacCPLine;

    PacCPLine pacCPLine = (PacCPLine) eObject;
    // The inherited result is the floor, and every later step combines with it through Math.max,
    // so a warning from super survives while an error found here lifts it; for example WARNING 1
    // and ERROR 2 give 2.
    int severity = super.checkMarkers(
      markerFacet,
      eObject,
      isRecursive,
      markResource,
      paths,
      markers);
    String message = null;
    String proxyName = null;
    // The macro reference feature is the default anchor for markers; the unicity branch swaps it
    // for the line-number feature.
    EStructuralFeature eFeature = PacbasePackage.eINSTANCE.getPacCPLine_Macro();
    PacStructuredLanguageEntity macro = pacCPLine.getMacro();

    // A line with no macro gets no macro checks at all, only the inherited and parameter checks.
    if (macro != null) {
      // Resolution is checked against the given paths, and an unresolved reference is reported by
      // its proxy name.
      if (!macro.isResolved(paths)) {
        severity = Math.max(severity, IMarker.SEVERITY_ERROR);
        proxyName = macro.getProxyName();
        message =
          KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] { proxyName });
        // markResource and markers act independently, so a caller can ask for resource markers, a
        // list entry, both or neither.
        if (markResource) {
          pacCPLine.addMarker(
            eFeature,
            markerFacet.getMarkerType(),
            message,
            IMarker.SEVERITY_ERROR,
            IMarker.PRIORITY_HIGH);
        }
        if (markers != null) {
          markers.add(new Marker(severity, eFeature, message));
        }
      } else {
        // A resolved reference that is some other structured-language entity rather than a
        // PacMacro is reported as an unknown macro.
        if (!(macro instanceof PacMacro)) {
          severity = Math.max(severity, IMarker.SEVERITY_ERROR);
          proxyName = macro.getProxyName();
          message = PacbaseImplLabel.getString(
            PacbaseImplLabel.PacCPLine_UNKNOWN_MACRO,
            new String[] { proxyName });
          if (markResource) {
            pacCPLine.addMarker(
              eFeature,
              markerFacet.getMarkerType(),
              message,
              IMarker.SEVERITY_ERROR,
              IMarker.PRIORITY_HIGH);
          }
          if (markers != null) {
            markers.add(new Marker(severity, eFeature, message));
          }
        } else {
          String macroName = getMacroName(pacCPLine);

          // Skipped for a blank name. Two lines clash when their macro names match ignoring case
          // and they share a line number; the marker then points at the line-number feature.
          if (macroName.trim().length() != 0 && !isUnique(pacCPLine)) {
            String lineNumber = String.valueOf(pacCPLine.getLineNumber());
            eFeature =
              PacbasePackage.eINSTANCE.getPacCPLine_LineNumber();
            severity = Math.max(severity, IMarker.SEVERITY_ERROR);
            message = PacbaseImplLabel.getString(
              PacbaseImplLabel.PacCPLineImpl_CPLINE_UNICITY,
              new String[] { macroName, lineNumber });
            if (markResource) {
              pacCPLine.addMarker(
                eFeature,
                markerFacet.getMarkerType(),
                message,
                IMarker.SEVERITY_ERROR,
                IMarker.PRIORITY_HIGH);
            }
            if (markers != null) {
              markers.add(new Marker(IMarker.SEVERITY_ERROR, eFeature, message));
            }
          }
          
          // Runs independently of the unicity check, so one line can get both an error and a
          // warning; eFeature is reset because the branch above may have left it on the line
          // number.
          if (macroName.trim().length() != 0 && isDuplicated(pacCPLine)) {
            
            eFeature =
            PacbasePackage.eINSTANCE.getPacCPLine_Macro();
          String lineNumber = String.valueOf(pacCPLine.getLineNumber());
          severity = Math.max(severity, IMarker.SEVERITY_WARNING);
          message = PacbaseImplLabel.getString(
            PacbaseImplLabel.PacCPLineImpl_CPLINE_DUPLICATED,
            new String[] { macroName, lineNumber });
          if (markResource) {
            pacCPLine.addMarker(
              eFeature,
              markerFacet.getMarkerType(),
              message,
              IMarker.SEVERITY_WARNING,
              IMarker.PRIORITY_NORMAL);
          }
          if (markers != null) {
            markers.add(new Marker(IMarker.SEVERITY_WARNING, eFeature, message));
          }
          }
        }
      }
    }

    // Each macro parameter is checked through PTMarkerManager with the same flags, paths and list,
    // and its severity folds into the result.
    if (isRecursive) {
      PacMacroParameter param;
      for (Iterator<PacMacroParameter> it =
        pacCPLine.getParameters().iterator(); it.hasNext();) {
        param = it.next();
        severity =
          Math.max(
            severity,
            PTMarkerManager.checkMarkers(
              param,
              isRecursive,
              markResource,
              paths,
              markers));
      }
    }
    return severity;
  }

  /**
   * Get macro name of given CPLine
   * 
   * @param cpLine
   *            the given CPLine
   * @return the macro name
   */
  private String getMacroName(PacCPLine cpLine) {
    // basicGetMacro is read first, and getMacro is used only when that yields null; the result is
    // null when neither holds a macro. The cast requires the PacCPLineImpl class.
    PacStructuredLanguageEntity macro = ((PacCPLineImpl) cpLine).basicGetMacro();
    if (macro != null) {
      return macro.getName();
    }
    macro = cpLine.getMacro();
    return macro != null ? macro.getName() : null;
  }

  /**
   * Returns the unicity of the given CPLine
   * 
   * @param pacCPLine
   *            the given CPLine
   * @return the unicity of the given CPLine
   */
  private boolean isUnique(PacCPLine pacCPLine) {
    Iterator cpLinesIterator = null;
    // Only these five owner types supply CP lines; for any other owner the iterator stays null,
    // the loop is skipped and the line counts as unique.
    RadicalEntity radicalObject = pacCPLine.getOwner();
    if (radicalObject instanceof PacProgram)
      cpLinesIterator =
        ((PacProgram) radicalObject).getCPLines().iterator();
    else if (radicalObject instanceof PacAbstractDialog)
      cpLinesIterator =
        ((PacAbstractDialog) radicalObject).getCPLines().iterator();
    else if (radicalObject instanceof PacAbstractDialogServer)
      cpLinesIterator =
        ((PacAbstractDialogServer) radicalObject).getCPLines().iterator();
    else if (radicalObject instanceof PacAbstractDialogCommunicationMonitor)
      cpLinesIterator =
        ((PacAbstractDialogCommunicationMonitor) radicalObject).getCPLines().iterator();
    else if (radicalObject instanceof PacAbstractDialogFolder)
      cpLinesIterator =
        ((PacAbstractDialogFolder) radicalObject).getCPLines().iterator();

    String macroName = getMacroName(pacCPLine);
    PacCPLine aPacCPLine;
    while ((cpLinesIterator != null) && cpLinesIterator.hasNext()) {
      aPacCPLine = (PacCPLineImpl) cpLinesIterator.next();
      // Identity, not equality, excludes the line itself; a match needs a case-insensitive macro
      // name and an equal line number.
      if ((aPacCPLine != pacCPLine) && macroName.equalsIgnoreCase(getMacroName(aPacCPLine)) && (pacCPLine.getLineNumber() == aPacCPLine.getLineNumber()))
        return false;
    }
    return true;
  }
  
  
  /**
   * Retourne si le cpline donné possède un cpline identique dans la
   * collection donnée
   * 
   * @param currentCPLine
   *            le cpline donné
   * @return true si le cpline donné possède un cpline identique dans la
   *         collection donnée
   */
  private boolean isDuplicated(PacCPLine currentCPLine) {
    
    Iterator cpLines = null;
    // Same owner lookup as isUnique; an unrecognised owner leaves cpLines null and the method
    // returns false.
    RadicalEntity radicalObject = currentCPLine.getOwner();
    if (radicalObject instanceof PacProgram)
      cpLines = ((PacProgram) radicalObject).getCPLines().iterator();
    else if (radicalObject instanceof PacAbstractDialog)
      cpLines =
        ((PacAbstractDialog) radicalObject).getCPLines().iterator();
    else if (radicalObject instanceof PacAbstractDialogServer)
      cpLines =
        ((PacAbstractDialogServer) radicalObject).getCPLines().iterator();
    else if (radicalObject instanceof PacAbstractDialogCommunicationMonitor)
      cpLines =
        ((PacAbstractDialogCommunicationMonitor) radicalObject).getCPLines().iterator();
    else if (radicalObject instanceof PacAbstractDialogFolder)
      cpLines =
        ((PacAbstractDialogFolder) radicalObject).getCPLines().iterator();

    PacCPLineImpl aCPLine;
    String macroName = getMacroName(currentCPLine);
    
    while ((cpLines != null) && cpLines.hasNext()) {
      aCPLine = (PacCPLineImpl) cpLines.next();
      // Unlike isUnique, the name comparison here is case-sensitive, and the line itself is
      // excluded with isSame rather than identity.
      if (currentCPLine.isSame(aCPLine) || !macroName.equals(getMacroName(aCPLine))) {
        continue;
      }
      Iterator paramsIt1 = currentCPLine.getParameters().iterator();
      Iterator paramsIt2 = aCPLine.getParameters().iterator();
      boolean isSamePrm = true;
      PacMacroParameter prm;
      PacMacroParameter aPrm;

      // A sibling with a different parameter count is skipped. With equal counts both lists are
      // walked in step, and only pairs with the same id at the same position have their values
      // compared; (P1=A, P2=B) against (P1=A, P2=C) differs at P2 and is not a duplicate, while
      // against (P1=A, P2=B) it is.
      if (currentCPLine.getParameters().size() == aCPLine.getParameters().size()) {
        // comparaison de la signature
        while (paramsIt1.hasNext()) {
          prm = (PacMacroParameter) paramsIt1.next();
          aPrm = (PacMacroParameter) paramsIt2.next();

          if (prm.getId().equals(aPrm.getId()))
            if (!prm.getValue().equals(aPrm.getValue()))
              isSamePrm = false;
        }
        // The first matching sibling ends the scan with true, and no later lines are examined.
        if (isSamePrm)
          return true;
      } else {
        continue;
      }
    }
    return false;
  }

}

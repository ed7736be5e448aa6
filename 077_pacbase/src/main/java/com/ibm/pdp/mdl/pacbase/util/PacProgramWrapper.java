package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacNamespace;
import com.ibm.pdp.mdl.pacbase.PacPresenceValidationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * A Program Header Wrapper that returns the correct elements (GOLines, WLines, CDLines, Documents
 * Generation parameters) in case of H0 or library substitution.
 *
 */
public class PacProgramWrapper extends PacAbstractWrapper implements PacProgram, RadicalEntityWrapper {
  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" +
      "(C) Copyright IBM Corp. 2010, 2017" +
      ".   All rights reserved.\n" + "US Government Users Restricted Rights - " +
      "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  private PacProgram referencedProgram;
  private PacProgram headerProgram;

  public PacProgramWrapper(PacProgram headerProgram) {
    super();
    this.headerProgram = headerProgram;
    PacGenerationHeader genHeader = headerProgram.getGenerationHeader();
    if (genHeader == null) {
      referencedProgram = headerProgram;
      return;
    }
    else if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
      PacLibrarySubstitutionGenerationHeader libGenerationheader = (PacLibrarySubstitutionGenerationHeader) genHeader;
      referencedProgram = (PacProgram) libGenerationheader.getGeneratedRadicalEntity();
    }
    else if (genHeader instanceof PacSourceInheritanceGenerationHeader) {
      PacSourceInheritanceGenerationHeader sourceGenheader = (PacSourceInheritanceGenerationHeader) genHeader;
      referencedProgram = (PacProgram) sourceGenheader.getGeneratedRadicalEntity();
    }
  }

  /*******************************************************************************************************************/
  /**
   * @generated
   */
  public EList<?> getCDLines() {
    return referencedProgram.getCDLines();
  }

  /**
   * @generated 
   */
  public EList<?> getCPLines() {
    return referencedProgram.getCPLines();
  }

  /**
   * @generated
   */
  public EList<?> getGOLines() {
    return referencedProgram.getGOLines();
  }

  /**
   * @generated
   */
  public EList<?> getGELines() {
    return referencedProgram.getGELines();
  }
  
  /**
   * @generated 
   */
  public EList<?> getGCLines() {
    return referencedProgram.getGCLines();
  }


  /**
   * @generated
   */
  public PacPresenceValidationValues getPresenceValidation() {
    return referencedProgram.getPresenceValidation();
  }

  /**
   * @generated
   */
  public PacPresentationOptionValues getPresentationOption() {
    return referencedProgram.getPresentationOption();
  }

  /**
   * @generated
   */
  public PacProgramStructureValues getProgramStructure() {
    return referencedProgram.getProgramStructure();
  }

  /**
   * @generated
   */
  public PacProgramVariantValues getVariante() {
    if (referencedProgram == headerProgram)
      return referencedProgram.getVariante();
    else {
      PacGenerationHeader pgh = headerProgram.getGenerationHeader();
      if(pgh instanceof PacLibrarySubstitutionGenerationHeader) {
        //if a program is substituted, the eStructure variant is held in the substituted program
        return headerProgram.getVariante();
      } else {
        return referencedProgram.getVariante();
      }
    }
  }

  /**
   * @generated
   */
  public boolean isSQLIndicator() {
    return referencedProgram.isSQLIndicator();
  }

  /**
   * @generated
   * @unmodifiable
   */
  public void setPresenceValidation(PacPresenceValidationValues value) {}

  /**
   * @generated
   * @unmodifiable
   */
  public void setPresentationOption(PacPresentationOptionValues value) {}

  /**
   * @generated
   * @unmodifiable
   */
  public void setProgramStructure(PacProgramStructureValues value) {}
  
  /**
   * @generated
   * @unmodifiable
   */
  public void setSQLIndicator(boolean value) {}

  /**
   * @generated
   * @unmodifiable
   */
  public void setVariante(PacProgramVariantValues value) {}
  
  /**
   * @generated
   * @unmodifiable
   */
  public void setGenerationParameter(PacLibrary value) {}
  
  /*******************************************************************************************************************/

  /**
   * @generated 
   */
  public PacGenerationHeader getGenerationHeader() {
    return null;
  }

  /**
   * @generated
   */
  public PacLibrary getGenerationParameter() {
    if (referencedProgram == headerProgram)
      return referencedProgram.getGenerationParameter();
    else {
      PacGenerationHeader pgh = headerProgram.getGenerationHeader();
      if(pgh instanceof PacLibrarySubstitutionGenerationHeader) {
        PacLibrarySubstitutionGenerationHeader libHeader = ((PacLibrarySubstitutionGenerationHeader)pgh);
        return libHeader.getGenerationParameter();
      } else {
        return referencedProgram.getGenerationParameter();
      }
    }
  }

  /**
   * @generated 
   */
  public PacNamespace getNamespace() {
    return null;
  }

  /**
   * Overridden to take into account that if no programID given, this is its name truncated at a
   * length of 8
   * 
   * @return a String corresponding to the program ID for the PacProgram
   * @generated
   */
  public String getProgramID() {
    String progID = headerProgram.getProgramID();
    if (progID == null || progID.trim().length() == 0) {
      progID = headerProgram.getName();
      if (progID != null && progID.length() > 8) { // truncate at length of 8
        progID = progID.substring(0, 8);
      }
    }
    return progID;
  }

  /**
   * @generated
   */
  public EList<?> getWLines() {
    return referencedProgram.getWLines();
  }

  
  
  /*******************************************************************************************************************/
  /**
   * @generated 
   */
  public void setGenerationHeader(PacGenerationHeader value) {}

  /**
   * @generated 
   * @unmodifiable
   */
  public void setNamespace(PacNamespace value) {}

  /**
   * @generated 
   * @unmodifiable
   */
  public void setProgramID(String value) {}

  /*******************************************************************************************************************/

  /**
   * @generated 
   */
  public int findMaxProblemSeverity(String type, boolean includeSubtypes, int depth) {
    return headerProgram.findMaxProblemSeverity(type, includeSubtypes, depth); 
  }

  /**
   * @generated 
   */
  public URI getDesignURI() {
    return headerProgram.getDesignURI(); 
  }

  /**
   * @generated 
   */
  public ExportInfo getExportInfo() {
    return null;
  }

  /**
   * @generated 
   */
  public EList<RadicalEntityExtension> getExtensions() {
    return headerProgram.getExtensions();
  }

  /**
   * @generated 
   */
  public IFile getFile(List<String> paths) {
    return null;
  }
  /**
   * @generated 
   */
  public Documentation getFunctionalDocumentation() {
    return referencedProgram.getFunctionalDocumentation();
  }

  /**
   * @generated 
   */
  public EList<Keyword> getKeywords() {
    return headerProgram.getKeywords();
  }

  /**
   * @generated 
   */
  public String getLabel() {
    return headerProgram.getLabel();
  }

  /**
   * @generated 
   */
  public String getLocation() {
    return referencedProgram.getLocation();
  }

  /**
   * @generated 
   */
  public String getModelVersion() {
    return null;
  }

  /**
   * @generated 
   */
  public String getName() {
    return referencedProgram.getName();
  }

  /**
   * @generated 
   */
  public String getPackage() {
    return headerProgram.getPackage();
  }

  /**
   * @generated 
   */
  public IPath getPath(String projectName) {
    return null;
  }

  /**
   * @generated 
   */
  public String getProject() {
    return headerProgram.getProject();
  }

  /**
   * @generated 
   */
  public String getProxyName() {
    return null;
  }

  /**
   * @generated 
   */
  public URI getProxyURI() {
    return null;
  }

  /**
   * @generated 
   */
  public String getStateId() {
    return headerProgram.getStateId();
  }

  /**
   * @generated 
   */
  public Documentation getTechnicalDocumentation() {
    return referencedProgram.getTechnicalDocumentation();
  }

  /**
   * @generated 
   */
  public Documentation getUserDocumentation() {
    return referencedProgram.getUserDocumentation();
  }

  /**
   * @generated 
   */
  public boolean isResolved(List<String> paths) {
    return false;
  }

  /**
   * @generated 
   * @unmodifiable 
   */
  
  public void save() throws IOException {}

  /**
   * @generated 
   * @unmodifiable 
   */
  public void setExportInfo(ExportInfo value) {}

  /**
   * @generated 
   * @unmodifiable 
   */
  public void setFunctionalDocumentation(Documentation value) {}

  /**
   * @generated 
   * @unmodifiable 
   */
  public void setLabel(String value) {}

  /**
   * @generated 
   * @unmodifiable 
   */
  public void setLocation(String location) {}

  /**
   * @generated 
   * @unmodifiable 
   */
  public void setModelVersion(String value) {}

  /**
   * @generated 
   * @unmodifiable 
   */
  public void setName(String value) {}

  /**
   * @generated 
   * @unmodifiable 
   */
  public void setPackage(String value) {}

  /**
   * @generated 
   * @unmodifiable 
   */
  public void setProject(String project) {}

  /**
   * @generated 
   * @unmodifiable 
   */
  public void setProxyURI(URI uri) {}

  /**
   * @generated 
   * @unmodifiable
   */
  public void setTechnicalDocumentation(Documentation value) {}

  /**
   * @generated
   * @unmodifiable 
   */
  public void setUserDocumentation(Documentation value) {}
  
  /*******************************************************************************************************************/

  /**
   * @generated 
   */
  public Map<RadicalEntity, List<String>> getSolidRelations() {
    return null;
  }

  /**
   * @generated 
   */
  public Map<RadicalEntity, List<String>> getFreeRelations() {
    return null;
  }

  /**
   * @generated
   */
  public Set<RadicalEntity> getCalledProxies() {
    return null;
  }

  /**
   * @generated 
   */
  public RadicalEntity getOwner() {
    return null;
  }

  /**
   * @generated 
   */
  public boolean isDefault() {
    return false;
  }

  /**
   * @generated 
   */
  public boolean isSame(Entity eObject) {
    return false;
  }

  /**
   * @generated 
   */
  public int isSameHashCode() {
    return 0;
  }

	public TreeIterator<EObject> eAllContents() {
    return null;
  }

  /**
   * @generated 
   */
  public EClass eClass() {
    return headerProgram.eClass();
  }

  /**
   * Always returns null: the wrapper has no container.
   * 
   * @generated
   */
  public EObject eContainer() {
    return null;
  }

  /**
   * @generated
   */
  public EStructuralFeature eContainingFeature() {
    return null;
  }

  /**
   * @generated
   */
  public EReference eContainmentFeature() {
    return null;
  }

  /**
   * @generated
   */
  public EList<EObject> eContents() {
    return null;
  }

  /**
   * @generated 
   */
  public EList<EObject> eCrossReferences() {
    return null;
  }

  /**
   * @generated
   */
  public Object eGet(EStructuralFeature feature) {
    return null;
  }

  /**
   * @generated
   */
  public Object eGet(EStructuralFeature feature, boolean resolve) {
    return null;
  }

  /**
   * @generated 
   */
  public boolean eIsProxy() {
    return false;
  }

  /**
   * @generated 
   */
  public boolean eIsSet(EStructuralFeature feature) {
    return false;
  }

  /**
   * @generated
   */
  public Resource eResource() {
    return null;
  }

  /**
   * @generated 
   */
  public void eSet(EStructuralFeature feature, Object value) {
  }

  /**
   * @generated 
   */
  public void eUnset(EStructuralFeature feature) {
  }

  /**
   * @generated 
   */
  public EList<Adapter> eAdapters() {
    return null;
  }

  /**
   * @generated 
   */
  public boolean eDeliver() {
    return false;
  }

  /**
   * @generated
   */
  public void eNotify(Notification notification) {
  }

  /**
   * @generated
   */ 
  public void eSetDeliver(boolean deliver) {
  }
  
  /*******************************************************************************************************************/

  /**
   * @generated
   */
  public String getCobolFolder() {
    return headerProgram.getCobolFolder();
  }

  /**
   * @generated
   */
  public String getCobolProject() {
    return headerProgram.getCobolProject();
  }

  /**
   * @generated
   * @unmodifiable 
   */
  public void setCobolFolder(String value) {}

  /**
   * @generated
   * @unmodifiable 
   */
  public void setCobolProject(String value) {}

  /**
   * @generated
   * @unmodifiable
   */
  public void setTimestamp(String value) {}

  /**
   * @generated
   */
  public String getDesignId(String projectName) {
    return headerProgram.getDesignId(projectName);
  }

  /*******************************************************************************************************************/

  /**
   * @generated
   */
  public String getIdentifier() {
    return headerProgram.getIdentifier();
  }

  /*******************************************************************************************************************/

  /**
   * @generated
   */
  public Field getField() {
    return headerProgram.getField();
  }

  /**
   * @generated
   */
  public void setField(Field value) {
    headerProgram.setField(value);
  }
  
  /*******************************************************************************************************************/

  /**
   * @generated
   */
  public MetaEntity getMetaEntity() {
    return headerProgram.getMetaEntity();
  }

  /**
   * @generated
   */
  public void setMetaEntity(MetaEntity value) {
    headerProgram.setMetaEntity(value);
  }
  
  /*******************************************************************************************************************/

  /**
   * @generated
   */
  public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
    return headerProgram.getSkeletonLanguage();
  }

  /**
   * @generated
   */
  public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value) {}

  /*******************************************************************************************************************/

  /**
   * @generated
   */
  public EList<DescriptionType> getDescriptionTypes() {
    return headerProgram.getDescriptionTypes();
  }
  
  /*******************************************************************************************************************/

  /**
   * @generated
   */
  public String getUserInfo() {
    return headerProgram.getUserInfo();
  }

  /**
   * @generated
   */
  public void setUserInfo(String value) {
    headerProgram.setUserInfo(value);
  }

  /*******************************************************************************************************************/

  public RadicalEntity getHeaderRadicalEntity() {
    return headerProgram;
  }

  /*******************************************************************************************************************/

  public RadicalEntity getReferencedRadicalEntity() {
    return referencedProgram;
  }

  /*******************************************************************************************************************/

  /**
   * @generated
   */
  public String getMasterStateId() {
    return null;
  }

  /**
   * @generated
   * @unmodifiable
   */
  public void setMasterStateId(String value) {}

  /*******************************************************************************************************************/

  /**
   * @generated
   */
  public PacProgram getMaster() {
    return null;
  }

  /**
   * @generated
   * @unmodifiable
   */
  public void setMaster(PacProgram value) {}

  /*******************************************************************************************************************/

  /**
   * @generated
   * @unmodifiable
   */
  public void enableENotification(boolean eNotify) {}

  /*******************************************************************************************************************/   
  /**
   * @generated
   */
  public String getEntityVersion() {
    return null;
  }

  /**
   * @generated
   * @unmodifiable
   */
  public void setEntityVersion(String value) {}
  
  /*******************************************************************************************************************/
  
  /**
   * @generated
   */
  public String getGenStateId(Map<String, List<String>> patternExceptions) {
    if (referencedProgram == headerProgram)
      return referencedProgram.getGenStateId(patternExceptions);
    else {
      return headerProgram.getGenStateId(patternExceptions);
    }
  }

}

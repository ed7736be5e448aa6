/*
 * Presents a header error label as a full PacErrorLabel by pairing it with the label its
 * generation header points to. The constructor resolves that second label: with no generation
 * header the header label is used for both roles; with a library substitution or source
 * inheritance header it is the entity the header generated. Getters then split between the two.
 * Identity, project, keywords, extensions, label, package, destinations and state values come from
 * the header label. Name, documentation, location and generation settings come from the referenced
 * label. Only setUserInfo and setField write, to the header label; every other setter and save do
 * nothing, and most EMF, proxy and relation methods return null, false or 0.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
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
 * Master/Slave wrapper on PacErrorLabel
 */
public class PacErrorLabelWrapper extends PacAbstractWrapper implements PacErrorLabel, RadicalEntityWrapper {

  public static final String copyright = "Licensed Materials - Property of Sample Vendor"
      + "\n5725-H03"
      + "\n(C) Copyright Sample Vendor 2015, 2017. " + "  All rights reserved."
      + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted"
      + " by GSA ADP Schedule Contract with Sample Vendor.";
  
  //{{inside data   
  private PacErrorLabel referencedErrorLabel;
  /**
   * Label passed to the constructor; header-level values are read from it, and the only two
   * setters that write change this object.
   */
  private PacErrorLabel headerErrorLabel;
  //}}inside data
  
  //{{constructor
  /**
   * Constructor
   * @param headerErrorLabel
   */
  public PacErrorLabelWrapper(PacErrorLabel headerErrorLabel) {
    super();
    this.headerErrorLabel = headerErrorLabel;
    // The kind of generation header decides which object supplies the referenced values.
    PacGenerationHeader genHeader = headerErrorLabel.getGenerationHeader();
    if (genHeader == null) {
      // Without a header both fields hold the same object, and getGenerationParameter and
      // getGenStateId test for that identity.
      referencedErrorLabel = headerErrorLabel;
    } else if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) { 
      PacLibrarySubstitutionGenerationHeader libGenerationheader = (PacLibrarySubstitutionGenerationHeader) genHeader;
      // Library substitution: referenced values are read from the entity this header generated,
      // cast to an error label.
      referencedErrorLabel = (PacErrorLabel) libGenerationheader.getGeneratedRadicalEntity();
    } else if (genHeader instanceof PacSourceInheritanceGenerationHeader) {
      PacSourceInheritanceGenerationHeader sourceGenheader = (PacSourceInheritanceGenerationHeader) genHeader;
      // Source inheritance: as with library substitution, referenced values come from the
      // generated entity.
      referencedErrorLabel = (PacErrorLabel) sourceGenheader.getGeneratedRadicalEntity();
    }
  }
  //}}constructor
  
  //{{getters and setters

  /**
   * {@inheritDoc}
   */
  public String getModelVersion() {
    // The wrapper exposes no model version, and setModelVersion discards its argument.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public void setModelVersion(String value) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public String getUserInfo() {
    // User info is one of only two properties that are both read from and written to the header
    // label.
    return headerErrorLabel.getUserInfo();
  }

  /**
   * {@inheritDoc}
   */
  public void setUserInfo(String value) {
    // Writes through to the header label, so the change is visible on that object and not only
    // through this wrapper.
    headerErrorLabel.setUserInfo(value);
  }

  /**
   * {@inheritDoc}
   */
  public String getName() {
    // Taken from the referenced label, while label and package come from the header, so the two
    // can differ when a generation header is present.
    return referencedErrorLabel.getName();
  }

  /**
   * {@inheritDoc}
   */
  public void setName(String value) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public String getLabel() {
    return headerErrorLabel.getLabel();
  }

  /**
   * {@inheritDoc}
   */
  public void setLabel(String value) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public String getPackage() {
    return headerErrorLabel.getPackage();
  }

  /**
   * {@inheritDoc}
   */
  public void setPackage(String value) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public EList<Keyword> getKeywords() {
    return headerErrorLabel.getKeywords();
  }

  /**
   * {@inheritDoc}
   */
  public Documentation getTechnicalDocumentation() {
    // All three documentation getters read the referenced label, so documentation follows the
    // generated entity.
    return referencedErrorLabel.getTechnicalDocumentation();
  }

  /**
   * {@inheritDoc}
   */
  public void setTechnicalDocumentation(Documentation value) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public Documentation getFunctionalDocumentation() {
    return referencedErrorLabel.getFunctionalDocumentation();
  }

  /**
   * {@inheritDoc}
   */
  public void setFunctionalDocumentation(Documentation value) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public Documentation getUserDocumentation() {
    return referencedErrorLabel.getUserDocumentation();
  }

  /**
   * {@inheritDoc}
   */
  public void setUserDocumentation(Documentation value) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public EList<RadicalEntityExtension> getExtensions() {
    // Extensions belong to the header label, not to the generated entity.
    return headerErrorLabel.getExtensions();
  }

  /**
   * {@inheritDoc}
   */
  public ExportInfo getExportInfo() {
    // Export info is never exposed, and the setter ignores its argument.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public void setExportInfo(ExportInfo value) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public Field getField() {
    // Field is read from and written to the header label, like user info.
    return headerErrorLabel.getField();
  }

  /**
   * {@inheritDoc}
   */
  public void setField(Field value) {
    headerErrorLabel.setField(value);
  }

  /**
   * {@inheritDoc}
   */
  public MetaEntity getMetaEntity() {
    return headerErrorLabel.getMetaEntity();
  }

  /**
   * {@inheritDoc}
   */
  public void setMetaEntity(MetaEntity value) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public EList<DescriptionType> getDescriptionTypes() {
    return headerErrorLabel.getDescriptionTypes();
  }

  /**
   * {@inheritDoc}
   */
  public String getMasterStateId() {
    // No master state id is exposed; getStateId returns the header label's value instead.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public void setMasterStateId(String value) {
     // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public String getEntityVersion() {
    return headerErrorLabel.getEntityVersion();
  }

  /**
   * {@inheritDoc}
   */
  public void setEntityVersion(String value) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public IFile getFile(List<String> paths) {
    // Always null, whatever paths are given, and isResolved answers false for any paths.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isResolved(List<String> paths) {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public String getLocation() {
    // Location follows the referenced label, while project comes from the header label.
    return referencedErrorLabel.getLocation();
  }

  /**
   * {@inheritDoc}
   */
  public void setLocation(String location) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public String getProject() {
    return headerErrorLabel.getProject();
  }

  /**
   * {@inheritDoc}
   */
  public void setProject(String project) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public URI getProxyURI() {
    // The wrapper acts as no proxy: proxy URI and proxy name are null and setProxyURI is ignored.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public void setProxyURI(URI uri) {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public String getProxyName() {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public URI getDesignURI() {
    // Design URI, identifier, design id and problem severity are all answered by the header label.
    return headerErrorLabel.getDesignURI();
  }

  /**
   * {@inheritDoc}
   */
  public IPath getPath(String projectName) {
    // Always null, whatever the project name.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public String getIdentifier() {
    return headerErrorLabel.getIdentifier();
  }

  /**
   * {@inheritDoc}
   */
  public String getDesignId(String projectName) {
    return headerErrorLabel.getDesignId(projectName);
  }

  /**
   * {@inheritDoc}
   */
  public int findMaxProblemSeverity(String type, boolean includeSubtypes, int depth) {
    return headerErrorLabel.findMaxProblemSeverity(type, includeSubtypes, depth);
  }

  /**
   * {@inheritDoc}
   */
  public void save() throws IOException {
    // Nothing
  }

  /**
   * {@inheritDoc}
   */
  public String getStateId() {
    // State id is that of the header label, not of the generated entity.
    return headerErrorLabel.getStateId();
  }
  
  /**
   * Among these EMF methods only eClass delegates, to the header label; the rest return null or
   * false or do nothing, so reflective get and set, content traversal and notifications reach
   * neither label.
   */
  public EList<Adapter> eAdapters() { return null; }
  public TreeIterator<EObject> eAllContents() { return null; }
  public EClass eClass() { return headerErrorLabel.eClass(); }
  public EObject eContainer() { return null; }
  public EStructuralFeature eContainingFeature() { return null; }
  public EReference eContainmentFeature() { return null; }
  public EList<EObject> eContents() { return null; }
  public EList<EObject> eCrossReferences() { return null; }
  public boolean eDeliver() { return false; }
  public Object eGet(EStructuralFeature feature) { return null; }
  public Object eGet(EStructuralFeature feature, boolean resolve) { return null; }
  public boolean eIsProxy() { return false; }
  public boolean eIsSet(EStructuralFeature feature) { return false; }
  public void enableENotification(boolean eNotify) { } 
  public void eNotify(Notification notification) { }
  public Resource eResource() { return null; }
  public void eSet(EStructuralFeature feature, Object newValue) { }
  public void eSetDeliver(boolean deliver) { }
  public void eUnset(EStructuralFeature feature) { }
  //}}getters and setters
  
  //{{solid relation management
  /**
   * {@inheritDoc}
   */
  public RadicalEntity getOwner() { return null;  }
  /**
   * {@inheritDoc}
   */
  public Map<RadicalEntity, List<String>> getSolidRelations() { return null; }
  /**
   * {@inheritDoc}
   */
  public Map<RadicalEntity, List<String>> getFreeRelations() { return null; }
  /**
   * {@inheritDoc}
   */
  public Set<RadicalEntity> getCalledProxies() { return null; }
  /**
   * {@inheritDoc}
   */
  public boolean isDefault() { return false; }
  /**
   * {@inheritDoc}
   */
  public boolean isSame(Entity eObject) { return false; }
  /**
   * {@inheritDoc}
   */
  public int isSameHashCode() { return 0; }
  //}}solid relation management
  
  /////////////////////////////////////////////////////////////////////////
  //
  //   RadicalEntityWrapper methods.
  //
  /////////////////////////////////////////////////////////////////////////
  
  /**
   * {@inheritDoc}
   */
  public RadicalEntity getHeaderRadicalEntity() {      
    // Exposes the label the wrapper was built on.
    return headerErrorLabel;
  }
  
  /**
   * {@inheritDoc}
   */
  public RadicalEntity getReferencedRadicalEntity() {
    // Exposes the resolved label; it is the same object as the header label when that label has no
    // generation header.
    return referencedErrorLabel;
  }

  //{{getters and setters

  /**
   * {@inheritDoc}
   */
  public PacErrorLabelGenerationTypeValues getGenerationType() {
    // Generation type follows the referenced label.
    return this.referencedErrorLabel.getGenerationType();
  }
  
  /**
   * {@inheritDoc}
   */
  public void setGenerationType(PacErrorLabelGenerationTypeValues value) {
    //Do nothing
  }
  
  /**
   * {@inheritDoc}
   */
  public PacLibrary getGenerationParameter() {
    
    //No generation header: the header is its own reference
    if (referencedErrorLabel == headerErrorLabel) {
      // Same object in both fields, so the plain label's own parameter is returned.
      return referencedErrorLabel.getGenerationParameter();
    }
    
    // With a library substitution header, the library named on that header replaces the referenced
    // label's parameter.
    PacGenerationHeader pgh = headerErrorLabel.getGenerationHeader();
    if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
      PacLibrarySubstitutionGenerationHeader libHeader = (PacLibrarySubstitutionGenerationHeader) pgh;
      return libHeader.getGenerationParameter();
    } else {
      // Any other header, such as source inheritance, keeps the generated entity's parameter.
      return referencedErrorLabel.getGenerationParameter();
    }
  }
  
  /**
   * {@inheritDoc}
   */
  public void setGenerationParameter(PacLibrary value) {
    // Do nothing
  }
  
  /**
   * {@inheritDoc}
   */
  public PacGeneratedSkeletonLanguageValues getGeneratedLanguage() {
    // Language, data structure, dialog, dialog server, option, selected entities and specific file
    // all follow the referenced label.
    return this.referencedErrorLabel.getGeneratedLanguage();
  }
  
  /**
   * {@inheritDoc}
   */
  public void setGeneratedLanguage(PacGeneratedSkeletonLanguageValues value) {
    // Do nothing
  }
  
  /**
   * {@inheritDoc}
   */
  public DataUnit getDataStructure() {
    return this.referencedErrorLabel.getDataStructure();
  }
  
  /**
   * {@inheritDoc}
   */
  public void setDataStructure(DataUnit value) {
    // Do nothing
  }
  
  /**
   * {@inheritDoc}
   */
  public PacDialog getPacDialog() {
    return this.referencedErrorLabel.getPacDialog();
  }
  
  /**
   * {@inheritDoc}
   */
  public void setPacDialog(PacDialog value) {
    // Do nothing
  }
  
  /**
   * {@inheritDoc}
   */
  public PacDialogServer getPacDialogServer() {
    return this.referencedErrorLabel.getPacDialogServer();
  }
  
  /**
   * {@inheritDoc}
   */
  public void setPacDialogServer(PacDialogServer value) {
    // Do nothing
  }
  
  /**
   * {@inheritDoc}
   */
  public PacErrorLabelGenerationOptionValues getGenerationOption() {
    return this.referencedErrorLabel.getGenerationOption();
  }
  
  /**
   * {@inheritDoc}
   */
  public void setGenerationOption(PacErrorLabelGenerationOptionValues value) {
    // Do nothing
  }
  
  /**
   * {@inheritDoc}
   */
  public EList getSelectedEntities() {
    return this.referencedErrorLabel.getSelectedEntities();
  }
  
  /**
   * {@inheritDoc}
   */
  public String getDestinationProject() {
    // Destination project and folder come from the header label.
    return this.headerErrorLabel.getDestinationProject();
  }
  
  /**
   * {@inheritDoc}
   */
  public void setDestinationProject(String value) {
    // Do nothing
  }
  
  /**
   * {@inheritDoc}
   */
  public String getDestinationFolder() {
    return this.headerErrorLabel.getDestinationFolder();
  }
  
  /**
   * {@inheritDoc}
   */
  public void setDestinationFolder(String value) {
    // Do nothing
  }
  
  /**
   * {@inheritDoc}
   */
  public String getSpecificErrorLabelFile() {
    // Specific error label file follows the referenced label.
    return this.referencedErrorLabel.getSpecificErrorLabelFile();
  }
  
  /**
   * {@inheritDoc}
   */
  public void setSpecificErrorLabelFile(String value) {
    // Do nothing
  }
  
  /**
   * {@inheritDoc}
   */
  public String getExternalName() {
    // Starts from the header label's own external name.
    String extName = headerErrorLabel.getExternalName();
    // Null, empty or whitespace-only names count as missing and fall back to the header label's
    // name.
    if (extName == null || extName.trim().length() == 0) {
      extName = headerErrorLabel.getName();
      // Names longer than 8 characters are cut; for example "ERRLABELS01" becomes "ERRLABEL",
      // while "ABC" is kept and a null name yields null.
      if (extName != null && extName.length() > 8) {
        extName = extName.substring(0, 8);
      }
    } 
    return extName;
  }
  
  /**
   * {@inheritDoc}
   */
  public void setExternalName(String value) {
    // Do nothing
  }
  
  /**
   * {@inheritDoc}
   */
  public PacGenerationHeader getGenerationHeader() {
    // Returns null even when the header label has a generation header, so callers see the wrapper
    // itself as having none.
    return null; 
  }

  /**
   * {@inheritDoc}
   */
  public void setGenerationHeader(PacGenerationHeader value) {
    //Do Nothing    
  } 
  
  /**
   * {@inheritDoc}
   */
  public EList getGCLines() {
    // Generated code lines follow the referenced label.
    return this.referencedErrorLabel.getGCLines();
  }
  
  /**
   * {@inheritDoc}
   */
  public String	getGenStateId(java.util.Map<String,java.util.List<String>> patternExceptions) {
    // When the fields hold the same object this call goes to the header label too, so both
    // branches ask the header label for the generation state id.
    if (referencedErrorLabel == headerErrorLabel) {
      return referencedErrorLabel.getGenStateId(patternExceptions);
    }
    return headerErrorLabel.getGenStateId(patternExceptions);
  }
  //}}getters and setters
  
}

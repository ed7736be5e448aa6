/*
 * Presents a read-only PacDialog view built from two dialogs: the header dialog passed to the
 * constructor, and a referenced dialog resolved from that header's generation header. Getters
 * split between the two. The header supplies identity, project, package, COBOL, map-location and
 * skeleton settings. The referenced dialog supplies screen attributes, line lists, documentation,
 * name, location and other dialog content. Every setter, save, eSet and eUnset does nothing, and
 * many EMF and entity members return null, false or 0, so callers can read through the wrapper but
 * never change or persist either dialog with it.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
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
 * Implements PacDialog by forwarding each getter to one of two dialogs fixed once in the
 * constructor, so callers can use it wherever a PacDialog is expected.
 */
public class PacDialogWrapper extends PacAbstractWrapper implements
		RadicalEntityWrapper, PacDialog {
	final static public String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Dialog that content getters read. It is the same object as headerDialog when there is no
	 * generation header. It is left null when the generation header is of neither handled kind.
	 */
	private PacDialog referencedDialog;
	/**
	 * Dialog given to the constructor; it is never replaced, and getters for identity, project and
	 * generation location read it.
	 */
	private PacDialog headerDialog;
	
	/**
	 * Resolves referencedDialog once; later changes to the header's generation header are not seen
	 * by this wrapper.
	 */
	public PacDialogWrapper(PacDialog headerDialog) {
		this.headerDialog = headerDialog;
		// Without a generation header the dialog refers to itself; otherwise to the generated entity
		PacGenerationHeader genHeader =  headerDialog.getGenerationHeader();
		if(genHeader == null) {
			referencedDialog =  headerDialog;
			return;
		}
		// Both handled header kinds resolve the same way, by casting the generated radical entity
		// to PacDialog; a generated entity of another type makes this cast throw
		// ClassCastException.
		if(genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libGenerationheader = (PacLibrarySubstitutionGenerationHeader)genHeader;
			referencedDialog = (PacDialog)libGenerationheader.getGeneratedRadicalEntity();
		}
		else if(genHeader instanceof PacSourceInheritanceGenerationHeader) {
			PacSourceInheritanceGenerationHeader sourceGenheader = (PacSourceInheritanceGenerationHeader)genHeader;
			referencedDialog = (PacDialog)sourceGenheader.getGeneratedRadicalEntity();
		}
		
	}
	
	public RadicalEntity getHeaderRadicalEntity() {
		return this.headerDialog;
	}
	
	/**
	 * Identical to getHeaderRadicalEntity when the header dialog has no generation header, which
	 * is the case getGenerationParameter, getMapType and getGenStateId test with reference
	 * comparison.
	 */
	public RadicalEntity getReferencedRadicalEntity() {
		return this.referencedDialog;
	}

	public DataUnit getCommonArea() {
		return referencedDialog.getCommonArea();
	}

	public int getComplementCommonAreaLength() {
		return referencedDialog.getComplementCommonAreaLength();
	}

	public String getErrorMessageFileExternalName() {
		return referencedDialog.getErrorMessageFileExternalName();
	}

	public PacErrorFileOrganizationValues getErrorMessageFileOrganization() {
		return referencedDialog.getErrorMessageFileOrganization();
	}

	public String getFirstScreenCode() {
		return referencedDialog.getFirstScreenCode();
	}

	public String getOptions() {
		return referencedDialog.getOptions();
	}

	/**
	 * Like every setter below, this ignores its argument; changes must be made on the underlying
	 * dialogs, and reads through the wrapper then show them.
	 */
	public void setCommonArea(DataUnit value) {
	}

	public void setComplementCommonAreaLength(int value) {
	}

	public void setErrorMessageFileExternalName(String value) {
	}

	public void setErrorMessageFileOrganization(
			PacErrorFileOrganizationValues value) {
	}

	public void setFirstScreenCode(String value) {
	}

	public void setOptions(String value) {
	}
	

	public void setPsbOrSubSchemaCode(String value) {		
	}

	public EList getCPLines() {
		return referencedDialog.getCPLines();
	}

	public EList getCSLines() {
		return referencedDialog.getCSLines();
	}

	/**
	 * COBOL folder, project, type, dialog type, program external name and skeleton language come
	 * from the header, not from the generated dialog, unlike the screen and message attributes
	 * around them.
	 */
	public String getCobolFolder() {
		return headerDialog.getCobolFolder();

	}

	public String getCobolProject() {
		return headerDialog.getCobolProject();

	}

	public PacCobolTypeValues getCobolType() {
		return headerDialog.getCobolType();
	}

	public PacDialogTypeValues getDialogType() {
		return headerDialog.getDialogType();
	}

	public PacColorAttributeValues getDisplayColorAtt() {
		return referencedDialog.getDisplayColorAtt();
	}

	public PacIntensityAttributeValues getDisplayIntensityAtt() {
		return referencedDialog.getDisplayIntensityAtt();
	}

	public PacPresentationAttributeValues getDisplayPresentationAtt() {
		return referencedDialog.getDisplayPresentationAtt();
	}

	public PacColorAttributeValues getErrFieldColorAtt() {
		return referencedDialog.getErrFieldColorAtt();
	}

	public PacIntensityAttributeValues getErrFieldIntensityAtt() {
		return referencedDialog.getErrFieldIntensityAtt();
	}

	public PacPresentationAttributeValues getErrFieldPresentationAtt() {
		return referencedDialog.getErrFieldPresentationAtt();
	}

	public PacColorAttributeValues getErrMessColorAtt() {
		return referencedDialog.getErrMessColorAtt();
	}

	public PacIntensityAttributeValues getErrMessIntensityAtt() {
		return referencedDialog.getErrMessIntensityAtt();
	}

	public PacPresentationAttributeValues getErrMessPresentationAtt() {
		return referencedDialog.getErrMessPresentationAtt();
	}

	public EList getGCLines() {
		return referencedDialog.getGCLines();
	}

	public EList getGELines() {
		return referencedDialog.getGELines();
	}

	public EList getGGLines() {
		return referencedDialog.getGGLines();
	}

	public EList getGOLines() {
		return referencedDialog.getGOLines();
	}

	/**
	 * Returns null even when the header dialog has a generation header, so callers treating the
	 * wrapper as a PacDialog see a dialog without one; getHeaderRadicalEntity gives access to the
	 * header itself.
	 */
	public PacGenerationHeader getGenerationHeader() {
		return null;
	}

	/**
	 * Picks the library by header kind. With a library-substitution header, the library comes from
	 * that header. Example: header H with substitution header S generating dialog G gives
	 * S.getGenerationParameter(), not G's. With a source-inheritance header, or with no header
	 * (referenced equals header), the referenced dialog's own parameter is returned.
	 */
	public PacLibrary getGenerationParameter() {
		if(referencedDialog != headerDialog) {
			PacGenerationHeader pgh = headerDialog.getGenerationHeader();
			if(pgh instanceof PacLibrarySubstitutionGenerationHeader) {		
				PacLibrarySubstitutionGenerationHeader libHeader = (PacLibrarySubstitutionGenerationHeader)pgh;
				return libHeader.getGenerationParameter();
			}
		}
		return referencedDialog.getGenerationParameter();
	}

	public String getHelpCharacterElement() {
		return referencedDialog.getHelpCharacterElement();
	}

	public String getHelpCharacterScreen() {
		return referencedDialog.getHelpCharacterScreen();
	}
	public String getInitialCharacter() {
		return referencedDialog.getInitialCharacter();
	}

	public PacColorAttributeValues getInputColorAtt() {
		return referencedDialog.getInputColorAtt();
	}

	public PacIntensityAttributeValues getInputIntensityAtt() {
		return referencedDialog.getInputIntensityAtt();
	}

	public PacPresentationAttributeValues getInputPresentationAtt() {
		return referencedDialog.getInputPresentationAtt();
	}

	public PacColorAttributeValues getLabelColorAtt() {
		return referencedDialog.getLabelColorAtt();
	}

	public PacIntensityAttributeValues getLabelIntensityAtt() {
		return referencedDialog.getLabelIntensityAtt();
	}

	public PacLabelPresentationValues getLabelPresentation() {
		return referencedDialog.getLabelPresentation();
	}

	public PacPresentationAttributeValues getLabelPresentationAtt() {
		return referencedDialog.getLabelPresentationAtt();
	}

	/**
	 * Same choice as getGenerationParameter: only a library-substitution header makes the header
	 * dialog's map type win. Source inheritance and the self-referencing case use the referenced
	 * dialog.
	 */
	public PacMapTypeValues getMapType() {
		if(referencedDialog != headerDialog) {
			PacGenerationHeader pgh = headerDialog.getGenerationHeader();
			if(pgh instanceof PacLibrarySubstitutionGenerationHeader) {		
				return headerDialog.getMapType();
			}
		}
		return referencedDialog.getMapType();
	}
	public String getProgramExternalName() {
		return headerDialog.getProgramExternalName();
	}

	public int getScreenColumnNumber() {
		return referencedDialog.getScreenColumnNumber();
	}

	public int getScreenLineNumber() {
		return referencedDialog.getScreenLineNumber();
	}
	public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
		return headerDialog.getSkeletonLanguage();
	}

	public int getTabs() {
		return referencedDialog.getTabs();
	}

	public String getTransactionCode() {
		return referencedDialog.getTransactionCode();
	}

	public EList getWLines() {
		return referencedDialog.getWLines();
	}

	/**
	 * Whether to generate with a map follows the header dialog, while map type may follow either
	 * dialog (see getMapType).
	 */
	public boolean isGenerateWithMap() {
		return headerDialog.isGenerateWithMap();
	}

	public void setCobolFolder(String value) {
	}

	public void setCobolProject(String value) {
	}

	public void setCobolType(PacCobolTypeValues value) {
	}

	public void setDialogType(PacDialogTypeValues value) {
	}

	public void setDisplayColorAtt(PacColorAttributeValues value) {
	}

	public void setDisplayIntensityAtt(PacIntensityAttributeValues value) {
	}

	public void setDisplayPresentationAtt(
			PacPresentationAttributeValues value) {
	}

	public void setErrFieldColorAtt(PacColorAttributeValues value) {
	}

	public void setErrFieldIntensityAtt(
			PacIntensityAttributeValues value) {
	}

	public void setErrFieldPresentationAtt(
			PacPresentationAttributeValues value) {
	}

	public void setErrMessColorAtt(PacColorAttributeValues value) {
	}

	public void setErrMessIntensityAtt(
			PacIntensityAttributeValues value) {
	}

	public void setErrMessPresentationAtt(
			PacPresentationAttributeValues value) {
	}

	public void setGenerateWithMap(boolean value) {
	}

	public void setGenerationHeader(PacGenerationHeader value) {
	}

	public void setGenerationParameter(PacLibrary value) {
	}

	public void setHelpCharacterElement(String value) {
	}

	public void setHelpCharacterScreen(String value) {
	}


	public void setInitialCharacter(String value) {
	}

	public void setInputColorAtt(PacColorAttributeValues value) {		
	}

	public void setInputIntensityAtt(PacIntensityAttributeValues value) {
	}

	public void setInputPresentationAtt(
			PacPresentationAttributeValues value) {


	}

	public void setLabelColorAtt(PacColorAttributeValues value) {
	}

	public void setLabelIntensityAtt(PacIntensityAttributeValues value) {
	}

	public void setLabelPresentation(PacLabelPresentationValues value) {
	}

	public void setLabelPresentationAtt(
			PacPresentationAttributeValues value) {


	}
	public void setMapType(PacMapTypeValues value) {
	}

	public void setProgramExternalName(String value) {
	}

	public void setScreenColumnNumber(int value) {
	}
	public void setScreenLineNumber(int value) {
	}

	public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value) {
	}

	public void setTabs(int value) {
	}
	public void setTransactionCode(String value) {
	}

	/**
	 * Severity is computed on the header dialog only, so problems recorded on the generated dialog
	 * are not included.
	 */
	public int findMaxProblemSeverity(String type, boolean includeSubtypes,
			int depth) {
		
		return this.headerDialog.findMaxProblemSeverity(type, includeSubtypes, depth);
	}

	public EList getDescriptionTypes() {
		return headerDialog.getDescriptionTypes();
	}

	public String getDesignId(String projectName) {
		return headerDialog.getDesignId(projectName);
	}

	public URI getDesignURI() {
		return headerDialog.getDesignURI();
	}

	/**
	 * Export info, model version, proxy name, proxy URI and entity version are all reported as
	 * null regardless of the underlying dialogs.
	 */
	public ExportInfo getExportInfo() {
		return null;
	}

	public EList getExtensions() {
		return headerDialog.getExtensions();
	}

	public Field getField() {
		return headerDialog.getField();
	}

	/**
	 * No file or path is resolved through the wrapper: getFile and getPath return null and
	 * isResolved returns false for any input.
	 */
	public IFile getFile(List<String> paths) {
		return null;
	}

	public Documentation getFunctionalDocumentation() {
		return referencedDialog.getFunctionalDocumentation();
	}

	public String getIdentifier() {
		return headerDialog.getIdentifier();
	}

	public EList getKeywords() {
		return headerDialog.getKeywords();
	}

	public String getLabel() {
		return headerDialog.getLabel();
	}

	/**
	 * Location, name and documentation follow the referenced dialog, whereas identifier, label,
	 * package and project follow the header. A wrapper can therefore report a name that differs
	 * from its identifier.
	 */
	public String getLocation() {
		return referencedDialog.getLocation();
	}

	public MetaEntity getMetaEntity() {
		return headerDialog.getMetaEntity();
	}

	public String getModelVersion() {
		return null;
	}

	public String getName() {
		return referencedDialog.getName();
	}

	public String getPackage() {
		return headerDialog.getPackage();
	}

	public IPath getPath(String projectName) {
		return null;
	}

	public String getProject() {
		return headerDialog.getProject();
	}

	public String getProxyName() {
		return null;
	}

	public URI getProxyURI() {
		return null;
	}

	public String getStateId() {
		return headerDialog.getStateId();
	}

	public Documentation getTechnicalDocumentation() {
		return referencedDialog.getTechnicalDocumentation();
	}

	public Documentation getUserDocumentation() {
		return referencedDialog.getUserDocumentation();
	}

	public String getUserInfo() {
		return headerDialog.getUserInfo();
	}

	public boolean isResolved(List<String> paths) {
		return false;
	}

	/**
	 * Does nothing and never throws; persisting must be done on the header or referenced dialog
	 * directly.
	 */
	public void save() throws IOException {
	}

	public void setExportInfo(ExportInfo value) {
	}

	public void setField(Field value) {
	}

	public void setFunctionalDocumentation(Documentation value) {
	}

	public void setLabel(String value) {
	}

	public void setLocation(String location) {
	}

	public void setMetaEntity(MetaEntity value) {
	}

	public void setModelVersion(String value) {
	}

	public void setName(String value) {
	}

	public void setPackage(String value) {
	}

	public void setProject(String project) {
	}

	public void setProxyURI(URI uri) {
	}

	public void setTechnicalDocumentation(Documentation value) {
	}

	public void setUserDocumentation(Documentation value) {
	}

	public void setUserInfo(String value) {
	}

	/**
	 * Solid relations, free relations, called proxies and owner are all null, so callers walking
	 * dependencies get no data from the wrapper.
	 */
	public Map<RadicalEntity, List<String>> getSolidRelations() {
		return null;
	}

	
	public Map<RadicalEntity, List<String>> getFreeRelations() {
		return null;
	}

	
	public Set<RadicalEntity> getCalledProxies() {
		return null;
	}

	
	public RadicalEntity getOwner() {
		return null;
	}

	public boolean isDefault() {
		return false;
	}

	/**
	 * Always false, even when passed this wrapper or either underlying dialog; isSameHashCode is
	 * likewise a constant 0.
	 */
	public boolean isSame(Entity eObject) {
		return false;
	}

	public int isSameHashCode() {
		return 0;
	}

	public TreeIterator<EObject> eAllContents() {
		return null;
	}

	/**
	 * The only reflective member that delegates: eClass reports the header's class, while eGet
	 * returns null and eIsSet returns false for every feature.
	 */
	public EClass eClass() {
		return this.headerDialog.eClass();
	}

	/**
	 * Containment queries (eContainer, eContainingFeature, eContainmentFeature, eContents) return
	 * null, so the wrapper appears detached from any model tree.
	 */
	public EObject eContainer() {
		return null;
	}

	public EStructuralFeature eContainingFeature() {
		return null;
	}

	public EReference eContainmentFeature() {
		return null;
	}

	public EList<EObject> eContents() {
		return null;
	}

	public EList<EObject> eCrossReferences() {
		return null;
	}

	public Object eGet(EStructuralFeature feature) {
		return null;
	}

	public Object eGet(EStructuralFeature feature, boolean resolve) {
		return null;
	}

	public boolean eIsProxy() {
		return false;
	}

	public boolean eIsSet(EStructuralFeature feature) {
		return false;
	}

	/**
	 * No resource is reported, so the wrapper has no resource of its own.
	 */
	public Resource eResource() {
		return null;
	}

	public void eSet(EStructuralFeature feature, Object value) {
	}

	public void eUnset(EStructuralFeature feature) {
	}

	/**
	 * Returns null rather than a list. Notification is inert throughout: eDeliver is false, and
	 * eNotify, eSetDeliver and enableENotification do nothing.
	 */
	public EList<Adapter> eAdapters() {
		return null;
	}

	public boolean eDeliver() {
		return false;
	}

	public void eNotify(Notification notification) {
	}

	public void eSetDeliver(boolean deliver) {
	}

	/**
	 * Master state id and master are always null, independent of the underlying dialogs.
	 */
	public String getMasterStateId() {
		return null;
	}

	public void setMasterStateId(String value) {
	}

	public PacDialog getMaster() {
		return null;
	}

	public void setMaster(PacDialog value) {
	}

	/**
	 * Block base, client error-file organization and monitors are read from the referenced dialog,
	 * with their setters ignored.
	 */
	public PacBlockBase getPacBlockBase() {
		return referencedDialog.getPacBlockBase();
	}

	public void setPacBlockBase(PacBlockBase value) {
	}

	public PacErrorFileOrganizationServerValues getErrorMessageFileClientOrganization() {
		return referencedDialog
				.getErrorMessageFileClientOrganization();
	}

	public void setErrorMessageFileClientOrganization(
			PacErrorFileOrganizationServerValues value) {
	}

	/**
	 * Map folder and map project follow the header dialog, as the COBOL folder and project do.
	 */
	public String getMapFolder() {
		return headerDialog.getMapFolder();
	}

	public void setMapFolder(String value) {
	}

	public EList getMonitors() {
		return referencedDialog.getMonitors();
	}

	public void enableENotification(boolean eNotify) {
	}

	public String getEntityVersion() {
		return null;
	}

	public void setEntityVersion(String value) {
	}

	public String getMapProject() {
		return headerDialog.getMapProject();
	}

	public void setMapProject(String value) {
	}
	/**
	 * When the two dialogs are the same object, both branches call the same dialog. The result is
	 * therefore always the header dialog's gen state id for the given pattern exceptions.
	 */
	public String getGenStateId(Map<String, List<String>> patternExceptions) {
	    if(referencedDialog==headerDialog){
			return referencedDialog.getGenStateId(patternExceptions);
	    }
	    else{
	    	return headerDialog.getGenStateId(patternExceptions); 	
	    }	     
	}	
}

/*
 * Presents one folder through the PacFolder interface by pairing two folders. The constructor
 * keeps the folder it is given as the header and picks a referenced folder from that folder's
 * generation header. Identity, project, placement and state values are read from the header
 * folder. Content values such as documentation, GC/GO/CP lines, dialog, root node and server are
 * read from the referenced folder. Cobol type, map type and generation parameter mix the two. Most
 * setters and EObject methods do nothing or return null or false; field, meta entity, skeleton
 * language and user info setters write through to the header folder.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLockOptionValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacPaginationModeValues;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Wraps a Folder
 */
public class PacFolderWrapper extends PacAbstractWrapper implements PacFolder, RadicalEntityWrapper {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Generated entity the values are read from
	 */
	private PacFolder					referencedFolder;
	/**
	 * Wrapped entity
	 */
	private PacFolder					headerFolder;

	/**
	 * Constructor
	 * @param headerFolder_p
	 */
	public PacFolderWrapper(PacFolder headerFolder_p) {
		headerFolder = headerFolder_p;
		// The generation header decides which folder supplies content values; it is read once
		// here, so changing it on the header folder later does not change this wrapper.
		PacGenerationHeader genHeader = headerFolder_p.getGenerationHeader();
		if (genHeader == null) {
			// With no generation header the two fields hold the same object, and the getters below
			// test for that case with identity comparison.
			referencedFolder = headerFolder_p;
		} else if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			// Under library substitution, content comes from the entity the header produced, not
			// from the header folder itself.
			PacLibrarySubstitutionGenerationHeader libGenerationheader = (PacLibrarySubstitutionGenerationHeader) genHeader;
			referencedFolder = (PacFolder)libGenerationheader.getGeneratedRadicalEntity();
		} else if (genHeader instanceof PacSourceInheritanceGenerationHeader) {
			// Source inheritance also reads content from the generated entity, but later getters
			// treat this case like a plain folder except for reading from that entity.
			PacSourceInheritanceGenerationHeader sourceGenheader = (PacSourceInheritanceGenerationHeader) genHeader;
			referencedFolder = (PacFolder)sourceGenheader.getGeneratedRadicalEntity();
		}
	}

	@Override
	public int findMaxProblemSeverity(String type, boolean includeSubtypes, int depth) {
		return headerFolder.findMaxProblemSeverity(type, includeSubtypes, depth);
	}

	@Override
	public URI getDesignURI() {
		return headerFolder.getDesignURI();
	}

	public com.ibm.pdp.mdl.kernel.ExportInfo getExportInfo() {
		return null;
	}

	@Override
	public EList<com.ibm.pdp.mdl.kernel.RadicalEntityExtension> getExtensions() {
		return headerFolder.getExtensions();
	}

	public IFile getFile(List<String> roots_p) {
		return null;
	}

	/**
	 * Documentation of all three kinds comes from the referenced folder, while label and keywords
	 * come from the header.
	 */
	@Override
	public com.ibm.pdp.mdl.kernel.Documentation getFunctionalDocumentation() {
		return referencedFolder.getFunctionalDocumentation();
	}

	@Override
	public EList<com.ibm.pdp.mdl.kernel.Keyword> getKeywords() {
		return headerFolder.getKeywords();
	}

	@Override
	public String getLabel() {
		return headerFolder.getLabel();
	}

	/**
	 * Location and name follow the referenced folder, but package and project follow the header,
	 * so the two can describe different folders.
	 */
	@Override
	public String getLocation() {
		return referencedFolder.getLocation();
	}

	public String getModelVersion() {
		return null;
	}

	@Override
	public String getName() {
		return referencedFolder.getName();
	}
	
	@Override
	public String getPackage() {
		return headerFolder.getPackage();
	}

	public IPath getPath(String projectPath_p) {
		return null;
	}

	@Override
	public String getProject() {
		return headerFolder.getProject();
	}

	/**
	 * Proxy name and URI are always null, and isResolved is always false.
	 */
	@Override
	public String getProxyName() {
		return null;
	}

	@Override
	public URI getProxyURI() {
		return null;
	}

	@Override
	public com.ibm.pdp.mdl.kernel.Documentation getTechnicalDocumentation() {
		return referencedFolder.getTechnicalDocumentation();
	}

	@Override
	public com.ibm.pdp.mdl.kernel.Documentation getUserDocumentation() {
		return referencedFolder.getUserDocumentation();
	}

	@Override
	public boolean isResolved(List<String> roots_p) {
		return false;
	}

	public void save() throws IOException {
	}
	
	/**
	 * Each setter whose body is the "rien" comment leaves both folders unchanged, so a later
	 * getter still returns the wrapped folder's value.
	 */
	public void setExportInfo(com.ibm.pdp.mdl.kernel.ExportInfo value) {
		// rien
	}

	public void setFunctionalDocumentation(com.ibm.pdp.mdl.kernel.Documentation value) {
		// rien
	}

	public void setLabel(String value) {
		// rien
	}

	public void setLocation(String newLocation) {
		// rien
	}

	public void setModelVersion(String value) {
		// rien
	}

	@Override
	public void setName(String value) {
		// rien
	}

	public void setPackage(String value) {
		// rien
	}

	public void setProject(String project) {
		// rien
	}

	public void setProxyURI(URI uri_p) {
		// rien
	}

	public void setTechnicalDocumentation(com.ibm.pdp.mdl.kernel.Documentation value) {
		// rien
	}

	public void setUserDocumentation(com.ibm.pdp.mdl.kernel.Documentation value) {
		// rien
	}

	/**
	 * Relation maps, called proxies and owner are all returned as null here, so callers get no
	 * relation data through this wrapper.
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
	 * isSame always answers false and isSameHashCode always 0, even when the argument is this
	 * wrapper.
	 */
	public boolean isSame(Entity eObject_p) {
		return false;
	}

	public int isSameHashCode() {
		return 0;
	}

	public TreeIterator<EObject> eAllContents() {
		return null;
	}

	/**
	 * Only eClass is forwarded among the EObject methods, so type checks see the header folder's
	 * class while containment, feature access and resource queries see nothing.
	 */
	@Override
	public org.eclipse.emf.ecore.EClass eClass() {
		return headerFolder.eClass();
	}

	@Override
	public EObject eContainer() {
		return null;
	}

	public EStructuralFeature eContainingFeature() {
		return null;
	}

	public org.eclipse.emf.ecore.EReference eContainmentFeature() {
		return null;
	}

	public EList<EObject> eContents() {
		return null;
	}

	public EList<EObject> eCrossReferences() {
		return null;
	}

	public Object eGet(EStructuralFeature eStructuralFeature_p) {
		return null;
	}

	public Object eGet(EStructuralFeature eStructuralFeature_p, boolean resolve_p) {
		return null;
	}

	@Override
	public boolean eIsProxy() {
		return false;
	}

	public boolean eIsSet(EStructuralFeature eStructuralFeature_p) {
		return false;
	}

	public Resource eResource() {
		return null;
	}

	public void eSet(EStructuralFeature eStructuralFeature_p, Object newValue_p) {
		//rien
	}

	public void eUnset(EStructuralFeature eStructuralFeature_p) {
		//rien
	}

	public EList<Adapter> eAdapters() {
		return null;
	}

	public boolean eDeliver() {
		return false;
	}

	public void eNotify(Notification notification_p) {
		// rien
	}

	public void eSetDeliver(boolean deliver_p) {
		//rien
	}

	public void setTimestamp(String value) {
		// rien
	}

	@Override
	public String getDesignId(String qualifiedName_p) {
		return headerFolder.getDesignId(qualifiedName_p);
	}

	@Override
	public String getIdentifier() {
		return headerFolder.getIdentifier();
	}

	@Override
	public Field getField() {
		return headerFolder.getField();
	}

	/**
	 * Unlike most setters, this one writes to the header folder, so the change is visible to every
	 * other holder of that folder.
	 */
	@Override
	public void setField(Field value) {
		headerFolder.setField(value);
	}

	@Override
	public MetaEntity getMetaEntity() {
		return headerFolder.getMetaEntity();
	}

	@Override
	public void setMetaEntity(MetaEntity value) {
		headerFolder.setMetaEntity(value);
	}

	@Override
	public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
		return headerFolder.getSkeletonLanguage();
	}

	@Override
	public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value) {
		headerFolder.setSkeletonLanguage(value);
	}

	@Override
	public EList<com.ibm.pdp.mdl.kernel.DescriptionType> getDescriptionTypes() {
		return headerFolder.getDescriptionTypes();
	}

	/**
	 * Callers needing the real model objects use these two getters; they return the same instance
	 * when the folder had no generation header.
	 */
	@Override
	public RadicalEntity getHeaderRadicalEntity() {
		return headerFolder;
	}

	@Override
	public RadicalEntity getReferencedRadicalEntity() {
		return referencedFolder;
	}

	@Override
	public String getUserInfo() {
		return headerFolder.getUserInfo();
	}

	@Override
	public void setUserInfo(String value) {
		headerFolder.setUserInfo(value);
	}

	public String getMasterStateId() {
		return null;
	}

	public void setMasterStateId(String value) {
		// rien
	}

	public PacFolder getMaster() {
		return null;
	}

	public void setMaster(PacScreen value) {
		// rien
	}

	public void enableENotification(boolean eNotify_p) {
		// rien
	}

	@Override
	public String getEntityVersion() {
		return null;
	}

	public void setEntityVersion(String value) {
		// rien
	}

	@Override
	public PacCobolTypeValues getCobolType() {
		// True only when the constructor took a generated entity from a generation header.
		if (referencedFolder != headerFolder) {
			PacGenerationHeader pgh = headerFolder.getGenerationHeader();
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
				
				// Under library substitution the header's own Cobol type wins whenever it is set
				// to anything other than the NONE literal.
				PacCobolTypeValues value = headerFolder.getCobolType();
				if (! value.equals(PacCobolTypeValues._NONE_LITERAL))
					return value;
				
				// If the header leaves it NONE, the referenced folder's dialog supplies the type;
				// with no dialog, control falls to the general path below.
				PacDialogFolder dialog = referencedFolder.getPacDialogFolder();
				if (dialog != null)
					return dialog.getCobolType();
			}
		}
		// General path: for example, referenced type NONE with a dialog of some type X returns X;
		// referenced type NONE and no dialog returns NONE.
		PacCobolTypeValues value = referencedFolder.getCobolType();
		
		if (value.equals(PacCobolTypeValues._NONE_LITERAL)) {
			PacDialogFolder dialog = referencedFolder.getPacDialogFolder();
			if (dialog != null)
				value = dialog.getCobolType();
		}
		return value;
	}

	@Override
	public void setCobolType(PacCobolTypeValues value) {
		// rien
	}

	@Override
	public PacMapTypeValues getMapType() {
		// Same three-step lookup as the Cobol type: header value under library substitution, then
		// the referenced folder's value, each falling back to the referenced folder's dialog.
		if (referencedFolder != headerFolder) {
			PacGenerationHeader pgh = headerFolder.getGenerationHeader();
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
				PacMapTypeValues value = headerFolder.getMapType();
				if (!value.equals(PacMapTypeValues._NONE_LITERAL))
					return value;
				
				PacDialogFolder dialog = referencedFolder.getPacDialogFolder();
				if (dialog != null)
					return dialog.getMapType();
			}
		}
		PacMapTypeValues value = referencedFolder.getMapType();
		if (value.equals(PacMapTypeValues._NONE_LITERAL)) {
			PacDialogFolder dialog = referencedFolder.getPacDialogFolder();
			if (dialog != null)
				value = dialog.getMapType();
		}
		return value;
	}

	@Override
	public void setMapType(PacMapTypeValues value) {
		// rien
	}

	@Override
	public PacLockOptionValues getLockOption() {
		return referencedFolder.getLockOption();
	}

	@Override
	public void setLockOption(PacLockOptionValues value) {
		// rien
	}

	@Override
	public PacPaginationModeValues getPaginationMode() {
		return referencedFolder.getPaginationMode();
	}

	@Override
	public void setPaginationMode(PacPaginationModeValues value) {
		// rien
	}

	@Override
	public String getExternalName() {
		return headerFolder.getExternalName();
	}

	@Override
	public void setExternalName(String value) {
		// rien
	}

	@Override
	public PacServer getErrorServer() {
		return referencedFolder.getErrorServer();
	}

	@Override
	public void setErrorServer(PacServer value) {
		// rien
	}

	@Override
	public PacLibrary getGenerationParameter() {
		// A folder with no generation header answers with its own generation parameter.
		if (referencedFolder == headerFolder) {
			return referencedFolder.getGenerationParameter();
		}
		PacGenerationHeader pgh = headerFolder.getGenerationHeader();
		// A library substitution header carries its own generation parameter, which replaces the
		// referenced folder's one.
		if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libHeader = (PacLibrarySubstitutionGenerationHeader) pgh;
			return libHeader.getGenerationParameter();
		}
		// Reached for source inheritance, where the generated entity's parameter is used.
		return referencedFolder.getGenerationParameter();
	}

	@Override
	public void setGenerationParameter(PacLibrary value) {
		// rien
	}

	/**
	 * Cobol project and folder, like destination project and folder further down, are taken from
	 * the header folder, not from the generated one.
	 */
	@Override
	public String getCobolProject() {
		return headerFolder.getCobolProject();
	}

	@Override
	public void setCobolProject(String value) {
		// rien
	}

	@Override
	public String getCobolFolder() {
		return headerFolder.getCobolFolder();
	}

	@Override
	public void setCobolFolder(String value) {
		// rien
	}

	/**
	 * GC, GO and CP lines come from the referenced folder, so under a generation header they are
	 * the generated entity's lines.
	 */
	@Override
	public EList<?> getGCLines() {
		return referencedFolder.getGCLines();
	}

	@Override
	public EList<?> getGOLines() {
		return referencedFolder.getGOLines();
	}

	/**
	 * Returns null rather than the header folder's header, so a caller sees no generation header
	 * on the wrapper; the constructor and the type and parameter getters read the header folder's
	 * header directly.
	 */
	@Override
	public PacGenerationHeader getGenerationHeader() {
		return null;
	}

	@Override
	public void setGenerationHeader(PacGenerationHeader value) {
		// rien
	}

	@Override
	public EList<?> getCPLines() {
		return referencedFolder.getCPLines();
	}

	@Override
	public String getDestinationProject() {
		return headerFolder.getDestinationProject();
	}

	@Override
	public void setDestinationProject(String value) {
		// rien
	}

	@Override
	public String getDestinationFolder() {
		return headerFolder.getDestinationFolder();
	}

	@Override
	public void setDestinationFolder(String value) {
		// rien
	}

	/**
	 * The plain state id is the header folder's, while content getters follow the referenced
	 * folder.
	 */
	@Override
	public String getStateId() {
		return headerFolder.getStateId();
	}

	@Override
	public PacDialogFolder getPacDialogFolder() {
		// The dialog folder returned here is the same one used as the fallback in getCobolType and
		// getMapType.
		return referencedFolder.getPacDialogFolder();
	}

	@Override
	public void setPacDialogFolder(PacDialogFolder value) {
		// rien
	}

	@Override
	public PacRootNode getPacRootNode() {
		return referencedFolder.getPacRootNode();
	}

	@Override
	public void setPacRootNode(PacRootNode value) {
		// rien
	}

	@Override
	public String getGenStateId(Map<String, List<String>> ignoredDiffTypes_p) {
		// The first branch runs only when both fields hold the same object, so either branch asks
		// the header folder's generation state id with the same ignored-difference map.
		if (referencedFolder == headerFolder) {
			return referencedFolder.getGenStateId(ignoredDiffTypes_p);
		}
		return headerFolder.getGenStateId(ignoredDiffTypes_p);
	}

}

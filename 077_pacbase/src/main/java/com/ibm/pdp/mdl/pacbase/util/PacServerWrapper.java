/*
 * Exposes a server together with its generation header as one read-only PacServer. The constructor
 * resolves referencedServer: the given server itself when it has no generation header, otherwise
 * the radical entity generated by its library-substitution or source-inheritance header. Getters
 * for identity, location, projects and keywords read headerServer, while content such as lines,
 * documentation, dialog, name and transaction code comes from referencedServer; COBOL type, map
 * type, dialog type and generation parameter combine both. Most setters do nothing, but setField,
 * setMetaEntity, setSkeletonLanguage and setUserInfo write through to the header server.
 */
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
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Server</b></em>'.
 * It is a wrapper for a PacServer with generation header.
 *
 */
public class PacServerWrapper extends PacAbstractWrapper implements PacServer, RadicalEntityWrapper {

	/**
	 * The copyright of this class.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Server whose content the getters read. It is the same object as headerServer when there is
	 * no generation header, and getters compare the two by reference to tell the wrapped case from
	 * the plain one.
	 */
	private PacServer referencedServer;
	/**
	 * The server passed to the constructor; it owns the generation header and supplies identity,
	 * location and project data.
	 */
	private PacServer headerServer;

	/**
	 * The generation header is read once here, so a header set or changed on the server later is
	 * not seen by this wrapper. Only a missing header and the two header kinds tested below assign
	 * referencedServer, and each cast expects the generated entity to be a PacServer.
	 */
	public PacServerWrapper(PacServer header) {
		this.headerServer = header;
		PacGenerationHeader genHeader = header.getGenerationHeader();
		if (genHeader == null) {
			referencedServer = headerServer;
		} else if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libGenerationheader = (PacLibrarySubstitutionGenerationHeader) genHeader;
			referencedServer = (PacServer) libGenerationheader.getGeneratedRadicalEntity();
		} else if (genHeader instanceof PacSourceInheritanceGenerationHeader) {
			PacSourceInheritanceGenerationHeader sourceGenheader = (PacSourceInheritanceGenerationHeader) genHeader;
			referencedServer = (PacServer) sourceGenheader.getGeneratedRadicalEntity();
		}
	}

	/**
	 * Problems are looked up on the header server, not on the generated one.
	 */
	public int findMaxProblemSeverity(String checkPolicy, boolean propagateToRefs, int maxSeverity) {
		return headerServer.findMaxProblemSeverity(checkPolicy, propagateToRefs, maxSeverity);
	}

	public String getCobolFolder() {
		return headerServer.getCobolFolder();
	}

	public String getCobolProject() {
		return headerServer.getCobolProject();
	}

	/**
	 * With a library-substitution header, a header COBOL type other than _NONE_LITERAL wins; if it
	 * is _NONE_LITERAL the referenced server's dialog supplies the type. Example: header
	 * _NONE_LITERAL with a referenced dialog present gives the dialog's type. In every other case,
	 * and when that dialog is null, the referenced server's own value is used, again falling back
	 * to its dialog only when it is _NONE_LITERAL.
	 */
	public PacCobolTypeValues getCobolType() {
		if (referencedServer != headerServer) {
			PacGenerationHeader pgh = headerServer.getGenerationHeader();
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
				PacCobolTypeValues value = headerServer.getCobolType();
				if (!value.equals(PacCobolTypeValues._NONE_LITERAL)) return value;
				PacDialogServer dialog = referencedServer.getDialog();
				if (dialog != null) return dialog.getCobolType();
			}
		}
		PacCobolTypeValues value = referencedServer.getCobolType();
		if (value.equals(PacCobolTypeValues._NONE_LITERAL)) {
			PacDialogServer dialog = referencedServer.getDialog();
			if (dialog != null) return dialog.getCobolType();
		}
		return value;
	}

	/**
	 * No relations or called proxies are computed for a wrapper; callers receive null rather than
	 * an empty collection and must check for it.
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

	/**
	 * Code lines come from the generated server, so a wrapped server shows the content of the
	 * entity its header generated.
	 */
	public EList<?> getCPLines() {
		return referencedServer.getCPLines();
	}

	public EList<?> getCSLines() {
		return referencedServer.getCSLines();
	}

	public URI getDesignURI() {
		return headerServer.getDesignURI();
	}

	public PacDialogServer getDialog() {
		return referencedServer.getDialog();
	}

	/**
	 * Unlike getCobolType, the header's value is used whatever kind of generation header it has;
	 * only _INHERITED_LITERAL is replaced by the referenced server's dialog type, and it stays as
	 * is when there is no dialog.
	 */
	public PacDialogServerTypeValues getDialogType() {
		PacDialogServerTypeValues value = headerServer.getDialogType();
		if (value.equals(PacDialogServerTypeValues._INHERITED_LITERAL)) {
			PacDialogServer dialog = referencedServer.getDialog();
			if (dialog != null) return dialog.getDialogType();
		}
		return value;
	}

	public EClass eClass() {
		return headerServer.eClass();
	}

	public ExportInfo getExportInfo() {
		return null;
	}

	@Override
	public EList<RadicalEntityExtension> getExtensions() {
		return headerServer.getExtensions();
	}

	public IFile getFile(List<String> paths) {
		return null;
	}

	public Documentation getFunctionalDocumentation() {
		return referencedServer.getFunctionalDocumentation();
	}

	public EList<?> getGCLines() {
		return referencedServer.getGCLines();
	}

	public EList<?> getGELines() {
		return referencedServer.getGELines();
	}

	/**
	 * Returns null so the wrapper reads as a server without a generation header; the server
	 * holding the header stays reachable through getHeaderRadicalEntity.
	 */
	public PacGenerationHeader getGenerationHeader() {
		return null;
	}

	/**
	 * Only a library-substitution header overrides the library by returning its own generation
	 * parameter; an unwrapped server or a source-inheritance header yields the referenced server's
	 * parameter.
	 */
	public PacLibrary getGenerationParameter() {
		if (referencedServer == headerServer) {
			return referencedServer.getGenerationParameter();
		}
		PacGenerationHeader pgh = headerServer.getGenerationHeader();
		if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libHeader = (PacLibrarySubstitutionGenerationHeader) pgh;
			return libHeader.getGenerationParameter();
		}
		return referencedServer.getGenerationParameter();
	}

	public EList<?> getGGLines() {
		return referencedServer.getGGLines();
	}

	public EList<?> getGOLines() {
		return referencedServer.getGOLines();
	}

	public EList<Keyword> getKeywords() {
		return headerServer.getKeywords();
	}

	public String getLabel() {
		return headerServer.getLabel();
	}

	public String getLocation() {
		return headerServer.getLocation();
	}

	/**
	 * Follows the same order as getCobolType: with a library-substitution header a header map type
	 * other than _NONE_LITERAL wins, then the referenced dialog's map type; otherwise the
	 * referenced server's value, replaced by its dialog's when it is _NONE_LITERAL.
	 */
	public PacMapTypeValues getMapType() {
		if (referencedServer != headerServer) {
			PacGenerationHeader pgh = headerServer.getGenerationHeader();
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
				PacMapTypeValues value = headerServer.getMapType();
				if (!value.equals(PacMapTypeValues._NONE_LITERAL)) return value;
				PacDialogServer dialog = referencedServer.getDialog();
				if (dialog != null) return dialog.getMapType();
			}
		}
		PacMapTypeValues value = referencedServer.getMapType();
		if (value.equals(PacMapTypeValues._NONE_LITERAL)) {
			PacDialogServer dialog = referencedServer.getDialog();
			if (dialog != null) return dialog.getMapType();
		}
		return value;
	}

	/**
	 * Like getOwner, getPath, getProxyName and getProxyURI below, this returns null for the
	 * wrapper, so callers must handle null.
	 */
	public String getModelVersion() {
		return null;
	}

	/**
	 * The name comes from the generated entity, while label, package and project come from the
	 * header server, so the two can differ for a wrapped server.
	 */
	public String getName() {
		return referencedServer.getName();
	}

	public RadicalEntity getOwner() {
		return null;
	}

	public String getPackage() {
		return headerServer.getPackage();
	}

	public IPath getPath(String projectName) {
		return null;
	}

	public String getProgramExternalName() {
		return headerServer.getProgramExternalName();
	}

	public String getProject() {
		return headerServer.getProject();
	}

	public String getProxyName() {
		return null;
	}

	public URI getProxyURI() {
		return null;
	}

	public String getServerExternalName() {
		return headerServer.getServerExternalName();
	}

	public String getStateId() {
		return headerServer.getStateId();
	}

	public Documentation getTechnicalDocumentation() {
		return referencedServer.getTechnicalDocumentation();
	}

	public String getTransactionCode() {
		return referencedServer.getTransactionCode();
	}

	public Documentation getUserDocumentation() {
		return referencedServer.getUserDocumentation();
	}

	public EList<?> getWLines() {
		return referencedServer.getWLines();
	}

	/**
	 * The wrapper reports itself as not default and, in isSame, as different from every entity,
	 * itself included, with a constant hash of 0.
	 */
	public boolean isDefault() {
		return false;
	}

	public boolean isSame(Entity theEObject) {
		return false;
	}

	public int isSameHashCode() {
		return 0;
	}

	public boolean isResolved(List<String> paths) {
		return false;
	}

	/**
	 * Saving silently does nothing and throws no IOException, so nothing reaches storage through
	 * the wrapper.
	 */
	public void save() throws IOException {
		// Not allowed to save a wrapper
	}

	public void setCobolFolder(String value) {
		// Not allowed to modify a wrapper
	}

	public void setCobolProject(String value) {
		// Not allowed to modify a wrapper
	}

	public void setCobolType(PacCobolTypeValues value) {
		// Not allowed to modify a wrapper
	}

	public void setDialog(PacDialogServer value) {
		// Not allowed to modify a wrapper
	}

	public void setDialogType(PacDialogServerTypeValues value) {
		// Not allowed to modify a wrapper
	}

	public void setExportInfo(ExportInfo value) {
		// Not allowed to modify a wrapper
	}

	public void setFunctionalDocumentation(Documentation value) {
		// Not allowed to modify a wrapper
	}

	public void setGenerationHeader(PacGenerationHeader value) {
		// Not allowed to modify a wrapper
	}

	public void setGenerationParameter(PacLibrary value) {
		// Not allowed to modify a wrapper
	}

	public void setLabel(String value) {
		// Not allowed to modify a wrapper
	}

	public void setLocation(String location) {
		// Not allowed to modify a wrapper
	}

	public void setMapType(PacMapTypeValues value) {
		// Not allowed to modify a wrapper
	}

	public void setModelVersion(String value) {
		// Not allowed to modify a wrapper
	}

	public void setName(String value) {
		// Not allowed to modify a wrapper
	}

	public void setPackage(String value) {
		// Not allowed to modify a wrapper
	}

	public void setProgramExternalName(String value) {
		// Not allowed to modify a wrapper
	}

	public void setProject(String project) {
		// Not allowed to modify a wrapper
	}

	public void setProxyURI(URI uri) {
		// Not allowed to modify a wrapper
	}

	public void setServerExternalName(String value) {
		// Not allowed to modify a wrapper
	}

	public void setTechnicalDocumentation(Documentation value) {
		// Not allowed to modify a wrapper
	}

	public void setTimestamp(String value) {
		// Not allowed to modify a wrapper
	}

	public void setTransactionCode(String value) {
		// Not allowed to modify a wrapper
	}

	public void setUserDocumentation(Documentation value) {
		// Not allowed to modify a wrapper
	}

	public String getDesignId(String designType) {
		return headerServer.getDesignId(designType);
	}

	public String getIdentifier() {
		return headerServer.getIdentifier();
	}

	public Field getField() {
		return headerServer.getField();
	}

	/**
	 * Unlike most setters here, this one and setMetaEntity, setSkeletonLanguage and setUserInfo
	 * modify the header server itself.
	 */
	public void setField(Field value) {
		headerServer.setField(value);
	}

	public MetaEntity getMetaEntity() {
		return headerServer.getMetaEntity();
	}

	public void setMetaEntity(MetaEntity value) {
		headerServer.setMetaEntity(value);
	}

	public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
		return headerServer.getSkeletonLanguage();
	}

	public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value) {
		headerServer.setSkeletonLanguage(value);
	}

	public EList<DescriptionType> getDescriptionTypes() {
		return headerServer.getDescriptionTypes();
	}

	/**
	 * Gives callers the server holding the generation header, which getGenerationHeader hides.
	 */
	public RadicalEntity getHeaderRadicalEntity() {
		return headerServer;
	}

	/**
	 * The generated server, or the header server itself when it had no generation header.
	 */
	public RadicalEntity getReferencedRadicalEntity() {
		return referencedServer;
	}

	public String getUserInfo() {
		return headerServer.getUserInfo();
	}

	public void setUserInfo(String value) {
		headerServer.setUserInfo(value);
	}

	/**
	 * Master and entity-version data are not exposed: these getters return null and the matching
	 * setters do nothing.
	 */
	public String getMasterStateId() {
		return null;
	}

	public void setMasterStateId(String value) {
		// Not allowed to modify a wrapper
	}

	public PacServer getMaster() {
		return null;
	}

	public void setMaster(PacServer value) {
		// Not allowed to modify a wrapper
	}

	public void enableENotification(boolean value) {
		// Not allowed to modify a wrapper
	}

	public String getEntityVersion() {
		return null;
	}

	public void setEntityVersion(String value) {
		// Not allowed to modify a wrapper
	}

	/**
	 * Either branch calls the header server, because the first runs only when both fields hold the
	 * same object; the generation state id therefore follows the header, not the generated server.
	 */
	public String getGenStateId(Map<String, List<String>> exceptions) {
		if (referencedServer == headerServer) {
			return referencedServer.getGenStateId(exceptions);
		}
		return headerServer.getGenStateId(exceptions);
	}

	public String getProxyProject() {
		return headerServer.getProxyProject();
	}

	public void setProxyProject(String project) {
		// Not allowed to modify a wrapper
	}

	public String getProxyFolder() {
		return headerServer.getProxyFolder();
	}

	public void setProxyFolder(String folder) {
		// Not allowed to modify a wrapper
	}

	public String getServiceProject() {
		return headerServer.getServiceProject();
	}

	public void setServiceProject(String project) {
		// Not allowed to modify a wrapper
	}

	public String getServiceFolder() {
		return headerServer.getServiceFolder();
	}

	public void setServiceFolder(String folder) {
		// Not allowed to modify a wrapper
	}
}

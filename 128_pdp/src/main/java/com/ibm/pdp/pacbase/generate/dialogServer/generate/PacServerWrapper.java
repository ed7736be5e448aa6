/*
 * Wraps a server entity so that generation code sees one server that merges two sources. The
 * constructor fixes two references: the server passed in (the header server) and the server that
 * its generation header points to (the referenced server). Without a header, both references are
 * the same object. Identity, project and naming properties are read from the header server, while
 * content lines, documentation, name, location and transaction code come from the referenced
 * server. COBOL type, map type, dialog type and generation parameter combine both servers and fall
 * back to the referenced server's dialog when a value is unset.
 */
package com.ibm.pdp.pacbase.generate.dialogServer.generate;

import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.Marker;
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
import com.ibm.pdp.pacbase.generate.util.RadicalEntityWrapper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class PacServerWrapper extends EObjectImpl implements PacServer,
		RadicalEntityWrapper {

	/**
	 * Source of content lines, documentation, name, location, transaction code and dialog; it is
	 * the same object as headerServer when the wrapped server has no generation header.
	 */
	private PacServer referencedServer;

	/**
	 * The server given to the constructor; it supplies label, package, project, external names,
	 * keywords and state id, and its generation header drives the branches in getCobolType,
	 * getMapType and getGenerationParameter.
	 */
	private PacServer headerServer;

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Stores the given server as the header and picks the referenced server from its generation
	 * header; both fields are set only here.
	 */
	public PacServerWrapper(PacServer server) {

		this.headerServer = server;
		PacGenerationHeader genHeader = server.getGenerationHeader();
		if (genHeader == null) {
			// With no header the two fields are identical, so every referencedServer !=
			// headerServer test below is false and reads go straight to this one server.
			referencedServer = server;
		} else if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libGenerationheader = (PacLibrarySubstitutionGenerationHeader) genHeader;
			// The generated radical entity is cast to PacServer, so a generated entity of another
			// type raises ClassCastException here.
			referencedServer = (PacServer) libGenerationheader
					.getGeneratedRadicalEntity();
		} else if (genHeader instanceof PacSourceInheritanceGenerationHeader) {
			PacSourceInheritanceGenerationHeader sourceGenheader = (PacSourceInheritanceGenerationHeader) genHeader;
			referencedServer = (PacServer) sourceGenheader
					.getGeneratedRadicalEntity();
		}

	}

	public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths) {
		return 0;
	}

	public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths,
			List<Marker> markers) {
		return 0;
	}

	@Override
	public int findMaxProblemSeverity(String type, boolean includeSubtypes, int depth) {
		// Problem severity is taken from the header server, the entity the wrapper was built from.
		return headerServer.findMaxProblemSeverity(type, includeSubtypes, depth);

	}

	@Override
	public String getCobolFolder() {
		return headerServer.getCobolFolder();
	}

	@Override
	public String getCobolProject() {
		return headerServer.getCobolProject();
	}

	@Override
	public PacCobolTypeValues getCobolType() {
		// Only a library-substitution header lets the header server's own COBOL type take part; a
		// source-inheritance header goes straight to the referenced server's value.
		if (referencedServer != headerServer) {
			PacGenerationHeader pgh = headerServer.getGenerationHeader();
			// hérite de la cible d'une sub ou de la sublib (pour dialog) ?
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
				PacCobolTypeValues value = headerServer.getCobolType();
				// _NONE_LITERAL means no type was set on the header server. For example, a header
				// value of _NONE with a dialog present returns the dialog's type; with no dialog,
				// control falls through to the lookup below.
				if (!value.equals(PacCobolTypeValues._NONE_LITERAL)) {
					return value;
				} else {
					PacDialogServer dialog = referencedServer.getDialog();
					if (dialog != null)
						return dialog.getCobolType();
				}
			}
		}
		// Reached with no header, with a source-inheritance header, or in the substitution case
		// when the referenced server has no dialog.
		PacCobolTypeValues value = referencedServer.getCobolType();
		// If the referenced server's type is unset, the dialog supplies it; if there is no dialog,
		// _NONE_LITERAL is returned as is.
		if (value.equals(PacCobolTypeValues._NONE_LITERAL)) {
			PacDialogServer dialog = referencedServer.getDialog();
			if (dialog != null)
				value = dialog.getCobolType();
		}
		return value;
	}

	public Map<RadicalEntity, List<String>> getCalledInstances() {
		return null;
	}

	@Override
	public EList<?> getCPLines() {
		return referencedServer.getCPLines();
	}

	@Override
	public EList<?> getCSLines() {
		return referencedServer.getCSLines();
	}

	public URI getDesignURI() {
		return null;
	}

	@Override
	public PacDialogServer getDialog() {
		return referencedServer.getDialog();
	}

	@Override
	public PacDialogServerTypeValues getDialogType() {

		// Read from the header server, not the referenced one; _INHERITED_LITERAL means the value
		// comes from the referenced server's dialog, and stays _INHERITED_LITERAL when there is no
		// dialog.
		PacDialogServerTypeValues value = headerServer.getDialogType();
		if (value.equals(PacDialogServerTypeValues._INHERITED_LITERAL)) {
			PacDialogServer dialog = referencedServer.getDialog();
			if (dialog != null)
				value = dialog.getDialogType();
		}
		return value;
	}

	@Override
	public EClass eClass() {
		// EMF metadata is reported from the header server, so reflective code sees the wrapped
		// server's class rather than this wrapper's.
		return headerServer.eClass();
	}

	public ExportInfo getExportInfo() {
		return null;
	}

	public EList<?> getExtensions() {
		return null;
	}

	public IFile getFile(List<String> paths) {
		return null;
	}

	@Override
	public Documentation getFunctionalDocumentation() {
		return referencedServer.getFunctionalDocumentation();
	}

	@Override
	public EList<?> getGCLines() {
		return referencedServer.getGCLines();
	}

	@Override
	public EList<?> getGELines() {
		return referencedServer.getGELines();
	}

	@Override
	public PacGenerationHeader getGenerationHeader() {
		// Returns null, so anything that inspects the header treats the wrapper like a server
		// without one; wrapping it again would make both references point at this wrapper.
		return null;
	}

	@Override
	public PacLibrary getGenerationParameter() {
		// Same object means no header, so the server's own parameter is used.
		if (referencedServer == headerServer)
			return referencedServer.getGenerationParameter();
		PacGenerationHeader pgh = headerServer.getGenerationHeader();
		// hérite de la sublib param ?
		if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libHeader = (PacLibrarySubstitutionGenerationHeader) pgh;
			return libHeader.getGenerationParameter();
		}
		return referencedServer.getGenerationParameter();
	}

	@Override
	public EList<?> getGGLines() {
		return referencedServer.getGGLines();
	}

	@Override
	public EList<?> getGOLines() {
		return referencedServer.getGOLines();
	}

	@Override
	public EList<?> getKeywords() {
		return headerServer.getKeywords();
	}

	@Override
	public String getLabel() {
		return headerServer.getLabel();
	}

	@Override
	public String getLocation() {
		return referencedServer.getLocation();
	}

	@Override
	public PacMapTypeValues getMapType() {
		// Follows the same steps as getCobolType: the header server's map type wins under a
		// library-substitution header unless it is _NONE_LITERAL, in which case the referenced
		// server's dialog supplies it.
		if (referencedServer != headerServer) {
			PacGenerationHeader pgh = headerServer.getGenerationHeader();
			// hérite de la cible d'une sub ou de la sublib (pour dialog)?
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
				PacMapTypeValues value = headerServer.getMapType();
				if (!value.equals(PacMapTypeValues._NONE_LITERAL)) {
					return value;
				} else {
					PacDialogServer dialog = referencedServer.getDialog();
					if (dialog != null)
						return dialog.getMapType();
				}
			}
		}
		PacMapTypeValues value = referencedServer.getMapType();
		// An unset map type on the referenced server is replaced by its dialog's map type when a
		// dialog exists; otherwise _NONE_LITERAL is returned.
		if (value.equals(PacMapTypeValues._NONE_LITERAL)) {
			PacDialogServer dialog = referencedServer.getDialog();
			if (dialog != null)
				value = dialog.getMapType();
		}

		return value;
	}

	public String getModelVersion() {
		return null;
	}

	@Override
	public String getName() {
		// The name comes from the generated entity, while getProgramExternalName and
		// getServerExternalName come from the header server.
		return referencedServer.getName();
	}

	public RadicalEntity getOwner() {
		return null;
	}

	@Override
	public String getPackage() {
		return headerServer.getPackage();
	}

	public IPath getPath(String projectName) {
		return null;
	}

	@Override
	public String getProgramExternalName() {
		return headerServer.getProgramExternalName();
	}

	@Override
	public String getProject() {
		return headerServer.getProject();
	}

	public String getProxyName() {
		return null;
	}

	public URI getProxyURI() {
		return null;
	}

	@Override
	public String getServerExternalName() {
		return headerServer.getServerExternalName();
	}

	@Override
	public String getStateId() {
		return headerServer.getStateId();
	}

	@Override
	public Documentation getTechnicalDocumentation() {
		return referencedServer.getTechnicalDocumentation();
	}

	@Override
	public String getTransactionCode() {
		return referencedServer.getTransactionCode();
	}

	@Override
	public Documentation getUserDocumentation() {
		return referencedServer.getUserDocumentation();
	}

	@Override
	public EList<?> getWLines() {
		return referencedServer.getWLines();
	}

	public boolean isDefault() {
		return false;
	}

	public boolean isResolved(List<String> paths) {
		return false;
	}

	public void save() throws IOException {

	}

	public void setCobolFolder(String value) {

	}

	public void setCobolProject(String value) {

	}

	public void setCobolType(PacCobolTypeValues value) {

	}

	public void setDialog(PacDialogServer value) {

	}

	public void setDialogType(PacDialogServerTypeValues value) {

	}

	public void setExportInfo(ExportInfo value) {

	}

	public void setFunctionalDocumentation(Documentation value) {

	}

	public void setGenerationHeader(PacGenerationHeader value) {

	}

	public void setGenerationParameter(PacLibrary value) {

	}

	public void setLabel(String value) {

	}

	public void setLocation(String location) {

	}

	public void setMapType(PacMapTypeValues value) {

	}

	public void setModelVersion(String value) {

	}

	public void setName(String value) {

	}

	public void setPackage(String value) {

	}

	public void setProgramExternalName(String value) {

	}

	public void setProject(String project) {

	}

	public void setProxyURI(URI value) {

	}

	public void setServerExternalName(String value) {

	}

	public void setTechnicalDocumentation(Documentation value) {

	}

	public void setTimestamp(String value) {

	}

	public void setTransactionCode(String value) {

	}

	public void setUserDocumentation(Documentation value) {

	}

	@Override
	public String getDesignId(String designName) {
		return headerServer.getDesignId(designName);
	}

	@Override
	public String getIdentifier() {
		return headerServer.getIdentifier();
	}

	@Override
	public Field getField() {
		return headerServer.getField();
	}

	@Override
	public void setField(Field value) {
		// Writes through to the header server, so the new field is seen by every holder of that
		// model object, not just by this wrapper.
		headerServer.setField(value);

	}

	@Override
	public MetaEntity getMetaEntity() {
		return headerServer.getMetaEntity();
	}

	@Override
	public void setMetaEntity(MetaEntity value) {
		// Also writes through to the header server, like setField.
		headerServer.setMetaEntity(value);
	}

	@Override
	public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
		return headerServer.getSkeletonLanguage();
	}

	@Override
	public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value) {
		// Also writes through to the header server; getSkeletonLanguage reads the same value back
		// from it.
		headerServer.setSkeletonLanguage(value);

	}

	@Override
	public EList getDescriptionTypes() {
		return headerServer.getDescriptionTypes();
	}

	public RadicalEntity getHeaderRadicalEntity() {
		// Returns the server given to the constructor, for callers of RadicalEntityWrapper that
		// need the unmerged entity.
		return headerServer;
	}

	public RadicalEntity getReferencedRadicalEntity() {
		// Returns the server resolved from the generation header, or the header server itself when
		// there was no header.
		return referencedServer;
	}

}

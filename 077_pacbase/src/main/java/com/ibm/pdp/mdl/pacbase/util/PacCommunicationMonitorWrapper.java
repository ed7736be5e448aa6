/*
 * Presents one communication monitor as a read-only view that merges two objects: the header
 * monitor it is built from and the monitor that the header's generation header points to. The
 * constructor chooses the referenced monitor once. Each getter then sends the call to either the
 * header or the referenced monitor. Cobol type and map type go through a fallback chain that can
 * also reach the referenced monitor's dialog monitor or dialog server. Every setter except
 * setSkeletonLanguage does nothing, and many entity and EMF queries return fixed null, false or
 * zero values.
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
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCommunicationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorMessageSentValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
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
 * 
 * Communication monitor wrapper combining the header monitor and the
 * monitor referenced by its generation header.
 *
 */
public class PacCommunicationMonitorWrapper
extends PacAbstractWrapper
 implements PacCommunicationMonitor, RadicalEntityWrapper {
	public static final String copyright =
		"Licensed Materials - Property of Example Corp" + "\n"
		+ "5725-H03" + "\n"
		+ "(C) Copyright Example Corp. 2010, 2017.   All rights reserved." + "\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Monitor whose content (sizes, codes, lines, documentation, name) the getters return; it is
	 * the same object as headerCM when there is no generation header, and it stays null when the
	 * generation header is of neither subtype handled in the constructor.
	 */
	private PacCommunicationMonitor referencedCM;
	/**
	 * Monitor given to the constructor; the source of identity, naming, location and project data,
	 * and the only object the wrapper writes to.
	 */
	private PacCommunicationMonitor headerCM;

	/**
	 * Instantiates a new pac communication monitor wrapper.
	 *  
	 * @param headerCM the header CM
	 */
	public PacCommunicationMonitorWrapper(PacCommunicationMonitor headerCM) {
		this.headerCM = headerCM;
		// The generation header is read only here, so if the header later gets a different
		// generation header, referencedCM is not updated; getGenerationParameter and the type
		// getters read it again instead.
		PacGenerationHeader genHeader = headerCM.getGenerationHeader();
		if (genHeader == null) {
			// Storing the same reference lets the other methods use == or != on the two fields to
			// tell "no generation header" apart from a substituted or inherited one.
			referencedCM = headerCM;
		} else if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader  libGenerationheader = (PacLibrarySubstitutionGenerationHeader) genHeader;
			// The cast throws ClassCastException if the generated radical entity is not a
			// communication monitor.
			referencedCM = (PacCommunicationMonitor) libGenerationheader.getGeneratedRadicalEntity();
		} else if (genHeader instanceof PacSourceInheritanceGenerationHeader) {
			PacSourceInheritanceGenerationHeader  sourceGenheader = (PacSourceInheritanceGenerationHeader) genHeader;
			referencedCM = (PacCommunicationMonitor) sourceGenheader.getGeneratedRadicalEntity();
		}
	}

	/** {@inheritDoc} */
	public PacLibrary getGenerationParameter() {
		// With no generation header, the parameter is simply the monitor's own.
		if (referencedCM == headerCM) {
			return referencedCM.getGenerationParameter();
		} else {
			PacGenerationHeader pgh = headerCM.getGenerationHeader();
			// A library substitution header carries its own generation parameter, which takes
			// precedence; a source inheritance header falls through to the referenced monitor's
			// parameter below.
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
				PacLibrarySubstitutionGenerationHeader libHeader = (PacLibrarySubstitutionGenerationHeader)pgh;
				return libHeader.getGenerationParameter();
			}
		}
		return referencedCM.getGenerationParameter();
	}

	/** {@inheritDoc} */
	public void setGenerationParameter(PacLibrary value) {
	}

	/** {@inheritDoc} */
	public int getMessageSize() {
		return referencedCM.getMessageSize();
	}

	/** {@inheritDoc} */
	public void setMessageSize(int value) {
	}

	/** {@inheritDoc} */
	public PacErrorMessageSentValues getErrorMessageSent() {
		return referencedCM.getErrorMessageSent();
	}

	/** {@inheritDoc} */
	public void setErrorMessageSent(PacErrorMessageSentValues value) {
	}

	/** {@inheritDoc} */
	public PacCobolTypeValues getCobolType() {
		// The header's own value is consulted only for library substitution; source inheritance
		// and the no-header case skip straight to the referenced monitor's value below.
		if (referencedCM != headerCM) {
			PacGenerationHeader pgh = headerCM.getGenerationHeader();
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
				PacCobolTypeValues value = headerCM.getCobolType();
				// The header's explicit value wins; equals is called on it, so a null value from
				// the header would throw here.
				if (!value.equals(PacCobolTypeValues._NONE_LITERAL)) {
					return value;
				}
				// When the header has no value, the dialog monitor of the referenced monitor is
				// tried first, then its dialog server; if neither exists, control falls through to
				// the referenced monitor's own value.
				PacDialogCommunicationMonitor dialogCM = referencedCM.getPacDialogCommunicationMonitor();
				if (dialogCM != null) {
					return dialogCM.getCobolType();
				}
				PacDialogServer dialogServer = referencedCM.getPacDialogServer();
				if (dialogServer != null) {
					return dialogServer.getCobolType();
				}
			}
		}
		PacCobolTypeValues value = referencedCM.getCobolType();
		// For example, referenced type _NONE_LITERAL with a dialog monitor present yields the
		// dialog monitor's type, even if that is also _NONE_LITERAL; the dialog server is
		// consulted only when there is no dialog monitor.
		if (value.equals(PacCobolTypeValues._NONE_LITERAL)) {
			PacDialogCommunicationMonitor dialogCM = referencedCM.getPacDialogCommunicationMonitor();
			if (dialogCM != null) {
				value = dialogCM.getCobolType();
			} else {
				PacDialogServer dialogServer = referencedCM.getPacDialogServer();
				if (dialogServer != null) {
					return dialogServer.getCobolType();
				}
			}
			
		}
		// Reached with the referenced monitor's own non-NONE value, with the dialog monitor's
		// value, or with _NONE_LITERAL when there is neither a dialog monitor nor a dialog server.
		return value;
	}

	/** {@inheritDoc} */
	public void setCobolType(PacCobolTypeValues value) {
	}

	/** {@inheritDoc} */
	public PacMapTypeValues getMapType() {
		// Same resolution order as getCobolType: the header's value for library substitution, then
		// the dialog monitor, then the dialog server, then the referenced monitor's own value.
		if (referencedCM != headerCM) {
			PacGenerationHeader pgh = headerCM.getGenerationHeader();
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
				PacMapTypeValues value = headerCM.getMapType();
				if (!value.equals(PacMapTypeValues._NONE_LITERAL)) {
					return value;
				}
				PacDialogCommunicationMonitor dialogCM = referencedCM.getPacDialogCommunicationMonitor();
				if (dialogCM != null) {
					return dialogCM.getMapType();
				}
				PacDialogServer dialogServer = referencedCM.getPacDialogServer();
				if (dialogServer != null) {
					return dialogServer.getMapType();
				}
			}
		}
		PacMapTypeValues value = referencedCM.getMapType();
		// Unlike getCobolType, the dialog monitor's value is returned directly, and the dialog
		// server is tried only when no dialog monitor exists; with neither, _NONE_LITERAL is
		// returned.
		if (value.equals(PacMapTypeValues._NONE_LITERAL)) {
			PacDialogCommunicationMonitor dialogCM = referencedCM.getPacDialogCommunicationMonitor();
			if (dialogCM != null) {
				return dialogCM.getMapType();
			}
			PacDialogServer dialogServer = referencedCM.getPacDialogServer();
			if (dialogServer != null) {
				return dialogServer.getMapType();
			}
		}
		return value;
	}

	/** {@inheritDoc} */
	public void setMapType(PacMapTypeValues value) {
	}

	/** {@inheritDoc} */
	public String getExternalName() {
		// The external name follows the header, while the transaction code and communication type
		// follow the referenced monitor.
		return headerCM.getExternalName();
	}

	/** {@inheritDoc} */
	public void setExternalName(String value) {
	}

	/** {@inheritDoc} */
	public PacCommunicationTypeValues getCommunicationType() {
		return referencedCM.getCommunicationType();
	}

	/** {@inheritDoc} */
	public void setCommunicationType(PacCommunicationTypeValues value) {
	}

	/** {@inheritDoc} */
	public String getTransactionCode() {
		return referencedCM.getTransactionCode();
	}

	/** {@inheritDoc} */
	public void setTransactionCode(String value) {
	}

	/** {@inheritDoc} */
	public String getCobolFolder() {
		// Cobol folder and project describe where the header is generated, so they are read from
		// the header and not from the referenced monitor.
		return headerCM.getCobolFolder();
	}

	/** {@inheritDoc} */
	public void setCobolFolder(String value) {
	}

	/** {@inheritDoc} */
	public String getCobolProject() {
		return headerCM.getCobolProject();
	}

	/** {@inheritDoc} */
	public void setCobolProject(String value) {
	}

	/** {@inheritDoc} */
	public EList<?> getCPLines() {
		return referencedCM.getCPLines();
	}

	/** {@inheritDoc} */
	public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
		return headerCM.getSkeletonLanguage();
	}

	/** {@inheritDoc} */
	public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value) {
		// This is the one setter that changes state; it writes through to the header monitor, and
		// getSkeletonLanguage reads the value back from there.
		headerCM.setSkeletonLanguage(value);
	}

	/** {@inheritDoc} */
	public EList<?> getGCLines() {
		return referencedCM.getGCLines();
	}

	/** {@inheritDoc} */
	public EList<?> getGOLines() {
		return referencedCM.getGOLines();
	}

	/** {@inheritDoc} */
	public PacGenerationHeader getGenerationHeader() {
		// Returning null makes the wrapper look like a monitor without a generation header, so
		// code that inspects it does not try to resolve it a second time.
		return null;
	}

	/** {@inheritDoc} */
	public void setGenerationHeader(PacGenerationHeader value) {
	}

	/** {@inheritDoc} */
	public String getModelVersion() {
		// Model version, export info, master state id and entity version are not exposed through
		// the wrapper and always come back null.
		return null;
	}

	/** {@inheritDoc} */
	public void setModelVersion(String value) {
	}

	/** {@inheritDoc} */
	public String getUserInfo() {
		return headerCM.getUserInfo();
	}

	/** {@inheritDoc} */
	public void setUserInfo(String value) {
	}

	/** {@inheritDoc} */
	public String getName() {
		// The name comes from the referenced monitor, while the label, package, keywords and user
		// info below come from the header.
		return referencedCM.getName();
	}

	/** {@inheritDoc} */
	public void setName(String value) {
	}

	/** {@inheritDoc} */
	public String getLabel() {
		return headerCM.getLabel();
	}

	/** {@inheritDoc} */
	public void setLabel(String value) {
	}

	/** {@inheritDoc} */
	public String getPackage() {
		return headerCM.getPackage();
	}

	/** {@inheritDoc} */
	public void setPackage(String value) {
	}

	/** {@inheritDoc} */
	public EList<Keyword> getKeywords() {
		return headerCM.getKeywords();
	}

	/** {@inheritDoc} */
	public Documentation getTechnicalDocumentation() {
		// All three documentation kinds come from the referenced monitor, so the substituted or
		// inherited content is the one described.
		return referencedCM.getTechnicalDocumentation();
	}

	/** {@inheritDoc} */
	public void setTechnicalDocumentation(Documentation value) {
	}

	/** {@inheritDoc} */
	public Documentation getFunctionalDocumentation() {
		return referencedCM.getFunctionalDocumentation();
	}

	/** {@inheritDoc} */
	public void setFunctionalDocumentation(Documentation value) {
	}

	/** {@inheritDoc} */
	public Documentation getUserDocumentation() {
		return referencedCM.getUserDocumentation();
	}

	/** {@inheritDoc} */
	public void setUserDocumentation(Documentation value) {
	}

	/** {@inheritDoc} */
	public EList<RadicalEntityExtension> getExtensions() {
		// Extensions, field, meta entity and description types come from the header, the entity
		// that actually exists in the workspace.
		return headerCM.getExtensions();
	}

	/** {@inheritDoc} */
	public ExportInfo getExportInfo() {
		return null;
	}

	/** {@inheritDoc} */
	public void setExportInfo(ExportInfo value) {
	}

	/** {@inheritDoc} */
	public Field getField() {
		return headerCM.getField();
	}

	/** {@inheritDoc} */
	public void setField(Field value) {
	}

	/** {@inheritDoc} */
	public MetaEntity getMetaEntity() {
		return headerCM.getMetaEntity();
	}

	/** {@inheritDoc} */
	public void setMetaEntity(MetaEntity value) {
	}

	/** {@inheritDoc} */
	public EList<DescriptionType> getDescriptionTypes() {
		return headerCM.getDescriptionTypes();
	}

	/** {@inheritDoc} */
	public String getMasterStateId() {
		return null;
	}

	/** {@inheritDoc} */
	public void setMasterStateId(String value) {
	}

	/** {@inheritDoc} */
	public String getEntityVersion() {
		return null;
	}

	/** {@inheritDoc} */
	public void setEntityVersion(String value) {
	}

	/** {@inheritDoc} */
	public IFile getFile(List<String> paths) {
		// File lookup and resolution are not supported through the wrapper: null and false are
		// returned whatever the paths are.
		return null;
	}

	/** {@inheritDoc} */
	public boolean isResolved(List<String> paths) {
		return false;
	}

	/** {@inheritDoc} */
	public String getLocation() {
		// Location and project both follow the header monitor.
		return headerCM.getLocation();
	}

	/** {@inheritDoc} */
	public void setLocation(String location) {
	}

	/** {@inheritDoc} */
	public String getProject() {
		return headerCM.getProject();
	}

	/** {@inheritDoc} */
	public void setProject(String project) {
	}

	/** {@inheritDoc} */
	public URI getProxyURI() {
		// The wrapper is never a proxy, so the proxy URI and proxy name are null.
		return null;
	}

	/** {@inheritDoc} */
	public void setProxyURI(URI uri) {
	}

	/** {@inheritDoc} */
	public String getProxyName() {
		return null;
	}

	/** {@inheritDoc} */
	public URI getDesignURI() {
		// Design URI, identifier, design id, problem severity and state id all identify the
		// header, so the wrapper reports the same design entity as its header.
		return headerCM.getDesignURI();
	}

	/** {@inheritDoc} */
	public IPath getPath(String projectName) {
		return null;
	}

	/** {@inheritDoc} */
	public String getIdentifier() {
		return headerCM.getIdentifier();
	}

	/** {@inheritDoc} */
	public String getDesignId(String projectName) {
		return headerCM.getDesignId(projectName);
	}

	/** {@inheritDoc} */
	public int findMaxProblemSeverity(String type,
			boolean includeSubtypes,
			int depth) {
		return headerCM.findMaxProblemSeverity(type, includeSubtypes, depth);
	}

	/** {@inheritDoc} */
	public void save() throws IOException {
	}

	/** {@inheritDoc} */
	public String getStateId() {
		return headerCM.getStateId();
	}

	/** {@inheritDoc} */
	public void enableENotification(boolean eNotify) {
	}

	/** {@inheritDoc} */
	public RadicalEntity getOwner() {
		// Relation maps, owner and called proxies are null, so callers must not iterate them
		// without a null check.
		return null;
	}

	/** {@inheritDoc} */
	public Map<RadicalEntity, List<String>> getSolidRelations() {
		return null;
	}

	/** {@inheritDoc} */
	public Map<RadicalEntity, List<String>> getFreeRelations() {
		return null;
	}

	/** {@inheritDoc} */
	public Set<RadicalEntity> getCalledProxies() {
		return null;
	}

	/** {@inheritDoc} */
	public boolean isDefault() {
		// isSame always answers false and isSameHashCode always answers 0, so the wrapper is never
		// matched as equal to another entity through these methods.
		return false;
	}

	/** {@inheritDoc} */
	public boolean isSame(Entity eObject) {
		return false;
	}

	/** {@inheritDoc} */
	public int isSameHashCode() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RadicalEntity getHeaderRadicalEntity() {
		// Gives callers direct access to the header side for operations the wrapper does not
		// forward.
		return headerCM;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RadicalEntity getReferencedRadicalEntity() {
		// May be the same object as the header when there is no generation header, or null for an
		// unhandled generation header subtype.
		return referencedCM;
	}

	/** {@inheritDoc} */
	@Override
	public PacDialogCommunicationMonitor getPacDialogCommunicationMonitor() {
		// Both dialog links come from the referenced monitor, the same objects that the Cobol and
		// map type fallbacks consult.
		return referencedCM.getPacDialogCommunicationMonitor();
	}

	/** {@inheritDoc} */
	@Override
	public void setPacDialogCommunicationMonitor(PacDialogCommunicationMonitor value) {
	}

	/** {@inheritDoc} */
	@Override
	public PacDialogServer getPacDialogServer() {
		return referencedCM.getPacDialogServer();
	}

	/** {@inheritDoc} */
	@Override
	public void setPacDialogServer(PacDialogServer value) {
	}

	/** {@inheritDoc} */
	public TreeIterator<EObject> eAllContents() {
		return null;
	}

	/** {@inheritDoc} */
	public EClass eClass() {
		// Reporting the header's EClass lets type checks based on EMF metadata treat the wrapper
		// as a communication monitor.
		return headerCM.eClass();
	}

	/** {@inheritDoc} */
	public EObject eContainer() {
		// The wrapper belongs to no container or resource, so containment, contents and resource
		// queries return null and reflective eGet returns null for every feature.
		return null;
	}

	/** {@inheritDoc} */
	public EStructuralFeature eContainingFeature() {
		return null;
	}

	/** {@inheritDoc} */
	public EReference eContainmentFeature() {
		return null;
	}

	/** {@inheritDoc} */
	public EList<EObject> eContents() {
		return null;
	}

	/** {@inheritDoc} */
	public EList<EObject> eCrossReferences() {
		return null;
	}

	/** {@inheritDoc} */
	public Object eGet(EStructuralFeature feature) {
		return null;
	}

	/** {@inheritDoc} */
	public Object eGet(EStructuralFeature feature, boolean resolve) {
		return null;
	}

	/** {@inheritDoc} */
	public boolean eIsProxy() {
		return false;
	}

	/** {@inheritDoc} */
	public boolean eIsSet(EStructuralFeature feature) {
		return false;
	}

	/** {@inheritDoc} */
	public Resource eResource() {
		return null;
	}

	/** {@inheritDoc} */
	public void eSet(EStructuralFeature feature, Object newValue) {
	}

	/** {@inheritDoc} */
	public void eUnset(EStructuralFeature feature) {
	}

	/** {@inheritDoc} */
	public EList<Adapter> eAdapters() {
		// No adapter list is provided, so callers cannot attach EMF adapters to the wrapper;
		// eDeliver reports false and eNotify does nothing.
		return null;
	}

	/** {@inheritDoc} */
	public boolean eDeliver() {
		return false;
	}

	/** {@inheritDoc} */
	public void eNotify(Notification notification) {
	}

	/** {@inheritDoc} */
	public void eSetDeliver(boolean deliver) {
	}

	/** {@inheritDoc} */
	public void setTimestamp(String value) {
	}

	/** {@inheritDoc} */
	public PacCommunicationMonitor getMaster() {
		// No master is exposed; setMaster takes a screen and ignores it.
		return null;
	}

	/** {@inheritDoc} */
	public void setMaster(PacScreen value) {
	}

	/** {@inheritDoc} */
	public String getGenStateId(Map<String, List<String>> patternExceptions) {
		// Both branches end up calling the header: when there is no generation header,
		// referencedCM is the header itself; otherwise the header is chosen explicitly, so its
		// generation state id is the one reported for the pair.
		if (referencedCM == headerCM) {
			return referencedCM.getGenStateId(patternExceptions);
		} else {
			return headerCM.getGenStateId(patternExceptions);
		}
	}
}

/*
 * Presents one folder view built from two underlying views: the header view passed to the
 * constructor, and a referenced view chosen from the header's generation header. Identity,
 * project, package, keywords, label, state ids, destinations, problem severity and the EMF class
 * come from the header. Name, location, documentation, folder, composition, GC lines and dialog
 * folder view come from the referenced view. When the header has no generation header, both fields
 * hold the same object, and getGenerationParameter and getGenStateId test that identity to pick a
 * source. Only setField, setMetaEntity and setUserInfo write through, and they write to the
 * header; the other setters shown have empty bodies.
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
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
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
 * This class is a wrapper used to present a folder view in the
 * "real" structure organization
 * 
 */
public class PacFolderViewWrapper extends PacAbstractWrapper implements PacFolderView, RadicalEntityWrapper {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** the referenced folder view */
	private PacFolderView _referencedFolderView;

	/** the copy header folder view */
	private PacFolderView _headerFolderView;

	/**
	 * the constructor that must be created with the header folder view
	 * 
	 * @param headerFolderView
	 *            the header folder view
	 */

	public PacFolderViewWrapper(PacFolderView headerFolderView) {
		// The header is stored first because the rest of the constructor reads its generation
		// header to decide which view the wrapper refers to.
		_headerFolderView = headerFolderView;

		// create referenced folder according to the generation header
		PacGenerationHeader genHeader = _headerFolderView.getGenerationHeader();
		if (genHeader == null) { // no generation header: the header is its own reference
			_referencedFolderView = _headerFolderView;
			return;
		}
		// A library substitution header supplies the entity generated for that library; the cast
		// to PacFolderView would throw ClassCastException if that entity were of another type.
		if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libGenerationheader;
			libGenerationheader = (PacLibrarySubstitutionGenerationHeader) genHeader;
			_referencedFolderView = (PacFolderView) libGenerationheader.getGeneratedRadicalEntity();
		} else if (genHeader instanceof PacSourceInheritanceGenerationHeader) {
			PacSourceInheritanceGenerationHeader sourceGenheader;
			// A source inheritance header likewise supplies its generated entity, which becomes
			// the view that names, documentation and composition are read from.
			sourceGenheader = (PacSourceInheritanceGenerationHeader) genHeader;
			_referencedFolderView = (PacFolderView) sourceGenheader.getGeneratedRadicalEntity();
		}
	}

	@Override
	public int findMaxProblemSeverity(String type, boolean includeSubtypes, int depth) {

		// Problem markers are looked up on the header view, so severities reflect the header's
		// resource rather than the referenced view's.
		return _headerFolderView.findMaxProblemSeverity(type, includeSubtypes, depth);
	}

	@Override
	public URI getDesignURI() {
		return _headerFolderView.getDesignURI();
	}

	public ExportInfo getExportInfo() {
		return null;
	}

	@Override
	public EList<RadicalEntityExtension> getExtensions() {
		return _headerFolderView.getExtensions();
	}

	public IFile getFile(List<String> paths) {
		return null;
	}

	@Override
	public Documentation getFunctionalDocumentation() {
		// Documentation, like the name and location below, is read from the referenced view, so a
		// substituted or inherited folder view shows the generated entity's texts.
		return _referencedFolderView.getFunctionalDocumentation();
	}

	@Override
	public EList<Keyword> getKeywords() {
		return _headerFolderView.getKeywords();
	}

	@Override
	public String getLabel() {
		// The label comes from the header while the name comes from the referenced view, so the
		// two can describe different objects when a generation header is present.
		return _headerFolderView.getLabel();
	}

	@Override
	public String getLocation() {
		return _referencedFolderView.getLocation();
	}

	public String getModelVersion() {
		return null;
	}

	@Override
	public String getName() {
		// With a library substitution header, this returns the generated folder view's name, not
		// the header's.
		return _referencedFolderView.getName();
	}

	@Override
	public String getPackage() {
		return _headerFolderView.getPackage();
	}

	public IPath getPath(String projectName) {
		return null;
	}

	@Override
	public String getProject() {
		return _headerFolderView.getProject();
	}

	@Override
	public String getProxyName() {
		return null;
	}

	@Override
	public URI getProxyURI() {
		return null;
	}

	@Override
	public Documentation getTechnicalDocumentation() {
		return _referencedFolderView.getTechnicalDocumentation();
	}

	@Override
	public Documentation getUserDocumentation() {
		return _referencedFolderView.getUserDocumentation();
	}

	@Override
	public boolean isResolved(List<String> paths) {
		return false;
	}

	public void save() throws IOException {
	}

	public void setExportInfo(ExportInfo value) {

	}

	public void setFunctionalDocumentation(Documentation value) {

	}

	public void setLabel(String value) {

	}

	public void setLocation(String location) {

	}

	public void setModelVersion(String value) {

	}

	@Override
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

	public boolean isSame(Entity eObject) {
		return false;
	}

	public int isSameHashCode() {
		return 0;
	}

	public TreeIterator<EObject> eAllContents() {
		return null;
	}

	@Override
	public EClass eClass() {
		// Returning the header's EClass lets EMF type checks on the wrapper treat it like the
		// header folder view.
		return _headerFolderView.eClass();
	}

	@Override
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

	public Object eGet(EStructuralFeature arg0) {
		return null;
	}

	public Object eGet(EStructuralFeature arg0, boolean arg1) {
		return null;
	}

	@Override
	public boolean eIsProxy() {
		// The wrapper reports itself as resolved content rather than a proxy, whatever the state
		// of the views it wraps.
		return false;
	}

	public boolean eIsSet(EStructuralFeature arg0) {
		return false;
	}

	public Resource eResource() {
		return null;
	}

	public void eSet(EStructuralFeature arg0, Object arg1) {

	}

	public void eUnset(EStructuralFeature arg0) {

	}

	public EList<Adapter> eAdapters() {
		return null;
	}

	public boolean eDeliver() {
		return false;
	}

	public void eNotify(Notification arg0) {

	}

	public void eSetDeliver(boolean arg0) {

	}

	public void setTimestamp(String value) {

	}

	@Override
	public String getDesignId(String projectName) {
		return _headerFolderView.getDesignId(projectName);
	}

	@Override
	public String getIdentifier() {
		return _headerFolderView.getIdentifier();
	}

	@Override
	public Field getField() {
		return _headerFolderView.getField();
	}

	@Override
	public void setField(Field value) {
		// Writes go straight into the header view, so this changes the underlying model object and
		// not just the wrapper.
		_headerFolderView.setField(value);

	}

	@Override
	public MetaEntity getMetaEntity() {
		return _headerFolderView.getMetaEntity();
	}

	@Override
	public void setMetaEntity(MetaEntity value) {
		_headerFolderView.setMetaEntity(value);

	}

	@Override
	public EList<DescriptionType> getDescriptionTypes() {
		return _headerFolderView.getDescriptionTypes();
	}

	@Override
	public RadicalEntity getHeaderRadicalEntity() {
		// Gives callers the header view itself, for example to reach its real generation header.
		return _headerFolderView;
	}

	@Override
	public RadicalEntity getReferencedRadicalEntity() {
		// Holds whatever the constructor chose: the header itself, or the entity generated from
		// its header.
		return _referencedFolderView;
	}

	@Override
	public String getUserInfo() {
		return _headerFolderView.getUserInfo();
	}

	@Override
	public void setUserInfo(String value) {
		_headerFolderView.setUserInfo(value);

	}

	public String getMasterStateId() {
		return null;
	}

	public void setMasterStateId(String value) {

	}

	public PacFolderView getMaster() {
		return null;
	}

	public void setMaster(PacScreen value) {

	}

	public void enableENotification(boolean eNotify) {

	}

	@Override
	public String getEntityVersion() {
		return null;
	}

	public void setEntityVersion(String value) {

	}

	@Override
	public PacLibrary getGenerationParameter() {
		// Uses reference identity, not equals; it is true when the constructor found no generation
		// header and made the header its own reference.
		if (_referencedFolderView == _headerFolderView) {
			// The header is its own reference
			return _referencedFolderView.getGenerationParameter();
		}
		// The generation header is read again here rather than cached. With library substitution,
		// the parameter is the one on the substitution header, which can differ from the generated
		// view's own parameter.
		PacGenerationHeader pgh = _headerFolderView.getGenerationHeader();
		if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libHeader = (PacLibrarySubstitutionGenerationHeader) pgh;
			return libHeader.getGenerationParameter();
		} else {
			// No library substitution: use the referenced folder view's parameter
			return _referencedFolderView.getGenerationParameter();
		}
	}

	@Override
	public void setGenerationParameter(PacLibrary value) {

	}

	@Override
	public EList<?> getGCLines() {
		return _referencedFolderView.getGCLines();
	}

	/**
	 * Returns null although the header may have a generation header, so code that inspects the
	 * wrapper sees none; the header's own can be reached through getHeaderRadicalEntity.
	 */
	@Override
	public PacGenerationHeader getGenerationHeader() {
		return null;
	}

	@Override
	public void setGenerationHeader(PacGenerationHeader value) {

	}

	@Override
	public String getDestinationProject() {

		// Destination project and folder are taken from the header, so generated output goes where
		// the header specifies, and the setters here leave them unchanged.
		return _headerFolderView.getDestinationProject();
	}

	@Override
	public void setDestinationProject(String value) {
	}

	@Override
	public String getDestinationFolder() {
		return _headerFolderView.getDestinationFolder();
	}

	@Override
	public void setDestinationFolder(String value) {
	}

	@Override
	public String getStateId() {
		// The state id is the header's, matching getGenStateId below, whose value also comes from
		// the header object.
		return _headerFolderView.getStateId();
	}

	@Override
	public PacFolder getFolder() {
		// The folder, composition and prefix class describe the structure of the referenced view,
		// which is what the wrapper presents.
		return _referencedFolderView.getFolder();
	}

	@Override
	public void setFolder(PacFolder value) {

	}

	@Override
	public EList<?> getComposition() {
		return _referencedFolderView.getComposition();
	}

	@Override
	public String getPrefixClass() {
		return _referencedFolderView.getPrefixClass();
	}

	@Override
	public void setPrefixClass(String value) {

	}

	@Override
	public PacDialogFolderView getPacDialogFolderView() {
		return _referencedFolderView.getPacDialogFolderView();
	}

	@Override
	public void setPacDialogFolderView(PacDialogFolderView value) {
	}

	@Override
	public String getGenStateId(Map<String, List<String>> patternExceptions) {
		// In both branches the result comes from the header object: when the identity test passes,
		// the two fields hold the same view. The pattern exceptions map is passed through
		// unchanged.
		if (_referencedFolderView == _headerFolderView) {
			// The header is its own reference
			return _referencedFolderView.getGenStateId(patternExceptions);
		}
		return _headerFolderView.getGenStateId(patternExceptions);
	}

}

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
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookCobolLocationCodeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookDSCodeTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookPresIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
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
*
*	A wrapper class to manage the target of a generation header relation
* 
*/
public class PacCopybookWrapper extends PacAbstractWrapper implements PacCopybook, RadicalEntityWrapper {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** The real referenced Copybook */
	private PacCopybook referencedCopybook;
	
	/** The Copybook which generation header contains the reference*/
	private PacCopybook headerCopybook;

	/**
	 *	Wrapper constructor (delegates to the real object)
	 *
	 * @param headerCopybook the Copybook which generation header contains the reference
	 */
	public PacCopybookWrapper(final PacCopybook headerCopybook) {
		super();
		this.headerCopybook = headerCopybook;

		// With no generation header the wrapper points at the header copybook itself. The later
		// `referencedCopybook == headerCopybook` checks rely on this identity to detect the plain
		// case.
		PacGenerationHeader genHeader = headerCopybook.getGenerationHeader();
		if (genHeader == null) {
			referencedCopybook = headerCopybook;
			return;
		}
		// Both header kinds resolve to the entity they generate. The cast requires that entity to
		// be a PacCopybook, otherwise a ClassCastException ends construction. Any other header
		// type leaves referencedCopybook null.
		if (genHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libGenerationheader = (PacLibrarySubstitutionGenerationHeader) genHeader;
			referencedCopybook = (PacCopybook) libGenerationheader.getGeneratedRadicalEntity();
			return;
		}
		if (genHeader instanceof PacSourceInheritanceGenerationHeader) {
			PacSourceInheritanceGenerationHeader sourceGenheader = (PacSourceInheritanceGenerationHeader) genHeader;
			referencedCopybook = (PacCopybook) sourceGenheader.getGeneratedRadicalEntity();
		}
	}

	
	/**
	 * @see com.ibm.pdp.mdl.kernel.EntityElement#getModelVersion()
	 *
	 * @return returns null
	 */
	public String getModelVersion() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.EntityElement#setModelVersion(java.lang.String)
	 *
	 * @param value the new value of the property ModelVersion
	 */
	public void setModelVersion(final String value) {
	}
	
	/**
	 * @see com.ibm.pdp.mdl.kernel.EntityElement#getUserInfo()
	 *
	 * @return returns the User info specified in the Model
	 */
	public String getUserInfo() {
		return headerCopybook.getUserInfo();
	}
	
	/**
	 * @see com.ibm.pdp.mdl.kernel.EntityElement#setUserInfo(java.lang.String)
	 *
	 * @param value the new value of the property UserInfo
	 */
	public void setUserInfo(final String value) {
		// Only this setter and setField write through, both to the header copybook. Every other
		// setter here discards its value.
		headerCopybook.setUserInfo(value);
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntityElement#getName()
	 *
	 * @return returns the name of the real referenced Copybook
	 */
	public String getName() {
		// The name comes from the referenced copybook, while label, package, keywords, extensions
		// and identifiers come from the header copybook. The external name is also built from the
		// header's name, not from this one.
		return referencedCopybook.getName();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntityElement#setName(java.lang.String)
	 *
	 * @param value the new value of the property Name
	 */
	public void setName(final String value) {
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntityElement#getLabel()
	 *
	 * @return returns the label of the Copybook which generation header contains the reference
	 */
	public String getLabel() {
		return headerCopybook.getLabel();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntityElement#setLabel(java.lang.String)
	 *
	 * @param value the new value of the property Label
	 */
	public void setLabel(final String value) {
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntityElement#getPackage()
	 *
	 * @return returns the package of the Copybook which generation header contains the reference
	 */
	public String getPackage() {
		return headerCopybook.getPackage();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntityElement#setPackage(java.lang.String)
	 *
	 * @param value the new value of the property Package
	 */
	public void setPackage(final String value) {
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntityElement#getKeywords()
	 *
	 * @return returns the keywords of the Copybook which generation header contains the reference
	 */
	public EList<Keyword> getKeywords() {
		return headerCopybook.getKeywords();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getTechnicalDocumentation()
	 *
	 * @return returns the technical documentation of the real referenced Copybook
	 */
	public Documentation getTechnicalDocumentation() {
		return referencedCopybook.getTechnicalDocumentation();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setTechnicalDocumentation(Documentation)
	 *
	 * @param value the new value of the property TechnicalDocumentation
	 */
	public void setTechnicalDocumentation(final Documentation value) {
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getFunctionalDocumentation()
	 *
	 * @return returns the functional documentation of the real referenced Copybook
	 */
	public Documentation getFunctionalDocumentation() {
		return referencedCopybook.getFunctionalDocumentation();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setFunctionalDocumentation(Documentation)
	 *
	 * @param value the new value of the property FunctionalDocumentation
	 */
	public void setFunctionalDocumentation(final Documentation value) {
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getUserDocumentation()
	 *
	 * @return returns the user documentation of the real referenced Copybook
	 */
	public Documentation getUserDocumentation() {
		return referencedCopybook.getUserDocumentation();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setUserDocumentation(Documentation)
	 *
	 * @param value the new value of the property UserDocumentation
	 */
	public void setUserDocumentation(final Documentation value) {
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getExtensions()
	 *
	 * @return returns the extensions of the Copybook which generation header contains the reference
	 */
	public EList<RadicalEntityExtension> getExtensions() {
		return headerCopybook.getExtensions();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getExportInfo()
	 *
	 * @return returns null
	 */
	public ExportInfo getExportInfo() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setExportInfo(ExportInfo)
	 *
	 * @param value the new value of the property ExportInfo
	 */
	public void setExportInfo(final ExportInfo value) {
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getField()
	 *
	 * @return returns the field of the Copybook which generation header contains the reference
	 */
	public Field getField() {
		return headerCopybook.getField();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setField(Field)
	 *
	 * @param value the new value of the property Field
	 */
	public void setField(final Field value) {
		// Writes to the header copybook, so the change is seen by the header's own getter as well
		// as by getField here.
		headerCopybook.setField(value);
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getMetaEntity()
	 *
	 * @return returns the meta entity of the Copybook which generation header contains the reference
	 */
	public MetaEntity getMetaEntity() {
		return headerCopybook.getMetaEntity();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setMetaEntity(MetaEntity)
	 *
	 * @param value the new value of the property MetaEntity
	 */
	public void setMetaEntity(final MetaEntity value) {
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getDescriptionTypes()
	 *
	 * @return returns the description types of the Copybook which generation header contains the reference
	 */
	public EList<DescriptionType> getDescriptionTypes() {
		return headerCopybook.getDescriptionTypes();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getMasterStateId()
	 *
	 * @return returns null
	 */
	public String getMasterStateId() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setMasterStateId(java.lang.String)
	 *
	 * @param value the new value of the property MasterStateId
	 */
	public void setMasterStateId(final String value) {
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getEntityVersion()
	 *
	 * @return returns the version of the Copybook which generation header contains the reference
	 */
	public String getEntityVersion() {
		return headerCopybook.getEntityVersion();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setEntityVersion(java.lang.String)
	 *
	 * @param value the new value of the property EntityVersion
	 */
	public void setEntityVersion(final String value) {
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getFile(List<String>)
	 *
	 * @param paths
	 * @return returns null
	 */
	public IFile getFile(List<String> paths) {
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#isResolved(List<String>)
	 *
	 * @param paths
	 * @return returns false
	 */
	public boolean isResolved(List<String> paths) {
		// Always false, whatever paths are given. getFile likewise always returns null.
		return false;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getLocation()
	 *
	 * @return returns the location of the real referenced Copybook
	 */
	public String getLocation() {
		return referencedCopybook.getLocation();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setLocation(java.lang.String)
	 *
	 * @param location the new value of the property Location
	 */
	public void setLocation(final String location) {
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getProject()
	 *
	 * @return returns the project name of the Copybook which generation header contains the reference
	 */
	public String getProject() {
		return headerCopybook.getProject();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setProject(java.lang.String)
	 *
	 * @param project the new value of the property Project
	 */
	public void setProject(final String project) {
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getProxyURI()
	 *
	 * @return returns null
	 */
	public URI getProxyURI() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#setProxyURI(URI)
	 *
	 * @param uri the new value of the property ProxyURI
	 */
	public void setProxyURI(final URI uri) {
	}
	
	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getProxyName()
	 *
	 * @return returns null
	 */
	public String getProxyName() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getDesignURI()
	 *
	 * @return returns the design URI of the Copybook which generation header contains the reference
	 */
	public URI getDesignURI() {
		return headerCopybook.getDesignURI();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getPath(java.lang.String)
	 *
	 * @param projectName
	 * @return returns null
	 */
	public IPath getPath(String projectName) {
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getIdentifier()
	 *
	 * @return returns the identifier of the Copybook which generation header contains the reference
	 */
	public String getIdentifier() {
		return headerCopybook.getIdentifier();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#getDesignId(java.lang.String)
	 *
	 * @param projectName
	 * @return returns the design id of the Copybook which generation header contains the reference
	 */
	public String getDesignId(String projectName) {
		return headerCopybook.getDesignId(projectName);
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#findMaxProblemSeverity(java.lang.String, boolean, int)
	 *
	 * @param type
	 * @param includeSubtypes
	 * @param depth
	 * @return returns the max problem severity of the Copybook which generation header contains the reference
	 */
	public int findMaxProblemSeverity(final String type, final boolean includeSubtypes, final int depth) {
		// Severity is that of the header copybook, not of the generated target.
		return headerCopybook.findMaxProblemSeverity(type, includeSubtypes, depth);
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.RadicalEntity#save()
	 *
	 * This method does NOTHING !
	 * 
	 */
	public void save() throws IOException {
		//nothing to do
	}
	
	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getStateId()
	 *
	 * @return returns the state id of the Copybook which generation header contains the reference
	 */
	public String getStateId() {
		// The state id is the header copybook's, even when a generated copybook is referenced.
		return headerCopybook.getStateId();
	}

	/**
	 * The EObject side is stubbed: no adapters, contents, container or resource. Any caller
	 * walking these must handle null results.
	 */
	public EList<Adapter> eAdapters() {
		return null;
	}

	public TreeIterator<EObject> eAllContents() {
		return null;
	}

	/**
	 * Delegating eClass keeps EClass-based type checks matching the copybook model.
	 */
	public EClass eClass() {
		return headerCopybook.eClass();
	}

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

	/**
	 * Notifications are never delivered. eSetDeliver, enableENotification and eNotify change
	 * nothing.
	 */
	public boolean eDeliver() {
		return false;
	}

	/**
	 * Reflective access yields null for every feature and eSet/eUnset ignore the call, so model
	 * values must be read through the typed getters.
	 */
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

	public void enableENotification(boolean eNotify) {

	}

	public void eNotify(Notification notification) {
		
	}

	public Resource eResource() {
		return null;
	}

	public void eSet(EStructuralFeature feature, Object newValue) {
	}

	public void eSetDeliver(boolean deliver) {
	}

	public void eUnset(EStructuralFeature feature) {
		// intentionally empty
	}

	
	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getOwner()
	 *
	 * @return returns null
	 */
	public RadicalEntity getOwner() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getSolidRelations()
	 *
	 * @return returns null
	 */
	public Map<RadicalEntity, List<String>> getSolidRelations() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#getFreeRelations()
	 *
	 * @return returns null
	 */
	public Map<RadicalEntity, List<String>> getFreeRelations() {
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#isDefault()
	 *
	 * @return returns false
	 */
	public boolean isDefault() {
		return false;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#isSame(com.ibm.pdp.mdl.kernel.Entity)
	 *
	 * @param object
	 * @return returns false
	 */
	public boolean isSame(Entity object) {
		// Always false, even when compared with the wrapper itself. isSameHashCode is the constant
		// 0.
		return false;
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.Entity#isSameHashCode()
	 *
	 * @return returns 0
	 */
	public int isSameHashCode() {
		return 0;
	}
	
	@Override
	public Set<RadicalEntity> getCalledProxies() {
		return null;
	}

	@Override
	public RadicalEntity getHeaderRadicalEntity() {
		// Header and referenced entity are the two ends of the relation. When the header copybook
		// has no generation header, both accessors return the same object.
		return headerCopybook;
	}

	@Override
	public RadicalEntity getReferencedRadicalEntity() {
		return referencedCopybook;
	}
	
	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getGenerationParameter()
	 *
	 * @return returns the generation library (taken from the library substitution header if any)
	 */
	public PacLibrary getGenerationParameter() {
		// case of reference is a copy from header 
		if (referencedCopybook == headerCopybook)
			return referencedCopybook.getGenerationParameter();
		
		// reference is a header overridden by a library substitution
		PacGenerationHeader pgh = headerCopybook.getGenerationHeader();
		// Only a library substitution header carries its own generation library, and that library
		// wins over the generated copybook's one. A source inheritance header falls through to the
		// referenced copybook.
		if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libHeader = (PacLibrarySubstitutionGenerationHeader) pgh;
			return libHeader.getGenerationParameter();
		}
		
		// reference is a header overridden by a source inheritance
		return referencedCopybook.getGenerationParameter();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setGenerationParameter(PacLibrary)
	 *
	 * @param value the new value of the property GenerationParameter
	 */
	public void setGenerationParameter(PacLibrary value) {
		
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getDataStructure()
	 *
	 * @return returns the data structure of the real referenced Copybook
	 */
	public DataUnit getDataStructure() {
		return referencedCopybook.getDataStructure();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setDataStructure(DataUnit)
	 *
	 * @param value the new value of the property DataStructure
	 */
	public void setDataStructure(DataUnit value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getPacBlockBase()
	 *
	 * @return returns the pac block base of the real referenced Copybook
	 */
	public PacBlockBase getPacBlockBase() {
		return referencedCopybook.getPacBlockBase();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setPacBlockBase(PacBlockBase)
	 *
	 * @param value the new value of the property PacBlockBase
	 */
	public void setPacBlockBase(PacBlockBase value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getCobolProject()
	 *
	 * @return returns the name of the Cobol project of the Copybook which generation header contains the reference (if any)
	 */
	public String getCobolProject() {
		return headerCopybook.getCobolProject();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setCobolProject(java.lang.String)
	 *
	 * @param value the new value of the property CobolProject
	 */
	public void setCobolProject(java.lang.String value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getCobolFolder()
	 *
	 * @return returns the name of the Cobol folder of the Copybook which generation header contains the reference (if any)
	 */
	public String getCobolFolder() {
		return headerCopybook.getCobolFolder();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setCobolFolder(java.lang.String)
	 *
	 * @param value the new value of the property CobolFolder
	 */
	public void setCobolFolder(java.lang.String value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getGenerationType()
	 *
	 * @return returns the generation type of the real referenced Copybook
	 */
	public PacCopybookGenerationTypeValues getGenerationType() {
		return referencedCopybook.getGenerationType();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setGenerationType(PacCopybookGenerationTypeValues)
	 *
	 * @param value the new value of the property GenerationType
	 */
	public void setGenerationType(PacCopybookGenerationTypeValues value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getDSCodeType()
	 *
	 * @return returns the DS Code type of the real referenced Copybook
	 */
	public PacCopybookDSCodeTypeValues getDSCodeType() {
		return referencedCopybook.getDSCodeType();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setDSCodeType(PacCopybookDSCodeTypeValues)
	 *
	 * @param value the new value of the property DSCodeType
	 */
	public void setDSCodeType(PacCopybookDSCodeTypeValues value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getExternalName()
	 *
	 * @return returns the external name of the Copybook which generation header contains the reference (if null or blank, takes the name first 8 characters)
	 */
	public String getExternalName() {
		// The external name always comes from the header copybook, not the referenced one. A null
		// or whitespace-only value falls back to the header's name cut to 8 characters:
		// "ABCDEFGHIJ" gives "ABCDEFGH", "ABC" stays "ABC", and a null name returns null.
		String extName = headerCopybook.getExternalName();
		if (extName == null || extName.trim().length() == 0) {
			extName = headerCopybook.getName();
			if (extName != null && extName.length() > 8) {
				extName = extName.substring(0, 8);
			}
		}
		return extName;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setExternalName(java.lang.String)
	 *
	 * @param value the new value of the property ExternalName
	 */
	public void setExternalName(java.lang.String value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getCobolLocationCode()
	 *
	 * @return returns the Cobol location code of the real referenced Copybook
	 */
	public PacCopybookCobolLocationCodeValues getCobolLocationCode() {
		return referencedCopybook.getCobolLocationCode();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setCobolLocationCode(PacCopybookCobolLocationCodeValues)
	 *
	 * @param value the new value of the property CobolLocationCode
	 */
	public void setCobolLocationCode(PacCopybookCobolLocationCodeValues value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getCobolType()
	 *
	 * @return returns the Cobol type of the Copybook which generation header contains the reference
	 */
	public PacProgramVariantValues getCobolType() {
		// case of reference is a copy from header 
		if (referencedCopybook == headerCopybook)
			return referencedCopybook.getCobolType();
		
		// reference is a header overridden by a library substitution
		PacGenerationHeader pgh = headerCopybook.getGenerationHeader();
		// Under a library substitution the header copybook's Cobol type is kept. Under source
		// inheritance it is taken from the referenced copybook instead.
		if (pgh instanceof PacLibrarySubstitutionGenerationHeader) {
			return headerCopybook.getCobolType();
		}
		
		// reference is a header overridden by a source inheritance
		return referencedCopybook.getCobolType();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setCobolType(PacProgramVariantValues)
	 *
	 * @param value the new value of the property CobolType
	 */
	public void setCobolType(PacProgramVariantValues value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getFormatType()
	 *
	 * @return returns the format type of the real referenced Copybook
	 */
	public PacFormatTypeValues getFormatType() {
		return referencedCopybook.getFormatType();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setFormatType(PacFormatTypeValues)
	 *
	 * @param value the new value of the property FormatType
	 */
	public void setFormatType(PacFormatTypeValues value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getRecordType()
	 *
	 * @return returns the generated record type of the real referenced Copybook
	 */
	public PacGeneratedDescriptionTypeValues getRecordType() {
		return referencedCopybook.getRecordType();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setRecordType(PacGeneratedDescriptionTypeValues)
	 *
	 * @param value the new value of the property RecordType
	 */
	public void setRecordType(PacGeneratedDescriptionTypeValues value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getRecordLevel()
	 *
	 * @return returns the generated record level of the real referenced Copybook
	 */
	public PacCobolRecordLevelValues getRecordLevel() {
		return referencedCopybook.getRecordLevel();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setRecordLevel(PacCobolRecordLevelValues)
	 *
	 * @param value the new value of the property RecordLevel
	 */
	public void setRecordLevel(PacCobolRecordLevelValues value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getPresIndicator()
	 *
	 * @return returns the presentation indicator of the real referenced Copybook
	 */
	public PacCopybookPresIndicatorValues getPresIndicator() {
		return referencedCopybook.getPresIndicator();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setPresIndicator(PacCopybookPresIndicatorValues)
	 *
	 * @param value the new value of the property PresIndicator
	 */
	public void setPresIndicator(PacCopybookPresIndicatorValues value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getEntitiesSelected()
	 *
	 * @return returns the list of entities selected for the real referenced Copybook
	 */
	public EList getEntitiesSelected() {
		return referencedCopybook.getEntitiesSelected();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getDatastructureCode()
	 *
	 * @return returns the datas structure code of the real referenced Copybook
	 */
	public String getDatastructureCode() {
		return referencedCopybook.getDatastructureCode();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setDatastructureCode(java.lang.String)
	 *
	 * @param value the new value of the property DatastructureCode
	 */
	public void setDatastructureCode(java.lang.String value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getGenerationHeader()
	 *
	 * @return returns null
	 */
	public PacGenerationHeader getGenerationHeader() {
		// Reports no header, so a wrapper built around another wrapper takes the no-header path
		// and refers to that wrapper itself.
		return null;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setGenerationHeader(PacGenerationHeader)
	 *
	 * @param value the new value of the property GenerationHeader
	 */
	public void setGenerationHeader(PacGenerationHeader value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getGCLines()
	 *
	 * @return returns the list of the generation customisations lines of the real referenced Copybook
	 */
	public EList getGCLines() {
		return referencedCopybook.getGCLines();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#isInputAidParameter()
	 *
	 * @return returns the input aid parameter flag of the real referenced Copybook
	 */
	public boolean isInputAidParameter() {
		return referencedCopybook.isInputAidParameter();
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#setInputAidParameter(boolean)
	 *
	 * @param value the new value of the property InputAidParameter
	 */
	public void setInputAidParameter(boolean value) {
		return;
	}

	/**
	 * @see com.ibm.pdp.mdl.pacbase.PacCopybook#getGenStateId(Map<String, List<String>>)
	 *
	 * @return returns the state id from the Copybook which generation header contains the reference
	 */
	public String getGenStateId(Map<String, List<String>> patternExceptions) {
		// case of reference is a copy from header 
		if (referencedCopybook == headerCopybook)
			return referencedCopybook.getGenStateId(patternExceptions);
		
		// reference is a header overridden by a generation header
		return headerCopybook.getGenStateId(patternExceptions);
	}
}

/*
 * Presents a PacProgram to the W3 generation analyser as a read-only view that combines two
 * programs: the header program passed to the constructor and a referenced program resolved from
 * that header's generation header. The constructor chooses the referenced program once. The
 * getters then delegate either to it (lines, options, documentation, name) or to the header
 * (identity, project, keywords, label, markers), and the variant and generation parameter are
 * chosen by comparing the two. Most setters and the EMF reflective methods do nothing or return
 * null or false. The exceptions are setField and setMetaEntity, which write through to the header
 * program.
 */
package com.ibm.pdp.w3.generate.analyser.pacmodeltow3model;

import com.ibm.pdp.mdl.kernel.Documentation;
import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.Marker;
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
import com.ibm.pdp.pacbase.generate.util.RadicalEntityWrapper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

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
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Wrapper around a PacProgram for the W3 generation analyser.
 * 
 * Some attributes come from the header program, others from the program
 * generated through its substitution or inheritance generation header.
 */
public class PacProgramWrapper extends EObjectImpl implements PacProgram, RadicalEntityWrapper {

	/**
	 * Program whose content (CD/CP/GO/GE/GC/W lines, options, documentation, name) this wrapper
	 * serves. It is the same object as headerProgram when the header has no generation header, and
	 * methods test this by reference equality to pick the direct path.
	 */
	private PacProgram referencedProgram;

	/**
	 * Program given to the constructor; source of identity data such as program ID, label,
	 * project, package, keywords, state ID and problem markers.
	 */
	private PacProgram headerProgram;

    /**
     * Copyright.
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" +
			"5724-T07\n" +
			"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" +
			"US Government Users Restricted Rights - " +
			"Use, duplication or disclosure restricted "+
			"by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Resolves referencedProgram from the generation header. With none, the program serves as both
	 * halves. With a library substitution or source inheritance header, the entity that header
	 * generates is used, cast to PacProgram, so a generated entity of another type raises
	 * ClassCastException here.
	 */
	public PacProgramWrapper(PacProgram program)
	{
		headerProgram = program;
		PacGenerationHeader genHeader = program.getGenerationHeader();
		if (genHeader == null)
		{
			referencedProgram = program;
		}
		else
		if (genHeader instanceof PacLibrarySubstitutionGenerationHeader)
		{
			PacLibrarySubstitutionGenerationHeader libGenerationheader = (PacLibrarySubstitutionGenerationHeader) genHeader;
			referencedProgram = (PacProgram) libGenerationheader.getGeneratedRadicalEntity();
			
		}
		else
		if (genHeader instanceof PacSourceInheritanceGenerationHeader)
		{
			PacSourceInheritanceGenerationHeader sourceGenheader = (PacSourceInheritanceGenerationHeader) genHeader;
			referencedProgram = (PacProgram) sourceGenheader.getGeneratedRadicalEntity();
		}
	}
	
	public EList<?> getCDLines()
	{
		return referencedProgram.getCDLines();
	}

	public EList<?> getCPLines()
	{
		return referencedProgram.getCPLines();
	}

	public EList<?> getGOLines()
	{
		return referencedProgram.getGOLines();
	}

	public EList<?>  getGELines()
	{
		return referencedProgram.getGELines();
	}

	public PacPresenceValidationValues getPresenceValidation()
	{
		return referencedProgram.getPresenceValidation();
	}

	public PacPresentationOptionValues getPresentationOption()
	{
		return referencedProgram.getPresentationOption();
	}

	public PacProgramStructureValues getProgramStructure()
	{
		return referencedProgram.getProgramStructure();
	}

	/**
	 * Returns the referenced program's variant on every path. The substitution branch only calls
	 * the header's getter and does not change the returned value.
	 */
	public PacProgramVariantValues getVariante()
	{
		if (referencedProgram == headerProgram)
		{
			return referencedProgram.getVariante();
		}
		else
		{
			PacGenerationHeader pgh = headerProgram.getGenerationHeader();
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader)
			{
				//find replacing Variant of the program
				headerProgram.getVariante();
			}
			return referencedProgram.getVariante();
		}
	}

	public boolean isSQLIndicator()
	{
		return referencedProgram.isSQLIndicator();
	}

	/**
	 * Option and indicator setters are no-ops, so these values can only come from the referenced
	 * program.
	 */
	public void setPresenceValidation(PacPresenceValidationValues value)
	{
	}

	public void setPresentationOption(PacPresentationOptionValues value)
	{
	}

	public void setProgramStructure(PacProgramStructureValues value)
	{
	}

	public void setSQLIndicator(boolean value)
	{
	}

	public void setVariante(PacProgramVariantValues value)
	{
	}

	public EList<?> getGCLines()
	{
		return referencedProgram.getGCLines();
	}

	/**
	 * Returns null so the wrapper reports no generation header even when headerProgram has one;
	 * the header program itself stays reachable through getHeaderRadicalEntity.
	 */
	public PacGenerationHeader getGenerationHeader()
	{
		return null;
	}

	/**
	 * With no generation header, the program's own parameter library is returned. For a library
	 * substitution header, the library comes from that header, not from the generated program. For
	 * any other header, such as source inheritance, it falls through to the referenced program's
	 * parameter.
	 */
	public PacLibrary getGenerationParameter()
	{
		if (referencedProgram == headerProgram)
		{
			return referencedProgram.getGenerationParameter();
		}
		else
		{
			PacGenerationHeader pgh = headerProgram.getGenerationHeader();
			if (pgh instanceof PacLibrarySubstitutionGenerationHeader)
			{
			PacLibrarySubstitutionGenerationHeader libHeader = (PacLibrarySubstitutionGenerationHeader)pgh;
			return libHeader.getGenerationParameter();
			}
		}
		
		return referencedProgram.getGenerationParameter();
	}

	public Map<RadicalEntity, List<String>> getCalledInstances() {
		return null;
	}

	public boolean isDefault() {
		return false;
	}

	public RadicalEntity getOwner() {
		return null;
	}

	public PacNamespace getNamespace()
	{
		return null;
	}

	/**
	 * Takes the header program's ID. If that is null or blank after trimming, it falls back to the
	 * header's name, cut to its first 8 characters: a blank ID with name "CUSTOMERUPDATE" gives
	 * "CUSTOMER", and a name of 8 or fewer characters is kept whole. A non-blank ID is returned
	 * untrimmed, and a null name yields null.
	 */
	public String getProgramID()
	{
		String progID = headerProgram.getProgramID();
		if  (   progID == null
			 || progID.trim().length() == 0) {
			progID = headerProgram.getName();
			if (  progID != null
				&& progID.length() > 8) {
				progID = progID.substring(0, 8);
			}
		}
		return progID;
	}

	public EList<?> getWLines()
	{
		return referencedProgram.getWLines();
	}

	public void setGenerationHeader(PacGenerationHeader value)
	{

	}

	public void setGenerationParameter(PacLibrary value)
	{

	}

	public void setNamespace(PacNamespace value)
	{

	}

	public void setProgramID(String value)
	{

	}

	/**
	 * Both checkMarkers overloads report 0 without checking anything, while findMaxProblemSeverity
	 * below asks the header program.
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource,
			List<String> projects) {
		return 0;
	}

	public int checkMarkers(boolean isRecursive, boolean markResource,
			List<String> projects, List<Marker> markersList) {
		return 0;
	}

	public int findMaxProblemSeverity(String markerType,
			boolean includeSubtypes, int depth) {
		return headerProgram.findMaxProblemSeverity(markerType, includeSubtypes, depth);
	}

	public URI getDesignURI() {
		return null;
	}

	public ExportInfo getExportInfo() {
		return null;
	}

	public EList<?> getExtensions() {
		return null;
	}

	public IFile getFile(List<String> projects) {
		return null;
	}

	public Documentation getFunctionalDocumentation() {
		return referencedProgram.getFunctionalDocumentation();
	}

	public EList<?> getKeywords() {
		return headerProgram.getKeywords();
	}

	public String getLabel() {
		return headerProgram.getLabel();
	}

	public String getLocation() {
		return referencedProgram.getLocation();
	}

	public java.lang.String getModelVersion() {
		return null;
	}

	/**
	 * The name comes from the referenced program, whereas label, package and program ID come from
	 * the header, so for a generated program these can describe different entities.
	 */
	public String getName() {
		return referencedProgram.getName();
	}

	public String getPackage() {
		return headerProgram.getPackage();
	}

	public IPath getPath(String project) {
		return null;
	}

	public String getProject() {
		return headerProgram.getProject();
	}

	public String getProxyName() {
		return null;
	}

	public URI getProxyURI() {
		return null;
	}

	public String getStateId() {
		return headerProgram.getStateId();
	}

	public Documentation getTechnicalDocumentation() {
		return referencedProgram.getTechnicalDocumentation();
	}

	public Documentation getUserDocumentation() {
		return referencedProgram.getUserDocumentation();
	}

	/**
	 * Exposes the header half through RadicalEntityWrapper; getReferencedRadicalEntity exposes the
	 * other half.
	 */
	public RadicalEntity getHeaderRadicalEntity() {
		return headerProgram;
	}

	public boolean isResolved(List<String> projects) {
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

	public void setModelVersion(java.lang.String value) {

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

	public RadicalEntity getReferencedRadicalEntity() {
		return referencedProgram;
	}

	public void setUserDocumentation(Documentation value) {
		
	}

	/**
	 * The EMF containment and reflective methods return null, false or nothing, so the wrapper has
	 * no resource, container, contents or adapters, and eGet/eSet cannot read or change features.
	 */
	public TreeIterator<EObject> eAllContents() {
		return null;
	}

	/**
	 * Reports the header program's EClass, so type checks through EMF see the wrapper as a program
	 * of the same class.
	 */
	public EClass eClass() {
		return headerProgram.eClass();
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

	public Resource eResource() {
		return null;
	}

	public void eSet(EStructuralFeature feature, Object newValue) {
		
	}

	public void eUnset(EStructuralFeature feature) {
		
	}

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
	 * COBOL project and folder are read from the header program; their setters ignore the value.
	 */
	public String getCobolFolder() {
		return headerProgram.getCobolFolder();
	}

	public String getCobolProject() {
		return headerProgram.getCobolProject();
	}

	public void setCobolFolder(String value) {

	}

	public void setCobolProject(String value) {


	}

	public void setTimestamp(String value) {
		//ignored		
	}

	public String getDesignId(String projectId) {
		return headerProgram.getDesignId(projectId);
	}

	public String getIdentifier() {
		return headerProgram.getIdentifier();
	}

	public Field getField() {
		return headerProgram.getField();
	}

	/**
	 * Unlike most setters, this one changes the wrapped header program, so the new field is also
	 * visible to every other holder of that program.
	 */
	public void setField(Field value) {
		headerProgram.setField(value);
	}

	public MetaEntity getMetaEntity() {
		return headerProgram.getMetaEntity();
	}

	/**
	 * Writes through to the header program, just as setField does.
	 */
	public void setMetaEntity(MetaEntity value) {
		headerProgram.setMetaEntity(value);
	}

	/**
	 * The skeleton language comes from the header, and the matching setter ignores its argument.
	 */
	public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
		return headerProgram.getSkeletonLanguage();
	}

	public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value) {		
	}

	/**
	 * Description types are read from the header program, not from the referenced one.
	 */
	@Override
	public EList getDescriptionTypes() {
		return headerProgram.getDescriptionTypes();
	}

}

package com.ibm.pdp.mdl.kernel;

import java.io.IOException;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;

/**
 * A representation of the model object '<em><b>Radical Entity</b></em>'.
 */
public interface RadicalEntity extends Entity {
	String copyright = 
			"Licensed Materials - Property of Example Vendor\n" +
			"5725-H03\n" +
			"(C) Copyright Example Vendor Ltd. 2010, 2015.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * Returns the value of the '<em><b>Model Version</b></em>' attribute.
	 * @return the value of the '<em>Model Version</em>' attribute.
	 * @see #setModelVersion(String)
	 */
	String getModelVersion();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getModelVersion <em>Model Version</em>}' attribute.
	 * @param value the new value of the '<em>Model Version</em>' attribute.
	 * @see #getModelVersion()
	 */
	void setModelVersion(String value);

	/**
	 * Returns the value of the '<em><b>User Info</b></em>' attribute.
	 * @return the value of the '<em>User Info</em>' attribute.
	 * @see #setUserInfo(String)
	 */
	String getUserInfo();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getUserInfo <em>User Info</em>}' attribute.
	 * @param value the new value of the '<em>User Info</em>' attribute.
	 * @see #getUserInfo()
	 */
	void setUserInfo(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getLabel <em>Label</em>}' attribute.
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 */
	void setLabel(String value);

	/**
	 * Returns the value of the '<em><b>Package</b></em>' attribute.
	 * @return the value of the '<em>Package</em>' attribute.
	 * @see #setPackage(String)
	 */
	String getPackage();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getPackage <em>Package</em>}' attribute.
	 * @param value the new value of the '<em>Package</em>' attribute.
	 * @see #getPackage()
	 */
	void setPackage(String value);

	/**
	 * Returns the value of the '<em><b>Keywords</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.pdp.mdl.kernel.Keyword}.
	 * @return the value of the '<em>Keywords</em>' reference list.
	 */
	EList<Keyword> getKeywords();

	/**
	 * Returns the value of the '<em><b>Technical Documentation</b></em>' reference.
	 * @return the value of the '<em>Technical Documentation</em>' reference.
	 * @see #setTechnicalDocumentation(Documentation)
	 */
	Documentation getTechnicalDocumentation();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getTechnicalDocumentation <em>Technical Documentation</em>}' reference.
	 * @param value the new value of the '<em>Technical Documentation</em>' reference.
	 * @see #getTechnicalDocumentation()
	 */
	void setTechnicalDocumentation(Documentation value);

	/**
	 * Returns the value of the '<em><b>Functional Documentation</b></em>' reference.
	 * @return the value of the '<em>Functional Documentation</em>' reference.
	 * @see #setFunctionalDocumentation(Documentation)
	 */
	Documentation getFunctionalDocumentation();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getFunctionalDocumentation <em>Functional Documentation</em>}' reference.
	 * @param value the new value of the '<em>Functional Documentation</em>' reference.
	 * @see #getFunctionalDocumentation()
	 */
	void setFunctionalDocumentation(Documentation value);

	/**
	 * Returns the value of the '<em><b>User Documentation</b></em>' reference.
	 * @return the value of the '<em>User Documentation</em>' reference.
	 * @see #setUserDocumentation(Documentation)
	 */
	Documentation getUserDocumentation();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getUserDocumentation <em>User Documentation</em>}' reference.
	 * @param value the new value of the '<em>User Documentation</em>' reference.
	 * @see #getUserDocumentation()
	 */
	void setUserDocumentation(Documentation value);

	/**
	 * Returns the value of the '<em><b>Extensions</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.pdp.mdl.kernel.RadicalEntityExtension}.
	 * @return the value of the '<em>Extensions</em>' reference list.
	 */
	EList<RadicalEntityExtension> getExtensions();

	/**
	 * Returns the value of the '<em><b>Export Info</b></em>' reference.
	 * @return the value of the '<em>Export Info</em>' reference.
	 * @see #setExportInfo(ExportInfo)
	 */
	ExportInfo getExportInfo();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getExportInfo <em>Export Info</em>}' reference.
	 * @param value the new value of the '<em>Export Info</em>' reference.
	 * @see #getExportInfo()
	 */
	void setExportInfo(ExportInfo value);

	/**
	 * Returns the value of the '<em><b>Field</b></em>' reference.
	 * @return the value of the '<em>Field</em>' reference.
	 * @see #setField(Field)
	 */
	Field getField();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getField <em>Field</em>}' reference.
	 * @param value the new value of the '<em>Field</em>' reference.
	 * @see #getField()
	 */
	void setField(Field value);

	/**
	 * Returns the value of the '<em><b>Meta Entity</b></em>' reference.
	 * @return the value of the '<em>Meta Entity</em>' reference.
	 * @see #setMetaEntity(MetaEntity)
	 */
	MetaEntity getMetaEntity();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getMetaEntity <em>Meta Entity</em>}' reference.
	 * @param value the new value of the '<em>Meta Entity</em>' reference.
	 * @see #getMetaEntity()
	 */
	void setMetaEntity(MetaEntity value);

	/**
	 * Returns the value of the '<em><b>Description Types</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.pdp.mdl.kernel.DescriptionType}.
	 * @return the value of the '<em>Description Types</em>' reference list.
	 */
	EList<DescriptionType> getDescriptionTypes();

	/**
	 * Returns the value of the '<em><b>Master State Id</b></em>' attribute.
	 * @return the value of the '<em>Master State Id</em>' attribute.
	 * @see #setMasterStateId(String)
	 */
	String getMasterStateId();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getMasterStateId <em>Master State Id</em>}' attribute.
	 * @param value the new value of the '<em>Master State Id</em>' attribute.
	 * @see #getMasterStateId()
	 */
	void setMasterStateId(String value);

	/**
	 * Returns the value of the '<em><b>Entity Version</b></em>' attribute.
	 * @return the value of the '<em>Entity Version</em>' attribute.
	 * @see #setEntityVersion(String)
	 */
	String getEntityVersion();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getEntityVersion <em>Entity Version</em>}' attribute.
	 * @param value the new value of the '<em>Entity Version</em>' attribute.
	 * @see #getEntityVersion()
	 */
	void setEntityVersion(String value);

	/**
	 * Resolves this entity against the given pdrPaths list. isResolved takes the same kind of
	 * argument.
	 */
	IFile getFile(List<String> pdrPaths);

	/**
	 * Takes the same pdrPaths argument as getFile. The answer depends on which list is passed.
	 */
	boolean isResolved(List<String> pdrPaths);

	/**
	 * Returns the value of the '<em><b>Location</b></em>' attribute.
	 * @return the value of the '<em>Location</em>' attribute.
	 * @see #setLocation(String)
	 */
	@Override
	String getLocation();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getLocation <em>Location</em>}' attribute.
	 * @param value the new value of the '<em>Location</em>' attribute.
	 * @see #getLocation()
	 */
	void setLocation(String value);

	/**
	 * Returns the value of the '<em><b>Project</b></em>' attribute.
	 * @return the value of the '<em>Project</em>' attribute.
	 * @see #setProject(String)
	 */
	String getProject();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getProject <em>Project</em>}' attribute.
	 * @param value the new value of the '<em>Project</em>' attribute.
	 * @see #getProject()
	 */
	void setProject(String value);

	/**
	 * Returns the value of the '<em><b>Proxy URI</b></em>' attribute.
	 * @return the value of the '<em>Proxy URI</em>' attribute.
	 * @see #setProxyURI(URI)
	 */
	URI getProxyURI();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getProxyURI <em>Proxy URI</em>}' attribute.
	 * @param value the new value of the '<em>Proxy URI</em>' attribute.
	 * @see #getProxyURI()
	 */
	void setProxyURI(URI value);

	/**
	 * Separate from the proxy URI attribute. It returns a String, not a URI.
	 */
	String getProxyName();

	/**
	 * Returns an EMF URI, the same type as the proxy URI attribute, but it has no setter here.
	 */
	URI getDesignURI();

	/**
	 * The extension argument is a String and the result is an Eclipse IPath.
	 */
	IPath getPath(String extension);

	/**
	 * Returns the value of the '<em><b>Identifier</b></em>' attribute.
	 * @return the value of the '<em>Identifier</em>' attribute.
	 */
	String getIdentifier();

	/**
	 * Unlike getIdentifier, the result depends on the operationName argument.
	 */
	String getDesignId(String operationName);

	/**
	 * The severity argument and the result are both plain ints. getExternReferences is a flag
	 * passed along with the diagnosticId.
	 */
	int findMaxProblemSeverity(String diagnosticId, boolean getExternReferences, int severity);

	/**
	 * Declares IOException, so every caller must catch it or propagate a failure.
	 */
	void save() throws IOException;

	/**
	 * Separate from getMasterStateId, which is a settable attribute. This accessor has no setter.
	 */
	String getStateId();
	
	/**
	 * The public modifier is redundant in an interface. The method takes a single boolean flag.
	 */
	public void enableENotification(boolean value);

} // RadicalEntity

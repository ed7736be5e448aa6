package com.ibm.pdp.mdl.kernel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;

/**
 * A representation of the model object '<em><b>Radical Entity</b></em>'.
 * 
 *
 */
public interface RadicalEntity extends Entity {
	
	String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Examplesoft Inc. 2010, 2017.   " + //$NON-NLS-1$
		"All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by " + //$NON-NLS-1$
		"GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Model Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Model Version</em>' attribute.
	 * 
	 */
	String getModelVersion();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getModelVersion <em>Model Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Model Version</em>' attribute.
	 * 			
	 */
	void setModelVersion(String value);

	/**
	 * Returns the value of the '<em><b>User Info</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User Info</em>' attribute.
	 * 
	 */
	String getUserInfo();

	/**
	 * Sets the value of the '{@link RadicalEntity#getUserInfo <em>User Info</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User Info</em>' attribute.
	 * 			
	 */
	void setUserInfo(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * 
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * 			
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * 
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * 			
	 */
	void setLabel(String value);

	/**
	 * Returns the value of the '<em><b>Package</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Package</em>' attribute.
	 * 
	 */
	String getPackage();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getPackage <em>Package</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Package</em>' attribute.
	 * 			
	 */
	void setPackage(String value);

	/**
	 * Returns the value of the '<em><b>Keywords</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Keywords</em>' containment reference list.
	 * 
	 */
	EList<Keyword> getKeywords();

	/**
	 * Returns the value of the '<em><b>Technical Documentation</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Technical Documentation</em>' containment reference.
	 * 
	 */
	Documentation getTechnicalDocumentation();

	/**
	 * Sets the value of the '{@link RadicalEntity#getTechnicalDocumentation <em>Technical Documentation</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Technical Documentation</em>' containment reference.
	 * 			
	 */
	void setTechnicalDocumentation(Documentation value);

	/**
	 * Returns the value of the '<em><b>Functional Documentation</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Functional Documentation</em>' containment reference.
	 * 
	 */
	Documentation getFunctionalDocumentation();

	/**
	 * Sets the value of the '{@link RadicalEntity#getFunctionalDocumentation <em>Functional Documentation</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Functional Documentation</em>' containment reference.
	 * 			
	 */
	void setFunctionalDocumentation(Documentation value);

	/**
	 * Returns the value of the '<em><b>User Documentation</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User Documentation</em>' containment reference.
	 * 
	 */
	Documentation getUserDocumentation();

	/**
	 * Sets the value of the '{@link RadicalEntity#getUserDocumentation <em>User Documentation</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User Documentation</em>' containment reference.
	 * 			
	 */
	void setUserDocumentation(Documentation value);

	/**
	 * Returns the value of the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Extensions</em>' containment reference list.
	 * 
	 */
	EList<RadicalEntityExtension> getExtensions();

	/**
	 * Returns the value of the '<em><b>Export Info</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Export Info</em>' containment reference.
	 * 
	 */
	ExportInfo getExportInfo();

	/**
	 * Sets the value of the '{@link RadicalEntity#getExportInfo <em>Export Info</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Export Info</em>' containment reference.
	 * 			
	 */
	void setExportInfo(ExportInfo value);

	/**
	 * Returns the value of the '<em><b>Field</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Field</em>' containment reference.
	 * 
	 */
	Field getField();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getField <em>Field</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Field</em>' containment reference.
	 * 			
	 */
	void setField(Field value);

	/**
	 * Returns the value of the '<em><b>Meta Entity</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Meta Entity</em>' containment reference.
	 * 
	 */
	MetaEntity getMetaEntity();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getMetaEntity <em>Meta Entity</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Meta Entity</em>' containment reference.
	 * 			
	 */
	void setMetaEntity(MetaEntity value);

	/**
	 * Returns the value of the '<em><b>Description Types</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description Types</em>' containment reference list.
	 * 
	 */
	EList<DescriptionType> getDescriptionTypes();

	/**
	 * Returns the value of the '<em><b>Master State Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Master State Id</em>' attribute.
	 * 
	 */
	String getMasterStateId();

	/**
	 * Sets the value of the '{@link RadicalEntity#getMasterStateId <em>Master State Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Master State Id</em>' attribute.
	 * 			
	 */
	void setMasterStateId(String value);

	/**
	 * Returns the value of the '<em><b>Entity Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entity Version</em>' attribute.
	 * 
	 */
	String getEntityVersion();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.RadicalEntity#getEntityVersion <em>Entity Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Entity Version</em>' attribute.
	 * 			
	 */
	void setEntityVersion(String value);

	/**
	 * Returns the value of the '<em><b>Project</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project</em>' attribute.
	 * 
	 */
	String getProject();

	/**
	 * Sets the value of the '{@link RadicalEntity#getProject <em>Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project</em>' attribute.
	 * 			
	 */
	void setProject(String value);

	/**
	 * Returns the value of the '<em><b>Proxy URI</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Proxy URI</em>' attribute.
	 * 
	 */
	URI getProxyURI();

	/**
	 * Sets the value of the '{@link RadicalEntity#getProxyURI <em>Proxy URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Proxy URI</em>' attribute.
	 * 			
	 */
	void setProxyURI(URI value);

	/**
	 * Returns the value of the '<em><b>Location</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Location</em>' attribute.
	 * 
	 */
	String getLocation();

	/**
	 * Sets the value of the '{@link RadicalEntity#getLocation <em>Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Location</em>' attribute.
	 * 			
	 */
	void setLocation(String value);

	/**
	 * The returned IFile is an Eclipse workspace handle, and a handle may stand for a resource
	 * that does not exist. Callers should check exists() before reading through it.
	 */
	IFile getFile(List<String> keys);

	/**
	 * This takes the same kind of key list as getFile. The result is a primitive boolean, so an
	 * implementation cannot report an unknown state except as false.
	 */
	boolean isResolved(List<String> keys) ;

	/**
	 * This is read-only through this interface. Unlike Name, Label or Project, no setter is
	 * declared for the identifier.
	 */
	String getIdentifier() ;
	
	/**
	 * The type string selects the path returned. The signature does not rule out an empty or
	 * unexpected type, so implementations decide what comes back for one.
	 */
	IPath getPath(String type);
	
	/**
	 * This returns an EMF URI that is separate from getProxyURI. The proxy URI has its own setter,
	 * but the design URI has none here.
	 */
	URI getDesignURI() ;

	/**
	 * This takes a type string, as getPath does. The signature alone does not say which values are
	 * accepted, or what an empty string yields.
	 */
	String getDesignId(String type);

	/**
	 * No setter pairs with this value, unlike setName. It can therefore differ from getName, and
	 * neither can be changed into the other through this interface.
	 */
	String getProxyName();
	
	/**
	 * The current severity goes in and the result comes out as a plain int. The checkRadical flag
	 * must always be passed explicitly, because no overload supplies a default for it.
	 */
	int findMaxProblemSeverity(String type, boolean checkRadical, int currentSeverity) ;
	
	/**
	 * This is declared to throw the checked IOException, so every caller must catch it or
	 * propagate it.
	 */
	void save() throws IOException;

	/**
	 * This is separate from getMasterStateId, which has a setter. This state id is read-only
	 * through this interface.
	 */
	String getStateId() ;
	
	/**
	 * This interface declares no getter for this setting. Code that turns it off cannot query the
	 * previous state, so it should restore the setting itself, for example in a finally block.
	 */
	void enableENotification(boolean value);

	/**
	 * Each key of the map is mapped to a list of strings. The signature allows an empty map or
	 * empty lists, and the interface sets no rule for either case.
	 */
	String getGenStateId(Map<String, List<String>>  mdls);

} // RadicalEntity

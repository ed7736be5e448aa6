package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.List;

/**
 * A radical element defines an entity identifiable by its unique combination of
 * project, package, type and name.
 */
public abstract class RadicalElement extends Element implements com.ibm.pdp.maf.rpp.kernel.RadicalElement {
	
	/**	The copyright. */
	static public final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011, 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/** The keywords. */
	MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Keyword> keywords = null;
	
	/**
	 * Security manager giving access to the classes of the current call stack.
	 */
	static class MethodSecurityManager extends SecurityManager {
		/**
		 * Test if the caller class is present
		 * @param name the caller class name
		 */
		public boolean isCallerClassPresent(final String name){
	        // getClassContext lists every class on the current execution stack. The check
	        // therefore matches when the named class appears at any depth, not only as the direct
	        // caller, and compares exact fully qualified names.
	        for (Class<?> clazz : getClassContext()) {
	            if (clazz.getName().equals(name)){
	                return true;
	            }
	        }
			return false;
		}
	}
	
	/** The security manager. */
	private static final MethodSecurityManager securityManager = new MethodSecurityManager();
		
	/**
	 * Constructor, only allowed when called from the model service.
	 * @param wrapperObject the wrapped object
	 */
	public RadicalElement(Object wrapperObject){
		// Every subclass constructor runs through here. Instances can only be built while
		// AbstractMAFModelService is somewhere on the call stack; otherwise
		// UnsupportedOperationException is thrown before any wrapped object is stored.
		if ( !securityManager.isCallerClassPresent("com.ibm.pdp.maf.rpp.service.impl.AbstractMAFModelService")){
			throw new UnsupportedOperationException("You are not authirized to call this constructor!!!!" //$NON-NLS-1$
			+" You must use MAFModelService.!!!" ); //$NON-NLS-1$
		}
		setWrapperObject(wrapperObject);
	}

	/**
	 * Get the radical element type of this radical element.
	 * 
	 * @return The radical entity type.
	 */
	public abstract RadicalElementType getRadicalElementType(); 
	
	/**
	 * Gets the keywords.
	 *
	 * @return the keywords
	 */
	public List<com.ibm.pdp.maf.rpp.kernel.Keyword> getKeywords(){
		List<String> _keywords = null;
		// The raw field is read through super so that a Document wrapper is seen as such and is
		// not yet resolved.
		Object _wrapperObject = super.getWrapperObject();
		// A non-Document wrapper is taken to be a RadicalEntity, and its kernel keywords are
		// turned into names here.
		if (!(_wrapperObject instanceof Document)) {
			_keywords = new ArrayList<String>();
			for (Object keywordObject : ((RadicalEntity) getWrapperObject()).getKeywords()) {
				_keywords.add(((com.ibm.pdp.mdl.kernel.Keyword)keywordObject).getName());
			}
		}
		else {
			// For a Document, the names come from the document itself; a null list here means no
			// keyword list is built below.
			_keywords =  ((Document) _wrapperObject).getKeywords();
		}
		
		// The list is built once and kept in the field, so later calls return the same list. It is
		// always filled from the resolved RadicalEntity, so a Document wrapper gets resolved at
		// this point.
		if ((keywords == null) && (_keywords != null)) {
			keywords = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Keyword>();
			for (Object keywordObject : ((RadicalEntity) getWrapperObject()).getKeywords()) {
				Keyword keyword = new Keyword();
				keyword.setWrapperObject((Entity) keywordObject);
				keywords._add(keyword);
			}
		}
		return keywords;
	}
	
	/**
	 * Get the entity name.
	 * The entity name completes the project name, package name and entity type
	 * to designate uniquely a radical entity instance in the repository.
	 * 
	 * @return The entity name.
	 */
	public String getName(){
		Object _wrapperObject = super.getWrapperObject();
		// Reading from the Document directly avoids the repository search that getWrapperObject()
		// would trigger; getPackage, getProject and getDesignId follow the same rule.
		if (_wrapperObject instanceof Document) {
			return ((Document)_wrapperObject).getName();
		}
		return ((RadicalEntity)getWrapperObject()).getName();
	}
	
	/**
	 * Gets the label.
	 *
	 * @return the label
	 */
	public String getLabel()
	{
		// getWrapperObject() replaces a Document wrapper with its resolved entity first, so the
		// cast applies to the resolved entity.
		return ((RadicalEntity) getWrapperObject()).getLabel();
	}
	
	/**
	 * Gets the entity version.
	 *
	 * @return the entity version
	 */
	public String getEntityVersion()
	{
		return ((RadicalEntity) getWrapperObject()).getEntityVersion();
	}
	
	/**
	 * Get the name of the package to which the radical entity belongs.
	 * The entity name completes the project name, package name and entity type
	 * to designate uniquely a radical entity instance in the repository.
	 * 
	 * @return The name of the package to which the radical entity belongs.
	 */
	public String getPackage(){
		Object _wrapperObject = super.getWrapperObject();
		if (_wrapperObject instanceof Document) {
			return ((Document)_wrapperObject).getPackage();
		}
		return ((RadicalEntity) getWrapperObject()).getPackage();
	}
	
	/**
	 * Get the name of the project to which the radical element belongs.
	 * The entity name completes the project name, package name and entity type
	 * to designate uniquely a radical entity instance in the repository.
	 * 
	 * @return The name of the project to which the radical element belongs.
	 */
	public String getProject(){
		Object _wrapperObject = super.getWrapperObject();
		if (_wrapperObject instanceof Document) {
			return ((Document)_wrapperObject).getProject();
		}
		return ((RadicalEntity)getWrapperObject()).getProject();
	}
	
	/**
	 *  {@inheritDoc}
	 */
	public List<com.ibm.pdp.maf.rpp.kernel.DescriptionType> getDescriptionTypes() {
		MAFArrayList<com.ibm.pdp.maf.rpp.kernel.DescriptionType> descTypes = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.DescriptionType>();
		// A new list and new wrappers are built on every call, in the kernel entity's order.
		for (Object descriptionTypeObject : getRadicalEntity().getDescriptionTypes()) {
			com.ibm.pdp.mdl.kernel.DescriptionType kDescriptionType = (com.ibm.pdp.mdl.kernel.DescriptionType) descriptionTypeObject;
			DescriptionType descriptionType = new DescriptionType();
			descriptionType.setWrapperObject(kDescriptionType);
			descTypes._add(descriptionType);
		}	
		return descTypes;
	}
	
	/**
	 * Method overridden to search radical Entity if necessary.
	 */
	@Override
	public Object getWrapperObject(){
		Object _wrapperObject = super.getWrapperObject();
		// Lazy resolution: a Document wrapper is replaced by the RadicalEntity found through its
		// project, package, meta type, name and type. Whatever the search returns is stored, so
		// later calls skip the search.
		if (_wrapperObject instanceof Document) {
			Document document = (Document) _wrapperObject;
			RadicalEntity radicalEntity = MAFModelManager.getInstance().searchRadicalEntity(
					document.getProject(),
					document.getPackage(),
					document.getMetaType(),
					document.getName(),
					document.getType());
			setWrapperObject((Object)radicalEntity);
		}
		return super.getWrapperObject();
	}

	/**
	 * Gets the wrapped kernel radical entity
	 * @return the wrapped kernel radical entity
	 */
	private RadicalEntity getRadicalEntity()
	{
		return (RadicalEntity) getWrapperObject();
	}
	
	/**
	 *  {@inheritDoc}
	 */
	@Deprecated
	public List<com.ibm.pdp.maf.rpp.kernel.RadicalElement> getCalledEntities() {
		MAFArrayList<com.ibm.pdp.maf.rpp.kernel.RadicalElement> result = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.RadicalElement>();
		for( com.ibm.pdp.maf.rpp.kernel.DescriptionType type : getDescriptionTypes() ) {
			// Only the first description type whose meta entity type is named "CR" is read; the
			// method returns right after it. Only reference values inside multiple-valued fields
			// of its aggregate are collected. Without such a type, the list is empty.
			if( type.getMetaEntityType() != null && type.getMetaEntityType().getName().equals("CR")) {
				for( com.ibm.pdp.maf.rpp.kernel.Field field : ((com.ibm.pdp.maf.rpp.kernel.AggregateValue) type.getField().getValue()).getFields() ) {
					if( field.getValue() instanceof MultipleValue ) {
						MultipleValue multipleValue = (MultipleValue) field.getValue();
						for( com.ibm.pdp.maf.rpp.kernel.AbstractValue value : multipleValue.getValues() ) {
							if( value instanceof com.ibm.pdp.maf.rpp.kernel.ReferenceValue ) {
								result._add(((com.ibm.pdp.maf.rpp.kernel.ReferenceValue)value).getValue());
							}
						}
					}
				}
				return result;
			}
		}
		return result;
	}
	
	/**
	 *  {@inheritDoc}
	 */
	public List<com.ibm.pdp.maf.rpp.kernel.CalledEntity> getCalledEntities2() {
		MAFArrayList<com.ibm.pdp.maf.rpp.kernel.CalledEntity> result = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.CalledEntity>();
		for( com.ibm.pdp.maf.rpp.kernel.DescriptionType type : getDescriptionTypes() ) {
			// Same traversal as getCalledEntities, but each referenced element is wrapped in a
			// CalledEntity instead of being returned directly.
			if( type.getMetaEntityType() != null && type.getMetaEntityType().getName().equals("CR")) {
				for( com.ibm.pdp.maf.rpp.kernel.Field field : ((com.ibm.pdp.maf.rpp.kernel.AggregateValue) type.getField().getValue()).getFields() ) {
					if( field.getValue() instanceof MultipleValue ) {
						MultipleValue multipleValue = (MultipleValue) field.getValue();
						for( com.ibm.pdp.maf.rpp.kernel.AbstractValue value : multipleValue.getValues() ) {
							if( value instanceof com.ibm.pdp.maf.rpp.kernel.ReferenceValue ) {
								CalledEntity calledEntity = new CalledEntity();
								calledEntity.setWrapperObject(((com.ibm.pdp.maf.rpp.kernel.ReferenceValue)value).getValue());
								result._add(calledEntity);
							}
						}
					}
				}
				return result;
			}
		}
		return result;
	}
	
	/**
	 *  {@inheritDoc}
	 */
	@Override
	 public String getDesignId() {
		Object _wrapperObject = super.getWrapperObject();
		if (_wrapperObject instanceof Document) {
			return ((Document)_wrapperObject).getId();
		}
		// The design id of a resolved entity is computed for its project name; a Document returns
		// its own id without being resolved.
		return getRadicalEntity().getDesignId(getProject());
	}

	/**
	 *  {@inheritDoc}
	 */
	public boolean isResolved() {
		// This forces resolution of a Document wrapper; the element counts as resolved when the
		// kernel entity is not an EMF proxy.
		return !((RadicalEntity) getWrapperObject()).eIsProxy();
	}
	
}

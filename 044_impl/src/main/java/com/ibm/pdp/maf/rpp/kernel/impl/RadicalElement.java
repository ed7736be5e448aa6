/*
 * Adapts a model object, either a Document or a RadicalEntity, to the RadicalElement interface
 * that exposes name, package, project, keywords, description types and called entities. A wrapped
 * Document is kept until the first call to the overridden getWrapperObject. That call looks up the
 * matching RadicalEntity through MAFModelManager and stores it as the new wrapped object. Name,
 * package, project and design id read the raw wrapped object so they can answer from a Document
 * without that lookup. Label, version, description types, called entities and isResolved always go
 * through the lookup first.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 
 * PDP RadicalElement mdl
 */
public abstract class RadicalElement 
	extends Element
	implements com.ibm.pdp.maf.rpp.kernel.RadicalElement
{
	
  public static final String copyright = "Licensed Materials - Property of Sample Vendor Ltd." + //$NON-NLS-1$
    "\n5725-H03" + //$NON-NLS-1$
    "\n(C) Copyright Sample Vendor Ltd. 2011, 2024.   " +//$NON-NLS-1$
    "All rights reserved." + //$NON-NLS-1$
    "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by" + //$NON-NLS-1$
    " GSA ADP Schedule Contract with Sample Vendor Ltd."; //$NON-NLS-1$

	// Fields
	MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Keyword> _keywords = null;

	/**
	 * Only the model service may create instances
	 */
	public RadicalElement(Object wrapperObject)
	{
		super();

		// The stack trace is turned into one string and searched for the model service class name.
		// Construction succeeds only when some frame on the current call stack belongs to
		// AbstractMAFModelService.
		String threadTrace = Arrays.toString(new Throwable().getStackTrace());
		if( threadTrace.indexOf("com.ibm.pdp.maf.rpp.service.impl.AbstractMAFModelService") == -1 ) //$NON-NLS-1$
			throw new UnsupportedOperationException("You are not authorized to call this constructor!!!! You must use MAFModelService.!!!"); //$NON-NLS-1$

		// The wrapped object may still be a Document here; it is replaced by its entity later,
		// inside getWrapperObject.
		setWrapperObject( wrapperObject );
	}
	
	/**
	 * Subclasses report which radical element type they wrap.
	 */
	public abstract RadicalElementType getRadicalElementType();

	@Override
	public List<com.ibm.pdp.maf.rpp.kernel.Keyword> getKeywords()
	{
	  List<String> keywords = null;
		// Reads the raw wrapped object so the check below sees a Document before it is swapped for
		// its entity.
		Object wrapperObject = super.getWrapperObject();
		if (!(wrapperObject instanceof Document))
		{
		  keywords = new ArrayList<String>();
		  for (Object key : ((RadicalEntity) getWrapperObject()).getKeywords())
      {
        keywords.add(((com.ibm.pdp.mdl.kernel.Keyword)key).getName());
      }
		}
		else
		{
		  // For a Document, its own keyword name list is used, and only to check that it is not
		  // null.
		  keywords = ((Document) wrapperObject).getKeywords();
		}
		// The wrapped keyword list is built once and cached in _keywords, so later calls return
		// the same list. If both the cache and the name list are null, null is returned.
		if( _keywords == null && keywords != null) 
		{
			_keywords = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.Keyword>();
			// Entries are always taken from the RadicalEntity keywords. For a Document this call
			// triggers the entity lookup in getWrapperObject.
			for( Object keyword : ((RadicalEntity)getWrapperObject()).getKeywords() )
			{
				Keyword _keyword = new Keyword();
				_keyword.setWrapperObject((Entity) keyword );
				_keywords._add( _keyword );
			}
		}
		return _keywords;
	}

	@Override
	public String getName()
	{
		Object wrapperObject = super.getWrapperObject();
		// A Document answers directly, with no entity lookup; getPackage and getProject follow the
		// same pattern.
		if (wrapperObject instanceof Document)
		{
			return ((Document) wrapperObject).getName();
		}
		return ((RadicalEntity) getWrapperObject()).getName();
	}

	@Override
	public String getLabel()
	{
		// Unlike getName, this casts the resolved object, so a wrapped Document is first replaced
		// by its entity.
		return ((RadicalEntity) getWrapperObject()).getLabel();
	}

	@Override
	public String getEntityVersion()
	{
		return ((RadicalEntity) getWrapperObject()).getEntityVersion();
	}

	@Override
	public String getPackage()
	{
		Object wrapperObject = super.getWrapperObject();
		if (wrapperObject instanceof Document)
		{
			return ((Document) wrapperObject).getPackage();
		}
		return ((RadicalEntity) getWrapperObject()).getPackage();
	}

	@Override
	public String getProject()
	{
		Object wrapperObject = super.getWrapperObject();
		if (wrapperObject instanceof Document)
		{
			return ((Document) wrapperObject).getProject();
		}
		return ((RadicalEntity) getWrapperObject()).getProject();
	}

	@Override
	public List<com.ibm.pdp.maf.rpp.kernel.DescriptionType> getDescriptionTypes()
	{
		// A new list is built on every call, with a fresh wrapper for each kernel description
		// type.
		MAFArrayList<com.ibm.pdp.maf.rpp.kernel.DescriptionType> descTypes = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.DescriptionType>();
		for( Object descriptionType : getRadicalEntity().getDescriptionTypes() )
		{
			com.ibm.pdp.mdl.kernel.DescriptionType kDescriptionType = (com.ibm.pdp.mdl.kernel.DescriptionType) descriptionType;
			DescriptionType _descriptionType = new DescriptionType();
			_descriptionType.setWrapperObject( kDescriptionType );
			descTypes._add(_descriptionType);
		}
		return descTypes;
	}

	@Override
	public Object getWrapperObject()
	{
		Object wrapperObject = super.getWrapperObject();
		if( wrapperObject instanceof Document )
		{
			final Document document = (Document) wrapperObject;

			// The lookup key is the Document's project, package, meta type, name and type. The
			// result replaces the wrapped object, so the search runs only while a Document is
			// still wrapped.
			final RadicalEntity radicalEntity = MAFModelManager.getInstance().searchRadicalEntity(
					document.getProject(), document.getPackage(), document.getMetaType(),
					document.getName(), document.getType() );
			setWrapperObject( radicalEntity );
		}
		return super.getWrapperObject();
	}

	// WRAPPER WITH CAST ON THE WRAP OBJECT
	
	private RadicalEntity getRadicalEntity()
	{
		return (RadicalEntity) getWrapperObject();
	}

	@Override
	@Deprecated
	public List<com.ibm.pdp.maf.rpp.kernel.RadicalElement> getCalledEntities()
	{
		MAFArrayList<com.ibm.pdp.maf.rpp.kernel.RadicalElement> result = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.RadicalElement>();
		for( com.ibm.pdp.maf.rpp.kernel.DescriptionType descriptionType : getDescriptionTypes() )
		{
			// Only the first description type whose meta entity type is named CR is scanned. If
			// none matches, the result is empty.
			if( descriptionType.getMetaEntityType() != null && descriptionType.getMetaEntityType().getName().equals("CR") ) //$NON-NLS-1$
			{
				// The CR field value is cast to an aggregate. Only sub-fields holding a
				// MultipleValue contribute, and of their values only ReferenceValue entries are
				// kept.
				for( com.ibm.pdp.maf.rpp.kernel.Field subField : ((com.ibm.pdp.maf.rpp.kernel.AggregateValue)descriptionType.getField().getValue()).getFields() )
				{
					if( subField.getValue() instanceof MultipleValue)
					{
						MultipleValue multipleValue = (MultipleValue) subField.getValue();
						for( com.ibm.pdp.maf.rpp.kernel.AbstractValue abstractValue : multipleValue.getValues() )
						{
							if(abstractValue instanceof com.ibm.pdp.maf.rpp.kernel.ReferenceValue)
							{
								result._add(((com.ibm.pdp.maf.rpp.kernel.ReferenceValue)abstractValue).getValue());
							}
						}
					}
				}
				// Returning here means any later CR description types are ignored.
				return result;
			}
		}
		return result;
	}

  @Override
  public List<com.ibm.pdp.maf.rpp.kernel.CalledEntity> getCalledEntities2()
  {
    MAFArrayList<com.ibm.pdp.maf.rpp.kernel.CalledEntity> result = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.CalledEntity>();
    for( com.ibm.pdp.maf.rpp.kernel.DescriptionType descriptionType : getDescriptionTypes() )
    {
      if( descriptionType.getMetaEntityType() != null && descriptionType.getMetaEntityType().getName().equals("CR") ) //$NON-NLS-1$
      {
        for( com.ibm.pdp.maf.rpp.kernel.Field subField : ((com.ibm.pdp.maf.rpp.kernel.AggregateValue)descriptionType.getField().getValue()).getFields() )
        {
          if( subField.getValue() instanceof MultipleValue)
          {
            MultipleValue multipleValue = (MultipleValue) subField.getValue();
            for( com.ibm.pdp.maf.rpp.kernel.AbstractValue abstractValue : multipleValue.getValues() )
            {
              if(abstractValue instanceof com.ibm.pdp.maf.rpp.kernel.ReferenceValue)
              {
                // Same scan as getCalledEntities, but each referenced value is wrapped in a
                // CalledEntity instead of being added directly.
                CalledEntity calledEntity = new CalledEntity();
                calledEntity.setWrapperObject(((com.ibm.pdp.maf.rpp.kernel.ReferenceValue)abstractValue).getValue());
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

  @Override
  public String getDesignId()
  {
    String id = null;
    Object wrapperObject = super.getWrapperObject();
    if (wrapperObject instanceof Document)
    {
      // A Document supplies its own id. An entity computes its design id relative to the project
      // returned by getProject.
      id = ((Document) wrapperObject).getId();
    }
    else
    {
      id = getRadicalEntity().getDesignId(getProject());
    }
    return id;
  }
  
  @Override
  public boolean isResolved()
  {
    // An element counts as resolved when its entity is not a proxy.
    return !((RadicalEntity)getWrapperObject()).eIsProxy();
  }
}

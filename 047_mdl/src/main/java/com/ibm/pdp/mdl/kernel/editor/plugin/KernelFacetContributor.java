/*
 * Supplies the explorer with everything it needs for the kernel facet. That covers the EMF package
 * and factory, predefined folders, content and label providers, the adapter factory, creation
 * wizards and type display names for DataElement, DataAggregate, DataUnit and DataUnion. The
 * folder map, content provider, label provider and adapter factory are each built on the first
 * call and then reused for the life of this instance. Image lookups go through the label provider
 * cast to KernelLabelProvider, so getLabelProvider must keep creating that class. Names are
 * validated only as workspace file names and are never normalized.
 */
package com.ibm.pdp.mdl.kernel.editor.plugin;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.kernel.ByteStringType;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.FloatType;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.TimeStampType;
import com.ibm.pdp.mdl.kernel.editor.provider.KernelContentProvider;
import com.ibm.pdp.mdl.kernel.editor.provider.KernelLabelProvider;
import com.ibm.pdp.mdl.kernel.label.eobject.KernelEObjectLabel;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.kernel.wizard.DataAggregateWizard;
import com.ibm.pdp.mdl.kernel.wizard.DataElementWizard;
import com.ibm.pdp.mdl.kernel.wizard.DataUnionWizard;
import com.ibm.pdp.mdl.kernel.wizard.DataUnitWizard;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Image;

public class KernelFacetContributor implements IPTFacetContributor {
	
	/**
	 *  The copyright
	 */
	public static final String copyright =
		"Licensed Materials - Property of Example" + "\n" +
		"5725-H03" + "\n" +
		"(C) Copyright Example Corp. 2010, 2015.   All rights reserved." + "\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted "
		+ "by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The predefined folders
	 */
	private Map <String, PTPredefinedFolder> _folders = null;
	
	/**
	 * The content provider
	 */
	private ITreeContentProvider _contentProvider = null;
	
	/**
	 * The label provider
	 */
	private PTFacetLabelProvider _labelProvider = null;
	
	/**
	 * The adapter factory
	 */
	private AdapterFactory _adapterFactory = null;
	
	/**
	 * Get the label of a simple type
	 * @param typeObject the type object
	 * @return the label
	 */
	public static String getSimpleTypeLabel(SimpleType typeObject) {
		// Each branch tests one subtype in turn and the first match wins. A SimpleType matching
		// none of them, or a null argument (instanceof is false for null), yields the empty string
		// rather than a label.
		if (typeObject instanceof ReferenceType) return PTModelLabel.getString(PTModelLabel._REFERENCE);
		else if (typeObject instanceof StringType) return PTModelLabel.getString(PTModelLabel._STRING);
		else if (typeObject instanceof IntegerType) return PTModelLabel.getString(PTModelLabel._INTEGER);
		else if (typeObject instanceof DecimalType) return PTModelLabel.getString(PTModelLabel._DECIMAL);
		else if (typeObject instanceof FloatType) return PTModelLabel.getString(PTModelLabel._FLOAT);
		else if (typeObject instanceof ByteStringType) return PTModelLabel.getString(PTModelLabel._BYTESTRING);
		else if (typeObject instanceof DateTimeType) return PTModelLabel.getString(PTModelLabel._DATE_TIME);
		else if (typeObject instanceof TimeStampType) return PTModelLabel.getString(PTModelLabel._TIME_STAMP);
		else return "";
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getFacetName()
	 */
	public String getFacetName() {
		// This string identifies the facet, and the other methods here answer only for the kernel
		// model behind it.
		return "kernel"; //$NON-NLS-1$
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getEPackage()
	 */
	public EPackage getEPackage() {
		return KernelPackage.eINSTANCE;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getEFactory()
	 */
	public EFactory getEFactory() {
		return KernelFactory.eINSTANCE;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getFolders()
	 */
	public Map <String, PTPredefinedFolder> getFolders() {
		// The map is built once and the same instance is returned afterwards, so callers share it.
		// Entries are keyed by each folder's getName(), so two folders with equal names would
		// leave only the last one put.
		if (_folders == null) {
			_folders = new HashMap <String, PTPredefinedFolder>();
			PTPredefinedFolder folder;
			String displayName;
			
			// Data Elements
			displayName = KernelEObjectLabel.getString(KernelEObjectLabel._DataElement);
			// DataUnion gets no predefined folder here, even though it has a wizard and a display name.
			folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createDataElement(), displayName);
			_folders.put(folder.getName(), folder);
			// Data Aggregates
			displayName = KernelEObjectLabel.getString(KernelEObjectLabel._DataAggregate);
			folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createDataAggregate(), displayName);
			_folders.put(folder.getName(), folder);
			// Data Units: their type is known to the facet, so the data calls page's header names it
			displayName = KernelEObjectLabel.getString(KernelEObjectLabel._DataUnit);
			folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createDataUnit(), displayName);
			_folders.put(folder.getName(), folder);
		}
		return _folders;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getContentProvider()
	 */
	public ITreeContentProvider getContentProvider() {
		// The provider is created on first request and reused afterwards, so all callers share one
		// provider instance.
		if (_contentProvider == null) {
			_contentProvider = new KernelContentProvider();
		}
		return _contentProvider;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getLabelProvider()
	 */
	public PTFacetLabelProvider getLabelProvider() {
		// The provider is created once. It must stay a KernelLabelProvider because
		// getImageDescriptor and getImage cast the result to that class.
		if (_labelProvider == null) {
			_labelProvider = new KernelLabelProvider();
		}
		return _labelProvider;
	}

	/**
	 * Returns the current status of the given name as a name
	 * of a kernel radical entity.
	 * @param name the name
	 * @param type the object type
	 * @return a status object with code <code>IStatus.OK</code> if
	 *		the given name is valid as a resource name, otherwise a status
	 *		object indicating what is wrong with the name
	 */
	public IStatus getNameStatus(String name, String type) {
		// check whether the name is valid
		IWorkspace workspace= ResourcesPlugin.getWorkspace();
		// The type argument is ignored. The result is exactly the workspace's verdict on the name
		// as a file name, so a name the workspace rejects, such as one containing a slash, gets a
		// non-OK status for every entity type.
		return workspace.validateName(name, IResource.FILE);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#normalize(java.lang.String)
	 */
	public String normalize(String name) {
		// This is an identity mapping, so names reach validation and storage exactly as typed.
		return name;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getAdapterFactory()
	 */
	public AdapterFactory getAdapterFactory() {
		// Like the providers, the item provider adapter factory is created on first call and
		// shared afterwards.
		if (_adapterFactory == null) {
			_adapterFactory  = new KernelItemProviderAdapterFactory();
		}
		return _adapterFactory;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getWizard()
	 */
	@Override
	public PTRadicalEntityWizard getWizard(RadicalEntity radicalObject) {
		// Only the four kernel entity kinds get a wizard. Any other RadicalEntity, or null, leaves
		// the result null, and callers must cope with having no wizard.
		PTRadicalEntityWizard wizard = null;
		if (radicalObject instanceof DataElement) {
			wizard = new DataElementWizard();
		}
		else if (radicalObject instanceof DataAggregate) {
			wizard = new DataAggregateWizard();
		}
		else if (radicalObject instanceof DataUnit) {
			wizard = new DataUnitWizard();
		}
		else if (radicalObject instanceof DataUnion) {
			wizard = new DataUnionWizard();
		}
		return wizard;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getTypeDisplayName(java.lang.String)
	 */
	@Override
	public String getTypeDisplayName(String type) {
		// Matching is case-insensitive against simple class names, so "dataunit" or "DATAUNIT"
		// both select the DataUnit label. An unmatched string keeps the generic unknown label. The
		// type must not be null, since equalsIgnoreCase is called on it.
		String displayName = PTModelLabel.getString(PTModelLabel._UNKNOWN);
		if (type.equalsIgnoreCase(DataElement.class.getSimpleName())) {
			displayName = KernelEObjectLabel.getString(KernelEObjectLabel._DataElement);
		}
		else if (type.equalsIgnoreCase(DataAggregate.class.getSimpleName())) {
			displayName = KernelEObjectLabel.getString(KernelEObjectLabel._DataAggregate);
		}
		else if (type.equalsIgnoreCase(DataUnion.class.getSimpleName())) {
			displayName = KernelEObjectLabel.getString(KernelEObjectLabel._DataUnion);
		}
		else if (type.equalsIgnoreCase(DataUnit.class.getSimpleName())) {
			displayName = KernelEObjectLabel.getString(KernelEObjectLabel._DataUnit);
		}
		return displayName;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getDefinitionExtension()
	 */
	public RadicalEntityExtension getDefinitionExtension(RadicalEntity radicalObject, boolean initialize) {
		// Kernel entities get no definition extension from this facet, whatever the initialize
		// flag says.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getProperty()
	 */
	public String getProperty(RadicalEntity radicalObject) {
		// Only a DataElement produces a property: the label of the simple type in its description.
		// For example, an IntegerType gives the _INTEGER label. Any other entity, or a DataElement
		// whose description has no type, returns null. The description is cast to
		// DataElementDescription before use.
		String property = null;
		if (radicalObject instanceof DataElement) {
			DataElement dataElement = (DataElement)radicalObject;
			DataElementDescription description = (DataElementDescription)dataElement.getDataDescription();
			SimpleType typeObject = description.getType();
			if (typeObject != null) property = KernelFacetContributor.getSimpleTypeLabel(typeObject);
		}
		return property;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getKnownObject(com.ibm.pdp.mdl.kernel.RadicalEntity)
	 */
	public RadicalEntity getKnownObject(RadicalEntity radicalObject) {
		// No known object is ever resolved here; every call returns null.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor(String type) {
		// The descriptor comes from the label provider's native lookup, which is why
		// getLabelProvider's concrete class matters.
		return ((KernelLabelProvider)getLabelProvider()).getNativeImageDescriptor(type);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getImage()
	 */
	public Image getImage(String type) {
		// This goes through the same cast and native lookup as the descriptor, so images and
		// descriptors for a type come from one provider.
		return ((KernelLabelProvider)getLabelProvider()).getNativeImage(type);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#isGenerable()
	 */
	public boolean isGenerable(String type) {
		// No kernel type is generable, whatever type string is passed.
		return false;
	}
}

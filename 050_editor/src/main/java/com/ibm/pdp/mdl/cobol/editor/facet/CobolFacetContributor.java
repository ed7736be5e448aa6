/*
 * Supplies the cobol facet to the explorer: its folders, creation wizards, display names, tree
 * content and label providers, name validation and an extra property text per entity. The folder
 * map, the providers and the adapter factory are created on first request and reused afterwards,
 * so one instance keeps them for its lifetime. The label provider built here also serves the
 * images returned by getImage and getImageDescriptor.
 */
package com.ibm.pdp.mdl.cobol.editor.facet;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.tool.PTStatus;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension;
import com.ibm.pdp.mdl.cobol.CobolDataElementExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.Copy;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.cobol.editor.provider.CobolFacetLabelProvider;
import com.ibm.pdp.mdl.cobol.editor.wizard.CopyWizard;
import com.ibm.pdp.mdl.cobol.editor.wizard.DataAggregateWizard;
import com.ibm.pdp.mdl.cobol.editor.wizard.DataElementWizard;
import com.ibm.pdp.mdl.cobol.editor.wizard.ProgramWizard;
import com.ibm.pdp.mdl.cobol.provider.CobolItemProviderAdapterFactory;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.editor.provider.KernelContentProvider;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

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

/**
 * This class defines the generator specific implementation of the IPTFacetContributor interface.
 */
public class CobolFacetContributor implements IPTFacetContributor {

	public static final String copyright =	"Licensed Materials - Property of Sample Vendor\n" + 
											"5725-H03\n" +
											"(C) Copyright Sample Vendor 2014, 2015.   All rights reserved.\n" +
											"US Government Users Restricted Rights - " +
											"Use, duplication or disclosure restricted by GSA ADP Schedule " +
											"Contract with Sample Vendor.";

	/**
	 * Keyed by each folder's name; built once by getFolders and never rebuilt.
	 */
	private Map<String, PTPredefinedFolder> _cobolFolders;

	private ITreeContentProvider _contentProvider = null;
	
	private PTFacetLabelProvider _labelProvider = null;

	protected AdapterFactory _adapterFactory = null;

	/**
	 * {@inheritDoc}
	 */
	public String getFacetName() {
		return "cobol";
	}

	/**
	 * {@inheritDoc}
	 */
	public Map<String, PTPredefinedFolder> getFolders() {
		// Built on first call: five folders, one per type, each created with a new empty entity of
		// that type and its display text from CobolMessage.
		if (_cobolFolders == null) {
			_cobolFolders = new HashMap<String, PTPredefinedFolder>();
			PTPredefinedFolder folder;

			// Data Element
			folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createDataElement(), CobolMessage._DATA_ELEMENT_TYPE);
			_cobolFolders.put(folder.getName(), folder);

			// Data Aggregate
			folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createDataAggregate(), CobolMessage._DATA_AGGREGATE_TYPE);
			_cobolFolders.put(folder.getName(), folder);

			// Program
			folder = new PTPredefinedFolder(this, CobolFactory.eINSTANCE.createProgram(), CobolMessage._PROGRAM_TYPE);
			_cobolFolders.put(folder.getName(), folder);

			// Copy
			folder = new PTPredefinedFolder(this, CobolFactory.eINSTANCE.createCopy(), CobolMessage._COPY_TYPE);
			_cobolFolders.put(folder.getName(), folder);
			
			// Data Unit
			folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createDataUnit(), CobolMessage._DATA_UNIT);
			_cobolFolders.put(folder.getName(), folder);
		}
		return _cobolFolders;
	}

	/**
	 * {@inheritDoc}
	 */
	public PTRadicalEntityWizard getWizard(RadicalEntity radicalObject) {
		// Checked in this order and the first match wins; Data Unit has a folder but no wizard
		// here, so it and any other entity get null.
		if (radicalObject instanceof Program) {
			return new ProgramWizard();
		}
		if (radicalObject instanceof Copy) {
			return new CopyWizard();
		}
		if (radicalObject instanceof DataElement) {
			return new DataElementWizard();
		}
		if (radicalObject instanceof DataAggregate) {
			return new DataAggregateWizard();
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getTypeDisplayName(String type) {
		// Comparison ignores case, so "program" and "PROGRAM" both give the Program label; an
		// unknown type returns null, and a null type throws NullPointerException.
		if (type.equalsIgnoreCase(Program.class.getSimpleName())) { return CobolMessage._PROGRAM_TYPE; }
		if (type.equalsIgnoreCase(Copy.class.getSimpleName())) { return CobolMessage._COPY_TYPE; }
		if (type.equalsIgnoreCase(DataElement.class.getSimpleName())) { return CobolMessage._DATA_ELEMENT_TYPE; }
		if (type.equalsIgnoreCase(DataAggregate.class.getSimpleName())) { return CobolMessage._DATA_AGGREGATE_TYPE; }
		if (type.equalsIgnoreCase(DataUnit.class.getSimpleName())) { return CobolMessage._DATA_UNIT; }
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public EPackage getEPackage() {
		return CobolPackage.eINSTANCE;
	}

	/**
	 * {@inheritDoc}
	 */
	public EFactory getEFactory() {
		return CobolFactory.eINSTANCE;
	}

	/**
	 * {@inheritDoc}
	 */
	public ITreeContentProvider getContentProvider() {
		if (_contentProvider == null) {
			_contentProvider = new KernelContentProvider();
		}
		return _contentProvider;
	}

	/**
	 * {@inheritDoc}
	 */
	public PTFacetLabelProvider getLabelProvider() {
		if (_labelProvider == null) {
			_labelProvider = new CobolFacetLabelProvider();
		}
		return _labelProvider;
	}

	/**
	 * {@inheritDoc}
	 */
	public IStatus getNameStatus(String name, String type) {
		// Spaces are rejected before the workspace check, e.g. "MY COPY" gives an error status
		// with the no-space message; otherwise the result is whatever the workspace's validateName
		// reports for a file name, OK or not.
		if ((name != null) && (name.indexOf(' ') >= 0)) {
			return new PTStatus(IStatus.ERROR, PacbaseEditorLabel._ENTITY_NO_SPACE_IN_NAME_ERROR);
		}
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IStatus nameStatus = workspace.validateName(name, IResource.FILE);
		if (!nameStatus.isOK()) {
			return nameStatus;
		}
		return nameStatus;
	}

	/**
	 * {@inheritDoc}
	 */
	public String normalize(String name) {
		// Names are returned unchanged: this facet does no case folding or trimming.
		return name;
	}

	/**
	 * {@inheritDoc}
	 */
	public AdapterFactory getAdapterFactory() {
		// Created on first call; the field is protected, so a subclass may set it before first
		// use.
		if (_adapterFactory == null) {
			_adapterFactory = new CobolItemProviderAdapterFactory();
		}
		return _adapterFactory;
	}

	/**
	 * This facet provides no definition extension: always null, whatever initialize says.
	 */
	public RadicalEntityExtension getDefinitionExtension(RadicalEntity radicalObject, boolean initialize) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getProperty(RadicalEntity radicalObject) {
		// Program and Copy are both handled as SourceCode, which the cast requires; with a
		// skeleton whose proxy name is SKL1 the result reads "(<skeleton label>: SKL1)".
		if (radicalObject instanceof Program || radicalObject instanceof Copy) {
			SourceCode sourceCode = (SourceCode)radicalObject;
			Skeleton skeleton = sourceCode.getSkeleton();
			if (skeleton != null) {
				StringBuilder buffer = new StringBuilder("(");
				buffer.append(SkeletonMessage._SKELETON).append(": ");
				buffer.append(skeleton.getProxyName());
				buffer.append(")");
				return buffer.toString();
			}
		}
		else if (radicalObject instanceof DataElement) {
			// A data element shows its internal format, or nothing when it has no COBOL extension
			// or no format; every other case, including a Program without a skeleton, ends in
			// null.
			CobolDataElementExtension extension = getCobolDataElementExtension((DataElement)radicalObject);
			if (extension != null && extension.getInternalFormat() != null) {
				return extension.getInternalFormat();
			}
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public RadicalEntity getKnownObject(RadicalEntity radicalObject) {
		return null;
	}

	/**
	 * Scans the element's extensions in order and returns the first COBOL data definition
	 * extension found, or null if there is none.
	 */
	private CobolDataElementExtension getCobolDataElementExtension(DataElement dataElement) {
		for (RadicalEntityExtension extension : dataElement.getExtensions()) {
			if (extension instanceof CobolDataDefinitionExtension) {
				return (CobolDataElementExtension)extension;
			}
		}
		return null;
	}

	public ImageDescriptor getImageDescriptor(String type) {
		// Relies on getLabelProvider returning a CobolFacetLabelProvider, which holds because the
		// private field is only ever assigned one by this class.
		return ((CobolFacetLabelProvider) getLabelProvider()).getNativeImageDescriptor(type);
	}

	public Image getImage(String type) {
		return ((CobolFacetLabelProvider) getLabelProvider()).getNativeImage(type);
	}

	/**
	 * No type of this facet is reported as generable.
	 */
	public boolean isGenerable(String type) {
		return false;
	}
}

package com.ibm.pdp.mdl.skeleton.editor.facet;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.tool.PTStatus;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.editor.provider.KernelContentProvider;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.skeleton.editor.provider.SkeletonFacetLabelProvider;
import com.ibm.pdp.mdl.skeleton.editor.wizard.MicroPatternCodeWizard;
import com.ibm.pdp.mdl.skeleton.editor.wizard.SkeletonWizard;
import com.ibm.pdp.mdl.skeleton.editor.wizard.SourceCodeWizard;
import com.ibm.pdp.mdl.skeleton.provider.SkeletonItemProviderAdapterFactory;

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
 * Facet contributor for the skeleton model.
 */
public class SkeletonFacetContributor implements IPTFacetContributor {

    // ========================================================
    // Fields
    // ========================================================
    private Map<String, PTPredefinedFolder> _skeletonFolders = null;

    /**
     * The content and label providers are created on first request and reused afterwards.
     */
    private ITreeContentProvider _contentProvider = null;
    private PTFacetLabelProvider _labelProvider = null;

    /**
     * The factory for "item provider" adapters, that is the adapters to
     * display the model element in the content and label provider
     */
    protected AdapterFactory _adapterFactory = null;

    // ========================================================
    // Methods
    // ========================================================

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getFacetName()
     */
    public String getFacetName() {
        return "kernel";
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getEPackage()
     */
    public EPackage getEPackage() {
        return SkeletonPackage.eINSTANCE;
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getEFactory()
     */
    public EFactory getEFactory() {
        return SkeletonFactory.eINSTANCE;
    }

    // ===================================================================
    // Model element "item provider" - for display in content and label provider
    // ===================================================================

    /**
     * For "item provider" service that is the adapters to
     * display the model element in the content and label provider
     * @return the adapter factory for the "item provider" service
     */
    public AdapterFactory getAdapterFactory() {
        // Created on the first call. Later calls return the same factory.
        if (_adapterFactory == null) {
            _adapterFactory = new SkeletonItemProviderAdapterFactory();
        }
        return _adapterFactory;
    }

    // ===================================================================
    // Content and Label provider
    // ===================================================================

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getFolders()
     * @return the map of folders for this facet
     */
	public Map<String, PTPredefinedFolder> getFolders() {
        // Built only once, so later calls return the same map, including any changes made by
        // callers.
        if (_skeletonFolders == null) {
        	_skeletonFolders = new HashMap<String, PTPredefinedFolder>();
        	
        	// Each folder is keyed by its own name. A folder with a name equal to an earlier one
        	// would replace that entry.
        	PTPredefinedFolder folder = null;
        	// Every folder receives a new instance of its model type from the skeleton factory.
        	folder = new PTPredefinedFolder(this, SkeletonFactory.eINSTANCE.createSkeleton(), SkeletonMessage._SKELETON );
        	_skeletonFolders.put(folder.getName(), folder);
        	folder = new PTPredefinedFolder(this, SkeletonFactory.eINSTANCE.createSourceCode(), SkeletonMessage._SOURCE_CODE );
        	_skeletonFolders.put(folder.getName(), folder);
        	folder = new PTPredefinedFolder(this, SkeletonFactory.eINSTANCE.createMicroPatternCode(), SkeletonMessage._MICRO_PATTERN_CODE_TYPE );
        	_skeletonFolders.put(folder.getName(), folder);
        }
        return _skeletonFolders;
    }

    /**
     * Return wizard for creation of radical object
     * 
     * @param radicalObject the radical object 
     * @return wizard for creation of radical object
     */
    public PTRadicalEntityWizard getWizard(RadicalEntity radicalObject) {
    	// An object that matches none of these types gets null, meaning no wizard.
    	if (radicalObject instanceof Skeleton) {
    		return new SkeletonWizard();
    	}
    	if (radicalObject instanceof MicroPatternCode) {
    		return new MicroPatternCodeWizard();
    	}    	
    	if (radicalObject instanceof SourceCode) {
    		return new SourceCodeWizard();
    	}
    	return null;
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getTypeDisplayName(java.lang.String)
     * @return the presentable name of the model type, i.e the name
     *         that is presented to the user.
     *         For unknown types, the type itself is returned.
     */
    public String getTypeDisplayName(String type) {
    	// Matching ignores case against the simple class name. For example, "skeleton" and
    	// "SKELETON" both give the skeleton label. A null type throws NullPointerException.
    	if (type.equalsIgnoreCase(Skeleton.class.getSimpleName())) {
    		return SkeletonMessage._SKELETON;
    	}
    	if (type.equalsIgnoreCase(SourceCode.class.getSimpleName())) {
    		return SkeletonMessage._SOURCE_CODE;
    	}    	
    	if (type.equalsIgnoreCase(MicroPatternCode.class.getSimpleName())) {
    		return SkeletonMessage._MICRO_PATTERN_CODE_TYPE;
    	}
        return type;
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getContentProvider()
     *  @return the content provider service defined for this plugin
     */
    public ITreeContentProvider getContentProvider() {
        if (_contentProvider == null) {
            _contentProvider = new KernelContentProvider();
        }
        return _contentProvider;
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getLabelProvider()
     * @return the label provider service defined for this plugin
     */
    public PTFacetLabelProvider getLabelProvider() {
        // Always a SkeletonFacetLabelProvider. The casts in getImageDescriptor and getImage depend
        // on this.
        if (_labelProvider == null) {
            _labelProvider = new SkeletonFacetLabelProvider();
        }
        return _labelProvider;
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getNameStatus(java.lang.String, java.lang.String)
     */
    public IStatus getNameStatus(String newName, String type) {
    	// radical object name must not have space
    	if (newName != null && newName.indexOf(' ') >= 0) {
    		// Only the space character is rejected here. A null name skips this check and goes
    		// straight to workspace validation.
    		return new PTStatus(IStatus.ERROR, PacbaseEditorLabel._ENTITY_NO_SPACE_IN_NAME_ERROR);
		}
    	// General validation for resource
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        // The name is checked as a single file name segment.
        IStatus status = workspace.validateName(newName, IResource.FILE);
        // Both branches return the same status, whether or not it is OK.
        if (!status.isOK()) {
            return status;
        }
        return status;
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#normalize(java.lang.String)
     */
    public String normalize(String name) {
        // Names are used exactly as entered.
        return name; // no normalization
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getDefinitionExtension(com.ibm.pdp.mdl.kernel.RadicalEntity, boolean)
     * @param radicalObject the radical object
     * @return always null, no definition extension for this facet
     */
    public RadicalEntityExtension getDefinitionExtension(RadicalEntity radicalObject, boolean loadFullModel) {
    	return null;
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getProperty(com.ibm.pdp.mdl.kernel.RadicalEntity)
     * @return a string describing one radical object property according to the object
     *         (skeleton of a source code, type of a skeleton or micro pattern code),
     *         null if not applicable
     */
    public String getProperty(RadicalEntity radicalObject) {
    	// Only source code, skeleton and micro pattern code get a property. Every other entity
    	// gets null.
    	if (radicalObject instanceof SourceCode) {
    		SourceCode sourceCode = (SourceCode)radicalObject;
    		Skeleton skeleton = sourceCode.getSkeleton();
    		if (skeleton != null) {
    			// Builds "(<skeleton label>: <proxy name> <type label>: <type>)". If the skeleton
    			// is a proxy, it builds only "(<skeleton label>: <proxy name>)".
    			StringBuilder buffer = new StringBuilder("(");
    			buffer.append(SkeletonMessage._SKELETON).append(": ");
    			// The proxy name is used, so even an unresolved skeleton shows a name.
    			buffer.append(skeleton.getProxyName());
    			// The type is read only from a resolved skeleton.
    			if (!skeleton.eIsProxy()) {
    				buffer.append(" ").append(SkeletonMessage._SKELETON_TYPE).append(": ");
    				buffer.append(skeleton.getType());
    			} 
    			buffer.append(")");
    			return buffer.toString();
    		}
    	} 
    	else if (radicalObject instanceof Skeleton) {
    		Skeleton skeleton = (Skeleton)radicalObject;
    		// A skeleton without a type gets null. With type T, it gets "(T)".
    		if (skeleton.getType() != null) {
    			StringBuilder buffer = new StringBuilder("(");
    			buffer.append(skeleton.getType()).append(")");
    			return buffer.toString();
    		}
    	}
    	else if (radicalObject instanceof MicroPatternCode) {
    		MicroPatternCode mpCode = (MicroPatternCode)radicalObject;
    		// Same rule as for a skeleton: null without a type, otherwise "(type)".
    		if (mpCode.getType() != null) {
    			StringBuilder buffer = new StringBuilder("(");
    			buffer.append(mpCode.getType()).append(")");
    			return buffer.toString();
    		}
    	}
    	return null;
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getKnownObject(com.ibm.pdp.mdl.kernel.RadicalEntity)
     * @return a known object according to the radical object
     */
    public RadicalEntity getKnownObject(RadicalEntity radicalObject) {
    	// Always null, so this facet supplies no known object for any entity.
    	return null;
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getImageDescriptor(java.lang.String)
     * @return the image descriptor associated to the model type,
     * as provided by the label provider
     */
    public ImageDescriptor getImageDescriptor(String type) {
    	// The cast holds because getLabelProvider only creates SkeletonFacetLabelProvider.
    	return ((SkeletonFacetLabelProvider)getLabelProvider()).getNativeImageDescriptor(type);
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getImage(java.lang.String)
     */
    public Image getImage(String type) {
    	return ((SkeletonFacetLabelProvider)getLabelProvider()).getNativeImage(type);
    }

    /**
     * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#isGenerable(java.lang.String)
     */
	@Override
	public boolean isGenerable(String type) {
		// No type of this facet is reported as generable.
		return false;
	}
}

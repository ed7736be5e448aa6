/*
 * Gives labels for rows of entities using the EMF item-provider adapter registered for
 * IItemLabelProvider. Column 0 shows the adapter's image, column 1 shows a type label, and column
 * 2 shows the entity's name. Images made from URLs are cached by URL string and reused until
 * disposed, and dispose frees them all. An element that is not an Entity gets a type-error warning
 * and null text.
 */
package com.ibm.pdp.mdl.generic.editor.detail;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/*
 * Label provider
 */
public class ObjectLabelProvider extends LabelProvider implements ITableLabelProvider {
	
	public static final String copyright = 
		"Licensed Materials - Property of Acme Systems\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Systems 2014. All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Systems."; 
	
	/**
	 * Holds images keyed by their URL string; this provider owns them and frees them in dispose.
	 */
	private final Map<String, Image> imageCache = new HashMap<String, Image>();
	
    public Image getColumnImage(Object element, int columnIndex) {
    
    	 if (columnIndex == 0) {
    		 ImageDescriptor imageDescriptor = null;
    	     
    		 // The element must be an Entity, and the adapter found must be an
    		 // ItemProviderAdapter; with no adapter there is no image.
    		 ItemProviderAdapter adapter = (ItemProviderAdapter) Platform.getAdapterManager().getAdapter((Entity)element, IItemLabelProvider.class);
    		if(adapter==null) return null;
    		 Object obj = adapter.getImage(element);
    	   
    		 // Only URL images are created and cached; any other image object falls through to the
    		 // explorer plugin's "unknown" image.
    		 if(obj instanceof URL){
    			 Image cached = imageCache.get(obj.toString());
    			 // A cached image that has already been disposed is not returned; a new one is
    			 // created and replaces it under the same key.
    			 if(cached != null && !cached.isDisposed()) return cached;
    			 imageDescriptor = ImageDescriptor.createFromURL((URL)obj);
    		 }
    		 if(imageDescriptor==null){
    			 return PTExplorerPlugin.getDefault().getImage("unknown");
    		 }
    		Image image = imageDescriptor.createImage();
    		imageCache.put(obj.toString(), image);
    		return image;
    		 
    	 }else return null;
    }

    @Override
    public void dispose() {
    	// Frees every cached image that is still alive, then clears the map so no freed image is
    	// handed out later.
    	for (Image image : imageCache.values()) {
    		if (image != null && !image.isDisposed()) image.dispose();
    	}
    	imageCache.clear();
    	super.dispose();
    }

    public String getColumnText(Object element, int columnIndex) {
    	// This check runs before any column test, so a non-Entity element gives a warning on every
    	// call, even for column 0.
    	if(!(element instanceof Entity)) {
    		PTMessageManager.handleWarning(GenericEditorMessage._TYPE_ERROR + " " + element.toString());
    		return null;
    	}
        if (columnIndex == 1) {
        	ItemProviderAdapter adapter = (ItemProviderAdapter) Platform.getAdapterManager().getAdapter((Entity)element, IItemLabelProvider.class);
       		// With no adapter, the label falls back to the plain EClass name.
       		if(adapter==null) return ((Entity)element).eClass().getName();
        	// Looks up the key "_UI_<EClass name>_type", for example "_UI_Program_type" for a
        	// class named Program; if that gives null, the adapter's getText is used.
        	String text = adapter.getString("_UI_" + ((Entity)element).eClass().getName() + "_type");
        	if(text==null) text = adapter.getText(element);
           	return text;
        } 
	    else if (columnIndex == 2) {
	    	return getName((EObject)element);
	    }
	    return null;
        
    }
    
    /**
     * An unresolved RadicalEntity proxy shows its proxy name, and a resolved one shows getName.
     * Other objects show the first attribute named "name", with "" for a null value or when no
     * such attribute exists.
     */
    private String getName(EObject eObject) {
    	if(eObject instanceof RadicalEntity){
    		RadicalEntity re = (RadicalEntity) eObject;
    		if (re.eIsProxy()) return re.getProxyName();
    		return re.getName();
    	}
    	EList<EAttribute> attList = eObject.eClass().getEAllAttributes();
        for (EAttribute eAttribute : attList) {
            if (eAttribute.getName().equals("name")) {
            	return eObject.eGet(eAttribute)== null? "" :eObject.eGet(eAttribute).toString();
            }
        }
    	return "";
    }
    
}

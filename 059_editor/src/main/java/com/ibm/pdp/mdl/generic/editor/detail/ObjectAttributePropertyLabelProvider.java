/*
 * Gives labels for rows of one many-valued attribute. Column 1 shows the name of the attribute
 * given to setAttribute, and column 2 shows the row's value as text with an icon that marks
 * numbers apart from other values. The two icons are loaded from this class's bundle the first
 * time they are needed, kept in fields, and freed in dispose. The listener methods do nothing, and
 * isLabelProperty always returns false.
 */
package com.ibm.pdp.mdl.generic.editor.detail;

import com.ibm.pdp.mdl.generic.editor.page.section.ModelViewPart;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class ObjectAttributePropertyLabelProvider implements ITableLabelProvider {
    
	public static final String copyright = 
		"Licensed Materials - Property of Acme Systems\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Systems 2014. All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Systems."; 
	
	/**
	 * Must be set with setAttribute before column 1 text is asked for, because getColumnText reads
	 * its name.
	 */
	private EAttribute eAttribute = null;

	/**
	 * Created the first time a non-numeric value is drawn; this provider owns it.
	 */
	private Image otherImage = null;

	/**
	 * Created the first time a numeric value is drawn; this provider owns it.
	 */
	private Image numberImage = null;

	public void setAttribute(EAttribute attribute) {
		
		eAttribute = attribute;
	}

	public void addListener(ILabelProviderListener listener) {
		
		
	}

	/**
	 * Fields are set back to null after disposal, so a later getColumnImage makes new images and
	 * does not return freed ones.
	 */
	public void dispose() {
		
		if (otherImage != null) {
			otherImage.dispose();
			otherImage = null;
		}
		if (numberImage != null) {
			numberImage.dispose();
			numberImage = null;
		}
		
		
	}

	public boolean isLabelProperty(Object element, String property) {
		
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	
		
	}

    /**
     * Columns other than 1 and 2, including 0, get an empty string, not null.
     */
    public String getColumnText(Object element, int columnIndex) {   
    	
    	String ret = "";
    	
    	if (columnIndex == 1) {
    		
    		ret = eAttribute.getName();
    			
    	} else if (columnIndex == 2) {
    		
    		// A holder is unwrapped to its value; any other element uses its own toString.
    		if (element instanceof ModelViewPart.Attribute) {
    			
    			ret = ((ModelViewPart.Attribute)element).value.toString();
    			
    		} else {
    			
    			ret = element.toString();
    			
    		}
    		
    	}
    	
    	return ret;
    }

    /**
     * Only column 2 gets an image; other columns give null.
     */
    public Image getColumnImage(Object element, int columnIndex) {
    	
    	Image img = null;
    	
    	boolean isNumber = true;
    	
    	URL imgURL = null;
    	
    	// The bundle is found on every call but is used only when an image is first loaded.
    	Bundle bundle = FrameworkUtil.getBundle(ObjectAttributePropertyLabelProvider.class);
    	
    	if (columnIndex == 2) {
    		
    		// Numeric means the element's runtime class name is one of those listed; Boolean,
    		// Byte, Character and String get the other icon.
    		if (element.getClass().getName().equals("double") || 
    				element.getClass().getName().equals("float") ||
    				element.getClass().getName().equals("int") ||
    				element.getClass().getName().equals("long") ||
    				element.getClass().getName().equals("short") ||
    				element.getClass().getName().equals("java.lang.Double") || 
    				element.getClass().getName().equals("java.lang.Float") ||
    				element.getClass().getName().equals("java.lang.Integer") ||
    				element.getClass().getName().equals("java.lang.Long") ||
    				element.getClass().getName().equals("java.lang.Short")) {
    			
    			isNumber = true;
    			
    		} else {
    			
    			isNumber = false;
    			
    		}
    			
    		if (isNumber == false) {
    			if (otherImage == null) {
					// The icon path is looked up relative to the root of this class's bundle.
					imgURL = FileLocator.find(bundle, new Path("/icons/property1.gif"), null);
					otherImage = ImageDescriptor.createFromURL(imgURL).createImage();
    			}
    			img = otherImage;
    		} else {
    			if (numberImage == null) {
					imgURL = FileLocator.find(bundle, new Path("/icons/property2.gif"), null);
					numberImage = ImageDescriptor.createFromURL(imgURL).createImage();
    			}
    			img = numberImage;
    		}
    		
    	}
    	
        return img;
    }

}

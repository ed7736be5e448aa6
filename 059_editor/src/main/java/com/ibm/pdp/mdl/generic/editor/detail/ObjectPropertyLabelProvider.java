/*
 * Supplies the text and icons for the property table rows, where each row element is one
 * structural feature of a fixed EMF object. Column 1 shows the feature's display name, and column
 * 2 shows its value; any other column gets empty text and no image. Value icons come from the
 * preferred facet for entity references, or from two bundle GIFs for attributes. Both GIFs are
 * loaded lazily, cached, and released by dispose.
 */
package com.ibm.pdp.mdl.generic.editor.detail;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.net.URL;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class ObjectPropertyLabelProvider implements ITableLabelProvider {

  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";
  
  private EObject   _eObject = null ;

  private GenericDesignFormEditor _editor = null ;

  /**
   * Icon for numeric attributes, created on first use and reused until dispose.
   */
  private Image _integerImage = null ;

  /**
   * Icon for every non-numeric attribute, created on first use and reused until dispose.
   */
  private Image _otherImage = null ;
  
  /**
   * 
   * Constructor
   * 
   * @param editor
   * @param eObject
   */
  public ObjectPropertyLabelProvider(GenericDesignFormEditor editor, EObject eObject) {
    _editor=editor ;
    _eObject = eObject ;
  }
  
  
  @Override
  public void removeListener(ILabelProviderListener listener) {
  }

  @Override
  public boolean isLabelProperty(Object element, String property) {
    // Returning false reports that no property change affects a label; the rows are refreshed
    // through new viewer input instead.
    return false;
  }

  @Override
  public void dispose() {
    if(_integerImage != null){
      _integerImage.dispose();
      _integerImage = null ;
    }
    if(_otherImage != null){
      _otherImage.dispose();
      _otherImage = null ;
    }
  }

  @Override
  public void addListener(ILabelProviderListener listener) {
  }

  @Override
  public String getColumnText(Object element, int columnIndex) {
    if(columnIndex == 1){
      try{
        // The EMF item provider adapted from the object supplies user-facing property names; with
        // no adapter, no matching descriptor, or an exception, the code falls through to the raw
        // feature name.
        Object adapter = Platform.getAdapterManager().getAdapter(_eObject, IItemLabelProvider.class);
        if (adapter instanceof IItemPropertySource) {
          IItemPropertySource itemPropertySource = (IItemPropertySource) adapter;
          List<IItemPropertyDescriptor> propertyDescriptors = itemPropertySource
              .getPropertyDescriptors(_eObject);
          if (propertyDescriptors != null) {
            for (IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
              // Descriptors are matched to the row by identity of their feature.
              if(itemPropertyDescriptor.getFeature(_eObject) == element){
                return itemPropertyDescriptor.getDisplayName(_eObject);
              }
            }
          }
        }    
      }
      catch(Exception ex){
        
      }
      return ((EStructuralFeature)element).getName() ;
    }
    else if(columnIndex == 2){
      Object value = null ;
      // Only references that resolve proxies are read with resolution. Everything else is read
      // with eGet(feature, false), so an unresolved proxy is shown as it stands.
      if(element instanceof EReference && ((EReference)element).isResolveProxies()){
        value = _eObject.eGet((EStructuralFeature) element);
      }
      else{
        value = _eObject.eGet((EStructuralFeature) element, false);
      }
      if(value instanceof RadicalEntity){
        RadicalEntity radicalEntity = (RadicalEntity) value ;
        if(radicalEntity.eIsProxy()){
          // A proxy has no loaded content, so its stored proxy name is shown instead of getName.
          return radicalEntity.getProxyName();
        }
        else{
          return radicalEntity.getName();
        }       
      }
      else if(value != null){
        return value.toString() ;
      }
 
    }
    // Reached for columns other than 1 and 2 and for a null value in column 2.
    return "" ;
  }

  @Override
  public Image getColumnImage(Object element, int columnIndex) {
    if(columnIndex == 2 && element instanceof EReference){
      
      // This read resolves proxies, unlike the text path, before checking for a RadicalEntity.
      Object value =  _eObject.eGet((EStructuralFeature) element) ;
      if(!(value instanceof RadicalEntity)){
        return null ;
      }
      else{
        
        RadicalEntity radicalEntity = (RadicalEntity) value ;
        if(!radicalEntity.isResolved(_editor.getEditorData().getPaths())){
          PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet()) ;
          // The facet image key is the entity's EClass name lowercased; for example, an EClass
          // named "Program" gives the key "program".
          return facet.getImage(radicalEntity.eClass().getName().toLowerCase());
        }
        else{
          PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet()) ;
          return facet.getImage(radicalEntity.eClass().getName().toLowerCase());
        }
  
      }
    }
    else if((columnIndex == 2) && element instanceof EAttribute){
      URL img_url= null;
      boolean isInteger = true ;
      Bundle b = FrameworkUtil.getBundle(ObjectPropertyLabelProvider.class);

      // Primitive or boxed double, float, int, long and short count as numeric; byte, char,
      // boolean, String and every other type take the other icon.
      if((((EAttribute) element).getEType().getInstanceClassName().equals("double") ||
         ((EAttribute) element).getEType().getInstanceClassName().equals("float") ||
         ((EAttribute) element).getEType().getInstanceClassName().equals("int") ||
         ((EAttribute) element).getEType().getInstanceClassName().equals("long") ||
         ((EAttribute) element).getEType().getInstanceClassName().equals("short") ||
         ((EAttribute) element).getEType().getInstanceClassName().equals("java.lang.Double") ||
         ((EAttribute) element).getEType().getInstanceClassName().equals("java.lang.Float") ||
         ((EAttribute) element).getEType().getInstanceClassName().equals("java.lang.Integer") ||
         ((EAttribute) element).getEType().getInstanceClassName().equals("java.lang.Long") ||
         ((EAttribute) element).getEType().getInstanceClassName().equals("java.lang.Short"))){
        isInteger = true ;
      }
      else{
        isInteger = false ;
      }
      
      if(isInteger){
        if(_integerImage == null){
          // The icon path is resolved inside this class's own bundle.
          img_url= FileLocator.find(b, new Path("/icons/property2.gif"), null);
          _integerImage = ImageDescriptor.createFromURL(img_url).createImage();
        }
        return _integerImage;
      }
      else{
        if(_otherImage == null){
          img_url= FileLocator.find(b, new Path("/icons/property1.gif"), null);
          _otherImage = ImageDescriptor.createFromURL(img_url).createImage();
        }
        return _otherImage;
      }
    }
    return null;
  }
}

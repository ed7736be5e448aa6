/*
 * Edits a single EMF object's attribute values in a property table whose rows are the object's
 * structural features and whose "value" column is the only editable one. Editing is refused when
 * the editor is read-only or the object is a RadicalEntity. A typed value is converted from its
 * text form according to the feature's type, then handed to the editor's EMF wrapper through
 * setCommand. After every edit attempt, the row list is rebuilt from the object and set as the
 * viewer's input again, so the table redraws.
 */
package com.ibm.pdp.mdl.generic.editor.detail;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ColumnViewer;

public class ObjectPropertyCellModifier extends PDPAbstractCellModifier {

  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";

  /**
   * Source of the editable flag, the EMF command wrapper, the radical object and the facet setting
   * used to rebuild the rows.
   */
  GenericDesignFormEditor _editor = null;

  /**
   * The object whose features form the table rows; each row element is one of its
   * EStructuralFeature instances.
   */
  EObject                 _eEObject = null;
  
  ColumnViewer viewer ;
  /**
   * Row list rebuilt by each setElementValue call and passed to the viewer as its new input.
   */
  List<EStructuralFeature> atts ;
  
  /**
   * 
   * Constructor
   * 
   * @param viewer
   * @param editor
   * @param eObject
   */
  public ObjectPropertyCellModifier(ColumnViewer viewer,
                                    GenericDesignFormEditor editor,
                                    EObject eObject) {
    super(viewer);
    _editor=editor;
    _eEObject=eObject;
    this.viewer = viewer;

  }
  
  
  @Override
  public boolean canModifyValue(Object element, String property) {
    
    // The read-only check comes first, so a non-editable editor blocks every column and object.
    if(!_editor.getEditorData().isEditable()){
      return false;
    }

    if(_eEObject instanceof RadicalEntity) return false;
    
    if (property.equals("value")) {
      return true;
    }

    return false;
  }

  @Override
  public Object getElementValue(Object element, String property) {
    if (property.equals("value")) {
      // The row element is the feature itself, so the cell shows the object's current value for
      // that feature.
      return _eEObject.eGet((EStructuralFeature) element) ;
    } else {
      return "n/a";
    }
  }

  @Override
  public void setElementValue(Object element, String property, Object value) {
    EStructuralFeature feature = (EStructuralFeature) element ;
    try{
      // An enum literal is looked up by the typed text as its name; a name with no literal gives
      // null, the getInstance call then throws, and the catch reports a type warning.
      if(feature.getEType() instanceof EEnum){
        EEnum eenum = (EEnum) feature.getEType() ;
        EEnumLiteral literral = eenum.getEEnumLiteral(value.toString()) ;
        _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, literral.getInstance());      
      }
      else{        
        if(feature.getEType().getInstanceClassName().equals("boolean")){
          // Boolean.parseBoolean never throws: only "true", in any case, gives true, so "yes" is
          // stored as false.
          boolean v= Boolean.parseBoolean(value.toString());
          _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, v);
        }
        else if(feature.getEType().getInstanceClassName().equals("byte")){
          byte v= Byte.parseByte(value.toString());
          _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, v);
        }
        else if(feature.getEType().getInstanceClassName().equals("char")){
          // Only the first character is kept, so "xy" stores 'x'; empty text throws inside charAt
          // and ends in the warning path.
          char v=value.toString().charAt(0);
          _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, v);
        }
        else if(feature.getEType().getInstanceClassName().equals("int")){
          // Text that does not parse, such as "12a", throws NumberFormatException, which is caught
          // and reported; no command is issued.
          int v= Integer.parseInt(value.toString());
          _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, v);
        }
        else if(feature.getEType().getInstanceClassName().equals("double")){
          double v= Double.parseDouble(value.toString());
          _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, v);
        }
        else if(feature.getEType().getInstanceClassName().equals("long")){
          long v= Long.parseLong(value.toString());
          _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, v);
        }
        else if(feature.getEType().getInstanceClassName().equals("float")){
          float v= Float.parseFloat(value.toString());
          _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, v);
        }
        else if(feature.getEType().getInstanceClassName().equals("short")){
          short v= Short.parseShort(value.toString());
          _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, v);
        }
        else{
            // Other types are built through their String constructor
            Class<?> instanceClass =  feature.getEType().getInstanceClass();
            // The reflective path needs a public constructor taking one String; without it,
            // getConstructor throws and the edit is reported as a type error.
            Constructor<?> constructor = instanceClass.getConstructor(String.class);
            Object res = constructor.newInstance(value);
            _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, res);
        }
      }
    }
    catch(Exception ex){
      PTMessageManager.handleWarning(GenericEditorMessage._TYPE_ERROR);
      PTMessageManager.logError(ex);
    }
    // This runs after the catch, so the rows are reloaded even when the conversion failed and the
    // table falls back to the model's current values.
    atts = new ArrayList<EStructuralFeature>() ;
    atts.addAll(EntityModelWrapper.getSimpleAllAttributes(_editor.getEditorData().getRadicalObject(), (Entity) _eEObject, _editor.getFacetIsChecked())) ;
    update() ;
  }

  private void update() {
    // The editor is updated before the viewer gets its new input.
    _editor.update();
    viewer.setInput(atts) ;
  }


}

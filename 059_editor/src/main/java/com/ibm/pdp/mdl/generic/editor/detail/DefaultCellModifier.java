/*
 * Lets the "value" column of a table be edited, where each row is one structural feature of a
 * single EObject. Reads come straight from that object. Writes turn the entered value into the
 * feature's type and apply it through the editor's EMF wrapper with setCommand. After every write
 * attempt, whether it worked or failed, the row list is rebuilt from the simple structural
 * features of the editor's radical object and the edited entity, and the list is set back into the
 * viewer. Conversion errors are shown as a type-error warning and logged, not thrown.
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ColumnViewer;

public class DefaultCellModifier extends PDPAbstractCellModifier {
    
	public static final String copyright = 
		"Licensed Materials - Property of Acme Systems\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Systems 2014. All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Systems."; 
	
    /**
     * Editor that supplies editability, the EMF wrapper used for every write, and the radical
     * object used when rows are rebuilt.
     */
    GenericDesignFormEditor _editor = null;
    /**
     * Object whose features are the rows; every read and write targets it, and setElementValue
     * casts it to Entity when rebuilding rows.
     */
    EObject _eEObject = null;
    ColumnViewer viewer;
    /**
     * Row list that is rebuilt on every setElementValue call; it stays null until the first edit.
     */
    List<EStructuralFeature> atts;
    
    public DefaultCellModifier(ColumnViewer viewer, GenericDesignFormEditor editor, EObject eObject) {
        super(viewer);
        _editor = editor;
        _eEObject = eObject;
        this.viewer = viewer;
    }

    /**
     * Only the "value" column can be edited, and only while the editor data is editable; the row
     * element itself is not checked.
     */
    public boolean canModifyValue(Object element, String property) {
    	if (!_editor.getEditorData().isEditable())
    		return false;
    	
    	if (property.equals("value")) {            
            return true;
        }
        return false;
    }

    /**
     * The row element must be an EStructuralFeature, since it is cast and read from the edited
     * object; any other column shows "n/a".
     */
    public Object getElementValue(Object element, String property) {
        if (property.equals("value")) {
            return _eEObject.eGet((EStructuralFeature)element);
        }
        return "n/a";
    }

    /**
     * Picks a conversion in this order: enum literal by name, primitive instance class names, a
     * RadicalEntity value, a RadicalEntity-typed feature, and last a String constructor. Example:
     * for an int feature, "42" becomes 42 and is passed to setCommand, while "4x2" makes parseInt
     * throw and the catch block handles it.
     */
    public void setElementValue(Object element, String property, Object value) {
        EStructuralFeature feature = (EStructuralFeature)element;
        try {
            if (feature.getEType() instanceof EEnum) {
                EEnum eenum = (EEnum)feature.getEType();
                // The literal is looked up by name; if no literal has that name, the exception
                // that follows is handled by the catch block.
                EEnumLiteral literal = eenum.getEEnumLiteral(value.toString());
                _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, literal.getInstance());
            }
            else if (feature.getEType().getInstanceClassName().equals("boolean")) {
                _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, Boolean.parseBoolean(value.toString()));
            }
            else if (feature.getEType().getInstanceClassName().equals("byte")) {
                _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, Byte.parseByte(value.toString()));
            }
            else if (feature.getEType().getInstanceClassName().equals("char")) {
                // Keeps only the first character, so "abc" stores 'a'; an empty string throws and
                // goes to the catch block.
                _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, value.toString().charAt(0));
            }
            else if (feature.getEType().getInstanceClassName().equals("int")) {
                _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, Integer.parseInt(value.toString()));
            }
            else if (feature.getEType().getInstanceClassName().equals("double")) {
                _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, Double.parseDouble(value.toString()));
            }
            else if (feature.getEType().getInstanceClassName().equals("long")) {
                _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, Long.parseLong(value.toString()));
            }
            else if (feature.getEType().getInstanceClassName().equals("float")) {
                _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, Float.parseFloat(value.toString()));
            }
            else if (feature.getEType().getInstanceClassName().equals("short")) {
            	_editor.getEmfEditorWrapper().setCommand(_eEObject, feature, Short.parseShort(value.toString()));
            }
            else if (value instanceof RadicalEntity) {
            	_editor.getEmfEditorWrapper().setCommand(_eEObject, feature, value);
            }
            else if (isRadicalEntityClass(feature.getEType())) {
            	if (value == null) {
            		_editor.getEmfEditorWrapper().setCommand(_eEObject, feature, null);
            	}
            }

            
            else {

                // Other types need a public constructor that takes one String, and the value is
                // passed to it unchanged. Example: a BigDecimal feature given "1.5" is stored as
                // new BigDecimal("1.5").
                Constructor cons = feature.getEType().getInstanceClass().getConstructor(new Class[] { String.class });
                Object res = cons.newInstance(new Object[] { value });
                _editor.getEmfEditorWrapper().setCommand(_eEObject, feature, res);
            }
        } catch (Exception ex) {
        	PTMessageManager.handleWarning(GenericEditorMessage._TYPE_ERROR);
        	PTMessageManager.logError(ex);
        }
        
        atts = new ArrayList<EStructuralFeature>();
        atts.addAll(EntityModelWrapper.getSimpleStructuralFeature(_editor.getEditorData().getRadicalObject(), (Entity)_eEObject, false));
    	update();
    }
    
    /**
     * True when the classifier is an EClass that has a supertype named "RadicalEntity", direct or
     * inherited; the class's own name is not checked, and data types give false.
     */
    private boolean isRadicalEntityClass(EClassifier eClassifier) {
    	if (eClassifier instanceof EClass) {
    		EClass eclass = (EClass)eClassifier;
    		for(EClass superType : eclass.getEAllSuperTypes()) {
    			if (superType.getName().equals("RadicalEntity")) {
    				return true;
    			}
    		}
    	}
    	return false;
    }
    
    /**
     * Setting the input again makes the viewer reload every row from the rebuilt list.
     */
    private void update() {
    	viewer.setInput(atts);
    }
}

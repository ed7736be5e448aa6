package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Value</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class AbstractValueImpl extends EntityImpl implements AbstractValue {
  /**
   * @generated
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected AbstractValueImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return KernelPackage.Literals.ABSTRACT_VALUE;
  }

  /**
   * <!-- begin-user-doc -->
   * Checks that the value meets its field description.
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths) {
    return checkMarkers(isRecursive, markResource, paths, null);
  }

  /**
   * <!-- begin-user-doc -->
   * Checks that the value meets its field description, adding markers to the resource
   * and to the given list when it does not.
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
    int maxLevel = -1;
    final MetaEntity metaEntity = getMetaEntity();
    if (metaEntity != null) {
    	
    	DataDescription dataDescription = Util.getDataDescription(metaEntity, this, paths);
    	if (dataDescription == null) {
    		
    		
		      final EStructuralFeature feature = KernelPackage.eINSTANCE.getDataElementDescription_Type();
		      Entity container = this;
		      String message__ = "";
		      while (container.eContainer() != null) {
		    	  container = (Entity) container.eContainer();
		    	  if (container instanceof Field) {
		    		  message__ = ((Field) container).getName() + " " + message__;
		    	  }
		      }
		      String message = KernelLabel._INVALID_PATH_VALUE + " (" + message__;
		      message = message.trim() + ")";
		      maxLevel = Math.max(maxLevel, 1);
		      if (markResource) {
		        addMarker(feature, message, 1, 2);
		      }
		      if (markers != null) {
		        markers.add(new Marker(maxLevel, feature, message));
		      }
		      return maxLevel;
		}
    	
    	if (eContainer() instanceof MultipleValue && 
    			! (this  instanceof AggregateValue) &&
    			! (dataDescription instanceof DataElementDescription )) {
    		final EStructuralFeature feature__ = KernelPackage.eINSTANCE.getDataElementDescription_Type();
		      Entity container = this;
		      String message = "";
		      while (container.eContainer() != null) {
		    	  container = (Entity) container.eContainer();
		    	  if (container instanceof Field) {
		    		  message = ((Field) container).getName() + " " + message;
		    	  }
		      }
		      message = KernelLabel._INVALID_PATH_VALUE + " (" + message;
		      message = message.trim() + ")";
		      maxLevel = Math.max(maxLevel, 1);
		      if (markResource) {
		        addMarker(feature__, message, 1, 2);
		      }
		      if (markers != null) {
		        markers.add(new Marker(maxLevel, feature__, message));
		      }
		      return maxLevel;
    	}
    		
    	// Check Value upon EType
      if (dataDescription instanceof DataElementDescription) {
        final DataElementDescription field = (DataElementDescription) dataDescription;
        final SimpleType simpleType = Util.getType(field, paths);
        if (simpleType != null && eClass().getEStructuralFeature("value") != null) {

            final Object stringValue = eGet(eClass().getEStructuralFeature("value"));

            final String string = stringValue == null ? null : stringValue.toString();
            String nameField = field.getName();
            if (field.getOwner() instanceof DataDefinition) {
          	  nameField = field.getOwner().getName();
            }
            if (simpleType.eClass() != getRequiredSimpleTypeClass()) {
              // Marker on value
              final EStructuralFeature feature = KernelPackage.eINSTANCE.getField_Value();
              final String message = KernelLabel.getString(KernelLabel._INVALID_TYPE_VALUE, new String[] {nameField});
              maxLevel = Math.max(maxLevel, 2);
              if (markResource) {
                addMarker(feature, message, 2, 2);
              }
              if (markers != null) {
                markers.add(new Marker(maxLevel, feature, message));
              }
            } else if (! Util.isValidValueFormatForType(simpleType, string, paths)) {
              // Invalid value format
              maxLevel = Math.max(maxLevel, 2);
              final String[] substitutions = new String[] {string, field.getName(), field.getType().eClass().getName()};
              final EStructuralFeature feature = KernelPackage.eINSTANCE.getDataElementDescription_AllowedValues();
              final String message = KernelLabel.getString(KernelLabel._WRONG_FIELD_VALUE, substitutions);
              if (markResource) {
                addMarker(feature, message, 2, 2);
              }
        	  if (markers != null) {
        		  markers.add(new Marker(2, feature, message));
        	  }
            } else {
              if (! simpleType.isValidValueForSimpleType(string, paths)) {
                // Marker on value
                final EStructuralFeature feature = KernelPackage.eINSTANCE.getField_Value();
                final String message = KernelLabel.getString(KernelLabel._INVALID_VALUE, new String[] {string, field.getName()});
                maxLevel = Math.max(maxLevel, 2);
                if (markResource) {
                  addMarker(feature, message, 2, 2);
                }
                if (markers != null) {
                  markers.add(new Marker(maxLevel, feature, message));
                }
              }
            
              // Check Value Consistency against allowed values and intervals
			  boolean controlValue = true;
			  if (field.eContainer() instanceof DataCall) {
				  controlValue = ((DataCall) field.eContainer()).isControlValue();
			  } else {
				  DataCall dataCall = Util.getDataCall(metaEntity, this, paths);
				  if (dataCall != null) {
					  controlValue = dataCall.isControlValue();
				  }
			  }
              if (controlValue) {
                boolean isAllowedValueOrInterval = false;
                boolean checkedValues = false;
                if (! field.getAllowedValues().isEmpty()) {
                  boolean find = false;
                  for (Object o : field.getAllowedValues()) {
                    checkedValues = true;
                    Value v = (Value) o;
                    if (Util.compareValuesForType(simpleType, string, v.getValue()) == 0) {
                      // at least one of the FieldAllowedValues matches, error clears.
                      find = true;
                      break;
                    }
                  }
                  isAllowedValueOrInterval = find;
                }
                if (! isAllowedValueOrInterval && dataDescription.eContainer() instanceof DataDefinition) {
            	    List<String> values = new ArrayList<String>();
            	    List<Interval> intervals = new ArrayList<Interval>();
            	    Util.getPacDataElementAllowedValuesAndIntervals((DataDefinition) dataDescription.eContainer(), values, intervals, paths);
            	    if (! values.isEmpty()) {
            		    boolean find = false;
            		    for (String value : values) {
            			    checkedValues = true;
            			    if (Util.compareValuesForType(simpleType, string, value) == 0) {
            				    find = true;
            				    break;
            			    }         		  
            		    }
            		    isAllowedValueOrInterval = find;
            	    }
            	    if (! isAllowedValueOrInterval && ! intervals.isEmpty()) {
            		    boolean find = false;
            		    for (Object o : intervals) {
            			    checkedValues = true;
            			    Interval i = (Interval) o;
            			    if (Util.isValidIntervalValueForType(simpleType, i, string)) {
                                find = true;
                                break;
                              }         		  
            		    }
            		    isAllowedValueOrInterval = find;
            	    }
                }
                if (! isAllowedValueOrInterval && ! field.getAllowedIntervals().isEmpty()) {
                  boolean find = false;
                  for (Object o : field.getAllowedIntervals()) {
                    checkedValues = true;
                    Interval i = (Interval) o;
                    if (Util.isValidIntervalValueForType(simpleType, i, string)) {
                      find = true;
                      break;
                    }
                  }
                  isAllowedValueOrInterval = find;
                }
                if (checkedValues && ! isAllowedValueOrInterval) {
                  // Value not in allowed values and intervals
                  final EStructuralFeature feature = KernelPackage.eINSTANCE.getField_Value();
                  final String message = KernelLabel.getString(KernelLabel._INVALID_ALLOWED_OR_INTERVAL_VALUE, new String[] {string, field.getName()});
                  maxLevel = Math.max(maxLevel, 2);
                  if (markResource) {
                    addMarker(feature, message, 2, 2);
                  }
                  if (markers != null) {
                    markers.add(new Marker(maxLevel, feature, message));
                  }
                }
              }
            }
          }
        }
    }
    return maxLevel;
  }

  /**
   * Returns the meta entity which was the source for this entity
   * 
   * @return the meta entity, or null if there is none
   */
  public MetaEntity getMetaEntity() {
    // Find the RadicalEntity or the DescriptionType which contains this value
    EObject container = eContainer();
    while (container != null &&
        ! (container instanceof RadicalEntity) &&
        ! (container instanceof DescriptionType)) {
      container = container.eContainer();
    }
    if (container instanceof RadicalEntity) {
      return ((RadicalEntity) container).getMetaEntity();
    } else if (container instanceof DescriptionType) {
      return ((DescriptionType) container).getMetaEntityType();
    }
    return null;
}

  /**
   * Returns the eClass that would be required for this value depending on the associated simpleType
   * @return the required simple type class
   */
protected abstract EClass getRequiredSimpleTypeClass();
  
} //AbstractValueImpl

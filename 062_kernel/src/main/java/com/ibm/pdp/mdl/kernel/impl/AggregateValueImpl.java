/*
 * Holds a structured value as a list of named Field objects that it owns, and checks that list
 * against the aggregate data description found for its meta entity. getField looks up a field by
 * name, and the other methods rely on it. checkMarkers uses it to find missing required fields,
 * identifier fields with no value, and identifier or unique keys repeated among sibling values of
 * an enclosing MultipleValue. getSortedFields uses it to order fields as the description lists
 * them. Validation results come back as a severity and, when asked, as resource markers and Marker
 * objects in a caller list, while isSame and isSameHashCode compare two aggregates field by field.
 */
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MultipleValue;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.kernel.VoidValue;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Aggregate Value</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.AggregateValueImpl#getFields <em>Fields</em>}</li>
 * </ul>
 * </p>
 */
public class AggregateValueImpl extends AbstractValueImpl implements AggregateValue {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2011, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The cached value of the '{@link #getFields() <em>Fields</em>}' containment reference list.
     * @see #getFields()
     */
    protected EList<Field> fields;

    protected AggregateValueImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return KernelPackage.Literals.AGGREGATE_VALUE;
    }

    /**
     * Creates the list on first call, so callers never get null. As a containment list for feature
     * 0, it makes this aggregate the container of each Field added. Until this is called, eIsSet
     * can still see the list as absent.
     */
    public EList<Field> getFields() {
        if (fields == null) {
            fields = new EObjectContainmentEList<Field>(Field.class, this, 0);
        }
        return fields;
    }

    /**
     * Called when a contained Field is detached from outside this list. For feature 0 the field is
     * dropped from the list without echoing the inverse notification, and other features go to the
     * superclass.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return ((InternalEList<?>) getFields()).basicRemove(otherEnd, msgs);
            default:
                return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getFields();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * For feature 0 the whole list is replaced: old fields are cleared first, then every element
     * of newValue, which must be a Collection of Field, is added.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                getFields().clear();
                getFields().addAll((Collection<? extends Field>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                getFields().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // An empty list counts as unset, just like a list never created.
                return fields != null && !fields.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Scans in stored order and returns the first field whose name equals fieldName, so with
     * duplicate names the earlier field wins. Returns null when nothing matches.
     */
    public Field getField(String fieldName) {
        for (Field fieldTmp : getFields()) {
            if (fieldTmp.getName().equals(fieldName)) {
                return fieldTmp;
            }
        }
        return null;
    }

    /**
     * Same checks without collecting Marker objects.
     */
    public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths) {
        return checkMarkers(isRecursive, markResource, paths, null);
    }

    /**
     * Returns the highest severity found, or -1 when nothing is wrong, and every error raised here
     * uses severity 2. Order: required fields, then contained fields if isRecursive, then
     * identifier presence, identifier uniqueness and unique-field uniqueness when inside a
     * MultipleValue, and finally the superclass checks.
     */
    public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths,
            List<Marker> markers) {
        int maxSeverity = -1;
        // Without an owner no check runs, not even the superclass one, and -1 is returned.
        if (getOwner() == null) {
            return maxSeverity;
        }
        // Required fields should be present.
        DataDescription dataDescription = Util.getDataDescription(getMetaEntity(), this, paths);
        List<String> requiredFields = new ArrayList<String>();
        if (dataDescription != null && dataDescription instanceof DataAggregateDescription) {
            DataAggregateDescription dataAggrDescription = (DataAggregateDescription) dataDescription;
            // A component is required when its minimum cardinality is above zero. Its field name
            // is the definition's proxy name, or else the description's name. Example: components
            // A (min 1), B (min 0) and C (min 1) with only field A present give [C].
            for (Object obj : dataAggrDescription.getComponents()) {
                DataCall dataCall = (DataCall) obj;
                if (dataCall.getMinimumCardinality() > 0) {
                    String requiredField = null;
                    DataDefinition dataDef = dataCall.getDataDefinition();
                    DataDescription dataDesc = dataCall.getDataDescription();
                    if (dataDef != null) {
                        requiredField = dataDef.getProxyName();
                    } else if (dataDesc != null) {
                        requiredField = dataDesc.getName();
                    }
                    if (requiredField != null && getField(requiredField) == null) {
                        requiredFields.add(requiredField);
                    }
                }
            }
        }
        // All missing required fields go into one message, so one marker covers them all.
        if (!requiredFields.isEmpty()) {
            EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_Identifier();
            String[] messageArguments = {requiredFields.toString()};
            String message = KernelLabel.getString(KernelLabel._REQUIRED_FIELDS_MUST_BE_PRESENT,
                    messageArguments);
            maxSeverity = Math.max(maxSeverity, 2);
            if (markResource) {
                addMarker(feature, message, 2, 2);
            }
            if (markers != null) {
                markers.add(new Marker(maxSeverity, feature, message));
            }
        }
        // Each contained field runs its own checks with the same flags and lists, and the worst
        // severity is kept.
        if (isRecursive) {
            for (Object field : getFields()) {
                int severity = ((Field) field).checkMarkers(isRecursive, markResource, paths,
                        markers);
                maxSeverity = Math.max(maxSeverity, severity);
            }
        }
        // Consistency checking of me.
        if (eContainer instanceof MultipleValue) {
            MultipleValue multipleValue = (MultipleValue) eContainer();

            // ids Management
            DataCall dataCallHeader = Util.getDataCall(getMetaEntity(), multipleValue, paths);
            // Identifier names are derived like required names; a call with neither a definition
            // nor a description adds nothing.
            List<String> idNames = new ArrayList<String>();
            if (dataCallHeader != null && dataCallHeader.getIdentifier() != null) {
                for (Object idCall : dataCallHeader.getIdentifier().getCalls()) {
                    DataCall dataCall = (DataCall) idCall;
                    DataDefinition dataDefinition = dataCall.getDataDefinition();
                    DataDescription dataDescription2 = dataCall.getDataDescription();
                    if (dataDefinition != null) {
                        idNames.add(dataDefinition.getProxyName());
                    } else if (dataDescription2 != null) {
                        idNames.add(dataDescription2.getName());
                    }
                }
            }
            boolean thereIsOneIdentifierFieldMissing = false;
            if (idNames != null && !idNames.isEmpty()) {
                for (String idField : idNames) {
                    // Identifiers must be mandatory.
                    Field field = getField(idField);
                    // An identifier field absent from this aggregate raises no error here and
                    // leaves the uniqueness check enabled.
                    if (field != null) {
                        // The value counts as empty when it is null, a VoidValue, a ReferenceValue
                        // with no entity, or another non-aggregate value whose "value" feature is
                        // null or an empty string. An AggregateValue is accepted as it is.
                        AbstractValue value = field.getValue();
                        boolean thereIsAnError = false;
                        // when no value is provided, raise an error
                        if (value != null) {
                            if (value instanceof VoidValue) {
                                thereIsAnError = true;
                            } else if (value instanceof ReferenceValue) {
                                Entity entity = ((ReferenceValue) value).getEntity();
                                if (entity == null) {
                                    thereIsAnError = true;
                                }
                            } else if (!(value instanceof VoidValue)
                                    && !(value instanceof AggregateValue)) {
                                // Reads the value reflectively through a feature named "value", so
                                // the value's class must declare it.
                                EStructuralFeature feature = value.eClass().getEStructuralFeature(
                                        "value");
                                Object rawValue = value.eGet(feature);
                                String stringValue = rawValue == null ? null : rawValue.toString();
                                if (stringValue == null || "".equals(stringValue)) {
                                    thereIsAnError = true;
                                }
                            }
                        } else {
                            thereIsAnError = true;
                        }
                        // Each empty identifier gets its own marker, and the flag set here skips
                        // the uniqueness check below.
                        if (thereIsAnError) {
                            thereIsOneIdentifierFieldMissing = true;
                            EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_Identifier();
                            String[] messageArguments = {idField};
                            String message = KernelLabel.getString(
                                    KernelLabel._IDENTIFIERS_MUST_BE_PRESENT, messageArguments);
                            maxSeverity = Math.max(maxSeverity, 2);
                            if (markResource) {
                                addMarker(feature, message, 2, 2);
                            }
                            if (markers != null) {
                                markers.add(new Marker(maxSeverity, feature, message));
                            }
                        }
                    }
                }
                // idNames is not empty so build the identifier key to check uniqueness
                String idKey = Util.getIdentifierKey(this, idNames);
                // no uniqueness check if identifiers are missing
                if (!thereIsOneIdentifierFieldMissing && idKey != null) {
                    // The first sibling with the same identifier key gives one marker and ends the
                    // scan, so several duplicates yield a single message. Every sibling is cast to
                    // AggregateValue.
                    for (Object aggrObject : multipleValue.getValues()) {
                        if (aggrObject != this) { // ne pas comparer l'instance
                            // avec elle meme
                            String tmpKey = Util.getIdentifierKey((AggregateValue) aggrObject,
                                    idNames);
                            // A sibling whose key is null never matches.
                            if (idKey.equals(tmpKey)) {
                                EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_Identifier();

                                String[] messageArguments = {idNames.toString()};
                                String message = KernelLabel.getString(
                                        KernelLabel._IDENTIFIERS_MUST_BE_UNIQUE, messageArguments);

                                maxSeverity = Math.max(maxSeverity, 2);
                                if (markResource) {
                                    addMarker(feature, message, 2, 2);
                                }
                                if (markers != null) {
                                    markers.add(new Marker(maxSeverity, feature, message));
                                }
                                break;
                            }
                        }
                    }
                }
            }

            // uniques management
            List<String> uniqueFieldNames = new ArrayList<String>();
            // Unique fields are the comparator calls whose named field exists in this aggregate.
            // Names with no such field are never compared.
            if (dataCallHeader != null && dataCallHeader.getUnique() != null
                    && dataCallHeader.getUnique().getComparator() != null) {
                for (Object dataCall : dataCallHeader.getUnique().getComparator().getCalls()) {
                    DataCall call = (DataCall) dataCall;
                    DataDefinition dataDefinition = call.getDataDefinition();
                    DataDescription dataDescription2 = call.getDataDescription();
                    String name = null;
                    if (dataDefinition != null) {
                        name = dataDefinition.getProxyName();
                    } else if (dataDescription2 != null) {
                        name = dataDescription2.getName();
                    }
                    if (name != null) {
                        if (getField(name) != null) {
                            uniqueFieldNames.add(name);
                        }
                    }
                }
            }
            // Keys are built one field at a time, so each unique field is checked on its own
            // rather than as a combined key. A null key turns off the check for that field.
            Map<String, String> uniqueValues = new HashMap<String, String>();
            for (String uniqueField : uniqueFieldNames) {
                List<String> uniqueKey = new ArrayList<String>();
                uniqueKey.add(uniqueField);
                String aggregateUniqueKey = Util.getIdentifierKey(this, uniqueKey);
                uniqueValues.put(uniqueField, aggregateUniqueKey);
            }
            List<String> aggregateUniques = new ArrayList<String>();
            // Each field name is added once, for the first sibling that shares it. The break ends
            // only the inner loop for the current sibling.
            for (Object aggregate : multipleValue.getValues()) {
                // Example: unique fields [code, label]. A first sibling sharing code adds code. A
                // second sibling sharing both adds label, and with both found its inner loop
                // stops, giving [code, label]. Siblings that are not AggregateValue are skipped
                // here.
                if (aggregate != this && aggregate instanceof AggregateValue) {
                    AggregateValue aggregateValue = (AggregateValue) aggregate;
                    // iterate over the unique fields.
                    for (String uniqueName : uniqueFieldNames) {
                        String uniqueKey2 = uniqueValues.get(uniqueName);
                        List<String> idNames2 = new ArrayList<String>();
                        idNames2.add(uniqueName);
                        if (uniqueKey2 != null && !aggregateUniques.contains(uniqueName)
                                && uniqueKey2.equals(Util.getIdentifierKey(aggregateValue, idNames2))) {
                            aggregateUniques.add(uniqueName);
                            if (aggregateUniques.size() == uniqueFieldNames.size()) {
                                break;
                            }
                        }
                    }
                }
            }
            // One marker lists every unique field that collided with some sibling.
            if (!aggregateUniques.isEmpty()) {
                EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_Identifier();
                String[] messageArguments = {aggregateUniques.toString()};
                String message = KernelLabel.getString(KernelLabel._UNIQUES_MUST_BE_UNIQUE,
                        messageArguments);
                maxSeverity = Math.max(maxSeverity, 2);
                if (markResource) {
                    addMarker(feature, message, 2, 2);
                }
                if (markers != null) {
                    markers.add(new Marker(maxSeverity, feature, message));
                }
            }
        }
        // The superclass severity is merged with the one found here.
        return Math.max(maxSeverity, super.checkMarkers(isRecursive, markResource, paths, markers));
    }

    /**
     * Returns null: no simple-type class is named for an aggregate value.
     */
    @Override
    protected EClass getRequiredSimpleTypeClass() {
        return null;
    }

    /**
     * Returns a new list and leaves the stored order untouched. When the meta entity is set, has
     * no proxy URI and has an aggregate description, fields follow the order of the components,
     * and any remaining fields come after in stored order. In every other case the stored order is
     * kept. Example: components [B, A] and fields [A, X, B] give [B, A, X].
     */
    public List<com.ibm.pdp.mdl.kernel.Field> getSortedFields() {
        ArrayList<Field> result = new ArrayList<Field>();
        MetaEntity metaEntity = getMetaEntity();
        if (metaEntity != null) {
            URI proxyURI = metaEntity.getProxyURI();
            if (proxyURI != null) {
                result.addAll(getFields());
            } else {
                DataDescription dataDescription = Util.getDataDescription(metaEntity, this, null);
                if (dataDescription instanceof DataAggregateDescription) {
                    DataAggregateDescription dataAggrDescription = (DataAggregateDescription) dataDescription;
                    int size = dataAggrDescription.getComponents().size();
                    for (int i = 0; i < size; i++) {
                        DataCall dataCall = (DataCall) dataAggrDescription.getComponents().get(i);
                        if (dataCall != null) {
                            String fieldName = null;
                            if (dataCall.getDataDefinition() != null) {
                                fieldName = dataCall.getDataDefinition().getProxyName();
                            } else if (dataCall.getDataDescription() != null) {
                                fieldName = dataCall.getDataDescription().getName();
                            }
                            // A component with no derivable name or no matching field is skipped.
                            Field field = getField(fieldName);
                            if (field != null) {
                                result.add(field);
                            }
                        }
                    }
                    // Fields not named by any component are appended, so no field is lost from the
                    // result.
                    for (Object obj : getFields()) {
                        if (!result.contains(obj)) {
                            result.add((Field) obj);
                        }
                    }
                } else {
                    result.addAll(getFields());
                }
            }
        } else {
            result.addAll(getFields());
        }
        return result;
    }

    /**
     * Compares field by field at the same positions, so [a, b] against [b, a] gives false. A size
     * mismatch returns false before any field is compared.
     */
    public boolean isSame(Entity eObject) {
        if (eObject instanceof AggregateValue) {
            AggregateValue aggregateValueTo = (AggregateValue) eObject;
            if (aggregateValueTo.getFields().size() != getFields().size()) {
                return false;
            } else {
                // sans optimisation = respecter l'ordre des fields
                for (int i = 0; i < getFields().size(); i++) {
                    Field field = getFields().get(i);
                    Field aggregateValueToField = aggregateValueTo.getFields().get(i);
                    if (!field.isSame(aggregateValueToField)) {
                        return false;
                    }
                }
                return true;
            }
        }
        // Any argument that is not an AggregateValue, including null, is reported as not the same.
        return false;
    }

    /**
     * Starts from the hash of the class name and adds each field's hash. Addition ignores order,
     * so [a, b] and [b, a] hash alike even though isSame tells them apart, and the int sum wraps
     * on overflow.
     */
    public int isSameHashCode() {
        int isSameHashCode = eClass().getName().hashCode();
        for (int i = 0; i < getFields().size(); i++) {
            Field field = getFields().get(i);
            isSameHashCode += field.isSameHashCode();

        }
        return isSameHashCode;
    }

} // AggregateValueImpl

/*
 * Holds the attributes of a search request as an EMF model object: an expression string, a
 * case-sensitivity flag, a list of strings to search for, two enumerated choices (limit-to and
 * vision) and a context string. Each setter stores the new value and, when notification is
 * required, sends a SET notification with the old and new value. That notification uses the same
 * number, 0 to 5, that eGet, eSet, eUnset and eIsSet use for the attribute. The reflective methods
 * route those numbers to the typed accessors and pass any other number to PacRequestImpl. The
 * EDEFAULT constants are what eUnset restores and what eIsSet compares against.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacLimitToValues;
import com.ibm.pdp.mdl.pacbase.PacSearchRequest;
import com.ibm.pdp.mdl.pacbase.PacVisionValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Search Request</b></em>'.
 */
public class PacSearchRequestImpl extends PacRequestImpl implements PacSearchRequest {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + "5725-H03\n" + "(C) Copyright Sample Vendor 2014.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
	 * The default value of the '{@link #getExpression() <em>Expression</em>}' attribute.
	 * @see #getExpression()
	 */
    protected static final String EXPRESSION_EDEFAULT = "";

    /**
	 * The cached value of the '{@link #getExpression() <em>Expression</em>}' attribute.
	 * @see #getExpression()
	 */
    protected String expression = EXPRESSION_EDEFAULT;

    /**
	 * The default value of the '{@link #isCaseSensitive() <em>Case Sensitive</em>}' attribute.
	 * @see #isCaseSensitive()
	 */
    protected static final boolean CASE_SENSITIVE_EDEFAULT = false;

    /**
	 * The cached value of the '{@link #isCaseSensitive() <em>Case Sensitive</em>}' attribute.
	 * @see #isCaseSensitive()
	 */
    protected boolean caseSensitive = CASE_SENSITIVE_EDEFAULT;

    /**
	 * The cached value of the '{@link #getSearchFor() <em>Search For</em>}' attribute list.
	 * @see #getSearchFor()
	 */
    protected EList                                     searchFor;

    /**
	 * The default value of the '{@link #getLimitTo() <em>Limit To</em>}' attribute.
	 * @see #getLimitTo()
	 */
    protected static final PacLimitToValues LIMIT_TO_EDEFAULT = PacLimitToValues._NAME_LITERAL;

    /**
	 * The cached value of the '{@link #getLimitTo() <em>Limit To</em>}' attribute.
	 * @see #getLimitTo()
	 */
    protected PacLimitToValues limitTo = LIMIT_TO_EDEFAULT;

    /**
	 * The default value of the '{@link #getContext() <em>Context</em>}' attribute.
	 * @see #getContext()
	 */
    protected static final String CONTEXT_EDEFAULT = "";

    /**
	 * The cached value of the '{@link #getContext() <em>Context</em>}' attribute.
	 * @see #getContext()
	 */
    protected String context = CONTEXT_EDEFAULT;

    /**
	 * The default value of the '{@link #getVision() <em>Vision</em>}' attribute.
	 * @see #getVision()
	 */
    protected static final PacVisionValues VISION_EDEFAULT = PacVisionValues._CONTEXT_ONLY_LITERAL;

    /**
	 * The cached value of the '{@link #getVision() <em>Vision</em>}' attribute.
	 * @see #getVision()
	 */
    protected PacVisionValues vision = VISION_EDEFAULT;

    protected PacSearchRequestImpl() {
        super();
    }

    /**
     * Names the search-request literal from PacbasePackage as this object's static metaclass.
     */
    @Override
    protected EClass eStaticClass() {
        return PacbasePackage.Literals.PAC_SEARCH_REQUEST;
    }

    @Override
    public String getExpression() {
        return expression;
    }

    /**
     * Null is stored as given, with no fallback to the empty default as in the enum setters, so
     * eIsSet later reports the attribute as set.
     */
    @Override
    public void setExpression(String newExpression) {
        String oldExpression = expression;
        expression = newExpression;
        // The notification object is only built when eNotificationRequired returns true, so plain
        // assignments without listeners cost nothing extra.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldExpression, expression));
    }

    @Override
    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    @Override
    public void setCaseSensitive(boolean newCaseSensitive) {
        boolean oldCaseSensitive = caseSensitive;
        caseSensitive = newCaseSensitive;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCaseSensitive, caseSensitive));
    }

    /**
     * The list is created on first access and then kept. It is an EDataTypeUniqueEList owned by
     * this object under feature 2, so it refuses a string that is already present and reports its
     * own changes, which is why there is no setter.
     */
    @Override
    public EList<String> getSearchFor() {
        if (searchFor == null) {
            searchFor = new EDataTypeUniqueEList(String.class, this, 2);
        }
        return searchFor;
    }

    @Override
    public PacLimitToValues getLimitTo() {
        return limitTo;
    }

    @Override
    public void setLimitTo(PacLimitToValues newLimitTo) {
        PacLimitToValues oldLimitTo = limitTo;
        // A null argument falls back to LIMIT_TO_EDEFAULT, the _NAME_LITERAL value, so the field
        // is never null after a call.
        limitTo = newLimitTo == null ? LIMIT_TO_EDEFAULT : newLimitTo;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLimitTo, limitTo));
    }

    @Override
    public String getContext() {
        return context;
    }

    @Override
    public void setContext(String newContext) {
        String oldContext = context;
        context = newContext;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldContext, context));
    }

    @Override
    public PacVisionValues getVision() {
        return vision;
    }

    @Override
    public void setVision(PacVisionValues newVision) {
        PacVisionValues oldVision = vision;
        // Same null-to-default rule as setLimitTo, here resolving to _CONTEXT_ONLY_LITERAL.
        vision = newVision == null ? VISION_EDEFAULT : newVision;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldVision, vision));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getExpression();
            case 1:
                // The primitive flag is boxed into the shared Boolean constants because the
                // reflective API returns Object.
                return isCaseSensitive() ? Boolean.TRUE : Boolean.FALSE;
            case 2:
                return getSearchFor();
            case 3:
                return getLimitTo();
            case 4:
                return getContext();
            case 5:
                return getVision();
        }
        // Numbers outside 0 to 5 belong to inherited features and are answered by PacRequestImpl.
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setExpression((String) newValue);
                return;
            case 1:
                // newValue must be a non-null Boolean, since unboxing null throws
                // NullPointerException.
                setCaseSensitive(((Boolean) newValue).booleanValue());
                return;
            case 2:
                // The existing list is emptied and refilled rather than swapped, so duplicates in
                // the incoming collection collapse to one entry and listeners see a clear followed
                // by an add.
                getSearchFor().clear();
                getSearchFor().addAll((Collection) newValue);
                return;
            case 3:
                setLimitTo((PacLimitToValues) newValue);
                return;
            case 4:
                setContext((String) newValue);
                return;
            case 5:
                setVision((PacVisionValues) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting goes through the normal setters, so listeners receive an ordinary SET
                // notification back to the default value.
                setExpression(EXPRESSION_EDEFAULT);
                return;
            case 1:
                setCaseSensitive(CASE_SENSITIVE_EDEFAULT);
                return;
            case 2:
                // The list object survives and only its content is removed, which is enough for
                // eIsSet to report false.
                getSearchFor().clear();
                return;
            case 3:
                setLimitTo(LIMIT_TO_EDEFAULT);
                return;
            case 4:
                setContext(CONTEXT_EDEFAULT);
                return;
            case 5:
                setVision(VISION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // With the empty-string default this reduces to !"".equals(expression): "" gives
                // false, "abc" gives true, and null also gives true because "".equals(null) is
                // false.
                return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
            case 1:
                return caseSensitive != CASE_SENSITIVE_EDEFAULT;
            case 2:
                // A list never created by getSearchFor counts as unset, just like an empty one.
                return searchFor != null && !searchFor.isEmpty();
            case 3:
                // Compared by reference against the default literal; because the setter maps null
                // to that literal, setLimitTo(null) leaves this false.
                return limitTo != LIMIT_TO_EDEFAULT;
            case 4:
                return CONTEXT_EDEFAULT == null ? context != null : !CONTEXT_EDEFAULT.equals(context);
            case 5:
                return vision != VISION_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the inherited text, without any attribute values.
        if (eIsProxy()) return super.toString();
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (expression: "); //$NON-NLS-1$
        result.append(expression);
        result.append(", caseSensitive: "); //$NON-NLS-1$
        result.append(caseSensitive);
        result.append(", searchFor: "); //$NON-NLS-1$
        // If getSearchFor was never called the field is still null, and StringBuffer appends
        // "null" instead of a list.
        result.append(searchFor);
        result.append(", limitTo: "); //$NON-NLS-1$
        result.append(limitTo);
        result.append(", context: "); //$NON-NLS-1$
        result.append(context);
        result.append(", vision: "); //$NON-NLS-1$
        result.append(vision);
        result.append(')');
        return result.toString();
    }

}

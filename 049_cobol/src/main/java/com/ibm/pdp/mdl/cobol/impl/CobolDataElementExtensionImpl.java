/*
 * Holds the features of a data element extension model object: four format strings and one
 * contained SqlRowDefinition. They are reached through typed getters and setters, and also through
 * the reflective eGet, eSet, eUnset and eIsSet switches keyed by feature IDs 2 to 6; any other ID
 * goes to the superclass. Each setter stores the new value first, then sends a SET notification
 * with the old and new value if an adapter is listening. Replacing the row definition runs the
 * inverse-remove and inverse-add handshake with the child objects and collects their notifications
 * into one chain, which is dispatched at the end.
 */
package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolDataElementExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.SqlRowDefinition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Data Element Extension</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl#getInternalFormat <em>Internal Format</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl#getDefaultFormat <em>Default Format</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl#getInputFormat <em>Input Format</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl#getOutputFormat <em>Output Format</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl#getSqlRowDefinition <em>Sql Row Definition</em>}</li>
 * </ul>
 * </p>
 */
public class CobolDataElementExtensionImpl extends CobolDataDefinitionExtensionImpl implements CobolDataElementExtension
{
	public static final String copyright = "Example Corp Confidential\r\n" + "OCO Source Materials\r\n" + "5725-H03\r\n" + "(C) Copyright Example Corp. 2014\r\n" + "The source code for this program is not published or \r\n" + "otherwise divested of its trade secrets, irrespective of \r\n" + "what has been deposited with the U.S. Copyright Office.";

	/**
	 * The default value of the '{@link #getInternalFormat() <em>Internal Format</em>}' attribute.
	 * @see #getInternalFormat()
	 */
	protected static final String INTERNAL_FORMAT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInternalFormat() <em>Internal Format</em>}' attribute.
	 * @see #getInternalFormat()
	 */
	protected String internalFormat = INTERNAL_FORMAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultFormat() <em>Default Format</em>}' attribute.
	 * @see #getDefaultFormat()
	 */
	protected static final String DEFAULT_FORMAT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultFormat() <em>Default Format</em>}' attribute.
	 * @see #getDefaultFormat()
	 */
	protected String defaultFormat = DEFAULT_FORMAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getInputFormat() <em>Input Format</em>}' attribute.
	 * @see #getInputFormat()
	 */
	protected static final String INPUT_FORMAT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInputFormat() <em>Input Format</em>}' attribute.
	 * @see #getInputFormat()
	 */
	protected String inputFormat = INPUT_FORMAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getOutputFormat() <em>Output Format</em>}' attribute.
	 * @see #getOutputFormat()
	 */
	protected static final String OUTPUT_FORMAT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOutputFormat() <em>Output Format</em>}' attribute.
	 * @see #getOutputFormat()
	 */
	protected String outputFormat = OUTPUT_FORMAT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSqlRowDefinition() <em>Sql Row Definition</em>}' containment reference.
	 * @see #getSqlRowDefinition()
	 */
	protected SqlRowDefinition sqlRowDefinition;

	/**
	 * Protected, so instances come from CobolFactoryImpl.createCobolDataElementExtension; every
	 * feature starts out null.
	 */
	protected CobolDataElementExtensionImpl()
	{
		super();
   	}

	/**
	 * The reflective switches below rely on feature IDs 2 to 6 matching this metaclass's feature
	 * numbering, so the two must change together.
	 */
	@Override
    protected EClass eStaticClass()
	{
		return CobolPackage.Literals.COBOL_DATA_ELEMENT_EXTENSION;
	}

	public String getInternalFormat()
	{
		return internalFormat;
	}

	/**
	 * There is no equality check, so setting "A" when the value is already "A" still sends a SET
	 * notification for feature 2 with old "A" and new "A".
	 */
	public void setInternalFormat(String newInternalFormat)
	{
		String oldInternalFormat = internalFormat;
		internalFormat = newInternalFormat;
		// Building the notification is skipped when no adapter is attached, so the plain
		// assignment above is the only work done in that case.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldInternalFormat, internalFormat));
	}

	public String getDefaultFormat()
	{
		return defaultFormat;
	}

	/**
	 * Works the same way as setInternalFormat but reports feature ID 3.
	 */
	public void setDefaultFormat(String newDefaultFormat)
	{
		String oldDefaultFormat = defaultFormat;
		defaultFormat = newDefaultFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDefaultFormat, defaultFormat));
	}

	public String getInputFormat()
	{
		return inputFormat;
	}

	/**
	 * Works the same way as setInternalFormat but reports feature ID 4.
	 */
	public void setInputFormat(String newInputFormat)
	{
		String oldInputFormat = inputFormat;
		inputFormat = newInputFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldInputFormat, inputFormat));
	}

	public String getOutputFormat()
	{
		return outputFormat;
	}

	/**
	 * Works the same way as setInternalFormat but reports feature ID 5.
	 */
	public void setOutputFormat(String newOutputFormat)
	{
		String oldOutputFormat = outputFormat;
		outputFormat = newOutputFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldOutputFormat, outputFormat));
	}

	/**
	 * Returns the contained child as stored, with no proxy resolution, so the resolve flag passed
	 * to eGet has no effect on this feature.
	 */
	public SqlRowDefinition getSqlRowDefinition()
	{
		return sqlRowDefinition;
	}

	/**
	 * Swaps only the field and queues a notification for feature 6; it never tells either child
	 * about its container. Callers must either do the inverse calls themselves, as
	 * setSqlRowDefinition does, or be that inverse callback, as eInverseRemove is. The chain is
	 * returned undispatched.
	 */
	public NotificationChain basicSetSqlRowDefinition(SqlRowDefinition newSqlRowDefinition, NotificationChain msgs)
	{
		SqlRowDefinition oldSqlRowDefinition = sqlRowDefinition;
		sqlRowDefinition = newSqlRowDefinition;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldSqlRowDefinition, newSqlRowDefinition);
			// The first notification becomes the chain itself, and later ones are appended to it.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Example: replacing R1 with R2. First R1 is told it no longer belongs to this container, then
	 * R2 is told it now does, then the field is swapped, and finally every queued notification is
	 * sent in one dispatch.
	 */
	public void setSqlRowDefinition(SqlRowDefinition newSqlRowDefinition)
	{
		// Compares references rather than equals, so only handing over the same object counts as
		// no change; that case takes the branch that sends a notification with old and new being
		// the same object.
		if (newSqlRowDefinition != sqlRowDefinition)
		{
			NotificationChain msgs = null;
			// opposite feature ID of the sqlRowDefinition containment (feature 6)
			if (sqlRowDefinition != null)
				msgs = ((InternalEObject)sqlRowDefinition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			// The negative offset EOPPOSITE_FEATURE_BASE - 6 tells the child that this object
			// holds it through feature 6, so the child records this object as its container.
			if (newSqlRowDefinition != null)
				msgs = ((InternalEObject)newSqlRowDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetSqlRowDefinition(newSqlRowDefinition, msgs);
			// Dispatching only after the field is swapped means listeners never see the child
			// half-attached.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newSqlRowDefinition, newSqlRowDefinition));
	}

	/**
	 * Called from the child side when the row definition is detached from this object. It clears
	 * the field through basicSetSqlRowDefinition so that it does not call back into the child and
	 * start a loop.
	 */
	@Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 6:
				return basicSetSqlRowDefinition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Ignores resolve and coreType for features 2 to 6 and returns the stored values directly.
	 */
	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 2: // internalFormat
				return getInternalFormat();
			case 3: // defaultFormat
				return getDefaultFormat();
			case 4: // inputFormat
				return getInputFormat();
			case 5: // outputFormat
				return getOutputFormat();
			case 6: // sqlRowDefinition
				return getSqlRowDefinition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The casts run before any setter, so a value of the wrong type throws ClassCastException and
	 * leaves the object unchanged.
	 */
	@Override
    public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 2:
				setInternalFormat((String)newValue);
				return;
			case 3:
				setDefaultFormat((String)newValue);
				return;
			case 4:
				setInputFormat((String)newValue);
				return;
			case 5:
				setOutputFormat((String)newValue);
				return;
			case 6:
				setSqlRowDefinition((SqlRowDefinition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resetting goes through the setters, so listeners are notified. For feature 6 the current
	 * child is also detached through the inverse-remove handshake.
	 */
	@Override
    public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 2:
				setInternalFormat(INTERNAL_FORMAT_EDEFAULT);
				return;
			case 3:
				setDefaultFormat(DEFAULT_FORMAT_EDEFAULT);
				return;
			case 4:
				setInputFormat(INPUT_FORMAT_EDEFAULT);
				return;
			case 5:
				setOutputFormat(OUTPUT_FORMAT_EDEFAULT);
				return;
			case 6:
				setSqlRowDefinition((SqlRowDefinition)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Every default here is null, so a feature counts as set exactly when it is non-null. An empty
	 * string "" therefore counts as set, while a value reset through eUnset does not.
	 */
	@Override
    public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 2:
				return INTERNAL_FORMAT_EDEFAULT == null ? internalFormat != null : !INTERNAL_FORMAT_EDEFAULT.equals(internalFormat);
			case 3:
				return DEFAULT_FORMAT_EDEFAULT == null ? defaultFormat != null : !DEFAULT_FORMAT_EDEFAULT.equals(defaultFormat);
			case 4:
				return INPUT_FORMAT_EDEFAULT == null ? inputFormat != null : !INPUT_FORMAT_EDEFAULT.equals(inputFormat);
			case 5:
				return OUTPUT_FORMAT_EDEFAULT == null ? outputFormat != null : !OUTPUT_FORMAT_EDEFAULT.equals(outputFormat);
			case 6:
				return sqlRowDefinition != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * For a proxy, only the superclass text is returned. Otherwise the four format strings are
	 * appended, with null printed as "null", and the row definition is left out.
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (internalFormat: ");
		result.append(internalFormat);
		result.append(", defaultFormat: ");
		result.append(defaultFormat);
		result.append(", inputFormat: ");
		result.append(inputFormat);
		result.append(", outputFormat: ");
		result.append(outputFormat);
		result.append(')');
		return result.toString();
	}

} //CobolDataElementExtensionImpl

package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacVolumeLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Volume Line</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacVolumeLineImpl#isAppendix <em>Appendix</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacVolumeLineImpl#isPageBreak <em>Page Break</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacVolumeLineImpl#getNbLineBreak <em>Nb Line Break</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacVolumeLineImpl#isChapter <em>Chapter</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacVolumeLineImpl#isSubChapter <em>Sub Chapter</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class PacVolumeLineImpl extends EntityImpl implements PacVolumeLine {
    public static final String copyright =  "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
             "5725-H03\n" + //$NON-NLS-1$
             "(C) Copyright Example Vendor Corp. 2014, 2017.   All rights reserved.\n" + //$NON-NLS-1$
             "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #isAppendix() <em>Appendix</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAppendix()
	 * @generated
	 * @ordered
	 */
	protected static final boolean APPENDIX_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAppendix() <em>Appendix</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAppendix()
	 * @generated
	 * @ordered
	 */
	protected boolean appendix = APPENDIX_EDEFAULT;

	/**
	 * The default value of the '{@link #isPageBreak() <em>Page Break</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPageBreak()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PAGE_BREAK_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPageBreak() <em>Page Break</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPageBreak()
	 * @generated
	 * @ordered
	 */
	protected boolean pageBreak = PAGE_BREAK_EDEFAULT;

	/**
	 * The default value of the '{@link #getNbLineBreak() <em>Nb Line Break</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNbLineBreak()
	 * @generated
	 * @ordered
	 */
	protected static final int NB_LINE_BREAK_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNbLineBreak() <em>Nb Line Break</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNbLineBreak()
	 * @generated
	 * @ordered
	 */
	protected int nbLineBreak = NB_LINE_BREAK_EDEFAULT;

	/**
	 * The default value of the '{@link #isChapter() <em>Chapter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChapter()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CHAPTER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isChapter() <em>Chapter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChapter()
	 * @generated
	 * @ordered
	 */
	protected boolean chapter = CHAPTER_EDEFAULT;

	/**
	 * The default value of the '{@link #isSubChapter() <em>Sub Chapter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubChapter()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SUB_CHAPTER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSubChapter() <em>Sub Chapter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSubChapter()
	 * @generated
	 * @ordered
	 */
	protected boolean subChapter = SUB_CHAPTER_EDEFAULT;

	protected PacVolumeLineImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_VOLUME_LINE;
	}

    public boolean isAppendix() {
		return appendix;
	}

    public void setAppendix(boolean newAppendix) {
		boolean oldAppendix = appendix;
		appendix = newAppendix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAppendix, appendix));
	}

    public boolean isPageBreak() {
		return pageBreak;
	}

    public void setPageBreak(boolean newPageBreak) {
		boolean oldPageBreak = pageBreak;
		pageBreak = newPageBreak;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPageBreak, pageBreak));
	}

    public int getNbLineBreak() {
		return nbLineBreak;
	}

    public void setNbLineBreak(int newNbLineBreak) {
		int oldNbLineBreak = nbLineBreak;
		nbLineBreak = newNbLineBreak;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNbLineBreak, nbLineBreak));
	}

    public boolean isChapter() {
		return chapter;
	}

    public void setChapter(boolean newChapter) {
		boolean oldChapter = chapter;
		chapter = newChapter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldChapter, chapter));
	}

    public boolean isSubChapter() {
		return subChapter;
	}

    public void setSubChapter(boolean newSubChapter) {
		boolean oldSubChapter = subChapter;
		subChapter = newSubChapter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSubChapter, subChapter));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isAppendix() ? Boolean.TRUE : Boolean.FALSE;
			case 1:
				return isPageBreak() ? Boolean.TRUE : Boolean.FALSE;
			case 2:
				return new Integer(getNbLineBreak());
			case 3:
				return isChapter() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return isSubChapter() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAppendix(((Boolean)newValue).booleanValue());
				return;
			case 1:
				setPageBreak(((Boolean)newValue).booleanValue());
				return;
			case 2:
				setNbLineBreak(((Integer)newValue).intValue());
				return;
			case 3:
				setChapter(((Boolean)newValue).booleanValue());
				return;
			case 4:
				setSubChapter(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setAppendix(APPENDIX_EDEFAULT);
				return;
			case 1:
				setPageBreak(PAGE_BREAK_EDEFAULT);
				return;
			case 2:
				setNbLineBreak(NB_LINE_BREAK_EDEFAULT);
				return;
			case 3:
				setChapter(CHAPTER_EDEFAULT);
				return;
			case 4:
				setSubChapter(SUB_CHAPTER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return appendix != APPENDIX_EDEFAULT;
			case 1:
				return pageBreak != PAGE_BREAK_EDEFAULT;
			case 2:
				return nbLineBreak != NB_LINE_BREAK_EDEFAULT;
			case 3:
				return chapter != CHAPTER_EDEFAULT;
			case 4:
				return subChapter != SUB_CHAPTER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (appendix: ");
		result.append(appendix);
		result.append(", pageBreak: ");
		result.append(pageBreak);
		result.append(", nbLineBreak: ");
		result.append(nbLineBreak);
		result.append(", chapter: ");
		result.append(chapter);
		result.append(", subChapter: ");
		result.append(subChapter);
		result.append(')');
		return result.toString();
	}

} // PacVolumeLineImpl

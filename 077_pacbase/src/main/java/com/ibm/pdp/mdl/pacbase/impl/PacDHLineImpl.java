package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Pac DH Line</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDHLineImpl#getKeyIndicatorOrOption <em>Key Indicator Or Option</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDHLineImpl#getEstimatedNumberOfLinks <em>Estimated Number Of Links</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDHLineImpl#getCommentRelatKeyLength <em>Comment Relat Key Length</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDHLineImpl#getSegment <em>Segment</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDHLineImpl#getParent <em>Parent</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDHLineImpl#getGGLines <em>GG Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDHLineImpl#getPsbOrPcb <em>Psb Or Pcb</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDHLineImpl#getRelationCode <em>Relation Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDHLineImpl#getGCLines <em>GC Lines</em>}</li>
 * </ul>
 */
public class PacDHLineImpl extends EntityImpl implements PacDHLine {

	public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getKeyIndicatorOrOption() <em>Key Indicator Or Option</em>}' attribute.
	 * @see #getKeyIndicatorOrOption()
	 */
	protected static final String KEY_INDICATOR_OR_OPTION_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getKeyIndicatorOrOption() <em>Key Indicator Or Option</em>}' attribute.
	 * @see #getKeyIndicatorOrOption()
	 */
	protected String keyIndicatorOrOption = KEY_INDICATOR_OR_OPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getEstimatedNumberOfLinks() <em>Estimated Number Of Links</em>}' attribute.
	 * @see #getEstimatedNumberOfLinks()
	 */
	protected static final int ESTIMATED_NUMBER_OF_LINKS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getEstimatedNumberOfLinks() <em>Estimated Number Of Links</em>}' attribute.
	 * @see #getEstimatedNumberOfLinks()
	 */
	protected int estimatedNumberOfLinks = ESTIMATED_NUMBER_OF_LINKS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommentRelatKeyLength() <em>Comment Relat Key Length</em>}' attribute.
	 * @see #getCommentRelatKeyLength()
	 */
	protected static final String COMMENT_RELAT_KEY_LENGTH_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getCommentRelatKeyLength() <em>Comment Relat Key Length</em>}' attribute.
	 * @see #getCommentRelatKeyLength()
	 */
	protected String commentRelatKeyLength = COMMENT_RELAT_KEY_LENGTH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSegment() <em>Segment</em>}' reference.
	 * @see #getSegment()
	 */
	protected DataAggregate segment;

	/**
	 * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
	 * @see #getParent()
	 */
	protected DataAggregate parent;

	/**
	 * The cached value of the '{@link #getGGLines() <em>GG Lines</em>}' containment reference list.
	 * @see #getGGLines()
	 */
	protected EList<PacGLine> ggLines;

	/**
	 * The cached value of the '{@link #getPsbOrPcb() <em>Psb Or Pcb</em>}' reference.
	 * @see #getPsbOrPcb()
	 */
	protected PacBlockBase psbOrPcb;

	/**
	 * The default value of the '{@link #getRelationCode() <em>Relation Code</em>}' attribute.
	 * @see #getRelationCode()
	 */
	protected static final String RELATION_CODE_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getRelationCode() <em>Relation Code</em>}' attribute.
	 * @see #getRelationCode()
	 */
	protected String relationCode = RELATION_CODE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
	 * @see #getGCLines()
	 */
	protected EList<PacGLine> gcLines;

	protected PacDHLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DH_LINE;
	}

	public String getKeyIndicatorOrOption() {
		return keyIndicatorOrOption;
	}

	public void setKeyIndicatorOrOption(String newKeyIndicatorOrOption) {
		String oldKeyIndicatorOrOption = keyIndicatorOrOption;
		keyIndicatorOrOption = newKeyIndicatorOrOption;
		// A notification goes out only when adapters are attached. The old value is captured first
		// so the notification carries both values, and it is sent even when they are equal. The
		// feature IDs 0 to 8 used here must match the cases in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKeyIndicatorOrOption, keyIndicatorOrOption));
	}

	public int getEstimatedNumberOfLinks() {
		return estimatedNumberOfLinks;
	}

	public void setEstimatedNumberOfLinks(int newEstimatedNumberOfLinks) {
		int oldEstimatedNumberOfLinks = estimatedNumberOfLinks;
		estimatedNumberOfLinks = newEstimatedNumberOfLinks;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldEstimatedNumberOfLinks, estimatedNumberOfLinks));
	}

	public String getCommentRelatKeyLength() {
		return commentRelatKeyLength;
	}

	public void setCommentRelatKeyLength(String newCommentRelatKeyLength) {
		String oldCommentRelatKeyLength = commentRelatKeyLength;
		commentRelatKeyLength = newCommentRelatKeyLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCommentRelatKeyLength, commentRelatKeyLength));
	}

	public DataAggregate getSegment() {
		// Resolution runs in two steps, in this order. First the standard EMF proxy resolution
		// runs, and a RESOLVE notification with feature ID 3 goes out only if the object changed.
		// Then resolveReference runs, and its result replaces the field only when it is a
		// DataAggregate. That second replacement sends no notification.
		if (segment != null && segment.eIsProxy()) {
			InternalEObject oldSegment = (InternalEObject)segment;
			segment = (DataAggregate)eResolveProxy(oldSegment);
			if (segment != oldSegment) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldSegment, segment));
			}
		}
		RadicalEntity resolvedObject = resolveReference(segment);
	    if (resolvedObject instanceof DataAggregate) {
	    	segment = (DataAggregate)resolvedObject;
	    }
		return segment;
	}

	/**
	 * Returns the stored reference with no resolution at all, so it may be a proxy. eGet uses this
	 * when resolve is false.
	 */
	public DataAggregate basicGetSegment() {
		return segment;
	}

	public void setSegment(DataAggregate newSegment) {
		DataAggregate oldSegment = segment;
		segment = newSegment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSegment, segment));
	}

	public DataAggregate getParent() {
		// Same two-step resolution as getSegment, with RESOLVE notifications under feature ID 4.
		if (parent != null && parent.eIsProxy()) {
			InternalEObject oldParent = (InternalEObject)parent;
			parent = (DataAggregate)eResolveProxy(oldParent);
			if (parent != oldParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldParent, parent));
			}
		}
		RadicalEntity resolvedObject = resolveReference(parent);
	    if (resolvedObject instanceof DataAggregate) {
	    	parent = (DataAggregate)resolvedObject;
	    }
		return parent;
	}

	public DataAggregate basicGetParent() {
		return parent;
	}

	public void setParent(DataAggregate newParent) {
		DataAggregate oldParent = parent;
		parent = newParent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldParent, parent));
	}

	public EList<PacGLine> getGGLines() {
		// The list is created on first access, so eIsSet treats a null list and an empty one
		// alike. It is a containment list with feature ID 5, so adding a line makes this object
		// its container.
		if (ggLines == null) {
			ggLines = new EObjectContainmentEList<PacGLine>(PacGLine.class, this, 5);
		}
		return ggLines;
	}

	public PacBlockBase getPsbOrPcb() {
		// Same two-step resolution as getSegment, with feature ID 6, keeping the result only when
		// it is a PacBlockBase.
		if (psbOrPcb != null && psbOrPcb.eIsProxy()) {
			InternalEObject oldPsbOrPcb = (InternalEObject)psbOrPcb;
			psbOrPcb = (PacBlockBase)eResolveProxy(oldPsbOrPcb);
			if (psbOrPcb != oldPsbOrPcb) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldPsbOrPcb, psbOrPcb));
			}
		}
		RadicalEntity resolvedObject = resolveReference(psbOrPcb);
	    if (resolvedObject instanceof PacBlockBase) {
	    	psbOrPcb = (PacBlockBase)resolvedObject;
	    }
		return psbOrPcb;
	}

	public PacBlockBase basicGetPsbOrPcb() {
		return psbOrPcb;
	}

	public void setPsbOrPcb(PacBlockBase newPsbOrPcb) {
		PacBlockBase oldPsbOrPcb = psbOrPcb;
		psbOrPcb = newPsbOrPcb;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPsbOrPcb, psbOrPcb));
	}

	public String getRelationCode() {
		return relationCode;
	}

	public void setRelationCode(String newRelationCode) {
		String oldRelationCode = relationCode;
		relationCode = newRelationCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldRelationCode, relationCode));
	}

	public EList<PacGLine> getGCLines() {
		// Feature ID 8 must stay distinct from the 5 used for GG lines, because eInverseRemove
		// picks the list by that ID.
		if (gcLines == null) {
			gcLines = new EObjectContainmentEList<PacGLine>(PacGLine.class, this, 8);
		}
		return gcLines;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only the two containment lists need inverse handling. When a contained line is detached,
		// the line is dropped from the list chosen by feature ID without calling back to the line.
		switch (featureID) {
			case 5:
				return ((InternalEList<?>)getGGLines()).basicRemove(otherEnd, msgs);
			case 8:
				return ((InternalEList<?>)getGCLines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getKeyIndicatorOrOption();
			case 1:
				// The int is boxed because the reflective API returns an Object.
				return new Integer(getEstimatedNumberOfLinks());
			case 2:
				return getCommentRelatKeyLength();
			case 3:
				if (resolve) return getSegment();
				return basicGetSegment();
			case 4:
				if (resolve) return getParent();
				return basicGetParent();
			case 5:
				return getGGLines();
			case 6:
				if (resolve) return getPsbOrPcb();
				return basicGetPsbOrPcb();
			case 7:
				return getRelationCode();
			case 8:
				return getGCLines();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setKeyIndicatorOrOption((String)newValue);
				return;
			case 1:
				// newValue must be a non-null Integer, because unboxing null throws
				// NullPointerException.
				setEstimatedNumberOfLinks((Integer)newValue);
				return;
			case 2:
				setCommentRelatKeyLength((String)newValue);
				return;
			case 3:
				setSegment((DataAggregate)newValue);
				return;
			case 4:
				setParent((DataAggregate)newValue);
				return;
			case 5:
				// Replaces the whole list. Clearing first detaches the current lines, then the
				// given collection is added in its own order.
				getGGLines().clear();
				getGGLines().addAll((Collection<? extends PacGLine>)newValue);
				return;
			case 6:
				setPsbOrPcb((PacBlockBase)newValue);
				return;
			case 7:
				setRelationCode((String)newValue);
				return;
			case 8:
				getGCLines().clear();
				getGCLines().addAll((Collection<? extends PacGLine>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each case goes through its setter or clear(), so listeners are notified of the return to
		// the default.
		switch (featureID) {
			case 0:
				setKeyIndicatorOrOption(KEY_INDICATOR_OR_OPTION_EDEFAULT);
				return;
			case 1:
				setEstimatedNumberOfLinks(ESTIMATED_NUMBER_OF_LINKS_EDEFAULT);
				return;
			case 2:
				setCommentRelatKeyLength(COMMENT_RELAT_KEY_LENGTH_EDEFAULT);
				return;
			case 3:
				setSegment((DataAggregate)null);
				return;
			case 4:
				setParent((DataAggregate)null);
				return;
			case 5:
				getGGLines().clear();
				return;
			case 6:
				setPsbOrPcb((PacBlockBase)null);
				return;
			case 7:
				setRelationCode(RELATION_CODE_EDEFAULT);
				return;
			case 8:
				getGCLines().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// An attribute counts as set when it differs from its default. A reference counts when
		// non-null, and a list when non-empty.
		switch (featureID) {
			case 0:
				return KEY_INDICATOR_OR_OPTION_EDEFAULT == null ? keyIndicatorOrOption != null : !KEY_INDICATOR_OR_OPTION_EDEFAULT.equals(keyIndicatorOrOption);
			case 1:
				return estimatedNumberOfLinks != ESTIMATED_NUMBER_OF_LINKS_EDEFAULT;
			case 2:
				return COMMENT_RELAT_KEY_LENGTH_EDEFAULT == null ? commentRelatKeyLength != null : !COMMENT_RELAT_KEY_LENGTH_EDEFAULT.equals(commentRelatKeyLength);
			case 3:
				return segment != null;
			case 4:
				return parent != null;
			case 5:
				return ggLines != null && !ggLines.isEmpty();
			case 6:
				return psbOrPcb != null;
			case 7:
				return RELATION_CODE_EDEFAULT == null ? relationCode != null : !RELATION_CODE_EDEFAULT.equals(relationCode);
			case 8:
				return gcLines != null && !gcLines.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form. Only the four attributes are appended, while
		// references and lists are left out.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (keyIndicatorOrOption: "); //$NON-NLS-1$
		result.append(keyIndicatorOrOption);
		result.append(", estimatedNumberOfLinks: "); //$NON-NLS-1$
		result.append(estimatedNumberOfLinks);
		result.append(", commentRelatKeyLength: "); //$NON-NLS-1$
		result.append(commentRelatKeyLength);
		result.append(", relationCode: "); //$NON-NLS-1$
		result.append(relationCode);
		result.append(')');
		return result.toString();
	}

	@Override
	public boolean isSame(Entity eObject) {
		// Identity rests on design URIs, not on attributes. PsbOrPcb decides when both lines have
		// one, and a line with one never matches a line without. Otherwise Segment decides, and
		// Parent must then be missing on both lines or the same, as isSameHashCode counts each
		// when present. If neither pair is present, the result is false. The getters resolve
		// references, so a call may replace stored proxies. The design URI on this side must not
		// be null.
		boolean isSame = false;
		if (eObject instanceof PacDHLine) {
			PacDHLine inputDHLine = (PacDHLine)eObject;
			if (getPsbOrPcb() != null && inputDHLine.getPsbOrPcb() != null) {	
				URI uri = getPsbOrPcb().getDesignURI();
				URI inputUri = inputDHLine.getPsbOrPcb().getDesignURI(); 
				isSame = uri.equals(inputUri);
			} else if (getPsbOrPcb() == null && inputDHLine.getPsbOrPcb() == null && getSegment() != null && inputDHLine.getSegment() != null) {	
				URI uri = getSegment().getDesignURI();
				URI inputUri = inputDHLine.getSegment().getDesignURI(); 
				isSame = uri.equals(inputUri);
				if (isSame) {
					if (getParent() != null && inputDHLine.getParent() != null) {	
						URI uric = getParent().getDesignURI();
						URI inputUric = inputDHLine.getParent().getDesignURI(); 
						isSame = uric.equals(inputUric);						
					} else {
						isSame = getParent() == null && inputDHLine.getParent() == null;
					}				
				}				
			}
		}
		return isSame;
	}

	@Override
	public int isSameHashCode() {
		// The result is the class-name hash plus design-URI hashes. PsbOrPcb alone counts when
		// present; otherwise Segment and Parent each add their hash when present. Int addition
		// wraps on overflow and ignores order, so URI hashes 7 and 5 add up the same as 5 and 7.
		int hashCode = eClass().getName().hashCode();
		if (getPsbOrPcb() != null) {	
			hashCode += getPsbOrPcb().getDesignURI().hashCode();
		} else {
			if (getSegment() != null) {	
				hashCode += getSegment().getDesignURI().hashCode();
			}
			if (getParent() != null) {	
				hashCode += getParent().getDesignURI().hashCode();
			}
		}
		return hashCode;
	}
} // PacDHLineImpl

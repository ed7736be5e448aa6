package com.ibm.pdp.w3.generate.mdl.W3Model.impl;

import com.ibm.pdp.w3.generate.mdl.W3Model.W3DataElement;
import com.ibm.pdp.w3.generate.mdl.W3Model.W3ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object ' <em><b>Data Element</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getPartieCommune <em>Partie Commune</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getCOFIC <em>COFIC</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getNUENR <em>NUENR</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getNULIG <em>NULIG</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getCORUB <em>CORUB</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getCORTOT <em>CORTOT</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getREPET <em>REPET</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getNRURE <em>NRURE</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getINDIC <em>INDIC</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getSTRCO <em>STRCO</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getCLASC <em>CLASC</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getLCONT <em>LCONT</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getNEGAT <em>NEGAT</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getSCONT <em>SCONT</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getVCONT <em>VCONT</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getCOFIM <em>COFIM</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getNUENM <em>NUENM</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getCORUM <em>CORUM</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getPICTUS <em>PICTUS</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getPICTUC <em>PICTUC</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getSUPIC <em>SUPIC</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getLORUBI <em>LORUBI</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getLORUBE <em>LORUBE</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getPICTUI <em>PICTUI</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getUSAGEI <em>USAGEI</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getPICTUE <em>PICTUE</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getLORUBS <em>LORUBS</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getFILLER <em>FILLER</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getTYRUB <em>TYRUB</em>}</li>
 * <li>{@link com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl#getVARIA <em>VARIA</em>}</li>
 * </ul>
 * </p>
 */
public class W3DataElementImpl extends EObjectImpl implements W3DataElement {
	/**
	 * The default value of the '{@link #getPartieCommune() <em>Partie Commune</em>}' attribute.
	 *
	 * @see #getPartieCommune()
	 */
	protected static final String PARTIE_COMMUNE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPartieCommune() <em>Partie Commune</em>}' attribute.
	 *
	 * @see #getPartieCommune()
	 */
	protected String partieCommune = PARTIE_COMMUNE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOFIC() <em>COFIC</em>}' attribute.
	 *
	 * @see #getCOFIC()
	 */
	protected static final String COFIC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOFIC() <em>COFIC</em>}' attribute.
	 *
	 * @see #getCOFIC()
	 */
	protected String cofic = COFIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getNUENR() <em>NUENR</em>}' attribute.
	 *
	 * @see #getNUENR()
	 */
	protected static final String NUENR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNUENR() <em>NUENR</em>}' attribute.
	 *
	 * @see #getNUENR()
	 */
	protected String nuenr = NUENR_EDEFAULT;

	/**
	 * The default value of the '{@link #getNULIG() <em>NULIG</em>}' attribute.
	 *
	 * @see #getNULIG()
	 */
	protected static final String NULIG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNULIG() <em>NULIG</em>}' attribute.
	 *
	 * @see #getNULIG()
	 */
	protected String nulig = NULIG_EDEFAULT;

	/**
	 * The default value of the '{@link #getCORUB() <em>CORUB</em>}' attribute.
	 *
	 * @see #getCORUB()
	 */
	protected static final String CORUB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCORUB() <em>CORUB</em>}' attribute.
	 *
	 * @see #getCORUB()
	 */
	protected String corub = CORUB_EDEFAULT;

	/**
	 * The default value of the '{@link #getCORTOT() <em>CORTOT</em>}' attribute.
	 *
	 * @see #getCORTOT()
	 */
	protected static final String CORTOT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCORTOT() <em>CORTOT</em>}' attribute.
	 *
	 * @see #getCORTOT()
	 */
	protected String cortot = CORTOT_EDEFAULT;

	/**
	 * The default value of the '{@link #getREPET() <em>REPET</em>}' attribute.
	 *
	 * @see #getREPET()
	 */
	protected static final String REPET_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getREPET() <em>REPET</em>}' attribute.
	 *
	 * @see #getREPET()
	 */
	protected String repet = REPET_EDEFAULT;

	/**
	 * The default value of the '{@link #getNRURE() <em>NRURE</em>}' attribute.
	 *
	 * @see #getNRURE()
	 */
	protected static final String NRURE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNRURE() <em>NRURE</em>}' attribute.
	 *
	 * @see #getNRURE()
	 */
	protected String nrure = NRURE_EDEFAULT;

	/**
	 * The default value of the '{@link #getINDIC() <em>INDIC</em>}' attribute.
	 *
	 * @see #getINDIC()
	 */
	protected static final String INDIC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getINDIC() <em>INDIC</em>}' attribute.
	 *
	 * @see #getINDIC()
	 */
	protected String indic = INDIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getSTRCO() <em>STRCO</em>}' attribute.
	 *
	 * @see #getSTRCO()
	 */
	protected static final String STRCO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSTRCO() <em>STRCO</em>}' attribute.
	 *
	 * @see #getSTRCO()
	 */
	protected String strco = STRCO_EDEFAULT;

	/**
	 * The default value of the '{@link #getCLASC() <em>CLASC</em>}' attribute.
	 *
	 * @see #getCLASC()
	 */
	protected static final String CLASC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCLASC() <em>CLASC</em>}' attribute.
	 *
	 * @see #getCLASC()
	 */
	protected String clasc = CLASC_EDEFAULT;

	/**
	 * The default value of the '{@link #getLCONT() <em>LCONT</em>}' attribute.
	 *
	 * @see #getLCONT()
	 */
	protected static final String LCONT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLCONT() <em>LCONT</em>}' attribute.
	 *
	 * @see #getLCONT()
	 */
	protected String lcont = LCONT_EDEFAULT;

	/**
	 * The default value of the '{@link #getNEGAT() <em>NEGAT</em>}' attribute.
	 *
	 * @see #getNEGAT()
	 */
	protected static final String NEGAT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNEGAT() <em>NEGAT</em>}' attribute.
	 *
	 * @see #getNEGAT()
	 */
	protected String negat = NEGAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getSCONT() <em>SCONT</em>}' attribute.
	 *
	 * @see #getSCONT()
	 */
	protected static final String SCONT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSCONT() <em>SCONT</em>}' attribute.
	 *
	 * @see #getSCONT()
	 */
	protected String scont = SCONT_EDEFAULT;

	/**
	 * The default value of the '{@link #getVCONT() <em>VCONT</em>}' attribute.
	 *
	 * @see #getVCONT()
	 */
	protected static final String VCONT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVCONT() <em>VCONT</em>}' attribute.
	 *
	 * @see #getVCONT()
	 */
	protected String vcont = VCONT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCOFIM() <em>COFIM</em>}' attribute.
	 *
	 * @see #getCOFIM()
	 */
	protected static final String COFIM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCOFIM() <em>COFIM</em>}' attribute.
	 *
	 * @see #getCOFIM()
	 */
	protected String cofim = COFIM_EDEFAULT;

	/**
	 * The default value of the '{@link #getNUENM() <em>NUENM</em>}' attribute.
	 *
	 * @see #getNUENM()
	 */
	protected static final String NUENM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNUENM() <em>NUENM</em>}' attribute.
	 *
	 * @see #getNUENM()
	 */
	protected String nuenm = NUENM_EDEFAULT;

	/**
	 * The default value of the '{@link #getCORUM() <em>CORUM</em>}' attribute.
	 *
	 * @see #getCORUM()
	 */
	protected static final String CORUM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCORUM() <em>CORUM</em>}' attribute.
	 *
	 * @see #getCORUM()
	 */
	protected String corum = CORUM_EDEFAULT;

	/**
	 * The default value of the '{@link #getPICTUS() <em>PICTUS</em>}' attribute.
	 *
	 * @see #getPICTUS()
	 */
	protected static final String PICTUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPICTUS() <em>PICTUS</em>}' attribute.
	 *
	 * @see #getPICTUS()
	 */
	protected String pictus = PICTUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getPICTUC() <em>PICTUC</em>}' attribute.
	 *
	 * @see #getPICTUC()
	 */
	protected static final String PICTUC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPICTUC() <em>PICTUC</em>}' attribute.
	 *
	 * @see #getPICTUC()
	 */
	protected String pictuc = PICTUC_EDEFAULT;

	/**
	 * The default value of the '{@link #getSUPIC() <em>SUPIC</em>}' attribute.
	 *
	 * @see #getSUPIC()
	 */
	protected static final String SUPIC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSUPIC() <em>SUPIC</em>}' attribute.
	 *
	 * @see #getSUPIC()
	 */
	protected String supic = SUPIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getLORUBI() <em>LORUBI</em>}' attribute.
	 *
	 * @see #getLORUBI()
	 */
	protected static final String LORUBI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLORUBI() <em>LORUBI</em>}' attribute.
	 *
	 * @see #getLORUBI()
	 */
	protected String lorubi = LORUBI_EDEFAULT;

	/**
	 * The default value of the '{@link #getLORUBE() <em>LORUBE</em>}' attribute.
	 *
	 * @see #getLORUBE()
	 */
	protected static final String LORUBE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLORUBE() <em>LORUBE</em>}' attribute.
	 *
	 * @see #getLORUBE()
	 */
	protected String lorube = LORUBE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPICTUI() <em>PICTUI</em>}' attribute.
	 *
	 * @see #getPICTUI()
	 */
	protected static final String PICTUI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPICTUI() <em>PICTUI</em>}' attribute.
	 *
	 * @see #getPICTUI()
	 */
	protected String pictui = PICTUI_EDEFAULT;

	/**
	 * The default value of the '{@link #getUSAGEI() <em>USAGEI</em>}' attribute.
	 *
	 * @see #getUSAGEI()
	 */
	protected static final String USAGEI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUSAGEI() <em>USAGEI</em>}' attribute.
	 *
	 * @see #getUSAGEI()
	 */
	protected String usagei = USAGEI_EDEFAULT;

	/**
	 * The default value of the '{@link #getPICTUE() <em>PICTUE</em>}' attribute.
	 *
	 * @see #getPICTUE()
	 */
	protected static final String PICTUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPICTUE() <em>PICTUE</em>}' attribute.
	 *
	 * @see #getPICTUE()
	 */
	protected String pictue = PICTUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLORUBS() <em>LORUBS</em>}' attribute.
	 *
	 * @see #getLORUBS()
	 */
	protected static final String LORUBS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLORUBS() <em>LORUBS</em>}' attribute.
	 *
	 * @see #getLORUBS()
	 */
	protected String lorubs = LORUBS_EDEFAULT;

	/**
	 * The default value of the '{@link #getFILLER() <em>FILLER</em>}' attribute.
	 *
	 * @see #getFILLER()
	 */
	protected static final String FILLER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFILLER() <em>FILLER</em>}' attribute.
	 *
	 * @see #getFILLER()
	 */
	protected String filler = FILLER_EDEFAULT;

	/**
	 * The default value of the '{@link #getTYRUB() <em>TYRUB</em>}' attribute.
	 *
	 * @see #getTYRUB()
	 */
	protected static final String TYRUB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTYRUB() <em>TYRUB</em>}' attribute.
	 *
	 * @see #getTYRUB()
	 */
	protected String tyrub = TYRUB_EDEFAULT;

	/**
	 * The default value of the '{@link #getVARIA() <em>VARIA</em>}' attribute.
	 *
	 * @see #getVARIA()
	 */
	protected static final String VARIA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVARIA() <em>VARIA</em>}' attribute.
	 *
	 * @see #getVARIA()
	 */
	protected String varia = VARIA_EDEFAULT;

	/**
	 * This constant is public and is not read anywhere in this class.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5724-T07\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "(C) Copyright Example Vendor 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * The constructor is protected, so instances come from subclasses or from classes in this
	 * package.
	 */
	protected W3DataElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature ID constants used in the switches below must belong to the metaclass
		// returned here. Reflective access maps IDs through it.
		return W3ModelPackage.Literals.W3_DATA_ELEMENT;
	}

	@Override
	public String getPartieCommune() {
		// Getters return the cached field directly. Each field stays null until its setter or eSet
		// assigns it, since every default is null.
		return partieCommune;
	}

	/**
	 * Setters in this class share one pattern. Each stores the value as given, including null,
	 * then notifies under its own feature ID. That ID must match the one used for the same field
	 * in eGet, eSet, eUnset and eIsSet, or listeners see the change on the wrong feature.
	 */
	@Override
	public void setPartieCommune(String newPartieCommune) {
		// The old value is read before the assignment so the notification can carry both the
		// previous and the new value.
		String oldPartieCommune = partieCommune;
		partieCommune = newPartieCommune;
		// The notification object is built only when adapters are attached and delivery is
		// enabled. Because there is no equality check, a notification is sent even when the new
		// value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__PARTIE_COMMUNE,
					oldPartieCommune, partieCommune));
	}

	@Override
	public String getCOFIC() {
		return cofic;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__COFIC, using the same old-value-first order as
	 * setPartieCommune.
	 */
	@Override
	public void setCOFIC(String newCOFIC) {
		String oldCOFIC = cofic;
		cofic = newCOFIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__COFIC, oldCOFIC,
					cofic));
	}

	@Override
	public String getNUENR() {
		return nuenr;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__NUENR, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setNUENR(String newNUENR) {
		String oldNUENR = nuenr;
		nuenr = newNUENR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__NUENR, oldNUENR,
					nuenr));
	}

	@Override
	public String getNULIG() {
		return nulig;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__NULIG, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setNULIG(String newNULIG) {
		String oldNULIG = nulig;
		nulig = newNULIG;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__NULIG, oldNULIG,
					nulig));
	}

	@Override
	public String getCORUB() {
		return corub;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__CORUB, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setCORUB(String newCORUB) {
		String oldCORUB = corub;
		corub = newCORUB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__CORUB, oldCORUB,
					corub));
	}

	@Override
	public String getCORTOT() {
		return cortot;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__CORTOT, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setCORTOT(String newCORTOT) {
		String oldCORTOT = cortot;
		cortot = newCORTOT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__CORTOT, oldCORTOT,
					cortot));
	}

	@Override
	public String getREPET() {
		return repet;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__REPET, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setREPET(String newREPET) {
		String oldREPET = repet;
		repet = newREPET;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__REPET, oldREPET,
					repet));
	}

	@Override
	public String getNRURE() {
		return nrure;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__NRURE, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setNRURE(String newNRURE) {
		String oldNRURE = nrure;
		nrure = newNRURE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__NRURE, oldNRURE,
					nrure));
	}

	@Override
	public String getINDIC() {
		return indic;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__INDIC, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setINDIC(String newINDIC) {
		String oldINDIC = indic;
		indic = newINDIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__INDIC, oldINDIC,
					indic));
	}

	@Override
	public String getSTRCO() {
		return strco;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__STRCO, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setSTRCO(String newSTRCO) {
		String oldSTRCO = strco;
		strco = newSTRCO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__STRCO, oldSTRCO,
					strco));
	}

	@Override
	public String getCLASC() {
		return clasc;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__CLASC, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setCLASC(String newCLASC) {
		String oldCLASC = clasc;
		clasc = newCLASC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__CLASC, oldCLASC,
					clasc));
	}

	@Override
	public String getLCONT() {
		return lcont;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__LCONT, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setLCONT(String newLCONT) {
		String oldLCONT = lcont;
		lcont = newLCONT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__LCONT, oldLCONT,
					lcont));
	}

	@Override
	public String getNEGAT() {
		return negat;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__NEGAT, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setNEGAT(String newNEGAT) {
		String oldNEGAT = negat;
		negat = newNEGAT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__NEGAT, oldNEGAT,
					negat));
	}

	@Override
	public String getSCONT() {
		return scont;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__SCONT, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setSCONT(String newSCONT) {
		String oldSCONT = scont;
		scont = newSCONT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__SCONT, oldSCONT,
					scont));
	}

	@Override
	public String getVCONT() {
		return vcont;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__VCONT, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setVCONT(String newVCONT) {
		String oldVCONT = vcont;
		vcont = newVCONT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__VCONT, oldVCONT,
					vcont));
	}

	@Override
	public String getCOFIM() {
		return cofim;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__COFIM, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setCOFIM(String newCOFIM) {
		String oldCOFIM = cofim;
		cofim = newCOFIM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__COFIM, oldCOFIM,
					cofim));
	}

	@Override
	public String getNUENM() {
		return nuenm;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__NUENM, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setNUENM(String newNUENM) {
		String oldNUENM = nuenm;
		nuenm = newNUENM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__NUENM, oldNUENM,
					nuenm));
	}

	@Override
	public String getCORUM() {
		return corum;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__CORUM, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setCORUM(String newCORUM) {
		String oldCORUM = corum;
		corum = newCORUM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__CORUM, oldCORUM,
					corum));
	}

	@Override
	public String getPICTUS() {
		return pictus;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__PICTUS, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setPICTUS(String newPICTUS) {
		String oldPICTUS = pictus;
		pictus = newPICTUS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__PICTUS, oldPICTUS,
					pictus));
	}

	@Override
	public String getPICTUC() {
		return pictuc;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__PICTUC, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setPICTUC(String newPICTUC) {
		String oldPICTUC = pictuc;
		pictuc = newPICTUC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__PICTUC, oldPICTUC,
					pictuc));
	}

	@Override
	public String getSUPIC() {
		return supic;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__SUPIC, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setSUPIC(String newSUPIC) {
		String oldSUPIC = supic;
		supic = newSUPIC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__SUPIC, oldSUPIC,
					supic));
	}

	@Override
	public String getLORUBI() {
		return lorubi;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__LORUBI, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setLORUBI(String newLORUBI) {
		String oldLORUBI = lorubi;
		lorubi = newLORUBI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__LORUBI, oldLORUBI,
					lorubi));
	}

	@Override
	public String getLORUBE() {
		return lorube;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__LORUBE, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setLORUBE(String newLORUBE) {
		String oldLORUBE = lorube;
		lorube = newLORUBE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__LORUBE, oldLORUBE,
					lorube));
	}

	@Override
	public String getPICTUI() {
		return pictui;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__PICTUI, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setPICTUI(String newPICTUI) {
		String oldPICTUI = pictui;
		pictui = newPICTUI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__PICTUI, oldPICTUI,
					pictui));
	}

	@Override
	public String getUSAGEI() {
		return usagei;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__USAGEI, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setUSAGEI(String newUSAGEI) {
		String oldUSAGEI = usagei;
		usagei = newUSAGEI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__USAGEI, oldUSAGEI,
					usagei));
	}

	@Override
	public String getPICTUE() {
		return pictue;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__PICTUE, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setPICTUE(String newPICTUE) {
		String oldPICTUE = pictue;
		pictue = newPICTUE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__PICTUE, oldPICTUE,
					pictue));
	}

	@Override
	public String getLORUBS() {
		return lorubs;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__LORUBS, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setLORUBS(String newLORUBS) {
		String oldLORUBS = lorubs;
		lorubs = newLORUBS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__LORUBS, oldLORUBS,
					lorubs));
	}

	@Override
	public String getFILLER() {
		return filler;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__FILLER, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setFILLER(String newFILLER) {
		String oldFILLER = filler;
		filler = newFILLER;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__FILLER, oldFILLER,
					filler));
	}

	@Override
	public String getTYRUB() {
		return tyrub;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__TYRUB, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setTYRUB(String newTYRUB) {
		String oldTYRUB = tyrub;
		tyrub = newTYRUB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__TYRUB, oldTYRUB,
					tyrub));
	}

	@Override
	public String getVARIA() {
		return varia;
	}

	/**
	 * This setter notifies under W3_DATA_ELEMENT__VARIA, using the same pattern as
	 * setPartieCommune.
	 */
	@Override
	public void setVARIA(String newVARIA) {
		String oldVARIA = varia;
		varia = newVARIA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, W3ModelPackage.W3_DATA_ELEMENT__VARIA, oldVARIA,
					varia));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve and coreType flags are ignored because every feature handled here is a plain
		// String attribute with nothing to resolve or wrap.
		switch (featureID) {
		case W3ModelPackage.W3_DATA_ELEMENT__PARTIE_COMMUNE:
			return getPartieCommune();
		case W3ModelPackage.W3_DATA_ELEMENT__COFIC:
			return getCOFIC();
		case W3ModelPackage.W3_DATA_ELEMENT__NUENR:
			return getNUENR();
		case W3ModelPackage.W3_DATA_ELEMENT__NULIG:
			return getNULIG();
		case W3ModelPackage.W3_DATA_ELEMENT__CORUB:
			return getCORUB();
		case W3ModelPackage.W3_DATA_ELEMENT__CORTOT:
			return getCORTOT();
		case W3ModelPackage.W3_DATA_ELEMENT__REPET:
			return getREPET();
		case W3ModelPackage.W3_DATA_ELEMENT__NRURE:
			return getNRURE();
		case W3ModelPackage.W3_DATA_ELEMENT__INDIC:
			return getINDIC();
		case W3ModelPackage.W3_DATA_ELEMENT__STRCO:
			return getSTRCO();
		case W3ModelPackage.W3_DATA_ELEMENT__CLASC:
			return getCLASC();
		case W3ModelPackage.W3_DATA_ELEMENT__LCONT:
			return getLCONT();
		case W3ModelPackage.W3_DATA_ELEMENT__NEGAT:
			return getNEGAT();
		case W3ModelPackage.W3_DATA_ELEMENT__SCONT:
			return getSCONT();
		case W3ModelPackage.W3_DATA_ELEMENT__VCONT:
			return getVCONT();
		case W3ModelPackage.W3_DATA_ELEMENT__COFIM:
			return getCOFIM();
		case W3ModelPackage.W3_DATA_ELEMENT__NUENM:
			return getNUENM();
		case W3ModelPackage.W3_DATA_ELEMENT__CORUM:
			return getCORUM();
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUS:
			return getPICTUS();
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUC:
			return getPICTUC();
		case W3ModelPackage.W3_DATA_ELEMENT__SUPIC:
			return getSUPIC();
		case W3ModelPackage.W3_DATA_ELEMENT__LORUBI:
			return getLORUBI();
		case W3ModelPackage.W3_DATA_ELEMENT__LORUBE:
			return getLORUBE();
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUI:
			return getPICTUI();
		case W3ModelPackage.W3_DATA_ELEMENT__USAGEI:
			return getUSAGEI();
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUE:
			return getPICTUE();
		case W3ModelPackage.W3_DATA_ELEMENT__LORUBS:
			return getLORUBS();
		case W3ModelPackage.W3_DATA_ELEMENT__FILLER:
			return getFILLER();
		case W3ModelPackage.W3_DATA_ELEMENT__TYRUB:
			return getTYRUB();
		case W3ModelPackage.W3_DATA_ELEMENT__VARIA:
			return getVARIA();
		}
		// Feature IDs not matched above fall through to the superclass, which handles features the
		// base object defines.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each cast accepts null but throws ClassCastException for any value that is not a String.
		// No conversion from other types is attempted.
		switch (featureID) {
		// Each case routes through the typed setter, so reflective writes notify listeners exactly
		// as direct calls do.
		case W3ModelPackage.W3_DATA_ELEMENT__PARTIE_COMMUNE:
			setPartieCommune((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__COFIC:
			setCOFIC((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__NUENR:
			setNUENR((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__NULIG:
			setNULIG((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__CORUB:
			setCORUB((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__CORTOT:
			setCORTOT((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__REPET:
			setREPET((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__NRURE:
			setNRURE((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__INDIC:
			setINDIC((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__STRCO:
			setSTRCO((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__CLASC:
			setCLASC((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__LCONT:
			setLCONT((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__NEGAT:
			setNEGAT((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__SCONT:
			setSCONT((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__VCONT:
			setVCONT((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__COFIM:
			setCOFIM((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__NUENM:
			setNUENM((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__CORUM:
			setCORUM((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUS:
			setPICTUS((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUC:
			setPICTUC((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__SUPIC:
			setSUPIC((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__LORUBI:
			setLORUBI((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__LORUBE:
			setLORUBE((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUI:
			setPICTUI((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__USAGEI:
			setUSAGEI((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUE:
			setPICTUE((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__LORUBS:
			setLORUBS((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__FILLER:
			setFILLER((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__TYRUB:
			setTYRUB((String) newValue);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__VARIA:
			setVARIA((String) newValue);
			return;
		}
		// Feature IDs not matched above are passed to the superclass unchanged, along with the
		// uncast value.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the public setters, so listeners receive a SET notification whose
		// new value is the null default, not an UNSET notification. A later eIsSet for the same
		// feature returns false.
		switch (featureID) {
		// Each case resets its field through the matching setter, so the usual notification is
		// sent.
		case W3ModelPackage.W3_DATA_ELEMENT__PARTIE_COMMUNE:
			setPartieCommune(PARTIE_COMMUNE_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__COFIC:
			setCOFIC(COFIC_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__NUENR:
			setNUENR(NUENR_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__NULIG:
			setNULIG(NULIG_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__CORUB:
			setCORUB(CORUB_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__CORTOT:
			setCORTOT(CORTOT_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__REPET:
			setREPET(REPET_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__NRURE:
			setNRURE(NRURE_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__INDIC:
			setINDIC(INDIC_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__STRCO:
			setSTRCO(STRCO_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__CLASC:
			setCLASC(CLASC_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__LCONT:
			setLCONT(LCONT_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__NEGAT:
			setNEGAT(NEGAT_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__SCONT:
			setSCONT(SCONT_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__VCONT:
			setVCONT(VCONT_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__COFIM:
			setCOFIM(COFIM_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__NUENM:
			setNUENM(NUENM_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__CORUM:
			setCORUM(CORUM_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUS:
			setPICTUS(PICTUS_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUC:
			setPICTUC(PICTUC_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__SUPIC:
			setSUPIC(SUPIC_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__LORUBI:
			setLORUBI(LORUBI_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__LORUBE:
			setLORUBE(LORUBE_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUI:
			setPICTUI(PICTUI_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__USAGEI:
			setUSAGEI(USAGEI_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUE:
			setPICTUE(PICTUE_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__LORUBS:
			setLORUBS(LORUBS_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__FILLER:
			setFILLER(FILLER_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__TYRUB:
			setTYRUB(TYRUB_EDEFAULT);
			return;
		case W3ModelPackage.W3_DATA_ELEMENT__VARIA:
			setVARIA(VARIA_EDEFAULT);
			return;
		}
		// Feature IDs not matched above are left to the superclass to unset.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// This switch must list the same feature IDs as eGet, eSet and eUnset. Serialization
		// consults eIsSet to decide which attributes to write, so a feature left out here would
		// not be reported from these fields.
		switch (featureID) {
		case W3ModelPackage.W3_DATA_ELEMENT__PARTIE_COMMUNE:
			// Every default in this class is null, so each case here reduces to a non-null test. A
			// feature counts as set once it holds any non-null value, and setting it back to null
			// makes it unset again.
			return PARTIE_COMMUNE_EDEFAULT == null ? partieCommune != null : !PARTIE_COMMUNE_EDEFAULT
					.equals(partieCommune);
		case W3ModelPackage.W3_DATA_ELEMENT__COFIC:
			return COFIC_EDEFAULT == null ? cofic != null : !COFIC_EDEFAULT.equals(cofic);
		case W3ModelPackage.W3_DATA_ELEMENT__NUENR:
			return NUENR_EDEFAULT == null ? nuenr != null : !NUENR_EDEFAULT.equals(nuenr);
		case W3ModelPackage.W3_DATA_ELEMENT__NULIG:
			return NULIG_EDEFAULT == null ? nulig != null : !NULIG_EDEFAULT.equals(nulig);
		case W3ModelPackage.W3_DATA_ELEMENT__CORUB:
			return CORUB_EDEFAULT == null ? corub != null : !CORUB_EDEFAULT.equals(corub);
		case W3ModelPackage.W3_DATA_ELEMENT__CORTOT:
			return CORTOT_EDEFAULT == null ? cortot != null : !CORTOT_EDEFAULT.equals(cortot);
		case W3ModelPackage.W3_DATA_ELEMENT__REPET:
			return REPET_EDEFAULT == null ? repet != null : !REPET_EDEFAULT.equals(repet);
		case W3ModelPackage.W3_DATA_ELEMENT__NRURE:
			return NRURE_EDEFAULT == null ? nrure != null : !NRURE_EDEFAULT.equals(nrure);
		case W3ModelPackage.W3_DATA_ELEMENT__INDIC:
			return INDIC_EDEFAULT == null ? indic != null : !INDIC_EDEFAULT.equals(indic);
		case W3ModelPackage.W3_DATA_ELEMENT__STRCO:
			return STRCO_EDEFAULT == null ? strco != null : !STRCO_EDEFAULT.equals(strco);
		case W3ModelPackage.W3_DATA_ELEMENT__CLASC:
			return CLASC_EDEFAULT == null ? clasc != null : !CLASC_EDEFAULT.equals(clasc);
		case W3ModelPackage.W3_DATA_ELEMENT__LCONT:
			return LCONT_EDEFAULT == null ? lcont != null : !LCONT_EDEFAULT.equals(lcont);
		case W3ModelPackage.W3_DATA_ELEMENT__NEGAT:
			return NEGAT_EDEFAULT == null ? negat != null : !NEGAT_EDEFAULT.equals(negat);
		case W3ModelPackage.W3_DATA_ELEMENT__SCONT:
			return SCONT_EDEFAULT == null ? scont != null : !SCONT_EDEFAULT.equals(scont);
		case W3ModelPackage.W3_DATA_ELEMENT__VCONT:
			return VCONT_EDEFAULT == null ? vcont != null : !VCONT_EDEFAULT.equals(vcont);
		case W3ModelPackage.W3_DATA_ELEMENT__COFIM:
			return COFIM_EDEFAULT == null ? cofim != null : !COFIM_EDEFAULT.equals(cofim);
		case W3ModelPackage.W3_DATA_ELEMENT__NUENM:
			return NUENM_EDEFAULT == null ? nuenm != null : !NUENM_EDEFAULT.equals(nuenm);
		case W3ModelPackage.W3_DATA_ELEMENT__CORUM:
			return CORUM_EDEFAULT == null ? corum != null : !CORUM_EDEFAULT.equals(corum);
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUS:
			return PICTUS_EDEFAULT == null ? pictus != null : !PICTUS_EDEFAULT.equals(pictus);
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUC:
			return PICTUC_EDEFAULT == null ? pictuc != null : !PICTUC_EDEFAULT.equals(pictuc);
		case W3ModelPackage.W3_DATA_ELEMENT__SUPIC:
			return SUPIC_EDEFAULT == null ? supic != null : !SUPIC_EDEFAULT.equals(supic);
		case W3ModelPackage.W3_DATA_ELEMENT__LORUBI:
			return LORUBI_EDEFAULT == null ? lorubi != null : !LORUBI_EDEFAULT.equals(lorubi);
		case W3ModelPackage.W3_DATA_ELEMENT__LORUBE:
			return LORUBE_EDEFAULT == null ? lorube != null : !LORUBE_EDEFAULT.equals(lorube);
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUI:
			return PICTUI_EDEFAULT == null ? pictui != null : !PICTUI_EDEFAULT.equals(pictui);
		case W3ModelPackage.W3_DATA_ELEMENT__USAGEI:
			return USAGEI_EDEFAULT == null ? usagei != null : !USAGEI_EDEFAULT.equals(usagei);
		case W3ModelPackage.W3_DATA_ELEMENT__PICTUE:
			return PICTUE_EDEFAULT == null ? pictue != null : !PICTUE_EDEFAULT.equals(pictue);
		case W3ModelPackage.W3_DATA_ELEMENT__LORUBS:
			return LORUBS_EDEFAULT == null ? lorubs != null : !LORUBS_EDEFAULT.equals(lorubs);
		case W3ModelPackage.W3_DATA_ELEMENT__FILLER:
			return FILLER_EDEFAULT == null ? filler != null : !FILLER_EDEFAULT.equals(filler);
		case W3ModelPackage.W3_DATA_ELEMENT__TYRUB:
			return TYRUB_EDEFAULT == null ? tyrub != null : !TYRUB_EDEFAULT.equals(tyrub);
		case W3ModelPackage.W3_DATA_ELEMENT__VARIA:
			return VARIA_EDEFAULT == null ? varia != null : !VARIA_EDEFAULT.equals(varia);
		}
		// Feature IDs not matched above are answered by the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy has not loaded its attribute values, so only the base description is
		// returned for it.
		if (eIsProxy())
			return super.toString();

		// Fields are appended in declaration order, and a null field appears as the text "null".
		// The first label is written in lower case, unlike the rest.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partieCommune: ");
		result.append(partieCommune);
		result.append(", COFIC: ");
		result.append(cofic);
		result.append(", NUENR: ");
		result.append(nuenr);
		result.append(", NULIG: ");
		result.append(nulig);
		result.append(", CORUB: ");
		result.append(corub);
		result.append(", CORTOT: ");
		result.append(cortot);
		result.append(", REPET: ");
		result.append(repet);
		result.append(", NRURE: ");
		result.append(nrure);
		result.append(", INDIC: ");
		result.append(indic);
		result.append(", STRCO: ");
		result.append(strco);
		result.append(", CLASC: ");
		result.append(clasc);
		result.append(", LCONT: ");
		result.append(lcont);
		result.append(", NEGAT: ");
		result.append(negat);
		result.append(", SCONT: ");
		result.append(scont);
		result.append(", VCONT: ");
		result.append(vcont);
		result.append(", COFIM: ");
		result.append(cofim);
		result.append(", NUENM: ");
		result.append(nuenm);
		result.append(", CORUM: ");
		result.append(corum);
		result.append(", PICTUS: ");
		result.append(pictus);
		result.append(", PICTUC: ");
		result.append(pictuc);
		result.append(", SUPIC: ");
		result.append(supic);
		result.append(", LORUBI: ");
		result.append(lorubi);
		result.append(", LORUBE: ");
		result.append(lorube);
		result.append(", PICTUI: ");
		result.append(pictui);
		result.append(", USAGEI: ");
		result.append(usagei);
		result.append(", PICTUE: ");
		result.append(pictue);
		result.append(", LORUBS: ");
		result.append(lorubs);
		result.append(", FILLER: ");
		result.append(filler);
		result.append(", TYRUB: ");
		result.append(tyrub);
		result.append(", VARIA: ");
		result.append(varia);
		result.append(')');
		return result.toString();
	}

	/**
	 * Returns the W3 line: the values of the attributes side by side, in their order.
	 */
	public StringBuilder toStringW3() {
		StringBuilder result = new StringBuilder();
		for (EAttribute attribute : eClass().getEAllAttributes()) {
			if (eGet(attribute) != null) result.append(eGet(attribute));
		}
		return result;
	}
} //W3DataElementImpl

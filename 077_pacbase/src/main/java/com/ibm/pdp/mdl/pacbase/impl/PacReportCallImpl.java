/*
 * Represents one call of a report from a program's CD line, holding a report reference and a
 * suffix, and checks that call for problems. getReport resolves the reference in two stages, first
 * as an EMF proxy, then through the inherited resolveReference, and checkMarkers builds on it:
 * severity rises to at least 1 when the report is not resolved against the given paths and to at
 * least 2 when the owning program calls the same report more than once. The duplicate test walks
 * the program's CD lines, collecting report names whose suffix matches their call.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Report Call</b></em>'.
 * 
 */
public class PacReportCallImpl extends EntityImpl implements PacReportCall {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	        "5725-H03\n" + //$NON-NLS-1$
	        "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
	        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getReport() <em>Report</em>}' reference.
	 * @see #getReport()
	 */
	protected PacReport report;

	/**
	 * The default value of the '{@link #getSuffixInProgram() <em>Suffix In Program</em>}' attribute.
	 * @see #getSuffixInProgram()
	 */
	protected static final String SUFFIX_IN_PROGRAM_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getSuffixInProgram() <em>Suffix In Program</em>}' attribute.
	 * @see #getSuffixInProgram()
	 */
	protected String suffixInProgram = SUFFIX_IN_PROGRAM_EDEFAULT;

	protected PacReportCallImpl() {
		super();
	}

	@Override
    protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_REPORT_CALL;
	}

	@Override
    public PacReport getReport() {
		// Stage one swaps a proxy for its EMF target and announces the swap with a RESOLVE
		// notification.
		if (report != null && report.eIsProxy()) {
			InternalEObject oldReport = (InternalEObject)report;
			report = (PacReport)eResolveProxy(oldReport);
			if (report != oldReport) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldReport, report));
			}
		}
		// Stage two hands the report to the inherited resolveReference; the field is replaced only
		// when a PacReport comes back, and that replacement sends no notification.
		RadicalEntity resolvedObject = resolveReference(report);
		if (resolvedObject instanceof PacReport) {
			report = (PacReport) resolvedObject;
		}
		return report;
	}

	/**
	 * Returns the field as stored, skipping both resolution stages.
	 */
	public PacReport basicGetReport() {
		return report;
	}

	@Override
	public void setReport(PacReport newReport) {
		PacReport oldReport = report;
		report = newReport;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldReport, report));
	}

	@Override
	public String getSuffixInProgram() {
		return suffixInProgram;
	}

	@Override
	public void setSuffixInProgram(String newSuffixInProgram) {
		String oldSuffixInProgram = suffixInProgram;
		// Null is stored as given, unlike the enum setters in this package, and eIsSet then
		// reports the suffix as set because null differs from the default.
		suffixInProgram = newSuffixInProgram;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSuffixInProgram, suffixInProgram));
	}

	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				if (resolve) return getReport();
				return basicGetReport();
			case 1:
				return getSuffixInProgram();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
    public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setReport((PacReport)newValue);
				return;
			case 1:
				setSuffixInProgram((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
    public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setReport((PacReport)null);
				return;
			case 1:
				setSuffixInProgram(SUFFIX_IN_PROGRAM_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
    public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return report != null;
			case 1:
				// The default is not null, so the first branch is never taken and the feature
				// counts as set whenever the suffix differs from the default, including when it is
				// null.
				return SUFFIX_IN_PROGRAM_EDEFAULT == null? suffixInProgram != null : !SUFFIX_IN_PROGRAM_EDEFAULT.equals(suffixInProgram);
		}
		return super.eIsSet(featureID);
	}

	@Override
    public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (suffixInProgram: "); //$NON-NLS-1$
		result.append(suffixInProgram);
		result.append(')');
		return result.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		// Delegates with a null markers list, so problems are reported only through resource
		// markers and the returned severity.
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		// super
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);

		// Every marker added below is attached to the Report feature, so each problem points at
		// this call's report reference.
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacReportCall_Report();
		// getReport runs both resolution stages before the checks; with no report, only the
		// parent's checks apply.
		PacReport report = getReport();
		if (null != report) {
			// unresolved report
			if (!report.isResolved(paths)) {
				// Math.max keeps any higher severity the parent check returned; an unresolved
				// report raises it to at least 1.
				severity = Math.max(severity, 1);
				String[] args = new String[1];
				args[0] = report.getProxyName();
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, args);
				if (markResource) {
					addMarker(feature, message, 1, 1);
				}
				if (null != markers) {
					// This marker carries the running severity, which can be above 1 if the parent
					// check found worse, while the resource marker above is added with the fixed
					// values 1 and 1.
					markers.add(new Marker(severity, feature, message));
				}
			}
			// same report called more than once
			if (isReportCalledMoreThanOnce()) {
				// A repeated call raises severity to at least 2, and both markers for it use the
				// fixed value 2.
				severity = Math.max(severity, 2);
				String[] args = new String[1];
				args[0] = report.getProxyName();
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCDLineReportImpl_CDLINE_REPORT_NOT_UNIQUE, args);
				// marker
				if (markResource) {
					addMarker(feature, message, 2, 2);
				}
				if (null != markers) {
					markers.add(new Marker(2, feature, message));
				}
			}
		}

		return severity;
	}

	/**
	 * Return true if the same report is called from the source program more than once.
	 */
	private boolean isReportCalledMoreThanOnce() {
		// actually get first level owner
		RadicalEntity radicalObject = this.getOwner().getOwner();
		// When this call does not sit two levels below a PacProgram, the loop is skipped and no
		// duplicate is reported.
		if (radicalObject instanceof PacProgram) {
			PacProgram pacProgram = (PacProgram) radicalObject;

			// Collects proxy names of qualifying report calls in CD line order; a repeat is found
			// only when the current name is this call's report and was already collected.
			List lsReport = new ArrayList();

			// iterate
			Iterator cdLines = pacProgram.getCDLines().iterator();
			while (cdLines.hasNext()) {
				PacAbstractCDLine aCDLine = (PacAbstractCDLine) cdLines.next();
				// the cd line will produce a report
				if (aCDLine instanceof PacCDLineReport) {
					// CD lines whose common description has organization W, L, X or Y are skipped,
					// so their report calls are never counted.
					if (!(aCDLine.getCommonDescription().getOrganization()).equals(PacOrganizationValues._W_LITERAL) && !(aCDLine.getCommonDescription().getOrganization()).equals(PacOrganizationValues._L_LITERAL)
							&& !(aCDLine.getCommonDescription().getOrganization()).equals(PacOrganizationValues._X_LITERAL) && !(aCDLine.getCommonDescription().getOrganization()).equals(PacOrganizationValues._Y_LITERAL)) {
						PacCDLineReport cdlineReport = (PacCDLineReport) aCDLine;
						Iterator reportCalls = cdlineReport.getReportCalls().iterator();
						while (reportCalls.hasNext()) {
							PacReportCall reportCall = (PacReportCall) reportCalls.next();
							PacReport report = reportCall.getReport();
							if (null != report) {
								// Blank names are skipped before the substring below is taken.
								if (report.getProxyName().trim().length() > 0) {
									// The first two characters of the proxy name are dropped to
									// form a suffix; for a name ABC1 the suffix is C1, and only
									// calls whose own suffix equals it are counted.
									String suffixReport = report.getProxyName().substring(2);
									if (suffixReport.equals(reportCall.getSuffixInProgram())) {
										// Example: if the program calls report ABC1 twice with
										// suffix C1 and this call's report is ABC1, the first pass
										// stores the name and the second returns true; repeats of
										// other reports are stored but never return true.
										if (this.getReport().getProxyName().equals(report.getProxyName()) && lsReport.contains(report.getProxyName())) {
											return true;
										}
										lsReport.add(report.getProxyName());
									}
								}
							}
						}
					}
				}
			}

		}

		return false;
	}

/**
     * {@inheritDoc}
     */
    @Override
    public boolean isSame(Entity eObject) {
        boolean isSame = false;
        if (eObject instanceof PacReportCall) {
        	PacReportCall inputReportCall = (PacReportCall) eObject;
            // Suffixes must match; the design URIs are compared only when both calls have a
            // report, so if either side lacks one the suffix alone decides.
            isSame = getSuffixInProgram().equals(inputReportCall.getSuffixInProgram());
            if (isSame && getReport() != null && inputReportCall.getReport() != null) {
            	isSame = getReport().getDesignURI().equals(inputReportCall.getReport().getDesignURI());
            }
        }
        return isSame;
    }
	
	@Override
	public int isSameHashCode() {
        // Adds the class-name hash, the suffix hash and, when a report is set, the hash of its
        // design URI.
        int hashCode = eClass().getName().hashCode();
        hashCode += getSuffixInProgram().hashCode();
        if (getReport() != null) {
        	hashCode += getReport().getDesignURI().hashCode();	
        }        
        return hashCode;
    }

} //PacReportCallImpl

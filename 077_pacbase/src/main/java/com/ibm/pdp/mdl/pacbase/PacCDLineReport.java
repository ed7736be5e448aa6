package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CD Line Report</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacCDLineReport()
 * @model
 * @generated
 */
public interface PacCDLineReport extends PacAbstractCDLine {

	/**
	 * Returns the value of the '<em><b>Report Calls</b></em>' reference.
	 * @model
	 * @generated
	 */
	EList getReportCalls();

}

package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.ReferenceTypeExtension;

/**
 * A representation of the model object '<em><b>Reference Type Extension</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacReferenceTypeExtension()
 * @model
 * @generated
 */
public interface PacReferenceTypeExtension extends ReferenceTypeExtension {

	/**
	 * Returns the value of the '<em><b>Data Element</b></em>' reference.
	 * @model
	 * @generated
	 */
	DataElement getDataElement();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension#getDataElement <em>Data Element</em>}' reference.
	 * @generated
	 */
	void setDataElement(DataElement value);

}

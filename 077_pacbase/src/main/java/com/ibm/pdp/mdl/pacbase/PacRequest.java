package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>Request</b></em>'.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacRequest()
 * @model abstract="true"
 * @generated
 */
public interface PacRequest extends Entity {



}

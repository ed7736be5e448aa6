package com.ibm.teampdp.metadata.common;

import com.ibm.team.repository.common.IAuditableHandle;

/**
 * A reference to a project item.
 */
public interface IProjectItemHandle extends IAuditableHandle {
}

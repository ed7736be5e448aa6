/*
 * Checks a design resource for the rule and fails it when the resource is a file whose extension
 * is "MetaEntity", compared case-insensitively, and PTModelService.getMaster returns a non-null
 * master for the file's full path. Folders and other non-file resources always pass.
 */
package com.ibm.pdp.qualitycontrol.pac.design.rules;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;

import org.eclipse.core.resources.IFile;

/**
 * Rule : Meta Entities avoid override
 * 
 */
public class AvoidMetaEntityOverride
                extends AbstractDesignRule {

    /** Copyright */
    public static final String copyright = "Licensed Materials - Property of Acme Systems\n" + //$NON-NLS-1$
                    "5725-H03\n" + //$NON-NLS-1$
                    "(C) Copyright Acme Systems 2014.   All rights reserved.\n" + //$NON-NLS-1$
                    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean analyzeResource(DesignEntityResource designResource) {
        // Defaults to compliant, so only the nested test can flip the result.
        boolean isCompliant = true;

        // If this is file
        if (designResource.getResource() instanceof IFile) {
            // This cast is safe only after the instanceof check. The extension must equal the
            // simple name "MetaEntity", ignoring case.
            IFile file = (IFile) designResource.getResource();

            // that is MetaEntity entity
            if (file.getFileExtension().equalsIgnoreCase(MetaEntity.class.getSimpleName())) {
                // if not the master path
                if (PTModelService.getMaster(file.getFullPath()) != null) {
                    isCompliant = false;
                }
            }
        }
        // Returns false only when a master was found for a MetaEntity file.
        return isCompliant;
    }

}

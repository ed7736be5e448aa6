/*
 * Wraps one workspace file and derives from its path and name the parts that identify a model
 * entity: project, package, entity name, meta type and extension. getRadicalEntity passes all five
 * to PTEditorService to resolve the entity. The extension and the resolved entity are cached in
 * fields on first use.
 */
package com.ibm.pdp.qualitycontrol.sdk.design.provider;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pdppath.service.PdpPathService;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;

/**
 * Design composite resource (resource + model)
 *
 */
public class DesignEntityResource {
    public static final String copyright = "Licensed Materials - Property of IBM\n"
        + "5725-H03\n"
        + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private IResource resource;
    private String extension;
    private RadicalEntity radicalEntity;

    /**
     * Constructor
     * @param resourceValue
     */
    public DesignEntityResource(IResource resourceValue) {
        this.resource = resourceValue;
    }

    /**
     * Get resource
     * @return the resource
     */
    public IResource getResource() {
        return resource;
    }

    /**
     * Get project name 
     * @return
     */
    public String getProjectName() {
        // Strips the project-relative segments off the absolute location and returns the segment
        // just before them: for location /ws/Proj/src/a/Foo.ent (5 segments) and relative path
        // src/a/Foo.ent (3 segments) it takes segment 5-3-1=1, Proj.
        int relativeSegment = resource.getProjectRelativePath().segmentCount();
        IPath fullPath = resource.getLocation();
        return fullPath.segment(fullPath.segmentCount() - relativeSegment - 1);
    }

    /**
     * Get entity name
     * @return
     */
    public String getEntityName() {
        int extensionLength = getExtension().length();
        String nameWithExtension = resource.getName();
        // With an empty extension and no trailing dot the count becomes 1, so the substring below
        // drops two characters instead of one.
        if (extensionLength == 0 && !nameWithExtension.endsWith(".")) {
            extensionLength = 1;
        }
        // Cuts the extension and its dot: Foo.ent gives Foo, and Foo.Bar.userentity gives Foo.Bar,
        // whose part after the last dot is then removed, leaving Foo.
        String name = nameWithExtension.substring(0, nameWithExtension.length() - extensionLength - 1);
        if (nameWithExtension.endsWith("userentity")) {
            return name.substring(0, name.lastIndexOf('.'));
        }
        return name;
    }

    /**
     * Get meta type
     * @return
     */
    public String getMetaType() {
        int extensionLength = getExtension().length();
        String nameWithExtension = resource.getName();
        String name;
        if (nameWithExtension.endsWith("userentity")) {
            if (extensionLength == 0 && !nameWithExtension.endsWith(".")) {
                extensionLength = 1;
            }
            name = nameWithExtension.substring(0, nameWithExtension.length() - extensionLength - 1);
            // Returns the part after the last dot of the name without extension, Bar for
            // Foo.Bar.userentity; other files give null.
            return name.substring(name.lastIndexOf('.') + 1);
        }
        return null;
    }

    /**
     * Get extension
     * @return
     */
    public String getExtension() {
        if (extension == null) {
            extension = resource.getFileExtension();
        }
        return extension;
    }

    /**
     * Get package name
     * @return
     */
    public String getPackageName() {
        // Keeps the folders between project and file, drops the first one when the project has an
        // RPP root folder, and joins the rest with dots: design/com/x/Foo.ent gives com.x, a file
        // directly in the root gives an empty string.
        IPath packagePath = resource.getProjectRelativePath().removeLastSegments(1);
        String designFolder = PdpPathService.getRppRootFolder(getProjectName());
        if (designFolder != null && designFolder.length() > 0) {
            packagePath = packagePath.removeFirstSegments(1);
        }
        int segmentCount = packagePath.segmentCount();
        if (segmentCount == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int s = 0; s < segmentCount - 1; s++) {
            builder.append(packagePath.segment(s)).append('.');
        }
        builder.append(packagePath.segment(segmentCount - 1));
        return builder.toString();
    }

    /**
     * Get radical entity (resolved or not if not found)
     * @return
     */
    public RadicalEntity getRadicalEntity() {
        // Only a non-null result is kept, so an unresolved entity is looked up again on the next
        // call.
        if (radicalEntity == null) {
            radicalEntity = PTEditorService.resolveSharedResource(getProjectName(), getPackageName(), getEntityName(),
                getMetaType(), getExtension());
        }
        return radicalEntity;
    }

}

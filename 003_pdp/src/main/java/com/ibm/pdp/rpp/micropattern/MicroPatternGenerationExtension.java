/*
 * Tracks which model entities micro-patterns have referenced in each processing context and
 * reports each one to that context as a generation reference. start creates a context's tracking
 * set, and end discards it. Between those calls, a given entity is reported once per context. The
 * first instance constructed becomes the static instance that handlers reach through getInstance.
 */
package com.ibm.pdp.rpp.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.Reference;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MicroPatternGenerationExtension implements
        IMicroPatternGenerationExtension {

    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Entities already referenced within one processing context.
     */
    private static class Internal {

        protected Set<RadicalEntity> referencesElements = new HashSet<RadicalEntity>();

        protected Internal() {
            super();
        }
    }

    /**
     * Keyed by processing context; an entry exists only from start until end.
     */
    private Map<IMicroPatternProcessingContext, Internal> intenals = new HashMap<IMicroPatternProcessingContext, Internal>();

    public static MicroPatternGenerationExtension instance = null;

    public MicroPatternGenerationExtension() {
        super();
        // Later instances never replace the first one, and getInstance returns null until one has
        // been constructed.
        if (instance == null)
            instance = this;
    }

    public static MicroPatternGenerationExtension getInstance() {
        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void start(IMicroPatternProcessingContext context) {
        // A repeated start keeps the existing set, so entities already reported in that context
        // stay suppressed.
        if (!intenals.containsKey(context))
            intenals.put(context, new Internal());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void end(IMicroPatternProcessingContext context) {
        intenals.remove(context);
    }

    public final void registerReference(IMicroPattern microPattern,
            RadicalEntity radicalEntityImpl) {
        if (radicalEntityImpl == null || microPattern == null)
            return;

        // If the context was never started or has already ended, nothing is deduplicated, and
        // every call registers a reference.
        if (intenals.containsKey(microPattern.getProcessingContext())) {
            Internal i = intenals.get(microPattern.getProcessingContext());
            if (i == null || i.referencesElements.contains(radicalEntityImpl))
                return;
            // The entity is recorded before building the reference, so a second call with the same
            // entity and context returns early.
            i.referencesElements.add(radicalEntityImpl);
        }

        // Only UserEntity instances supply a meta-type name; for other entities it is passed as
        // null.
        String metaType = null;
        if (radicalEntityImpl instanceof UserEntity)
            metaType = ((UserEntity) radicalEntityImpl).getMetaEntity()
                    .getName();

        // The last argument joins this class's canonical name and the entity name with an
        // underscore, for example
        // "com.ibm.pdp.rpp.micropattern.MicroPatternGenerationExtension_CUSTOMER".
        Reference reference = new Reference(radicalEntityImpl.getProject(),
                true, radicalEntityImpl.getPackage(), metaType,
                radicalEntityImpl.getName(), radicalEntityImpl.eClass()
                        .getName().toLowerCase(),
                radicalEntityImpl.getStateId(), getClass().getCanonicalName()
                        + "_" + radicalEntityImpl.getName());
        microPattern.getProcessingContext().registerGenerationReference(reference);
    }
}

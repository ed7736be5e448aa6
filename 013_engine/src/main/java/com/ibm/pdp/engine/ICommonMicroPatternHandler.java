package com.ibm.pdp.engine;

import java.util.List;

/**
 * PDP text generation: what every micro pattern handler provides, whatever the way it
 * processes its micro patterns (see {@link IMicroPatternHandler} and {@link ISimpleMicroPatternHandler}).
 */
public interface ICommonMicroPatternHandler {

    /**
     * @return the micro pattern identifier handled
     */
    public String getId();

    /**
     * @return the namespace of the handled micro patterns, or null
     */
    public String getNamespace();

    /**
     * Initializes the handler before processing.
     */
    public void init();

    /**
     * @param microPattern a micro pattern
     * @return the design entities referenced by the micro pattern, or null
     */
    public List<Object> getReferencedEntities(IMicroPattern microPattern);
}

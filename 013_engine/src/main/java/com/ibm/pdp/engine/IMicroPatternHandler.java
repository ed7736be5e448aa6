package com.ibm.pdp.engine;

/**
 * PDP text generation: micro pattern handler that expands a micro pattern into the
 * generated info being built.
 */
public interface IMicroPatternHandler extends ICommonMicroPatternHandler {

    /**
     * Process a micro pattern, updating the generated info builder.
     *
     * @param microPattern a micro pattern
     * @param genInfoBuilder the builder of the generated info
     */
    public void process(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder);
}

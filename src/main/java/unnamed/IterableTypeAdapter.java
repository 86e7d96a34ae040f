/*
 * Parameter applier that applies the wrapped element applier once to each element of an iterable
 * value, in iteration order.
 */
package unnamed;

import java.util.Iterator;

public final class IterableTypeAdapter extends ParameterApplier {
    public final ParameterApplier elementAdapter;

    public IterableTypeAdapter(ParameterApplier parameterApplier) {
        super();
        this.elementAdapter = parameterApplier;
    }

    @Override
    public final void apply(RequestAssembler requestAssembler, Object obj) {
        Iterable iterable = (Iterable) obj;
        // A null iterable applies nothing. Null elements are still passed to the element applier.
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                this.elementAdapter.apply(requestAssembler, it.next());
            }
        }
    }
}

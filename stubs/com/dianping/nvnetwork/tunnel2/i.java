// Stand-in for kotlin-reflect's TypeDeserializer under the short name the code gives it
// (com.dianping.nvnetwork.tunnel2.i): the context, parent, type parameters and the two names it
// is described by.
package com.dianping.nvnetwork.tunnel2;

import java.util.List;

public final class i {
    public final Object context;
    public final i parent;
    public final List<?> typeParameters;
    public final String debugName;
    public final String containerPresentableName;

    public i(Object context, i parent, List<?> typeParameters, String debugName, String containerPresentableName) {
        this.context = context;
        this.parent = parent;
        this.typeParameters = typeParameters;
        this.debugName = debugName;
        this.containerPresentableName = containerPresentableName;
    }
}

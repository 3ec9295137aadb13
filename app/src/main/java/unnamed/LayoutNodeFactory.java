/*
 * Zero-argument lambda that captures everything needed to build a layout node. Each invoke creates
 * a fresh LayoutNodeBuilder from the captured context, factory function, owner and registry
 * references, composite key hash and view, and returns that builder's layout node. Nothing is
 * cached, so repeated calls build separate nodes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;

public final class LayoutNodeFactory extends AbstractLambda implements ComposeAction {
    public final Context context;
    public final Function1 factory;
    public final OwnerRef ownerRef;
    public final RegistryRef registryRef;
    public final int compositeKeyHash;
    public final View view;

    public LayoutNodeFactory(Context context, Function1 factory, OwnerRef ownerRef, RegistryRef registryRef, int i, View view) {
        super(0);
        this.context = context;
        this.factory = factory;
        this.ownerRef = ownerRef;
        this.registryRef = registryRef;
        this.compositeKeyHash = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        // getClass() acts as a null check: a null view throws NullPointerException here, before
        // the cast.
        view.getClass();
        // The captured view must be a ComposeViewHost, or the cast throws ClassCastException.
        return new LayoutNodeBuilder(this.context, this.factory, this.ownerRef, this.registryRef, this.compositeKeyHash, (ComposeViewHost) view).getLayoutNode();
    }
}
